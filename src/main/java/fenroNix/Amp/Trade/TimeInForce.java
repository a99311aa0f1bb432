/*
 * Numbers time-in-force kinds in two blocks, 0 to 5 and 10 to 12, and resolves codes back to
 * constants through a map the constructors fill.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum TimeInForce {
	Unknown(0), 
	GTC(1),
	GTF(2),
	GTD(3),
	GTDT(4),
	Day(5),

	/**
	 * Codes 6 to 9 are unassigned, so forValue returns null for them.
	 */
	Normal(10),
	FOK(11),
	FAK(12);	
	
    static private HashMap<Integer, TimeInForce> mappings;
    static private HashMap<Integer, TimeInForce> getMappings() {
        if (mappings == null) {
            synchronized (TimeInForce.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, TimeInForce>();
                }
            }
        }
    	return mappings;
    }

    private int value;

    private TimeInForce(int value) {
        this.value = value;
        // Registration and lookup both lock the class object, the same lock getMappings takes
        // while creating the map.
        synchronized(TimeInForce.class)
    	{
        	getMappings().put(this.value, this);
    	}
    }

    public int getValue() {
        return value;
    }

    static public TimeInForce forValue(int value) {
    	synchronized(TimeInForce.class)
    	{
        	return getMappings().get(value);
    	}
    }
}
