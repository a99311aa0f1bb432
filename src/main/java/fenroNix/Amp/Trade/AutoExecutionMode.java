/*
 * Maps each automatic execution mode to a fixed int code, and maps a code back to its mode. Each
 * constant adds its code to a shared static map as it is built, and forValue looks codes up there.
 */
package fenroNix.Amp.Trade;

/**
 * Auto Execution Mode
 */
public enum AutoExecutionMode {
	/**
	 * Default value
	 */
	Default(0),
	
	/**
	 * Auto
	 */
	Auto(1),
	
	/**
	 * Auto When No Dealer Online
	 */
	AutoWhenNoDealerOnline(2),
	
	/**
	 * ManualExecution
	 */
	Manual(3);
	
	private int value;
	private static java.util.HashMap<Integer, AutoExecutionMode> mappings;
	/**
	 * The map is created on first use because the enum constants are constructed before any other
	 * static initialiser runs.
	 */
	private static java.util.HashMap<Integer, AutoExecutionMode> getMappings() {
		if (mappings == null) {
			synchronized (AutoExecutionMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, AutoExecutionMode>();
				}
			}
		}
		return mappings;
	}

	private AutoExecutionMode(int value) {
		this.value = value;
		// Codes must stay unique, since a repeated code would replace the earlier constant in the
		// map.
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for a code with no constant: forValue(2) gives AutoWhenNoDealerOnline, but
	 * forValue(4) gives null.
	 */
	public static AutoExecutionMode forValue(int value) {
		return getMappings().get(value);
	}
}
