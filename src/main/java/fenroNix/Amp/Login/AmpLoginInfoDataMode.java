/*
 * Gives the mode argument passed to AmpLoginInfoMessage and AmpLoginInfoMessages, pairing each
 * constant with an integer code that the constructor adds to a static lookup table created on
 * first use.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

/** 
 برهمارشته‌ای که مشخص میکند کدام اطلاعات از کلاس ارسالی پر شوند.
*/
public enum AmpLoginInfoDataMode {
	/**
	 همه داده‌ها
	*/
	AllData(0),
	/**
	 داده‌های لوگین
	*/
	Login(1);
	private static HashMap<Integer, AmpLoginInfoDataMode> mappings;
	private static HashMap<Integer, AmpLoginInfoDataMode> getMappings() {
		if (mappings == null) {
			synchronized (AmpLoginInfoDataMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, AmpLoginInfoDataMode>();
				}
			}
		}
		return mappings;
	}

	private int intValue;
	private AmpLoginInfoDataMode(int value) {
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * forValue(0) gives AllData, forValue(1) gives Login, and any other code gives null.
	 */
	public static AmpLoginInfoDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
