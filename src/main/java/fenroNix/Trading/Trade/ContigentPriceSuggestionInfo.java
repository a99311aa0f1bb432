/*
 * Carries one order's settings and the outcome of a contingent price check, and turns that outcome
 * into a short comparison text. ResetResults clears the order price, value, over-price flag and
 * suggestion but keeps the order type, mode, format, account and symbol, so one object can be
 * reused across checks.
 */
package fenroNix.Trading.Trade;

import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Data.ISymbol;

/** 
 Contigent Price Suggestion Information
*/
public class ContigentPriceSuggestionInfo
{
	public ContigentPriceSuggestionInfo()
	{
		getOrderType();
		// Each enum falls back to its first constant. For the suggestion that is None, the same
		// value ResetResults restores.
		orderType = OrderType.values()[0];
		mode = TradingMode.values()[0];
		suggestion = ContigentPriceSuggesstion.values()[0];
	}
	private double orderPrice;
	/** 
	 Order Price
	*/
	public final double getOrderPrice()
	{
		return orderPrice;
	}
	public final void setOrderPrice(double value)
	{
		orderPrice = value;
	}
	private boolean overOrderPrice;
	/** 
	 Is Over Order Price
	*/
	public final boolean getOverOrderPrice()
	{
		return overOrderPrice;
	}
	public final void setOverOrderPrice(boolean value)
	{
		overOrderPrice = value;
	}
	private double value;
	/** 
	 Order Price Value
	*/
	public final double getValue()
	{
		return value;
	}
	public final void setValue(double value)
	{
		this.value = value;
	}
	private ContigentPriceSuggesstion suggestion;
	/** 
	 Contigent Price Suggesstion
	*/
	public final ContigentPriceSuggesstion getSuggestion()
	{
		return suggestion;
	}
	public final void setSuggestion(ContigentPriceSuggesstion value)
	{
		suggestion = value;
	}
	private TradingMode mode;
	/** 
	 Trading Mode
	*/
	public final TradingMode getMode()
	{
		return mode;
	}
	public final void setMode(TradingMode value)
	{
		mode = value;
	}
	
	private OrderType orderType;
	/** 
	 Order Type
	*/
	public final OrderType getOrderType()
	{
		return orderType;
	}
	public final void setOrderType(OrderType value)
	{
		orderType = value;
	}
	private String format;
	/** 
	 Format String
	*/
	public final String getFormat()
	{
		return format;
	}
	public final void setFormat(String value)
	{
		format = value;
	}
	private IAccount account;
	/** 
	 Account Chosen
	*/
	public final IAccount getAccount()
	{
		return account;
	}
	public final void setAccount(IAccount value)
	{
		account = value;
	}
	
	private ISymbol symbol;
	/** 
	 Symbol
	*/
	public final ISymbol getSymbol()
	{
		return symbol;
	}
	public final void setSymbol(ISymbol value)
	{
		symbol = value;
	}
	public final void ResetResults()
	{
		overOrderPrice = false;
		orderPrice = 0;
		value = 0;
		suggestion = ContigentPriceSuggesstion.None;
	}
	/** 
	 Get Error Message
	*/
	public final String GetErrorMessage()
	{
		// A value of zero or below means there is no bound to report, so the message is empty and
		// format is never read.
		if (value <= 0)
		{
			return "";
		}
		// format must hold a pattern that takes one double, such as "%.4f", whenever value is
		// positive; it is applied in the app locale.
		String stpValue = String.format(LanguageSetting.getAppLocale(), format, getValue());
		String ret = "";
		// Limit and stop suggestions share the same two prefixes. A stop greater-or-equal
		// suggestion with value 1.2345 and format "%.4f" gives ">=1.2345", while None reaches
		// default and returns an empty string.
		switch (getSuggestion())
		{
			case LimitPriceShouldBeGreaterThanOrEqualTo:
				ret = String.format(LanguageSetting.getAppLocale(), "%1$s%2$s", ">=", stpValue);
				break;
			case LimitPriceShouldBeLessThanOrEqualTo:
				ret = String.format(LanguageSetting.getAppLocale(), "%1$s%2$s", "<=", stpValue);
				break;
			case StopPriceShouldBeGreaterThanOrEqualTo:
				ret = String.format(LanguageSetting.getAppLocale(), "%1$s%2$s", ">=", stpValue);
				break;
			case StopPriceShouldBeLessThanOrEqualTo:
				ret = String.format(LanguageSetting.getAppLocale(), "%1$s%2$s", "<=", stpValue);
				break;
			default:
				break;
		}
		return ret;
	}
}
