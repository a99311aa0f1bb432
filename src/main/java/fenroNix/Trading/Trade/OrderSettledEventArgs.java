package fenroNix.Trading.Trade;

/**
	 Event data carrying a settled order.
*/
public class OrderSettledEventArgs extends OrderEventArgsBase
{

	private static final long serialVersionUID = 1L;

	public OrderSettledEventArgs()
	{
	}

	/**
		Initializes a new instance of the OrderSettledEventArgs class.
	 
		@param order The settlement order.
	*/
	public OrderSettledEventArgs(SettledOrder order)
	{
		super(order);
	}

	/**
		Gets the settlement order.
	*/
	public SettledOrder getOrder()
	{
		IOrder tempVar = super.getOrderCore();
		// Returns null when the stored order is not a SettledOrder.
		return (SettledOrder)((tempVar instanceof SettledOrder) ? tempVar : null);
	}
	public void setOrder(SettledOrder value)
	{
		super.setOrderCore(value);
	}
}
