package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AccountAccessType
{
	Unknown(0),
	// Account can still trade
	Trade(1),
	// Account can only close positions
	CloseOnly(2),
	// Account can only close positions and view
	ViewTrade(3),	
	// Account can only close positions and view market_on_display
	ViewMarket(4),
	// Account is accepted but not ready for anything currently.
	None(10),
	;
	
	private static HashMap<Integer, AccountAccessType> mappings;
	private int value;
	private static HashMap<Integer, AccountAccessType> getMappings()
	{
		if (mappings == null) 
		{ 
			synchronized (AccountAccessType.class) 
			{ 
				if (mappings == null) 
				{
					mappings = new HashMap<Integer, AccountAccessType>();
				}
			} 
		}
		return mappings; 
	}
	AccountAccessType(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	public int getValue()
	{
		return value;
	}
	public static AccountAccessType forValue(int value)
	{
		return getMappings().get(value);
	}
}
