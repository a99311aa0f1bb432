/*
 * Lists the layouts for an instrument template record. Only AllData, code 0, exists, and forValue
 * maps a code back to it.
 */
package fenroNix.Amp.Trade;

public enum AmpInstrumentTemplateDataMode {
	/**
	 * all the data in the AmpInstrumentTemplate
	 */
	AllData(0);

	private int value;
	private static java.util.HashMap<Integer, AmpInstrumentTemplateDataMode> mappings;

	/**
	 * Built lazily because the constant's constructor runs before static initialisers; forValue
	 * returns null for any code other than 0.
	 */
	private static java.util.HashMap<Integer,AmpInstrumentTemplateDataMode> getMappings() {
		if (mappings == null) {
			synchronized (AmpInstrumentTemplateDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer,AmpInstrumentTemplateDataMode>();
				}
			}
		}
		return mappings;
	}

	private AmpInstrumentTemplateDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return value;
	}

	public static AmpInstrumentTemplateDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
