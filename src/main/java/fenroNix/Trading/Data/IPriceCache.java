package fenroNix.Trading.Data;

/** 
 Provides data for a particular price cache
 <seealso cref="Symbol.PriceCache" />
 <seealso cref="Symbol.PriceUpdated" />
 <seealso cref="Symbol.UpdatePrice(IPriceUpdate)" />
*/
public interface IPriceCache
{
	/** 
	 The original quote time
	*/
	java.util.Date getOriginalTime();

	/** 
	 The system time the quote is received
	*/
	java.util.Date getTime();

	/** 
	 The best bid price
	*/
	String getBid();

	/** 
	 The best ask price
	*/
	String getAsk();

	/** 
	 The last price
	*/
	String getLast();
}
