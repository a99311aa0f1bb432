package fenroNix.Trading.Components;

/**
 * Base settings panel defaults: type None, no change reported, validation returns false.
 */
public class SettingsUserControl
{
    // /// <summary>
    // /// Gets the Settings Type
    // /// </summary>
    public SettingsControlType getSettingsType() {
        return SettingsControlType.None;
    }

    // /// <summary>
    // /// Tells whether the value has changed in fields
    // /// </summary>
    public final boolean IsValueChanged() {
    	return IsChanged();
    }
    
    public boolean IsChanged(){
    	return false;
    }
    
    // /// <summary>
    // /// Settings have been Changed By user or programmatically.
    // /// </summary>
    protected void OnSettingsChanged(SettingsEventArgs e) {
    }

    /**
     * Final and always false, so subclasses cannot change it.
     */
    public final boolean ValidateSettings() {
        return false;
    }
}
