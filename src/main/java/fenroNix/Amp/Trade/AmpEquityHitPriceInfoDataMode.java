/*
 * Names the two layouts an equity hit-price record can be read or written in, each with an integer
 * code that forValue maps back to its constant.
 */
package fenroNix.Amp.Trade;

public enum AmpEquityHitPriceInfoDataMode {
	/**
	 * all the data in the AmpEquityHitPriceInfo
	 */
	AllData(0),
	/**
	 * only the price info fields
	 */
	PriceInfoOnly(1);

	private int value;
	private static java.util.HashMap<Integer, AmpEquityHitPriceInfoDataMode> mappings;

	/**
	 * The map is built lazily because the enum constructors run during class initialisation,
	 * before a static field initialiser would run. forValue returns null for an unknown code such
	 * as 2.
	 */
	private static java.util.HashMap<Integer,AmpEquityHitPriceInfoDataMode> getMappings() {
		if (mappings == null) {
			synchronized (AmpEquityHitPriceInfoDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer,AmpEquityHitPriceInfoDataMode>();
				}
			}
		}
		return mappings;
	}

	private AmpEquityHitPriceInfoDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return value;
	}

	public static AmpEquityHitPriceInfoDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
