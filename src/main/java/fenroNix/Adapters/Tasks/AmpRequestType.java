/*
 * Kinds of server request, each with an integer code. forValue looks a code up in a map that each
 * constant fills while it is constructed.
 */
package fenroNix.Adapters.Tasks;

public enum AmpRequestType
{
      Default(0),
      Refresh(1),
      Search(2);


	private int intValue;
	private static java.util.HashMap<Integer, AmpRequestType> mappings;
	/**
	 * Created on first use because the enum constructors run before any static initializer and
	 * already need the map.
	 */
	private static java.util.HashMap<Integer, AmpRequestType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (AmpRequestType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, AmpRequestType>();
				}
			}
		}
		return mappings;
	}

	private AmpRequestType(int value)
	{
		intValue = value;
		getMappings().put(value,this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for a code without a constant, for example 3.
	 */
	public static AmpRequestType forValue(int value)
	{
		return getMappings().get(value);
	}
}
