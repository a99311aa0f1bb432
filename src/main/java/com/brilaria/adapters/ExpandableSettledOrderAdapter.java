/*
 * Turns a list of SettledPositionHistoryInfo records into group and child rows for an expandable
 * list. The list view calls getGroupCount and getChildrenCount to size itself, then calls
 * getGroupView and getChildView for each visible row, passing a recycled view when it has one.
 * Both methods look up the record by groupPosition and write every field, formatting prices,
 * amounts and dates through StringHelper and DateHelper. Each inflated view has its views looked
 * up once by a ButterKnife-bound holder, which is cached as the view's tag. Resource flags decide
 * the other charges label and whether the account currency rate row shows.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Trading.Accounts.SettledPositionHistoryInfo;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

/**
 * Feeds an ExpandableListView with data about settled orders: one group row per order,
 * with a single child row holding its details.
 */

public class ExpandableSettledOrderAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ExpandableListView expandableListView;
    /**
     * The constructor stores the caller's list itself, not a copy, so the group count and row
     * contents follow the list's current state.
     */
    private ArrayList<SettledPositionHistoryInfo> settledHistoryOrderList;

    public ExpandableSettledOrderAdapter(Context context, ExpandableListView expandableListView, ArrayList<SettledPositionHistoryInfo>
            settledHistoryOrderList) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.settledHistoryOrderList = settledHistoryOrderList;
    }

    @Override
    public int getGroupCount() {
        // An empty list gives zero groups, so no rows are shown.
        return settledHistoryOrderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every order has exactly one child row, the detail panel.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return settledHistoryOrderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child shows the same record as its group, so childPosition, which can only be 0, is
        // ignored.
        return settledHistoryOrderList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only 0 can occur here, since each group has one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // With no recycled view, this branch inflates the group layout and caches its holder as
        // the tag. A recycled view already carries a holder from this branch, so the cast below
        // relies on group views only ever being created here.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.settled_expandable_group_item, null);
            groupViewHolder = new GroupViewHolder(view);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        // The arrow follows the expansion state: up when the child is shown, down when collapsed.
        // Both branches set the image because a recycled view may still hold the other one.
        if (isExpanded) {
            groupViewHolder.imgArrow.setImageResource(R.drawable.double_arrow_up);
        } else {
            groupViewHolder.imgArrow.setImageResource(R.drawable.double_arrow_down);
        }

        groupViewHolder.txtSettledId.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getSettlementId()));

        groupViewHolder.txtSymbol.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getCode()));

        groupViewHolder.txtQuantity.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getSettledQty()));
        // Mode B shows string R9, and every other mode shows R10.
        groupViewHolder.txtTradingMode.setText(settledHistoryOrderList.get(groupPosition).getMode() == TradingMode.B ?
                context.getResources().getString(R.string.R9) : context.getResources().getString(R.string.R10));

        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.settled_expandable_child_item, null);
            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // Labels are reset on every bind. The commission label text comes from UtilityClass for
        // string R275.
        childViewHolder.txtLabelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(context,(R.string.R275)));

        // The boolean resource picks the other charges label: R433 when true, R439 when false.
        if (context.getResources().getBoolean(R.bool.OtherCharges_label_change_to_TDS)) {
            childViewHolder.txtLabelOtherCharges.setText(context.getResources().getString(R.string.R433));
        } else {
            childViewHolder.txtLabelOtherCharges.setText(context.getResources().getString(R.string.R439));
        }

        // Both prices use the record's own format string, with thousands separators when
        // UtilityClass.isThousandSeparatorEnabled is set, and #,##0 as the grouping pattern.
        childViewHolder.txtOpenPrice.setText(StringHelper.FormatNumber(settledHistoryOrderList.get(groupPosition).getFormatString(),
                settledHistoryOrderList.get(groupPosition).getOpenPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

        childViewHolder.txtSettledPrice.setText(StringHelper.FormatNumber(settledHistoryOrderList.get(groupPosition).getFormatString(),
                settledHistoryOrderList.get(groupPosition).getClosePrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

        // Settled P/L uses a fixed two-decimal grouping pattern instead of the record's format
        // string.
        childViewHolder.txtSettledPL.setText(StringHelper.formatAmountValue(settledHistoryOrderList.get(groupPosition).getSettledPl(), "#,##0.00"));
        // Commission and other charges use a width-20, two-decimal pattern that ends in a line
        // break. trim() strips the leading padding and the trailing newline so the value sits
        // flush in the TextView.
        childViewHolder.txtCommission.setText(StringHelper.FormatNumber("%20.2f%n", settledHistoryOrderList.get(groupPosition).getCommisionPaid(),
                UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());

        childViewHolder.txtStorage.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getAccumulatingStorage()));
        // Settled time shows the close date, while the close time field further down shows the
        // settlement date; all dates use MM-dd-yyyy HH:mm:ss.
        childViewHolder.txtSettledTime.setText(DateHelper.DateFormatter(settledHistoryOrderList.get(groupPosition).getCloseDate(), "MM-dd-yyyy HH:mm:ss"));
        childViewHolder.txtOpenOrderId.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getOpenPositionId()));

        childViewHolder.txtClosedOrderId.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getClosingPositionId()));

        // The rate row shows only when the rate is positive and the show_account_currency flag is
        // true; a rate of 0, for example, hides it even with the flag on. The else branch must set
        // GONE because a recycled child view may still be visible from an earlier order.
        if (settledHistoryOrderList.get(groupPosition).getAccountCurrencyRate() > 0 && context.getResources().getBoolean(R.bool.show_account_currency)) {
            childViewHolder.linearRateHolder.setVisibility(View.VISIBLE);
            childViewHolder.txtRate.setText(String.valueOf(settledHistoryOrderList.get(groupPosition).getAccountCurrencyRate()));
        } else {
            childViewHolder.linearRateHolder.setVisibility(View.GONE);
        }

        childViewHolder.txtValidity.setText(settledHistoryOrderList.get(groupPosition).getDeliveryMode().toString());
        childViewHolder.txtOtherCharges.setText(StringHelper.FormatNumber("%20.2f%n", settledHistoryOrderList.get(groupPosition).getOtherCharges(),
                UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());

        childViewHolder.txtOpenTime.setText(DateHelper.DateFormatter(settledHistoryOrderList.get(groupPosition).getOpenDate(), "MM-dd-yyyy HH:mm:ss"));
        childViewHolder.txtCloseTime.setText(DateHelper.DateFormatter(settledHistoryOrderList.get(groupPosition).getSettlementDate(), "MM-dd-yyyy HH:mm:ss"));

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only, so the list does not treat them as selectable.
        return false;
    }

    /**
     * Caches a group row's views, so a recycled row skips repeated lookups.
     */
    class GroupViewHolder {

        @BindView(R.id.txt_settled_id)
        TextView txtSettledId;

        @BindView(R.id.txt_symbol)
        TextView txtSymbol;

        @BindView(R.id.txt_quantity)
        TextView txtQuantity;

        @BindView(R.id.txt_trading_mode)
        TextView txtTradingMode;

        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;

        public GroupViewHolder(View view) {
            // Fills the annotated fields from view. This must run before getGroupView touches any
            // of them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches a child row's sixteen views, so a recycled detail panel is refilled without new
     * lookups.
     */
    class ChildViewHolder {

        @BindView(R.id.txt_open_price_value)
        TextView txtOpenPrice;

        @BindView(R.id.txt_settled_price)
        TextView txtSettledPrice;

        @BindView(R.id.txt_settled_pl)
        TextView txtSettledPL;

        @BindView(R.id.txt_commission)
        TextView txtCommission;

        @BindView(R.id.txt_label_commission)
        TextView txtLabelCommission;

        @BindView(R.id.txt_storage)
        TextView txtStorage;

        @BindView(R.id.txt_settled_time)
        TextView txtSettledTime;

        @BindView(R.id.txt_open_order_id)
        TextView txtOpenOrderId;

        @BindView(R.id.txt_closed_order_id)
        TextView txtClosedOrderId;

        @BindView(R.id.txt_rate)
        TextView txtRate;

        @BindView(R.id.txt_validity)
        TextView txtValidity;

        @BindView(R.id.txtLblOtherCharges)
        TextView txtLabelOtherCharges;

        @BindView(R.id.tv_other_charges)
        TextView txtOtherCharges;

        @BindView(R.id.linear_rate_holder)
        LinearLayout linearRateHolder;

        @BindView(R.id.tv_open_time)
        TextView txtOpenTime;

        @BindView(R.id.tv_close_time)
        TextView txtCloseTime;


        public ChildViewHolder(View view) {
            // ButterKnife.bind checks that each annotated view exists with the declared type, so a
            // missing id fails when the first child row is inflated.
            ButterKnife.bind(this, view);
        }
    }
}
