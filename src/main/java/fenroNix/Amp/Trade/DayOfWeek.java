/*
 * Maps the week-day numbers 1 to 7 to enum constants and back. Each constant records itself in a
 * shared map as it is built, so forValue can find a day by its number.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

/**
 * Week days numbered as java.util.Calendar does (Sunday 1 to Saturday 7); the server's
 * DayOfTheWeekId uses the same numbers.
 */
public enum DayOfWeek
{
	Sunday(1),
	Monday(2),
	Tuesday(3),
	Wednesday(4),
	Thursday(5),
	Friday(6),
	Saturday(7);

	private static HashMap<Integer, DayOfWeek> mappings;
	private int value;
	private static HashMap<Integer, DayOfWeek> getMappings()
	{
		if (mappings == null)
		{
			synchronized (DayOfWeek.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, DayOfWeek>();
				}
			}
		}
		return mappings;
	}
	DayOfWeek(int value)
	{
		this.value = value;
		// Enum constructors may not read a non-constant static field directly, so registration
		// goes through getMappings. The map field has no initializer, so the entries made here are
		// not wiped when static initialization finishes.
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	/**
	 * Returns null for any number outside 1 to 7, such as 0 or 8.
	 */
	public static DayOfWeek forValue(int value)
	{
		return getMappings().get(value);
	}
}
