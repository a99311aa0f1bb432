/*
 * Lists the extra-symbol modes with integer codes, None as 0 and WL as 1. forValue maps a code
 * back to its constant and returns null for any unknown code.
 */
package fenroNix.Adapters.Communicator;

public enum ExtraSymbolMode
{
	None(0),

	WL(1);

	private static java.util.HashMap<Integer, ExtraSymbolMode> mappings;
	private static java.util.HashMap<Integer, ExtraSymbolMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ExtraSymbolMode.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, ExtraSymbolMode>();
				}
			}
		}
		return mappings;
	}

	private int intValue;
	private ExtraSymbolMode(int value)
	{
		intValue = value;
		// Each constant adds itself to the lookup map as it is constructed, which fills the map
		// for forValue.
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static ExtraSymbolMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
