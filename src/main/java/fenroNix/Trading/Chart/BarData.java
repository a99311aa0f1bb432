/*
 * Holds one chart bar: open, high, low and close prices, trade date, volume and tick volume, plus
 * a new-bar flag and source code, with helpers that render the date as text.
 */
package fenroNix.Trading.Chart;

import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.DateHelper;

import java.util.Date;

public class BarData {

	public boolean IsNewBar;
	
	private String sourceCode;
    
    /**
     * Tick volume is kept apart from the public Volume field; toString prints Volume only.
     */
    private int TickVoulume;
    public double Volume;

    public final String getSourceCode()
    {
        return sourceCode;
    }

    public final void setSourceCode(String value)
    {
        sourceCode = value;
    }
    
    private double highPrice;
    public final double getHighPrice()
    {
        return highPrice;
    }

    public final void setHighPrice(double value)
    {
        highPrice = value;
    }
    
    private double lowPrice;

    public final double getLowPrice()
    {
        return lowPrice;
    }

    public final void setLowPrice(double value)
    {
        lowPrice = value;
    }
    
    /**
     * Defaults to the epoch so the date helpers below work before a date is set.
     */
    private Date tradeDate = new Date(0);
    public final Date getTradeDate()
    {
        return tradeDate;
    }

    public final void setTradeDate(Date value)
    {
        tradeDate = value;
    }

    private double openPrice;
    public final double getOpenPrice()
    {
        return openPrice;
    }

    public final void setOpenPrice(double value)
    {
        openPrice = value;
    }
    
    private double closePrice;
    public final double getClosePrice()
    {
        return closePrice;
    }

    public final void setClosePrice(double value)
    {
        closePrice = value;
    }

    public final int getTickVoulume()
    {
        return TickVoulume;
    }

    public final void setTickVoulume(int value)
    {
        TickVoulume = value;
    }

    @Override
    public String toString() 
    {
		// Formats with the application locale, so number formatting follows that setting.
		return String.format(
				LanguageSetting.getAppLocale(), 
				"TradeDate: %1$s, OpenPrice: %2$s, HighPrice: %3$s, LowPrice: %4$s, ClosePrice: %5$s, Volume: %6$s",
				getTradeDate(),
                getOpenPrice(), getHighPrice(), getLowPrice(), getClosePrice(), Volume);
	}

	
	public final String getTradeTicks()
	{
	    // Milliseconds since the epoch as decimal text, for example 0 for an unset date.
	    return String.valueOf(getTradeDate().getTime());
	}
	
	public final String getTradeDateMMSS()
	{
	    // Passes only minutes and seconds, so bars an hour apart give the same text.
	    return DateHelper.DateFormatter(getTradeDate(), "mm:ss");
	}
}
