/*
 * Enumerates data modes for session schedules, with AllData as its only constant, coded 0;
 * forValue(0) returns AllData and any other code returns null.
 */
package fenroNix.Amp.Trade;

public enum AmpSessionScheduleDataMode {
    AllData(0);
    private int value;
    private static java.util.HashMap<Integer, AmpSessionScheduleDataMode> mappings;
    private static java.util.HashMap<Integer, AmpSessionScheduleDataMode> getMappings() {
        if(mappings  == null) {
            synchronized (AmpSessionScheduleDataMode.class) {
                if(mappings == null) {
                    mappings  = new java.util.HashMap<Integer, AmpSessionScheduleDataMode>();
                }
            }
        }
        return mappings ;
    }

    private AmpSessionScheduleDataMode(int value)  {
        this.value = value;
        // mappings has no initializer, so the map filled here while the constants are created is
        // not reset by later static initialization.
        getMappings().put(value, this);
    }

    public int getValue() {
        return value;
    }

    public static AmpSessionScheduleDataMode forValue(int value)  {
        return getMappings().get(value);
    }
}
