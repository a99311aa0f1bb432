/*
 * Payment gateway setting record that loads from and writes to a positional, delimited string.
 * LoadFromString keeps only the text before the first outer separator, splits it into fields and
 * assigns them by index. GetString writes the same seven properties in the same order, so a
 * written record can be read back. Collections key the record by gateway id. The data mode
 * argument is accepted but changes neither direction.
 */
package fenroNix.Amp;

import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;

import tangible.DotNetToJavaStringHelper;

public class AmpPayGateSetting extends AmpObject<Integer, AmpPayGateSettingDataMode> {
    private int privatePayGateId;

    public final int getPayGateId() {
        return privatePayGateId;
    }

    public final void setPayGateId(int value) {
        privatePayGateId = value;
    }

    private String privateName;

    public final String getName() {
        return privateName;
    }

    public final void setName(String value) {
        privateName = value;
    }

    private boolean privateEnabled;

    public final boolean getEnabled() {
        return privateEnabled;
    }

    public final void setEnabled(boolean value) {
        privateEnabled = value;
    }

    private String privateSysWebURL;

    public final String getSysWebURL() {
        return privateSysWebURL;
    }

    public final void setSysWebURL(String value) {
        privateSysWebURL = value;
    }

    private int privateCurrencyId;

    public final int getCurrencyId() {
        return privateCurrencyId;
    }

    public final void setCurrencyId(int value) {
        privateCurrencyId = value;
    }

    private int privateOrganizationId;

    public final int getOrganizationId() {
        return privateOrganizationId;
    }

    public final void setOrganizationId(int value) {
        privateOrganizationId = value;
    }

    public AmpPayGateSetting() {
    }

    /**
     * Fields missing from the string keep their Java defaults: zero, false or null.
     */
    public AmpPayGateSetting(String LoadStr, AmpPayGateSettingDataMode dataMode) {
        LoadFromString(LoadStr, dataMode);
    }

    public Integer getUniqueId() {

        return getPayGateId();
    }

    @Override
    public void LoadFromString(String loadString, AmpPayGateSettingDataMode dataMode) {
        // Only the first record is used, and anything after the first outer separator is dropped.
        // String.split treats the separator as a regular expression.
        loadString = loadString.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];

        String[] splitedLoadString = loadString.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        String str;
        // Position decides the property: index 0 is the id, 4 is the last-edited stamp and 6 is
        // the organization. Split drops trailing empty fields, and fields past index 6 fall to
        // default and are ignored.
        for (int i = 0; i < splitedLoadString.length; i++) {
            str = splitedLoadString[i];
            switch (i) {
                case 0:
                    setPayGateId(NumberHelper.TryParseIntOrDefault(str));
                    break;
                case 1:
                    setName(str);
                    break;
                case 2:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(str));
                    break;
                case 3:
                    setSysWebURL(str);
                    break;
                case 4:
                    setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(str));
                    break;
                case 5:
                    setCurrencyId(NumberHelper.TryParseIntOrDefault(str));
                    break;
                case 6:
                    setOrganizationId(NumberHelper.TryParseIntOrDefault(str));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public String GetString(AmpPayGateSettingDataMode aPayGateSettingDataMode) {
        // Produces seven placeholders joined by the 0x05 character and closed by 0x06, the
        // character KeyedAmpObjectCollection splits records on.
        String formatString = AmpMessageFormat.GetMessageFormat(7);
        // Every value is passed as a string, so MessageFormat adds no number grouping. The date
        // is written as LoadFromString reads it, and a missing date as an empty field.
        Object[] arguments = {getPayGateId(), getName(), getEnabled(), getSysWebURL(),
                getLastEditedTime() == null ? null : AmpDateFormatter.ConvertDateToAmpFormat(getLastEditedTime()),
                getCurrencyId(), getOrganizationId()};
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = DotNetToJavaStringHelper.isNullSendEmpty(arguments[i]);
        }
        return MessageFormat.format(formatString, arguments);
    }
}
