package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.CurrencyConversionMode;
import fenroNix.Trading.Data.Symbol;

/**
 * Stores details about a currency the account can deal in.
 */
public class AccountCurrency
{
	private int privateCurrencyId;
	public final int getCurrencyId()
	{
		return privateCurrencyId;
	}
	public final void setCurrencyId(int value)
	{
		privateCurrencyId = value;
	}
	private String privateCurrencyCode;
	/**
	 * Gets the currency code. Example: EUR.
	 */
	public final String getCurrencyCode()
	{
		return privateCurrencyCode;
	}
	/**
	 * Sets the currency code. Example: EUR.
	 */
	public final void setCurrencyCode(String value)
	{
		privateCurrencyCode = value;
	}

	/**
	 * Stores the symbol information required to convert values from the base
	 * currency to this currency.
	 */
	private Symbol symbol;
	
	/**
	 * Gets the symbol information required to convert values from the base
	 * currency to this currency.
	 */
	public Symbol getSymbol()
	{
		return symbol;
	}
	/**
	 * Sets the symbol information required to convert values from the base
	 * currency to this currency.
	 */
	public void setSymbol(Symbol value)
	{
		symbol = value;
	}

	private int privateInstrumentId;
	public final int getInstrumentId()
	{
		return privateInstrumentId;
	}
	public final void setInstrumentId(int value)
	{
		privateInstrumentId = value;
	}

	/**
	 * Bid and ask rates default to zero until they are set, so a conversion done before the first
	 * update yields zero.
	 */
	private double privateBidRate;
	/**
	 * Gets the Bid rate for this currency.
	 */
	public final double getBidRate()
	{
		return privateBidRate;
	}
	/**
	 * Sets the Bid rate for this currency.
	 */
	public final void setBidRate(double value)
	{
		privateBidRate = value;
	}

	/**
	 * Gets the ask rate for this currency.
	 */
	public final double getAskRate()
	{
		return privateAskRate;
	}
	/**
	 * Sets the ask rate for this currency.
	 */
	public final void setAskRate(double value)
	{
		privateAskRate = value;
	}

	private double privateAskRate;
	/**
	 * Gets the conversion mode used to update the current bid and ask rates of this currency.
	 */
	public final CurrencyConversionMode getConversionMode()
	{
		return privateConversionMode;
	}

	/**
	 * Sets the conversion mode used to update the current bid and ask rates of this currency.
	 */
	public final void setConversionMode(CurrencyConversionMode value)
	{
		privateConversionMode = value;
	}

	private CurrencyConversionMode privateConversionMode;

	/**
	 * Gets if the conversion is direct or opposite.
	 */
	public final boolean getIsDirect()
	{
		return privateIsDirect;
	}

	/**
	 * Set if the conversion is direct or opposite.
	 */
	public final void setIsDirect(boolean value)
	{
		privateIsDirect = value;
	}

	/**
	 * Defaults to false, meaning opposite conversion until set.
	 */
	private boolean privateIsDirect;

	/**
	 * Defaults to zero until set.
	 */
	private double DepositRate;

	/**
	 * Gets the deposit rate.
	 */
	public double getDepositRate()
	{
		return this.DepositRate;
	}

	/**
	 * Sets the deposit rate.
	 *
	 * @param value the deposit rate
	 */
	public void setDepositRate(double value)
	{
		this.DepositRate = value;
	}
}
