/*
 * Holds one trading account's identity, limits, balances and permission flags, and sorts its
 * orders into status-based collections. AddOrder and the remove and mark methods route each order
 * by its status into the pending, open and executed, cancelled or settled collection. When the
 * collection changes they raise OrderAdded or OrderRemoved through the account's own event
 * manager, unless the caller suppresses the event. Binary option orders live in two separate keyed
 * collections with their own events. GetTotalLots and GetAllowedSellLots read the open and pending
 * collections to total a symbol's buy and sell quantities. Dispose clears every collection and
 * drops most of them, so the order and symbol getters return null afterwards.
 */
package fenroNix.Trading.Trade;

import android.util.Log;

import fenroNix.Amp.AccountSettings1;
import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountMarginStatus;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfo;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.BinaryOptions.AddRemoveBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrdersCollection;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Utils.EnumHelper;

import java.util.EnumSet;
import java.util.HashMap;

import tangible.RefObject;

/**
 * compareTo orders accounts by account id, and toString and getAccountNumber both render that id
 * as decimal text.
 */
public class Account implements IAccount {

	/**
	 * Starts at -1 from the no-argument constructor until a constructor or setAccountId assigns a
	 * real id.
	 */
	private int accountId;
	private String accountName;
	/**
	 * Stays -1 unless the groups constructor copies it from the first group; setGroup does not
	 * update it.
	 */
	private int groupId;
	private int branchId;
	private int tradeRouteId;
	private HedgeMode hedgeMode;

	private double orderQuantityStep;
	private double maxOrderQuantity;
	private boolean trailingStopEnabled;
	private double marginCallLevel;
	private double stopOutLevel;
	private double leverage;
	private int reportHistoryDaysLimit;
	/**
	 * Starts at the epoch, new Date(0), rather than null, so readers get a Date even before the
	 * account is loaded.
	 */
	private java.util.Date intereseWaiveOffExpiryDate;

	private double balance;
	private double availableMargin;
	private double equity;
	private double unRealisedPl;
	private double usedMargin;
	private double storage;
	private AutoExecutionMode executionMode;
	/**
	 * IsEquityHit compares this field with AccountTradingStatus.EquityHit, and the add path reads
	 * it to decide whether equity-hit prices are applied to incoming executed orders.
	 */
	private AccountTradingStatus tradingStatus;
	protected boolean isDisposed;
	/**
	 * Hit price entries keyed by order id; GetEquityHitInfo looks them up while executed orders
	 * are being added.
	 */
	private AmpEquityHitPriceInfos equityHitInfos;
	private java.util.Date equityHitTime;
	/**
	 * IsMarginCall compares this field with AccountMarginStatus.MarginCall.
	 */
	private AccountMarginStatus marginStatus;
	private String monitoringGroup;
	/**
	 * Bit mask that getAccountSettingDeviation decodes into AccountSettings1 flags; zero decodes
	 * to just None.
	 */
	private int accountSettings1;
	private AccountCurrency accountCurrency;
	/**
	 * Kept apart from accountCurrency; neither setter changes the other field.
	 */
	private int CurrencyId;
	private String privateAccountSettings2;
	private double privateOneSideMargin;
	private String emailId;
	private AccountGroup[] groups;
	/**
	 * The constructor that takes groups sets this to the first entry; Dispose sets it back to
	 * null.
	 */
	private AccountGroup group;
	private short instrumentLimit;
	private short watchlistItemLimit;

	private boolean isSimulation;
	private boolean enabled;
	private boolean chatEnabled;
	private boolean expertAdvisorEnabled;
	private boolean mailEnabled;
	private boolean newsEnabled;
	private double collateralSecurity;
	/**
	 * Built lazily by getTradeManager through CreateOrderManager, and reset to null by Dispose, so
	 * a later get builds a new one.
	 */
	private OrderManager tradeManager;
	private AccountAccessType access;
	private TradeAccountType accountType;
	private boolean tradingEnabled;
	private int highlightColor;

	private int primaryAccountHolderUserId;
	private int agentAccountId;

	/**
	 * Each Account builds its own manager in the constructor, and every register, unregister and
	 * trigger call in this class goes through it.
	 */
	private final EventManagerInstance eventManager;

	/**
	 * Package-visible holder of the most recent GetAllowedSellLots result; that method zeroes it
	 * and then overwrites it on every call.
	 */
	double sellLots = 0.0;

	/**
	 * Each order collection is built with this account as its owner. Dispose clears them and then
	 * sets them to null.
	 */
	private CancelledOrderCollection cancelledOrders = new CancelledOrderCollection(this);
	private OpenOrderCollection openOrders = new OpenOrderCollection(this);
	private ExecutedOrderCollection executedOrders = new ExecutedOrderCollection(this);
	private PendingOrderCollection pendingOrders = new PendingOrderCollection(this);
	private SettledOrderCollection settledOrders = new SettledOrderCollection(this);
	private SymbolCollection symbols = new SymbolCollection();

	/**
	 * Sets the defaults that other code can rely on before any setter runs: id and group id -1,
	 * the first HedgeMode constant, epoch dates, an empty equity-hit collection and the monitoring
	 * group "Normal".
	 */
	public Account() {

		this.eventManager = new EventManagerInstance();
		this.accountId = -1;
		this.groupId = -1;
		this.hedgeMode = HedgeMode.values()[0];
		this.intereseWaiveOffExpiryDate = new java.util.Date(0);
		this.equityHitInfos = new AmpEquityHitPriceInfos();
		this.equityHitTime = new java.util.Date(0);
		this.monitoringGroup = "Normal";
	}

	public Account(int accountId) {

		this();
		this.setAccountId(accountId);
	}

	/**
	 * A null or empty groups array is still stored, but group stays null and groupId stays -1.
	 * Otherwise groups[0] becomes the current group and supplies the group id.
	 */
	public Account(int accountId, AccountGroup[] groups) {

		this(
				accountId
				);
		this.setGroups(groups);

		if (groups != null) {

			if (groups.length > 0) {

				this.setGroup(groups[0]);
				this.setGroupId(getGroup().getGroupId());
			}
		}
	}

	public final void Dispose() {

		Dispose(true);
	}

	/**
	 * The isDisposed guard makes a second call a no-op, so the collections are not cleared twice
	 * and the already-null references are not touched.
	 */
	protected void Dispose(boolean disposing) {

		if (!this.isDisposed) {

			// Each collection is cleared before the field is nulled, so any caller still holding a
			// reference to it sees it empty rather than stale.
			this.cancelledOrders.clear();
			this.cancelledOrders = null;
			this.openOrders.clear();
			this.openOrders = null;
			this.executedOrders.clear();
			this.executedOrders = null;
			this.pendingOrders.clear();
			this.pendingOrders = null;
			this.settledOrders.clear();
			this.settledOrders = null;

			// The symbols collection and the trade manager are also released; a later
			// getTradeManager call builds a new manager.
			this.symbols.clear();
			this.symbols = null;
			this.tradeManager = null;

			// The binary option collections are only cleared and kept, so their getters still
			// return empty collections after Dispose.
			this.binaryOptionOrders.clear();
			this.binaryOptionExpiredOrdersCollection.clear();
			this.group = null;

			this.isDisposed = true;
		}
	}

	@Override
	public final String getAccountNumber() {
		// Renders the id as decimal text: id 1042 gives "1042", and an unset account gives "-1".
		return new Integer(getAccountId()).toString();
	}

	@Override
	public final int getAccountId() {
		return accountId;
	}
	public final void setAccountId(int value) {
		accountId = value;
	}

	@Override
	public final String getAccountName() {
		return accountName;
	}
	public final void setAccountName(String value) {
		accountName = value;
	}

	@Override
	public TradeAccountType getAccountType(){

		return accountType;
	}

	public void setAccountType(TradeAccountType value){

		accountType = value;
	}

	@Override
	public final AccountAccessType getAccess() {
		
		return access;
	}
	public final void setAccess(AccountAccessType value) {

		access = value;
	}

	@Override
	public AccountTradingStatus getTradingStatus(){

		return tradingStatus;
	}

	@Override
	public void setTradingStatus(AccountTradingStatus value){

		tradingStatus = value;
	}

	@Override
	public final AutoExecutionMode getExecutionMode() {

		return executionMode;
	}
	@Override
	public final void setExecutionMode(AutoExecutionMode value) {

		executionMode = value;
	}

	@Override
	public final AccountMarginStatus getMarginStatus() {

		return marginStatus;
	}
	@Override
	public final void setMarginStatus(AccountMarginStatus value) {

		marginStatus = value;
	}

	@Override
	public final boolean getTradingEnabled() {

		// Both the stored flag and AccountHelper.CanTrade must hold; setting the flag to true
		// cannot override a helper refusal.
		return tradingEnabled && AccountHelper.CanTrade(this);
	}
	public final void setTradingEnabled(boolean value) {

		tradingEnabled = value;
	}

	@Override
	public final boolean getCanShowPosition() {

		// This permission, and the three below it, have no stored flag and come entirely from
		// AccountHelper checks on this account.
		return AccountHelper.CanShowPosition(this);
	}

	@Override
	public final boolean getCanShowLivePrice() {

		return AccountHelper.CanShowLivePrice(this);
	}

	@Override
	public final boolean getCanShowSummary() {

		return AccountHelper.CanShowSummary(this);
	}

	@Override
	public final boolean getCanClosePosition() {

		return AccountHelper.CanClosePosition(this);
	}

	@Override
	public final boolean getChatEnabled() {

		// Same pattern as trading: the stored chat flag is combined with
		// AccountHelper.CanShowChat.
		return chatEnabled && AccountHelper.CanShowChat(this);
	}
	public final void setChatEnabled(boolean value) {

		chatEnabled = value;
	}

	@Override
	public final boolean getExpertAdvisorEnabled() {

		return expertAdvisorEnabled;
	}
	public final void setExpertAdvisorEnabled(boolean value) {

		expertAdvisorEnabled = value;
	}

	@Override
	public final boolean getNewsEnabled() {

		// The news flag is likewise combined with AccountHelper.CanShowNews.
		return newsEnabled && AccountHelper.CanShowNews(this);
	}
	public final void setNewsEnabled(boolean value) {

		newsEnabled = value;
	}

	@Override
	public final boolean getMailEnabled() {

		return mailEnabled;
	}
	public final void setMailEnabled(boolean value) {

		mailEnabled = value;
	}

	@Override
	public final boolean getIsDisposed() {

		return isDisposed;
	}

	@Override
	public final boolean getEnabled() {

		return enabled;
	}
	public final void setEnabled(boolean value) {

		enabled = value;
	}

	@Override
	public final boolean getIsSimulation() {

		return isSimulation;
	}
	public final void setIsSimulation(boolean value) {

		isSimulation = value;
	}

	@Override
	public final short getInstrumentLimit() {

		return instrumentLimit;
	}
	@Override
	public final void setInstrumentLimit(short value) {

		instrumentLimit = value;
	}

	@Override
	public final short getWatchlistItemLimit() {

		return watchlistItemLimit;
	}
	@Override
	public final void setWatchlistItemLimit(short value) {

		watchlistItemLimit = value;
	}

	@Override
	public final double getCollateralSecurity() {

		return collateralSecurity;
	}
	public final void setCollateralSecurity(double value) {

		collateralSecurity = value;
	}

	@Override
	public final int getGroupId() {

		return groupId;
	}
	public final void setGroupId(int value) {

		groupId = value;
	}

	@Override
	public final int getBranchId() {

		return branchId;
	}
	@Override
	public final void setBranchId(int value) {

		branchId = value;
	}

	@Override
	public final int getTradeRouteId() {

		return tradeRouteId;
	}
	@Override
	public final void setTradeRouteId(int value) {

		tradeRouteId = value;
	}

	@Override
	public HedgeMode getHedgeMode(){

		return hedgeMode;
	}

	@Override
	public void setHedgeMode(HedgeMode value){

		hedgeMode = value;
	}

	public final double getOrderQuantityStep() {

		return orderQuantityStep;
	}
	public final void setOrderQuantityStep(double value) {

		orderQuantityStep = value;
	}

	public final double getMaxOrderQuantity() {

		return maxOrderQuantity;
	}
	public final void setMaxOrderQuantity(double value) {

		maxOrderQuantity = value;
	}

	public final boolean getTrailingStopEnabled() {

		return trailingStopEnabled;
	}
	public final void setTrailingStopEnabled(boolean value) {

		trailingStopEnabled = value;
	}

	public final double getMarginCallLevel() {

		return marginCallLevel;
	}
	public final void setMarginCallLevel(double value) {

		marginCallLevel = value;
	}

	public final double getStopOutLevel() {

		return stopOutLevel;
	}
	public final void setStopOutLevel(double value) {

		stopOutLevel = value;
	}

	@Override
	public final double getLeverage() {

		return leverage;
	}
	@Override
	public final void setLeverage(double value) {

		leverage = value;
	}

	public final int getReportHistoryDaysLimit() {

		return reportHistoryDaysLimit;
	}
	public final void setReportHistoryDaysLimit(int value) {

		reportHistoryDaysLimit = value;
	}

	@Override
	public final java.util.Date getIntereseWaiveOffExpiryDate() {

		return intereseWaiveOffExpiryDate;
	}
	@Override
	public final void setIntereseWaiveOffExpiryDate(java.util.Date value) {

		intereseWaiveOffExpiryDate = value;
	}

	@Override
	public final double getBalance() {

		return balance;
	}
	public final void setBalance(double value) {

		balance = value;
	}

	@Override
	public final double getAvailableMargin() {

		return availableMargin;
	}
	public final void setAvailableMargin(double value) {

		availableMargin = value;
	}

	@Override
	public final double getEquity() {

		return equity;
	}
	public final void setEquity(double value) {

		equity = value;
	}

	@Override
	public final double getUnRealisedPl() {

		return unRealisedPl;
	}
	public final void setUnRealisedPl(double value) {

		unRealisedPl = value;
	}

	@Override
	public final double getUsedMargin() {

		return usedMargin;
	}
	public final void setUsedMargin(double value) {

		usedMargin = value;
	}

	@Override
	public final double getStorage() {

		return storage;
	}
	public final void setStorage(double value) {

		storage = value;
	}

	@Override
	public final int getPrimaryAccountHolderUserId() {

		return primaryAccountHolderUserId;
	}
	@Override
	public final void setPrimaryAccountHolderUserId(int value) {

		primaryAccountHolderUserId = value;
	}

	@Override
	public final int getAgentAccountId() {

		return agentAccountId;
	}
	@Override
	public final void setAgentAccountId(int value) {

		agentAccountId = value;
	}

	public final int getHighlightColor() {

		return highlightColor;
	}
	public final void setHighlightColor(int value) {

		highlightColor = value;
	}

	@Override
	public final EnumSet<fenroNix.Amp.Trade.AvailableOrderType> getAvailableOrderTypes() {

		// Returns the field itself, so changes callers make to the set are seen by every later
		// reader.
		return availableOrderTypes;
	}
	/**
	 * Starts as an empty set of AvailableOrderType.
	 */
	private EnumSet<fenroNix.Amp.Trade.AvailableOrderType> availableOrderTypes = EnumSet.noneOf(fenroNix.Amp.Trade.AvailableOrderType.class);

	@Override
	public final AccountGroup[] getGroups() {

		return groups;
	}
	public final void setGroups(AccountGroup[] value) {

		groups = value;
	}

	@Override
	public final AccountGroup getGroup() {

		return group;
	}
	public final void setGroup(AccountGroup value) {

		group = value;
	}

	@Override
	public final OrderManager getTradeManager() {

		// The first call, or the first call after Dispose, builds the manager through the
		// overridable CreateOrderManager; later calls reuse it.
		if (tradeManager == null) {
			tradeManager = CreateOrderManager();
		}
		return tradeManager;
	}

	@Override
	public final CancelledOrderCollection getCancelledOrders() {

		return cancelledOrders;
	}

	@Override
	public final OpenOrderCollection getOpenOrders() {

		return openOrders;
	}

	@Override
	public final ExecutedOrderCollection getExecutedOrders() {

		return executedOrders;
	}

	@Override
	public final PendingOrderCollection getPendingOrders() {

		return pendingOrders;
	}

	@Override
	public final SettledOrderCollection getSettledOrders() {

		return settledOrders;
	}

	@Override
	public final SymbolCollection getSymbols() {

		return symbols;
	}

	@Override
	public final java.util.Date getEquityHitTime() {

		return equityHitTime;
	}
	@Override
	public final void setEquityHitTime(java.util.Date value) {

		equityHitTime = value;
	}

	@Override
	public final int getAccountSettings1() {

		return accountSettings1;
	}
	public final void setAccountSettings1(int value) {

		accountSettings1 = value;
	}

	@Override
	public AccountCurrency getAccountCurrency(){

		return accountCurrency;
	}

	@Override
	public void setAccountCurrency(AccountCurrency value){

		accountCurrency = value;
	}

	@Override
	public int getCurrencyId(){

		return CurrencyId;
	}

	@Override
	public void setCurrencyId(int value){

		CurrencyId = value;
	}

	@Override
	public final String getAccountSettings2(){

		return privateAccountSettings2;
	}
	@Override
	public final void setAccountSettings2(String value){

		privateAccountSettings2 = value;
	}

	@Override
	public final double getOneSideMargin(){

		return privateOneSideMargin;
	}
	@Override
	public final void setOneSideMargin(double value){

		privateOneSideMargin = value;
	}

	@Override
	public String getEmailId(){

		return emailId;
	}

	@Override
	public void setEmailId(String value){

		emailId = value;
	}

	@Override
	public final EnumSet<AccountSettings1> getAccountSettingDeviation() {

		// A zero mask returns the single-element set {None} instead of an empty set.
		if (accountSettings1 == 0) {
			return EnumSet.of(AccountSettings1.None);
		}

        EnumSet<AccountSettings1> allAccountSettings = EnumSet.allOf(AccountSettings1.class);
		EnumSet<AccountSettings1> nonePendingDeviations = EnumSet
				.noneOf(AccountSettings1.class);

        // None is skipped, and any other flag is included when all of its bits are set in the
        // mask. For example, a flag worth 4 against a mask of 6 gives 6 & 4 = 4, so it is
        // included.
        for (AccountSettings1 deviation : allAccountSettings) {
			if (deviation
					== AccountSettings1.None) {
				continue;
			} else {
				int deviationValue = (int) EnumHelper.GetValueSafe(deviation);
				if ((accountSettings1 & deviationValue) == deviationValue) {
					nonePendingDeviations.add(deviation);
				}
			}
		}
		return nonePendingDeviations;
	}

	@Override
	public final AmpEquityHitPriceInfos getEquityHitInfos() {

		return equityHitInfos;
	}

	/**
	 * Looks up the hit info for orderId in equityHitInfos; returns null when there is none.
	 */
	public final AmpEquityHitPriceInfo GetEquityHitInfo(int orderId) {

		// The RefObject only carries the lookup result into item, so the method returns exactly
		// what equityHitInfos.get(orderId) yields.
		AmpEquityHitPriceInfo item = null;
		tangible.RefObject<AmpEquityHitPriceInfo> tempRef_item = new tangible.RefObject<AmpEquityHitPriceInfo>(
				item);
		tempRef_item.argvalue = equityHitInfos.get(orderId);
		item = tempRef_item.argvalue;
		return item;
	}

	@Override
	public boolean IsEquityHit() {

		return tradingStatus == AccountTradingStatus.EquityHit;
	}

	@Override
	public boolean IsMarginCall() {

		return marginStatus == AccountMarginStatus.MarginCall;
	}

	public final void ClearEquityHitInfos() {

		// Clears only when there is something to clear; an empty collection is left untouched.
		if (equityHitInfos.size() > 0) {
			equityHitInfos.clear();
		}
	}

    /**
     * Subclasses can override this to supply a different OrderManager; getTradeManager calls it
     * only when no manager is held.
     */
    protected OrderManager CreateOrderManager() {

        return new OrderManager(this);
    }

        /**
         * Each EventSource pairs an event name with the argument class its listeners receive. The
         * add and remove listener methods below take one of these sources as their second
         * argument.
         */
        public static final EventSource OrderAdded = new EventSource(
			"OrderAdded",
			AddRemoveOrderEventArgs.class
			);

        public static final EventSource OrderRemoved = new EventSource(
			"OrderRemoved",
			AddRemoveOrderEventArgs.class
			);

        public static final EventSource BoOrderAdded = new EventSource(
			"BoOrderAdded",
			AddRemoveBinaryOptionOrderEventArgs.class
			);

        public static final EventSource BoOrderRemoved = new EventSource(
			"BoOrderRemoved",
			AddRemoveBinaryOptionOrderEventArgs.class
			);

        public static final EventSource BoOrderCollectionChanged = new EventSource(
			"BoOrderCollectionChanged",
			EventArgs.class
			);

        protected void OnOrderAdded(AddRemoveOrderEventArgs args) {

            // A RuntimeException thrown during dispatch is swallowed. The order is already in its
            // collection when this runs, so the add still stands and AddOrder's caller never sees
            // the failure.
            try {
                this.eventManager.triggerEventSynchronously(this, args, OrderAdded);
            } catch (RuntimeException e2) {
            }
        }

        protected void OnOrderRemoved(AddRemoveOrderEventArgs args) {

            try {
                // Removal events swallow runtime exceptions the same way, after the collection has
                // already been changed.
                this.eventManager.triggerEventSynchronously(this, args, OrderRemoved);
            } catch (RuntimeException e2) {

            }
        }

        @Override
        public final void AddOrder(Order order, boolean suppressEvents) {

            // Rejects a null order, and rejects an order whose getAccount is a different object;
            // the check is by reference, not by account id.
            if (order == null) {
                throw new IllegalArgumentException("order");
            }
            if (order.getAccount() != this) {
                throw new UnsupportedOperationException("Order is not for this account");
            }
            // The collection type returned by the routing method is discarded here; callers of
            // AddOrder only see its side effects and events.
            TryAddOrderToCollection(order, suppressEvents);
        }

        @Override
        public final void AddOrder(Order order) {

            AddOrder(order, false);
        }

        @Override
        public final void RemoveOrder(Order order, boolean suppressEvents) {

            // RemoveOrder passes keepInCollection false, so the order is taken out of its
            // collection.
            RemoveOrderFromCollection(order, false, suppressEvents);
        }

        @Override
        public final void MarkAsRemoved(Order order, boolean suppressEvents) {

            // MarkAsRemoved passes true, so pending and open orders stay in place but still raise
            // OrderRemoved when they are found.
            RemoveOrderFromCollection(order, true, suppressEvents);
        }

        @Override
        public final void RemoveOrder(Order order) {

            RemoveOrder(order, false);
        }

        @Override
        public final void MarkAsRemoved(Order order) {

            MarkAsRemoved(order, false);
        }

        /**
         * Shared by RemoveOrder and MarkAsRemoved: RemoveOrder takes the order out of its
         * collection, MarkAsRemoved leaves it there; the caller's flag suppresses the event.
         * The event fires only when a collection held the order.
         */
        private void RemoveOrderFromCollection(Order order, boolean keepInCollection, boolean suppressEvent) {

            if (order == null) {
                throw new IllegalArgumentException("order");
            }
            if (order.getAccount() != this) {
                throw new java.lang.UnsupportedOperationException("Order is not for this account");
            }
            OrderCollectionType collectionType = TryRemoveOrderFromCollection(order, keepInCollection);
            if ((collectionType != OrderCollectionType.None) && (!suppressEvent)) {
                AddRemoveOrderEventArgs args = new AddRemoveOrderEventArgs();
                args.setOrder(order);
                args.setCollectionType(collectionType);
                OnOrderRemoved(args);
            }
        }

        /**
         * Chooses collections by the order's status and returns the last one the order was added
         * to, or None. For example, a FullyFilled order new to both open and executed orders
         * returns ExecutedOrders; if only the open collection was new, it returns OpenOrders.
         */
        protected OrderCollectionType TryAddOrderToCollection(Order order, boolean suppressEvents) {
            OrderCollectionType addedTo = OrderCollectionType.None;
            switch (order.getStatus()) {
                case WaitingForResponse:
                case New:
                case Pending:

                    // The contains check and the Add happen under the collection's sync root, so
                    // two threads cannot both add the same order.
                    synchronized (this.pendingOrders.getSyncRoot()) {
                        if (!pendingOrders.contains(order)) {
                            this.pendingOrders.Add(order);
                            addedTo = OrderCollectionType.PendingOrders;
                            if (!suppressEvents) {
                                AddRemoveOrderEventArgs args = new AddRemoveOrderEventArgs();
                                args.setOrder(order);
                                args.setCollectionType(addedTo);
                                OnOrderAdded(args);
                            }
                        }
                    }
                    break;
                // A PartiallyFilled order joins the pending orders without taking the sync root,
                // raises no event, and leaves the result None even when it was added.
                case PartiallyFilled:
                    if (!pendingOrders.contains(order)) {
                        this.pendingOrders.Add(order);
                    }
                    break;
                case Executed:
                case FullyFilled:
                    // Executed and FullyFilled orders are expected to be OpenOrder instances,
                    // because orderOpen is dereferenced below without a null check.
                    OpenOrder orderOpen = null;
                    if (order instanceof OpenOrder) {
                        orderOpen = (OpenOrder) order;
                    }
                    // While the account is equity-hit and hit entries exist, the stored hit price
                    // and unrealised P/L for this order id overwrite the order's values before it
                    // enters the collections. Listeners therefore see the hit values.
                    if (((IsEquityHit()) && (equityHitInfos.size() > 0))) {
                        AmpEquityHitPriceInfo equityHitInfo = GetEquityHitInfo(orderOpen.getOrderId());
                        if (equityHitInfo != null) {
                            orderOpen.setCurrentPriceCalc(equityHitInfo.getHitPrice());
                            orderOpen.setEquityHitPrice(equityHitInfo.getHitPrice());
                            orderOpen.setUnrealisedPl(equityHitInfo.getUnrealisedPL());
                        }
                    }
                    synchronized (this.openOrders.getSyncRoot()) {
                        // Duplicates are detected by order id here, not by reference, so a new
                        // object with an existing id is not added again.
                        if (!openOrders.ContainsOrder(orderOpen.getOrderId())) {
                            this.openOrders.Add(orderOpen);
                            addedTo = OrderCollectionType.OpenOrders;
                            // OrderAdded for the open collection fires only when quantity is above
                            // zero; the executed collection below fires regardless of quantity.
                            if (!suppressEvents && orderOpen.getQuantity() > 0) {
                                AddRemoveOrderEventArgs args = new AddRemoveOrderEventArgs();
                                args.setOrder(order);
                                args.setCollectionType(addedTo);
                                OnOrderAdded(args);
                            }
                        }
                    }
                    synchronized (this.executedOrders.getSyncRoot()) {
                        if (!executedOrders.ContainsOrder(orderOpen.getOrderId())) {
                            this.executedOrders.Add(orderOpen);
                            addedTo = OrderCollectionType.ExecutedOrders;
                            if (!suppressEvents) {
                                AddRemoveOrderEventArgs args = new AddRemoveOrderEventArgs();
                                args.setOrder(order);
                                args.setCollectionType(addedTo);
                                OnOrderAdded(args);
                            }
                        }
                    }


                    break;
                case Cancelled:
                case Rejected:

                    // Cancelled and Rejected orders share one collection and are checked for
                    // duplicates by contains.
                    synchronized (this.cancelledOrders.getSyncRoot()) {
                        if (!this.cancelledOrders.contains(order)) {
                            this.cancelledOrders.Add(order);
                            addedTo = OrderCollectionType.CancelledOrders;
                            if (!suppressEvents) {
                                AddRemoveOrderEventArgs args = new AddRemoveOrderEventArgs();
                                args.setOrder(order);
                                args.setCollectionType(addedTo);
                                OnOrderAdded(args);
                            }
                        }
                    }
                    break;
                case Settled:
                    SettledOrder orderSettled = null;
                    if (order instanceof SettledOrder) {
                        orderSettled = (SettledOrder) order;
                    }

                    synchronized (this.settledOrders.getSyncRoot()) {
                        // Settled orders are expected to be SettledOrder instances and are checked
                        // for duplicates by settled id, not by order id.
                        if (!settledOrders.ContainsOrder(orderSettled.getSettledId())) {
                            this.settledOrders.Add(orderSettled);
                            addedTo = OrderCollectionType.SettledOrders;
                            if (!suppressEvents) {
                                AddRemoveOrderEventArgs args = new AddRemoveOrderEventArgs();
                                args.setOrder(order);
                                args.setCollectionType(addedTo);
                                OnOrderAdded(args);
                            }
                        }
                    }
                    break;
                // Any other status is not stored anywhere and returns None.
                default:
                    break;
            }
            return addedTo;
        }

        /**
         * Mirror of the add path: returns the collection the order was found in, even when
         * keepInCollection leaves it there. Touched, OrderEdited and PositionStatusUpdate appear only
         * here.
         */
        protected OrderCollectionType TryRemoveOrderFromCollection(Order order, boolean keepInCollection) {
            // Touched, OrderEdited and PositionStatusUpdate are handled here even though the add
            // path never stores orders with those statuses.
            OrderCollectionType removedTo = OrderCollectionType.None;
            switch (order.getStatus()) {
                case WaitingForResponse:
                    synchronized (this.pendingOrders.getSyncRoot()) {
                        if (this.pendingOrders.contains(order)) {
                            if (!keepInCollection) {
                                this.pendingOrders.Remove(order);
                            }
                            removedTo = OrderCollectionType.PendingOrders;
                        }
                    }
                    break;
                case New:
                case Pending:
                case Touched:
                case OrderEdited:
                    synchronized (this.pendingOrders.getSyncRoot()) {
                        if (this.pendingOrders.contains(order)) {
                            if (!keepInCollection) {
                                this.pendingOrders.Remove(order);
                            }
                            removedTo = OrderCollectionType.PendingOrders;
                        }
                    }
                    break;
                case PartiallyFilled:
                    synchronized (this.pendingOrders.getSyncRoot()) {
                        if (this.pendingOrders.contains(order)) {
                            if (!keepInCollection) {
                                this.pendingOrders.Remove(order);
                            }
                            removedTo = OrderCollectionType.PendingOrders;
                        }
                    }
                    break;
                case Executed:
                case FullyFilled:
                case PositionStatusUpdate:
                    OpenOrder openOrder = null;
                    if (order instanceof OpenOrder) {
                        openOrder = (OpenOrder) order;
                    }
                    if (openOrder != null) {
                        // Open orders are found by order id but removed by reference, and
                        // keepInCollection leaves a matching order in place while still reporting
                        // OpenOrders.
                        synchronized (this.openOrders) {
                            if (this.openOrders.ContainsOrder(openOrder.getOrderId())) {
                                if (!keepInCollection) {
                                    this.openOrders.Remove(openOrder);
                                }
                                removedTo = OrderCollectionType.OpenOrders;
                            }
                        }
                    }
                    break;
                // Cancelled, Rejected and Settled orders are always taken out; keepInCollection is
                // not consulted for them.
                case Cancelled:
                case Rejected:
                    synchronized (this.cancelledOrders.getSyncRoot()) {
                        if (this.cancelledOrders.contains(order)) {
                            this.cancelledOrders.Remove(order);
                            removedTo = OrderCollectionType.CancelledOrders;
                        }
                    }
                    break;
                case Settled:
                    SettledOrder settledOrder = null;
                    if (order instanceof SettledOrder) {
                        settledOrder = (SettledOrder) order;
                    }
                    synchronized (this.settledOrders.getSyncRoot()) {
                        // The lookup uses the settled id, so a SettledOrder is required here just
                        // as on the add path.
                        if (this.settledOrders.ContainsOrder(settledOrder.getSettledId())) {
                            this.settledOrders.Remove(settledOrder);
                            removedTo = OrderCollectionType.SettledOrders;
                        }
                    }
                    break;
                default:
                    break;
            }
            return removedTo;
        }

        /**
         * Orders by account id, for example id 5 against id 9 gives -1, and equal ids give 0. Any
         * object that is not an IAccount, including null, gives -1.
         */
        public final int compareTo(java.lang.Object obj) {
            // < 0 : this  < obj
            // = 0 : this == obj
            // > 0 : this  > obj
            if (obj instanceof IAccount) {
                IAccount acct = (IAccount) ((obj instanceof IAccount) ? obj : null);
                if (this.getAccountId() > acct.getAccountId()) {
                    return +1;
                } else if (this.getAccountId() < acct.getAccountId()) {
                    return -1;
                }
                return 0;
            }
            return -1;
        }

        @Override
        public String toString() {
            // Gives the same decimal text as getAccountNumber.
            return new java.lang.Integer(accountId).toString();
        }

        /**
         * If clone() throws CloneNotSupportedException, the plain Object created first is returned
         * instead of a copy of the account.
         */
        public java.lang.Object Clone() {

            Object returnValue = new Object();
            try {
                returnValue = clone();
            } catch (CloneNotSupportedException e) {

            }
            return returnValue;
        }

        public final void GetTotalLots(ISymbol symbol, DeliveryMode deliveryMode,
                                       tangible.RefObject<Double> buyTotal, tangible.RefObject<Double> sellTotal) throws Exception {

            // Delegates to the string overload using the symbol's item code.
            GetTotalLots(symbol.getItemCode(), deliveryMode, buyTotal, sellTotal);
        }

        public void GetTotalLots(String symbol, DeliveryMode deliveryMode, RefObject<Double> buyTotal, RefObject<Double> sellTotal) throws RuntimeException{
            // sums the open buy and sell quantities of "symbol" for the given delivery mode

            buyTotal.argvalue = sellTotal.argvalue = 0.0;

            // Works on the array returned by the open order collection, so the totals reflect the
            // open orders at the moment of the call.
            OpenOrder[] orderArray = GetOpenOrders();
            for (int i = 0; i < orderArray.length; i++) {

                // Matches item codes without regard to case. Only B and S orders with the
                // requested delivery mode count. For example, buys of 2 and 3 and a sell of 1 give
                // a buy total of 5 and a sell total of 1.
                if (orderArray[i].getItemCode().equalsIgnoreCase(symbol)) {

                    if(orderArray[i].getMode() == TradingMode.B
                            && orderArray[i].getDelivery() == deliveryMode) {
                        buyTotal.argvalue = buyTotal.argvalue + orderArray[i].getQuantity();
                    }
                    if(orderArray[i].getMode() == TradingMode.S
                            && orderArray[i].getDelivery() == deliveryMode) {
                        sellTotal.argvalue = sellTotal.argvalue + orderArray[i].getQuantity();
                    }
                }
            }

            // Both totals are written to the Android log at info level on every call.
            Log.i("Account", "Buy Total----------->" + String.valueOf(buyTotal.argvalue));
            Log.i("Account", "Sell Total----------->" + String.valueOf(sellTotal.argvalue));
        }

       /**
        * The quantity totals use getQuantity, while the two rate sums per side weight by
        * getOrderQuantity. For example, a buy at price 1.2 with order quantity 10 adds 12 to
        * buyRate.
        */
       public void GetTotalLots(String symbol, DeliveryMode deliveryMode, RefObject<Double> buyTotal, RefObject<Double> sellTotal,
               RefObject<Double> buyRate, RefObject<Double> sellRate, RefObject<Double> buyTotRate, RefObject<Double> sellTotRate)throws RuntimeException{

            // besides the quantities, sums price * quantity and base currency rate * quantity per side

            sellTotal.argvalue = buyTotal.argvalue = sellRate.argvalue =
            buyRate.argvalue = sellTotRate.argvalue = buyTotRate.argvalue = 0.0;

            // Filters the open orders with the same item code and delivery mode test as the
            // shorter overload.
            OpenOrder[] orderArray = GetOpenOrders();
            for (int i = 0; i < orderArray.length; i++) {

                if (orderArray[i].getItemCode().equalsIgnoreCase(symbol)) {

                    if(orderArray[i].getMode() == TradingMode.B
                            && orderArray[i].getDelivery() == deliveryMode) {
                        buyTotal.argvalue = buyTotal.argvalue + orderArray[i].getQuantity();
                        buyRate.argvalue = buyRate.argvalue + (orderArray[i].getOrderPrice() * orderArray[i].getOrderQuantity());
                        buyTotRate.argvalue = buyTotRate.argvalue + (orderArray[i].getBaseCurrencyRate() * orderArray[i].getOrderQuantity());
                    }
                    if(orderArray[i].getMode() == TradingMode.S
                            && orderArray[i].getDelivery() == deliveryMode) {
                        sellTotal.argvalue = sellTotal.argvalue + orderArray[i].getQuantity();
                        sellRate.argvalue = sellRate.argvalue + (orderArray[i].getOrderPrice() * orderArray[i].getOrderQuantity());
                        sellTotRate.argvalue = sellTotRate.argvalue + (orderArray[i].getBaseCurrencyRate() * orderArray[i].getOrderQuantity());
                    }
                }
            }

            Log.i("Account", "Buy Total----------->" + String.valueOf(buyTotal.argvalue));
            Log.i("Account", "Sell Total----------->" + String.valueOf(sellTotal.argvalue));
        }

        public final double HedgeMarginRequired(double xLots, double yLots, double xPrice, double yPrice){
            // Passes this account and both legs to AccountHelper.Hedge with the fixed flags true
            // and false.
            return AccountHelper.Hedge(this, xLots, yLots, xPrice, yPrice, true, false);
        }

        @Override
        public OpenOrder[] GetOpenOrders(){
            // Reads through getOpenOrders, so after Dispose this call meets a null collection.
            return getOpenOrders().GetOpenOrders();
        }

        @Override
        public final String getMonitoringGroup(){

            // Defaults to "Normal" from the no-argument constructor.
            return monitoringGroup;
        }

        public final void setMonitoringGroup(String value){

            monitoringGroup = value;
        }

        /**
         * Binary option orders are kept apart from the regular order collections and are not
         * routed by status.
         */
        private BinaryOptionOrdersCollection binaryOptionOrders = new BinaryOptionOrdersCollection(this);

        private BinaryOptionExpiredOrdersCollection binaryOptionExpiredOrdersCollection = new BinaryOptionExpiredOrdersCollection(this);

        @Override
        public final BinaryOptionOrdersCollection getBinaryOptionOrders(){

            return binaryOptionOrders;
        }

        @Override
        public final BinaryOptionExpiredOrdersCollection getBinaryOptionExpiredOrdersCollection(){

            return binaryOptionExpiredOrdersCollection;
        }

        public final void ResumeBoOrderAddedEvent(){

            // Raises one BoOrderCollectionChanged with EventArgs.EMPTY; the individual added and
            // removed events are not replayed.
            OnBoOrderCollectionChanged(EventArgs.EMPTY);
        }

        public final void SuspendBoOrderAddedEvent(){
        }

        public final void ResumeBoOrderRemovedEvent(){

            OnBoOrderCollectionChanged(EventArgs.EMPTY);
        }

        public final void SuspendBoOrderRemovedEvent(){
        }

        @Override
        public void AddBinaryOptionOrder(BinaryOptionOrder order){

            // Stored under the order's BO order id, and BoOrderAdded fires on every call.
            binaryOptionOrders.put(
                    order.getBOOrderId()
                    , order
            );
            OnBoOrderAdded(new AddRemoveBinaryOptionOrderEventArgs(order));
        }

        public void RemoveBinaryOptionOrder(BinaryOptionOrder order){

            // Passes both the id and the order to remove. BoOrderRemoved fires whether or not
            // anything was removed.
            binaryOptionOrders.remove(
                    Integer.valueOf(order.getBOOrderId())
                    , order
            );

            OnBoOrderRemoved(new AddRemoveBinaryOptionOrderEventArgs(order));
        }

        @Override
        public void AddBinaryOptionExpiredOrder(BinaryOptionExpiredOrder order){

            // Expired binary option orders are stored and removed without raising any event.
            binaryOptionExpiredOrdersCollection.put(
                    order.getBOOrderId()
                    , order
            );
        }

        public void RemoveBinaryOptionExpiredOrder(BinaryOptionExpiredOrder order){

            binaryOptionExpiredOrdersCollection.remove(
                    Integer.valueOf(order.getBOOrderId())
            );
        }

        protected void OnBoOrderAdded(AddRemoveBinaryOptionOrderEventArgs args){

            // Unlike the regular order events, dispatch here is not wrapped in a try, so a
            // listener's RuntimeException reaches the caller after the collection has already
            // changed.
            this.eventManager.triggerEventSynchronously(this, args, BoOrderAdded);
        }

        protected void OnBoOrderRemoved(AddRemoveBinaryOptionOrderEventArgs args){

            this.eventManager.triggerEventSynchronously(this, args, BoOrderRemoved);
        }

        protected void OnBoOrderCollectionChanged(EventArgs args){

            this.eventManager.triggerEventSynchronously(this, args, BoOrderCollectionChanged);
        }

        /**
         * Registers with the event class and condition of whichever source the caller passes, so
         * the source argument alone decides which event the listener hears. Unregistering uses
         * only the event class.
         */
        public void addOrderAdded(GenericEventListener listener, EventSource orderAdded){

            this.eventManager.registerEventListener(listener, orderAdded.EventClass, orderAdded.Condition);
        }

        public void removeOrderAdded(GenericEventListener listener, EventSource orderAdded){

            this.eventManager.unregisterEventListener(listener, orderAdded.EventClass);
        }

        public void addOrderRemoved(GenericEventListener listener, EventSource orderRemoved){
            this.eventManager.registerEventListener(listener, orderRemoved.EventClass, orderRemoved.Condition);
        }

        public void removeOrderRemoved(GenericEventListener listener, EventSource orderRemoved){
            this.eventManager.unregisterEventListener(listener, orderRemoved.EventClass);
        }

    /**
     * The binary option add and remove listener methods below have the same bodies as the regular
     * ones; only the EventSource passed in decides the event.
     */
    public void addBoOrderAdded(GenericEventListener listener, EventSource orderAdded){

        this.eventManager.registerEventListener(listener, orderAdded.EventClass, orderAdded.Condition);
    }

    public void removeBoOrderAdded(GenericEventListener listener, EventSource orderAdded){

        this.eventManager.unregisterEventListener(listener, orderAdded.EventClass);
    }

    public void addBoOrderRemoved(GenericEventListener listener, EventSource orderRemoved){
        this.eventManager.registerEventListener(listener, orderRemoved.EventClass, orderRemoved.Condition);
    }

    public void removeBoOrderRemoved(GenericEventListener listener, EventSource orderRemoved){
        this.eventManager.unregisterEventListener(listener, orderRemoved.EventClass);
    }

    public void addBoOrderCollectionChanged(GenericEventListener listener, EventSource orderAdded){

        this.eventManager.registerEventListener(listener, orderAdded.EventClass, orderAdded.Condition);
    }

    public void removeBoOrderCollectionChanged(GenericEventListener listener, EventSource orderAdded){

        this.eventManager.unregisterEventListener(listener, orderAdded.EventClass);
    }

    /**
     * Returns buy lots minus every committed sell, meaning open sells, pending sells and one
     * bracket sell per referenced open order. For example, buys of 10, open sells of 2, plain
     * pending sells of 3, and two bracket sells of 1 and 1.5 on the same open order give 10 - (2 +
     * 3 + 1.5) = 3.5.
     */
    public double GetAllowedSellLots(String itemCode, DeliveryMode deliveryMode){
			Double zero = 0.0;
			sellLots = 0.0;

			tangible.RefObject<Double> refbuyTotal = new tangible.RefObject<Double>(zero);
			tangible.RefObject<Double> refsellTotal = new tangible.RefObject<Double>(zero);
			GetTotalLots(itemCode, deliveryMode, refbuyTotal, refsellTotal);
			double buyLots = refbuyTotal.argvalue;
			double openSellLots = refsellTotal.argvalue;

			// This local array shadows the pendingOrders field for the rest of the method.
			Order[] pendingOrders = getPendingOrders().GetPendingOrders();

			// bracket orders are counted once per referenced open order
			HashMap<Object, Order> pendingMap = new java.util.HashMap<Object, Order>();

			double closeSellLots = 0.0;

			for (Order order : pendingOrders) {
				// An order counts only if its item code is not null and matches without regard to
				// case, its status is Pending or PartiallyFilled, its mode is S and its delivery
				// mode matches.
				if (order.getItemCode() != null && order.getItemCode().equalsIgnoreCase(itemCode)
						&& (order.getStatus() == OrderStatus.Pending || order.getStatus() == OrderStatus.PartiallyFilled)
						&& order.getMode() == TradingMode.S && order.getDelivery() == deliveryMode) {
					// A reference id of zero or below marks a plain sell, whose remaining quantity
					// is added directly.
					if(order.getReferenceBracketOpenOrderId() <= 0){
						closeSellLots += order.getRemainingQuantity();
					}
					else if(order.getReferenceBracketOpenOrderId() > 0){
						// Keyed by the referenced open order id, so a later bracket sell for the
						// same open order replaces the earlier one and only the last one seen is
						// counted.
						pendingMap.put(order.getReferenceBracketOpenOrderId(), order);
					}
				}
			}
			
			double tempClosedSellLots = 0.0;

			for(Order tempOrder : pendingMap.values()){

				tempClosedSellLots += tempOrder.getRemainingQuantity();
			}

			// The result can be negative when committed sells exceed the open buys, and it is also
			// stored in the sellLots field.
			sellLots = buyLots - (openSellLots + closeSellLots + tempClosedSellLots);
			
			return sellLots;
		}

    @Override
    public int[] getGroupIds() {
        // Always returns null; it is not derived from the groups array.
        return null;
    }
}
