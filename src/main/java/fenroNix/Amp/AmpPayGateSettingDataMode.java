/*
 * Data modes for pay gate settings. AllData (0) is the only constant, and forValue returns null
 * for any other code.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum AmpPayGateSettingDataMode
{
    AllData(0);

    private int value;
    private static HashMap<Integer, AmpPayGateSettingDataMode> mappings;
    /**
     * Created on first use because the constructor runs before the other static initializers of
     * the enum.
     */
    private static HashMap<Integer, AmpPayGateSettingDataMode> getMappings()
    {
        if (mappings == null)
        {
            synchronized (AmpPayGateSettingDataMode.class)
            {
                if (mappings == null)
                {
                    mappings = new HashMap<Integer, AmpPayGateSettingDataMode>();
                }
            }
        }
        return mappings;
    }

    private AmpPayGateSettingDataMode(int value)
    {
        this.value = value;
        getMappings().put(this.value, this);
    }


    public int getValue()
    {
        return value;
    }

    public static AmpPayGateSettingDataMode forValue(int value)
    {
        return getMappings().get(value);
    }
}
