package fenroNix.Trading.Trade;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents a group of related accounts.  When account
 * properties are updated, group based settings are fetched.
 */
public class AccountGroup
{

	public AccountGroup()
	{
		// Minus one marks the group as invalid until an id is set, because IsValidGroup requires
		// an id above zero.
		groupId = -1;
		// The collection keeps a back reference to this group.
		accounts = new AccountCollection(this);
	}

	public AccountGroup(int groupID)
	{
		this();
		// Runs after this() so the given id overwrites the minus one default.
		this.groupId = groupID;
	}

	private AccountCollection accounts;
	/**
	 * Gets all the accounts associated with this account group.
	 */
	public final AccountCollection getAccounts()
	{
		return accounts;
	}

	/**
	 * The unique account group identifier.
	 */
	private int groupId;
	/**
	 * Gets the unique account group identifier.
	 */
	public final int getGroupId()
	{
		return groupId;
	}
	/**
	 * Sets the unique account group identifier.
	 */
	public final void setGroupId(int value)
	{
		groupId = value;
	}

	/**
	 * The unique group name.
	 */
	private String name;
	/**
	 * Gets the unique group name.
	 */
	public final String getName()
	{
		return name;
	}
	/**
	 * Sets the unique group name.
	 */
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 * Indicates if trading on this group is enabled.
	 */
	private boolean tradingEnabled;
	/**
	 * Gets the indicator if trading on this group is enabled.
	 */
	public final boolean getTradingEnabled()
	{
		return tradingEnabled;
	}
	/**
	 * Sets the indicator if trading on this group is enabled.
	 */
	public final void setTradingEnabled(boolean value)
	{
		tradingEnabled = value;
	}

	/**
	 * The company that the group belongs to.
	 */
	private int companyId;
	/**
	 * Gets the company that the group belongs to.
	 */
	public final int getCompanyId()
	{
		return companyId;
	}
	/**
	 * Sets the company that the group belongs to.
	 */
	public final void setCompanyId(int value)
	{
		companyId = value;
	}

	/**
	 * Whether news broadcasts are enabled.
	 */
	private boolean isNewsEnabled;
	/**
	 * Gets if news broadcasts are enabled.
	 */
	public final boolean getIsNewsEnabled()
	{
		return isNewsEnabled;
	}
	/**
	 * Sets if news broadcasts are enabled.
	 */
	public final void setIsNewsEnabled(boolean value)
	{
		isNewsEnabled = value;
	}

	/**
	 * Whether mail should be enabled in the trading platform.
	 */
	private boolean isMailEnabled;
	/**
	 * Gets if mail should be enabled in the trading platform.
	 */
	public final boolean getIsMailEnabled()
	{
		return isMailEnabled;
	}
	/**
	 * Sets if mail should be enabled in the trading platform.
	 */
	public final void setIsMailEnabled(boolean value)
	{
		isMailEnabled = value;
	}

	/**
	 * Whether chat should be enabled.
	 */
	private boolean isChatEnabled;
	/**
	 * Gets if chat should be enabled.
	 */
	public final boolean getIsChatEnabled()
	{
		return isChatEnabled;
	}
	/**
	 * Sets if chat should be enabled.
	 */
	public final void setIsChatEnabled(boolean value)
	{
		isChatEnabled = value;
	}

	/**
	 * The indicator if expert adviser functionality should be enabled.
	 */
	private boolean isEAEnabled;
	/**
	 * Gets the indicator if expert adviser functionality should be enabled.
	 */
	public final boolean getIsEAEnabled()
	{
		return isEAEnabled;
	}
	/**
	 * Sets the indicator if expert adviser functionality should be enabled.
	 */
	public final void setIsEAEnabled(boolean value)
	{
		isEAEnabled = value;
	}

	/**
	 * The indicator if trailing stop functionality is enabled.
	 */
	private boolean isTrailingStopEnabled;
	/**
	 * Gets the indicator if trailing stop functionality is enabled.
	 */
	public final boolean getIsTrailingStopEnabled()
	{
		return isTrailingStopEnabled;
	}
	/**
	 * Sets the indicator if trailing stop functionality is enabled.
	 */
	public final void setIsTrailingStopEnabled(boolean value)
	{
		isTrailingStopEnabled = value;
	}

	/**
	 * The number of instruments that can be traded.
	 */
	private short instrumentLimit;
	/**
	 * Gets the number of instruments that can be traded.
	 */
	public final short getInstrumentLimit()
	{
		return instrumentLimit;
	}
	/**
	 * Sets the number of instruments that can be traded.
	 */
	public final void setInstrumentLimit(short value)
	{
		instrumentLimit = value;
	}

	/**
	 * The number of symbols the client can have in the watchlist.
	 */
	private short watchlistItemLimit;
	/**
	 * Gets the number of symbols the client can have in the watchlist.
	 */
	public final short getWatchlistItemLimit()
	{
		return watchlistItemLimit;
	}
	/**
	 * Sets the number of symbols the client can have in the watchlist.
	 */
	public final void setWatchlistItemLimit(short value)
	{
		watchlistItemLimit = value;
	}

	/**
	 * The maximum order quantity.
	 */
	private double maxOrderQty;
	/**
	 * Gets the maximum order quantity.
	 */
	public final double getMaxOrderQty()
	{
		return maxOrderQty;
	}
	/**
	 * Sets the maximum order quantity.
	 */
	public final void setMaxOrderQty(double value)
	{
		maxOrderQty = value;
	}

	/**
	 * The order quantity step available to be traded.
	 */
	private double orderQtyStep;
	/**
	 * Gets the order quantity step available to be traded.
	 */
	public final double getOrderQtyStep()
	{
		return orderQtyStep;
	}
	/**
	 * Sets the order quantity step available to be traded.
	 */
	public final void setOrderQtyStep(double value)
	{
		orderQtyStep = value;
	}

	/**
	 * The equity to margin ratio that an account may reach before a margin call alert is issued.
	 */
	private double marginCallLevel;
	/**
	 * Gets the equity to margin ratio that an account may reach before a margin call alert is issued.
	 */
	public final double getMarginCallLevel()
	{
		return marginCallLevel;
	}
	/**
	 * Sets the equity to margin ratio that an account may reach before a margin call alert is issued.
	 */
	public final void setMarginCallLevel(double value)
	{
		marginCallLevel = value;
	}

	/**
	 * The equity to margin ratio that an account may reach before a stop out is triggered. 0 indicates no stop out.
	 */
	private double stopOutLevel;
	/**
	 * Gets the equity to margin ratio that an account may reach before a stop out is triggered. 0 indicates no stop out.
	 */
	public final double getStopOutLevel()
	{
		return stopOutLevel;
	}
	/**
	 * Sets the equity to margin ratio that an account may reach before a stop out is triggered. 0 indicates no stop out.
	 */
	public final void setStopOutLevel(double value)
	{
		stopOutLevel = value;
	}

	/**
	 * The leverage in profit.
	 */
	private double leverageOnFProfit;
	/**
	 * Gets the leverage in profit.
	 */
	public final double getLeverageOnFProfit()
	{
		return leverageOnFProfit;
	}
	/**
	 * Sets the leverage in profit.
	 */
	public final void setLeverageOnFProfit(double value)
	{
		leverageOnFProfit = value;
	}

	/**
	 * The leverage in loss.
	 */
	private double revLeverageOnFLoss;
	/**
	 * Gets the leverage in loss.
	 */
	public final double getRevLeverageOnFLoss()
	{
		return revLeverageOnFLoss;
	}
	/**
	 * Sets the leverage on loss.
	 */
	public final void setRevLeverageOnFLoss(double value)
	{
		revLeverageOnFLoss = value;
	}

	/**
	 * The number of days of trade and position history the client will have access to.
	 */
	private int reportHistoryDaysLimit;
	/**
	 * Gets the number of days of trade and position history the client will have access to.
	 */
	public final int getReportHistoryDaysLimit()
	{
		return reportHistoryDaysLimit;
	}
	/**
	 * Sets the number of days of trade and position history the client will have access to.
	 */
	public final void setReportHistoryDaysLimit(int value)
	{
		reportHistoryDaysLimit = value;
	}

	/**
	 * Whether reports should be emailed to the client.
	 */
	private boolean sendMailReports;
	/**
	 * Gets whether reports should be emailed to the client.
	 */
	public final boolean getSendMailReports()
	{
		return sendMailReports;
	}
	/**
	 * Sets whether reports should be emailed to the client.
	 */
	public final void setSendMailReports(boolean value)
	{
		sendMailReports = value;
	}

	/**
	 * Whether the client needs to be notified of an execution via SMS.
	 */
	private boolean sendExecutionSMS;
	/**
	 * Gets whether the client needs to be notified of an execution via SMS.
	 */
	public final boolean getSendExecutionSMS()
	{
		return sendExecutionSMS;
	}
	/**
	 * Sets whether the client needs to be notified of an execution via SMS.
	 */
	public final void setSendExecutionSMS(boolean value)
	{
		sendExecutionSMS = value;
	}

	/**
	 * The credit rating of the client.
	 */
	private int creditRating;
	/**
	 * Gets the credit rating of the client.
	 */
	public final int getCreditRating()
	{
		return creditRating;
	}
	/**
	 * Sets the credit rating of the client.
	 */
	public final void setCreditRating(int value)
	{
		creditRating = value;
	}

	/**
	 * Stores the settings for each instrument.
	 */
	private HashMap<Integer, SymbolSetting> groupSettings = new HashMap<Integer, SymbolSetting>();
	
	/**
	 * Determines if this account group is a valid account group.
	 * @return True if the group ID is greater than 0, otherwise false.
	 */
	public final boolean IsValidGroup()
	{
		// Zero and negative ids, including the minus one default, count as invalid.
		return groupId > 0;
	}

	/**
	 * Gets the settings for each tradeable instrument.
	 */
	public final HashMap<Integer, SymbolSetting> getGroupSettings()
	{
		return groupSettings;
	}

	/**
	 * Adds the setting to the collection.
	 *
	 * @param settings The value to add to the collection.
	 */
	public final void AddGroupSettings(SymbolSetting settings)
	{
		if (settings == null)
		{
			// The message holds the parameter name only.
			throw new IllegalArgumentException("settings");
		}

		// Settings are keyed by instrument id, so ids of zero or below are refused and a repeated
		// id replaces the earlier settings.
		if (settings.getInstrumentId() <= 0)
		{
			throw new IllegalArgumentException("symbolId");
		}

		groupSettings.put(settings.getInstrumentId(), settings);
	}

	/**
	 * Determines whether the settings for a particular instrument exists.
	 *
	 * @param symbolId The unique symbol identifier for which to check.
	 * @return - True if the symbolId exists in the collection, otherwise false.
	 */
	public final boolean Contains(int symbolId)
	{
		return groupSettings.containsKey(symbolId);
	}

	/**
	 * Gets the settings for a particular symbol within this group.
	 *
	 * @param symbolId The unique symbol identifier to get the settings for.
	 *
	 * @return The {@code SymbolSetting} of the group for a particular instrument,
	 *         or null if there is none.
	 */
	public final SymbolSetting GetGroupSettings(int symbolId)
	{
		// Throws for ids of zero or below, unlike TryGetGroupSettings, which just returns null.
		return getItem(symbolId);
	}

	/**
	 * Retrieves the specified value from the group settings collection.
	 * @param key The symbol ID used to indicate the instrument settings to retrieve.
	 *
	 * @return The symbol settings for the associated instrument.
	 */
	public final SymbolSetting TryGetGroupSettings(int key)
	{
		// Accepts any key, including zero or negative ones, and returns null when nothing is
		// stored.
		return groupSettings.get(key);
	}

	/**
	 * Gets the settings for a particular symbol within this group.
	 *
	 * @param key The unique symbol identifier to get the settings for.
	 * @return
	 * The {@code SymbolSetting} of the group for a particular instrument,
	 * or null if there is none.
	 */
	public final SymbolSetting getItem(int key)
	{
		// Non-positive ids can never be stored through AddGroupSettings, so they are refused
		// outright.
		if (key <= 0)
		{
			throw new IllegalArgumentException("symbolId");
		}

		if (groupSettings.containsKey(key))
		{
			return groupSettings.get(key);
		}

		return null;
	}
	
	/**
	 * Skips the id checks done in AddGroupSettings, so it can store any key, including a null
	 * value.
	 */
	public final void setItem(int key, SymbolSetting value)
	{
		groupSettings.put(key, value);
	}

	public final Iterator<Map.Entry<Integer, SymbolSetting> > GetEnumerator()
	{
		// The iterator is backed by the live map; changing the settings while iterating throws
		// ConcurrentModificationException.
		return groupSettings.entrySet().iterator();
	}
}
