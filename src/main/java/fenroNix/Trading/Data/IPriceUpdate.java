package fenroNix.Trading.Data;

import fenroNix.Trading.Trade.SpreadType;

/** 
 Provides data for a particular symbol's internal use
*/
public interface IPriceUpdate
{
	/** 
	 Symbol of item
	*/
	String getItemCode();
	/**
	 * Setters let a single instance be filled field by field before it is passed to UpdatePrice.
	 */
	void setItemCode(String value);

	/** 
	 Symbol spread type
	*/
	SpreadType getSpreadType();
	void setSpreadType(SpreadType value);

	/** 
	 Ask spread
	*/
	int getAskSpread();
	void setAskSpread(int value);

	/** 
	 Bid spread
	*/
	int getBidSpread();
	void setBidSpread(int value);

	/** 
	 Date and time of this item
	*/
	java.util.Date getTime();
	void setTime(java.util.Date value);

	/** 
	 The best bid in the market
	*/
	double getBid();
	void setBid(double value);

	/** 
	 The best ask in the market
	*/
	double getAsk();
	void setAsk(double value);

	/** 
	 Last done
	*/
	double getLast();
	void setLast(double value);

	/** 
	 Today's high price
	*/
	double getHigh();
	void setHigh(double value);

	/** 
	 Today's low price
	*/
	double getLow();
	void setLow(double value);

	/** 
	 Today's open price
	*/
	double getOpen();
	void setOpen(double value);

	/** 
	 Today's previous close price
	*/
	double getPreviousClose();
	void setPreviousClose(double value);

	/** 
	 Today's trade volume
	*/
	double getVolume();
	void setVolume(double value);

	/** 
	 Symbol tick size
	*/
	double getPriceTick();
	void setPriceTick(double value);

	/** 
	 Symbol last done tick
	*/
	double getTick();
	void setTick(double value);

	/** 
	 Symbol tick position
	*/
	byte getDotPosition();
	/**
	 * Number of decimal places used for the price, stored as a byte.
	 */
	void setDotPosition(byte value);

	/** 
	 Symbol last done price minus previous close price
	*/
	double getChange();
	void setChange(double value);

	/** 
	 User data object
	*/
	Object getTag();
	void setTag(Object value);

	/** 
	 Whether the values of Bid and Ask are valid (Non-zero)
	*/
	boolean IsBidAskValid();

	/** 
	 Returns the spread of a price according to the spread style of the item
	 
	 @param price The price to get spread from
	*/
	double GetSpread(double price);

	/**
	 * The STP and trend fields carry no documented meaning; they are passed on as plain strings.
	 */
	String getSTPId();
	void setSTPId(String value);

	String getSTPCode();
	void setSTPCode(String value);

	String getTrend();
	void setTrend(String value);
}
