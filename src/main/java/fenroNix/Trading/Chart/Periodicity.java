/*
 * Lists the bar periods that chart requests use, coded zero to six; ChartHistory picks which
 * response columns to parse from this value.
 */
package fenroNix.Trading.Chart;

import java.util.HashMap;

public enum Periodicity
{
	Tick(0),
	Secondly(1),
	Minutely(2),
	Hourly(3),
	Daily(4),
	Weekly(5),
	MiniTick(6);

	/**
	 * Left without an initializer so the map filled by the constructors is not replaced after the
	 * constants exist.
	 */
	private static HashMap<Integer, Periodicity> mappings;
	private static HashMap<Integer, Periodicity> getMappings()
	{
		if (mappings == null)
		{
			synchronized (Periodicity.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, Periodicity>();
				}
			}
		}
		return mappings;
	}

	private int value;
	private Periodicity(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static Periodicity forValue(int value)
	{
		// Returns null for any code outside zero to six.
		return getMappings().get(value);
	}
}
