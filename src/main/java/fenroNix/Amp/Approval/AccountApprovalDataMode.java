/*
 * Maps the integer codes 0 and 1 to the AllData and ListOnly modes and back. Each constant's
 * constructor registers itself in a shared lookup map, which forValue then reads.
 */
package fenroNix.Amp.Approval;

import java.util.HashMap;

public enum AccountApprovalDataMode
{
    AllData(0),
    ListOnly(1);

    private int intValue;
    private static HashMap<Integer, AccountApprovalDataMode> mappings;
    /**
     * Constructors reach the map through this method because an enum constructor may not refer to
     * a non-constant static field directly. The map is created on the first constant's call.
     */
    private static HashMap<Integer, AccountApprovalDataMode> getMappings()
    {
        if (mappings == null)
        {
            synchronized (AccountApprovalDataMode.class)
            {
                if (mappings == null)
                {
                    mappings = new HashMap<Integer, AccountApprovalDataMode>();
                }
            }
        }
        return mappings;
    }
    private AccountApprovalDataMode(int value)
    {
        intValue = value;
        AccountApprovalDataMode.getMappings().put(value, this);
    }

    public int getValue()
    {
        return intValue;
    }
    public String getStringValue()
    {
        return Integer.toString(intValue);
    }

    /**
     * Returns null for any code other than 0 or 1, because HashMap.get finds no entry.
     */
    public static AccountApprovalDataMode forValue(int value)
    {
        return getMappings().get(value);
    }
}
