/*
 * Tags orders with a delivery state coded 0 to 4. Each constructor stores its code in a static map
 * that is created on first use, and forValue reads that map to decode a code.
 */
package fenroNix.Amp.Trade;

public enum OrderTag {
   /**
    * Unknown
    */
	Unknown(0),

    /**
     * Delivery Fixed
     */
	DeliveryFixed(1),
	
    /**
     * Delivery UnFixed
     */
	DeliveryUnFixed(2),
	
    /**
     * Delivery Fixed Delivered
     */
	DeliveryFixedDelivered(3),
	
    /**
     * Delivery UnFixed Delivered
     */
	DeliveryUnFixedDelivered(4);
	
	private int value;
	private static java.util.HashMap<Integer, OrderTag> mappings;
	private static java.util.HashMap<Integer, OrderTag> getMappings() {
		if (mappings == null) {
			synchronized (OrderTag.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderTag>();
				}
			}
		}
		return mappings;
	}

	private OrderTag(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * forValue(3) gives DeliveryFixedDelivered, while codes above 4 give null rather than Unknown.
	 */
	public static OrderTag forValue(int value) {
		return getMappings().get(value);
	}
}
