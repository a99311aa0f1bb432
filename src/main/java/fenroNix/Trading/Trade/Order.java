/*
 * Holds one order's identifiers, prices, quantities, side, status and times, and keeps a cached
 * current price in step with its symbol. The constructors register an inner listener on the
 * symbol's PriceUpdated event. Each price update recomputes currentPriceCalc through
 * getCurrentPrice and then calls the overridable OnPriceUpdated hook. The current price depends on
 * the account's equity-hit state and on the mode, so setMode and the three-argument constructor
 * recompute it as well. Assign copies state into another order and moves that order's listener
 * onto this order's symbol, and Dispose detaches the listener. Errors passed to HandleError reach
 * the overridable OnError hook.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.OrderSource;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Errors.ErrorOccuredEventArgs;
import fenroNix.Trading.Errors.IErrorNotifier;
import fenroNix.Trading.IAssignable;
import fenroNix.Trading.Logging.ILog;

import java.util.Date;

/**
    * Holds the details of A request to create an order
 * 
 * 
 */
public class Order implements IOrder, IAssignable<Order>, IErrorNotifier, Cloneable, Comparable<Order>
{
    //Fields
    /**
    * Ask price of item associated with order
     */
    private double ask;
    /**
    * Bid price of item associated with order
     */
    private double bid;
    /**
     * getCurrentPrice returns this price instead of the symbol quote whenever the account reports
     * an equity hit; Assign does not copy it.
     */
    private double equityHitPrice;
    /**
    * Original quantity may be different from this to the partial positions
     */
    private double executedQuantity;
    /**
    * High price of item associated with order
     */
    private double high;
    /**
    * Last traded price or price used for order calculations
     */
    private double last;
    /**
    * Limit price of an order
     */
    private double limitPrice;
    /**
    * logger.
     */
    private ILog logger;
    /**
    * Low price of item associated with order
     */
    private double low;
    /**
    * Order price for pending orders
     */
    private double orderPrice;
    /**
     * Only read and written through getBaseCurrencyRate and setBaseCurrencyRate; Assign leaves the
     * target's value unchanged.
     */
    private double privateBaseCurrencyRate;
    /**
    * Lot Size locked for the open trade settlement in another currency
     */
    private double privateLockedForCS;
    /**
    * Quantity of the order
     */
    private double quantity;
    /**
    * Order Id of referenced bracket open order
     */
    private int referenceBracketOpenOrderId;
    /**
    * Remaining quantity
     */
    private double remainingQuantity;
    /**
    * Unique Id of the pending order assigned by application
     */
    private int pendingId = -1;
    /**
    * Request Id of the order
     */
    private int requestId = -1;
    /**
    * Ticket Id assigned by the server
     */
    private int ticketId = -1;
    /**
    * Spread-> Used during rollover
     */
    private double spread;
    /**
    * Stop price of an order
     */
    private double stopPrice;
    /**
    * Time in force of an order
     */
    private TimeInForce timeInForce;

    /**
     * Epoch time (zero milliseconds) is the default for itemTime, placedTime and cancelledTime
     * until a setter replaces it.
     */
    private Date itemTime = new Date(0);
    private Date placedTime = new Date(0);
    /**
     * These defaults take the first declared constant of each enum, so their meaning depends on
     * the declaration order in those enums.
     */
    private TradingMode mode = TradingMode.values()[0];
    private OrderType orderType = OrderType.None;
    private OrderStatus status = OrderStatus.values()[0];
    private OrderRejectReason rejectReason = OrderRejectReason.values()[0];
    private OrderSource orderSource = OrderSource.UnKnown;
    /**
     * NaN until set, so every numeric comparison with an unset deviation is false.
     */
    private double deviation = Double.NaN;
    private Date cancelledTime = new Date(0);
    private DeliveryMode delivery = DeliveryMode.values()[0];

    private OrderTag orderTag = OrderTag.Unknown;
    
    /**
     * SubscribeSymbolUpdate registers this listener on the symbol's PriceUpdated event; as an
     * inner class it is bound to this Order instance.
     */
    private GenericEventListener PriceUpdatedListener = new GenericEventListener(){

     @Override
     public void eventTriggered(Object sender, Event event1) {
      // The cast assumes only PriceUpdateEventArgs arrive here; any other event type throws
      // ClassCastException.
      PriceUpdateEventArgs event = (PriceUpdateEventArgs) event1;
          
          Symbol_PriceUpdated(sender, event);
     }
        
    };

    protected ISymbol symbol;
    private String itemCode;
    /**
     * Cached result of getCurrentPrice, refreshed by the three-argument constructor, setMode and
     * every price update; setCurrentPriceCalc can overwrite it until the next refresh.
     */
    private double currentPriceCalc;
    private IAccount account;
      
    /**
     * Here symbol is still null, so SubscribeSymbolUpdate returns without registering; a symbol
     * given later through Assign is subscribed there.
     */
    protected Order()
    {
        SubscribeSymbolUpdate();
    }

    public Order(String itemCode, ISymbol symbol)
    {
        this.itemCode = itemCode;
        this.symbol = symbol;
        SubscribeSymbolUpdate();
    }

    public Order(String itemCode, ISymbol symbol, IAccount account)
    {
    	this(itemCode,symbol);
        this.account = account;
        // The account must be set before this line, because getCurrentPrice returns 0 without one.
        currentPriceCalc = getCurrentPrice();
        // The two-argument constructor has already subscribed, so this is a second call to
        // SubscribeSymbolUpdate.
        SubscribeSymbolUpdate();
    }

    public OrderSource getOrderSource()
    {
        return orderSource;
    }
    public void setOrderSource(OrderSource value)
    {
        orderSource = value;
    }

    public int getReferenceBracketOpenOrderId()
    {
        return referenceBracketOpenOrderId;
    }
    public void setReferenceBracketOpenOrderId(int value)
    {
        referenceBracketOpenOrderId = value;
    }
    public Date getCancelledTime()
    {
        return cancelledTime;
    }
    public void setCancelledTime(Date value)
    {
        cancelledTime = value;
    }
    /**
    * Account from which order was created
     */
    public final IAccount getAccount()
    {
		return account;
    }

    /**
     * 0 stands for "no account" here, as it does in getGroupId.
     */
    public final int getAccountId()
    {
        if (getAccount() != null)
            return getAccount().getAccountId();

        return 0;
    }

    /**
     * {@inheritDoc} 
    */
    public int getRequestId()
    {
        return requestId;
    }
    /**
     * {@inheritDoc} 
    */
    public void setRequestId(int value)
    {
        requestId = value;
    }
    
    public int getTicketId()
    {
        return ticketId;
    }
    public void setTicketId(int value)
    {
        ticketId = value;
    }
    /**
     * {@inheritDoc} 
    */
    public int getPendingId()
    {
        return pendingId;
    }
    /**
     * {@inheritDoc} 
    */
    public void setPendingId(int value)
    {
        pendingId = value;
    }
    
    /**
     * {@inheritDoc} 
    */
    public final String getItemCode()
    {
        return itemCode;
    }
    
    public final void setItemCode(String value)
    {
    	itemCode = value;
    }
    /**
     * {@inheritDoc} 
    */
    public ISymbol getSymbol()
    {
        return symbol;
    }
    /**
     * {@inheritDoc} 
    */
    public double getBid()
    {
        return bid;
    }
    /**
     * {@inheritDoc} 
    */
    public void setBid(double value)
    {
        bid = value;
    }
    /**
     * {@inheritDoc} 
    */
    public double getAsk()
    {
        return ask;
    }
    /**
     * {@inheritDoc} 
    */
    public void setAsk(double value)
    {
        ask = value;
    }
    /**
     * {@inheritDoc} 
    */
    public double getLast()
    {
        return last;
    }
    /**
     * {@inheritDoc} 
    */
    public void setLast(double value)
    {
        last = value;
    }
    /**
     * {@inheritDoc} 
    */
    public double getHigh()
    {
        return high;
    }
    /**
     * {@inheritDoc} 
    */
    public void setHigh(double value)
    {
        high = value;
    }
    /**
     * {@inheritDoc} 
    */
    public double getLow()
    {
        return low;
    }
    /**
     * {@inheritDoc} 
    */
    public void setLow(double value)
    {
        low = value;
    }
    /**
     * {@inheritDoc} 
    */
    public Date getItemTime()
    {
        return itemTime;
    }
    /**
     * {@inheritDoc} 
    */
    public void setItemTime(Date value)
    {
        itemTime = value;
    }
    /**
     * {@inheritDoc} 
    */
    public Date getPlacedTime()
    {
        return placedTime;
    }
    /**
     * {@inheritDoc} 
    */
    public void setPlacedTime(Date value)
    {
        placedTime = value;
    }
    /**
     * {@inheritDoc} 
    */
    public TradingMode getMode()
    {
		return mode;
    }
    /**
     * {@inheritDoc} 
    */
    public void setMode(TradingMode value)
    {
        mode = value;
        // Recomputed because the mode chooses between ask and bid in getCurrentPrice.
        currentPriceCalc = getCurrentPrice();
    }
    /**
     * {@inheritDoc} 
    */
    public double getLimitPrice()
    {
        return limitPrice;
    }
    /**
     * {@inheritDoc} 
    */
    public void setLimitPrice(double value)
    {
        limitPrice = value;
    }


    /**
     * {@inheritDoc} 
    */
    public double getStopPrice()
    {
        return stopPrice;
    }
    /**
     * {@inheritDoc} 
    */
    public void setStopPrice(double value)
    {
        stopPrice = value;
    }
    public double getQuantity()
    {
		return quantity;
    }
    public void setQuantity(double value)
    {
        quantity = value;
    }

    /**
     * Splits quantity by side: quantity 5 in mode S gives getBuy 0 and getSell 5, and any mode
     * other than B or S gives 0 for both.
     */
    public final double getBuy()
    {
        if (mode == TradingMode.B)
            return quantity;

        return 0;
    }

    public final double getSell()
    {
        if (mode == TradingMode.S)
            return quantity;

        return 0;
    }

    public double getOrderPrice()
    {
        return orderPrice;
    }
    public void setOrderPrice(double value)
    {
        orderPrice = value;
    }

    public OrderType getOrderType()
    {
        return orderType;
    }
    public void setOrderType(OrderType value)
    {
        orderType = value;
    }
    /**
     * {@inheritDoc} 
    */
    public OrderStatus getStatus()
    {
        return status;
    }

    public void setStatus(OrderStatus value)
    {
        status = value;
    }
    
    public final OrderRejectReason getRejectReason()
    {
    	return rejectReason;
    }
    
    public final void setRejectReason(OrderRejectReason value)
    {
    	rejectReason = value;
    }
    
    public double getExecutedQuantity()
    {
        return executedQuantity;
    }

    public void setExecutedQuantity(double value)
    {
        executedQuantity = value;
    }
    public double getRemainingQuantity()
    {
        return remainingQuantity;
    }

    public void setRemainingQuantity(double value)
    {
        remainingQuantity = value;
    }
    public DeliveryMode getDelivery()
    {
        return delivery;
    }
    public void setDelivery(DeliveryMode value)
    {
        delivery = value;
    }
   
    public final double getEquityHitPrice()
    {
        return equityHitPrice;
    }

    public final void setEquityHitPrice(double value)
    {
        equityHitPrice = value;
    }

    /**
     * The checks run in order: no account gives 0, an equity hit gives the stored equityHitPrice,
     * then mode B takes the symbol's ask and every other mode the bid. With ask 1.2005 and bid
     * 1.2003, mode B gives 1.2005 and mode S gives 1.2003. An order with an account but no symbol
     * throws NullPointerException here.
     */
    public double getCurrentPrice()
    {
        if (getAccount() == null)
            return 0;

        if (getAccount().IsEquityHit())
            return equityHitPrice;

        if (getMode() == TradingMode.B)
            return getSymbol().getAsk();
        else
            return getSymbol().getBid();
    }

    /**
     * Makes the same ask/bid choice as getCurrentPrice but skips the account and equity-hit
     * checks; the symbol must be non-null.
     */
    public double getMarketPrice()
    {
        if (getMode() == TradingMode.B)
            return getSymbol().getAsk();
        else
            return getSymbol().getBid();
    }

    public String getFormatString()
    {
        if (symbol != null)
        {
            return symbol.getFormatString();
        }

        // Returns an empty string when no symbol is attached.
        return "";

    }

    public final double getSpread()
    {
        return spread;
    }

    public final void setSpread(double value)
    {
        spread = value;
    }

    public final double getDeviation()
    {
        return deviation;
    }

    public final void setDeviation(double value)
    {
        deviation = value;
    }
    
    public final int getGroupId()
    {
        if (getAccount() == null)
            return 0;

        return getAccount().getGroupId();
    }

    public TimeInForce getTimeInForce()
    {
        return timeInForce;
    }

    public void setTimeInForce(TimeInForce value)
    {
        timeInForce = value;
    }

    public final double getCurrentPriceCalc()
    {
        return currentPriceCalc;
    }

    public final void setCurrentPriceCalc(double value)
    {
        currentPriceCalc = value;
    }

    public OrderTag getOrderTag()
    {
    	return orderTag;
    }

    public void setOrderTag(OrderTag value)
    {
    	orderTag = value;
    }

    public double getLockedForCS()
    {
        return privateLockedForCS;
    }

    public void setLockedForCS(double value)
    {
        privateLockedForCS = value;
    }

    public double getBaseCurrencyRate()
    {
        return privateBaseCurrencyRate;
    }

    public void setBaseCurrencyRate(double value)
    {
        privateBaseCurrencyRate = value;
    }


    /**
     * Object.clone makes a shallow field-by-field copy, so the copy shares the symbol, account,
     * Date objects and price listener with this order. If cloning is refused, a plain Object is
     * returned instead.
     */
    public Object Clone()
    {
    	Object result = new Object();
    	
    	try
    	{
    		result = clone();
    	}
    	catch(CloneNotSupportedException e)
    	{}
    	
        return result;
    }

    /**
     * Copies this order's state into value, not the other way round. The account is copied only
     * when this order has one; otherwise value keeps its own. equityHitPrice, deviation,
     * orderSource, referenceBracketOpenOrderId, lockedForCS, baseCurrencyRate and currentPriceCalc
     * are not copied, and the Date fields are shared by reference.
     */
    @Override
    public final void Assign(Order value)
    {
        if (value == null)
        	return;

        if (getAccount() != null)
            value.account = getAccount();

        value.ask = ask;
        value.bid = bid;
        value.delivery = delivery;
        value.executedQuantity = executedQuantity;
        value.high = high;
        value.itemCode = itemCode;
        value.itemTime = itemTime;
        value.last = last;
        value.low = low;
        value.mode = mode;
        value.orderPrice = orderPrice;
        value.orderType = orderType;
        value.pendingId = pendingId;
        value.placedTime = placedTime;
        value.cancelledTime = cancelledTime;
        value.quantity = quantity;
        value.remainingQuantity = remainingQuantity;
        value.requestId = requestId;
        value.ticketId = ticketId;
        value.spread = spread;
        value.stopPrice = stopPrice;
        value.status = status;
        value.rejectReason = rejectReason;
        // The symbol reference is shared and the target's price listener is moved to that symbol.
        value.UnSubscribeSymbolUpdate();
        // The unsubscribe above has to run while value still holds its old symbol; otherwise that
        // symbol keeps calling value's listener.
        value.symbol = symbol;
        value.SubscribeSymbolUpdate();
        value.limitPrice = limitPrice;
        value.stopPrice = stopPrice;
        value.timeInForce = timeInForce;
        value.orderTag = orderTag;
    }

    /**
    * The event handler for a price update for the
    * instrument being traded in the order
    * 
    * @param sender
    * @param e
     */
    protected void Symbol_PriceUpdated(Object sender, PriceUpdateEventArgs e)
    {
        // The cache is refreshed first so that OnPriceUpdated overrides see the new price.
        currentPriceCalc = getCurrentPrice();
        OnPriceUpdated(e);
    }

    /**
     * Empty hook; subclasses override it to react to price updates.
     */
    protected void OnPriceUpdated(PriceUpdateEventArgs e)
    {

    }

    /**
     * Detaches from the symbol so later price updates no longer reach this order; it does nothing
     * when no symbol is set.
     */
    public void Dispose()
    {
        UnSubscribeSymbolUpdate();
    }

    protected void SubscribeSymbolUpdate()
    {
        if (getSymbol() != null)
        {
            // Removing before adding makes the call repeatable, as in the double call from the
            // three-argument constructor and the resubscribe in Assign.
            getSymbol().removePriceUpdated(PriceUpdatedListener, Symbol.PriceUpdated);
            getSymbol().addPriceUpdated(PriceUpdatedListener, Symbol.PriceUpdated);
        }
    }

    protected void UnSubscribeSymbolUpdate()
    {
        if (getSymbol() != null)
        {
            getSymbol().removePriceUpdated(PriceUpdatedListener, Symbol.PriceUpdated);
        }
    }


    @Override
    public final Object getLogger()
    {
        // The logger is created lazily on the first call.
        if (logger == null)
        {
            logger = new ILog("Order");
        }

        return logger;
    }

    @Override
    public final void HandleError(String userMessage, RuntimeException innerException, Object sender)
    {
    	ErrorOccuredEventArgs ev = new ErrorOccuredEventArgs();
    	ev.setError(innerException);
    	ev.setLogError(true);
    	// Reads the field directly, so the logger is null unless getLogger has run earlier.
    	ev.setLogger(logger);
    	ev.setMessage(userMessage);
    	// OnError is empty here, so without a subclass override the event arguments built above
    	// are discarded.
    	OnError(ev);
    }

    protected void OnError(ErrorOccuredEventArgs e)
    {
    	
    }

    /**
    * Sorts the Order based on PendingId in the order collection. 
    * @param o order to be compared with
    * @return int 
     */
    
    public int compareTo(Order o) 
    {
        // Sorts in descending pendingId order. With this 3 and o 7 the result is 4, so this sorts
        // after o and higher ids come first; two orders that both still have -1 compare equal.
        return o.getPendingId() - pendingId;
    }


}
