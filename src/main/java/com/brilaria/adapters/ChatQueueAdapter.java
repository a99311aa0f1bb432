/*
 * Lists chat queues, one row each, showing the queue name, an availability icon and a request
 * status. Recycled rows keep their ViewHolder in the view tag. Each bind sets the name, the icon
 * and the status visibility again from the ChatQueue at that position.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fenroNix.Net.Chat.ChatQueue;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

public class ChatQueueAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is held by reference, so additions or removals show on the next
     * notifyDataSetChanged.
     */
    private ArrayList<ChatQueue> chatQueueList;
    private LayoutInflater inflater;

    public ChatQueueAdapter(Context context, ArrayList<ChatQueue> chatQueueList) {
        this.context = context;
        this.chatQueueList = chatQueueList;
    }

    @Override
    public int getCount() {
        return chatQueueList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatQueueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // Inflation happens only for new rows. The inflater is fetched again each time, though
            // its value is the same each time.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView =  inflater.inflate(R.layout.chat_queue_list_item, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtChatQueueName.setText(chatQueueList.get(position).getQueueName());

        // The icon is set in both branches, so a recycled row never keeps the previous queue's
        // availability.
        if (chatQueueList.get(position).getAvailable()) {
            holder.imgAvailability.setImageDrawable(context.getResources().getDrawable(R.drawable.chat_queue_on));
        }
        else {
            holder.imgAvailability.setImageDrawable(context.getResources().getDrawable(R.drawable.chat_queue_off));
        }

        // Switching on an enum throws NullPointerException if getRequestStatus() returns null.
        switch (chatQueueList.get(position).getRequestStatus()) {
            case RequestPending:
                // For a pending request, the name set above is replaced with the R840 string, and
                // status text R473 is made visible.
                holder.txtChatQueueName.setText(context.getResources().getString(R.string.R840));
                holder.txtChatRequestStatus.setText(context.getResources().getString(R.string.R473));
                holder.txtChatRequestStatus.setVisibility(View.VISIBLE);
                break;
            case None:
            case ChatStarted:
            case Failed:
                // None, ChatStarted and Failed hide the status line. This also clears a status
                // left visible by a recycled pending row.
                holder.txtChatRequestStatus.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.txt_chat_queue_name)
        TextView txtChatQueueName;
        @BindView(R.id.txt_chat_queue_request_status)
        TextView txtChatRequestStatus;
        @BindView(R.id.img_chat_queue_availability)
        ImageView imgAvailability;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
