package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpTaskCancelEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskFactory;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Adapters.Tasks.IAmpTaskCompletionService;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.Trade.AmpAccountCurrencies;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.ConnectionStatusListener;
import fenroNix.Net.Client.EncodedPriceEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Net.Client.ZmqRequestor;
import fenroNix.Net.Client.ZmqRequestorInfo;
import fenroNix.Trading.Approval.ApprovalRequests;
import fenroNix.Trading.Approval.ApprovalResponseEventArgs;
import fenroNix.Trading.Approval.FinancialApprovals;
import fenroNix.Trading.BinaryOptions.AccountBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.AddRemoveBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatusEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrumentCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatusChangedEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoiceEventArgs;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionQuality;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.MarketDepthEventArgs;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Data.SymbolType;
import fenroNix.Trading.Dealing.MarketSessionSchedules;
import fenroNix.Trading.Errors.GenericResponseEventArgs;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactions;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Settings.PasswordChangedEventArgs;
import fenroNix.Trading.Templates.DataTemplateType;
import fenroNix.Trading.Templates.DataTemplates;
import fenroNix.Trading.Threading.SafeThread;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountEventArgs;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.AccountStatusEventArgs;
import fenroNix.Trading.Trade.AddRemoveOrderEventArgs;
import fenroNix.Trading.Trade.BalanceEventArgs;
import fenroNix.Trading.Trade.CurrecyList;
import fenroNix.Trading.Trade.OpenOrderEventArgs;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderSettledEventArgs;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.ProductInfo;
import fenroNix.Trading.Trade.SessionChangedEventArgs;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.UserInfo;
import fenroNix.Trading.Trade.UserInfoEventArgs;
import fenroNix.Trading.Utilities.LinearInt32Generator;
import java.util.ArrayList;
import java.util.HashMap;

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
    public static final EventSource PriceUpdated = new EventSource("PriceUpdated", PriceUpdateEventArgs.class);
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
    public static final EventSource RefreshPosition = new EventSource("RefreshPosition", PositionStatusEventArgs.class);
    public static final EventSource ApprovalRequestResponse = new EventSource("ApprovalRequestResponse", ApprovalResponseEventArgs.class);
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
    private short hdServerPort;
    private boolean isInitializing;
    private boolean manualPriceMode;
    private IOrderFactory orderFactory;

    private String password;
    private short port;
    private short priceSubscriberPort;
    private boolean savePassword;

    private String server;
    private AccountCurrency systemCurrency;
    // Task Service
    protected IAmpTaskCompletionService taskCompletionService;
    private boolean tradingEnabled;
    private String userName;


    /**
     * This field is public and mutable, so outside code can replace the symbol manager instance.
     */
    public WatchListSymbolManager symbolManager = new WatchListSymbolManager();








    // Fields

    protected int numberOfHistoryRecords = 1000;
    protected int numberOfBORecords = 100;


    protected int orderRequestId = 0;
    /**
     * This flag is volatile, so a write on one thread is seen by reads on other threads. It gives
     * no atomicity to a check-then-set sequence.
     */
    private volatile boolean orderPlaced = false;
    private ConnectionQuality connectionQuality = ConnectionQuality.forValue(-1);
    private AppLocalizer localizer = AppLocalizer.getDefault();
    private HashMap<Integer, AccountGroup> accountGroups = new HashMap<Integer, AccountGroup>();
    /**
     * This map links an outgoing order's request id to its Order, so a response carrying that id
     * can be matched back. A HashMap is not synchronized, so access from more than one thread
     * needs outside locking.
     */
    protected HashMap<Integer, Order> ordersByRequestId = new HashMap<Integer, Order>();
    private SymbolCollection symbolCollection = new SymbolCollection();
    private SymbolCollection disbaledSymbols = new SymbolCollection();
    private HashMap<Integer, CurrecyList> currecnyList = new HashMap<Integer, CurrecyList>();
    private HashMap<Integer, AccountCurrency> accountCurrencyMap = new HashMap<Integer, AccountCurrency>();
    private HashMap<Integer, SymbolType> symbolTypesById = new HashMap<Integer, SymbolType>();
    private HashMap<String, FileResource> fileResourceMap = new HashMap<String, FileResource>();
    private HashMap<String, MarketDepthCollection> marketDepthCollection = new HashMap<String, MarketDepthCollection>();
    private HashMap<String, MarketDepthCollection> traderChoiceCollection = new HashMap<String, MarketDepthCollection>();
    private HashMap<Integer, ProductInfo> products = new HashMap<Integer, ProductInfo>();
    private HashMap<Integer, SessionSetting> sessionSettings = new HashMap<Integer, SessionSetting>();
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
    private UserInfo userInfo = new UserInfo();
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

    private String productVersion = "1.0.0.0";
    private String productName = "Chat";

    private int maxPriceCacheCount = 1000;

    private AmpFinancialTransactions ampFinancialTransactions = new AmpFinancialTransactions();
    private AmpEquityHitPriceInfos equityHitPriceInfos = new AmpEquityHitPriceInfos();
    private AmpUserAccountMaps userMapWithMyAccounts = new AmpUserAccountMaps();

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

    private GenericEventListener PerformTaskListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            AmpTaskEventArgs args = (AmpTaskEventArgs) evt;
            Log.e("Checking","Inside PerformTaskListener ");
            Factory_PerformTask(sender,args);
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

}
