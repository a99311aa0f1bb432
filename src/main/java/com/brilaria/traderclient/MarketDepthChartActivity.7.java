package com.brilaria.traderclient;

import android.graphics.Color;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Chart.Action;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.ChartHistory;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Area;
import org.stockchart.core.Axis;
import org.stockchart.core.AxisRange;
import org.stockchart.core.Line;
import org.stockchart.series.LinearSeries;
import org.stockchart.series.StockSeries;

public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    double candle_Move_value;
    @BindView(R.id.ed_quantity_value) EditText quantityText;
    @BindView(R.id.tv_trade_ticket_place_order) Button btnPlaceOrder;
    @BindView(R.id.linear_layout_stop_loss_checkbok) LinearLayout linearLayoutStopLossCheckBoxHolder;
    @BindView(R.id.linear_layout_stop_loss_holder) LinearLayout linearLayoutStopLossSection;
    @BindView(R.id.linear_layout_take_profit_checkbok) LinearLayout linearLayoutTakeProfitCheckBoxHolder;
    @BindView(R.id.linear_layout_take_profit_holder) LinearLayout linearLayoutTakeProfitSection;
    @BindView(R.id.linear_layout_contigent_order_holder) LinearLayout llContigentOrderHolder;
    @BindView(R.id.headerlayout) FrameLayout header_Layout;
    @BindView(R.id.loadinglayout) LinearLayout loadingProgress;
    @BindView(R.id.takeprofit_sugg) TextView takeprofitsuggestion;
    @BindView(R.id.stoploss_sugg) TextView stoplosssuggesstion;
    @BindView(R.id.tv_delivery_mode_value) TextView deliveryModeText;
    @BindView(R.id.ll_market_depth_holder) LinearLayout linearLayoutMarketDepthHolder;
    @BindView(R.id.ll_delivery_insturment_holder) LinearLayout linearLayoutDeliveryInstrumentHolder;
    @BindView(R.id.relative_layout_chart_options_holder) RelativeLayout rlChartOptionsHolder;
    @BindView(R.id.linear_layout_banner_holder) LinearLayout linearLayoutBannerHolder;
    @BindView(R.id.banner_check_box_buy) CheckBox bannerBuyCheckbox;
    @BindView(R.id.banner_check_box_sell) CheckBox bannerSellCheckbox;
    int size;
    CommunicatorAdapter communicatorAdapter;
    String receivedItemCode;
    private List<Object> orderQuantityList;
    private int orderQuantityIndex;
    private ArrayList<Object> deliveryModeList;
    private int deliveryModeIndex;
    private int orderTypePosition;
    private ArrayList<Object> orderTypeList;
    private int orderTypeIndex;
    Line line;
    private int BAR_COUNT;
    private String TAG;
    private SymbolSetting symbolSetting;
    private ISymbol receivedSymbol;
    private StockSeries ohlc_Series;
    private LinearSeries line_Series;
    private TradingMode defaultTradingMode;
    private double quantityValue;
    private ChartType defaultChartType;
    private static int MAX_COUNT = 300;
    private static Periodicity DefaultPeriod = Periodicity.Minutely;
    SimpleDateFormat currentFormat;
    private static int defaultBarSize = 1;
    private Date lastTimeStamp;
    private ArrayList<BarData> chartBars = new ArrayList<>();

    // Hands the history answer over to the handler as message 1
    public class InnerClass implements Action<HistoryRequestAnswer> {

        @Override
        public void OnAction(HistoryRequestAnswer obj) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    InnerClass onCompletedAction = new InnerClass();

    AxisRange axisRange;
    Area priceArea;
    double density;
    int totlaPortrateCandle = 250;
    String symbolValue, chartTimeFormat = "HH:mm";
    int min_zoom_value = 8;
    boolean show_Prograss = true, historyChartData = false;
    int start = 0;
    float chatValue;

    /**
     * Runs only for a non-null account. Any exception thrown inside is printed and swallowed, so
     * the views may be left partly updated.
     */
    private void updateFirstAccountDetails(IAccount accountSelected) {
        if (accountSelected != null) {
            try {
                symbolSetting = communicatorAdapter.GetSymbolSetting(receivedItemCode, accountSelected.getGroup().getGroupId());
                orderQuantityList =
                        UtilityClass.PopulateQuantityComboboxItems(symbolSetting.getMinOrderQuantity(),
                                symbolSetting.getMaxOrderQuantity(), symbolSetting.getOrderQuantityStep(),
                                true);
                Log.i(TAG, "Intraday Margin:" + symbolSetting.getIntradayMargin());
                // The delivery list is rebuilt on every call. Regular is always first. Intraday
                // and Btst are added only when their margin is above zero, so the list is never
                // empty and index 0 is always valid.
                if (deliveryModeList == null) {
                    deliveryModeList = new ArrayList<>();
                } else {
                    deliveryModeList.clear();
                }
                deliveryModeIndex = 0;
                deliveryModeList.add(0, DeliveryMode.Regular);
                if (symbolSetting.getIntradayMargin() > 0.0) {
                    Log.i(TAG, "Intraday Margin:" + symbolSetting.getIntradayMargin());
                    deliveryModeList.add(DeliveryMode.Intraday);
                }
                Log.i(TAG, "BTS Margin:" + symbolSetting.getBtstMargin());
                if (symbolSetting.getBtstMargin() > 0.0) {
                    Log.i(TAG, "BTS Margin:" + symbolSetting.getBtstMargin());
                    deliveryModeList.add(DeliveryMode.Btst);
                }
                if (orderQuantityList != null) {
                    if (orderQuantityList.size() > 0) {
                        // orderQuantityIndex is not reset here. A stale index larger than the new
                        // list would throw, and that is swallowed by the catch below.
                        quantityText.setText(String.valueOf(orderQuantityList.get(orderQuantityIndex)));
                    }
                } else {
                    quantityText.setText(String.valueOf(quantityValue));
                }
                Log.i(TAG, "Delivery Mode List Size:" + deliveryModeList.size() + deliveryModeList);
                if (deliveryModeList.size() > 0) {
                    deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                }
                orderTypeList = communicatorAdapter.getAvailableOrderTypes(accountSelected, receivedSymbol);
                EnumSet accountOrderTypeEnumSet = accountSelected.getAvailableOrderTypes();
                EnumSet symbolOrderTypeEnumSet = receivedSymbol.getAvailableOrderType();
                Log.i("Check", "Account OrderType Enum:" + accountOrderTypeEnumSet);
                Log.i("Check", "Symbol OrderType Enum:" + symbolOrderTypeEnumSet);
                // Take profit is shown only when both the account and the symbol allow Limit
                // orders and buy and sell orders are both possible. Null sets hide it.
                if (accountOrderTypeEnumSet != null && symbolOrderTypeEnumSet != null && accountOrderTypeEnumSet.contains(AvailableOrderType.Limit) && symbolOrderTypeEnumSet.contains(AvailableOrderType.Limit) && OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {
                    linearLayoutTakeProfitSection.setVisibility(View.VISIBLE);
                    linearLayoutTakeProfitCheckBoxHolder.setVisibility(View.VISIBLE);
                    takeprofitsuggestion.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE is used rather than GONE, so the hidden sections still take up
                    // their space in the layout.
                    linearLayoutTakeProfitSection.setVisibility(View.INVISIBLE);
                    linearLayoutTakeProfitCheckBoxHolder.setVisibility(View.INVISIBLE);
                    takeprofitsuggestion.setVisibility(View.INVISIBLE);
                }
                // Stop loss follows the same rule with Stop orders.
                if (accountOrderTypeEnumSet != null && symbolOrderTypeEnumSet != null && accountOrderTypeEnumSet.contains(AvailableOrderType.Stop) && symbolOrderTypeEnumSet.contains(AvailableOrderType.Stop) && OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {
                    linearLayoutStopLossSection.setVisibility(View.VISIBLE);
                    linearLayoutStopLossCheckBoxHolder.setVisibility(View.VISIBLE);
                    stoplosssuggesstion.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutStopLossSection.setVisibility(View.INVISIBLE);
                    linearLayoutStopLossCheckBoxHolder.setVisibility(View.INVISIBLE);
                    stoplosssuggesstion.setVisibility(View.INVISIBLE);
                }
                Log.i("Chcek", "Order Type:" + orderTypeList.size());
                orderTypeIndex = 0;
                setOrderType(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Position 0 is the plain order view, and any other position shows the contingent order
     * banner. In landscape, the market depth or delivery instrument holder is hidden. In portrait
     * it is shown.
     */
    protected void showViewModeRelevantContent() {
        if (orderTypePosition == 0) {
            bannerBuyCheckbox.setVisibility(View.GONE);
            bannerSellCheckbox.setVisibility(View.GONE);
            llContigentOrderHolder.setVisibility(View.GONE);
            header_Layout.setVisibility(View.VISIBLE);
            DisplayMetrics displayMetrics = getCurrentDisplayMetrics();
            if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
                if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                    linearLayoutDeliveryInstrumentHolder.setVisibility(View.GONE);
                } else {
                    linearLayoutMarketDepthHolder.setVisibility(View.GONE);
                }
                if (linearLayoutBannerHolder.getVisibility() != View.VISIBLE) {
                    rlChartOptionsHolder.setVisibility(View.VISIBLE);
                }
            } else if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                linearLayoutDeliveryInstrumentHolder.setVisibility(View.VISIBLE);
            } else {
                linearLayoutMarketDepthHolder.setVisibility(View.VISIBLE);
            }
        } else {
            bannerBuyCheckbox.setVisibility(View.VISIBLE);
            bannerSellCheckbox.setVisibility(View.VISIBLE);
            // Any trading mode other than B is drawn as sell.
            if (defaultTradingMode == TradingMode.B) {
                bannerBuyCheckbox.setChecked(true);
                bannerSellCheckbox.setChecked(false);
                btnPlaceOrder.setBackgroundResource(R.drawable.curved);
                btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R9) + ")");
            } else {
                bannerBuyCheckbox.setChecked(false);
                bannerSellCheckbox.setChecked(true);
                btnPlaceOrder.setBackgroundResource(R.drawable.curved_red);
                btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R10) + ")");
            }
            Log.i("Contigent", "Portrait Mode");
            llContigentOrderHolder.setVisibility(View.VISIBLE);
            if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                linearLayoutDeliveryInstrumentHolder.setVisibility(View.GONE);
            } else {
                linearLayoutMarketDepthHolder.setVisibility(View.GONE);
            }
            header_Layout.setVisibility(View.GONE);
        }
    }

    /**
     * These chart defaults are set before the history arrives. LoadHistoricData later changes
     * totlaPortrateCandle, min_zoom_value and MAX_COUNT to fit the real bar count.
     */
    @Override
    protected void initChart() {
        ohlc_Series = new StockSeries();
        ohlc_Series.setName("price");
        ohlc_Series.setYAxisSide(Axis.Side.RIGHT);
        ohlc_Series.getAppearance().getFont().setColor(Color.YELLOW);
        line_Series = new LinearSeries();
        line_Series.setName("sin");
        line_Series.getAppearance().setOutlineColor(Color.GREEN);
        line_Series.getAppearance().setFillColors(0);
        line_Series.getAppearance().getFont().setColor(Color.YELLOW);
        line = new Line(0, Axis.Side.RIGHT);
        line.getAppearance().setOutlineWidth(2);
        line.getAppearance().setOutlineColor(Color.YELLOW);

        priceArea = getStockChartView().addArea();
        // Later calls in this chain override the view-length limits, so the last call wins and
        // sets them to MAX_COUNT and min_zoom_value.
        priceArea.getBottomAxis().getAxisRange().setMaxMinViewLength(200, Double.NaN);
        priceArea.getBottomAxis().getAxisRange().expandAutoValues(300, 0);
        priceArea.getBottomAxis().getAxisRange().setViewValues(totlaPortrateCandle, 0);
        priceArea.getBottomAxis().getAxisRange().setZoomable(true);
        priceArea.getBottomAxis().getAxisRange().setMovable(true);
        priceArea.getBottomAxis().getAxisRange().setMaxMinViewLength(totlaPortrateCandle, 0);
        priceArea.getBottomAxis().getAxisRange().setAuto(true);
        priceArea.getBottomAxis().getAxisRange().moveViewValues(totlaPortrateCandle);

        priceArea.getBottomAxis().getAxisRange().setMaxMinValues(totlaPortrateCandle, 0);
        priceArea.getBottomAxis().setLinesCount(3);

        if (WatchListActivity.selectedSymbolFormatString != null) {
            String formatString = WatchListActivity.selectedSymbolFormatString;
            priceArea.getRightAxis().setDefaultLabelFormat(formatString);
        } else {
            priceArea.getRightAxis().setDefaultLabelFormat("#.0000");
        }

        if (this.defaultChartType == ChartType.Area || this.defaultChartType == ChartType.Line) {
            line_Series = setChartAreaFillColor(line_Series);
            priceArea.getSeries().add(line_Series);
        } else {
            ohlc_Series = setChartViewType(ohlc_Series, this.defaultChartType);
            priceArea.getSeries().add(ohlc_Series);
        }

        priceArea.getRightAxis().setLinesCount(6);
        priceArea.getRightAxis().getAxisRange().setMargin(0.07f);
        priceArea.getBottomAxis().getAxisRange().setMaxMinViewLength(MAX_COUNT, min_zoom_value);
        priceArea.getRightAxis().setDrawMaxMin(false);
        priceArea.getLeftAxis().setDrawMaxMin(false);
        priceArea.getTopAxis().setDrawMaxMin(false);

        // This shared range drives the bottom axis of every area, so its settings mirror the price
        // area's own bottom axis.
        axisRange = new AxisRange();
        axisRange.setMaxMinViewLength(200, Double.NaN);
        axisRange.expandAutoValues(300, 0);
        axisRange.setViewValues(totlaPortrateCandle, 0);
        axisRange.setZoomable(true);
        axisRange.setMovable(true);
        axisRange.setMaxMinViewLength(totlaPortrateCandle, 0);
        axisRange.setAuto(true);
        axisRange.moveViewValues(totlaPortrateCandle);

        axisRange.setMaxMinValues(totlaPortrateCandle, 0);
        axisRange.setMargin(0.07f);
        axisRange.setMaxMinViewLength(MAX_COUNT, min_zoom_value);
        // The global range is enabled after the price area is set up, so it controls the bottom
        // axis from here on.
        getStockChartView().enableGlobalAxisRange(Axis.Side.BOTTOM, axisRange);

        DisplayMetrics metrics = getCurrentDisplayMetrics();
        int displayHeight = metrics.heightPixels;
        int displayWidth = metrics.widthPixels;
        density = metrics.density;

        // Exact comparisons against common densities. Any other value, such as 3.0 or a fractional
        // density, falls through to the same sizes as density 2.
        if (density == 0.75) {
            priceArea.getRightAxis().setSize(60);
            priceArea.getLeftAxis().setSize(10);
            priceArea.getBottomAxis().setSize(30);
            priceArea.getTopAxis().setSize(10);

            ohlc_Series.getAppearance().getFont().setSize(13);
            line_Series.getAppearance().getFont().setSize(13);

        } else if (density == 1) {
            priceArea.getRightAxis().setSize(60);
            priceArea.getLeftAxis().setSize(10);
            priceArea.getBottomAxis().setSize(30);
            priceArea.getTopAxis().setSize(10);

            ohlc_Series.getAppearance().getFont().setSize(13);
            line_Series.getAppearance().getFont().setSize(13);

        } else if (density == 1.5) {
            priceArea.getRightAxis().setSize(60);
            priceArea.getLeftAxis().setSize(10);
            priceArea.getBottomAxis().setSize(30);
            priceArea.getTopAxis().setSize(10);

            ohlc_Series.getAppearance().getFont().setSize(16);
            line_Series.getAppearance().getFont().setSize(16);

        } else if (density == 2) {
            priceArea.getRightAxis().setSize(150);
            priceArea.getLeftAxis().setSize(10);
            priceArea.getBottomAxis().setSize(40);
            priceArea.getTopAxis().setSize(10);

            ohlc_Series.getAppearance().getFont().setSize(26);
            line_Series.getAppearance().getFont().setSize(26);

        } else {
            priceArea.getRightAxis().setSize(150);
            priceArea.getLeftAxis().setSize(10);
            priceArea.getBottomAxis().setSize(40);
            priceArea.getTopAxis().setSize(10);

            ohlc_Series.getAppearance().getFont().setSize(26);
            line_Series.getAppearance().getFont().setSize(26);
        }

        // The history request is sent before the date format is created, but its answer is only
        // handled later through the handler.
        GetChartHistoryData();
        currentFormat = new SimpleDateFormat(chartTimeFormat, LanguageSetting.getAppLocale());
        minitueFormat();
        candleArrangement();
    }

    @Override
    protected void restoreChart() {
        // After a restore the series are looked up by the names "price" and "sin" given in
        // initChart, so those names must stay in sync.
        ohlc_Series = (StockSeries) getStockChartView().findSeriesByName("price");
        line_Series = (LinearSeries) getStockChartView().findSeriesByName("sin");
    }

    /**
     * Nothing is requested when there is no connection or no symbol, and the loading view then
     * stays as it was.
     */
    public void GetChartHistoryData() {
        int connectivityStatus = NetworkCheckUtil.getConnectivityStatus(this);
        if (NetworkCheckUtil.TYPE_NOT_CONNECTED != connectivityStatus) {
            if (symbolValue != null) {
                // The loading view is only shown when an adapter is present, but the history
                // request below is sent either way.
                if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    show_Prograss = false;
                }
                // Each request gets a fresh callback. The answer reaches the handler as message 1,
                // which posts it back to the thread that owns the handler.
                onCompletedAction = new InnerClass();
                // BAR_COUNT is never assigned in this class, so unless it is set elsewhere it
                // stays at the int default of 0.
                ChartHistory.GetHistoryAsyncGTS(symbolValue, this, DefaultPeriod, defaultBarSize, BAR_COUNT, onCompletedAction);
            }
        }
    }

    public void ProcessChartResposne(final HistoryRequestAnswer answer) {

        // The bar list is cleared before the null check, so a null answer leaves getBars() empty
        // rather than holding the previous history.
        chartBars.clear();
        if (answer != null) {

            // chartBars keeps every bar of the answer, while LoadHistoricData may plot only the
            // newest MAX_COUNT of them.
            for (BarData data : answer.Data) {
                chartBars.add(data);
            }
            LoadHistoricData(answer.Data);

            historyChartData = true;
        }

        // The loading view is hidden whether or not the answer carried data, so a failed request
        // does not leave it showing.
        if (loadingProgress.getVisibility() != View.GONE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }


    private void LoadHistoricData(ArrayList<BarData> history) {
        if (history != null) {
            ohlc_Series.getPoints().clear();
            line_Series.getPoints().clear();
            getStockChartView().invalidate();
            size = history.size();
            int bar_size = history.size();
            // Because the first test is ">= 100", every history of 100 bars or more lands here, so
            // the ">= 200" branch below is never reached. Here 150 or 1000 bars both give a window
            // of 200, a zoom floor of 8 and at most 300 plotted bars.
            if (bar_size >= 100) {

                totlaPortrateCandle = 200;
                min_zoom_value = 8;
                // MAX_COUNT is static, so the value set here outlives this activity instance and
                // is what the next instance's initChart starts from.
                MAX_COUNT = 300;
            } else if (bar_size >= 200) {

                totlaPortrateCandle = 200;
                min_zoom_value = 8;
                MAX_COUNT = bar_size;
            } else {
                // With fewer than 100 bars the view, the cap and the bar count all follow the
                // data. For 40 bars the view and cap both become 41, one more than the bars, so
                // every bar stays on screen, and the zoom floor drops to 2 so a short history can
                // still be zoomed.
                totlaPortrateCandle = bar_size + 1;
                min_zoom_value = 2;
                MAX_COUNT = bar_size + 1;
            }

            // This is a float division. If candle_Move_value is still 0 it gives Infinity, or NaN
            // when size is also 0, and no exception is thrown.
            chatValue = (float) size / (float) candle_Move_value;
            // Only the newest MAX_COUNT bars are plotted. For 450 bars and a cap of 300, start is
            // 150, so rows 150 to 449 are added.
            if (size > MAX_COUNT) {
                start = size - MAX_COUNT;
            } else {
                start = 0;
            }
            for (int row = start; row < size; row++) {
                BarData curr = history.get(row);
                // Each point is tagged with its trade date so the bottom axis can label it. The
                // candle series and the line series get the same tag for the same bar.
                ohlc_Series.addPoint(curr.getOpenPrice(), curr.getHighPrice(), curr.getLowPrice(), curr.getClosePrice()).setID(curr.getTradeDate());
                line_Series.addPoint(curr.getClosePrice()).setID(curr.getTradeDate());
                ohlc_Series.setLastValue(curr.getClosePrice());
                // Only one price line is kept on the right axis. Each bar removes the previous
                // line and adds a new one at its close, so after the loop the line marks the last
                // bar's close.
                priceArea.getLines().remove(line);
                line = new Line(curr.getClosePrice(), Axis.Side.RIGHT);
                line.getAppearance().setOutlineWidth(1);
                line.getAppearance().setOutlineColor(Color.YELLOW);
                line.getAppearance().getFont().setSize(15);
                priceArea.getLines().add(line);
                line_Series.setLastValue(curr.getClosePrice());
                getStockChartView().invalidate();
            }
            getStockChartView().invalidate();
        }
        // These run even when history is null, so the layout and analysis reset still happen on an
        // answer with no data.
        candleArrangement();
        reset_Analisis();
        getStockChartView().invalidate();
    }

    @Override
    public String getSymbol() {
        return symbolValue;
    }

    @Override
    public void setSymbol(String symbol) {
        symbolValue = symbol;
    }

    @Override
    public Periodicity getInterval() {
        return DefaultPeriod;
    }

    @Override
    public void setInterval(Periodicity value) {
        DefaultPeriod = value;
    }

    @Override
    public int getBarSize() {
        return defaultBarSize;
    }

    @Override
    public void setBarSize(int value) {
        defaultBarSize = value;
    }

    @Override
    public ArrayList<BarData> getBars() {
        return chartBars;
    }

    @Override
    public Date getLastTimeStamp() {
        return lastTimeStamp;
    }

    @Override
    public void setLastTimeStamp(Date value) {
        lastTimeStamp = value;
    }
}
