/*
 * Enum of add, remove and update actions, each with an int code; forValue maps a code back to its
 * constant through a lazily created HashMap.
 */
package fenroNix.Trading.ComponentModel;

public enum CommonAction
{
    Add(0),
    Remove(1),
    Update(2);

    /**
     * Having no initializer matters here: enum constants are built before other static fields, so
     * an initializer would run after the constructors and replace the map they filled.
     */
    private static java.util.HashMap<Integer, CommonAction> mappings;
    private static java.util.HashMap<Integer, CommonAction> getMappings()
    {
        if (mappings == null)
        {
            synchronized (CommonAction.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, CommonAction>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private CommonAction(int value)
    {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns null for a code that no constant uses, such as forValue(5); forValue(2) returns
     * Update.
     */
    public static CommonAction forValue(int value)
    {
        return getMappings().get(value);
    }
}
