/*
 * Renders a list of notice messages as rows of title, body and timestamp. getView reuses a tagged
 * ViewHolder and writes the title. It converts the message's RTF body to plain text through
 * UtilityClass and shows that text, or shows the raw RTF when the conversion returns null or only
 * whitespace. The time is formatted as month-day-year with a 24-hour clock. The title color
 * follows the message's status flag, and both branches of each choice write a value because rows
 * are recycled.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenroNix.Net.Chat.NoticeMessage;
import fenroNix.Utils.DateHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private static final String TAG = MessageAdapter.class.getSimpleName();
    private List<NoticeMessage> noticeMessage;
    private LayoutInflater inflater;
    private Context context;

    public MessageAdapter(Context context, List<NoticeMessage> noticeMessage) {
        this.context = context;
        this.noticeMessage = noticeMessage;
    }

    @Override
    public int getCount() {
        return noticeMessage.size();
    }

    @Override
    public Object getItem(int i) {
        return noticeMessage.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.message_list_item, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        vHolder.txtSender.setText(noticeMessage.get(position).getTitle());
        // This conversion result drives the choice below. Both it and the raw RTF are logged at
        // debug level for every row drawn.
        String convetedRTFToString = UtilityClass.convertRTFTOString(noticeMessage.get(position).getRtf());
        // getRtf() must not return null here, or toString throws.
        Log.d(TAG, "getView: rtf " + noticeMessage.get(position).getRtf().toString());
        Log.d(TAG, "getView: plain text " + convetedRTFToString);
        // Fall back to the raw RTF when conversion yields nothing.
        if (convetedRTFToString == null) {
            vHolder.txtMessage.setText(noticeMessage.get(position).getRtf());
        } else if (convetedRTFToString != null) {
            // Whitespace-only output counts as empty, so a result of "  \n" falls back to the raw
            // RTF just as null does.
            if (convetedRTFToString.trim().length() > 0) {
                vHolder.txtMessage.setText(convetedRTFToString);
            } else
                vHolder.txtMessage.setText(noticeMessage.get(position).getRtf());
        }
        // The pattern gives a two-digit month and day, a four-digit year, then 24-hour time, so
        // 2:05:09 PM shows as 14:05:09.
        vHolder.txtTime.setText(DateHelper.DateFormatter(noticeMessage.get(position).getTime(), "MM-dd-yyyy HH:mm:ss"));
        // A true status gives white titles and false gives white_75. Both are set because a
        // recycled row keeps its last text color.
        if (noticeMessage.get(position).getStatus()) {
            vHolder.txtSender.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            vHolder.txtSender.setTextColor(context.getResources().getColor(R.color.white_75));
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills the three fields through MessageAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.txt_subject)
        TextView txtSender;
        @BindView(R.id.txt_message)
        TextView txtMessage;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
