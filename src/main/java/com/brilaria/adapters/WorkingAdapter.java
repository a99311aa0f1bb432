/*
 * Shows the working orders in a list view, one expandable row per Order. getView reuses a recycled
 * row through its tagged ViewHolder. It expands only the row whose index equals the static
 * mSelectedItem string, and fills in prices, quantities, mode, dates and identifiers from the
 * order. The modify and cancel buttons open edit or cancel screens, passing the order's account id
 * and pending id.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.traderclient.CancelLimitOrderActivity;
import com.brilaria.traderclient.EditLimitOrderActivity;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class WorkingAdapter extends BaseAdapter {

    /**
     * Holds the expanded row's index as a decimal string, and empty means no row is expanded.
     * Because it is static, it is shared by every instance. A non-numeric value makes parseInt in
     * getView throw.
     */
    public static String mSelectedItem = "";
    private LayoutInflater inflater;
    /**
     * Held by reference, so additions or removals by the caller show after the list view
     * refreshes.
     */
    private ArrayList<Order> orderList;
    private Activity activity;

    public WorkingAdapter(Activity paramActivity, ArrayList<Order> paramArrayOfOrder) {
        activity = paramActivity;
        orderList = paramArrayOfOrder;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup paramViewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent without attaching keeps the layout params the row's XML
            // declares.
            convertView = inflater.inflate(R.layout.working_list_item_custom, paramViewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtLabelAccountId.setText(UtilityClass.getRelevantString(activity, R.string.R12));
        // For example, with mSelectedItem "2", row 2 shows its sub-holder, arrow and highlight
        // background. Every other row hides them and clears the background with resource id 0,
        // which undoes the highlight on recycled rows.
        if (mSelectedItem != null && mSelectedItem.trim().length() > 0) {
            if (Integer.parseInt(mSelectedItem) == position) {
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
        holder.txtItemCode.setText(orderList.get(position).getItemCode());
        holder.txtRemainingQuantity.setText(String.valueOf(orderList.get(position)
                .getRemainingQuantity()));
        holder.txtTradingMode.setText(orderList.get(position).getMode()
                .toString());
        // Mode B is shown in green; every other mode is shown in red.
        if (orderList.get(position).getMode() == TradingMode.B)
            holder.txtTradingMode.setTextColor(activity.getResources().getColor(
                    R.color.green));
        else
            holder.txtTradingMode.setTextColor(activity.getResources().getColor(
                    R.color.red));

        holder.txtOrderType.setText(orderList.get(position).getOrderType().toString());
        // Prices use the order's own format string. The thousand-separator flag is a shared
        // setting, and "#,##0" is passed as an extra pattern to the formatter.
        holder.txtOrderPrice.setText(StringHelper.FormatNumber(orderList.get(position)
                .getFormatString(), orderList.get(position).getOrderPrice(),
                UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        holder.txtAccountId.setText(orderList.get(position).getAccount()
                .getAccountNumber());
        holder.txtCurrentPrice.setText(StringHelper.FormatNumber(orderList.get(position)
                .getFormatString(), orderList.get(position).getCurrentPrice(),
                UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        holder.txtOrderQuantity.setText(String.valueOf(orderList.get(position).getQuantity()));
        holder.txtPendingId.setText(String.valueOf(orderList.get(position)
                .getPendingId()));
        // A limit price of zero or below shows the fixed text "0.00" instead of going through the
        // order's format string.
        if (orderList.get(position).getLimitPrice() > 0.0D) {
            holder.txtTakeProfit.setText(StringHelper.FormatNumber(orderList.get(position)
                    .getFormatString(), Double.valueOf(orderList.get(position)
                    .getLimitPrice()),
                    UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            holder.txtTakeProfit.setText("0.00");
        }
        // The stop price follows the same rule: only positive values are formatted.
        if (orderList.get(position).getStopPrice() > 0.0D) {
            holder.txtStopLoss.setText(StringHelper.FormatNumber(orderList.get(position)
                    .getFormatString(), Double.valueOf(orderList.get(position)
                    .getStopPrice()),
                    UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            holder.txtStopLoss.setText("0.00");
        }
        holder.txtTimeInForce.setText(orderList.get(position).getTimeInForce().toString());
        // The placed time is rendered as month-day-year with a 24-hour clock.
        holder.txtOrderDate.setText(DateHelper.DateFormatter(orderList.get(position)
                        .getPlacedTime(),
                "MM-dd-yyyy HH:mm:ss"));
        holder.txtRelatedPosition.setText(String.valueOf(orderList.get(position)
                .getReferenceBracketOpenOrderId()));
        holder.txtValidity.setText(orderList.get(position).getDelivery().toString());
        // Market orders hide the modify and cancel buttons; every other order type shows them.
        if (orderList.get(position).getOrderType() == OrderType.Market) {
            holder.llButtonHolder.setVisibility(View.GONE);
        } else {
            holder.llButtonHolder.setVisibility(View.VISIBLE);
        }
        // The Unknown tag shows as blank text, so a recycled row does not keep a previous tag.
        if (orderList.get(position).getOrderTag() != OrderTag.Unknown)
            holder.txtOrderTag.setText(orderList.get(position).getOrderTag().toString());
        else
            holder.txtOrderTag.setText("");

        // The tag row appears only when the product delivery mode resource flag is true.
        if (activity.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            holder.llOrderTag.setVisibility(View.VISIBLE);
        } else {
            holder.llOrderTag.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that the recycled row acts on its current
        // position. The order is read when the button is tapped, so it is whatever sits at that
        // index then.
        holder.txtModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,
                        EditLimitOrderActivity.class);
                // The R261 string is used as both key and value, so the receiving screen can
                // detect the extra by its presence.
                intent.putExtra(
                        activity.getResources().getString(R.string.R261),
                        activity.getResources().getString(R.string.R261));
                // The account id goes under the R12 key and the pending id under the R70 key; the
                // cancel intent below uses the same keys.
                intent.putExtra(
                        activity.getResources().getString(R.string.R12),
                        orderList.get(position).getAccount().getAccountId());
                intent.putExtra(
                        activity.getResources().getString(R.string.R70),
                        orderList.get(position).getPendingId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        holder.txtCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,
                        CancelLimitOrderActivity.class);
                // This intent carries the same three extras as modify but opens the cancel screen,
                // and it slides in from the opposite side.
                intent.putExtra(activity.getString(R.string.R261), activity.getString(R.string.R261));
                intent.putExtra(
                        activity.getResources().getString(R.string.R12),
                        orderList.get(position).getAccount().getAccountId());
                intent.putExtra(
                        activity.getResources().getString(R.string.R70),
                        orderList.get(position).getPendingId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return convertView;
    }

    /**
     * Caches all of the row's views so recycled rows skip the id lookups when they are bound
     * again.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_code)
        TextView txtItemCode;
        @BindView(R.id.tv_current_price)
        TextView txtCurrentPrice;
        @BindView(R.id.tv_account_id)
        TextView txtAccountId;
        @BindView(R.id.tv_pending_id)
        TextView txtPendingId;
        @BindView(R.id.tv_trademode)
        TextView txtTradingMode;
        @BindView(R.id.tv_order_qty)
        TextView txtOrderQuantity;
        @BindView(R.id.tv_remaining_qty)
        TextView txtRemainingQuantity;
        @BindView(R.id.tv_order_price)
        TextView txtOrderPrice;
        @BindView(R.id.tv_order_type)
        TextView txtOrderType;
        @BindView(R.id.tv_take_profit)
        TextView txtTakeProfit;
        @BindView(R.id.tv_stop_loss)
        TextView txtStopLoss;
        @BindView(R.id.tv_time_in_force)
        TextView txtTimeInForce;
        @BindView(R.id.tv_order_date)
        TextView txtOrderDate;
        @BindView(R.id.tv_related_position)
        TextView txtRelatedPosition;
        @BindView(R.id.tv_validity)
        TextView txtValidity;
        @BindView(R.id.txt_modify_order)
        TextView txtModifyOrder;
        @BindView(R.id.txt_cancel_order)
        TextView txtCancelOrder;
        @BindView(R.id.txtordertag)
        TextView txtOrderTag;
        @BindView(R.id.txt_label_account_id)
        TextView txtLabelAccountId;
        @BindView(R.id.ll_sub_holder)
        LinearLayout llSubHolder;
        @BindView(R.id.ll_title_holder)
        LinearLayout llTitleHolder;
        @BindView(R.id.ll_button_holder)
        LinearLayout llButtonHolder;
        @BindView(R.id.ll_order_tag_holder)
        LinearLayout llOrderTag;
        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
