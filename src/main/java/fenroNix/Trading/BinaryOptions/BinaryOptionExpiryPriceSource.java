/*
 * Lists the sources an expiry price can be taken from, each with an int code; constructors
 * register every constant in a lazily built static map, so forValue turns a code back into its
 * constant or returns null for an unknown code.
 */
package fenroNix.Trading.BinaryOptions;

public enum BinaryOptionExpiryPriceSource
{
	Unknown(0),
	Last(1),
	Bid(2),
	Ask(3),
	Mid(4);
	
	private int intValue;
	private static java.util.HashMap<Integer, BinaryOptionExpiryPriceSource> mappings;
	private static synchronized java.util.HashMap<Integer, BinaryOptionExpiryPriceSource> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionExpiryPriceSource>();
		}
		return mappings;
	}
	
	private BinaryOptionExpiryPriceSource(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}
	
	public int getValue()
	{
		return intValue;
	}
	
	public static BinaryOptionExpiryPriceSource forValue(int value)
	{
		return getMappings().get(value);
	}
}
