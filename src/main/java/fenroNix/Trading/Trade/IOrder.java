package fenroNix.Trading.Trade;

import fenroNix.Amp.OrderSource;
import fenroNix.Trading.Data.ISymbol;

import java.util.Date;

/** 
 Order Interface
*/
public interface IOrder
{
	/** 
	 Request Id
	*/
    int getRequestId();
	/**
	 * The request id is settable, so a caller can assign it after the order is created.
	 */
	void setRequestId(int value);
	/** 
	 Item Code
	*/
	 String getItemCode();
	/** 
	 Item Time
	*/
	 Date getItemTime();
	 void setItemTime(Date value);
	/** 
	 Order Placed Time
	*/
	 Date getPlacedTime();
	 void setPlacedTime(Date value);
	/** 
	 Last Price
	*/
	 double getLast();
	 void setLast(double value);
	/** 
	 Bid Price
	*/
	 double getBid();
	 void setBid(double value);
	/** 
	 High Price
	*/
	 double getHigh();
	 void setHigh(double value);
	/** 
	 Ask Price
	*/
	 double getAsk();
	 void setAsk(double value);
	/** 
	 Low Price
	*/
	 double getLow();
	 void setLow(double value);
	/** 
	 Symbol
	*/
	 ISymbol getSymbol();
	/** 
	 Pending Id from Pending Queue
	*/
	 int getPendingId();
	 /**
	  * This id links the order to its entry in the pending queue.
	  */
	 void setPendingId(int value);
	/** 
	 Order Source
	*/
	 OrderSource getOrderSource();
	 void setOrderSource(OrderSource value);
	/** 
	 Order Status
	*/
	 OrderStatus getStatus();
	 /**
	  * Status, limit price, stop price and mode are all writable through this interface.
	  */
	 void setStatus(OrderStatus value);
	/** 
	 Limit Price
	*/
	 double getLimitPrice();
	 /**
	  * Limit and stop prices are plain doubles with no range enforced here.
	  */
	 void setLimitPrice(double value);
	/** 
	 Stop Price
	*/
	 double getStopPrice();
	 void setStopPrice(double value);
	/** 
	 Trading Mode
	*/
	 TradingMode getMode();
	 void setMode(TradingMode value);


}
