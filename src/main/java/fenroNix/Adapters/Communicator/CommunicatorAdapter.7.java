package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpTaskCancelEventArgs;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.Message;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Net.Client.ZmqRequestor;
import fenroNix.Net.Client.ZmqRequestorInfo;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrumentCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrdersCollection;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolFilter;
import fenroNix.Trading.Data.SymbolType;
import fenroNix.Trading.Extensions.OrderStatusEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.Threading.SafeThread;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountCollection;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountEventArgs;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.AccountOrderEventArgs;
import fenroNix.Trading.Trade.AccountStatusEventArgs;
import fenroNix.Trading.Trade.BalanceEventArgs;
import fenroNix.Trading.Trade.CurrecyList;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.ProductInfo;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.UserInfo;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;

/**
 * Adapter between the communicator connection and the app: owns the cached trading state (symbols,
 * accounts, groups, orders, binary options) and raises the static EventSources below through its
 * own event manager.
 */
public class CommunicatorAdapter implements IDisposable {
    public final static EventSource LoginResponse = new EventSource("LoginResponse", MessageEventArgs.class);
    public final static EventSource LoginFailed = new EventSource("Loginfailed", MessageEventArgs.class);
    public final static EventSource ConnectionStatusChanged = new EventSource("ConnectionStatusChanged", ConnectionStatusEventArgs.class);
    public final static EventSource ConnectionResponse = new EventSource("ConnectionResponse", MessageEventArgs.class);
    public final static EventSource OrderStatusChanged = new EventSource("OrderStatusChanged", OrderStatusEventArgs.class);
    public final static EventSource BalanceChanged = new EventSource("BalanceChanged", BalanceEventArgs.class);
    public final static EventSource AccountStatusChanged = new EventSource("AccountStatusChanged", AccountStatusEventArgs.class);
    public final static EventSource BeforeStartTask = new EventSource("BeforeStartTask", AmpTaskCancelEventArgs.class);
    public final static EventSource AccountSummaryUpdated = new EventSource("AccountSummaryUpdated", AccountEventArgs.class);
    public final static EventSource ConnectionComplete = new EventSource("ConnectionComplete", EventArgs.class);
    public final static EventSource ConnectionAttemptFailed = new EventSource("ConnectionAttemptFailed", ConnectionAttemptEventArgs.class);
    public final static EventSource NetworkFailure = new EventSource("NetworkFailure", NetworkFailureEventArgs.class);
    public final static EventSource NotifyOrderCountResponse = new EventSource("NotifyOrderCountResponse", NotifyOrderCountEventArgs.class);

    private String userName;
    private String password;
    private String server;
    private short port;
    private boolean savePassword;
    private Boolean chatEnabled;
    private volatile boolean orderPlaced = false;
    private HashMap<Integer, AccountGroup> accountGroups = new HashMap<Integer, AccountGroup>();

    protected HashMap<Integer, Order> ordersByRequestId = new HashMap<Integer, Order>();
    private SymbolCollection symbolCollection = new SymbolCollection();

    private HashMap<Integer, CurrecyList> currecnyList = new HashMap<Integer, CurrecyList>();
    private HashMap<Integer, AccountCurrency> accountCurrencyMap = new HashMap<Integer, AccountCurrency>();
    private HashMap<Integer, SymbolType> symbolTypesById = new HashMap<Integer, SymbolType>();
    private HashMap<String, MarketDepthCollection> marketDepthCollection = new HashMap<String, MarketDepthCollection>();
    private HashMap<Integer, ProductInfo> products = new HashMap<Integer, ProductInfo>();
    private HashMap<Integer, SessionSetting> sessionSettings = new HashMap<Integer, SessionSetting>();
    private PayGateSettings payGateSettings = new PayGateSettings();
    protected ZmqRequestor historyRequestor = new ZmqRequestor(new ZmqRequestorInfo());

    protected SafeThread plCalculatorThread = null;

    private UserInfo userInfo = new UserInfo();
    private AmpInstruments instrumentsAdvancedInfo = new AmpInstruments();


    private BinaryOptionInstrumentCollection allBinaryOptionInstruments = new BinaryOptionInstrumentCollection();
    private BinaryOptionContractCollection allBinaryOptionContracts = new BinaryOptionContractCollection();
    private BinaryOptionOrdersCollection allBinaryOptionOrders = new BinaryOptionOrdersCollection();
    private BinaryOptionExpiredOrdersCollection allBinaryOptionExpiredOrders = new BinaryOptionExpiredOrdersCollection();

    protected HashMap<Integer, BinaryOptionOrder> binaryOptionOrdersByRequestId = new HashMap<Integer, BinaryOptionOrder>();

    private String productVersion = "1.0.0.0";
    private String productName = "Chat";
    private final EventManagerInstance eventManager = new EventManagerInstance();
    protected CommunicatorConnection connection;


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
     * Order count notifications use triggerEvent rather than triggerEventSynchronously, unlike the
     * other raisers here.
     */
    protected void OnOrderAdded(AccountOrderEventArgs args) {
        try {
            NotifyOrderCountEventArgs notifyOrderCountEventArgs = getNotifyOrderCountEventArgs(args.getCollectionType());
            notifyOrderCountEventArgs.setCanShowNewCount(true);
            notifyOrderCountEventArgs.setOrder(args.getOrder());
            notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.OrderAdded);
            eventManager.triggerEvent(this, notifyOrderCountEventArgs, NotifyOrderCountResponse);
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
            eventManager.triggerEvent(this, notifyOrderCountEventArgs, NotifyOrderCountResponse);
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

}
