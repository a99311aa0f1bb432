/*
 * Feeds a list of cancelled Order objects to a list view, one expandable row per order. getView
 * reuses recycled rows through a ViewHolder stored as the row tag. It fills the summary and detail
 * texts from the order at that position. The static mSelectedItem is shared by every instance and
 * holds the expanded row's index as text. The row at that index shows its detail section and
 * arrow; every other row hides them.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class CancelledOrderAdapter extends BaseAdapter {

    /**
     * This is the same list object the caller passed in, not a copy. Any change the caller makes
     * to it shows up in getCount and getView.
     */
    private ArrayList<Order> cancelledOrderList;

    private Activity activity;
    // create an inflater object to inflate the list layout created
    private LayoutInflater inflater;

    /**
     * Holds the expanded row's position as decimal text; empty or null means no row is expanded.
     * Any other non-blank value must parse as an int, or getView throws NumberFormatException.
     * Because the field is static, one value covers every instance of this adapter.
     */
    public static String mSelectedItem = "";

    public CancelledOrderAdapter(Activity activity, ArrayList<Order> dataModels) {
        this.activity = activity;
        this.cancelledOrderList = dataModels;
    }

    @Override
    public int getCount() {
        return this.cancelledOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return cancelledOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated only when there is no recycled view. After that the holder travels
        // with the view as its tag, so the findViewById work happens once per row view.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cancelledorder_listitem_custom, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The account label is reset on every bind, so a recycled row always shows the current
        // localized text.
        String fromMt4AccountText = UtilityClass.getRelevantString(activity, R.string.R12);
        holder.txtLabelAccountId.setText(fromMt4AccountText);

        // Both branches set visibility and background for every row, because a recycled view may
        // still show the expanded state of the row it last displayed. Example: with mSelectedItem
        // "3", position 3 shows llSubHolder, imgArrow and the list_item_background drawable.
        // Position 4 hides both views and has its background removed.
        if (CancelledOrderAdapter.mSelectedItem != null && CancelledOrderAdapter.mSelectedItem.trim().length() > 0) {
            if (Integer.parseInt(CancelledOrderAdapter.mSelectedItem) == position) {
                holder.llSubHolder.setVisibility(View.VISIBLE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.llTitleHolder.setBackgroundResource(R.drawable.list_item_background);
            } else {
                holder.llSubHolder.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.GONE);
                holder.llTitleHolder.setBackgroundResource(0);

            }
        } else {
            holder.llSubHolder.setVisibility(View.GONE);
            holder.imgArrow.setVisibility(View.GONE);
            holder.llTitleHolder.setBackgroundResource(0);
        }

        holder.cancelledOrderSymbolName.setText(cancelledOrderList.get(position).getItemCode());


        // A quantity of zero or less falls back to the remaining quantity. For example, quantity 0
        // with remaining 50 displays "50".
        if (cancelledOrderList.get(position).getQuantity() <= 0) {
            holder.cancelledOrderQuantityValue.setText(String.valueOf(cancelledOrderList.get(position).getRemainingQuantity()));

        }
        else {
            holder.cancelledOrderQuantityValue.setText(String.valueOf(cancelledOrderList.get(position).getQuantity()));
        }

        // Only TradingMode.B gets string R9. Every other mode shows R10.
        holder.cancelledOrderBSValue.setText(cancelledOrderList.get(position).getMode() == TradingMode.B ? activity.getResources().getString(R.string.R9) : activity.getResources().getString(R.string.R10));

        // format number for price
        holder.cancelledOrderPriceValue.setText(StringHelper.FormatNumber(cancelledOrderList.get(position).getFormatString(), cancelledOrderList.get(position).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled,"#,##0"));
        // getAccount() must return non-null here, or binding the row throws.
        holder.cancelledOrderAccountValue.setText(cancelledOrderList.get(position).getAccount().getAccountNumber());
        holder.cancelledOrderPendingIdValue.setText(String.valueOf(cancelledOrderList.get(position).getPendingId()));
        holder.cancelledOrderTypeValue.setText(cancelledOrderList.get(position).getOrderType().toString());
        holder.cancelledOrderDeliveryModeValue.setText(cancelledOrderList.get(position).getDelivery().toString());

        // Both timestamps use the same fixed month-first pattern with 24-hour time, such as
        // 03-07-2024 14:05:09.
        holder.txtPlacedTime.setText(DateHelper.DateFormatter(cancelledOrderList.get(position).getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
        holder.txtCancelledTime.setText(DateHelper.DateFormatter(cancelledOrderList.get(position).getCancelledTime(), "MM-dd-yyyy HH:mm:ss"));

        return convertView;
    }

    static class ViewHolder  {
        @BindView(R.id.tv_item_code)
        TextView cancelledOrderSymbolName;
        @BindView(R.id.tv_account_id)
        TextView cancelledOrderAccountValue;
        @BindView(R.id.tv_pending_id)
        TextView cancelledOrderPendingIdValue;
        @BindView(R.id.tv_trading_mode)
        TextView cancelledOrderBSValue;
        @BindView(R.id.tv_quantity)
        TextView cancelledOrderQuantityValue;
        @BindView(R.id.tv_order_type)
        TextView cancelledOrderTypeValue;
        @BindView(R.id.tv_price)
        TextView cancelledOrderPriceValue;
        @BindView(R.id.tv_validity)
        TextView cancelledOrderDeliveryModeValue;
        @BindView(R.id.tv_placed_time)
        TextView txtPlacedTime;
        @BindView(R.id.tv_cancelled_time)
        TextView txtCancelledTime;
        @BindView(R.id.txt_label_account_id)
        TextView txtLabelAccountId;
        @BindView(R.id.ll_sub_holder)
        LinearLayout llSubHolder;
        @BindView(R.id.ll_title_holder)
        LinearLayout llTitleHolder;
        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;

        public ViewHolder(View convertView) {
            // Binding happens in the constructor, so the views are ready before getView first
            // reads the holder.
            ButterKnife.bind(this, convertView);
        }
    }
}
