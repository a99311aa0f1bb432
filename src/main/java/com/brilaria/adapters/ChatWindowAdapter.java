/*
 * Shows chat messages for one Room, one row per Message. Each row holds two layouts. Messages
 * whose sender matches the room owner fill the senderHolder side, and all others fill the
 * messageHolder side. The Room supplies both the display name and the owner test. add() appends to
 * the shared list and refreshes the view.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Net.Chat.Room;
import fenroNix.Utils.DateHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class ChatWindowAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference. add() mutates that same list.
     */
    private ArrayList<Message> newsList;
    private Context context;
    /**
     * Used for every row to resolve sender names and the owner's name, so it must be non-null.
     */
    private Room roomOwner;
    private String userNamevalue;
    private LayoutInflater inflater;

    public ChatWindowAdapter(Context context, ArrayList<Message> messageList, Room roomOwner, String userNamevalue) {
        this.context = context;
        this.newsList = messageList;
        this.roomOwner = roomOwner;
        this.userNamevalue = userNamevalue;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.chat_window_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The timestamp is used only if the tag holds a String. Any other type becomes null before
        // it is converted.
        String timeStamp = newsList.get(position).getItem(MessageTagKey.TimeStamp) instanceof String ? (String) newsList.get(position).getItem(MessageTagKey.TimeStamp) : null;
        // The Message tag must be present. Calling toString() on a missing tag throws before the
        // RTF conversion runs.
        String message = UtilityClass.convertRTFTOString(newsList.get(position).getItem(MessageTagKey.Message).toString());

        String senderName = roomOwner.GetUserDisplayName(newsList.get(position));
        // Sender and owner are compared after trimming the sender and ignoring case. For example,
        // " Admin " matches the owner "admin".
        boolean isOwner = roomOwner.GetSenderName(newsList.get(position)).trim().equalsIgnoreCase(roomOwner.getRoomOwner());

        if (isOwner) {
            // Both holders change visibility on every bind, so a recycled row shows only the side
            // for its current message.
            holder.senderHolder.setVisibility(View.VISIBLE);
            holder.messageHolder.setVisibility(View.GONE);

            // left side in content to be displayed
            holder.txtSendMessage.setText(message != null ? message.trim() : "");
            holder.txtLeftSender.setText(senderName);

            holder.txtLeftSenderDate.setText(DateHelper.DateTimeFormatter(AmpDateFormatter.ConvertStringToDateFormat(timeStamp)));
        }
        else {
            // right side to be displayed
            holder.senderHolder.setVisibility(View.GONE);
            holder.messageHolder.setVisibility(View.VISIBLE);

            holder.txtReceivedMessage.setText(message != null ? message.trim() : "");
            // Only this side trims the display name. The owner's name goes in unchanged.
            holder.txtRightSender.setText(senderName.trim());

            // Both sides format the timestamp the same way, passing the possibly null value to the
            // converter.
            holder.txtRightSenderDate.setText(DateHelper.DateTimeFormatter(AmpDateFormatter.ConvertStringToDateFormat(timeStamp)));
        }

        return convertView;
    }

    /**
     * One holder serves both sides, so all eight views must exist in chat_window_list_item.
     */
    static class ViewHolder {
        //for right messages
        @BindView(R.id.txt_received_message)
        TextView txtReceivedMessage;
        @BindView(R.id.txt_right_sender)
        TextView txtRightSender;
        @BindView(R.id.txt_right_sender_date)
        TextView txtRightSenderDate;
        @BindView(R.id.rl_received_chat_message_holder)
        RelativeLayout messageHolder;

        // for left messages
        @BindView(R.id.txt_send_message)
        TextView txtSendMessage;
        @BindView(R.id.txt_left_sender)
        TextView txtLeftSender;
        @BindView(R.id.txt_left_sender_date)
        TextView txtLeftSenderDate;
        @BindView(R.id.rl_sender_chat_message_holder)
        RelativeLayout senderHolder;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends to the shared list and calls notifyDataSetChanged so the list re-reads getCount and
     * rebinds its rows.
     */
    public void add(Message object) {
        newsList.add(object);
        notifyDataSetChanged();
    }
}
