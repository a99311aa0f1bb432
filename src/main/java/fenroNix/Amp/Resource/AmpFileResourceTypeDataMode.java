/*
 * Data mode for AmpFileResourceType; its single constant, AllData (0), is the only value forValue
 * can return besides null.
 */
package fenroNix.Amp.Resource;

public enum AmpFileResourceTypeDataMode {
    AllData(0);
    private int value;
    private static java.util.HashMap<Integer, AmpFileResourceTypeDataMode> mappings;

    /**
     * Built lazily because enum constructors run before static initialisers, and mappings has no
     * initialiser to replace the filled map.
     */
    private synchronized static java.util.HashMap<Integer, AmpFileResourceTypeDataMode> getMappings() {
        if (mappings == null) {
            mappings = new java.util.HashMap<Integer, AmpFileResourceTypeDataMode>();
        }
        return mappings;
    }

    private AmpFileResourceTypeDataMode(int value) {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return value;
    }

    public static AmpFileResourceTypeDataMode forValue(int value) {
        return getMappings().get(value);
    }
}
