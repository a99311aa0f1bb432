/*
 * Shows a list of binary order history records in an ExpandableListView. Each order is one group
 * row showing its contract, side, amount and either its result or its order id, and each group has
 * exactly one child row with the order's details. The group and the child at a position read the
 * same list element, so the list passed to the constructor is the only data source. Row views are
 * recycled through convertView, and a ButterKnife-bound holder is kept in each view's tag so later
 * calls skip inflation and view lookups.
 */
package com.brilaria.boadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Trading.Accounts.BinaryOrderHistoryInfo;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

/**
 * Expandable active history info adapter
 */
public class BOExpandableActiveHistoryInfoAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Stored as given rather than copied; group positions index straight into it.
     */
    private ArrayList<BinaryOrderHistoryInfo> binaryOrderList;
    private ExpandableListView expandableListView;

    public BOExpandableActiveHistoryInfoAdapter(Context context, ExpandableListView expandableListView, ArrayList<BinaryOrderHistoryInfo> orders) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.binaryOrderList = orders;
    }

    @Override
    public int getGroupCount() {
        // One group per order, so an empty list shows no rows.
        return binaryOrderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every order has exactly one detail child, whatever the group position.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child resolves to the same order as its group, so childPosition is ignored.
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions: group 3 has id 3.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bo_expandable_group_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, set when the view was first
            // inflated above.
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Two resource booleans choose what txtTimeToExpire shows. If
        // show_result_instead_of_orderid is true, the order result is shown: through UtilityClass
        // when show_profit_loss_as_result is also true, otherwise via the result's toString, on a
        // background image chosen for that result. If it is false, the order id is shown instead.
        if (context.getResources().getBoolean(R.bool.show_result_instead_of_orderid)) {
            if (context.getResources().getBoolean(R.bool.show_profit_loss_as_result)) {
                holder.txtTimeToExpire.setText(UtilityClass.getBinaryOrderResultProfitLossModeText(context, binaryOrderList.get(groupPosition).getBOOrderResult()));
            } else {
                holder.txtTimeToExpire.setText(binaryOrderList.get(groupPosition).getBOOrderResult().toString());
            }
            holder.txtTimeToExpire.setBackgroundResource(UtilityClass.getBinaryOrderResultImage(binaryOrderList.get(groupPosition).getBOOrderResult()));
        } else {
            // The background is reset here because a recycled view may still carry a result image
            // from an earlier bind.
            holder.txtTimeToExpire.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.txtTimeToExpire.setText(String.valueOf(binaryOrderList.get(groupPosition).getBOOrderId()));
        }
        holder.txtContractName.setText(binaryOrderList.get(groupPosition).getBOContractName());
        holder.imgOrderSide.setImageResource(UtilityClass.getOrderSideImage(binaryOrderList.get(groupPosition).getOrderSide()));
        // trim removes the surrounding whitespace that the width of 20 and the %n line break add,
        // so an amount such as 1234.5 shows as 1234.50.
        holder.txtAmount.setText(StringHelper.FormatNumber("%20.2f%n", binaryOrderList.get(groupPosition).getAmount()).trim());
        return convertView;
    }

    /**
     * Created once per inflated group row and kept in the row's tag; ButterKnife.bind fills each
     * annotated field from the row by id.
     */
    class GroupViewHolder {
        @BindView(R.id.txt_contract_name)
        TextView txtContractName;
        @BindView(R.id.img_order_side)
        ImageView imgOrderSide;
        @BindView(R.id.txt_payout)
        TextView txtAmount;
        @BindView(R.id.txt_time_to_expire)
        TextView txtTimeToExpire;

        public GroupViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bo_expandable_active_historyinfo_child_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Reuses the holder stored in the tag when this child view was first inflated.
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Set on every bind, not only at inflation, so a recycled row always gets this label text.
        holder.labelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(context, R.string.R275));
        // Both holders are hidden on every bind, so a reused row never shows them.
        holder.linearExpiryTDSHolder.setVisibility(View.GONE);
        holder.linearAmountStatus.setVisibility(View.GONE);
        // The strike price uses the instrument's own format string when an instrument is present.
        // Without one it falls back to a fixed two-decimal pattern, so 1.5 becomes 1.50.
        if (binaryOrderList.get(groupPosition).getBinaryOptionInstrument() != null) {
            holder.txtStrikePrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getBinaryOptionInstrument().getFormatString(), binaryOrderList.get(groupPosition).getStrikePrice()));
        } else {
            holder.txtStrikePrice.setText(StringHelper.FormatNumber("%10.2f%n", binaryOrderList.get(groupPosition).getStrikePrice()));
        }
        // Commission uses a grouped two-decimal pattern, so 1234.5 becomes 1,234.50.
        holder.txtCommisionPaid.setText(StringHelper.formatAmountValue(binaryOrderList.get(groupPosition).getCommisionPaid(), "#,##0.00"));
        // Dates are shown month first with a 24-hour time, so five past three in the afternoon
        // reads 15:05:00.
        holder.txtOrderDate.setText(DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getOrderDate(), "MM-dd-yyyy HH:mm:ss"));
        holder.txtOrderId.setText(String.valueOf(binaryOrderList.get(groupPosition).getBOOrderId()));
        holder.txtAccountId.setText(String.valueOf(binaryOrderList.get(groupPosition).getAccountId()));
        // Made visible on each bind, so the expiry time row shows even on a reused view.
        holder.linearExpiredTimeHolder.setVisibility(View.VISIBLE);
        holder.txtExpiredTime.setText(DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getExpiryTime(), "MM-dd-yyyy HH:mm:ss"));
        return convertView;
    }

    /**
     * Detail-row holder created once per inflated child row and kept in its tag; several of its
     * fields are bound but not written by getChildView.
     */
    class ChildViewHolder {
        @BindView(R.id.txt_strike_price)
        TextView txtStrikePrice;
        @BindView(R.id.txt_commision_paid)
        TextView txtCommisionPaid;
        @BindView(R.id.txt_lbl_commision_paid)
        TextView labelCommission;
        @BindView(R.id.txt_expiry_price)
        TextView txtExpiryPrice;
        @BindView(R.id.txt_lbl_other_charges)
        TextView txtLabelOtherCharges;
        @BindView(R.id.txt_other_charges)
        TextView txtOtherCharges;
        @BindView(R.id.txt_order_date)
        TextView txtOrderDate;
        @BindView(R.id.linear_expiry_tds_holder)
        LinearLayout linearExpiryTDSHolder;
        @BindView(R.id.txt_order_id)
        TextView txtOrderId;
        @BindView(R.id.txt_account_id)
        TextView txtAccountId;
        @BindView(R.id.relative_expected_profit_holder)
        RelativeLayout relativeExpectedProfitHolder;
        @BindView(R.id.txt_lbl_expected_profit)
        TextView txtlbeExpectedProfit;
        @BindView(R.id.txt_expected_profit)
        TextView txtExpectedProfit;
        @BindView(R.id.linear_expiredtime_holder)
        LinearLayout linearExpiredTimeHolder;
        @BindView(R.id.txt_lbl_expired_date)
        TextView txtLableExpiredTime;
        @BindView(R.id.txt_expired_date)
        TextView txtExpiredTime;
        @BindView(R.id.txt_amount)
        TextView txtAmount;
        @BindView(R.id.linear_amount_status)
        LinearLayout linearAmountStatus;

        public ChildViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows cannot be selected.
        return false;
    }

}
