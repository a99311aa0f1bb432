package fenroNix.Trading.Trade;

import java.util.HashMap;

/** 
 Contigent Price Suggesstion
*/
public enum ContigentPriceSuggesstion
{
	/** 
	 None
	*/
	None(0),
	
	/** 
	 Limit Price Should Be Greater Than or Equal
	*/
	LimitPriceShouldBeGreaterThanOrEqualTo(1),
	
	/** 
	 Stop Price Should Be Greater Than or Equal
	*/
	StopPriceShouldBeGreaterThanOrEqualTo(2),
	
	/** 
	 Limit Price Should Be Lesser Than or Equal
	*/
	LimitPriceShouldBeLessThanOrEqualTo(3),
	
	/** 
	 Stop Price Should Be Lesser Than or Equal
	*/
	StopPriceShouldBeLessThanOrEqualTo(4);

	private int intValue;
	private static HashMap<Integer, ContigentPriceSuggesstion> mappings;
	/**
	 * The map is filled by the constructors, so it is created lazily on first use instead of in a
	 * static initializer, which would run only after all constants are built.
	 */
	private static HashMap<Integer, ContigentPriceSuggesstion> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ContigentPriceSuggesstion.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ContigentPriceSuggesstion>();
				}
			}
		}
		return mappings;
	}

	private ContigentPriceSuggesstion(int value)
	{
		intValue = value;
		// Each constant registers itself, so forValue returns null for any number not listed here.
		ContigentPriceSuggesstion.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static ContigentPriceSuggesstion forValue(int value)
	{
		return getMappings().get(value);
	}
}
