/*
 * Assigns each hedge mode an int code from 0 to 4. Each code is registered into a static map
 * during construction, so forValue can decode it.
 */
package fenroNix.Amp.Trade;

public enum HedgeMode {
	/**
	 * Unknown
	 */
	Unknown(0),
	
	/**
	 * Hedge
	 */
	Hedge(1),
	
	/**
	 * FIFO
	 */
	Fifo(2),
	
	/**
	 * DayFIFO
	 */
	DayFifo(3),
	
	/**
	 * LIFO
	 */
	Lifo(4);
	
	private int value;
	private static java.util.HashMap<Integer, HedgeMode> mappings;
	private static java.util.HashMap<Integer, HedgeMode> getMappings() {
		if (mappings == null) {
			synchronized (HedgeMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, HedgeMode>();
				}
			}
		}
		return mappings;
	}

	private HedgeMode(int value) {
		this.value = value;
		// A duplicate code would overwrite an earlier mode's entry.
		getMappings().put(value, this);
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * forValue(4) returns Lifo; a negative code or one above 4 returns null.
	 */
	public static HedgeMode forValue(int value) {
		return getMappings().get(value);
	}
}
