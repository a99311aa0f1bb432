/*
 * Supplies the mode argument for AmpLoginResponse loading and formatting, each constant tied to an
 * integer code that the constructor records in a static table created on the first constructor
 * call.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

/** 
 برهمارشته‌ای که مشخص میکند کدام اطلاعات از کلاس ارسالی پر شوند.
*/
public enum AmpLoginResponseDataMode {
	/**
	 همه داده‌ها
	*/
	AllData(0);
	private static HashMap<Integer, AmpLoginResponseDataMode> mappings;
	private static HashMap<Integer, AmpLoginResponseDataMode> getMappings() {
		if (mappings == null) {
			synchronized (AmpLoginResponseDataMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, AmpLoginResponseDataMode>();
				}
			}
		}
		return mappings;
	}

	private int intValue;
	private AmpLoginResponseDataMode(int value) {
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * AllData, code 0, is the single registered constant, so any other value returns null.
	 */
	public static AmpLoginResponseDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
