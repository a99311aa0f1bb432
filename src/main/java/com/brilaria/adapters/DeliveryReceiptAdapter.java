/*
 * Shows a list of open orders as expandable rows. Each row is inflated from
 * delivery_receipt_list_item, and its views are held in a ViewHolder stored in the row's tag.
 * getView fills a row in a fixed order: localized labels first. Then it applies the expanded or
 * collapsed state taken from the shared static mSelectedItem. Next it sets which close-new, modify
 * and delivery-receipt areas are visible, based on the account's order-type rights and the
 * symbol's settings. It then sets click handlers that open other activities for the order, writes
 * the order's values, and ends with the offset-position area. The caller passes in the list and
 * the CommunicatorAdapter, and this class only reads them.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class DeliveryReceiptAdapter extends BaseAdapter {
    /**
     * Index of the expanded row as a decimal string. It is static, so every instance shares it;
     * null or blank means no row is expanded. This class only reads it, so rows pick up a new
     * value the next time getView runs for them.
     */
    public static String mSelectedItem = "";
    /**
     * Fetched from the activity each time a new row is inflated, and used only within that call.
     */
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Kept by reference, not copied, so changes the caller makes to the list show up in getCount,
     * getItem and the click handlers.
     */
    private ArrayList<OpenOrder> openOrderList;
    private CommunicatorAdapter communicatorAdapter;

    public DeliveryReceiptAdapter(Activity activity, ArrayList<OpenOrder> lstItemMaster, CommunicatorAdapter communicatorAdapter) {
        this.activity = activity;
        this.openOrderList = lstItemMaster;
        this.communicatorAdapter = communicatorAdapter;
    }

    @Override
    public int getCount() {
        return openOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return openOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids do not stay with an order when the list
        // changes.
        return position;
    }

    /**
     * Builds or recycles a row and rewrites every piece of per-row state. A recycled view still
     * carries the visibility, text and listeners of the order it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means no row is available for reuse. One is then inflated without
        // attaching it to parent, and its ViewHolder is stored as the tag. Otherwise the holder
        // comes back from the tag, which avoids repeating the view lookups.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.delivery_receipt_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Label texts are set on every call, not only when a row is inflated, using the
        // UtilityClass helpers and string resources.
        viewHolder.txtLabelPositionId.setText(UtilityClass.getRelevantString(activity, R.string.R317));
        viewHolder.txtLabelAccountId.setText(UtilityClass.getRelevantString(activity, R.string.R12));
        viewHolder.txtDeliveryReceipt.setText(UtilityClass.getRelevantString(activity, R.string.R627));
        viewHolder.txtLabelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(activity, R.string.R275));
        // Example: with mSelectedItem "2", row 2 shows llSubHolder and the arrow on the
        // list_item_background drawable. Every other row hides both and has its background removed
        // with resource id 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of getView.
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

        // Looked up from the order's symbol id and its account's group id, then reused by the
        // three visibility checks below.
        SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(openOrderList.get(position).getSymbol().getId(), openOrderList.get(position).getAccount().getGroupId());
        // The close-new area is shown only when the account has CloseNew rights for the symbol and
        // the symbol setting allows both buy and sell orders.
        if (OrderHelper.HasOrderTypeRights(openOrderList.get(position).getAccount(), openOrderList.get(position).getSymbol(), AvailableOrderType.CloseNew) && OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {
            viewHolder.llCloseNewHolder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llCloseNewHolder.setVisibility(View.GONE);
        }

        // The modify area needs Limit or Stop rights, plus the same buy-and-sell check as above.
        if ((OrderHelper.HasOrderTypeRights(openOrderList.get(position).getAccount(), openOrderList.get(position).getSymbol(), AvailableOrderType.Limit) ||
                OrderHelper.HasOrderTypeRights(openOrderList.get(position).getAccount(), openOrderList.get(position).getSymbol(), AvailableOrderType.Stop))
                && OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {
            viewHolder.llModifyHolder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llModifyHolder.setVisibility(View.GONE);
        }
        // The delivery-receipt area needs an order in mode B and the DeliveryReceipt setting
        // enabled on the symbol.
        if (openOrderList.get(position).getMode() == TradingMode.B && OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.DeliveryReceipt)) {
            viewHolder.llDeliveryReceipt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llDeliveryReceipt.setVisibility(View.GONE);
        }
        // Listeners are set again on each call, so a recycled row never keeps the handler of its
        // previous order. Each handler captures position and reads openOrderList only when
        // clicked, so it acts on whatever order sits at that index at that time.
        viewHolder.txtModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent placeOrderIntent = new Intent(activity, ModifyBracketOrderActivity.class);
                // The account id and order id go in as extras under keys taken from string
                // resources R12 and R75. All four handlers use the same two keys.
                placeOrderIntent.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                placeOrderIntent.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                activity.startActivity(placeOrderIntent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        viewHolder.txtCloseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close screen opens only if ClosePositionActivity.CanClosePosition accepts
                // the order. Otherwise an alert built from string resources is shown and nothing
                // is launched.
                boolean canClosePosition = ClosePositionActivity.CanClosePosition(openOrderList.get(position));
                if (canClosePosition) {
                    Intent placeOrderIntent = new Intent(activity, ClosePositionActivity.class);
                    placeOrderIntent.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                    placeOrderIntent.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                    activity.startActivity(placeOrderIntent);
                    // The close screen uses the right-to-left slide, the reverse of the other
                    // three handlers.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    UtilityClass.showAlertDialog(activity, activity.getResources().getString(R.string.R134), activity.getResources().getString(R.string.R1055), activity.getResources().getString(R.string.R167),
                            null, null);
                }

            }
        });

        viewHolder.txtOffsetPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent placeOrderIntent = new Intent(activity, OffsetPositionActivity.class);
                placeOrderIntent.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                placeOrderIntent.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                activity.startActivity(placeOrderIntent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        viewHolder.txtDeliveryReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent placeOrderIntent = new Intent(activity, DeliveryReceiptActivity.class);
                placeOrderIntent.putExtra(activity.getResources().getString(R.string.R12), openOrderList.get(position).getAccount().getAccountId());
                placeOrderIntent.putExtra(activity.getResources().getString(R.string.R75), openOrderList.get(position).getOrderId());
                activity.startActivity(placeOrderIntent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        viewHolder.txtItemCode.setText(openOrderList.get(position).getItemCode());
        viewHolder.txtQuantity.setText(String.valueOf(openOrderList.get(position).getQuantity()));
        // Mode B shows string R9; any other mode shows R10.
        viewHolder.txtTradingMode.setText(openOrderList.get(position).getMode() == TradingMode.B ? activity.getResources().getString(R.string.R9) : activity.getResources().getString(R.string.R10));

        // txtPL and txtExecutedPrice both show getOrderPrice, formatted with the order's own
        // format string. The last two arguments pass the global thousand-separator flag and the
        // grouping pattern "#,##0".
        viewHolder.txtPL.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        viewHolder.txtAccountId.setText(openOrderList.get(position).getAccount().getAccountNumber());
        viewHolder.txtPositionId.setText(String.valueOf(openOrderList.get(position).getOrderId()));
        viewHolder.txtExecutedPrice.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        viewHolder.txtCurrentPrice.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), openOrderList.get(position).getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        // A limit price of zero or below shows the literal "0.00" instead of a formatted value, so
        // its decimals do not follow the order's format string. The stop price below works the
        // same way.
        if (openOrderList.get(position).getLimitPrice() > 0) {
            viewHolder.txtTakeProfit.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), (double) openOrderList.get(position).getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            viewHolder.txtTakeProfit.setText("0.00");
        }

        if (openOrderList.get(position).getStopPrice() > 0) {
            viewHolder.txtStopLoss.setText(StringHelper.FormatNumber(openOrderList.get(position).getFormatString(), (double) openOrderList.get(position).getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        } else {
            viewHolder.txtStopLoss.setText("0.00");
        }
        viewHolder.txtValidity.setText(openOrderList.get(position).getDelivery().toString());
        viewHolder.txtStorage.setText(String.valueOf(openOrderList.get(position).getStorage()));
        // Commission and margin use the fixed pattern "%20.2f%n" instead of the order's format
        // string. As a Java format pattern, that pads to width 20 and appends a line separator,
        // and trim() strips any such surrounding whitespace from the result.
        viewHolder.txtCommission.setText(StringHelper.FormatNumber("%20.2f%n", openOrderList.get(position).getCommisionPaid(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());
        // Confirmed and expiry times are shown with seconds; the value date is shown without a
        // time.
        viewHolder.txtConfirmdate.setText(DateHelper.DateFormatter(openOrderList.get(position).getConfirmedTime(), "MM-dd-yyyy HH:mm:ss"));
        viewHolder.txtExpiryDate.setText(DateHelper.DateFormatter(openOrderList.get(position).getExpiryDate(), "MM-dd-yyyy HH:mm:ss"));
        viewHolder.txtValueDate.setText(DateHelper.DateFormatter(openOrderList.get(position).getValueDate(), "MM-dd-yyyy"));
        viewHolder.txtMargin.setText(StringHelper.FormatNumber("%20.2f%n", openOrderList.get(position).getMargin(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());
        // An Unknown tag shows as empty text, which also clears any tag left by the row's previous
        // order.
        if (openOrderList.get(position).getOrderTag() != OrderTag.Unknown) {
            viewHolder.txtOrderTag.setText(openOrderList.get(position).getOrderTag().toString());
        } else {
            viewHolder.txtOrderTag.setText("");
        }
        // offset position
        try {
            // The offset area is shown only when all of these hold: the current
            // ApplicationConstants object and its adapter are present, the lookup returns info,
            // the account is in Hedge mode, and the info is valid. Every other path hides it. Only
            // this block is inside the try, so an exception here is printed and the area keeps the
            // visibility it had before this call.
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                // The lookup uses the adapter passed to the constructor, not the one checked on
                // the line above.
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


        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_openListSymbolName)
        TextView txtItemCode;
        @BindView(R.id.tv_current_price)
        TextView txtCurrentPrice;
        @BindView(R.id.tv_account_id)
        TextView txtAccountId;
        @BindView(R.id.tv_settled_id)
        TextView txtPositionId;
        @BindView(R.id.tv_trading_mode)
        TextView txtTradingMode;
        @BindView(R.id.tv_quantity)
        TextView txtQuantity;
        @BindView(R.id.tv_open_price_value)
        TextView txtExecutedPrice;
        @BindView(R.id.tv_price)
        TextView txtPL;
        @BindView(R.id.tv_take_profit)
        TextView txtTakeProfit;
        @BindView(R.id.tv_stop_loss)
        TextView txtStopLoss;
        @BindView(R.id.tv_delivery_mode)
        TextView txtValidity;
        @BindView(R.id.tv_storage)
        TextView txtStorage;
        @BindView(R.id.tv_margin)
        TextView txtMargin;
        @BindView(R.id.tv_commission)
        TextView txtCommission;
        @BindView(R.id.tv_ordered_date)
        TextView txtConfirmdate;
        @BindView(R.id.tv_expiry_date)
        TextView txtExpiryDate;
        @BindView(R.id.txt_modify_order)
        TextView txtModify;
        @BindView(R.id.txt_close_order)
        TextView txtCloseOrder;
        @BindView(R.id.txt_offset_position)
        TextView txtOffsetPosition;
        @BindView(R.id.tv_value_date)
        TextView txtValueDate;
        @BindView(R.id.txt_delivery_receipt)
        TextView txtDeliveryReceipt;
        @BindView(R.id.txtordertag)
        TextView txtOrderTag;
        @BindView(R.id.txt_label_position_id)
        TextView txtLabelPositionId;
        @BindView(R.id.txt_label_account_id)
        TextView txtLabelAccountId;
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
        @BindView(R.id.img_expand_arrow)
        ImageView imgArrow;
        @BindView(R.id.txt_label_commission)
        TextView txtLabelCommission;

        /**
         * Fills every annotated field from view. Any id missing from the layout makes this throw,
         * so the layout and the annotations have to change together.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
