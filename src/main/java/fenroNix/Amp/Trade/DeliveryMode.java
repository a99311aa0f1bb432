/*
 * Pairs each delivery mode with an int code from 0 to 3. Codes are decoded back to constants
 * through a static map that each constructor fills as the enum loads.
 */
package fenroNix.Amp.Trade;

public enum DeliveryMode {
	/**
	 * Unknown type 
	 */
	Unknown(0),
	
	/**
	 * Regular
	 */
	Regular(1),
	
	/**
	 * Intraday
	 */
	Intraday(2),
	
	/**
	 * BTST (Buy Today Sell Tomorrow)
	 */
	BTST(3);
	
	private int value;
	private static java.util.HashMap<Integer, DeliveryMode> mappings;
	private static java.util.HashMap<Integer, DeliveryMode> getMappings() {
		if (mappings == null) {
			synchronized (DeliveryMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, DeliveryMode>();
				}
			}
		}
		return mappings;
	}

	private DeliveryMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * forValue(3) returns BTST; forValue(4) returns null because no constant has that code.
	 */
	public static DeliveryMode forValue(int value) {
		return getMappings().get(value);
	}
}
