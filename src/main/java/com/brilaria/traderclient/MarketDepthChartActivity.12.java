package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Chart.Action;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.IDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Trade.ContigentPriceSuggesstion;
import fenroNix.Trading.Trade.ContigentPriceSuggestionInfo;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderInvalidReason;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Validation.OrderValidationHelper;
import fenroNix.Trading.Validation.OrderValidationInfo;
import fenroNix.Utils.NumberHelper;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.utils.LocaleHelper;
import com.brilaria.utils.UtilityClass;
import java.util.ArrayList;
import java.util.Date;
import org.stockchart.StockChartActivity;

public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate{

    /***********************************************************************************************
     * Private Members
     ***********************************************************************************************/
    private Dialog orderConfirmation;
    //livedata
    private ArrayList<BarData> chartBars = new ArrayList<BarData>();
    boolean historyChartData = false;

    //PickerLists

    private ArrayList<Object> deliveryModeList;
    private ArrayList<Object> orderTypeList;
    private ArrayList<Object> timeInForceArray;

    private int deliveryModeIndex;
    private int orderTypeIndex;
    @BindView(R.id.ed_stop_loss_value)
    EditText stopLossText;
    @BindView(R.id.check_box_take_profit)
    CheckBox takeProfitCheckBox;
    @BindView(R.id.ed_take_profit_value)
    EditText takeProfitText;

    private int timeInForceIndex;
    private double deviationValue;

    private IAccount CurrentAccount;
    String receivedItemCode;
    private ISymbol receivedSymbol;

    @BindView(R.id.ed_quantity_value)
    EditText quantityText;
    @BindView(R.id.ed_price_value)
    EditText priceText;
    private TradingMode defaultTradingMode;

    private Handler handler;

    @BindView(R.id.price_sugg)
    TextView pricesuggestion;
    @BindView(R.id.takeprofit_sugg)
    TextView takeprofitsuggestion;
    @BindView(R.id.stoploss_sugg)
    TextView stoplosssuggesstion;

    @BindView(R.id.check_box_stop_loss)
    CheckBox stopLossCheckBox;

    @BindView(R.id.tv_banner_symbol_spread)
    TextView bannerId;

    @BindView(R.id.tv_deviation_value)
    EditText deviationText;
    @BindView(R.id.check_box_deviation)
    CheckBox deviationCheckBox;


    /**
     * Rebuilds the order from the form and refreshes the three suggestion labels and field colours
     * (price, take-profit, stop-loss). If no order can be built, it closes the confirmation dialog
     * and leaves the screen. Any exception is only printed.
     */
    private void ValidateContigentPrice() {
        Log.i("TradeTicket", "ValidateContigentPrice");
        try {
            Order order = GenerateOrder(defaultTradingMode, false);
            if (order != null) {
                double price = order.getOrderPrice();
                ISymbol symbol = order.getSymbol();

                // Stamps the order with the symbol's current quote time before validation.
                order.setItemTime(symbol.getTime());

                double takeprofit = order.getLimitPrice();
                double stoploss = order.getStopPrice();

                // Clears the attached take-profit and stop-loss so the order is checked as a
                // single leg. Both values were read into locals above, before this call.
                order.setLimitPrice(0.0);
                order.setStopPrice(0.0);

                OrderValidationInfo orderValidationInfo = new OrderValidationInfo();
                orderValidationInfo.setOrder(order);
                orderValidationInfo.setValidateOverOrderPrice(false);

                // The checks below test the closing side of the position, so the mode is flipped
                // first. A take-profit on a buy order is checked as a sell Limit, and a stop-loss
                // as a sell Stop.
                order.setMode(TradingModeEx.Toggle(order.getMode()));
                // Checks take-profit only when one was entered. When the main order is itself
                // contingent, the limit is measured from the entered order price rather than from
                // the live bid or ask.
                if (takeprofit > 0) {
                    orderValidationInfo.setValidateOverOrderPrice(false);
                    if (OrderHelper.IsContigentOrder(order.getOrderType())) {
                        orderValidationInfo.setValidateOverOrderPrice(true);
                        orderValidationInfo.setValidationPrice(price);
                    }
                    // This changes the same order object in place, so the stop-loss block below
                    // sees OrderType.Limit here. Its IsContigentOrder check then tests Limit, not
                    // the type the user picked.
                    order.setOrderType(OrderType.Limit);
                    order.setOrderPrice(takeprofit);
                    // The returned InvalidOrderInfo is dropped here, so this call has no effect on
                    // the suggestions built below.
                    VerifyOrder(orderValidationInfo);

                }
                if (stoploss > 0) {
                    orderValidationInfo.setValidateOverOrderPrice(false);
                    if (OrderHelper.IsContigentOrder(order.getOrderType())) {
                        orderValidationInfo.setValidateOverOrderPrice(true);
                        orderValidationInfo.setValidationPrice(price);
                    }
                    order.setOrderType(OrderType.Stop);
                    order.setOrderPrice(stoploss);
                    VerifyOrder(orderValidationInfo);
                }

                ContigentPriceSuggestionInfo contigentPriceSuggestionInfo = new ContigentPriceSuggestionInfo();
                contigentPriceSuggestionInfo.setFormat(order.getFormatString());
                contigentPriceSuggestionInfo.setMode(defaultTradingMode);
                contigentPriceSuggestionInfo.setAccount(order.getAccount());
                contigentPriceSuggestionInfo.setSymbol(order.getSymbol());
                contigentPriceSuggestionInfo.setOrderType((OrderType) orderTypeList.get(orderTypeIndex));


                // The price suggestion applies only when the chosen order type is contingent.
                // Otherwise its label is cleared.
                if (OrderHelper.IsContigentOrder((OrderType) orderTypeList.get(orderTypeIndex)))
                {
                    // One info object is reused for all three suggestions, so results are reset
                    // before each one.
                    contigentPriceSuggestionInfo.ResetResults();
                    contigentPriceSuggestionInfo.setOverOrderPrice(false);
                    GetContigentPriceSuggestion(contigentPriceSuggestionInfo);
                    DisplaySuggesstion(contigentPriceSuggestionInfo, pricesuggestion, priceText);
                } else {
                    pricesuggestion.setText("");
                }
                if (takeProfitCheckBox.isChecked()) {
                    contigentPriceSuggestionInfo.ResetResults();
                    if (OrderHelper.IsContigentOrder((OrderType) orderTypeList.get(orderTypeIndex))) {
                        contigentPriceSuggestionInfo.setOverOrderPrice(true);

                        // For contingent entries the limits are measured from the typed order
                        // price, not the live quote.
                        contigentPriceSuggestionInfo.setOrderPrice(NumberHelper.TryParseStringToDouble(priceText.getText().toString()));
                    }
                    // Take-profit and stop-loss sit on the opposite side of the entry, so their
                    // suggestions use the toggled mode.
                    contigentPriceSuggestionInfo.setMode(TradingModeEx.Toggle(defaultTradingMode));

                    contigentPriceSuggestionInfo.setOrderType(OrderType.Limit);
                    GetContigentPriceSuggestion(contigentPriceSuggestionInfo);
                    DisplaySuggesstion(contigentPriceSuggestionInfo, takeprofitsuggestion, takeProfitText);
                } else {
                    takeprofitsuggestion.setText("");
                }
                if (stopLossCheckBox.isChecked()) {
                    contigentPriceSuggestionInfo.ResetResults();
                    if (OrderHelper.IsContigentOrder((OrderType) orderTypeList.get(orderTypeIndex))) {
                        contigentPriceSuggestionInfo.setOverOrderPrice(true);

                        contigentPriceSuggestionInfo.setOrderPrice(NumberHelper.TryParseStringToDouble(priceText.getText().toString()));
                    }
                    contigentPriceSuggestionInfo.setMode(TradingModeEx.Toggle(defaultTradingMode));
                    contigentPriceSuggestionInfo.setOrderType(OrderType.Stop);
                    GetContigentPriceSuggestion(contigentPriceSuggestionInfo);
                    DisplaySuggesstion(contigentPriceSuggestionInfo, stoplosssuggesstion, stopLossText);
                } else {
                    stoplosssuggesstion.setText("");
                }

            } else {

                if (orderConfirmation != null && orderConfirmation.isShowing()) {
                    orderConfirmation.dismiss();
                }
                // No order could be built (no account or trade manager, or an exception), so the
                // screen is closed.
                onBackPressed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This method is use for Generating the Order from the UI
     *
     * @param tradingMode trading mode of the order
     * @param isConfirmationRequired not used
     * @return Filled order object, or null if no order could be generated
     */
    protected Order GenerateOrder(TradingMode tradingMode, Boolean isConfirmationRequired) {
        // Returns null when there is no account or trade manager, or when any parse or list lookup
        // throws. For example, an orderTypeIndex outside orderTypeList throws and gives null.
        try {
            if (CurrentAccount != null && CurrentAccount.getTradeManager() != null) {
                OrderType orderType = OrderType.None;
                DeliveryMode deliveryMode = DeliveryMode.None;

                double quantity = NumberHelper.TryParseStringToDouble(quantityText.getText().toString());     //Fill the numerical Quantity here

                double spread = NumberHelper.TryParseStringToDouble(bannerId.getText().toString());
                double deviation = NumberHelper.TryParseStringToDouble(deviationText.getText().toString());

                TimeInForce timeInForce = TimeInForce.Unknown;


                //Picker List Functionality

                orderType = (OrderType) this.orderTypeList.get(this.orderTypeIndex);
                deliveryMode = (DeliveryMode) this.deliveryModeList.get(this.deliveryModeIndex);
                // Uses the typed deviation only when its check box is ticked; otherwise it falls
                // back to deviationValue.
                double deviationToUse = deviationValue;
                if (deviationCheckBox.isChecked()) {
                    deviationToUse = deviation;
                }

                double takeprofit = NumberHelper.TryParseStringToDouble(takeProfitText.getText().toString());
                double stopLoss = NumberHelper.TryParseStringToDouble(stopLossText.getText().toString());

                // Time in force is only looked up for contingent types in this local. The
                // GenerateOrder call below reads timeInForceArray directly for every type, so that
                // list must hold an entry at timeInForceIndex even for other types.
                if (OrderHelper.IsContigentOrder(orderType)) {
                    timeInForce = (TimeInForce) timeInForceArray.get(this.timeInForceIndex);
                }
                //Order genration Statement starts.
                return OrderHelper.GenerateOrder(this.CurrentAccount, this.receivedItemCode, tradingMode,
                        (OrderType) this.orderTypeList.get(this.orderTypeIndex),
                        (DeliveryMode) this.deliveryModeList.get(this.deliveryModeIndex),
                        NumberHelper.TryParseStringToDouble(quantityText.getText().toString()), NumberHelper.TryParseStringToDouble(priceText.getText().toString()),
                        NumberHelper.TryParseStringToDouble(priceText.getText().toString()),
                        NumberHelper.TryParseStringToDouble(takeProfitText.getText().toString()),
                        NumberHelper.TryParseStringToDouble(stopLossText.getText().toString()),
                        this.receivedSymbol.getSpread(), false, (TimeInForce) this.timeInForceArray.get(this.timeInForceIndex), deviationToUse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Checks a Limit or Stop price against the daily fluctuation band and the minimum pip distance
     * from the market. The result starts invalid and is set valid only after every check passes,
     * so an exception leaves it invalid. A null info returns invalid at once.
     */
    public InvalidOrderInfo VerifyOrder(OrderValidationInfo orderValidationInfo) {
        InvalidOrderInfo invalidOrderInfo = new InvalidOrderInfo();
        try {
            if (orderValidationInfo == null) {
                invalidOrderInfo.setValidOrder(false);
                return invalidOrderInfo;
            }
            Order order = orderValidationInfo.getOrder();
            invalidOrderInfo.setOrder(order);
            double tickValue = 0;
            double pipSize = 0;

            IAccount account = order.getAccount();
            ISymbol symbol = order.getSymbol();
            double price = order.getOrderPrice();
            double quantity = order.getQuantity();
            OrderType orderType = order.getOrderType();
            TradingMode tradingMode = order.getMode();

            double bid = symbol.getBid();
            double ask = symbol.getAsk();

            //Falling back to the last price when bid / ask are not initialized
            if (bid == 0) {
                bid = symbol.getLast();
            }
            if (ask == 0) {
                ask = symbol.getLast();
            }
            // The minimum distance is the group's minimum pips times the tick size. For example,
            // 10 pips at a 0.0001 tick gives 0.001. Other order types keep a pipSize of 0.
            SymbolSetting symbolSetting = account.getGroup().GetGroupSettings(symbol.getId());
            if (orderType == OrderType.Limit) {
                pipSize = symbolSetting.getLimitMinPips();
                tickValue = symbol.getTick();
                pipSize *= tickValue;
            } else if (orderType == OrderType.Stop) {
                pipSize = symbolSetting.getStopMinPips();
                tickValue = symbol.getTick();
                pipSize *= tickValue;
            }

            try {

                //For checking Daily Fluctuation Limits
                if (OrderHelper.IsContigentOrder(orderType)) {
                    if (OrderHelper.CanValidateCircuitLimit(symbol)) {
                        double fluctuationUpLimit = SymbolHelper.GetFluctuationLimitUpPrice(symbol);
                        double fluctuationDownLimit = SymbolHelper.GetFluctuationLimitDownPrice(symbol);
                        if (!OrderValidationHelper.VerifyFluctuationLimit(symbol, price, fluctuationUpLimit, fluctuationDownLimit)) {
                            invalidOrderInfo.setValidOrder(false);
                            invalidOrderInfo.setReason(OrderInvalidReason.ContingentPriceShouldBeInDailyLimits);
                            invalidOrderInfo.setValue(fluctuationUpLimit);
                            invalidOrderInfo.setValue2(fluctuationDownLimit);
                            return invalidOrderInfo;
                        }
                    }
                }


                if (!OrderHelper.CanIgnoreContingentPipChecking(symbol)) {


                    double contigentPrice = 0;
                    // A buy Stop must be at or above ask plus the distance, and a sell Stop at or
                    // below bid minus it. A buy Limit must be at or below ask minus the distance,
                    // and a sell Limit at or above bid plus it. The boolean passed to
                    // CalculateContingentPrice selects the side.
                    if (orderType == OrderType.Stop) {
                        if (tradingMode == TradingMode.B) {
                            contigentPrice = OrderValidationHelper.CalculateContingentPrice(
                                    orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : ask,
                                    pipSize, true);
                            // Rounds the limit to the symbol's decimal places so the compare
                            // matches what the user can type. Example: with dot position 2,
                            // 1.23456 becomes "1.23" and then 1.23. The text is formatted with the
                            // app locale, so Double.valueOf can throw where that locale writes a
                            // comma decimal separator; the outer catch then leaves the order
                            // marked invalid.
                            contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                            if (price < contigentPrice) {
                                invalidOrderInfo.setValidOrder(false);
                                invalidOrderInfo.setReason(OrderInvalidReason.StopPriceShouldBeGreaterThanOrEqualTo);
                                invalidOrderInfo.setValue(contigentPrice);

                                return invalidOrderInfo;
                            }

                        } else {
                            contigentPrice = OrderValidationHelper.CalculateContingentPrice(
                                    orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : bid,
                                    pipSize, false);
                            contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                            if (price > contigentPrice) {
                                invalidOrderInfo.setValidOrder(false);
                                invalidOrderInfo.setReason(OrderInvalidReason.StopPriceShouldBeLessThanOrEqualTo);
                                invalidOrderInfo.setValue(contigentPrice);

                                return invalidOrderInfo;
                            }
                        }
                    } else if (orderType == OrderType.Limit) {
                        if (tradingMode == TradingMode.B) {
                            contigentPrice = OrderValidationHelper.CalculateContingentPrice(
                                    orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : ask,
                                    pipSize, false);
                            contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                            if (price > contigentPrice) {
                                invalidOrderInfo.setValidOrder(false);
                                invalidOrderInfo.setReason(OrderInvalidReason.LimitPriceShouldBeLessThanOrEqualTo);
                                invalidOrderInfo.setValue(contigentPrice);

                                return invalidOrderInfo;
                            }
                        } else {
                            contigentPrice = OrderValidationHelper.CalculateContingentPrice(
                                    orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : bid,
                                    pipSize, true);
                            contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");

                            if (price < contigentPrice) {
                                invalidOrderInfo.setValidOrder(false);
                                invalidOrderInfo.setReason(OrderInvalidReason.LimitPriceShouldBeGreaterThanOrEqualTo);
                                invalidOrderInfo.setValue(contigentPrice);

                                return invalidOrderInfo;
                            }

                        }
                    }
                }
                invalidOrderInfo.setValidOrder(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return invalidOrderInfo;
    }


    /**
     * Works out the nearest allowed contingent price and the matching rule for the info's type and
     * mode, using the same sides as VerifyOrder. Here the tick comes from getPriceTick, not
     * getTick. Types other than Limit and Stop leave the result unset.
     */
    public static ContigentPriceSuggestionInfo GetContigentPriceSuggestion(ContigentPriceSuggestionInfo contigentPriceSuggestionInfo) {
        IAccount account = contigentPriceSuggestionInfo.getAccount();
        ISymbol symbol = contigentPriceSuggestionInfo.getSymbol();
        OrderType orderType = contigentPriceSuggestionInfo.getOrderType();
        TradingMode tradingMode = contigentPriceSuggestionInfo.getMode();

        double bid = symbol.getBid();
        double ask = symbol.getAsk();

        double pipSize = 0;

        //Falling back to the last price when bid / ask are not initialized
        if (bid == 0) {
            bid = symbol.getLast();
        }
        if (ask == 0) {
            ask = symbol.getLast();
        }

        SymbolSetting symbolSetting = account.getGroup().GetGroupSettings(symbol.getId());
        if (orderType == OrderType.Limit) {
            pipSize = symbolSetting.getLimitMinPips();
            pipSize *= symbol.getPriceTick();
        }
        else if (orderType == OrderType.Stop) {
            pipSize = symbolSetting.getStopMinPips();
            pipSize *= symbol.getPriceTick();
        }



        if (orderType == OrderType.Stop) {
            if (tradingMode == TradingMode.B) {
                double contigentPrice = OrderValidationHelper.CalculateContingentPrice(contigentPriceSuggestionInfo.getOverOrderPrice() ? contigentPriceSuggestionInfo.getOrderPrice() : ask, pipSize, true);
                contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                contigentPriceSuggestionInfo.setSuggestion(ContigentPriceSuggesstion.StopPriceShouldBeGreaterThanOrEqualTo);
                contigentPriceSuggestionInfo.setValue(contigentPrice);


            } else {
                double contigentPrice = OrderValidationHelper.CalculateContingentPrice(contigentPriceSuggestionInfo.getOverOrderPrice() ? contigentPriceSuggestionInfo.getOrderPrice() : bid, pipSize, false);
                contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                contigentPriceSuggestionInfo.setSuggestion(ContigentPriceSuggesstion.StopPriceShouldBeLessThanOrEqualTo);
                contigentPriceSuggestionInfo.setValue(contigentPrice);

            }
        } else if (orderType == OrderType.Limit) {
            if (tradingMode == TradingMode.B) {
                double contigentPrice = OrderValidationHelper.CalculateContingentPrice(contigentPriceSuggestionInfo.getOverOrderPrice() ? contigentPriceSuggestionInfo.getOrderPrice() : ask, pipSize, false);
                contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                contigentPriceSuggestionInfo.setSuggestion(ContigentPriceSuggesstion.LimitPriceShouldBeLessThanOrEqualTo);
                contigentPriceSuggestionInfo.setValue(contigentPrice);


            } else {
                double contigentPrice = OrderValidationHelper.CalculateContingentPrice(contigentPriceSuggestionInfo.getOverOrderPrice() ? contigentPriceSuggestionInfo.getOrderPrice() : bid, pipSize, true);
                contigentPrice = Double.valueOf(String.format(LanguageSetting.getAppLocale(), "%." + ((int) symbol.getDotPosition()) + "f", contigentPrice) + "");
                contigentPriceSuggestionInfo.setSuggestion(ContigentPriceSuggesstion.LimitPriceShouldBeGreaterThanOrEqualTo);
                contigentPriceSuggestionInfo.setValue(contigentPrice);
            }
        }

        return contigentPriceSuggestionInfo;
    }

    /**
     * Shows the rule text, then colours the field green if the typed value meets the bound for
     * this type and mode, and red otherwise. Empty or unparsable text is compared as whatever
     * TryParseStringToDouble returns.
     */
    private void DisplaySuggesstion(ContigentPriceSuggestionInfo contigentPriceSuggestionInfo, TextView textContingent, EditText targetText) {
        textContingent.setText(contigentPriceSuggestionInfo.GetErrorMessage());

        if (contigentPriceSuggestionInfo.getOrderType() == OrderType.Stop) {
            if (contigentPriceSuggestionInfo.getMode() == TradingMode.B) {
                if (NumberHelper.TryParseStringToDouble(targetText.getText().toString()) >= (contigentPriceSuggestionInfo.getValue())) {
                    Log.i("TT", "Stop Price:>=Corretct");
                    targetText.setBackgroundColor(getResources().getColor(R.color.green_80));
                } else {
                    Log.i("TT", "Stop Price:>=" + contigentPriceSuggestionInfo.getValue());
                    targetText.setBackgroundColor(getResources().getColor(R.color.red_80));
                }
            } else {
                if (NumberHelper.TryParseStringToDouble(targetText.getText().toString()) <= (contigentPriceSuggestionInfo.getValue())) {
                    Log.i("TT", "Stop Price:<=Corretct");
                    targetText.setBackgroundColor(getResources().getColor(R.color.green_80));
                } else {
                    Log.i("TT", "Stop Price:<=" + contigentPriceSuggestionInfo.getValue());
                    targetText.setBackgroundColor(getResources().getColor(R.color.red_80));
                }
            }
        } else if (contigentPriceSuggestionInfo.getOrderType() == OrderType.Limit) {
            if (contigentPriceSuggestionInfo.getMode() == TradingMode.B) {
                if (NumberHelper.TryParseStringToDouble(targetText.getText().toString()) <= (contigentPriceSuggestionInfo.getValue())) {
                    Log.i("TT", "Limit Price:<=Corretct");
                    targetText.setBackgroundColor(getResources().getColor(R.color.green_80));
                } else {
                    Log.i("TT", "Limit Price:<=" + contigentPriceSuggestionInfo.getValue());
                    targetText.setBackgroundColor(getResources().getColor(R.color.red_80));
                }
            } else {
                if (NumberHelper.TryParseStringToDouble(targetText.getText().toString()) >= (contigentPriceSuggestionInfo.getValue())) {
                    Log.i("TT", "Limit Price:>=Corretct");
                    targetText.setBackgroundColor(getResources().getColor(R.color.green_80));
                } else {
                    Log.i("TT", "Limit Price:>=" + contigentPriceSuggestionInfo.getValue());
                    targetText.setBackgroundColor(getResources().getColor(R.color.red_80));
                }
            }
        }

    }


    protected double GetContigentPrice(IAccount account, ISymbol symbol, OrderType orderType, TradingMode tradingMode) {
        return OrderHelper.GetContigentPrice(account, symbol, orderType, tradingMode);
    }


    ProgressDialog progress;

    /**
     * This method is use for show the ProgressDialog
     */
    private void showProgressDialogWindow() {
            progress = UtilityClass.showProgressDialog(this, getResources().getString(R.string.R473));
            progress.show();
    }

    /**
     * This method is use for dismiss the ProgressDialog
     */
    private void dismissProgressDialog() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void realTimeChartUpdate(ArrayList<BarData> barDataList) {
        // Replaces the bars only after history has loaded and while no progress dialog is showing,
        // so live updates do not overwrite a request still in flight.
        if (historyChartData) {
            if (progress == null || (progress != null && !progress.isShowing())) {
                chartBars.clear();
                if (barDataList != null) {
                    for (BarData bars : barDataList) {
                        chartBars.add(bars);
                    }
                    LoadHistoricData(barDataList);
                }
            }

        }
    }

    @Override
    public void PriceUpdate(String s, Date date, double v, long l) {

    }

    /**
     * This method Called When The chart subscribe item Starts updating
     */
    @Override
    public void BarUpdate(String bookmark, Periodicity period, int alignment, BarData item, boolean isOffline) {
    }

    @Override
    public IDataSubscriber getSubscriber() {
        return this;
    }

    /**
     * Passes history results to the UI handler as message 1. handler must be set before any result
     * arrives.
     */
    public class InnerClass implements Action<HistoryRequestAnswer> {

        @Override
        public void OnAction(HistoryRequestAnswer result) {
            // simply forward the result to the handler
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }
}
