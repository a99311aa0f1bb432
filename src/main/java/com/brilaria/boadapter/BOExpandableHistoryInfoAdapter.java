/*
 * Feeds an ExpandableListView with binary option order history. Each BinaryOrderHistoryInfo in the
 * list is one group, and every group has exactly one child that shows the same order's details.
 * getGroupView and getChildView inflate a row only when no recycled view is passed in. They keep a
 * ButterKnife-bound holder in the view's tag and then fill the row from the order at
 * groupPosition. Boolean and string resources decide some labels and display modes.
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
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class BOExpandableHistoryInfoAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows and to read the bool, string and color resources that steer rendering.
     */
    private Context context;
    private ExpandableListView expandableListView;
    /**
     * Kept by reference, not copied. The group count and every row's contents are read from it on
     * demand, so it must not be null and positions must stay within its size.
     */
    private ArrayList<BinaryOrderHistoryInfo> binaryOrderList ;

    public BOExpandableHistoryInfoAdapter(Context context, ExpandableListView expandableListView,ArrayList<BinaryOrderHistoryInfo> binaryOrderList) {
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
        // There is always one child per group: the details panel of that order.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child's data is the group's own order. childPosition is ignored, which works because
        // the only child position is 0.
        return binaryOrderList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // A recycled row already carries its holder in the tag, so views are looked up only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bo_expandable_group_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Only expired orders show their payout. Any other status shows 0, and that value also
        // drives the text color chosen below.
        double orderAmount = 0;
        if(binaryOrderList.get(groupPosition).getStatus() == BinaryOptionOrderStatus.Expired){
            orderAmount = binaryOrderList.get(groupPosition).getPayoutAmount();
        }

        // When show_result_instead_of_orderid is set, the right-hand cell shows the order result
        // over a result-specific background, either as profit/loss text or in its toString() form.
        // Otherwise it shows the order side over that side's color. Both branches set text and
        // background, so a recycled row keeps nothing from its earlier order.
        if(context.getResources().getBoolean(R.bool.show_result_instead_of_orderid)){
            if(context.getResources().getBoolean(R.bool.show_profit_loss_as_result)){
                holder.txtTimeToExpire.setText(UtilityClass.getBinaryOrderResultProfitLossModeText(context,binaryOrderList.get(groupPosition).getBOOrderResult()));
            }
            else {
                holder.txtTimeToExpire.setText(binaryOrderList.get(groupPosition).getBOOrderResult().toString());
            }
            holder.txtTimeToExpire.setBackgroundResource(UtilityClass.getBinaryOrderResultImage(binaryOrderList.get(groupPosition).getBOOrderResult()));
        }
        else {
            holder.txtTimeToExpire.setBackgroundColor(context.getResources().getColor(UtilityClass.getOrderSideColor(binaryOrderList.get(groupPosition).getOrderSide())));
            holder.txtTimeToExpire.setText(String.valueOf(binaryOrderList.get(groupPosition).getOrderSide()));
        }
        holder.txtContractName.setText(binaryOrderList.get(groupPosition).getBOContractName());
        holder.imgOrderSide.setImageResource(UtilityClass.getOrderSideImage(binaryOrderList.get(groupPosition).getOrderSide()));
        // The %20.2f%n pattern asks for a 20-wide, two-decimal field followed by a line separator,
        // so trim() is what removes the padding and the newline. For a payout of 12.5 the shown
        // text is 12.50.
        holder.txtAmount.setText(StringHelper.FormatNumber("%20.2f%n",orderAmount).trim());
        // The color is picked from the amount value, so the 0 used for non-expired orders gets
        // whatever color UtilityClass maps zero to.
        holder.txtAmount.setTextColor(context.getResources().getColor(UtilityClass.getTextHighlightBackground(orderAmount)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bo_expandable_historyinfo_child_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The commission label text is reset on each bind from a UtilityClass string lookup rather
        // than left to the layout.
        holder.labelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(context, R.string.R275));

        // When an instrument is attached, its own format string sets the price precision. Without
        // one, the price falls back to a two-decimal pattern.
        if(binaryOrderList.get(groupPosition).getBinaryOptionInstrument() != null) {
            holder.txtExpiryPrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getBinaryOptionInstrument().getFormatString(),binaryOrderList.get(groupPosition).getExpiryPrice()));
        }
        else {
            holder.txtExpiryPrice.setText(StringHelper.FormatNumber("%10.2f%n",binaryOrderList.get(groupPosition).getExpiryPrice()));
        }

        holder.txtOtherCharges.setText(StringHelper.formatAmountValue(binaryOrderList.get(groupPosition).getOtherCharges(),"#,##0.00"));

        // The other-charges label switches between two strings on the
        // OtherCharges_label_change_to_TDS flag, while the value above is formatted the same way
        // in both cases.
        if(context.getResources().getBoolean(R.bool.OtherCharges_label_change_to_TDS)){
            holder.txtLabelOtherCharges.setText(context.getResources().getString(R.string.R433));
        }
        else {
            holder.txtLabelOtherCharges.setText(context.getResources().getString(R.string.R439));
        }
        // Visibility, background and labels are set on every bind, not only at inflation, so a
        // recycled child row ends up in the same state each time.
        holder.linearExpiryTDSHolder.setVisibility(View.VISIBLE);

        holder.orderDateHolder.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        holder.txtlbeExpectedProfit.setText(context.getResources().getString(R.string.R144));
        // The order status fills the cell bound as expected profit, under the label set just
        // above.
        holder.txtExpectedProfit.setText(binaryOrderList.get(groupPosition).getStatus().toString());
        holder.relativeExpectedProfitHolder.setVisibility(View.VISIBLE);

        if(binaryOrderList.get(groupPosition).getBinaryOptionInstrument() != null) {
            holder.txtStrikePrice.setText(StringHelper.FormatNumber(binaryOrderList.get(groupPosition).getBinaryOptionInstrument().getFormatString(),binaryOrderList.get(groupPosition).getStrikePrice()));
        }
        else {
            holder.txtStrikePrice.setText(StringHelper.FormatNumber("%10.2f%n",binaryOrderList.get(groupPosition).getStrikePrice()));
        }

        holder.txtCommisionPaid.setText(StringHelper.formatAmountValue(binaryOrderList.get(groupPosition).getCommisionPaid(),"#,##0.00"));
        // Both dates use the same month-first, 24-hour pattern with seconds.
        holder.txtOrderDate.setText(DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getOrderDate(),"MM-dd-yyyy HH:mm:ss"));
        holder.txtOrderId.setText(String.valueOf(binaryOrderList.get(groupPosition).getBOOrderId()));
        holder.txtAccountId.setText(String.valueOf(binaryOrderList.get(groupPosition).getAccountId()));

        holder.linearExpiredTimeHolder.setVisibility(View.VISIBLE);
        holder.txtExpiredTime.setText(DateHelper.DateFormatter(binaryOrderList.get(groupPosition).getExpiryTime(),"MM-dd-yyyy HH:mm:ss"));

        // This uses the same 20-wide pattern and trim as the group's payout, but applies it to the
        // order amount whatever the order's status.
        holder.txtAmount.setText(StringHelper.FormatNumber("%20.2f%n",binaryOrderList.get(groupPosition).getAmount()).trim());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only, so the list does not treat them as selectable.
        return false;
    }

    /**
     * Holds the four group-row views. ButterKnife.bind in the constructor fills the annotated
     * fields from the inflated row.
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
        @BindView(R.id.txt_lbl_commision_paid)
        TextView labelCommission;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
