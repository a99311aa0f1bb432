/*
 * Maps its single constant, AllData, to code 0 through a static table that the constructor fills;
 * forValue(0) returns AllData and any other code returns null.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AmpBankAccountDataMode
{
	AllData(0);

	private static HashMap<Integer, AmpBankAccountDataMode> mappings;
	private int value;
	private static HashMap<Integer, AmpBankAccountDataMode> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AmpBankAccountDataMode.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AmpBankAccountDataMode>();
				}
			} 
		}
		return mappings; 
	}
	AmpBankAccountDataMode(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	public static AmpBankAccountDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
