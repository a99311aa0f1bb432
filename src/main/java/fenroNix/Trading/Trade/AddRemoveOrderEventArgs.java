package fenroNix.Trading.Trade;

/**
 * Provides data for an event that occurs when an order is added
 * to or removed from an order collection.
 */
public class AddRemoveOrderEventArgs extends OrderEventArgs
{
	private static final long serialVersionUID = 1L;

	public AddRemoveOrderEventArgs()
	{
	}

	public AddRemoveOrderEventArgs(Order order)
	{
		super(order);
	}

	/**
	 * Defaults to the first declared constant, so reordering the enum changes this default.
	 */
	private OrderCollectionType collectionType = OrderCollectionType.values()[0];

	/**
	 * Gets the type of collection in which the order resides.
	 */
	public OrderCollectionType getCollectionType()
	{
		return collectionType;
	}

	/**
	 * Sets the type of collection in which the order resides.
	 */
	public void setCollectionType(OrderCollectionType collectionType)
	{
		this.collectionType = collectionType;
	}
}
