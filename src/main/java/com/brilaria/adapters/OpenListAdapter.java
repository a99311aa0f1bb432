/*
 * Fills the rows of a list of open orders (positions). Each row shows one OpenOrder's figures and,
 * depending on account rights, symbol settings and boolean resource flags, action links that start
 * activities to modify, close, offset or take a delivery receipt. getCount, getItem and getView
 * all read the caller's list directly, and getView resets every text, visibility and listener of a
 * recycled row. Symbol settings and offset information come from the CommunicatorAdapter passed in
 * at construction. A static selected-row index decides which one row is shown expanded with its
 * detail section.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.HedgeMode;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.PositionOffsetInfo;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.traderclient.ClosePositionActivity;
import com.brilaria.traderclient.DeliveryReceiptActivity;
import com.brilaria.traderclient.ModifyBracketOrderActivity;
import com.brilaria.traderclient.OffsetPositionActivity;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class OpenListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list are what getCount
     * and getView see next.
     */
    private ArrayList<OpenOrder> openOrderList;
    /**
     * Index of the expanded row, stored as decimal text. Because it is static, every instance of
     * this adapter shares one value. Null or blank collapses all rows; any other text that is not
     * an integer makes getView throw NumberFormatException.
     */
    public static String mSelectedItem = "";

    private CommunicatorAdapter communicatorAdapter;

    public OpenListAdapter(Activity activity, ArrayList<OpenOrder> openOrderList, CommunicatorAdapter communicatorAdapter) {
        this.activity = activity;
        this.openOrderList = openOrderList;
        this.communicatorAdapter = communicatorAdapter;
    }

    public int getCount() {
        return openOrderList.size();
    }

    public Object getItem(int position) {
        return openOrderList.get(position);
    }

    /**
     * Uses the position as the id, so an item's id changes when the list is reordered or items
     * before it are removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row in order: it reuses or inflates the view, sets labels and which sections are
     * visible, installs click handlers for this position, then fills in the order's values. Rows
     * are recycled, so each visibility and text is set in both branches; any branch that skipped a
     * setter would show the previous row's state.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        final ViewHolder viewHolder;
        // With no view to recycle, it inflates the row without attaching it to parent, builds the
        // holder (which binds all views once) and stores the holder in the view's tag.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.open_list_item_custom, parent, false);
            viewHolder = new ViewHolder(vi);
            vi.setTag(viewHolder);
        } else {
            // On a recycled row, the holder in the tag already points at this view's children, so
            // no lookup is needed.
            viewHolder = (ViewHolder) vi.getTag();
        }

        viewHolder.txtLabelMargin.setText(UtilityClass.getRelevantString(activity, R.string.R128));
        viewHolder.txtLabelPositionId.setText(UtilityClass.getRelevantString(activity, R.string.R317));
        viewHolder.txtLabelAccountId.setText(UtilityClass.getRelevantString(activity, R.string.R12));
        viewHolder.txtDeliveryReceipt.setText(UtilityClass.getRelevantString(activity, R.string.R627));

        /*Client-specific commission label*/
        viewHolder.txtLabelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(activity, R.string.R275));

        // For example, if mSelectedItem is "2", row 2 shows its sub section, its arrow and the
        // list_item_background title, and every other row is collapsed with its title background
        // removed through resource 0.
        if (mSelectedItem != null && mSelectedItem.trim().length() > 0) {
            if (Integer.parseInt(mSelectedItem) == position) {
                viewHolder.llSubHolder.setVisibility(View.VISIBLE);
                viewHolder.imgArrow.setVisibility(View.VISIBLE);
                viewHolder.llTitleHolder.setBackgroundResource(R.drawable.list_item_background);
            } else {
                viewHolder.llSubHolder.setVisibility(View.GONE);
                viewHolder.imgArrow.setVisibility(View.GONE);
                viewHolder.llTitleHolder.setBackgroundResource(0);
            }
        } else {
            viewHolder.llSubHolder.setVisibility(View.GONE);
            viewHolder.imgArrow.setVisibility(View.GONE);
            viewHolder.llTitleHolder.setBackgroundResource(0);
        }

        // Looks up settings for this order's symbol id within its account's group id; the result
        // controls both the close-new and the modify links below.
        SymbolSetting item = communicatorAdapter.GetSymbolSetting(openOrderList.get(position).getSymbol().getId(), openOrderList.get(position).getAccount().getGroupId());

        // The close-new link needs the CloseNew order-type right for this account and symbol and
        // also CanPlaceBuyAndSellOrder on the settings; if either fails, the link is hidden.
        if (OrderHelper.HasOrderTypeRights(openOrderList.get(position).getAccount(), openOrderList.get(position).getSymbol(), AvailableOrderType.CloseNew) && OrderHelper.CanPlaceBuyAndSellOrder(item)) {
            viewHolder.llCloseNewHolder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llCloseNewHolder.setVisibility(View.GONE);
        }

        // The modify link needs a Limit or a Stop right, and then also CanPlaceBuyAndSellOrder;
        // every other combination hides it.
        if (OrderHelper.HasOrderTypeRights(openOrderList.get(position).getAccount(), openOrderList.get(position).getSymbol(), AvailableOrderType.Limit) || OrderHelper.HasOrderTypeRights(openOrderList.get(position).getAccount(), openOrderList.get(position).getSymbol(), AvailableOrderType.Stop)) {
            if (OrderHelper.CanPlaceBuyAndSellOrder(item)) {
                viewHolder.llModifyHolder.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llModifyHolder.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llModifyHolder.setVisibility(View.GONE);
        }


        // When the product delivery mode flag is on, the order tag row is shown. When it is off,
        // the tag row is made INVISIBLE, so it keeps its space, and the delivery receipt link
        // appears only for mode B orders whose settings allow DeliveryReceipt.
        if (activity.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            viewHolder.llOrderTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llOrderTag.setVisibility(View.INVISIBLE);

            if (openOrderList.get(position).getMode() == TradingMode.B) {
                if (OrderHelper.CheckAvaiableOrderSetting(item, AvailableOrderSettings.DeliveryReceipt)) {
                    viewHolder.llDeliveryReceipt.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llDeliveryReceipt.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llDeliveryReceipt.setVisibility(View.GONE);
            }

        }

        // This row depends only on a boolean resource; when it is on, the rate is shown with
        // String.valueOf and no number formatting.
        if (activity.getResources().getBoolean(R.bool.base_currency_rate)) {
            viewHolder.llBaseCurrencyRate.setVisibility(View.VISIBLE);
            viewHolder.txtBaseCurrencyRate.setText(String.valueOf(openOrderList.get(position).getBaseCurrencyRate()));
        } else {
            viewHolder.llBaseCurrencyRate.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so a recycled row never opens the previous row's
        // order. position is captured here, and the order is read from the list only when the link
        // is tapped.
        viewHolder.txtModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent positions = new Intent(activity, ModifyBracketOrderActivity.class);
                // The extras carry the account id and the order id, keyed by the strings R12 and
                // R75 from resources; the started activity must read them with the same keys.
                positions.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                positions.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                activity.startActivity(positions);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        /*this will trigger the close position activity*/
        viewHolder.txtCloseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClosePositionActivity.CanClosePosition is checked first. If it returns false, no
                // activity starts and an alert built from R134, R1055 and R167 is shown instead.
                boolean canClose = ClosePositionActivity.CanClosePosition(openOrderList.get(position));
                if (canClose) {
                    Intent positions = new Intent(activity, ClosePositionActivity.class);
                    positions.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                    positions.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                    activity.startActivity(positions);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    UtilityClass.showAlertDialog(activity, activity.getResources().getString(R.string.R134), activity.getResources().getString(R.string.R1055), activity.getResources().getString(R.string.R167), null, null);
                }
            }
        });

        /*this will trigger the offset position activity*/
        viewHolder.txtOffsetPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent offsetPosition = new Intent(activity, OffsetPositionActivity.class);
                offsetPosition.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                offsetPosition.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                activity.startActivity(offsetPosition);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        /*this will trigger the delivery receipt activity*/
        viewHolder.txtDeliveryReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent deliveryReceipt = new Intent(activity, DeliveryReceiptActivity.class);
                deliveryReceipt.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                deliveryReceipt.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                activity.startActivity(deliveryReceipt);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        viewHolder.txtItemCode.setText(openOrderList.get(position).getItemCode());
        viewHolder.txtQuantity.setText(String.valueOf(openOrderList.get(position).getQuantity()));

        // Mode B maps to string R9, and every other mode maps to R10.
        String transactionMode = openOrderList.get(position).getMode() == TradingMode.B ? activity.getResources().getString(R.string.R9) : activity.getResources().getString(R.string.R10);

        // Under product delivery mode, orders tagged DeliveryUnFixed or DeliveryUnFixedDelivered
        // hide the mode text; the text below is still set in every case.
        if (activity.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

            if (openOrderList.get(position).getOrderTag() == OrderTag.DeliveryUnFixed || openOrderList.get(position).getOrderTag() == OrderTag.DeliveryUnFixedDelivered) {
                viewHolder.txtTradingMode.setVisibility(View.GONE);
            } else {
                viewHolder.txtTradingMode.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.txtTradingMode.setVisibility(View.VISIBLE);
        }

        viewHolder.txtTradingMode.setText(transactionMode);
        viewHolder.txtPL.setText(StringHelper.formatAmountValue(openOrderList.get(position).getUnrealisedPl(), "#,##0.00").trim());

        // Only a value above zero is green, so a position at exactly 0 is shown in red, as are
        // losses.
        if (openOrderList.get(position).getUnrealisedPl() > 0) {
            viewHolder.txtPL.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            viewHolder.txtPL.setTextColor(activity.getResources().getColor(R.color.red));
        }

        viewHolder.txtAccountId.setText(openOrderList.get(position).getAccount().getAccountNumber());
        viewHolder.txtPositionId.setText(String.valueOf(openOrderList.get(position).getOrderId()));
        // Prices use the order's own format string, with the thousand-separator setting and the
        // #,##0 pattern passed to StringHelper.FormatNumber.
        viewHolder.txtExecutedPrice.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        viewHolder.txtCurrentPrice.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

        // A take-profit of zero or below means none is set and is shown as the literal "0.00"
        // instead of using the order's format; the stop loss below follows the same rule.
        if (openOrderList.get(position).getLimitPrice() > 0) {
            viewHolder.txtTakeProfit.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            viewHolder.txtTakeProfit.setText("0.00");
        }

        if (openOrderList.get(position).getStopPrice() > 0) {
            viewHolder.txtStopLoss.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            viewHolder.txtStopLoss.setText("0.00");
        }

        viewHolder.txtValidity.setText(openOrderList.get(position).getDelivery().toString());
        viewHolder.txtStorage.setText(String.valueOf(openOrderList.get(position).getStorage()));
        // Commission and margin use a pattern 20 characters wide with 2 decimals and a trailing
        // line separator; trim() removes the padding and the line break so only the number is
        // displayed.
        viewHolder.txtCommission.setText(StringHelper.FormatNumber("%20.2f%n", openOrderList.get(position).getCommisionPaid(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());
        // Confirmed and expiry times show month-day-year with a 24-hour clock time; the value date
        // below shows the date only.
        viewHolder.txtConfirmdate.setText(DateHelper.DateFormatter(openOrderList.get(position).getConfirmedTime(), "MM-dd-yyyy HH:mm:ss"));

        String expiryDate = DateHelper.DateFormatter(openOrderList.get(position).getExpiryDate(), "MM-dd-yyyy HH:mm:ss");
        // Logs each row's formatted expiry date at debug level on every bind.
        Log.d(OpenListAdapter.class.getSimpleName(), "getView: " + expiryDate);
        viewHolder.txtExpiryDate.setText(expiryDate);

        viewHolder.txtValueDate.setText(DateHelper.DateFormatter(openOrderList.get(position).getValueDate(), "MM-dd-yyyy"));
        viewHolder.txtMargin.setText(StringHelper.FormatNumber("%20.2f%n", openOrderList.get(position).getMargin(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());

        // An Unknown tag is shown as empty text so a recycled row does not keep the previous
        // order's tag.
        if (openOrderList.get(position).getOrderTag() != OrderTag.Unknown) {
            viewHolder.txtOrderTag.setText(openOrderList.get(position).getOrderTag().toString());
        } else {
            viewHolder.txtOrderTag.setText("");
        }
        // The offset link is shown only when there is a current ApplicationConstants with an
        // adapter, the communicator returns offset info, the account is in Hedge mode and the info
        // is valid; otherwise it is hidden. If a call here throws, the stack trace is printed and
        // llOffsetPosition keeps the visibility the view already had.
        try {

            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                PositionOffsetInfo positionOffsetInfo = communicatorAdapter.GetOffsetablePositions(openOrderList.get(position));
                if (positionOffsetInfo != null) {
                    if (openOrderList.get(position).getAccount().getHedgeMode() == HedgeMode.Hedge && positionOffsetInfo.getValid()) {
                        viewHolder.llOffsetPosition.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.llOffsetPosition.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.llOffsetPosition.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llOffsetPosition.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return vi;
    }

    static class ViewHolder {
        @BindView(R.id.tv_openListSymbolName)
        TextView txtItemCode;
        @BindView(R.id.tv_current_price)
        TextView txtCurrentPrice;
        @BindView(R.id.tv_open_price_value)
        TextView txtExecutedPrice;
        @BindView(R.id.tv_take_profit)
        TextView txtTakeProfit;
        @BindView(R.id.tv_stop_loss)
        TextView txtStopLoss;
        @BindView(R.id.tv_quantity)
        TextView txtQuantity;
        @BindView(R.id.tv_price)
        TextView txtPL;
        @BindView(R.id.tv_account_id)
        TextView txtAccountId;
        @BindView(R.id.tv_settled_id)
        TextView txtPositionId;
        @BindView(R.id.tv_trading_mode)
        TextView txtTradingMode;
        @BindView(R.id.tv_delivery_mode)
        TextView txtValidity;
        @BindView(R.id.tv_storage)
        TextView txtStorage;
        @BindView(R.id.tv_ordered_date)
        TextView txtConfirmdate;
        @BindView(R.id.tv_value_date)
        TextView txtValueDate;
        @BindView(R.id.txt_modify_order)
        TextView txtModify;
        @BindView(R.id.txt_close_order)
        TextView txtCloseOrder;
        @BindView(R.id.txt_offset_position)
        TextView txtOffsetPosition;
        @BindView(R.id.tv_expiry_date)
        TextView txtExpiryDate;
        @BindView(R.id.tv_margin)
        TextView txtMargin;
        @BindView(R.id.tv_commission)
        TextView txtCommission;
        @BindView(R.id.txt_delivery_receipt)
        TextView txtDeliveryReceipt;
        @BindView(R.id.txtordertag)
        TextView txtOrderTag;
        @BindView(R.id.txt_label_position_id)
        TextView txtLabelPositionId;

        @BindView(R.id.txt_label_margin)
        TextView txtLabelMargin;
        @BindView(R.id.txt_label_account_id)
        TextView txtLabelAccountId;

        @BindView(R.id.ll_root_holder)
        LinearLayout llRootHolder;
        @BindView(R.id.ll_sub_holder)
        LinearLayout llSubHolder;
        @BindView(R.id.ll_title_holder)
        LinearLayout llTitleHolder;
        @BindView(R.id.ll_offset_position)
        LinearLayout llOffsetPosition;
        @BindView(R.id.ll_close_new_holder)
        LinearLayout llCloseNewHolder;
        @BindView(R.id.ll_modify_holder)
        LinearLayout llModifyHolder;
        @BindView(R.id.ll_delivery_receipt_holder)
        LinearLayout llDeliveryReceipt;

        @BindView(R.id.ll_order_tag_holder)
        LinearLayout llOrderTag;

        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;


        @BindView(R.id.txt_label_commission)
        TextView txtLabelCommission;

        @BindView(R.id.linear_layout_base_currency_rate)
        LinearLayout llBaseCurrencyRate;
        @BindView(R.id.tv_base_currency_rate)
        TextView txtBaseCurrencyRate;

        /**
         * ButterKnife.bind fills every annotated field from view and throws if a required id is
         * missing or has the wrong type; the Unbinder it returns is not kept.
         */
        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }


    }


}
