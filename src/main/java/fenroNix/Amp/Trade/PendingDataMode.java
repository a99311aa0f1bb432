/*
 * Declares the single pending-position data mode, allData with code 0. The constructor records the
 * code in a lazily built static map so forValue can decode it.
 */
package fenroNix.Amp.Trade;

/**
 * Eg. SubscribePendingPositions, These modes do not filter data
 */
public enum PendingDataMode {
	/**
	 * Bring all the Pending positions 
	 */
	allData(0);
	
	private int value;
	private static java.util.HashMap<Integer, PendingDataMode> mappings;
	private static java.util.HashMap<Integer, PendingDataMode> getMappings() {
		if (mappings == null) {
			synchronized (PendingDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, PendingDataMode>();
				}
			}
		}
		return mappings;
	}

	private PendingDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns allData for 0 and null for any other code.
	 */
	public static PendingDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
