package fenroNix.Amp.Trade;

import java.util.HashMap;

/**
 * AmpClientDataMode
 */
public enum AmpClientDataMode
{
	/**
	*All Data
	*/
	AllData(0);


	private static HashMap<Integer, AmpClientDataMode> mappings;
	/**
	 * Created lazily because the constructor runs before static fields are initialised, so a field
	 * initialiser would not be ready when constants register.
	 */
	private static HashMap<Integer, AmpClientDataMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (AmpClientDataMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer,AmpClientDataMode>();
				}
			}
		}
		return mappings;
	}

	private int value;
	
	/**
	 * Constructor
	 * @param value
	 */
	AmpClientDataMode(int value) 
	{
		this.value = value;
		// A duplicate value would replace the earlier constant in the map.
		getMappings().put(this.value, this);
	}
	
	/**
	 * Get Value
	 * @return Value
	 */
	public int getValue() 
	{
		return value;
	}
	
	/**
	*Get Mode for Value
	* @param value
	* @return Mode
	*/
	public static AmpClientDataMode forValue(int value) 
	{
		// Returns null for an unknown value.
		return getMappings().get(value);
	}
}
