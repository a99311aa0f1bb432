/*
 * Lists order states as codes 0 to 4. An order's status starts at Unknown through forValue(0) and
 * is written as its code.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum BinaryOptionOrderStatus {
	Unknown(0),
	Active(1),
	Expiring(2),
	Expired(3),
	Disabled(4);

	private static java.util.HashMap<Integer, BinaryOptionOrderStatus> mappings;
	private static synchronized java.util.HashMap<Integer, BinaryOptionOrderStatus> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionOrderStatus>();
		}
		return mappings;
	}

	private int intValue;
	BinaryOptionOrderStatus(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static BinaryOptionOrderStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
