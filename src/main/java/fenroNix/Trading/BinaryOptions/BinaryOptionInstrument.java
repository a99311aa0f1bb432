/*
 * Holds the trading settings of one binary option instrument: limits on order amounts, payout
 * percentage, lockout period, interval, market and the expiry price source. The instrument wraps a
 * symbol given at construction. Its instrument id and code are read through that symbol instead of
 * being stored, so they follow whatever symbol is currently set. All other values are plain
 * fields. Their defaults are zero, false, the expiry source mapped to code 0, and the epoch for
 * the first contract time.
 */
package fenroNix.Trading.BinaryOptions;

public class BinaryOptionInstrument
{
	private int privateBinaryOptionInstrumentId;
	public final int getBinaryOptionInstrumentId()
	{
		return privateBinaryOptionInstrumentId;
	}
	public final void setBinaryOptionInstrumentId(int value)
	{
		privateBinaryOptionInstrumentId = value;
	}
	private boolean privateEnabled;
	public final boolean getEnabled()
	{
		return privateEnabled;
	}
	public final void setEnabled(boolean value)
	{
		privateEnabled = value;
	}
	/**
	 * forValue(0) gives Unknown, since Unknown is declared with code 0.
	 */
	private BinaryOptionExpiryPriceSource privateBOExpiryPriceSource = BinaryOptionExpiryPriceSource.forValue(0);
	public final BinaryOptionExpiryPriceSource getBOExpiryPriceSource()
	{
		return privateBOExpiryPriceSource;
	}
	public final void setBOExpiryPriceSource(BinaryOptionExpiryPriceSource value)
	{
		privateBOExpiryPriceSource = value;
	}
	/**
	 * Reads through the symbol on each call, so it throws a NullPointerException while no symbol
	 * is set; getInstrumentCode behaves the same.
	 */
	public final int getInstrumentId()
	{
		return getSymbol().getId();
	}
	public final String getInstrumentCode()
	{
		return getSymbol().getItemCode();
	}
	private int privateInterval;
	public final int getInterval()
	{
		return privateInterval;
	}
	public final void setInterval(int value)
	{
		privateInterval = value;
	}
	private byte privateMarketId;
	public final byte getMarketId()
	{
		return privateMarketId;
	}
	public final void setMarketId(byte value)
	{
		privateMarketId = value;
	}
	private double privateMaxAmountPerContract;
	public final double getMaxAmountPerContract()
	{
		return privateMaxAmountPerContract;
	}
	public final void setMaxAmountPerContract(double value)
	{
		privateMaxAmountPerContract = value;
	}
	private double privateMaxAmountPerOrder;
	public final double getMaxAmountPerOrder()
	{
		return privateMaxAmountPerOrder;
	}
	public final void setMaxAmountPerOrder(double value)
	{
		privateMaxAmountPerOrder = value;
	}
	private double privateMinAmountPerOrder;
	public final double getMinAmountPerOrder()
	{
		return privateMinAmountPerOrder;
	}
	public final void setMinAmountPerOrder(double value)
	{
		privateMinAmountPerOrder = value;
	}
	private short privateOrderLockoutPeriod;
	public final short getOrderLockoutPeriod()
	{
		return privateOrderLockoutPeriod;
	}
	public final void setOrderLockoutPeriod(short value)
	{
		privateOrderLockoutPeriod = value;
	}
	private byte privatePayoutPercentage;
	public final byte getPayoutPercentage()
	{
		return privatePayoutPercentage;
	}
	public final void setPayoutPercentage(byte value)
	{
		privatePayoutPercentage = value;
	}
	private boolean privatePublishStatistics;
	public final boolean getPublishStatistics()
	{
		return privatePublishStatistics;
	}
	public final void setPublishStatistics(boolean value)
	{
		privatePublishStatistics = value;
	}
	
	
	private fenroNix.Trading.Data.ISymbol privateSymbol;
	public final fenroNix.Trading.Data.ISymbol getSymbol()
	{
		return privateSymbol;
	}
	public void setSymbol(fenroNix.Trading.Data.ISymbol value)
	{
		
		privateSymbol = value;
		
	}

	/**
	 * Starts at the epoch (time 0) rather than null, so the getter returns a date even before one
	 * is set.
	 */
	private java.util.Date privateFirstContractTime = new java.util.Date(0);
	
	public final java.util.Date getFirstContractTime()
	{
		return privateFirstContractTime;
	}
	public final void setFirstContractTime(java.util.Date value)
	{
		privateFirstContractTime = value;
	}
	
	/**
	 * Routes through setSymbol, so a subclass overriding that non-final setter also sees the
	 * symbol passed here.
	 */
	public BinaryOptionInstrument(fenroNix.Trading.Data.ISymbol symbol)
	{
		setSymbol(symbol);
	}
}
