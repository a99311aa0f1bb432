package fenroNix.Trading.Data;

public class PriceCache implements IPriceCache
{
	private String ask;
	private String bid;
	private String last;
	/**
	 * Separator used by getBidAskLast, e.g. bid "1.1", ask "1.2", last "1.15" give "1.1/1.2/1.15".
	 */
	private String delimter = "/";
	/**
	 * Both times start at the epoch rather than null, so callers can read them before any quote
	 * arrives.
	 */
	private java.util.Date originalTime = new java.util.Date(0);
	/** 
	 The original quote time
	*/
	public final java.util.Date getOriginalTime()
	{
		return originalTime;
	}
	public final void setOriginalTime(java.util.Date value)
	{
		originalTime = value;
	}

	private java.util.Date time = new java.util.Date(0);
	/** 
	 The system time the quote is received
	*/
	public final java.util.Date getTime()
	{
		return time;
	}
	public final void setTime(java.util.Date value)
	{
		time = value;
	}

	/** 
	 Consolidated bid/ask/last data
	*/
	public final String getBidAskLast()
	{
		// Fields never set appear as "null" in the joined string.
		return bid + delimter + ask + delimter + last;
	}

	/** 
	 The best bid price
	*/
	public final String getBid()
	{
		return bid;
	}
	public final void setBid(String value)
	{
		bid = value;
	}

	/** 
	 The best ask price
	*/
	public final String getAsk()
	{
		return ask;
	}
	public final void setAsk(String value)
	{
		ask = value;
	}

	/** 
	 The last price
	*/
	public final String getLast()
	{
		return last;
	}
	public final void setLast(String value)
	{
		last = value;
	}
}
