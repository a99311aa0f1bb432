/*
 * Enumerates data modes for server details, with AllData coded 0 as its only constant, and maps
 * integer codes back to constants; forValue returns null for any code without a constant.
 */
package fenroNix.Amp.Trade;

public enum AmpServerDetailsDataMode {
    AllData(0);
    private int value;
    private static java.util.HashMap<Integer, AmpServerDetailsDataMode> mappings;
    private static java.util.HashMap<Integer, AmpServerDetailsDataMode> getMappings() {
        if(mappings  == null) {
            synchronized (AmpServerDetailsDataMode.class) {
                if(mappings == null) {
                    mappings  = new java.util.HashMap<Integer, AmpServerDetailsDataMode>();
                }
            }
        }
        return mappings ;
    }

    private AmpServerDetailsDataMode(int value)  {
        this.value = value;
        // Reached through getMappings because an enum constructor may not refer directly to a
        // non-constant static field.
        getMappings().put(value, this);
    }

    public int getValue() {
        return value;
    }

    public static AmpServerDetailsDataMode forValue(int value)  {
        return getMappings().get(value);
    }
}
