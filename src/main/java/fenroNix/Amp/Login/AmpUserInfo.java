/*
 * Holds one user's login record and moves it to and from a delimited text form of sixteen
 * positional fields. LoadFromString splits off the first tag group, splits it into fields and
 * converts each by position through NumberHelper or AmpDateFormatter before calling the matching
 * setter; GetString writes all sixteen values back in the same order. Both accept a data mode but
 * do not consult it, so every mode reads and writes the same layout.
 */
package fenroNix.Amp.Login;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpUserInfo {

	private int privateUserId;
	private int privateLastRefId;
	private int privateNewRefId;
	private boolean privateDdeEnabled;
	private boolean privateUserEnabled;
	private int privateUserTypeId;
	private int privateForceLogoutRefId;
	private int privateForceLogoutLoadServerId;
	private byte privateAppModeId;
	private boolean privateCanChangePassword;

	public final boolean getCanChangePassword() {
		return privateCanChangePassword;
	}

	public final void setCanChangePassword(boolean value) {
		privateCanChangePassword = value;
	}

	private short privateTradePubPort;
	private short privateMarketdepthPort;
	private short privateHdServerPort;
	/**
	 * Starts at new Date(0), the epoch, rather than null, so getExpiryDate returns a Date even
	 * before a load or setter assigns one.
	 */
	private java.util.Date privateExpiryDate = new Date(0);
	private String privateSecondLevelPassword;
	private int privateCurrencyId;

	public final int getUserId() {
		return privateUserId;
	}

	public final void setUserId(int value) {
		privateUserId = value;
	}

	public final int getLastRefId() {
		return privateLastRefId;
	}

	public final void setLastRefId(int value) {
		privateLastRefId = value;
	}

	public final int getNewRefId() {
		return privateNewRefId;
	}

	public final void setNewRefId(int value) {
		privateNewRefId = value;
	}

	public final boolean getDdeEnabled() {
		return privateDdeEnabled;
	}

	public final void setDdeEnabled(boolean value) {
		privateDdeEnabled = value;
	}

	public final boolean getUserEnabled() {
		return privateUserEnabled;
	}

	public final void setUserEnabled(boolean value) {
		privateUserEnabled = value;
	}

	public final int getUserTypeId() {
		return privateUserTypeId;
	}

	public final void setUserTypeId(int value) {
		privateUserTypeId = value;
	}

	public final int getForceLogoutRefId() {
		return privateForceLogoutRefId;
	}

	public final void setForceLogoutRefId(int value) {
		privateForceLogoutRefId = value;
	}

	public final int getForceLogoutLoadServerId() {
		return privateForceLogoutLoadServerId;
	}

	public final void setForceLogoutLoadServerId(int value) {
		privateForceLogoutLoadServerId = value;
	}

	public final byte getAppModeId() {
		return privateAppModeId;
	}

	public final void setAppModeId(byte value) {
		privateAppModeId = value;
	}

	public final short getTradePubPort() {
		return privateTradePubPort;
	}

	public final void setTradePubPort(short value) {
		privateTradePubPort = value;
	}

	public final short getMarketdepthPort() {
		return privateMarketdepthPort;
	}

	public final void setMarketdepthPort(short value) {
		privateMarketdepthPort = value;
	}

	public final short getHdServerPort() {
		return privateHdServerPort;
	}

	public final void setHdServerPort(short value) {
		privateHdServerPort = value;
	}

	public AmpUserInfo()
	{
	}

	public AmpUserInfo(String strData, AmpUserInfoDataMode dataMode)
	{
		LoadFromString(strData, dataMode);
	}

	public final java.util.Date getExpiryDate() {
		return privateExpiryDate;
	}

	public final void setExpiryDate(java.util.Date value) {
		privateExpiryDate = value;
	}

	public final String getSecondLevelPassword() {
		return privateSecondLevelPassword;
	}

	public final void setSecondLevelPassword(String value) {
		privateSecondLevelPassword = value;
	}

	public final int getCurrencyId() {
		return privateCurrencyId;
	}

	public final void setCurrencyId(int value) {
		privateCurrencyId = value;
	}

	// Only the first tag group is parsed; its fields are read by position, whatever the mode.
	public final void LoadFromString(String strData, AmpUserInfoDataMode dataMode)
	{
		// split treats the separator as a regular expression and drops trailing empty pieces;
		// input made only of separators leaves no group 0, and indexing it throws
		// ArrayIndexOutOfBoundsException.
		String strArrInnerTagData0[] = strData.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
		String strArrInnerData[] = null;
		strArrInnerData = strArrInnerTagData0[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		java.util.Date dtResult = new Date(0);

		if (strArrInnerData != null)
		{
			// Positions 0 to 15 map to the sixteen properties; later pieces are ignored, and
			// positions missing from a short record, including trailing empty ones dropped by
			// split, leave those properties with their earlier values.
			for (int i = 0; i < strArrInnerData.length; i++)
			{
				String strData2 = strArrInnerData[i];
				switch (i)
				{
					case 0:
						this.setUserId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					case 1:
						this.setLastRefId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					case 2:
						this.setNewRefId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					case 3:
						// Positions 3, 4 and 9 are booleans; which text counts as true is decided
						// by TryParseBooleanOrDefault.
						this.setDdeEnabled(NumberHelper.TryParseBooleanOrDefault(strData2));
						break;
					case 4:
						this.setUserEnabled(NumberHelper.TryParseBooleanOrDefault(strData2));
						break;
					case 5:
						this.setUserTypeId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					case 6:
						this.setForceLogoutRefId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					case 7:
						this.setForceLogoutLoadServerId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					case 8:
						this.setAppModeId(NumberHelper.TryParseByteOrDefault(strData2));
						break;
					case 9:
						this.setCanChangePassword(NumberHelper.TryParseBooleanOrDefault(strData2));
						break;
					case 10:
						// Positions 10 to 12 are parsed into short fields through
						// TryParseShortOrDefault, as position 8 is parsed into a byte.
						this.setTradePubPort(NumberHelper.TryParseShortOrDefault(strData2));
						break;
					case 11:
						this.setMarketdepthPort(NumberHelper.TryParseShortOrDefault(strData2));
						break;
					case 12:
						this.setHdServerPort(NumberHelper.TryParseShortOrDefault(strData2));
						break;
					case 13:
						// The date text is converted by AmpDateFormatter, and its result replaces
						// the epoch default.
						dtResult = AmpDateFormatter.ConvertStringToDateFormat(strData2);
						this.setExpiryDate(dtResult);
						break;
					case 14:
						this.setSecondLevelPassword(strData2);
						break;
					case 15:
						this.setCurrencyId(NumberHelper.TryParseIntOrDefault(strData2));
						break;
					default:
						break;
				}
			}
		}
	}

	public final String GetString(AmpUserInfoDataMode dataMode)
	{
		// Sixteen values go to the sixteen-value format in the order LoadFromString reads them,
		// positions 0 to 15, so the text lines up with that parser; the booleans and the Date are
		// rendered by whatever specifiers the format holds, under the application locale.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(16), this.getUserId(), this.getLastRefId(), this.getNewRefId(), this.getDdeEnabled(), this.getUserEnabled(), this.getUserTypeId(), this.getForceLogoutRefId(), this.getForceLogoutLoadServerId(), this.getAppModeId(), this.getCanChangePassword(), this.getTradePubPort(), this.getMarketdepthPort(), this.getHdServerPort(), this.getExpiryDate(), this.getSecondLevelPassword(), this.getCurrencyId());
	}

}
