package fenroNix.Amp.Trade;

/**
 * IMPORTANT: These values have to be unique powers of 2 for
 * proper logical operations 
 */
public enum AvailableOrderSettings {
	/**
	 * None
	 */
	None(0),
	
    /**
     * Buy
     */
	Buy(1),
	
    /**
     * Sell
     */
	Sell(2),
	
    /**
     * Delivery Receipt
     */
	DeliveryReceipt(4),
	
    /**
     * Delivery Fixed
     */
	DeliveryFixed(8),
	
    /**
     * DeliveryUnFixed
     */
	DeliveryUnFixed(16)

    ;
    
	private int value;
	
	private static java.util.HashMap<Integer, AvailableOrderSettings> mappings;
	/**
	 * Built on first use because the constructors below run before static initializers and need
	 * the map already in place.
	 */
	private static java.util.HashMap<Integer, AvailableOrderSettings> getMappings() {
		if (mappings == null) {
			synchronized (InstrumentDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, AvailableOrderSettings>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Values are single bits, so a setting mask is built by OR-ing them, e.g. Buy | Sell = 3.
	 */
	private AvailableOrderSettings(int value) {
		this.value = value;
		// Only single flags are registered, so a combined mask such as 3 is not a key here.
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for 0-free combinations and any other unregistered value; forValue(3) is null,
	 * so test masks bit by bit instead.
	 */
	public static AvailableOrderSettings forValue(int value) {
		return getMappings().get(value);
	}
}
