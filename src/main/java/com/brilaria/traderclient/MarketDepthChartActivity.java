/*
 * Drives a single-symbol trading screen that combines a stock chart, a market depth list or
 * instrument details panel, and an order ticket. Listener callbacks from the communicator adapter
 * are wrapped in Message objects and handled on the main thread by handlerTest and
 * handlerMarketDepthTest. Chart history answers arrive through InnerClass and handler. onCreate
 * binds views, resolves the symbol and its tradable accounts, and wires the touch, swipe and
 * spinner listeners; onResume registers the adapter listeners, requests history and starts market
 * depth, and onPause removes those listeners again. Order entry runs from the ticket fields
 * through GenerateOrder, ValidateContigentPrice and placeOrderConfirmation to
 * showConfirmationDialog and placeConfirmedOrder, and later order and position status events are
 * matched against the pending order returned there. Many fields, including the static chart period
 * and bar size, are shared between these paths, and onDestroy resets them.
 */
package com.brilaria.traderclient;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.WatchListSymbolManager;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.AccountSettings1;
import fenroNix.Amp.OrderSource;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.InstrumentExtraData;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Chart.Action;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.ChartHistory;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.IDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepth;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.MarketDepthEventArgs;
import fenroNix.Trading.Data.PriceTrend;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolAdvancedInfo;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Trade.ContigentPriceSuggesstion;
import fenroNix.Trading.Trade.ContigentPriceSuggestionInfo;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderInvalidReason;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SessionChangedEventArgs;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Validation.OrderValidationHelper;
import fenroNix.Trading.Validation.OrderValidationInfo;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.ChartTypeAdapter;
import com.brilaria.adapters.MarketDepthAdapter;
import com.brilaria.adapters.SymbolChangeAdapter;
import com.brilaria.adapters.TimeIntervalAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartOptions;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ImageSaver;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.priceformat.PriceFormat;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.LocaleHelper;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.stockchart.StockChartActivity;
import org.stockchart.StockChartView;
import org.stockchart.core.Area;
import org.stockchart.core.Axis;
import org.stockchart.core.AxisRange;
import org.stockchart.core.Crosshair;
import org.stockchart.core.IndicatorManager;
import org.stockchart.core.Line;
import org.stockchart.core.Plot;
import org.stockchart.core.Theme;
import org.stockchart.indicators.BollingerBandsIndicator;
import org.stockchart.indicators.EmaIndicator;
import org.stockchart.indicators.MacdIndicator;
import org.stockchart.indicators.RsiIndicator;
import org.stockchart.indicators.SmaIndicator;
import org.stockchart.points.AbstractPoint;
import org.stockchart.points.StockPoint;
import org.stockchart.series.LinearSeries;
import org.stockchart.series.StockSeries;

/*
 * Market depth chart screen: price chart with its indicators, the order ticket
 * controls, the market depth list and the bound views.
 *
 * Lint is silenced because the anonymous Handlers below hold an implicit reference to this
 * activity while their messages sit in the queue.
 */
@SuppressLint("HandlerLeak")
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    /**
     * Written by showViewContentForOrientation: false when the window is wider than it is tall,
     * true otherwise. Because it is static, the value is shared by every instance of this activity
     * instead of being held per screen.
     */
    private static boolean isPortrait;
    /**
     * Periodicity used for history requests, real-time updates and axis label patterns, and
     * returned by getInterval. Because it is static, a value chosen on one screen is still in
     * place when a new instance opens, unless onDestroy has already put Minutely back.
     */
    private static Periodicity DefaultPeriod = Periodicity.Minutely;
    /**
     * Number of periods merged into one bar, read together with DefaultPeriod: the 5-minute
     * interval sets 5 with Minutely, and the hourly one sets 1 with Hourly. It is static like
     * DefaultPeriod, and onDestroy resets it to 1.
     */
    private static int defaultBarSize = 1;
    /**
     * Upper bound on how many history bars LoadHistoricData puts into the series, and the largest
     * view length the bottom axis allows. LoadHistoricData recalculates it from each answer's
     * size, and onDestroy restores 300.
     */
    private static int MAX_COUNT = 300;
    /**
     * Adapter task completions arrive here and are reposted to handlerTest as code 6.
     * Advanced-info and icon-download results are therefore applied by the main-thread handler,
     * not inside the listener's own call.
     */
    public GenericEventListener taskCompleteListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			AmpTaskEventArgs taskEventArgs = (AmpTaskEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 6;
			msg.obj = taskEventArgs;
			handlerTest.sendMessage(msg);
		}
	};
    /**
     * Set true in onStart, onResume and placeConfirmedOrder, and set false only in onDestroy.
     * Status dialogs, alerts and toasts raised from handler messages check it before showing
     * anything.
     */
    public boolean isActive = false;
    /**
     * Two labels for the ticket mode switcher, indexed by orderTypePosition. At position 0,
     * tapping the buy or sell holder places an order straight away and the contingent order
     * section is hidden. At position 1, those taps only pick the trading mode, and the full ticket
     * is shown.
     */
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
    /**
     * Despite the field name, this view shows the symbol's high price; UpdateSymbolPrice writes
     * getHigh into it.
     */
    @BindView(R.id.tv_banner_symbol_high_value)
    TextView bannerLowHigh;
    /**
     * Shows the symbol spread. GenerateOrder parses this text back into its local spread value, so
     * the text must stay a plain number.
     */
    @BindView(R.id.tv_banner_symbol_spread)
    TextView bannerId;
    @BindView(R.id.tv_banner_time)
    TextView bannerTime;
    @BindView(R.id.ll_delivery_mode)
    LinearLayout llDeliveryMode;
    @BindView(R.id.ll_time_in_force)
    LinearLayout llTimeInForce;
    /**
     * The buy and sell checkboxes mirror defaultTradingMode: every place that sets the mode checks
     * one box and unchecks the other. They are visible only when orderTypePosition is not 0.
     */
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

    /**
     * Container that initVariable adds the base activity's stock chart view to.
     */
    @BindView(R.id.chart)
    LinearLayout chart_Area;

    @BindView(R.id.headerlayout)
    FrameLayout header_Layout;

    @BindView(R.id.chattype_text)
    TextView chattype_text;

    @BindView(R.id.img_chart_expand_option)
    ImageView imgChartMenuOption;


    /**
     * Overlay shown while a history request is outstanding. GetChartHistoryData shows it and
     * ProcessChartResposne hides it.
     */
    @BindView(R.id.loadinglayout)
    LinearLayout loadingProgress;

    /**
     * Bars most recently drawn. getBars hands this same list to ChartRealTimeUpdate with every
     * price update. ProcessChartResposne and realTimeChartUpdate clear and refill the list instead
     * of replacing it, so every holder of the reference sees the new bars.
     */
    private ArrayList<BarData> chartBars = new ArrayList<>();

    /**
     * Assigned only by showProgressDialogWindow. While it is showing, realTimeChartUpdate skips
     * redrawing the chart.
     */
    ProgressDialog progress;

    /**
     * Each indicator flag records whether that indicator is switched on in the analysis dialog.
     * After every data reload, reset_Analisis re-adds each indicator whose flag is true, so
     * indicators stay on the chart across symbol, interval and chart type changes.
     */
    boolean smatoggle_On = false;

    boolean ematoggle_On = false;

    boolean bbtoggle_On = false;

    boolean macdtoggle_On = false;

    /**
     * Controls the indicator that addRocAnalysis creates, which is an RSI indicator stored in
     * rsi_Indicator.
     */
    boolean roctoggle_On = false;

    /**
     * Input fields of the analysis dialog. analysis_Dialog looks them up again each time it builds
     * a new dialog, and the add methods read their current text when they run.
     */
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
     * Cleared when GetChartHistoryData shows the loading overlay, and set again after symbol and
     * interval changes.
     */
    boolean show_Prograss = true;

    /**
     * Set by the chart touch listener on the first drag, and cleared by the axis label providers
     * when the last candle's label is drawn. Together with candle_Move it decides whether the view
     * snaps back to the newest bars.
     */
    boolean isChartMove = false;

    /**
     * True while the crosshair is off. The crosshair button sets it false, which shows the
     * crosshair and its info box and stops the bottom range from moving. Switching to portrait, or
     * pressing the button again, sets it back to true.
     */
    boolean cosshair_Enable = true;

    /**
     * Created on the first crosshair hit; after that it only receives new text, so a single Toast
     * object is reused.
     */
    Toast fToast;

    boolean dialog_Show = false;

    /**
     * Becomes true after the first history answer is processed. realTimeChartUpdate ignores
     * updates until then, so live bars never replace a chart that has not been loaded yet.
     */
    boolean historyChartData = false;

    /**
     * Indicator parameters are kept as text so the analysis dialog can show them again. Each add
     * method overwrites its values with the current contents of the dialog fields.
     */
    String sma_Period_Value = "20";

    String ema_Period_Value = "20";

    String bb_Period_Value = "20";

    String bb_Deviation_value = "20";

    String macd_FastPeriod_Value = "20";

    String macds_LowPeriod_Value = "2";

    String macd_SinglePeriod_Value = "20";

    String roc_Period_Value = "12";

    @BindView(R.id.txt_label_account_id_trade_ticket)
    TextView txtLabelAccountId;
    /**
     * Callback passed to ChartHistory with each history request. GetChartHistoryData creates a
     * fresh one for each request, and onDestroy replaces it.
     */
    InnerClass onCompletedAction = new InnerClass();

    @BindView(R.id.leftView)
    View leftView;

    @BindView(R.id.rightView)
    View rightView;

    /**
     * Number of bars in the last history list passed to LoadHistoricData. Divided by the view
     * length, it gives chatValue, which is used to scroll to the end.
     */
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

    /**
     * Total value field built inside showInstrumentDetails; it stays null until that method runs.
     * The quantity watcher writes to it only while the delivery instrument holder is visible.
     */
    private TextView txtDeliveryInstrumentTotalValue;
    private Dialog unableTOConnectConfirmation;
    /**
     * Touch coordinates shared by the four swipe listeners. ACTION_DOWN stores x1/y1 and ACTION_UP
     * stores x2/y2. Only the horizontal values decide the swipe direction, and equal x values
     * change nothing.
     */
    float x1;
    float x2;
    float y1;
    float y2;
    /**
     * Item code of the symbol on screen. It comes from the launching intent and is replaced when
     * another symbol is picked in the spinner. Market depth events, symbol settings and order
     * generation all use it.
     */
    String receivedItemCode;
    /**
     * Symbol string returned by getSymbol and used for history requests; setSymbol writes it.
     * History is only requested after it has been set.
     */
    String symbolValue;
    /**
     * Shared adapter taken from ApplicationConstants in onCreate. It stays null if no adapter
     * exists at that moment, and nearly every later trading call goes through it.
     */
    CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    /**
     * Path part appended to the external storage directory for the icon cache: a slash followed by
     * the app name with spaces turned into underscores. An app name such as 'A B' gives '/A_B'.
     */
    private String folderName;
    /**
     * Tradable accounts whose group contains the current symbol, sorted by account id in ascending
     * order. accountArrayIndex points into this list, and CurrentAccount is normally the entry at
     * that index.
     */
    private ArrayList<IAccount> accountNumberList;
    private IAccount[] iaccount;
    /**
     * Allowed quantities built from the symbol setting's minimum, maximum and step. When it is
     * null, the quantity arrows step quantityValue freely by the order quantity step instead.
     */
    private List<Object> orderQuantityList;
    private ArrayList<Object> deliveryModeList;
    private ArrayList<Object> orderTypeList;
    private ArrayList<Object> timeInForceArray;
    private Dialog orderConfirmation;
    /**
     * Index into orderTypeResource, 0 at start. It decides whether tapping the buy or sell holder
     * places an order directly or only sets the trading mode.
     */
    private int orderTypePosition = 0;
    private Intent intents;

    /**
     * Latest depth rows read from the adapter's collection for the current item code.
     */
    private MarketDepth[] marketDepthArray;
    private MarketDepthAdapter marketDepthAdapter;
    private UITimer mMarketDepthUITimer;

    /**
     * Selection indexes for the account, quantity, delivery mode, order type and time in force
     * pickers. Each picker stops its index at the first and last entries of its list.
     */
    private int accountArrayIndex = 0;
    private int orderQuantityIndex = 0;
    private int deliveryModeIndex = 0;
    private int orderTypeIndex = 0;
    private int timeInForceIndex = 0;
    /**
     * Quantity used by the arrows when no quantity list exists. It starts at 0 and moves by the
     * order quantity step.
     */
    private double quantityValue = 0.0;
    /**
     * Deviation sent with an order while the deviation checkbox is unchecked; NaN by default.
     */
    private double deviationValue = Double.NaN;
    private double stopLossValue = 0.0;
    private double takeProfitValue = 0.0;
    private double priceValue = 0.0;
    /**
     * Current symbol object. Price update messages replace it with the symbol carried by the
     * update, so the banner, ticket and validation read the latest prices from it.
     */
    private ISymbol receivedSymbol;
    private ISymbol[] isymbolForSymbolChange;
    private IAccount CurrentAccount;
    /**
     * Side of the order on the ticket. showTradingModeBuy and the buy holder set B; the sell
     * equivalents set S. TradingModeEx.Toggle of this value is the side used for take profit and
     * stop loss prices.
     */
    private TradingMode defaultTradingMode = TradingMode.B;
    /**
     * Chart type chosen in the spinner. It decides whether the line series or the OHLC series sits
     * in the price area, and which series the indicators are built on.
     */
    private ChartType defaultChartType = ChartType.Bar;
    /**
     * Horizontal line on the right axis at the last close. LoadHistoricData replaces it for every
     * bar it adds, so after loading it sits at the newest close.
     */
    Line line;
    /**
     * Global range for the bottom axis, installed by initChart and recovered by restoreChart.
     * candleArrangement and the crosshair button change its view and whether it can be moved.
     */
    AxisRange axisRange;
    /**
     * Bar count divided by the current view length. candleArrangement moves the view by this value
     * minus one to show the newest bars.
     */
    float chatValue;
    /**
     * When true, the next depth update in updateMarketDeptDetails builds a new adapter instead of
     * notifying the existing one, and then clears the flag.
     */
    boolean isFirstFlag;
    private Dialog alertDialog;
    int timeIntravel = 20000;
    private SymbolSetting symbolSetting;
    /**
     * Timestamp kept for the data subscriber interface through getLastTimeStamp and
     * setLastTimeStamp.
     */
    private Date lastTimeStamp;
    private Dialog dialogAnalysis;
    /**
     * The single chart area holding the price series, the last-price line and the right-axis
     * labels.
     */
    Area priceArea;
    MacdIndicator macd_Indicator;
    EmaIndicator ema_Indicator;
    RsiIndicator rsi_Indicator;
    BollingerBandsIndicator bb_Indicator;
    SmaIndicator sma_Indicator;
    /**
     * OHLC series for bar and candlestick charts, named 'price' so restoreChart can find it again.
     */
    private StockSeries ohlc_Series;
    /**
     * Close-only series for line and area charts, named 'sin' so restoreChart can find it again.
     */
    private LinearSeries line_Series;
    IndicatorManager indicatorManager;
    Axis.ILabelFormatProvider bottomLfp;
    Crosshair.ILabelFormatProvider s;
    private ChartRealTimeUpdate chartRealTimeUpdate;
    /**
     * Number of bars requested per history call. It starts at 300, and onDestroy puts 300 back.
     */
    private int BAR_COUNT = 300;
    /**
     * Result of the last PlaceOrder call. Order and position status messages are compared with it
     * by pending id or request id to decide which dialog, if any, belongs to this screen's order.
     * While it is null, the order status branch does nothing.
     */
    private PendingOrder placedPendingOrder;
    /**
     * Main-thread handler for history answers. InnerClass posts each answer as code 1, and this
     * handler passes it to ProcessChartResposne.
     */
    private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				HistoryRequestAnswer answer = (HistoryRequestAnswer) msg.obj;

				ProcessChartResposne(answer);

			}

		}
	};
    /**
     * Index of the first history bar loaded, so that at most MAX_COUNT of the newest bars are
     * drawn.
     */
    int start = 0;
    /**
     * SystemClock.elapsedRealtime value of the last accepted place-order tap, compared against
     * UtilityClass.CLICK_INTERVAL.
     */
    private long mLastClickTime = 0L;
    private ChartTypeAdapter chartTypeAdapter;

    /**
     * Date formatter shared by both label providers. Its pattern is switched between time and date
     * on every call.
     */
    SimpleDateFormat currentFormat;
    /**
     * Screen density, used to pick axis sizes and font sizes in initChart and candleArrangement.
     */
    double density;

    int totlaLandscapeCandle = 300;
    /**
     * Initial view length of the bottom axis, in bars. LoadHistoricData sets it to 200, or to the
     * bar count plus one.
     */
    int totlaPortrateCandle = 250;
    String chartTimeFormat = "HH:mm";
    String chartDateFormat = "dd MMM";
    String text = "";
    /**
     * Smallest view length allowed when zooming in. LoadHistoricData sets 8 for 100 or more bars
     * and 2 for fewer.
     */
    int min_zoom_value = 8;
    /**
     * True only for the weekly interval. In that case the bottom label provider does not treat
     * drawing the last label as the end of a drag.
     */
    boolean weekly_enable = false;

    /**
     * Timing state for double-tap detection in the chart touch listener: press and release times,
     * the previous press duration, the gap between taps, and a counter that becomes non-zero after
     * the first release.
     */
    Long currentClickTime = 0L;
    Long startTime = 0L;
    Long endTime = 0L;
    Long previousUpTime = 0L;
    Long consecutiveTwoClickTime = 0L;
    Long timeBetweenTwoClick = 0L;
    Long previousClickTime = 0L;
    Long upCounter = 0L;
    /**
     * Limit, in milliseconds, for both press durations plus the gap between them.
     */
    final Long doubleClickTimeDiffrence = 400L;
    private String TAG = MarketDepthChartActivity.class.getSimpleName();

    /**
     * Symbol list changes are reposted to handlerTest as code 5, so the current symbol is fetched
     * again from the watchlist.
     */
    private GenericEventListener symbolChangedListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object sender, Event args) {
			Log.i("WatchList", "SymbolChangedListener");

			EventArgs symbolDatasourcechangedev = (EventArgs) args;
			{

                Message msg = handlerTest.obtainMessage();
				msg.what = 5;
				handlerTest.sendMessage(msg);
			}

		}
	};
    /**
     * Price updates are reposted to handlerTest as code 7; only updates for the current symbol are
     * applied there.
     */
    private GenericEventListener priceUpdatedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			final PriceUpdateEventArgs priceUpdateEventArgs = (PriceUpdateEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 7;
			msg.obj = priceUpdateEventArgs;
			handlerTest.sendMessage(msg);
		}
	};
    /**
     * Session changes are reposted as code 8; the handler then refreshes the banner for the
     * current symbol.
     */
    private GenericEventListener sessionChangedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {

			final SessionChangedEventArgs sessionChangedEventArgs = (SessionChangedEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 8;
			msg.obj = sessionChangedEventArgs;
			handlerTest.sendMessage(msg);
		}
	};

    /**
     * Handles listener events on the UI thread: 1 order status, 2 position status,
     * 5 symbol change, 6 task complete, 7 price update, 8 session change.
     */
    private final Handler handlerTest = new Handler() {

		// Each branch casts msg.obj to the event type its code was sent with, so every code must
		// be paired with the matching object type.
		@Override
		public void handleMessage(Message msg) {
			try {

				if (msg.what == 1) {
					Log.i(TAG, "Order status change listener");
					OrderStatusEventArgs orderStatusEventArgs = (OrderStatusEventArgs) msg.obj;

					// Nothing happens unless this screen has placed an order; status events for
					// orders placed elsewhere pass through this branch without effect.
					if (orderStatusEventArgs != null && orderStatusEventArgs.getOrder() != null) {
						Order order = orderStatusEventArgs.getOrder();
						if (placedPendingOrder != null && order != null) {

							Log.i("Order Status", "Status------------->" + orderStatusEventArgs.getStatus());

							// A Pending status for the same positive pending id means the order
							// was accepted as pending. Market orders skip this dialog, because
							// their outcome arrives as a position status instead.
							if (order.getPendingId() > 0 && order.getPendingId() == placedPendingOrder.getPendingId() && (orderStatusEventArgs.getStatus() == OrderStatus.Pending)) {
								if (placedPendingOrder.getOrderType() != OrderType.Market) {
									if (isActive) {
										showPendingOrderConfirmation(order);
									}
								}
							} else {
								// Rejections and cancellations are matched in three ways: the same
								// positive pending id; this screen's order has no pending id yet
								// (0) and the request ids match; or the event's order has pending
								// id -1 and the request ids match.
								if (orderStatusEventArgs.getStatus() == OrderStatus.Rejected || orderStatusEventArgs.getStatus() == OrderStatus.Cancelled) {
									if (order.getPendingId() > 0 && order.getPendingId() == placedPendingOrder.getPendingId()) {
										if (isActive) {
											// Only this first kind of match builds its message
											// text from the rejection reason returned by
											// UtilityClass; the other two use a fixed resource
											// string.
											String reason = UtilityClass.getRejectReasonMessage(MarketDepthChartActivity.this, orderStatusEventArgs.getOrder());
											alertDialog = UtilityClass.showMessageAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), " " + "#" + orderStatusEventArgs.getOrder().getPendingId() + " " + orderStatusEventArgs.getOrder().getItemCode() + " " + reason, true);
											if (alertDialog != null && !alertDialog.isShowing()) {
												alertDialog.show();
											}
										}
									} else if (placedPendingOrder.getPendingId() == 0 && order.getRequestId() == placedPendingOrder.getRequestId()) {
										if (isActive) {
											alertDialog = UtilityClass.showMessageAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), " " + "#" + orderStatusEventArgs.getOrder().getPendingId() + " " + orderStatusEventArgs.getOrder().getItemCode() + " " + getResources().getString(R.string.R1141), true);
											if (alertDialog != null && !alertDialog.isShowing()) {
												alertDialog.show();
											}
										}
									} else if (order.getPendingId() == -1 && order.getRequestId() == placedPendingOrder.getRequestId()) {
										if (isActive) {
											String title = getResources().getString(R.string.R134);
											// When the order carries a reject reason, its text
											// replaces the default dialog title.
											if (order.getRejectReason() != null) {
												title = order.getRejectReason().toString();
											}
											alertDialog = UtilityClass.showMessageAlertDialog(MarketDepthChartActivity.this, title, " " + "#" + orderStatusEventArgs.getOrder().getPendingId() + " " + orderStatusEventArgs.getOrder().getItemCode() + " " + getResources().getString(R.string.R1141), true);
											if (alertDialog != null && !alertDialog.isShowing()) {
												alertDialog.show();
											}
										}
									}
								}
							}
						}
					}

				} else if (msg.what == 2) {
					// Position events reach this branch only with Executed status, because
					// PositionStatusChangedListener forwards nothing else.
					Log.i(TAG, "Position status change listener");
					PositionStatusEventArgs positionStatusEventArgs = (PositionStatusEventArgs) msg.obj;

					if (positionStatusEventArgs != null && positionStatusEventArgs.getOrder() != null) {
						OpenOrder openOrder = positionStatusEventArgs.getOrder();
						if (placedPendingOrder != null && openOrder != null) {

							Log.i("Position Status", "1 if------------->" + openOrder.getPendingId());

							// For this screen's order, a market order gets the full trade
							// confirmation dialog while other order types get a short toast, so a
							// pending order that later executes is only announced briefly.
							if (openOrder.getPendingId() > 0 && openOrder.getPendingId() == placedPendingOrder.getPendingId()) {

								Log.i("Check", "Within 2 if" + placedPendingOrder.getOrderType());
								Log.i("Chek Condition", "" + (placedPendingOrder.getOrderType() == OrderType.Market ? true : false));

								if (placedPendingOrder.getOrderType() == OrderType.Market) {
									Log.i("isActive", "" + isActive);
									if (isActive) {

										showTraderConfirmation(openOrder);
									}
								} else {
									showPositionStatusAlert(openOrder);
								}
							}
						} else {
							// When no order has been placed from this screen, any executed
							// position still produces a toast.
							if (openOrder.getStatus() == OrderStatus.Executed) {
								showPositionStatusAlert(openOrder);
							}
						}
					}

				} else if (msg.what == 5) {

					// After the watchlist changes, the symbol is fetched again by item code so
					// receivedSymbol points to the current object, and the chart symbol string is
					// reset from it.
					if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {

						if (receivedItemCode != null) {
							receivedSymbol = communicatorAdapter.GetWatchlistSymbol(receivedItemCode);
						}

						if (receivedSymbol != null) {
							setSymbol(receivedSymbol.getItemCode());							
						}

					}

				} else if (msg.what == 6) {
					AmpTaskEventArgs taskEventArgs = (AmpTaskEventArgs) msg.obj;

					// Advanced info has arrived, so the instrument panel is rebuilt from the
					// adapter's info and symbol for the current item.
					if (taskEventArgs.getTaskId() == AmpTaskId.GetAllInstrumentsAdvancedInfo && taskEventArgs.getRequest() != null) {

						showInstrumentDetails(communicatorAdapter.GetSymbolAdvancedInfo(receivedSymbol), communicatorAdapter.GetSymbol(receivedSymbol.getItemCode()));

					} else if (taskEventArgs.getTaskId() == AmpTaskId.IconResourceDownload && taskEventArgs.getRequest() != null) {

						if (ImageSaver.isExternalStorageWritable()) {
							// The downloaded icon bytes are read from the resource repository
							// under the symbol's icon name and cached on external storage before
							// being shown.
							FileResource fileResource = (FileResource) communicatorAdapter.GetResourceRepository().get(receivedSymbol.getIconResource());

							String path = Environment.getExternalStorageDirectory().toString();

							File dir = new File(path + folderName);
							if (!dir.exists()) {
								dir.mkdirs();
							}
							File file = new File(dir, receivedSymbol.getIconResource());

							FileOutputStream fos;
							try {
								// The file is written only when its canonical path starts with the
								// folder's canonical path plus a separator. An icon name that
								// resolves outside the folder, for example one containing '../',
								// is logged and not written.
								String dirPath = dir.getCanonicalPath() + File.separator;
								if (file.getCanonicalPath().startsWith(dirPath)) {
									fos = new FileOutputStream(file);
									fos.write(fileResource.getData());
									fos.flush();
									fos.close();
								} else {
									Log.w(TAG, "Icon resource outside icon folder: " + receivedSymbol.getIconResource());
								}
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
						// Runs whether or not storage is writable; setInstrumentImage falls back
						// to the repository bytes when it is not.
						setInstrumentImage(receivedSymbol.getIconResource());
					}

				} else if (msg.what == 7) {
					PriceUpdateEventArgs priceUpdateEventArgs = (PriceUpdateEventArgs) msg.obj;

					// Price updates are ignored while disconnected, and for any symbol other than
					// the one on screen (compared by id).
					if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
						if (receivedSymbol != null && receivedSymbol.getId() == priceUpdateEventArgs.getSymbol().getId()) {
							receivedSymbol = priceUpdateEventArgs.getSymbol();
							if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
								UpdateSymbolPrice();
								// The real-time chart receives the current interval, bar size,
								// symbol string and the shared bar list, and reports back through
								// realTimeChartUpdate.
								chartRealTimeUpdate.UpdateRealTimeChart(MarketDepthChartActivity.this, priceUpdateEventArgs.getPriceUpdate(), getInterval(), getBarSize(), getSymbol(), getBars());
							}
						}
					}

				} else if (msg.what == 8) {

					SessionChangedEventArgs sessionChangedEventArgs = (SessionChangedEventArgs) msg.obj;

					if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
						// A session change refreshes only the banner, whose background colour
						// comes from the session.
						if (receivedSymbol != null && receivedSymbol.getId() == sessionChangedEventArgs.getSymbol().getId()) {
							UpdateSymbolPrice();
						}
					}

				}

			} catch (Exception e) {
				// Any exception from one message is printed and swallowed, so the handler keeps
				// processing later messages.
				e.printStackTrace();
			}

		};

	};


    /**
     * Depth events are reposted as code 1 to handlerMarketDepthTest.
     */
    private GenericEventListener MarketDepthListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			final MarketDepthEventArgs depthEventArgs = (MarketDepthEventArgs) e;

			Message msg = handlerMarketDepthTest.obtainMessage();
			msg.obj = depthEventArgs;
			msg.what = 1;
			handlerMarketDepthTest.sendMessage(msg);

		}
	};

    /**
     * Moves market depth events to the UI thread; it reacts only to code 1.
     */
    private final Handler handlerMarketDepthTest = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {

				MarketDepthEventArgs depthEventArgs = (MarketDepthEventArgs) msg.obj;

				// Depth for other item codes is ignored; the comparison is case-insensitive. Depth
				// for the current item refreshes the list from the adapter's collection.
				if (depthEventArgs.getMarketDepth() != null && depthEventArgs.getItemCode().equalsIgnoreCase(receivedItemCode)) {
					updateMarketDeptDetails(false, receivedItemCode);
				}

			}
		};

	};

    /**
     * Order status events are reposted to handlerTest as code 1.
     */
    private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("TradeTicket", "OrderStatusChangedListener");
			final OrderStatusEventArgs orderStatusEventArgs = (OrderStatusEventArgs) e;

			Message msg = handlerTest.obtainMessage();
			msg.what = 1;
			msg.obj = orderStatusEventArgs;
			handlerTest.sendMessage(msg);
		}
	};
    private GenericEventListener PositionStatusChangedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("TradeTicket", "PositionStatusChangedListener");

			final PositionStatusEventArgs positionStatusEventArgs = (PositionStatusEventArgs) e;

			// Only Executed position events are forwarded; all other statuses stop here.
			if (positionStatusEventArgs.getStatus() == OrderStatus.Executed) {

				Message msg = handlerTest.obtainMessage();
				msg.what = 2;
				msg.obj = positionStatusEventArgs;
				handlerTest.sendMessage(msg);
			}

		}
	};

    /**
     * When true, candleArrangement re-centres the chart on the newest bars. A drag clears it; the
     * move-to-end button and option changes set it again.
     */
    boolean candle_Move = true;
    /**
     * Current view length in bars, refreshed from axisRange whenever labels are drawn or
     * candleArrangement runs.
     */
    double candle_Move_value = 200;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set the theme before creating the view.

        try {
            // Chart colours come from the raw dark theme file. A read or JSON error is printed,
            // and startup continues without that theme.
            Theme.setCurrentThemeFromResources(this, R.raw.dark);


        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.market_depth_chart_activity);
        folderName = "/"+getResources().getString(com.fenronix.R.string.app_name).replace(" ","_");
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Views must be bound before initVariable runs, because it sets text and layout on bound
        // views and adds the chart to chart_Area.
        ButterKnife.bind(this);
        initVariable();
        // Item code of the symbol to show, passed by the launching activity under a key read from
        // the string resources.
        receivedItemCode = getIntent().getStringExtra(getResources().getString(R.string.R125));
        orderTypeList = new ArrayList<>();
        timeInForceArray = new ArrayList<>();
        // The time in force choices are fixed; timeInForceIndex 0 selects the first one.
        timeInForceArray.add(TimeInForce.Day);
        timeInForceArray.add(TimeInForce.GTC);
        timeInForceArray.add(TimeInForce.GTF);
        deliveryModeList = new ArrayList<>();
        // Regular is always the first delivery mode; updateFirstAccountDetails rebuilds this list
        // for each account.
        deliveryModeList.add(0, DeliveryMode.Regular);
        orderTypeResource = new String[]{getResources().getString(R.string.R341), getResources().getString(R.string.R342)};
        orderTypePosition = 0;
        txtOrderTypeText.setText(orderTypeResource[0]);
        // Everything that needs the adapter runs in this branch. Without an adapter, only the
        // connection failure dialog is shown and communicatorAdapter stays null.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

        // Logout handling is registered here and removed in onDestroy and onBackPressed.
        customLogout = new CommonEventsClass(this, communicatorAdapter);
        customLogout.addListener();
        // The symbol is looked up in the watchlist by item code and can be null. In that case no
        // accounts are listed and the banner is not filled.
        receivedSymbol = communicatorAdapter.GetWatchlistSymbol(receivedItemCode);
        if (receivedSymbol != null) {
            setSymbol(receivedSymbol.getItemCode());
        }
        // Chart title: the symbol string, a comma, and the default one-minute label.
        chattype_text.setText(symbolValue + ", " + getResources().getString(R.string.R10986));
        iaccount = communicatorAdapter.getTradableAccounts();
        accountNumberList = new ArrayList<>();
        accountArrayIndex = 0;
        if (receivedSymbol != null) {
            // Only accounts whose group contains the symbol id are offered.
            for (int i = 0; i < iaccount.length; i++) {
                if (iaccount[i].getGroup().Contains(receivedSymbol.getId())) {
                    accountNumberList.add(iaccount[i]);
                }
            }
        }

        if (accountNumberList.size() > 0) {
            // Sorted in ascending order of account id: ids 7 and 3 give 7 − 3 = 4, which is
            // positive, so account 3 comes first.
            Collections.sort(accountNumberList, new Comparator<IAccount>() {
                @Override
                public int compare(IAccount lhs, IAccount rhs) {
                    return lhs.getAccountId() - rhs.getAccountId();
                }
            });
            // The first account after sorting is selected, which loads its symbol setting,
            // quantities, delivery modes and order types.
            CurrentAccount = accountNumberList.get(accountArrayIndex);
            updateFirstAccountDetails(CurrentAccount);
            accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
        }

        // Watchlist symbols used to fill the symbol change spinner.
        isymbolForSymbolChange = communicatorAdapter.symbolManager.getCurrentWatchListSymbols();
        }
        else{

            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }
        // The price, take profit, stop loss and deviation fields start read-only; setOrderType and
        // the checkbox listeners make them editable.
        priceText.setFocusable(false);
        takeProfitText.setFocusable(false);
        stopLossText.setFocusable(false);
        deviationText.setFocusable(false);

        // The banner is filled only for a known symbol, because UpdateSymbolPrice reads
        // receivedSymbol without a null check.
        if (receivedSymbol != null) {
            UpdateSymbolPrice();
        }


        // Applies the portrait or landscape arrangement before the listeners are attached.
        showViewContentForOrientation();

        // Every view registered here routes its clicks to onClick, which dispatches on the view
        // id.
        linearLayoutBuyHolder.setOnClickListener(this);
        linearLayoutSellHolder.setOnClickListener(this);
        toggleBuyOption.setOnClickListener(this);
        toggleSellOption.setOnClickListener(this);
        quantityDownArrow.setOnClickListener(this);
        quantityUpArrow.setOnClickListener(this);
        priceDownArrow.setOnClickListener(this);
        priceUpArrow.setOnClickListener(this);
        takeProfitDownArrow.setOnClickListener(this);
        takeProfitUpArrow.setOnClickListener(this);
        stopLossDownArrow.setOnClickListener(this);
        stopLossUpArrow.setOnClickListener(this);
        btnPlaceOrder.setOnClickListener(this);
        imgChartClose.setOnClickListener(this);
        imgChartMoveToEnd.setOnClickListener(this);
        imgChartMenuOption.setOnClickListener(this);
        imgChartAnalysis.setOnClickListener(this);
        imgChartCrosshair.setOnClickListener(this);
        imgChartSymbolChange.setOnClickListener(this);

        linearLayoutTakeProfitCheckBoxHolder.setOnClickListener(this);
        linearLayoutStopLossCheckBoxHolder.setOnClickListener(this);
        toggleBuyOption.setOnClickListener(this);
        toggleSellOption.setOnClickListener(this);
        quantityDownArrow.setOnClickListener(this);
        quantityUpArrow.setOnClickListener(this);
        priceDownArrow.setOnClickListener(this);
        priceUpArrow.setOnClickListener(this);
        takeProfitDownArrow.setOnClickListener(this);
        takeProfitUpArrow.setOnClickListener(this);
        stopLossDownArrow.setOnClickListener(this);
        stopLossUpArrow.setOnClickListener(this);
        btnPlaceOrder.setOnClickListener(this);
        imgChartClose.setOnClickListener(this);
        imgChartMoveToEnd.setOnClickListener(this);
        imgChartMenuOption.setOnClickListener(this);
        imgChartAnalysis.setOnClickListener(this);
        imgChartCrosshair.setOnClickListener(this);
        imgChartSymbolChange.setOnClickListener(this);

        linearLayoutTakeProfitCheckBoxHolder.setOnClickListener(this);
        linearLayoutStopLossCheckBoxHolder.setOnClickListener(this);
        // Real-time chart updater used when price update messages arrive.
        chartRealTimeUpdate = new ChartRealTimeUpdate();

        // Detects double taps to expand the chart. While the crosshair is on, it also builds the
        // crosshair info text from the points under the finger.
        getStockChartView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action1 = event.getAction();
                // Masking removes the pointer index bits, so multi-touch actions compare as their
                // base action.
                int action = action1 & MotionEvent.ACTION_MASK;


                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        startTime = System.currentTimeMillis();
                        // The gap between taps is measured only after the first release has been
                        // counted.
                        if (upCounter != 0L)
                            timeBetweenTwoClick = startTime - endTime;
                        break;

                    case MotionEvent.ACTION_UP:

                        endTime = System.currentTimeMillis();
                        currentClickTime = endTime - startTime;
                        // Worked example: a 100 ms press, a 150 ms gap and a 120 ms press give 120
                        // + 100 + 150 = 370 ms, which is within the 400 ms limit, so the chart
                        // expands. With a 250 ms gap the total is 470 ms and nothing happens.
                        consecutiveTwoClickTime = currentClickTime + previousClickTime;
                        if (upCounter == 0) {
                            upCounter++;
                            previousClickTime = currentClickTime;
                        } else {
                            previousClickTime = currentClickTime;
                            if ((consecutiveTwoClickTime + timeBetweenTwoClick) <= doubleClickTimeDiffrence) {
                                expandFullChartView();
                            }
                        }
                        break;


                    case MotionEvent.ACTION_MOVE:

                        // The first drag marks the chart as moved and stops auto-scrolling to the
                        // newest bars, until a label provider or the move-to-end button turns
                        // auto-scrolling back on.
                        if (!isChartMove){
                            isChartMove=true;
                            candle_Move=false;
                        }

                        break;
                }

                // The crosshair is on when cosshair_Enable is false; its styling is reapplied on
                // every touch.
                if (!cosshair_Enable) {
                    getStockChartView().getCrosshair().setAuto(true);
                    getStockChartView().getCrosshair().getLabelFormatProvider();
                    getStockChartView().getCrosshair().getAppearance().getFont().setSize(16);
                    getStockChartView().getCrosshair().getAppearance().setAllColors(Color.YELLOW);
                    getStockChartView().getCrosshair().getAppearance().getFont().setColor(Color.WHITE);

                    // Hit testing at the touch point returns the chart points under it, keyed by
                    // series.
                    StockChartView.HitTestInfo hiTestInfo = getStockChartView().getHitTestInfo((int) event.getX(), (int) event.getY());
                    if (hiTestInfo.element != null) {
                        if (hiTestInfo.points != null) {
                            Set set = hiTestInfo.points.entrySet();
                            Iterator iter = set.iterator();
                            int countArray = 0;
                            // Labels are used in order, one per value: a stock point gives four
                            // values and a line point one. Once countArray passes the fourth
                            // label, the lookup throws inside the try and that value is skipped.
                            String[] arrayToastBoard = {getResources().getString(R.string.R10987), getResources().getString(R.string.R195), getResources().getString(R.string.R196), getResources().getString(R.string.R246)};
                            text = "";
                            while (iter.hasNext()) {
                                Map.Entry me = (Map.Entry) iter.next();

                                double[] values = ((AbstractPoint) me.getValue()).getValues();
                                for (Double value : values) {
                                    try {
                                        if (receivedSymbol != null) {
                                            // Each row is the label left-justified to five
                                            // characters, a colon, and the value in the symbol's
                                            // number format. Without a symbol, the value is
                                            // formatted with four decimals.
                                            text = text + new StringBuilder().append(String.format(LanguageSetting.getAppLocale(), "%-5s", arrayToastBoard[countArray])).append(":").append(StringHelper.FormatNumber(receivedSymbol.getFormatString(), value)).toString().trim() + "\n";
                                        } else
                                            text = text + arrayToastBoard[countArray] + ":" + StringHelper.FormatNumber("%10.4f", value).trim() + "\n";
                                        countArray++;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }


                            }
                        }
                        if (fToast == null) // Toast not created yet
                        {
                            fToast = Toast.makeText(MarketDepthChartActivity.this, text, Toast.LENGTH_SHORT);
                        } else   // Toast already created then update it with the new text
                        {
                            fToast.setText(text);
                        }

                        // The info box text is updated only when the built text contains the word
                        // Open.
                        if (text.contains("Open")) {

                            txtCrosshairInfo.setText(text);
                        }

                    }
                } else {
                    getStockChartView().getCrosshair().getAppearance().setAllColors(Color.TRANSPARENT);
                }

                // Returning false lets the chart view still handle the touch for scrolling and
                // zooming.
                return false;
            }
        });
        takeProfitCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking take profit makes the field editable and fills it with the suggested
                // limit price for the opposite side, through SynchContingentPriceCheckBoxUpdate.
                if (isChecked) {
                    takeProfitText.setFocusableInTouchMode(true);
                    takeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                    takeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

                    SynchContingentPriceCheckBoxUpdate(takeProfitCheckBox);
                } else {
                    // Unchecking resets the value to 0 and empties the field.
                    // placeOrderConfirmation also ignores take profit while its box is unchecked.
                    takeProfitValue = 0;
                    takeProfitText.setFocusable(false);
                    takeProfitText.setText("");
                    takeProfitText.setText("");
                    takeProfitText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                    takeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                    takeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));

                }
            }

        });
        stopLossCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking stop loss fills the field with the suggested stop price for the
                // opposite side before enabling editing.
                if (isChecked) {
                    SynchContingentPriceCheckBoxUpdate(stopLossCheckBox);

                    stopLossText.setFocusableInTouchMode(true);
                    stopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                    stopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

                } else {
                    // Unchecking also clears the stop loss suggestion text.
                    stopLossValue = 0;
                    stopLossText.setText("");
                    stoplosssuggesstion.setText("");
                    stopLossText.setFocusable(false);
                    stopLossText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                    stopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                    stopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));

                }
            }

        });
        deviationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A newly checked deviation starts at 0. GenerateOrder and placeOrderConfirmation
                // use the field only while this box is checked.
                if (isChecked) {
                    deviationText.setFocusableInTouchMode(true);
                    deviationText.setText("0");
                } else {
                    deviationText.setFocusable(false);
                    deviationText.setText("");
                }
            }

        });

        // A left-to-right swipe selects the previous account and a right-to-left swipe the next
        // one. The index stops at both ends, and the label is refreshed either way. Returning true
        // consumes the touch.
        llAccountHolder.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            if (accountArrayIndex != 0) {
                                accountArrayIndex = accountArrayIndex - 1;
                                if (accountNumberList != null && accountNumberList.size() > 0) {
                                    // Changing the account reloads its settings, which also resets
                                    // the order type to the first entry.
                                    CurrentAccount = accountNumberList.get(accountArrayIndex);
                                    updateFirstAccountDetails(CurrentAccount);

                                }

                            }
                            if (accountNumberList != null && accountNumberList.size() > 0)
                                accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
                        }

                        //if right to left sweep event
                        if (x1 > x2) {

                            if (accountArrayIndex != accountNumberList.size() - 1) {
                                accountArrayIndex = accountArrayIndex + 1;
                                if (accountNumberList != null && accountNumberList.size() > 0) {
                                    CurrentAccount = accountNumberList.get(accountArrayIndex);
                                    updateFirstAccountDetails(CurrentAccount);
                                }

                            }
                            if (accountNumberList != null && accountNumberList.size() > 0)
                                accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
                        }

                        break;

                    }

                }
                return true;
            }
        });
        // Swipes move orderTypeIndex within orderTypeList, and setOrderType refreshes the price
        // fields. At either end the index stays where it is, but the fields are still refreshed.
        linearLayoutOrderType.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            if (orderTypeIndex != 0) {
                                orderTypeIndex = orderTypeIndex - 1;
                            }
                            setOrderType(orderTypeIndex);
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (orderTypeIndex != orderTypeList.size() - 1) {
                                orderTypeIndex = orderTypeIndex + 1;
                            }
                            setOrderType(orderTypeIndex);
                        }

                        break;

                    }

                }
                return true;
            }
        });
        // Swipes step through the time in force list, stopping at its ends.
        llTimeInForce.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            if (timeInForceIndex != 0) {
                                timeInForceIndex = timeInForceIndex - 1;
                            }
                            timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (timeInForceIndex != timeInForceArray.size() - 1) {
                                timeInForceIndex = timeInForceIndex + 1;
                            }
                            timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                        }

                        break;

                    }

                }
                return true;
            }
        });
        // Swipes step through the delivery modes; with only Regular in the list, the index stays
        // at 0.
        llDeliveryMode.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            if (deliveryModeIndex != 0) {
                                deliveryModeIndex = deliveryModeIndex - 1;
                            }
                            deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (deliveryModeIndex != deliveryModeList.size() - 1) {
                                deliveryModeIndex = deliveryModeIndex + 1;
                            }
                            deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                        }

                        break;

                    }

                }
                return true;
            }
        });
        // Swipes switch orderTypePosition between the two ticket modes. Setting the label text
        // fires the watcher below, which resets the ticket.
        llOrderTypeHolder.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            if (orderTypePosition != 0) {
                                orderTypePosition = orderTypePosition - 1;
                            }
                            txtOrderTypeText.setText(orderTypeResource[orderTypePosition]);
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (orderTypePosition != orderTypeResource.length - 1) {
                                orderTypePosition = orderTypePosition + 1;
                            }
                            txtOrderTypeText.setText(orderTypeResource[orderTypePosition]);
                        }

                        break;

                    }

                }
                return true;
            }
        });

        txtOrderTypeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any mode change unchecks the contingent checkboxes, which clears their values,
                // then returns to the first order type and shows the sections for the new mode.
                if (takeProfitCheckBox.isChecked())
                    takeProfitCheckBox.setChecked(false);
                if (stopLossCheckBox.isChecked())
                    stopLossCheckBox.setChecked(false);
                if (deviationCheckBox.isChecked())
                    deviationCheckBox.setChecked(false);
                orderTypeIndex = 0;
                setOrderType(orderTypeIndex);
                showViewModeRelevantContent();
            }
        });

        quantityText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Total value = quantity × ask × contract size. For example, 2 × 150.5 × 10 = 3010
                // is shown as '3,010.00' followed by the currency name. A zero or unparsable
                // quantity blanks the field.
                if (linearLayoutDeliveryInstrumentHolder.getVisibility() == View.VISIBLE) {
                    double tempAmount = 0;
                    double quantity = NumberHelper.TryParseStringToDouble(s.toString());
                    if (quantity > 0) {
                        tempAmount = quantity * receivedSymbol.getAsk() * receivedSymbol.getContractSize();
                    }
                    if (tempAmount > 0)
                        txtDeliveryInstrumentTotalValue.setText(StringHelper.formatAmountValue(tempAmount, "#,##0.00") + " " + communicatorAdapter.GetCurrecyName(receivedSymbol.getCurrencyId()));
                    else
                        txtDeliveryInstrumentTotalValue.setText("");
                }

            }
        });

        // The time interval spinner starts on the one-minute entry; setDefaultTimeInterval also
        // records that position in the spinner's tag.
        TimeIntervalAdapter timeIntervalAdapter = new TimeIntervalAdapter(this, getResources().getStringArray(R.array.chart_time_interval));
        spTimeInterval.setAdapter(timeIntervalAdapter);
        setDefaultTimeInterval();

        spTimeInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag holds the last handled position. The callback fired by attaching the
                // adapter, or by setSelection to the same position, therefore does nothing; only a
                // real change reloads the chart.
                if ((Integer) spTimeInterval.getTag() == position) {
                    return;
                } else {
                    spTimeInterval.setTag(position);
                    chartModuleOptionsChange(ChartOptions.TimeInterval, parent.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        chartTypeAdapter = new ChartTypeAdapter(this, getResources().getStringArray(R.array.chart_type_array));
        spChartType.setAdapter(chartTypeAdapter);
        selectRequiredChartType(getDefaultChartTypeString(defaultChartType));

        spChartType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ImageView imgView = view.findViewById(R.id.img_spinner_selected_image);
                String selectedText = (String) parent.getItemAtPosition(position);
                // The selected text is matched to a chart type by its localized string; text that
                // matches none of them keeps the previous type.
                if (selectedText.equalsIgnoreCase(getResources().getString(R.string.area_chart)))
                    defaultChartType = ChartType.Area;
                else if (selectedText.equalsIgnoreCase(getResources().getString(R.string.line_chart)))
                    defaultChartType = ChartType.Line;
                else if (selectedText.equalsIgnoreCase(getResources().getString(R.string.candle_chart)))
                    defaultChartType = ChartType.CandleStick;
                else if (selectedText.equalsIgnoreCase(getResources().getString(R.string.bar_chart)))
                    defaultChartType = ChartType.Bar;

                // The icon follows the selection even when the position has not changed.
                setChartTypeIcon(imgView, defaultChartType);

                if ((Integer) spChartType.getTag() == position) {
                    return;
                } else {
                    spChartType.setTag(position);
                    chartModuleOptionsChange(ChartOptions.ChartType, defaultChartType);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Without watchlist symbols the spinner gets no adapter, and the loop below does nothing.
        if (isymbolForSymbolChange != null) {
            SymbolChangeAdapter symbolChangeViewAdapter = new SymbolChangeAdapter(MarketDepthChartActivity.this, isymbolForSymbolChange);
            spSymbolChange.setAdapter(symbolChangeViewAdapter);
        }
        // The current symbol is preselected and its position stored in the tag, so the initial
        // selection callback does not reload anything.
        for (int i = 0; i < spSymbolChange.getCount(); i++) {
            Symbol symbol = (Symbol) spSymbolChange.getItemAtPosition(i);
            if (receivedItemCode.equalsIgnoreCase(symbol.getItemCode())) {
                spSymbolChange.setSelection(i);
                spSymbolChange.setTag(i);
                break;
            }
        }
        spSymbolChange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ((Integer) spSymbolChange.getTag() == position) {
                    return;
                } else {
                    spSymbolChange.setTag(position);
                    chartModuleOptionsChange(ChartOptions.Symbol, parent.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Refreshes the banner texts, bid and ask values, and trend arrows from receivedSymbol, which
     * must not be null. Low, high, bid and ask use the symbol's format string, with a thousands
     * separator when UtilityClass enables it.
     */
    private void UpdateSymbolPrice() {
        bannerSymbol.setText(UtilityClass.showSymbolTitleText(MarketDepthChartActivity.this, receivedSymbol));
        if (receivedSymbol.getSession() != null) {
            bannerSymbol.setBackgroundColor(receivedSymbol.getSession().getColor());
        }
        // Banner time shows the symbol's last time as hours, minutes and seconds.
        bannerTime.setText(DateHelper.DateFormatter(receivedSymbol.getTime(), "HH:mm:ss"));
        bannerLowValue.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getLow(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        bannerId.setText(String.valueOf(receivedSymbol.getSpread()));
        bannerLowHigh.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getHigh(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

        String formattedBid = StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getBid(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
        String formattedAsk = StringHelper.FormatNumber(receivedSymbol.getFormatString(), receivedSymbol.getAsk(), UtilityClass.isThousandSeparatorEnabled, "#,##0");

        PriceTrend priceTrend = receivedSymbol.getPriceTrend();
        PriceTrend priceTrendAsk = receivedSymbol.getPriceTrendAsk();

        // When the symbol defines significant digit lengths, the advanced formatter styles those
        // parts of the price; otherwise plain formatting is used.
        if (receivedSymbol.getLeastSignificantDigitLength() > 0 || receivedSymbol.getMostSignificantDigitLength() > 0) {
            txtFormattedBidValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(formattedBid,
                    receivedSymbol.getMostSignificantDigitLength(), receivedSymbol.getLeastSignificantDigitLength(), -1));
            txtFormattedAskValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(formattedAsk,
                    receivedSymbol.getMostSignificantDigitLength(), receivedSymbol.getLeastSignificantDigitLength(), -1));
        } else {
            txtFormattedBidValue.setText(PriceFormat.getNormalFormatSpannedString(formattedBid));
            txtFormattedAskValue.setText(PriceFormat.getNormalFormatSpannedString(formattedAsk));
        }

        // The bid trend drives the buy arrow, and the ask trend drives the sell arrow.
        int imgId = PriceFormat.getPriceTrendArrow(MarketDepthChartActivity.this, priceTrend);
        imgBuyPriceArrow.setImageResource(imgId);

        int imgIdForAsk = PriceFormat.getPriceTrendArrow(MarketDepthChartActivity.this, priceTrendAsk);
        imgSellPriceArrow.setImageResource(imgIdForAsk);

        // Contingent suggestions are revalidated only after order types have been loaded for an
        // account.
        if (orderTypeList != null && orderTypeList.size() > 0) {
            ValidateContigentPrice();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dialogs from status events may be shown from this point on.
        isActive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            Log.i("onResume", "---------------------------------------->>>>>");


            isActive = true;
            // The receiver and filter are recreated if missing. Registration here is matched by
            // unregistration in onPause.
            if (networkChangeReceiver == null) {
                networkChangeReceiver = new NetworkChangeReceiver();
            }
            if (filter == null)
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkChangeReceiver, filter);

            if (communicatorAdapter != null) {
                // Each listener is removed before it is added, so the add leaves a single
                // registration even when it was already present.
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
            // History is requested again on every resume, replacing whatever the chart currently
            // shows.
            GetChartHistoryData();


            // Starts the depth list or the instrument panel; the depth adapter is rebuilt on its
            // first update.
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
            // Matches the registration in onResume.
            unregisterReceiver(networkChangeReceiver);
        }

        if (communicatorAdapter != null) {

            // All event listeners added in onResume are removed here; the market depth listener
            // stays registered until onDestroy.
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
            // Drops queued status and price messages so they are not handled while the screen is
            // stopped.
            handlerTest.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the logout handling added in onCreate.
        if (customLogout != null)
            customLogout.removeListener();

        isActive = false;

        // The depth listener added in updateMarketDepthUITimer is removed only here.
        if (communicatorAdapter != null)
            communicatorAdapter.removeMarketDepthRecieved(MarketDepthListener, CommunicatorAdapter.MarketDepthRecieved);

        chartBars = new ArrayList<BarData>();

        // The static chart settings and bar counts go back to their defaults, so the next instance
        // starts with one-minute bars and 300-bar requests.
        MAX_COUNT = 300;
        DefaultPeriod = Periodicity.Minutely;
        BAR_COUNT = 300;
        defaultBarSize = 1;
        onCompletedAction = new InnerClass();

        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // After the default back handling, the logout listeners are removed and the keyboard is
        // hidden before the slide-out animation.
        if (customLogout != null)
            customLogout.removeListener();


        UtilityClass.hideKeyboard(MarketDepthChartActivity.this);
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the activity receives the configuration change itself, the orientation layout is
        // reapplied in place.
        showViewContentForOrientation();
    }

    private void showViewContentForOrientation() {
        DisplayMetrics dm = getCurrentDisplayMetrics();
        // A window wider than it is tall is treated as landscape: the window goes fullscreen, the
        // chart header and options are shown, and the ticket sections are hidden.
        if (dm.widthPixels > dm.heightPixels) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            header_Layout.setVisibility(View.VISIBLE);
            llOrderTypeHolder.setVisibility(View.GONE);
            linearLayoutBannerHolder.setVisibility(View.GONE);
            llAccountQtyCompleteHolder.setVisibility(View.GONE);
            llContigentOrderHolder.setVisibility(View.GONE);

            // The delivery instrument panel and the depth list share one slot; the symbol setting
            // decides which one applies.
            if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                linearLayoutDeliveryInstrumentHolder.setVisibility(View.GONE);
            } else {
                linearLayoutMarketDepthHolder.setVisibility(View.GONE);
            }

            // The banner was just hidden, so in landscape the chart options row is always shown.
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
            // Turning to portrait switches the crosshair off, hides its info box and lets the
            // bottom range move again.
            if (!cosshair_Enable) {
                txtCrosshairInfo.setVisibility(View.GONE);
                cosshair_Enable = true;
                getStockChartView().getCrosshair().setVisible(false);
                if (axisRange != null) {
                    axisRange.setMovable(true);
                }
                getStockChartView().invalidate();
            }
            // An open analysis dialog is closed when the screen turns to portrait.
            if (dialogAnalysis != null && dialogAnalysis.isShowing()) {
                dialogAnalysis.dismiss();
            }
            isPortrait = true;
            imgChartMenuOption.setVisibility(View.VISIBLE);
            imgChartMenuOption.setImageDrawable(getResources().getDrawable(R.drawable.chart_menu));
            // Portrait restores the sections for the current ticket mode and recomputes their
            // sizes.
            showViewModeRelevantContent();
            setCustomViewSize();
        }
    }

    public void initVariable() {
        DisplayMetrics dm = getCurrentDisplayMetrics();
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        density = dm.density;

        txtCrosshairInfo.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The crosshair info box sits 7% of the screen height above the bottom edge: a 1920-pixel
        // screen gives 1920 × 7 / 100 = 134 pixels.
        params.bottomMargin = (heightPixels * 7) / 100;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        toastlayout.setLayoutParams(params);

        // The chart view from the base activity is placed inside the bound chart layout.
        chart_Area.addView(getStockChartView());

        txtBidQty.setText(getResources().getString(R.string.R192) + " " + getResources().getString(R.string.R133));
        txtOfferQty.setText(getResources().getString(R.string.R10984));
        txtLabelAccountId.setText(UtilityClass.getRelevantString(MarketDepthChartActivity.this, R.string.R12));
        setCustomViewSize();
    }

    private void setCustomViewSize() {
        DisplayMetrics dm = getCurrentDisplayMetrics();
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        // Section heights are percentages of the current screen height, using integer division: on
        // a 1920-pixel-high screen, 4% gives 76 and 5% gives 96. The width selects one of three
        // size tables: under 480, 480 to 799, and 800 or more pixels.
        llTogglePriceTitleHolder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (4 * heightPixels) / 100, 5, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));
        llCheckBoxHOlder.setLayoutParams(UtilityClass.setCustomLayoutParams(widthPixels, (5 * heightPixels) / 100, heightPixels / 100, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0F));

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

    private DisplayMetrics getCurrentDisplayMetrics() {
        // Fresh metrics are read on every call, so the results follow rotation.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    public void onClick(final View v) {

        try {
            // Every click is dispatched by view id; an exception inside a case is printed and ends
            // that click.
            final int resId = v.getId();
            switch (resId) {

                case R.id.btn_account_left_arrow:
                    // Arrow navigation through the accounts stops at both ends and reloads the
                    // settings of the newly selected account.
                    if (accountArrayIndex != 0) {
                        accountArrayIndex--;
                        if (accountNumberList != null) {
                            CurrentAccount = accountNumberList.get(accountArrayIndex);
                            updateFirstAccountDetails(CurrentAccount);
                        }
                    }
                    accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());

                    break;
                case R.id.btn_account_right_arrow:
                    if (accountArrayIndex != accountNumberList.size() - 1) {
                        accountArrayIndex++;
                        if (accountNumberList != null) {
                            CurrentAccount = accountNumberList.get(accountArrayIndex);
                            updateFirstAccountDetails(CurrentAccount);
                        }
                    }
                    accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
                    break;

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
                    setOrderType(orderTypeIndex);
                    break;
                case R.id.btn_order_type_right_arrow:
                    if (orderTypeIndex != orderTypeList.size() - 1) {
                        orderTypeIndex++;
                    }
                    setOrderType(orderTypeIndex);
                    break;

                case R.id.btn_price_down_arrow:
                    // The price moves by one tick from the tick-corrected current text. With a
                    // tick of 0.05 and 10.00 in the field, down gives 9.95 and up gives 10.05,
                    // formatted with the symbol's format string.
                    priceValue = NumberHelper.TryParseStringToDouble(priceText.getText().toString());
                    priceValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), priceValue, false);
                    priceValue -= receivedSymbol.getTick();
                    priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
                    break;

                case R.id.btn_price_up_arrow:
                    priceValue = NumberHelper.TryParseStringToDouble(priceText.getText().toString());
                    priceValue = SymbolHelper.DoPriceTickCorrection(receivedSymbol.getTick(), priceValue, false);
                    priceValue += receivedSymbol.getTick();
                    priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
                    break;

                case R.id.btn_quantity_down_arrow:
                    // With a quantity list, down moves to the previous entry and stops at the
                    // first; the text is then selected for overtyping.
                    if (orderQuantityList != null) {
                        if (orderQuantityIndex != 0) {
                            orderQuantityIndex--;
                        }
                        quantityText.setText(String.valueOf(orderQuantityList.get(orderQuantityIndex)));
                        quantityText.selectAll();

                    } else {
                        // Without a list, one step is subtracted while the value is positive; a
                        // value at or below zero is set to 0.
                        if (quantityValue <= 0.0) {
                            quantityValue = 0.0;
                        } else if (symbolSetting != null) {
                            quantityValue -= symbolSetting.getOrderQuantityStep();
                        }

                        quantityText.setText(String.valueOf(quantityValue));

                    }

                    break;
                case R.id.btn_quantity_up_arrow:
                    // Up moves to the next list entry and leaves the text unchanged at the last
                    // entry.
                    if (orderQuantityList != null) {
                        if (orderQuantityIndex != orderQuantityList.size() - 1) {
                            orderQuantityIndex++;
                            quantityText.setText(String.valueOf(orderQuantityList.get(orderQuantityIndex)));
                            quantityText.selectAll();
                        }
                    } else {
                        // Without a list, one order quantity step is added, provided a symbol
                        // setting exists.
                        if (symbolSetting != null) {
                            quantityValue += symbolSetting.getOrderQuantityStep();
                        }
                        quantityText.setText(String.valueOf(quantityValue));
                    }

                    break;

                case R.id.btn_stop_loss_down_arrow:
                    // The stop loss arrows act only while the stop loss box is checked, and step
                    // like the price arrows.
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
                    // The take profit arrows act only while their box is checked, and step like
                    // the price arrows.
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
                case R.id.tv_toggle_buy_option:
                    // Switching side recalculates the suggestions, because take profit and stop
                    // loss are validated for the opposite side.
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
                // Tapping the holder toggles the checkbox, which fires its change listener.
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
                    // Opens the account popup anchored to the account label.
                    showAlertDialog();
                    break;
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
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // The button is disabled at once. Branches that show an alert enable it again,
                    // and the confirmation dialog's dismiss listener enables it when that dialog
                    // closes.
                    btnPlaceOrder.setClickable(false);
                    btnPlaceOrder.setEnabled(false);
                    if (defaultTradingMode == TradingMode.B) {
                        // The chosen side must be allowed by the symbol setting, the symbol must
                        // be tradable, and the setting must be available for trading; each failure
                        // shows its own alert.
                        if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Buy)) {
                            if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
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
                case R.id.ll_buy_holder:
                    // At position 0, the buy holder places an order directly, but only when Market
                    // is among the available order types. At position 1, it only switches the
                    // ticket to the buy side.
                    linearLayoutBuyHolder.setClickable(false);
                    linearLayoutBuyHolder.setEnabled(false);
                    if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Buy)) {
                        if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
                            if (orderTypePosition == 0) {
                                defaultTradingMode = TradingMode.B;
                                boolean isMarketOrder = false;

                                if (orderTypeList != null && orderTypeList.size() > 0) {
                                    for (int i = 0; i < orderTypeList.size(); i++) {
                                        // Order types are compared by identity with the enum
                                        // constant.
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
                                linearLayoutBuyHolder.setClickable(true);
                                linearLayoutBuyHolder.setEnabled(true);
                                // Sets the ticket to the buy side, recolours the place order
                                // button and refreshes the suggestions.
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
                case R.id.ll_sell_holder:
                    // Same flow as the buy holder, for the sell side.
                    linearLayoutSellHolder.setClickable(false);
                    linearLayoutSellHolder.setEnabled(false);
                    if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Sell)) {
                        if (receivedSymbol.getTradable() && symbolSetting.isAvailableForTrading()) {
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
                case R.id.img_chart_crosshair:

                    // Turning the crosshair off hides its info box and lets the bottom range move
                    // again.
                    if (!cosshair_Enable) {
                        txtCrosshairInfo.setVisibility(View.GONE);
                        cosshair_Enable = true;
                        getStockChartView().getCrosshair().setVisible(false);
                        axisRange.setMovable(true);
                        getStockChartView().invalidate();
                        imgChartCrosshair.setImageDrawable(getResources().getDrawable(R.drawable.chart_crosshair));

                    } else if (cosshair_Enable) {
                        // Turning the crosshair on shows the info box, fixes the bottom range so
                        // drags move the crosshair instead of the chart, and styles the crosshair.
                        txtCrosshairInfo.setVisibility(View.VISIBLE);
                        cosshair_Enable = false;
                        axisRange.setMovable(false);
                        imgChartCrosshair.setImageDrawable(getResources().getDrawable(R.drawable.chart_crosshair_active));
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
                case R.id.img_chart_move_to_end:
                    // Re-enables auto-scroll and moves the view back to the newest bars.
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

    private void chartModuleOptionsChange(ChartOptions chartSubMenu, Object object) {
        // Period label for the chart title; only the time interval case fills it.
        String currentDefaultPeriodicity = "";
        switch (chartSubMenu) {

            case Symbol:

                // The new symbol replaces the item code and the symbol object. The object is cast
                // to Symbol, so the spinner items must be Symbol instances.
                receivedItemCode = ((ISymbol) object).getItemCode();
                receivedSymbol = (Symbol) ((ISymbol) object);
                // The shared right-axis format is '#.' followed by one zero per decimal place: a
                // dot position of 3 gives '#.000'.
                int itemCodeIndex = receivedSymbol.getDotPosition();
                WatchListActivity.selectedSymbolFormatString = "#.";
                for (int x = 0; x < itemCodeIndex; x++) {
                    WatchListActivity.selectedSymbolFormatString = WatchListActivity.selectedSymbolFormatString + "0";
                }
				if(priceArea != null){
					priceArea.getRightAxis().setDefaultLabelFormat(WatchListActivity.selectedSymbolFormatString);
				}
                txtCrosshairInfo.setText("");
                setSymbol(receivedSymbol.getItemCode());
				// A symbol change always restarts at one-minute bars, and setDefaultTimeInterval
				// selects that entry without firing a reload.
				setInterval(Periodicity.Minutely);

                new InnerClass();
                defaultBarSize = 1;

                chattype_text.setText(symbolValue + "," + this.getResources().getString(R.string.R10986));
                setDefaultTimeInterval();
				// History for the new symbol is requested before the account details are reloaded.
				GetChartHistoryData();

                getStockChartView().invalidate();

				show_Prograss = true;
					// Account details depend on receivedItemCode, so the symbol setting,
					// quantities and order types are fetched again for the new symbol.
					updateFirstAccountDetails(CurrentAccount);
				// The depth timer is stopped and dropped, and depth starts again with an adapter
				// rebuild for the new item.
				if(mMarketDepthUITimer!=null) {
					mMarketDepthUITimer.stopUpdates();
				}
				mMarketDepthUITimer = null;
				updateMarketDepthUITimer(true);
			  break;



            case ChartType:
			// The price area is cleared; after the reload, reset_Analisis puts back the series
			// that matches the new type.
			if(priceArea.getSeries()!=null) {
				priceArea.getSeries().clear();
			}
            ChartType mChartType = (ChartType) object;

            // Area gives the line series translucent fills; Line makes the fills transparent.
            if (mChartType == ChartType.Area) {
				line_Series = setChartAreaFillColor(line_Series);
				timeIntravel=20000;
			}else if(mChartType == ChartType.Line)

			{
				line_Series.getAppearance().setFillColors(Color.TRANSPARENT);
				timeIntravel=20000;
			}
			else if(mChartType==ChartType.Bar)
			{
				// Bar and candlestick switch the OHLC series' view type. If the tick interval is
				// selected, they fall back to one-minute bars, because the tick interval forces
				// the line chart.
				ohlc_Series = setChartViewType(ohlc_Series,mChartType);
				if(((String) spTimeInterval.getSelectedItem()).equalsIgnoreCase(getResources().getString(R.string.t1))){
					new InnerClass();
					defaultBarSize = 1;
					DefaultPeriod = Periodicity.Minutely;
					timeIntravel=20000;
                    setDefaultTimeInterval();
					chattype_text.setText(symbolValue + ", " + this.getResources().getString(R.string.R10986));
				}
			}else if(mChartType==ChartType.CandleStick)
			{

				ohlc_Series = setChartViewType(ohlc_Series,mChartType);
				if(((String) spTimeInterval.getSelectedItem()).equalsIgnoreCase(getResources().getString(R.string.t1))){
					new InnerClass();
					defaultBarSize = 1;
					DefaultPeriod = Periodicity.Minutely;
					timeIntravel=20000;
                    setDefaultTimeInterval();
					chattype_text.setText(symbolValue + ", " + this.getResources().getString(R.string.R10986));
				}
			}

				
				// History is reloaded for the new type, and the view returns to the newest bars.
				GetChartHistoryData();
                candle_Move=true;
            break;

            case TimeInterval:
			 String timeIntervalSelectedId=(String) object;
			 timeIntravel=20000;
			  // Tick data swaps the OHLC series for the line series. If a bar or candlestick chart
			  // was active, the chart type spinner is switched to line.
			  if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.t1))) {
				  priceArea.getSeries().clear();
				  priceArea.getSeries().remove(ohlc_Series);
				  priceArea.getSeries().add(line_Series);
				weekly_enable = false;
				defaultBarSize = 1;
				DefaultPeriod = Periodicity.Tick;
				timeIntravel=4000;
				if (defaultChartType == ChartType.CandleStick || defaultChartType == ChartType.Bar) {
				defaultChartType = ChartType.Line;
				String lineText = getResources().getString(R.string.line_chart);
				selectRequiredChartType(lineText);

				}

				currentDefaultPeriodicity = getResources().getString(R.string.R22);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m1))) {
			  // Each interval entry maps to a periodicity and a bar size: for example, m5 gives
			  // 5-bar Minutely and h1 gives 1-bar Hourly. Only the weekly entry sets
			  // weekly_enable.
			  weekly_enable = false;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R10986);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m5))) {
			  weekly_enable = false;
			  defaultBarSize = 5;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R10977);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m10))) {
			  weekly_enable = false;
			  defaultBarSize = 10;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R11002);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m15))) {
			  weekly_enable = false;
			  defaultBarSize = 15;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.m15);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m30))) {
			  weekly_enable = false;
			  defaultBarSize = 30;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R11003);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.h1))) {
			  weekly_enable = false;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Hourly;
			  currentDefaultPeriodicity = getResources().getString(R.string.R10979);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.d1))) {
			  weekly_enable = false;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Daily;
			  currentDefaultPeriodicity = getResources().getString(R.string.R201);
			  }
			  else if(timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.w1))){
			  weekly_enable = true;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Weekly;
			  currentDefaultPeriodicity = getResources().getString(R.string.R11011);
			  }

			new InnerClass();
			// The title shows the symbol and the period label; an interval that matches none of
			// the entries leaves the label empty and keeps the previous period.
			chattype_text.setText(symbolValue + ", " + currentDefaultPeriodicity);
		 	GetChartHistoryData();
			show_Prograss=true;
			candle_Move =true;

			break;

            default:
                break;
        }
    }

	/**
	 * Only Bar and CandleStick change the view type; other types return the series unchanged.
	 */
	private StockSeries setChartViewType(StockSeries stockseries,ChartType mChartType){
		if(mChartType==ChartType.Bar){
			stockseries.setViewType(StockSeries.ViewType.BAR);
		}
		else if(mChartType==ChartType.CandleStick){
			stockseries.setViewType(StockSeries.ViewType.CANDLESTICK);
		}
		return stockseries;
	}

	/**
	 * Area charts fill the line with two translucent white tones.
	 */
	private LinearSeries setChartAreaFillColor(LinearSeries line_Series) {
		line_Series.getAppearance().setPrimaryFillColor(getResources().getColor(R.color.white_50));
		line_Series.getAppearance().setSecondaryFillColor(getResources().getColor(R.color.white_20));

		return line_Series;
	}

	private void setDefaultTimeInterval()
	{
		// Selects the one-minute entry and records its position in the tag, so the spinner
		// listener ignores the resulting callback.
		for (int i = 0; i < spTimeInterval.getCount(); i++) {
			if(getResources().getString(R.string.m1).equalsIgnoreCase(((String)spTimeInterval.getItemAtPosition(i)))) {
				spTimeInterval.setSelection(i);
				spTimeInterval.setTag(i);
				break;
			}
		}
	}

    private void selectRequiredChartType(String requiredChartType) {
        // A null type selects nothing; otherwise the first case-insensitive match is selected and
        // tagged.
        if (requiredChartType != null) {
            for (int i = 0; i < spChartType.getCount(); i++) {
                if (requiredChartType.equalsIgnoreCase(((String) spChartType.getItemAtPosition(i)))) {
                    spChartType.setSelection(i);
                    spChartType.setTag(i);
                    break;
                }
            }
        }
    }

    private void setChartTypeIcon(ImageView imageView, ChartType chartType) {
        // A null type leaves the icon unchanged.
        if (chartType != null) {
            switch (chartType) {
                case Line:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.line_chat_test_gray));
                    break;
                case Area:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.area_chat_test_gray));
                    break;
                case CandleStick:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.candle_chart_test_gray));
                    break;

                case Bar:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bar_chat_test_gray));
                    break;
            }
        }
    }

    private String getDefaultChartTypeString(ChartType chartType) {
        // Returns the localized label for the type, or null for any type without a label.
        switch (chartType) {
            case Line:
                return getResources().getString(R.string.line_chart);

            case Area:
                return getResources().getString(R.string.area_chart);

            case Bar:
                return getResources().getString(R.string.bar_chart);

            case CandleStick:
                return getResources().getString(R.string.candle_chart);

        }
        return null;
    }

    private void expandFullChartView() {
        DisplayMetrics metrics = getCurrentDisplayMetrics();
        // Acts only in portrait, toggling between a chart-only view and the full ticket and
        // switching the menu icon to match. In landscape the ticket is already hidden.
        if (metrics.widthPixels < metrics.heightPixels) {
            if (linearLayoutBannerHolder.getVisibility() == View.VISIBLE) {
                linearLayoutBannerHolder.setVisibility(View.GONE);
                if(OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                    linearLayoutDeliveryInstrumentHolder.setVisibility(View.GONE);
                }else{
                    linearLayoutMarketDepthHolder.setVisibility(View.GONE);
                }
                llOrderTypeHolder.setVisibility(View.GONE);
                linearLayoutBannerHolder.setVisibility(View.GONE);
                llAccountQtyCompleteHolder.setVisibility(View.GONE);
                llContigentOrderHolder.setVisibility(View.GONE);
                rlChartOptionsHolder.setVisibility(View.VISIBLE);
                imgChartMenuOption.setImageDrawable(getResources().getDrawable(R.drawable.chart_menu_minimize));
            } else {
                llOrderTypeHolder.setVisibility(View.VISIBLE);
                llAccountQtyCompleteHolder.setVisibility(View.VISIBLE);
                linearLayoutBannerHolder.setVisibility(View.VISIBLE);
                // Restoring the ticket shows the sections that belong to the current ticket mode.
                showViewModeRelevantContent();
                rlChartOptionsHolder.setVisibility(View.GONE);
                imgChartMenuOption.setImageDrawable(getResources().getDrawable(R.drawable.chart_menu));

            }
        }
    }

    private void setOrderType(int orderTypeSelectedIndex) {
        // With no order types, the label is cleared and nothing else changes.
        if (orderTypeList != null && orderTypeList.size() > 0) {
            orderTypeText.setText(orderTypeList.get(orderTypeSelectedIndex).toString());
			// Suggested prices are computed before the fields are enabled or disabled for the
			// chosen type.
			SyncContigentPrice();
            // Order types are compared through their text form.
            if (orderTypeList.get(orderTypeSelectedIndex).toString().equalsIgnoreCase(String.valueOf(OrderType.Market))) {

                takeProfitText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                priceDownArrow.setEnabled(false);
                priceUpArrow.setEnabled(false);
                // Market orders take no price or time in force, so those fields are blanked and
                // locked.
                timeInForceText.setText("");
                llTimeInForce.setEnabled(false);
                priceText.setText("");
                priceText.setFocusable(false);
                priceText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                priceDownArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                priceUpArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                if (CurrentAccount != null) {
                    // For market orders, deviation is offered only when the account's deviation
                    // settings contain DeviationEnabled; otherwise its row stays invisible.
                    if (CurrentAccount.getAccountSettingDeviation().contains(AccountSettings1.DeviationEnabled)) {
                        linearLayoutDeviationHolder.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutDeviationHolder.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                priceText.setFocusableInTouchMode(true);
                // Priced orders show priceValue, which SyncContigentPrice has just computed for
                // this type.
                priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
                priceDownArrow.setEnabled(true);
                priceUpArrow.setEnabled(true);
                timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                llTimeInForce.setEnabled(true);
                linearLayoutDeviationHolder.setVisibility(View.INVISIBLE);
                priceDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                priceUpArrow.setBackgroundColor(getResources().getColor(R.color.black));
            }
        } else {
            orderTypeText.setText("");
        }
    }

    private void SyncContigentPrice() {
    	try {

			// Needs an account and a symbol. Prices are filled only when the symbol tick is
			// positive, but validation runs in either case.
			if (CurrentAccount != null && receivedSymbol != null) {


				if (receivedSymbol.getTick() > 0) {
					BigDecimal tickDecimal = BigDecimal.valueOf(receivedSymbol.getTick());
					double bid = receivedSymbol.getBid();
					double ask = receivedSymbol.getAsk();

					OrderType orderType = (OrderType) orderTypeList.get(orderTypeIndex);
					// The order price is the OrderHelper suggestion for this type and side. A
					// non-positive result becomes 0 and leaves the field empty.
					priceValue = GetContigentPrice(CurrentAccount, receivedSymbol, orderType, defaultTradingMode);
					priceValue = priceValue > 0 ? priceValue : 0;
					if (priceValue == 0) {
						priceText.setText("");
					} else {

						priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
					}

					if (takeProfitCheckBox.isChecked()) {
						// Take profit uses a Limit price for the opposite side, and stop loss a
						// Stop price for the opposite side.
						takeProfitValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Limit, TradingModeEx.Toggle(defaultTradingMode));
						Log.i(TAG, "SynchContingetPrice:Take Profit Value->" + takeProfitValue);

						takeProfitText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), takeProfitValue));

					} else {
						takeProfitValue = 0;

						takeProfitText.setText("");

					}

					if (stopLossCheckBox.isChecked()) {
						stopLossValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Stop, TradingModeEx.Toggle(defaultTradingMode));
						Log.i(TAG, "SynchContingetPrice:Stop Price Value->" + stopLossValue);

						stopLossText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), stopLossValue));

					} else {

						stopLossValue = 0;
						stopLossText.setText("");
					}


				}
				ValidateContigentPrice();
			}

		}catch(Exception ex){ex.printStackTrace();}
    }

	/**
	 * Same calculation as SyncContigentPrice, but only for the checkbox passed in, so toggling
	 * take profit leaves the stop loss value alone and the reverse.
	 */
	private void SynchContingentPriceCheckBoxUpdate(CheckBox chkBox) {
		if (CurrentAccount != null && receivedSymbol != null) {


			if (receivedSymbol.getTick() > 0) {
				BigDecimal tickDecimal = BigDecimal.valueOf(receivedSymbol.getTick());
				double bid = receivedSymbol.getBid();
				double ask = receivedSymbol.getAsk();

				switch(chkBox.getId()){
					case R.id.check_box_take_profit:
						if (takeProfitCheckBox.isChecked()) {
							takeProfitValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Limit, TradingModeEx.Toggle(defaultTradingMode));
							Log.i(TAG, "SynchContingetPrice:Take Profit Value->" + takeProfitValue);

							takeProfitText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), takeProfitValue));



						} else {
							takeProfitValue = 0;

							takeProfitText.setText("");
						}

						break;
					case R.id.check_box_stop_loss:
						if (stopLossCheckBox.isChecked()) {
							stopLossValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Stop, TradingModeEx.Toggle(defaultTradingMode));
							Log.i(TAG, "SynchContingetPrice:Stop Price Value->" + stopLossValue);

							stopLossText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), stopLossValue));

						} else {

							stopLossValue = 0;
							stopLossText.setText("");
						}
						break;

				}


			}
			// Suggestions are revalidated only once order types exist.
			if(orderTypeList != null && orderTypeList.size() > 0){
				ValidateContigentPrice();
			}
		}
	}

    private void updateFirstAccountDetails(IAccount accountSelected) {
        if (accountSelected != null) {
            try {
                // The symbol setting is looked up by item code and the account's group id; every
                // list below is derived from it.
                symbolSetting = communicatorAdapter.GetSymbolSetting(receivedItemCode, accountSelected.getGroup().getGroupId());
                // Quantity choices come from the setting's minimum, maximum and step.
                orderQuantityList =
                        UtilityClass.PopulateQuantityComboboxItems(symbolSetting.getMinOrderQuantity(),
                                symbolSetting.getMaxOrderQuantity(), symbolSetting.getOrderQuantityStep(),
                                true);
                Log.i(TAG, "Intraday Margin:" + symbolSetting.getIntradayMargin());
                if (deliveryModeList == null) {
                    deliveryModeList = new ArrayList<>();
                } else {
                    deliveryModeList.clear();
                }
                deliveryModeIndex = 0;
                // Delivery modes: Regular always; Intraday when the intraday margin is positive;
                // Btst when that margin is positive. An intraday margin of 0.2 with a zero Btst
                // margin gives [Regular, Intraday].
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
                // A non-empty quantity list shows an entry from the list; without a list, the free
                // quantity value is shown.
                if (orderQuantityList != null) {
                    if (orderQuantityList.size() > 0) {
                        // A stale index larger than the new list is clamped to its last entry.
                        orderQuantityIndex = Math.min(orderQuantityIndex, orderQuantityList.size() - 1);
                        quantityText.setText(String.valueOf(orderQuantityList.get(orderQuantityIndex)));
                    }
                } else {
                    quantityText.setText(String.valueOf(quantityValue));
                }
                Log.i(TAG, "Delivery Mode List Size:" + deliveryModeList.size() + deliveryModeList);
                if (deliveryModeList.size() > 0) {
                    deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                }
                // Order types come from the adapter for this account and symbol.
                orderTypeList = communicatorAdapter.getAvailableOrderTypes(accountSelected, receivedSymbol);
                EnumSet accountOrderTypeEnumSet = accountSelected.getAvailableOrderTypes();
                EnumSet symbolOrderTypeEnumSet = receivedSymbol.getAvailableOrderType();
                Log.i("Check", "Account OrderType Enum:" + accountOrderTypeEnumSet);
                Log.i("Check", "Symbol OrderType Enum:" + symbolOrderTypeEnumSet);
                // Take profit is offered only when both the account and the symbol allow Limit
                // orders and the setting allows buy and sell orders; stop loss needs Stop under
                // the same conditions. Hidden sections are set INVISIBLE, so they keep their
                // space.
                if (accountOrderTypeEnumSet != null && symbolOrderTypeEnumSet != null && accountOrderTypeEnumSet.contains(AvailableOrderType.Limit) && symbolOrderTypeEnumSet.contains(AvailableOrderType.Limit) && OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {
                    linearLayoutTakeProfitSection.setVisibility(View.VISIBLE);
                    linearLayoutTakeProfitCheckBoxHolder.setVisibility(View.VISIBLE);
                    takeprofitsuggestion.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutTakeProfitSection.setVisibility(View.INVISIBLE);
                    linearLayoutTakeProfitCheckBoxHolder.setVisibility(View.INVISIBLE);
                    takeprofitsuggestion.setVisibility(View.INVISIBLE);
                }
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
                // Every account change starts again from the first order type.
                orderTypeIndex = 0;
                setOrderType(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void showViewModeRelevantContent() {
        // Position 0 hides the buy/sell checkboxes and the contingent section and shows the chart
        // header; the depth list or instrument panel is shown only in portrait.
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
            // Position 1 shows the checkboxes and the contingent section, hides the header and the
            // depth slot, and colours the place order button for the current side.
            bannerBuyCheckbox.setVisibility(View.VISIBLE);
            bannerSellCheckbox.setVisibility(View.VISIBLE);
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

    @Override
    protected void initChart() {
        // Creates both price series, the price area and the shared bottom range. Only one series
        // sits in the area at a time, but both are kept.
        ohlc_Series = new StockSeries();
        ohlc_Series.setName("price");
        ohlc_Series.setYAxisSide(Axis.Side.RIGHT);
        ohlc_Series.getAppearance().getFont().setColor(Color.YELLOW);
        line_Series = new LinearSeries();
        line_Series.setName("sin");
        line_Series.getAppearance().setOutlineColor(Color.GREEN);
        line_Series.getAppearance().setFillColors(0);
        line_Series.getAppearance().getFont().setColor(Color.YELLOW);
        // Starting price line at 0; LoadHistoricData replaces it with one at the last close.
        line = new Line(0, Axis.Side.RIGHT);
        line.getAppearance().setOutlineWidth(2);
        line.getAppearance().setOutlineColor(Color.YELLOW);

        priceArea = getStockChartView().addArea();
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

        // The right-axis label format comes from the shared selected-symbol format when it is set;
        // otherwise four decimals are used.
        if (WatchListActivity.selectedSymbolFormatString != null) {
            String formatString = WatchListActivity.selectedSymbolFormatString;
            priceArea.getRightAxis().setDefaultLabelFormat(formatString);
        } else {
            priceArea.getRightAxis().setDefaultLabelFormat("#.0000");
        }

        // Line and area charts start with the filled line series; other types start with the OHLC
        // series in their view type.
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

        // The global bottom range is configured like the area's own range and enabled for the
        // chart's bottom side; candleArrangement and the crosshair button control scrolling
        // through it.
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
        getStockChartView().enableGlobalAxisRange(Axis.Side.BOTTOM, axisRange);

        DisplayMetrics metrics = getCurrentDisplayMetrics();
        int displayHeight = metrics.heightPixels;
        int displayWidth = metrics.widthPixels;
        density = metrics.density;

        // Axis and font sizes depend on the exact density: 0.75, 1 and 1.5 get the small sizes,
        // while 2 and any other value get the large ones. A density such as 2.625 takes the last
        // branch.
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

        // History is requested as soon as the chart exists, and the label providers are installed
        // before the first answer arrives.
        GetChartHistoryData();
        currentFormat = new SimpleDateFormat(chartTimeFormat, LanguageSetting.getAppLocale());
        minitueFormat();
        candleArrangement();
    }

    @Override
    protected void restoreChart() {
        // Recovers the series by the names initChart gave them, the first area as the price area,
        // the global bottom range, and the price line if one exists.
        ohlc_Series = (StockSeries) getStockChartView().findSeriesByName("price");
        line_Series = (LinearSeries) getStockChartView().findSeriesByName("sin");
        // The price area is the first one initChart added; it holds at most the one price line.
        priceArea = getStockChartView().getAreas().get(0);
        axisRange = getStockChartView().getGlobalAxisRange(Axis.Side.BOTTOM);
        line = priceArea.getLines().isEmpty() ? null : priceArea.getLines().get(0);
    }

    public void GetChartHistoryData() {
        int connectivityStatus = NetworkCheckUtil.getConnectivityStatus(this);
        // Nothing is requested without connectivity, or before the symbol string has been set.
        if (NetworkCheckUtil.TYPE_NOT_CONNECTED != connectivityStatus) {
            if (symbolValue != null) {
                if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    show_Prograss = false;
                }
                // Each request gets a new callback, which posts the answer to handler.
                onCompletedAction = new InnerClass();
                // BAR_COUNT starts at 300, and onDestroy puts it back to 300.
                ChartHistory.GetHistoryAsyncGTS(symbolValue, this, DefaultPeriod, defaultBarSize, BAR_COUNT, onCompletedAction);
            }
        }
    }

    public void ProcessChartResposne(final HistoryRequestAnswer answer) {

        // The bar list is cleared even when the answer is null, but in that case the chart is left
        // unchanged.
        chartBars.clear();
        if (answer != null) {

            for (BarData data : answer.Data) {
                chartBars.add(data);
            }
            LoadHistoricData(answer.Data);

            historyChartData = true;
        }

        // The loading overlay is hidden whatever the answer was.
        if (loadingProgress.getVisibility() != View.GONE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    private void LoadHistoricData(ArrayList<BarData> history) {
        if (history != null) {
            // Both series are cleared, so the area can switch between them without stale points.
            ohlc_Series.getPoints().clear();
            line_Series.getPoints().clear();
            getStockChartView().invalidate();
            size = history.size();
            int bar_size = history.size();
            // Sizing from the bar count: 250 bars give a view of 200, minimum zoom 8 and MAX_COUNT
            // 300. 50 bars give a view of 51, minimum zoom 2 and MAX_COUNT 51.
            if (bar_size >= 100) {

                totlaPortrateCandle = 200;
                min_zoom_value = 8;
                MAX_COUNT = 300;
            } else if (bar_size >= 200) {

                totlaPortrateCandle = 200;
                min_zoom_value = 8;
                MAX_COUNT = bar_size;
            } else {
                totlaPortrateCandle = bar_size + 1;
                min_zoom_value = 2;
                MAX_COUNT = bar_size + 1;
            }

            chatValue = (float) size / (float) candle_Move_value;
            // Only the newest MAX_COUNT bars are loaded: 400 bars with MAX_COUNT 300 start at
            // index 100.
            if (size > MAX_COUNT) {
                start = size - MAX_COUNT;
            } else {
                start = 0;
            }
            for (int row = start; row < size; row++) {
                BarData curr = history.get(row);
                // Each point's id is its trade date, which the label providers cast back to Date.
                // Both series receive every bar, so a chart type change can swap series without
                // losing points.
                ohlc_Series.addPoint(curr.getOpenPrice(), curr.getHighPrice(), curr.getLowPrice(), curr.getClosePrice()).setID(curr.getTradeDate());
                line_Series.addPoint(curr.getClosePrice()).setID(curr.getTradeDate());
                ohlc_Series.setLastValue(curr.getClosePrice());
                // The price line is removed and re-created at each close, so after the loop it
                // sits at the last close.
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
        // Runs even for a null list: it scrolls to the end and re-adds the series and indicators.
        candleArrangement();
        reset_Analisis();
        getStockChartView().invalidate();
    }

    /**
     * Symbol string used by the history and real-time interfaces.
     */
    @Override
    public String getSymbol() {
        return symbolValue;
    }

    @Override
    public void setSymbol(String symbol) {
        symbolValue = symbol;
    }

    /**
     * Returns the shared static periodicity.
     */
    @Override
    public Periodicity getInterval() {
        return DefaultPeriod;
    }

    @Override
    public void setInterval(Periodicity value) {
        DefaultPeriod = value;
    }

    /**
     * Returns the shared static bar size.
     */
    @Override
    public int getBarSize() {
        return defaultBarSize;
    }

    @Override
    public void setBarSize(int value) {
        defaultBarSize = value;
    }

    /**
     * Returns the live bar list itself, not a copy.
     */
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

    //Chart candle adjustment
    public void candleArrangement()
    {
        // Runs only while auto-scroll is on: the view keeps its current length and is moved by
        // chatValue − 1. With 300 bars and a view of 200, chatValue is 1.5, so the move is 0.5.
        if (candle_Move) {

            candle_Move_value = axisRange.getViewLength();
            chatValue = (float) size / (float) candle_Move_value;
            axisRange.expandAutoValues(300, 0);
            axisRange.setZoomable(true);
            axisRange.setMovable(true);
            axisRange.setAuto(true);
            axisRange.setViewValues(candle_Move_value, 0);
            axisRange.setMaxMinViewLength(MAX_COUNT, min_zoom_value);
            axisRange.setMaxMinValues(candle_Move_value, 0);
            axisRange.moveViewValues((float) (chatValue - 1.0));
            axisRange.setAuto(true);
            axisRange.setMargin(0.07f);
            getStockChartView().invalidate();
            // While the crosshair is on, the range stays fixed so drags move the crosshair.
            if (!cosshair_Enable)
                axisRange.setMovable(false);
            // Axis and font sizes are reapplied using the same density table as initChart.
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
        getStockChartView().invalidate();
    }

    public void minitueFormat()
    {
        // Bottom labels: index −1 is labelled as bar 0. Any failure, such as an index with no
        // point, leaves the label as '0'.
        bottomLfp = new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                String chartValue = "0";
                Calendar.getInstance().get(Calendar.SECOND);
                double previous = value - 1;
                // Drawing the label past the last bar ends a pending drag by turning auto-scroll
                // back on. With no drag pending and the previous index before the last bar,
                // auto-scroll is turned off instead. Weekly charts never end a drag here.
                if (value == -1) {
                    value = 0;
                } else if (value == ohlc_Series.getLastScaleIndex() + 1) {
                    // The label one past the last candle is shown for the last candle
                    if (isChartMove && weekly_enable == false) {
                        isChartMove = false;
                        candle_Move = true;
                    } else {
                        if (previous < ohlc_Series.getLastScaleIndex())
                            candle_Move = false;
                    }
                    value = previous;
                }
                try {
                    // Every label call also refreshes candle_Move_value and chatValue from the
                    // range.
                    candle_Move_value = axisRange.getViewLength();
                    chatValue = (float) size / (float) candle_Move_value;

                    String str = String.valueOf(ohlc_Series.getPointAt((int) value).getID());
                    Date date = (Date) ohlc_Series.getPointAt((int) value).getID();

                    // Daily and weekly bars are labelled with day and month; other periods with
                    // hours and minutes.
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
        // Crosshair labels follow the same index rules as the bottom labels and read 'X :' time
        // and 'Y :' price. The price uses the symbol format, or four decimals when there is no
        // symbol.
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

    private void placeOrderConfirmation() {
        try {
            // With no order types, the buttons are re-enabled and an alert is shown.
            if (orderTypeList != null && orderTypeList.size() > 0) {
                Order formatedOrder;
                double deviation = deviationValue;
                // Deviation is taken from the field only when its row is visible and its box
                // checked; otherwise deviationValue (NaN by default) is sent.
                if (linearLayoutDeviationHolder.getVisibility() == View.VISIBLE && deviationCheckBox.isChecked()) {
                    String deviationAmount = deviationText.getText().toString();
                    deviation = NumberHelper.TryParseStringToDouble(deviationAmount);
                }
                String takeProfitAmount = "";
                String stopLossAmount = "";
                // Take profit and stop loss are read only from visible, checked sections;
                // otherwise an empty string is parsed.
                if (linearLayoutTakeProfitSection.getVisibility() == View.VISIBLE && takeProfitCheckBox.isChecked()) {
                    takeProfitAmount = takeProfitText.getText().toString();
                }
                if (linearLayoutStopLossSection.getVisibility() == View.VISIBLE && stopLossCheckBox.isChecked()) {
                    stopLossAmount = stopLossText.getText().toString();
                }

                // The price text is passed twice, as the order price and as the second price
                // argument, together with the symbol spread and the selected time in force.
                formatedOrder = OrderHelper.GenerateOrder(CurrentAccount, receivedItemCode, defaultTradingMode,
                        (OrderType) orderTypeList.get(orderTypeIndex), (DeliveryMode) deliveryModeList.get(deliveryModeIndex),
                        NumberHelper.TryParseStringToDouble(quantityText.getText().toString()), NumberHelper.TryParseStringToDouble(priceText.getText().toString()),
                        NumberHelper.TryParseStringToDouble(priceText.getText().toString()), NumberHelper.TryParseStringToDouble(takeProfitAmount),
                        NumberHelper.TryParseStringToDouble(stopLossAmount), receivedSymbol.getSpread(), false, (TimeInForce) (timeInForceArray.get(timeInForceIndex)), deviation);

                // If trading is off on the adapter, it is enabled before validation.
                if (!communicatorAdapter.getTradingEnabled())
                    communicatorAdapter.EnableTrading();

                // Only an order the adapter accepts as valid reaches the confirmation dialog; any
                // other result re-enables the buttons.
                if (formatedOrder != null && communicatorAdapter.IsValidOrderToPlace(formatedOrder)) {
                    showConfirmationDialog(formatedOrder);
                } else {
                    makeAllButtonClickable();
                }
            } else {
                makeAllButtonClickable();
                if (isActive) {
                    alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1068), true);
                    if (alertDialog != null && !alertDialog.isShowing())
                        alertDialog.show();
                }
            }
        } catch (OrderValidationException ex) {
            // Validation failures show a localized reason; other trader errors show the adapter's
            // message for the error id. Both paths re-enable the buttons first.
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
     * Re-enables the place order button and both direct trade holders after a failed or cancelled
     * attempt.
     */
    private void makeAllButtonClickable() {
        btnPlaceOrder.setClickable(true);
        btnPlaceOrder.setEnabled(true);
        linearLayoutSellHolder.setClickable(true);
        linearLayoutSellHolder.setEnabled(true);
        linearLayoutBuyHolder.setClickable(true);
        linearLayoutBuyHolder.setEnabled(true);
    }

    private void showTradingModeSell() {
        // Sets the sell side and recolours the toggles, banner checkboxes and place order button.
        defaultTradingMode = TradingMode.S;
        toggleBuyOption.setBackgroundResource(R.drawable.dark_gray_button_background);
        toggleSellOption.setBackgroundResource(R.drawable.red_button_background);
        btnPlaceOrder.setBackgroundResource(R.drawable.curved_red);
        bannerBuyCheckbox.setChecked(false);
        bannerSellCheckbox.setChecked(true);
        btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R10) + ")");
    }

    private void showTradingModeBuy() {
        // Sets the buy side with the matching colours.
        defaultTradingMode = TradingMode.B;
        toggleBuyOption.setBackgroundResource(R.drawable.green_button_background);
        toggleSellOption.setBackgroundResource(R.drawable.dark_gray_button_background);
        bannerBuyCheckbox.setChecked(true);
        bannerSellCheckbox.setChecked(false);
        btnPlaceOrder.setBackgroundResource(R.drawable.curved);
        btnPlaceOrder.setText(getResources().getString(R.string.R123) + " (" + getResources().getString(R.string.R9) + ")");
    }

    private void showAlertDialog()
    {
        // The popup lists the account numbers in sorted order; choosing one sets the account label
        // text.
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

    private void showConfirmationDialog(Order formatedOrder) {

        try {


            // A new dialog is built for each confirmation and stored in orderConfirmation, so
            // place-order taps can tell whether one is already showing.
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



            // The title asks for confirmation of the symbol title. Its colour and the yes button
            // text follow the order side.
            textViewDialogTitleText.setText(getResources().getString(R.string.R123)+" "+ UtilityClass.showSymbolTitleText(this,formatedOrder.getSymbol())+" ? ");
            symbolValueTextView.setText(formatedOrder.getItemCode());
            accountValueTextView.setText(formatedOrder.getAccount().getAccountNumber());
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




            // Market orders show a fixed price text and hide time in force; priced orders show the
            // formatted price and the time in force.
            if (formatedOrder.getOrderType().equals(OrderType.Market)) {
                priceValueTextView.setText(getResources().getString(R.string.R68));
                linearLayoutTimeInForce.setVisibility(View.GONE);
            }
            else {
                priceValueTextView.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
                linearLayoutTimeInForce.setVisibility(View.VISIBLE);
                valueTextViewTimeInForce.setText(formatedOrder.getTimeInForce().toString());
            }
            // The take profit and stop loss rows appear only for positive prices.
            if (formatedOrder.getLimitPrice() > 0) {
                linearLayoutTakeProfit.setVisibility(View.VISIBLE);
                textViewTakeProfit.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            } else {
                linearLayoutTakeProfit.setVisibility(View.GONE);
                textViewTakeProfit.setText("0.00");
            }

            if (formatedOrder.getStopPrice() > 0) {
                linearLayoutStopLoss.setVisibility(View.VISIBLE);
                textViewStopLoss.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            } else {
                textViewStopLoss.setText("0.00");
                linearLayoutStopLoss.setVisibility(View.GONE);
            }

            yesButtonTextView.setText(formatedOrder.getMode() == TradingMode.B ? getResources().getString(R.string.R9) :
                    getResources().getString(R.string.R10));

            // The symbol setting is fetched again for the order's symbol id and the account's
            // group id.
            SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(formatedOrder.getSymbol().getId(),formatedOrder.getAccount().getGroupId());

            // For delivery instruments, the yes button is replaced by fixed and unfixed delivery
            // buttons, each shown only when the setting allows it.
            if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting))
            {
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


            // With the product delivery flag on, validity is hidden when Regular is the only
            // delivery mode.
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode) && checkValidityVisible())
            {
                linearLayoutValidity.setVisibility(View.GONE);
            }



            yesButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderConfirmation.dismiss();
                    // Plain confirmation places the order with an Unknown tag.
                    formatedOrder.setOrderTag(OrderTag.Unknown);
                    placeConfirmedOrder(formatedOrder);
                }
            });


            textViewBuySellUnfixed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    orderConfirmation.dismiss();
                    // With the product delivery flag on, unfixed delivery flips the side before
                    // placing: a buy becomes a sell, and a sell becomes a buy.
                    if(getResources().getBoolean(R.bool.enable_product_delivery_mode))
                    {
                        if(formatedOrder.getMode() == TradingMode.B) {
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

            // Every way of closing the dialog re-enables the place order button and both trade
            // holders.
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

            // Not cancelable, so only its buttons can close it.
            orderConfirmation.setCancelable(false);
            orderConfirmation.show();



        } catch (OrderValidationException e) {
            InvalidOrderInfo info = e.getInfo();
            UtilityClass.showAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(info, AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
        } catch (TraderException e) {
            Log.i(TAG,"marlo reached"+e.getId());
            UtilityClass.showAlertDialog(MarketDepthChartActivity.this,getResources().getString(R.string.R134),  communicatorAdapter.GetString(e.getId()), getResources().getString(R.string.R167),null,null);
        }
    }

    protected void placeConfirmedOrder(Order formatedOrder) {
        try {

            // The screen is marked active so status dialogs for this order can appear.
            isActive = true;
            // The order source is set and the account's trade manager resets the price before the
            // order is sent.
            formatedOrder.setOrderSource(OrderSource.AndroidTradeTicket);
            Order _formattedOrder = formatedOrder.getAccount().getTradeManager().ResetOrderPrice(formatedOrder);
            // The returned pending order is kept so later status events can be matched to it; null
            // means no pending order was created.
            placedPendingOrder = communicatorAdapter.PlaceOrder(_formattedOrder);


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

    // All Analysis Code ...............................................................................................
    public void analysis_Dialog()                          {

        // A new analysis dialog is built on each open, and its field and toggle views are stored
        // in the activity fields.
        dialogAnalysis =new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);

        dialogAnalysis.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAnalysis.setContentView(R.layout.analysis_dialog);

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

        // The fields show the last parameters used, and toggles that are on show the on
        // background.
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

            // Done re-applies the series and every enabled indicator, then closes the dialog.
            done_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset_Analisis();
                    dialogAnalysis.cancel();
                }
            });

            sma_Toggle_Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                            // Each toggle applies at once, using the parameters currently in the
                            // dialog, and then closes the dialog. An exception is printed, and the
                            // flag keeps its old value.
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



        dialogAnalysis.show();



    }

    private void addSmaAnalysis() {

        // Line and area charts base the indicator on the line series' single value; bar and
        // candlestick charts base it on the close value of the OHLC series.
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            sma_Indicator = getStockChartView().getIndicatorManager().addSma(line_Series, 0);

        } else {
            sma_Indicator = getStockChartView().getIndicatorManager().addSma(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        // The period is read from the dialog field and stored, so reset_Analisis later re-adds the
        // indicator using the field's last text.
        sma_Period_Value = smaperiod.getText().toString();
        sma_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(sma_Period_Value));
        refreshChartIndicators();
    }

    private void removeSmaAnalysis() {
        // Removes the indicator if one was created, then recalculates and redraws.
        if (sma_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(sma_Indicator);
        refreshChartIndicators();
    }

    private void addEmaAnalysis() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            ema_Indicator = getStockChartView().getIndicatorManager().addEma(line_Series, 0);

        } else {
            ema_Indicator = getStockChartView().getIndicatorManager().addEma(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        ema_Period_Value = emaperiod.getText().toString();
        ema_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(ema_Period_Value));
        refreshChartIndicators();
    }

    private void removeEmaAnalysis() {
        if (ema_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(ema_Indicator);
        refreshChartIndicators();
    }

    private void addBollingerBand() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            bb_Indicator = getStockChartView().getIndicatorManager().addBollingerBands(line_Series, 0);

        } else {
            bb_Indicator = getStockChartView().getIndicatorManager().addBollingerBands(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        // Both the period and the lower coefficient are parsed as integers from the dialog fields.
        bb_Deviation_value = bbdeviation.getText().toString();
        bb_Period_Value = bbperiod.getText().toString();
        bb_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(bb_Period_Value));
        bb_Indicator.setLowerCoeff(NumberHelper.TryParseStringToInt(bb_Deviation_value));
        refreshChartIndicators();
    }

    private void removeBolingerBand() {
        if (bb_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(bb_Indicator);
        refreshChartIndicators();
    }

    private void addMacdAnalysis() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            macd_Indicator = getStockChartView().getIndicatorManager().addMacd(line_Series, 0);

        } else {
            macd_Indicator = getStockChartView().getIndicatorManager().addMacd(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        macd_FastPeriod_Value = macdfastperiod.getText().toString();
        macds_LowPeriod_Value = macdslowperiod.getText().toString();
        macd_SinglePeriod_Value = macdsingleperiod.getText().toString();
        // The fast field's value goes to the long MACD period and the slow field's value to the
        // short one; the third field sets the signal period.
        macd_Indicator.setLongMacdPeriod(NumberHelper.TryParseStringToInt(macd_FastPeriod_Value));
        macd_Indicator.setShortMacdPeriod(NumberHelper.TryParseStringToInt(macds_LowPeriod_Value));
        macd_Indicator.setSignalPeriod(NumberHelper.TryParseStringToInt(macd_SinglePeriod_Value));
        refreshChartIndicators();
    }

    private void removeMacdAnalysis() {
        if (macd_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(macd_Indicator);
        refreshChartIndicators();

    }

    private void addRocAnalysis() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            // Creates an RSI indicator whose period comes from the dialog's ROC field.
            rsi_Indicator = getStockChartView().getIndicatorManager().addRsi(line_Series, 0);

        } else {
            rsi_Indicator = getStockChartView().getIndicatorManager().addRsi(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        roc_Period_Value = rocperiod.getText().toString();
        rsi_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(roc_Period_Value));
        refreshChartIndicators();
    }

    private void removeRocAnalysis() {
        if (rsi_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(rsi_Indicator);
        refreshChartIndicators();
    }

    private void refreshChartIndicators() {
        // Indicators are recalculated before the view is redrawn.
        getStockChartView().recalcIndicators();
        getStockChartView().invalidate();
    }

    public void reset_Analisis() {
        try {
            // The area is emptied, and only the series for the current chart type is added back.
            if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
                priceArea.getSeries().clear();
                priceArea.getSeries().remove(ohlc_Series);
                priceArea.getSeries().add(line_Series);
            } else {
                priceArea.getSeries().clear();
                priceArea.getSeries().remove(line_Series);
                priceArea.getSeries().add(ohlc_Series);
            }
            // Enabled indicators are added again on the restored series; MACD and RSI are removed
            // before being re-added.
            if (smatoggle_On == true) {
                addSmaAnalysis();
            }
            if (ematoggle_On == true) {
                addEmaAnalysis();
            }
            if (bbtoggle_On == true) {
                addBollingerBand();
            }
            if (macdtoggle_On == true) {
                removeMacdAnalysis();
                addMacdAnalysis();
            }
            if (roctoggle_On == true) {
                removeRocAnalysis();
                addRocAnalysis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMarketDepthUITimer(boolean isFirstFlag) {
         // Symbols that do not show delivery instrument details get the live depth list; the
         // others get the static instrument panel.
         if (!OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
             this.isFirstFlag = isFirstFlag;
             // Without an adapter, only the connection failure dialog is shown.
             if (ApplicationConstants.getCurrent() == null || ApplicationConstants.getCurrent().getAdapter() == null) {
                 this.unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                 if (this.unableTOConnectConfirmation != null && !this.unableTOConnectConfirmation.isShowing()) {
                     this.unableTOConnectConfirmation.show();
                     return;
                 }
                 return;
             }
              // The depth listener is removed before being added, so repeated calls leave a single
              // registration.
              communicatorAdapter.removeMarketDepthRecieved(MarketDepthListener, CommunicatorAdapter.MarketDepthRecieved);
              communicatorAdapter.addMarketDepthRecieved(MarketDepthListener, CommunicatorAdapter.MarketDepthRecieved);
              // Fetches the current depth immediately instead of waiting for the next event.
              updateMarketDeptDetails(this.isFirstFlag, this.receivedItemCode);
         } else if (ApplicationConstants.getCurrent() == null || ApplicationConstants.getCurrent().getAdapter() == null) {
             this.unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
             if (this.unableTOConnectConfirmation != null && !this.unableTOConnectConfirmation.isShowing()) {
                 this.unableTOConnectConfirmation.show();
             }
         } else {
             // Advanced info is created on demand; when it becomes ready later, the task complete
             // message rebuilds the panel.
             communicatorAdapter.EnsureSymbolAdvancedInfoCreated(this.receivedSymbol);
             showInstrumentDetails(communicatorAdapter.GetSymbolAdvancedInfo(this.receivedSymbol), communicatorAdapter.GetSymbol(this.receivedSymbol.getItemCode()));
         }
    }

    private void showInstrumentDetails(SymbolAdvancedInfo symbolAdvancedInfo, Symbol symbol) {
        if (symbolAdvancedInfo != null) {
            // The panel is rebuilt from scratch: a description row, one row per extra data entry,
            // a quantity-with-unit row and a total value row.
            this.linearLayoutDeliveryInstrumentContentHolder.removeAllViews();
            if (symbolAdvancedInfo.getDescription() != null) {
                LinearLayout desklayout = new LinearLayout(this);
                desklayout.setOrientation(LinearLayout.HORIZONTAL);
                desklayout.setGravity(Gravity.CENTER_VERTICAL);
                desklayout.setPadding(2, 2, 2, 2);
                desklayout.setBackgroundColor(getResources().getColor(R.color.banner_content_black));
                // Each row gets an equal share of the height; labels take 30% of the width and
                // values 70%.
                LinearLayout.LayoutParams deskItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
                deskItemParams.setMargins(0, 2, 0, 0);
                desklayout.setLayoutParams(deskItemParams);
                TextView deskItemLabel = new TextView(this);
                deskItemLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
                deskItemLabel.setText(getResources().getString(R.string.R542));
                deskItemLabel.setTextColor(getResources().getColor(R.color.white_75));
                deskItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
                TextView deskItemValue = new TextView(this);
                deskItemValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
                deskItemValue.setText(symbolAdvancedInfo.getDescription());
                deskItemValue.setTextColor(getResources().getColor(R.color.white));
                deskItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
                desklayout.addView(deskItemLabel);
                desklayout.addView(deskItemValue);
                this.linearLayoutDeliveryInstrumentContentHolder.addView(desklayout);

            }
            // Extra data entries appear in the map's iteration order, each labelled with its key's
            // text.
            HashMap<InstrumentExtraData, String> instrumentExtraData = (HashMap<InstrumentExtraData, String>) symbol.getExtraInfo();
            if (instrumentExtraData != null) {
                LinearLayout[] desklayout = new LinearLayout[instrumentExtraData.size()];
                TextView[] deskItemLabel = new TextView[instrumentExtraData.size()];
                TextView[] deskItemValue = new TextView[instrumentExtraData.size()];
                int itemId = 0;
                for (Map.Entry<InstrumentExtraData, String> entry : instrumentExtraData.entrySet()) {
                    Log.i("Check", "" + entry.getKey() + "-" + entry.getValue());
                    desklayout[itemId] = new LinearLayout(this);
                    desklayout[itemId].setOrientation(LinearLayout.HORIZONTAL);
                    desklayout[itemId].setGravity(Gravity.CENTER_VERTICAL);
                    desklayout[itemId].setPadding(2, 2, 2, 2);
                    desklayout[itemId].setBackgroundColor(getResources().getColor(R.color.banner_content_black));
                    LinearLayout.LayoutParams deskItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
                    deskItemParams.setMargins(0, 2, 0, 0);
                    desklayout[itemId].setLayoutParams(deskItemParams);
                    deskItemLabel[itemId] = new TextView(this);
                    deskItemLabel[itemId].setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
                    deskItemLabel[itemId].setText(entry.getKey().toString());
                    deskItemLabel[itemId].setTextColor(getResources().getColor(R.color.white_75));
                    deskItemLabel[itemId].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));

                    deskItemValue[itemId] = new TextView(this);
                    deskItemValue[itemId].setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
                    deskItemValue[itemId].setText(entry.getValue());
                    deskItemValue[itemId].setTextColor(getResources().getColor(R.color.white));
                    deskItemValue[itemId].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));

                    desklayout[itemId].addView(deskItemLabel[itemId]);
                    desklayout[itemId].addView(deskItemValue[itemId]);
                    this.linearLayoutDeliveryInstrumentContentHolder.addView(desklayout[itemId]);
                    itemId++;

                }
            }
            LinearLayout deskqlayout = new LinearLayout(this);
            deskqlayout.setOrientation(LinearLayout.HORIZONTAL);
            deskqlayout.setGravity(Gravity.CENTER_VERTICAL);
            deskqlayout.setPadding(2, 2, 2, 2);
            deskqlayout.setBackgroundColor(getResources().getColor(R.color.banner_content_black));
            LinearLayout.LayoutParams deskqItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            deskqItemParams.setMargins(0, 2, 0, 0);
            deskqlayout.setLayoutParams(deskqItemParams);
            TextView deskqItemLabel = new TextView(this);
            deskqItemLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
            deskqItemLabel.setText(getResources().getString(R.string.R11055));
            deskqItemLabel.setTextColor(getResources().getColor(R.color.white_75));
            deskqItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
            TextView deskqItemValue = new TextView(this);
            deskqItemValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
            // Quantity with unit value, followed by the unit name for the symbol's unit id.
            deskqItemValue.setText(String.valueOf(communicatorAdapter.GetQuantityWithUnitValue(receivedSymbol)) + " "
                    + UnitsExp.forValue(receivedSymbol.getUnitId()));
            deskqItemValue.setTextColor(getResources().getColor(R.color.white));
            deskqItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));

            deskqlayout.addView(deskqItemLabel);
            deskqlayout.addView(deskqItemValue);
            this.linearLayoutDeliveryInstrumentContentHolder.addView(deskqlayout);
            LinearLayout deskdlayout = new LinearLayout(this);
            deskdlayout.setOrientation(LinearLayout.HORIZONTAL);
            deskdlayout.setGravity(Gravity.CENTER_VERTICAL);
            deskdlayout.setPadding(2, 2, 2, 2);
            deskdlayout.setBackgroundColor(getResources().getColor(R.color.banner_content_black));
            LinearLayout.LayoutParams deskdItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            deskdItemParams.setMargins(0, 2, 0, 0);
            deskdlayout.setLayoutParams(deskdItemParams);
            TextView deskdItemLabel = new TextView(this);
            deskdItemLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
            deskdItemLabel.setText(getResources().getString(R.string.R588));
            deskdItemLabel.setTextColor(getResources().getColor(R.color.white_75));
            deskdItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
            // The total value starts empty and is filled in by the quantity watcher.
            txtDeliveryInstrumentTotalValue = new TextView(this);
            txtDeliveryInstrumentTotalValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
            txtDeliveryInstrumentTotalValue.setText("");
            txtDeliveryInstrumentTotalValue.setTextColor(getResources().getColor(R.color.white));
            txtDeliveryInstrumentTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
            deskdlayout.addView(deskdItemLabel);
            deskdlayout.addView(txtDeliveryInstrumentTotalValue);
            this.linearLayoutDeliveryInstrumentContentHolder.addView(deskdlayout);

            // The instrument icon is loaded after the rows have been built.
            setInstrumentImage(symbol.getIconResource());
            Log.w("alder", symbol.getIconResource() + "");
        }
    }

    private void setInstrumentImage(String instrumentIconItemCode) {
        try {
            Log.w("alder", instrumentIconItemCode + "");

            if (instrumentIconItemCode != null) {
                // Prefer the cached icon file; otherwise fall back to the in-memory resource repository
                if (ImageSaver.isExternalStorageWritable()) {
                    // A missing cache file starts a download; when it completes, the task complete
                    // message writes the file and calls this method again.
                    String path = Environment.getExternalStorageDirectory().toString();
                    File folder = new File(path + folderName);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, instrumentIconItemCode);
                    if (file.exists()) {
                        String mImagePath = file.getAbsolutePath();
                        File filenew = new File(mImagePath);
                        this.imgDeliveryInstrumentIcon.setImageURI(Uri.fromFile(filenew));
                    } else {
                        Log.i("File", "not Exitst");
                        this.communicatorAdapter.IconResourceDownload(instrumentIconItemCode);
                    }
                } else {
                    // Repository bytes are decoded into a bitmap; missing bytes start a download
                    // instead.
                    FileResource resData = (FileResource) this.communicatorAdapter.GetResourceRepository().get(instrumentIconItemCode);
                    if (resData == null || resData.getData() == null) {
                        this.communicatorAdapter.IconResourceDownload(instrumentIconItemCode);
                    } else {
                            byte[] decodedString = resData.getData();
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            this.imgDeliveryInstrumentIcon.setImageBitmap(decodedByte);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    protected void updateMarketDeptDetails(boolean isFirstFlag,String itemCode) {
        MarketDepthCollection marketDepthCollection;
        // A missing depth collection triggers a depth request, and the list updates when the depth
        // event arrives.
        marketDepthCollection = communicatorAdapter.GetMarketDepthCollection(itemCode);
        if (marketDepthCollection != null) {
            marketDepthArray = marketDepthCollection.GetMarketDepth();

            if (marketDepthArray != null) {

                // The adapter is created on the first update and rebuilt once after each reset; at
                // other times it is only notified of changes.
                if (marketDepthAdapter == null) {

                    marketDepthAdapter = new MarketDepthAdapter(this, marketDepthArray);
                    lvMarketDepth.setAdapter(marketDepthAdapter);
                } else {
                    // The first update after a reset rebuilds the adapter
                    if (this.isFirstFlag) {
                        this.isFirstFlag = false;
                        marketDepthAdapter = new MarketDepthAdapter(this, marketDepthArray);
                        lvMarketDepth.setAdapter(marketDepthAdapter);
                    } else {
                        marketDepthAdapter.notifyDataSetChanged();
                    }

                }
            }
        } else {
            communicatorAdapter.RequestMarketDepth(receivedSymbol);
        }
    }

    protected void showPendingOrderConfirmation(Order order) {
        // Confirmation for an accepted pending order, showing the pending id, account, symbol,
        // quantity, type, delivery, price and placed time.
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

        // The message colour and quantity label follow the side; with the product delivery flag
        // on, unfixed delivery uses the other side's label.
        if(order.getMode() == TradingMode.B)
        {
            txt_order_confirmation.setTextColor(getResources().getColor(R.color.green));
            txt_order_confirmation.setText(this.getResources().getString(R.string.R1019)+" "+order.getItemCode()+"\n"+this.getResources().getString(R.string.R284)+": "+String.valueOf(order.getQuantity()));
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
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
        pendingordid.setText(String.valueOf(order.getPendingId()));
        dialog_AccVal.setText(order.getAccount().getAccountNumber());
        dialog_SYmbolVal.setText(order.getItemCode());
        dialog_QuantityVal.setText(String.valueOf(order.getQuantity()));
        dialog_orderType.setText(order.getOrderType().toString());
        dialog_validity.setText(order.getDelivery().toString());
        // With the product delivery flag on, the price includes the currency name.
        if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            dialog_priceVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0") + " " + communicatorAdapter.GetCurrecyName(order.getSymbol().getCurrencyId()));
        }else {
            dialog_priceVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }
        dialog_confirmedTimeVal.setText(DateHelper.DateFormatter(order.getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
        // Market orders hide time in force.
        if (order.getOrderType().equals(OrderType.Market)) {
            ll_timeinforce.setVisibility(View.GONE);
        } else {
            ll_timeinforce.setVisibility(View.VISIBLE);
            dialog_TimeinForce.setText(order.getTimeInForce().toString());
        }

        // The take profit and stop loss rows appear only for positive prices.
        if(order.getLimitPrice() > 0) {
            ll_order_take_profit_holder.setVisibility(View.VISIBLE);
            dialog_TakeProfitVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }else{
            ll_order_take_profit_holder.setVisibility(View.GONE);
            dialog_TakeProfitVal.setText("0.00");
        }

        if(order.getStopPrice() > 0){
            ll_order_stop_loss_holder.setVisibility(View.VISIBLE);
            dialog_StopLossVal.setText(StringHelper.FormatNumber(order.getFormatString(), order.getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }else{
            dialog_StopLossVal.setText("0.00");
            ll_order_stop_loss_holder.setVisibility(View.GONE);
        }
        lbl_order_id.setText(getResources().getString(R.string.R70));
        // The order tag is shown unless it is Unknown.
        if(order.getOrderTag() != OrderTag.Unknown) {
            orderConfrimationOrderTag.setText(order.getOrderTag().toString());
        }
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

        // Not cancelable; the OK button is the only way out.
        traderConfirmation.setCancelable(false);
        traderConfirmation.show();
    }

    protected void showPositionStatusAlert(OpenOrder dataObj) {
        // Shown only while active. The text starts with a side-specific resource string, followed
        // by the quantity, item code and formatted price.
        if (isActive) {
            if (dataObj.getMode() == TradingMode.B) {
                UtilityClass.showToastMessage(this, getResources().getString(R.string.R25) + " " + String.valueOf(dataObj.getOrderQuantity()) + " " + dataObj.getItemCode() + " @ " + StringHelper.FormatNumber(dataObj.getFormatString(), dataObj.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            } else {
                UtilityClass.showToastMessage(this, getResources().getString(R.string.R26) + " " + String.valueOf(dataObj.getOrderQuantity()) + " " + dataObj.getItemCode() + " @ " + StringHelper.FormatNumber(dataObj.getFormatString(), dataObj.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            }
        }
    }

    protected void showTraderConfirmation(OpenOrder pendingOrder) {
        // Confirmation for an executed market order, showing the position's order id rather than
        // the pending id.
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

        if (pendingOrder.getMode() == TradingMode.B) {
            txt_order_confirmation.setTextColor(getResources().getColor(R.color.green));

            // Tagged buy orders get a message built from a template with quantity, item, price,
            // currency and tag; untagged buy orders use the plain message.
            if(pendingOrder.getOrderTag() != OrderTag.Unknown) {
                String orderConfirmationMsg;
                if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                    if (pendingOrder.getOrderTag() == OrderTag.DeliveryUnFixed) {
                        orderConfirmationMsg = getResources().getString(R.string.R26) + " " + String.valueOf(pendingOrder.getOrderQuantity()) + " " + pendingOrder.getItemCode() + " @ " + StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
                    } else {
                        orderConfirmationMsg = String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(this.getResources().getString(R.string.R20263), String.valueOf(pendingOrder.getOrderQuantity()) + " " + UnitsExp.forValue(pendingOrder.getSymbol().getUnitId()), pendingOrder.getItemCode(), StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"), communicatorAdapter.GetCurrecyName(pendingOrder.getSymbol().getCurrencyId()), UtilityClass.GetOrderTagString(this, pendingOrder.getOrderTag()))).trim();
                    }
                } else {
                    orderConfirmationMsg = String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(this.getResources().getString(R.string.R20263), String.valueOf(pendingOrder.getOrderQuantity()), pendingOrder.getItemCode(), StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"), communicatorAdapter.GetCurrecyName(pendingOrder.getSymbol().getCurrencyId()), UtilityClass.GetOrderTagString(this, pendingOrder.getOrderTag()))).trim();
                }
                txt_order_confirmation.setText(orderConfirmationMsg);
                // For tagged buy orders, unfixed delivery is coloured green and other tags red.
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
            // On the sell side with the product delivery flag on, unfixed delivery uses the
            // template message in green, and other tags use the plain message in red.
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
        // With the product delivery flag on, the quantity includes the unit and the price includes
        // the currency.
        if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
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
        lbl_order_id.setText(UtilityClass.getRelevantString(this, R.string.R317));
        if(pendingOrder.getOrderTag() != OrderTag.Unknown) {
            orderConfirmationDeliveryUnfixed.setText(pendingOrder.getOrderTag().toString());
        }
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

        traderConfirmation.setCancelable(false);
        traderConfirmation.show();
    }

    // True when Regular is the only available delivery mode.
    private boolean checkValidityVisible() {
        // A null or empty list returns false.
        return (deliveryModeList != null) && (deliveryModeList.size() == 1) && (deliveryModeList.contains(DeliveryMode.Regular));
    }

    private void ValidateContigentPrice() {
        Log.i("TradeTicket", "ValidateContigentPrice");
        try {
            // Builds an order from the ticket fields for the current side; a null result closes
            // the screen.
            Order order = GenerateOrder(defaultTradingMode, false);
            if (order != null) {
                double price = order.getOrderPrice();
                ISymbol symbol = order.getSymbol();

                order.setItemTime(symbol.getTime());

                // Take profit and stop loss are removed from the order, so each can be validated
                // as its own order on the opposite side.
                double takeprofit = order.getLimitPrice();
                double stoploss = order.getStopPrice();

                order.setLimitPrice(0.0);
                order.setStopPrice(0.0);

                OrderValidationInfo orderValidationInfo = new OrderValidationInfo();
                orderValidationInfo.setOrder(order);
                orderValidationInfo.setValidateOverOrderPrice(false);

                order.setMode(TradingModeEx.Toggle(order.getMode()));
                // For a contingent entry, take profit is checked against the entry price instead
                // of the market price.
                if (takeprofit > 0) {
                    orderValidationInfo.setValidateOverOrderPrice(false);
                    if (OrderHelper.IsContigentOrder(order.getOrderType())) {
                        orderValidationInfo.setValidateOverOrderPrice(true);
                        orderValidationInfo.setValidationPrice(price);
                    }
                    order.setOrderType(OrderType.Limit);
                    order.setOrderPrice(takeprofit);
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

                // Suggestions are shown for the entry price when the order type is contingent, and
                // for take profit and stop loss when their boxes are checked. The info object is
                // reset between uses.
                ContigentPriceSuggestionInfo contigentPriceSuggestionInfo = new ContigentPriceSuggestionInfo();
                contigentPriceSuggestionInfo.setFormat(order.getFormatString());
                contigentPriceSuggestionInfo.setMode(defaultTradingMode);
                contigentPriceSuggestionInfo.setAccount(order.getAccount());
                contigentPriceSuggestionInfo.setSymbol(order.getSymbol());
                contigentPriceSuggestionInfo.setOrderType((OrderType) orderTypeList.get(orderTypeIndex));


                if (OrderHelper.IsContigentOrder((OrderType) orderTypeList.get(orderTypeIndex)))
                {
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
                        // For contingent entries, the take profit suggestion is based on the entry
                        // price typed into the price field.
                        contigentPriceSuggestionInfo.setOverOrderPrice(true);

                        contigentPriceSuggestionInfo.setOrderPrice(NumberHelper.TryParseStringToDouble(priceText.getText().toString()));
                    }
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

                // If no order can be built, any open confirmation is closed and the screen is left
                // through onBackPressed.
                if (orderConfirmation != null && orderConfirmation.isShowing()) {
                    orderConfirmation.dismiss();
                }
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
        try {
            // Needs a current account with a trade manager; otherwise, or on any exception, null
            // is returned.
            if (CurrentAccount != null && CurrentAccount.getTradeManager() != null) {
                OrderType orderType = OrderType.None;
                DeliveryMode deliveryMode = DeliveryMode.None;

                double quantity = NumberHelper.TryParseStringToDouble(quantityText.getText().toString());     //Fill the numerical Quantity here

                double spread = NumberHelper.TryParseStringToDouble(bannerId.getText().toString());
                double deviation = NumberHelper.TryParseStringToDouble(deviationText.getText().toString());

                TimeInForce timeInForce = TimeInForce.Unknown;


                //Picker List Functionality

                orderType = (OrderType) this.orderTypeList.get(this.orderTypeIndex);
                // Reading the lists throws when an index is out of range, and the catch turns that
                // into a null result.
                deliveryMode = (DeliveryMode) this.deliveryModeList.get(this.deliveryModeIndex);
                double deviationToUse = deviationValue;
                // The deviation from the field is used only while its box is checked; otherwise
                // deviationValue is used.
                if (deviationCheckBox.isChecked()) {
                    deviationToUse = deviation;
                }

                double takeprofit = NumberHelper.TryParseStringToDouble(takeProfitText.getText().toString());
                double stopLoss = NumberHelper.TryParseStringToDouble(stopLossText.getText().toString());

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

    public InvalidOrderInfo VerifyOrder(OrderValidationInfo orderValidationInfo) {
        InvalidOrderInfo invalidOrderInfo = new InvalidOrderInfo();
        try {
            // A null input gives an invalid result that carries no order.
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
            // Minimum distance = min pips from the group settings × tick. A limit minimum of 10
            // pips with a 0.01 tick gives 0.1; other order types keep 0.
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
                    // Contingent prices must lie within the daily fluctuation limits when the
                    // symbol supports circuit checks; a failure records both limits.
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
                    // A buy stop must be at or above the boundary that CalculateContingentPrice
                    // derives from the ask, or from the validation price when one is set. A sell
                    // stop must be at or below the boundary derived from the bid.
                    if (orderType == OrderType.Stop) {
                        if (tradingMode == TradingMode.B) {
                            contigentPrice = OrderValidationHelper.CalculateContingentPrice(
                                    orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : ask,
                                    pipSize, true);
                            // The boundary is rounded to the symbol's decimal places through
                            // String.format; in a locale with a dot separator, two places turn
                            // 100.1049 into 100.10.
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
                        // A buy limit must be at or below the boundary derived from the ask or the
                        // validation price; a sell limit must be at or above the one derived from
                        // the bid.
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
                // Reaching this line marks the order valid; an exception leaves the default
                // result.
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
     * Computes the same boundary as VerifyOrder, but the distance uses the symbol's price tick,
     * and the result is stored as a suggestion with its value instead of a verdict. When
     * over-order-price is set, the given order price replaces the market price.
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



        // Only Stop and Limit types get a suggestion; other types return the info unchanged.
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

    private void DisplaySuggesstion(ContigentPriceSuggestionInfo contigentPriceSuggestionInfo, TextView textContingent, EditText targetText) {
        // The suggestion text is shown, then the target field is coloured green when its value
        // satisfies the bound and red otherwise: at or above for buy stops and sell limits, at or
        // below for sell stops and buy limits.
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
        // Delegates to OrderHelper for the suggested price of a given type and side.
        return OrderHelper.GetContigentPrice(account, symbol, orderType, tradingMode);
    }

    /**
     * This method is use for show the ProgressDialog
     */
    private void showProgressDialogWindow() {
            // Shows a progress dialog with a resource message and keeps it in progress for
            // realTimeChartUpdate to check.
            progress = UtilityClass.showProgressDialog(this, getResources().getString(R.string.R473));
            progress.show();
    }

    /**
     * This method is use for dismiss the ProgressDialog
     */
    private void dismissProgressDialog() {
        // Dismisses the dialog only if it is showing.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's locale, so resources load in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void realTimeChartUpdate(ArrayList<BarData> barDataList) {
        // Live bars replace the chart only after the first history answer and while no progress
        // dialog is showing; a null list still clears the stored bars.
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

    /**
     * Individual price ticks are not used here; price updates arrive through the adapter listener
     * instead.
     */
    @Override
    public void PriceUpdate(String s, Date date, double v, long l) {

    }

    /**
     * This method Called When The chart subscribe item Starts updating
     */
    @Override
    public void BarUpdate(String bookmark, Periodicity period, int alignment, BarData item, boolean isOffline) {
    }

    /**
     * The activity acts as its own data subscriber.
     */
    @Override
    public IDataSubscriber getSubscriber() {
        return this;
    }

    /**
     * Forwards a history request answer to the activity's handler.
     */
    public class InnerClass implements Action<HistoryRequestAnswer> {
        /**
         * Called with each history answer. Posting code 1 to handler moves processing onto the
         * main thread.
         */
        @Override
        public void OnAction(HistoryRequestAnswer obj) {

            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }
}
