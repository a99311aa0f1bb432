/*
 * Models a web resource entry holding an id, caption, URL, icon id, group, type, product id, three
 * display switches and extra data, and converts it to and from a twelve-field delimited string. It
 * extends AmpObject, gives the resource id as its unique id, and overrides LoadFromString and
 * GetString, which use the same field order. The data mode is accepted but never read, since its
 * enum offers only AllData. Type and product id are stored as bytes, so their values must fit the
 * Java byte range of -128 to 127.
 */
package fenroNix.Amp.Resource;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

public class AmpWebResource extends  AmpObject<Integer,AmpWebResourceDataMode>
{
//--------------------------------------------------------------------------------------------------------
    private int privateResourceId;
    public final int getResourceId()
    {
		return privateResourceId;
    }
    public final void setResourceId(int value)
    {
		privateResourceId = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateCaption;
    public final String getCaption()
    {
		return privateCaption;
    }
    public final void setCaption(String value)
    {
		privateCaption = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateURL;
    public final String getURL()
    {
		return privateURL;
    }
    public final void setURL(String value)
    {
		privateURL = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateIconResourceId;
    public final String getIconResourceId()
    {
		return privateIconResourceId;
    }
    public final void setIconResourceId(String value)
    {
		privateIconResourceId = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateGroupName;
    public final String getGroupName()
    {
		return privateGroupName;
    }
    public final void setGroupName(String value)
    {
		privateGroupName = value;
    }
//--------------------------------------------------------------------------------------------------------
    private byte privateResourceType;
    public final byte getResourceType()
    {
		return privateResourceType;
    }
    public final void setResourceType(byte value)
    {
		privateResourceType = value;
    }
//--------------------------------------------------------------------------------------------------------
    private byte privateProductId;
    public final byte getProductId()
    {
		return privateProductId;
    }
    public final void setProductId(byte value)
    {
		privateProductId = value;
    }
//--------------------------------------------------------------------------------------------------------
    private boolean privateIsNew;
    public final boolean getIsNew()
    {
		return privateIsNew;
    }
    public final void setIsNew(boolean value)
    {
		privateIsNew = value;
    }
//--------------------------------------------------------------------------------------------------------
    private boolean privateShowFocus;
    public final boolean getShowFocus()
    {
		return privateShowFocus;
    }
    public final void setShowFocus(boolean value)
    {
		privateShowFocus = value;
    }
//--------------------------------------------------------------------------------------------------------
    private boolean privateEnabled;
    public final boolean getEnabled()
    {
		return privateEnabled;
    }
    public final void setEnabled(boolean value)
    {
		privateEnabled = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateExtraData;
    public final String getExtraData()
    {
		return privateExtraData;
    }
    public final void setExtraData(String value)
    {
		privateExtraData = value;
    }
//--------------------------------------------------------------------------------------------------------

    public AmpWebResource()
    {
    }

    /**
     * Parses info at once; properties with no matching piece keep their defaults of 0, null or
     * false.
     */
    public AmpWebResource(String info, AmpWebResourceDataMode mode)
    {
        LoadFromString(info, mode);
    }

    @Override
    public Integer getUniqueId()
    {
        // Gives the resource id as the unique id that AmpObject defines.
        return getResourceId();
    }

    @Override
    public void LoadFromString(String info, AmpWebResourceDataMode mode)
    {

        // Only the first outer column is read; String.split applies the separator strings as
        // regular expressions and drops trailing empty pieces.
        String [] cols = info.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
        String [] vals = cols[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        // Fields by position: 0 id, 1 caption, 2 URL, 3 icon id, 4 group, 5 type, 6 product id, 7
        // new, 8 show focus, 9 enabled, 10 extra data, 11 last edited time; pieces past 11 are
        // ignored.
        for (int index = 0; index < vals.length; index++)
        {
            String val = vals[index];
            switch (index)
            {
                case 0:
                    setResourceId(NumberHelper.TryParseIntOrDefault(val));
                    break;
                case 1:
                    setCaption(val);
                    break;
                case 2:
                    setURL(val);
                    break;
                case 3:
                    setIconResourceId(val);
                    break;
                case 4:
                    setGroupName(val);
                    break;
                case 5:
                    // Parsed into a byte, so a type code such as 200 lies outside the byte range
                    // and cannot be stored as written.
                    setResourceType(NumberHelper.TryParseByteOrDefault(val));
                    break;
                case 6:
                    setProductId(NumberHelper.TryParseByteOrDefault(val));
                    break;
                case 7:
                    setIsNew(NumberHelper.TryParseBooleanOrDefault(val));
                    break;
                case 8:
                    setShowFocus(NumberHelper.TryParseBooleanOrDefault(val));
                    break;
                case 9:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(val));
                    break;
                case 10:
                    setExtraData(val);
                    break;
                case 11:
                    // LastEditedTime is inherited from AmpObject; GetString writes it back through
                    // AmpDateFormatter.ConvertDateToAmpFormat.
                    setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(val));
                    break;

            }
        }
    }

    @Override
    public String GetString(AmpWebResourceDataMode mode)
    {
        // Writes the twelve values in load order with the app locale and pattern 12; numbers and
        // booleans are passed unconverted, so their text follows that pattern's specifiers, and a
        // null caption or URL reaches the formatter as null.
        return String.format( LanguageSetting.getAppLocale(),AmpMessageFormat.GetMessageFormat(12), getResourceId(),getCaption(),getURL(),getIconResourceId(),getGroupName(),getResourceType(),getProductId(),getIsNew(),getShowFocus(),getEnabled(),getExtraData(),AmpDateFormatter.ConvertDateToAmpFormat(getLastEditedTime()));
    }
	
}
