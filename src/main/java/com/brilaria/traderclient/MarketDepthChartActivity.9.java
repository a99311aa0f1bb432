package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.OrderSource;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.utils.UtilityClass;
import org.stockchart.StockChartActivity;

/**
 * Market depth chart screen. It shows the order confirmation dialog, places confirmed orders and
 * runs the dialog that switches chart analysis overlays on and off.
 */
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {
    private String TAG;

    public boolean isActive;

    @BindView(R.id.tv_trade_ticket_place_order)
    Button btnPlaceOrder;

    @BindView(R.id.ll_buy_holder)
    LinearLayout linearLayoutBuyHolder;

    @BindView(R.id.ll_sell_holder)
    LinearLayout linearLayoutSellHolder;

    private Dialog orderConfirmation;



    private PendingOrder placedPendingOrder;

    CommunicatorAdapter communicatorAdapter;

    /**
     * Builds a new confirmation dialog for the order on every call and shows it. Validation or
     * trader errors raised while building it are shown as an alert instead, and in that case no
     * dialog is shown.
     */
    private void showConfirmationDialog(Order formatedOrder) {

        try {


            orderConfirmation = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
            orderConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
            orderConfirmation.setContentView(R.layout.order_conformation_dialog);



            TextView yesButtonTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogOk);
            TextView noButtonTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogCancel);

            TextView symbolValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogSymbolValue);
            TextView accountValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogAccountValue);
            TextView tradingModeValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogTradingModeValue);

            TextView quantityValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogQuantityValue);
            TextView orderTypeValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogOrderTypeValue);
            TextView validityValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogValidityValue);
            TextView priceValueTextView = (TextView) orderConfirmation.findViewById(R.id.order_dialogPriceValue);

            LinearLayout linearLayoutTimeInForce = (LinearLayout) orderConfirmation.findViewById(R.id.ll_time_in_force_holder);
            TextView valueTextViewTimeInForce = (TextView) orderConfirmation.findViewById(R.id.order_dialogTimeInForceValue);



            TextView textViewDialogTitleText = (TextView) orderConfirmation.findViewById(R.id.dialogTitleText);

            LinearLayout linearLayoutTakeProfit = (LinearLayout) orderConfirmation.findViewById(R.id.ll_take_profit_holder);
            LinearLayout linearLayoutStopLoss = (LinearLayout) orderConfirmation.findViewById(R.id.ll_stop_loss_holder);



            TextView textViewTakeProfit = (TextView) orderConfirmation.findViewById(R.id.order_dialogTakeProfit);
            TextView textViewStopLoss = (TextView) orderConfirmation.findViewById(R.id.order_dialogStopLoss);

            LinearLayout linearLayoutDeliveryUnfixedHolder = (LinearLayout) orderConfirmation.findViewById(R.id.ll_delivery_options_unfixed_holder);
            LinearLayout linearLayoutDeliveryFixedHolder = (LinearLayout) orderConfirmation.findViewById(R.id.ll_delivery_options_fixed_holder);

            TextView textViewBuySellUnfixed = (TextView) orderConfirmation.findViewById(R.id.order_dialog_buy_unfixed_price);
            TextView textViewBuySellFixed = (TextView) orderConfirmation.findViewById(R.id.order_dialog_buy_fixed_price);

            LinearLayout linearLayoutValidity = (LinearLayout) orderConfirmation.findViewById(R.id.ll_validity_holder);

            TextView textViewSymbolTitle  = (TextView) orderConfirmation.findViewById(R.id.txt_label_symbol) ;
            TextView textViewAccountTitle = (TextView) orderConfirmation.findViewById(R.id.txt_label_account_id) ;
            textViewSymbolTitle.setText(UtilityClass.getRelevantString(this,R.string.R11));
            textViewAccountTitle.setText(UtilityClass.getRelevantString(this,R.string.R12));



            // The title is the localized question text, then the symbol title, then " ? ".
            textViewDialogTitleText.setText(getResources().getString(R.string.R123)+" "+ UtilityClass.showSymbolTitleText(this,formatedOrder.getSymbol())+" ? ");
            symbolValueTextView.setText(formatedOrder.getItemCode());
            accountValueTextView.setText(formatedOrder.getAccount().getAccountNumber());
            // Any mode other than B is shown with the R10 label and red, so S and any other value
            // look the same here.
            tradingModeValueTextView.setText(formatedOrder.getMode() == TradingMode.B ? getResources().getString(R.string.R9) :
                    getResources().getString(R.string.R10));

            tradingModeValueTextView.setTextColor(formatedOrder.getMode() == TradingMode.B ? getResources().getColor(R.color.green) :
                    getResources().getColor(R.color.red));

            quantityValueTextView.setText(String.valueOf(formatedOrder.getQuantity()));

            orderTypeValueTextView.setText(formatedOrder.getOrderType().toString());
            validityValueTextView.setText(formatedOrder.getDelivery().toString());


            if(formatedOrder.getMode()==TradingMode.B)
            {
                textViewDialogTitleText.setBackgroundColor(getResources().getColor(R.color.selected_buy_green));
            }
            else
            {
                textViewDialogTitleText.setBackgroundColor(getResources().getColor(R.color.selected_sell_red));
            }




            // Market orders have no price to show, so the price field gets the R68 label and the
            // time-in-force row is hidden. All other order types show the formatted order price
            // and their time in force.
            if (formatedOrder.getOrderType().equals(OrderType.Market)) {
                priceValueTextView.setText(getResources().getString(R.string.R68));
                linearLayoutTimeInForce.setVisibility(View.GONE);
            }
            else {
                priceValueTextView.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
                linearLayoutTimeInForce.setVisibility(View.VISIBLE);
                valueTextViewTimeInForce.setText(formatedOrder.getTimeInForce().toString());
            }
            // Take profit is shown only for a limit price above zero. Zero or a negative value
            // hides the row, and the hidden text is set to "0.00".
            if (formatedOrder.getLimitPrice() > 0) {
                linearLayoutTakeProfit.setVisibility(View.VISIBLE);
                textViewTakeProfit.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            } else {
                linearLayoutTakeProfit.setVisibility(View.GONE);
                textViewTakeProfit.setText("0.00");
            }

            // Stop loss follows the same rule as take profit: it is shown only when the stop price
            // is above zero.
            if (formatedOrder.getStopPrice() > 0) {
                linearLayoutStopLoss.setVisibility(View.VISIBLE);
                textViewStopLoss.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            } else {
                textViewStopLoss.setText("0.00");
                linearLayoutStopLoss.setVisibility(View.GONE);
            }

            yesButtonTextView.setText(formatedOrder.getMode() == TradingMode.B ? getResources().getString(R.string.R9) :
                    getResources().getString(R.string.R10));

            // Delivery options depend on the symbol setting found by symbol id together with the
            // account's group id.
            SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(formatedOrder.getSymbol().getId(),formatedOrder.getAccount().getGroupId());

            // When delivery details apply, the plain confirm button is hidden below. The user then
            // has to confirm through the fixed or unfixed delivery entry. If the symbol allows
            // neither setting, only the cancel button is left.
            if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting))
            {
                // The fixed and unfixed entries are checked separately, so one, both or neither
                // can be visible.
                if(OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.DeliveryFixed)) {
                    linearLayoutDeliveryFixedHolder.setVisibility(View.VISIBLE);
                    if (formatedOrder.getMode() == TradingMode.B) {
                        textViewBuySellFixed.setText(getResources().getString(R.string.R9)+"\n"+getResources().getString(R.string.R11051));
                    }
                    else
                    {
                        textViewBuySellFixed.setText(getResources().getString(R.string.R10)+"\n"+getResources().getString(R.string.R11051));
                    }
                }

                if(OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.DeliveryUnFixed))
                {
                    linearLayoutDeliveryUnfixedHolder.setVisibility(View.VISIBLE);
                    if (formatedOrder.getMode() == TradingMode.B) {
                        textViewBuySellUnfixed.setText(getResources().getString(R.string.R9)+"\n"+getResources().getString(R.string.R11050));
                    }
                    else
                    {
                        textViewBuySellUnfixed.setText(getResources().getString(R.string.R10)+"\n"+getResources().getString(R.string.R11050));
                    }
                }

                yesButtonTextView.setVisibility(View.GONE);

            }else
            {
                linearLayoutDeliveryUnfixedHolder.setVisibility(View.GONE);
                linearLayoutDeliveryFixedHolder.setVisibility(View.GONE);
                yesButtonTextView.setVisibility(View.VISIBLE);

            }


            // The validity row is hidden only when the resource flag and checkValidityVisible()
            // are both true. Otherwise its visibility is left as the layout sets it.
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode) && checkValidityVisible())
            {
                linearLayoutValidity.setVisibility(View.GONE);
            }



            // Plain confirmation places the order with the Unknown tag and keeps its mode
            // unchanged.
            yesButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first runs the dismiss listener, so the trade controls are
                    // enabled again before the order is sent.
                    orderConfirmation.dismiss();
                    formatedOrder.setOrderTag(OrderTag.Unknown);
                    placeConfirmedOrder(formatedOrder);
                }
            });


            // Unfixed delivery confirmation. It sends the order with the DeliveryUnFixed tag.
            textViewBuySellUnfixed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    orderConfirmation.dismiss();
                    // With product delivery mode on, B and S are swapped before the order is sent.
                    // Any other mode stays as it is. The fixed delivery path never swaps the mode.
                    if(getResources().getBoolean(R.bool.enable_product_delivery_mode))
                    {
                        if(formatedOrder.getMode() == TradingMode.B) {
                            // The order object itself is changed. The swapped mode stays on it
                            // after this click.
                            formatedOrder.setMode(TradingMode.S);
                        }
                        else if(formatedOrder.getMode() == TradingMode.S)
                         {
                            formatedOrder.setMode(TradingMode.B);
                         }
                    }

                    formatedOrder.setOrderTag(OrderTag.DeliveryUnFixed);
                    placeConfirmedOrder(formatedOrder);
                }
            });

            textViewBuySellFixed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderConfirmation.dismiss();
                    formatedOrder.setOrderTag(OrderTag.DeliveryFixed);
                    placeConfirmedOrder(formatedOrder);
                }
            });

            noButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    orderConfirmation.dismiss();
                }
            });

            // Every way of closing the dialog (confirm, either delivery entry or cancel) goes
            // through dismiss. This listener is the one place where the place-order button and the
            // buy and sell holders are made clickable and enabled again.
            orderConfirmation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    btnPlaceOrder.setClickable(true);
                    btnPlaceOrder.setEnabled(true);
                    linearLayoutBuyHolder.setClickable(true);
                    linearLayoutBuyHolder.setEnabled(true);
                    linearLayoutSellHolder.setClickable(true);
                    linearLayoutSellHolder.setEnabled(true);

                }
            });

            // Back and outside touches do not close the dialog. Only the buttons above can close
            // it, and each of them dismisses it.
            orderConfirmation.setCancelable(false);
            orderConfirmation.show();



        } catch (OrderValidationException e) {
            InvalidOrderInfo info = e.getInfo();
            UtilityClass.showAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(info, AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
        } catch (TraderException e) {
            Log.i(TAG,"marlo reached"+e.getId());
            // The trader error id is looked up as a string through the communicator adapter.
            UtilityClass.showAlertDialog(MarketDepthChartActivity.this,getResources().getString(R.string.R134),  communicatorAdapter.GetString(e.getId()), getResources().getString(R.string.R167),null,null);
        }
    }

    /**
     * Stamps the order with the Android trade-ticket source, lets the account's trade manager
     * reset its price, and sends the result. Errors are shown as alerts, not thrown.
     */
    protected void placeConfirmedOrder(Order formatedOrder) {
        try {

            // This is set before placement, so it stays true even when placement throws.
            isActive = true;
            // The source is set before the price reset, so the order returned by the reset is the
            // one expected to carry it.
            formatedOrder.setOrderSource(OrderSource.AndroidTradeTicket);
            Order _formattedOrder = formatedOrder.getAccount().getTradeManager().ResetOrderPrice(formatedOrder);
            // The pending order from the last call replaces the previous one, including with null.
            placedPendingOrder = communicatorAdapter.PlaceOrder(_formattedOrder);


            // A null result means no pending order was created. This is only logged, and the user
            // sees no alert.
            if (placedPendingOrder != null) {
                Log.i(TAG, "Pending Order Created------------>");
                Log.i(TAG, "<--------------->");
                Log.i(TAG, "Pending Order:" + placedPendingOrder.getItemCode());
            }
            else
            {
                Log.i(TAG, "Pending Order Not Created--------------->");
            }

        } catch (OrderValidationException e) {
            InvalidOrderInfo info = e.getInfo();
            UtilityClass.showAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(info, AppLocalizer.getDefault()),getResources().getString(R.string.R167),null,null);
        } catch (TraderException e) {
            UtilityClass.showAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), communicatorAdapter.GetString(e.getId()),getResources().getString(R.string.R167),null,null);
        }

    }


    /**
     * The toggle flags and period strings are fields, not part of the dialog. They keep their
     * state while the analysis dialog is rebuilt on each open.
     */
    boolean smatoggle_On=false, ematoggle_On=false, bbtoggle_On=false, macdtoggle_On=false, roctoggle_On=false;
    boolean dialog_Show=false;

    TextView sma_Toggle_Text, ema_Toggle_Text, bb_Toggle_Text,macd_Toggle_Text,roc_Toggle_Text, done_Text;

    EditText smaperiod, emaperiod,bbperiod, bbdeviation,macdfastperiod,macdslowperiod,macdsingleperiod,rocperiod;

    /**
     * Default indicator parameters are kept as text and copied into the edit fields each time the
     * dialog opens.
     */
    String sma_Period_Value="20", ema_Period_Value="20", bb_Period_Value="20", bb_Deviation_value="20",macd_FastPeriod_Value="20",
            macds_LowPeriod_Value="2",  macd_SinglePeriod_Value="20",roc_Period_Value="12";

    private Dialog dialogAnalysis;

    // All Analysis Code ...............................................................................................
    public void analysis_Dialog()                          {

        dialogAnalysis =new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);

        dialogAnalysis.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAnalysis.setContentView(R.layout.analysis_dialog);

        // The keyboard stays hidden when the dialog opens, even though the dialog contains edit
        // fields.
        dialogAnalysis.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog_Show=true;

        sma_Toggle_Text = dialogAnalysis.findViewById(R.id.smatoggle);
        ema_Toggle_Text= dialogAnalysis.findViewById(R.id.ematoggle);
        bb_Toggle_Text= dialogAnalysis.findViewById(R.id.bbtoggle);
        macd_Toggle_Text= dialogAnalysis.findViewById(R.id.macdtoggle);
        roc_Toggle_Text= dialogAnalysis.findViewById(R.id.roctoggle);
        done_Text= dialogAnalysis.findViewById(R.id.donetext);

        smaperiod = dialogAnalysis.findViewById(R.id.smaperiod);
        emaperiod= dialogAnalysis.findViewById(R.id.emaperiod);
        bbperiod= dialogAnalysis.findViewById(R.id.bbperiod);
        bbdeviation=dialogAnalysis.findViewById(R.id.bbdeviation);
        macdfastperiod= dialogAnalysis.findViewById(R.id.macdfastperiod);
        macdslowperiod= dialogAnalysis.findViewById(R.id.macdslowperiod);
        macdsingleperiod= dialogAnalysis.findViewById(R.id.macdsingleperiod);
        rocperiod=dialogAnalysis.findViewById(R.id.rocperiod);

        smaperiod.setText(sma_Period_Value);
        emaperiod.setText(ema_Period_Value);
        bbperiod.setText(bb_Period_Value);
        bbdeviation.setText(bb_Deviation_value);
        macdfastperiod.setText(macd_FastPeriod_Value);
        macdslowperiod.setText(macds_LowPeriod_Value);
        macdsingleperiod.setText(macd_SinglePeriod_Value);
        rocperiod.setText(roc_Period_Value);


            // for toggle
            if (smatoggle_On == true) {
                sma_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
            }

            if (ematoggle_On == true) {
                ema_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
            }

            if (bbtoggle_On == true) {
                bb_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
            }

            if (macdtoggle_On == true) {
                macd_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
            }

            if (roctoggle_On == true) {
                roc_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
            }

            done_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Done resets the analysis first and then cancels the dialog.
                    reset_Analisis();
                    dialogAnalysis.cancel();
                }
            });

            sma_Toggle_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                            // The flag and background change only after the add or remove call
                            // returns. If that call throws, the state is left as it was. The
                            // dialog is closed in either case.
                            if (smatoggle_On == false) {
                                addSmaAnalysis();
                                sma_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
                                smatoggle_On = true;
                            } else {
                                removeSmaAnalysis();
                                sma_Toggle_Text.setBackgroundResource(R.drawable.toggle_off);
                                smatoggle_On = false;
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogAnalysis.dismiss();
                }
            });

            ema_Toggle_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                            // Same pattern as the SMA toggle: the state changes only after a
                            // successful add or remove.
                            if (ematoggle_On == false) {
                                addEmaAnalysis();
                                ema_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
                                ematoggle_On = true;
                            } else {
                                removeEmaAnalysis();
                                ema_Toggle_Text.setBackgroundResource(R.drawable.toggle_off);
                                ematoggle_On = false;
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogAnalysis.dismiss();
                }
            });

            bb_Toggle_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                            // Same pattern for the Bollinger band. Adding and removing it go
                            // through separately named methods.
                            if (bbtoggle_On == false) {
                                addBollingerBand();
                                bb_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
                                bbtoggle_On = true;

                            } else {
                                removeBolingerBand();
                                bb_Toggle_Text.setBackgroundResource(R.drawable.toggle_off);
                                bbtoggle_On = false;

                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogAnalysis.dismiss();
                }
            });

            macd_Toggle_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                            // Same pattern for MACD.
                            if (macdtoggle_On == false) {
                                addMacdAnalysis();
                                macd_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
                                macdtoggle_On = true;

                            } else {
                                removeMacdAnalysis();
                                macd_Toggle_Text.setBackgroundResource(R.drawable.toggle_off);
                                macdtoggle_On = false;
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogAnalysis.dismiss();
                }
            });

            roc_Toggle_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                            // Same pattern for ROC.
                            if (roctoggle_On == false) {
                                addRocAnalysis();
                                roc_Toggle_Text.setBackgroundResource(R.drawable.toggle_on);
                                roctoggle_On = true;
                            } else {
                                removeRocAnalysis();
                                roc_Toggle_Text.setBackgroundResource(R.drawable.toggle_off);
                                roctoggle_On = false;

                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogAnalysis.dismiss();
                }
            });



        // The dialog is shown only after all views are filled in and all listeners are attached.
        dialogAnalysis.show();



    }


}
