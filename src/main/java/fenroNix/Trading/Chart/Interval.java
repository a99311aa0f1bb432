/*
 * Lists server-side bar periods, each with a fixed code from zero to nine; ChartHistory maps a
 * Periodicity and bar size onto one, so Minutely with size 15 gives FifteenMinute while an
 * unlisted size such as 7 gives OneMinute.
 */
package fenroNix.Trading.Chart;

import java.util.HashMap;

public enum Interval
{
	Tick(0),
	OneMinute(1),
	FiveMinute(2),
	TenMinute(3),
	FifteenMinute(4),
	ThirtyMinute(5),
	Hourly(6),
	Daily(7),
	Weekly(8),
	MiniTick(9);

	/**
	 * Left without an initializer because the constructors fill it during constant creation; an
	 * initializer would run later and discard those entries.
	 */
	private static HashMap<Integer, Interval> mappings;
	private static HashMap<Integer, Interval> getMappings()
	{
		if (mappings == null)
		{
			synchronized (Interval.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, Interval>();
				}
			}
		}
		return mappings;
	}

	private int value;
	private Interval(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static Interval forValue(int value)
	{
		// Returns null for any code outside zero to nine.
		return getMappings().get(value);
	}
}
