package fenroNix.Amp.Trade;

import java.util.HashMap;

//<summary>
//AmpSessionSetting Data Mode set when deserializing the AmpSessionSettings Object
//<summary>
public enum AmpSessionSettingDataMode
{

    ///<summary>
    //Loads all the Data
    ///</summary>
    AllData(0),
    ///<summary>
    //Loads only data required at the time of Login
    ///</summary>
    Login(1);
	
	private int value;
	/**
	 * The map is created on first use inside getMappings. Enum constants are constructed before
	 * other static fields are initialised, so a map built in a field initialiser would still be
	 * null when the constructors call put.
	 */
	private static HashMap<Integer, AmpSessionSettingDataMode> mappings;
	private static HashMap<Integer, AmpSessionSettingDataMode> getMappings()
	{
		if (mappings == null)
		{
			 synchronized (AmpSessionSettingDataMode.class) 
	            {
	                if (mappings == null) 
	                {
	                    mappings = new HashMap<Integer, AmpSessionSettingDataMode>();
	                }
	            }
		}
		return mappings;
	}

	private AmpSessionSettingDataMode(int value)
	{
		this.value = value;
		AmpSessionSettingDataMode.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Returns null for a number that matches no constant, for example forValue(2).
	 */
	public static AmpSessionSettingDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
