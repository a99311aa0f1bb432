/*
 * Names access directions as bit flags, with Default at 0 and the others at 1, 2, 4 and 8, and
 * maps each integer back to its constant.
 */
package fenroNix.Amp.Resource;

public enum AccessDirection
{
    Default(0),

    CommonAccess(1),

    BranchAccess(1 << 1),

    ParentAccess(1 << 2),

    ChildAccess(1 << 3);

    private int value;
    private static java.util.HashMap<Integer, AccessDirection> mappings;
    private synchronized static java.util.HashMap<Integer, AccessDirection> getMappings()
    {
        if (mappings == null)
        {
            mappings = new java.util.HashMap<Integer, AccessDirection>();
        }
        return mappings;
    }

    private AccessDirection(int value)
    {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static AccessDirection forValue(int value)
    {
        // Only exact single values are found; a combined value such as 3 (1 | 2), or any unknown
        // number, gives null.
        return getMappings().get(value);
    }
}
