package fenroNix.Trading.Connection;

/**
 * Quality levels with integer codes; code 3 is unused, so forValue(3) returns null.
 */
public enum ConnectionQuality
{
    /// <summary>
    /// Too close to the Servers so that few milliseconds can be considered no latency
    /// </summary>
    Excellent(0),
    /// <summary>
    /// Good Enough
    /// </summary>
    Good(1),
    Fair(2),
    /// <summary>
    /// This is where the Connection Management should take care of latency issues
    /// </summary>
    Poor(4);

    private static java.util.HashMap<Integer, ConnectionQuality> mappings;
    /**
     * Lazy creation is required because constants register during their own construction.
     */
    private static java.util.HashMap<Integer, ConnectionQuality> getMappings()
    {
        if (mappings == null)
        {
            synchronized (ConnectionQuality.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, ConnectionQuality>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private ConnectionQuality(int value)
    {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static ConnectionQuality forValue(int value)
    {
        return getMappings().get(value);
    }
}
