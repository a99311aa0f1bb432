/*
 * Names the date ranges a period filter can take, each with a fixed integer code that forValue
 * maps back to its constant.
 */
package fenroNix.Trading.Trade;

import java.util.HashMap;

/** 
 Date Time Period
*/
public enum DateTimePeriod
{
	/** 
	 None
	*/
	None(0),

	/** 
	 Exact Time
	*/
	ExactTime(1),

	/** 
	 Today
	*/
	Today(2),

	/** 
	 Yesterday
	*/
	Yesterday(3),

	/** 
	 This Week
	*/
	ThisWeek(4),

	/** 
	 Previous Week
	*/
	PreviousWeek(5),

	/** 
	 This Month
	*/
	ThisMonth(6),

	/** 
	 Previous Month
	*/
	PreviousMonth(7),

	/** 
	 Past 6 Months
	*/
	Past6Months(8);

	private int intValue;
	private static HashMap<Integer, DateTimePeriod> mappings;
	/**
	 * Constructors register each constant here while the enum class initialises, before static
	 * fields get their values, so the map is created on first use instead.
	 */
	private static HashMap<Integer, DateTimePeriod> getMappings()
	{
		if (mappings == null)
		{
			synchronized (DateTimePeriod.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, DateTimePeriod>();
				}
			}
		}
		return mappings;
	}

	private DateTimePeriod(int value)
	{
		intValue = value;
		DateTimePeriod.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Codes with no constant give null.
	 */
	public static DateTimePeriod forValue(int value)
	{
		return getMappings().get(value);
	}
}
