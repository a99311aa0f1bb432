/*
 * Backs an ExpandableListView with one group per cancelled PendingOrder and exactly one child per
 * group, where the child shows more fields of the same order. Group rows show pending id, symbol,
 * quantity and trading mode, plus an arrow that follows the expanded state. Child rows show order
 * type, price, validity, placed time and cancelled time. Both view methods recycle rows through
 * holders stored in the view tag and read the order list live on each call.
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

import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class ExpandableCancelledAdapter extends BaseExpandableListAdapter{

    private Context context;
    /**
     * Held by reference; the group count and both view methods read it on every call.
     */
    private ArrayList<PendingOrder> cancelledOrders;
    private ExpandableListView expandableListView;

    public ExpandableCancelledAdapter(Context context, ExpandableListView expandableListView, ArrayList<PendingOrder> cancelledOrders) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.cancelledOrders = cancelledOrders;
    }


    @Override
    public int getGroupCount() {
        return cancelledOrders.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Always one child, so expanding a group reveals a single detail row.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return cancelledOrders.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child index is ignored; the child is the group's own order.
        return cancelledOrders.get(i);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Ids are positions; hasStableIds returning false tells the list not to rely on them
        // across data changes.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;

        if(view == null){
            // Inflated without a parent, so the layout root's layout_ attributes are not resolved
            // during inflation.
            view = LayoutInflater.from(context).inflate(R.layout.cancelled_expandable_group_item, null);
            groupViewHolder = new GroupViewHolder(view);
            view.setTag(groupViewHolder);
        } else{
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        // The arrow is set in both branches because a recycled group view may carry the opposite
        // state.
        if(isExpanded){
            groupViewHolder.imgArrow.setImageResource(R.drawable.double_arrow_up);
        }else{
            groupViewHolder.imgArrow.setImageResource(R.drawable.double_arrow_down);
        }
        groupViewHolder.txtPendingId.setText(String.valueOf(cancelledOrders.get(i).getPendingId()));
        groupViewHolder.txtSymbol.setText(String.valueOf(cancelledOrders.get(i).getItemCode()));
        groupViewHolder.txtQuantity.setText(String.valueOf(cancelledOrders.get(i).getQuantity()));
        // Mode B shows string R9; any other mode shows R10.
        groupViewHolder.txtTradingMode.setText(cancelledOrders.get(i).getMode() == TradingMode.B ?
                context.getResources().getString(R.string.R9) : context.getResources().getString(R.string.R10));
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;

        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.cancelled_expandable_child_item, null);
            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        }else{
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // Only the group index i is used, since each group has one child showing that same order;
        // getOrderType and getDelivery must not return null.
        childViewHolder.txtOrderType.setText(cancelledOrders.get(i).getOrderType().toString());
        childViewHolder.txtPrice.setText(StringHelper.FormatNumber(cancelledOrders.get(i).getFormatString(),
                cancelledOrders.get(i).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        childViewHolder.txtValidity.setText(cancelledOrders.get(i).getDelivery().toString());
        // Placed and cancelled times include date and 24-hour time to the second, unlike the
        // date-only format of ExecutedPositionAdapter.
        childViewHolder.txtPlacedTime.setText(DateHelper.DateFormatter(cancelledOrders.get(i).getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
        childViewHolder.txtCancelledTime.setText(DateHelper.DateFormatter(cancelledOrders.get(i).getCancelledTime(), "MM-dd-yyyy HH:mm:ss"));
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false makes the list treat child rows as not selectable.
        return false;
    }

    /**
     * Holds the group row's views, filled by ButterKnife in the constructor; getGroupView keeps it
     * in the row's tag so lookup happens only when a row is inflated.
     */
    class GroupViewHolder{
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
     * Holds the child row's detail views, filled by ButterKnife; getChildView keeps it in the
     * row's tag so recycled rows skip the lookup.
     */
    class ChildViewHolder{
        @BindView(R.id.txt_order_type)
        TextView txtOrderType;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_validity)
        TextView txtValidity;
        @BindView(R.id.txt_placed_time)
        TextView txtPlacedTime;
        @BindView(R.id.txt_cancelled_time)
        TextView txtCancelledTime;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
