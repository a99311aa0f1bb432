/*
 * Numbers two account-map data modes, 0 and 1, and resolves codes back to constants through a
 * constructor-filled map.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum UserAccountMapDataMode {

	MapOnly(0), 
	MapWithUserName(1);
	
    static private HashMap<Integer, UserAccountMapDataMode> mappings;
    /**
     * The whole method is synchronized, so creating and returning the map share one lock; creation
     * happens on the first constructor call.
     */
    synchronized static private HashMap<Integer, UserAccountMapDataMode> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<Integer, UserAccountMapDataMode>();
        }
        return mappings;
    }

    private int value;

    private UserAccountMapDataMode(int value) {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for codes other than 0 and 1.
     */
    static public UserAccountMapDataMode forValue(int value) {
        return getMappings().get(value);
    }

}
