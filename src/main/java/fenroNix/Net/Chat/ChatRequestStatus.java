package fenroNix.Net.Chat;

import java.util.HashMap;

/**
 * Request status codes; None is -1, so it is not the default int 0, which maps to Failed.
 */
public enum ChatRequestStatus {
	None(-1),

	Failed(0),

	RequestPending(1),

	ChatStarted(2);

	private static HashMap<Integer, ChatRequestStatus> mappings;

	private static HashMap<Integer, ChatRequestStatus> getMappings() {
		if (mappings == null) {
			synchronized (ChatRequestStatus.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, ChatRequestStatus>();
				}
			}
		}

		return mappings;
	}

	/** Named value, as EnumHelper reads the code of a status from the wire by this field. */
	private int value;

	private ChatRequestStatus(int value) {
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a code with no constant, for example 3.
	 */
	public static ChatRequestStatus forValue(int value) {
		return getMappings().get(value);
	}
}
