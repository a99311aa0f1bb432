/*
 * Names which price feeds chart updates, each with a fixed code from zero to four that forValue
 * maps back to its constant.
 */
package fenroNix.Trading.Chart;

import java.util.HashMap;

public enum ChartUpdateMode
{
	None(0),
	Last(1),
	Bid(2),
	Ask(3),
	Mid(4);

	/**
	 * Left without an initializer because the constructors fill it while the constants are
	 * created; an initializer would run afterwards and replace the filled map.
	 */
	private static HashMap<Integer, ChartUpdateMode> mappings;
	private static HashMap<Integer, ChartUpdateMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ChartUpdateMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ChartUpdateMode>();
				}
			}
		}
		return mappings;
	}

	private int value;
	private ChartUpdateMode(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static ChartUpdateMode forValue(int value)
	{
		// Returns null for any code outside zero to four.
		return getMappings().get(value);
	}
}
