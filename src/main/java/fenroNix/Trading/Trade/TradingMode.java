/*
 * Maps trading modes B and S to integer codes 0 and 1 and back, through a lookup table that each
 * constant fills as it is built; unknown codes give null.
 */
package fenroNix.Trading.Trade;

import java.util.HashMap;

public enum TradingMode
{
	B(0),
	S(1);

	private static HashMap<Integer, TradingMode> mappings;
	private static HashMap<Integer, TradingMode> getMappings()
	{
		// Creating the table lazily lets the constructors, which run before other static setup,
		// put into it.
		if (mappings == null)
		{
			synchronized (TradingMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, TradingMode>();
				}
			}
		}
		return mappings;
	}

	private int value;
	private TradingMode(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static TradingMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
