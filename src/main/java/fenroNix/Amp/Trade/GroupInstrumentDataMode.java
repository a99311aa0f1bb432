package fenroNix.Amp.Trade;

/**
 * Eg. SubscribeGroupInstrument
 */
public enum GroupInstrumentDataMode {
	/**
	 * Subscribes to all stocks in the group 
	 */
	allData(0),
	
	/**
	 * Subscribes to only Inst where Exposure is non zero (at login)
	 */
	Login(2);

	
	private int value;
	private static java.util.HashMap<Integer, GroupInstrumentDataMode> mappings;
	/**
	 * Created lazily since the constructors put into it before static initializers of this enum
	 * run.
	 */
	private static java.util.HashMap<Integer, GroupInstrumentDataMode> getMappings() {
		if (mappings == null) {
			synchronized (GroupInstrumentDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, GroupInstrumentDataMode>();
				}
			}
		}
		return mappings;
	}

	/**
	 * The values are 0 and 2 with no constant for 1, so the gap is deliberate in the numbering.
	 */
	private GroupInstrumentDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for 1 and for any value other than 0 or 2.
	 */
	public static GroupInstrumentDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
