/*
 * Names contract data modes and looks each one up by its number.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import java.util.HashMap;

public enum AmpBinaryOptionContractDataMode {
	// Gets all data of an object
	AllData(0);

	private static HashMap<Integer, AmpBinaryOptionContractDataMode> mappings;

	/**
	 * Enum constants are built before static initializers run, so the map is created here on first
	 * use; forValue gives null for unknown numbers.
	 */
	private static synchronized HashMap<Integer, AmpBinaryOptionContractDataMode> getMappings() {
		if (mappings == null) {
			mappings = new HashMap<Integer, AmpBinaryOptionContractDataMode>();
		}
		return mappings;
	}

	private int value;

	AmpBinaryOptionContractDataMode(int value) {
		this.value = value;
		getMappings().put(this.value, this);
	}

	public int getValue() {
		return value;
	}

	public static AmpBinaryOptionContractDataMode forValue(int value) {
		return getMappings().get(value);
	}

}
