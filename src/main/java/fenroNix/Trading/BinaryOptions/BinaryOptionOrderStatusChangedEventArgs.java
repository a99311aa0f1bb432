package fenroNix.Trading.BinaryOptions;

/**
 * Event payload carrying the order whose status changed; the order is set after construction and
 * may be null until then.
 */
public class BinaryOptionOrderStatusChangedEventArgs extends fenroNix.Eventing.EventArgs
{
	private static final long serialVersionUID = 1L;

	/**
	 * Property for the BinaryOptionsOrder
	 */
	private BinaryOptionOrder binaryOptionOrder;

	/**
	 * Property for the BinaryOptionsOrder
	 * 
	 * @return BinaryOptionsOrder - BinaryOptionsOrder
	 */
	public final BinaryOptionOrder getBinaryOptionOrder()
	{
		return binaryOptionOrder;
	}

	/**
	 * Property for the BinaryOptionsOrder
	 * 
	 * @param value
	 *            - BinaryOptionsOrder
	 */
	public final void setBinaryOptionOrder(BinaryOptionOrder value)
	{
		binaryOptionOrder = value;
	}
}
