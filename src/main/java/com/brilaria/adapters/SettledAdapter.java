/*
 * Base adapter over the caller's list of settled orders. getView inflates a row only when none is
 * recycled, then resets its expanded state and every text, so a reused row never keeps another
 * order's values. The static mSelectedItem decides which single row is expanded, and it is shared
 * by every SettledAdapter instance.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

/**
 * Renders settled orders as rows that expand in place, like ExecutedPositionAdapter; only the row
 * whose index equals mSelectedItem shows its detail block.
 */
public class SettledAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to look up the buy and sell labels.
     */
    private Activity activity;
    /**
     * The caller's list, used directly; the count and rows follow it only after
     * notifyDataSetChanged.
     */
    private ArrayList<SettledOrder> settledOrderList;
    /**
     * Holds the expanded row's position as a decimal string; empty or null means none.
     */
    public static String mSelectedItem = "";

    public SettledAdapter(Activity activity, ArrayList<SettledOrder> settledOrderList) {
        this.activity = activity;
        this.settledOrderList = settledOrderList;
    }

    @Override
    public int getCount() {
        return settledOrderList.size();
    }

    @Override
    public Object getItem(int i) {
        return settledOrderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.settled_position_listitem_custom, parent, false);
        }
        // A blank or null value expands nothing; otherwise it must parse as an int, or parseInt
        // throws. For example, "3" expands only the row at position 3.
        boolean expanded = mSelectedItem != null && mSelectedItem.trim().length() > 0 && Integer.parseInt(mSelectedItem) == position;
        // Both visibility branches are always set, because a recycled row may still show the
        // previous order's detail block.
        convertView.findViewById(R.id.ll_sub_holder).setVisibility(expanded ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.img_expand_arrow).setVisibility(expanded ? View.VISIBLE : View.GONE);
        // A resource id of 0 removes the background, which clears the highlight left on a recycled
        // row.
        convertView.findViewById(R.id.ll_title_holder).setBackgroundResource(expanded ? R.drawable.list_item_background : 0);

        SettledOrder order = settledOrderList.get(position);
        setText(convertView, R.id.tv_item_code, order.getItemCode());
        // Only mode B gets R9; every other mode shows R10.
        setText(convertView, R.id.tv_trading_mode, order.getMode() == TradingMode.B ?
                activity.getResources().getString(R.string.R9) : activity.getResources().getString(R.string.R10));
        setText(convertView, R.id.tv_quantity, String.valueOf(order.getQuantity()));
        // The settled profit or loss is formatted with a grouping, two-decimal pattern.
        setText(convertView, R.id.tv_settled_pl, StringHelper.formatAmountValue(order.getSettledPl(), "#,##0.00"));
        setText(convertView, R.id.tv_settled_id, String.valueOf(order.getSettledId()));
        setText(convertView, R.id.tv_account_id, order.getAccount().getAccountNumber());
        // The open price uses the order's own format string, so the number of decimals can differ
        // between orders.
        setText(convertView, R.id.tv_open_price, StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice()));
        setText(convertView, R.id.tv_settled_price, order.getSettledPrice());
        setText(convertView, R.id.tv_open_time, order.getOpenTime());
        // Only the settled time is reformatted, as month-day-year with a 24-hour clock; the open
        // time is shown exactly as returned.
        setText(convertView, R.id.tv_settled_time, DateHelper.DateFormatter(order.getSettledTime(), "MM-dd-yyyy HH:mm:ss"));
        return convertView;
    }

    /**
     * Throws ClassCastException if the id does not refer to a TextView in the row.
     */
    private static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
