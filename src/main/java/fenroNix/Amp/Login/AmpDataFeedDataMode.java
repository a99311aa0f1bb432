/*
 * Gives the mode argument for AmpDataFeed and AmpDataFeeds parsing and formatting, each constant
 * carrying an integer code that the constructor also registers in a lazily created static table.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

/** 
 برهمارشته‌ای که مشخص میکند کدام اطلاعات از کلاس ارسالی پر شوند.
*/
public enum AmpDataFeedDataMode {
	/**
	 داده‌های لوگین
	*/
	Login(1);
	private static HashMap<Integer, AmpDataFeedDataMode> mappings;
	private static HashMap<Integer, AmpDataFeedDataMode> getMappings() {
		if (mappings == null) {
			synchronized (AmpDataFeedDataMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, AmpDataFeedDataMode>();
				}
			}
		}
		return mappings;
	}

	private int intValue;
	private AmpDataFeedDataMode(int value) {
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * With Login (code 1) as the only constant, forValue(1) gives Login and any other value gives
	 * null.
	 */
	public static AmpDataFeedDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
