/*
 * Holds one currency's id and code, its linked instrument id and symbol, bid, ask and deposit
 * rates, conversion mode and a direct flag. getEmpty returns a shared placeholder currency, and
 * toString returns the currency code.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.CurrencyConversionMode;
import fenroNix.Trading.Data.ISymbol;

public class TradeCurrency {

	/**
	 * Built on the first call to getEmpty and reused after that.
	 */
	private static TradeCurrency empty;
	/**
	 * Every call after the first returns the same instance, so changing it through its setters
	 * changes the placeholder for all callers.
	 */
	public static TradeCurrency getEmpty()
	{
		if(empty == null)
		{
		TradeCurrency ret = new TradeCurrency();
		ret.setCurrencyId(0);
		// A single space rather than null, so toString on the placeholder never returns null.
		ret.setCurrencyCode(" ");
		empty = ret; 
		}
		
		return empty;		
		
	}
	
	
	 private int currencyId;
     public final int getCurrencyId()
     {
            return currencyId;
     }
     public final void setCurrencyId(int value)
     {
            currencyId = value;
     }
     
     private String currencyCode;
     public final String getCurrencyCode()
     {
            return currencyCode;
     }
     public final void setCurrencyCode(String value)
     {
            currencyCode = value;
     }
     
     private int instrumentId;
     public final int getInstrumentId()
     {
            return instrumentId;
     }
     public final void setInstrumentId(int value)
     {
            instrumentId = value;
     }
     
     private double bidRate;
     public final double getBidRate()
     {
            return bidRate;
     }
     public final void setBidRate(double value)
     {
            bidRate = value;
     }
     
     private double askRate;
     public final double getAskRate()
     {
            return askRate;
     }
     public final void setAskRate(double value)
     {
            askRate = value;
     }
     
     /**
      * Null until set, like symbol below.
      */
     private CurrencyConversionMode conversionMode;
     public final CurrencyConversionMode getConversionMode()
     {
            return conversionMode;
     }
     public final void setConversionMode(CurrencyConversionMode value)
     {
            conversionMode = value;
     }
     
     private ISymbol symbol;
     public final ISymbol getSymbol()
     {
            return symbol;
     }
     public final void setSymbol(ISymbol value)
     {
            symbol = value;
     }
     
     private boolean isDirect;
     public final boolean getIsDirect()
     {
            return isDirect;
     }
     public final void setIsDirect(boolean value)
     {
            isDirect = value;
     }
     
     private double depositRate;
     public final double getDepositRate()
     {
            return depositRate;
     }
     public final void setDepositRate(double value)
     {
            depositRate = value;
     }
     /**
      * Returns the currency code, so the placeholder prints as a single space.
      */
     @Override
     public String toString()
     {
    	return getCurrencyCode();
     }
     

}
