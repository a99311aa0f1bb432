/*
 * Tags instruments with an extra-data kind (none, carat or standard) coded 0 to 2. Each
 * constructor records its code in a lazily created static map, and forValue decodes codes through
 * that map.
 */
package fenroNix.Amp.Trade;

public enum InstrumentExtraData {
	/**
	 *  No extra data (default)
	 */
	None(0),
	
	/**
	 * Carat type
	 */
	Carat(1),
	
	/**
	 *  Standard type 
	 */
	Standard(2);
	
	private int value;
	private static java.util.HashMap<Integer, InstrumentExtraData> mappings;
	private static java.util.HashMap<Integer, InstrumentExtraData> getMappings() {
		if (mappings == null) {
			synchronized (InstrumentExtraData.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, InstrumentExtraData>();
				}
			}
		}
		return mappings;
	}

	private InstrumentExtraData(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * forValue(1) returns Carat; codes outside 0 to 2 return null.
	 */
	public static InstrumentExtraData forValue(int value) {
		return getMappings().get(value);
	}
}
