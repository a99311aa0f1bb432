/*
 * Numbers five spread kinds from 0 to 4 and resolves codes back to constants through a map each
 * constant's constructor fills.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum SpreadType {
	Unknown(0), 	
	Fixed(1),
	Minimum(2),
	Topup(3),
	None(4);
	
    /**
     * Created lazily by getMappings during the constructors, since constants exist before static
     * initializers run.
     */
    static private HashMap<Integer, SpreadType> mappings;
    static private HashMap<Integer, SpreadType> getMappings() {
        if (mappings == null) {
            synchronized (SpreadType.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, SpreadType>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private SpreadType(int value) {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 0 to 4, for example 5.
     */
    static public SpreadType forValue(int value) {
        return getMappings().get(value);
    }
}
