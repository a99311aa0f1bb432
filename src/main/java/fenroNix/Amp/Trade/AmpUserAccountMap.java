/*
 * Links a user id to an account id, with an access type id and optionally a user name, and
 * converts that link to and from a delimited record. The mode chooses the layout: MapOnly reads
 * three positional fields, and MapWithUserName also reads a fourth field as the name. GetString
 * writes the name only in MapWithUserName. AmpUserAccountMaps stores each parsed record under an
 * incrementing counter rather than under any of these ids, so repeated links are all kept.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;

public class AmpUserAccountMap {
    public AmpUserAccountMap() {

    }

    public AmpUserAccountMap(String Line, UserAccountMapDataMode mode) {
        LoadFromString(Line, mode);
    }

    //<summary>
    //User ID
    //</summary>
    private int userId;

    public final int getUserId() {
        return userId;
    }

    public final void setUserId(int value) {
        userId = value;
    }

    //<summary>
    //Account ID
    //</summary>
    private int accountId;

    public final int getAccountId() {
        return accountId;
    }

    public final void setAccountId(int value) {
        accountId = value;
    }

    //<summary>
    //Account Access Type
    //</summary>
    private int accountAccessTypeId;

    public final int getAccountAccessTypeId() {
        return accountAccessTypeId;
    }

    public final void setAccountAccessTypeId(int value) {
        accountAccessTypeId = value;
    }

    //<summary>
    //User name 
    //</summary>
    private String userName;

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String value) {
        userName = value;
    }

    public final void LoadFromString(String str, UserAccountMapDataMode mode) {
        String[] elements = str.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
        
        String[] valueItems = elements[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        // Modes are compared with ==, so a null mode or any other value sets no field at all and
        // leaves the current values (zeros and a null name on a new object).
        if (mode == UserAccountMapDataMode.MapOnly) {
            // The positional switch tolerates short records: fields missing at the end keep their
            // current values and extra fields are ignored.
            for (int i = 0; i < valueItems.length; i++) {
                String Value = valueItems[i];
                switch (i) {
                    case 0:
                        setUserId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 1:
                            setAccountId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 2:
                        setAccountAccessTypeId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    default:
                        break;
                }
            }
        } else if (mode == UserAccountMapDataMode.MapWithUserName) {
            for (int i = 0; i < valueItems.length; i++) {
                String Value = valueItems[i];

                switch (i) {
                    case 0:
                            setUserId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 1:
                            setAccountId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 2:
                        setAccountAccessTypeId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 3:
                        setUserName(Value);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public final String GetString(UserAccountMapDataMode mode) {
        // Switching on a null mode throws NullPointerException, whereas LoadFromString accepts
        // null.
        switch (mode) {
          
            case MapWithUserName:                                          
                return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(4),  
                                    getUserId() , getAccountId() ,getAccountAccessTypeId(),getUserName());
            default:
                // Every mode except MapWithUserName, MapOnly included, takes this path and writes
                // three fields with no user name.
                MessageFormat messageFormat = new MessageFormat(AmpMessageFormat.GetMessageFormat(3),LanguageSetting.getAppLocale());
                messageFormat.setLocale(LanguageSetting.getAppLocale());
                // The ids are passed as strings so MessageFormat inserts their digits unchanged.
                // An Integer in a plain placeholder would be formatted with the locale's number
                // format, for example 12345 as 12,345 in an English locale.
                Object[] messageArguments = {   String.valueOf(getUserId()),
                                                String.valueOf(getAccountId()),
                                                String.valueOf(getAccountAccessTypeId()) };
                return messageFormat.format(messageArguments);
        }
    }
}
