/*
 * Chooses how much of a financial approval AmpFinancialApproval reads and writes: AllData (code 0)
 * covers every field and ListOnly (code 1) covers only the first seven. Constants register
 * themselves in a lazily built map, and forValue returns null for codes other than 0 and 1.
 */
package fenroNix.Amp.Approval;

import java.util.HashMap;

public enum FinancialApprovalDataMode
{
    AllData (0),
    ListOnly(1);

    private int intValue;
    private static HashMap<Integer, FinancialApprovalDataMode> mappings;
    private static HashMap<Integer, FinancialApprovalDataMode> getMappings()
    {
        if (mappings == null)
        {
            synchronized (FinancialApprovalDataMode.class)
            {
                if (mappings == null)
                {
                    mappings = new HashMap<Integer, FinancialApprovalDataMode>();
                }
            }
        }
        return mappings;
    }
    /**
     * Registration goes through getMappings because the constructor cannot reach the static field
     * directly; the map is created on the first call.
     */
    private FinancialApprovalDataMode(int value)
    {
        intValue = value;
        FinancialApprovalDataMode.getMappings().put(value, this);
    }

    public int getValue()
    {
        return intValue;
    }
    
    public String getStringValue()
    {
    	return Integer.toString(intValue);
    }
    
    public static FinancialApprovalDataMode forValue(int value)
    {
        return getMappings().get(value);
    }
}
