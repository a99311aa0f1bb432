/*
 * Helpers over TradingMode B and S: flipping between them and picking the Buy/Sell or Bought/Sold
 * localization ids.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.TradingMode;

public final class TradingModeEx
{
	public static TradingMode Toggle(TradingMode mode)
	{
		// Anything not B, null included, becomes B; only B becomes S.
		if (mode == TradingMode.B)
		{
		    mode = TradingMode.S;
		}
		else
		{
			mode = TradingMode.B;
		}
		
		return mode;
	}


	/**
	 * Returns the display Id: included in resource file
	 */
	public static LocalizationId GetBuyOrSell(TradingMode mode)
	{
		LocalizationId returnValue;

	    // Identity check, so S and null both yield Sell; GetBoughtOrSold follows the same rule.
	    if (mode == TradingMode.B)
	    {
	        returnValue = LocalizationId.Buy;
	    }
	    else
	    {
	        returnValue = LocalizationId.Sell;
	    }

	    return returnValue;
	}

	public static LocalizationId GetBoughtOrSold(TradingMode mode)
	{
		LocalizationId returnValue;

		if (mode == TradingMode.B)
		{
		    returnValue = LocalizationId.Bought;
		}
		else
		{
			returnValue = LocalizationId.Sold;
		}

		return returnValue;
	}
}
