/*
 * Represents one binary option order placed for an account on a contract, both fixed at
 * construction because their setters are private. Contract-related values such as contract id and
 * name, expiry time and symbol are read through the contract on each call rather than stored. The
 * other fields record the order's side, amount, strike, dates, status, reject reason, result and
 * charges. Callers set these as the order progresses. getExpectedProfit compares the contract's
 * current price with the strike to give the profit or loss the order would have at that price.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Trade.IAccount;

public class BinaryOptionOrder
{
	private int privateBOOrderId;
	public final int getBOOrderId()
	{
		return privateBOOrderId;
	}
	public final void setBOOrderId(int value)
	{
		privateBOOrderId = value;
	}
	/**
	 * Delegates to the account, so it throws a NullPointerException if the order was built with a
	 * null account; getBOContractcode, getBOContractId and getExpiryTime likewise need a non-null
	 * contract.
	 */
	public final int getAccountId()
	{
		return getAccount().getAccountId();
	}
	
	
	private IAccount privateAccount;
	public final IAccount getAccount()
	{
		return privateAccount;
	}
	private void setAccount(IAccount value)
	{
		privateAccount = value;
	}
	
	private BinaryOptionContract privateBinaryOptionContract;
	public final BinaryOptionContract getBinaryOptionContract()
	{
		return privateBinaryOptionContract;
	}
	private void setBinaryOptionContract(BinaryOptionContract value)
	{
		privateBinaryOptionContract = value;
	}
	
	public final String getBOContractcode()
	{
		return getBinaryOptionContract().getBOContractName();
	}
	
	
	private double privateAmount;
	public final double getAmount()
	{
		return privateAmount;
	}
	public final void setAmount(double value)
	{
		privateAmount = value;
	}
	
	/**
	 * forValue(0) gives whichever trading mode is registered under code 0, or null if none is.
	 */
	private BinaryOptionTradingMode privateOrderSide = BinaryOptionTradingMode.forValue(0);
	public final BinaryOptionTradingMode getOrderSide()
	{
		return privateOrderSide;
	}
	public final void setOrderSide(BinaryOptionTradingMode value)
	{
		privateOrderSide = value;
	}
	
	private double privateStrikePrice;
	public final double getStrikePrice()
	{
		return privateStrikePrice;
	}
	public final void setStrikePrice(double value)
	{
		privateStrikePrice = value;
	}
	
	public final int getBOContractId()
	{
		return getBinaryOptionContract().getBOContractId();
	}

	private int privateClientSessionId;
	public final int getClientSessionId()
	{
		return privateClientSessionId;
	}
	public final void setClientSessionId(int value)
	{
		privateClientSessionId = value;
	}
	
	
	/**
	 * Date fields start at the epoch instead of null.
	 */
	private java.util.Date privateOrderDate = new java.util.Date(0);
	public final java.util.Date getOrderDate()
	{
		return privateOrderDate;
	}
	public final void setOrderDate(java.util.Date value)
	{
		privateOrderDate = value;
	}
	
	private double privatePayoutAmount;
	public final double getPayoutAmount()
	{
		return privatePayoutAmount;
	}
	public final void setPayoutAmount(double value)
	{
		privatePayoutAmount = value;
	}
	
	private java.util.Date privatePriceLastUpdateAtClient = new java.util.Date(0);
	public final java.util.Date getPriceLastUpdateAtClient()
	{
		return privatePriceLastUpdateAtClient;
	}
	public final void setPriceLastUpdateAtClient(java.util.Date value)
	{
		privatePriceLastUpdateAtClient = value;
	}
	private int privateRequestedByUserid;
	public final int getRequestedByUserid()
	{
		return privateRequestedByUserid;
	}
	public final void setRequestedByUserid(int value)
	{
		privateRequestedByUserid = value;
	}
	
	private BinaryOptionOrderStatus privateStatus = BinaryOptionOrderStatus.Unknown;
	public final BinaryOptionOrderStatus getStatus()
	{
		return privateStatus;
	}
	public final void setStatus(BinaryOptionOrderStatus value)
	{
		privateStatus = value;
	}
	
	private int privateRequestId;
	public final int getRequestId()
	{
		return privateRequestId;
	}
	public final void setRequestId(int value)
	{
		privateRequestId = value;
	}
	
	/**
	 * Walks from contract to instrument to symbol; a null contract or instrument throws, while a
	 * null symbol is returned as null.
	 */
	public final fenroNix.Trading.Data.ISymbol getSymbol()
	{
		return getBinaryOptionContract().getBinaryOptionInstrument().getSymbol();
	}
	
	/**
	 * Returns an empty string when the instrument has no symbol, but still throws if the contract
	 * or its instrument is null.
	 */
	public String getFormatString()
	{
		if (getSymbol() != null)
			return getSymbol().getFormatString();
		else
			return "";
	}
	
	private double ExpiryPrice;
	public final double getExpiryPrice()
	{
		return ExpiryPrice;
	}
	public final void setExpiryPrice(double value)
	{
		ExpiryPrice = value;
	}
	
	/**
	 * Defaults to the constant whose mapped value is 0, or null if no constant maps to 0.
	 */
	private BinaryOptionOrderRejectReason privateRejectReason = BinaryOptionOrderRejectReason.forValue(0);
	public final BinaryOptionOrderRejectReason getRejectReason()
	{
		return privateRejectReason;
	}
	public final void setRejectReason(BinaryOptionOrderRejectReason value)
	{
		privateRejectReason = value;
	}
	
	private String privateTimeToExpiry;
	public final String getTimeToExpiry()
	{
		return privateTimeToExpiry;
	}
	public final void setTimeToExpiry(String value)
	{
		privateTimeToExpiry = value;
	}
	
	private BinaryOptionOrderResult privateBOOrderResult;
	public final BinaryOptionOrderResult getBOOrderResult()
	{
		return privateBOOrderResult;
	}
	public final void setBOOrderResult(BinaryOptionOrderResult value)
	{
		privateBOOrderResult = value;
	}
	
	private double privateCommisionPaid;
	public final double getCommisionPaid()
	{
		return privateCommisionPaid;
	}
	public final void setCommisionPaid(double value)
	{
		privateCommisionPaid = value;
	}
	
	private double privateOtherCharges;
	public final double getOtherCharges()
	{
		return privateOtherCharges;
	}
	public final void setOtherCharges(double value)
	{
		privateOtherCharges = value;
	}
	
	public final java.util.Date getExpiryTime()
	{
		return getBinaryOptionContract().getExpiryTime();
	}
	
	/**
	 * Gives zero when the price equals the strike. Example: an Up order with amount 100 and payout
	 * 80, where the price 1.2050 is above the strike 1.2000, gives 100 * 80 / 100 = 80; a price
	 * below the strike gives -100.
	 */
	public final double getExpectedProfit()
	{
		double expectedProfit = 0;
		if (getOrderSide() == BinaryOptionTradingMode.Up)
		{
			if (getBinaryOptionContract().getPrice() > getStrikePrice())
				expectedProfit = getAmount() * getBinaryOptionContract().getPayoutPercentage() / 100;
			else if (getBinaryOptionContract().getPrice() < getStrikePrice())
				expectedProfit = -getAmount();
		}
		else
		{
			// Every side other than Up, including a null side, takes this branch with the
			// comparisons reversed.
			if (getBinaryOptionContract().getPrice() < getStrikePrice())
				expectedProfit = getAmount() * getBinaryOptionContract().getPayoutPercentage() / 100;
			else if (getBinaryOptionContract().getPrice() > getStrikePrice())
				expectedProfit = -getAmount();
		}
		return expectedProfit;
	}
	
	
	/**
	 * Account and contract can only be set here, and every delegating getter relies on them.
	 */
	public BinaryOptionOrder(IAccount account, BinaryOptionContract binaryOptionContract)
	{
		setAccount(account);
		setBinaryOptionContract(binaryOptionContract);
	}
}
