/*
 * Defines a single settle-data mode, allData with code 0, and resolves codes back to constants
 * through a map that its constructor fills.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum SettleDataMode {
	allData(0);

    /**
     * Has no initializer because enum constants are built before static initializers run; an
     * inline initializer would replace the filled map with an empty one.
     */
    static private HashMap<Integer, SettleDataMode> mappings;
    static private HashMap<Integer, SettleDataMode> getMappings() {
        if (mappings == null) {
            synchronized (SettleDataMode.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, SettleDataMode>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private SettleDataMode(int value) {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue() {
    	return value;
    }

    /**
     * Returns null for any code but 0.
     */
    static public SettleDataMode forValue(int value) {
    	return getMappings().get(value);
    }
}
