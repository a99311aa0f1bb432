/*
 * Message states None, New, Edited and Removed, coded 0 to 3; forValue returns the constant for a
 * code, or null when no constant has it.
 */
package fenroNix.Net.Chat;

import java.util.HashMap;

public enum MessageState {
	None(0),

	New(1),

	Edited(2),

	Removed(3);

	private static HashMap<Integer, MessageState> mappings;

	private static HashMap<Integer, MessageState> getMappings() {
		if (mappings == null) {
			synchronized (MessageState.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, MessageState>();
				}
			}
		}

		return mappings;
	}

	private int intValue;

	private MessageState(int value) {
		intValue = value;
		// Each constant adds itself as it is constructed; the map cannot come from a field
		// initializer, because that would run only after all constants exist.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static MessageState forValue(int value) {
		return getMappings().get(value);
	}
}
