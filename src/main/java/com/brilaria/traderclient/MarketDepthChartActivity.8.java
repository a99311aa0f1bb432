package com.brilaria.traderclient;

import android.app.Dialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.utils.UtilityClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Area;
import org.stockchart.core.Axis;
import org.stockchart.core.AxisRange;
import org.stockchart.core.Crosshair;
import org.stockchart.core.Plot;
import org.stockchart.series.LinearSeries;
import org.stockchart.series.StockSeries;

public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber,View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    private static int MAX_COUNT = 300;
    private static Periodicity DefaultPeriod= Periodicity.Minutely;
    private IAccount CurrentAccount;
    private ArrayList<IAccount> accountNumberList;
    @BindView(R.id.tv_account_value)
    TextView accountText;
    private Dialog alertDialog;
    AxisRange axisRange;
    @BindView(R.id.banner_check_box_buy)
    CheckBox bannerBuyCheckbox;
    @BindView(R.id.banner_check_box_sell)
    CheckBox bannerSellCheckbox;
    Axis.ILabelFormatProvider bottomLfp;
    @BindView(R.id.tv_trade_ticket_place_order)
    Button btnPlaceOrder;
    float chatValue;
    CommunicatorAdapter communicatorAdapter;
    SimpleDateFormat currentFormat;
    private ArrayList<Object> deliveryModeList;
    double density;
    @BindView(R.id.check_box_deviation)
    CheckBox deviationCheckBox;
    @BindView(R.id.tv_deviation_value)
    EditText deviationText;
    private LinearSeries line_Series;
    @BindView(R.id.ll_buy_holder)
    LinearLayout linearLayoutBuyHolder;
    @BindView(R.id.linear_layout_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;
    @BindView(R.id.ll_sell_holder)
    LinearLayout linearLayoutSellHolder;
    @BindView(R.id.linear_layout_stop_loss_holder)
    LinearLayout linearLayoutStopLossSection;
    @BindView(R.id.linear_layout_take_profit_holder)
    LinearLayout linearLayoutTakeProfitSection;
    private StockSeries ohlc_Series;
    private ArrayList<Object> orderTypeList;
    Area priceArea;
    @BindView(R.id.ed_price_value)
    EditText priceText;
    @BindView(R.id.ed_quantity_value)
    EditText quantityText;
    String receivedItemCode;
    private ISymbol receivedSymbol;
    Crosshair.ILabelFormatProvider s;
    int size;
    @BindView(R.id.check_box_stop_loss)
    CheckBox stopLossCheckBox;
    @BindView(R.id.ed_stop_loss_value)
    EditText stopLossText;
    @BindView(R.id.check_box_take_profit)
    CheckBox takeProfitCheckBox;
    @BindView(R.id.ed_take_profit_value)
    EditText takeProfitText;
    private ArrayList<Object> timeInForceArray;
    @BindView(R.id.tv_toggle_buy_option)
    TextView toggleBuyOption;
    @BindView(R.id.tv_toggle_sell_option)
    TextView toggleSellOption;

    boolean isChartMove = false;
    boolean cosshair_Enable = true;
    String chartTimeFormat = "HH:mm";
    String chartDateFormat = "dd MMM";

    int min_zoom_value = 8;
    boolean weekly_enable = false;

    private String TAG;

    private int deliveryModeIndex;
    private int orderTypeIndex;
    private int timeInForceIndex;
    private double deviationValue;
    public boolean isActive;
    private TradingMode defaultTradingMode;
    boolean candle_Move;
    double candle_Move_value;

    //Chart candle adjustment
    public void candleArrangement()
    {
        if (candle_Move) {

            // This runs only after a label provider has set candle_Move, which happens when the
            // label one past the last candle is drawn while the chart is being moved. Otherwise
            // only the invalidate at the end runs.
            candle_Move_value = axisRange.getViewLength();
            // chatValue is how many visible windows fit in the series. For example, size 120 and a
            // view length of 40 give 3, and the view is then moved by 2 (chatValue - 1) so that it
            // ends on the newest candle.
            chatValue = (float) size / (float) candle_Move_value;
            // The auto range is widened by 300 before the view values are pinned. setAuto(true) is
            // called again after the move so the auto range covers the moved view.
            axisRange.expandAutoValues(300, 0);
            axisRange.setZoomable(true);
            axisRange.setMovable(true);
            axisRange.setAuto(true);
            axisRange.setViewValues(candle_Move_value, 0);
            // Zooming is limited to between min_zoom_value (8) and MAX_COUNT (300) candles in
            // view.
            axisRange.setMaxMinViewLength(MAX_COUNT, min_zoom_value);
            axisRange.setMaxMinValues(candle_Move_value, 0);
            axisRange.moveViewValues((float) (chatValue - 1.0));
            axisRange.setAuto(true);
            axisRange.setMargin(0.07f);
            getStockChartView().invalidate();
            // With the crosshair turned off, the view is locked after it has been positioned, so
            // the move above still takes effect once.
            if (!cosshair_Enable)
                axisRange.setMovable(false);
            // Density is matched exactly, so any value other than 0.75, 1.0, 1.5 or 2.0 goes to
            // the last branch. 0.75 and 1.0 get the same sizes, and so do 2.0 and the last branch.
            // Only the right axis width and the font size change between branches.
            if (density == 0.75) {
                priceArea.getRightAxis().setSize(60.0f);
                priceArea.getLeftAxis().setSize(10.0f);
                priceArea.getBottomAxis().setSize(30.0f);
                priceArea.getTopAxis().setSize(10.0f);
                ohlc_Series.getAppearance().getFont().setSize(13.0f);
                line_Series.getAppearance().getFont().setSize(13.0f);

            } else if (density == 1.0) {
                priceArea.getRightAxis().setSize(60.0f);
                priceArea.getLeftAxis().setSize(10.0f);
                priceArea.getBottomAxis().setSize(30.0f);
                priceArea.getTopAxis().setSize(10.0f);
                ohlc_Series.getAppearance().getFont().setSize(13.0f);
                line_Series.getAppearance().getFont().setSize(13.0f);
            } else if (density == 1.5) {
                priceArea.getRightAxis().setSize(60.0f);
                priceArea.getLeftAxis().setSize(10.0f);
                priceArea.getBottomAxis().setSize(30.0f);
                priceArea.getTopAxis().setSize(10.0f);
                ohlc_Series.getAppearance().getFont().setSize(16.0f);
                line_Series.getAppearance().getFont().setSize(16.0f);
            } else if (density == 2.0) {
                priceArea.getRightAxis().setSize(150.0f);
                priceArea.getLeftAxis().setSize(10.0f);
                priceArea.getBottomAxis().setSize(40.0f);
                priceArea.getTopAxis().setSize(10.0f);
                ohlc_Series.getAppearance().getFont().setSize(26.0f);
                line_Series.getAppearance().getFont().setSize(26.0f);

            } else {
                priceArea.getRightAxis().setSize(150.0f);
                priceArea.getLeftAxis().setSize(10.0f);
                priceArea.getBottomAxis().setSize(40.0f);
                priceArea.getTopAxis().setSize(10.0f);
                ohlc_Series.getAppearance().getFont().setSize(26.0f);
                line_Series.getAppearance().getFont().setSize(26.0f);
            }
            getStockChartView().invalidate();
        }
        // The chart is redrawn even when candle_Move is false.
        getStockChartView().invalidate();
    }

    /**
     * Installs the two label providers on priceArea and the crosshair. priceArea, ohlc_Series,
     * axisRange and currentFormat must already be set before this is called.
     */
    public void minitueFormat()
    {
        bottomLfp = new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                String chartValue = "0";
                Calendar.getInstance().get(Calendar.SECOND);
                double previous = value - 1;
                // An index of -1, left of the first candle, is labelled as candle 0.
                if (value == -1) {
                    value = 0;
                } else if (value == ohlc_Series.getLastScaleIndex() + 1) {
                    // The label one past the last candle is shown for the last candle
                    if (isChartMove && weekly_enable == false) {
                        isChartMove = false;
                        candle_Move = true;
                    } else {
                        // When the position before this label is behind the last candle, any
                        // pending repositioning is cancelled.
                        if (previous < ohlc_Series.getLastScaleIndex())
                            candle_Move = false;
                    }
                    value = previous;
                }
                // Any failure, such as an index with no point or an ID that is not a Date, is
                // swallowed and the label stays "0".
                try {
                    // Every label draw refreshes candle_Move_value and chatValue from the current
                    // view, so candleArrangement starts from the latest zoom.
                    candle_Move_value = axisRange.getViewLength();
                    chatValue = (float) size / (float) candle_Move_value;

                    String str = String.valueOf(ohlc_Series.getPointAt((int) value).getID());
                    Date date = (Date) ohlc_Series.getPointAt((int) value).getID();

                    // currentFormat is shared by both providers, so its pattern is set again on
                    // every call. Daily and weekly charts show the day and month, and other
                    // periods show hours and minutes.
                    if (DefaultPeriod == Periodicity.Daily || DefaultPeriod == Periodicity.Weekly) {
                        currentFormat.applyPattern(chartDateFormat);
                    } else {
                        currentFormat.applyPattern(chartTimeFormat);
                    }

                    if (str != null)
                        chartValue = currentFormat.format(date);
                } catch (Exception e) {
                }
                return chartValue;
            }
        };

        priceArea.getBottomAxis().setLabelFormatProvider(bottomLfp);
        s = new Crosshair.ILabelFormatProvider() {
            @Override
            public String getLabel(Crosshair sender, Plot p, double x, double y) {
                String label = "0";
                Calendar.getInstance().get(Calendar.SECOND);
                double previous = x - 1;
                if (x == -1) {
                    x = 0;
                } else if (x == ohlc_Series.getLastScaleIndex() + 1) {
                    if (isChartMove) {
                        isChartMove = false;
                        candle_Move = true;
                    } else {
                        if (previous < ohlc_Series.getLastScaleIndex())
                            candle_Move = false;
                    }

                    x = previous;
                }
                try {
                    candle_Move_value = axisRange.getViewLength();
                    chatValue = (float) size / (float) candle_Move_value;
                    String str = String.valueOf(ohlc_Series.getPointAt((int) x).getID());
                    Date date = (Date) ohlc_Series.getPointAt((int) x).getID();

                    if (DefaultPeriod == Periodicity.Daily || DefaultPeriod == Periodicity.Weekly) {
                        currentFormat.applyPattern(chartDateFormat);
                    } else {
                        currentFormat.applyPattern(chartTimeFormat);
                    }
                    if (str != null) {
                        String yValue;
                        // The price follows the symbol's own number format. Without a symbol it is
                        // shown with four decimals in the app locale.
                        if (receivedSymbol != null)
                            yValue = String.format(LanguageSetting.getAppLocale(), StringHelper.FormatNumber(receivedSymbol.getFormatString(), y));
                        else
                            yValue = String.format(LanguageSetting.getAppLocale(), "%.4f", y);
                        label = "X :" + currentFormat.format(date) + " Y :" + yValue;
                    }
                } catch (Exception e) {
                }
                return label;
            }
        };
        getStockChartView().getCrosshair().setLabelFormatProvider(s);
    }

    /**
     * Builds an order from the ticket fields and shows the confirmation dialog only if the adapter
     * accepts it. Every other path re-enables the buttons so the ticket can be used again.
     */
    private void placeOrderConfirmation() {
        try {
            if (orderTypeList != null && orderTypeList.size() > 0) {
                Order formatedOrder;
                // The stored deviationValue is used unless the deviation section is visible and
                // its box is checked.
                double deviation = deviationValue;
                if (linearLayoutDeviationHolder.getVisibility() == View.VISIBLE && deviationCheckBox.isChecked()) {
                    String deviationAmount = deviationText.getText().toString();
                    deviation = NumberHelper.TryParseStringToDouble(deviationAmount);
                }
                // Take profit and stop loss stay empty strings when their sections are hidden or
                // unchecked. They are passed through the same TryParseStringToDouble as the typed
                // values.
                String takeProfitAmount = "";
                String stopLossAmount = "";
                if (linearLayoutTakeProfitSection.getVisibility() == View.VISIBLE && takeProfitCheckBox.isChecked()) {
                    takeProfitAmount = takeProfitText.getText().toString();
                }
                if (linearLayoutStopLossSection.getVisibility() == View.VISIBLE && stopLossCheckBox.isChecked()) {
                    stopLossAmount = stopLossText.getText().toString();
                }

                // The list indices must be in range for orderTypeList, deliveryModeList and
                // timeInForceArray, and receivedSymbol must be set. Only orderTypeList is checked
                // for being non-empty above. The price field is parsed and passed for two
                // arguments.
                formatedOrder = OrderHelper.GenerateOrder(CurrentAccount, receivedItemCode, defaultTradingMode,
                        (OrderType) orderTypeList.get(orderTypeIndex), (DeliveryMode) deliveryModeList.get(deliveryModeIndex),
                        NumberHelper.TryParseStringToDouble(quantityText.getText().toString()), NumberHelper.TryParseStringToDouble(priceText.getText().toString()),
                        NumberHelper.TryParseStringToDouble(priceText.getText().toString()), NumberHelper.TryParseStringToDouble(takeProfitAmount),
                        NumberHelper.TryParseStringToDouble(stopLossAmount), receivedSymbol.getSpread(), false, (TimeInForce) (timeInForceArray.get(timeInForceIndex)), deviation);

                // Trading is switched on before validation, because IsValidOrderToPlace is asked
                // only after this point.
                if (!communicatorAdapter.getTradingEnabled())
                    communicatorAdapter.EnableTrading();

                if (formatedOrder != null && communicatorAdapter.IsValidOrderToPlace(formatedOrder)) {
                    showConfirmationDialog(formatedOrder);
                } else {
                    makeAllButtonClickable();
                }
            } else {
                makeAllButtonClickable();
                // The "no order types" alert is shown only while the activity is active, and only
                // if it is not already on screen.
                if (isActive) {
                    alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1068), true);
                    if (alertDialog != null && !alertDialog.isShowing())
                        alertDialog.show();
                }
            }
        } catch (OrderValidationException ex) {
            makeAllButtonClickable();
            InvalidOrderInfo validateInfo = ex.getInfo();
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(validateInfo, AppLocalizer.getDefault()),
                    getResources().getString(R.string.R167), null, null);
        } catch (TraderException ex) {
            makeAllButtonClickable();
            Log.i(TAG, "sam reached" + ex.getId());
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), communicatorAdapter.GetString(ex.getId()),
                    getResources().getString(R.string.R167), null, null);
        }
    }

    /**
     * Restores the place-order button and both side holders, which are expected to have been
     * disabled while an order was being prepared.
     */
    private void makeAllButtonClickable() {
        btnPlaceOrder.setClickable(true);
        btnPlaceOrder.setEnabled(true);
        linearLayoutSellHolder.setClickable(true);
        linearLayoutSellHolder.setEnabled(true);
        linearLayoutBuyHolder.setClickable(true);
        linearLayoutBuyHolder.setEnabled(true);
    }

    /**
     * Sets the sell side as the trading mode used by the next order, and updates the toggle
     * colours, the banner checkboxes and the button text to match. showTradingModeBuy mirrors this
     * for buy.
     */
    private void showTradingModeSell() {
        defaultTradingMode = TradingMode.S;
        toggleBuyOption.setBackgroundResource(R.drawable.dark_gray_button_background);
        toggleSellOption.setBackgroundResource(R.drawable.red_button_background);
        btnPlaceOrder.setBackgroundResource(R.drawable.curved_red);
        bannerBuyCheckbox.setChecked(false);
        bannerSellCheckbox.setChecked(true);
        btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R10) + ")");
    }

    private void showTradingModeBuy() {
        defaultTradingMode = TradingMode.B;
        toggleBuyOption.setBackgroundResource(R.drawable.green_button_background);
        toggleSellOption.setBackgroundResource(R.drawable.dark_gray_button_background);
        bannerBuyCheckbox.setChecked(true);
        bannerSellCheckbox.setChecked(false);
        btnPlaceOrder.setBackgroundResource(R.drawable.curved);
        btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R9) + ")");
    }

    /**
     * Lists the account numbers in a popup anchored to the account label. Choosing an item only
     * updates the displayed text, and returning false leaves the click unconsumed.
     */
    private void showAlertDialog()
    {
        final String[] items = new String[accountNumberList.size()];
        PopupMenu popupMenu = new PopupMenu(this,accountText);

        for (int i = 0; i < accountNumberList.size(); i++) {
            items[i] = accountNumberList.get(i).getAccountNumber();
            popupMenu.getMenu().add(accountNumberList.get(i).getAccountNumber());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                accountText.setText(item.getTitle());
                return false;
            }
        });
        popupMenu.show();
    }



}
