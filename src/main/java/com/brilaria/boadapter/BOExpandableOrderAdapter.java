/*
 * Shows a list of binary-option orders in an expandable list, with one group per order and a
 * single detail child under it. Both getGroup and getChild return the same order, so the header
 * row and its detail row read from one list element at the same index. Rows are inflated once and
 * their holders kept in the view tag, so on reuse every displayed field is written again from the
 * current order. The list is held by reference, so its size and contents at draw time decide what
 * appears.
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

import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class BOExpandableOrderAdapter extends BaseExpandableListAdapter {

    /**
     * Shared with the caller. Group positions index straight into it.
     */
    private ArrayList<BinaryOptionOrder> binaryOrderList;
    private ExpandableListView expandableListView;
    private Context context;

    public BOExpandableOrderAdapter(Context context, ExpandableListView expandableListView, ArrayList<BinaryOptionOrder> orderList){
        this.context = context;
        this.expandableListView = expandableListView;
        this.binaryOrderList = orderList;
    }

    @Override
    public int getGroupCount() {
        return binaryOrderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each order has exactly one detail row, whatever its group position.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With only one child per group, this id is always 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is null only when no row can be reused. The holder is then created once and
        // stored as the tag.
        GroupViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.bo_expandable_group_item, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Remaining time is measured against the last server message time rather than the device
        // clock. For example, an expiry 30 seconds after that time gives 30000 ms.
        long millisUntilExpire = binaryOrderList.get(groupPosition).getExpiryTime().getTime() -
                                    ApplicationConstants.getCurrent().getServerMessageTime().getTime();

        // Orders already past expiry show a zero countdown instead of a negative one.
        if (millisUntilExpire < 0)
            millisUntilExpire = 0;

        String expiryTimeString = UtilityClass.GetOpenOrderExpiryTimeString(millisUntilExpire);

        viewHolder.txtTimeToExpire.setText(expiryTimeString);
        double amount = binaryOrderList.get(groupPosition).getAmount();

        viewHolder.txtContractName.setText(binaryOrderList.get(groupPosition).getBOContractcode());

        int imageId = UtilityClass.getOrderSideImage(binaryOrderList.get(groupPosition).getOrderSide());

        viewHolder.imgOrderSide.setImageResource(imageId);
        // The pattern pads to width 20 and appends a line separator; trim() strips both, so 12.5
        // shows as 12.50.
        viewHolder.txtAmount.setText(StringHelper.FormatNumber("%20.2f%n", amount).trim());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.bo_expandable_openposition_child_item, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }



        // The label text is fetched on every bind, so a reused row gets the string again each
        // time.
        final String alfaAfricaCommissionPlaceHolder = UtilityClass.getAlfaAfricaRelevantString(context, R.string.R275);
        viewHolder.labelCommission.setText(alfaAfricaCommissionPlaceHolder);

        // Background and visibility are set explicitly each time so a recycled row cannot keep a
        // state from another order.
        viewHolder.orderDateHolder.setBackgroundColor(context.getResources().getColor(R.color.black_10));
        viewHolder.relativeExpectedProfitHolder.setVisibility(View.VISIBLE);
        // The text colour resource is chosen by UtilityClass from the expected profit value, then
        // resolved to a colour.
        viewHolder.txtExpectedProfit.setTextColor(context.getResources().getColor(UtilityClass.getTextHighlightBackground(binaryOrderList.get(groupPosition).getExpectedProfit())));
        viewHolder.txtExpectedProfit.setText(StringHelper.FormatNumber("%20.2f%n", binaryOrderList.get(groupPosition).getExpectedProfit()).trim() );
        // Strike and current prices both use the order's own format string, so the two prices are
        // formatted alike for the contract.
        viewHolder.txtStrikePrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getFormatString(), binaryOrderList.get(groupPosition).getStrikePrice()));
        viewHolder.txtCurrentPrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getFormatString(), binaryOrderList.get(groupPosition).getBinaryOptionContract().getPrice()));
        viewHolder.txtCommisionPaid.setText(StringHelper.formatAmountValue(binaryOrderList.get(groupPosition).getCommisionPaid(), "#,##0.00"));
        // The date is written month first, then 24-hour time to the second.
        String orderDate = DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getOrderDate(),"MM-dd-yyyy HH:mm:ss");
        viewHolder.txtOrderDate.setText(orderDate);
        viewHolder.txtOrderId.setText(String.valueOf(binaryOrderList.get(groupPosition).getBOOrderId()));
        viewHolder.txtAccountId.setText(String.valueOf(binaryOrderList.get(groupPosition).getAccountId()));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows only display data and cannot be selected.
        return false;
    }

    /**
     * Header-row holder. Its annotated fields are filled when the constructor binds them against
     * the inflated row.
     */
    class GroupViewHolder{
        @BindView(R.id.txt_contract_name)
        TextView txtContractName;
        @BindView(R.id.img_order_side)
        ImageView imgOrderSide;
        @BindView(R.id.txt_payout)
        TextView txtAmount;
        @BindView(R.id.txt_time_to_expire)
        TextView txtTimeToExpire;
        public GroupViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Detail-row holder. All eleven annotated views must exist in the child layout, or binding
     * fails in the constructor.
     */
    class ChildViewHolder{
        @BindView(R.id.txt_strike_price)
        TextView txtStrikePrice;
        @BindView(R.id.txt_commision_paid)
        TextView txtCommisionPaid;
        @BindView(R.id.txt_other_charges)
        TextView txtOtherCharges;
        @BindView(R.id.txt_order_date)
        TextView txtOrderDate;
        @BindView(R.id.txt_order_id)
        TextView txtOrderId;
        @BindView(R.id.txt_account_id)
        TextView txtAccountId;
        @BindView(R.id.linear_result_orderdate)
        LinearLayout orderDateHolder;
        @BindView(R.id.relative_expected_profit_holder)
        RelativeLayout relativeExpectedProfitHolder;
        @BindView(R.id.txt_expected_profit)
        TextView txtExpectedProfit;
        @BindView(R.id.txt_current_price)
        TextView txtCurrentPrice;
        @BindView(R.id.txt_lbl_commision_paid)
        TextView labelCommission;
        public ChildViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }

}
