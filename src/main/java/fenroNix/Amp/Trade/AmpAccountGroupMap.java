/*
 * Links an account id to a group id and reads or writes the pair as a two-field text record.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

public class AmpAccountGroupMap
{
	private int privateGroupId;
	public final int getGroupId()
	{
		return privateGroupId;
	}
	public final void setGroupId(int value)
	{
		privateGroupId = value;
	}
	private int privateAccountId;
	public final int getAccountId()
	{
		return privateAccountId;
	}
	public final void setAccountId(int value)
	{
		privateAccountId = value;
	}
	
	public AmpAccountGroupMap()
	{
		
	}

	public AmpAccountGroupMap(String input, AccountGroupMapDataMode mode)
	{
		LoadFromString(input, mode);
	}
	 
	public final void LoadFromString(String input, AccountGroupMapDataMode mode)
	{
		String[] tag = input.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		setGroupId(NumberHelper.TryParseIntOrDefault(tag[0]));
		// The record needs at least two fields; with only one, tag[1] throws
		// ArrayIndexOutOfBoundsException.
		setAccountId(NumberHelper.TryParseIntOrDefault(tag[1]));
		
	}
	
	public final String GetString(AccountGroupMapDataMode mode)
	{
		
	    // Formats the numbers with the app locale and ends the record with the outer separator,
	    // the one LoadFromString cuts at, so the output reads back as the same pair; mode is not
	    // used.
	    return String.format(LanguageSetting.getAppLocale(), "%d" + MessageDelimiterType.MessageInnerTagSeperatortwString + "%d" + MessageDelimiterType.MessageInnerTagSeperatorthrString,
				this.getGroupId(),
	            this.getAccountId());		

	}
}
