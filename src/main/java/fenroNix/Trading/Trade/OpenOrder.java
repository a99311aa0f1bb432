package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Utils.StringHelper;

import java.util.Date;

/** 
 Represents an open order for a given trading account.
*/
public class OpenOrder extends Order 
{

	protected OpenOrder()
	{
	}

	/** 
	 Constructor.
	 
	 @param userId The requestor's user id.
	*/
	public OpenOrder(String userId, ISymbol symbol)
	{
		super(userId, symbol);
	}

	/** 
	 Constructor.
	 
	 @param userId The requestor's user id.
	*/
	public OpenOrder(String userId, ISymbol symbol, IAccount account)
	{
		super(userId, symbol, account);
	}

	/** 
	 The trade identifier for the order
	*/
	private int orderId = -1;
	/** 
	 Gets the trade identifier for the order
	 * @return 
	*/
	public int getOrderId()
	{
		return this.orderId;
	}
	/** 
	 Sets the trade identifier for the order
	 * @param value 
	*/
	public void setOrderId(int value)
	{
		this.orderId = value;
	}


	@Override
	public double getCurrentPrice()
	{
		// Without an account there is no equity state to test, so 0 is returned instead of a
		// quote.
		if (getAccount() == null)
		{
			return 0;
		}
		if (!getAccount().IsEquityHit())
		{
			// A B-mode position is valued at the bid, and any other mode at the ask.
			if (getMode() == TradingMode.B)
			{
				return getSymbol().getBid();
			}
			else
			{
				return getSymbol().getAsk();
			}
		}
		else
		{
			// Once the account's equity is hit, the position is valued at the equity hit price
			// instead of the live quote.
			return getEquityHitPrice();
		}
	}

	@Override
	public double getMarketPrice()
	{
		// This follows the same bid/ask rule as getCurrentPrice but ignores the account and its
		// equity state, so it needs a symbol but no account.
		if (getMode() == TradingMode.B)
		{
			return getSymbol().getBid();
		}
		else
		{
			return getSymbol().getAsk();
		}
	}

	/** 
	 Represents the order ticket id from the broker of the associated order.
	*/
	private int orderTicketId = -1;
	/** 
	 Gets the order ticket id from the broker of the associated order.
	 * @return 
	*/
	public final int getOrderTicketId()
	{
		return this.orderTicketId;
	}
	/** 
	 Sets the order ticket id from the broker of the associated order.
	 * @param value 
	*/
	public final void setOrderTicketId(int value)
	{
		this.orderTicketId = value;
	}


	/** 
	 The execution id if the order has been executed on the market.
	*/
	private int executionId = -1;
	/** 
	 The execution id if the order has been executed on the market.
	 * @return 
	*/
	public final int getExecutionId()
	{
		return this.executionId;
	}
	/** 
	 The execution id if the order has been executed on the market.
	 * @param value 
	*/
	public final void setExecutionId(int value)
	{
		this.executionId = value;
	}


	/** 
	 The date the order was confirmed as open for trading
	*/
	private Date confirmedTime = new Date(0);
	/** 
	 Gets the date the order was confirmed as open for trading
	 * @return 
	*/
	public final Date getConfirmedTime()
	{
		return this.confirmedTime;
	}
	/** 
	 Sets the date the order was confirmed as open for trading
	 * @param value 
	*/
	public final void setConfirmedTime(Date value)
	{
		this.confirmedTime = value;
	}

	/** 
	 Stores the margin required to keep this position open.
	*/
	private double margin;
	/** 
	 Gets the margin required to keep this position open.
	 * @return 
	*/
	public final double getMargin()
	{
		return this.margin;
	}
	/** 
	 Sets the margin required to keep this position open.
	 * @param value 
	*/
	public final void setMargin(double value)
	{
		this.margin = value;
	}


	/** 
	 Is the P/L out of date.
	*/
	private boolean isPlDirty = true;

	public boolean getIsPlDirty()
	{
		return isPlDirty;
	}

	/** 
	 The order quantity.
	*/
	private double orderQuantity;
	/** 
	 The order quantity.
	 * @return 
	*/
	public final double getOrderQuantity()
	{
		return this.orderQuantity;
	}
	/** 
	 The order quantity.
	 * @param value 
	*/
	public final void setOrderQuantity(double value)
	{
		orderQuantity = value;
	}


	/** 
	 The quantity of the order.
	*/
	@Override
	public double getQuantity() {
		
		return super.getQuantity();
	}
	
	@Override
	public void setQuantity(double quantity) {
		
		super.setQuantity(quantity);
	}


	/** 
	 The commission paid on deal.
	*/
	private double commisionPaid;
	/** 
	 Gets the commission paid on deal.
	 * @return 
	*/
	public final double getCommisionPaid()
	{
		return this.commisionPaid;
	}
	/** 
	 Sets the commission paid on deal.
	 * @param value 
	*/
	public final void setCommisionPaid(double value)
	{
		this.commisionPaid = value;
	}


	/** 
	 Current unrealised profit and loss.
	*/
	protected double unrealisedPl;
	/** 
	 Gets or sets the current unrealised profit and loss.
	 * @return 
	*/
	public double getUnrealisedPl()
	{
		return this.unrealisedPl;
	}
	/** 
	 Gets or sets the current unrealised profit and loss.
	 * @param value 
	*/
	public void setUnrealisedPl(double value)
	{
		this.unrealisedPl = value;
	}

	/** 
	 The formatting string needed to display P/L
	*/
	private String formatString = "%10.2f%n";
	/** 
	 Gets The formatted P/L.
	 * @return 
	*/
	public String getFormattedUnrealisedPl()
	{
		// The format gives width 10, two decimals and a trailing line separator.
		return StringHelper.FormatNumber(formatString,getUnrealisedPl());
	}


	/** 
	 The id of the route
	*/
	private int routeId;
	/** 
	 The id of the route
	 * @return 
	*/
	public int getRouteId()
	{
		return routeId;
	}
	public void setRouteId(int value)
	{
		routeId = value;
	}


	/** 
	 Total funding/storage cost of the position if it was open overnight.
	*/
	private double storage;
	/** 
	 Get the Total funding/storage cost of the position if it was open overnight.
	 * @return 
	*/
	public final double getStorage()
	{
		return this.storage;
	}
	/** 
	 Sets the Total funding/storage cost of the position if it was open overnight.
	 * @param value 
	*/
	public final void setStorage(double value)
	{
		this.storage = value;
	}


	/** 
	 Limit order price.
	*/
	@Override
	public double getLimitPrice() {
		
		return super.getLimitPrice();
	}
	
	@Override
	public void setLimitPrice(double limitPrice) {
		
		super.setLimitPrice(limitPrice);
	}
	

	/** 
	 Stop order price.
	*/
	@Override
	public double getStopPrice() {

		return super.getStopPrice();
	}
	
	@Override
	public void setStopPrice(double stopPrice) {
		
		super.setStopPrice(stopPrice);
	}


	/** 
	 The placed time of the order.
	*/
	@Override
	public Date getPlacedTime() {
		
		return super.getPlacedTime();
	}
	
	@Override
	public void setPlacedTime(Date placedTime) {
		
		super.setPlacedTime(placedTime);
	}


	/** 
	 The request id of the order
	*/
	@Override
	public int getRequestId() {
		
		return super.getRequestId();
	}
	
	@Override
	public void setRequestId(int requestId) {
		
		super.setRequestId(requestId);
	}


	/** 
	 The amount of the order that is remaining.
	*/
	@Override
	public double getRemainingQuantity() {
		
		return super.getRemainingQuantity();
	}
	
	@Override
	public void setRemainingQuantity(double remainingQuantity) {
		
		super.setRemainingQuantity(remainingQuantity);
	}


	/** 
	 The quantity that has been executed.
	*/
	@Override
	public double getExecutedQuantity() {
		
		return super.getExecutedQuantity();
	}
	
	@Override
	public void setExecutedQuantity(double executedQuantity) {
		
		super.setExecutedQuantity(executedQuantity);
	}


	/** 
	 The current status of the order.
	*/
	@Override
	public OrderStatus getStatus() {
		
		return super.getStatus();
	}
	
	@Override
	public void setStatus(OrderStatus status) {
		
		super.setStatus(status);
	}


	/** 
	 The type of order.
	*/
	@Override
	public OrderType getOrderType() {
		
		// This always reports Market, whatever was set, and the setter also forwards Market. The
		// order type the user chose therefore survives only in baseOrderType.
		return OrderType.Market;
	}
	
	@Override
	public void setOrderType(OrderType orderType) {
		
		super.setOrderType(OrderType.Market);
	}

	/** 
	 Which order type did the user want - market, limit or stop.
	 
	 We need this as the broker sends back the order type not the user's 
	 specified type, so we need to keep the original for display to the user.
	*/
	private OrderType baseOrderType = OrderType.values()[0];
	/**
	 * The default is the first constant declared in OrderType.
	 */
	public final OrderType getBaseOrderType()
	{
		return this.baseOrderType;
	}
	public final void setBaseOrderType(OrderType value)
	{
		this.baseOrderType = value;
	}


	/** 
	 The pending order id.
	*/
	@Override
	public int getPendingId() {
		
		return super.getPendingId();
	}
	
	@Override
	public void setPendingId(int pendingId) {
		
		super.setPendingId(pendingId);
	}


	/** 
	 Time in force instruction.
	*/
	@Override
	public TimeInForce getTimeInForce() {
		
		return super.getTimeInForce();
	}
	
	@Override
	public void setTimeInForce(TimeInForce timeInForce) {
		
		super.setTimeInForce(timeInForce);
	}


	/** 
	 The effective date of the order.
	*/
	private Date valueDate = new Date(0);
	public final Date getValueDate()
	{
		return this.valueDate;
	}
	public final void setValueDate(Date value)
	{
		this.valueDate = value;
	}

	/** 
	 The expiry date of the order.
	*/
	private Date expiryDate = new Date(0);
	public final Date getExpiryDate()
	{
		return this.expiryDate;
	}
	public final void setExpiryDate(Date value)
	{
		this.expiryDate = value;
	}


	/** 
	 Free text to be associated with the order
	*/
	private String privateFreeText;
	public final String getFreeText()
	{
		return this.privateFreeText;
	}
	public final void setFreeText(String value)
	{
		this.privateFreeText = value;
	}

	/** 
	 The amount in the account currency that is locked as part of a CS deal.
	*/
	@Override
	public double getLockedForCS() {
		
		return super.getLockedForCS();
	}
	
	@Override
	public void setLockedForCS(double lockedForCS) {
		
		super.setLockedForCS(lockedForCS);
	}


	/** A local currency quote that can be used to calculate the position's floating p/l in the base currency.*/
	@Override
	public double getBaseCurrencyRate() {
		
		return super.getBaseCurrencyRate();
	}
	
	@Override
	public void setBaseCurrencyRate(double baseCurrencyRate) {
		
		super.setBaseCurrencyRate(baseCurrencyRate);
	}


	/** 
	 Called from the underlining feed service when the price has been updated.

	 @param sender 
	 @param e The <see cref="Trading.Data.PriceUpdateEventArgs"/> instance containing the event data.
	*/
	@Override
	protected void Symbol_PriceUpdated(Object sender, PriceUpdateEventArgs e)
	{
		// The base handling runs first; afterwards the P/L is only flagged, and the recalculation
		// waits until CalculateFloatingPL is called.
		super.Symbol_PriceUpdated(sender, e);

		// mark the unrealised P/L as dirty, so it can be recalculated
		this.isPlDirty = true;
	}

	/** 
	 Assigns the specified order.

	 @param order The order.
	*/
	public final void Assign(OpenOrder order)
	{
		if (order == null)
		{
			return;
		}
		// This copies from this order into the argument, so the argument's fields are overwritten;
		// a null argument is ignored.
		order.orderId = this.orderId;
		order.orderTicketId = this.orderTicketId;
		order.confirmedTime = this.confirmedTime;
		order.executionId = this.executionId;
		order.margin = this.margin;
		order.orderQuantity = this.orderQuantity;
		order.setQuantity(this.getQuantity());
		order.routeId = this.routeId;
		order.commisionPaid = this.commisionPaid;
		// The base-class fields are copied last, by Order.Assign.
		super.Assign(order);
	}

	/** 
	 Calculates the floating PL of this position
	*/
	public final void CalculateFloatingPL()
	{
		// The finally block clears the dirty flag even if the calculation or an event handler
		// throws. A failed recalculation is then not retried until the next price update or
		// SetPlDirty.
		try
		{
			// recalculate the P/L if it is dirty
			if (this.getIsPlDirty())
			{
				// make sure the price has a valid value
				if (this.getCurrentPriceCalc() <= 0)
				{
					this.unrealisedPl = 0;
				}
				else
				{
					  this.unrealisedPl = OrderHelper.CalculateFloatingPLWithCurrencyConversionMode(this);
				}
				// The event fires on every recalculation, including when the P/L was forced to 0.
				this.OnUnrealisedPlUpdated(new OpenOrderEventArgs(this));
			}
		}
		finally
		{
			this.isPlDirty = false;
		}
	}

	/** 
	 Sets the Pl dirty.
	*/
	public final void SetPlDirty()
	{
		this.isPlDirty = true;
	}

	/** 
	 Gets the monitoring group of the underlying account.

	 @return String with the group of this item
	*/
	public final String getMonitoringGroup()
	{
		// This throws NullPointerException when no account is set, unlike getCurrentPrice, which
		// checks for a missing account.
		return this.getAccount().getMonitoringGroup();
	}

	/** 
	 Array of zero length, used for zero length collections.

	 @return 
	*/
	private OpenOrder[] CreateZeroSizedArray()
	{
		return new OpenOrder[0];
	}

	/** 
	 Raises the UnrealisedPlUpdated event.

	 @param e The <see cref="Trading.Trade.OpenOrderEventArgs"/> instance containing the event data.
	*/
	protected void OnUnrealisedPlUpdated(OpenOrderEventArgs e)
	{
	}
}
