/*
 * Holds one product record and moves it to and from a delimited text form whose layout is chosen
 * by a ProductInfoDataMode. LoadFromString splits off the first tag group, splits that group into
 * fields and assigns them by position, with the mode deciding which positions are read and what
 * each one means. GetString goes the other way through a shared message format sized to the values
 * of that mode, so a load and a write must use the same mode.
 */
package fenroNix.Amp.Login;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

public class AmpProductInfo {

	/**
	 * Fields start at 0 or null; a load sets only the positions present in the input, so loading
	 * into a used object leaves the other fields with their earlier values.
	 */
	private int privateProductId;
	private String privateProductName;
	private String privateLatestBuild;
	private String privateDownloadUrl;
	private String privateLatestSupportedBuild;
	private int privateOrganizationId;
	private int privateUserTypeId;

	public AmpProductInfo(){}
	
	public AmpProductInfo(String strData, ProductInfoDataMode dataMode)
	{
		LoadFromString(strData, dataMode);
	}

	public final int getProductId() 
	{
		return privateProductId;
	}
	public final void setProductId(int value)
	{
		privateProductId = value;
	}

	public final String getProductName() 
	{
		return privateProductName;
	}
	public final void setProductName(String value)
	{
		privateProductName = value;
	}

	public final String getLatestBuild() 
	{
		return privateLatestBuild;
	}
	public final void setLatestBuild(String value)
	{
		privateLatestBuild = value;
	}

	public final String getDownloadUrl() 
	{
		return privateDownloadUrl;
	}
	public final void setDownloadUrl(String value)
	{
		privateDownloadUrl = value;
	}

	public final String getLatestSupportedBuild() 
	{
		return privateLatestSupportedBuild;
	}
	public final void setLatestSupportedBuild(String value)
	{
		privateLatestSupportedBuild = value;
	}

	public final int getOrganizationId() 
	{
		return privateOrganizationId;
	}
	public final void setOrganizationId(int value)
	{
		privateOrganizationId = value;
	}

	public final int getUserTypeId() 
	{
		return privateUserTypeId;
	}
	public final void setUserTypeId(int value)
	{
		privateUserTypeId = value;
	}

	// Only the first tag group is parsed; its fields are read by position.
	public final void LoadFromString(String strData, ProductInfoDataMode dataMode)
	{
		// split treats the separator as a regular expression and drops trailing empty pieces, so
		// input made only of separators gives an empty array and indexing [0] throws
		// ArrayIndexOutOfBoundsException; empty input gives one empty group, and null input throws
		// NullPointerException.
		String strArrInnerTagData0[] = strData.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
		String strArrInnerData[] = null;
		// Trailing empty fields are dropped here too: with an id, a name and two empty trailing
		// fields, only positions 0 and 1 are assigned and LatestBuild keeps its earlier value.
		strArrInnerData = strArrInnerTagData0[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		if (strArrInnerData != null)
		{
			switch (dataMode)
			{
				case AllData:
					// Pieces past the last listed index are skipped, so in AllData a sixth or
					// seventh field is ignored and OrganizationId and UserTypeId are left
					// untouched.
					for (int i = 0; i < strArrInnerData.length; i++)
					{
						String strData2 = strArrInnerData[i];
						switch (i)
						{
							case 0:
								this.setProductId(NumberHelper.TryParseIntOrDefault(strData2));
								break;
							case 1:
								this.setProductName(strData2);
								break;
							case 2:
								this.setLatestBuild(strData2);
								break;
							case 3:
								this.setDownloadUrl(strData2);
								break;
							case 4:
								this.setLatestSupportedBuild(strData2);
								break;
							default:
								break;
						}
					}
					break;

				case IdAndName:
					for (int i = 0; i < strArrInnerData.length; i++)
					{
						String strData2 = strArrInnerData[i];
						switch (i)
						{
							case 0:
								this.setProductId(NumberHelper.TryParseIntOrDefault(strData2));
								break;
							case 1:
								this.setProductName(strData2);
								break;
							default:
								break;
						}
					}
					break;

				case IdAndUserTypeId:
					for (int i = 0; i < strArrInnerData.length; i++)
					{
						String strData2 = strArrInnerData[i];
						switch (i)
						{
							case 0:
								this.setProductId(NumberHelper.TryParseIntOrDefault(strData2));
								break;
							case 1:
								// Position 1 is the user type id in this mode but the name in
								// IdAndName, so the meaning of a position depends on the mode
								// passed.
								this.setUserTypeId(NumberHelper.TryParseIntOrDefault(strData2));
								break;
							default:
								break;
						}
					}
					break;

				case IdNameAndOrganization:
					for (int i = 0; i < strArrInnerData.length; i++)
					{
						String strData2 = strArrInnerData[i];
						switch (i)
						{
							case 0:
								this.setProductId(NumberHelper.TryParseIntOrDefault(strData2));
								break;
							case 1:
								this.setProductName(strData2);
								break;
							case 2:
								this.setOrganizationId(NumberHelper.TryParseIntOrDefault(strData2));
								break;
							default:
								break;
						}
					}
					break;
				default:
					break;
			}
		}
	}

	public final String GetString(ProductInfoDataMode dataMode)
	{
		switch (dataMode)
		{
			case AllData:
				// The number passed to GetMessageFormat equals the count of values that follow,
				// six here; the locale from LanguageSetting.getAppLocale() governs how
				// String.format renders them.
				return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(6), this.getProductId(), this.getProductName(), this.getLatestBuild(), this.getDownloadUrl(), this.getLatestSupportedBuild(), this.getOrganizationId());

			case IdAndName:
				return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(2), this.getProductId(), this.getProductName());

			case IdAndUserTypeId:		
				// Shares the two-value format with IdAndName; only the second value differs.
				return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(2), this.getProductId(), this.getUserTypeId());

			case IdNameAndOrganization:		
				return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(3), this.getProductId(), this.getProductName(), this.getOrganizationId());

			default:
				return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(6), this.getProductId(), this.getProductName(), this.getLatestBuild(), this.getDownloadUrl(), this.getLatestSupportedBuild(), this.getOrganizationId());
		}
	}

}
