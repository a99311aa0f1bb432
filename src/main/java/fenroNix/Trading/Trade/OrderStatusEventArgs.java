package fenroNix.Trading.Trade;

/**
 * Event data for order status updates of an Account.
 */

public class OrderStatusEventArgs extends OrderEventArgs {
	private static final long serialVersionUID = 1L;

	/**
	 * Initializes a new instance of the OrderStatusEventArgs class.
	 * 
	 * @param order
	 *            The requested order.
	 */
	public OrderStatusEventArgs(Order order) {
		super(order);
	}

	public OrderStatusEventArgs() {
		super();
	}
}
