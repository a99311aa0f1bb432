/*
 * Feeds a ListView with one row per OpenOrder from the list passed to the constructor. getView
 * reuses an offered row when possible, keeping its ViewHolder in the view tag. It then sets the
 * two label texts, decides whether the row is expanded by comparing the static mSelectedItem with
 * the row position, and fills the text fields from the order at that position. Because
 * mSelectedItem is static, every instance of this adapter shares it, and changing it only shows
 * once the list redraws its rows.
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

import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class ExecutedPositionAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference; getCount and getView read it on every call.
     */
    private ArrayList<OpenOrder> executedOrderList;
    /**
     * Position of the single expanded row, written as a decimal string; null or blank means no row
     * is expanded.
     */
    public static String mSelectedItem = "";

    public ExecutedPositionAdapter(Activity activity, ArrayList<OpenOrder> executedOrderList) {
        this.activity = activity;
        this.executedOrderList = executedOrderList;

    }

    @Override
    public int getCount() {
        return executedOrderList.size();
    }

    @Override
    public Object getItem(int i) {
        return executedOrderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an order's id changes whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; attachToRoot is false so
        // the ListView adds the row itself.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.executed_position_listitem_custom, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Labels are set on every call, so both new and recycled rows show the text returned by
        // UtilityClass.getRelevantString.
        viewHolder.txtLabelPositionId.setText(UtilityClass.getRelevantString(activity, R.string.R317));
        viewHolder.txtLabelAccountId.setText(UtilityClass.getRelevantString(activity, R.string.R12));

        // Example: with mSelectedItem "3", only row 3 shows its sub-holder and arrow and gets the
        // title background, while other rows hide them and clear the background with resource 0.
        // Every branch sets all three views because a recycled row may still carry another
        // position's state. The value must be a plain integer, since parseInt does not trim and
        // throws NumberFormatException otherwise.
        if (mSelectedItem != null && mSelectedItem.trim().length() > 0){
            if(Integer.parseInt(mSelectedItem) == (int) position){
                viewHolder.llSubHolder.setVisibility(View.VISIBLE);
                viewHolder.imgArrow.setVisibility(View.VISIBLE);
                viewHolder.llTitleHolder.setBackgroundResource(R.drawable.list_item_background);
            }else{
                viewHolder.llSubHolder.setVisibility(View.GONE);
                viewHolder.imgArrow.setVisibility(View.GONE);
                viewHolder.llTitleHolder.setBackgroundResource(0);
            }
        }else{
            // A null or blank selection collapses the row.
            viewHolder.llSubHolder.setVisibility(View.GONE);
            viewHolder.imgArrow.setVisibility(View.GONE);
            viewHolder.llTitleHolder.setBackgroundResource(0);
        }

        //Setting values to item
        viewHolder.txtItemCode.setText(executedOrderList.get(position).getItemCode());
        // Each setter fetches the order at position again; getAccount, getBaseOrderType and
        // getDelivery are dereferenced directly, so they must not return null.
        viewHolder.txtQuantity.setText(String.valueOf(executedOrderList.get(position).getOrderQuantity()));
        // Mode B shows string R9; any other mode shows R10.
        viewHolder.txtTradingMode.setText(executedOrderList.get(position).getMode() == (TradingMode.B) ?
                activity.getResources().getString(R.string.R9) : activity.getResources().getString(R.string.R10));
        // The price goes through StringHelper.FormatNumber with the order's own format string, the
        // app-wide thousand-separator flag and the pattern "#,##0".
        viewHolder.txtPrice.setText(StringHelper.FormatNumber(executedOrderList.get(position).getFormatString(),
                executedOrderList.get(position).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        viewHolder.txtAccountId.setText(executedOrderList.get(position).getAccount().getAccountNumber());
        viewHolder.txtPositionId.setText(String.valueOf(executedOrderList.get(position).getOrderId()));
        viewHolder.txtOrderType.setText(executedOrderList.get(position).getBaseOrderType().toString());
        // Only the date part of the confirmed time is shown, as month-day-year.
        viewHolder.txtConfirmedDate.setText(DateHelper.DateFormatter(executedOrderList.get(position).getConfirmedTime(), "MM-dd-yyyy"));
        viewHolder.txtValidity.setText(executedOrderList.get(position).getDelivery().toString());
        viewHolder.txtPendingId.setText(String.valueOf(executedOrderList.get(position).getPendingId()));
        return convertView;
    }


    /*Setting view holder using ButterKnife*/
    static class ViewHolder{
        @BindView(R.id.tv_item_code)
        TextView txtItemCode;
        @BindView(R.id.tv_account_id)
        TextView txtAccountId;
        @BindView(R.id.tv_position_id)
        TextView txtPositionId;
        @BindView(R.id.tv_trading_mode)
        TextView txtTradingMode;
        @BindView(R.id.tv_quantity)
        TextView txtQuantity;
        @BindView(R.id.tv_price)
        TextView txtPrice;
        @BindView(R.id.tv_order_type)
        TextView txtOrderType;
        @BindView(R.id.tv_date)
        TextView txtConfirmedDate;
        @BindView(R.id.tv_validity)
        TextView txtValidity;
        @BindView(R.id.tv_pending_id)
        TextView txtPendingId;
        @BindView(R.id.txt_label_position_id)
        TextView txtLabelPositionId;
        @BindView(R.id.txt_label_account_id)
        TextView txtLabelAccountId;
        @BindView(R.id.ll_title_holder)
        LinearLayout llTitleHolder;
        @BindView(R.id.ll_root_holder)
        LinearLayout llRootHolder;
        @BindView(R.id.ll_sub_holder)
        LinearLayout llSubHolder;
        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;

        /**
         * ButterKnife fills every annotated field from the row view; getView stores the holder in
         * the row's tag so this lookup happens once per inflated row.
         */
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }


}
