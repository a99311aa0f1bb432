/*
 * Gives each data mode a fixed integer code and keeps a static table from code to constant.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AccountDataMode
{
	allData(0),
	Login(1);

	private static HashMap<Integer, AccountDataMode> mappings;
	private int value;
	private static HashMap<Integer, AccountDataMode> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AccountDataMode.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AccountDataMode>();
				}
			} 
		}
		return mappings; 
	}
	AccountDataMode(int value)
	{
		this.value = value;
		// The table is reached through getMappings because an enum constructor may not refer
		// directly to a static field that is not a constant.
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	public static AccountDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
