package fenroNix.Trading.Trade;

/**
 * Event arguments for order based events
 * 
 * 
 */

public class OrderEventArgs extends OrderEventArgsBase
{

	private static final long serialVersionUID = 1L;

	/**
     * constructor		 
	 */
	public OrderEventArgs()
    {
		super();
    }

	/**
	 * constructor taking order 
	 * @param order
	 */
    public OrderEventArgs(Order order)
    {
        super(order);
    }


    /**
     * Gets the order
     */
    public Order getOrder()
    {
        IOrder order = getOrderCore();
        // Returns null when the stored order is some other IOrder implementation rather than an
        // Order.
        return (order instanceof Order) ? (Order)order : null;
    }
    
    /**
     * Sets the order
     */
    public void setOrder(Order order)
    {
        setOrderCore(order);
    }
}
