/*
 * Enumerates encryption algorithm choices with codes 0 through 4. Each constant registers itself
 * in a lazily created map, so forValue turns a stored code back into a constant and returns null
 * for any other code.
 */
package fenroNix.Net.Security;

public enum SecurityEncryptionType
{
	None(0),
	DES(1),
	Rijndael(2),
	RC2(3),
	TripleDES(4);

	private int intValue;
	private static java.util.HashMap<Integer, SecurityEncryptionType> mappings;
	private static java.util.HashMap<Integer, SecurityEncryptionType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (SecurityEncryptionType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, SecurityEncryptionType>();
				}
			}
		}
		return mappings;
	}

	private SecurityEncryptionType(int value)
	{
		intValue = value;
		SecurityEncryptionType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static SecurityEncryptionType forValue(int value)
	{
		return getMappings().get(value);
	}
}
