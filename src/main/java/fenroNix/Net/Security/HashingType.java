/*
 * Maps hash algorithm choices to integer codes 0 through 5. Each constant's constructor registers
 * it in a shared map, so forValue(2) returns SHA256 and a code with no constant returns null.
 */
package fenroNix.Net.Security;

public enum HashingType
{
	None(0),
	SHA(1),
	SHA256(2),
	SHA384(3),
	SHA512(4),
	MD5(5);

	private int intValue;
	private static java.util.HashMap<Integer, HashingType> mappings;
	private static java.util.HashMap<Integer, HashingType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (HashingType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, HashingType>();
				}
			}
		}
		return mappings;
	}

	private HashingType(int value)
	{
		intValue = value;
		HashingType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static HashingType forValue(int value)
	{
		return getMappings().get(value);
	}
}
