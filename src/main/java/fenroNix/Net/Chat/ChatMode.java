/*
 * Chat modes None, Queue and Broadcast with codes 0 to 2; forValue maps a code back to its
 * constant, giving null for an unknown code.
 */
package fenroNix.Net.Chat;

import java.util.HashMap;

public enum ChatMode {
	None(0),

	Queue(1),

	Broadcast(2);

	private static HashMap<Integer, ChatMode> mappings;

	private static HashMap<Integer, ChatMode> getMappings() {
		if (mappings == null) {
			synchronized (ChatMode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, ChatMode>();
				}
			}
		}

		return mappings;
	}

	private int intValue;

	private ChatMode(int value) {
		intValue = value;
		// Constants are built before the class's other statics are initialized, so the map is
		// created on first use here rather than in a field initializer.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static ChatMode forValue(int value) {
		return getMappings().get(value);
	}
}
