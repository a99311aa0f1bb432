package fenroNix.Trading.Trade;

import fenroNix.Amp.AccountSettings1;
import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountMarginStatus;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrdersCollection;

import java.util.Date;
import java.util.EnumSet;

/** 
 Account Interface
*/
public interface IAccount
{
	/** 
	 Account Id
	*/
	int getAccountId();
	/** 
	 Account Settings 1
	*/
	int getAccountSettings1();
	/** 
	 Account Settings 2
	*/
	String getAccountSettings2();
	/** 
	 Set Account Settings 2
	*/
	void setAccountSettings2(String value);
	/** 
	 Account Settings and Deviations
	*/
	EnumSet<AccountSettings1> getAccountSettingDeviation();
	/// <summary>
	/// Trading Status
	/// </summary>
	AccountTradingStatus getTradingStatus();
	/**
	 * The account exposes mutable state through setters like this one, so callers can change
	 * trading status, margin status and execution mode directly.
	 */
	void setTradingStatus(AccountTradingStatus value); 

	/// <summary>
	/// Can Place a New Order
	/// </summary>
	boolean getTradingEnabled();
	/// <summary>
	/// Can Close Opposite Positions
	/// </summary>
	boolean getCanClosePosition();
	/// <summary>
	/// Can Show Summary and Open Position
	/// </summary>
	boolean getCanShowSummary();
	/// <summary>
	/// Can Show Live Market Rates
	/// </summary>
	boolean getCanShowLivePrice();
	/// <summary>
	/// Account Access 
	/// </summary>
	AccountAccessType getAccess();
	/// <summary>
	/// Monitoring Group
	/// </summary>
	String getMonitoringGroup();
	/// <summary>
	/// Account Number
	/// </summary>
	String getAccountNumber();
	/// <summary>
	/// Account Name
	/// </summary>
	String getAccountName();
	/// <summary>
	/// Account Type
	/// </summary>
	TradeAccountType getAccountType();
	/// <summary>
	/// Margin Status
	/// </summary>
	AccountMarginStatus getMarginStatus();
	void setMarginStatus(AccountMarginStatus value);
	/// 
	/// One Side Margin
	///
	double getOneSideMargin();
	/**
	 * One-side margin can be written as well as read.
	 */
	void setOneSideMargin(double value);

	/// <summary>
	/// Equity Hit Time
	/// </summary>
	Date getEquityHitTime();
	/**
	 * Equity-hit time is settable, and IsEquityHit reports the matching state.
	 */
	void setEquityHitTime(Date value);

	/// <summary>
	/// Equity Hit Price Infos
	/// </summary>
	
	AmpEquityHitPriceInfos getEquityHitInfos();

	/// <summary>
	/// Auto Execution Mode
	/// </summary>
	AutoExecutionMode getExecutionMode();
	void setExecutionMode(AutoExecutionMode value);
	/// <summary>
	/// Hedge Mode
	/// </summary>
	HedgeMode getHedgeMode();
	void setHedgeMode(HedgeMode value);
	/// <summary>
	/// Leverage
	/// </summary>
	 double getLeverage();
	 void setLeverage(double value);
	/// <summary>
	/// Currency Id
	/// </summary>
	 int getCurrencyId();
	 void setCurrencyId(int value);
	/// <summary>
	/// Account Currency
	/// </summary>
	 AccountCurrency getAccountCurrency();
	 void setAccountCurrency(AccountCurrency value);
	/// <summary>
	/// Branch Id
	/// </summary>
	 int getBranchId();
	 void setBranchId(int value);
	/// <summary>
	/// Email Id
	/// </summary>
	 String getEmailId();
	 void setEmailId(String value);
	/// <summary>
	/// Agent Account
	/// </summary>
	 int getAgentAccountId();
	 void setAgentAccountId(int value);
	/// <summary>
	/// Is Simulation Account
	/// </summary>
	 boolean getIsSimulation();
	/// <summary>
	/// Primary Accountholder User Id
	/// </summary>
	 int getPrimaryAccountHolderUserId();
	 void setPrimaryAccountHolderUserId(int value);

	/// <summary>
	/// Trade Route Id
	/// </summary>
	 int getTradeRouteId();
	 void setTradeRouteId(int value);

	/// <summary>
	/// Chat Enabled
	/// </summary>
	  boolean getChatEnabled();
	/// <summary>
	/// News Enabled
	/// </summary>
	  boolean getNewsEnabled();
	/// <summary>
	/// Mail Enabled
	/// </summary>
	 boolean getMailEnabled();
	/// <summary>
	/// Expert Advisor Enabled
	/// </summary>
	 boolean getExpertAdvisorEnabled();

	/// <summary>
	/// Equity
	/// </summary>
	 double getEquity();
	/// <summary>
	/// Balance
	/// </summary>
	 double getBalance();
	/// <summary>
	/// Enabled
	/// </summary>
	 boolean getEnabled();
	/// <summary>
	/// Is Disposed
	/// </summary>

	 boolean getIsDisposed();
	/// <summary>
	/// Available Margin
	/// </summary>
	 double getAvailableMargin();
	/// <summary>
	/// Group Id
	/// </summary>
	 int getGroupId();
	/// <summary>
	/// Group Ids
	/// </summary>
	 int[] getGroupIds();
	/// Used Margin
	///
	 double getUsedMargin();


	/// Groups
	///

	 AccountGroup[] getGroups();

	/// Available Order Types
	///
	 
	 EnumSet<fenroNix.Amp.Trade.AvailableOrderType> getAvailableOrderTypes();
	 
	 /**
	  * CancelledOrderCollection and ExecutedOrderCollection read this flag to decide whether to
	  * return their orders or an empty array.
	  */
	 boolean getCanShowPosition();
	/// <summary>
	/// Instrument Limit
	/// </summary>
	 short getInstrumentLimit();
	 /**
	  * Instrument and watchlist limits are held as short, so they must stay within the short
	  * range.
	  */
	 void setInstrumentLimit(short value);
	/// <summary>
    /// Watchlist Item Limit
    /// </summary>
    short getWatchlistItemLimit();
    void setWatchlistItemLimit(short value);
    /// <summary>
	/// Symbol Collection
	/// </summary>
	 SymbolCollection getSymbols();
	/// <summary>
	/// Cancelled Order Collection
	/// </summary>
	  CancelledOrderCollection getCancelledOrders();
	/// <summary>
	/// Pending Order Collection
	/// </summary>

	 PendingOrderCollection getPendingOrders();
	/// <summary>
	/// Executed Order Collection
	/// </summary>
	  ExecutedOrderCollection getExecutedOrders();
	/// <summary>
	/// Open and Netted Order Collection
	/// </summary>
	  OpenOrderCollection getOpenOrders();
	/// <summary>
	/// Settled Order Collection
	/// </summary>
	 SettledOrderCollection getSettledOrders();
	 /**
	  * Getter and setter for the interest waive-off expiry date.
	  */
	 Date getIntereseWaiveOffExpiryDate();
	 void setIntereseWaiveOffExpiryDate(Date value);
	  /**
	   * Returns open orders as an array, alongside the getOpenOrders collection.
	   */
	  OpenOrder[] GetOpenOrders();
	/// <summary>
	/// Un Realised PL
	/// </summary>
	 double getUnRealisedPl();
	 /**
	  * Gives the order manager that handles this account's trades.
	  */
	 OrderManager getTradeManager();
	/// <summary>
	/// Binary Option Orders
	/// </summary>
	 BinaryOptionOrdersCollection getBinaryOptionOrders();
	/// <summary>
	/// Binary Option Expired Orders
	/// </summary>
	 BinaryOptionExpiredOrdersCollection getBinaryOptionExpiredOrdersCollection();
	/// <summary>
	/// Group
	/// </summary>
	
	AccountGroup getGroup();
	/// <summary>
	/// Collateral Security
	/// </summary>
	
	double getCollateralSecurity();
	/// <summary>
	/// Storage
	/// </summary>
	
	double getStorage();
	 /// <summary>
	/// Is Equity Hit
	/// </summary>
	 boolean IsEquityHit();
	 /// <summary>
	/// Is Margin Call
	/// </summary>
	  boolean IsMarginCall();
	 /**
	  * Each order operation has an overload taking suppressEvents, which lets the caller skip
	  * the event.
	  */
	 void AddOrder(Order order);
	 void AddOrder(Order order, boolean suppressEvents);
	 void RemoveOrder(Order order);
	 void RemoveOrder(Order order, boolean suppressEvents);
	 /**
	  * Marks the order as removed instead of taking it out of the collections directly.
	  */
	 void MarkAsRemoved(Order order);
	 void MarkAsRemoved(Order order, boolean suppressEvents);
	 /**
	  * Binary option orders and expired orders are added through their own methods, separate from
	  * AddOrder.
	  */
	 void AddBinaryOptionOrder(BinaryOptionOrder binaryOptionOrder);
	 void AddBinaryOptionExpiredOrder(BinaryOptionExpiredOrder binaryOptionExpiredOrder);
	 
}
