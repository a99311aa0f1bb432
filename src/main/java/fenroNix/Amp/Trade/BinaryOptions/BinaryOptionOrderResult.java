/*
 * Lists order outcomes as codes 0 to 3. AmpBinaryOptionOrder writes the code, and forValue maps a
 * code back, giving null for any other number.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum BinaryOptionOrderResult {
	UnKnown(0),
	Won(1),
	Lost(2),
	Tie(3);

	private static java.util.HashMap<Integer, BinaryOptionOrderResult> mappings;
	private static synchronized java.util.HashMap<Integer, BinaryOptionOrderResult> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionOrderResult>();
		}
		return mappings;
	}

	private int intValue;
	BinaryOptionOrderResult(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static BinaryOptionOrderResult forValue(int value)
	{
		return getMappings().get(value);
	}
}
