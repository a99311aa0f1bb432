/*
 * Data mode for AmpWebResource; AllData (0) is its only constant, so forValue returns null for
 * every other integer.
 */
package fenroNix.Amp.Resource;

public enum AmpWebResourceDataMode
{

    AllData(0);
    private int value;
    private static java.util.HashMap<Integer, AmpWebResourceDataMode> mappings;
    /**
     * Lazy creation lets the constructor register constants before static initialisation runs, and
     * the mappings field has no initialiser to replace the filled map.
     */
    private synchronized static java.util.HashMap<Integer, AmpWebResourceDataMode> getMappings()
    {
        if (mappings == null)
        {
            mappings = new java.util.HashMap<Integer, AmpWebResourceDataMode>();
        }
        return mappings;
    }

    private AmpWebResourceDataMode(int value)
    {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static AmpWebResourceDataMode forValue(int value)
    {
        return getMappings().get(value);
    }
}
