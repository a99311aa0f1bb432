/*
 * Holds one account record as a mutable bean: identifiers, names, flags, balance and margin
 * figures, dates and status enums, each in a private field with a public final getter and setter.
 * Every getter returns its field as stored and every setter assigns its argument with no check or
 * conversion, so the object enforces no relation among its figures, such as between balance,
 * equity and margin. Any field never set keeps the default given at its declaration.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Amp.Trade.AccountMarginStatus;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.TradeAccountType;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so an instance starts with the declared defaults
 * and is filled through the setters one field at a time; the final accessors cannot be overridden
 * by a subclass.
 */
public class AccountHistoryInfo
{
	/**
	 * new Date(0) is the epoch instant, 1970-01-01T00:00:00 UTC, so an unset date reads as that
	 * instant rather than null; tAHEntryDateTime and interestWaiveoffExpiryDate start the same
	 * way.
	 */
	private Date tAHDate = new Date(0);

	/**
	 * Returns the stored Date object itself, and Date is mutable, so a caller that calls setTime
	 * on the result changes this record; the setter likewise keeps the caller's instance and
	 * accepts null.
	 */
	public final Date getTAHDate()
	{
		return tAHDate;
	}
	public final void setTAHDate(Date value)
	{
		tAHDate = value;
	}
	private Date tAHEntryDateTime = new Date(0);

	public final Date getTAHEntryDateTime()
	{
		return tAHEntryDateTime;
	}
	public final void setTAHEntryDateTime(Date value)
	{
		tAHEntryDateTime = value;
	}
	private int tAHId;

	public final int getTAHId()
	{
		return tAHId;
	}
	public final void setTAHId(int value)
	{
		tAHId = value;
	}
	private int accountId;

	public final int getAccountId()
	{
		return accountId;
	}
	public final void setAccountId(int value)
	{
		accountId = value;
	}
	/**
	 * Starts as TradeAccountType.Unknown rather than null; the other enum fields likewise start at
	 * Unknown, or at Default for autoExecutionMode.
	 */
	private TradeAccountType accountType = TradeAccountType.Unknown;

	public final TradeAccountType getAccountType()
	{
		return accountType;
	}
	public final void setAccountType(TradeAccountType value)
	{
		accountType = value;
	}
	/**
	 * accountName starts as an empty string, while organization and remarks start as null, so code
	 * reading those two should allow for null.
	 */
	private String accountName = "";

	public final String getAccountName()
	{
		return accountName;
	}
	public final void setAccountName(String value)
	{
		accountName = value;
	}
	private boolean tradingEnabled;

	public final boolean getTradingEnabled()
	{
		return tradingEnabled;
	}
	public final void setTradingEnabled(boolean value)
	{
		tradingEnabled = value;
	}
	private boolean enabled;

	public final boolean getEnabled()
	{
		return enabled;
	}
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}
	private int groupId;

	public final int getGroupId()
	{
		return groupId;
	}
	public final void setGroupId(int value)
	{
		groupId = value;
	}
	private String organization;

	public final String getOrganization()
	{
		return organization;
	}
	public final void setOrganization(String value)
	{
		organization = value;
	}
	private int organizationId;

	public final int getOrganizationId()
	{
		return organizationId;
	}
	public final void setOrganizationId(int value)
	{
		organizationId = value;
	}
	/**
	 * The money and margin figures are doubles starting at 0.0, so amounts such as 0.1 are held
	 * only approximately in binary and sums of them can differ in the last digits.
	 */
	private double openingBalanceOfDay;

	public final double getOpeningBalanceOfDay()
	{
		return openingBalanceOfDay;
	}
	public final void setOpeningBalanceOfDay(double value)
	{
		openingBalanceOfDay = value;
	}
	private double balance;

	public final double getBalance()
	{
		return balance;
	}
	public final void setBalance(double value)
	{
		balance = value;
	}
	/**
	 * Spelled unRealisedPL in the field and accessors, while the matching column constant in
	 * AccountStatementCoulmns is UnrealisedPL.
	 */
	private double unRealisedPL;

	public final double getUnRealisedPL()
	{
		return unRealisedPL;
	}
	public final void setUnRealisedPL(double value)
	{
		unRealisedPL = value;
	}
	private double leverageOnPositions;

	public final double getLeverageOnPositions()
	{
		return leverageOnPositions;
	}
	public final void setLeverageOnPositions(double value)
	{
		leverageOnPositions = value;
	}
	private double collateralSecurity;

	public final double getCollateralSecurity()
	{
		return collateralSecurity;
	}
	public final void setCollateralSecurity(double value)
	{
		collateralSecurity = value;
	}
	private double usedMargin;

	public final double getUsedMargin()
	{
		return usedMargin;
	}
	public final void setUsedMargin(double value)
	{
		usedMargin = value;
	}
	private double equity;

	public final double getEquity()
	{
		return equity;
	}
	public final void setEquity(double value)
	{
		equity = value;
	}
	private double availableMargin;

	public final double getAvailableMargin()
	{
		return availableMargin;
	}
	public final void setAvailableMargin(double value)
	{
		availableMargin = value;
	}
	private String remarks;

	public final String getRemarks()
	{
		return remarks;
	}
	public final void setRemarks(String value)
	{
		remarks = value;
	}
	
	private Date interestWaiveoffExpiryDate = new Date(0) ;

	public final Date getInterestWaiveoffExpiryDate()
	{
		return interestWaiveoffExpiryDate;
	}
	public final void setInterestWaiveoffExpiryDate(Date value)
	{
		interestWaiveoffExpiryDate = value;
	}	

	private AutoExecutionMode autoExecutionMode = AutoExecutionMode.Default;

	public final AutoExecutionMode getAutoExecutionMode()
	{
		return autoExecutionMode;
	}
	public final void setAutoExecutionMode(AutoExecutionMode value)
	{
		autoExecutionMode = value;
	}

	/**
	 * hedgeMode, creditRating, storageWaiveOffModeId and tradingPatternId are plain ints starting
	 * at 0, unlike the enum-typed modes, so an unset value cannot be told apart from one set to
	 * zero.
	 */
	private int hedgeMode;

	public final int getHedgeMode()
	{
		return hedgeMode;
	}
	public final void setHedgeMode(int value)
	{
		hedgeMode = value;
	}

	private int creditRating;

	public final int getCreditRating()
	{
		return creditRating;
	}
	public final void setCreditRating(int value)
	{
		creditRating = value;
	}

	private int currencyID;

	public final int getCurrencyID()
	{
		return currencyID;
	}
	public final void setCurrencyID(int value)
	{
		currencyID = value;
	}

	private int storageWaiveoffDays;

	public final int getStorageWaiveoffDays()
	{
		return storageWaiveoffDays;
	}
	public final void setStorageWaiveoffDays(int value)
	{
		storageWaiveoffDays = value;
	}

	private double accumulatingStorage;

	public final double getAccumulatingStorage()
	{
		return accumulatingStorage;
	}
	public final void setAccumulatingStorage(double value)
	{
		accumulatingStorage = value;
	}

	private int storageWaiveOffModeId;

	public final int getStorageWaiveOffModeId()
	{
		return storageWaiveOffModeId;
	}
	public final void setStorageWaiveOffModeId(int value)
	{
		storageWaiveOffModeId = value;
	}

	private AccountTradingStatus tradingStatus = AccountTradingStatus.Unknown;

	public final AccountTradingStatus getTradingStatus()
	{
		return tradingStatus;
	}
	public final void setTradingStatus(AccountTradingStatus value)
	{
		tradingStatus = value;
	}

	private double unrealisedCharges;

	public final double getUnrealisedCharges()
	{
		return unrealisedCharges;
	}
	public final void setUnrealisedCharges(double value)
	{
		unrealisedCharges = value;
	}

	private int agentAccountId;

	public final int getAgentAccountId()
	{
		return agentAccountId;
	}
	public final void setAgentAccountId(int value)
	{
		agentAccountId = value;
	}

	private AccountMarginStatus marginStatus = AccountMarginStatus.Unknown;

	public final AccountMarginStatus getMarginStatus()
	{
		return marginStatus;
	}
	public final void setMarginStatus(AccountMarginStatus value)
	{
		marginStatus = value;
	}

	private int tradingPatternId;

	public final int getTradingPatternId()
	{
		return tradingPatternId;
	}
	public final void setTradingPatternId(int value)
	{
		tradingPatternId = value;
	}

}
