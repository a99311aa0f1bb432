/*
 * Describes a settled position as an Order that links an opening and a closing OpenOrder and
 * carries the settlement figures: profit or loss, commission, storage, currency rates and other
 * charges. Several getters use the linked orders when they are set and otherwise fall back to
 * values stored on this object or on the base Order. The open and close dates and the close price
 * are what those fallbacks use. Most of the remaining overrides only forward to Order.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import java.util.Date;

public class SettledOrder extends Order
{
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Protected, so only subclasses and code in this package can build an order without an id or
	 * symbol.
	 */
	protected SettledOrder()
	{
		super();

	}

	public SettledOrder(String orderId, ISymbol symbol)
	{
		super(orderId, symbol);

	}

	public SettledOrder(String orderId, ISymbol symbol, IAccount account)
	{
		super(orderId, symbol, account);

	}

	/**
	 * Starts at -1 until assigned; SettledOrderCollection keys entries by this id, so orders added
	 * before it is set all share the key -1 and replace one another.
	 */
	private int settledId = -1;
	public final int getSettledId()
	{
		return settledId;
	}
	public final void setSettledId(int value)
	{
		settledId = value;
	}

	/**
	 * Kept apart from openOrder; nothing here keeps this id in step with the linked object.
	 */
	private int openOrderId;
	public final int getOpenOrderId()
	{
		return openOrderId;
	}
	public final void setOpenOrderId(int value)
	{
		openOrderId = value;
	}

	private int closedOrderId;
	public final int getClosedOrderId()
	{
		return closedOrderId;
	}
	public final void setClosedOrderId(int value)
	{
		closedOrderId = value;
	}

	private OpenOrder openOrder;
	public final OpenOrder getOpenOrder()
	{
		return openOrder;
	}
	public final void setOpenOrder(OpenOrder value)
	{
		openOrder = value;
	}

	/**
	 * Typed OpenOrder like openOrder; when it is set, getSettledPrice takes the price from it.
	 */
	private OpenOrder closedOrder;
	public final OpenOrder getClosedOrder()
	{
		return closedOrder;
	}
	public final void setClosedOrder(OpenOrder value)
	{
		closedOrder = value;
	}

	/**
	 * Starts at the epoch rather than null, so readers get a Date even before a settlement time is
	 * set.
	 */
	private Date settledTime = new Date(0);
	public Date getSettledTime()
	{
		return settledTime;
	}
	public void setSettledTime(Date value)
	{
		settledTime = value;
	}

	/**
	 * Formats the linked closing order's price when there is one, and otherwise closeOrderPrice,
	 * which is 0.0 unless setCloseOrderPrice was called. Both branches format with the symbol's
	 * format string, so the symbol must be set.
	 */
	public String getSettledPrice()
	{
		if(closedOrder!=null)
		{
			return StringHelper.FormatNumber(getSymbol().getFormatString(),closedOrder.getOrderPrice());
		}
		else
		{
			return StringHelper.FormatNumber(getSymbol().getFormatString(),closeOrderPrice);
		}
	}

	private double settledPl;
	public double getSettledPl()
	{
		return settledPl;
	}
	public void setSettledPl(double value)
	{
		settledPl = value;
	}

	private double commissionPaid;
	public final double getCommissionPaid()
	{
		return commissionPaid;
	}
	public final void setCommissionPaid(double value)
	{
		commissionPaid = value;
	}

	private double storage;
	public final double getStorage()
	{
		return storage;
	}
	public final void setStorage(double value)
	{
		storage = value;
	}

	private double currencyRate;
	public final double getCurrencyRate()
	{
		return currencyRate;
	}
	public final void setCurrencyRate(double value)
	{
		currencyRate = value;
	}
	private double AccountCurrencyRate;
	public double getAccountCurrencyRate() {
		return AccountCurrencyRate;
	}
	public void setAccountCurrencyRate(double accountCurrencyRate) {
		AccountCurrencyRate = accountCurrencyRate;
	}

	private double otherCharges;
	public final double getOtherCharges()
	{
		return otherCharges;
	}
	public final void setOtherCharges(double value)
	{
		otherCharges = value;
	}

	/**
	 * Both start at the epoch; a setter may still store null, and getOpenTime returns an empty
	 * string in that case.
	 */
	private Date openOrderDate = new Date(0);
	private Date closeOrderDate = new Date(0);
	/**
	 * Uses the linked open order's confirmed time when openOrder is set and the stored
	 * openOrderDate otherwise, in month-day-year order instead of DATE_TIME_FORMAT.
	 */
	public final String getOpenTime()
	{
		if(openOrder==null)
		{
			if(openOrderDate!=null)
			{
				return DateHelper.DateFormatter(openOrderDate,"MM-dd-yyyy HH:mm:ss");
			}
			else
			{
				return "";
			}
		}
		else
		{
			return DateHelper.DateFormatter((openOrder.getConfirmedTime()),"MM-dd-yyyy HH:mm:ss");
		}
		
	}
	
	/**
	 * The linked open order's mode takes precedence. setMode below writes only the base value, so
	 * it does not change what this returns while openOrder is set.
	 */
	@Override
	public TradingMode getMode() {
		if(openOrder==null)
		{
			return super.getMode();
		}
		
		else
		{
			return openOrder.getMode();			
		}
	}
	@Override
	public void setMode(TradingMode mode) {
		super.setMode(mode);
	}

	

	public void setOpenOrderDate(Date openOrderDate) {
		this.openOrderDate = openOrderDate;
	}

	public void setCloseOrderDate(Date closeOrderDate) {
		this.closeOrderDate = closeOrderDate;
	}

	/**
	 * Used by getSettledPrice only when no closing order is linked.
	 */
	private double closeOrderPrice;
	/**
	 * The opening price is stored as the base order price, so getOrderPrice on this object returns
	 * the opening price.
	 */
	public final void setOpenOrderPrice(double price)
	{
		super.setOrderPrice(price);
	}

	public final void setCloseOrderPrice(double price)
	{
		closeOrderPrice = price;
	}
	

	/**
	 * This and the overrides down to setTimeInForce only forward to Order, apart from getDelivery,
	 * which checks the linked open order first.
	 */
	public Date getPlacedTime() {
		return super.getPlacedTime();
	}
	public void setPlacedTime(Date value) {
		super.setPlacedTime(value);		
	}
	public int getRequestId() {
		return super.getRequestId();	
	}
	public void setRequestId(int value) {
		super.setRequestId(value);
		
	}
	public double getStopPrice() {
		return super.getStopPrice();
		
	}
	public void setStopPrice(double value) {
		super.setStopPrice(value);
		
	}
	public double getExecutedQuantity() {
		return super.getExecutedQuantity();
		
	}
	public void setExecutedQuantity(double value) {
		super.setExecutedQuantity(value);
		
	}
	public double getRemainingQuantity() {
		return super.getRemainingQuantity();
	}
	public void setRemainingQuantity(double value) {
		super.setRemainingQuantity(value);
		
	}
	public double getCurrentPrice() {
		return super.getCurrentPrice();

	}
	public OrderType getOrderType() {
		return super.getOrderType();
	}
	public void setOrderType(OrderType value) {
		super.setOrderType(value);		
	}
	public int getPendingId() {
		return super.getPendingId();
	}
	public void setPendingId(int value) {
		super.setPendingId(value);
		
	}
	
	/**
	 * Same precedence as getMode: the linked open order's delivery mode wins, and the base value
	 * is used only when none is linked.
	 */
	public DeliveryMode getDelivery() {
		if(openOrder!=null)
		{
			return openOrder.getDelivery();
		}
		
		else
		{
			return super.getDelivery();
		}
	}
	public void setDelivery(DeliveryMode value) {
		super.setDelivery(value);		
	}
	public TimeInForce getTimeInForce() {
		return super.getTimeInForce();
	}
	public void setTimeInForce(TimeInForce value) {
		super.setTimeInForce(value);
		
	}
		
	private SettledOrder[] CreateZeroSizedArray()
	{
		return new SettledOrder[0];
	}
	
}
