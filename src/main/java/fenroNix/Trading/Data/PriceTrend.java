/*
 * Maps the three trend constants to the integer codes 0, 1 and 2 and back, with each constructor
 * registering its constant in a map that is created the first time it is needed.
 */
package fenroNix.Trading.Data;

public enum PriceTrend
{
	Equal(0),
	Increased(1),
	Decreased(2);

	private static java.util.HashMap<Integer, PriceTrend> mappings;

	private static java.util.HashMap<Integer, PriceTrend> getMappings()
	{
		if (mappings == null)
		{
			synchronized (PriceTrend.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, PriceTrend>();
				}
			}
		}
		return mappings;
	}

	private int intValue;

	private PriceTrend(int value)
	{
		intValue = value;
		PriceTrend.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static PriceTrend forValue(int value)
	{
		// Codes other than 0, 1 or 2 have no entry in the map, so they return null.
		return getMappings().get(value);
	}
}
