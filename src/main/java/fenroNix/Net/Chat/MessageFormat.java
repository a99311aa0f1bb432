/*
 * Message content kinds Message, File and Both with codes 0 to 2; forValue maps a code back to its
 * constant, or returns null for an unknown code.
 */
package fenroNix.Net.Chat;

import java.util.HashMap;

public enum MessageFormat {
	Message(0),

	File(1),

	Both(2);

	private static HashMap<Integer, MessageFormat> mappings;

	private static HashMap<Integer, MessageFormat> getMappings() {
		if (mappings == null) {
			synchronized (MessageFormat.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, MessageFormat>();
				}
			}
		}

		return mappings;
	}

	private int intValue;

	private MessageFormat(int value) {
		intValue = value;
		// Registration runs inside enum construction, before ordinary static initializers, which
		// is why getMappings creates the map lazily.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static MessageFormat forValue(int value) {
		return getMappings().get(value);
	}
}
