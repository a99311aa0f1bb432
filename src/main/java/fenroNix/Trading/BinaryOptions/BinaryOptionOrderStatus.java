/*
 * Enumerates binary option order statuses, each with a fixed integer code; each constant registers
 * itself in a shared map while being created, so forValue turns a code back into its constant.
 */
package fenroNix.Trading.BinaryOptions;

public enum BinaryOptionOrderStatus {
    Unknown(0), Active(1), Expiring(2), Expired(3), Disabled(4);
	
	private int value;
    private static java.util.HashMap<Integer, BinaryOptionOrderStatus> mappings;
    private static synchronized java.util.HashMap<Integer, BinaryOptionOrderStatus> getMappings()
    {
        if (mappings == null)
        {
            mappings = new java.util.HashMap<Integer, BinaryOptionOrderStatus>();
        }
        return mappings;
    }

	private BinaryOptionOrderStatus(int value)
	{
		this.value = value;
        getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

    public static BinaryOptionOrderStatus forValue(int value)
    {
        // Codes outside 0 to 4 yield null.
        return getMappings().get(value);
    }
}
