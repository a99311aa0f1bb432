/*
 * Maps each market trading status to an int code from 0 to 6. The codes are registered during
 * construction in a shared static map, and forValue uses that map to decode them.
 */
package fenroNix.Amp.Trade;

/**
 * Market Trading Status
 */
public enum MarketTradingStatus {
	/**
	 * Unknown 
	 */
	Unknown(0),
	
	/**
	 * Pre Opening
	 */
	PreOpening(1),
	
	/**
	 * Open
	 */
	Open(2),
	
	/**
	 * Closing
	 */
	Closing(3),
	
	/**
	 * Closed 
	 */
	Closed(4),
	
	/**
	 * Circuit Limit Hit
	 */
	CircuitLimitHit(5),
	
	/**
	 * Halt
	 */
	Halt(6);
	
	private int value;
	private static java.util.HashMap<Integer, MarketTradingStatus> mappings;
	/**
	 * Built on first call because the constants, constructed first, need the map before normal
	 * static initialisation.
	 */
	private static java.util.HashMap<Integer, MarketTradingStatus> getMappings() {
		if (mappings == null) {
			synchronized (MarketTradingStatus.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, MarketTradingStatus>();
				}
			}
		}
		return mappings;
	}

	private MarketTradingStatus(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * forValue(6) returns Halt; 7 or any other unlisted code returns null instead of Unknown.
	 */
	public static MarketTradingStatus forValue(int value) {
		return getMappings().get(value);
	}
}
