/*
 * Enumerates the four product data modes, whose codes 0 to 3 are registered in a lazily built map
 * as each constant is constructed; forValue maps a code back and returns null for any other value.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

public enum ProductInfoDataMode {

	AllData(0),
	IdAndName(1),
	IdAndUserTypeId(2),
	IdNameAndOrganization(3);

	private static HashMap<Integer, ProductInfoDataMode> mappings;

	private static HashMap<Integer, ProductInfoDataMode> getMappings() {
		if (mappings == null) {
			synchronized (ProductInfoDataMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, ProductInfoDataMode>();
				}
			}
		}
		return mappings;
	}
	private int value;

	private ProductInfoDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return value;
	}

	public static ProductInfoDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
