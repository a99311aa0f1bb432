/*
 * Lists the expiry price sources as codes 0 to 4. AmpBinaryOptionInstrument writes the code, and
 * forValue maps a code back, giving null for any other number.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum BOInstrumentExpiryPriceSource {
	Unknown(0),
	Last(1),
	Bid(2),
	Ask(3),
	Mid(4);

	private static java.util.HashMap<Integer, BOInstrumentExpiryPriceSource> mappings;
	/**
	 * Created lazily because the constructors register each constant before any static field
	 * initializer would run.
	 */
	private static synchronized java.util.HashMap<Integer, BOInstrumentExpiryPriceSource> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BOInstrumentExpiryPriceSource>();
		}
		return mappings;
	}

	private int intValue;
	BOInstrumentExpiryPriceSource(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static BOInstrumentExpiryPriceSource forValue(int value)
	{
		return getMappings().get(value);
	}
}
