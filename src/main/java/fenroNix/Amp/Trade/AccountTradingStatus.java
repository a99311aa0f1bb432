/*
 * Gives each trading status a fixed integer code, and forValue turns a code back into its status,
 * or null if no status has it.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AccountTradingStatus
{
	Unknown(0),
	Normal(1),
	ViewOnly(2),
	Suspended(3),
	ClosePositionOnly(4),
	EquityHit(5),
	Closed(6),
	;
	/**
	 * The field has no initializer, so the entries that the constants add while they are being
	 * built are not wiped when static initialization reaches this line.
	 */
	private static HashMap<Integer, AccountTradingStatus> mappings;
	private int value;
	private static HashMap<Integer, AccountTradingStatus> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AccountTradingStatus.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AccountTradingStatus>();
				}
			} 
		}
		return mappings; 
	}
	AccountTradingStatus(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	public static AccountTradingStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
