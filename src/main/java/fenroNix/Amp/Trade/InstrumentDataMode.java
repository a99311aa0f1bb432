package fenroNix.Amp.Trade;

/**
 * Eg. SubScribeInstrument
 */
public enum InstrumentDataMode {
	/**
	 * Subscribes to all stocks 
	 */
	allData(0),
	
	/**
	 * Subscribes only stocks listed in InstrumentIdCodeList 
	 */
	InstrumentIdCodeList(1),
	
	/**
	 * Subscribes to only Inst where Exposure is non zero (at login)
	 */
	Login(2),
	
	/**
	 * Subscribes to only Inst where Exposure is non zero and advanced instrument informaton
	 */
	AdvancedInfo(3),
	
	CurrenyList(4);
	
	private int value;
	private static java.util.HashMap<Integer, InstrumentDataMode> mappings;
	/**
	 * Built on first use because the constructors register into it before this enum's static
	 * initializers run.
	 */
	private static java.util.HashMap<Integer, InstrumentDataMode> getMappings() {
		if (mappings == null) {
			synchronized (InstrumentDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, InstrumentDataMode>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Values 0 to 4 are contiguous; each constant registers itself here.
	 */
	private InstrumentDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for any value outside 0 to 4.
	 */
	public static InstrumentDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
