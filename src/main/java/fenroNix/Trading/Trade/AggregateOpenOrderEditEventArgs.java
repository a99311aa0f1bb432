package fenroNix.Trading.Trade;

/**
 * Provides data for an aggregate open order edit.
 */
public class AggregateOpenOrderEditEventArgs extends OpenOrderEventArgs
{
	private static final long serialVersionUID = 1L;

	public AggregateOpenOrderEditEventArgs()
	{
	}

	public AggregateOpenOrderEditEventArgs(OpenOrder openOrder, boolean isAdd)
	{
		super(openOrder);
		// True means added and false means removed.
		this.isAdd = isAdd;
	}

	private boolean isAdd;
	/**
	 * Gets whether the open order was added or removed.
	 */
	public final boolean getIsAdd()
	{
		return isAdd;
	}
	/**
	 * Sets whether the open order was added or removed.
	 */
	public final void setIsAdd(boolean value)
	{
		isAdd = value;
	}
}
