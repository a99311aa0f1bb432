/*
 * Feeds an ExpandableListView with one group per position record in the given list, and each group
 * has a single detail child. Group and child both read the list entry at the group position, so
 * getGroup and getChild return the same object. Rows are recycled: the first time a row is built,
 * its layout is inflated and a ButterKnife-bound holder is stored as the view's tag. Later calls
 * reuse that holder and only rewrite its texts. The constructor stores the list reference itself
 * rather than a copy.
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

import fenroNix.Trading.Accounts.OpenPositionHistoryInfo;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class ExpandableOpenOrderAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ExpandableListView expandableListView;
    /**
     * Backing data: its size is the group count, and each index feeds one group and its child.
     */
    private ArrayList<OpenPositionHistoryInfo> openHistoryOrderList;


    public ExpandableOpenOrderAdapter(Context context, ExpandableListView expandableListView, ArrayList<OpenPositionHistoryInfo> openHistoryOrderList) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.openHistoryOrderList = openHistoryOrderList;
    }

    @Override
    public int getGroupCount() {
        return openHistoryOrderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the detail row, so the list never asks for a
        // childPosition other than 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return openHistoryOrderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child has no data of its own; it shows the same record as its group in detail.
        return openHistoryOrderList.get(groupPosition);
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
        GroupViewHolder groupViewHolder;
        // A null convertView means no recycled row is available. Otherwise the holder stored as
        // the tag on creation is reused, which avoids new view lookups.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.open_expandable_group_item, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Both branches set the image because a recycled row keeps whatever arrow it showed last.
        // Expanded groups show the up arrow and collapsed ones the down arrow.
        if (isExpanded) {
            groupViewHolder.imgArrow.setImageResource(R.drawable.double_arrow_up);
        } else {
            groupViewHolder.imgArrow.setImageResource(R.drawable.double_arrow_down);
        }

        groupViewHolder.txtOpenId.setText(String.valueOf(openHistoryOrderList.get(groupPosition).getPositionId()));
        groupViewHolder.txtSymbol.setText(String.valueOf(openHistoryOrderList.get(groupPosition).getCode()));
        groupViewHolder.txtQuantity.setText(String.valueOf(openHistoryOrderList.get(groupPosition).getPositionQty()));
        // A mode equal to TradingMode.B shows string R9; every other mode, including null, shows
        // R10.
        groupViewHolder.txtTradingMode.setText(

                openHistoryOrderList.get(groupPosition).getMode() == TradingMode.B

                ? context.getResources().getString(R.string.R9)
                : context.getResources().getString(R.string.R10)
        );

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.open_expandable_child_item, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else
            childViewHolder = (ChildViewHolder) convertView.getTag();

        // The label text is reset on every bind, not only at inflation, so a recycled row always
        // shows the value UtilityClass returns for R275.
        childViewHolder.txtLabelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(context, R.string.R275));
        // Open and current prices are formatted with the record's own format string, and
        // StringHelper.FormatNumber also receives the isThousandSeparatorEnabled flag and the
        // "#,##0" pattern.
        childViewHolder.txtOpenPrice.setText(StringHelper.FormatNumber(openHistoryOrderList.get(groupPosition).getFormatString(), openHistoryOrderList.get(groupPosition).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        childViewHolder.txtCurrentPrice.setText(StringHelper.FormatNumber(openHistoryOrderList.get(groupPosition).getFormatString(), openHistoryOrderList.get(groupPosition).getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        // Unrealised profit and loss uses the pattern "#,##0.00", and trim drops any whitespace
        // around the result.
        childViewHolder.txtPL.setText(StringHelper.formatAmountValue(openHistoryOrderList.get(groupPosition).getUnRealisedPL(), "#,##0.00").trim());
        // Commission uses the fixed format "%20.2f%n" instead of the record's format string. trim
        // removes any width padding or line separator the formatted text carries before display.
        childViewHolder.txtCommission.setText(StringHelper.FormatNumber("%20.2f%n", openHistoryOrderList.get(groupPosition).getCommisionPaid(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());
        // Storage is shown through String.valueOf without number formatting.
        childViewHolder.txtStorage.setText(String.valueOf(openHistoryOrderList.get(groupPosition).getAccumulatingStorage()));
        // Confirmed and expiry times include hours, minutes and seconds, while the value date
        // below shows only month, day and year.
        childViewHolder.txtConfirmedTime.setText(DateHelper.DateFormatter(openHistoryOrderList.get(groupPosition).getPositionDate(), "MM-dd-yyyy HH:mm:ss"));
        childViewHolder.txtValueDate.setText(DateHelper.DateFormatter(openHistoryOrderList.get(groupPosition).getValueDate(), "MM-dd-yyyy"));
        childViewHolder.txtExpiryDate.setText(DateHelper.DateFormatter(openHistoryOrderList.get(groupPosition).getExpiryDate(), "MM-dd-yyyy HH:mm:ss"));
        // Calling toString on the delivery mode means a record whose delivery mode is null throws
        // NullPointerException here.
        childViewHolder.txtValidity.setText(openHistoryOrderList.get(groupPosition).getDeliveryMode().toString());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps detail rows from being selected or firing child click callbacks.
        return false;
    }

    /**
     * Holds the views of one group row so recycled rows skip repeated lookups. The constructor
     * passes this holder to ButterKnife, which fills the annotated fields from the view through
     * the matching _ViewBinding class.
     */
    class GroupViewHolder {
        @BindView(R.id.txt_open_id)
        TextView txtOpenId;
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
     * Same pattern for the detail row's ten text views. Each annotated id must exist in the child
     * layout, or binding throws when the row is first inflated.
     */
    class ChildViewHolder {
        @BindView(R.id.txt_open_price_value)
        TextView txtOpenPrice;
        @BindView(R.id.txt_current_price)
        TextView txtCurrentPrice;
        @BindView(R.id.txt_pl)
        TextView txtPL;
        @BindView(R.id.txt_commission)
        TextView txtCommission;
        @BindView(R.id.txt_label_commission)
        TextView txtLabelCommission;
        @BindView(R.id.txt_storage)
        TextView txtStorage;
        @BindView(R.id.txt_confirmed_time)
        TextView txtConfirmedTime;
        @BindView(R.id.txt_valud_date)
        TextView txtValueDate;
        @BindView(R.id.txt_expiry_date)
        TextView txtExpiryDate;
        @BindView(R.id.txt_validity)
        TextView txtValidity;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
