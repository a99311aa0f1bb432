/*
 * Gives each margin status a fixed integer code and finds codes again through a static table that
 * the constructors fill, so forValue(2) returns MarginCall and an unlisted code returns null.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AccountMarginStatus
{
	Unknown(0),
	Normal(1),
	MarginCall(2);

	private static HashMap<Integer, AccountMarginStatus> mappings;
	private int value;

	private static HashMap<Integer, AccountMarginStatus> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AccountMarginStatus.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AccountMarginStatus>();
				}
			} 
		}
		return mappings; 
	}

	AccountMarginStatus(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static AccountMarginStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
