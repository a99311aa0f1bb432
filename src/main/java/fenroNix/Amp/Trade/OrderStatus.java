/*
 * Gives each order status an int code from 0 to 12. Each constant registers its code in a shared
 * static map as the enum is built, and forValue decodes codes through that map.
 */
package fenroNix.Amp.Trade;

/**
 * Orders status
 */
public enum OrderStatus {
   /**
    * Unknown
    */
	Unknown(0),
	
   /**
    * New
    */
	StatusNew(1),
	
   /**
    * Pending
    */
	Pending(2),
	
   /**
    * Partly Filled
    */
	PartlyFilled(3),
	
   /**
    * Fully Filled
    */
	FullyFilled(4),
	
   /**
    * Cancelled
    */
	Cancelled(5),
	
   /**
    * Rejected
    */
	Rejected(6),
	
   /**
    * Expired
    */
	Expired(7),
	
   /**
    * Suspended
    */
	Suspended(8),
	
   /**
    * Executed
    */
	Executed(9),
	
   /**
    * Touched
    */
	Touched(10),
	
   /**
    * Statusupdate
    */
	StatusUpdate(11),
	
   /**
    * Exchange Rejected
    */
	ExchangeRejected(12);
	
	private int value;
	private static java.util.HashMap<Integer, OrderStatus> mappings;
	/**
	 * Created lazily, because the constructors call this before any static field initialiser could
	 * have set it.
	 */
	private static java.util.HashMap<Integer, OrderStatus> getMappings() {
		if (mappings == null) {
			synchronized (OrderStatus.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderStatus>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Adding a constant needs a code not used by another, or the map entry of the earlier one is
	 * lost.
	 */
	private OrderStatus(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * forValue(12) returns ExchangeRejected; 13 or a negative code returns null.
	 */
	public static OrderStatus forValue(int value) {
		return getMappings().get(value);
	}
}
