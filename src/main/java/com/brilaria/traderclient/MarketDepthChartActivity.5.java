package com.brilaria.traderclient;

import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.utils.UtilityClass;
import java.util.ArrayList;
import java.util.List;
import org.stockchart.StockChartActivity;
import org.stockchart.core.AxisRange;

/**
 * Chart screen that also carries a trade ticket, so most state here is order entry (account, order
 * type, quantity, price, stop loss, take profit) next to the chart's crosshair and axis state.
 */
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    AxisRange axisRange;
    @BindView(R.id.ll_sell_holder)
    LinearLayout linearLayoutSellHolder;
    /**
     * True means the crosshair is hidden and the axis can be dragged, so clicking the crosshair
     * icon while this is true turns the crosshair on.
     */
    boolean cosshair_Enable = true;
    private Dialog alertDialog;
    @BindView(R.id.banner_check_box_sell)
    CheckBox bannerSellCheckbox;
    private ArrayList<IAccount> accountNumberList;
    private int accountArrayIndex;
    private List<Object> orderQuantityList;
    private ArrayList<Object> timeInForceArray;
    @BindView(R.id.img_chart_crosshair)
    ImageView imgChartCrosshair;
    private ArrayList<Object> deliveryModeList;
    private ArrayList<Object> orderTypeList;
    @BindView(R.id.tv_delivery_mode_value)
    TextView deliveryModeText;
    @BindView(R.id.tv_time_in_force_value)
    TextView timeInForceText;
    @BindView(R.id.tv_trade_ticket_place_order)
    Button btnPlaceOrder;
    @BindView(R.id.tv_account_value)
    TextView accountText;
    @BindView(R.id.banner_check_box_buy)
    CheckBox bannerBuyCheckbox;
    @BindView(R.id.ll_buy_holder)
    LinearLayout linearLayoutBuyHolder;
    @BindView(R.id.ed_quantity_value)
    EditText quantityText;
    @BindView(R.id.check_box_take_profit)
    CheckBox takeProfitCheckBox;
    @BindView(R.id.ed_take_profit_value)
    EditText takeProfitText;
    @BindView(R.id.check_box_stop_loss)
    CheckBox stopLossCheckBox;
    @BindView(R.id.ed_stop_loss_value)
    EditText stopLossText;
    @BindView(R.id.ed_price_value)
    EditText priceText;
    private IAccount CurrentAccount;
    private int orderTypePosition;
    private double quantityValue;
    private double takeProfitValue;
    private double stopLossValue;
    private double priceValue;
    /**
     * Alert dialogs from the buy and sell holders are shown only while this is true.
     */
    public boolean isActive;
    private int orderQuantityIndex;
    private int deliveryModeIndex;
    private int orderTypeIndex;
    private int timeInForceIndex;
    private TradingMode defaultTradingMode;
    private ISymbol receivedSymbol;
    private SymbolSetting symbolSetting;
    private Dialog orderConfirmation;
    @BindView(R.id.toastdata)
    TextView txtCrosshairInfo;

    /**
     * Time of the last accepted place-order tap, on the elapsedRealtime clock, which keeps
     * counting during deep sleep and ignores wall-clock changes.
     */
    private long mLastClickTime;
    /**
     * Set just before candleArrangement() so that call can tell a request to jump to the latest
     * candle.
     */
    boolean candle_Move;

    /**
     * Returns a fresh DisplayMetrics filled from the default display of this window.
     */
    private DisplayMetrics getCurrentDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Single click handler for every control on the screen, dispatched by view id. Any exception
     * in a branch is printed and dropped, so a failed tap leaves the screen as it was at the point
     * of failure.
     */
    @Override
    public void onClick(final View v) {

        try {
            final int resId = v.getId();
            switch (resId) {

                // The account arrows stop at the ends of the list and never wrap. The label is
                // rewritten even when the index did not move.
                case R.id.btn_account_left_arrow:
                    if (accountArrayIndex != 0) {
                        accountArrayIndex--;
                        if (accountNumberList != null) {
                            CurrentAccount = accountNumberList.get(accountArrayIndex);
                            // The chosen account's details are reloaded every time the index
                            // moves.
                            updateFirstAccountDetails(CurrentAccount);
                        }
                    }
                    accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());

                    break;
                case R.id.btn_account_right_arrow:
                    // The right arrow stops at the last account, so the index stays within
                    // 0..size-1.
                    if (accountArrayIndex != accountNumberList.size() - 1) {
                        accountArrayIndex++;
                        if (accountNumberList != null) {
                            CurrentAccount = accountNumberList.get(accountArrayIndex);
                            updateFirstAccountDetails(CurrentAccount);
                        }
                    }
                    accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
                    break;

                // Delivery mode, order type and time in force use the same pattern: step one
                // place, stop at either end, then redraw the label from the list.
                case R.id.btn_delivery_mode_left_arrow:
                    if (deliveryModeIndex != 0) {
                        deliveryModeIndex--;
                    }
                    deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                    break;
                case R.id.btn_delivery_mode_right_arrow:
                    if (deliveryModeIndex != deliveryModeList.size() - 1) {
                        deliveryModeIndex++;
                    }
                    deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                    break;

                case R.id.btn_order_type_left_arrow:
                    if (orderTypeIndex != 0) {
                        orderTypeIndex--;
                    }
                    // setOrderType runs even when the index is already at the end, so the
                    // order-type fields are rebuilt on every tap.
                    setOrderType(orderTypeIndex);
                    break;
                case R.id.btn_order_type_right_arrow:
                    if (orderTypeIndex != orderTypeList.size() - 1) {
                        orderTypeIndex++;
                    }
                    setOrderType(orderTypeIndex);
                    break;

                // The typed price is parsed, aligned to the symbol tick, then moved one tick. For
                // example, with a tick of 0.5 and an aligned value of 100.0, the field shows 99.5
                // in the symbol's format string.
                case R.id.btn_price_down_arrow:
                    priceValue = NumberHelper.TryParseStringToDouble(priceText.getText().toString());
                    // The value is aligned to the tick before stepping, so a typed value that is
                    // off the tick grid lands back on the grid after one step.
                    priceValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), priceValue, false);
                    priceValue -= receivedSymbol.getTick();
                    priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
                    break;

                // Mirror of the down arrow: align to the tick, then add one tick.
                case R.id.btn_price_up_arrow:
                    priceValue = NumberHelper.TryParseStringToDouble(priceText.getText().toString());
                    priceValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), priceValue, false);
                    priceValue += receivedSymbol.getTick();
                    priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
                    break;

                // When a fixed quantity list exists, the arrows walk that list. Otherwise the
                // quantity moves by the symbol's order quantity step.
                case R.id.btn_quantity_down_arrow:
                    if (orderQuantityList != null) {
                        if (orderQuantityIndex != 0) {
                            orderQuantityIndex--;
                        }
                        // The whole field is selected so the next keystroke replaces the value
                        // instead of adding to it.
                        quantityText.setText(String.valueOf(orderQuantityList.get(orderQuantityIndex)));
                        quantityText.selectAll();

                    } else {
                        // A quantity at or below zero is set to 0.0 instead of being stepped down
                        // again. With no symbol setting, the value is only redrawn.
                        if (quantityValue <= 0.0) {
                            quantityValue = 0.0;
                        } else if (symbolSetting != null) {
                            quantityValue -= symbolSetting.getOrderQuantityStep();
                        }

                        quantityText.setText(String.valueOf(quantityValue));

                    }

                    break;
                case R.id.btn_quantity_up_arrow:
                    if (orderQuantityList != null) {
                        // At the top of the list the field is left untouched. Unlike the down
                        // arrow, it is not redrawn or reselected.
                        if (orderQuantityIndex != orderQuantityList.size() - 1) {
                            orderQuantityIndex++;
                            quantityText.setText(String.valueOf(orderQuantityList.get(orderQuantityIndex)));
                            quantityText.selectAll();
                        }
                    } else {
                        // With no symbol setting the step is skipped, but the current value is
                        // still written back to the field.
                        if (symbolSetting != null) {
                            quantityValue += symbolSetting.getOrderQuantityStep();
                        }
                        quantityText.setText(String.valueOf(quantityValue));
                    }

                    break;

                // Stop loss and take profit change only while their checkbox is ticked. The
                // stepping rules match those for price: align to the tick, then move one tick.
                case R.id.btn_stop_loss_down_arrow:
                    if (stopLossCheckBox.isChecked()) {
                        stopLossValue = NumberHelper.TryParseStringToDouble(stopLossText.getText().toString());
                        stopLossValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), stopLossValue, false);
                        stopLossValue -= receivedSymbol.getTick();
                        stopLossText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), stopLossValue));
                    }

                    break;
                case R.id.btn_stop_loss_up_arrow:
                    if (stopLossCheckBox.isChecked()) {
                        stopLossValue = NumberHelper.TryParseStringToDouble(stopLossText.getText().toString());
                        stopLossValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), stopLossValue, false);
                        stopLossValue += receivedSymbol.getTick();
                        stopLossText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), stopLossValue));
                    }
                    break;

                case R.id.btn_take_profit_down_arrow:
                    if (takeProfitCheckBox.isChecked()) {
                        takeProfitValue = NumberHelper.TryParseStringToDouble(takeProfitText.getText().toString());
                        takeProfitValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), takeProfitValue, false);
                        takeProfitValue -= receivedSymbol.getTick();
                        takeProfitText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), takeProfitValue));
                    }
                    break;
                case R.id.btn_take_profit_up_arrow:
                    if (takeProfitCheckBox.isChecked()) {
                        takeProfitValue = NumberHelper.TryParseStringToDouble(takeProfitText.getText().toString());
                        takeProfitValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), takeProfitValue, false);
                        takeProfitValue += receivedSymbol.getTick();
                        takeProfitText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), takeProfitValue));
                    }
                    break;
                case R.id.btn_time_in_force_left_arrow:
                    if (timeInForceIndex != 0) {
                        timeInForceIndex--;
                    }
                    timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                    break;
                case R.id.tv_time_in_force_right_arrow:
                    if (timeInForceIndex != timeInForceArray.size() - 1) {
                        timeInForceIndex++;
                    }
                    timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                    break;
                // Switching side revalidates the contingent price only when some order types are
                // loaded.
                case R.id.tv_toggle_buy_option:
                    showTradingModeBuy();
                    if (orderTypeList != null && orderTypeList.size() > 0) {
                        ValidateContigentPrice();
                    }
                    break;
                case R.id.tv_toggle_sell_option:
                    showTradingModeSell();
                    if (orderTypeList != null && orderTypeList.size() > 0) {
                        ValidateContigentPrice();
                    }
                    break;
                // Tapping the row around a checkbox flips that checkbox, so the whole row acts as
                // the toggle.
                case R.id.linear_layout_stop_loss_checkbok:
                    if (stopLossCheckBox.isChecked()) {
                        stopLossCheckBox.setChecked(false);
                    } else {
                        stopLossCheckBox.setChecked(true);
                    }
                    break;
                case R.id.linear_layout_take_profit_checkbok:
                    if (takeProfitCheckBox.isChecked()) {
                        takeProfitCheckBox.setChecked(false);
                    } else {
                        takeProfitCheckBox.setChecked(true);
                    }
                    break;
                case R.id.tv_account_value:
                    showAlertDialog();
                    break;
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen. The reverse slide animation plays on the way out.
                case R.id.btn_title_right:
                    UtilityClass.hideKeyboard(this);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    break;
                case R.id.tv_trade_ticket_place_order:
                    // Ignore repeated taps within the click interval
                    if ((SystemClock.elapsedRealtime() - mLastClickTime) < UtilityClass.CLICK_INTERVAL) {
                        return;
                    }
                    // The timestamp is stored only after a tap passes the interval check, so
                    // rejected taps do not push the window forward.
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // The button is disabled before any checks run. Each rejection path below
                    // turns it back on so the user can retry.
                    btnPlaceOrder.setClickable(false);
                    btnPlaceOrder.setEnabled(false);
                    // The trading mode picks which permission is checked: Buy for B, Sell for S.
                    // For any other mode, nothing further happens here.
                    if (defaultTradingMode == TradingMode.B) {
                        // The order settings must allow this side. Then both the symbol and its
                        // setting must be open for trading before a confirmation is shown.
                        if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Buy)) {
                            if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
                                // A confirmation is opened only when none is already visible, so
                                // repeated taps cannot stack dialogs.
                                if (orderConfirmation == null || !orderConfirmation.isShowing()) {
                                    placeOrderConfirmation();
                                } else {
                                    btnPlaceOrder.setClickable(true);
                                    btnPlaceOrder.setEnabled(true);
                                }
                            } else {
                                btnPlaceOrder.setClickable(true);
                                btnPlaceOrder.setEnabled(true);
                                UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                        UtilityClass.getRelevantString(this, R.string.R1069),
                                        getResources().getString(R.string.R167), null, null);
                            }
                        } else {
                            btnPlaceOrder.setClickable(true);
                            btnPlaceOrder.setEnabled(true);
                            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                    getResources().getString(R.string.R1106),
                                    getResources().getString(R.string.R167), null, null);
                        }
                    } else if (defaultTradingMode == TradingMode.S) {
                        if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Sell)) {
                            if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
                                if (orderConfirmation == null || !orderConfirmation.isShowing()) {
                                    placeOrderConfirmation();
                                }
                            } else {
                                btnPlaceOrder.setClickable(true);
                                btnPlaceOrder.setEnabled(true);
                                UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                        UtilityClass.getRelevantString(this, R.string.R1069),
                                        getResources().getString(R.string.R167), null, null);
                            }
                        } else {
                            btnPlaceOrder.setClickable(true);
                            btnPlaceOrder.setEnabled(true);
                            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                    getResources().getString(R.string.R1107),
                                    getResources().getString(R.string.R167), null, null);
                        }

                    }
                    break;
                // The buy holder is disabled while its tap is handled and re-enabled on every exit
                // path other than opening a confirmation.
                case R.id.ll_buy_holder:
                    linearLayoutBuyHolder.setClickable(false);
                    linearLayoutBuyHolder.setEnabled(false);
                    if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Buy)) {
                        if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
                            // At order type position 0, a tap on the holder places an order
                            // straight away. That works only if Market is among the loaded order
                            // types. Otherwise a message is shown instead.
                            if (orderTypePosition == 0) {
                                defaultTradingMode = TradingMode.B;
                                boolean isMarketOrder = false;

                                // The order types are scanned by reference for OrderType.Market. A
                                // list without Market takes the same message path as an empty
                                // list.
                                if (orderTypeList != null && orderTypeList.size() > 0) {
                                    for (int i = 0; i < orderTypeList.size(); i++) {
                                        if (orderTypeList.get(i) == OrderType.Market) {
                                            isMarketOrder = true;
                                            break;
                                        }
                                    }
                                    if (isMarketOrder) {
                                        if (orderConfirmation == null || !orderConfirmation.isShowing()) {
                                            placeOrderConfirmation();
                                        } else {
                                            linearLayoutBuyHolder.setClickable(true);
                                            linearLayoutBuyHolder.setEnabled(true);
                                        }
                                    } else {
                                        linearLayoutBuyHolder.setClickable(true);
                                        linearLayoutBuyHolder.setEnabled(true);
                                        // The dialog is built and shown only while isActive is
                                        // true, and only if it is not already on screen.
                                        if (isActive) {
                                            alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134),
                                                    getResources().getString(R.string.R1068), true);

                                            if (alertDialog != null && !alertDialog.isShowing()) {
                                                alertDialog.show();
                                            }
                                        }
                                    }
                                } else {
                                    linearLayoutBuyHolder.setClickable(true);
                                    linearLayoutBuyHolder.setEnabled(true);
                                    if (isActive) {
                                        alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134),
                                                getResources().getString(R.string.R1068), true);

                                        if (alertDialog != null && !alertDialog.isShowing()) {
                                            alertDialog.show();
                                        }
                                    }
                                }
                            } else {
                                // At any other order type position, a tap only switches the ticket
                                // to buy. It ticks the buy banner, sets the green button style and
                                // label, and revalidates the contingent price.
                                linearLayoutBuyHolder.setClickable(true);
                                linearLayoutBuyHolder.setEnabled(true);
                                defaultTradingMode = TradingMode.B;
                                if (defaultTradingMode == TradingMode.B) {
                                    bannerBuyCheckbox.setChecked(true);
                                    bannerSellCheckbox.setChecked(false);
                                    btnPlaceOrder.setBackgroundResource(R.drawable.curved);
                                    btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R9) + ")");
                                }
                                if (orderTypeList != null && orderTypeList.size() > 0) {
                                    ValidateContigentPrice();
                                }

                            }

                        } else {
                            linearLayoutBuyHolder.setClickable(true);
                            linearLayoutBuyHolder.setEnabled(true);
                            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                    UtilityClass.getRelevantString(this, R.string.R1069),
                                    getResources().getString(R.string.R167), null, null);
                        }
                    } else {
                        linearLayoutBuyHolder.setClickable(true);
                        linearLayoutBuyHolder.setEnabled(true);
                        UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                getResources().getString(R.string.R1106),
                                getResources().getString(R.string.R167), null, null);
                    }

                    break;
                // Sell counterpart of the buy holder. It checks the Sell setting, sets mode S,
                // uses the red button style and shows the sell-side messages.
                case R.id.ll_sell_holder:
                    linearLayoutSellHolder.setClickable(false);
                    linearLayoutSellHolder.setEnabled(false);
                    if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Sell)) {
                        if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
                            // As with buy, position 0 means an immediate market order, and it is
                            // allowed only when Market is among the loaded order types.
                            if (orderTypePosition == 0) {
                                defaultTradingMode = TradingMode.S;

                                boolean isMarketOrder = false;

                                if (orderTypeList != null && orderTypeList.size() > 0) {
                                    for (int i = 0; i < orderTypeList.size(); i++) {
                                        if (orderTypeList.get(i) == OrderType.Market) {
                                            isMarketOrder = true;
                                            break;
                                        }
                                    }
                                    if (isMarketOrder) {
                                        if (orderConfirmation == null || !orderConfirmation.isShowing()) {
                                            placeOrderConfirmation();
                                        } else {
                                            linearLayoutSellHolder.setClickable(true);
                                            linearLayoutSellHolder.setEnabled(true);
                                        }
                                    } else {
                                        linearLayoutSellHolder.setClickable(true);
                                        linearLayoutSellHolder.setEnabled(true);
                                        if (isActive) {
                                            alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134),
                                                    getResources().getString(R.string.R1068), true);

                                            if (alertDialog != null && !alertDialog.isShowing()) {
                                                alertDialog.show();
                                            }
                                        }

                                    }
                                } else {
                                    linearLayoutSellHolder.setClickable(true);
                                    linearLayoutSellHolder.setEnabled(true);
                                    if (isActive) {
                                        alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134),
                                                getResources().getString(R.string.R1068), true);

                                        if (alertDialog != null && !alertDialog.isShowing()) {
                                            alertDialog.show();
                                        }
                                    }

                                }
                            } else {
                                // At any other position, the holder only switches the ticket to
                                // sell. It ticks the sell banner, sets the red button style and
                                // label, and revalidates the contingent price.
                                linearLayoutSellHolder.setClickable(true);
                                linearLayoutSellHolder.setEnabled(true);

                                defaultTradingMode = TradingMode.S;
                                if (defaultTradingMode == TradingMode.S) {
                                    bannerBuyCheckbox.setChecked(false);
                                    bannerSellCheckbox.setChecked(true);
                                    btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R10) + ")");
                                    btnPlaceOrder.setBackgroundResource(R.drawable.curved_red);
                                }
                                if (orderTypeList != null && orderTypeList.size() > 0) {
                                    ValidateContigentPrice();
                                }

                            }

                        } else {
                            linearLayoutSellHolder.setClickable(true);
                            linearLayoutSellHolder.setEnabled(true);
                            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                    UtilityClass.getRelevantString(this, R.string.R1069),
                                    getResources().getString(R.string.R167), null, null);
                        }

                    } else {
                        linearLayoutSellHolder.setClickable(true);
                        linearLayoutSellHolder.setEnabled(true);
                        UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134),
                                getResources().getString(R.string.R1107),
                                getResources().getString(R.string.R167), null, null);
                    }

                    break;
                // The crosshair and axis dragging are mutually exclusive. Turning the crosshair on
                // freezes the axis range, and turning it off frees the axis again.
                case R.id.img_chart_crosshair:

                    if (!cosshair_Enable) {
                        // Hiding the crosshair also hides its info text and redraws the chart so
                        // the lines disappear.
                        txtCrosshairInfo.setVisibility(View.GONE);
                        cosshair_Enable = true;
                        getStockChartView().getCrosshair().setVisible(false);
                        axisRange.setMovable(true);
                        getStockChartView().invalidate();
                        imgChartCrosshair.setImageDrawable(getResources().getDrawable(R.drawable.chart_crosshair));

                    } else if (cosshair_Enable) {
                        txtCrosshairInfo.setVisibility(View.VISIBLE);
                        cosshair_Enable = false;
                        axisRange.setMovable(false);
                        imgChartCrosshair.setImageDrawable(getResources().getDrawable(R.drawable.chart_crosshair_active));
                        // While the crosshair is shown, it uses automatic positioning with yellow
                        // lines and white 16-unit labels, and the chart is redrawn so it appears
                        // at once.
                        getStockChartView().getCrosshair().setAuto(true);
                        getStockChartView().getCrosshair().getLabelFormatProvider();
                        getStockChartView().getCrosshair().getAppearance().getFont().setSize(16.0F);
                        getStockChartView().getCrosshair().getAppearance().setAllColors(Color.YELLOW);
                        getStockChartView().getCrosshair().getAppearance().getFont().setColor(Color.WHITE);
                        getStockChartView().getCrosshair().setVisible(true);
                        getStockChartView().invalidate();
                    }

                    break;
                case R.id.img_chart_analysis:
                    analysis_Dialog();
                    break;
                case R.id.img_chart_expand_option:
                    expandFullChartView();
                    break;
                case R.id.img_chart_close:
                    onBackPressed();
                    break;
                // Setting the flag first tells candleArrangement this is a move-to-end request.
                case R.id.img_chart_move_to_end:
                    candle_Move = true;
                    candleArrangement();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
