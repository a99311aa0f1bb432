package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Chart.Action;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepth;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;

import butterknife.BindView;

import com.brilaria.adapters.ChartTypeAdapter;
import com.brilaria.adapters.MarketDepthAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Area;
import org.stockchart.core.Axis;
import org.stockchart.core.AxisRange;
import org.stockchart.core.Crosshair;
import org.stockchart.core.IndicatorManager;
import org.stockchart.core.Line;
import org.stockchart.indicators.BollingerBandsIndicator;
import org.stockchart.indicators.EmaIndicator;
import org.stockchart.indicators.MacdIndicator;
import org.stockchart.indicators.RsiIndicator;
import org.stockchart.indicators.SmaIndicator;
import org.stockchart.series.LinearSeries;
import org.stockchart.series.StockSeries;

/*
 * Market depth chart screen: price chart with its indicators, the order ticket
 * controls, the market depth list and the bound views.
 */
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    /**
     * Static, so the orientation flag is shared by every instance of this screen and outlives any
     * one of them. Whatever the last instance wrote is what the next one sees until it writes its
     * own.
     */
    private static boolean isPortrait;
    /**
     * Static and not final, so a change made from one instance carries over to later instances.
     * The same holds for the two fields below.
     */
    private static Periodicity DefaultPeriod = Periodicity.Minutely;
    private static int defaultBarSize = 1;
    /**
     * Static and not final, so this is a shared mutable limit rather than a constant.
     */
    private static int MAX_COUNT = 300;
    public GenericEventListener taskCompleteListener;
    public boolean isActive;
    private String[] orderTypeResource;
    @BindView(R.id.tv_order_type_value)
    TextView orderTypeText;
    @BindView(R.id.tv_deviation_value)
    EditText deviationText;
    @BindView(R.id.tv_delivery_mode_value)
    TextView deliveryModeText;
    @BindView(R.id.tv_time_in_force_value)
    TextView timeInForceText;
    @BindView(R.id.ed_quantity_value)
    EditText quantityText;
    @BindView(R.id.tv_account_value)
    TextView accountText;
    @BindView(R.id.ed_take_profit_value)
    EditText takeProfitText;
    @BindView(R.id.ed_stop_loss_value)
    EditText stopLossText;
    @BindView(R.id.ed_price_value)
    EditText priceText;
    @BindView(R.id.btn_stop_loss_down_arrow)
    ImageButton stopLossDownArrow;
    @BindView(R.id.btn_stop_loss_up_arrow)
    ImageButton stopLossUpArrow;
    @BindView(R.id.btn_take_profit_down_arrow)
    ImageButton takeProfitDownArrow;
    @BindView(R.id.btn_take_profit_up_arrow)
    ImageButton takeProfitUpArrow;
    @BindView(R.id.btn_account_left_arrow)
    TextView btnAccountLeftArrow;
    @BindView(R.id.btn_account_right_arrow)
    TextView btnAccountRightArrow;
    @BindView(R.id.btn_ordertype_left_arrow)
    TextView btnOrderTypeLeftArrow;
    @BindView(R.id.btn_ordertype_right_arrow)
    TextView btnOrderTypeRightArrow;
    @BindView(R.id.tv_banner_symbol_name)
    TextView bannerSymbol;
    @BindView(R.id.tv_banner_symbol_low_value)
    TextView bannerLowValue;
    @BindView(R.id.tv_banner_symbol_high_value)
    TextView bannerLowHigh;
    @BindView(R.id.tv_banner_symbol_spread)
    TextView bannerId;
    @BindView(R.id.tv_banner_time)
    TextView bannerTime;
    @BindView(R.id.ll_delivery_mode)
    LinearLayout llDeliveryMode;
    @BindView(R.id.ll_time_in_force)
    LinearLayout llTimeInForce;
    @BindView(R.id.banner_check_box_buy)
    CheckBox bannerBuyCheckbox;

    @BindView(R.id.banner_check_box_sell)
    CheckBox bannerSellCheckbox;

    @BindView(R.id.ll_ordertype)
    LinearLayout llOrderTypeHolder;

    @BindView(R.id.ll_account_value)
    LinearLayout llAccountHolder;


    @BindView(R.id.tv_ordertype)
    TextView txtOrderTypeText;

    @BindView(R.id.chart)
    LinearLayout chart_Area;

    @BindView(R.id.headerlayout)
    FrameLayout header_Layout;

    @BindView(R.id.chattype_text)
    TextView chattype_text;

    @BindView(R.id.img_chart_expand_option)
    ImageView imgChartMenuOption;


    @BindView(R.id.loadinglayout)
    LinearLayout loadingProgress;

    /**
     * Starts empty rather than null, so code that reads the bars before any history arrives sees
     * zero items instead of failing.
     */
    private ArrayList<BarData> chartBars = new ArrayList<>();

    ProgressDialog progress;

    boolean smatoggle_On = false;

    boolean ematoggle_On = false;

    boolean bbtoggle_On = false;

    boolean macdtoggle_On = false;

    boolean roctoggle_On = false;

    EditText smaperiod;

    EditText emaperiod;

    EditText bbperiod;

    EditText bbdeviation;

    EditText macdfastperiod;

    EditText macdslowperiod;

    EditText macdsingleperiod;

    EditText rocperiod;

    TextView done_Text;

    TextView sma_Toggle_Text;

    TextView ema_Toggle_Text;

    TextView bb_Toggle_Text;

    TextView macd_Toggle_Text;

    TextView roc_Toggle_Text;

    /**
     * Starts true, so the first load shows progress before any data has been received.
     */
    boolean show_Prograss = true;

    boolean isChartMove = false;

    /**
     * The crosshair starts enabled.
     */
    boolean cosshair_Enable = true;

    Toast fToast;

    boolean dialog_Show = false;

    boolean historyChartData = false;

    /**
     * The indicator settings are kept as strings, matching the EditText fields they pair with.
     * These are the values in effect before the user edits any of them.
     */
    String sma_Period_Value = "20";

    String ema_Period_Value = "20";

    String bb_Period_Value = "20";

    String bb_Deviation_value = "20";

    String macd_FastPeriod_Value = "20";

    /**
     * This default is 2, unlike the 20 used by the neighbouring period defaults.
     */
    String macds_LowPeriod_Value = "2";

    String macd_SinglePeriod_Value = "20";

    /**
     * This period defaults to 12, not 20.
     */
    String roc_Period_Value = "12";

    @BindView(R.id.txt_label_account_id_trade_ticket)
    TextView txtLabelAccountId;
    /**
     * Created together with the activity, so one callback instance serves every history request
     * the screen makes. It relies on the handler field being assigned before the first answer
     * arrives.
     */
    InnerClass onCompletedAction = new InnerClass();

    @BindView(R.id.leftView)
    View leftView;

    @BindView(R.id.rightView)
    View rightView;

    int size;

    @BindView(R.id.ll_buy_holder)
    LinearLayout linearLayoutBuyHolder;

    @BindView(R.id.ll_sell_holder)
    LinearLayout linearLayoutSellHolder;

    @BindView(R.id.ll_market_depth_holder)
    LinearLayout linearLayoutMarketDepthHolder;

    @BindView(R.id.linear_layout_time_delivery_holder)
    LinearLayout llDeliveryTimeHolder;

    @BindView(R.id.linear_layout_order_type_holder)
    LinearLayout linearLayoutOrderType;

    @BindView(R.id.liear_layout_toggle_title_holder)
    LinearLayout llTogglePriceTitleHolder;

    @BindView(R.id.linear_layout_toggle_price_holder)
    LinearLayout llTogglePriceHolder;

    @BindView(R.id.linear_layout_time_delivery_title_holder)
    LinearLayout linearLayoutTimeDeliveryTitleHodler;

    @BindView(R.id.linear_layout_check_box_holder)
    LinearLayout llCheckBoxHOlder;

    @BindView(R.id.linear_layout_profit_loss_holder)
    LinearLayout llTakeProfitStopLossHolder;

    @BindView(R.id.linear_layout_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;

    @BindView(R.id.linear_layout_stop_loss_holder)
    LinearLayout linearLayoutStopLossSection;

    @BindView(R.id.linear_layout_take_profit_holder)
    LinearLayout linearLayoutTakeProfitSection;

    @BindView(R.id.linear_layout_stop_loss_checkbok)
    LinearLayout linearLayoutStopLossCheckBoxHolder;

    @BindView(R.id.linear_layout_take_profit_checkbok)
    LinearLayout linearLayoutTakeProfitCheckBoxHolder;


    @BindView(R.id.ll_quantityholder)
    LinearLayout llQuantityHolder;

    @BindView(R.id.ll_delivery_insturment_holder)
    LinearLayout linearLayoutDeliveryInstrumentHolder;

    @BindView(R.id.ll_delivery_instrument_content_holder)
    LinearLayout linearLayoutDeliveryInstrumentContentHolder;

    @BindView(R.id.linear_layout_contigent_order_holder)
    LinearLayout llContigentOrderHolder;

    @BindView(R.id.linear_layout_banner_holder)
    LinearLayout linearLayoutBannerHolder;

    @BindView(R.id.ll_account_qty_holder_trader)
    LinearLayout llAccountQtyHolder;


    @BindView(R.id.btn_price_down_arrow)
    ImageButton priceDownArrow;

    @BindView(R.id.btn_price_up_arrow)
    ImageButton priceUpArrow;

    @BindView(R.id.btn_quantity_down_arrow)
    ImageButton quantityDownArrow;

    @BindView(R.id.btn_quantity_up_arrow)
    ImageButton quantityUpArrow;

    @BindView(R.id.check_box_stop_loss)
    CheckBox stopLossCheckBox;

    @BindView(R.id.check_box_take_profit)
    CheckBox takeProfitCheckBox;

    @BindView(R.id.check_box_deviation)
    CheckBox deviationCheckBox;

    @BindView(R.id.tv_offer_qty)
    TextView txtOfferQty;

    @BindView(R.id.tv_bid_qty)
    TextView txtBidQty;


    @BindView(R.id.img_chart_crosshair)
    ImageView imgChartCrosshair;

    @BindView(R.id.img_chart_symbol_change)
    ImageView imgChartSymbolChange;

    @BindView(R.id.img_chart_move_to_end)
    ImageView imgChartMoveToEnd;

    @BindView(R.id.img_chart_analysis)
    ImageView imgChartAnalysis;

    @BindView(R.id.img_chart_close)
    ImageView imgChartClose;


    @BindView(R.id.sp_chart_type)
    Spinner spChartType;

    @BindView(R.id.sp_chart_symbol_change)
    Spinner spSymbolChange;

    @BindView(R.id.sp_time_interval)
    Spinner spTimeInterval;

    @BindView(R.id.img_sell_price_arrow)
    ImageView imgSellPriceArrow;

    @BindView(R.id.img_buy_price_arrow)
    ImageView imgBuyPriceArrow;

    @BindView(R.id.price_sugg)
    TextView pricesuggestion;


    @BindView(R.id.stoploss_sugg)
    TextView stoplosssuggesstion;

    @BindView(R.id.takeprofit_sugg)
    TextView takeprofitsuggestion;

    @BindView(R.id.tv_toggle_sell_option)
    TextView toggleSellOption;

    @BindView(R.id.tv_toggle_buy_option)
    TextView toggleBuyOption;

    @BindView(R.id.img_delivery_instrument_icon)
    ImageView imgDeliveryInstrumentIcon;

    @BindView(R.id.txtFormattedAskValue)
    TextView txtFormattedAskValue;

    @BindView(R.id.txtFormattedBidValue)
    TextView txtFormattedBidValue;

    @BindView(R.id.relative_layout_chart_options_holder)
    RelativeLayout rlChartOptionsHolder;


    @BindView(R.id.lv_marketdepth)
    ListView lvMarketDepth;

    @BindView(R.id.tv_trade_ticket_place_order)
    Button btnPlaceOrder;

    @BindView(R.id.linear_layout_account_qty_holder)
    LinearLayout llAccountQtyCompleteHolder;

    @BindView(R.id.toastlayout)
    LinearLayout toastlayout;

    @BindView(R.id.toastdata)
    TextView txtCrosshairInfo;

    private TextView txtDeliveryInstrumentTotalValue;
    private Dialog unableTOConnectConfirmation;
    float x1;
    float x2;
    float y1;
    float y2;
    String receivedItemCode;
    String symbolValue;
    CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private String folderName;
    private ArrayList<IAccount> accountNumberList;
    private IAccount[] iaccount;
    private List<Object> orderQuantityList;
    private ArrayList<Object> deliveryModeList;
    private ArrayList<Object> orderTypeList;
    private ArrayList<Object> timeInForceArray;
    private Dialog orderConfirmation;
    private int orderTypePosition;
    private Intent intents;

    private MarketDepth[] marketDepthArray;
    private MarketDepthAdapter marketDepthAdapter;
    private UITimer mMarketDepthUITimer;

    /**
     * These indexes select the current entry in the account, quantity and delivery-mode lists.
     * Each must stay within the bounds of its list.
     */
    private int accountArrayIndex, orderQuantityIndex, deliveryModeIndex;
    private int orderTypeIndex, timeInForceIndex;
    private double quantityValue, deviationValue, stopLossValue, takeProfitValue;
    private double priceValue;
    private ISymbol receivedSymbol;
    private ISymbol[] isymbolForSymbolChange;
    private IAccount CurrentAccount;
    private TradingMode defaultTradingMode;
    private ChartType defaultChartType;
    Line line;
    AxisRange axisRange;
    float chatValue;
    boolean isFirstFlag;
    private Dialog alertDialog;
    int timeIntravel;
    private SymbolSetting symbolSetting;
    private Date lastTimeStamp;
    private Dialog dialogAnalysis;
    Area priceArea;
    MacdIndicator macd_Indicator;
    EmaIndicator ema_Indicator;
    RsiIndicator rsi_Indicator;
    BollingerBandsIndicator bb_Indicator;
    SmaIndicator sma_Indicator;
    private StockSeries ohlc_Series;
    private LinearSeries line_Series;
    IndicatorManager indicatorManager;
    Axis.ILabelFormatProvider bottomLfp;
    Crosshair.ILabelFormatProvider s;
    private ChartRealTimeUpdate chartRealTimeUpdate;
    /**
     * Instance field, separate from the static MAX_COUNT above.
     */
    private int BAR_COUNT;
    private PendingOrder placedPendingOrder;
    private Handler handler;
    int start = 0;
    private long mLastClickTime;
    private ChartTypeAdapter chartTypeAdapter;

    SimpleDateFormat currentFormat;
    double density;

    /**
     * The candle limits differ by orientation: 300 in landscape and 250 in portrait.
     */
    int totlaLandscapeCandle = 300;
    int totlaPortrateCandle = 250;
    /**
     * SimpleDateFormat patterns for axis labels, for example "HH:mm" gives 14:05 and "dd MMM"
     * gives 03 Feb. The month text depends on the locale.
     */
    String chartTimeFormat = "HH:mm";
    String chartDateFormat = "dd MMM";
    String text = "";
    /**
     * Lower bound used when zooming the chart.
     */
    int min_zoom_value = 8;
    boolean weekly_enable = false;

    Long currentClickTime;
    Long startTime;
    Long endTime;
    Long previousUpTime;
    Long consecutiveTwoClickTime;
    Long timeBetweenTwoClick;
    Long previousClickTime;
    Long upCounter;
    /**
     * Final but not initialised here, so every constructor must assign it exactly once or the
     * class will not compile.
     */
    final Long doubleClickTimeDiffrence;
    private String TAG;

    private GenericEventListener symbolChangedListener;
    private GenericEventListener priceUpdatedListener;
    private GenericEventListener sessionChangedListener;

    /**
     * Final with no initialiser, so it must be assigned in each constructor.
     */
    private final Handler handlerTest;


    private GenericEventListener MarketDepthListener;

    /**
     * Final with no initialiser, so each constructor must assign it as well.
     */
    private final Handler handlerMarketDepthTest;

    private GenericEventListener OrderStatusChangedListener;
    private GenericEventListener PositionStatusChangedListener;

    boolean candle_Move;
    /**
     * Used together with candle_Move; the value is kept as a double.
     */
    double candle_Move_value;


    /**
     * Forwards a history request answer to the activity's handler.
     */
    public class InnerClass implements Action<HistoryRequestAnswer> {
        /**
         * Forwards the answer instead of handling it here. The answer is then processed on the
         * thread that runs the handler's looper, not on the thread that delivered the callback.
         */
        @Override
        public void OnAction(HistoryRequestAnswer obj) {

            // handler must already be assigned when an answer arrives, otherwise this line throws
            // NullPointerException. obtainMessage takes a Message from the platform pool instead
            // of allocating a new one.
            Message message = handler.obtainMessage();
            // The handler tells history answers apart by what == 1. The receiving code must check
            // for the same code.
            message.what = 1;
            // The answer object is handed over by reference. Its contents are read later, when the
            // handler runs.
            message.obj = obj;
            handler.sendMessage(message);
        }
    }
}
