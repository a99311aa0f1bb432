/*
 * Enumerates two group data modes with integer codes; each constructor registers itself in a
 * lazily built map, since constructors run before static initializers, and forValue returns null
 * for an unknown code.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

public enum GroupDataMode {

	allData(0),
	Login(1);

	private static HashMap<Integer, GroupDataMode> mappings;

	private static HashMap<Integer, GroupDataMode> getMappings() {
		if (mappings == null) {
			synchronized (GroupDataMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, GroupDataMode>();
				}
			}
		}
		return mappings;
	}
	private int value;

	private GroupDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return value;
	}

	public static GroupDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
