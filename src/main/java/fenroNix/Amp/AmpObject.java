/*
 * Base for records that are stored as delimited strings. Subclasses define how to load from and
 * write to a string for a given data mode, and which key identifies them. This class holds the
 * shared last-edited time, which is null until it is set.
 */
package fenroNix.Amp;

import java.util.Date;

public abstract class AmpObject<TUniqueKey, TEnum> implements IAmpObject<TUniqueKey, TEnum> {

    private Date LastEditedTime;
    public AmpObject() {
        LastEditedTime = null;
    }


    public  AmpObject(String LoadStr,TEnum dataMode){
        LastEditedTime = null;
        this.LoadFromString(LoadStr, dataMode);
    }


    public Date getLastEditedTime() {
        return LastEditedTime;
    }

    public void setLastEditedTime(Date lastEditedTime) {
        LastEditedTime = lastEditedTime;
    }

    public abstract void LoadFromString(String str, TEnum dataMode);

    public abstract String GetString(TEnum enumDataMode);
    public abstract TUniqueKey getUniqueId();

}
