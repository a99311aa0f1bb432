package fenroNix.Trading.Trade;

import java.util.HashMap;

/**
    * The type of collection to which the order belongs to.
 * 
 * 
 */

public enum OrderCollectionType
{
    /**
     * None
     */
    None(0),

    /**
     * Cancelled Orders
     */
    CancelledOrders(1),
    
    /**
     * Open Orders
     */
    OpenOrders(2),
    
    /**
     * Pending Orders
     */
    PendingOrders(3),
    
       /**
        * Pending Orders of the current Account holder
        */
   MyPendingOrders(4), 

    /**
     * Settled Orders
     */
    SettledOrders(5),

    /**
     * Executed Orders
     */
    ExecutedOrders(6),

    /**
     * STP Pending Orders
     */
    StpPendingOrders(7),

    /**
     * Orders routed through dealing
     */
    DealingRoutedOrders(8),

    /**
     * Order managed by the exchange
     */
    ExchangeOrders(9),

    /**
     * Working Orders
     */
    WorkingOrders(10),

    /**
     * Market Maker Price Listener Quote
     */
    MarketMakerPlQuote(11)
 ;

	private int value;
	private OrderCollectionType(int value)
	{
		this.value = value;
		// Each constant registers itself in the map while the enum initialises; the map is created
		// lazily here because static fields are not yet set when the constants are constructed.
		getMappings().put(this.value, this);
	}

	 private static HashMap<Integer, OrderCollectionType> mappings;
	 private static HashMap<Integer, OrderCollectionType> getMappings() 
	 {
			if (mappings == null) 
   {
				synchronized (OrderCollectionType.class) 
    {
					if (mappings == null) 
     {
						// Double-checked creation; the field is not volatile, but constants are
						// built during class initialisation under the JVM's init lock.
						mappings = new HashMap<Integer, OrderCollectionType>();
					}
				}
			}
			return mappings;
		 }

	    /**
	     * Gets the integer value of the enumeration.
	     */
	    public int getValue()
		{
			return value;
		}
	    /**
	     * Gets the enumeration value of the integer argument.
	     */
	    public static OrderCollectionType forValue(int value) 
	    {
				// Returns null for an integer with no matching constant.
				return getMappings().get(value);
			}
}
