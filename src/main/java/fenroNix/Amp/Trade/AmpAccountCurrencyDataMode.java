/*
 * Maps its one constant, AllData, to code 0 through a static table that the constructor fills, so
 * forValue returns AllData for 0 and null for any other code.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AmpAccountCurrencyDataMode
{
	AllData(0);

	private static HashMap<Integer, AmpAccountCurrencyDataMode> mappings;
	private int value;
	private static HashMap<Integer, AmpAccountCurrencyDataMode> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AmpAccountCurrencyDataMode.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AmpAccountCurrencyDataMode>();
				}
			} 
		}
		return mappings; 
	}
	AmpAccountCurrencyDataMode(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	public static AmpAccountCurrencyDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
