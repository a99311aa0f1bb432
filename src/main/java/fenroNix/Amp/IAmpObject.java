/*
 * Contract for records that have a unique key and load from and write to strings by data mode.
 */
package fenroNix.Amp;

public interface IAmpObject<TUniqueKey, TEnum> extends IEditableAmpObject {
    TUniqueKey getUniqueId();
    void LoadFromString(String str, TEnum dataMode);
    String GetString(TEnum aDataMode);
}
