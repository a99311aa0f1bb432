/*
 * Supplies the mode argument for AmpInstrumentType and AmpInstrumentTypes parsing and formatting;
 * each constant holds an integer code and registers itself in a static table that the constructor
 * creates on first use.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

/** 
 برهمارشته‌ای که مشخص میکند کدام اطلاعات از کلاس ارسالی پر شوند.
*/
public enum AmpInstrumentTypeDataMode {
	/**
	 همه داده‌ها
	*/
	AllData(0);
	private static HashMap<Integer, AmpInstrumentTypeDataMode> mappings;
	private static HashMap<Integer, AmpInstrumentTypeDataMode> getMappings() {
		if (mappings == null) {
			synchronized (AmpInstrumentTypeDataMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, AmpInstrumentTypeDataMode>();
				}
			}
		}
		return mappings;
	}

	private int intValue;
	private AmpInstrumentTypeDataMode(int value) {
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Only AllData (code 0) is registered, so forValue(0) returns it and every other code returns
	 * null.
	 */
	public static AmpInstrumentTypeDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
