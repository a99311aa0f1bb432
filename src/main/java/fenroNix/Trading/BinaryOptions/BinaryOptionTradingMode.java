/*
 * Lists binary option trade directions with an integer code per constant; each constructor records
 * its constant in a lazily created map that forValue reads.
 */
package fenroNix.Trading.BinaryOptions;

/**
 * 
 * This enum is for the Trading Modes
 */
public enum BinaryOptionTradingMode
{
    /**
     *  Unknown
     */
    Unknown (0x0),
    /**
     *  Up
     */
    Up (0x1),
    /**
     *  Down
     */
    Down (0x2);

    private int value;
    /**
     * Must stay without an initializer, since one would run after the constants were built and
     * discard their entries.
     */
    private static java.util.HashMap<Integer, BinaryOptionTradingMode> mappings;
    private static synchronized java.util.HashMap<Integer, BinaryOptionTradingMode> getMappings()
    {
        if (mappings == null)
        {
            mappings = new java.util.HashMap<Integer, BinaryOptionTradingMode>();
        }
        return mappings;
    }

    private BinaryOptionTradingMode(int value)
    {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static BinaryOptionTradingMode forValue(int value)
    {
        // Codes other than 0, 1 and 2 yield null.
        return getMappings().get(value);
    }
}
