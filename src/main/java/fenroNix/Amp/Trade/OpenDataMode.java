/*
 * Defines the only open-position data mode, allData with code 0. The constructor registers the
 * code in a lazily created static map for lookup by forValue.
 */
package fenroNix.Amp.Trade;

/**
 * Eg. SubScribeOpenPositions.  These modes do not filter data.
 */
public enum OpenDataMode {
	/**
	 * Bring all the Open positions
	 */
	allData(0);
	
	private int value;
	private static java.util.HashMap<Integer, OpenDataMode> mappings;
	private static java.util.HashMap<Integer, OpenDataMode> getMappings() {
		if (mappings == null) {
			synchronized (OpenDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OpenDataMode>();
				}
			}
		}
		return mappings;
	}

	private OpenDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns allData for 0 and null for every other code.
	 */
	public static OpenDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
