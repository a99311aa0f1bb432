package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.WatchListSymbolManager;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Chart.Action;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceTrend;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.priceformat.PriceFormat;
import com.brilaria.utils.UtilityClass;
import java.util.ArrayList;
import org.stockchart.StockChartActivity;
import org.stockchart.core.AxisRange;

public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {
    CommunicatorAdapter communicatorAdapter;
    private ISymbol receivedSymbol;
    private Dialog dialogAnalysis;
    /**
     * Static, so a value changed here carries over to later instances of this screen until
     * onDestroy puts it back to 300.
     */
    private static int MAX_COUNT = 300;
    private static Periodicity DefaultPeriod = Periodicity.Minutely;
    private static int defaultBarSize = 1;
    private ArrayList<BarData> chartBars = new ArrayList<BarData>();
    double density;

    boolean cosshair_Enable = true;
    /**
     * Static, so it is shared by every instance of this screen. It is set each time
     * showViewContentForOrientation runs.
     */
    static private boolean isPortrait;
    /**
     * Receives completed history requests. onDestroy replaces it with a new instance.
     */
    InnerClass onCompletedAction = new InnerClass();
    public boolean isActive;
    private int BAR_COUNT;
    private IntentFilter filter;
    private NetworkChangeReceiver networkChangeReceiver;

    private GenericEventListener symbolChangedListener;
    public GenericEventListener taskCompleteListener;
    private ArrayList<Object> orderTypeList;
    private GenericEventListener priceUpdatedListener;
    private GenericEventListener sessionChangedListener;
    private GenericEventListener MarketDepthListener;
    AxisRange axisRange;
    private final Handler handlerTest;
    private GenericEventListener OrderStatusChangedListener;
    private GenericEventListener PositionStatusChangedListener;
    private CommonEventsClass customLogout;
    private UITimer mMarketDepthUITimer;
    private SymbolSetting symbolSetting;

    @BindView(R.id.headerlayout)
    FrameLayout header_Layout;
    @BindView(R.id.tv_banner_symbol_name)
    TextView bannerSymbol;

    @BindView(R.id.tv_banner_time)
    TextView bannerTime;

    @BindView(R.id.tv_banner_symbol_low_value)
    TextView bannerLowValue;

    @BindView(R.id.tv_banner_symbol_high_value)
    TextView bannerLowHigh;

    @BindView(R.id.tv_banner_symbol_spread)
    TextView bannerId;


    @BindView(R.id.chart)
    LinearLayout chart_Area;

    @BindView(R.id.txtFormattedBidValue)
    TextView txtFormattedBidValue;

    @BindView(R.id.txtFormattedAskValue)
    TextView txtFormattedAskValue;

    @BindView(R.id.img_buy_price_arrow)
    ImageView imgBuyPriceArrow;

    @BindView(R.id.img_sell_price_arrow)
    ImageView imgSellPriceArrow;

    @BindView(R.id.relative_layout_chart_options_holder)
    RelativeLayout rlChartOptionsHolder;

    @BindView(R.id.toastlayout)
    LinearLayout toastlayout;

    @BindView(R.id.toastdata)
    TextView txtCrosshairInfo;

    @BindView(R.id.tv_bid_qty)
    TextView txtBidQty;

    @BindView(R.id.tv_offer_qty)
    TextView txtOfferQty;

    @BindView(R.id.txt_label_account_id_trade_ticket)
    TextView txtLabelAccountId;

    @BindView(R.id.linear_layout_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;

    @BindView(R.id.linear_layout_banner_holder)
    LinearLayout linearLayoutBannerHolder;

    @BindView(R.id.ll_market_depth_holder)
    LinearLayout linearLayoutMarketDepthHolder;

    @BindView(R.id.linear_layout_account_qty_holder)
    LinearLayout llAccountQtyCompleteHolder;

    @BindView(R.id.linear_layout_contigent_order_holder)
    LinearLayout llContigentOrderHolder;

    @BindView(R.id.ll_delivery_insturment_holder)
    LinearLayout linearLayoutDeliveryInstrumentHolder;

    @BindView(R.id.tv_trade_ticket_place_order)
    Button btnPlaceOrder;

    @BindView(R.id.img_chart_expand_option)
    ImageView imgChartMenuOption;

    @BindView(R.id.linear_layout_time_delivery_holder)
    LinearLayout llDeliveryTimeHolder;

    @BindView(R.id.ll_ordertype)
    LinearLayout llOrderTypeHolder;

    @BindView(R.id.liear_layout_toggle_title_holder)
    LinearLayout llTogglePriceTitleHolder;

    @BindView(R.id.linear_layout_toggle_price_holder)
    LinearLayout llTogglePriceHolder;

    @BindView(R.id.linear_layout_profit_loss_holder)
    LinearLayout llTakeProfitStopLossHolder;

    @BindView(R.id.ll_account_qty_holder_trader)
    LinearLayout llAccountQtyHolder;

    @BindView(R.id.linear_layout_check_box_holder)
    LinearLayout llCheckBoxHOlder;


    /**
     * Refreshes the banner and the bid/ask display from receivedSymbol. receivedSymbol must be set
     * before this is called.
     */
    private void UpdateSymbolPrice() {
        bannerSymbol.setText(UtilityClass.showSymbolTitleText(MarketDepthChartActivity.this, receivedSymbol));
        // A symbol may have no session. In that case the banner keeps its current background
        // colour.
        if (receivedSymbol.getSession() != null) {
            bannerSymbol.setBackgroundColor(receivedSymbol.getSession().getColor());
        }
        bannerTime.setText(DateHelper.DateFormatter(receivedSymbol.getTime(), "HH:mm:ss"));
        bannerLowValue.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getLow(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        bannerId.setText(String.valueOf(receivedSymbol.getSpread()));
        bannerLowHigh.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getHigh(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

        String formattedBid = StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getBid(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
        String formattedAsk = StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getAsk(), UtilityClass.isThousandSeparatorEnabled, "#,##0");

        PriceTrend priceTrend = receivedSymbol.getPriceTrend();
        PriceTrend priceTrendAsk = receivedSymbol.getPriceTrendAsk();

        // Advanced formatting, which emphasises some digits, is used only when the symbol defines
        // a most- or least-significant digit length. Otherwise the plain format is used.
        if (receivedSymbol.getLeastSignificantDigitLength() > 0 || receivedSymbol.getMostSignificantDigitLength() > 0) {
            txtFormattedBidValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(formattedBid,
                    receivedSymbol.getMostSignificantDigitLength(), receivedSymbol.getLeastSignificantDigitLength(), -1));
            txtFormattedAskValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(formattedAsk,
                    receivedSymbol.getMostSignificantDigitLength(), receivedSymbol.getLeastSignificantDigitLength(), -1));
        } else {
            txtFormattedBidValue.setText(PriceFormat.getNormalFormatSpannedString(formattedBid));
            txtFormattedAskValue.setText(PriceFormat.getNormalFormatSpannedString(formattedAsk));
        }

        int imgId = PriceFormat.getPriceTrendArrow(MarketDepthChartActivity.this, priceTrend);
        imgBuyPriceArrow.setImageResource(imgId);

        int imgIdForAsk = PriceFormat.getPriceTrendArrow(MarketDepthChartActivity.this, priceTrendAsk);
        imgSellPriceArrow.setImageResource(imgIdForAsk);

        // Contingent prices are checked again only once order types have been loaded.
        if (orderTypeList != null && orderTypeList.size() > 0) {
            ValidateContigentPrice();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any exception during re-registration, the history request or the timer start is printed
        // and swallowed, so resuming never crashes the screen.
        try {
            Log.i("onResume", "---------------------------------------->>>>>");


            isActive = true;
            if (networkChangeReceiver == null) {
                networkChangeReceiver = new NetworkChangeReceiver();
            }
            if (filter == null)
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on every resume and unregistered in onPause, so the receiver only listens
            // while the screen is in the foreground.
            registerReceiver(networkChangeReceiver, filter);

            // Each listener is removed before it is added, because onResume runs on every return
            // to the screen. Without the remove, a listener still attached could be registered
            // twice and fire twice per event. onPause removes the same set.
            if (communicatorAdapter != null) {
                communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener, WatchListSymbolManager.SymbolsChanged);
                communicatorAdapter.symbolManager.addSymbolsChanged(symbolChangedListener, WatchListSymbolManager.SymbolsChanged);

                communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
                communicatorAdapter.addOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
                communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
                communicatorAdapter.addPositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);

                communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
                communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
                communicatorAdapter.removePriceUpdated(priceUpdatedListener, CommunicatorAdapter.PriceUpdated);
                communicatorAdapter.addPriceUpdated(priceUpdatedListener, CommunicatorAdapter.PriceUpdated);
                communicatorAdapter.removeSessionChanged(sessionChangedListener, CommunicatorAdapter.SessionChanged);
                communicatorAdapter.addSessionChanged(sessionChangedListener, CommunicatorAdapter.SessionChanged);
            }
            // History is requested again on every resume, so the chart is refreshed after the
            // screen has been in the background.
            GetChartHistoryData();


            // Started here and stopped in onPause, so market depth only refreshes while the screen
            // is visible.
            updateMarketDepthUITimer(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("pause");
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }

        if (communicatorAdapter != null) {

            communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener, WatchListSymbolManager.SymbolsChanged);
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
            communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            communicatorAdapter.removePriceUpdated(priceUpdatedListener, CommunicatorAdapter.PriceUpdated);
            communicatorAdapter.removeSessionChanged(sessionChangedListener, CommunicatorAdapter.SessionChanged);


        }

        if (mMarketDepthUITimer != null)
            mMarketDepthUITimer.stopUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handlerTest != null) {
            // A null token removes every pending callback and message, so no queued work touches
            // views after the screen stops.
            handlerTest.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLogout != null)
            customLogout.removeListener();

        isActive = false;

        // The market depth listener is only detached here, not in onPause, so it keeps receiving
        // updates while the screen is paused.
        if (communicatorAdapter != null)
            communicatorAdapter.removeMarketDepthRecieved(MarketDepthListener, CommunicatorAdapter.MarketDepthRecieved);

        // The static fields below outlive this instance. They are reset here so the next opening
        // of the screen starts from the defaults: 300 bars, minutely period and bar size 1.
        chartBars = new ArrayList<BarData>();

        MAX_COUNT = 300;
        DefaultPeriod = Periodicity.Minutely;
        BAR_COUNT = 300;
        defaultBarSize = 1;
        onCompletedAction = new InnerClass();

        // finish() is called inside onDestroy, which is harmless there, and the slide-out
        // transition is applied.
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        if (customLogout != null)
            customLogout.removeListener();


        // The keyboard is hidden so it does not stay open over the previous screen.
        UtilityClass.hideKeyboard(MarketDepthChartActivity.this);
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showViewContentForOrientation();
    }

    /**
     * Shows or hides content to suit the current orientation, reading the live display size rather
     * than the configuration.
     */
    private void showViewContentForOrientation() {
        DisplayMetrics dm = getCurrentDisplayMetrics();
        // Width greater than height is treated as landscape. In that case the chart goes
        // fullscreen and the order-entry sections are hidden.
        if (dm.widthPixels > dm.heightPixels) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            header_Layout.setVisibility(View.VISIBLE);
            llOrderTypeHolder.setVisibility(View.GONE);
            linearLayoutBannerHolder.setVisibility(View.GONE);
            llAccountQtyCompleteHolder.setVisibility(View.GONE);
            llContigentOrderHolder.setVisibility(View.GONE);

            // Depending on the symbol setting, either the delivery-instrument section or the
            // market-depth section is hidden.
            if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                linearLayoutDeliveryInstrumentHolder.setVisibility(View.GONE);
            } else {
                linearLayoutMarketDepthHolder.setVisibility(View.GONE);
            }

            // The banner was set to GONE just above, so in landscape the chart options bar is
            // shown.
            if (linearLayoutBannerHolder.getVisibility() != View.VISIBLE) {
                rlChartOptionsHolder.setVisibility(View.VISIBLE);
            }
            isPortrait = false;
            imgChartMenuOption.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llOrderTypeHolder.setVisibility(View.VISIBLE);
            linearLayoutBannerHolder.setVisibility(View.VISIBLE);
            llAccountQtyCompleteHolder.setVisibility(View.VISIBLE);
            rlChartOptionsHolder.setVisibility(View.GONE);
            // When the crosshair mode is on (cosshair_Enable is false), going back to portrait
            // turns it off. It hides the info text and the crosshair, lets the axis move again and
            // redraws the chart.
            if (!cosshair_Enable) {
                txtCrosshairInfo.setVisibility(View.GONE);
                cosshair_Enable = true;
                getStockChartView().getCrosshair().setVisible(false);
                if (axisRange != null) {
                    axisRange.setMovable(true);
                }
                getStockChartView().invalidate();
            }
            // The analysis dialog is only offered in landscape, so it is closed when the device
            // turns back to portrait.
            if (dialogAnalysis != null && dialogAnalysis.isShowing()) {
                dialogAnalysis.dismiss();
            }
            isPortrait = true;
            imgChartMenuOption.setVisibility(View.VISIBLE);
            imgChartMenuOption.setImageDrawable(getResources().getDrawable(R.drawable.chart_menu));
            showViewModeRelevantContent();
            // Sizes are percentages of the current screen, so they are computed again after a
            // rotation.
            setCustomViewSize();
        }
    }

    /**
     * One-time view setup: it positions the crosshair info box, attaches the chart view and sets
     * the label texts. The chart view is added to chart_Area here, so calling this twice would add
     * it twice.
     */
    public void initVariable() {
        DisplayMetrics dm = getCurrentDisplayMetrics();
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        density = dm.density;

        txtCrosshairInfo.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Integer percentage of the screen height. For example, a 1920 px tall screen gives (1920
        // * 7) / 100 = 134 px above the bottom edge.
        params.bottomMargin = (heightPixels * 7) / 100;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        toastlayout.setLayoutParams(params);

        chart_Area.addView(getStockChartView());

        txtBidQty.setText(getResources().getString(R.string.R192) + " " + getResources().getString(R.string.R133));
        txtOfferQty.setText(getResources().getString(R.string.R10984));
        txtLabelAccountId.setText(UtilityClass.getRelevantString(MarketDepthChartActivity.this, R.string.R12));
        setCustomViewSize();
    }

    /**
     * Sizes the order-entry rows as percentages of the screen, in three width bands: under 480 px,
     * 480 to 799 px, and 800 px or more. Integer division truncates, so a height of 1280 gives 6%
     * = 76 px and 5% = 64 px.
     */
    private void setCustomViewSize() {
        DisplayMetrics dm = getCurrentDisplayMetrics();
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        llTogglePriceTitleHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (4 * heightPixels) / 100, 5, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
        llCheckBoxHOlder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, heightPixels / 100, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));

        // In this band, the delivery-time and deviation rows get widthPixels / 100 as their first
        // argument instead of the full width. For example, 320 px gives 3.
        if (widthPixels < 480) {
            llOrderTypeHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (6 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llAccountQtyHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llTogglePriceHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llTakeProfitStopLossHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llDeliveryTimeHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels / 100, (6 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            linearLayoutDeviationHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels / 100, (5 * heightPixels) / 100, (3 * heightPixels) / 100,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            // The place-order button is 70% of the screen width. For example, 720 px gives 504 px.
            // It is 8% of the height in the narrowest band and 6% in the others.
            btnPlaceOrder.setLayoutParams(UtilityClass.setCustomLayoutParams((70 * widthPixels) / 100, (8 * heightPixels) / 100, (2 * heightPixels) / 100,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
        } else if (widthPixels >= 480 && widthPixels < 800) {
            llOrderTypeHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (6 * heightPixels) / 100, 25,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llAccountQtyHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llTogglePriceHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llTakeProfitStopLossHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llDeliveryTimeHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (6 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            linearLayoutDeviationHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, (3 * heightPixels) / 100,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            btnPlaceOrder.setLayoutParams(UtilityClass.setCustomLayoutParams((70 * widthPixels) / 100, (6 * heightPixels) / 100, (2 * heightPixels) / 100,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
        } else if (widthPixels >= 800) {
            llOrderTypeHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (6 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llAccountQtyHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llTogglePriceHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llTakeProfitStopLossHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            llDeliveryTimeHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            linearLayoutDeviationHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, (3 * heightPixels) / 100,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
            btnPlaceOrder.setLayoutParams(UtilityClass.setCustomLayoutParams((70 * widthPixels) / 100, (6 * heightPixels) / 100, (2 * heightPixels) / 100,
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
        }
    }

    // Forwards a completed history request to the UI handler.
    public class InnerClass implements Action<HistoryRequestAnswer> {

        @Override
        public void OnAction(final HistoryRequestAnswer data) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = data;
            handler.sendMessage(msg);
        }

    }

}
