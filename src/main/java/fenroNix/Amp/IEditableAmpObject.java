/*
 * Exposes a last-edited time that can be read and set.
 */
package fenroNix.Amp;

import java.util.Date;

public interface IEditableAmpObject {

    Date getLastEditedTime();

    void setLastEditedTime(Date aLastEditedTime);
}
