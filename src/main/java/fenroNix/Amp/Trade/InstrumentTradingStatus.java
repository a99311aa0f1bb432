/*
 * Gives each instrument trading status an int code from 0 to 4. The constants register themselves
 * in a static map while being constructed, and forValue uses that map to turn a received code back
 * into a status.
 */
package fenroNix.Amp.Trade;

/**
 * Instrument Trading Status
 */
public enum InstrumentTradingStatus {
	/**
	 * Unknown
	 */
	Unknown(0),
	
	/**
	 * Active
	 */
	Active(1),
	
	/**
	 * Close Only 
	 */
	CloseOnly(2),
	
	/**
	 * Expired 
	 */
	Expired(3),
	
	/**
	 * Disabled 
	 */
	Disabled(4);
	
	private int value;
	private static java.util.HashMap<Integer, InstrumentTradingStatus> mappings;
	private static java.util.HashMap<Integer, InstrumentTradingStatus> getMappings() {
		if (mappings == null) {
			synchronized (InstrumentTradingStatus.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, InstrumentTradingStatus>();
				}
			}
		}
		return mappings;
	}

	/**
	 * The map must exist here already, which is why getMappings creates it on demand.
	 */
	private InstrumentTradingStatus(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Unlisted codes return null rather than Unknown; for example, forValue(5) gives null.
	 */
	public static InstrumentTradingStatus forValue(int value) {
		return getMappings().get(value);
	}
}
