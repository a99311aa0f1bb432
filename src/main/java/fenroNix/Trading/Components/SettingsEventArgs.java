package fenroNix.Trading.Components;

import fenroNix.Eventing.EventArgs;

/**
 * Carries a settings event: the panel type it concerns, an untyped payload, and a flag that a
 * handler can set when validation fails.
 */
public class SettingsEventArgs extends EventArgs
{
    /**
     * Leaves settingType and settingInfo null and validationFailed false until the setters are
     * called.
     */
    public SettingsEventArgs()
    {
    	
    }

    public SettingsEventArgs(SettingsControlType type)
    {
    	
        settingType = type;
    }

    private SettingsControlType settingType;
    public final SettingsControlType getSettingType() {
        return settingType;
    }
    public final void setSettingType(SettingsControlType value) {
        settingType = value;
    }

    private Object settingInfo;
    public final Object getSettingInfo() {
        return settingInfo;
    }
    public final void setSettingInfo(Object value) {
        settingInfo = value;
    }

    private boolean validationFailed;
    public final boolean getValidationFailed() {
        return validationFailed;
    }
    public final void setValidationFailed(boolean value) {
        validationFailed = value;
    }

    /**
     * Copies only the type and the payload; the target keeps its own validationFailed value.
     */
    public final void Assign(SettingsEventArgs from) {
        settingType = from.getSettingType();
        settingInfo = from.getSettingInfo();
    }
}
