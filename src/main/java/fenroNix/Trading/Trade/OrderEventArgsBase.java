package fenroNix.Trading.Trade;

import fenroNix.Eventing.EventArgs;

/**
 * Event arguments for order based events
 * 
 * 
 */

public class OrderEventArgsBase extends EventArgs
{

	private static final long serialVersionUID = 1L;
	private IOrder order;

	/**
     * constructor		 
	 */
	public OrderEventArgsBase()
    {
    }

	/**
	 * constructor taking order
	 * @param order
	 */
    public OrderEventArgsBase(IOrder order) 
    {
    	this.order = order;
    }

    /**
     * Gets the order
     */
    protected IOrder getOrderCore() 
    {
        return order;
    }
      
    /**
     * Sets the order
     */
    protected void setOrderCore(IOrder order) 
    {
        this.order = order;
    }
    
    
    /**
     * Gets the status of order
     */
	public OrderStatus getStatus()
	{
		// Throws NullPointerException when no order has been set.
		return getOrderCore().getStatus();
	}
}
