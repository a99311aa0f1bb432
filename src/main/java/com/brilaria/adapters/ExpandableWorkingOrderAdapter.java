/*
 * Feeds an expandable list of working orders, with one group per order in the supplied list and
 * exactly one child per group holding that order's details. Group rows show the id, symbol,
 * quantity and trading mode, plus an arrow matching the expanded state. The child row shows
 * prices, times and order settings. Both row kinds reuse recycled views through holders kept in
 * the view tag. Every value is read from the list by group position each time a row is drawn.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import fenroNix.Trading.Accounts.PendingOrderHistoryInfo;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class ExpandableWorkingOrderAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference and never modified here; each call reads it afresh by position.
     */
    private ArrayList<PendingOrderHistoryInfo> pendingOrderHistoryInfoArrayList;
    private ExpandableListView expandableListView;

    public ExpandableWorkingOrderAdapter(Context context, ExpandableListView expandableListView, ArrayList<PendingOrderHistoryInfo> pendingOrderHistoryInfoArrayList) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.pendingOrderHistoryInfoArrayList = pendingOrderHistoryInfoArrayList;
    }

    @Override
    public int getGroupCount() {
        return pendingOrderHistoryInfoArrayList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return pendingOrderHistoryInfoArrayList.get(groupPosition);
    }

    /**
     * Every group has one child, so the child item is the group's order itself and childPosition
     * is ignored.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return pendingOrderHistoryInfoArrayList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, because getChildrenCount returns 1 for every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View groupView, ViewGroup parent) {

        GroupViewHolder holder;
        // A null groupView means no recycled row is offered, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the tag already holds the holder made when that
        // view was first inflated.
        if (groupView == null) {
            groupView = LayoutInflater.from(context).inflate(R.layout.working_expandable_group_item, null);
            holder = new GroupViewHolder(groupView);
            groupView.setTag(holder);
        } else {
            holder = (GroupViewHolder) groupView.getTag();
        }

        // The arrow is set on every call because a recycled view may carry the image left by a
        // group in the other state.
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.drawable.double_arrow_up);
        } else {
            holder.imgArrow.setImageResource(R.drawable.double_arrow_down);
        }

        holder.txtPendingId.setText(String.valueOf(pendingOrderHistoryInfoArrayList.get(groupPosition).getPendingOrderId()));
        holder.txtSymbol.setText(String.valueOf(pendingOrderHistoryInfoArrayList.get(groupPosition).getCode()));
        holder.txtQuantity.setText(String.valueOf(pendingOrderHistoryInfoArrayList.get(groupPosition).getOrderQty()));

        // Mode B picks one label string, and every other mode picks the other.
        holder.txtTradingMode.setText((pendingOrderHistoryInfoArrayList.get(groupPosition).getMode() == TradingMode.B) ? context.getResources().getString(R.string.R9) : context.getResources().getString(R.string.R10));

        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View childView, ViewGroup parent) {

        ChildViewHolder holder;
        if (childView == null) {
            childView = LayoutInflater.from(context).inflate(R.layout.working_expandable_child_item, null);
            holder = new ChildViewHolder(childView);
            childView.setTag(holder);
        } else {
            holder = (ChildViewHolder) childView.getTag();
        }

        holder.txtRemainingQuantity.setText(String.valueOf(pendingOrderHistoryInfoArrayList.get(groupPosition).getRemainingQty()));
        holder.txtOrderType.setText(pendingOrderHistoryInfoArrayList.get(groupPosition).getOrderType().toString());
        holder.txtPrice.setText(StringHelper.FormatNumber(pendingOrderHistoryInfoArrayList.get(groupPosition).getFormatString(), pendingOrderHistoryInfoArrayList.get(groupPosition).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

        // Limit and stop prices of zero or below are shown as the fixed text 0.00 instead of going
        // through the formatter. For example, a limit price of 0 shows 0.00, while 1.2345 is
        // formatted with the order's own format string.
        if (pendingOrderHistoryInfoArrayList.get(groupPosition).getLimitPrice() > 0) {
            holder.txtTakeProfit.setText(StringHelper.FormatNumber(pendingOrderHistoryInfoArrayList.get(groupPosition).getFormatString(), pendingOrderHistoryInfoArrayList.get(groupPosition).getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            holder.txtTakeProfit.setText("0.00");
        }

        if (pendingOrderHistoryInfoArrayList.get(groupPosition).getStopPrice() > 0) {
            holder.txtStopLoss.setText(StringHelper.FormatNumber(pendingOrderHistoryInfoArrayList.get(groupPosition).getFormatString(), pendingOrderHistoryInfoArrayList.get(groupPosition).getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            holder.txtStopLoss.setText("0.00");
        }

        // Shows month, day and four-digit year, then hours, minutes and seconds on a 24-hour
        // clock.
        holder.txtPlacedTime.setText(DateHelper.DateFormatter(pendingOrderHistoryInfoArrayList.get(groupPosition).getOrderTime(), "MM-dd-yyyy HH:mm:ss"));
        // These toString calls throw if the order has no value for that field.
        holder.txtTimeInForce.setText(pendingOrderHistoryInfoArrayList.get(groupPosition).getTimeInForce().toString());
        holder.txtRelatedPosition.setText(String.valueOf(pendingOrderHistoryInfoArrayList.get(groupPosition).getPosIdOfBracket()));
        holder.txtValidity.setText(pendingOrderHistoryInfoArrayList.get(groupPosition).getDeliveryMode().toString());

        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are display-only and take no selection.
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, so each order expands into a single detail row.
        return 1;
    }

    /**
     * Keeps the group row's views so a recycled row skips repeated lookups. ButterKnife fills the
     * annotated fields from the row's view ids.
     */
    class GroupViewHolder {
        @BindView(R.id.txt_pending_id)
        TextView txtPendingId;
        @BindView(R.id.txt_symbol)
        TextView txtSymbol;
        @BindView(R.id.txt_quantity)
        TextView txtQuantity;
        @BindView(R.id.txt_trading_mode)
        TextView txtTradingMode;
        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the detail row's nine text views, filled by ButterKnife from their ids when the row is
     * first inflated.
     */
    class ChildViewHolder {
        @BindView(R.id.txt_remaining_quantity)
        TextView txtRemainingQuantity;
        @BindView(R.id.txt_order_type)
        TextView txtOrderType;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_take_profit)
        TextView txtTakeProfit;
        @BindView(R.id.txt_stop_loss)
        TextView txtStopLoss;
        @BindView(R.id.txt_placed_time)
        TextView txtPlacedTime;
        @BindView(R.id.txt_time_in_force)
        TextView txtTimeInForce;
        @BindView(R.id.txt_related_position)
        TextView txtRelatedPosition;
        @BindView(R.id.txt_validity)
        TextView txtValidity;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
