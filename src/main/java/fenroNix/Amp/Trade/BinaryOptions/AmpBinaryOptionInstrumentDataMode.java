/*
 * Names the serialization modes for instruments. AllData, mapped to 0, is the only constant, and
 * forValue returns null for any other number.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum AmpBinaryOptionInstrumentDataMode {
	AllData(0);


	private static java.util.HashMap<Integer, AmpBinaryOptionInstrumentDataMode> mappings;
	/**
	 * The map is created lazily because each constant's constructor registers itself during class
	 * initialization, before a field initializer would run.
	 */
	private static synchronized java.util.HashMap<Integer, AmpBinaryOptionInstrumentDataMode> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, AmpBinaryOptionInstrumentDataMode>();
		}
		return mappings;
	}

	private int intValue;
	AmpBinaryOptionInstrumentDataMode(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static AmpBinaryOptionInstrumentDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
