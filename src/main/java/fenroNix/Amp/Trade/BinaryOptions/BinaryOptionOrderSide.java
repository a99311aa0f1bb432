/*
 * Lists an order's direction, Unknown, Up or Down, as codes 0 to 2. forValue returns null outside
 * that range, and the order writes the code.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum BinaryOptionOrderSide {
	Unknown(0),
	Up(1),
	Down(2);

	private static java.util.HashMap<Integer, BinaryOptionOrderSide> mappings;
	private static synchronized java.util.HashMap<Integer, BinaryOptionOrderSide> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionOrderSide>();
		}
		return mappings;
	}

	private int intValue;
	BinaryOptionOrderSide(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static BinaryOptionOrderSide forValue(int value)
	{
		return getMappings().get(value);
	}
}
