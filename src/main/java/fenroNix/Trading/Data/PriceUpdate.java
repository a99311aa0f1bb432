/*
 * A mutable record for one quote of a symbol, holding its prices, volume, time, spread settings
 * and a free tag. PriceEncoder.Decode fills it from a delimited message, and spread checks derive
 * values from the stored bid and ask.
 */
package fenroNix.Trading.Data;

import fenroNix.Trading.Trade.SpreadType;

import java.math.BigDecimal;

public class PriceUpdate implements IPriceUpdate
{
	private String privateItemCode;

	public String getItemCode()
	{
		return privateItemCode;
	}

	public void setItemCode(String value)
	{
		privateItemCode = value;
	}

	private String privateSTPCode;

	public String getSTPCode()
	{
		return privateSTPCode;
	}

	public void setSTPCode(String value)
	{
		privateSTPCode = value;
	}

	private String privateSTPId;

	public String getSTPId()
	{
		return privateSTPId;
	}

	public void setSTPId(String value)
	{
		privateSTPId = value;
	}

	private double privateBid;

	public double getBid()
	{
		return privateBid;
	}

	public void setBid(double value)
	{
		privateBid = value;
	}

	private double privateAsk;

	public double getAsk()
	{
		return privateAsk;
	}

	public void setAsk(double value)
	{
		privateAsk = value;
	}

	private double privateLast;

	public double getLast()
	{
		return privateLast;
	}

	public void setLast(double value)
	{
		privateLast = value;
	}

	/**
	 * Starts at the Unix epoch rather than null, so a record never given a time still returns a
	 * Date.
	 */
	private java.util.Date privateTime = new java.util.Date(0);

	public java.util.Date getTime()
	{
		return privateTime;
	}

	public void setTime(java.util.Date value)
	{
		privateTime = value;
	}

	private double privateVolume;

	public double getVolume()
	{
		return privateVolume;
	}

	public void setVolume(double value)
	{
		privateVolume = value;
	}

	private Object privateTag;

	public Object getTag()
	{
		return privateTag;
	}

	public void setTag(Object value)
	{
		privateTag = value;
	}

	private double privateChange;

	public double getChange()
	{
		return privateChange;
	}

	public void setChange(double value)
	{
		privateChange = value;
	}

	private double privateHigh;

	public double getHigh()
	{
		return privateHigh;
	}

	public void setHigh(double value)
	{
		privateHigh = value;
	}

	private double privateLow;

	public double getLow()
	{
		return privateLow;
	}

	public void setLow(double value)
	{
		privateLow = value;
	}

	private double privateOpen;

	public double getOpen()
	{
		return privateOpen;
	}

	public void setOpen(double value)
	{
		privateOpen = value;
	}

	private double privatePreviousClose;

	public double getPreviousClose()
	{
		return privatePreviousClose;
	}

	public void setPreviousClose(double value)
	{
		privatePreviousClose = value;
	}

	/**
	 * PriceEncoder.Decode stores the decimal exponent of the wire prices here, capped at 127 so it
	 * fits in a byte.
	 */
	private byte privateDotPosition;

	public byte getDotPosition()
	{
		return privateDotPosition;
	}

	public void setDotPosition(byte value)
	{
		privateDotPosition = value;
	}

	private double privateTick;

	public double getTick()
	{
		return privateTick;
	}

	public void setTick(double value)
	{
		privateTick = value;
	}

	private String privateTrend;

	public final String getTrend()
	{
		return privateTrend;
	}

	public final void setTrend(String value)
	{
		privateTrend = value;
	}

	private double priceTick;

	public double getPriceTick()
	{
		return priceTick;
	}

	public void setPriceTick(double value)
	{
		priceTick = value;
	}

	public double GetSpread(double pip)
	{
		// Dividing a BigDecimal by zero would throw, so a zero pip size gives a spread of 0.
		if (pip == 0)
		{
			return 0;
		}
		// The doubles are turned into decimals before subtracting to avoid binary rounding. For
		// example, with ask 1.2345, bid 1.2340 and pip 0.0001, the difference 0.0005 divided by
		// the pip gives 5.
		BigDecimal result = BigDecimal.valueOf(this.getAsk()).subtract(BigDecimal.valueOf(this.getBid())).divide(BigDecimal.valueOf(pip), java.math.MathContext.DECIMAL128);
		// The absolute value keeps the spread positive even when bid is above ask.
		return Math.abs(result.doubleValue());
	}

	public boolean IsBidAskValid()
	{
		// Only bid and ask are checked, and a zero value counts as missing.
		return getBid() > 0 && getAsk() > 0;
	}

	private int privateBidSpread;

	public final int getBidSpread()
	{
		return privateBidSpread;
	}

	public final void setBidSpread(int value)
	{
		privateBidSpread = value;
	}

	private int privateAskSpread;

	public final int getAskSpread()
	{
		return privateAskSpread;
	}

	public final void setAskSpread(int value)
	{
		privateAskSpread = value;
	}

	/**
	 * Defaults to the first declared SpreadType constant.
	 */
	private SpreadType privateSpreadType = SpreadType.values()[0];

	public final SpreadType getSpreadType()
	{
		return privateSpreadType;
	}

	public final void setSpreadType(SpreadType value)
	{
		privateSpreadType = value;
	}
}
