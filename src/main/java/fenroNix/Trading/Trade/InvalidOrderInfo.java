package fenroNix.Trading.Trade;

import fenroNix.Utils.StringHelper;

/** 
 Invalid Order Information
*/
public class InvalidOrderInfo
{
	private Order order;
	/** 
	 Order
	*/
	public final Order getOrder()
	{
		return order;
	}
	public final void setOrder(Order value)
	{
		order = value;
	}
	/**
	 * Defaults to the first reason constant, so reordering that enum changes the default.
	 */
	private OrderInvalidReason reason = OrderInvalidReason.values()[0];
	/** 
	 Order Invalid Reason
	*/
	public final OrderInvalidReason getReason()
	{
		return reason;
	}
	public final void setReason(OrderInvalidReason value)
	{
		reason = value;
	}
	private double value;
	/** 
	 Value associated with the Order Invalid Reason
	*/
	public final double getValue()
	{
		return value;
	}
	public final void setValue(double value)
	{
		this.value = value;
	}
	private double value2;
	/** 
	 Value associated with the Order Invalid Reason
	*/
	public final double getValue2()
	{
		return value2;
	}
	public final void setValue2(double value)
	{
		value2 = value;
	}
	/**
	 * Defaults to false, so a new instance counts as invalid until it is marked valid.
	 */
	private boolean validOrder;
	/** 
	 Is a Valid Order
	*/
	public final boolean getValidOrder()
	{
		return validOrder;
	}
	public final void setValidOrder(boolean value)
	{
		validOrder = value;
	}
	
	/** 
	 Formatted Value
	*/
	public final String getFormattedValue()
	{
		// With no order, an empty format string goes to FormatNumber.
		return StringHelper.FormatNumber(order != null ? order.getFormatString() : "",  value);
	}
	/** 
	 Formatted Value 2
	*/
	public final String getFormattedValue2()
	{
		return StringHelper.FormatNumber(order != null ? order.getFormatString() : "", value2);
	}
}
