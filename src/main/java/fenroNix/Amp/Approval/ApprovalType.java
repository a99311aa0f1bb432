/*
 * Numbers the kinds of approval from 0 (Unknown) to 5 (EditCommissionApproval) and converts
 * between code and constant. Each constructor adds its constant to a lazily created map, so
 * forValue(3) returns EditAccountApproval while any code outside 0 to 5 returns null.
 */
package fenroNix.Amp.Approval;

import java.util.HashMap;

public enum ApprovalType
{
    Unknown(0),
    FinancialApproval (1),   
    AddAccountApproval(2),   //Account Level Approval    
    EditAccountApproval(3),    //Account Level Approval    
    AddCommissionApproval(4), 
    EditCommissionApproval(5);

    private int intValue;
    private static HashMap<Integer, ApprovalType> mappings;
    /**
     * The map is created on the first constructor call, because the constructors cannot refer to
     * the static field directly.
     */
    private static HashMap<Integer, ApprovalType> getMappings()
    {
        if (mappings == null)
        {
            synchronized (ApprovalType.class)
            {
                if (mappings == null)                {
                    mappings = new HashMap<Integer, ApprovalType>();
                }
            }
        }
        return mappings;
    }
    private ApprovalType(int value)
    {
        intValue = value;
        ApprovalType.getMappings().put(value, this);
    }

    public int getValue()
    {
        return intValue;
    }
    
    public String getStringValue()
    {
        return Integer.toString(intValue);
    }
    
    public static ApprovalType forValue(int value)
    {
        return getMappings().get(value);
    }
}
