package fenroNix.Adapters.Communicator;
import android.text.TextUtils;
import android.util.Log;
import apporLib.Trading.Simulation.DemoUserCreationInfo;
import fenroNix.Adapters.Approval.ApprovalFactory;
import fenroNix.Adapters.Approval.ApprovalProcessor;
import fenroNix.Adapters.Tasks.AmpRequestType;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskCancelEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskFactory;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Adapters.Tasks.IAmpTaskCompletionService;
import fenroNix.Adapters.Tasks.ServerErrorEx;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.AmpPayGateSetting;
import fenroNix.Amp.AmpPayGateSettings;
import fenroNix.Amp.AmpPayGateTransaction;
import fenroNix.Amp.AmpPayGateTransactionDataMode;
import fenroNix.Amp.Approval.AmpApprovalRequest;
import fenroNix.Amp.Approval.AmpApprovalRequests;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Approval.AmpFinancialApprovals;
import fenroNix.Amp.Approval.ApprovalType;
import fenroNix.Amp.Approval.FinancialApprovalDataMode;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Login.AmpInstrumentType;
import fenroNix.Amp.Login.AmpLoginResponse;
import fenroNix.Amp.Login.AmpProductInfo;
import fenroNix.Amp.Login.AmpUserInfo;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageCracker;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.OrderSource;
import fenroNix.Amp.Resource.AmpFileResource;
import fenroNix.Amp.Resource.AmpFileResourceDataMode;
import fenroNix.Amp.Resource.AmpFileResources;
import fenroNix.Amp.TimeSpan;
import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountMarginStatus;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AmpAccountCurrencies;
import fenroNix.Amp.Trade.AmpAccountCurrency;
import fenroNix.Amp.Trade.AmpAccountGroupMap;
import fenroNix.Amp.Trade.AmpCancelledOrder;
import fenroNix.Amp.Trade.AmpCancelledOrders;
import fenroNix.Amp.Trade.AmpClosePositionDetails;
import fenroNix.Amp.Trade.AmpClosePositioninfo;
import fenroNix.Amp.Trade.AmpDataExtensions;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfo;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfoDataMode;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AmpFinancialTransaction;
import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.AmpGroup;
import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Amp.Trade.AmpInstrumentTemplate;
import fenroNix.Amp.Trade.AmpInstrumentTemplateInfo;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpOpenPosition;
import fenroNix.Amp.Trade.AmpOpenPositions;
import fenroNix.Amp.Trade.AmpPendingOrder;
import fenroNix.Amp.Trade.AmpPendingOrders;
import fenroNix.Amp.Trade.AmpSessionSchedule;
import fenroNix.Amp.Trade.AmpSessionSchedules;
import fenroNix.Amp.Trade.AmpSessionSetting;
import fenroNix.Amp.Trade.AmpSettledPosition;
import fenroNix.Amp.Trade.AmpSettledPositions;
import fenroNix.Amp.Trade.AmpUserAccountMap;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContract;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContracts;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionExpiredOrder;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionExpiredOrders;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstrument;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstruments;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionOrder;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionOrders;
import fenroNix.Amp.Trade.CurrencyConversionMode;
import fenroNix.Amp.Trade.DayOfWeek;
import fenroNix.Amp.Trade.FinancialTransactionDataMode;
import fenroNix.Amp.Trade.FinancialTransactionType;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.InstrumentExtraData;
import fenroNix.Amp.Trade.InstrumentTradingStatus;
import fenroNix.Amp.Trade.MarginType;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.S_AmpGroupInstrument;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Amp.Trade.TradingAccount;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.Amp.Trade.UserAccountMapDataMode;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Client.BooleanEventArgs;
import fenroNix.Net.Client.CancelEventArgs;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.ConnectionStatusListener;
import fenroNix.Net.Client.DataEventArgs;
import fenroNix.Net.Client.EncodedMessageType;
import fenroNix.Net.Client.EncodedPriceEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Net.Client.MultiPartMessageReceiveStrategy;
import fenroNix.Net.Client.SingleFrameStrategy;
import fenroNix.Net.Client.ZmqRequestMessage;
import fenroNix.Net.Client.ZmqRequestor;
import fenroNix.Net.Client.ZmqRequestorInfo;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.ApprovalRequests;
import fenroNix.Trading.Approval.ApprovalResponseEventArgs;
import fenroNix.Trading.Approval.ApprovalSubType;
import fenroNix.Trading.Approval.DualKey;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialApprovals;
import fenroNix.Trading.Approval.FinancialTransferMode;
import fenroNix.Trading.Approval.NewDeposit;
import fenroNix.Trading.Approval.NewWithdrawal;
import fenroNix.Trading.Approval.TripleKey;
import fenroNix.Trading.BinaryOptions.AccountBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.AddRemoveBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatusEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrumentCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderRejectReason;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderRejectReasonEx;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderResult;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatusChangedEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoice;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoiceEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.ChartHistory;
import fenroNix.Trading.Chart.HistoryDataInfo;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.Collections.CollectionUtils;
import fenroNix.Trading.Collections.IPredicate;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionQuality;
import fenroNix.Trading.Connection.ConnectionQualityChangedEventArgs;
import fenroNix.Trading.Connection.ConnectionQualityEventArgs;
import fenroNix.Trading.Connection.ConnectionStatus;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Data.IPriceCache;
import fenroNix.Trading.Data.IPriceUpdate;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepth;
import fenroNix.Trading.Data.MarketDepthAction;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.MarketDepthEventArgs;
import fenroNix.Trading.Data.MarketDepthSide;
import fenroNix.Trading.Data.PriceEncoder;
import fenroNix.Trading.Data.PriceUpdate;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.SessionScheduleInfo;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolAdvancedInfo;
import fenroNix.Trading.Data.SymbolFilter;
import fenroNix.Trading.Data.SymbolType;
import fenroNix.Trading.Dealing.MarketSessionSchedules;
import fenroNix.Trading.Equity.EquityHitResponseInfo;
import fenroNix.Trading.Errors.GenericResponseEventArgs;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Extensions.DeliveryModeEx;
import fenroNix.Trading.Extensions.OrderStatusEx;
import fenroNix.Trading.Extensions.OrderTypeEx;
import fenroNix.Trading.Extensions.TimeInForceEx;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Helpers.TradeHelper;
import fenroNix.Trading.Journal.JournalEntry;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.PayAPIStatus;
import fenroNix.Trading.PayGateSetting;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.PayGateTransaction;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactionState;
import fenroNix.Trading.PayGateTransactions;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.PayTransactionStatus;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Search.SearchInfo;
import fenroNix.Trading.Search.TransationsSearchInfo;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Settings.PasswordChangedEventArgs;
import fenroNix.Trading.Templates.DataTemplate;
import fenroNix.Trading.Templates.DataTemplateMode;
import fenroNix.Trading.Templates.DataTemplateType;
import fenroNix.Trading.Templates.DataTemplates;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Templates.SymbolTemplateInfo;
import fenroNix.Trading.Templates.WatchListDataTemplate;
import fenroNix.Trading.Threading.SafeThread;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountCollection;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountEventArgs;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.AccountOrderEventArgs;
import fenroNix.Trading.Trade.AccountStatementRequestInfo;
import fenroNix.Trading.Trade.AccountStatusEventArgs;
import fenroNix.Trading.Trade.AddRemoveOrderEventArgs;
import fenroNix.Trading.Trade.BalanceEventArgs;
import fenroNix.Trading.Trade.BracketOrderEditInfo;
import fenroNix.Trading.Trade.CurrecyList;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.HedgeMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OffsetablePosition;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.OpenOrderEventArgs;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCloseInfo;
import fenroNix.Trading.Trade.OrderCollection;
import fenroNix.Trading.Trade.OrderCollectionStatusEventArgs;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.OrderEditInfo;
import fenroNix.Trading.Trade.OrderRejectReason;
import fenroNix.Trading.Trade.OrderSettledEventArgs;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionOffsetInfo;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.ProductInfo;
import fenroNix.Trading.Trade.SessionChangedEventArgs;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Trading.Trade.SpreadType;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Trade.UserInfo;
import fenroNix.Trading.Trade.UserInfoEventArgs;
import fenroNix.Trading.Utilities.LinearInt32Generator;
import fenroNix.Trading.Utilities.MessageInner;
import fenroNix.Trading.Validation.BinaryOptionOrderValidator;
import fenroNix.Trading.Validation.CancelOrderValidator;
import fenroNix.Trading.Validation.DepositValidationInfo;
import fenroNix.Trading.Validation.DepositValidator;
import fenroNix.Trading.Validation.OffsetPositionValidator;
import fenroNix.Trading.Validation.OrderTypeInfo;
import fenroNix.Trading.Validation.OrderValidationInfo;
import fenroNix.Trading.Validation.OrderValidator;
import fenroNix.Trading.Validation.Validator;
import fenroNix.Trading.Validation.WithdrawalValidationInfo;
import fenroNix.Trading.Validation.WithdrawalValidator;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;
import fenroNix.Utils.Tuple;
import fenroNix.Utils.UnitConversion;
import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Used as layer for receiving and sending the data to the communicator
 * <p>
 * Adapter between the communicator connection and the app: owns the cached trading state (symbols,
 * accounts, groups, orders, binary options) and raises the static EventSources below through its
 * own event manager.
 * <p>
 * Routes task factory events to the Amp* handlers, which update this adapter's own state, and then
 * to the On* hooks.
 * <p>
 * Turns progress events from server tasks into local trading objects (open, pending, cancelled and
 * settled orders, approval requests, pay gate settings, instrument info, session schedules, file
 * resources) and keeps the caches this adapter holds.
 * <p>
 * Turns a login response into the adapter's local trading model: products, user info, symbol
 * types, sessions, symbols, account groups and their per-instrument settings, watch-list
 * templates, currencies and accounts. The maps are keyed by the server's integer ids.
 * <p>
 * Turns raw messages from the connection's message cracker into updates on accounts, orders,
 * symbols and sessions, and raises the matching change events. Each listener field casts the
 * incoming event to AmpMessageEventArgs, so anything raised on these channels must be of that type
 * or the cast throws.
 * <p>
 * Adapter that fans server messages out to listeners through its own event manager and keeps a
 * local cache of pay-gate transactions. Every add/remove pair below follows the same pattern, so a
 * listener must be removed through the matching remove method to stop receiving that event.
 */
public class CommunicatorAdapter implements IDisposable {

    private  String TAG= CommunicatorAdapter.class.getSimpleName();

    public static final String ProviderName = "S";
    public DataTemplateType dataTemplateType = DataTemplateType.WatchList;

    /**
     * These sources are static, so all adapter instances share them. The class given as the second
     * argument is the args type that the matching listener casts to. A source and its listener
     * have to agree on that type.
     */
    public static final EventSource LoginResponse = new EventSource("LoginResponse", MessageEventArgs.class);
    public static final EventSource LoginFailed = new EventSource("Loginfailed", MessageEventArgs.class);
    public static final EventSource ConnectionStatusChanged = new EventSource("ConnectionStatusChanged", ConnectionStatusEventArgs.class);
    public static final EventSource ConnectionResponse = new EventSource("ConnectionResponse", MessageEventArgs.class);
	/**
	 * Each source pairs an event name with the argument type its handlers receive, so raising code
	 * must pass arguments of that class.
	 */
	public static final EventSource PriceUpdated =
		      new EventSource("PriceUpdated", PriceUpdateEventArgs.class);
    public static final EventSource SubscribeSymbol = new EventSource("SubscribeSymbol", SubscribeSymbolEventArgs.class);
    public static final EventSource SymbolAdded = new EventSource("SymbolAdded", SymbolAddedEventArgs.class);
    public static final EventSource PositionStatusChanged = new EventSource("PositionStatusChanged", PositionStatusEventArgs.class);
    public static final EventSource OrderStatusChanged = new EventSource("OrderStatusChanged", OrderStatusEventArgs.class);
    public static final EventSource OrderSettled = new EventSource("OrderSettled", OrderSettledEventArgs.class);
    public static final EventSource MarketDepthRecieved = new EventSource("MarketDepthRecieved", MarketDepthEventArgs.class);
    public static final EventSource TraderChoiceRecieved = new EventSource("TraderChoiceRecieved", BinaryOptionTradersChoiceEventArgs.class);
    public static final EventSource BalanceChanged = new EventSource("BalanceChanged", BalanceEventArgs.class);
    public static final EventSource AccountStatusChanged = new EventSource("AccountStatusChanged", AccountStatusEventArgs.class);
    public static final EventSource BeforeStartTask = new EventSource("BeforeStartTask", AmpTaskCancelEventArgs.class);
    public static final EventSource PerformTask = new EventSource("PerformTask", AmpTaskEventArgs.class);
    public static final EventSource TaskComplete = new EventSource("TaskComplete", AmpTaskEventArgs.class);
    public static final EventSource TaskProgress = new EventSource("TaskProgress", AmpTaskProgressEventArgs.class);
    public static final EventSource UnrealisedPlUpdated = new EventSource("UnrealisedPlUpdated", OpenOrderEventArgs.class);
    public static final EventSource AccountSummaryUpdated = new EventSource("AccountSummaryUpdated", AccountEventArgs.class);
    public static final EventSource UserSummaryUpdated = new EventSource("UserSummaryUpdated", UserInfoEventArgs.class);
    public static final EventSource UserLogout = new EventSource("UserLogout", LogoutEventArgs.class);
    public static final EventSource PasswordChanged = new EventSource("PasswordChanged", PasswordChangedEventArgs.class);
    public static final EventSource SessionChanged = new EventSource("SessionChanged", SessionChangedEventArgs.class);
    public static final EventSource ConnectionComplete = new EventSource("ConnectionComplete", EventArgs.class);
    public static final EventSource ConnectionAttemptFailed = new EventSource("ConnectionAttemptFailed", ConnectionAttemptEventArgs.class);
    public static final EventSource NetworkFailure = new EventSource("NetworkFailure", NetworkFailureEventArgs.class);
	 /**
	  * Shares PositionStatusEventArgs with PositionStatusChanged, but subscribers to one source
	  * are not called for the other.
	  */
	 public static final EventSource RefreshPosition =
		      new EventSource("RefreshPosition", PositionStatusEventArgs.class);
    public static final EventSource ApprovalRequestResponse = new EventSource("ApprovalRequestResponse", ApprovalResponseEventArgs.class);
	/**
	 * The only event source declared in this class. The other add/remove pairs take their source
	 * from the caller.
	 */
	public static final EventSource NotifyOrderCountResponse = new EventSource("NotifyOrderCountResponse", NotifyOrderCountEventArgs.class);
    public static final EventSource BinaryOptionContractStatusChanged = new EventSource("BinaryOptionContractStatusChanged", BinaryOptionContractStatusEventArgs.class);
    public static final EventSource BinaryOptionOrderStatusChanged = new EventSource("BinaryOptionOrderStatusChanged", BinaryOptionOrderStatusChangedEventArgs.class);
    public static final EventSource BoOrderAdded = new EventSource("BoOrderAdded", AccountBinaryOptionOrderEventArgs.class);
    public static final EventSource BOOrderRemoved = new EventSource("BOOrderRemoved", AccountBinaryOptionOrderEventArgs.class);
    public static final EventSource BOOrderCollectionChanged = new EventSource("BOOrderCollectionChanged", AccountBinaryOptionOrderEventArgs.class);
    public static final EventSource GenericResponse = new EventSource("GenericResponse", GenericResponseEventArgs.class);
    public static final EventSource BinaryOptionOrderResponse = new EventSource("BinaryOptionOrderResponse", GenericResponseEventArgs.class);
    public static final EventSource OnUserReLogin = new EventSource("OnUserReLogin", AmpMessageEventArgs.class);

    /**
     * The name registered for this source ends in a space. Anything that looks the source up by
     * name has to use the exact same string.
     */
    public static final EventSource PayGateTransactionResponse = new EventSource("PayGateTransactionResponse ", PayGateTransactionEventArgs.class);
    private AmpTaskFactory ampTaskFactory;
    /**
     * This field is a boxed Boolean and starts as null. Unboxing it before it has been assigned
     * throws NullPointerException.
     */
    private Boolean chatEnabled;
    /**
     * The ports are stored as Java short, which is signed, so only 0 to 32767 fit as positive
     * values. A larger port number cast to short becomes negative.
     */
    private short dealingPort;
	/**
	 * 历史服务器端口
	 */
	private short hdServerPort;
	/**
	 * Is the adapter in initialization mode?
	 */
	private boolean isInitializing;
	/**
	 * If manual price mode is engaged or not
	 */
	private boolean manualPriceMode;
    private IOrderFactory orderFactory;

	/**
	 * 密码
	 */
	private String password;
	/**
	 * The port on which to connect on the server
	 */
	private short port;
	/**
	 * Price subscriber port
	 */
	private short priceSubscriberPort;
	/**
	 * Save the password for the next session?
	 */
	private boolean savePassword;

	/**
	 * The server on which we are connecting
	 */
	private String server;
    private AccountCurrency systemCurrency;
    // Task Service
    protected IAmpTaskCompletionService taskCompletionService;
    private boolean tradingEnabled;
	/**
	 * The username of the account with which to connect to the server
	 */
	private String userName;


    /**
     * This field is public and mutable, so outside code can replace the symbol manager instance.
     */
    public WatchListSymbolManager symbolManager = new WatchListSymbolManager();








    // Fields

    protected int numberOfHistoryRecords = 1000;
    protected int numberOfBORecords = 100;


    /**
     * Shared by deposits and withdrawals and incremented without synchronization. Concurrent
     * senders could get the same id.
     */
    protected int orderRequestId = 0;
    /**
     * This flag is volatile, so a write on one thread is seen by reads on other threads. It gives
     * no atomicity to a check-then-set sequence.
     */
    private volatile boolean orderPlaced = false;
    private ConnectionQuality connectionQuality = ConnectionQuality.forValue(-1);
    private AppLocalizer localizer = AppLocalizer.getDefault();
	/**
	 * Account groups, keyed by group id
	 */
	private HashMap<Integer, AccountGroup> accountGroups = new HashMap<>();
    /**
     * This map links an outgoing order's request id to its Order, so a response carrying that id
     * can be matched back. A HashMap is not synchronized, so access from more than one thread
     * needs outside locking.
     */
    protected HashMap<Integer, Order> ordersByRequestId = new HashMap<Integer, Order>();
	/**
	 * The list of server symbols
	 */
	private SymbolCollection symbolCollection = new SymbolCollection();
	/**
	 * The list of Disabled symbols
	 */
	private SymbolCollection disbaledSymbols = new SymbolCollection();
    private HashMap<Integer, CurrecyList> currecnyList = new HashMap<Integer, CurrecyList>();
    private HashMap<Integer, AccountCurrency> accountCurrencyMap = new HashMap<Integer, AccountCurrency>();
	/**
	 * The symbol types, keyed by id
	 */
	private HashMap<Integer, SymbolType> symbolTypesById = new HashMap<>();
    private HashMap<String, FileResource> fileResourceMap = new HashMap<String, FileResource>();
	/**
	 * The market depth collection objects
	 */
	private HashMap<String, MarketDepthCollection> marketDepthCollection = new HashMap<>();
    private HashMap<String, MarketDepthCollection> traderChoiceCollection = new HashMap<String, MarketDepthCollection>();
	/**
	 * The list of product info received from server
	 */
	private HashMap<Integer, ProductInfo> products = new HashMap<>();
	/**
	 * The list of session settings
	 */
	private HashMap<Integer, SessionSetting> sessionSettings = new HashMap<>();
	/**
	 * 通道设置
	 */
	private PayGateSettings payGateSettings = new PayGateSettings();
    private PayGateTransactions payGateTransactions = new PayGateTransactions();
    /**
     * The history requestor is built when the field is initialized, using a default
     * ZmqRequestorInfo. Any settings it needs have to be applied after construction.
     */
    protected ZmqRequestor historyRequestor = new ZmqRequestor(new ZmqRequestorInfo());
    /**
     * This field stays null until a calculator thread is assigned. Code that uses it has to check
     * for null first.
     */
    protected SafeThread plCalculatorThread = null;
	/**
	 * 登录返回的信息
	 */
	private UserInfo userInfo = new UserInfo();
    /**
     * Lower bound a parsed settled quantity must exceed before it replaces the order quantity.
     */
    private double defaultDoubleValue = -1;

    /**
     * Connection-status listeners are kept in registration order. An ArrayList allows the same
     * listener to be added more than once.
     */
    private ArrayList<ConnectionStatusListener> LoginResponseReceieved = new ArrayList<>();


    private ApprovalRequests approvalRequests = new ApprovalRequests();
    private FinancialApprovals financialApprovals = new FinancialApprovals();
    private AmpInstruments instrumentsAdvancedInfo = new AmpInstruments();
    private MarketSessionSchedules instrumentsMarketSessionSchedules = new MarketSessionSchedules();
    /**
     * Holds the templates returned by getDataTemplates(). The login path loads server templates
     * into the application's watch-list manager instead.
     */
    private DataTemplates dataTemplates = new DataTemplates();
    /**
     * This flag is public and starts as true, so data templates are enabled unless a caller turns
     * them off.
     */
    public boolean EnabledDataTemplate = true;
    private AmpAccountCurrencies ampAccountCurrencies = new AmpAccountCurrencies();
    private BinaryOptionInstrumentCollection allBinaryOptionInstruments = new BinaryOptionInstrumentCollection();
    private BinaryOptionContractCollection allBinaryOptionContracts = new BinaryOptionContractCollection();
    private BinaryOptionOrdersCollection allBinaryOptionOrders = new BinaryOptionOrdersCollection();
    private BinaryOptionExpiredOrdersCollection allBinaryOptionExpiredOrders = new BinaryOptionExpiredOrdersCollection();


    // Fields Initialization

    protected HashMap<Integer, BinaryOptionOrder> binaryOptionOrdersByRequestId = new HashMap<>();
    /**
     * This generator is created once per adapter, so the ids it produces are not shared with other
     * adapter instances.
     */
    protected LinearInt32Generator boOrdRequestIdGenerator = new LinearInt32Generator();
    private boolean IsGetAllBinaryContactsTaskCompleted = false;

	/**
	 * The version of product being used
	 */
	private String productVersion = "1.0.0.0";
	/**
	 * The name of product being used
	 */
	private String productName = "Chat";

	/**
	 * Number of cached prices to keep
	 */
	private int maxPriceCacheCount = 1000;

	/**
	 * Current financial transfers and / or balances
	 */
	private AmpFinancialTransactions ampFinancialTransactions =
			new AmpFinancialTransactions();
	/**
	 * Equity hit prices
	 */
	private AmpEquityHitPriceInfos equityHitPriceInfos =
			new AmpEquityHitPriceInfos();
	/**
	 * User and account maps
	 */
	private AmpUserAccountMaps userMapWithMyAccounts =
			new AmpUserAccountMaps();

    /**
     * This field is final, so every handler sees the same marker object for the life of the
     * adapter. Only its flags change. All three flags start as false.
     */
    private final InitializingMarker initializeMarker = new InitializingMarker();

    /**
     * Each adapter has its own event manager instance, unlike the static event sources above.
     */
    private final EventManagerInstance eventManager = new EventManagerInstance();

    /**
     * Each listener below is a field initializer, so it exists before any constructor body runs
     * and can be registered right away. Each one casts the incoming event to the args class
     * declared for its source. An event raised with any other args type throws ClassCastException
     * here, before the handler method is reached.
     */
    private GenericEventListener loginFailedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        MessageEventArgs args = (MessageEventArgs) evt;
        connection_LoginFailed(sender, args);
    }
    };

    private GenericEventListener loginResponseListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        MessageEventArgs args = (MessageEventArgs) evt;
        connection_LoginResponse(sender, args);
    }
    };

    private GenericEventListener connectionStatusChangedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        ConnectionStatusEventArgs args = (ConnectionStatusEventArgs) evt;
        connection_ConnectionStatusChanged(sender, args);
    }
    };

    private GenericEventListener connectionResponseListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        MessageEventArgs args = (MessageEventArgs) evt;
        connection_ConnectionResponse(sender, args);
    }
    };

    private GenericEventListener encodedPriceRecievedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        EncodedPriceEventArgs args = (EncodedPriceEventArgs) evt;
        connection_EncodedPriceRecieved(sender, args);
    }
    };

    private GenericEventListener forcedLogoutListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        MessageEventArgs args = (MessageEventArgs) evt;
        connection_ForcedLogout(sender, args);
    }
    };

    private GenericEventListener chartDataResponseListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
        messageCracker_OnChartDataResponse(args);
    }
    };

    private GenericEventListener accountSummaryListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
        messageCracker_OnAccountSummary(args);
    }
    };

    private GenericEventListener OrderStatusResponseListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
        messageCracker_OnOrderStatusResponse(args);
    }
    };

    private GenericEventListener PositionStatusListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
        messageCracker_OnPositionStatus(args);
    }
    };

    private GenericEventListener OrderAddedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AddRemoveOrderEventArgs args = (AddRemoveOrderEventArgs) evt;
        account_OrderAdded(sender, args);
    }
    };

    private GenericEventListener OrderRemovedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AddRemoveOrderEventArgs args = (AddRemoveOrderEventArgs) evt;
        account_OrderRemoved(sender, args);
    }
    };

    private GenericEventListener BoOrderAddedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, Event evt) {
            AddRemoveBinaryOptionOrderEventArgs args = (AddRemoveBinaryOptionOrderEventArgs) evt;
            account_BoOrderAdded(sender, args);
        }
    };

    private GenericEventListener BoOrderRemovedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, Event evt) {
            AddRemoveBinaryOptionOrderEventArgs args = (AddRemoveBinaryOptionOrderEventArgs) evt;
            account_BoOrderRemoved(sender, args);
        }
    };

    /**
     * The cast is to the base EventArgs type, not a subclass, so this listener accepts any args
     * object the collection-changed source raises.
     */
    private GenericEventListener BoOrderCollectionChangedListener = new GenericEventListener() {
        public void eventTriggered(Object sender, Event evt) {
            EventArgs args = (EventArgs) evt;
            account_BoOrderCollectionChanged(sender, args);
        }
    };

    private GenericEventListener OrderSettledListener = new GenericEventListener() {
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event evt) {
        AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
        messageCracker_OnOrderSettled(args);
    }
    };

    /**
     * This listener and the next four log at error level on every call, whether or not anything
     * went wrong.
     */
    private GenericEventListener DSRequestListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
            Log.e("Checking","Inside DSRequestListener");
            messageCracker_OnDSRequest(args);
        }
    };

    private GenericEventListener DSResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
            Log.e("Checking","Inside DSResponseListener");
            messageCracker_OnDSResponse(args);
        }
    };
    private GenericEventListener InstrumentStatusChangeListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            AmpMessageEventArgs args = (AmpMessageEventArgs) evt;
            Log.e("Checking","Inside InstrumentStatusChangeListener");
            messageCracker_OnInstrumentStatusChange(args);
        }
    };
    private GenericEventListener BeforeStartTaskListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            AmpTaskCancelEventArgs args = (AmpTaskCancelEventArgs) evt;
            Log.e("Checking","Inside BeforeStartTaskListener ");
            Factory_BeforeStartTask(sender,args);
        }
    };

	/**
	 * Each listener casts the event to the argument type of its event source; a different type
	 * registered on that source fails with ClassCastException.
	 */
	private GenericEventListener PerformTaskListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpTaskEventArgs args = (AmpTaskEventArgs) event;
			Log.e("Checking", "Inside PerformTaskListener ");
			Factory_PerformTask(o, args);
		}
	};

    private GenericEventListener TaskCompleteListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            AmpTaskEventArgs args = (AmpTaskEventArgs) evt;
            Log.e("Checking","Inside TaskCompleteListener ");
            Factory_TaskComplete(sender,args);
        }
    };
   /**
    * This class is static, so a marker holds no reference to its enclosing adapter. Each flag
    * tracks one order category (pending, settled or cancelled) on its own, and setting one leaves
    * the others unchanged.
    */
   private static class InitializingMarker {
        private boolean initializingCancelledOrders;
        private boolean initializingPendingOrders;
        private boolean initializingSettledOrders;

        public final boolean getInitializingPendingOrders() {
            return initializingPendingOrders;
        }

        public final void setInitializingPendingOrders(boolean value) {
            initializingPendingOrders = value;
        }

        public final boolean getInitializingSettledOrders() {
            return initializingSettledOrders;
        }

        public final void setInitializingSettledOrders(boolean value) {
            initializingSettledOrders = value;
        }

        public final boolean getInitializingCancelledOrders() {
            return initializingCancelledOrders;
        }

        public final void setInitializingCancelledOrders(boolean value) {
            initializingCancelledOrders = value;
        }
    }
	public CommunicatorAdapter() {
		// Each listener is removed before it is added so that it is registered once per listener
		// object; without the removal, calling add again with the same object could register it
		// twice on the shared factory.
		AmpTask.getFactory().removeBeforeStartTask(BeforeStartTaskListener, AmpTaskFactory.BeforeStartTask);
		AmpTask.getFactory().addBeforeStartTask(BeforeStartTaskListener, AmpTaskFactory.BeforeStartTask);
		AmpTask.getFactory().removePerformTask(PerformTaskListener, AmpTaskFactory.PerformTask);
		AmpTask.getFactory().addPerformTask(PerformTaskListener, AmpTaskFactory.PerformTask);
		AmpTask.getFactory().removeTaskComplete(TaskCompleteListener, AmpTaskFactory.TaskComplete);
		AmpTask.getFactory().addTaskComplete(TaskCompleteListener, AmpTaskFactory.TaskComplete);
		AmpTask.getFactory().removeTaskProgress(TaskProgressListener, AmpTaskFactory.TaskProgress);
		AmpTask.getFactory().addTaskProgress(TaskProgressListener, AmpTaskFactory.TaskProgress);

		this.logger = new ILog("CommunicatorAdapter");
		// Field initializers run before this constructor body, so connection, chatClient and
		// messageCracker already exist when these subscriptions run.
		SubscribeConnectionEvents();
		SubscribeMessageCrackerEvents();
	}

	/**
	 * Exposes a completion flag that callers set and read; this class never changes it on its own.
	 */
	public boolean isGetAllBinaryContactsTaskCompleted() {
		return IsGetAllBinaryContactsTaskCompleted;
	}

	public void setGetAllBinaryContactsTaskCompleted(boolean getAllBinaryContactsTaskCompleted) {
		IsGetAllBinaryContactsTaskCompleted = getAllBinaryContactsTaskCompleted;
	}

	@Override
	public final void Dispose() {
		Dispose(true);
	}

	/**
	 * Events are unsubscribed before the requestor and connection are disposed, so handlers do not
	 * run against objects that are being torn down.
	 */
	protected void Dispose(boolean disposing) {
		UnSubscribeAdapterEvents();
		UnSubscribeMessageCrackerEvents();

		if (historyRequestor != null) {
			historyRequestor.Dispose();
		}

		// The field is cleared even when it was already null, so a second Dispose call skips the
		// requestor.
		historyRequestor = null;

		if (connection != null) {
			connection.Dispose();
		}

		// The connection is cleared after disposal, so later calls that go through it, such as
		// getConnected, need a new connection first.
		connection = null;

		// The thread is stopped before it is disposed. The field is not cleared, so a second
		// Dispose call repeats both steps.
		if (plCalculatorThread != null) {
			plCalculatorThread.AbortImmediately();
			plCalculatorThread.Dispose();
		}
	}

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String value) {
		password = value;
	}

	public final String getServer() {
		return server;
	}

	public final void setServer(String value) {
		server = value;
	}

	public final short getPort() {
		return port;
	}

	public final void setPort(short value) {
		port = value;
	}

	public final boolean getSavePassword() {
		return savePassword;
	}

	public final void setSavePassword(boolean value) {
		savePassword = value;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setUserName(String value) {
		userName = value;
	}

	public final boolean getManualPriceMode() {
		return manualPriceMode;
	}

	public final void setManualPriceMode(boolean value) {
		manualPriceMode = value;
	}

	public final String getProductVersion() {
		return productVersion;
	}

	public final void setProductVersion(String value) {
		productVersion = value;
	}

	public final String getProductName() {
		return productName;
	}

	public final void setProductName(String value) {
		productName = value;
	}

	/**
	 * Has no setter, so the limit stays at 1000 for the life of the adapter.
	 */
	public final int getMaxPriceCacheCount() {
		return maxPriceCacheCount;
	}

	protected final short getDealingPort() {
		return dealingPort;
	}

	protected final void setDealingPort(short value) {
		dealingPort = value;
	}

	protected final short getPriceSubscriberPort() {
		return priceSubscriberPort;
	}

	protected final void setPriceSubscriberPort(short value) {
		priceSubscriberPort = value;
	}

	public final short getHdServerPort() {
		return hdServerPort;
	}

	public final void setHdServerPort(short value) {
		hdServerPort = value;
	}

	public final MessageCracker getCracker() {
		return messageCracker;
	}

	/**
	 * The current user's available margin
	 */
	public final double getAvailableMargin() {
		// Delegates to the login user info, so the value reflects the last data stored there.
		return userInfo.getAvailableMargin();
	}

	public final UserInfo getUserInfo() {
		return userInfo;
	}

	public final ChatClient getChatClient() {
		return chatClient;
	}

	public final boolean getIsInitializing() {
		return isInitializing;
	}

	// The result is cached; once it is false it stays false.
	public final boolean getChatEnabled() {
		// A null cache means the value has not been computed yet. Only a cached false is returned
		// without looking at the accounts again.
		if (chatEnabled != null && !chatEnabled) {
			return false;
		}

		boolean hasAtLeastOneChatEnabledAccount = false;
		IAccount[] accounts = getAccounts();

		if (accounts != null) {
			for (IAccount account : accounts) {
				if (account.getChatEnabled()) {
					hasAtLeastOneChatEnabledAccount = true;
					break;
				}
			}
		}

		// The assignment both caches the result and returns it. A false result short-circuits
		// every later call, while a true result is recomputed on each call.
		return chatEnabled = hasAtLeastOneChatEnabledAccount;
	}

	/**
	 * Stops at the first account that can show a live price; with no accounts the result is false.
	 */
	public final boolean getCanShowLivePrice() {
		for (IAccount account : getAccounts()) {
			if (account.getCanShowLivePrice()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Whether the current user is the primary holder of any account
	 */
	public boolean getCanShowAERights() {
		for (IAccount account : getAccounts()) {
			if (account.getPrimaryAccountHolderUserId() == getUserId()) {
				return true;
			}
		}

		return false;
	}

	public final String getSecondLevelPassword() {
		return userInfo.getSecondLevelPassword();
	}

	public final Boolean getIsDemoUser() {
		return userInfo.getIsDemoUser();
	}

	public final int getUserId() {
		return userInfo.getUserId();
	}

	/**
	 * Reads the live connection status on each call rather than a stored flag.
	 */
	public final boolean getConnected() {
		return connection.getConnectionStatus() == ConnectionStatus.Connected;
	}

	public final IAccount[] getAccounts() {
		return getAccountsCollection().GetAccounts();
	}

	/**
	 * Returns null when the account list is null, and an empty array when no account qualifies. An
	 * account qualifies only when it is enabled, has trading enabled, and has one of the three
	 * listed account types.
	 */
	public final IAccount[] getTradableAccounts() {
		IAccount[] allAccounts = getAccounts();

		if (allAccounts == null) {
			return null;
		}

		TradeAccountType[] tradingAccounts = {
				TradeAccountType.TradeClient,
				TradeAccountType.ClearingMember,
				TradeAccountType.MarketMaker
		};

		ArrayList<IAccount> tradableAccounts = new ArrayList<>();

		for (IAccount a : allAccounts) {
			if (a.getEnabled() &&
					a.getTradingEnabled()
					&& Arrays.asList(tradingAccounts).contains(a.getAccountType())) {
				tradableAccounts.add(a);
			}
		}

		// The array is sized exactly to the list, so toArray fills it in place and returns it.
		IAccount[] ret = new IAccount[tradableAccounts.size()];
		return tradableAccounts.toArray(ret);
	}

	/**
	 * Treats a null result and an empty result the same way, as having no tradable accounts.
	 */
	public final boolean getHasTradableAccounts() {
		IAccount[] tradableAccounts = getTradableAccounts();
		return tradableAccounts != null
				&& tradableAccounts.length > 0;
	}

	public final AmpLoginResponse getAmpLoginResponse() {
		return connection.getAmpLoginResponse();
	}

	/**
	 * True only for two or more accounts; a null account list gives false.
	 */
	public final boolean getMultipleAccount() {
		return getAccounts() != null && getAccounts().length > 1;
	}

	public AmpFinancialTransactions getAmpFinancialTransactions() {
		return ampFinancialTransactions;
	}

	public AmpEquityHitPriceInfos getEquityHitPriceInfos() {
		return equityHitPriceInfos;
	}

	protected final HashMap<Integer, AccountGroup> getAccountGroups() {
		return accountGroups;
	}

	protected final SymbolCollection getSymbolCollection() {
		return symbolCollection;
	}

	protected final SymbolCollection getDisbaledSymbols() {
		return disbaledSymbols;
	}

	protected final HashMap<Integer, SessionSetting> getSessionSettings() {
		return sessionSettings;
	}

	protected final HashMap<Integer, SymbolType> getSymbolTypesById() {
		return symbolTypesById;
	}

	protected final HashMap<String, MarketDepthCollection> getMarketDepthCollection() {
		return marketDepthCollection;
	}

	protected final HashMap<Integer, ProductInfo> getProducts() {
		return products;
	}

	public final PayGateSettings getPayGateSettings() {
		return payGateSettings;
	}

	public final AmpUserAccountMaps getUserMapWithMyAccounts() {
		return userMapWithMyAccounts;
	}

	public final void setUserMapWithMyAccounts(AmpUserAccountMaps value) {
		userMapWithMyAccounts = value;
	}

	public final TimeSpan getLastNetworkIntervalElapsed() {
		return connection.getLastNetworkIntervalElapsed();
	}

	/**
	 * When a symbol with the same item code already exists, the incoming symbol takes over its
	 * type. This applies only when the incoming symbol is a concrete Symbol; other ISymbol
	 * implementations are left as they are.
	 */
	private void provider_SymbolAdded(Object sender, SymbolAddedEventArgs e) {
		try {
			ISymbol existingSymbol = GetSymbol(e.getItemCode());

			if (existingSymbol != null) {
				ISymbol newSymbol = e.getSymbol();

				Symbol newS = (Symbol) (newSymbol instanceof Symbol ? newSymbol : null);

				if (newS != null) {
					newS.setType(existingSymbol.getType());
				}
			}
		} catch (RuntimeException ex) {
			// Runtime failures are logged rather than thrown, so one bad symbol does not stop the
			// handler that raised the event.
			WriteLog("provider_SymbolAdded :", ex, true);
		}
	}

	protected ILog logger;

	/**
	 * Protected factory methods let a subclass supply its own account, order, symbol and group
	 * types, while this class keeps its creation logic.
	 */
	protected Account CreateAccount(int accountId, AccountGroup[] accountGroups) {
		return new Account(accountId, accountGroups);
	}

	protected CommunicatorConnection CreateConnection() {
		return new CommunicatorConnection();
	}

	protected ChatClient CreateChatClient(CommunicatorConnection comu) {
		return new ChatClient(comu);
	}

	protected OpenOrder CreateOpenOrder(String itemCode, ISymbol mkt, IAccount account) {
		return new OpenOrder(itemCode, mkt, account);
	}

	protected PendingOrder CreatePendingOrder(String itemCode, ISymbol mkt, IAccount account) {
		return new PendingOrder(itemCode, mkt, account);
	}

	protected SettledOrder CreateSettledOrder(String itemCode, ISymbol mkt, IAccount account) {
		return new SettledOrder(itemCode, mkt, account);
	}

	/**
	 * Every symbol created here is tagged with provider "S". The same tag is used by the overload
	 * that builds a symbol from a price update.
	 */
	protected Symbol CreateSymbol(int id, String itemCode) {
		Symbol s = new Symbol();

		s.setItemCode(itemCode);
		s.setId(id);

		s.setProvider("S");

		return s;
	}

	protected Symbol CreateSymbol(IPriceUpdate priceUpdate) {
		Symbol s = new Symbol(priceUpdate);
		s.setProvider("S");
		return s;
	}

	protected SymbolType CreateSymbolType(int id, String name) {
		return new SymbolType(name, id);
	}

	protected JournalEntry CreateJournalEntry(String message) {
		JournalEntry journalEntry = new JournalEntry();
		journalEntry.setMessage(message);
		// The journal time comes from the server message time, not the device clock.
		journalEntry.setTime(getConstants().getServerMessageTime());

		return journalEntry;
	}

	protected SymbolSetting CreateSymbolSetting(AccountGroup group, int id) {
		return new SymbolSetting(group, id);
	}

	protected AccountGroup CreateAccountGroup(int groupId) {
		return new AccountGroup(groupId);
	}

	/**
	 * Returns the cached group when the id is already known. Otherwise it creates a group and
	 * stores it under the group's own id, so that id is expected to match the requested one.
	 */
	private AccountGroup CreateOrGetAccountGroup(int groupId) {
		AccountGroup group;

		if (accountGroups.containsKey(groupId)) {
			group = accountGroups.get(groupId);
		} else {
			group = CreateAccountGroup(groupId);
			accountGroups.put(group.getGroupId(), group);
		}

		return group;
	}

	private GenericEventListener TaskProgressListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpTaskProgressEventArgs args = (AmpTaskProgressEventArgs) event;
			Log.e("Checking", "Inside TaskProgressListener ");
			Factory_TaskProgress(o, args);
		}
	};

    /**
     * The listener is kept in a field so that the same instance can be removed and added again in
     * StartHistoryRequestor.
     */
    private GenericEventListener DataRecievedListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            DataEventArgs args = (DataEventArgs)e;
            historyRequestor_DataRecieved(sender, args);
        }
    };

	private GenericEventListener changePasswordResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.e("Checking", "Inside changePasswordResponseListener ");
			messageCracker_OnChangePasswordResponse(args);
		}
	};

	private GenericEventListener connectionAttemptFailed = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			ConnectionAttemptEventArgs args = (ConnectionAttemptEventArgs) event;
			OnConnectionAttemptFailed(args);
		}
	};

	private GenericEventListener networkFailure = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			NetworkFailureEventArgs args = (NetworkFailureEventArgs) event;
			OnNetworkFailure(args);
		}
	};

	private GenericEventListener approvalRequestResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside approvalRequestResponseListener ");
			messageCracker_OnApprovalRequestResponse(args);
		}
	};

	private GenericEventListener binaryOptionContractStatusChangeListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside binaryOptionContractStatusChangeListener ");
			messageCracker_OnBinaryOptionContractStatusChange(args);
		}
	};

	private GenericEventListener GenericResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside GenericresponseListener ");
			messageCracker_OnGenericresponseListener(args);
		}
	};

	private GenericEventListener BinaryOptionOrderResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside BinaryOptionOrderResponseListener ");
			messageCracker_OnBinaryOptionOrderResponse(args);
		}
	};

	private GenericEventListener marketDepthResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside marketDepthResponseListener ");
			messageCracker_OnMarketDepthResponse(args);
		}
	};

	private GenericEventListener binaryOptionTraderChoiceResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside Binary Option trader choice ");
			messageCracker_OnBinaryOptionTraderChoiceResponse(args);
		}
	};

	private GenericEventListener userReloginResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			messageCracker_OnUserReloginRequest(args);
		}
	};

	/**
	 * This listener only logs; it does not forward the request anywhere.
	 */
	private GenericEventListener PayGateMasterRequestListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside PayGateMasterRequestListener ");
		}
	};

	private GenericEventListener PayGateMasterResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside PayGateMasterResponseListener ");
			messageCracker_OnPayGateMasterResponse(args);
		}
	};

	private GenericEventListener PayGateStatusResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside PayGateStatusResponseListener ");
			messageCracker_OnPayGateStatusResponse(args);
		}
	};

	private GenericEventListener PayGateTransactionResponseListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) event;
			Log.i("Checking", "Inside PayGateTransactionResponseListener ");
			messageCracker_OnPayGateTransactionResponse(args);
		}
	};

	/**
	 * Starts as null, so any use must handle the unset case.
	 */
	private ApprovalFactory approvalFactory = null;

	// Initialized after the other fields so overridden factory methods see them set.
	protected CommunicatorConnection connection = CreateConnection();
	/**
	 * The chat client is built on the same connection instance that was just created, so both
	 * share one session.
	 */
	protected ChatClient chatClient = CreateChatClient(connection);
	/**
	 * The cracker is taken from the connection, so it decodes the messages of this connection
	 * only.
	 */
	protected MessageCracker messageCracker = connection.getMessageCracker();

	private void Factory_BeforeStartTask(Object sender,
			AmpTaskCancelEventArgs args) {
		// Internal state is reset before the overridable hook runs, so a subclass handler already
		// sees the cleared collection.
		this.AmpTaskBeforeStart(args);
		this.OnBeforeStartTask(args);
	}

	private void Factory_TaskProgress(Object sender,
			AmpTaskProgressEventArgs args) {
		this.AmpTaskProgress(args);
		this.OnTaskProgress(args);
	}

	private void Factory_TaskComplete(Object sender, AmpTaskEventArgs args) {
		this.AmpTaskComplete(args);
		this.OnTaskComplete(args);
	}

	private void Factory_PerformTask(Object sender, AmpTaskEventArgs args) {
		this.AmpPerformTask(args);
		this.OnPerformTask(args);
	}

	protected void AmpTaskBeforeStart(AmpTaskCancelEventArgs args) {
		switch (args.getTaskId()) {
		case GetAllFinancialTransactions:
			// Only a default request clears the stored transactions; any other request adds to the
			// existing entries.
			if (args.getRequest().IsDefault())
				this.ampFinancialTransactions.clear();
			break;
		case GetEquityPriceInfos:
			this.equityHitPriceInfos.clear();
			break;
		case GetAllDisabledInstruments:
			this.disbaledSymbols.Clear();
			break;
		}
	}

	protected void AmpTaskComplete(AmpTaskEventArgs args) {
		switch (args.getTaskId()) {
		case GetAllOpenPositions: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.OpenOrders);
			// Counts raised after a full list load use no notify mode and hide the new-count
			// badge, so a reload is not shown to the user as new orders.
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);

			notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.ExecutedOrders);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);

			// Open-order symbols are subscribed only after both count events have been raised; a
			// null array means nothing is subscribed.
			ISymbol[] symbols = GetOpenOrderSymbols();
			if (symbols != null)
				this.SubscrbeForSymbols(symbols);

		}
			break;
		case GetAllPendingOrders: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.PendingOrders);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);
		}
			break;
		case GetAllCancelledOrders: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.CancelledOrders);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);
		}
			break;
		case GetAllSettledPositions: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.SettledOrders);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);
		}
			break;
		// A failed request, or a state that is not an AmpUserAccountMaps, leaves the stored maps
		// unchanged.
		case EditUserAccountAccessByClient:
			if (!args.getRequest().getFailed()) {
				Object state = args.getRequest().getState();

				AmpUserAccountMaps r = state instanceof AmpUserAccountMaps ? (AmpUserAccountMaps) state
						: null;
				if (r != null) {
					// Only the first entry of the returned maps is applied; any further entries
					// are ignored.
					AmpUserAccountMap userMap = (AmpUserAccountMap) r
							.values().iterator().next();
					if (userMap != null) {
						// Update the access type of the matching user account map.
						AmpUserAccountMap u;
						int i = 0;
						for (; i <= this.userMapWithMyAccounts.size(); i++) {
							u = this.userMapWithMyAccounts
									.get(i);
							// A match needs both the user id and the account id to be equal; the
							// break means only the first matching map is updated.
							if (u != null
									&& u.getUserId() == userMap
											.getUserId()
									&& u.getAccountId() == userMap
											.getAccountId()) {
								u.setAccountAccessTypeId(userMap
										.getAccountAccessTypeId());
								// The updated map is stored back under the same key it was read
								// from.
								this.userMapWithMyAccounts.put(i,
										u);
								break;
							}
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Called for each response of a server task, so one task can call it many times. Each case
	 * reads getCurrentResponse() and skips it when the object is not the expected type.
	 * RuntimeExceptions are caught only in the cases that wrap their body in try. Any other
	 * exception goes to the caller, but the finally block still runs.
	 */
	protected void AmpTaskProgress(AmpTaskProgressEventArgs e)
    {
        try
        {
            AmpTaskId taskId = e.getRequest().getTaskId();
            switch (taskId) {
                case GetAllOpenPositions:
                    if (e.getRequest().getCurrentResponse() instanceof AmpOpenPositions) {
                        AmpOpenPositions openPositions = e.getRequest().getCurrentResponse() instanceof AmpOpenPositions ? (AmpOpenPositions) e.getRequest().getCurrentResponse() : null;
                        for (AmpOpenPosition openpos : openPositions.values()) {
                            // Records whose account, instrument or position id is zero or negative
                            // are dropped without a log entry.
                            if ((openpos.getAccountId() > 0) && (openpos.getInstrumentId() > 0) && (openpos.getPositionId() > 0)) {
                                ISymbol symbol = GetSymbol(openpos.getInstrumentId());
                                Account account = GetAccount(openpos.getAccountId());
                                if (symbol != null && account != null) {
                                    // An order that already exists under this position id is not
                                    // updated. Only positions not yet known are built, so repeated
                                    // responses do not create duplicates.
                                    OpenOrder order = GetOpenOrder(account instanceof Account ? (Account) account : null, openpos.getPositionId());
                                    if (order == null) {
                                        order = CreateOpenOrder(symbol.getItemCode(), symbol, account);
                                        order.setMode(openpos.getIsBuy() ? TradingMode.B : TradingMode.S);
                                        order.setOrderId(openpos.getPositionId());
                                        order.setConfirmedTime(openpos.getPositionDate());
                                        order.setQuantity(openpos.getPositionQty());
                                        order.setPendingId(openpos.getRefPendingOrderId());
                                        order.setOrderTicketId(openpos.getRefOrderTicketId());
                                        order.setStatus(OrderStatus.Executed);
                                        order.setUnrealisedPl(openpos.getUnrealisedPL());
                                        order.setOrderPrice(openpos.getOrderPrice());
                                        order.setExecutionId(openpos.getOrderExecutionId());
                                        order.setDelivery(EnumHelper.GetEnum(EnumHelper.GetValueSafe(openpos.getDeliveryMode()), DeliveryMode.class));
                                        order.setOrderType(EnumHelper.GetEnum(openpos.getOrderTypeId(), OrderType.class));
                                        order.setBaseOrderType(EnumHelper.GetEnum(openpos.getOrderTypeId(), OrderType.class));
                                        order.setStorage(openpos.getStorage());
                                        order.setValueDate(openpos.getValueDate());
                                        order.setExpiryDate(openpos.getExpiryDate());
                                        order.setOrderQuantity(openpos.getPositionInitialQty());
                                        order.setCommisionPaid(openpos.getCommisionPaid());
                                        order.setOrderTag(EnumHelper.GetEnum(openpos.getOrderTag(), OrderTag.class));
                                        // Runs after quantity, price, commission paid and order
                                        // type are set, because the calculation reads those values
                                        // from the order.
                                        OrderHelper.CalculateCommission(order);
                                        // The setting is looked up by symbol id and account group
                                        // id. CalculateMargin runs after the base currency rate is
                                        // set, so the margin can use that rate.
                                        SymbolSetting symbolSetting = GetSymbolSetting(order.getSymbol().getId(), order.getAccount().getGroupId());
                                        order.setLockedForCS(openpos.getLockedForCS());
                                        order.setBaseCurrencyRate(openpos.getBaseCurrencyRate());
                                        order.setMargin(CalculateMargin(order, symbolSetting));
                                        AddOpenOrder(order, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + openpos.getInstrumentId() + " position ID " + openpos.getPositionId(), true);
                                } else if (account == null) {
                                    WriteLog("AmpTaskProgress : account is null id " + openpos.getAccountId() + " position ID " + openpos.getPositionId(), true);
                                }
                            }
                        }

                    }
                    break;
                case GetAllPendingOrders:
                    // Set on every batch, not only the first. The flag is cleared in the finally
                    // block only when the request is the default load.
                    initializeMarker.setInitializingPendingOrders(true);
                    if (e.getRequest().getCurrentResponse() instanceof AmpPendingOrders) {
                        AmpPendingOrders pendingOrders = e.getRequest().getCurrentResponse() instanceof AmpPendingOrders ? (AmpPendingOrders) e.getRequest().getCurrentResponse() : null;
                        for (AmpPendingOrder pendingOrder : pendingOrders.values()) {
                            if ((pendingOrder.getAccountId() > 0) && (pendingOrder.getInstrumentId() > 0) && (pendingOrder.getPendingOrderId() > 0)) {
                                ISymbol symbol = GetSymbol(pendingOrder.getInstrumentId());
                                IAccount account = GetAccount(pendingOrder.getAccountId());
                                if (symbol != null && account != null) {
                                    PendingOrder order = CreatePendingOrder(symbol.getItemCode(), symbol, account);
                                    order.setDelivery(EnumHelper.GetEnum(pendingOrder.getDeliveryModeId(), DeliveryMode.class));
                                    order.setMode(pendingOrder.getIsBuy() ? TradingMode.B : TradingMode.S);
                                    order.setOrderPrice(pendingOrder.getOrderPrice());
                                    order.setQuantity(pendingOrder.getOrderQty());
                                    order.setPendingId(pendingOrder.getPendingOrderId());
                                    order.setRemainingQuantity(pendingOrder.getRemainingQty());
                                    order.setLimitPrice(pendingOrder.getLimitPrice());
                                    order.setStopPrice(pendingOrder.getStopPrice());
                                    order.setOrderType(EnumHelper.GetEnum(pendingOrder.getOrderTypeId(), OrderType.class));
                                    order.setPlacedTime(pendingOrder.getOrderAtServerDateTime());
                                    order.setReferenceBracketOpenOrderId(pendingOrder.getRefPositionIdOfBracket());
                                    order.setTimeInForce(EnumHelper.GetEnum(pendingOrder.getTimeInForceId(), TimeInForce.class));
                                    order.setSpread(pendingOrder.getSpread());
                                    order.setRefAssociatedPendingOrderId(pendingOrder.getRefAssociatedPendingOrderId());

                                    order.setOrderTag(EnumHelper.GetEnum(pendingOrder.getOrderTag(), OrderTag.class));
                                    // Runs after the order type, prices and bracket reference are
                                    // set, because it works from those values.
                                    SetOpenOrderBracketPrice(order);
                                    OrderStatus orderStatus = OrderStatus.Pending;
                                    // Status comes from the remaining quantity. If it equals the
                                    // full quantity, the order is Pending. If quantity is 10 and
                                    // remaining is 0, it is FullyFilled. If quantity is 10 and
                                    // remaining is 4, it is PartiallyFilled. If quantity is 0 and
                                    // remaining is 0, the first branch applies, so the status
                                    // stays Pending.
                                    if (order.getQuantity() == order.getRemainingQuantity()) {
                                        orderStatus = OrderStatus.Pending;
                                    } else if ((order.getQuantity() > 0) && (order.getRemainingQuantity() <= 0)) {
                                        orderStatus = OrderStatus.FullyFilled;
                                    } else if (order.getRemainingQuantity() < order.getQuantity()) {
                                        orderStatus = OrderStatus.PartiallyFilled;
                                    }
                                    order.setStatus(orderStatus);
                                    // Only orders with quantity still open are added to the
                                    // account. A fully filled order keeps its status but is never
                                    // stored.
                                    if (order.getRemainingQuantity() > 0) {
                                        account.AddOrder(order, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + pendingOrder.getInstrumentId() + " Pending ID " + pendingOrder.getPendingOrderId(), true);
                                } else if (account == null) {
                                    WriteLog("AmpTaskProgress : account is null id " + pendingOrder.getAccountId() + " Pending ID " + pendingOrder.getPendingOrderId(), true);
                                }
                            }
                        }
                    }
                    break;
                case GetAllCancelledOrders:
                    // Nothing in this method clears this flag. The finally block clears only the
                    // pending and settled flags.
                    initializeMarker.setInitializingCancelledOrders(true);
                    if (e.getRequest().getCurrentResponse() instanceof AmpCancelledOrders) {
                        AmpCancelledOrders cancelledOrders = e.getRequest().getCurrentResponse() instanceof AmpCancelledOrders ? (AmpCancelledOrders) e.getRequest().getCurrentResponse() : null;
                        // A search response does not touch the accounts. It fills a collection
                        // kept in the request tag, so one collection gathers the results across
                        // all batches of the same search.
                        boolean isSearchResponse = e.getRequest().IsSearch();
                        OrderCollection temporaryCollection = null;
                        if (isSearchResponse) {
                            temporaryCollection = (OrderCollection) e.getRequest().getTag();
                            if (temporaryCollection == null) {
                                temporaryCollection = new OrderCollection<>(null);
                                e.getRequest().setTag(temporaryCollection);
                            }
                        }
                        for (AmpCancelledOrder cancelledOrder : cancelledOrders.values()) {
                            // A cancelled quantity of zero is skipped too. If the account is
                            // missing, the record is dropped without a log entry, because only a
                            // missing symbol is logged.
                            if (cancelledOrder.getAccountId() > 0 && cancelledOrder.getInstrumentId() > 0 && cancelledOrder.getCancelledOrderId() > 0 && cancelledOrder.getCancelledQty() > 0) {
                                ISymbol symbol = GetSymbol(cancelledOrder.getInstrumentId());
                                Account account = GetAccount(cancelledOrder.getAccountId());

                                if (symbol != null && account != null) {
                                    PendingOrder cancelledOrder_ = new PendingOrder(symbol.getItemCode(), symbol, account);
                                    cancelledOrder_.setOrderType(EnumHelper.GetEnum(cancelledOrder.getOrderTypeId(), OrderType.class));
                                    cancelledOrder_.setDelivery(EnumHelper.GetEnum(EnumHelper.GetValueSafe(cancelledOrder.getDeliveryMode()), DeliveryMode.class));
                                    cancelledOrder_.setMode(cancelledOrder.getIsBuy() ? TradingMode.B : TradingMode.S);
                                    cancelledOrder_.setPlacedTime(cancelledOrder.getOrderTime());
                                    cancelledOrder_.setCancelledTime(cancelledOrder.getCancelDateTime());
                                    cancelledOrder_.setQuantity(cancelledOrder.getCancelledQty());
                                    cancelledOrder_.setRejectReason(EnumHelper.GetEnum(EnumHelper.GetValueSafe(cancelledOrder.getCancelReason()), OrderRejectReason.class));
                                    cancelledOrder_.setStatus(OrderStatus.Rejected);
                                    cancelledOrder_.setOrderPrice(cancelledOrder.getOrderPrice());
                                    cancelledOrder_.setAsk(cancelledOrder.getOrderAsk());
                                    cancelledOrder_.setBid(cancelledOrder.getOrderBid());
                                    cancelledOrder_.setHigh(cancelledOrder.getOrderHigh());
                                    cancelledOrder_.setLow(cancelledOrder.getOrderLow());
                                    cancelledOrder_.setPendingId(cancelledOrder.getRefPendingOrderId());
                                    if (isSearchResponse) {
                                        // The collection is keyed by the referenced pending order
                                        // id, so a later record with the same id replaces the
                                        // earlier one.
                                        temporaryCollection.put(cancelledOrder_.getPendingId(), cancelledOrder_);
                                    } else {
                                        cancelledOrder_.getAccount().AddOrder(cancelledOrder_, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + cancelledOrder.getInstrumentId() + " Cancel Id " + cancelledOrder.getCancelledOrderId(), true);
                                }
                            }
                        }
                    }
                    break;
                case GetAllSettledPositions:
                    initializeMarker.setInitializingSettledOrders(true);
                    if (e.getRequest().getCurrentResponse() instanceof AmpSettledPositions) {
                        AmpSettledPositions settledPositions = e.getRequest().getCurrentResponse() instanceof AmpSettledPositions ? (AmpSettledPositions) e.getRequest().getCurrentResponse() : null;
                        for (AmpSettledPosition settledPosition : settledPositions.values()) {
                            if ((settledPosition.getAccountId() > 0) && (settledPosition.getInstrumentId() > 0) && (settledPosition.getSettlementId() > 0)) {
                                ISymbol symbol = GetSymbol(settledPosition.getInstrumentId());
                                IAccount account = GetAccount(settledPosition.getAccountId());
                                if (symbol != null && account != null) {
                                    SettledOrder order = CreateSettledOrder(symbol.getItemCode(), symbol, account);
                                    order.setSettledId(settledPosition.getSettlementId());
                                    order.setStatus(OrderStatus.Settled);
                                    order.setOpenOrderId(settledPosition.getRefPositionId());
                                    order.setClosedOrderId(settledPosition.getRefClosingPositionId());
                                    // The open and closed orders are looked up among the account's
                                    // executed orders. Open positions must already be loaded for
                                    // these links to resolve, otherwise they may stay unset.
                                    order.setOpenOrder(account.getExecutedOrders().TryGetOrderById(order.getOpenOrderId()));
                                    order.setClosedOrder(account.getExecutedOrders().TryGetOrderById(order.getClosedOrderId()));
                                    order.setSettledTime(settledPosition.getSettlementDate());
                                    order.setQuantity(settledPosition.getSettledQty());
                                    order.setSettledPl(settledPosition.getSettledPL());
                                    order.setCommissionPaid(settledPosition.getCommisionPaid());
                                    order.setStorage(settledPosition.getStorage());
                                    order.setOtherCharges(settledPosition.getOtherCharges());
                                    order.setCurrencyRate(settledPosition.getCurrencyRate());
                                    order.setOpenOrderPrice(settledPosition.getOpenPrice());
                                    order.setOpenOrderDate(settledPosition.getOpenPositionDate());
                                    order.setCloseOrderPrice(settledPosition.getClosePrice());
                                    order.setCloseOrderDate(settledPosition.getClosePositionDate());
                                    order.setMode(settledPosition.getIsBuy() ? TradingMode.B : TradingMode.S);
                                    order.setDelivery(EnumHelper.GetEnum(settledPosition.getDeliveryModeId(), DeliveryMode.class));
                                    order.setAccountCurrencyRate(settledPosition.getAccountCurrencyRate());
                                    // A settled order is added only if it has a settlement id, an
                                    // open position reference and a positive quantity.
                                    if (order.getSettledId() > 0 && order.getOpenOrderId() > 0 && order.getQuantity() > 0) {
                                        order.getAccount().AddOrder(order, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + settledPosition.getInstrumentId() + " Settled ID " + settledPosition.getSettlementId(), true);
                                } else if (account == null) {
                                    WriteLog("AmpTaskProgress : account is null id " + settledPosition.getAccountId() + " Settlement ID " + settledPosition.getSettlementId(), true);
                                }
                            }
                        }
                    }
                    break;
                case GetAllApprovalRequests:
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpApprovalRequests) {
                            AmpApprovalRequests ampApprovalRequests = e.getRequest().getCurrentResponse() instanceof AmpApprovalRequests ? (AmpApprovalRequests) e.getRequest().getCurrentResponse() : null;
                            ApprovalRequests approvalRequests_;
                            // A search collects results in the request tag. A normal load updates
                            // the adapter's own collection.
                            if (e.getRequest().IsSearch()) {
                                approvalRequests_ = e.getRequest().getTag() instanceof ApprovalRequests ? (ApprovalRequests) e.getRequest().getTag() : null;

                                if (approvalRequests_ == null) {
                                    approvalRequests_ = new ApprovalRequests();
                                    e.getRequest().setTag(approvalRequests_);
                                }
                            } else {
                                approvalRequests_ = this.getApprovalRequests();
                            }
                            for (AmpApprovalRequest ameApprovalRequest : ampApprovalRequests.values()) {
                                // Existing requests are updated in place rather than replaced, so
                                // any references other code holds stay current.
                                boolean isNew = !approvalRequests_.containsKey(ameApprovalRequest.getApprovalRequestId());
                                ApprovalRequest approvalRequest = approvalRequests_.get(ameApprovalRequest.getApprovalRequestId());
                                if (isNew) {
                                    approvalRequest = new ApprovalRequest();
                                    approvalRequest.setApprovalRequestId(ameApprovalRequest.getApprovalRequestId());
                                    approvalRequests_.put(ameApprovalRequest.getApprovalRequestId(), approvalRequest);
                                }
                                approvalRequest.setApprovalType(ApprovalType.forValue(ameApprovalRequest.getApprovalTypeId()));
                                approvalRequest.setRefRequestId(ameApprovalRequest.getRefRequestId());
                                approvalRequest.setRequestedByUserId(ameApprovalRequest.getRequestedByUserId());
                                approvalRequest.setRequestedDateTime(ameApprovalRequest.getRequestedDateTime());
                                approvalRequest.setIsOpen(ameApprovalRequest.getIsOpen());
                                approvalRequest.setIsRequestSentToCMS(ameApprovalRequest.getIsRequestSentToCMS());
                                approvalRequest.setIsReadyToPost(ameApprovalRequest.getIsReadyToPost());
                                approvalRequest.setRemarks(ameApprovalRequest.getRemarks());
                                approvalRequest.setApprovalSubType(ApprovalSubType.forValue(ameApprovalRequest.getApprovalSubTypeId()));
                                // Every request is also stored in the adapter-wide map, including
                                // results from a search.
                                this.approvalRequests.put(ameApprovalRequest.getApprovalRequestId(), approvalRequest);
                            }
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetAllFinancialTransactions:
                    OnFinancialTransactionsReceived(e);
                    break;
                case GetAllPayGateSettings:
                    Log.i(TAG, "PayGateSetting Received");
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpPayGateSettings) {
                            AmpPayGateSettings ampPayGateSetting = e.getRequest().getCurrentResponse() instanceof AmpPayGateSettings ? (AmpPayGateSettings) e.getRequest().getCurrentResponse() : null;
                            PayGateSetting payGateSetting_;
                            if (ampPayGateSetting == null) {
                                // Inside the switch, this break leaves the switch only.
                                // OnTaskComplete is then skipped for this response.
                                break;
                            }
                            for (AmpPayGateSetting ampPayGater : ampPayGateSetting.values()) {
                                if (ampPayGater.getPayGateId() > 0) {
                                    payGateSetting_ = new PayGateSetting();
                                    payGateSetting_.setPayGateId(ampPayGater.getPayGateId());
                                    payGateSetting_.setName(ampPayGater.getName());
                                    payGateSetting_.setSystemWebURL(ampPayGater.getSysWebURL());
                                    payGateSetting_.setEnabled(ampPayGater.getEnabled());
                                    payGateSetting_.setCurrencyId(ampPayGater.getCurrencyId());
                                    // The currency is looked up from accountCurrencyMap. If that
                                    // currency is not yet in the map, the value is null.
                                    payGateSetting_.setCurrency(accountCurrencyMap.get(ampPayGater.getCurrencyId()));
                                    this.payGateSettings.put(ampPayGater.getPayGateId(), payGateSetting_);
                                }
                            }
                            // Called only when the response has the expected type. Other response
                            // objects never complete the task here.
                            OnTaskComplete(e);
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetUsersMapWithMyAccount:
                    OnGetUserMapWithMyAccounts(e);
                    break;
                case GetAllInstrumentsAdvancedInfo:
                    Log.i("Adapter", "Get All Instrument Adavcned Info" + e);
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpInstruments) {
                            AmpInstruments ampInstruments = (AmpInstruments) e.getRequest().getCurrentResponse();
                            if (ampInstruments == null) {
                                break;
                            }
                            Symbol symbol_;
                            AmpInstrument instrument_;
                            for (AmpInstrument ampInstrument : ampInstruments.values()) {
                                if (ampInstrument != null && ampInstrument.getInstrumentId() > 0) {
                                    // An instrument already known gets only its advanced info
                                    // section reloaded. A new instrument is cached only if a
                                    // matching symbol exists, and ids not in the symbol collection
                                    // are ignored.
                                    instrument_ = this.instrumentsAdvancedInfo.get(ampInstrument.getInstrumentId());
                                    if (instrument_ != null) {
                                        instrument_.LoadFromString(ampInstrument.GetString(InstrumentDataMode.AdvancedInfo), InstrumentDataMode.AdvancedInfo);
                                    } else {
                                        symbol_ = this.symbolCollection.GetSymbolById(ampInstrument.getInstrumentId());
                                        if (symbol_ != null) {
                                            this.instrumentsAdvancedInfo.put(ampInstrument.getInstrumentId(), ampInstrument);
                                            this.UpdateSymbolObject(symbol_, ampInstrument, InstrumentDataMode.AdvancedInfo);
                                            // Stored again under the item code after the update,
                                            // so the collection entry holds the updated symbol.
                                            symbolCollection.setItem(symbol_.getItemCode(), symbol_);
                                        }
                                    }
                                }
                            }
                            OnTaskComplete(e);
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetAllBinaryOptionInstruments:
                    this.processGetAllBinaryOptionInstruments(e);
                    break;
                case GetAllBinaryOptionExpiredOrders:
                    Log.i("Binary", "GetAllBinaryOptionExpiredOrders" + e);
                    this.processGetAllBinaryOptionExpiredOrders(e);
                    break;
                case GetAllBinaryOptionOrders:
                    Log.i("Binary", "Response:" + e);
                    this.processGetAllBinaryOptionOrders(e);
                    break;
                case GetAllFinancialApprovals:
                    this.processGetAllFinancialApprovals(e);
                    break;
                case GetAllBinaryOptionContracts:
                    this.processGetAllBinaryContracts(e);
                    break;
                case GetAllSessionSchedules:
                    try {
                        AmpSessionSchedules sessionSchedules = e.getRequest().getCurrentResponse() instanceof AmpSessionSchedules ? (AmpSessionSchedules) e.getRequest().getCurrentResponse() : null;
                        SessionScheduleInfo info = e.getRequest().getState() instanceof SessionScheduleInfo ? (SessionScheduleInfo) e.getRequest().getState() : null;
                        // A market id of 0 is allowed. Both branches below store the schedules, so
                        // a new response always replaces the old one for that market.
                        if (sessionSchedules != null && info != null && info.getMarketId() >= 0) {
                            if (instrumentsMarketSessionSchedules.get(info.getMarketId()) != null) {
                                instrumentsMarketSessionSchedules.put(info.getMarketId(), sessionSchedules);
                            } else {
                                instrumentsMarketSessionSchedules.put(info.getMarketId(), sessionSchedules);
                            }
                            OnTaskComplete(e);
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetAllDisabledInstruments:
                    OnDisabledInstrumentsReceived(e);
                    break;
                case GetEquityPriceInfos:
                    OnEquityHitPriceInfoReceived(e);
                    break;

				case GetAllIconResources:
                    Log.i("Check", "IconResource" + e);
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpFileResources) {
                            AmpFileResources ampFileResources = (AmpFileResources) e.getRequest().getCurrentResponse();
                            if (ampFileResources == null) {
                                break;
                            }
                            FileResource exsitingFileResource;
                            for (AmpFileResource ampFileResource : ampFileResources.values()) {
                                // Resource names that are null or only whitespace are skipped.
                                // Names are used as keys exactly as received, without trimming.
                                if (ampFileResource.getResourceName() != null && ampFileResource.getResourceName().trim().length() > 0) {
                                    exsitingFileResource = this.fileResourceMap.get(ampFileResource.getResourceName());
                                    if (exsitingFileResource != null) {
                                        // An existing entry keeps its FileResource object, and its
                                        // data is reloaded with all fields from the response.
                                        exsitingFileResource.getAmpFileResource().LoadFromString(ampFileResource.GetString(AmpFileResourceDataMode.AllData), AmpFileResourceDataMode.AllData);
                                        this.fileResourceMap.put(ampFileResource.getResourceName(), exsitingFileResource);
                                    } else {
                                        FileResource fileResource = new FileResource(ampFileResource);
                                        this.fileResourceMap.put(ampFileResource.getResourceName(), fileResource);
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;

                // AmpTaskId has no constant for this one, so no request can reach it.
				// case GetAllServerExposureCumLimits:
                    // if (e.getRequest().getCurrentResponse() != null) {
                        // OnTaskComplete(e);
                    // }
                    // break;
                case GetBankAccountBankName:
                    Log.i("Adapter", "Get All Bank Account Bank Name" + e);
                    OnTaskComplete(e);
                    break;
                // AmpTaskId has no constant for this one, so no request can reach it.
                // case GetAllDomainThemes:
                    // Log.i("Check", "IconResource" + e);
                    // try {
                        // if (e.getRequest().getCurrentResponse() instanceof AmpFileResources) {
                            // AmpFileResources ampFileResources = (AmpFileResources) e.getRequest().getCurrentResponse();
                            // if (ampFileResources == null) {
                                // break;
                            // }
                            // FileResource exsitingFileResource;
                            // for (AmpFileResource ampFileResource : ampFileResources.values()) {
                                // if (ampFileResource.getResourceName() != null && ampFileResource.getResourceName().trim().length() > 0) {
                                    // exsitingFileResource = this.fileResourceMap.get(ampFileResource.getResourceName());
                                    // // An existing theme resource is kept as it was. Its data is
                                    // // not reloaded from this response.
                                    // if (exsitingFileResource != null) {
                                        // this.fileResourceMap.put(ampFileResource.getResourceName(), exsitingFileResource);
                                    // } else {
                                        // FileResource fileResource = new FileResource(ampFileResource);
                                        // this.fileResourceMap.put(ampFileResource.getResourceName(), fileResource);
                                    // }
                                // }
                            // }
                            // OnTaskComplete(e);

                        // }
                    // } catch (RuntimeException ex) {
                        // ex.printStackTrace();
                    // }
                    // break;
                default:
                    break;
            }
        }
        finally
        {
            // The default load of pending or settled orders is finished once its response is processed
            if (e.getTaskId() == AmpTaskId.GetAllPendingOrders && e.getRequest().IsDefault())
            {
                // Only a default load clears the flag. A non-default request of this task leaves
                // the flag set, as does the cancelled orders task.
                this.initializeMarker.setInitializingPendingOrders(false);
            }
            else if (e.getTaskId() == AmpTaskId.GetAllSettledPositions && e.getRequest().IsDefault())
            {
                this.initializeMarker.setInitializingSettledOrders(false);
            }
        }
    }
	
	/**
	 Request pay gate settings
	 
	 @return The queued request, or null when not connected.
	*/
	public final AmpServerRequest RequestPayGateSettings() {
		return RequestPayGateSettings(AmpRequestType.Default);
	}
	
	/**
	 Refresh pay gate settings
	 
	 @return The queued request, or null when not connected.
	*/
	public final AmpServerRequest RefreshPayGateSettings() {
		// Same request as RequestPayGateSettings, but marked as a refresh.
		return RequestPayGateSettings(AmpRequestType.Refresh);
	}
	
	protected final AmpServerRequest RequestPayGateSettings(AmpRequestType AmpRequestType) {
		// When disconnected, nothing is queued and callers receive null.
		if (getConnected() == false)
			return null;

		AmpServerRequest arg = new AmpServerRequest();
		arg.setTaskId(AmpTaskId.GetAllPayGateSettings);
		// The record limit defaults to 1000 through numberOfHistoryRecords.
		arg.setNoOfRecords(numberOfHistoryRecords);
		arg.setRequestType(AmpRequestType);
		AmpTask.getFactory().QueueTask(arg);
		return arg;
	}
	
	public HashMap<String, FileResource> GetResourceRepository() {
		return fileResourceMap;
	}
	
	private void processGetAllFinancialApprovals(AmpTaskProgressEventArgs e) {
		try {
			if (e.getRequest().getCurrentResponse() instanceof AmpFinancialApprovals) {
				AmpFinancialApprovals ampFinancialApprovals = (e.getRequest().getCurrentResponse() instanceof AmpFinancialApprovals ? (AmpFinancialApprovals)e.getRequest().getCurrentResponse() : null);
				FinancialApprovals approvals = getFinancialApprovals();
				{
					for (AmpFinancialApproval ampFinancialApproval : ampFinancialApprovals.values()) {
						boolean exists = approvals.containsKey(ampFinancialApproval.getApprovalRequestId());
						FinancialApproval approval = approvals.get(ampFinancialApproval.getApprovalRequestId());
	
						boolean requestExists = this.getApprovalRequests().containsKey(ampFinancialApproval.getApprovalRequestId());
						ApprovalRequest ar = this.getApprovalRequests().get(ampFinancialApproval.getApprovalRequestId());
						// A new approval is created only when there is no approval for this id yet
						// and a matching approval request exists. It is linked both ways, to the
						// request and from it.
						if (!exists && requestExists) {
							approval = new FinancialApproval(ar);
							ar.setInformation(approval);
							this.getFinancialApprovals().put(ampFinancialApproval.getApprovalRequestId(), approval);
						} else {
							// An approval already known whose request has lost its information
							// object gets a fresh one. The new object replaces the previous local
							// approval for this update.
							if (requestExists && ar.getInformation() == null) {
								approval = new FinancialApproval(ar);
								ar.setInformation(approval);
								this.getApprovalRequests().put(ampFinancialApproval.getApprovalRequestId(), ar);
							}
						}
						// Approvals with no matching request and no earlier entry stay null and
						// are skipped.
						if (approval != null && ampFinancialApproval != null) {
							approval.SetAmpInformation(ampFinancialApproval);
							this.getFinancialApprovals().put(ampFinancialApproval.getApprovalRequestId(), approval);
						}
					}
				}
				// Completion is signalled only for a matching response type. An exception skips it
				// and is just printed.
				OnTaskComplete(e);
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		}
	}
	
	private void processGetAllBinaryContracts(AmpTaskProgressEventArgs e) {
		BinaryOptionContract tmp = null;
		if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionContracts) {
			try {
				AmpBinaryOptionContracts boContracts = (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionContracts ? (AmpBinaryOptionContracts)e.getRequest().getCurrentResponse() : null);
				if (boContracts != null) {
					for (AmpBinaryOptionContract ampBoContract : boContracts.values()) {
						int id = ampBoContract.getBOContractId();
						if (id > 0) {
							// Contracts need their binary option instrument to be loaded first.
							// Contracts whose instrument is unknown are silently skipped.
							BinaryOptionInstrument boInst = this.GetBinaryOptionInstrument(ampBoContract.getBOInstrumentId());
							if (boInst != null) {
								tmp = (new BoContractFactory()).CreateBinaryOptionContract(boInst, ampBoContract);
								allBinaryOptionContracts.put(tmp.getBOContractId(), tmp);
							}
						}
					}
				}
				OnTaskComplete(e);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// The contracts task is marked completed even when the response is of another type or
		// processing threw, so nothing waits on it forever.
		this.setGetAllBinaryContactsTaskCompleted(true);
	}
	
	private void processGetAllBinaryOptionInstruments(AmpTaskProgressEventArgs e) {
		try {
			if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionInstruments) {
				AmpBinaryOptionInstruments ampBOInsts = (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionInstruments ? (AmpBinaryOptionInstruments)e.getRequest().getCurrentResponse() : null);
				for (AmpBinaryOptionInstrument ampBOInst : ampBOInsts.values()) {
					Symbol symbol = GetSymbol(ampBOInst.getInstrumentId());
					// Binary option instruments need their base symbol to be loaded first. Without
					// it the instrument is skipped.
					if (symbol != null) {
						BinaryOptionInstrument boInst = (new BOInstrumentFactory()).CreateBoInstrument(symbol, ampBOInst);
						allBinaryOptionInstruments.put(boInst.getBinaryOptionInstrumentId(), boInst);
					}
				}
				OnTaskComplete(e);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void processGetAllBinaryOptionOrders(AmpTaskProgressEventArgs e) {
		if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionOrders) {
			AmpBinaryOptionOrders received = (AmpBinaryOptionOrders)e.getRequest().getCurrentResponse();
			if (received == null) {
				return;
			}
			for (AmpBinaryOptionOrder rec : received.values()) {
				Account ac = this.GetAccount(rec.getAccountId());
				if (ac == null) {
					continue;
				}
				if (rec.getBOContractId() > 0) {
					if (rec.getBOOrderId() > 0) {
						// Orders depend on both the account and the contract having been loaded
						// already. If either is missing, the order is skipped without a retry.
						BinaryOptionContract contract = this.GetBinaryOptionContract(rec.getBOContractId());
						if (contract != null) {
							BinaryOptionOrder bo = this.GetBinaryOptionOrder(rec.getAccountId(), rec.getBOOrderId());
							// Only orders not yet known for this account are created. Orders
							// already held are left unchanged by this response.
							if (bo == null) {
								bo = new BinaryOptionOrder(ac, contract);
								bo.setAmount(rec.getAmount());
								bo.setBOOrderId(rec.getBOOrderId());
								bo.setClientSessionId(rec.getClientSessionId());
								bo.setOrderDate(rec.getOrderDate());
								bo.setOrderSide(BinaryOptionTradingMode.forValue(rec.getOrderType().getValue()));
								bo.setPayoutAmount(rec.getPayoutAmount());
								bo.setPriceLastUpdateAtClient(rec.getPriceLastUpdateAtClient());
								bo.setRequestedByUserid(rec.getRequestedByUserid());
								bo.setStatus(BinaryOptionOrderStatus.forValue(rec.getStatus().getValue()));
								bo.setStrikePrice(rec.getStrikePrice());
								bo.setBOOrderResult(BinaryOptionOrderResult.forValue(rec.getOrderResult().getValue()));
								bo.setCommisionPaid(rec.getCommisionPaid());
								bo.setOtherCharges(rec.getOtherCharges());
								// The order is registered both in the global map, keyed by order
								// id alone, and on its account.
								this.allBinaryOptionOrders.put(bo.getBOOrderId(), bo);
								bo.getAccount().AddBinaryOptionOrder(bo);
							}
						}
					}
				}
			}
		}
	}
	
	private void processGetAllBinaryOptionExpiredOrders(AmpTaskProgressEventArgs e) {
		if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionExpiredOrders) {
			AmpBinaryOptionExpiredOrders received = (AmpBinaryOptionExpiredOrders)e.getRequest().getCurrentResponse();
			if (received == null) {
				return;
			}
			for (AmpBinaryOptionExpiredOrder rec : received.values()) {
				if (rec.getBOContractId() > 0) {
					if (rec.getBOOrderId() > 0) {
						// Expired orders are always rebuilt from the received data, so a repeated
						// order id replaces the earlier entry in the map.
						BinaryOptionExpiredOrder bo = new BinaryOptionExpiredOrder();
						bo.setBOOrderId(rec.getBOOrderId());
						bo.setAccountId(rec.getAccountId());
						bo.setBOContractId(rec.getBOContractId());
						bo.setStrikePrice(rec.getStrikePrice());
						bo.setOrderSide(BinaryOptionTradingMode.forValue(rec.getOrderType().getValue()));
						bo.setAmount(rec.getAmount());
						bo.setPayoutAmount(rec.getPayoutAmount());
						bo.setStatus(BinaryOptionOrderStatus.forValue(rec.getStatus().getValue()));
						bo.setOrderDate(rec.getOrderDate());
						bo.setClientSessionId(rec.getClientSessionId());
						bo.setPriceLastUpdateAtClient(rec.getPriceLastUpdateAtClient());
						bo.setRequestedByUserid(rec.getRequestedByUserid());
						bo.setBOOrderResult(BinaryOptionOrderResult.forValue(rec.getOrderResult().getValue()));
						bo.setCommisionPaid(rec.getCommisionPaid());
						bo.setOtherCharges(rec.getOtherCharges());
						bo.setCode(rec.getCode());
						bo.setInterval(rec.getInterval());
						bo.setInstrumentId(rec.getInstrumentId());
						bo.setBOInstrumentId(rec.getBOInstrumentId());
						bo.setExpiryPrice(rec.getExpiryPrice());
						bo.setPayoutPercentage(rec.getPayoutPercentage());
						bo.setDecimalPlaces(rec.getDecimalPlaces());
						bo.setExpiryTime(rec.getExpiryTime());
						bo.setActualExpiryProcessTime(rec.getActualExpiryProcessTime());
						
						// Expired orders are stored even when their account is not loaded. They
						// are linked to the account only if it resolves.
						this.allBinaryOptionExpiredOrders.put(bo.getBOOrderId(), bo);

						Account ac = this.GetAccount(bo.getAccountId());
						if (ac != null) {
							bo.setAccount(ac);
							bo.getAccount().AddBinaryOptionExpiredOrder(bo);
						}
					}
				}
			}
		}
	}
	
	public BinaryOptionInstrument[] GetAllBinaryOptionInstrument() {
		return allBinaryOptionInstruments.GetBinaryOptionInstruments();
	}
	
	 
	/**
	 We are going to perform a requested action.
	 
	 @param e Action event parameters.
	*/
	protected void AmpPerformTask(AmpTaskEventArgs e) {
		// Only requests whose message has already been built are sent. Anything else is ignored
		// here.
		if (e.getRequest().getRequestCreated()) {
			// The user id is stamped on the message before SetMessageProperties runs, so every
			// outgoing request carries it, whatever that call adds afterwards.
			e.getRequest().getRequestMesage().setItem(MessageTagKey.UserId, userInfo.getUserId());
			SetMessageProperties(e.getRequest().getRequestMesage());
			switch (e.getRequest().getTaskId()) {
				// Icon downloads are sent with a single-frame request and a multi-part receive
				// strategy, so a response that arrives in several frames is collected in full.
				// Every other task uses the default message strategies.
				case IconResourceDownload:
					// HistoryMessage
					SendHistoryMessage(new ZmqRequestMessage(e.getRequest().getRequestMesage(), new SingleFrameStrategy(), new MultiPartMessageReceiveStrategy()));
					break;
				default:
					// HistoryMessage
					SendHistoryMessage(new ZmqRequestMessage(e.getRequest().getRequestMesage()));
					break;
			}
		}
	}
	 
	/**
	 Gets the offsetable positions.
	 
	 @param position The position for which to return offsetable positions.
	 
	 @return The offsetable positions.
	*/
	public final PositionOffsetInfo GetOffsetablePositions(OpenOrder position) {
		// Returns null for a null position or one with no positive quantity. Otherwise the result
		// is non-null, though its offsetable array may be empty.
		if (position != null && position.getQuantity() > 0) {
			PositionOffsetInfo result = new PositionOffsetInfo();
			result.setTargetPosition(position);
			OpenOrder[] allPositions = position.getAccount().GetOpenOrders();
			ArrayList<OffsetablePosition> positionsList = new ArrayList<OffsetablePosition>();
			for (int i = 0; i < allPositions.length; i++) {
				// An offsetable position must be in the same account, delivery and symbol as the
				// target. The symbol is compared by reference, not by code. It must also have the
				// opposite trading mode, which is the target's mode toggled.
				if (position.getAccount() == allPositions[i].getAccount() && position.getSymbol() == allPositions[i].getSymbol() && position.getDelivery() == allPositions[i].getDelivery() && TradingModeEx.Toggle(position.getMode()) == allPositions[i].getMode()) {
					// Positions with zero or negative quantity cannot offset anything, so they are
					// left out.
					if (allPositions[i].getQuantity() > 0) {
						positionsList.add(new OffsetablePosition(position, allPositions[i], result));
					}
				}
			}
			result.setOffsetableOrders(positionsList.toArray(new OffsetablePosition[positionsList.size()]));
			return result;
		}
		return null;
	}
	
	/**
	 This method is called when financial transactions data is received.
	 
	 @param e The progress event arguments.
	*/
	protected final void OnFinancialTransactionsReceived(AmpTaskProgressEventArgs e) {
		Log.i("CommunicationAdapter", "OnFinancialTransactionsReceived");
		try
		{
			AmpFinancialTransactions receivedList;
			if (e.getRequest().getCurrentResponse() instanceof AmpFinancialTransactions) {
				receivedList = (e.getRequest().getCurrentResponse() instanceof AmpFinancialTransactions ? (AmpFinancialTransactions)e.getRequest().getCurrentResponse() : null);
				AmpFinancialTransactions lst = this.getAmpFinancialTransactions();
				{
					//Clear the lst befor update
					lst.clear();
					for (AmpFinancialTransaction ft : receivedList.values()) {
						// Transactions without a positive sub-transaction id cannot be keyed, so
						// they are ignored.
						if (ft.getSubTransactionId() > 0) {
							if (this.ampFinancialTransactions.containsKey(ft.getSubTransactionId()) == false) {
								//Add the new received item
								this.ampFinancialTransactions.put(ft.getSubTransactionId(), ft);
							} else {
		
								FinancialTransactionDataMode mode = FinancialTransactionDataMode.allData;
								// An existing transaction is updated in place through a string
								// round trip in allData mode, so references already handed out see
								// the new values.
								this.ampFinancialTransactions.get(ft.getSubTransactionId()).LoadFromString(ft.GetString(mode), mode);
							}
						}
					}
					Log.i("Test", ""+this.ampFinancialTransactions.size());
				}
			}
			// Task completion is signalled even when the response is of another type. It is
			// skipped only when an exception is thrown.
			OnTaskComplete(e);
		} catch (RuntimeException ex) {
			this.WriteLog("OnFinancialTransactionsReceived :", ex, true);
		}
	}
	 
	/**
	 This method is called when information hit price infos are received.
	 
	 @param e The progress event arguments.
	*/
	protected void OnEquityHitPriceInfoReceived(AmpTaskProgressEventArgs e) {
		try
		{
			EquityHitResponseInfo receivedHitPriceData;
			if (e.getRequest().getCurrentResponse() instanceof EquityHitResponseInfo) {
				receivedHitPriceData = (e.getRequest().getCurrentResponse() instanceof EquityHitResponseInfo ? (EquityHitResponseInfo)e.getRequest().getCurrentResponse() : null);
				AmpEquityHitPriceInfos recivedInfos = receivedHitPriceData.getEquityHitPriceInfo();
				AmpEquityHitPriceInfos localInfos = this.equityHitPriceInfos;
				{
					for (AmpEquityHitPriceInfo recievedInfo : recivedInfos.values()) {
						// Infos without a positive position id cannot be keyed, so they are
						// dropped.
						if (recievedInfo.getPositionId() > 0) {
							if (localInfos.containsKey(recievedInfo.getPositionId()) == false) {
								localInfos.put(recievedInfo.getPositionId(), recievedInfo);
							} else {
								// Merge the received data into the stored info and continue with the stored one
								AmpEquityHitPriceInfo tmp = localInfos.get(recievedInfo.getPositionId());
								AmpEquityHitPriceInfoDataMode mode = AmpEquityHitPriceInfoDataMode.AllData;
								// The merge goes through a string round trip in AllData mode, so
								// every field of the received info is copied into the stored
								// instance while its identity is kept.
								tmp.LoadFromString(recievedInfo.GetString(mode), mode);
								// From here on, the stored instance is used instead of the
								// received one, so the account map and the orders all refer to the
								// single merged object.
								recievedInfo = tmp;
							}
		
							//Now add the information to the account
							Account ac = this.GetAccount(recievedInfo.getAccountId());
							if (ac != null) {
								ac.getEquityHitInfos().put(recievedInfo.getPositionId(), recievedInfo);
								this.SetEquityHitPriceInOrders(ac, recievedInfo);
							}
						}
					}
				}
				// The hit time is applied only when the response names a positive account id that
				// resolves to a known account.
				if (receivedHitPriceData.getAccount() > 0) {
						IAccount fa = this.GetAccount(receivedHitPriceData.getAccount());
						if (fa != null) {
							fa.setEquityHitTime(receivedHitPriceData.getHitTime());
						}
				}
			}
		} catch (RuntimeException ex) {
			this.WriteLog("OnEquityHitPriceInfoReceived :", ex, true);
		}
	}
	 
	/**
	 This method is called when disabled symbol are received.
	 
	 @param e The progress event arguments.
	*/
	protected void OnDisabledInstrumentsReceived(AmpTaskProgressEventArgs e) {
		try
		{
			AmpInstruments receivedSymbols;
			if (e.getRequest().getCurrentResponse() instanceof AmpInstruments) {
				receivedSymbols = (e.getRequest().getCurrentResponse() instanceof AmpInstruments ? (AmpInstruments)e.getRequest().getCurrentResponse() : null);
				for (AmpInstrument inst : receivedSymbols.values()) {
					// Entries need a positive instrument id and a non-empty code, because the code
					// is the key of the disabled-symbol collection.
					if (inst != null && inst.getInstrumentId() > 0 && !DotNetToJavaStringHelper.isNullOrEmpty(inst.getCode())) {
						Symbol sym;
						// An already-known disabled symbol is reused, so the updates below apply
						// to the same object that other holders may reference.
						if (disbaledSymbols.Contains(inst.getCode())) {
							sym = disbaledSymbols.getItem(inst.getCode());
						} else {
							sym = CreateSymbol(inst.getInstrumentId(), inst.getCode());
							disbaledSymbols.setItem(inst.getCode(), sym);
						}
						sym.setType(GetSymbolType(inst.getInstrumentTypeId()));
						sym.setAvailableInWatchlist(false);
						// The decimal places are narrowed to a byte, so only values from 0 to 127
						// keep their meaning.
						sym.setDotPosition((byte)inst.getDecimalPlaces());
						sym.setEnabled(inst.getEnabled());
						sym.setName(inst.getName());
						// Whatever is received, every symbol in this collection is marked disabled
						// and hidden from the watchlist.
						sym.setTradingStatus(InstrumentTradingStatus.Disabled);
					}
				}
			}
		} catch (RuntimeException ex) {
			this.WriteLog("OnDisabledInstrumentsReceived :", ex, true);
		}
	}
	 
	/**
	 This method is called when information about user's map are received.
	 
	 @param e The progress event arguments.
	*/
	protected void OnGetUserMapWithMyAccounts(AmpTaskProgressEventArgs e) {
		try
		{
			AmpUserAccountMaps responseList;
			if (e.getRequest().getCurrentResponse() instanceof AmpUserAccountMaps) {
				responseList = (e.getRequest().getCurrentResponse() instanceof AmpUserAccountMaps ? (AmpUserAccountMaps)e.getRequest().getCurrentResponse() : null);
				AmpUserAccountMaps eu = this.getUserMapWithMyAccounts();
				// The key counter starts from the current size rather than from zero, so repeated
				// responses are appended instead of replacing earlier results.
				int index = eu.size();
				for (AmpUserAccountMap uam : responseList.values()) {
					if (uam != null) {
						// The pre-increment continues numbering after the existing entries, so new
						// maps never overwrite earlier ones. With 3 stored entries and 2 received,
						// the new keys are 4 and 5. Null entries are skipped and use no key.
						eu.put(++index, uam);
					}
				}
				OnTaskComplete(e);
			}
		} catch (RuntimeException ex) {
			this.WriteLog("OnUserMapWithMyAccounts :", ex, true);
		}
	}

    private void processMarketDepthMessage(EncodedPriceEventArgs e)
    {
        // Index 0 of the price data is not read here; index 1 holds the bid levels and index 2 the
        // ask levels, so fewer than three entries means there is nothing to apply.
        if (DotNetToJavaStringHelper.isNullOrEmpty(e.getItemCode()) || e.getPriceData() == null || e.getPriceData().length < 3)
        {
            return;
        }

        MarketDepthCollection marketDepths = null;

        if (marketDepthCollection.containsKey(e.getItemCode()))
        {
            marketDepths = marketDepthCollection.get(e.getItemCode());
        }
        else
        {
            // The first depth message for an item code builds a fixed set of five levels and
            // caches it. Later messages reuse those same instances, so listeners can keep
            // references to them.
            Symbol symbol = GetSymbol(e.getItemCode());

            marketDepths = new MarketDepthCollection(e.getItemCode());
            for (int i = 0; i < 5; i++)
            {
                MarketDepth marketDepth = new MarketDepth(e.getItemCode());
                marketDepth.setDotPosition(symbol.getDotPosition());
                marketDepths.Add(marketDepth);
            }

            marketDepthCollection.put(e.getItemCode(), marketDepths);
        }

        //Clear the existing price
        for (int i = 0; i < 5; i++)
        {
            if (i >= marketDepths.size())
            {
                continue;
            }

            marketDepths.getItem(i).Clear();
        }

        //Clear the existings
        MarketDepthEventArgs clearArgs = new MarketDepthEventArgs();
        // Listeners get a Clear event with no depth before any Updated events, so they can drop
        // the rows they show before the fresh levels arrive.
        clearArgs.setAction(MarketDepthAction.Clear);
        clearArgs.setItemCode(e.getItemCode());
        clearArgs.setMarketDepth(null);
        OnMarketDepthRecieved(clearArgs);

        // The separator is quoted because '|' is a regex metacharacter. The -1 limit keeps
        // trailing empty entries so positions stay aligned with depth levels; for example
        // "1.1,5,2||" gives three entries, the last two empty.
        String[] bids = e.getPriceData()[1].split(Pattern.quote(String.valueOf('|')), -1);
        String[] asks = e.getPriceData()[2].split(Pattern.quote(String.valueOf('|')), -1);

        // Bids and asks may hold different numbers of levels, so the longer list drives the loop.
        // Anything past the five cached levels is ignored.
        int maxCount = Math.max(bids.length, asks.length);
        for (int i = 0; i < maxCount; i++)
        {
            if (i >= marketDepths.size())
            {
                break;
            }

            MarketDepth marketDepth = marketDepths.getItem(i);

            // An empty entry leaves that side as cleared above.
            if (i < bids.length && !DotNetToJavaStringHelper.isNullOrEmpty(bids[i]))
            {
                // Each level is "price,quantity,orderCount"; a comma is not a regex metacharacter,
                // so a plain split works.
                String[] values = bids[i].split(String.valueOf(','));
                SetMarketDepthDetails(marketDepth.getBidSide(), values);
            }

            if (i < asks.length && !DotNetToJavaStringHelper.isNullOrEmpty(asks[i]))
            {
                String[] values = asks[i].split(String.valueOf(','));
                SetMarketDepthDetails(marketDepth.getOfferSide(), values);
            }

            // An Updated event is raised for every level in range, even when both sides were empty
            // and stayed cleared.
            MarketDepthEventArgs updateArgs = new MarketDepthEventArgs();
            updateArgs.setAction(MarketDepthAction.Updated);
            updateArgs.setItemCode(e.getItemCode());
            updateArgs.setMarketDepth(marketDepth);
            OnMarketDepthRecieved(updateArgs);
        }
    }

    private void SetMarketDepthDetails(MarketDepthSide depthSide, String[] values)
    {
        // A level with fewer than three fields is ignored entirely, so a partial level never sets
        // only some of its values.
        if (depthSide == null || values == null || values.length < 3)
        {
            return;
        }

        for (int i = 0; i < values.length; i++)
        {
            if (i == 0)
            {
                // defaultDoubleValue (-1) marks an unparsable field. Only values above -1 are
                // applied, so "0" is accepted while "abc" or "-5" leave the cleared value in
                // place.
                double price = NumberHelper.TryParseDoubleOrDefault(values[i], defaultDoubleValue);
                if (price > defaultDoubleValue)
                {
                    depthSide.setPrice(price);
                }
            }
            else if (i == 1)
            {
                double quantity = NumberHelper.TryParseDoubleOrDefault(values[i], defaultDoubleValue);
                if (quantity > defaultDoubleValue)
                {
                    depthSide.setQuantity(quantity);
                }
            }
            else if (i == 2)
            {
                int orderCount = NumberHelper.TryParseIntOrDefault(values[i]);
                // The cast gives -1, so an order count is applied only when it is zero or more.
                if (orderCount > (int)defaultDoubleValue)
                {
                    depthSide.setOrderCount(orderCount);
                }
            }
        }
    }

    /**
     * The order matters: the chat client is configured or unbound first, then pending requests are
     * cleared, and only then do the history requestor and the initial data requests start.
     * Connection and completion events come before the watch list is rebuilt.
     */
    private void connection_ConnectionResponse(Object sender, MessageEventArgs args)
    {
        if (getChatEnabled())
        {
            chatClient.setUserName(userName);
            chatClient.setPassword(password);
            chatClient.setServer(server);
            chatClient.Initialize();
            SubscribeChatClientEvents();

            chatClient.ConnectionResponse(args.getMessage());
        }
        else
        {
            chatClient.setUserName(null);
            chatClient.setPassword(null);
            chatClient.setServer(null);

            chatClient.UnbindChat();
        }

        ClearPendingRequest();

        StartHistoryRequestor();
        RequestInitialData();
        EnsureIconResourcesCreated();

        OnConnectionResponse(args);

        // A new PL calculator thread is created on each connection response.
        plCalculatorThread = new SafeThread(new AccountSummaryRunnable());
        plCalculatorThread.Start();
        OnConnectionComplete(EventArgs.EMPTY);

        RepopulateWatchListSymbols();
    }

    /**
     * Symbol change notifications are held back while the list is rebuilt and are resumed in
     * finally, even if a lookup throws. Each entry is looked up again by item code so the watch
     * list holds the instances now in the symbol collection.
     */
    private void RepopulateWatchListSymbols()
    {
        symbolManager.SuspendSymbolsChanged();

        try
        {
            Symbol[] symbols = symbolManager.getCurrentWatchListSymbols();

            symbolManager.ClearWatchlistSymbols();

            for (int i = 0; i < symbols.length; i++)
            {
                Symbol symbol = this.GetSymbol(symbols[i].getItemCode());
                symbolManager.addSymbol(symbol);
            }
        }
        finally
        {
            symbolManager.ResumeSymbolsChanged();
        }
    }

    /**
     * This runs on the PL calculator thread and repeats about once per second. A RuntimeException
     * inside one pass is logged and the loop goes on; an interrupt or an exception outside a pass
     * ends the loop.
     */
    protected void StartCalculatingPL()
    {
        try
        {
            while (true)
            {
                if (plCalculatorThread.getAbortRequested())
                {
                    plCalculatorThread.Abort();
                }

                Account[] accounts = userInfo.getAccounts().GetAccounts();
                if (accounts != null)
                {
                    try
                    {
                        double available = 0d;
                        double equity = 0d;
                        for (Account account : accounts)
                        {
                            // Disposed and equity-hit accounts are left out of the user totals.
                            // Equity-hit positions get their price and PL from
                            // SetEquityHitPriceInOrders instead.
                            if (account.getIsDisposed())
                            {
                                continue;
                            }

                            if (AccountHelper.IsEquityHit(account.getTradingStatus()))
                            {
                                continue;
                            }

                            double unrealisedPL = 0d;
                            AccountGroup group = account.getGroup();
                            for (OpenOrder value : account.GetOpenOrders())
                            {
                                // Only positions with a positive quantity add to the floating PL
                                // and raise an update.
                                if (value.getQuantity() > 0)
                                {
                                    value.CalculateFloatingPL();
                                    unrealisedPL += value.getUnrealisedPl();
                                    this.OnUnrealisedPlUpdated(new OpenOrderEventArgs(value));
                                }
                            }
                            account.setUnRealisedPl(unrealisedPL);

                            double leverage = 0d;
                            // Leverage applies only to accounts with a group id above zero;
                            // otherwise it is zero.
                            if (group != null && group.getGroupId() > 0)
                            {
                                // The profit rate is used when PL is positive, and the loss rate
                                // when it is zero or negative. The result is rounded to two
                                // decimals; for example PL 150.456 at rate 50 gives 75.228, which
                                // becomes 75.23.
                                leverage = (double)Math.round(unrealisedPL * (unrealisedPL > 0 ? group.getLeverageOnFProfit() : group.getRevLeverageOnFLoss()) / 100 * Math.pow(10, 2)) / Math.pow(10, 2);
                            }
                            account.setLeverage(leverage);

                            // Balance + Storage + Leverage + Collateral_Security = Total Equity
                            account.setEquity(account.getBalance() + account.getStorage() + account.getCollateralSecurity() + leverage);
                            // Total_Equity – Used_Margin = Total Free_Margin
                            account.setAvailableMargin(account.getEquity() - account.getUsedMargin());
                            equity += account.getEquity();
                            available += account.getAvailableMargin();

                            OnAccountSummaryUpdated(new AccountEventArgs(account));
                        }

                        // User totals sum only the accounts processed in this pass.
                        userInfo.setAvailableMargin(available);
                        userInfo.setEquity(equity);

                        OnUserSummaryUpdated(new UserInfoEventArgs(userInfo));
                    }
                    catch (RuntimeException ex)
                    {
                        WriteLog("StartCalculatingPL Processing :", ex, true);
                    }
                }

                Thread.sleep(1000);
            }
        }
        catch (InterruptedException ex)
        {
            WriteLog("StartCalculatingPL :", true);
        }
        catch (RuntimeException ex)
        {
            WriteLog("StartCalculatingPL :", ex, true);
        }
    }

    private void StartHistoryRequestor()
    {
        historyRequestor.getInfo().setPort(hdServerPort);
        // The history requestor takes its server from the main connection, with a separate port.
        historyRequestor.getInfo().setRecieveTimeout(30);
        historyRequestor.getInfo().setServer(server);

        // The listener is removed before it is added, so repeated connection responses never
        // register it twice and never deliver the same data twice.
        historyRequestor.removeDataRecieved(DataRecievedListener, ZmqRequestor.DataRecieved);

        historyRequestor.addDataRecieved(DataRecievedListener, ZmqRequestor.DataRecieved);

        // Start is called only when the requestor info reports itself valid; otherwise history
        // data is never received.
        if (historyRequestor.getInfo().getValid())
        {
            historyRequestor.Start();
        }
    }

    /**
     * The disabled-instrument request is started directly and every later request is queued behind
     * it. Binary option requests are added only for binary traders.
     */
    protected void RequestInitialData()
    {
        AmpServerRequest request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllDisabledInstruments);
        request.setNoOfRecords(numberOfHistoryRecords);
        // The numeric value of the data mode travels as the request state.
        request.setState(InstrumentDataMode.InstrumentIdCodeList.getValue());
        AmpTask.getFactory().Start(request);

        getConstants();
        if (ApplicationConstantsBase.isBinaryTrader())
        {
            AmpServerRequest allBinaryOptionInstrumentsRequest = new AmpServerRequest();
            allBinaryOptionInstrumentsRequest.setTaskId(AmpTaskId.GetAllBinaryOptionInstruments);
            allBinaryOptionInstrumentsRequest.setNoOfRecords(numberOfHistoryRecords);
            AmpTask.getFactory().QueueTask(allBinaryOptionInstrumentsRequest);

            AmpServerRequest allContractsRequest = new AmpServerRequest();
            allContractsRequest.setTaskId(AmpTaskId.GetAllBinaryOptionContracts);
            allContractsRequest.setNoOfRecords(numberOfBORecords);
            AmpTask.getFactory().QueueTask(allContractsRequest);

            AmpServerRequest allOrdersRequest = new AmpServerRequest();
            allOrdersRequest.setTaskId(AmpTaskId.GetAllBinaryOptionOrders);
            allOrdersRequest.setNoOfRecords(numberOfBORecords);
            AmpTask.getFactory().QueueTask(allOrdersRequest);

            AmpServerRequest allExpiredOrdersRequest = new AmpServerRequest();
            allExpiredOrdersRequest.setTaskId(AmpTaskId.GetAllBinaryOptionExpiredOrders);
            allExpiredOrdersRequest.setNoOfRecords(numberOfBORecords);
            AmpTask.getFactory().QueueTask(allExpiredOrdersRequest);
        }

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllInstrumentsAdvancedInfo);
        request.setNoOfRecords(numberOfHistoryRecords);
        request.setState(InstrumentDataMode.AdvancedInfo.getValue());
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllOpenPositions);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllSettledPositions);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllPendingOrders);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllCancelledOrders);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllApprovalRequests);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        // Equity price info is requested only for accounts that are already equity-hit.
        IAccount[] accounts = getAccounts();
        for (IAccount account : accounts)
        {
            if (account.IsEquityHit())
            {
                RequestEquityPriceInfos(account.getAccountId());
            }
        }

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllFinancialApprovals);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);
    }

    /**
     * History responses go through the same message parsing as the main connection; empty data is
     * dropped.
     */
    private void historyRequestor_DataRecieved(Object sender, DataEventArgs e)
    {
        if (DotNetToJavaStringHelper.isNullOrEmpty(e.getData()))
        {
            return;
        }

        connection.CrackMessage(e.getData());
    }

    public final MarketDepthCollection GetMarketDepthCollection(String itemCode)
    {
        if (!DotNetToJavaStringHelper.isNullOrEmpty(itemCode) && marketDepthCollection.containsKey(itemCode))
        {
            return marketDepthCollection.get(itemCode);
        }

        return null;
    }

    public void RequestMarketDepth(ISymbol symbol)
    {
        if (symbol == null)
        {
            return;
        }

        // Depth is requested only while no collection is cached for the item code. The cache is
        // filled by the first depth message, so repeat calls after that send nothing.
        if (!marketDepthCollection.containsKey(symbol.getItemCode()))
        {
            Message message = new Message(MessageType.MarketDepthRequest);
            message.setItem(MessageTagKey.Instrument, String.valueOf(symbol.getId()));
            SetMessageProperties(message);

            SendHistoryMessage(message);
        }
    }

    public void RequestBinaryOptionTraderChoice(BinaryOptionInstrument instrument)
    {
        if (instrument == null)
        {
            return;
        }

        Message message = new Message(MessageType.BinaryOptionTraderChoiceRequest);
        message.setItem(MessageTagKey.Instrument, String.valueOf(instrument.getInstrumentId()));
        SetMessageProperties(message);
        Log.i("BinaryTraderChoice", "Request:" + message.rawData);
        SendHistoryMessage(message);
    }

    public final SessionSetting GetSessionSetting(int orderType)
    {
        // Returns null when no setting is stored for the order type.
        return sessionSettings.get(orderType);
    }

    public final SessionSetting[] GetSessionSettings()
    {
        return sessionSettings.values().toArray(new SessionSetting[0]);
    }

    public final Symbol GetSymbol(String itemCode)
    {
        return GetSymbol(itemCode, false);
    }

    /**
     * The second lookup in the disbaledSymbols collection runs only when includeDisabled is false.
     */
    public final Symbol GetSymbol(String itemCode, boolean includeDisabled)
    {
        Symbol symbol = symbolCollection.GetSymbol(itemCode);
        if (symbol == null && !includeDisabled)
        {
            symbol = disbaledSymbols.GetSymbol(itemCode);
        }

        return symbol;
    }

    public final Symbol GetWatchlistSymbol(String itemCode)
    {
        Symbol symbol = symbolCollection.GetSymbol(itemCode);
        if (symbol != null && symbol.getEnabled() && symbol.getAvailableInWatchlist())
        {
            return symbol;
        }

        return null;
    }

    public final boolean IsSymbolAllowedForWatchlist(Symbol symbol)
    {
        return symbol != null && symbol.getEnabled() && symbol.getAvailableInWatchlist();
    }

    /**
     * A symbol counts as mapped only when the account has a group id above zero and that group
     * contains the symbol id.
     */
    public final boolean IsSymbolMapped(ISymbol symbol, IAccount account)
    {
        if (symbol == null || account == null)
        {
            return false;
        }

        if (account.getGroupId() > 0)
        {
            AccountGroup accountGroup = CreateOrGetAccountGroup(account.getGroupId());
            if (accountGroup != null)
            {
                return accountGroup.Contains(symbol.getId());
            }
        }

        return false;
    }

    public final Symbol GetSymbol(int instrumentId)
    {
        Symbol symbol = symbolCollection.GetSymbolById(instrumentId);
        if (symbol == null)
        {
            symbol = disbaledSymbols.GetSymbolById(instrumentId);
        }

        return symbol;
    }

    public final Symbol[] GetSymbols()
    {
        // An empty filter set and -1 are passed as the arguments to the filtering overload.
        return GetSymbols(EnumSet.noneOf(SymbolFilter.class), -1);
    }

    public class AccountSummaryRunnable implements Runnable
    {
        @Override
        public void run()
        {
            CommunicatorAdapter.this.StartCalculatingPL();
        }
    }

    /**
     * The hit price is written as both the current calculation price and the equity-hit price, and
     * the unrealised PL is taken as given in the info rather than computed.
     */
    private void SetEquityHitPriceInOrders(Account account, AmpEquityHitPriceInfo info)
    {
        if (account == null || info == null)
        {
            return;
        }

        // Positions not found on the account are skipped silently.
        OpenOrder order = account.getOpenOrders().TryGetOrderById(info.getPositionId());
        if (order == null)
        {
            return;
        }

        order.setCurrentPriceCalc(info.getHitPrice());
        order.setEquityHitPrice(info.getHitPrice());
        order.setUnrealisedPl(info.getUnrealisedPL());
        OnRefreshPosition(new PositionStatusEventArgs(order));
    }

    private void connection_EncodedPriceRecieved(Object sender, EncodedPriceEventArgs e)
    {
        if (e.getMessageType() == EncodedMessageType.Price)
        {
            this.ProcessEncodedPrice(e.getMessage());
        }
        else if (e.getMessageType() == EncodedMessageType.MarketDepth)
        {
            processMarketDepthMessage(e);
        }
        else if (e.getMessageType() == EncodedMessageType.StatusChanged ||
                e.getMessageType() == EncodedMessageType.EventMessages ||
                e.getMessageType() == EncodedMessageType.BinaryOptions)
        {
            // Status, event and binary option messages go to the general message parser; empty
            // messages are skipped.
            if (!DotNetToJavaStringHelper.isNullOrEmpty(e.getMessage()))
            {
                connection.CrackMessage(e.getMessage());
            }
        }
    }


//region Access Methods

    public final Symbol[] GetSymbols(EnumSet<SymbolFilter> filter, int accountGroupId) {
        Symbol[] symbols = symbolCollection.GetSymbols();

        // An empty filter returns the collection's array as is, including any null entries; a
        // non-empty filter drops nulls and always returns a new array, empty when there are no
        // symbols.
        if (!filter.isEmpty()) {
            boolean checkEnabled = filter.contains(SymbolFilter.Enabled);
            boolean checkWatchlist = filter.contains(SymbolFilter.Watchlist);
            boolean checkGroup = filter.contains(SymbolFilter.Group);
            boolean checkSubscribed = filter.contains(SymbolFilter.Subscribed);
            boolean checkTradable = filter.contains(SymbolFilter.Tradable);
            ArrayList<Symbol> filteredSymbols = new ArrayList<Symbol>();

            if (symbols != null && symbols.length > 0) {
                for (Symbol symbol : symbols) {
                    if (symbol == null) {
                        continue;
                    }

                    if (checkEnabled && !symbol.getEnabled()) {
                        continue;
                    }

                    if (checkWatchlist && !symbol.getAvailableInWatchlist()) {
                        continue;
                    }

                    // With the Group filter, a symbol passes only if the account group exists and
                    // lists the symbol's id in its settings; an unknown group id therefore filters
                    // out every symbol.
                    if (checkGroup && (!accountGroups.containsKey(accountGroupId) || !accountGroups.get(accountGroupId).getGroupSettings().containsKey(symbol.getId()))) {
                        continue;
                    }

                    if (checkSubscribed && !symbol.getIsSubscribed()) {
                        continue;
                    }

                    if (checkTradable && !symbol.getTradable()) {
                        continue;
                    }

                    filteredSymbols.add(symbol);
                }
            }

            symbols = filteredSymbols.toArray(new Symbol[0]);
        }

        return symbols;
    }

    public final SymbolType[] GetSymbolTypes() {
        return symbolTypesById.values().toArray(new SymbolType[symbolTypesById.size()]);
    }

    public final SymbolType GetSymbolType(int typeId) {
        return symbolTypesById.get(typeId);
    }

    protected final AccountCollection getAccountsCollection() {
        return userInfo.getAccounts();
    }

    public final Account GetAccount (int accountId) {
        return getAccountsCollection().get(accountId);
    }

    public final AccountGroup GetAccountGroup(int accountGroupId) {
        return accountGroups.get(accountGroupId);}

    public final SymbolSetting GetSymbolSetting(String symbolName, int accountGroupId) {
        Symbol symbol = GetSymbol(symbolName);
        return symbol != null ? GetSymbolSetting(symbol.getId(), accountGroupId) : null;
    }

    public final SymbolSetting GetSymbolSetting(int symbolId, int accountGroupId) {
        AccountGroup accountGroup = GetAccountGroup(accountGroupId);
        return accountGroup != null && accountGroup.Contains(symbolId) ? accountGroup.GetGroupSettings(symbolId) : null;
    }

    public final Symbol[] GetWatchlistSymbols(int accountGroupId) {
        final EnumSet<SymbolFilter> symbolFilters = EnumSet.of(SymbolFilter.Enabled, SymbolFilter.Watchlist);

        // Zero or negative ids, such as the -1 used by the overload below, skip group filtering,
        // so all enabled watchlist symbols are returned.
        if (accountGroupId > 0) {
            symbolFilters.add(SymbolFilter.Group);
        }

        return GetSymbols(symbolFilters, accountGroupId);
    }

    public final Symbol[] GetWatchlistSymbols() {
        return GetWatchlistSymbols(-1);
    }


    public final Symbol[] GetSubscribedWatchlistSymbols(int accountGroupId) {
        final EnumSet<SymbolFilter> symbolFilters = EnumSet.of(SymbolFilter.Enabled, SymbolFilter.Watchlist, SymbolFilter.Subscribed);

        if (accountGroupId > 0) {
            symbolFilters.add(SymbolFilter.Group);
        }

        return GetSymbols(symbolFilters, accountGroupId);
    }

    public final Symbol[] GetSubscribedTradableSymbols(int accountGroupId) {
        final EnumSet<SymbolFilter> symbolFilters = EnumSet.of(SymbolFilter.Enabled, SymbolFilter.Watchlist, SymbolFilter.Subscribed, SymbolFilter.Tradable);

        if (accountGroupId > 0) {
            symbolFilters.add(SymbolFilter.Group);
        }

        return GetSymbols(symbolFilters, accountGroupId);
    }

    /**
     * Collects each distinct symbol used by any open order across all accounts. Duplicates are
     * found with ArrayList.contains, which is linear per check. Entries are cast to Symbol, so a
     * non-Symbol ISymbol here would throw ClassCastException.
     */
    private ISymbol[] GetOpenOrderSymbols() {
        ArrayList<ISymbol> symbolsList = new ArrayList<ISymbol>();
        Account[] accountList = getAccountsCollection().GetAccounts();
        int accountLen = accountList.length;
        for (int i = 0; i < accountLen; i++) {
            for (OpenOrder openOrder : accountList[i].GetOpenOrders()) {
                if (openOrder.getSymbol() != null && !symbolsList.contains(openOrder.getSymbol())) {
                    symbolsList.add((Symbol) openOrder.getSymbol());
                }
            }
        }
        return symbolsList.toArray(new ISymbol[0]);
    }

    public final Symbol GetCalculationSymbol(String symbolName) {
        Symbol symbol = GetSymbol(symbolName);
        if (symbol == null) {
            return null;
        }
        ISymbol calculationSymbol = symbol.getCalculationSymbol();
        // A calculation symbol that is not a concrete Symbol is reported as null, the same as an
        // unknown name.
        return calculationSymbol instanceof Symbol ? (Symbol) calculationSymbol : null;
    }

    public final boolean IsMyAccount(int accountNumber) {
        return getAccountsCollection().containsKey(accountNumber);
    }

    /**
     * Case-insensitive comparison. It throws NullPointerException after Logout, because Logout
     * sets userName to null.
     */
    public final boolean IsMyUser(String userName) {
        return this.userName.equalsIgnoreCase(userName);
    }

    protected final boolean IsContigentOrder(Order order) {
        return OrderHelper.IsContigentOrder(order.getOrderType());
    }


    protected final boolean IsCancelledOrRejectedOrder(Order order) {
        return OrderStatusEx.IsCancelledOrRejected(order.getStatus());
    }


    public final OpenOrder GetOpenOrder(int accountNumber, int orderId) {
        IAccount account = GetAccount(accountNumber);
        return account != null ? account.getOpenOrders().TryGetOrderById(orderId) : null;
    }

    public final boolean IsValidSymbol(String name) {
        Symbol symbol = GetSymbol(name);
        return symbol != null;
    }


//endregion

//region Authentication

    public final void Login() {
        if (DotNetToJavaStringHelper.isNullOrEmpty(server)) {
            throw new IllegalArgumentException("Server");
        }

        if (DotNetToJavaStringHelper.isNullOrEmpty(userName)) {
            throw new IllegalArgumentException("UserName");
        }

        if (DotNetToJavaStringHelper.isNullOrEmpty(password)) {
            throw new IllegalArgumentException("Password");
        }

        if (DotNetToJavaStringHelper.isNullOrEmpty(productVersion)) {
            throw new IllegalArgumentException("ProductVersion");
        }

        if (DotNetToJavaStringHelper.isNullOrEmpty(productName)) {
            throw new IllegalArgumentException("ProductName");
        }

        if (port <= 0) {
            throw new IllegalArgumentException("Port");
        }

        TryLogin();
    }



    /**
     * Drops all cached session state. The PL calculator thread is aborted first so it cannot read
     * collections while they are being cleared. Accounts are disposed before the collection is
     * emptied. Any RuntimeException is logged, not rethrown, and the remaining clears after the
     * failing step are skipped.
     */
    protected void Clear() {
        try {
            chatEnabled = null;

            if (plCalculatorThread != null) {
                if (plCalculatorThread.getIsAlive())
                    plCalculatorThread.Abort();
            }

            accountGroups.clear();

            for (Account account : getAccountsCollection().GetAccounts()) {
                account.Dispose();
            }

            getAccountsCollection().Clear();
            ordersByRequestId.clear();
            symbolCollection.Clear();
            symbolTypesById.clear();
            instrumentsAdvancedInfo.clear();
            currecnyList.clear();
            marketDepthCollection.clear();
            products.clear();
            payGateSettings.clear();
            sessionSettings.clear();
            userInfo.Reset();
            accountCurrencyMap.clear();
            allBinaryOptionInstruments.clear();
            allBinaryOptionContracts.clear();
            allBinaryOptionOrders.clear();
            allBinaryOptionExpiredOrders.clear();
            binaryOptionOrdersByRequestId.clear();
            setGetAllBinaryContactsTaskCompleted(false);
        }
        catch (RuntimeException ex) {
            WriteLog("Clear : ", ex, true);
        }
    }

    /**
     * Teardown runs in finally, so local state is reset and the logout event is raised even when
     * the connection logout throws. The event args are filled before Clear and before the
     * credentials are nulled, so listeners still receive the old user, server and port.
     */
    public void Logout() {
        try {
            connection.Logout();
        }
        catch (RuntimeException ex)
        {
            WriteLog(ex, true);
        }
        finally {
            LogoutEventArgs logoutEventArgs = new LogoutEventArgs();
            logoutEventArgs.setUserName(getUserName());
            logoutEventArgs.setServer(getServer());
            logoutEventArgs.setPort(getPort());
            Clear();
            userName = null;
            password = null;
            server = null;
            port = 0;
            savePassword = false;
            OnUserLogout(logoutEventArgs);
            historyRequestor.Stop();
        }
    }

    /**
     * Like Logout, but the credentials are kept so that a relogin can reuse them. The args built
     * here are marked ForceRelogin but are never raised, and the history requestor is not stopped.
     */
    private void DisconnectUser() {
        try {
            connection.LogoutUserForRelogin();
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
        finally {
            LogoutEventArgs logoutEventArgs = new LogoutEventArgs();
            logoutEventArgs.setForceRelogin(true);
            logoutEventArgs.setServer(getServer());
            logoutEventArgs.setPort(getPort());
            Clear();
        }

    }

    /**
     * Overwrites the stored credentials and product identity, then runs the validating Login(). A
     * failed validation leaves the new values stored.
     */
    public final void Login(String user, String password, String server, String clientProductName, String clientProductVersion) {
        this.userName = user;
        this.password = password;
        this.server = server;
        this.productName = clientProductName;
        this.productVersion = clientProductVersion;
        Login();
    }


    /**
     * Settled and status-response messages go through the Process* helpers with false, the same
     * value AddOpenOrder passes on as sendEvent.
     */
    private void messageCracker_OnOrderSettled(AmpMessageEventArgs args) {
        ProcessSettledOrder(args.getMessage(), false);
    }

    /**
     * orderPlaced is reset in finally so that a failure while processing the response still
     * releases the in-flight order flag; otherwise the adapter would keep treating an order as
     * pending.
     */
    private void messageCracker_OnOrderStatusResponse(AmpMessageEventArgs args) {
        try {
            ProcessReceivedOrder(args.getMessage(), false);
        } finally {
            orderPlaced = false;
        }
    }


    /**
     * Thin forwarder; sender is ignored, so each price message is handled the same whatever its
     * source.
     */
    private void messageCracker_OnPriceUpdationMessage(Message message, Object sender) {
        ProcessPriceMessage(message);
    }

    /**
     * The order is added first and then marked removed when its quantity is zero or negative, so
     * the account still records it and observers see it leave through the normal removal path
     * rather than never seeing it.
     */
    private void AddOpenOrder(OpenOrder openOrder, boolean sendEvent) {
        openOrder.getAccount().AddOrder(openOrder, sendEvent);

        if (openOrder.getQuantity() <= 0) {
            openOrder.getAccount().MarkAsRemoved(openOrder, sendEvent);
        }
    }

    /**
     * The On* raisers below catch RuntimeException from listeners and log it, so a failing handler
     * never propagates back into message processing.
     */
    protected void OnAccountSummaryUpdated(AccountEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, AccountSummaryUpdated);
        }
        catch (RuntimeException ex) {
            WriteLog("OnAccountSummaryUpdated :", ex, true);
        }
    }


    /**
     * When an account's status or access has a conflict and live prices may be shown, symbol
     * subscriptions are refreshed before listeners are notified. If no handler initialises the
     * subscribe args, null is passed to SubscrbeForSymbols.
     */
    protected void OnAccountStatusChanged(AccountStatusEventArgs args) {
        SubscribeSymbolEventArgs subscribeSymbolArgs;
        try {
            if ((args.getChangedStatusHasConflict() || args.getChangedAccessHasConflict()) && getCanShowLivePrice()) {
                subscribeSymbolArgs = new SubscribeSymbolEventArgs();
                OnSubscribeSymbol(subscribeSymbolArgs);
                SubscrbeForSymbols(subscribeSymbolArgs.getInitialized() ? subscribeSymbolArgs.getSymbols() : null);
            }
            eventManager.triggerEventSynchronously(this, args, AccountStatusChanged);
        }
        catch (RuntimeException ex) {
            WriteLog("OnAccountStatusChanged :", ex, true);
        }
    }

    protected void OnBalanceChanged(BalanceEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BalanceChanged);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }


    protected void OnBeforeStartTask(AmpTaskCancelEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BeforeStartTask);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }


    protected void OnConnectionAttemptFailed(ConnectionAttemptEventArgs args) {
        try{
            Log.i("NETCHECK", "Connection Attempt Failed");
            eventManager.triggerEventSynchronously(this, args, ConnectionAttemptFailed);

        }
        catch(RuntimeException ex)
        {
            WriteLog("OnConnectionAttemptFailed :", ex, true);
        }
    }

    protected void OnConnectionComplete(EventArgs args)
    {
        try{
            eventManager.triggerEventSynchronously(this, args, ConnectionComplete);

        }
        catch(RuntimeException ex)
        {
            WriteLog("OnConnectionComplete :", ex, true);
        }
    }

    /**
     * Only logs; no event is raised for a connection problem.
     */
    protected void OnConnectionProblem(EventArgs args)
    {
        try{
            Log.i("NETCHECK", "Connection Problem");
        }
        catch(RuntimeException ex)
        {
            WriteLog("OnConnectionProblem :", ex, true);
        }
    }

    protected void OnNetworkFailure(NetworkFailureEventArgs args)
    {
        try{
            Log.i("NETCHECK", "NETWORK Failure");
            Log.i("CommunicatorAdapter","--------------------------------NetwokFailure");
            eventManager.triggerEventSynchronously(this, args, NetworkFailure);

        }catch(RuntimeException ex)
        {
            WriteLog("OnNetworkFailure :", ex, true);
        }
    }

    protected void OnConnectionResponse(MessageEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, ConnectionResponse);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnConnectionStatusChanged(ConnectionStatusEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, ConnectionStatusChanged);

        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnLoginFailed(MessageEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, LoginFailed);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnLoginResponse(MessageEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, LoginResponse);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    /**
     * Order count notifications are raised synchronously, as the other raisers here, so that the
     * totals reach listeners in the order they were counted.
     */
    protected void OnOrderAdded(AccountOrderEventArgs args) {
        try {
            NotifyOrderCountEventArgs notifyOrderCountEventArgs = getNotifyOrderCountEventArgs(args.getCollectionType());
            notifyOrderCountEventArgs.setCanShowNewCount(true);
            notifyOrderCountEventArgs.setOrder(args.getOrder());
            notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.OrderAdded);
            eventManager.triggerEventSynchronously(this, notifyOrderCountEventArgs, NotifyOrderCountResponse);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnOrderRemoved(AccountOrderEventArgs args) {
        try {
            NotifyOrderCountEventArgs notifyOrderCountEventArgs = getNotifyOrderCountEventArgs(args.getCollectionType());
            notifyOrderCountEventArgs.setCanShowNewCount(true);
            notifyOrderCountEventArgs.setOrder(args.getOrder());
            notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.OrderRemoved);
            eventManager.triggerEventSynchronously(this, notifyOrderCountEventArgs, NotifyOrderCountResponse);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    /**
     * Bracket prices are set on contingent orders before the journal entry and before listeners
     * run, so handlers see the updated order. A contingent order that is not a PendingOrder passes
     * null to SetOpenOrderBracketPrice.
     */
    protected void OnOrderStatusChanged(OrderStatusEventArgs args) {

        Log.e("Cheking", "Inside OnOrderStatusChanged");

        try {
            Order order = args.getOrder();
            if (order == null) {
                return;
            }

            if (IsContigentOrder(order)) {
                SetOpenOrderBracketPrice(order instanceof PendingOrder ? (PendingOrder) order : null);
            }

            LogOrderStatusToJournal(order);
            eventManager.triggerEventSynchronously(this, args, OrderStatusChanged);
        }
        catch (RuntimeException ex) {
            WriteLog(ex, true);
        }

    }

    /**
     * The counts come from ListUtils.getCount over the current accounts for the given collection
     * type; callers then fill in the order and notify mode.
     */
    private NotifyOrderCountEventArgs getNotifyOrderCountEventArgs(OrderCollectionType orderCollectionType){
        return ListUtils.getCount(getAccounts(), orderCollectionType);
    }
	
	/**
	 * Raises PasswordChanged; a runtime exception thrown by a subscriber is logged so the caller
	 * continues.
	 */
	private void OnPasswordChanged(PasswordChangedEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, PasswordChanged);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }

	private void onUserReLogin(AmpMessageEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, OnUserReLogin);
	            }
	            catch (RuntimeException ex) {}
	    }
	
	/**
	 * Raises RefreshPosition; a subscriber's runtime exception is logged with a method prefix
	 * rather than rethrown.
	 */
	protected void OnRefreshPosition(PositionStatusEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, RefreshPosition);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog("OnRefreshPosition :", ex, true);
	        }
	    }
	
	/**
	 * Raises PerformTask for subscribers; a runtime exception is logged and not rethrown.
	 */
	protected void OnPerformTask(AmpTaskEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, PerformTask);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }
	
	/**
	 * Writes a journal line for executed orders, then notifies PositionStatusChanged subscribers;
	 * a runtime failure in either step is logged instead of propagating.
	 */
	protected void OnPositionStatusChanged(PositionStatusEventArgs e)
	    {
	        Log.e("Cheking", "Inside OnPositionStatusChanged ");
	        try
	            {
	             
	                OpenOrder order = e.getOrder();
	                // Only executed orders write a journal entry, and a null order skips the
	                // journal step but still raises the event below.
	                if (order != null && order.getStatus() == OrderStatus.Executed)
	                {
	                    OpenOrder orderUpdate = (OpenOrder)(order instanceof OpenOrder ? order : null);
	                    if (orderUpdate != null)
	                    {
	                        // A full fill is recognised when the ordered quantity equals the
	                        // current quantity, for example 100 ordered and 100 held, which
	                        // journals a confirmation with id and price.
	                        if (orderUpdate.getOrderQuantity() == orderUpdate.getQuantity())
	                        {
	                            // The app locale is passed to the format call so numbers such as
	                            // the price are rendered for the user's chosen language rather
	                            // than the device default.
	                            AddJournalEntry(CreateJournalEntry(String.format(LanguageSetting.getAppLocale(), "%1$s %2$s #%3$s @%4$s", GetString(LocalizationId.OrderConfirmed), 
	                                order.getItemCode(), orderUpdate.getOrderId(), orderUpdate.getOrderPrice())));
	                        }
	                        else if (orderUpdate.getQuantity() > 0)
	                        {
	                            AddJournalEntry(CreateJournalEntry(String.format(LanguageSetting.getAppLocale(), "%1$s:%2$s %3$s %4$s %5$s:%6$s", GetString(LocalizationId.OrderId), orderUpdate.getOrderId(), 
	                                orderUpdate.getItemCode(), GetString(LocalizationId.Edited), GetString(LocalizationId.Quantity), orderUpdate.getQuantity())));
	                        }
	                    }
	                }
	                // The event is raised after any journal entry is added, so subscribers run
	                // once the journal already holds the entry for this update.
	                eventManager.triggerEventSynchronously(this, e, PositionStatusChanged);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	        }
	 
	/**
	 * Raises OrderSettled; a subscriber's runtime exception is logged and not rethrown.
	 */
	protected void OnOrderSettled(OrderSettledEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, OrderSettled);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	
	protected void OnMarketDepthRecieved(MarketDepthEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, MarketDepthRecieved);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }
	
	protected void OnPriceUpdated(PriceUpdateEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, PriceUpdated);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	 
	/**
	 * Raises SessionChanged; failures are logged with a method prefix so the caller is not
	 * interrupted.
	 */
	protected void OnSessionChanged(SessionChangedEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, SessionChanged);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog("OnSessionChanged :", ex, true);
	        }
	    }
	 
	protected void OnSymbolAdded(SymbolAddedEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, SymbolAdded);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	 
	/**
	 * Raises SubscribeSymbol; a failure goes both to the Android log and to the adapter's own log.
	 */
	protected void OnSubscribeSymbol(SubscribeSymbolEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, SubscribeSymbol);
	        }
	        catch (RuntimeException ex)
	        {
	            Log.e("Exception", "OnSubscribeSymbol");
	            WriteLog("OnSubscribeSymbol :", ex, true);
	        }
	    }
	 
	/**
	 * Raises TaskComplete; a subscriber's runtime exception is logged and not rethrown.
	 */
	protected void OnTaskComplete(AmpTaskEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, TaskComplete);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	
	
	/**
	 * Raises TaskProgress; a subscriber's runtime exception is logged and not rethrown.
	 */
	protected void OnTaskProgress(AmpTaskProgressEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, TaskProgress);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }
	 
	protected void OnUnrealisedPlUpdated(OpenOrderEventArgs e)
	    {
	        eventManager.triggerEventSynchronously(this, e, UnrealisedPlUpdated);
	    }
	 
	 /**
	  * Raises UserLogout; a subscriber's runtime exception is logged and not rethrown.
	  */
	 protected void OnUserLogout(LogoutEventArgs e)
	     {
	         try
	         {
	             eventManager.triggerEventSynchronously(this, e, UserLogout);
	         }
	         catch (RuntimeException ex)
	         {
	             WriteLog(ex, true);
	         }
	     }
	 
	 protected void OnUserLogoutRelogin(LogoutEventArgs e)
     {
         try
         {
             eventManager.triggerEventSynchronously(this, e, UserLogout);
         }
         catch (RuntimeException ex)
         {
             WriteLog(ex, true);
         }
     }
	 
	 /**
	  * Raises UserSummaryUpdated; a subscriber's runtime exception is logged with a method prefix.
	  */
	 protected void OnUserSummaryUpdated(UserInfoEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, UserSummaryUpdated);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog("OnUserSummaryUpdated :", ex, true);
	        }
	    }

    /**
     * Each record is converted inside its own try block, so one bad entry is logged and skipped
     * while the rest of the response still loads. Sections run in a fixed order because later ones
     * look up objects that earlier ones create.
     */
    protected void ProcessLoginResponse(AmpLoginResponse loginResponse) {
        try {

            // A null response leaves the collections as they are and clears the system currency.
            if (loginResponse == null) {
                this.setSystemCurrency(null);
                return;
            }

            if (null != loginResponse) {
                if (loginResponse.getMyProducts() != null) {

                    ProductInfo pi = null;
                    for (AmpProductInfo appProduct : loginResponse.getMyProducts().values()) {
                        try {
                            // Product id 0 is accepted here, while sessions and instruments below
                            // need ids above zero.
                            if (appProduct.getProductId() >= 0) {
                                // When a product id repeats, the first entry wins. A product
                                // already in the map is not updated by a later login.
                                if (!products.containsKey(appProduct.getProductId())) {
                                    pi = new ProductInfo();
                                    pi.setDownloadUrl(appProduct.getDownloadUrl());
                                    pi.setLatestSupportedVersion(appProduct.getLatestSupportedBuild());
                                    pi.setLatestVersion(appProduct.getLatestBuild());
                                    pi.setProductId(appProduct.getProductId());
                                    pi.setProductName(appProduct.getProductName());

                                    // The user's product id is taken from the product whose name
                                    // exactly matches productName ("Chat"). The comparison is
                                    // case-sensitive, and a null name throws and skips that
                                    // product.
                                    if (appProduct.getProductName().compareTo(productName) == 0) {
                                        userInfo.setProductId(appProduct.getProductId());
                                    }
                                    products.put(pi.getProductId(), pi);
                                }
                            }
                        } catch (RuntimeException e) {
                            WriteLog(e, true);
                        }
                    }
                }
                if (loginResponse.getUserInfo() != null) {

                    AmpUserInfo usrInfo = loginResponse.getUserInfo();
                    try {
                        userInfo.setAppModeId(usrInfo.getAppModeId());
                        // The log mode follows the app mode as soon as it is known, so the rest of
                        // the processing logs under the new mode.
                        LogWriter.setAppLogMode(userInfo.getAppModeId());
                        userInfo.setCanChangePassword(usrInfo.getCanChangePassword());
                        userInfo.setDdeEnabled(usrInfo.getDdeEnabled());
                        userInfo.setForceLogoutLoadServerId(usrInfo.getForceLogoutLoadServerId());
                        userInfo.setForceLogoutRefId(usrInfo.getForceLogoutRefId());
                        userInfo.setLastRefId(usrInfo.getLastRefId());
                        userInfo.setRefId(usrInfo.getNewRefId());
                        userInfo.setUserEnabled(usrInfo.getUserEnabled());
                        userInfo.setUserId(usrInfo.getUserId());
                        userInfo.setUserType(usrInfo.getUserTypeId());

                        userInfo.setExpiryDate(usrInfo.getExpiryDate());
                        userInfo.setSecondLevelPassword(usrInfo.getSecondLevelPassword());
                        userInfo.setCurrencyId(usrInfo.getCurrencyId());

                        // These ports are kept from the login so later connections to the dealing,
                        // price and history servers can use them.
                        this.dealingPort = usrInfo.getTradePubPort();
                        this.priceSubscriberPort = usrInfo.getMarketdepthPort();
                        this.hdServerPort = usrInfo.getHdServerPort();
                    } catch (RuntimeException e) {
                        WriteLog(e, true);
                    }
                }
                if (loginResponse.getInstrumentTypes() != null) {

                    for (AmpInstrumentType symbolInfo : loginResponse.getInstrumentTypes().values()) {
                        try {
                            SymbolType si = CreateSymbolType(symbolInfo.getTypeId(),
                                    symbolInfo.getTypeName());
                            // Invalid types are logged and not registered, so lookups by their id
                            // find nothing.
                            if (si.getValid()) {
                                symbolTypesById.put(si.getTypeId(), si);
                            } else {
                                WriteLog(String.format(
                                        LanguageSetting.getAppLocale(),
                                        "Invalid SymbolInfo Id:%1$s, Name:%2$s",
                                        si.getTypeId(), si.getTypeName()));
                            }
                        } catch (RuntimeException ex) {
                            WriteLog(ex, true);
                        }
                    }
                }
                if (loginResponse.getSessionSettings() != null) {
                    SessionSetting ss = null;

                    for (AmpSessionSetting ampss : loginResponse
                            .getSessionSettings().values()) {

                        try {
                            // Session ids of zero or below are ignored. An existing SessionSetting
                            // is updated in place, so objects that already hold a reference to it
                            // see the new values.
                            if (ampss.getSessionId() > 0) {
                                // reuse an existing session setting, otherwise register a new one
                                if (sessionSettings.containsKey(ampss
                                        .getSessionId())) {
                                    ss = sessionSettings.get(ampss.getSessionId());
                                } else {

                                    ss = new SessionSetting(ampss.getSessionId());
                                    sessionSettings.put(ss.getSessionId(), ss);
                                }

                                ss.setSessionId(ampss.getSessionId());
                                ss.setName(ampss.getSessionName());

                                // The server's single limit-order edit flag controls editing both
                                // contingent orders and TP/SL.
                                ss.setAllowEditContigent(ampss.getEditLimitOrder());
                                ss.setAllowEditTpSl(ampss.getEditLimitOrder());

                                ss.setAllowEditMarket(ampss.getEditMarketOrder());

                                // Likewise, the limit-order entry flag controls both new
                                // contingent orders and new TP/SL.
                                ss.setAllowNewContigent(ampss.getEnterLimitOrder());
                                ss.setAllowNewTpSl(ampss.getEnterLimitOrder());
                                ss.setAllowNewMarket(ampss.getEnterMarketOrder());
                                ss.setAllowNewMarketMakerOrder(ampss.getEnterMarketMakerOrder());
                                ss.setExecuteOrders(ampss.getExecuteOrders());
                                ss.setMatchMMwithMMOrders(ampss.getMatchMMwithMMOrders());
                                ss.setPublishMarketData(ampss.getPublishMarketData());
                                ss.setPublishTradeData(ampss.getPublishTradeData());
                                ss.setAllowManualOrders(ampss.getAllowManualOrders());

                                ss.setColor(ampss.getSessionColor());
                                ss.setMarketTradingStatus(ampss.getMarketTradingStatus());

                            }
                        } catch (RuntimeException e) {

                            WriteLog(e, true);
                        }
                    }
                }

                if (loginResponse.getInstruments() != null) {
                    Symbol sym;
                    for (AmpInstrument appInst : loginResponse.getInstruments()
                            .values()) {
                        try {
                            // An instrument is stored only when it has a positive id and a
                            // non-empty code. Its item code is the key, so a repeated code
                            // replaces the earlier symbol.
                            if (appInst.getInstrumentId() > 0
                                    && !DotNetToJavaStringHelper
                                    .isNullOrEmpty(appInst.getCode())) {
                                sym = CreateSymbol(appInst.getInstrumentId(),
                                        appInst.getCode());
                                sym.setBid(appInst.getBid());
                                sym.setAsk(appInst.getAsk());
                                sym.setLast(appInst.getLast());
                                sym.setHigh(appInst.getHigh());
                                sym.setLow(appInst.getLow());
                                sym.setOpen(appInst.getDayOpen());
                                sym.setPreviousClose(appInst.getPrevClose());
                                sym.setTime(appInst.getUpdateTime());
                                // Caps each symbol's price cache. The cap is 1000 entries for
                                // every symbol created here.
                                sym.setMaxPriceCacheCount(maxPriceCacheCount);
                                UpdateSymbolObject(sym, appInst,
                                        InstrumentDataMode.Login);
                                symbolCollection.setItem(sym.getItemCode(), sym);
                            }
                        } catch (RuntimeException e) {
                            Log.e("Exception",
                                    "Instrument to symbol inside ProcessLoginResponse");
                            WriteLog(e, true);
                        }
                    }
                    // Second pass, run only after every instrument is in the collection. This lets
                    // a symbol link to its calculation symbol and base currency symbol whatever
                    // order the instruments arrived in. Ids of zero or below mean there is no
                    // link.
                    Symbol[] allSymbols = this.GetSymbols();

                    if (null != allSymbols) {
                        for (Symbol symbol : allSymbols) {
                            if (symbol.getCurrencyId() > 0) {
                                symbol.setCalculationSymbol(this.GetSymbol(symbol
                                        .getCurrencyId()));
                            }
                            if (symbol.getBaseCurrencyId() > 0) {
                                symbol.setBaseCurrency(this.GetSymbol(symbol
                                        .getBaseCurrencyId()));
                            }
                        }
                    }
                }
                if (loginResponse.getGroups() != null) {
                    for (AmpGroup appGroup : loginResponse.getGroups().values()) {
                        try {
                            // Creates the group if it is not known yet, so group settings and
                            // group instruments can arrive for the same id without duplicates.
                            AccountGroup ag = this.CreateOrGetAccountGroup(appGroup
                                    .getGroupId());
                            ag.setGroupId(appGroup.getGroupId());
                            ag.setName(appGroup.getName());
                            ag.setTradingEnabled(appGroup.getTradingEnabled());
                            ag.setCompanyId(appGroup.getCompanyId());
                            ag.setIsNewsEnabled(appGroup.getIsNewsEnabled());
                            ag.setIsMailEnabled(appGroup.getIsMailEnabled());
                            ag.setIsChatEnabled(appGroup.getIsChatEnabled());
                            ag.setIsEAEnabled(appGroup.getIsEAEnabled());
                            ag.setIsTrailingStopEnabled(appGroup.getIsTrailingStopEnabled());
                            // The limits are narrowed to short. Values above 32767 wrap around
                            // under Java's narrowing conversion.
                            ag.setInstrumentLimit((short) appGroup.getInstrumentLimit());
                            ag.setWatchlistItemLimit((short) appGroup.getWatchListItemLimit());
                            ag.setMaxOrderQty(appGroup.getMaxOrderQty());
                            ag.setOrderQtyStep(appGroup.getOrderQtyStep());
                            ag.setMarginCallLevel(appGroup.getMarginCallLevel());
                            ag.setStopOutLevel(appGroup.getStopOutLevel());
                            ag.setLeverageOnFProfit(appGroup.getLeverageOnFProfit());
                            ag.setRevLeverageOnFLoss(appGroup.getRevLeverageOnFLoss());
                            ag.setReportHistoryDaysLimit(appGroup
                                    .getReportHistoryDaysLimit());
                            ag.setSendMailReports(appGroup.getSendMailReports());
                            ag.setSendExecutionSMS(appGroup.getSendExecutionSMS());
                            ag.setCreditRating(appGroup.getCreditRating());
                        } catch (RuntimeException e) {
                            WriteLog(e, true);
                        }
                    }

                }
                // Must run after both the instruments and the groups sections. The setting looks
                // up its symbol in symbolCollection, and the group comes from the same map that
                // the groups section filled.
                if (loginResponse.getGroupInstruments() != null) {
                    Symbol symbol;
                    for (S_AmpGroupInstrument appInst : loginResponse
                            .getGroupInstruments().values()) {
                        try {
                            if (appInst.getGroupId() > 0
                                    && appInst.getInstrumentId() > 0) {
                                AccountGroup ag = this.CreateOrGetAccountGroup(appInst
                                        .getGroupId());
                                SymbolSetting setting = this.CreateSymbolSetting(ag,
                                        appInst.getInstrumentId());
                                symbol = symbolCollection
                                        .GetSymbolById(setting
                                                .getInstrumentId());
                                setting.setSymbol(symbol);
                                setting.setAllowShortSell(appInst.getAllowShortSelling());
                                // Numeric fields arrive as strings. Text that does not parse falls
                                // back to the helper's default rather than aborting the record.
                                setting.setBtstMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getBTSTOrderMargin()));
                                setting.setBuyInterestRate(NumberHelper.TryParseDoubleOrDefault(appInst.getBuyInterestRate()));
                                setting.setCommission(NumberHelper.TryParseDoubleOrDefault(appInst.getCommission()));
                                setting.setInitialMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getInitialmargin()));
                                setting.setIntradayMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getIntradayOrderMargin()));
                                setting.setLimitMinPips(NumberHelper.TryParseIntOrDefault(appInst.getLimitMinPips()));
                                setting.setLimitOrderMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getLimitOrderMargin()));
                                setting.setLiquidationOrderMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getLiquidationMargin()));
                                setting.setMaxOrderQuantity(NumberHelper.TryParseDoubleOrDefault(appInst.getMaxOrderQty()));
                                setting.setMinOrderQuantity(NumberHelper.TryParseDoubleOrDefault(appInst.getMinOrderQty()));
                                setting.setOrderQuantityStep(NumberHelper.TryParseDoubleOrDefault(appInst.getOrderQtyStep()));
                                setting.setOverNightMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getOverNightMargin()));
                                setting.setSellInterestRate(NumberHelper.TryParseDoubleOrDefault(appInst.getSellInterestRate()));
                                setting.setAskSpread(NumberHelper.TryParseIntOrDefault(appInst.getSpreadAsk()));
                                setting.setBidSpread(NumberHelper.TryParseIntOrDefault(appInst.getSpreadBid()));
                                // Mode and type ids are mapped to enums through EnumHelper,
                                // keeping the server's numeric codes out of the settings classes.
                                setting.setAutoExecutionMode(EnumHelper.GetEnum(appInst.getAutoExecutionModeId(), AutoExecutionMode.class));
                                setting.setMarginCalculationMode(EnumHelper.GetEnum(appInst.getMarginCalcModeId(), MarginType.class));
                                setting.setSpreadType(EnumHelper.GetEnum(appInst.getSpreadTypeId(), SpreadType.class));
                                setting.setStopMinPips(NumberHelper.TryParseIntOrDefault(appInst.getStopMinPips()));
                                setting.setInitialSellMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getInitialSellMargin()));
                                // A null flag from the server means "not set for this group", so
                                // the setting takes the symbol's own availability instead.
                                setting.setAvailableForTrading(appInst.getIsAvailableForTrading() != null ? appInst.getIsAvailableForTrading() : symbol.isAvailableForTrading());
                                setting.setAvailableOrderSettings(appInst.getOrderSettings() != null ? appInst.getAvailableOrderSettings() : symbol.getAvailableOrderSettings());
                                ag.AddGroupSettings(setting);
                            }
                        } catch (RuntimeException e) {
                            WriteLog(e, true);
                        }
                    }
                }
                // Runs after the instruments section because each template entry is resolved
                // through GetSymbol. Instruments that are unknown or not available in a watch list
                // are left out of the template.
                if (loginResponse.getInstrumentTemplates() != null) {
                    Collection<AmpInstrumentTemplate> templates = loginResponse
                            .getInstrumentTemplates().values();
                    if (templates.size() > 0) {
                        // Starts as an empty array so that a response with templates but no
                        // template info still builds every template, each with no symbols.
                        AmpInstrumentTemplateInfo[] templInfos = new AmpInstrumentTemplateInfo[0];
                        if (loginResponse.getInstrumentTemplatesInfo() != null
                                && loginResponse.getInstrumentTemplatesInfo()
                                .size() > 0) {
                            templInfos = loginResponse.getInstrumentTemplatesInfo().values()
                                    .toArray(
                                            new AmpInstrumentTemplateInfo[loginResponse
                                                    .getInstrumentTemplatesInfo().values().size()]);
                        }
                        List<DataTemplate> watchlists = new ArrayList<DataTemplate>();
                        for (AmpInstrumentTemplate template : templates) {
                            WatchListDataTemplate wt = new WatchListDataTemplate(
                                    DataTemplateType.WatchList,
                                    template.getTemplateName(),
                                    DataTemplateMode.Server);
                            List<SymbolTemplateInfo> symbolInfo = new ArrayList<SymbolTemplateInfo>();
                            // Every template scans the whole info array, so the work grows with
                            // templates times entries. Entries are matched only by template id.
                            for (AmpInstrumentTemplateInfo templInfo : templInfos) {
                                if (template.getTemplateId() == templInfo
                                        .getTemplateId()) {
                                    Symbol mySymbol = this.GetSymbol(templInfo
                                            .getInstrumentId());

                                    if (mySymbol != null
                                            && mySymbol
                                            .getAvailableInWatchlist()) {
                                        Log.i("Check",
                                                "MySymbol:"
                                                        + mySymbol.getName());
                                        SymbolTemplateInfo sti = new SymbolTemplateInfo();
                                        sti.setId(mySymbol.getId());
                                        sti.setItemCode(mySymbol.getItemCode());
                                        symbolInfo.add(sti);
                                    }

                                }
                            }
                            // Keeps each template's symbols in ascending id order, whatever order
                            // the server sent them in.
                            Collections.sort(symbolInfo,
                                    new Comparator<SymbolTemplateInfo>() {

                                        @Override
                                        public int compare(SymbolTemplateInfo lhs,
                                                           SymbolTemplateInfo rhs) {
                                            return lhs.getId() - rhs.getId();
                                        }
                                    });
                            wt.setSymbolInfo(symbolInfo.toArray(new SymbolTemplateInfo[symbolInfo
                                    .size()]));
                            wt.setEnabled(template.getEnabled());
                            wt.setOrganizationId(template.getOrganizationId());
                            watchlists.add(wt);
                        }

                        // Every built template is a WatchListDataTemplate, so the list can be
                        // handed on as that array type.
                        this.LoadDataTemplates(watchlists.toArray(new WatchListDataTemplate[watchlists.size()]));
                    }

                }

                if (loginResponse.getCurrenyList() != null) {
                    CurrecyList currectList;
                    for (AmpInstrument appInst : loginResponse.getCurrenyList()
                            .values()) {
                        try {
                            if (appInst.getInstrumentId() > 0) {
                                currectList = new CurrecyList();
                                currectList.setInstrumentId(appInst.getInstrumentId());
                                currectList.setCode(appInst.getCode());
                                // Keyed by instrument id. A repeated id replaces the earlier
                                // entry.
                                currecnyList.put(appInst.getInstrumentId(),
                                        currectList);
                            }
                        } catch (RuntimeException e) {
                            Log.e("Exception",
                                    "Instrument to CurrecyList inside ProcessLoginResponse");
                            WriteLog(e, true);
                        }
                    }

                }

                // Runs after the instruments section so GetSymbol can attach the conversion
                // symbol. An instrument id with no symbol leaves the currency's symbol unset. Null
                // entries are skipped.
                if (loginResponse.getAmpAccountCurrencies() != null) {
                    AccountCurrency currency;
                    for (AmpAccountCurrency accountCurr : loginResponse
                            .getAmpAccountCurrencies().values()) {
                        if (null != accountCurr) {
                            try {
                                currency = new AccountCurrency();

                                currency.setCurrencyId(accountCurr.getCurrencyId());
                                currency.setCurrencyCode(accountCurr.getCurrencyCode());
                                currency.setInstrumentId(accountCurr.getInstrumentId());
                                currency.setBidRate(accountCurr.getBidRate());
                                currency.setAskRate(accountCurr.getAskRate());
                                currency.setConversionMode(EnumHelper.GetEnum(
                                        accountCurr.getConversionMode(),
                                        CurrencyConversionMode.class));
                                currency.setIsDirect(accountCurr.getIsDirect());
                                currency.setSymbol(this.GetSymbol(accountCurr.getInstrumentId()));
                                currency.setDepositRate(accountCurr.getDepositRate());
                                accountCurrencyMap.put(currency.getCurrencyId(),
                                        currency);
                            } catch (RuntimeException e) {
                                WriteLog(e, true);
                            }
                        }
                    }
                }

                // Accounts are filled only once groups, symbols and currencies exist.
                this.FillAccounts(loginResponse);

                // Spreads are applied after the group instrument settings have been attached.
                this.SetAllSymbolsSpread();

                // With no user info the lookup key is 0. The system currency then comes from
                // whatever is stored under id 0, or is null if nothing is.
                int accountCurrencyId = loginResponse.getUserInfo() == null ? 0
                        : loginResponse.getUserInfo().getCurrencyId();
                this.setSystemCurrency(accountCurrencyMap.get(accountCurrencyId));
            }
        } catch (RuntimeException exception) {
            WriteLog("ProcessReceivedDataset :", exception, true);
        }

    }

    public boolean isEnabledDataTemplate() {
        return this.EnabledDataTemplate;
    }

    public DataTemplateType getDataTemplateType() {
        return this.dataTemplateType;
    }

    public DataTemplates getDataTemplates() {
        return this.dataTemplates;
    }

    /**
     * The log reports the adapter's own template count. The new templates go to the application's
     * watch-list manager.
     */
    private void LoadDataTemplates(WatchListDataTemplate[] e) {
        Log.i("Test", "Templates:" + dataTemplates.size());

        this.PopulateDataTemplates(e);
    }

    /**
     * Precondition: a non-null template must be a WatchListDataTemplate, otherwise the cast throws
     * ClassCastException. The passed object itself is changed: its symbols are replaced by the
     * current watch list, and the same instance is returned.
     */
    protected DataTemplate GetCurrentDataTemplateInfo(DataTemplate selectTemplate) {
        if (selectTemplate == null)
            return null;
        else {
            WatchListDataTemplate curr = ((WatchListDataTemplate) selectTemplate);
            curr.setSymbolInfo(this.GetSymbolTemplateInfo());
            return curr;
        }
    }

    /**
     * Snapshot of the current watch list, keeping only id and item code. Returns an empty array,
     * never null, when there is no watch list.
     */
    private SymbolTemplateInfo[] GetSymbolTemplateInfo() {
        List<SymbolTemplateInfo> symbols = new ArrayList<SymbolTemplateInfo>();
        Symbol[] realSymbols = symbolManager.getCurrentWatchListSymbols();
        if (realSymbols != null) {
            for (ISymbol symbol : realSymbols) {
                SymbolTemplateInfo symbolTemInfo = new SymbolTemplateInfo();
                symbolTemInfo.setId(symbol.getId());
                symbolTemInfo.setItemCode(symbol.getItemCode());
                symbols.add(symbolTemInfo);
            }
        }
        return symbols.toArray(new SymbolTemplateInfo[symbols.size()]);
    }

    /**
     * The order matters. Old server templates are cleared before the new ones are added, and the
     * manager is refreshed only afterwards so it sees the complete new set.
     */
    private void PopulateDataTemplates(WatchListDataTemplate[] hashMap) {
        try {
            DataTemplatesManager mngr = ApplicationConstantsBase.getCurrent()
                    .getWatchlistTemplateManager();
            mngr.ClearServerTemplates();
            mngr.AddServerTemplates(hashMap);
            mngr.RefreshTemplates();
        } catch (RuntimeException ex) {
            // failures while refreshing the server templates are ignored
        }
    }



  private void FillAccounts(AmpLoginResponse _tradeLoginResp) {
    HashMap<Integer, Tuple<Integer, ArrayList<Integer>>> mapAccGroups = new HashMap<Integer, Tuple<Integer, ArrayList<Integer>>>();


    if (_tradeLoginResp.getAccountGroupMaps() != null) {
      for (AmpAccountGroupMap accGroup : _tradeLoginResp.getAccountGroupMaps().values()) {
        try {
          if (accGroup.getAccountId() > 0 && accGroup.getGroupId() > 0) {

            Tuple<Integer, ArrayList<Integer>> mapEntry;

            // Group ids are collected per account id; entries where either id is zero or negative
            // are skipped, and duplicate group ids are added only once.
            if (mapAccGroups.containsKey(accGroup.getAccountId())) {
              mapEntry = mapAccGroups.get(accGroup.getAccountId());
            } else {
              mapEntry = new Tuple<Integer, ArrayList<Integer>>(accGroup.getAccountId(), new ArrayList<Integer>());
              mapAccGroups.put(mapEntry.obj1, mapEntry);
            }


            if (!mapEntry.obj2.contains(accGroup.getGroupId())) {
              mapEntry.obj2.add(accGroup.getGroupId());
            }
          }
        }
        catch (RuntimeException ex) {
          WriteLog(ex, true);
        }
      }
    }


    if (_tradeLoginResp.getAccounts() != null) {


      for (TradingAccount tradeAcc : _tradeLoginResp.getAccounts().values()) {
        try {

          boolean isDealer = IsDealer(tradeAcc.getAccountType());


          // Accounts need a positive id, and non-dealers also need a positive trade group; dealers
          // may have no trade group because their groups come from the map built above.
          if (tradeAcc.getAccountId() > 0 && (tradeAcc.getTradeGroupId() > 0 || isDealer)) {
            ArrayList<AccountGroup> lstGroups = new ArrayList<AccountGroup>();

            AccountGroup tradeGroup = null;

            if (!isDealer) {
              tradeGroup = CreateOrGetAccountGroup(tradeAcc.getTradeGroupId());
              lstGroups.add(tradeGroup);
            } else {
              Tuple<Integer, ArrayList<Integer>> mappe;

              if (mapAccGroups.containsKey(tradeAcc.getAccountId())) {
                mappe = mapAccGroups.get(tradeAcc.getAccountId());
              } else {
                mappe = null;
              }

              if (mappe != null) {
                for (int grId : mappe.obj2) {
                  AccountGroup gr = CreateOrGetAccountGroup(grId);

                  if (!lstGroups.contains(gr)) {
                    lstGroups.add(gr);
                  }
                }

                // A dealer with exactly one mapped group treats it as its trade group, so it gets
                // the single-group limit rules below.
                if (lstGroups.size() == 1) {
                  tradeGroup = lstGroups.get(0);
                }
              } else { // dealer account does not have group.
                //add dummy group
                tradeGroup = CreateOrGetAccountGroup(0);
                // Group 0 keeps the group list non-empty, which the Collections.max calls below
                // rely on; with an empty list they would throw.
                lstGroups.add(tradeGroup);
              }
            }

            Account tAcc = CreateAccount(tradeAcc.getAccountId(), lstGroups.toArray(new AccountGroup[0]));
            tAcc.setAccountName(tradeAcc.getName());
            tAcc.setEnabled(tradeAcc.getEnabled());
            tAcc.setIsSimulation(tradeAcc.getIsSimulationAccount());
            tAcc.setEmailId(tradeAcc.getEmailId());
            tAcc.setHedgeMode(EnumHelper.GetEnum(tradeAcc.getHedgeModeId(), HedgeMode.class));
            tAcc.setTradeRouteId(tradeAcc.getRouteInterfaceId());

            if (tradeGroup != null) {

              // With a single group, the account's limit is the larger of its own value and the
              // group's. The account value is cast to short first, so a value above 32767 wraps
              // before the comparison.
              tAcc.setInstrumentLimit((short) Math.max((short) tradeAcc.getInstrumentLimit(), tradeGroup.getInstrumentLimit()));
              tAcc.setWatchlistItemLimit((short) Math.max((short) tradeAcc.getWatchListItemLimit(), tradeGroup.getWatchlistItemLimit()));
            }
            else
            {

              // Several groups with no single trade group: each limit is taken from whichever
              // group has the highest value, and the account limit is the larger of that and its
              // own value.
              AccountGroup maxInstGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getInstrumentLimit(), o2.getInstrumentLimit());
                }
              });



              AccountGroup maxWlGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getWatchlistItemLimit(), o2.getWatchlistItemLimit());
                }
              });



              tAcc.setInstrumentLimit((short) Math.max((short) tradeAcc.getInstrumentLimit(), maxInstGr.getInstrumentLimit()));
              tAcc.setWatchlistItemLimit((short) Math.max((short) tradeAcc.getWatchListItemLimit(), maxWlGr.getWatchlistItemLimit()));
            }

            tAcc.setCollateralSecurity(tradeAcc.getCollateralSecurity());
            tAcc.setLeverage(tradeAcc.getLeverageOnPositions());
            tAcc.setBalance(tradeAcc.getBalance());
            tAcc.setUsedMargin(tradeAcc.getUsedMargin());
            tAcc.setAvailableMargin(tradeAcc.getAvailableMargin());
            tAcc.setUnRealisedPl(tradeAcc.getUnrealisedPL());
            tAcc.setEquity(tradeAcc.getEquity());
            tAcc.setStorage(tradeAcc.getStorage());
            tAcc.setExecutionMode(tradeAcc.getAutoExecutionMode());
            tAcc.setAccountType(tradeAcc.getAccountType());
            tAcc.setAccess(EnumHelper.GetEnum(tradeAcc.getAccountAccessTypeId(), AccountAccessType.class));
            tAcc.setPrimaryAccountHolderUserId(tradeAcc.getPrimaryAccountHolderUserid());
            tAcc.setAgentAccountId(tradeAcc.getAccountId());
            tAcc.setHighlightColor(tradeAcc.getHighlightColor());


            EnumSet<AvailableOrderType> ordType;
            ordType = tAcc.getAvailableOrderTypes();
            // The account's own order-type set is emptied and refilled rather than replaced, so it
            // ends up holding exactly the login response's types for this account.
            ordType.clear();
            for (AvailableOrderType eum : tradeAcc.getAvailableOrderTypes()) {
              ordType.add(eum);
            }

            tAcc.setTradingStatus(tradeAcc.getTradingStatus());
            tAcc.setAccountSettings1(tradeAcc.getAccountSettings1());
            if (tAcc
                    .getTradingStatus() == AccountTradingStatus.Closed) {
              // A closed account stops here: it keeps the basic fields set above but gets no
              // listeners, no group flags or symbols, and is never added to the accounts
              // collection or to any group.
              continue; // no need to process other group values
            }

            tAcc.setAccountSettings2(tradeAcc.getAccountSettings2());
            tAcc.setOneSideMargin(tradeAcc.getOneSideMargin());

            // Each listener is removed before it is added so that running this again for an
            // account that already exists does not register it twice and fire its handler twice
            // per event.
            tAcc.removeOrderAdded(OrderAddedListener, Account.OrderAdded);
            tAcc.addOrderAdded(OrderAddedListener, Account.OrderAdded);

            tAcc.removeOrderRemoved(OrderRemovedListener, Account.OrderRemoved);
            tAcc.addOrderRemoved(OrderRemovedListener, Account.OrderRemoved);

            tAcc.setCurrencyId(tradeAcc.getCurrencyId());
            // Looking up an unknown currency id in the map yields null for the account currency.
            if (accountCurrencyMap != null) {
              tAcc.setAccountCurrency(accountCurrencyMap.get(tAcc.getCurrencyId()));
            }

            tAcc.removeBoOrderAdded(BoOrderAddedListener, Account.BoOrderAdded);
            tAcc.addBoOrderAdded(BoOrderAddedListener, Account.BoOrderAdded);

            tAcc.removeBoOrderRemoved(BoOrderRemovedListener, Account.BoOrderRemoved);
            tAcc.addBoOrderRemoved(BoOrderRemovedListener, Account.BoOrderRemoved);

            tAcc.removeBoOrderCollectionChanged(BoOrderCollectionChangedListener, Account.BoOrderCollectionChanged);
            tAcc.addBoOrderCollectionChanged(BoOrderCollectionChangedListener, Account.BoOrderCollectionChanged);





            if (!isDealer) {
              tAcc.setChatEnabled(tradeGroup.getIsChatEnabled());
              tAcc.setMailEnabled(tradeGroup.getIsMailEnabled());
              tAcc.setExpertAdvisorEnabled(tradeGroup.getIsEAEnabled());
              tAcc.setNewsEnabled(tradeGroup.getIsNewsEnabled());
              tAcc.setTrailingStopEnabled(tradeGroup.getIsTrailingStopEnabled());

              tAcc.setMarginCallLevel(tradeGroup.getMarginCallLevel());
              tAcc.setStopOutLevel(tradeGroup.getStopOutLevel());

              tAcc.setMaxOrderQuantity(tradeGroup.getMaxOrderQty());
              tAcc.setOrderQuantityStep(tradeGroup.getOrderQtyStep());

              tAcc.setReportHistoryDaysLimit(tradeGroup.getReportHistoryDaysLimit());

              tAcc.setTradingEnabled(tradeGroup.getTradingEnabled());

              for (SymbolSetting symSetting : tradeGroup.getGroupSettings().values()) {
                // Only symbols with a non-empty item code, and whose setting belongs to this
                // account's own group, are copied; symbols already held under that code are kept.
                if (symSetting != null && symSetting.getSymbol() != null &&
                        !DotNetToJavaStringHelper.isNullOrEmpty(symSetting.getSymbol().getItemCode())
                        && tAcc.getGroup() ==
                        symSetting.getGroup()) {
                  if (!tAcc.getSymbols().Contains(symSetting.getSymbol().getItemCode())) {
                    tAcc.getSymbols().Add(symSetting.getSymbol().getItemCode(), symSetting.getSymbol());
                  }
                }
              }

              getAccountsCollection().Add(tAcc.getAccountId(), tAcc);
              tradeGroup.getAccounts().Add(tAcc.getAccountId(), tAcc);
            }
            else
            {

              // Despite the "all" in some names, each dealer flag uses Any, so a feature is
              // enabled when at least one of the dealer's groups enables it.
              boolean allChat = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsChatEnabled();
                         }
                       });

              boolean allMail = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsMailEnabled();
                         }
                       });

              boolean canEa = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsEAEnabled();
                         }
                       });

              boolean allNews = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsNewsEnabled();
                         }
                       });

              boolean canTrailStop = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsTrailingStopEnabled();
                         }
                       });



              // For dealers every numeric limit is the maximum across all their groups, each
              // picked separately, so margin call, stop out, quantity, step and report days may
              // come from different groups.
              AccountGroup maxMCGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getMarginCallLevel(), o2.getMarginCallLevel());
                }
              });



              AccountGroup maxSOGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getStopOutLevel(), o2.getStopOutLevel());
                }
              });



              AccountGroup maxQtyGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getMaxOrderQty(), o2.getMaxOrderQty());
                }
              });



              AccountGroup maxStepGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getOrderQtyStep(), o2.getOrderQtyStep());
                }
              });



              AccountGroup maxReportGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getReportHistoryDaysLimit(), o2.getReportHistoryDaysLimit());
                }
              });




              tAcc.setChatEnabled(allChat);
              tAcc.setMailEnabled(allMail);
              tAcc.setExpertAdvisorEnabled(canEa);
              tAcc.setNewsEnabled(allNews);
              tAcc.setTrailingStopEnabled(canTrailStop);

              tAcc.setMarginCallLevel(maxMCGr.getMarginCallLevel());
              tAcc.setStopOutLevel(maxSOGr.getStopOutLevel());

              tAcc.setMaxOrderQuantity(maxQtyGr.getMaxOrderQty());
              tAcc.setOrderQuantityStep(maxStepGr.getOrderQtyStep());

              tAcc.setReportHistoryDaysLimit(maxReportGr.getReportHistoryDaysLimit());

              // Dealer accounts are always trading-enabled, whatever their groups say.
              tAcc.setTradingEnabled(true);


              getAccountsCollection().Add(tAcc.getAccountId(), tAcc);

              // A dealer is registered in every group it maps to, while a non-dealer is registered
              // only in its single trade group.
              for (AccountGroup grp : lstGroups) {
                grp.getAccounts().Add(tAcc.getAccountId(), tAcc);
              }

            }



          }
        }
        catch (RuntimeException ex) {
          WriteLog(ex, true);
        }
      }
    }



  }




  /**
   * Dealer, SuperDealer, ChiefDealer and Admin all count as dealers; they take their settings from
   * all mapped groups instead of a single trade group.
   */
  protected final boolean IsDealer(final TradeAccountType accountType) {
    return (accountType == TradeAccountType.Dealer || accountType == TradeAccountType.SuperDealer || accountType ==
            TradeAccountType.ChiefDealer || accountType == TradeAccountType.Admin);
  }



  /** 
    Sets symbols spread, only when all accounts of given symbol set for it,
    symbol must have common bid ask spread/spread type else no spread is applied
   */
  protected void SetAllSymbolsSpread() {

    Symbol[] symbols = GetSymbols();
    if (symbols != null) {
      for (Symbol skey : symbols) {
        for (IAccount acc : getAccounts()) {
          if (!IsDealer(acc.getAccountType())) {
            if (acc.getGroup() != null) {
              SymbolSetting symSetting = GetSymbolSetting(skey.getId(), acc.getGroupId());
              if (symSetting != null && symSetting.getSpreadType().HasSpread()) {
                // The first account with a spread sets the symbol's spread. If a later account
                // differs in type, bid or ask, the spread is reset to zero with NoSpread, and it
                // stays that way for the rest of the loop because HasSpread then fails.
                if (skey.getSpreadType() == SpreadType.UnKnown) {
                  skey.setBidSpread(symSetting.getBidSpread());
                  skey.setAskSpread(symSetting.getAskSpread());
                  skey.setSpreadType(symSetting.getSpreadType());
                } else if (
                skey.getSpreadType() != symSetting.getSpreadType() ||
                        skey.getBidSpread() != symSetting.getBidSpread() || skey.getAskSpread() != symSetting.getAskSpread()) {
                  skey.setBidSpread(0);
                  skey.setAskSpread(0);
                  skey.setSpreadType(SpreadType.NoSpread);
                }
              }
            }
          }
        }



        // Prices are sent through ApplySpread and copied back, so the symbol's stored prices
        // include the spread. PreviousClose is read from the update even though the update was
        // never given one.
        if (skey.getSpreadType().HasSpread()) {

          PriceUpdate update = new PriceUpdate();

          update.setItemCode(skey.getItemCode());
          update.setAsk(skey.getAsk());
          update.setBid(skey.getBid());
          update.setDotPosition(skey.getDotPosition());
          update.setHigh(skey.getHigh());
          update.setLast(skey.getLast());
          update.setLow(skey.getLow());
          update.setOpen(skey.getOpen());
          update.setTime(skey.getTime());

          skey.ApplySpread(update);

          skey.setBid(update.getBid());
          skey.setAsk(update.getAsk());
          skey.setLast(update.getLast());
          skey.setHigh(update.getHigh());
          skey.setLow(update.getLow());
          skey.setOpen(update.getOpen());
          skey.setPreviousClose(update.getPreviousClose());
        }
      }
    }



  }

    /**
    * Process the open order in the pusher data from the server
    * @param message
    */
    protected void ProcessOpenOrder(Message message)
    {
        try {

            String orderStatus = null;
            if (message.getItem(MessageTagKey.OrderStatus) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.OrderStatus)); orderStatus = temp;
            }
            String symbolTicker = null;
            if (message.getItem(MessageTagKey.Item) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.Item)); symbolTicker = temp;
            }
            String orderQuantity = null;
            if (message.getItem(MessageTagKey.OrderQty) instanceof String) {
                orderQuantity = (String)message.getItem(MessageTagKey.OrderQty);
            }
            String pendingOrderId = null;
            if (message.getItem(MessageTagKey.PendingOrderId) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.PendingOrderId)); pendingOrderId = temp;
            }
            String executionId = null;
            if (message.getItem(MessageTagKey.ExecutionId) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.ExecutionId)); executionId = temp;
            }
            String positionId = null;
            if (message.getItem(MessageTagKey.OpenPositionId) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.OpenPositionId)); positionId = temp;
            }
            String executedQuantity = null;
            if (message.getItem(MessageTagKey.ExecutedQty) instanceof String) {
                executedQuantity = (String)message.getItem(MessageTagKey.ExecutedQty);
            }
            String remaingingQuantity = null;
            if (message.getItem(MessageTagKey.RemainingQty) instanceof String) {
                remaingingQuantity = (String)message.getItem(MessageTagKey.RemainingQty);
            }
            String orderPriceString = null;
            if (message.getItem(MessageTagKey.OrderPrice) instanceof String) {
                orderPriceString = (String)message.getItem(MessageTagKey.OrderPrice);
            }
            String accountIdString = null;
            if (message.getItem(MessageTagKey.Account) instanceof String) {
                accountIdString = (String)message.getItem(MessageTagKey.Account);
            }
            String orderQuantityString = null;
            if (message.getItem(MessageTagKey.OrderQty) instanceof String) {
                orderQuantityString = (String)message.getItem(MessageTagKey.OrderQty);
            }
            String executionTimeString = null;
            if (message.getItem(MessageTagKey.TransactionDateTime) instanceof String) {
                executionTimeString = (String)message.getItem(MessageTagKey.TransactionDateTime);
            }
            String netCommissionString = null;
            if (message.getItem(MessageTagKey.Commision) instanceof String) {
                netCommissionString = (String)message.getItem(MessageTagKey.Commision);
            }
            String storageString = null;
            if (message.getItem(MessageTagKey.Storage) instanceof String) {
                storageString = (String)message.getItem(MessageTagKey.Storage);
            }
            String valueDate = null;
            if (message.getItem(MessageTagKey.ValueDate) instanceof String) {
                valueDate = (String)message.getItem(MessageTagKey.ValueDate);
            }
            String orderExpiry = null;
            if (message.getItem(MessageTagKey.OrderExpiryDateTime) instanceof String) {
                orderExpiry = (String)message.getItem(MessageTagKey.OrderExpiryDateTime);
            }
            String deliveryModeString = null;
            if (message.getItem(MessageTagKey.DeliveryMode) instanceof String) {
            deliveryModeString = (String)message.getItem(MessageTagKey.DeliveryMode);
            }
            String orderTagString = null;
            if (message.getItem(MessageTagKey.OrderTag) instanceof String) {
            orderTagString = (String)message.getItem(MessageTagKey.OrderTag);
            }
            String baseCurrencyRateString = null;
            if (message.getItem(MessageTagKey.BaseCurrencyRate) instanceof String) {
            baseCurrencyRateString = (String)message.getItem(MessageTagKey.BaseCurrencyRate);
            }

            // An open-order message without a ticker or status is dropped before any account
            // lookup.
            if (DotNetToJavaStringHelper.isNullOrEmpty(symbolTicker) || DotNetToJavaStringHelper.isNullOrEmpty(orderStatus))
                return;

            OrderStatus status = ParseOrderStatus(orderStatus);

            // Account ids of zero or below, including an unparsable string mapped to -1, end
            // processing.
            int accountId = NumberHelper.TryParseIntOrDefault(accountIdString, -1);
            if (accountId <= 0)
                return;
            Account account = GetAccount(accountId);

            int pendingId = NumberHelper.TryParseIntOrDefault(pendingOrderId);
            if (pendingId <= 0)
                return;

            PendingOrder pendingOrder = null;
            pendingOrder = GetPendingOrder(account, pendingId);

            int positiondId = NumberHelper.TryParseIntOrDefault(positionId);

            OpenOrder openOrder = GetOpenOrder(account, positiondId);
            boolean newOpenOrder = false;
            // The message needs either a pending order for the same ticker, or an already known
            // open order under the position id; otherwise it is ignored.
            if ((pendingOrder == null || !(symbolTicker.equalsIgnoreCase(pendingOrder.getItemCode()))) && (openOrder == null))
                return;

            // Only executions and position updates reach the order. Other statuses, such as
            // rejections, are handled by ProcessReceivedOrder.
            if (status != OrderStatus.Executed && status != OrderStatus.PositionStatusUpdate) //only accept executed orders and update requests
                return;

            // On the first execution for a position a new open order is built from the pending
            // order. pendingOrder is non-null here because the check above required it when no
            // open order exists.
            if (status == OrderStatus.Executed && openOrder == null) {
                openOrder = CreateOpenOrder(pendingOrder.getItemCode(), pendingOrder.getSymbol(), account);

                //copy some properties from the pending order
                pendingOrder.Assign(openOrder);
                openOrder.setBaseOrderType(pendingOrder.getOrderType());
                // Stop and limit are both cleared to 0; bracket prices from the pending order are
                // not carried over.
                openOrder.setStopPrice(0);
                openOrder.setLimitPrice(openOrder.getStopPrice());

                openOrder.setOrderId(positiondId);
                openOrder.setExecutionId(NumberHelper.TryParseIntOrDefault(executionId));
                openOrder.setOrderQuantity(NumberHelper.TryParseDoubleOrDefault(orderQuantityString));
                openOrder.setConfirmedTime(AmpDateFormatter.ConvertStringToDateFormat(executionTimeString));
                openOrder.setValueDate(AmpDateFormatter.ConvertStringToDateFormat(valueDate));
                openOrder.setExpiryDate(AmpDateFormatter.ConvertStringToDateFormat(orderExpiry));

                newOpenOrder = true;
            }
            if (openOrder == null)
                return;

            openOrder.setStatus(status);

            double valueHelper = NumberHelper.TryParseDoubleOrDefault(orderPriceString, defaultDoubleValue);
            // An order price of 0 is accepted, while a missing one keeps the copied or previous
            // price.
            if (valueHelper > defaultDoubleValue)
                openOrder.setOrderPrice(valueHelper);

            if(NumberHelper.TryParseIntOrDefault(deliveryModeString) > 0)
                openOrder.setDelivery(ParseDeliveryMode(deliveryModeString));

            // Quantity is the remaining quantity, not the original order quantity, so a partially
            // closed position shows what is still open.
            openOrder.setQuantity(NumberHelper.TryParseDoubleOrDefault(remaingingQuantity));

            openOrder.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(netCommissionString));
            openOrder.setStorage(NumberHelper.TryParseDoubleOrDefault(storageString));
            // Commission is recalculated after both the paid commission and storage are set, since
            // it reads them.
            OrderHelper.CalculateCommission(openOrder);

            openOrder.setBaseCurrencyRate(NumberHelper.TryParseDoubleOrDefault(baseCurrencyRateString));

            // Margin uses the symbol settings of the account's group, so the account must already
            // be set on the order.
            double value = CalculateMargin(openOrder, GetSymbolSetting(openOrder.getSymbol().getId(),
                openOrder.getAccount().getGroupId()));
            openOrder.setMargin(value);

            // Marks the profit and loss for recalculation after price, quantity and rate have
            // changed.
            openOrder.SetPlDirty();

            if(orderTagString != null)
                openOrder.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            AddOpenOrder(openOrder, false);

            // A new position is announced only by the position event below; existing ones also
            // raise a collection change.
            if (!newOpenOrder) {
                OrderCollectionStatusEventArgs args_collection = new OrderCollectionStatusEventArgs();
                args_collection.setCollectionType(OrderCollectionType.OpenOrders);
                args_collection.setOrder(openOrder);

                OnOrderCollectionStatusChanged(args_collection);
            }

            PositionStatusEventArgs args_position = new PositionStatusEventArgs();
            args_position.setOrder(openOrder);
            OnPositionStatusChanged(args_position);
        }
        catch (RuntimeException e)
        {
            // Runtime failures are logged and swallowed, so one bad message does not stop
            // processing of the rest.
            WriteLog("ProcessOpenOrder :", e, true);
        }

    }

    /**
    * Process the pending order in the pusher data from the server
    * @param message
    * @param enrolledToReport
    */
    protected void ProcessReceivedOrder(Message message, boolean enrolledToReport) {
        if (message == null)
            return;

        //#region Read Arguments

        int clientOrderId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.cliOrderId));
        int pendingOrderId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.PendingOrderId));
        if (clientOrderId <= 0 && pendingOrderId <= 0)
            return;

        String orderStatus = null;
        if (message.getItem(MessageTagKey.OrderStatus) instanceof String) {
            String temp = ((String)message.getItem(MessageTagKey.OrderStatus)); orderStatus = temp;
        }
        String symbolTicker = null;
        if (message.getItem(MessageTagKey.Item) instanceof String) {
            String temp = ((String)message.getItem(MessageTagKey.Item)); symbolTicker = temp;
        }
        String orderQuantityString = null;
        if (message.getItem(MessageTagKey.OrderQty) instanceof String) {
            orderQuantityString = ((String)message.getItem(MessageTagKey.OrderQty));

        }
        String executedQuantity = null;
        if (message.getItem(MessageTagKey.ExecutedQty) instanceof String) {
            executedQuantity = ((String)message.getItem(MessageTagKey.ExecutedQty));
        }
        String remaingingQuantity = null;
        if (message.getItem(MessageTagKey.RemainingQty) instanceof String) {
            remaingingQuantity = ((String)message.getItem(MessageTagKey.RemainingQty));
        }

        String orderPriceString = null;
        if (message.getItem(MessageTagKey.OrderPrice) instanceof String) {
            orderPriceString = ((String)message.getItem(MessageTagKey.OrderPrice));
        }
        String accountIdString = null;
        if (message.getItem(MessageTagKey.Account) instanceof String) {
            accountIdString = ((String)message.getItem(MessageTagKey.Account));
        }
        String placedTimeString = null;
        if (message.getItem(MessageTagKey.TransactionDateTime) instanceof String) {
            placedTimeString = ((String)message.getItem(MessageTagKey.TransactionDateTime));
        }
        String orderSideString = null;
        if (message.getItem(MessageTagKey.OrderSide) instanceof String) {
            orderSideString = ((String)message.getItem(MessageTagKey.OrderSide));
        }
        String deliveryModeString = null;
        if (message.getItem(MessageTagKey.DeliveryMode) instanceof String) {
            deliveryModeString = ((String)message.getItem(MessageTagKey.DeliveryMode));
        }
        String orderTypeString = null;
        if (message.getItem(MessageTagKey.OrderType) instanceof String) {
            orderTypeString = ((String)message.getItem(MessageTagKey.OrderType));
        }
        String limitPriceString = null;
        if (message.getItem(MessageTagKey.OrderLimitPrice) instanceof String) {
            limitPriceString = ((String)message.getItem(MessageTagKey.OrderLimitPrice));
        }
        String stopLossPriceString = null;
        if (message.getItem(MessageTagKey.OrderStopPrice) instanceof String) {
            stopLossPriceString = ((String)message.getItem(MessageTagKey.OrderStopPrice));
        }
        String referenceOpenOrderIdString = null;
        if (message.getItem(MessageTagKey.RefPositionIdOfBracket) instanceof String) {
            referenceOpenOrderIdString = ((String)message.getItem(MessageTagKey.RefPositionIdOfBracket));
        }
        String timeInForceString = null;
        if (message.getItem(MessageTagKey.TimeInForce) instanceof String) {
            timeInForceString = ((String)message.getItem(MessageTagKey.TimeInForce));
        }
        String liquidationOrderNoString = null;
        if (message.getItem(MessageTagKey.LiqOrderNumber) instanceof String) {
            liquidationOrderNoString = ((String)message.getItem(MessageTagKey.LiqOrderNumber));
        }
        String rejectReasonString = null;
        if (message.getItem(MessageTagKey.OrderRejectReason) instanceof String) {
            rejectReasonString = ((String)message.getItem(MessageTagKey.OrderRejectReason));
        }
        String spreadString = null;
        if (message.getItem(MessageTagKey.Spread) instanceof String) {
            spreadString = ((String)message.getItem(MessageTagKey.Spread));
        }
        String cancelQuantityString = null;
        if (message.getItem(MessageTagKey.CancelQty) instanceof String) {
            cancelQuantityString = ((String)message.getItem(MessageTagKey.CancelQty));
        }
        String refAssociatedPendingOrderId = null;
        if (message.getItem(MessageTagKey.RefAssociatedPendingOrderId) instanceof String) {
            refAssociatedPendingOrderId = ((String)message.getItem(MessageTagKey.RefAssociatedPendingOrderId));
        }
        String orderTagString = null;
        if (message.getItem(MessageTagKey.OrderTag) instanceof String) {
            orderTagString = ((String)message.getItem(MessageTagKey.OrderTag));
        }
        Date placedTime = new Date(0);

        //#endregion Read Arguments
        //#region Verify Args

        if (DotNetToJavaStringHelper.isNullOrEmpty(symbolTicker) || DotNetToJavaStringHelper.isNullOrEmpty(orderStatus))
            return;

        OrderStatus status = ParseOrderStatus(orderStatus);

        //#endregion Verify Args
        //#region Get Pending Order
        Log.i("Process Recived Order","Request Id:"+clientOrderId);
        Log.i("Process Recived Order","Pending Id:"+pendingOrderId);
        // Logs the whole request map on every received order, so log size grows with the number of
        // outstanding requests.
        Log.i("Process recived Oder","Request Object"+ordersByRequestId);
        Order orderRequest = null;
        // A known client request id wins: the order comes from the local request map and the
        // account and pending-list lookups are skipped. Only when the id is zero or unknown does
        // the server pending id lead the lookup.
        if (clientOrderId > 0 && (ordersByRequestId.containsKey(clientOrderId))) {
            if (ordersByRequestId.get(clientOrderId) instanceof Order) {
                Order temp = (ordersByRequestId.get(clientOrderId)); orderRequest = temp;
            }
        }
        else {
            int accountId = NumberHelper.TryParseIntOrDefault(accountIdString);
            if (accountId <= 0)
                return;
            Account account = GetAccount(accountId);
            if (account == null)
                return;

            // orderRequest is always null at this point; the check keeps the lookup order if an
            // earlier source is ever added.
            if (orderRequest == null)
                orderRequest = account.getPendingOrders().TryGetOrderById(pendingOrderId);

            if (orderRequest == null) {
                Symbol symbol = GetSymbol(symbolTicker);
                if (symbol == null)
                    return;

                //Order not known locally: create it
                PendingOrder pending = CreatePendingOrder(symbolTicker, symbol, account);
                orderRequest = pending;
                pending.setMode(ParseOrderSide(orderSideString));
                pending.setOrderType(ParseOrderType(orderTypeString));
                pending.setDelivery(ParseDeliveryMode(deliveryModeString));

                int openOrderId = NumberHelper.TryParseIntOrDefault(referenceOpenOrderIdString);
                // The reference id is an int compared with -1.0, so any parsed id of zero or more
                // is stored, including the zero default from a missing or bad string.
                if (openOrderId > defaultDoubleValue)
                    pending.setReferenceBracketOpenOrderId(openOrderId);

                double valueHelper = NumberHelper.TryParseDoubleOrDefault(orderPriceString);
                if (valueHelper > defaultDoubleValue){
                    pending.setOrderPrice(valueHelper);
                }
                if (pendingOrderId > defaultDoubleValue)
                    orderRequest.setPendingId(pendingOrderId);

                if(orderTagString != null)
                    pending.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

                // An order first seen as already filled is added to its account here, so that the
                // fill branch further down can find it there and mark it removed.
                if (status == OrderStatus.PartiallyFilled || status == OrderStatus.FullyFilled) {
                    pending.getAccount().AddOrder(orderRequest);
                }
            }
        }

        //#endregion Get Pending Order
        if (orderRequest == null || !(symbolTicker.equalsIgnoreCase(orderRequest.getItemCode())))
            return;

        // WaitingForResponse leaves the order untouched; nothing is changed and no event is raised
        // until a later status arrives.
        if (status == OrderStatus.WaitingForResponse)
            return;

        //#region Rejeted or Cancelled

        if (OrderStatusEx.IsCancelledOrRejected(status)) {
            IAccount account = orderRequest.getAccount();
            account.RemoveOrder(orderRequest);
            orderRequest.setStatus(status);
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));
            orderRequest.setRejectReason(EnumHelper.GetEnum(rejectReasonString, OrderRejectReason.class));

            Date temp = AmpDateFormatter.ConvertStringToDateFormat(placedTimeString);
            if (temp != null)
                orderRequest.setCancelledTime(temp);

            PendingOrder pendingOrder = CreatePendingOrder(orderRequest.getItemCode(), orderRequest.getSymbol(), orderRequest.getAccount());
            orderRequest.Assign(pendingOrder);

            // The -1.0 default is the "not sent" marker. A cancel quantity of 0 is still greater
            // than it and is applied, while a missing or unparsable value keeps the copied
            // quantity.
            double cancelQuantity = NumberHelper.TryParseDoubleOrDefault(cancelQuantityString, defaultDoubleValue);
            if (cancelQuantity > defaultDoubleValue)
                pendingOrder.setQuantity(cancelQuantity);

            account.AddOrder(pendingOrder);

            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);

            return;
        }

        // Storing the server pending id before the status branches lets later messages for the
        // same order be matched through the account's pending list.
        if (pendingOrderId > defaultDoubleValue)
            orderRequest.setPendingId(pendingOrderId);

        if(orderTagString != null)
            orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

        //#endregion Rejeted or Cancelled
        //#region read some values

        double valueHelper = NumberHelper.TryParseDoubleOrDefault(orderQuantityString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setQuantity(valueHelper);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(executedQuantity, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setExecutedQuantity(valueHelper);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(remaingingQuantity, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setRemainingQuantity(valueHelper);

        // Unlike quantity and spread, an absent limit or stop price resets to 0 rather than
        // keeping the previous value.
        valueHelper = NumberHelper.TryParseDoubleOrDefault(limitPriceString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setLimitPrice(valueHelper);
        else
            orderRequest.setLimitPrice(0);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(stopLossPriceString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setStopPrice(valueHelper);
        else
            orderRequest.setStopPrice(0);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(spreadString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setSpread(valueHelper);

        //#endregion read some values
        //#region Set Bracket

        boolean isPending = orderRequest instanceof PendingOrder;
        PendingOrder pendingOrder = null;
        // Non-pending orders pass null to SetOpenOrderBracketPrice.
        pendingOrder = isPending ? ((PendingOrder)(orderRequest)) : null;
        SetOpenOrderBracketPrice(pendingOrder);

        //#endregion Set Bracket
        //#region Time and Prices

        Date time = AmpDateFormatter.ConvertStringToDateFormat(placedTimeString);
        if (time != null) {
            orderRequest.setPlacedTime(time);
        }
        valueHelper = NumberHelper.TryParseDoubleOrDefault(orderPriceString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setOrderPrice(valueHelper);
        //#endregion Time and Prices
        //#region Account assignation and status

        PendingOrder pio = null;

        if (status == OrderStatus.OrderEdited) {
            // the event's status is the order's, as in every other branch
            orderRequest.setStatus(status);
            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);
            return;
        } else if (status == OrderStatus.PartiallyFilled || status == OrderStatus.FullyFilled) {
            // A fill with no remaining quantity marks the order removed before its status is set,
            // so that it is found among the pending orders, and no collection event follows. For
            // example, quantity 10, executed 10, remaining 0. The removal counted the working total
            // while the order was still New; it is counted again once the order is filled.
            if (orderRequest.getRemainingQuantity() <= 0)
                orderRequest.getAccount().MarkAsRemoved(orderRequest);

            orderRequest.setStatus(status);
            if (orderRequest.getRemainingQuantity() <= 0)
                OnNotifyOrderCount(getNotifyOrderCountEventArgs(OrderCollectionType.PendingOrders));
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            if (orderRequest.getRemainingQuantity() > 0) {
                //we only update if it has quantity to be updated
                OrderCollectionStatusEventArgs collectionStatus = new OrderCollectionStatusEventArgs();
                collectionStatus.setCollectionType(OrderCollectionType.PendingOrders);
                collectionStatus.setOrder(orderRequest);
                OnOrderCollectionStatusChanged(collectionStatus);
            }

            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);

            // Once filled, the request id no longer routes later messages through the request map;
            // they fall back to the account lookup by pending id.
            ordersByRequestId.remove(orderRequest.getRequestId());
            return;
        } else if (status == OrderStatus.New || status == OrderStatus.Pending) {
            boolean created = false;

            //a non-pending order is replaced by a pending order copy
            if (isPending)
                pio = (isPending ? ((PendingOrder)(orderRequest)) : null);
            else {
                created = true;
                pio = (PendingOrder)CreatePendingOrder(orderRequest.getItemCode(), orderRequest.getSymbol(), orderRequest.getAccount());

                orderRequest.Assign(pio);

                //remove from old account
                orderRequest.getAccount().RemoveOrder(orderRequest);
            }
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            orderRequest.setStatus(status);
            // The copy mirrors the status of the original, so in the created case both objects
            // carry the same status.
            pio.setStatus(orderRequest.getStatus());

            // Only Pending, not New, fills in side, time in force and liquidation number and files
            // the order in its account. The request-map entry is dropped only here, so a New order
            // can still be matched by client id.
            if (pio.getStatus() == OrderStatus.Pending) {
                pio.setMode(ParseOrderSide(orderSideString));
                pio.setTimeInForce(ParseTimeInForce(timeInForceString));
                pio.setLiquidationOrderNo(NumberHelper.TryParseIntOrDefault(liquidationOrderNoString));


                int associatedPendingOrderId = NumberHelper.TryParseIntOrDefault(refAssociatedPendingOrderId);
                if (associatedPendingOrderId > 0)
                    pio.setRefAssociatedPendingOrderId(associatedPendingOrderId);

                // A pending order with nothing left is removed instead of added. A remaining
                // quantity never sent defaults to whatever the order already held.
                if (pio.getRemainingQuantity() <= 0)
                    pio.getAccount().RemoveOrder(pio);
                else
                    pio.getAccount().AddOrder(pio);

                ordersByRequestId.remove(orderRequest.getRequestId());
            }


            // A newly created copy raises only the status event and no collection event, mirroring
            // ProcessOpenOrder, which raises the collection event only for existing open orders.
            if (!created) {
                OrderCollectionStatusEventArgs collectionStatus = new OrderCollectionStatusEventArgs();
                collectionStatus.setCollectionType(OrderCollectionType.PendingOrders);
                collectionStatus.setOrder(pio);
                OnOrderCollectionStatusChanged(collectionStatus);
            }

            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(pio);
            OnOrderStatusChanged(args);

            return;
        } else {
            //any other status: update the order in its account
            orderRequest.setStatus(status);
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            // Any other status, for example an expired order, re-adds the order to its account and
            // raises a status event; the request-map entry is kept.
            orderRequest.getAccount().AddOrder(orderRequest);


            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);
        }
        //#endregion Account assignation and status
    }
    /**
     * <summary cref="connection_LoginFailed">
     * Triggered when the login to the price server fails.
     * </summary>
     * <param name="sender"></param>
     * <param name="ev"></param>
     */
    private void connection_LoginFailed(Object sender, MessageEventArgs ev)
    {
        OnLoginFailed(ev);
    }
    /**
     * Triggered when user successfully logged in to amp server.
     */
    private void connection_LoginResponse(Object sender, MessageEventArgs ev)
    {
        try
        {

            // Login resets cached state through Clear() while isInitializing is true; the flag is
            // reset in finally so a throw while processing the login response cannot leave it
            // stuck on.
            isInitializing = true;
            Clear();

            if (connection.getAmpLoginResponse() != null)
            {

                ProcessLoginResponse(connection.getAmpLoginResponse());
            }

            OnLoginResponse(ev);

        }
        finally
        {
            Log.i("LoginResponse", "Manual Price Mode Flag:" + manualPriceMode);
            isInitializing = false;
            // Runs in finally, so price subscription and the start of price flow happen even if
            // login processing throws. The symbol list is set before either start call so the
            // first request carries it.
            SetSymbolsToSubscribeForPrice();

            // Manual price mode publishes prices instead of receiving them; exactly one of the two
            // is started per login response.
            if (!manualPriceMode)
            {

                connection.StartReceivingPrice();
            }

            else
            {

                connection.StartPublishingPrice();
            }
        }
    }


    /**
     * Store extra information about the symbol.
     * @param instrument
     * @param dataMode
     */
    protected final void UpdateSymbolObject(Symbol symbol, AmpInstrument instrument, InstrumentDataMode dataMode)
    {
        // AdvancedInfo only adds descriptive fields on top of an existing symbol; every other data
        // mode rewrites the full trading definition, including order types and settings.
        switch (dataMode)
        {
            case AdvancedInfo:
                symbol.setMarketId(instrument.getMarketId());
                symbol.setExchangeName(instrument.getExchangeName());
                symbol.setDescription(instrument.getDescription());
                symbol.setIconResource(instrument.getIconResource());
                symbol.setPriceUnitId(instrument.getPriceUnitId());
                symbol.setPriceUnitValue(instrument.getPriceUnitValue());
                if (instrument.getExtraInfo() != null)
                {
                    // Extra info is parsed into a map here, and the symbol keeps its previous
                    // extra info when the instrument has none or parsing yields null. The default
                    // branch instead assigns the raw value directly.
                    HashMap extraInfo = MessageInner.CreateMessageInner(instrument.getExtraInfo(), InstrumentExtraData.class);
                    if (extraInfo != null)
                    {
                        symbol.setExtraInfo(extraInfo);
                    }
                }
                break;

            default:
                symbol.setType(GetSymbolType(instrument.getInstrumentTypeId()));
                symbol.setAvailableInWatchlist(instrument.getIsAvailableForWatchList());
                symbol.setContractSize(instrument.getContractSize());
                symbol.setCurrencyId(instrument.getCurrencyID());
                symbol.setCutOffLimitPercentCP(instrument.getCutOffLimitPercentCP());
                symbol.setDotPosition((byte)instrument.getDecimalPlaces());
                symbol.setEnabled(instrument.getEnabled());
                symbol.setTick(instrument.getTickSize());
                // Compute for the tick value base on the Decimal place
                if (symbol.getTick() == 0 && symbol.getDotPosition() > 0)
                {
                    // Fallback tick when the instrument sends none: one unit in the last decimal
                    // place, e.g. 3 decimal places gives 1 / 10^3 = 0.001. Only runs when the dot
                    // position is positive, so a symbol with zero decimals keeps a tick of 0.
                    BigDecimal dividend = BigDecimal.valueOf(Math.pow(10.0, symbol.getDotPosition()));
                    BigDecimal divisor = new BigDecimal(1);
                    // BigDecimal.divide without a scale throws ArithmeticException for
                    // non-terminating results; 1 divided by a power of ten always terminates, so
                    // this is exact here.
                    BigDecimal quotient = divisor.divide(dividend);
                    symbol.setTick(quotient.doubleValue());
                    Log.i("Check", "Temp Tick" + Math.abs(quotient.doubleValue()));
                }

                symbol.setPriceTick(instrument.getPriceTick());
                // A price tick of 0 falls back to the tick computed above, so after this step the
                // price tick is zero only when the tick itself is zero.
                if (symbol.getPriceTick() == 0)
                {
                    symbol.setPriceTick(symbol.getTick());
                }

                symbol.setMaxUpdateFrequency((int)instrument.getMaxUpdateFrequency());
                symbol.setMonthCode(instrument.getMonthCode());
                symbol.setName(instrument.getName());
                symbol.setUnderlyingInstrumentId(instrument.getUnderlyingInstrumentId());
                symbol.setPointValue(instrument.getPoint());
                symbol.setCalculationId(instrument.getPLCalcModeId());
                symbol.setCircuitLimit(instrument.getCircuitLimit());
                symbol.setFirstNoticeDate(instrument.getFND());
                symbol.setLastTradeDate(instrument.getLTD());
                symbol.setSession(GetSessionSetting(instrument.getTradeSessionSettingId()));
                symbol.setTradingStatus(instrument.getTradingStatus());
                symbol.setAvailableForTrading(instrument.getIsAvailableForTrading());
                symbol.setHedgeMode(instrument.getHedgeMode());
                symbol.setMaxHoldingDays(instrument.getMaxHoldingDays());
                symbol.setHighlightColor(instrument.getHighlightColor());

                // The symbol's order type set is cleared and refilled in place rather than
                // replaced, so any holder of this EnumSet sees the new contents and no stale entry
                // from an earlier update remains.
                EnumSet<AvailableOrderType> orderTypes = symbol.getAvailableOrderType();
                orderTypes.clear();
                for (AvailableOrderType orderType : instrument.getAvailableOrderTypes())
                {
                    orderTypes.add(orderType);
                }

                EnumSet<AvailableOrderSettings> orderSettings = symbol.getAvailableOrderSettings();
                orderSettings.clear();
                for (AvailableOrderSettings setting : instrument.getAvailableOrderSettings())
                {
                    orderSettings.add(setting);
                }

                symbol.setTradeRouteId(instrument.getTradeRouteId());
                symbol.setDefaultRouteId(instrument.getDefaultRouteId());
                symbol.setMostSignificantDigitLength(instrument.getMostSignificantDigitLength());
                symbol.setLeastSignificantDigitLength(instrument.getLeastSignificantDigitLength());
                symbol.setCircuitLimitUp(instrument.getCircuitLimitUp());
                symbol.setCircuitLimitDown(instrument.getCircuitLimitDown());
                symbol.setAllowShortSelling(instrument.getAllowShortSelling());
                symbol.setInitialSellMargin(instrument.getInitialSellMargin());
                symbol.setIconResource(instrument.getIconResource());
                symbol.setPriceUnitId(instrument.getPriceUnitId());
                symbol.setPriceUnitValue(instrument.getPriceUnitValue());
                symbol.setExtraInfo(instrument.getExtraInfo());
                symbol.setUnitId(instrument.getUnitId());
                symbol.setOrderSettings2(SymbolHelper.getOrderSettings2(instrument.getOrderSettings2Id()));
                symbol.setBaseCurrencyId(instrument.getBaseCurrencyId());
                symbol.setMarginFormulaId(instrument.getMarginFormulaId());
                break;
        }
    }

    protected OrderStatus ParseOrderStatus(String orderStatus)
    {
        return OrderHelper.ParseOrderStatus(orderStatus);
    }

    /**
     * <summary cref="ParseOrderType">
     * Parse order type of an order.
     * </summary>
     * <param name="orderType"></param>
     */
    protected OrderType ParseOrderType(String orderType)
    {
        return OrderHelper.ParseOrderType(orderType);
    }

    protected final DeliveryMode ParseDeliveryMode(String deliveryMode)
    {
        return OrderHelper.ParseDeliveryMode(deliveryMode);
    }

    protected final TimeInForce ParseTimeInForce(String tif)
    {
        return OrderHelper.ParseTimeInForce(tif);
    }

    protected final double CalculateMargin(OpenOrder order, SymbolSetting setting)
    {
        return OrderHelper.CalculateMargin(order, setting);
    }

    protected final TradingMode ParseOrderSide(String iOrderSide)
    {
        int iValue;
        // Throws NumberFormatException when the value is null or not an integer. Any integer other
        // than the sell code maps to buy.
        iValue = Integer.parseInt(iOrderSide);
        if (MessageTagValue.OrderSell.getValue() == iValue)
        {
            return TradingMode.S;
        }
        else
        {
            return TradingMode.B;
        }
    }

    /**
     * Subscribes to the connection events, removing any earlier subscription first.
     */
    private void SubscribeConnectionEvents()
    {
        // Each listener is removed before it is added so calling this more than once never
        // registers a handler twice and never delivers an event twice.
        connection.removeLoginfailed(loginFailedListener, CommunicatorConnection.LoginFailed);
        connection.addLoginfailed(loginFailedListener, CommunicatorConnection.LoginFailed);

        connection.removeLoginResponse(loginResponseListener, CommunicatorConnection.LoginResponse);
        connection.addLoginResponse(loginResponseListener, CommunicatorConnection.LoginResponse);

        connection.removeConnectionResponse(connectionResponseListener, CommunicatorConnection.ConnectionResponse);
        connection.addConnectionResponse(connectionResponseListener, CommunicatorConnection.ConnectionResponse);

        connection.removeConnectionStatus(connectionStatusChangedListener, CommunicatorConnection.ConnectionStatusChanged);
        connection.addConnectionStatus(connectionStatusChangedListener, CommunicatorConnection.ConnectionStatusChanged);

        connection.removeEncodedPriceRecieved(encodedPriceRecievedListener, CommunicatorConnection.EncodedPriceRecieved);
        connection.addEncodedPriceRecieved(encodedPriceRecievedListener, CommunicatorConnection.EncodedPriceRecieved);

        connection.removeForcedLogout(forcedLogoutListener, CommunicatorConnection.ForcedLogout);
        connection.addForcedLogout(forcedLogoutListener, CommunicatorConnection.ForcedLogout);

        connection.removeConnectionAttemptFailed(connectionAttemptFailed, CommunicatorConnection.ConnectionAttemptFailed);
        connection.addConnectionAttemptFailed(connectionAttemptFailed, CommunicatorConnection.ConnectionAttemptFailed);

        connection.removeNetworkFailure(networkFailure, CommunicatorConnection.NetworkFailure);
        connection.addNetworkFailure(networkFailure, CommunicatorConnection.NetworkFailure);
    }

    private void connection_NetworkFailure(Object sender, NetworkFailureEventArgs ev)
    {
        OnNetworkFailure(ev);
    }

    private void connection_ConnectionProblem()
    {
        Logout();
        OnConnectionProblem(EventArgs.EMPTY);
    }

    private void connection_CheckAllConnection(Object sender, BooleanEventArgs ev)
    {
        Log.i("NETCHECK", "Check All Connection");
    }

    protected boolean CheckConnections()
    {
        // Reports true when not connected, so a false result always comes from a connected check.
        if (getConnected())
        {
            return connection.CheckConnections();
        }

        return true;
    }

    private void connection_ConnectionStatusChanged(Object sender, ConnectionStatusEventArgs ev)
    {
        OnConnectionStatusChanged(ev);

        Log.i("Check", "Connection Changed");
    }

    private void connection_ForcedLogout(Object sender, MessageEventArgs ev)
    {
        Object tag;
        LogoutEventArgs logoutEvent;

        tag = ev.getTag();

        logoutEvent = new LogoutEventArgs();
        // The server name is taken from the tag only when it is a String; otherwise the logout
        // event carries a null server.
        String tempVar = (tag instanceof String ? (String) tag : null);
        logoutEvent.setServer(tempVar);
        logoutEvent.setForceLogout(true);

        OnUserLogout(logoutEvent);
    }


    /**
     * Copies the price of a bracket order to the open order it belongs to, or clears it
     * when the bracket order is no longer active.
     */
    protected void SetOpenOrderBracketPrice(PendingOrder order)
    {
        if (order != null && order.getAccount() != null)
        {
            OpenOrder openOrder = order.getAccount().getOpenOrders().TryGetOrderById(order.getReferenceBracketOpenOrderId());
            if (openOrder != null)
            {
                // A bracket order that still has quantity left and is not filled, executed,
                // cancelled or rejected pushes its price to the open order. Otherwise the matching
                // limit or stop price is reset to 0. Other order types change no price, but the
                // open order is still marked edited and a position event is still raised.
                if (order.getRemainingQuantity() > 0 && order.getStatus() != OrderStatus.FullyFilled
                        && order.getStatus() != OrderStatus.Executed && !IsCancelledOrRejectedOrder(order))
                {
                    if (order.getOrderType() == OrderType.Limit)
                    {
                        openOrder.setLimitPrice(order.getOrderPrice());
                    }
                    else if (order.getOrderType() == OrderType.Stop)
                    {
                        openOrder.setStopPrice(order.getOrderPrice());
                    }
                }
                else if (order.getOrderType() == OrderType.Limit)
                {
                    openOrder.setLimitPrice(0);
                }
                else if (order.getOrderType() == OrderType.Stop)
                {
                    openOrder.setStopPrice(0);
                }

                openOrder.setStatus(OrderStatus.OrderEdited);
                OnPositionStatusChanged(new PositionStatusEventArgs(openOrder));
            }
        }
    }

    /**
     * <summary cref="processSettledOrder">
     * Process the settled orders.
     * </summary>
     * <param name="message"></param>
     * <param name="parsing"></param>
     */
    protected void ProcessSettledOrder(Message message, boolean parsing)
    {


        if (message == null)
        {

            return;
        }

        String accountID;
        String symbolCode;
        String itemCode;
        String qty;
        String openPositionId;
        String closingPositionId;
        String settledPl;
        String settlementId;
        String transTime;
        String storageCharges;
        String otherCharges;
        String currRate;
        String commissionPaid;
        Date validTransTime;
        int instrumentId;
        int accountId;
        int iopenPositionId;
        int iclosingPositionId;
        int iSettlementId;
        Symbol symbolData;
        Account account;
        OpenOrder openSettledOrder;
        OpenOrder closedOrder;
        SettledOrder orderSettled;
        OrderSettledEventArgs orderSettledEventArgs;


        // Every field is read as a String or null; a missing or non-string tag becomes null and is
        // then handled by the TryParse helpers below.
        accountID = message.getItem(MessageTagKey.Account) instanceof String ? (String)message.getItem(MessageTagKey.Account) : null;

        symbolCode = message.getItem(MessageTagKey.Item) instanceof String ? (String)message.getItem(MessageTagKey.Item) : null;

        itemCode = symbolCode;

        qty = message.getItem(MessageTagKey.SettledQty) instanceof String ? (String)message.getItem(MessageTagKey.SettledQty) : null;

        openPositionId = message.getItem(MessageTagKey.OpenPositionId) instanceof String ? (String)message.getItem(MessageTagKey.OpenPositionId) : null;

        closingPositionId = message.getItem(MessageTagKey.ClosingPositionId) instanceof String ? (String)message.getItem(MessageTagKey.ClosingPositionId) : null;

        settledPl = message.getItem(MessageTagKey.SettledPL) instanceof String ? (String)message.getItem(MessageTagKey.SettledPL) : null;

        settlementId = message.getItem(MessageTagKey.SettlementId) instanceof String ? (String)message.getItem(MessageTagKey.SettlementId) : null;

        transTime = message.getItem(MessageTagKey.TransactionDateTime) instanceof String ? (String)message.getItem(MessageTagKey.TransactionDateTime) : null;

        storageCharges = message.getItem(MessageTagKey.Storage) instanceof String ? (String)message.getItem(MessageTagKey.Storage) : null;

        otherCharges = message.getItem(MessageTagKey.OtherCharges) instanceof String ? (String)message.getItem(MessageTagKey.OtherCharges) : null;

        currRate = message.getItem(MessageTagKey.Rate) instanceof String ? (String)message.getItem(MessageTagKey.Rate) : null;

        commissionPaid = message.getItem(MessageTagKey.Commision) instanceof String ? (String)message.getItem(MessageTagKey.Commision) : null;

        // This placeholder is overwritten on the next line, so the result of the date conversion
        // is what gets stored, including whatever it returns for a null transaction time.
        validTransTime = new Date(0);
        validTransTime = AmpDateFormatter.ConvertStringToDateFormat(transTime);
        instrumentId = NumberHelper.TryParseIntOrDefault(itemCode);
        accountId = NumberHelper.TryParseIntOrDefault(accountID);
        iopenPositionId = NumberHelper.TryParseIntOrDefault(openPositionId);
        iclosingPositionId = NumberHelper.TryParseIntOrDefault(closingPositionId);
        iSettlementId = NumberHelper.TryParseIntOrDefault(settlementId);

        symbolData = null;
        account = null;

        symbolData = GetSymbol(instrumentId);
        account = GetAccount(accountId);

        // A settlement whose symbol or account cannot be found is dropped without raising any
        // event.
        if (symbolData == null || account == null)
        {
            return;
        }

        openSettledOrder = null;
        closedOrder = null;
        orderSettled = null;


        openSettledOrder = account.getExecutedOrders().TryGetOrderById(iopenPositionId);

        closedOrder = account.getExecutedOrders().TryGetOrderById(iclosingPositionId);

        // An existing settled order with this settlement id is updated in place; otherwise a new
        // one is created for the symbol.
        orderSettled = GetSettledOrder(account, iSettlementId);

        if (orderSettled == null)
        {

            orderSettled = CreateSettledOrder(symbolData.getItemCode(), symbolData, account);
        }

        if (openSettledOrder != null)
        {

            // The open position's data is copied into the settled order before the fields below
            // override quantities, ids and status.
            openSettledOrder.Assign(orderSettled);
        }


        // Remaining, executed and total quantity all end up 0 through this chain. The total is
        // replaced below only by a settled quantity that parses above defaultDoubleValue (-1).
        orderSettled.setRemainingQuantity(0);
        orderSettled.setExecutedQuantity(orderSettled.getRemainingQuantity());
        orderSettled.setQuantity(orderSettled.getExecutedQuantity());
        orderSettled.setSettledId(iSettlementId);
        orderSettled.setStatus(OrderStatus.Settled);
        orderSettled.setOpenOrderId(iopenPositionId);
        orderSettled.setClosedOrderId(iclosingPositionId);
        orderSettled.setOpenOrder(openSettledOrder);
        orderSettled.setClosedOrder(closedOrder);
        orderSettled.setSettledTime(validTransTime);
        orderSettled.setStorage(NumberHelper.TryParseDoubleOrDefault(storageCharges));
        orderSettled.setOtherCharges(NumberHelper.TryParseDoubleOrDefault(otherCharges));
        orderSettled.setCurrencyRate(NumberHelper.TryParseDoubleOrDefault(currRate));
        orderSettled.setCommissionPaid(NumberHelper.TryParseDoubleOrDefault(commissionPaid));

        double dQty = NumberHelper.TryParseDoubleOrDefault(qty);

        if (dQty > defaultDoubleValue)
        {

            orderSettled.setQuantity(dQty);
        }

        orderSettled.setSettledPl(NumberHelper.TryParseDoubleOrDefault(settledPl));

        // The order is added and the event raised only when the settlement id, open position id
        // and quantity are all positive. An incomplete message still mutates an existing settled
        // order but is not published.
        if (orderSettled.getSettledId() > 0 && orderSettled.getOpenOrderId() > 0 && orderSettled.getQuantity() > 0)
        {

            orderSettled.getAccount().AddOrder(orderSettled);
            orderSettledEventArgs = new OrderSettledEventArgs();
            orderSettledEventArgs.setOrder(orderSettled);

            OnOrderSettled(orderSettledEventArgs);
        }

    }

    private class SubscribeSymbolsInfo
    {
        public String Itemcode;
        public String Marketdepth;
    }

    /**
     * Hands the symbols to subscribe for price to the connection's price subscriber.
     */
    protected void SetSymbolsToSubscribeForPrice()
    {
        SubscribeSymbolEventArgs subscribeEvent = new SubscribeSymbolEventArgs();
        OnSubscribeSymbol(subscribeEvent);
        // Symbols are taken from the subscribe handlers only when they marked the event
        // initialized; otherwise null is passed and nothing is subscribed.
        String[] symbols = GetSymbolsToSubscribe(subscribeEvent.getInitialized() ? subscribeEvent.getSymbols() : null);
        connection.setPriceSubscriberPort(priceSubscriberPort);
        connection.getPriceSubscriberInfo().setDataToSubscribe(symbols);
    }

    /**
     * <summary cref="GetSymbolsToSubscribe">
     * Filter symbols that should be subscribed for price. This method returns array of symbols(itemcode and marketdepth code combination).
     * </summary>
     */
    protected final String[] GetSymbolsToSubscribe(ISymbol[] prevSymbols)
    {
        // Returns null, not an empty array, when live prices cannot be shown or no symbols are
        // given.
        if (getCanShowLivePrice() && prevSymbols != null && prevSymbols.length > 0)
        {


            boolean subscribeLiveMarketData = getSubscribeLiveMarketData();

            List<SubscribeSymbolsInfo> symbolsToBeSubscribed = new ArrayList<SubscribeSymbolsInfo>();

            for (ISymbol symbol : prevSymbols)
            {
                // Null symbols and symbols with an empty item code are skipped. Duplicate item
                // codes are not removed and are subscribed twice.
                if (symbol != null && !DotNetToJavaStringHelper.isNullOrEmpty(symbol.getItemCode()))
                {

                    SubscribeSymbolsInfo symbolsInfo = new SubscribeSymbolsInfo();

                    // Without live market data, the item code is sent as is and depth as
                    // "MD_<code>;", e.g. code 12 gives "12" and "MD_12;". With live data, both get
                    // an "LD_;" prefix: "LD_;12" and "LD_;MD_12;".
                    if (!subscribeLiveMarketData)
                    {

                        symbolsInfo.Itemcode = symbol.getItemCode();
                        symbolsInfo.Marketdepth = "MD_" + symbol.getItemCode() + ";";
                    }
                    else
                    {

                        symbolsInfo.Itemcode = "LD_;" + symbol.getItemCode();
                        symbolsInfo.Marketdepth = "LD_;MD_" + symbol.getItemCode() + ";";
                    }

                    symbolsToBeSubscribed.add(symbolsInfo);
                }
            }

            ArrayList<String> subscribeSymbols = new ArrayList<String>();

            for (SubscribeSymbolsInfo symbol : symbolsToBeSubscribed)
            {
                // The lookup uses the built subscription code, which carries the "LD_;" prefix in
                // live mode. Each code is added to the list whether or not a symbol is found.
                ISymbol subscribeSymbol = GetSymbol(symbol.Itemcode);

                if (subscribeSymbol != null)
                {
                    subscribeSymbol.setIsSubscribed(true);
                }

                subscribeSymbols.add(symbol.Itemcode);
                subscribeSymbols.add(symbol.Marketdepth);

            }

            // These three fixed entries are appended after all symbol entries on every non-null
            // result.
            subscribeSymbols.add("IS;");
            subscribeSymbols.add("EVT_;");
            subscribeSymbols.add("BO_;");


            return subscribeSymbols.toArray(new String[0]);
        }

        return null;
    }

	/**
	 * Each listener is removed before it is added, so calling this more than once leaves exactly
	 * one subscription per message type rather than stacking duplicates that would handle every
	 * message twice. Keep the remove before the add for any new listener.
	 */
	public void SubscribeMessageCrackerEvents() {
		messageCracker.removeOrderStatusResponse(OrderStatusResponseListener,
				MessageCracker.OrderStatusResponse);
		messageCracker.addOrderStatusResponse(OrderStatusResponseListener,
				MessageCracker.OrderStatusResponse);
		messageCracker.removePositionStatus(PositionStatusListener,
				MessageCracker.PositionStatus);
		messageCracker.addPositionStatus(PositionStatusListener,
				MessageCracker.PositionStatus);
		messageCracker.removeOrderSettled(OrderSettledListener,
				MessageCracker.OrderSettled);
		messageCracker.addOrderSettled(OrderSettledListener,
				MessageCracker.OrderSettled);
		messageCracker.removeAccountSummary(accountSummaryListener,
				MessageCracker.AccountSummary);
		messageCracker.addAccountSummary(accountSummaryListener,
				MessageCracker.AccountSummary);
		messageCracker.removeDSResponse(DSResponseListener,
				MessageCracker.DSResponse);
		messageCracker.addDSResponse(DSResponseListener,
				MessageCracker.DSResponse);
		messageCracker.removeChartDataResponse(chartDataResponseListener,
				MessageCracker.ChartDataResponse);
		messageCracker.addChartDataResponse(chartDataResponseListener,
				MessageCracker.ChartDataResponse);
		messageCracker.removeInstrumentStatusChange(
				InstrumentStatusChangeListener,
				MessageCracker.InstrumentStatusChange);
		messageCracker.addInstrumentStatusChange(InstrumentStatusChangeListener,
				MessageCracker.InstrumentStatusChange);
		messageCracker.removeChangePassword(changePasswordResponseListener,
				MessageCracker.ChangePassword);
		messageCracker.addChangePassword(changePasswordResponseListener,
				MessageCracker.ChangePassword);
		messageCracker.removeApprovalResponse(approvalRequestResponseListener,
				MessageCracker.ApprovalResponse);
		messageCracker.addApprovalResponse(approvalRequestResponseListener,
				MessageCracker.ApprovalResponse);
		messageCracker.removeMarketDepthResponse(
				marketDepthResponseListener,
				MessageCracker.MarketDepthResponse);
		messageCracker.addMarketDepthResponse(marketDepthResponseListener,
				MessageCracker.MarketDepthResponse);
		messageCracker.removeBinaryOptionTraderChoiceResponse(
				binaryOptionTraderChoiceResponseListener,
				MessageCracker.BinaryOptionTraderChoiceResponse);
		messageCracker.addBinaryOptionTraderChoiceResponse(
				binaryOptionTraderChoiceResponseListener,
				MessageCracker.BinaryOptionTraderChoiceResponse);
		messageCracker.removeUserReloginResponse(userReloginResponseListener,
				MessageCracker.UserReloginResponse);
		messageCracker.addUserReloginResponse(userReloginResponseListener,
				MessageCracker.UserReloginResponse);
		messageCracker.removeDSRequest(DSRequestListener,
				MessageCracker.DSRequest);
		messageCracker.addDSRequest(DSRequestListener,
				MessageCracker.DSRequest);
		messageCracker.removeGenericResponse(GenericResponseListener,
				MessageCracker.GenericResponse);
		messageCracker.addGenericResponse(GenericResponseListener,
				MessageCracker.GenericResponse);
		messageCracker.removeBinaryOptionContractStatusChange(
				binaryOptionContractStatusChangeListener,
				MessageCracker.BinaryOptionContractStatusChange);
		messageCracker.addBinaryOptionContractStatusChange(
				binaryOptionContractStatusChangeListener,
				MessageCracker.BinaryOptionContractStatusChange);
		messageCracker.removeBinaryOptionOrderResponse(
				BinaryOptionOrderResponseListener,
				MessageCracker.BinaryOptionOrderResponse);
		messageCracker.addBinaryOptionOrderResponse(
				BinaryOptionOrderResponseListener,
				MessageCracker.BinaryOptionOrderResponse);
		messageCracker.removePayGateMasterRequest(
				PayGateMasterRequestListener,
				MessageCracker.PayGateMasterRequest);
		messageCracker.addPayGateMasterRequest(
				PayGateMasterRequestListener,
				MessageCracker.PayGateMasterRequest);
		messageCracker.removePayGateMasterResponse(
				PayGateMasterResponseListener,
				MessageCracker.PayGateMasterResponse);
		messageCracker.addPayGateMasterResponse(
				PayGateMasterResponseListener,
				MessageCracker.PayGateMasterResponse);
		messageCracker.removePayGateTransactionResponse(
				PayGateTransactionResponseListener,
				MessageCracker.PayGateTransactionResponse);
		messageCracker.addPayGateTransactionResponse(
				PayGateTransactionResponseListener,
				MessageCracker.PayGateTransactionResponse);
		messageCracker.removePayGateStatusResponse(
				PayGateStatusResponseListener,
				MessageCracker.PayGateStatusResponse);
		messageCracker.addPayGateStatusResponse(
				PayGateStatusResponseListener,
				MessageCracker.PayGateStatusResponse);

	}

	@SuppressWarnings("unused")
	private void messageCracker_OnCloseHedgedPositions(Message message,
			Object data) {
		Object currentStatus = message.getItem(MessageTagKey.CurrentStatus);
		String str = (currentStatus instanceof String) ? (String) currentStatus
				: null;
		NumberHelper.TryParseBooleanOrDefault(str);
	}

	private void messageCracker_OnInstrumentStatusChange(
			AmpMessageEventArgs args) {
		try {
			Message gps = args.getMessage();
			Object item = gps.getItem(MessageTagKey.Item);
			String symbolIds = (item instanceof String) ? (String) item : null;
			Object sessionSettingId = gps
					.getItem(MessageTagKey.InstrumentSessionSettingId);
			String sessionSettingIdStr = (sessionSettingId instanceof String) ? (String) sessionSettingId
					: null;
			Object statusUpdate = gps.getItem(MessageTagKey.StatusUpdate);
			String statusUpdateStr = (statusUpdate instanceof String) ? (String) statusUpdate
					: null;
			Object userName = gps.getItem(MessageTagKey.UserName);
			String userNameStr = (userName instanceof String) ? (String) userName
					: null;

			boolean bStatusUpdate = NumberHelper
					.TryParseBooleanOrDefault(statusUpdateStr);
			boolean bMyEvent = false;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(userNameStr)) {
				bMyEvent = IsMyUser(userNameStr);
			}
			if (DotNetToJavaStringHelper.isNullOrEmpty(symbolIds)) {
				return;
			}
			String[] tokens = null;
			tokens = StringHelper.SplitRemoveEmptyEntries(symbolIds,
					(new Character((char) 5)).charValue());
			if (tokens == null) {
				return;
			}
			// instrument session
			int instrumentSessionId = NumberHelper
					.TryParseIntOrDefault(sessionSettingIdStr);
			// A missing or unparsable session id gives 0, and then nothing is done for any symbol.
			if (instrumentSessionId > 0) {
				for (String instrument : tokens) {
					Symbol symbol = GetSymbol(instrument);
					if (symbol == null) {
						continue;
					}
					// A true status update applies the new session to every listed symbol.
					// Otherwise only the user named in the message gets a failed session-changed
					// event, and other users' failures are ignored.
					if (bStatusUpdate) {
						SessionSettingChanged(symbol.getId(),
								instrumentSessionId);
					} else {
						if (bMyEvent == true) {
							SessionChangedEventArgs ev = new SessionChangedEventArgs();
							ev.setSymbol(symbol);
							ev.setIsSuccess(false);
							OnSessionChanged(ev);
						}
					}
				}
			}
		} catch (RuntimeException ex) {
			WriteLog(ex, true);
		}
	}

	/**
	 * Does nothing when the symbol id is unknown. Otherwise it assigns the session and raises a
	 * successful session-changed event.
	 */
	protected void SessionSettingChanged(int symbolId, int sessionId) {
		Symbol symbol = GetSymbol(symbolId);
		if (symbol != null) {
			symbol.setSession(GetSessionSetting(sessionId));
			SessionChangedEventArgs ev = new SessionChangedEventArgs();
			ev.setSymbol(symbol);
			ev.setIsSuccess(true);
			OnSessionChanged(ev);
		}
	}

	private void messageCracker_OnChartDataResponse(AmpMessageEventArgs args) {
		Message message = args.getMessage();
		String data = null;
		Object requestId = message.getItem(MessageTagKey.RequestId);
		String strRequestId = (requestId instanceof String) ? (String) requestId
				: null;
		// A missing or bad request id becomes -1 and the response is dropped. Id 0 is still
		// accepted.
		int intRequestId = NumberHelper.TryParseIntOrDefault(strRequestId, -1);
		if (intRequestId >= 0) {
			Object chartData = message.getItem(MessageTagKey.Message);
			data = (chartData instanceof String) ? (String) chartData : null;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(data)) {
				ChartHistory.ProcessChartDataResponse(intRequestId, data);
			}
		}
	}

	private void messageCracker_OnDSResponse(AmpMessageEventArgs args) {
		Log.e("Checking", "Inside messageCracker_OnDSResponse");
		Message message = args.getMessage();
		AmpTask.getFactory().TaskResponseRecieved(message);
	}

	private void messageCracker_OnDSRequest(AmpMessageEventArgs args) {
		Message message = args.getMessage();
		if (message != null) {
			Object Parameter1 = message.getItem(MessageTagKey.Parameter1);
			String str = (Parameter1 instanceof String) ? (String) Parameter1
					: null;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(str)) {
				// Only the "edituabycl" request is handled here, compared without regard to case.
				// Every other parameter value is ignored.
				if (str.equalsIgnoreCase("edituabycl")) {
					Object dsData = message
							.getItem(MessageTagKey.DSResData);
					String strDsData = (dsData instanceof String) ? (String) dsData
							: null;
					if (!DotNetToJavaStringHelper.isNullOrEmpty(strDsData)) {
						AmpUserAccountMaps maps = AmpDataExtensions
								.GetUserAccountsMap(strDsData,
										UserAccountMapDataMode.MapOnly);
						OnUpdateUserAccountAccess(maps);
					}
				}
			}
		}
	}

	/**
	 * Only the first entry of the map collection is used, and any other entries are ignored. An
	 * access type id that does not map to an enum value sets the access to None. The status event
	 * fires only when the access actually changes, and it carries the previous value.
	 */
	protected void OnUpdateUserAccountAccess(AmpUserAccountMaps maps) {
		if (maps != null && maps.size() > 0) {
			AmpUserAccountMap map = (AmpUserAccountMap) ((Map.Entry) maps
					.entrySet().iterator().next()).getValue();
			if (map != null) {
				Account account = GetAccount(map.getAccountId());
				if (account != null) {
					AccountAccessType origValue = account.getAccess();
					AccountAccessType access = EnumHelper.GetEnum(
							map.getAccountAccessTypeId(),
							AccountAccessType.class);
					account.setAccess(access != null ? access
							: AccountAccessType.None);
					if (origValue != account.getAccess()) {
						AccountStatusEventArgs ev = new AccountStatusEventArgs(
								account);
						ev.setPreviousAccountAccess(origValue);
						OnAccountStatusChanged(ev);
					}
				}
			}
		}
	}

	private void messageCracker_OnPositionStatus(AmpMessageEventArgs args) {
		Message message = args.getMessage();
		ProcessOpenOrder(message);
	}

	/**
	 * account is dereferenced before its null check, so a null account throws here. The identity
	 * check rejects an order whose owning account is a different instance from the one passed in.
	 */
	public PendingOrder GetPendingOrder(Account account, int orderId) {
		PendingOrder order = (PendingOrder) account.getPendingOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	/**
	 * GetAccount may return null for an unknown id, and in that case the lookup on the next line
	 * throws before the later null check is reached.
	 */
	public PendingOrder GetPendingOrder(int accountId, int orderId) {
		IAccount account = GetAccount(accountId);
		PendingOrder order = (PendingOrder) account.getPendingOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	private OpenOrder GetOpenOrder(Account account, int orderId) {
		OpenOrder order = account.getOpenOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	@SuppressWarnings("unused")
	public SettledOrder GetSettledOrder(int accountId, int orderId) {
		IAccount account = GetAccount(accountId);
		SettledOrder order = account.getSettledOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	private SettledOrder GetSettledOrder(Account account, int orderId) {
		SettledOrder order = account.getSettledOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	private void messageCracker_OnAccountSummary(AmpMessageEventArgs args) {
		AccountSummaryRecieved(args);
	}

	/**
	 * Applies an account summary to the matching account. Only fields that are present and parse
	 * as numbers overwrite the stored values, so a partial summary leaves the other values as they
	 * were. Non-numeric text parses to NaN and is skipped.
	 */
	protected void AccountSummaryRecieved(AmpMessageEventArgs args) {
		boolean bTempValue = false;
		Message message = args.getMessage();
		Object usedMargin = message.getItem(MessageTagKey.UsedMargin);
		String sUsedMargin = (usedMargin instanceof String) ? (String) usedMargin
				: null;
		Object availableMargin = message
				.getItem(MessageTagKey.AvailableMargin);
		String sAvailableMargin = (availableMargin instanceof String) ? (String) availableMargin
				: null;
		// accounts
		Object account = message.getItem(MessageTagKey.Account);
		String sAccount = (account instanceof String) ? (String) account : null;
		// Balance
		Object accountBalance = message.getItem(MessageTagKey.AccountBalance);
		String sAccountBalance = (accountBalance instanceof String) ? (String) accountBalance
				: null;
		// Equity
		Object equity = message.getItem(MessageTagKey.Equity);
		String sEquity = (equity instanceof String) ? (String) equity : null;
		// get content for CurrentStatus
		Object currentStatus = message.getItem(MessageTagKey.CurrentStatus);
		String sCurrentStatus = (currentStatus instanceof String) ? (String) currentStatus
				: null;
		// marginStatus
		Object marginStatus = message.getItem(MessageTagKey.MarginStatus);
		String sMarginStatus = (marginStatus instanceof String) ? (String) marginStatus
				: null;
		// unrealisedPL
		Object unrealisedPL = message.getItem(MessageTagKey.UnrealisedPL);
		String strUnrealisedPL = (unrealisedPL instanceof String) ? (String) unrealisedPL
				: null;
		// leverageonposition
		Object leverageonposition = message
				.getItem(MessageTagKey.LeverageOnPositions);
		String strLeverageonposition = (leverageonposition instanceof String) ? (String) leverageonposition
				: null;
		// storage
		Object storage = message.getItem(MessageTagKey.Storage);
		String strStorage = (storage instanceof String) ? (String) storage
				: null;
		// collateralsecurity
		Object collateralsecurity = message
				.getItem(MessageTagKey.CollateralSecurity);
		String strCollateralsecurity = (collateralsecurity instanceof String) ? (String) collateralsecurity
				: null;
		// onesidemargin
		Object onesidemargin = message.getItem(MessageTagKey.OneSideMargin);
		String strOnesidemargin = (onesidemargin instanceof String) ? (String) onesidemargin
				: null;
		// account
		int iTempValue = NumberHelper.TryParseIntOrDefault(sAccount);
		// An account id of 0 or one that cannot be parsed ignores the whole message, and so does
		// an account that is not known.
		if (iTempValue > 0) {
			Account userAccount = GetAccount(iTempValue);
			if (userAccount != null) {
				// currentstatus
				AccountTradingStatus accountTradingStatus = ParseAccountStatus(sCurrentStatus);
				AccountTradingStatus previousTradingStatus = userAccount
						.getTradingStatus();
				// An Unknown trading status leaves the current status unchanged. When the status
				// is known, the equity-hit state is re-checked, and this either requests price
				// infos or clears the stored ones.
				if (accountTradingStatus != AccountTradingStatus.Unknown) {
					userAccount.setTradingStatus(accountTradingStatus);
					if (userAccount.IsEquityHit()) {
						RequestEquityPriceInfos(userAccount
								.getAccountId());
					} else {
						userAccount.ClearEquityHitInfos();
					}
				}
				// Balance
				double dTempVal = NumberHelper.TryParseDoubleOrDefault(
						sAccountBalance, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setBalance(dTempVal);
				}
				// Equity
				dTempVal = NumberHelper.TryParseDoubleOrDefault(sEquity,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setEquity(dTempVal);
				}
				// UsedMargin
				dTempVal = NumberHelper.TryParseDoubleOrDefault(sUsedMargin,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setUsedMargin(dTempVal);
				}
				// AvailableMargin
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						sAvailableMargin, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setAvailableMargin(dTempVal);
				}
				// unrealisedpl
				dTempVal = NumberHelper.TryParseDoubleOrDefault(strUnrealisedPL,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setUnRealisedPl(dTempVal);
				}
				// leverageonposition
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						strLeverageonposition, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setLeverage(dTempVal);
				}
				// storage
				dTempVal = NumberHelper.TryParseDoubleOrDefault(strStorage,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setStorage(dTempVal);
				}
				// collateralsecurity
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						strCollateralsecurity, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setCollateralSecurity(dTempVal);
				}
				// onesidemargin
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						strOnesidemargin, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setOneSideMargin(dTempVal);
				}
				AccountMarginStatus accountMarginStatus = EnumHelper.GetEnum(
						sMarginStatus, AccountMarginStatus.class);
				AccountMarginStatus previousMarginStatus = userAccount
						.getMarginStatus();
				// An Unknown margin status, including text that does not map to the enum, keeps
				// the previous status.
				if (accountMarginStatus != AccountMarginStatus.Unknown) {
					userAccount.setMarginStatus(accountMarginStatus);
				}
				// The change checks compare against the statuses captured before the updates
				// above, so they must run after every setter. The results of IsEquityHit and
				// IsMarginCall are discarded here.
				if ((previousTradingStatus != userAccount.getTradingStatus())
						|| (previousMarginStatus != userAccount
								.getMarginStatus())) {
					bTempValue = true;
					userAccount.IsEquityHit();
				}
				if ((previousMarginStatus != userAccount.getMarginStatus())) {
					bTempValue = true;
					userAccount.IsMarginCall();
				}
				// A status event is raised only when the trading or margin status changed, and it
				// carries the earlier trading status.
				if (bTempValue) {
					{
						AccountStatusEventArgs ev = new AccountStatusEventArgs(
								userAccount);
						ev.setPreviousStatus(previousTradingStatus);
						OnAccountStatusChanged(ev);
					}
				}
				{
					// The balance event fires on every summary for a known account, even when no
					// value changed.
					BalanceEventArgs ev = new BalanceEventArgs();
					ev.setAccount(userAccount);
					OnBalanceChanged(ev);
				}
			}
		}
	}

	protected final AccountTradingStatus ParseAccountStatus(
			String currentStatus) {
		return TradeHelper.ParseAccountStatus(currentStatus);
	}

    private void UnSubscribeAdapterEvents() {
        connection.removeLoginfailed(loginFailedListener, CommunicatorConnection.LoginFailed);
        connection.removeLoginResponse(loginResponseListener, CommunicatorConnection.LoginResponse);
        connection.removeConnectionResponse(connectionResponseListener, CommunicatorConnection.ConnectionResponse);
        connection.removeConnectionStatus(connectionStatusChangedListener, CommunicatorConnection.ConnectionStatusChanged);
        connection.removeEncodedPriceRecieved(encodedPriceRecievedListener, CommunicatorConnection.EncodedPriceRecieved);
        connection.removeForcedLogout(forcedLogoutListener, CommunicatorConnection.ForcedLogout);
    }

    private void UnSubscribeMessageCrackerEvents() {
        messageCracker.removeBinaryOptionContractStatusChange(binaryOptionContractStatusChangeListener, MessageCracker.BinaryOptionContractStatusChange);
        messageCracker.removeBinaryOptionOrderResponse(BinaryOptionOrderResponseListener, MessageCracker.BinaryOptionOrderResponse);
    }

    private void account_OrderAdded(Object sender, AddRemoveOrderEventArgs args) {
        boolean isHistory;
        // While the whole adapter is initializing, every added order is flagged as history
        // whatever its collection; otherwise each collection has its own initializing flag, and
        // any other collection type is never history.
        if (isInitializing) {
            isHistory = true;
        } else if (args.getCollectionType() == OrderCollectionType.PendingOrders) {
            isHistory = initializeMarker.getInitializingPendingOrders();
        } else if (args.getCollectionType() == OrderCollectionType.SettledOrders) {
            isHistory = initializeMarker.getInitializingSettledOrders();
        } else if (args.getCollectionType() == OrderCollectionType.CancelledOrders) {
            isHistory = initializeMarker.getInitializingCancelledOrders();
        } else {
            isHistory = false;
        }
        AccountOrderEventArgs accountOrderArgs = new AccountOrderEventArgs();
        // A sender that is not an IAccount yields a null account rather than a cast failure.
        accountOrderArgs.setAccount(sender instanceof IAccount ? (IAccount) sender : null);
        accountOrderArgs.setOrder(args.getOrder());
        accountOrderArgs.setCollectionType(args.getCollectionType());
        accountOrderArgs.setHistory(isHistory);
        OnOrderAdded(accountOrderArgs);
    }

    private void account_OrderRemoved(Object sender, AddRemoveOrderEventArgs args) {
        // Failures in the removed-order listeners are logged, not passed back to the account that
        // raised the event; account_OrderAdded has no such guard.
        try {

            AccountOrderEventArgs accountOrderArgs = new AccountOrderEventArgs();
            accountOrderArgs.setAccount(sender instanceof IAccount ? (IAccount) sender : null);
            accountOrderArgs.setOrder(args.getOrder());
            accountOrderArgs.setCollectionType(args.getCollectionType());
            OnOrderRemoved(accountOrderArgs);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    /**
     * Requests the financial transactions when none are loaded yet.
     * @return true if there are any records for financial transactions
     */
    public boolean EnsureFinancialTransactionCreated() {
        // Returns false both when the request is sent and when it is skipped because the
        // connection is down, so a false result does not prove a request is in flight.
        if (ampFinancialTransactions.size() <= 0) {
            RequestFinancialTransactions();
            return false;
        }
        return true;
    }

    public AmpServerRequest RequestFinancialTransactions() {
        return RequestFinancialTransactions(AmpRequestType.Default, null);
    }

    public AmpServerRequest RequestFinancialTransactions(AmpRequestType type) {
        return RequestFinancialTransactions(type, null);
    }

    public AmpServerRequest RequestFinancialTransactions(TransationsSearchInfo searchInfo) {
        return RequestFinancialTransactions(AmpRequestType.Search, searchInfo);
    }

    protected AmpServerRequest RequestFinancialTransactions(AmpRequestType requestType, TransationsSearchInfo searchInfo) {
        AmpServerRequest ampServerRequest = null;

        // A search request without search criteria is not sent; null is returned, as it is when
        // not connected.
        if (getConnected() && !(requestType == AmpRequestType.Search && searchInfo == null)) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.GetAllFinancialTransactions);
            ampServerRequest.setNoOfRecords(numberOfHistoryRecords);
            ampServerRequest.setRequestType(requestType);
            AmpTask.getFactory().Start(ampServerRequest, searchInfo);
        }
        return ampServerRequest;
    }

    public AmpServerRequest RequestEquityPriceInfos(int accountId) {
        Log.i("TE","RequestEquityPriceInfos--------------------------->accountId:" + accountId);
        AmpServerRequest ampServerRequest;
        // Account ids of zero or below and a lost connection both give null, so callers must check
        // the result.
        if (getConnected() && accountId > 0) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.GetEquityPriceInfos);
            ampServerRequest.setNoOfRecords(numberOfHistoryRecords);
            ampServerRequest.setState(accountId);
            Log.i("TE","RequestEquityPriceInfos--------------------------->Request-" + ampServerRequest);
            // This request is queued, while the other requests here are started at once through
            // Start.
            AmpTask.getFactory().QueueTask(ampServerRequest);

        } else {
            ampServerRequest = null;
        }
        return ampServerRequest;
    }

    public final AmpServerRequest RequestUsersMapWithMyAccount(int accountId) {
        AmpServerRequest ampServerRequest = null;
        // The account id is passed to Start instead of being stored as the request state, unlike
        // RequestEquityPriceInfos.
        if (accountId > 0 && getConnected()) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.GetUsersMapWithMyAccount);
            ampServerRequest.setNoOfRecords(numberOfHistoryRecords);
            AmpTask.getFactory().Start(ampServerRequest, accountId);
        }
        return ampServerRequest;
    }

    public final AmpServerRequest EditUserAccountAccessSetting(AmpUserAccountMaps ampUserAccountMaps) {

        AmpServerRequest ampServerRequest = null;
        if ((ampUserAccountMaps != null) && getConnected()) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.EditUserAccountAccessByClient);
            AmpTask.getFactory().Start(ampServerRequest, ampUserAccountMaps);

        }
        return ampServerRequest;
    }

    /**
     * Connection and trading checks throw a TraderException; only the validator's own verdict
     * comes back as the boolean.
     */
    protected boolean ValidateOrder(OrderValidationInfo orderValidationInfo) {
        ///Validate the connection
        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        ///Validate the trading settings
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        ///Validate if placing the order is allowed
        return OrderValidator.getDefault().Validate(orderValidationInfo);
    }

    /**
     * Same connection and trading checks as ValidateOrder, followed by the cancel-specific
     * validator.
     */
    protected boolean ValidateCancelOrder(OrderValidationInfo orderValidationInfo) {


        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        ///Validate if cancelling the order is allowed
        return CancelOrderValidator.getDefault().Validate(orderValidationInfo);
    }

    /**
     * Same connection and trading checks as ValidateOrder, followed by the offset-position
     * validator.
     */
    protected boolean ValidateOffsetPosition(OrderValidationInfo orderValidationInfo) {

        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        ///Validate if offsetting the position is allowed
        return OffsetPositionValidator.getDefault().Validate(orderValidationInfo);
    }

    public final OrderValidationInfo CreateOrderValidationInfo(Order order, boolean validateOverOrderPrice) {
        OrderValidationInfo orderValidationInfo = new OrderValidationInfo();
        orderValidationInfo.setOrder(order);
        orderValidationInfo.setValidateOverOrderPrice(validateOverOrderPrice);
        return orderValidationInfo;
    }

    public final boolean IsValidOrderToPlace(Order order) {
        return IsValidOrderToPlace(order, false);
    }

    /**
     * Always returns true once no exception is thrown; a failing check shows up as a
     * TraderException, not as false.
     */
    public final boolean IsValidOrderToPlace(Order order, boolean required_dealing_validation) {
        OrderValidationInfo orderValidationInfo = CreateOrderValidationInfo(order, false);
        orderValidationInfo.setOrderTypeInfo(GetOrderTypeInfo(order, true));
        orderValidationInfo.setIsRequiredDealingValidation(required_dealing_validation);
        if (ValidateOrder(orderValidationInfo)) {
            // Bracket checks run only when a take-profit or stop-loss price is above zero; the
            // stop/target check is turned off for market orders.
            if ((order.getLimitPrice() > 0) || (order.getStopPrice() > 0)) {
                boolean validateST = (order.getOrderType() != OrderType.Market);
                orderValidationInfo.setValidationPrice(order.getOrderPrice());
                ValidateBracketOrder(order, order.getLimitPrice(), order.getStopPrice(), validateST);
            }
        }
        return true;
    }

    /**
     * When flag is true the order is treated as new, otherwise as an edit; a market order that is
     * being edited gets OrderTypeInfo.None.
     */
    protected final OrderTypeInfo GetOrderTypeInfo(Order order, boolean flag) {
        // A limit or stop price above zero counts as an attached take-profit or stop-loss, so 0
        // means none is set.
        boolean containSLorTP = (order.getLimitPrice() > 0 || order.getStopPrice() > 0);
        OrderTypeInfo orderTypeInfo = OrderTypeInfo.None;
        switch (order.getOrderType()) {
            case Market:
                if (containSLorTP) {
                    if (flag) {
                        orderTypeInfo = OrderTypeInfo.NewMarketTPSl;
                    }
                } else {
                    if (flag) {
                        orderTypeInfo = OrderTypeInfo.NewMarket;
                    }

                }

                break;
            case Limit:
            case Stop:
                if (containSLorTP) {
                    orderTypeInfo = flag ? OrderTypeInfo.NewContingentTpSl : OrderTypeInfo.EditContingentTpSl;
                }
                else {
                    orderTypeInfo = flag ? OrderTypeInfo.NewContingent : OrderTypeInfo.EditContingent;
                }
                break;
            // Both quote types map to the same info whatever the flag is.
            case MarketMakerEPLQuote:
            case MarketMakerQuote:
                orderTypeInfo = OrderTypeInfo.NewMarketMakerQuote;
                break;
        }
        return orderTypeInfo;
    }

    /**
     * Returns null only when the validator rejects the order; a lost connection or disabled
     * trading throws instead.
     */
    public final PendingOrder PlaceOrder(Order order) {
        // validations
        OrderValidationInfo orderValidationInfo = CreateOrderValidationInfo(order, false);
        orderValidationInfo.setOrderTypeInfo(GetOrderTypeInfo(order, true));
        /// validate other order subject to order type
        if (ValidateOrder(orderValidationInfo)) {
            if ((order.getLimitPrice() > 0) || (order.getStopPrice() > 0)) {
                boolean validateST = (order.getOrderType() != OrderType.Market);
                orderValidationInfo.setValidationPrice(order.getOrderPrice());
                ValidateBracketOrder(order, order.getLimitPrice(), order.getStopPrice(), validateST);
            }
            // place the order
            if (order.getRequestId() <= 0) {
                RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                // The counter goes through a RefObject so the pre-incremented value is both
                // assigned to the order and written back; the first order placed gets request id
                // 1, the next 2, and an order that already has a positive id keeps it.
                order.setRequestId(++tempRef_orderRequestId.argvalue);
                orderRequestId = tempRef_orderRequestId.argvalue;
            }

            // Placed time comes from the server message clock, not the device clock, and is sent
            // as TransactionDateTime.
            order.setPlacedTime(getConstants().getServerMessageTime());

            // create the pending order to hide tp and sl

            PendingOrder pendingOrder = CreatePendingOrder(order.getItemCode(), order.getSymbol(), order.getAccount());
            // The pending order is what gets stored and shown, while the message is built from the
            // original order, so the take-profit and stop-loss still reach the server.
            order.Assign(pendingOrder);
            pendingOrder.setStopPrice(0.0);
            // Limit is copied from the stop price just set to 0.0, so both end up zero on the
            // pending order.
            pendingOrder.setLimitPrice(pendingOrder.getStopPrice());
            // Entries are keyed by the request id, so a second order with the same id replaces the
            // earlier one in this map.
            ordersByRequestId.put(pendingOrder.getRequestId(), pendingOrder);
            // The pending order is added to its account before the message is sent, so listeners
            // may see it before the server replies.
            pendingOrder.getAccount().AddOrder(pendingOrder);
            Message message = CreateNewOrderMessage(order);
            Log.i("Check", Message.BuildStringMessage(message));
            SetMessageProperties(message);
            SendMessage(message);
            // Set only after the message has been sent, and volatile so other threads reading it
            // see the change.
            orderPlaced = true;
            LogOrderStatusToJournal(order);
            return pendingOrder;
        }
        return null;
    }

    /**
     * Same steps as PlaceOrder(Order), with the dealing validation flag set and without logging
     * the raw message.
     */
    public final PendingOrder PlaceOrder(Order order, boolean required_dealing_validation) {
        // validations
        OrderValidationInfo orderValidationInfo = CreateOrderValidationInfo(order, false);
        orderValidationInfo.setOrderTypeInfo(GetOrderTypeInfo(order, true));
        orderValidationInfo.setIsRequiredDealingValidation(required_dealing_validation);
        /// validate other order subject to order type
        if (ValidateOrder(orderValidationInfo)) {
            if ((order.getLimitPrice() > 0) || (order.getStopPrice() > 0)) {
                boolean validateST = (order.getOrderType() != OrderType.Market);
                orderValidationInfo.setValidationPrice(order.getOrderPrice());
                ValidateBracketOrder(order, order.getLimitPrice(), order.getStopPrice(), validateST);
            }
            // place the order
            if (order.getRequestId() <= 0) {
                RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                order.setRequestId(++tempRef_orderRequestId.argvalue);
                orderRequestId = tempRef_orderRequestId.argvalue;
            }

            order.setPlacedTime(getConstants().getServerMessageTime());

            // create the pending order to hide tp and sl

            PendingOrder pendingOrder = CreatePendingOrder(order.getItemCode(), order.getSymbol(), order.getAccount());
            order.Assign(pendingOrder);
            pendingOrder.setStopPrice(0.0);
            pendingOrder.setLimitPrice(pendingOrder.getStopPrice());
            ordersByRequestId.put(pendingOrder.getRequestId(), pendingOrder);
            pendingOrder.getAccount().AddOrder(pendingOrder);
            Message message = CreateNewOrderMessage(order);
            SetMessageProperties(message);
            SendMessage(message);
            orderPlaced = true;
            LogOrderStatusToJournal(order);
            return pendingOrder;
        }
        return null;
    }

    protected final Message CreateNewOrderMessage(Order order) {

        Message message = new Message(MessageType.NewOrderRequest);
        message.setItem(MessageTagKey.Account, order.getAccountId());
        message.setItem(MessageTagKey.UserName, connection.getUserName());
        message.setItem(MessageTagKey.cliOrderId, order.getRequestId());
        message.setItem(MessageTagKey.ReferenceId, connection.getReferenceId());
        message.setItem(MessageTagKey.OrderSourceId, order.getOrderSource().getValue());
        message.setItem(MessageTagKey.Item, order.getItemCode());
        message.setItem(MessageTagKey.OrderType, OrderTypeEx.GetOrderTypeTagValue(order.getOrderType()));
        message.setItem(MessageTagKey.DeliveryMode, DeliveryModeEx.GetValidityTagValue(order.getDelivery()));
        // Quantity and the price fields below go out through Double.toString, so 5 is sent as
        // "5.0".
        message.setItem(MessageTagKey.OrderQty, (new Double(order.getQuantity())).toString());
        if (order.getMode() == TradingMode.B) {
            message.setItem(MessageTagKey.OrderSide, MessageTagValue.OrderBuy.getValue());
        } else {
            message.setItem(MessageTagKey.OrderSide, MessageTagValue.OrderSell.getValue());
        }
        // Prices use the order's own format string so they are sent with the symbol's precision.
        message.setItem(MessageTagKey.OrderPrice, StringHelper.FormatNumber(order.getFormatString(), Double.valueOf(order.getOrderPrice())));
        // Limit and stop tags are left out when the price is zero or below, which tells the server
        // no bracket is attached.
        if (order.getLimitPrice() > 0.0) {
            message.setItem(MessageTagKey.OrderLimitPrice, StringHelper.FormatNumber(order.getFormatString(), Double.valueOf(order.getLimitPrice())));
        }
        if (order.getStopPrice() > 0.0) {
            message.setItem(MessageTagKey.OrderStopPrice, StringHelper.FormatNumber(order.getFormatString(), Double.valueOf(order.getStopPrice())));
        }
        message.setItem(MessageTagKey.Spread, order.getSpread());
        // NaN means no deviation; otherwise it is rounded to a whole number using the app locale's
        // symbols, so 2.6 is sent as "3".
        if (!Double.isNaN(order.getDeviation())) {
            NumberFormat numberFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(LanguageSetting.getAppLocale()));
            message.setItem(MessageTagKey.MaxDeviation, numberFormat.format(order.getDeviation()));
        }
        if (order.getTimeInForce() != null && order.getTimeInForce() != TimeInForce.Unknown) {
            int ampValue = TimeInForceEx.GetTimeInForceTagValue(order.getTimeInForce());
            // A negative tag value means the time in force has no wire value, and the tag is then
            // left out.
            if (ampValue >= 0) {
                message.setItem(MessageTagKey.TimeInForce, ampValue);
            }
        }
        message.setItem(MessageTagKey.CurrentStatus, order.getSymbol().getStatus());
        message.setItem(MessageTagKey.Bid, (new Double(order.getBid())).toString());
        message.setItem(MessageTagKey.Ask, (new Double(order.getAsk())).toString());
        message.setItem(MessageTagKey.Last, (new Double(order.getLast())).toString());
        message.setItem(MessageTagKey.High, (new Double(order.getHigh())).toString());
        message.setItem(MessageTagKey.Low, (new Double(order.getLow())).toString());
        message.setItem(MessageTagKey.TimeUpdate, AmpDateFormatter.ConvertDateToAmpFormat(order.getItemTime()));
        message.setItem(MessageTagKey.TransactionDateTime, AmpDateFormatter.ConvertDateToAmpFormat(order.getPlacedTime()));
        // Any other order tag sends no OrderTag field.
        if (order.getOrderTag() == OrderTag.DeliveryFixed) {
            message.setItem(MessageTagKey.OrderTag, MessageTagValue.DeliveryFixed);
        } else if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
            message.setItem(MessageTagKey.OrderTag, MessageTagValue.DeliveryUnFixed);
        }
        return message;
    }

public void CancelOrder(Order order) {
    order.setItemTime(order.getSymbol().getTime());
    // A cancel is an edit with zero price, quantity, take-profit, stop-loss and spread, and the
    // cancel flag set.
    EditOrder(order, 0.0, 0.0, true, 0.0, 0.0, 0.0, false);
}

public void EditOrder(OrderEditInfo orderEditInfo) {
    // Null or invalid edit info is ignored without any error.
    if (orderEditInfo != null && orderEditInfo.getValid()) {
        orderEditInfo.getOrder().setItemTime(orderEditInfo.getOrder().getSymbol().getTime());
        // A disabled take-profit or stop-loss is sent as 0, the same value that means it is not
        // set.
        double takeProfit = orderEditInfo.getTakeProfitEnabled() ? orderEditInfo.getTakeProfit() : 0;
        double stopLoss = orderEditInfo.getStopLossEnabled() ? orderEditInfo.getStopLoss() : 0;
        EditOrder(orderEditInfo.getOrder(), orderEditInfo.getPrice(), orderEditInfo.getQuantity(),
                  false, takeProfit, stopLoss, orderEditInfo.getSpread(), false);
    }
}

        protected void CreateEditBracketOrder(OpenOrder order, RefObject<Order> bracketOrder, RefObject < OrderValidationInfo > bracketOrderValidationInfo)
        {
            bracketOrder.argvalue = new Order(order.getItemCode(), order.getSymbol(), order.getAccount());
            order.Assign(bracketOrder.argvalue);

            bracketOrderValidationInfo.argvalue = CreateOrderValidationInfo(bracketOrder.argvalue,false);
        }

        protected final void EditOrder(Order order, double price, double qtty, boolean isContingentOrderCancellation, double takeProfit, double stopLoss, double spread, boolean isRequiredDealingValidation)
        {
            // The clone carries the new price and quantity for validation only. The message below
            // is still built from the original order, with the new values put into tags.
            Object clonedOrder = order.Clone();
            Order newOrder = clonedOrder instanceof Order ? (Order) clonedOrder : null;
            if (price > 0)
            {
                newOrder.setOrderPrice(price);
            }
            PendingOrder tPendingOrder = order instanceof PendingOrder ? ((PendingOrder) order) : null;
            // Bracket legs of a pending order always keep the remaining quantity
            if (tPendingOrder != null && tPendingOrder.getReferenceBracketOpenOrderId() > 0)
            {
                qtty = tPendingOrder.getRemainingQuantity();
            }
            if (qtty > 0)
            {
                newOrder.setQuantity(qtty);
            }
            // Bracket legs of non-market orders are validated with the stop flag set. For market
            // orders it stays off.
            boolean stopValidation = newOrder.getOrderType() != OrderType.Market;

            OrderValidationInfo validationInfo = CreateOrderValidationInfo(newOrder, false);
            validationInfo.setIsRequiredDealingValidation(isRequiredDealingValidation);
            String actionType; 
            boolean validated;
            // The action type, the validation type info and the validator must match. CXL goes
            // with EditContingent and cancel validation, and EWO with full order and bracket
            // validation.
            if (isContingentOrderCancellation)
            {
                actionType = "CXL";
                validationInfo.setOrderTypeInfo( OrderTypeInfo.EditContingent);
                validationInfo.setIsCancelContingent(true);
                validated = ValidateCancelOrder(validationInfo);
            }
            else
            {
                actionType = "EWO";
                validationInfo.setOrderTypeInfo( GetOrderTypeInfo(newOrder, false));
                validated = ValidateOrder(validationInfo) && ValidateBracketOrder(newOrder, takeProfit, stopLoss, stopValidation);
            }
            if (validated)
            {
                // Only contingent or quote orders go on to produce an edit message. Any other type
                // passes validation but nothing is sent.
                if (!OrderHelper.IsContigentOrder(order.getOrderType()) && !(OrderHelper.IsQuote(order.getOrderType())))
                {
                    return;
                }
                // An edit refers to the server's pending id, so without one there is nothing to
                // address and the edit is dropped silently.
                if (order.getPendingId() <= 0)
                {
                    return;
                }
                if (order.getRequestId() <= 0)
                {
                    // Request ids come from a pre-increment of the shared counter, so the first id
                    // is 1. A value of 0 or less therefore means no id was assigned yet, and an
                    // order that already has an id keeps it.
                    RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                    order.setRequestId(++tempRef_orderRequestId.argvalue);
                    orderRequestId = tempRef_orderRequestId.argvalue;
                }

                // Quantity sent for an edit is the already executed part plus the new remaining
                // quantity. For example, an order of 10 with 4 remaining has 6 executed, so a new
                // qtty of 5 sends 11. For a bracket leg, qtty was reset to its remaining quantity
                // above, so the total stays at the original quantity.
                double requestQttyAfterExecution = order.getQuantity() - order.getRemainingQuantity() + qtty;

                Message message = CreateNewOrderMessage(order);
                message.messageType = MessageType.EditOrderRequest;
                message.setItem(MessageTagKey.ActionType, actionType);
                message.setItem(MessageTagKey.PendingOrderId, order.getPendingId());
                // A non-positive price means "unchanged", so the order's current price is sent
                // rather than 0.
                if (price <= 0)
                {
                    price = order.getOrderPrice();
                }
                message.setItem(MessageTagKey.OrderPrice, price);
                if (isContingentOrderCancellation)
                {
                    // A contingent cancellation is sent as an edit with quantity 0 instead of a
                    // separate cancel message.
                    message.setItem(MessageTagKey.OrderQty, 0.0);
                }
                else
                {
                    message.setItem(MessageTagKey.OrderQty, requestQttyAfterExecution);
                }
                message.setItem(MessageTagKey.Spread, spread);
                message.setItem(MessageTagKey.OrderLimitPrice, takeProfit);
                message.setItem(MessageTagKey.OrderStopPrice, stopLoss);
                SetMessageProperties(message);
                SendMessage(message);
            }
        }

        // Validates the take profit and stop loss legs as opposite-side limit and stop orders
        protected final boolean ValidateBracketOrder(Order mainOrder, double takeProfit, double stopLoss, boolean stopValidation)
        {
            // A copy of the main order is used so the checks below never alter the caller's order.
            Order dummyOrder = new Order(mainOrder.getItemCode(), mainOrder.getSymbol(), mainOrder.getAccount());
            mainOrder.Assign(dummyOrder);

            OrderValidationInfo validationInfo = CreateOrderValidationInfo(dummyOrder,stopValidation);
            // The legs are validated against the main order's price, not the current market price.
            validationInfo.setValidationPrice(mainOrder.getOrderPrice());

            dummyOrder.setItemTime(mainOrder.getSymbol().getTime());
            // Take profit and stop loss close the main position, so both legs are checked on the
            // opposite trading side.
            dummyOrder.setMode(TradingModeEx.Toggle(mainOrder.getMode()));

            // A leg with a value of 0 or less counts as not set and is skipped. With neither set,
            // the result is true.
            if (takeProfit > 0)
            {
                dummyOrder.setOrderPrice (takeProfit );
                dummyOrder.setOrderType( OrderType.Limit);
                validationInfo.setOrderTypeInfo( GetOrderTypeInfo(dummyOrder, false));
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            // The same copy is reused for the stop leg, so it overwrites the limit price and type
            // set above. The take profit result has already been decided by then.
            if (stopLoss > 0)
            {
                dummyOrder.setOrderPrice( stopLoss);
                dummyOrder.setOrderType( OrderType.Stop);
                validationInfo.setOrderTypeInfo(GetOrderTypeInfo(dummyOrder, false));
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            return true;
        }

        private boolean ValidateEditBracketOrder(OpenOrder order, double takeProfit, double stopLoss)
        {
            RefObject<Order> bracketOrder = new RefObject<Order>(null);
            RefObject<OrderValidationInfo> bracketOrderValidationInfo = new RefObject<OrderValidationInfo>(null);
            CreateEditBracketOrder(order, bracketOrder, bracketOrderValidationInfo);
            OrderValidationInfo validationInfo = bracketOrderValidationInfo.argvalue;
            OrderTypeInfo orderTypeInfo = OrderTypeInfo.None;
            // The type info depends on old and new bracket state. Adding a bracket where none
            // existed is NewContingentTpSl. Changing or removing an existing one is
            // EditContingentTpSl. None before and none after stays None.
            boolean newBracketEnabled = takeProfit > 0 || stopLoss > 0;
            boolean originalBracketEnabled = order.getLimitPrice() > 0 || order.getStopPrice() > 0;
            if (newBracketEnabled)
            {
                orderTypeInfo = originalBracketEnabled ? OrderTypeInfo.EditContingentTpSl : OrderTypeInfo.NewContingentTpSl;
            }
            else if (originalBracketEnabled)
            {
                orderTypeInfo = OrderTypeInfo.EditContingentTpSl;
            }
            validationInfo.setOrderTypeInfo(orderTypeInfo);

            bracketOrder.argvalue.setItemTime(order.getSymbol().getTime());
            bracketOrder.argvalue.setMode(TradingModeEx.Toggle(order.getMode()));

            if (takeProfit > 0)
            {
                bracketOrder.argvalue.setOrderPrice(takeProfit);
                bracketOrder.argvalue.setOrderType(OrderType.Limit);
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            if (stopLoss > 0)
            {
                bracketOrder.argvalue.setOrderPrice(stopLoss);
                bracketOrder.argvalue.setOrderType(OrderType.Stop);
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            return true;
        }

        public final void EditBracketOrder(BracketOrderEditInfo editInfo)
        {
            if (editInfo != null && editInfo.getValid())
            {

                OpenOrder order = editInfo.getOrder();
                // A disabled leg is treated as 0, the same value the message sends below to clear
                // that leg.
                double takeProfitValue = editInfo.getTakeProfitEnabled() ? editInfo.getTakeProfit() : 0;
                double stopLossValue = editInfo.getStopLossEnabled() ? editInfo.getStopLoss() : 0;
                if (!ValidateEditBracketOrder(order, takeProfitValue, stopLossValue))
                {
                    return;
                }
                // Bracket edits are sent only for market (open position) orders with a server
                // order id. Other orders pass validation but send nothing.
                if (order.getOrderType() != OrderType.Market)
                {
                    return;
                }
                if (order.getOrderId() <= 0)
                {
                    return;
                }
                if (order.getRequestId() <= 0)
                {
                    RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                    order.setRequestId(++tempRef_orderRequestId.argvalue);
                    orderRequestId = tempRef_orderRequestId.argvalue;
                }
                Message message = CreateNewOrderMessage(order);
                message.messageType = MessageType.EditOrderRequest;
                message.setItem(MessageTagKey.ActionType, "EBO");
                // The server finds the bracket through the position's order id, not through a
                // pending id.
                message.setItem(MessageTagKey.RefPositionIdOfBracket, order.getOrderId());
                if (editInfo.getTakeProfitEnabled())
                {
                    message.setItem(MessageTagKey.OrderLimitPrice, editInfo.getTakeProfit());
                }
                else
                {
                    message.setItem(MessageTagKey.OrderLimitPrice, 0);
                }
                if (editInfo.getStopLossEnabled())
                {
                    message.setItem(MessageTagKey.OrderStopPrice, editInfo.getStopLoss());
                }
                else
                {
                    message.setItem(MessageTagKey.OrderStopPrice, 0);
                }
                SetMessageProperties(message);
                SendMessage(message);
            }
        }

        public final PendingOrder CloseOrder(OrderCloseInfo closeInfo)
        {
            if (closeInfo != null && closeInfo.getValid())
            {
                OpenOrder order = closeInfo.getOrder();
                double quantity = closeInfo.getQuantity();
                double deviation = closeInfo.getDeviation();
                OrderSource orderSource = closeInfo.getOrderSource();
                return CloseOrder(order, quantity, deviation, orderSource);
            }
            else
            {
                return null;
            }
        }

        private PendingOrder CloseOrder(OpenOrder order, double quantity, double deviation, OrderSource orderSource)
        {
            // A close is a market order on the opposite side of the position, linked to it by the
            // position's order id.
            TradingMode mode = order.getMode() == TradingMode.S ? TradingMode.B : TradingMode.S;
            Order closeOrder = order.getAccount().getTradeManager().GenerateOrder(order.getItemCode(), (mode == TradingMode.S ? TradingMode.S : TradingMode.B), OrderType.Market, quantity,order.getDelivery(), order.getOrderId());
            // The generated order's request id is cleared so a fresh id is taken from the counter
            // after validation.
            closeOrder.setRequestId(0);
            closeOrder.setDeviation(deviation);

            OrderValidationInfo validationInfo = CreateOrderValidationInfo(closeOrder, false);
            validationInfo.setIsClosePosition(true);
            // Validation gets the full position quantity so a partial close can be checked against
            // what is open.
            validationInfo.setRemainingQuantity(order.getQuantity());
            validationInfo.setOrderTypeInfo(GetOrderTypeInfo(closeOrder, true));
            if (ValidateOrder(validationInfo))
            {
                if (closeOrder.getRequestId() <= 0)
                {
                    RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                    closeOrder.setRequestId(++tempRef_orderRequestId.argvalue);
                    orderRequestId = tempRef_orderRequestId.argvalue;
                }
                closeOrder.setPlacedTime(getConstants().getServerMessageTime());
                closeOrder.setOrderSource(orderSource);

                Message message = CreateNewOrderMessage(closeOrder);
                message.setItem(MessageTagKey.LiqOrderNumber, order.getOrderId());
                SetMessageProperties(message);
                SendMessage(message);

                orderPlaced = true;
                PendingOrder requestedOrder = CreatePendingOrder(closeOrder.getItemCode(), closeOrder.getSymbol(), closeOrder.getAccount());
                closeOrder.Assign(requestedOrder);
                // The pending order is stored under its request id before any answer arrives. The
                // request id was assigned above, so the key is always positive.
                ordersByRequestId.put(requestedOrder.getRequestId(), requestedOrder);
                // It is also added to the account right away, so it shows as pending before the
                // server confirms.
                requestedOrder.getAccount().AddOrder(requestedOrder);

                // The order was generated as Market, so the journal entry is always written here.
                if (closeOrder.getOrderType() != OrderType.None && closeOrder.getOrderType() == OrderType.Market)
                {
                    AddJournalEntry(CreateJournalEntry(String.format(LanguageSetting.getAppLocale(), "%1$s %2$s @ %3$s", GetString(LocalizationId.OrderPlacedFor), closeOrder.getItemCode(), GetString(LocalizationId.MarketRate))));
                }
                return requestedOrder;
            }
            // Null means validation failed and nothing was sent.
            return null;
        }

        protected void CreateOffsetPosition(OpenOrder targetPosition, RefObject<Order> offsetOrder, RefObject<OrderValidationInfo> offsetOrderValidationInfo)
        {
            TradingMode mode = targetPosition.getMode() == TradingMode.S ? TradingMode.B : TradingMode.S;
            // The offset order uses the whole target quantity. It is built only to validate the
            // offset, and CloseHedgedPositions below carries the real quantities.
            offsetOrder.argvalue = targetPosition.getAccount().getTradeManager().GenerateOrder(targetPosition.getItemCode(), (mode == TradingMode.S ? TradingMode.S : TradingMode.B), OrderType.Market, targetPosition.getQuantity(),targetPosition.getDelivery(), targetPosition.getOrderId());
            offsetOrder.argvalue.setRequestId(0);
            offsetOrderValidationInfo.argvalue = CreateOrderValidationInfo(offsetOrder.argvalue, false);
            offsetOrderValidationInfo.argvalue.setIsClosePosition(true);
            offsetOrderValidationInfo.argvalue.setOrderTypeInfo(OrderTypeInfo.OffsetPosition);
        }

        public final boolean OffsetPosition(PositionOffsetInfo offsetInfo)
        {
            if (offsetInfo != null && offsetInfo.getValid())
            {
                OpenOrder targetPosition = offsetInfo.getTargetPosition();

                RefObject<Order> offsetOrder = new RefObject<Order>(null);
                RefObject<OrderValidationInfo> offsetOrderValidationInfo = new RefObject<OrderValidationInfo>(null);
                CreateOffsetPosition(targetPosition, offsetOrder, offsetOrderValidationInfo);
                if (ValidateOffsetPosition(offsetOrderValidationInfo.argvalue))
                {
                    double tACQty = targetPosition.getQuantity();
                    if (tACQty > 0)
                    {
                        List<OffsetablePosition> tOffsetPositions = new ArrayList<OffsetablePosition>();
                        // Only enabled positions with a positive offset quantity are used. Others
                        // are ignored rather than rejected.
                        for (OffsetablePosition tPosition: offsetInfo.getOffsetableOrders())
                        {
                            if (tPosition.getEnabled() && tPosition.getOffsetQuantity() > 0)
                                tOffsetPositions.add(tPosition);
                        }
                        OffsetablePosition[] tOrders = tOffsetPositions.toArray(new OffsetablePosition[tOffsetPositions.size()]);
                        if (tOrders.length > 0)
                        {
                            double tremainingQty = 0;

                            for (OffsetablePosition position : tOrders)
                                tremainingQty += position.getOffsetQuantity();
                            // The hedged positions together must not exceed the target position
                            if (targetPosition.getQuantity() >= tremainingQty)
                            {
                                AmpClosePositionDetails posdetails = new AmpClosePositionDetails();
                                // Side one closes the target by the sum of the offset quantities,
                                // which may be less than its full quantity.
                                posdetails.ClosePositionIdListSideOne.AddClosePositioninfo(new AmpClosePositioninfo(targetPosition.getOrderId(), tremainingQty));
                                for (OffsetablePosition position : tOrders)
                                {
                                    posdetails.ClosePositionIdListSideTwo.AddClosePositioninfo(new AmpClosePositioninfo(position.getPositionId(), position.getOffsetQuantity()));
                                }

                                Message message = new Message(MessageType.CloseHedgedPositions);
                                message.setItem(MessageTagKey.Account, targetPosition.getAccountId());
                                message.setItem(MessageTagKey.Item, targetPosition.getItemCode());
                                message.setItem(MessageTagKey.ClosePositionDetails, posdetails.GetString());
                                SetMessageProperties(message);
                                SendMessage(message);
                            }
                        }
                    }
                }
                // True means the input was valid, not that a message went out. Validation failure,
                // a zero target quantity, no usable positions or an oversized total all return
                // true without sending anything.
                return true;
            }
            else
            {
                return false;
            }
        }

        public String GetString(LocalizationId id)
        {
            return localizer.GetString(id);
        }


        public void SetMessageProperties(Message message)
        {
            connection.SetMessageProperties(message);
        }

        protected void SendHistoryMessage(Message message)
        {
            // A null message is ignored. History requests go through the separate requestor, not
            // the main connection.
            if (message != null)
                historyRequestor.Request(new ZmqRequestMessage( message));
        }

        protected void SendHistoryMessage(ZmqRequestMessage message)
        {
            if (message != null)
                historyRequestor.Request(message);
        }


        protected final void SendMessage(Message message)
        {
            connection.SendMessage(message);
        }


        private void TryLogin()
        {
            connection.Login(userName, password, server, port, productName, productVersion);
        }


        public final void PublishEncodedPriceManual(String priceMessage)
        {
            // Manual prices are queued only in manual price mode and dropped otherwise.
            if (manualPriceMode)
            {
                connection.EnqueueManualPrice(priceMessage);
            }
        }

        protected final void ProcessEncodedPrice(String message)
        {
            if (!DotNetToJavaStringHelper.isNullOrEmpty(message))
            {
                PriceEncoder encoder = PriceEncoder.getDefault();
                // A null or empty string is skipped before decoding. A null decode result is then
                // ignored in UpdatePrice.
                IPriceUpdate priceUpdate = encoder.Decode(message, 0.0);
                UpdatePrice(priceUpdate);
            }
        }

        private void UpdatePrice(IPriceUpdate priceUpdate)
        {
            if (priceUpdate != null)
            {
                Symbol symbol = null;
                // The lock covers only the lookup. The symbol update and event run outside it.
                synchronized (symbolCollection)
                {
                    // Updates for item codes with no known symbol are dropped.
                    symbol = GetSymbol(priceUpdate.getItemCode());
                }
                if (symbol != null)
                {
                    // The spread is applied before the symbol takes the price, so the symbol and
                    // the event see the adjusted price.
                    ApplySpread(symbol, priceUpdate);
                    symbol.UpdatePrice(priceUpdate);
                    PriceUpdateEventArgs args = new PriceUpdateEventArgs();
                    args.setPriceUpdate(priceUpdate);
                    args.setSymbol(symbol);
                    OnPriceUpdated(args);
                }
            }
        }

        protected void ApplySpread(Symbol symbol, IPriceUpdate priceUpdate)
        {
            if (symbol != null && priceUpdate != null)
            {
                symbol.ApplySpread(priceUpdate);
            }
        }

        public final void SubscrbeForSymbols(ISymbol[] symbols)
        {
            if (getCanShowLivePrice() && symbols != null && symbols.length > 0)
            {
                List<Symbol> mtmSymbols = new ArrayList<Symbol>();
                for (ISymbol symbol : symbols)
                {
                    Symbol subscriptionSymbol = GetSymbol(symbol.getItemCode());
                    if (subscriptionSymbol != null)
                    {
                        mtmSymbols.add(subscriptionSymbol);
                    }
                }

                // Also subscribe the calculation symbols of symbols not yet subscribed
                Symbol[] symbolsToSubscribe = mtmSymbols.toArray(new Symbol[mtmSymbols.size()]);
                for (Symbol symbol : symbolsToSubscribe)
                {
                    Symbol calculationSymbol = (Symbol)symbol.getCalculationSymbol();
                    // A calculation symbol is added only for symbols not yet subscribed. Unknown
                    // item codes were already left out above.
                    if (calculationSymbol != null && !symbol.getIsSubscribed() && !mtmSymbols.contains(calculationSymbol))
                    {
                        mtmSymbols.add(calculationSymbol);
                    }
                }

                Symbol[] uniqueSymbols = mtmSymbols.toArray(new Symbol[mtmSymbols.size()]);
                String[] subscriptionSymbols = GetSymbolsToSubscribe(uniqueSymbols);
                // A null result means there is nothing to subscribe, and no request is sent.
                if (subscriptionSymbols != null)
                {
                    connection.SubscribeSymbols(subscriptionSymbols);
                }
            }
        }

        // Answers a mini tick chart request from the local price cache when it holds enough data
        private boolean SendChartDataResponse(HistoryDataInfo historyData)
        {
            boolean handled = false;
            // Only mini tick requests with a symbol, a subscriber and a completion callback can be
            // served locally. Otherwise false makes the caller ask the server.
            if(historyData.Interval == Periodicity.MiniTick && !DotNetToJavaStringHelper.isNullOrEmpty( historyData.symbol) && historyData.Subscriber != null && historyData.onComplete != null)
            {
                IChartItemDataSubscriber subscriber = historyData.Subscriber;
                Symbol data = GetSymbol(historyData.symbol);
                if(data != null)
                {
                    IPriceCache[] tPriceCache = data.GetPriceCache();
                    // The cache is used only when it holds more than 500 entries. With fewer, the
                    // request goes to the server.
                    if(tPriceCache != null && tPriceCache.length > 500)
                    {
                        HistoryRequestAnswer information = new HistoryRequestAnswer();
                        information.Data = new ArrayList<BarData>(1000);
                        for(IPriceCache cache : tPriceCache)
                        {
                            BarData tData = new BarData();
                            // Each tick becomes a bar with the bid as open and the ask as close.
                            // The cached strings must parse as doubles, or parsing throws.
                            tData.setOpenPrice (Double.parseDouble(cache.getBid()));
                            tData.setClosePrice(Double.parseDouble(cache.getAsk()));
                            tData.setTradeDate( cache.getTime());
                            information.Data.add(tData);
                        }
                        if(information.Data != null && information.Data.size() > 0)
                        {
                             // The subscriber's last timestamp is set to the last cached tick, so
                             // later updates continue from there.
                             information.Last = information.Data.get( information.Data.size() - 1);
                             subscriber.setLastTimeStamp(information.Last.getTradeDate());
                        }
                        historyData.onComplete.OnAction(information);
                        handled = true;
                    }
                }
            }
            return handled;
        }
        public final void SendChartRequest(HistoryDataInfo historyData)
        {
            if (historyData == null)
                return;
            if (historyData.Interval == Periodicity.MiniTick)
            {
                // A mini tick request that was served from the cache sends no server request.
                if (SendChartDataResponse(historyData))
                    return;
            }
            Message message = new Message(MessageType.ChartDataRequest);
            message.setItem(MessageTagKey.Item, historyData.symbol);
            message.setItem(MessageTagKey.Interval, ChartHistory.GetInterval(ChartHistory.TranslatePeriodicity(historyData.Interval, historyData.BarSize)));
            // The request id lets the answer be matched to this chart request.
            message.setItem(MessageTagKey.RequestId, historyData.RequestId);
            message.setItem(MessageTagKey.MaxItemCount, historyData.BarCount);

            SetMessageProperties(message);
            SendHistoryMessage(message);
        }

        protected static ApplicationConstantsBase getConstants()
        {
            return ApplicationConstantsBase.getCurrent();
        }

        public final void CreateDemoAccount(DemoUserCreationInfo demoUserCreationInfo)
        {
            if (demoUserCreationInfo != null)
            {
                connection.CreateDemoAccount(demoUserCreationInfo, productName, productVersion);
            }
        }

        public boolean getTradingEnabled()
        {
            return tradingEnabled;
        }
        public final void EnableTrading()
        {
            tradingEnabled = true;
        }

        public final void DisableTrading()
        {
            tradingEnabled = false;
        }


        public final void ChangePassword(String oldPassword, String newPassword)
        {
            // An empty old or new password sends nothing. No error is reported.
            if (DotNetToJavaStringHelper.isNullOrEmpty(oldPassword) || DotNetToJavaStringHelper.isNullOrEmpty(newPassword))
            {
                return;
            }
            Message message = new Message(MessageType.PasswordChangeRequestMessage);
            message.setItem(MessageTagKey.UserName, getUserName());
            message.setItem(MessageTagKey.OldPassword, oldPassword);
            message.setItem(MessageTagKey.NewPassword, newPassword);
            SetMessageProperties(message);

            SendMessage(message);
        }


	private void messageCracker_OnChangePasswordResponse(AmpMessageEventArgs e) {
		try{
			Message message = e.getMessage();
			String result = (message.MessageDetails.get(MessageTagKey.Message) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Message) : null);
			String newPassword = (message.getItem(MessageTagKey.NewPassword) instanceof String ? (String) message.getItem(MessageTagKey.NewPassword) : null);
			boolean isSuccess = false;
			// The new password is stored only when the server reports success and sends a
			// non-empty password; the event still fires on failure, carrying the unchanged
			// password.
			if ("Success".equalsIgnoreCase(result) && !DotNetToJavaStringHelper.isNullOrEmpty(newPassword)) {
				setPassword(newPassword);
				isSuccess = true;
			}
			PasswordChangedEventArgs args = new PasswordChangedEventArgs();
			args.setUserName(userName);
			args.setPassword(password);
			args.setSucceeded(isSuccess);
			OnPasswordChanged(args);
		}catch (RuntimeException ex){
			WriteLog("messageCracker_OnChangePasswordResponse :", ex, true);
		}
	}


	private void messageCracker_OnApprovalRequestResponse(AmpMessageEventArgs e)
	{
		try {
			Log.i("Deposit", "Approval Request Response:");
			Message message = e.getMessage();
			ApprovalFactory approvalFactory = new ApprovalFactory(this);
			ApprovalProcessor approvalProcessor = approvalFactory.CreateProcessor(message);
			if(approvalProcessor != null) {
				approvalProcessor.ProcessResponse(message);
			}
		} catch (RuntimeException ex) {
			WriteLog("messageCracker_OnApprovalRequestResponse :", ex, true);
		}
	}


	private void messageCracker_OnMarketDepthResponse(AmpMessageEventArgs e)
	{
		try {
			Log.i("Deposit", "Approval Request Response:");
			Message message = e.getMessage();
			if (message != null) {
				String marketresponse = message.getItem(MessageTagKey.Message).toString();
				// Market depth payloads start with "MD_"; everything after it is a
				// semicolon-separated list whose first field is the instrument. For example,
				// "MD_12;1.1;1.2" gives instrument "12" and fields "12", "1.1", "1.2".
				if (marketresponse != null && marketresponse.trim().length() > 0 && marketresponse.startsWith("MD_")) {
					String result = marketresponse.split("MD_")[1];
					// A limit of -1 keeps trailing empty fields, so field positions stay fixed
					// even when the last values are blank.
					String[] spliteedresult = result.split(";", -1);
					String instrument = spliteedresult[0];
					EncodedPriceEventArgs args = new EncodedPriceEventArgs(instrument, spliteedresult, result, EncodedMessageType.MarketDepth);
					processMarketDepthMessage(args);
				}
			}
		} catch (RuntimeException ex) {
			WriteLog("messageCracker_OnMarketDepthResponse :", ex, true);
		}
	}

	private void messageCracker_OnBinaryOptionTraderChoiceResponse(AmpMessageEventArgs e) {
		try {
			Message message = e.getMessage();
			ProcessTraderChoiceResponse(message);
		} catch (RuntimeException ex) {
			WriteLog("messageCracker_BinaryTraderChoice :", ex, true);
		}
	}


	private void ProcessTraderChoiceResponse(Message message) {
		String upDown = (String) message.getItem(MessageTagKey.Message);
		String intsrumentId = (String) message.getItem(MessageTagKey.Instrument);
		if (!TextUtils.isEmpty(upDown) && !TextUtils.isEmpty(intsrumentId)) {
			// The payload carries the up side and down side values separated by a semicolon, such
			// as "60;40"; a symbol that is not found ends processing without an event.
			String[] split = upDown.split(";", -1);
			int itemId = NumberHelper.TryParseIntOrDefault(intsrumentId);
			Symbol symbol = GetSymbol(itemId);
			if (symbol == null) {
				return;
			}
			BinaryOptionTradersChoice data = new BinaryOptionTradersChoice(symbol);
			data.setUpSide(NumberHelper.TryParseDoubleOrDefault(split[0]));
			data.setDownSide(NumberHelper.TryParseDoubleOrDefault(split[1]));
			OnBinaryOptionTradersChoiceReceived(new BinaryOptionTradersChoiceEventArgs(data));
		}
	}

	/**
	 * Fired whenever the Trader's Choice is Received for any Binary Option
	 */
	protected void OnBinaryOptionTradersChoiceReceived(BinaryOptionTradersChoiceEventArgs args) {
		try {
			eventManager.triggerEvent(this, args, TraderChoiceRecieved);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	public void OnApprovalResponse(ApprovalResponseEventArgs args){
		eventManager.triggerEventSynchronously(this,args,ApprovalRequestResponse);
	}

	/**
	 * A task counts as completed here when it appears in the factory's current task list.
	 */
	public final boolean IsTaskCompleted(AmpTaskId taskId) {
		AmpServerRequest[] currentTasks = AmpTask.getFactory().getCurrentTasks();
		for (AmpServerRequest amp : currentTasks) {
			if (amp.getTaskId() == taskId) {
				return true;
			}
		}
		return false;
	}

	public final boolean EnsureAllFinancialApprovalsCreated() {
		// Approvals are requested only when none are held and the fetch task is not already
		// listed; false tells the caller the data is still pending.
		if (getFinancialApprovals().size() <= 0 && !IsTaskCompleted(AmpTaskId.GetAllFinancialApprovals)) {
			RequestFinancialApprovals(AmpRequestType.Default, null);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Nothing is queued while disconnected, and null is returned instead of a request.
	 */
	protected final AmpServerRequest RequestFinancialApprovals(AmpRequestType requestType, ApprovalRequest request) {
		if (this.getConnected()) {
			AmpServerRequest req = new AmpServerRequest();
			req.setTaskId(AmpTaskId.GetAllFinancialApprovals);
			//Requesting for last N Records
			req.setNoOfRecords(numberOfHistoryRecords);
			AmpTask.getFactory().QueueTask(req);
			return req;
		} else {
			return null;
		}
	}

	private void messageCracker_OnUserReloginRequest(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (message != null) {
			try {
				String decodedUserId = (message.getItem(MessageTagKey.UserId) instanceof String ? (String) message.getItem(MessageTagKey.UserId) : null);
				String decodedAccountId = (message.getItem(MessageTagKey.Account) instanceof String ? (String) message.getItem(MessageTagKey.Account) : null);
				int userId = NumberHelper.TryParseIntOrDefault(decodedUserId);
				int accountId = NumberHelper.TryParseIntOrDefault(decodedAccountId);
				OnReloginRequest(userId, accountId);

			} catch (RuntimeException ex) {
				WriteLog(ex,true);
			}
		}
	}

	/**
	 * Relogin User or Account
	 */
	private void OnReloginRequest(int userId, int accountId) {
		try {
			boolean isReloginRequired = false;
			if (this.getConnected()) {
				// A relogin is triggered only while connected, and only when the request targets
				// this user's id or one of this user's accounts; ids below zero never match.
				if (userId > -1 && userId == userInfo.getUserId()) {
					isReloginRequired = true;
				} else if (accountId > -1 && IsMyAccount(accountId)) {
					isReloginRequired = true;
				}
				if (isReloginRequired) {
					String userName = this.getUserName();
					String password = this.getPassword();
					String server = this.getServer();
					short port = this.getPort();
					boolean savePassword = this.getSavePassword();
					String productName = this.getProductName();
					// Credentials and server settings are saved before logging out, and the
					// finally block puts them back even if logout or disconnect throws, so the
					// relogin can reuse them.
					try {
						LogoutEventArgs args = new LogoutEventArgs();
						args.setForceRelogin(true);
						args.setServer(getServer());
						args.setPort(getPort());
						OnUserLogoutRelogin(args);
						DisconnectUser();
					} finally {
						this.setUserName(userName);
						this.setPassword(password);
						this.setServer(server);
						this.setPort(port);
						this.setSavePassword(savePassword);
						this.setProductName(productName);
					}
				}
			}
		} catch (RuntimeException exx) {
			WriteLog(exx,true);
		}
	}

	/**
	 * Each order type is included only if the account has the matching right for the symbol; the
	 * list starts empty, so the remove calls never change it, and the order of the result is
	 * Market, Limit, Stop.
	 */
	public ArrayList<Object> getAvailableOrderTypes(IAccount account, ISymbol symbol) {
		ArrayList<Object> avail;
		avail = new ArrayList<>();
		if (OrderHelper.HasOrderTypeRights(account, symbol, AvailableOrderType.Market)) {
			if (!avail.contains(OrderType.Market)) {
				avail.add(OrderType.Market);
			}
		} else {
			avail.remove(OrderType.Market);
		}

		if (OrderHelper.HasOrderTypeRights(account, symbol, AvailableOrderType.EntryLimit)) {
			if (!avail.contains(OrderType.Limit)) {
				avail.add(OrderType.Limit);
			}
		} else {
			avail.remove(OrderType.Limit);
		}

		if (OrderHelper.HasOrderTypeRights(account, symbol, AvailableOrderType.EntryStop)) {
			if (!avail.contains(OrderType.Stop)) {
				avail.add(OrderType.Stop);
			}
		} else {
			avail.remove(OrderType.Stop);
		}

		return avail;
	}


	protected IOrderFactory CreateOrderFactory() {
		return new OrderFactory();
	}

	/**
	 * The factory is created lazily on first use, so subclasses can supply their own by overriding
	 * CreateOrderFactory.
	 */
	protected final IOrderFactory getOrderFactory() {
		if (orderFactory == null) {
			orderFactory = CreateOrderFactory();
		}
		return orderFactory;
	}

	/**
	 * Returns null when the account is unknown or holds no order with this id.
	 */
	public final BinaryOptionOrder GetBinaryOptionOrder(int accountId, int orderId) {
		IAccount acc = GetAccount(accountId);
		if (acc != null) {
			RefObject<BinaryOptionOrder> order = new RefObject<BinaryOptionOrder>(null);
			order.argvalue = acc.getBinaryOptionOrders().get(orderId);
			return order.argvalue;
		}
		return null;
	}

	public final BinaryOptionContract GetBoContactByInstrumentId(int instrumentId) {
		return allBinaryOptionContracts.GetBOContractByBOInstrumentId(instrumentId);
	}

	public final BinaryOptionContract[] GetBoContactsByInstrumentId(int instrumentId) {
		return allBinaryOptionContracts.GetBOContractsByInstrumentId(instrumentId);
	}

	public final BinaryOptionContract[] getBinaryOptionContracts() {
		return allBinaryOptionContracts.GetBinaryOptionContracts();
	}

	public final BinaryOptionContract[] GetAllActiveValidContracts() {
		return allBinaryOptionContracts.GetAllActiveValidContracts();
	}


	/**
	 * Returns a new list, so changes to it do not alter the stored expired orders.
	 */
	public final ArrayList<BinaryOptionExpiredOrder> GetAllBinaryOptionExpiredOrder() {
		return new ArrayList<BinaryOptionExpiredOrder>(allBinaryOptionExpiredOrders.values());
	}

	/* Orders */
	protected BinaryOptionOrder CreateBinaryOptionOrder(IAccount account, BinaryOptionContract contract) {
		return new BinaryOptionOrder(account, contract);
	}

	protected void ProcessBinaryOptionOrderResponse(AmpMessageEventArgs e) {


		try {
			Message message = e.getMessage();
			// Each field falls back to the helper's default when the tag is missing or not a
			// number, so a missing order id takes the rejection path below.
			int orderId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.OrderId));
			int contractId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.BOContractId));
			int orderStatus = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.OrderStatus));

			double price = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.OrderPrice));

			int accountId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.Account));
			double amount = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.Amount));
			int orderSide = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.OrderSide));
			String orderDate = (message.getItem(MessageTagKey.TransactionDateTime) instanceof String ? (String) message.getItem(MessageTagKey.TransactionDateTime) : null);
			int requestId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.cliOrderId));
			int requestid = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId));
			String errorId = (message.getItem(MessageTagKey.ErrorId) instanceof String ? (String) message.getItem(MessageTagKey.ErrorId) : null);
			double payoutAmount = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.PayoutAmount));

			int boOrderResult = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.Result));
			double commission = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.Commision));
			double otherCharges = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.OtherCharges));
			double expiryPrice = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.ExpiryPrice));

			if (orderId > 0) {
				Date oDate = AmpDateFormatter.ConvertStringToDateFormat(orderDate);
				IAccount account = GetAccount(accountId);
				BinaryOptionOrderStatus status = BinaryOptionOrderStatus.forValue(orderStatus);

				// Orders are looked up on the account by server order id first; only when none
				// exists is the order matched to a pending client request or built fresh from its
				// contract, so a repeated response for a known order updates it instead of adding
				// a duplicate.
				BinaryOptionOrder order = account.getBinaryOptionOrders().get(orderId);

				if (order == null) {
					// A pending order sent by this client is claimed once: it is removed from the
					// request map here so a later response with the same request id cannot match
					// it again.
					if (requestId > 0 && binaryOptionOrdersByRequestId.containsKey(requestId)) {
						order = binaryOptionOrdersByRequestId.get(requestId) instanceof BinaryOptionOrder ? binaryOptionOrdersByRequestId.get(requestId) : null;
						binaryOptionOrdersByRequestId.remove(requestId);
					} else {
						BinaryOptionContract contract = GetBinaryOptionContract(contractId);
						if (account != null && contract != null) {
							order = CreateBinaryOptionOrder(account, contract);
						}
					}
					// When neither a pending request nor a contract and account are found, order
					// is still null here, and the RuntimeException raised below is caught and
					// logged by the outer handler.
					order.setBOOrderId(orderId);
					order.setAmount(amount);
					order.setOrderDate(oDate);
					order.setOrderSide(BinaryOptionTradingMode.forValue(orderSide));
					order.setPayoutAmount(payoutAmount);
					order.setStatus(BinaryOptionOrderStatus.forValue(orderStatus));
					order.setStrikePrice(price);
					order.setCommisionPaid(commission);
					account.AddBinaryOptionOrder(order);
				} else {
					// For an order already known, only the fields that change after placement are
					// overwritten; amount, side, strike price and order date keep the values set
					// when it was first recorded.
					order.setStatus(status);
					order.setPayoutAmount(payoutAmount);
					order.setBOOrderResult(BinaryOptionOrderResult.forValue(boOrderResult));
					order.setCommisionPaid(commission);
					order.setOtherCharges(otherCharges);
				}
				// Expiry price is applied on both paths, so it must come after the branch that may
				// create the order.
				order.setExpiryPrice(expiryPrice);

				// Binary Option Expired Order

				if (status == BinaryOptionOrderStatus.Expired) {
					BinaryOptionExpiredOrder expiredOrder = CreateBinaryOptionExpiredOrder(order);
					if (expiredOrder != null) {
						allBinaryOptionExpiredOrders.put(expiredOrder.getBOOrderId(), expiredOrder);
						account.AddBinaryOptionExpiredOrder(expiredOrder);
					}
				}
				// The status-changed event fires for every response with a positive order id,
				// expired or not, after the order is stored on the account.
				BinaryOptionOrderStatusChangedEventArgs data = new BinaryOptionOrderStatusChangedEventArgs();
				data.setBinaryOptionOrder(order);
				OnBinaryOptionOrderStatusChanged(data);
			} else if (errorId != null) {

				String reqId = (message.getItem(MessageTagKey.RequestId) instanceof String ? (String) message.getItem(MessageTagKey.RequestId) : null);
				String eId = (message.getItem(MessageTagKey.ErrorId) instanceof String ? (String) message.getItem(MessageTagKey.ErrorId) : null);
				String uId = (message.getItem(MessageTagKey.UserName) instanceof String ? (String) message.getItem(MessageTagKey.UserName) : null);
				int reqIdInt = NumberHelper.TryParseIntOrDefault(reqId);
				// dont create new orders, just map to existing orders and raise the required events
				if (reqIdInt > 0 && IsMyUser(uId) && eId != null) {
					// An error id that does not parse falls back to the unknown-error value.
					int daoErrorID = NumberHelper.TryParseIntOrDefault(eId, ServerError.UnKnownError.getValue());
					ServerError error = ServerError.forValue(daoErrorID);
					if (error != null) {
						Object item = GetRequestObject(reqIdInt);
						GenericResponseEventArgs res = new GenericResponseEventArgs(message);
						// Orders get a binary-option reject reason, set only when that reason is
						// valid; any other request gets the generic server error id.
						if (item instanceof BinaryOptionOrder) {
							BinaryOptionOrderRejectReason binaryOptionOrderRejectReason = GetServerError(error);
							if (BinaryOptionOrderRejectReasonEx.IsValid(binaryOptionOrderRejectReason)) {
								res.setId(BinaryOptionOrderRejectReasonEx.GetBOOrderRejectReason(binaryOptionOrderRejectReason));
							}
						} else {
							res.setId(ServerErrorEx.TryParseOrDefault(error));
						}
						res.setTag(item);
						res.setRequestId(requestid);
						OnBinaryOptionOrderResponse(res);
					} else {
						ServerError succeeded = ServerError.OperationSucceeded;
					}
					// This removes by the RequestId tag, while the lookup above uses the
					// cliOrderId tag; a pending entry is cleared here only when both ids match.
					binaryOptionOrdersByRequestId.remove(requestid);
				}
			}
		} catch (RuntimeException e1) {
			WriteLog("messageCracker_OnBinaryOptionOrderResponse", e1, true);
		}
	}

	/**
	 * Copies the order into an expired-order record; the order must have a symbol and a contract
	 * with an instrument, otherwise the dereferences below throw.
	 */
	private BinaryOptionExpiredOrder CreateBinaryOptionExpiredOrder(BinaryOptionOrder order) {
		BinaryOptionExpiredOrder expiredOrder = null;

		if (order != null) {
			expiredOrder = new BinaryOptionExpiredOrder();

			expiredOrder.setBOOrderId(order.getBOOrderId());
			expiredOrder.setAccountId(order.getAccountId());
			expiredOrder.setBOContractId(order.getBOContractId());
			expiredOrder.setStrikePrice(order.getStrikePrice());
			expiredOrder.setOrderSide(order.getOrderSide());
			expiredOrder.setAmount(order.getAmount());
			expiredOrder.setPayoutAmount(order.getPayoutAmount());
			expiredOrder.setStatus(order.getStatus());
			expiredOrder.setOrderDate(order.getOrderDate());
			expiredOrder.setClientSessionId(order.getClientSessionId());
			expiredOrder.setPriceLastUpdateAtClient(order.getPriceLastUpdateAtClient());
			expiredOrder.setRequestedByUserid(order.getRequestedByUserid());
			expiredOrder.setBOOrderResult(order.getBOOrderResult());
			expiredOrder.setCommisionPaid(order.getCommisionPaid());
			expiredOrder.setOtherCharges(order.getOtherCharges());

			expiredOrder.setCode(order.getSymbol().getItemCode());
			expiredOrder.setInterval(order.getBinaryOptionContract().getBinaryOptionInstrument().getInterval());
			expiredOrder.setInstrumentId(order.getSymbol().getId());


			expiredOrder.setBOInstrumentId(order.getBinaryOptionContract().getBOInstrumentId());
			Log.i("CH", "Contract Order Id:" + order.getBOOrderId());
			Log.i("CH", "Contract ID:" + order.getBinaryOptionContract().getBOContractId());
			Log.i("CH", "Contract Status:" + order.getBinaryOptionContract().getStatus());
			Log.i("CH", "Contract Expiry Price:" + order.getBinaryOptionContract().getExpiryPrice());
			expiredOrder.setExpiryPrice(order.getExpiryPrice());

			expiredOrder.setPayoutPercentage(order.getBinaryOptionContract().getPayoutPercentage());
			expiredOrder.setDecimalPlaces(order.getSymbol().getDotPosition());
			expiredOrder.setExpiryTime(order.getBinaryOptionContract().getExpiryTime());
			
			// The account is attached only when it can be resolved; otherwise the record keeps
			// just the account id.
			Account account=GetAccount(order.getAccountId());
			if(account!=null){
				expiredOrder.setAccount(account);
			}

		}
		return expiredOrder;
	}

    protected void ProcessBinaryOptionContractStatusChange(Message message) {
        try {
            int boContractId = NumberHelper.TryParseStringToInt(message.getItem(MessageTagKey.BOContractId).toString());
            String expiryTime = (String)
                    (message.getItem(MessageTagKey.ExpiryTime) instanceof String ? message.getItem(MessageTagKey.ExpiryTime) : null);
            int binaryOptionInstrumentId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.BOInstrumentId));
            int currentStatus = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.CurrentStatus));
            double expiryPrice = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.ExpiryPrice));
            boolean enabled = NumberHelper.TryParseBooleanOrDefault((String) message.getItem(MessageTagKey.Enabled));
            byte payoutPercentage = NumberHelper.TryParseByteOrDefault((String) message.getItem(MessageTagKey.PayoutPercentage));

            // Messages without a positive contract id are ignored entirely: nothing is stored and
            // no event is raised.
            if (boContractId > 0) {
                Date expiryDate = AmpDateFormatter.ConvertStringToDateFormat(expiryTime);

                // An existing contract is updated in place, so listeners holding that object see
                // the new values; an unknown contract is created only when its instrument is
                // already known.
                BinaryOptionContract boContract = GetBinaryOptionContract(boContractId);
                if (boContract != null) {
                    boContract.setStatus(BinaryOptionContractStatus.forValue(currentStatus));
                    boContract.setExpiryTime(expiryDate);
                    boContract.setEnabled(enabled);
                    boContract.setExpiryPrice(expiryPrice);
                    boContract.setPayoutPercentage(payoutPercentage);
                } else if (boContractId > 0 && binaryOptionInstrumentId > 0) {
                    BinaryOptionInstrument instrument = GetBinaryOptionInstrument(binaryOptionInstrumentId);

                    // A contract whose instrument is not loaded is dropped silently, without
                    // storing it or raising an event.
                    if (instrument == null) {
                        return;
                    }

                    boContract = new BinaryOptionContract(instrument);
                    boContract.setBOContractId(boContractId);
                    boContract.setEnabled(enabled);
                    boContract.setExpiryTime(expiryDate);
                    boContract.setExpiryPrice(expiryPrice);
                    boContract.setStatus(BinaryOptionContractStatus.forValue(currentStatus));
                    boContract.setPayoutPercentage(payoutPercentage);
                }

                // Stores the contract in both branches, so a contract created here becomes visible
                // to GetBinaryOptionContract. If the contract is unknown and the instrument id is
                // not positive, boContract is still null here and the resulting exception is
                // caught and logged below.
                allBinaryOptionContracts.put(boContract.getBOContractId(), boContract);

                BinaryOptionContractStatusEventArgs args = new BinaryOptionContractStatusEventArgs();
                args.setBinaryOptionContract(boContract);
                OnBinaryOptionContractStatusChanged(args);
            }
        } catch (RuntimeException err) {
            WriteLog("messageCracker_OnBinaryOptionContractStatusChange", err, true);
        }
    }

    public BinaryOptionInstrument GetBinaryOptionInstrument(int binaryOptionInstrumentId) {
        return allBinaryOptionInstruments.get(binaryOptionInstrumentId);
    }

    public BinaryOptionContract GetBinaryOptionContract(int boContractId) {
        return allBinaryOptionContracts.get(boContractId);
    }

    /**
     * Throws TraderException when not connected or trading is disabled, rather than returning
     * false; only validation failures return false.
     */
    public final boolean ValidateBinaryOptionOrder(BinaryOptionOrder boOrder) {
        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        return BinaryOptionOrderValidator.getDefault().Validate(boOrder);
    }

    /**
     * Returns the same order object on success and null when validation fails; nothing is stored
     * or sent for a failed order.
     */
    public final BinaryOptionOrder PlaceBinaryOptionOrder(BinaryOptionOrder boOrder) {
        if (ValidateBinaryOptionOrder(boOrder)) {
            // A caller-supplied positive request id is kept; otherwise a new one is drawn from the
            // generator.
            if (boOrder.getRequestId() <= 0) {
                boOrder.setRequestId(boOrdRequestIdGenerator.NewId());
            }

            boOrder.setOrderDate(getConstants().getServerMessageTime());

            // The order is registered before sending so a fast server response can already find it
            // by request id.
            binaryOptionOrdersByRequestId.put(boOrder.getRequestId(), boOrder);

            Message message = CreateNewBinaryOptionOrderMessage(boOrder);
            SetMessageProperties(message);
            SendMessage(message);

            return boOrder;
        }

        return null;
    }

    protected final Message CreateNewBinaryOptionOrderMessage(BinaryOptionOrder boOrder) {
        Message message = new Message(MessageType.BinaryOptionOrderRequest);

        message.setItem(MessageTagKey.Account, boOrder.getAccountId());
        // The request id is sent both as the client order id and as the request id; responses are
        // matched back through the request id.
        message.setItem(MessageTagKey.cliOrderId, boOrder.getRequestId());
        message.setItem(MessageTagKey.RequestId, boOrder.getRequestId());
        message.setItem(MessageTagKey.Instrument, boOrder.getSymbol().getId());
        message.setItem(MessageTagKey.BOContractId, boOrder.getBOContractId());
        message.setItem(MessageTagKey.BOInstrumentId, boOrder.getBinaryOptionContract().getBOInstrumentId());
        message.setItem(MessageTagKey.Amount, String.valueOf(boOrder.getAmount()));
        message.setItem(MessageTagKey.OrderSide, boOrder.getOrderSide().getValue());
        message.setItem(MessageTagKey.OrderPrice, StringHelper.FormatNumber(boOrder.getFormatString(), boOrder.getStrikePrice()));
        message.setItem(MessageTagKey.TimeUpdate, AmpDateFormatter.ConvertDateToAmpFormat(boOrder.getPriceLastUpdateAtClient()));
        message.setItem(MessageTagKey.TransactionDateTime, AmpDateFormatter.ConvertDateToAmpFormat(boOrder.getOrderDate()));

        return message;

    }

    /**
     * Listeners run synchronously on this thread; an exception from a listener is logged and not
     * passed back to the caller.
     */
    protected void OnBinaryOptionContractStatusChanged(BinaryOptionContractStatusEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BinaryOptionContractStatusChanged);
        } catch (RuntimeException ex) {
            WriteLog("OnBinaryOptionContractStatusChanged", ex, true);
        }

    }

    private void messageCracker_OnBinaryOptionOrderResponse(AmpMessageEventArgs  args) {
        ProcessBinaryOptionOrderResponse(args);

    }

    protected final void OnBinaryOptionOrderStatusChanged(BinaryOptionOrderStatusChangedEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BinaryOptionOrderStatusChanged);
        } catch (RuntimeException ex) {
            WriteLog("OnBinaryOptionOrderStatusChanged", ex, true);
        }
    }

    private void messageCracker_OnBinaryOptionContractStatusChange(AmpMessageEventArgs args) {
        ProcessBinaryOptionContractStatusChange(args.getMessage());
    }

    private void messageCracker_OnGenericresponseListener(AmpMessageEventArgs args) {
        Message message = args.getMessage();

        String strRequestId = (String)(message.getItem(MessageTagKey.RequestId) instanceof String
                ? message.getItem(MessageTagKey.RequestId) : null);
        String strErrorId = (String)(message.getItem(MessageTagKey.ErrorId) instanceof String
                ? message.getItem(MessageTagKey.ErrorId) : null);
        String userName = (String)(message.getItem(MessageTagKey.UserName) instanceof String
                ? message.getItem(MessageTagKey.UserName) : null);
        int requestId = NumberHelper.TryParseIntOrDefault(strRequestId);
        // A response is handled only when it carries a positive request id, an error id and a user
        // name this session owns; responses meant for other users or without an error are ignored.
        if (requestId > 0 && IsMyUser(userName) && strErrorId != null) {
            // A missing or unparsable error id falls back to ServerError.UnKnownError before the
            // enum lookup, so only an unmapped numeric value can yield null.
            ServerError errorId = ServerError.forValue(NumberHelper.TryParseIntOrDefault(strErrorId, ServerError.UnKnownError.getValue()));

            if (errorId != null) {
                Object tag = GetRequestObject(requestId);
                GenericResponseEventArgs responseArgs = new GenericResponseEventArgs(message);
                // Binary option orders get their reject reason through the binary option mapping;
                // every other request object, including null and regular orders, uses the general
                // server error mapping.
                if (tag instanceof BinaryOptionOrder) {
                    // special error message.
                    BinaryOptionOrderRejectReason reason = GetServerError(errorId);
                    // Only a reason that BinaryOptionOrderRejectReasonEx accepts sets the id;
                    // otherwise the response keeps its default id.
                    if (BinaryOptionOrderRejectReasonEx.IsValid(reason)) {
                        responseArgs.setId(BinaryOptionOrderRejectReasonEx.GetBOOrderRejectReason(reason));
                    }
                } else {
                    responseArgs.setId(ServerErrorEx.TryParseOrDefault(errorId));
                }
                responseArgs.setTag(tag);
                responseArgs.setRequestId(requestId);

                OnGenericResponse(responseArgs);
            }

            // The binary option order is dropped from the pending map even when the error id does
            // not resolve to a ServerError, so a response for a request id always ends its
            // tracking here.
            binaryOptionOrdersByRequestId.remove(requestId);
        }
    }

    /**
     * Maps server errors to binary option reject reasons; any error not listed maps to
     * BinaryOptionOrderRejectReason.None. A null errorId throws on the switch.
     */
    public BinaryOptionOrderRejectReason GetServerError(ServerError errorId) {
        switch (errorId) {
            case InvalidRequest:
                return BinaryOptionOrderRejectReason.InvalidRequest;
            case InstrumentOrContractDisabled:
                return BinaryOptionOrderRejectReason.InstrumentOrContractDisabled;
            case ContractNotActive:
                return BinaryOptionOrderRejectReason.ContractNotActive;
            case ContractExpiredOrLocked:
                return BinaryOptionOrderRejectReason.ContractExpiredOrLocked;
            case NotEnoughFreeMargin:
                return BinaryOptionOrderRejectReason.NotEnoughFreeMargin;
            case AccountAccessDenied:
                return BinaryOptionOrderRejectReason.AccessDeniedForAccount;
            case AmountGreaterThanMaxContractAmount:
                return BinaryOptionOrderRejectReason.AmountGreaterThanMaxContractAmount;
            case AmountGreaterThanMaxOrderAmount:
                return BinaryOptionOrderRejectReason.AmountGreaterThanMaxOrderAmount;
            case AmountLessThanMinOrderAmount:
                return BinaryOptionOrderRejectReason.AmountLessThanMinOrderAmount;
            case NoLivePrice:
                return BinaryOptionOrderRejectReason.NoLivePrice;
            default:
                return BinaryOptionOrderRejectReason.None;
        }
    }

    protected void OnGenericResponse(GenericResponseEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, GenericResponse);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBinaryOptionOrderResponse(GenericResponseEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BinaryOptionOrderResponse);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBOOrderAdded(AccountBinaryOptionOrderEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BoOrderAdded);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBOOrderRemoved(AccountBinaryOptionOrderEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BOOrderRemoved);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBOOrderCollectionChanged(EventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BOOrderCollectionChanged);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    private void account_BoOrderRemoved(Object sender, AddRemoveBinaryOptionOrderEventArgs addRemoveEvent) {
        AccountBinaryOptionOrderEventArgs args = new AccountBinaryOptionOrderEventArgs(addRemoveEvent.getBoOrder());
        args.setAccount((IAccount)(!(sender instanceof IAccount) ? null : sender));
        OnBOOrderRemoved(args);
    }

    private void account_BoOrderAdded(Object sender, AddRemoveBinaryOptionOrderEventArgs addRemoveEvent) {
        AccountBinaryOptionOrderEventArgs args = new AccountBinaryOptionOrderEventArgs(addRemoveEvent.getBoOrder());
        args.setAccount((IAccount)(!(sender instanceof IAccount) ? null : sender));
        OnBOOrderAdded(args);
    }

    private void account_BoOrderCollectionChanged(Object sender, EventArgs args) {
        OnBOOrderCollectionChanged(args);
    }

    /*Returns the regular order or, failing that, the binary option order sent with this request id*/
    protected final Object GetRequestObject(int requestId) {
        Order requestOrder = GetRequestOrder(requestId);
        if (requestOrder != null) {
            return requestOrder;
        }
        return GetRequestBOOrder(requestId);
    }

    private Order GetRequestOrder(int requestId) {
        if (ordersByRequestId.containsKey(requestId)) {
            return ordersByRequestId.get(requestId);

        }
        return null;
    }

    private BinaryOptionOrder GetRequestBOOrder(int requestId) {
        if (binaryOptionOrdersByRequestId.containsKey(requestId)) {
            return binaryOptionOrdersByRequestId.get(requestId);
        }
        return null;
    }

    /**
     * Returns true only when advanced info is already loaded; otherwise a load is started and
     * false is returned, so callers must retry after the data arrives. The symbol itself is not
     * used beyond the null check.
     */
    public final boolean EnsureSymbolAdvancedInfoCreated(ISymbol symbol) {
        if (symbol == null) {
            return false;
        }

        return EnsureInstrumentsAdvancedInfoCreated();
    }

    public final boolean EnsureSymbolSessionScheduleCreated(ISymbol symbol) {
        if (symbol == null) {
            return false;
        }

        return EnsureSessionSchedulesCreatedInternal(symbol.getMarketId());
    }

    /**
     * An empty cache triggers a request on every call until data arrives, and returns false while
     * disconnected as well.
     */
    public boolean EnsureInstrumentsAdvancedInfoCreated() {
        if (instrumentsAdvancedInfo.size() == 0) {
            RequestInstrumentsAdvancedInfo();
            return false;
        }
        return true;
    }

    /**
     * Negative market ids are rejected; an absent or empty schedule set starts a request and
     * returns false.
     */
    protected boolean EnsureSessionSchedulesCreatedInternal(int marketId) {
        if (marketId < 0) {
            return false;
        }

        AmpSessionSchedules sessions = getMarketSessionSchedulesInternal().get(marketId);
        if (sessions != null && sessions.size() > 0) {
            return true;
        }

        RequestMarketSessionSchedules(new SessionScheduleInfo(marketId));
        return false;
    }

    /**
     * Returns null without requesting anything when disconnected; otherwise starts the task and
     * returns the request that was started.
     */
    protected AmpServerRequest RequestMarketSessionSchedules(SessionScheduleInfo state) {
        // Make sure we're connected.
        if (!getConnected()) {
            return null;
        }
        Log.i("MyLord","Requested Market Session");
        AmpServerRequest item = new AmpServerRequest();
        item.setTaskId(AmpTaskId.GetAllSessionSchedules);
        item.setNoOfRecords(numberOfHistoryRecords);
        item.setState(state);

        AmpTask.getFactory().Start(item);
        return item;
    }

    /**
     * Returns null when disconnected or when no request is given.
     */
    public final AmpServerRequest RequestAccountStatement(AccountStatementRequestInfo request) {
        if (!getConnected() || request == null) {
            return null;
        }

        AmpServerRequest item = new AmpServerRequest();
        item.setTaskId(AmpTaskId.GetAccountStatment);

        item.setState(request);

        AmpTask.getFactory().Start(item);
        return item;
    }

    protected AmpServerRequest RequestInstrumentsAdvancedInfo() {
        if (!getConnected()) {
            return null;
        }

        AmpServerRequest item = new AmpServerRequest();
        item.setTaskId(AmpTaskId.GetAllInstrumentsAdvancedInfo);
        item.setNoOfRecords(numberOfHistoryRecords);
        item.setState(InstrumentDataMode.AdvancedInfo.getValue());

        AmpTask.getFactory().Start(item);

        return item;
    }

    protected MarketSessionSchedules getMarketSessionSchedulesInternal() {
        return instrumentsMarketSessionSchedules;
    }

    /**
     * Returns one entry for every DayOfWeek value, including days that have no sessions, which get
     * an empty session array. Null means the market id is negative or no schedules are loaded for
     * it.
     */
    private SessionScheduleInfo[] GetSessionSchedules(int marketId) {
        if (marketId < 0) {
            return null;
        }

        AmpSessionSchedules schedules = getMarketSessionSchedulesInternal().get(marketId);
        if (schedules == null) {
            return null;
        }

        Object[] sessions = schedules.values().toArray();

        ArrayList<SessionScheduleInfo> result = new ArrayList<SessionScheduleInfo>();

        for (DayOfWeek day : DayOfWeek.values()) {
            SessionScheduleInfo info = new SessionScheduleInfo(marketId);
            info.setDay(day);

            ArrayList<AmpSessionSchedule> daySessions = new ArrayList<>();
            for (Object x : sessions) {
                AmpSessionSchedule session = (AmpSessionSchedule) x;
                if (session.getDayOfTheWeek() == day) {
                    daySessions.add(session);
                }
            }

            // Order by schedule id.
            Collections.sort(daySessions, new Comparator<AmpSessionSchedule>() {
                @Override
                public int compare(AmpSessionSchedule t, AmpSessionSchedule t1) {
                    // Subtracting the ids gives the sign the sort needs, but it can overflow if
                    // ids are far apart; with small positive ids, 3 - 7 = -4 puts schedule 3
                    // first.
                    return t.getScheduleId() - t1.getScheduleId();
                }
            });

            info.setSessions(daySessions.toArray(new AmpSessionSchedule[daySessions.size()]));
            info.CreateScheduleString(sessionSettings);

            result.add(info);
        }

        return result.toArray(new SessionScheduleInfo[0]);
    }

    protected AmpInstrument GetInstrumentAdvancedInfo(int id) {
        return instrumentsAdvancedInfo.get(id);
    }

    public final SymbolAdvancedInfo GetSymbolAdvancedInfo(ISymbol symbol) {
        // Settings stay null when no account group defines this symbol; the returned info is still
        // built.
        SymbolSetting settings = null;
        // The first group setting found for the symbol wins.
        accountsLoop:
        for (IAccount account : getAccounts()) {
            if (account.getGroups() != null) {
                for (AccountGroup group : account.getGroups()) {
                    if (group.GetGroupSettings(symbol.getId()) != null) {
                        settings = group.GetGroupSettings(symbol.getId());
                        break accountsLoop;
                    }
                }
            }
        }

        SymbolAdvancedInfo info = new SymbolAdvancedInfo();
        info.setSymbol(symbol);
        // Instrument and schedules may be null here if they have not been loaded yet; the Ensure
        // methods start those loads.
        info.setInstrument(GetInstrumentAdvancedInfo(symbol.getId()));
        info.setSessionSchedules(GetSessionSchedules(symbol.getMarketId()));
        info.setSettings(settings);

        return info;
    }

    /**
     * Despite the name, this registers the listener for any given event source, with that source's
     * condition.
     */
    public void addLoginResponse(GenericEventListener listener, EventSource eventSource) {
        eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
    }

    /**
     * Unregistration is by event class only; the source's condition is not used.
     */
    public void removeLoginResponse(GenericEventListener listener, EventSource eventSource) {
        eventManager.unregisterEventListener(listener, eventSource.EventClass);
    }


	/**
	 * Registration uses the event class and the source's condition. Removal uses only the event
	 * class, so the condition plays no part in unregistering.
	 */
	public void addLoginFailed(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeLoginFailed(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addConnectionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void RemoveConnectionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addConnectionResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeConnectionResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPriceUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePriceUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addSubscribeSymbol(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeSubscribeSymbol(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addSymbolAdded(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeSymbolAdded(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPositionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePositionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addOrderSettled(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeOrderSettled(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addMarketDepthRecieved(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeMarketDepthRecieved(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addTraderChoiceRecieved(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeTraderChoiceRecieved(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBalanceChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBalanceChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addAccountStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeAccountStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBeforeStartTask(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBeforeStartTask(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addPerformTask(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePerformTask(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}



	public void addTaskComplete(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeTaskComplete(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addTaskProgress(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeTaskProgress(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}



	public void addUnrealisedPlUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeUnrealisedPlUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addAccountSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeAccountSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addUserSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeUserSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addUserLogout(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeUserLogout(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPasswordChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePasswordChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addSessionChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeSessionChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addConnectionComplete(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeConnectionComplete(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addConnectionAttemptFailed(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeConnectionAttemptFailed(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addNetworkFailure(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeNetworkFailure(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addRefreshPosition(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeRefreshPosition(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addApprovalRequestResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeApprovalRequestResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}
	public void addNotifyOrderCountResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeNotifyOrderCountResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBinaryOptionContractStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBinaryOptionContractStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBinaryOptionOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBinaryOptionOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBoOrderAdded(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBoOrderAdded(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addBOOrderRemoved(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBOOrderRemoved(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBOOrderCollectionChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBOOrderCollectionChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addGenericResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeGenericResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBinaryOptionOrderResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBinaryOptionOrderResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addOnUserReLogin(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeOnUserReLogin(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPayGateTransactionResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePayGateTransactionResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	/**
	 * Listeners run synchronously on the calling thread. A RuntimeException from any listener is
	 * logged here rather than passed back to the message handler.
	 */
	private void OnNotifyOrderCount(NotifyOrderCountEventArgs e) {
		try {
			eventManager.triggerEventSynchronously(this, e, NotifyOrderCountResponse);
		} catch (RuntimeException  ex) {
			WriteLog(ex,true);
		}
	}


	/**
	 * Handles a pay-gate transaction response. It raises TransactionAdded only when the referenced
	 * master transaction is already cached; otherwise nothing is raised.
	 */
	private void messageCracker_OnPayGateTransactionResponse(AmpMessageEventArgs e)
	{
		try {

			Message message = e.getMessage();

			ServerError err = ServerError.None;
			// Out-parameter holder. The parser writes the server error into it, so err must be
			// read back after the call and not before.
			RefObject<ServerError> tempRef_err = new RefObject<ServerError>(err);
			PayGateTransaction trans = ParsePayGateTransactionResponse(message, tempRef_err);
			err = tempRef_err.argvalue;

			if (trans != null) {
				PayGateTransactionEventArgs eventArgs = new PayGateTransactionEventArgs();
				eventArgs.setState(PayGateTransactionState.TransactionAdded);
				eventArgs.setData(trans);
				eventArgs.setError(err);
				// A missing or non-numeric RequestId becomes -1 before it is turned into a key.
				// Listeners can then receive a key that matches no request they sent.
				eventArgs.setRequestKey( CreateKey(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId), -1)));
				RaiseEventPayGateTransactionResponse(eventArgs);

			}

		}
		catch (RuntimeException  ex) {
			WriteLog("messageCracker_OnPayGateUpdateResponse :",ex, true);
		}
	}


	/**
	 * Fills in the cached master transaction from the message payload and reports any server error
	 * through serError. It returns null for a null message or an unknown master id. serError is
	 * always reset to None first, so a stale value never leaks out.
	 */
	protected PayGateTransaction ParsePayGateTransactionResponse( Message message, RefObject<ServerError> serError) {
		serError.argvalue = ServerError.None;
		if (message == null) {
			return null;
		}

		// An ErrorId that is not a String is treated as absent and leaves the error at None.
		String errorIdStr = message.getItem(MessageTagKey.ErrorId) instanceof String ? (String) message.getItem(MessageTagKey.ErrorId) : null;

		// If the message has no AmpData, this yields an empty transaction, and the lookup below
		// then runs on whatever its default reference id is.
		AmpPayGateTransaction transaction = GetAmpPayGateTransaction(message);

		// The payload refers to its master through getRefRequestId. Only masters already in
		// payGateTransactions can be updated.
		PayGateTransaction trans = payGateTransactions.get(transaction.getRefRequestId());

		if (trans == null)
		{
			// An unknown master is only logged at info level. The caller sees null and raises no
			// event.
			Log.i(TAG, String.format("Not Found Master Request Id %s data mode %s data %s", transaction.getRefRequestId(),message.getItem(MessageTagKey.AmpDataMode) , message.getItem(MessageTagKey.AmpData) ));

			return null;
		}

		trans.setTransactionId(transaction.getId());
		trans.setPayRequestId(transaction.getPayRequestId());
		trans.setPayTransactionId(transaction.getPayTransactionId());
		trans.setTransactionDate(transaction.getTransactionDate());
		trans.setPayApprovedAmount(transaction.getPayApprovedAmount());
		trans.setAuthCode(transaction.getAuthCode());
		trans.setResultCode(transaction.getResultCode()  );
		trans.setResultDesc(transaction.getResultDesc());
		trans.setCurrency(transaction.getCurrency());
		trans.setRiskIndicator(transaction.getRiskIndicator());
		trans.setPayMethod(transaction.getPayMethod());
		trans.setPayMethodDetail( transaction.getPayMethodDetail() );

		// The raw status is mapped onto PayTransactionStatus through EnumHelper.
		trans.setTransStatus( EnumHelper.GetEnum(transaction.getTransStatus(), PayTransactionStatus.class));

		// The transaction is stored before the error id is checked, so a response that carries an
		// error still updates the cache.
		AddOrUpdatePayGateTransaction(trans);

		int errId = NumberHelper.TryParseIntOrDefault(errorIdStr);
		// Only a positive error id is mapped to a ServerError. Zero, negative or unparseable ids
		// keep None.
		if ( errId > 0)
		{
			serError.argvalue = EnumHelper.GetEnum(errId, ServerError.class);
		}

		return trans;
	}

	/**
	 * Builds an AmpPayGateTransaction from the message. With no AmpDataMode tag it parses in
	 * AllData mode.
	 */
	private AmpPayGateTransaction GetAmpPayGateTransaction( Message message)
	{
		AmpPayGateTransactionDataMode dataMode = AmpPayGateTransactionDataMode.AllData;
		AmpPayGateTransaction transaction = new AmpPayGateTransaction();

		if (message.MessageDetails.containsKey( MessageTagKey.AmpDataMode))
		{
			// The mode tag is cast to String. Any other type throws ClassCastException, which the
			// handlers catch as a RuntimeException.
			dataMode = EnumHelper.GetEnum( (String)  message.getItem(MessageTagKey.AmpDataMode) , AmpPayGateTransactionDataMode.class);
		}

		if (message.MessageDetails.containsKey(MessageTagKey.AmpData))
		{
			// toString() is used here, so the payload may be of any type, but a null item stored
			// under the key would throw.
			transaction.LoadFromString(message.getItem(MessageTagKey.AmpData).toString(), dataMode  );
		}

		return transaction;
	}

	/**
	 * Handles a status update for a master transaction and raises MasterUpdated only when that
	 * master is cached.
	 */
	private void messageCracker_OnPayGateStatusResponse( AmpMessageEventArgs e)
	{
		try {

			Message message = e.getMessage();

			PayGateTransaction trans = ParsePayGateStatusResponse(message);
			if (trans != null) {
				PayGateTransactionEventArgs eventArgs = new PayGateTransactionEventArgs();
				eventArgs.setState( PayGateTransactionState.MasterUpdated);
				eventArgs.setData(trans);
				eventArgs.setRequestKey( CreateKey(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId), -1)));

				RaiseEventPayGateTransactionResponse(eventArgs);
			}

		}
		catch (RuntimeException  ex) {
			WriteLog("messageCracker_OnPayGateStatusResponse :",ex,true);
		}
	}


	/**
	 * Applies status, API status, closed flag and the three timestamps to the cached master. It
	 * returns null when the message is null or the master id is unknown.
	 */
	protected PayGateTransaction ParsePayGateStatusResponse(Message message) {
		if (message == null) {
			return null;
		}

		// A missing or non-numeric master id becomes -1, which GetPayGateTransaction turns into
		// null without a lookup.
		int transMasterId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.TransMasterId), -1);
		// Time tags that are not Strings are treated as absent and passed on as null to the date
		// converter.
		String sentTime = message.getItem(MessageTagKey.InitiatedTime) instanceof String ? (String) message.getItem(MessageTagKey.InitiatedTime) : null;
		String redirectTime = message.getItem(MessageTagKey.RedirectedTime) instanceof String ? (String) message.getItem(MessageTagKey.RedirectedTime) : null;
		String receivedTime = message.getItem(MessageTagKey.NotifiedTime) instanceof String ? (String) message.getItem(MessageTagKey.NotifiedTime) : null;
		PayProcessStatus status = EnumHelper.GetEnum(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.StatusUpdate)), PayProcessStatus.class);
		PayAPIStatus apiStatus = EnumHelper.GetEnum( NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.ApiStatus)), PayAPIStatus.class);

		// Unlike the time tags, IsClosed is cast directly, so a non-String value throws instead of
		// falling back to a default.
		boolean isClosed = NumberHelper.TryParseBooleanOrDefault((String) message.getItem(MessageTagKey.IsClosed));

		PayGateTransaction trans = GetPayGateTransaction(transMasterId);

		if (trans == null) {
			Log.i(TAG, String.format("Not Found Master Request Id %s Status %s", transMasterId, status));
			return null;
		}

		// Status, API status and closed flag are overwritten on every status message, even when
		// the message omitted those tags and they parsed to defaults.
		trans.setStatus( status);
		trans.setAPIStatus( apiStatus);
		trans.setIsClosed(isClosed);

		trans.setInitiatedTime(AmpDateFormatter.ConvertStringToDateFormat(sentTime));
		trans.setRedirectedTime(AmpDateFormatter.ConvertStringToDateFormat(redirectTime));
		trans.setNotifiedTime(AmpDateFormatter.ConvertStringToDateFormat(receivedTime));

		return trans;
	}


	/**
	 * Looks up a cached transaction by request id. Ids of zero or below are never looked up and
	 * always give null, so -1 defaults from parsing cannot match an entry.
	 */
	protected final PayGateTransaction GetPayGateTransaction(int requestId) {

		if (requestId <= 0) {
			return null;
		} else {
			return this.payGateTransactions.get( requestId);
		}
	}

	/**
	 * Handles a master response. MasterAdded is raised only when the parser returns a transaction
	 * and also reports it as registered.
	 */
	private void messageCracker_OnPayGateMasterResponse( AmpMessageEventArgs e)
	{
		try {
			Message message = e.getMessage();

			// The flag starts false, so unless the parser sets it, no event is raised even when a
			// transaction comes back.
			RefObject<Boolean> outer = new RefObject<Boolean>(false);
			PayGateTransaction trans = ParsePayGateTransMasterResponse(message, outer);
			boolean IsRegistered = outer.argvalue;

			if (trans != null  && IsRegistered) {
				PayGateTransactionEventArgs eventArgs = new PayGateTransactionEventArgs();
				eventArgs.setState( PayGateTransactionState.MasterAdded);
				eventArgs.setData( trans);
				eventArgs.setRequestKey( CreateKey(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId), -1)));
				RaiseEventPayGateTransactionResponse(eventArgs);
			}

		}
		catch (RuntimeException  ex) {
			WriteLog("messageCracker_OnPayGateMasterResponse :", ex, true);
		}
	}
    /**
     * Builds a transaction from a pay-gate master response. isNew is reset to false first, so a
     * caller sees true only when this call stored the transaction. It returns null for a null
     * message or a request id of zero or less, and returns an unstored transaction when the
     * response carries an error id.
     */
    protected PayGateTransaction ParsePayGateTransMasterResponse(Message message, RefObject<Boolean> isNew) {
        isNew.argvalue = false;
        if (message == null) {
            return null;
        }
        // Each id tag that is missing or not a number becomes -1. A request id of -1 later fails
        // the "> 0" check in AddOrUpdatePayGateTransaction, so such a response is never stored.
        int refId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.ReferenceId), -1);
        int requestId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.TransMasterId), -1);
        int payGateId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.PayGateId), -1);
        int userAccountId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.Account), -1);
        // A tag value that is not a String becomes null rather than throwing a ClassCastException.
        // The parse helpers below then fall back to their defaults.
        String status = message.getItem(MessageTagKey.StatusUpdate) instanceof String ? 
                (String)message.getItem(MessageTagKey.StatusUpdate) : null;
        String requestTime = message.getItem(MessageTagKey.RequestedDate) instanceof String ?
                (String) message.getItem(MessageTagKey.RequestedDate) : null;

        String errorMessage = message.getItem(MessageTagKey.ErrorId) instanceof String ?
                (String) message.getItem(MessageTagKey.ErrorId) : null;
        String amount = message.getItem(MessageTagKey.Amount) instanceof String ?
                (String) message.getItem(MessageTagKey.Amount) : null;
        String actionBy = message.getItem(MessageTagKey.ActionBy) instanceof String ?
                (String) message.getItem(MessageTagKey.ActionBy) : null;
        String remarks = message.getItem(MessageTagKey.Remarks) instanceof String ?
                (String) message.getItem(MessageTagKey.Remarks) : null;
        String mailId = message.getItem(MessageTagKey.MailId) instanceof String ?
                (String) message.getItem(MessageTagKey.MailId) : null;
        String key = message.getItem(MessageTagKey.TransactionDetails) instanceof String ?
                (String) message.getItem(MessageTagKey.TransactionDetails) : null;

        PayGateTransaction trans = new PayGateTransaction();
        trans.setRequestId(requestId);
        trans.setClientSessionId(refId);
        trans.setAccountId(userAccountId);
        trans.setPayGateId(payGateId);
        // The setting lookup gives null for a pay-gate id of zero or less, including the -1
        // default above, so the transaction can hold a pay-gate id without a setting.
        trans.setPayGate(GetPayGateSetting(payGateId));
        trans.setRemarks(remarks);
        trans.setEmail(mailId);
        trans.setTransactionKey(key);
        trans.setPayRequestAmount(NumberHelper.TryParseDoubleOrDefault(amount));
        trans.setRequestedByUserId(NumberHelper.TryParseIntOrDefault(actionBy));
        trans.setStatus(EnumHelper.GetEnum(status, PayProcessStatus.class));
        trans.setRequestTime(AmpDateFormatter.ConvertStringToDateFormat(requestTime));
        // A positive error id means the server rejected the request. The transaction is returned
        // so the caller can report it, but it is not put in payGateTransactions.
        if (NumberHelper.TryParseIntOrDefault(errorMessage) > 0) {
            // error
            return trans;
        }
        // The store hands back the same instance it stored, so the identity check below marks
        // every stored response as new.
        PayGateTransaction oldtrans = AddOrUpdatePayGateTransaction(trans);
        if (oldtrans == null) {
            // invalid request id
            return null;
        }
        if (oldtrans == trans) {
            isNew.argvalue = true;
        }
        return oldtrans;
    }
    /**
     * PayGateTransactionResponse is assigned once in a static initializer, so this check only
     * matters if that field is read before class initialization ends.
     */
    protected final void RaiseEventPayGateTransactionResponse(PayGateTransactionEventArgs e) {
        if (PayGateTransactionResponse != null)
            PayGateTransactionResponse(e);
    }
    private void PayGateTransactionResponse(PayGateTransactionEventArgs e) {
        try {
            // Any exception from a listener is printed and swallowed, so one failing handler does
            // not abort the parsing thread.
            eventManager.triggerEvent(this, (PayGateTransactionEventArgs) e, PayGateTransactionResponse);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }



    /**
     * Keyed by request id, so a later response for the same id replaces the earlier entry. Ids of
     * zero or less are rejected with null.
     */
    protected final PayGateTransaction AddOrUpdatePayGateTransaction(PayGateTransaction trans) {
        if (trans == null || trans.getRequestId() <= 0) {
            return null;
        }
        payGateTransactions.put(trans.getRequestId(), trans);
        return trans;
    }



    // SatrtFinancials
    protected final PayGateSetting GetPayGateSetting(int payGateId) {
        // Ids of zero or less, including the -1 parse default, short-circuit to null without
        // touching the map.
        if (payGateId <= 0) {
            return null;
        }
        return payGateSettings.get(payGateId);
    }

    private AmpFinancialApproval CreateAmpFinancialApproval(NewDeposit deposit) {
        AmpFinancialApproval a = new AmpFinancialApproval();
        // Deposits fill only the beneficiary account. Withdrawals fill only the benefactor
        // account, which ExistingWithdrawalAmount relies on to skip deposits.
        a.setFinancialTransactionTypeId((byte) FinancialTransactionType.DEP.getValue());
        a.setBeneficiaryAccount(deposit.getAccount().getAccountId());
        a.setRequestedAmount(deposit.getAmount());
        a.setIsCollateral(false);
        a.setTransferMode(deposit.getMode().getValue());
        a.setDateOfTransaction(deposit.getDepositDate());
        a.setBankName(deposit.getBankName());
        a.setBranch(deposit.getBankBranch());
        a.setSourceBankAccount(deposit.getSourceAccount());
        a.setDestinationBankAccount(deposit.getDepositedAccount());
        return a;
    }

    private AmpFinancialApproval CreateAmpFinancialApproval(NewWithdrawal withdrawal) {
        AmpFinancialApproval a = new AmpFinancialApproval();
        a.setFinancialTransactionTypeId((byte) FinancialTransactionType.WID.getValue());
        a.setBenefactorAccount(withdrawal.getAccount().getAccountId());
        a.setRequestedAmount(withdrawal.getAmount());
        return a;
    }

    /**
     * Validation runs before a request id is taken, so a rejected deposit does not consume an id.
     * When validation fails, nothing is sent and the caller gets no other signal.
     */
    public void SendDepositRequest(NewDeposit deposit) {

        DepositValidationInfo depositValidationInfo = new DepositValidationInfo(deposit);
        depositValidationInfo.setSystemCurrency(getSystemCurrency());
        if (!Validate(CreateDepositValidator(), depositValidationInfo)) {
            return;
        }
        // Post-increment: the first request uses 0 and the counter moves to 1. Deposits and
        // withdrawals share this counter with orders.
        int message_request_id = orderRequestId++;
        Message message = null;
        // Online payments go to the pay gate. Every other transfer mode goes through the approval
        // workflow, and both kinds then get the same common tags below.
        if (deposit.getMode() == FinancialTransferMode.OnlinePayment) {
            message = CreateDepositPayGateRequest(deposit);
        } else {
            message = CreateDepositApprovalRequest(deposit);
        }
        message.setItem(MessageTagKey.Remarks, deposit.getRemarks());
        message.setItem(MessageTagKey.RequestId, message_request_id);
        message.setItem(MessageTagKey.ActionBy, getUserId());
        // Deposit keys pair the request id with the connection's reference id, so ids that restart
        // with a new connection still stay distinct. Here connection must not be null.
        deposit.setRequestKey(CreateKey(message_request_id));
        SetMessageProperties(message);
        // BuildStringMessage writes out the full message, including amounts and account details,
        // to the Android log.
        Log.i("Deposit Message", "" + Message.BuildStringMessage(message).toString());
        SendMessage(message);
    }

    private Message CreateDepositApprovalRequest(NewDeposit deposit) {
        FinancialApprovalDataMode mode = FinancialApprovalDataMode.AllData;
        Message message = new Message(MessageType.ApprovalRequest);
        message.setItem(MessageTagKey.ApprovalType, ApprovalType.FinancialApproval.getValue());
        message.setItem(MessageTagKey.ActionType, MessageTagValue.Deposit.getValue());
        message.setItem(MessageTagKey.ApprovalDetails, CreateAmpFinancialApproval(deposit).GetString(mode));
        message.setItem(MessageTagKey.ApprovalDetailsDataFormat, mode.getValue());
        return message;
    }

    private Message CreateDepositPayGateRequest(NewDeposit deposit) {
        Message message = new Message(MessageType.PayGateMasterRequest);
        // deposit.getPayGate() must be non-null in online mode, otherwise this throws a
        // NullPointerException.
        message.setItem(MessageTagKey.PayGateId, deposit.getPayGate().getPayGateId());
        message.setItem(MessageTagKey.MailId, deposit.getEmail());
        message.setItem(MessageTagKey.Account, deposit.getAccount());
        message.setItem(MessageTagKey.Amount, deposit.getAmount());
        message.setItem(MessageTagKey.Deposit, deposit.getEstimatedAmount());
        return message;
    }

    public void SendWithdrawalRequest(NewWithdrawal withdrawal) {
        WithdrawalValidationInfo vinfo = new WithdrawalValidationInfo(withdrawal);
        // The validator gets the current withdrawal approvals so it can weigh the amounts already
        // pending against the new request.
        vinfo.setApprovals(financialApprovals.GetWithdrawalApprovals());
        if (!Validate(CreateWithdrawalValidator(), vinfo)) {
            return;
        }
        FinancialApprovalDataMode mode = FinancialApprovalDataMode.AllData;
        int message_request_id = orderRequestId++;
        Message message = new Message(MessageType.ApprovalRequest);
        message.setItem(MessageTagKey.ApprovalType, ApprovalType.FinancialApproval.getValue());
        message.setItem(MessageTagKey.ActionType, MessageTagValue.Withdrawal.getValue());
        message.setItem(MessageTagKey.Remarks, withdrawal.getRemarks());
        message.setItem(MessageTagKey.RequestId, message_request_id);
        message.setItem(MessageTagKey.ActionBy, getUserId());
        message.setItem(MessageTagKey.ApprovalDetails, CreateAmpFinancialApproval(withdrawal).GetString(mode));
        message.setItem(MessageTagKey.ApprovalDetailsDataFormat, mode.getValue());
        // Unlike deposits, the withdrawal key is the bare request id, without the connection
        // reference.
        withdrawal.setRequestKey(message_request_id);
        SetMessageProperties(message);
        Log.i("Withdrawal Message", "" + Message.BuildStringMessage(message).toString());
        SendMessage(message);
    }

    protected Validator CreateDepositValidator() {
        return new DepositValidator();
    }

    protected Validator CreateWithdrawalValidator() {
        return new WithdrawalValidator();
    }

    /**
     * Returns false when either argument is null, so a subclass that returns a null validator
     * blocks all sends.
     */
    protected boolean Validate(Validator validator, Object vinfo) {
        if (validator != null && vinfo != null) {
            return validator.Validate(vinfo);
        }
        return false;
    }

    void messageCracker_OnApprovalResponse(Message message, Object sender) {
        OnProcessApprovalMessage(message);
    }

    /**
     * Messages for which the factory builds no processor are dropped silently.
     */
    protected void OnProcessApprovalMessage(Message message) {
        ApprovalFactory af = approvalFactory();
        ApprovalProcessor p = af.CreateProcessor(message);
        if (p != null) {
            p.ProcessResponse(message);
        }
    }

    public final ApprovalRequests getApprovalRequests() {
        return approvalRequests;
    }

    public final FinancialApprovals getFinancialApprovals() {
        return financialApprovals;
    }

    /**
     * Created lazily on first use so that a subclass override of CreateApprovalFactory takes
     * effect. This lazy creation is not synchronized.
     */
    protected ApprovalFactory approvalFactory() {

        if (approvalFactory == null) {
            approvalFactory = CreateApprovalFactory();
        }
        return approvalFactory;
    }

    protected ApprovalFactory CreateApprovalFactory() {
        return new ApprovalFactory(this);
    }

    public final DualKey CreateKey(int request_id) {
        return new DualKey(request_id, connection.getReferenceId());
    }

    public final DualKey CreateKey(int request_id, String name) {
        return new DualKey(request_id, name);
    }

    public final TripleKey CreateKey(int request_id, String name, String marketId) {
        return new TripleKey(request_id, name, marketId);
    }

    /**
     * Sums open withdrawals for the account, preferring the approved amount when it is positive.
     * Example: approved 300 and requested 500 counts 300, while approved 0 and requested 500
     * counts 500. ciAccount must not be null.
     */
    public double ExistingWithdrawalAmount(IAccount ciAccount) {
        double amount = 0;
        for (FinancialApproval a : getFinancialApprovals().GetActiveApprovals()) {
            // The "> 0" check skips approvals with no benefactor, such as deposits, so an account
            // id of 0 never matches them.
            if (a.getBenefactorAccount() > 0 && a.getBenefactorAccount() == ciAccount.getAccountId()) {
                if (a.getRequest().getIsOpen()) {
                    amount += a.getApprovedAmount() > 0 ? a.getApprovedAmount() : a.getRequestedAmount();
                }
            }
        }
        return amount;
    }

    /**
     * Returns null when there is no account or no connection. Otherwise the account is passed as
     * the task state.
     */
    public AmpServerRequest RequestBankAccountBankName(IAccount account) {
        if (account == null || getConnected() == false)
            return null;
        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(AmpTaskId.GetBankAccountBankName);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setState(account);

        AmpTask.getFactory().Start(r);
        return r;
    }


    /**
     * Symbols are checked first, then the currency list. An unknown id yields an empty string,
     * never null.
     */
    public String GetCurrecyName(int currencyId) {
        Symbol symbol = symbolCollection.GetSymbolById(currencyId);
        if (symbol != null) {
            return symbol.getItemCode();
        }

        if (currecnyList.containsKey(currencyId)) {
            return currecnyList.get(currencyId).getCode();
        }
        return "";
    }


    /**
     * Base quantity is the price unit value times the contract size when the price unit value is
     * positive, otherwise the contract size alone. Example: 2 × 10 gives 20.
     */
    public double GetQuantityWithUnitValue(ISymbol s) {
        UnitConversion.Mass fromMode = UnitConversion.Mass.Unkown;
        UnitConversion.Mass toMode = UnitConversion.Mass.Unkown;
        double qty = 0;
        UnitConversion x = new UnitConversion();
        if (UnitsExp.forValue(s.getUnitId()) == UnitsExp.Gram)
            fromMode = UnitConversion.Mass.Grams;
        else if (UnitsExp.forValue(s.getUnitId()) == UnitsExp.Kilogram)
            fromMode = UnitConversion.Mass.KiloGrams;
        if (UnitsExp.forValue(s.getPriceUnitId()) == UnitsExp.Gram)
            toMode = UnitConversion.Mass.Grams;
        else if (UnitsExp.forValue(s.getPriceUnitId()) == UnitsExp.Kilogram)
            toMode = UnitConversion.Mass.KiloGrams;

        if (s.getPriceUnitValue() > 0)
            qty = s.getPriceUnitValue() * s.getContractSize();
        else
            qty = s.getContractSize();
        // Units are converted only when both are grams or kilograms and they differ. Any other
        // unit leaves the quantity unscaled.
        if (toMode != fromMode && fromMode != UnitConversion.Mass.Unkown && toMode != UnitConversion.Mass.Unkown) {
            return x.ConvertUnit(toMode, fromMode, qty);
        }
        return qty;
    }

    // -------- START FILE RESOURCE DOWNLOAD METHODS AND EVENTS ---------------

    /**
     * Returns true only once the icon task has completed. Otherwise it queues a request and
     * returns false, so callers poll until it turns true.
     */
    public final boolean EnsureIconResourcesCreated()
    {
        if (IsTaskCompleted(AmpTaskId.GetAllIconResources) == true)
            return true;
        RequestIconResources(AmpRequestType.Default);
        return false;
    }

    /**
     * Returns null while disconnected, and nothing is queued then. The request is queued rather
     * than started.
     */
    protected final AmpServerRequest RequestIconResources(AmpRequestType requestType) {
        if (getConnected() == false) {
            return null;
        }
        FileResource s = new FileResource();
        s.setSearchKey("IIC");
        s.setProductId(userInfo.getProductId());

        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(AmpTaskId.GetAllIconResources);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setState(s);
        AmpTask.getFactory().QueueTask(r);
        return r;

    }

    /**
     * A null or empty name, or one not in fileResourceMap, leads to a null result because
     * FileResourceDownloadInternal rejects a null resource.
     */
    public final AmpServerRequest IconResourceDownload(String fileName) {
        FileResource fileResource = GetFileResourceByName(fileResourceMap, fileName);
        return FileResourceDownloadInternal(fileResource, AmpTaskId.IconResourceDownload);
    }

    // if fileName empty --> it returns null
    protected final FileResource GetFileResourceByName(HashMap<String, FileResource> iconsList, String fileName) {
        if (iconsList == null || DotNetToJavaStringHelper.isNullOrEmpty(fileName)) {
            return null;
        }
        return iconsList.get(fileName);
    }

    //NOTE: THIS CODE IS SIMILAR TO RequestIconResources Adjust if necessery
    protected AmpServerRequest FileResourceDownloadInternal(FileResource fileResource, AmpTaskId taskId) {
        if (getConnected() == false || fileResource == null) {
            return null;
        }

        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(taskId);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setState(fileResource);
        AmpTask.getFactory().QueueTask(r);
        return r;
    }

    public final AmpServerRequest RequestCancelledOrders(SearchInfo s) {
        return RequestCancelledOrders(AmpRequestType.Search, s);
    }

    protected final AmpServerRequest RequestCancelledOrders(AmpRequestType requestType, SearchInfo s) {
        // A null SearchInfo is rejected only for Search requests. Other request types may run with
        // no state.
        if (getConnected() == false || (requestType == AmpRequestType.Search && s == null))
            return null;
        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(AmpTaskId.GetAllCancelledOrders);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setRequestType(requestType);
        r.setState(s);

        AmpTask.getFactory().Start(r);
        return r;
    }

    // -------- END FILE RESOURCE DOWNLOAD METHODS AND EVENTS ---------------

    // -------- START SYSTEM CURRENCY METHODS AND EVENTS ---------------

    /**
     * Can be null until it is set. SendDepositRequest passes it into deposit validation as is.
     */
    public final AccountCurrency getSystemCurrency() {
        return systemCurrency;
    }

    public final void setSystemCurrency(AccountCurrency systemCurrency) {
        this.systemCurrency = systemCurrency;
    }
    // -------- END SYSTEM CURRENCY METHODS AND EVENTS ---------------

    private void ClearPendingRequest() {}

    private void ConnectExternalPriceSource() {}

    private void ProcessPriceMessage(Message message) {}

    private void connection_BeforeLoginAttempt(Object sender, CancelEventArgs e) {}

    private void connection_ConnectionFailed(Object sender, MessageEventArgs e) {}

    private void connection_ConnectionQualityChanged(Object sender, ConnectionQualityEventArgs e) {}

    private void messageCracker_OnTimeAndSaleResponse(Message message, Object sender) {}

    private void messageCracker_OnUnknownMessage(Message message, Object sender) {}

    protected final void AddJournalEntry(JournalEntry entry) {}

    protected final void LogOrderStatusToJournal(Order order) {}

    protected void OnConnectionQualityChanged(ConnectionQualityChangedEventArgs e) {}

    protected void OnOrderCollectionStatusChanged(OrderCollectionStatusEventArgs e) {}

    protected void SetAccessRole() {}

    protected void SubscribeChatClientEvents() {}

    protected final void WriteLog(RuntimeException ex, boolean showMessage) {}

    protected final void WriteLog(String text) {}

    protected final void WriteLog(String text, RuntimeException ex, boolean showMessage) {}

    protected final void WriteLog(String text, boolean showMessage) {}

    /**
     * Fixed encoding. Subclasses cannot override it because the method is final.
     */
    protected final String getStandardEncoding() {
        return "UTF-8";
    }

    protected boolean getSubscribeLiveMarketData() {
        return false;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
