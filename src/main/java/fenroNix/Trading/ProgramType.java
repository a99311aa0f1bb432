/*
 * Three program kinds with codes 0 to 2, each registered in a lazily created map by its
 * constructor; forValue maps a stored code back to its constant, or to null.
 */
package fenroNix.Trading;

public enum ProgramType
{
	Client(0),
	Dealing(1),
	Feed361(2);

	private int intValue;
	private static java.util.HashMap<Integer, ProgramType> mappings;
	private static java.util.HashMap<Integer, ProgramType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ProgramType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, ProgramType>();
				}
			}
		}
		return mappings;
	}

	private ProgramType(int value)
	{
		intValue = value;
		ProgramType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static ProgramType forValue(int value)
	{
		return getMappings().get(value);
	}
}
