/*
 * Two API status codes, 0 and 1. Enum constants are built before ordinary static fields are set,
 * so the map is created inside getMappings when the first constructor calls it. forValue returns
 * null for other codes.
 */
package fenroNix.Trading;

public enum PayAPIStatus
{
	Unknown(0),
	TechnicalError(1);

	private int intValue;
	private static java.util.HashMap<Integer, PayAPIStatus> mappings;
	private static java.util.HashMap<Integer, PayAPIStatus> getMappings()
	{
		if (mappings == null)
		{
			synchronized (PayAPIStatus.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, PayAPIStatus>();
				}
			}
		}
		return mappings;
	}

	private PayAPIStatus(int value)
	{
		intValue = value;
		PayAPIStatus.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static PayAPIStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
