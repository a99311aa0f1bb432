/*
 * Mirrors the hedging modes of fenroNix.Amp.Trade.HedgeMode, turning each Amp constant into an
 * integer with EnumHelper.GetValueSafe and indexing the constants by that integer for forValue.
 */
package fenroNix.Trading.Trade;

import fenroNix.Utils.EnumHelper;

import java.util.HashMap;

/** 
 Hedge Mode
*/
public enum HedgeMode
{
	/** 
	 UnKnown
	*/
	UnKnown(fenroNix.Amp.Trade.HedgeMode.Unknown),

	/** 
	 Hedge
	*/
	Hedge(fenroNix.Amp.Trade.HedgeMode.Hedge),

	/** 
	 First In First Out
	*/
	FIFO(fenroNix.Amp.Trade.HedgeMode.Fifo),

	/** 
	 Day FIFO
	*/
	DayFifo(fenroNix.Amp.Trade.HedgeMode.DayFifo),

	/** 
	 Last In First Out
	*/
	Lifo(fenroNix.Amp.Trade.HedgeMode.Lifo);

	private int intValue;
	private static HashMap<Integer, HedgeMode> mappings;
	/**
	 * Constructors fill this map while the enum initialises, before static fields are assigned, so
	 * the map is created lazily on the first put.
	 */
	private static HashMap<Integer, HedgeMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (HedgeMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, HedgeMode>();
				}
			}
		}
		return mappings;
	}

	private HedgeMode(int value)
	{
		intValue = value;
		HedgeMode.getMappings().put(value, this);
	}
	
	private HedgeMode(fenroNix.Amp.Trade.HedgeMode hedgeMode)
    {
        intValue = EnumHelper.GetValueSafe(hedgeMode);
        // If two constants had the same integer, only the later one would stay in the map.
        HedgeMode.getMappings().put(intValue, this);
    }

	public int getValue()
	{
		return intValue;
	}

	public static HedgeMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
