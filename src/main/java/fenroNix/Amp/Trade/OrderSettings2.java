/*
 * Pairs each order setting with an int code: None 0, IgnoreContingentMinPips 1 and
 * EnableCircuitLimitClientValidation 2. The constructors fill a static map that forValue reads to
 * decode single codes.
 */
package fenroNix.Amp.Trade;

public enum OrderSettings2 {
    /**
     * None
     */
	None(0),
	
    /// <summary>
    /// Ignore Contingent MinPips
    /// </summary>
	IgnoreContingentMinPips(1),
	
    /// <summary>
	/// Enable CircuitLimit Client Validation
	/// </summary>
	EnableCircuitLimitClientValidation(2);
    
	private int value;
	private static java.util.HashMap<Integer, OrderSettings2> mappings;
	private static java.util.HashMap<Integer, OrderSettings2> getMappings() {
		if (mappings == null) {
			synchronized (OrderSettings2.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderSettings2>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Each code must be unique, since a later put overwrites an earlier entry.
	 */
	private OrderSettings2(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Only 0, 1 and 2 are keys, so a combined value such as 3 returns null.
	 */
	public static OrderSettings2 forValue(int value) {
		return getMappings().get(value);
	}
}
