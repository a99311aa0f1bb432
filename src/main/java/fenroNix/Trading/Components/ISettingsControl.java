package fenroNix.Trading.Components;

/**
 * Contract for a settings panel that can check its input and report whether any values were
 * edited.
 */
public interface ISettingsControl {
	public boolean ValidateSettings();
    public boolean IsValueChanged();

}
