/*
 * Feeds a list of financial transactions into an ExpandableListView, with one group per
 * transaction and exactly one child under each. The group row shows the account id,
 * sub-transaction id and code, plus an arrow that follows the expanded state. The child row shows
 * credit, debit, post-transaction balance, narration and date of that same transaction. Both row
 * kinds keep a view holder in the row's tag, so recycled rows skip inflation and view lookups.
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

import fenroNix.Amp.Trade.AmpFinancialTransaction;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

public class ExpandableDepositWithdrawalAdapter extends BaseExpandableListAdapter {

    /**
     * Held as passed, not copied, so changes made by the caller show up only when the list next
     * asks the adapter for rows.
     */
    private ArrayList<AmpFinancialTransaction> depositWithdrawalList;
    private Context context;
    private ExpandableListView expandableListView;

    public ExpandableDepositWithdrawalAdapter(Context context, ExpandableListView expandableListView,
                                              ArrayList<AmpFinancialTransaction> depositWithdrawalList) {

        this.context = context;
        this.expandableListView = expandableListView;
        this.depositWithdrawalList = depositWithdrawalList;
    }

    @Override
    public int getGroupCount() {
        return depositWithdrawalList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: the transaction at index 3 gets id 3.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Each group has a single child showing the same transaction's details
        return depositWithdrawalList.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {

        return depositWithdrawalList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, since each group reports a single child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Position-based ids change whenever the list changes, so they are not declared stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder viewHolder;

        // A null convertView means there is no recycled row: inflate one, bind its holder once and
        // keep it in the tag, so later reuse only casts the tag back.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.expandable_group_dw_item, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Set in both branches because a recycled row may still show the other arrow.
        if (isExpanded) {
            viewHolder.imgArrow.setImageResource(R.drawable.double_arrow_up);
        } else {
            viewHolder.imgArrow.setImageResource(R.drawable.double_arrow_down);
        }
        // String.valueOf turns whatever the getters return into text, so a numeric value never
        // reaches the setText(int) resource overload.
        viewHolder.txtAccountId.setText(String.valueOf(depositWithdrawalList.get(groupPosition).getAccountId()));
        viewHolder.txtTransactionId.setText(String.valueOf(depositWithdrawalList.get(groupPosition).getSubTransactionId()));
        viewHolder.txtTransactionCode.setText(String.valueOf(depositWithdrawalList.get(groupPosition).getSubTransactionCode()));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.expandable_child_dw_item, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Every field is written on each call, so a recycled row never keeps a previous
        // transaction's amounts.
        viewHolder.txtCrAmount.setText(StringHelper.formatAmountValue(depositWithdrawalList.get(groupPosition).getCrAmount(), "#,##0.00"));
        viewHolder.txtDrAmount.setText(StringHelper.formatAmountValue(depositWithdrawalList.get(groupPosition).getDrAmount(), "#,##0.00"));
        viewHolder.txtBalAmountPostTransaction.setText(StringHelper.formatAmountValue(depositWithdrawalList.get(groupPosition).getBalAmountPostTransaction(), "#,##0.00"));
        viewHolder.txtNarration.setText(depositWithdrawalList.get(groupPosition).getNarration());
        // The date pattern passed to DateHelper lists month, day and year, then hours, minutes and
        // seconds.
        viewHolder.txtTransactionDate.setText(DateHelper.DateFormatter(depositWithdrawalList.get(groupPosition).getTransactionDate(), "MM-dd-yyyy HH:mm:ss"));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as not selectable, so the list treats them as disabled for
        // clicks.
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each transaction has exactly one detail child, which getChild and getChildView fill from
        // the group's own entry.
        return 1;
    }

    /**
     * Holds the header row's views, which ButterKnife.bind fills through the matching _ViewBinding
     * class when the holder is constructed.
     */
    class GroupViewHolder {
        @BindView(R.id.txt_account_id)
        TextView txtAccountId;
        @BindView(R.id.txt_transaction_id)
        TextView txtTransactionId;
        @BindView(R.id.txt_transaction_code)
        TextView txtTransactionCode;
        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;

        public GroupViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the detail row's five text views, which are filled the same way when the holder is
     * constructed.
     */
    class ChildViewHolder {
        @BindView(R.id.txt_cr_amount)
        TextView txtCrAmount;
        @BindView(R.id.txt_dr_amount)
        TextView txtDrAmount;
        @BindView(R.id.txt_bal_amount_post_transaction)
        TextView txtBalAmountPostTransaction;
        @BindView(R.id.txt_narration)
        TextView txtNarration;
        @BindView(R.id.txt_transaction_date)
        TextView txtTransactionDate;

        public ChildViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
