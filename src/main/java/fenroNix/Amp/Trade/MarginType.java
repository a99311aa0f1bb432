/*
 * Codes margin types as Unknown 0, Fixed 1 and Percent 2. A constructor-filled static map lets
 * forValue decode them.
 */
package fenroNix.Amp.Trade;

public enum MarginType {
	Unknown(0),
	Fixed(1),
	Percent(2);
	
	private int value;
	private static java.util.HashMap<Integer, MarginType> mappings;
	private static java.util.HashMap<Integer, MarginType> getMappings() {
		if (mappings == null) {
			synchronized (MarginType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, MarginType>();
				}
			}
		}
		return mappings;
	}

	private MarginType(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null, not Unknown, for any code other than 0, 1 or 2.
	 */
	public static MarginType forValue(int value) {
		return getMappings().get(value);
	}
}
