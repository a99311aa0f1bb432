package fenroNix.Trading.Trade;

/**
 * Event arguments carrying the collection type to which an order belongs.
 * 
 * 
 */

public class OrderCollectionStatusEventArgs extends OrderEventArgs
{

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to the first declared constant, None, until set.
	 */
	private OrderCollectionType collectionType = OrderCollectionType.values()[0];


    /**
    * constructor
     */

    public OrderCollectionStatusEventArgs() 
    {		
	}

    /**
    * constructor taking order
    * @param order
     */

    public OrderCollectionStatusEventArgs(Order order) 
    {
    	// The no-argument constructor leaves the order null, so getStatus on that instance throws.
    	super(order);
	}

    /**
     * Gets the order collection type to which the order belongs.
     */

    public OrderCollectionType getCollectionType()
    {
        return collectionType;
    }
    /**
     * Sets the order collection type to which the order belongs.
     */

    public void setCollectionType(OrderCollectionType orderCollectionType) 
    {
        collectionType = orderCollectionType;
    }
}
