/*
 * Error codes where None is 0 and the other four take 10000 to 10003. The map lookup is exact, so
 * forValue(10002) gives PayGateCurrencyNotSet, while forValue(5) or forValue(10004) gives null.
 */
package fenroNix.Trading;

public enum UnknownError
{
	None(0),
	SystemCurrencyNotSet(10000),
	AccountCurrencyNotSet(10001),
	PayGateCurrencyNotSet(10002),
	CurrencyNotMatchingWithSystemCurrency(10003);

	private int intValue;
	private static java.util.HashMap<Integer, UnknownError> mappings;
	private static java.util.HashMap<Integer, UnknownError> getMappings()
	{
		if (mappings == null)
		{
			synchronized (UnknownError.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, UnknownError>();
				}
			}
		}
		return mappings;
	}

	private UnknownError(int value)
	{
		intValue = value;
		UnknownError.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static UnknownError forValue(int value)
	{
		return getMappings().get(value);
	}
}
