/*
 * Holds one file resource record and converts it to and from a delimited text form. LoadFromString
 * splits the text into positional fields and assigns them by index, and GetString writes the same
 * fields back in that order through a MessageFormat pattern. The AmpFileResourceDataMode decides
 * the layout: AllData carries seven fields ending in CRC and encode type, while Search inserts a
 * search key and pattern before them, giving nine. A record should be read with the same mode it
 * was written with, because fields 5 to 8 sit at different positions in the two layouts.
 */
package fenroNix.Amp.Resource;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;

import tangible.DotNetToJavaStringHelper;

public class AmpFileResource
{
//--------------------------------------------------------------------------------------------------------
    private int privateResourceType;
    public final int getResourceType()
    {
		return privateResourceType;
    }
    public final void setResourceType(int value)
    {
		privateResourceType = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateResourceServerName;
    public final String getResourceServerName()
    {
		return privateResourceServerName;
    }
    public final void setResourceServerName(String value)
    {
		privateResourceServerName = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateResourceName;
    public final String getResourceName()
    {
		return privateResourceName;
    }
    public final void setResourceName(String value)
    {
		privateResourceName = value;
    }
//--------------------------------------------------------------------------------------------------------
    private int privateProductId;
    public final int getProductId()
    {
		return privateProductId;
    }
    public final void setProductId(int value)
    {
		privateProductId = value;
    }
//--------------------------------------------------------------------------------------------------------
    private int privateOrganization;
    public final int getOrganization()
    {
		return privateOrganization;
    }
    public final void setOrganization(int value)
    {
		privateOrganization = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateSearchKey;
    public final String getSearchKey()
    {
		return privateSearchKey;
    }
    public final void setSearchKey(String value)
    {
		privateSearchKey = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateSearchPattern;
    public final String getSearchPattern()
    {
		return privateSearchPattern;
    }
    public final void setSearchPattern(String value)
    {
		privateSearchPattern = value;
    }
//--------------------------------------------------------------------------------------------------------
    private String privateFileCRC = "";
    /**
     * Returns the empty-string default until a CRC is set or loaded.
     */
    public final String getFileCRC()
    {
		return privateFileCRC;
    }
    public final void setFileCRC(String value)
    {
		privateFileCRC = value;
    }
    
    /**
     * Starts at 0 and stays 0 when the loaded text has no encode type field.
     */
    private int FileEncodeType = 0;
    public int getFileEncodeType() {
		return FileEncodeType;
	}
	public void setFileEncodeType(int fileEncodeType) {
		FileEncodeType = fileEncodeType;
	}

//--------------------------------------------------------------------------------------------------------

    public AmpFileResource()
    {
    }

    /**
     * Parses info at once; see LoadFromString for the field layout of each mode.
     */
    public AmpFileResource(String info, AmpFileResourceDataMode mode)
    {
        LoadFromString(info, mode);
    }

    public final void LoadFromString(String info, AmpFileResourceDataMode mode)
    {
        // Only the part before the first outer separator is used, and split reads the separator
        // string as a regular expression.
        String[] cols = info.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
        // Fields are assigned by position below, so text with fewer pieces leaves the later
        // properties unchanged; split also drops trailing empty pieces, so an empty last field
        // sets nothing.
        String [] vals = cols[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        if (vals != null)
        {
            for (int index = 0; index < vals.length; index++)
            {
                String val = vals[index];
                // Indexes 0 to 4 mean the same in both modes; from 5 on the meaning depends on
                // mode, and a mode that is neither AllData nor Search, for example null, skips
                // those fields.
                switch (index)
                {
                    case 0:
                        setResourceName(val);
                        break;
                    case 1:
                        setResourceType(NumberHelper.TryParseIntOrDefault(val));
                        break;
                    case 2:
                        setProductId(NumberHelper.TryParseIntOrDefault(val));
                        break;
                    case 3:
                        setOrganization(NumberHelper.TryParseIntOrDefault(val));
                        break;
                    case 4:
                        setResourceServerName(val);
                        break;
                    case 5:
                        // AllData puts the CRC at index 5, while Search puts the search key there
                        // and moves the CRC to index 7.
                        if (mode == AmpFileResourceDataMode.AllData)
                        {
                            setFileCRC(val);
                        }
                        else if (mode == AmpFileResourceDataMode.Search)
                        {
                            setSearchKey(val);
                        }
                        break;
                    // Field 6 is the encode type in AllData mode but the search pattern in Search mode.
                    case 6:
                        if (mode == AmpFileResourceDataMode.AllData)
                        {
                            setFileEncodeType(NumberHelper.TryParseIntOrDefault(val));
                        }
                        else if (mode == AmpFileResourceDataMode.Search)
                        {
                            setSearchPattern(val);
                        }
                        break;
                    case 7:
                        if (mode == AmpFileResourceDataMode.AllData)
                        {
                            setFileEncodeType(NumberHelper.TryParseIntOrDefault(val));
                        }
                        else if (mode == AmpFileResourceDataMode.Search)
                        {
                            setFileCRC(val);
                        }
                        break;
                    // Index 8 exists only in the Search layout, where the encode type comes last.
                    case 8:
                        if (mode == AmpFileResourceDataMode.Search)
                        {
                            setFileEncodeType(NumberHelper.TryParseIntOrDefault(val));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Writes fields in the same positions LoadFromString reads them, so a record formatted with
     * one mode can be parsed back with that same mode.
     */
    public final String GetString(AmpFileResourceDataMode mode )
    {
        // Any mode other than AllData, including Search or null, takes the nine-value branch.
        if (mode == AmpFileResourceDataMode.AllData)
        {
            // Numbers are turned into strings first so MessageFormat applies no locale number
            // formatting; passed as an int, a product id of 12345 could come out as "12,345", and
            // parsing it back would no longer give the same value.
            Object []  o = { DotNetToJavaStringHelper.isNullSendEmpty(getResourceName()),String.valueOf(getResourceType()),String.valueOf(getProductId()), String.valueOf(getOrganization()), DotNetToJavaStringHelper.isNullSendEmpty(getResourceServerName()), DotNetToJavaStringHelper.isNullSendEmpty(getFileCRC()),  String.valueOf(getFileEncodeType())};
            // The argument 7 matches the seven values in the array above.
            MessageFormat mf = new MessageFormat(AmpMessageFormat.GetMessageFormat(7),LanguageSetting.getAppLocale());
            mf.setLocale(LanguageSetting.getAppLocale());
            return mf.format(o);
        }
        else
        {
            // Search layout: the search key and pattern sit between the server name and the CRC,
            // nine values in all, matching the argument 9 below.
            Object [] o = { DotNetToJavaStringHelper.isNullSendEmpty(getResourceName()), String.valueOf(getResourceType()), String.valueOf(getProductId()), String.valueOf(getOrganization()), DotNetToJavaStringHelper.isNullSendEmpty(getResourceServerName()), DotNetToJavaStringHelper.isNullSendEmpty(getSearchKey()), DotNetToJavaStringHelper.isNullSendEmpty(getSearchPattern()), DotNetToJavaStringHelper.isNullSendEmpty(getFileCRC()),String.valueOf( getFileEncodeType())};
            MessageFormat mf = new MessageFormat(AmpMessageFormat.GetMessageFormat(9),LanguageSetting.getAppLocale());
            mf.setLocale(LanguageSetting.getAppLocale());
            return mf.format(o);
        }

    }
}
