package com.brilaria.traderclient;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.utils.UtilityClass;
import java.util.ArrayList;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Crosshair;

/**
 * Chart screen that also shows order confirmation dialogs and position toasts. The product
 * delivery mode resource flag switches the wording, units and currency shown in each of them.
 */
public class MarketDepthChartActivity extends StockChartActivity
        implements  IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {
    private ArrayList<Object> deliveryModeList;
    CommunicatorAdapter communicatorAdapter;
    Crosshair.ILabelFormatProvider s;
    /**
     * The flag is read by showPositionStatusAlert; while it is false, position toasts are dropped.
     */
    public boolean isActive = false;

    /**
     * Shows a non-cancelable summary of a placed pending order. Every field is filled from the
     * order, so the order, its account, its symbol and its time in force (for non-market types)
     * must be non-null.
     */
    protected void showPendingOrderConfirmation(Order order) {
        // The dialog is built on a themed wrapper so it gets the dialog theme, not the chart
        // activity's theme.
        Dialog traderConfirmation = new Dialog(new ContextThemeWrapper(MarketDepthChartActivity.this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        traderConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        traderConfirmation.setContentView(R.layout.tradeconformation_dialog);
        TextView pendingordid = (TextView) traderConfirmation.findViewById(R.id.trade_dialogOrderIdValue);
        TextView dialog_AccVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogAccountValue);
        TextView dialog_SYmbolVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogSymbolValue);
        TextView dialog_QuantityVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogQuantityValue);
        TextView dialog_orderType = (TextView) traderConfirmation.findViewById(R.id.trade_dialogOrderTypeValue);
        TextView dialog_validity = (TextView) traderConfirmation.findViewById(R.id.trade_dialogValidityValue);
        TextView dialog_priceVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogPriceValue);
        TextView dialog_confirmedTimeVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogConfirmedTimeValue);
        TextView dialog_orderPlace = (TextView) traderConfirmation.findViewById(R.id.okButton);

        LinearLayout ll_timeinforce = (LinearLayout) traderConfirmation.findViewById(R.id.ll_timeInForce);
        TextView dialog_TimeinForce = (TextView) traderConfirmation.findViewById(R.id.trade_dialogTimeInForceValue);
        TextView txt_order_confirmation = (TextView) traderConfirmation.findViewById(R.id.txt_order_confirmation);
        RelativeLayout layout_order_message = (RelativeLayout) traderConfirmation.findViewById(R.id.ll_order_message);
        LinearLayout layout_order_validity = (LinearLayout) traderConfirmation.findViewById(R.id.ll_validity_holder);

        LinearLayout ll_order_take_profit_holder   =
                (LinearLayout) traderConfirmation.findViewById(R.id.ll_take_profit_holder);
        LinearLayout ll_order_stop_loss_holder     =
                (LinearLayout) traderConfirmation.findViewById(R.id.ll_stop_loss_holder);
        TextView dialog_TakeProfitVal            =
                (TextView) traderConfirmation.findViewById(R.id.order_dialogTakeProfit);
        TextView dialog_StopLossVal            =
                (TextView) traderConfirmation.findViewById(R.id.order_dialogStopLoss);
        TextView orderConfrimationOrderTag = (TextView)traderConfirmation.findViewById(R.id.trade_dialogOrderTagValue);
        TextView tv_time_field_Text          =
                (TextView) traderConfirmation.findViewById(R.id.tv_time_field_Text);
        TextView dialogTitleText            =
                (TextView) traderConfirmation.findViewById(R.id.dialogTitleText);
        TextView lbl_order_id               =
                (TextView) traderConfirmation.findViewById(R.id.lbl_order_id);
        TextView txt_label_symbol           =
                (TextView)traderConfirmation.findViewById(R.id.txt_label_symbol);
        TextView txt_label_account_id        =
                (TextView)traderConfirmation.findViewById(R.id.txt_label_account_id);
        txt_label_symbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
        txt_label_account_id.setText(UtilityClass.getRelevantString(this, R.string.R12));

        layout_order_message.setVisibility(View.VISIBLE);
        txt_order_confirmation.setVisibility(View.VISIBLE);

        // Green text is used for mode B and red text for any other mode.
        if(order.getMode() == TradingMode.B)
        {
            txt_order_confirmation.setTextColor(getResources().getColor(R.color.green));
            txt_order_confirmation.setText(this.getResources().getString(R.string.R1019)+" "+order.getItemCode()+"\n"+this.getResources().getString(R.string.R284)+": "+String.valueOf(order.getQuantity()));
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                // For a DeliveryUnFixed order the quantity label is swapped. Mode B then uses
                // R285, and the other mode uses R284 at line 100. This applies only while the
                // delivery mode flag is on.
                if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
                    txt_order_confirmation.setText(this.getResources().getString(R.string.R1019) + " " + order.getItemCode() + "\n" + this.getResources().getString(R.string.R285) + ": " + String.valueOf(order.getQuantity()));

                }
            }
        }
        else
        {
            txt_order_confirmation.setTextColor(getResources().getColor(R.color.red));
            txt_order_confirmation.setText(this.getResources().getString(R.string.R1019)+" "+order.getItemCode()+"\n"+this.getResources().getString(R.string.R285)+": "+String.valueOf(order.getQuantity()));
            if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
                    txt_order_confirmation.setText(this.getResources().getString(R.string.R1019) + " " + order.getItemCode() + "\n" + this.getResources().getString(R.string.R284) + ": " + String.valueOf(order.getQuantity()));

                }
            }
        }
        dialogTitleText.setText(getResources().getString(R.string.R2139));
        tv_time_field_Text.setText(getResources().getString(R.string.R153));
        // This dialog shows the pending id under the R70 label. The open-order dialog shows the
        // order id under R317 instead.
        pendingordid.setText(String.valueOf(order.getPendingId()));
        dialog_AccVal.setText(order.getAccount().getAccountNumber());
        dialog_SYmbolVal.setText(order.getItemCode());
        dialog_QuantityVal.setText(String.valueOf(order.getQuantity()));
        dialog_orderType.setText(order.getOrderType().toString());
        dialog_validity.setText(order.getDelivery().toString());
        if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            // With the delivery mode flag on, the currency name of the symbol is appended after
            // the price.
            dialog_priceVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0") + " " + communicatorAdapter.GetCurrecyName(order.getSymbol().getCurrencyId()));
        }else {
            dialog_priceVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }
        // The placed time is shown as month-day-year and 24-hour time, each part zero-padded.
        dialog_confirmedTimeVal.setText(DateHelper.DateFormatter(order.getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
        // Market orders hide the time-in-force row, and getTimeInForce is never read for them.
        if (order.getOrderType().equals(OrderType.Market)) {
            ll_timeinforce.setVisibility(View.GONE);
        } else {
            ll_timeinforce.setVisibility(View.VISIBLE);
            dialog_TimeinForce.setText(order.getTimeInForce().toString());
        }

        // Only a positive limit price shows the take profit row. Zero or a negative value hides
        // the row and leaves "0.00" in the hidden text.
        if(order.getLimitPrice() > 0) {
            ll_order_take_profit_holder.setVisibility(View.VISIBLE);
            dialog_TakeProfitVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }else{
            ll_order_take_profit_holder.setVisibility(View.GONE);
            dialog_TakeProfitVal.setText("0.00");
        }

        // Same rule as take profit: a stop price of zero or less hides the stop loss row.
        if(order.getStopPrice() > 0){
            ll_order_stop_loss_holder.setVisibility(View.VISIBLE);
            dialog_StopLossVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }else{
            dialog_StopLossVal.setText("0.00");
            ll_order_stop_loss_holder.setVisibility(View.GONE);
        }
        lbl_order_id.setText(getResources().getString(R.string.R70));
        // An Unknown tag leaves the tag field with whatever text the layout gives it.
        if(order.getOrderTag() != OrderTag.Unknown) {
            orderConfrimationOrderTag.setText(order.getOrderTag().toString());
        }
        // The validity row is hidden only when the delivery mode flag is on and Regular is the
        // single delivery mode. A null list keeps the row visible.
        if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            if(checkValidityVisible()) {
                layout_order_validity.setVisibility(View.GONE);
            }
        }
        dialog_orderPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                traderConfirmation.dismiss();
            }
        });

        // The dialog cannot be cancelled with back or an outside touch, so the OK button is the
        // only way to dismiss it.
        traderConfirmation.setCancelable(false);
        traderConfirmation.show();
    }

    /**
     * Toasts a fill summary such as "<R25> 10 ABC @ 1,234". R25 is used for mode B and R26 for any
     * other mode. Nothing is shown while isActive is false.
     */
    protected void showPositionStatusAlert(OpenOrder dataObj) {
        if (isActive) {
            if (dataObj.getMode() == TradingMode.B) {
                UtilityClass.showToastMessage(this, getResources().getString(R.string.R25) + " " + String.valueOf(dataObj.getOrderQuantity()) + " " + dataObj.getItemCode() + " @ " + StringHelper.FormatNumber(dataObj.getFormatString(), dataObj.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            } else {
                UtilityClass.showToastMessage(this, getResources().getString(R.string.R26) + " " + String.valueOf(dataObj.getOrderQuantity()) + " " + dataObj.getItemCode() + " @ " + StringHelper.FormatNumber(dataObj.getFormatString(), dataObj.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            }
        }
    }

    /**
     * Shows a non-cancelable confirmation for an open order. The layout is the same as in
     * showPendingOrderConfirmation, but the message rules differ by mode, tag and the delivery
     * mode flag.
     */
    protected void showTraderConfirmation(OpenOrder pendingOrder) {
        Dialog traderConfirmation = new Dialog(new ContextThemeWrapper(MarketDepthChartActivity.this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        traderConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        traderConfirmation.setContentView(R.layout.tradeconformation_dialog);
        TextView pendingordid = (TextView) traderConfirmation.findViewById(R.id.trade_dialogOrderIdValue);
        TextView dialog_AccVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogAccountValue);
        TextView dialog_SYmbolVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogSymbolValue);
        TextView dialog_QuantityVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogQuantityValue);
        TextView dialog_orderType = (TextView) traderConfirmation.findViewById(R.id.trade_dialogOrderTypeValue);
        TextView dialog_validity = (TextView) traderConfirmation.findViewById(R.id.trade_dialogValidityValue);
        TextView dialog_priceVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogPriceValue);
        TextView dialog_confirmedTimeVal = (TextView) traderConfirmation.findViewById(R.id.trade_dialogConfirmedTimeValue);
        TextView dialog_orderPlace = (TextView) traderConfirmation.findViewById(R.id.okButton);

        LinearLayout ll_timeinforce = (LinearLayout) traderConfirmation.findViewById(R.id.ll_timeInForce);
        TextView dialog_TimeinForce = (TextView) traderConfirmation.findViewById(R.id.trade_dialogTimeInForceValue);
        TextView txt_order_confirmation = (TextView) traderConfirmation.findViewById(R.id.txt_order_confirmation);
        TextView orderConfirmationDeliveryUnfixed = (TextView) traderConfirmation.findViewById(R.id.trade_dialogOrderTagValue);
        RelativeLayout layout_order_message = (RelativeLayout) traderConfirmation.findViewById(R.id.ll_order_message);
        LinearLayout layout_order_validity = (LinearLayout) traderConfirmation.findViewById(R.id.ll_validity_holder);

        TextView lbl_order_id =
                (TextView) traderConfirmation.findViewById(R.id.lbl_order_id);
        TextView txt_label_symbol           =
                (TextView)traderConfirmation.findViewById(R.id.txt_label_symbol);
        TextView txt_label_account_id        =
                (TextView)traderConfirmation.findViewById(R.id.txt_label_account_id);
        txt_label_symbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
        txt_label_account_id.setText(UtilityClass.getRelevantString(this, R.string.R12));

        layout_order_message.setVisibility(View.VISIBLE);
        txt_order_confirmation.setVisibility(View.VISIBLE);

        // In mode B the colour set here is only a default. Tagged orders overwrite it at line 221.
        if (pendingOrder.getMode() == TradingMode.B) {
            txt_order_confirmation.setTextColor(getResources().getColor(R.color.green));

            // An Unknown tag takes the plain "<R25> qty item @ price" message, which stays green.
            if(pendingOrder.getOrderTag() != OrderTag.Unknown) {
                String orderConfirmationMsg;
                if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                    if (pendingOrder.getOrderTag() == OrderTag.DeliveryUnFixed) {
                        // With the delivery mode flag on, a DeliveryUnFixed order in mode B gets
                        // the R26 message, the one otherwise used for the other mode.
                        orderConfirmationMsg = getResources().getString(R.string.R26) + " " + String.valueOf(pendingOrder.getOrderQuantity()) + " " + pendingOrder.getItemCode() + " @ " + StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
                    } else {
                        // The R20263 template is filled with quantity plus unit name, item, price,
                        // currency name and tag text. The result is trimmed, so empty trailing
                        // parts leave no extra spaces.
                        orderConfirmationMsg = String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(this.getResources().getString(R.string.R20263), String.valueOf(pendingOrder.getOrderQuantity()) + " " + UnitsExp.forValue(pendingOrder.getSymbol().getUnitId()), pendingOrder.getItemCode(), StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"), communicatorAdapter.GetCurrecyName(pendingOrder.getSymbol().getCurrencyId()), UtilityClass.GetOrderTagString(this, pendingOrder.getOrderTag()))).trim();
                    }
                } else {
                    // Without the delivery mode flag the same template is used, but the quantity
                    // has no unit.
                    orderConfirmationMsg = String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(this.getResources().getString(R.string.R20263), String.valueOf(pendingOrder.getOrderQuantity()), pendingOrder.getItemCode(), StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"), communicatorAdapter.GetCurrecyName(pendingOrder.getSymbol().getCurrencyId()), UtilityClass.GetOrderTagString(this, pendingOrder.getOrderTag()))).trim();
                }
                txt_order_confirmation.setText(orderConfirmationMsg);
                // For a tagged order in mode B the colour depends on the tag, not the mode.
                // DeliveryUnFixed turns green and every other tag turns red.
                if (pendingOrder.getOrderTag() == OrderTag.DeliveryUnFixed) {
                    txt_order_confirmation.setTextColor(getResources().getColor(R.color.green));
                } else {
                    txt_order_confirmation.setTextColor(getResources().getColor(R.color.red));
                }
            }
            else{
                txt_order_confirmation.setText(this.getResources().getString(R.string.R25) + " " + String.valueOf(pendingOrder.getOrderQuantity()) + " " + pendingOrder.getItemCode() + " @ " + StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            }

        } else {
            // In the other mode with the delivery mode flag on, DeliveryUnFixed gets the green
            // template message and every other tag gets the red R26 message. This mirrors the mode
            // B rules above.
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                String orderConfirmationMsg;
                if (pendingOrder.getOrderTag() == OrderTag.DeliveryUnFixed) {
                    orderConfirmationMsg = String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(this.getResources().getString(R.string.R20263), String.valueOf(pendingOrder.getOrderQuantity()) + " " + UnitsExp.forValue(pendingOrder.getSymbol().getUnitId()), pendingOrder.getItemCode(), StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"), communicatorAdapter.GetCurrecyName(pendingOrder.getSymbol().getCurrencyId()), UtilityClass.GetOrderTagString(this, pendingOrder.getOrderTag()))).trim();
                    txt_order_confirmation.setText(orderConfirmationMsg);
                    txt_order_confirmation.setTextColor(getResources().getColor(R.color.green));
                } else {
                    txt_order_confirmation.setTextColor(getResources().getColor(R.color.red));
                    orderConfirmationMsg = getResources().getString(R.string.R26) + " " + String.valueOf(pendingOrder.getOrderQuantity()) + " " + pendingOrder.getItemCode() + " @ " + StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
                    txt_order_confirmation.setText(orderConfirmationMsg);
                }
            } else {
                txt_order_confirmation.setTextColor(getResources().getColor(R.color.red));
                txt_order_confirmation.setText(this.getResources().getString(R.string.R26) + " " + String.valueOf(pendingOrder.getOrderQuantity()) + " " + pendingOrder.getItemCode() + " @ " + StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            }
        }
        pendingordid.setText(String.valueOf(pendingOrder.getOrderId()));
        dialog_AccVal.setText(pendingOrder.getAccount().getAccountNumber());
        dialog_SYmbolVal.setText(pendingOrder.getItemCode());
        if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            // The quantity carries the symbol's unit name only while the delivery mode flag is on.
            dialog_QuantityVal.setText(String.valueOf(pendingOrder.getOrderQuantity()) + " " + UnitsExp.forValue(pendingOrder.getSymbol().getUnitId()));
        } else {
            dialog_QuantityVal.setText(String.valueOf(pendingOrder.getOrderQuantity()));
        }
        dialog_orderType.setText(pendingOrder.getOrderType().toString());
        dialog_validity.setText(pendingOrder.getDelivery().toString());
        if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            dialog_priceVal.setText(StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0") + " " + communicatorAdapter.GetCurrecyName(pendingOrder.getSymbol().getCurrencyId()));
        } else {
            dialog_priceVal.setText(StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }
        dialog_confirmedTimeVal.setText(DateHelper.DateFormatter(pendingOrder.getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
        if (pendingOrder.getOrderType().equals(OrderType.Market)) {
            ll_timeinforce.setVisibility(View.GONE);
        } else {
            ll_timeinforce.setVisibility(View.VISIBLE);
            dialog_TimeinForce.setText(pendingOrder.getTimeInForce().toString());
        }
        // The open-order dialog labels its id with R317, while the pending dialog uses R70.
        lbl_order_id.setText(UtilityClass.getRelevantString(this, R.string.R317));
        if(pendingOrder.getOrderTag() != OrderTag.Unknown) {
            orderConfirmationDeliveryUnfixed.setText(pendingOrder.getOrderTag().toString());
        }
        // The validity row is hidden under the same condition as in the pending dialog.
        if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            if(checkValidityVisible()) {
                layout_order_validity.setVisibility(View.GONE);
            }
        }
        dialog_orderPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                traderConfirmation.dismiss();
            }
        });

        // As in the pending dialog, only the OK button closes this dialog.
        traderConfirmation.setCancelable(false);
        traderConfirmation.show();
    }

    // True when Regular is the only available delivery mode.
    private boolean checkValidityVisible() {
        // A null list or a list of any size other than one gives false, so the validity row stays
        // visible.
        return (deliveryModeList != null) && (deliveryModeList.size() == 1) && (deliveryModeList.contains(DeliveryMode.Regular));
    }

}
