/*
 * Lists the single data mode, AllData with code 0, that AmpApprovalRequest uses. Each constant
 * registers itself in a lazily created map, so forValue(0) returns AllData and any other code
 * returns null.
 */
package fenroNix.Amp.Approval;

import java.util.HashMap;

public enum ApprovalDataMode
{
    AllData (0);
	
    private int intValue;
    private static HashMap<Integer, ApprovalDataMode> mappings;
    private static HashMap<Integer, ApprovalDataMode> getMappings(){
    	if(mappings == null)
    	{
    		synchronized (ApprovalDataMode.class) {
    			if (mappings == null) {
    				mappings = new HashMap<Integer, ApprovalDataMode>();
    			}
			}
    	}
        return mappings;
    }

    /**
     * Registration goes through getMappings because an enum constructor cannot refer to the static
     * map field directly.
     */
    private ApprovalDataMode(int value)
    {
        intValue = value;
        ApprovalDataMode.getMappings().put(value, this);
    }

    public int getValue()
    {
        return intValue;
    }
    
    public String getStringValue()
    {
    	return Integer.toString(intValue);
    }

    public static ApprovalDataMode forValue(int value)
    {
        return getMappings().get(value);
    }
}
