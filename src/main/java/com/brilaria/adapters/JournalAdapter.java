/*
 * Supplies one row per element of journalList under the BaseAdapter view-recycling contract.
 * getView inflates the row layout only when no recycled view is offered. It then binds a
 * ViewHolder through ButterKnife and stores the holder as the view's tag, so later calls reuse the
 * views already looked up. On every call the row container is colored by position parity. The
 * adapter keeps the caller's list rather than a copy, so getCount and getItem reflect its current
 * contents.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

public class JournalAdapter extends BaseAdapter {

    /**
     * Untyped list owned by the caller. getCount and getItem read it directly, so an index outside
     * 0..size-1 throws from get.
     */
    private ArrayList journalList;
    private LayoutInflater inflater;
    private Context context;

    public JournalAdapter(Context context, ArrayList journalList) {
        this.context = context;
        this.journalList = journalList;
    }

    @Override
    public int getCount() {
        return journalList.size();
    }

    @Override
    public Object getItem(int i) {
        return journalList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so the third row has id 2.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        JournalAdapter.ViewHolder vHolder;
        // Reuse a previous view instance if available.
        if (convertView == null) {
            // The inflater comes from the context given to the constructor. Passing attachToRoot
            // false leaves adding the row to the list view itself.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.jurnal_list_item, parent, false);
            vHolder = new JournalAdapter.ViewHolder(convertView);
            // Tagging the row with its holder is what lets the else branch recover the holder from
            // a recycled view.
            convertView.setTag(vHolder);
        } else {
            vHolder = (JournalAdapter.ViewHolder) convertView.getTag();
        }

        // Alternate row backgrounds.
        if (i%2 == 1){
            vHolder.journalListHolder.setBackgroundColor(Color.BLACK);
        }else {
            vHolder.journalListHolder.setBackgroundColor(context.getResources().getColor(R.color.black_mixed_gary));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.journalDateTimeText)
        TextView journalDateTimeText;
        @BindView(R.id.journalOrderStatus)
        TextView journalOrderStatus;
        @BindView(R.id.journalPendingID)
        TextView journalPendingID;
        @BindView(R.id.journalPendingIdValue)
        TextView journalPendingIdValue;
        @BindView(R.id.journalRemainingQuantity)
        TextView journalRemainingQuantity;
        @BindView(R.id.journalRemainingQuantityValue)
        TextView journalRemainingQuantityValue;
        @BindView(R.id.journalListHolder)
        LinearLayout journalListHolder;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
