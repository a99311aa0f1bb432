package fenroNix.Adapters.Communicator;
import android.util.Log;

import fenroNix.Adapters.Approval.ApprovalFactory;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskCancelEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskFactory;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.Login.AmpLoginResponse;
import fenroNix.Amp.MessageCracker;
import fenroNix.Amp.TimeSpan;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.DataEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.ZmqRequestor;
import fenroNix.Net.Client.ZmqRequestorInfo;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionStatus;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Data.IPriceUpdate;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolType;
import fenroNix.Trading.Journal.JournalEntry;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.Threading.SafeThread;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.ProductInfo;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.UserInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CommunicatorAdapter implements IDisposable {
	public static final EventSource BeforeStartTask = new EventSource("BeforeStartTask", AmpTaskCancelEventArgs.class);
	public static final EventSource PerformTask = new EventSource("PerformTask", AmpTaskEventArgs.class);
	public static final EventSource TaskComplete = new EventSource("TaskComplete", AmpTaskEventArgs.class);
	public static final EventSource TaskProgress = new EventSource("TaskProgress", AmpTaskProgressEventArgs.class);
	private boolean IsGetAllBinaryContactsTaskCompleted = false;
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

	/**
	 * 密码
	 */
	private String password;

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String value) {
		password = value;
	}

	/**
	 * The server on which we are connecting
	 */
	private String server;

	public final String getServer() {
		return server;
	}

	public final void setServer(String value) {
		server = value;
	}

	/**
	 * The port on which to connect on the server
	 */
	private short port;

	public final short getPort() {
		return port;
	}

	public final void setPort(short value) {
		port = value;
	}

	/**
	 * Save the password for the next session?
	 */
	private boolean savePassword;

	public final boolean getSavePassword() {
		return savePassword;
	}

	public final void setSavePassword(boolean value) {
		savePassword = value;
	}

	/**
	 * The username of the account with which to connect to the server
	 */
	private String userName;

	public final String getUserName() {
		return userName;
	}

	public final void setUserName(String value) {
		userName = value;
	}

	/**
	 * If manual price mode is engaged or not
	 */
	private boolean manualPriceMode;

	public final boolean getManualPriceMode() {
		return manualPriceMode;
	}

	public final void setManualPriceMode(boolean value) {
		manualPriceMode = value;
	}

	/**
	 * The version of product being used
	 */
	private String productVersion = "1.0.0.0";

	public final String getProductVersion() {
		return productVersion;
	}

	public final void setProductVersion(String value) {
		productVersion = value;
	}

	/**
	 * The name of product being used
	 */
	private String productName = "Chat";

	public final String getProductName() {
		return productName;
	}

	public final void setProductName(String value) {
		productName = value;
	}

	/**
	 * Number of cached prices to keep
	 */
	private int maxPriceCacheCount = 1000;

	/**
	 * Has no setter, so the limit stays at 1000 for the life of the adapter.
	 */
	public final int getMaxPriceCacheCount() {
		return maxPriceCacheCount;
	}

	/**
	 * Dealing port
	 */
	private short dealingPort;

	protected final short getDealingPort() {
		return dealingPort;
	}

	protected final void setDealingPort(short value) {
		dealingPort = value;
	}

	/**
	 * Price subscriber port
	 */
	private short priceSubscriberPort;

	protected final short getPriceSubscriberPort() {
		return priceSubscriberPort;
	}

	protected final void setPriceSubscriberPort(short value) {
		priceSubscriberPort = value;
	}

	/**
	 * 历史服务器端口
	 */
	private short hdServerPort;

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

	/**
	 * 登录返回的信息
	 */
	private UserInfo userInfo = new UserInfo();

	public final UserInfo getUserInfo() {
		return userInfo;
	}

	public final ChatClient getChatClient() {
		return chatClient;
	}

	/**
	 * History data requestor
	 */
	protected ZmqRequestor historyRequestor = new ZmqRequestor(new ZmqRequestorInfo());

	protected SafeThread plCalculatorThread = null;

	/**
	 * Is the adapter in initialization mode?
	 */
	private boolean isInitializing;

	public final boolean getIsInitializing() {
		return isInitializing;
	}

	private Boolean chatEnabled;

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

	/**
	 * Current financial transfers and / or balances
	 */
	private AmpFinancialTransactions ampFinancialTransactions =
			new AmpFinancialTransactions();

	public AmpFinancialTransactions getAmpFinancialTransactions() {
		return ampFinancialTransactions;
	}

	/**
	 * Equity hit prices
	 */
	private AmpEquityHitPriceInfos equityHitPriceInfos =
			new AmpEquityHitPriceInfos();

	public AmpEquityHitPriceInfos getEquityHitPriceInfos() {
		return equityHitPriceInfos;
	}

	/**
	 * Account groups, keyed by group id
	 */
	private HashMap<Integer, AccountGroup> accountGroups = new HashMap<>();

	protected final HashMap<Integer, AccountGroup> getAccountGroups() {
		return accountGroups;
	}

	/**
	 * The list of server symbols
	 */
	private SymbolCollection symbolCollection = new SymbolCollection();

	protected final SymbolCollection getSymbolCollection() {
		return symbolCollection;
	}

	/**
	 * The list of Disabled symbols
	 */
	private SymbolCollection disbaledSymbols = new SymbolCollection();

	protected final SymbolCollection getDisbaledSymbols() {
		return disbaledSymbols;
	}

	/**
	 * The list of session settings
	 */
	private HashMap<Integer, SessionSetting> sessionSettings = new HashMap<>();

	protected final HashMap<Integer, SessionSetting> getSessionSettings() {
		return sessionSettings;
	}

	/**
	 * The symbol types, keyed by id
	 */
	private HashMap<Integer, SymbolType> symbolTypesById = new HashMap<>();

	protected final HashMap<Integer, SymbolType> getSymbolTypesById() {
		return symbolTypesById;
	}

	/**
	 * The market depth collection objects
	 */
	private HashMap<String, MarketDepthCollection> marketDepthCollection = new HashMap<>();

	protected final HashMap<String, MarketDepthCollection> getMarketDepthCollection() {
		return marketDepthCollection;
	}

	/**
	 * The list of product info received from server
	 */
	private HashMap<Integer, ProductInfo> products = new HashMap<>();

	protected final HashMap<Integer, ProductInfo> getProducts() {
		return products;
	}

	/**
	 * 通道设置
	 */
	private PayGateSettings payGateSettings = new PayGateSettings();

	public final PayGateSettings getPayGateSettings() {
		return payGateSettings;
	}

	/**
	 * User and account maps
	 */
	private AmpUserAccountMaps userMapWithMyAccounts =
			new AmpUserAccountMaps();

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
		public void eventTriggered(Object o, Event event) {
			AmpTaskEventArgs args = (AmpTaskEventArgs) event;
			Log.e("Checking", "Inside TaskCompleteListener ");
			Factory_TaskComplete(o, args);
		}
	};

	private GenericEventListener TaskProgressListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			AmpTaskProgressEventArgs args = (AmpTaskProgressEventArgs) event;
			Log.e("Checking", "Inside TaskProgressListener ");
			Factory_TaskProgress(o, args);
		}
	};

	private GenericEventListener DataRecievedListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object o, Event event) {
			DataEventArgs args = (DataEventArgs) event;
			historyRequestor_DataRecieved(o, args);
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

}
