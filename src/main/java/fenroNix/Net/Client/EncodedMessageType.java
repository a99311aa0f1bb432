/*
 * Lists encoded message kinds with fixed integer codes and finds a constant by its code through a
 * table that each constant adds itself to as it is built.
 */
package fenroNix.Net.Client;

import java.util.HashMap;

public enum EncodedMessageType {
	None(0), 
	Price(1), 
	MarketDepth(2), 
	StatusChanged(3), 
	EventMessages(4), 
	BinaryOptions(5);
	
	private int value;
	private static java.util.HashMap <Integer, EncodedMessageType> mappings;
	
	@SuppressWarnings("rawtypes")
	private static java.util.HashMap<Integer, EncodedMessageType> getMappings()
	{
		// The table is created here on first use because the constants are built before any static
		// field initializer would run.
		if(mappings == null)
		{
			synchronized(EncodedMessageType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap();
				}
			}
		}
		return mappings;
	}
	
	EncodedMessageType (int value) { 
		this.value = value;
		getMappings().put(this.value, this);
	}
		
	public int getValue() { return value; }	
	
	/**
	 * For example, forValue(3) gives StatusChanged, and a code with no constant gives null.
	 */
	public static EncodedMessageType forValue(int value)
	{
		return getMappings().get(value);
	}
}
