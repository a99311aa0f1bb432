package fenroNix.Trading.Data;

/** 
 This interface provides access to the market depth details for a specified symbol
 <seealso cref="MarketDepth" />
 <seealso cref="MarketDepthCollection" />
 <seealso cref="MarketDepthSide" />
*/
public interface IMarketDepth
{
	/** 
	 Symbol of item
	*/
	String getItemCode();

	/** 
	 The current best bid order count
	*/
	int getBidOrderCount();

	/** 
	 The current best bid quantity
	*/
	double getBidQuantity();

	/** 
	 The current best bid price
	*/
	double getBidPrice();

	/** 
	 The current best offer price
	*/
	double getOfferPrice();

	/** 
	 The current best offer quantity
	*/
	double getOfferQuantity();

	/** 
	 The current best offer order count
	*/
	int getOfferOrderCount();
}
