package fenroNix.Trading.Components;

/**
 * Kinds of settings panel, keyed by integer code through forValue.
 */
public enum SettingsControlType
{
    /// <summary>
    /// None Type
    /// </summary>
    None(0),
    /// <summary>
    /// The General Setting Panel
    /// </summary>
    GeneralSetting(1),
    /// <summary>
    /// The Idle time Settings Panel (Logout/Genesis)
    /// </summary>
    IdleTimeSetting(2),
    /// <summary>
    /// The Network Security Settings
    /// </summary>
    SecuritySetting(3),
    /// <summary>
    /// Password Setting Panel
    /// </summary>
    PasswordSetting(4),
    /// <summary>
    /// Shows the local and network accounts accessible under this Userprofile
    /// </summary>
    AccountAccessSettings(5),
    /// <summary>
    /// Dealing Window Settings
    /// </summary>
    DealingWindowSetting(6),
    
    PersistanceSetting(7);

    private static java.util.HashMap<Integer, SettingsControlType> mappings;
    /**
     * Created on demand so constructors can register before static initialisation has run.
     */
    private static java.util.HashMap<Integer, SettingsControlType> getMappings()
    {
        if (mappings == null)
        {
            synchronized (SettingsControlType.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, SettingsControlType>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private SettingsControlType(int value)
    {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns null for codes outside 0 to 7.
     */
    public static SettingsControlType forValue(int value)
    {
        return getMappings().get(value);
    }
}
