/*
 * Lists the contract states with numeric codes and maps the codes back to states. Each constant
 * registers itself in a lazily created map while it is being built, because the map does not exist
 * yet at that point, and forValue returns null for unknown codes.
 */
package fenroNix.Trading.BinaryOptions;

public enum BinaryOptionContractStatus {
	Unknown(0), Active(1), Expiring(2), Expired(3), Disabled(4);

	private int value;
	private static java.util.HashMap<Integer, BinaryOptionContractStatus> mappings;

	private static synchronized java.util.HashMap<Integer, BinaryOptionContractStatus> getMappings() {
		if (mappings == null) {
			mappings = new java.util.HashMap<Integer, BinaryOptionContractStatus>();
		}
		return mappings;
	}

	private BinaryOptionContractStatus(int value) {
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return value;
	}

	public static BinaryOptionContractStatus forValue(int value) {
		return getMappings().get(value);
	}
}
