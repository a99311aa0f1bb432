/*
 * Feeds an ExpandableListView with expired binary-option orders, one group per order in the
 * supplied list and exactly one child per group holding that order's details. getGroupView and
 * getChildView recycle row views by keeping a view holder in each view's tag. They then fill every
 * widget from the order at groupPosition, branching on whether that order's status is Expired.
 * Resource booleans choose between display variants for labels and badges. The list is kept by
 * reference, so entries are read from the caller's list at each bind.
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

import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class BOExpandableExpiredOrderAdapter extends BaseExpandableListAdapter{
    private Context context;
    /**
     * Orders are indexed directly by group position, and getGroupCount is the list's size, so an
     * empty list gives an empty view.
     */
    private ArrayList<BinaryOptionExpiredOrder> binaryOrderList;
    private ExpandableListView expandableListView;

    public BOExpandableExpiredOrderAdapter(Context context, ExpandableListView expandableListView, ArrayList<BinaryOptionExpiredOrder> binaryOrderList) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.binaryOrderList = binaryOrderList;
    }

    @Override
    public int getGroupCount() {
        return binaryOrderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //Always 1 element per group
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return binaryOrderList.get(groupPosition);
    }

    /**
     * The child data is the same order object as its group, since the single child row only
     * expands that order's details.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * With one child per group, childPosition is only ever 0, so every child reports id 0.
     */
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
        GroupViewHolder groupViewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored in the tag. Otherwise the holder comes from the tag, so every widget below
        // must be set on each call or a recycled row keeps the previous order's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bo_expandable_group_item, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Orders whose status is not Expired show a payout of 0.00 and an empty badge with no
        // background.
        double payoutAmount = 0.0;
        if (binaryOrderList.get(groupPosition).getStatus() == BinaryOptionOrderStatus.Expired) {
            // show_result_instead_of_orderid picks the badge content: either the order result on
            // its result background, or the order side on its side colour.
            if (context.getResources().getBoolean(R.bool.show_result_instead_of_orderid)) {
                groupViewHolder.txtTimeToExpire.setBackgroundResource(UtilityClass.getBinaryOrderResultImage(binaryOrderList.get(groupPosition).getBOOrderResult()));
                // show_profit_loss_as_result switches the result text from the enum's toString
                // name to the mode text UtilityClass derives from the result.
                if (context.getResources().getBoolean(R.bool.show_profit_loss_as_result)) {
                    groupViewHolder.txtTimeToExpire.setText(UtilityClass.getBinaryOrderResultProfitLossModeText(context, binaryOrderList.get(groupPosition).getBOOrderResult()));
                }else{
                    groupViewHolder.txtTimeToExpire.setText(binaryOrderList.get(groupPosition).getBOOrderResult().toString());
                }
            } else {
                groupViewHolder.txtTimeToExpire.setBackgroundColor(context.getResources().getColor(UtilityClass.getOrderSideColor(binaryOrderList.get(groupPosition).getOrderSide())));
                groupViewHolder.txtTimeToExpire.setText(String.valueOf(binaryOrderList.get(groupPosition).getOrderSide()));
            }
            payoutAmount = binaryOrderList.get(groupPosition).getPayoutAmount();
        } else {
            groupViewHolder.txtTimeToExpire.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            groupViewHolder.txtTimeToExpire.setText("");
        }

        groupViewHolder.txtContractName.setText(binaryOrderList.get(groupPosition).getBOContractcode());
        groupViewHolder.imgOrderSide.setImageResource(UtilityClass.getOrderSideImage(binaryOrderList.get(groupPosition).getOrderSide()));
        // The pattern right-aligns to width 20 with two decimals and adds a line separator; trim
        // strips both, so a payout of 12.5 displays as 12.50.
        groupViewHolder.txtAmount.setText(StringHelper.FormatNumber("%20.2f%n", payoutAmount).trim());
        // The colour is chosen from the same payout value, so non-expired orders get whatever
        // colour UtilityClass gives to 0.0.
        groupViewHolder.txtAmount.setTextColor(context.getResources().getColor(UtilityClass.getTextHighlightBackground(payoutAmount)));

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // This uses the same recycle-or-inflate pattern as the group row, with the child layout
        // and ChildViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bo_expandable_child_item, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.labelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(context, R.string.R275));

        // Expiry price, charges and expiry time are filled only for Expired orders; other orders
        // have them cleared and the expiry holder hidden.
        if (binaryOrderList.get(groupPosition).getStatus() == BinaryOptionOrderStatus.Expired) {
            childViewHolder.txtExpiryPrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getFormatString(), binaryOrderList.get(groupPosition).getExpiryPrice()));
            childViewHolder.txtOtherCharges.setText(StringHelper.formatAmountValue(binaryOrderList.get(groupPosition).getOtherCharges(), "#,##0.00"));
            // OtherCharges_label_change_to_TDS selects which of two string resources labels the
            // other-charges value.
            if (context.getResources().getBoolean(R.bool.OtherCharges_label_change_to_TDS)) {
                childViewHolder.txtLabelOtherCharges.setText(context.getResources().getString(R.string.R433));
            }else {
                childViewHolder.txtLabelOtherCharges.setText(context.getResources().getString(R.string.R439));
            }
            // Visibility is restored explicitly because a recycled row may come from a non-expired
            // order whose holder was set to GONE.
            childViewHolder.linearExpiryTDSHolder.setVisibility(View.VISIBLE);
            childViewHolder.orderDateHolder.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            childViewHolder.txtExpiredTimeLabel.setText(context.getString(R.string.R10859));
            // The pattern gives month-day-year followed by a 24-hour time to the second.
            childViewHolder.txtExpiredTime.setText(DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getExpiryTime(), "MM-dd-yyyy HH:mm:ss"));
        } else {
            // Blanking these fields keeps a recycled row from showing the expiry data of an
            // earlier Expired order.
            childViewHolder.txtExpiryPrice.setText("");
            childViewHolder.txtOtherCharges.setText("");
            childViewHolder.txtLabelOtherCharges.setText("");
            childViewHolder.linearExpiryTDSHolder.setVisibility(View.GONE);
            childViewHolder.txtExpiredTimeLabel.setText("");
            childViewHolder.txtExpiredTime.setText("");
        }
        // The strike price uses the order's own format string, the same one used for the expiry
        // price; this field and those below are filled for every status.
        childViewHolder.txtStrikePrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getFormatString(), binaryOrderList.get(groupPosition).getStrikePrice()));
        // The #,##0.00 pattern groups thousands and keeps two decimals, so 1234.5 becomes
        // 1,234.50.
        childViewHolder.txtCommisionPaid.setText(StringHelper.formatAmountValue(binaryOrderList.get(groupPosition).getCommisionPaid(), "#,##0.00"));
        childViewHolder.txtOrderDate.setText(DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getOrderDate(), "MM-dd-yyyy HH:mm:ss"));
        childViewHolder.txtOrderId.setText(String.valueOf(binaryOrderList.get(groupPosition).getBOOrderId()));
        childViewHolder.txtAccountId.setText(String.valueOf(binaryOrderList.get(groupPosition).getAccountId()));
        // This uses the same width-20 pattern and trim as the group payout, applied to the order
        // amount.
        childViewHolder.txtAmount.setText(StringHelper.FormatNumber("%20.2f%n", binaryOrderList.get(groupPosition).getAmount()).trim());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes child rows not selectable, so taps on the detail row are not
        // delivered as child clicks.
        return false;
    }

    /**
     * Caches the group-row widgets: ButterKnife.bind fills the annotated fields from the view
     * passed in, so the holder is created only right after inflation. txtTimeToExpire carries the
     * result or order-side badge, not a time.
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

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches the child-row widgets in the same way; each annotated id must exist in
     * bo_expandable_child_item or binding throws.
     */
    class ChildViewHolder {

        @BindView(R.id.txt_strike_price)
        TextView txtStrikePrice;
        @BindView(R.id.txt_commision_paid)
        TextView txtCommisionPaid;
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
        @BindView(R.id.linear_result_orderdate)
        LinearLayout orderDateHolder;
        @BindView(R.id.relative_expected_profit_holder)
        RelativeLayout relativeExpectedProfitHolder;
        @BindView(R.id.txt_lbl_expected_profit)
        TextView txtExpiredTimeLabel;
        @BindView(R.id.txt_expected_profit)
        TextView txtExpiredTime;
        @BindView(R.id.txt_amount)
        TextView txtAmount;
        @BindView(R.id.txt_lbl_commision_paid)
        TextView labelCommission;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
