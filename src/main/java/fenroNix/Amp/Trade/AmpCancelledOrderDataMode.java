package fenroNix.Amp.Trade;

import java.util.HashMap;

/**
*Order Modes
*/
public enum AmpCancelledOrderDataMode
{
	/**
	*All Data
	*/
	allData(0);

	/**
	 * Mappings
	 */
	private static HashMap<Integer,AmpCancelledOrderDataMode> mappings;
	/**
	 * Lazy creation is needed because enum constants are built before the static fields of the
	 * enum are initialised; a map created in the field initialiser would not yet exist when the
	 * constructor calls put.
	 */
	private static HashMap<Integer, AmpCancelledOrderDataMode> getMappings() 
	{
		if (mappings == null) 
		{
			synchronized (AmpCancelledOrderDataMode.class)
			{
				if (mappings == null) 
				{
					mappings = new HashMap<Integer,AmpCancelledOrderDataMode>();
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
	AmpCancelledOrderDataMode(int value) 
	{
		this.value = value;
		// Every constant registers itself here, so two constants with the same value would leave
		// only the later one reachable through forValue.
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
	public static AmpCancelledOrderDataMode forValue(int value) 
	{
		// Returns null for a value that no constant declares.
		return getMappings().get(value);
	}
}
