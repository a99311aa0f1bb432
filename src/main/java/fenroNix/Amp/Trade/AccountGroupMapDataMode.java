/*
 * Pairs its single constant, allData, with code 0 in a static table that the constructor fills, so
 * forValue turns 0 back into allData and any other code into null.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AccountGroupMapDataMode
{
	allData(0),
	;
	
	private static HashMap<Integer, AccountGroupMapDataMode> mappings;
	private int value;
	private static HashMap<Integer, AccountGroupMapDataMode> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AccountGroupMapDataMode.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AccountGroupMapDataMode>();
				}
			} 
		}
		return mappings; 
	}
	AccountGroupMapDataMode(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	public static AccountGroupMapDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
