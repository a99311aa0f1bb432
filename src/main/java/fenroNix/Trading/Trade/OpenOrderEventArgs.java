/*
 * Event data carrying an open order, stored through setOrderCore and read back through
 * getOrderCore.
 */
package fenroNix.Trading.Trade;

public class OpenOrderEventArgs extends OrderEventArgsBase {
	private static final long serialVersionUID = 1L;

	public OpenOrderEventArgs()
	{
		super();
	}
	
	public OpenOrderEventArgs(OpenOrder order)
	{
		super(order);
	}

	/**
	 * The open order
	 * @return
	 */
	public OpenOrder getOrder()
	{
		IOrder o = this.getOrderCore();
		// Gives null when the stored order is missing or is not an OpenOrder.
		return o instanceof OpenOrder ? (OpenOrder) o : null;  
	}

	/**
	 * Sets the OpenOrder
	 */
	public void setOrder(OpenOrder value)
	{
		this.setOrderCore(value);
	}
}
