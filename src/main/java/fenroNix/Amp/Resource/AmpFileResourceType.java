/*
 * Describes a file resource type, with its id, name, code, access direction setting, allowed
 * extensions, size limit and three permission switches, and converts it to and from a ten-field
 * delimited string. It fits into AmpObject by giving the resource type id as its unique id and by
 * overriding LoadFromString and GetString. Parsing assigns fields by position and formatting
 * writes them in the same order, so both must change together when a field is added. The data mode
 * is accepted but never read, and its enum has only AllData.
 */
package fenroNix.Amp.Resource;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

public class AmpFileResourceType extends AmpObject<Integer, AmpFileResourceTypeDataMode> {
	// ------------------------------------------------------------------------------
	private int privateResourceTypeId;

	public final int getResourceTypeId() {
		return privateResourceTypeId;
	}

	public final void setResourceTypeId(int value) {
		privateResourceTypeId = value;
	}

	// ------------------------------------------------------------------------------
	private String privateResourceTypeName;

	public final String getResourceTypeName() {
		return privateResourceTypeName;
	}

	public final void setResourceTypeName(String value) {
		privateResourceTypeName = value;
	}

	// ------------------------------------------------------------------------------
	private String privateResourceTypeCode;

	public final String getResourceTypeCode() {
		return privateResourceTypeCode;
	}

	public final void setResourceTypeCode(String value) {
		privateResourceTypeCode = value;
	}

	// ------------------------------------------------------------------------------
	private int privateAccessDirectionSetting;

	public final int getAccessDirectionSetting() {
		return privateAccessDirectionSetting;
	}

	public final void setAccessDirectionSetting(int value) {
		privateAccessDirectionSetting = value;
	}

	// ------------------------------------------------------------------------------
	private String privateFileExtensionTypes;

	public final String getFileExtensionTypes() {
		return privateFileExtensionTypes;
	}

	public final void setFileExtensionTypes(String value) {
		privateFileExtensionTypes = value;
	}

	// ------------------------------------------------------------------------------
	private long privateSizeLimitKb;

	public final long getSizeLimitKb() {
		return privateSizeLimitKb;
	}

	public final void setSizeLimitKb(long value) {
		privateSizeLimitKb = value;
	}

	// ------------------------------------------------------------------------------
	private boolean privateIsAllowedForClient;

	public final boolean getIsAllowedForClient() {
		return privateIsAllowedForClient;
	}

	public final void setIsAllowedForClient(boolean value) {
		privateIsAllowedForClient = value;
	}

	// ------------------------------------------------------------------------------
	private boolean privateIsSystemResource;

	public final boolean getIsSystemResource() {
		return privateIsSystemResource;
	}

	public final void setIsSystemResource(boolean value) {
		privateIsSystemResource = value;
	}

	// ------------------------------------------------------------------------------
	private boolean privateIsDeleteEnabled;

	public final boolean getIsDeleteEnabled() {
		return privateIsDeleteEnabled;
	}

	public final void setIsDeleteEnabled(boolean value) {
		privateIsDeleteEnabled = value;
	}

	// ------------------------------------------------------------------------------
	/// <summary>
	/// Gets Access Direction Type
	/// </summary>
	public final AccessDirection getAccessDirection() {
		// Works only when the setting is exactly one flag value; a setting of 6 (Branch plus
		// Parent), or any unknown number, returns null, so combined flags can be read only through
		// getAccessDirectionSetting.
		return AccessDirection.forValue(getAccessDirectionSetting());
	}

	// ------------------------------------------------------------------------------
	public AmpFileResourceType() {
	}

	/**
	 * Parses info at once; fields with no matching piece in the text keep their Java defaults of
	 * 0, null or false.
	 */
	public AmpFileResourceType(String info, AmpFileResourceTypeDataMode mode) {
		LoadFromString(info, mode);
	}

	// ------------------------------------------------------------------------------
	@Override
	public Integer getUniqueId() {
		// Gives the resource type id as the unique id that AmpObject defines.
		return getResourceTypeId();
	}

	// ------------------------------------------------------------------------------
	@Override
	public void LoadFromString(String info, AmpFileResourceTypeDataMode mode) {
		// Only the text before the first outer separator is parsed, and split treats both
		// separators as regular expressions.
		String[] cols = info.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);

		String[] vals = cols[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		// Values go by position: 0 id, 1 name, 2 code, 3 access direction setting, 4 extensions, 5
		// size limit, 6 to 8 the three switches, 9 last edited time; extra pieces are ignored, and
		// missing or trailing empty pieces leave their property unchanged.
		for (int index = 0; index < vals.length; index++) {
			String val = vals[index];
			switch (index) {
			case 0:
				setResourceTypeId(NumberHelper.TryParseIntOrDefault(val));
				break;
			case 1:
				setResourceTypeName(val);
				break;
			case 2:
				setResourceTypeCode(val);
				break;
			case 3:
				setAccessDirectionSetting(NumberHelper.TryParseIntOrDefault(val));
				break;
			case 4:
				setFileExtensionTypes(val);
				break;
			case 5:
				setSizeLimitKb(NumberHelper.TryParseLongOrDefault(val));
				break;
			case 6:
				setIsAllowedForClient(NumberHelper.TryParseBooleanOrDefault(val));
				break;
			case 7:
				setIsSystemResource(NumberHelper.TryParseBooleanOrDefault(val));
				break;
			case 8:
				setIsDeleteEnabled(NumberHelper.TryParseBooleanOrDefault(val));
				break;
			case 9:
				setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(val));
				break;

			}
		}
	}

	// ------------------------------------------------------------------------------
	@Override
	public String GetString(AmpFileResourceTypeDataMode mode) {
		// Formats all ten values in load order with String.format and the app locale; numbers and
		// booleans are passed unconverted, so their text follows the specifiers in pattern 10, and
		// a null string property reaches the formatter as null rather than as an empty string.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(10),
				getResourceTypeId(), getResourceTypeName(), getResourceTypeCode(), getAccessDirectionSetting(),
				getFileExtensionTypes(), getSizeLimitKb(), getIsAllowedForClient(), getIsSystemResource(),
				getIsDeleteEnabled(), AmpDateFormatter.ConvertDateToAmpFormat(getLastEditedTime()));

	}

	// ------------------------------------------------------------------------------
	@Override
	public String toString() {
		// Gives the type name for display, or an empty string when no name is set.
		String res = getResourceTypeName();
		return (res == null) ? "" : res;
	}
}
