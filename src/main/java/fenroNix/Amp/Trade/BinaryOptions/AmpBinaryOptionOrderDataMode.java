/*
 * Names the serialization modes for orders. AllData, mapped to 0, is the only constant, and
 * forValue returns null for any other number.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum AmpBinaryOptionOrderDataMode {
	AllData(0);


	private static java.util.HashMap<Integer, AmpBinaryOptionOrderDataMode> mappings;
	private static synchronized java.util.HashMap<Integer, AmpBinaryOptionOrderDataMode> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, AmpBinaryOptionOrderDataMode>();
		}
		return mappings;
	}

	private int intValue;
	AmpBinaryOptionOrderDataMode(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static AmpBinaryOptionOrderDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
