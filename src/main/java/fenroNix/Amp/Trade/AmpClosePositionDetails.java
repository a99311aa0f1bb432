package fenroNix.Amp.Trade;

import fenroNix.LanguageSetting.LanguageSetting;

public class AmpClosePositionDetails
{
	
	
	public AmpClosePositioninfos ClosePositionIdListSideOne = null;
	public AmpClosePositioninfos ClosePositionIdListSideTwo = null;

	/**
	*Constructor
	*/
	public AmpClosePositionDetails()
	{
		ClosePositionIdListSideOne = new AmpClosePositioninfos();
		ClosePositionIdListSideTwo = new AmpClosePositioninfos();
	}

	/**
	*Constructor
	*@param data
	*/
	public AmpClosePositionDetails(String data)
	{
		LoadFromString(data);
	}

	/**
	*LoadFromString
	*@param data
	*/
	public final void LoadFromString(String data)
	{
		String[] d = data.split("\u0007", -1);

		ClosePositionIdListSideOne = new AmpClosePositioninfos(d[0]);
		
		ClosePositionIdListSideTwo = new AmpClosePositioninfos(d[1]);
	}

	/**
	* Get string
	* @return string
	*/
	public final String GetString()
	{
		return String.format(LanguageSetting.getAppLocale(),"%s\u0007%s\u0007",ClosePositionIdListSideOne.GetString(),ClosePositionIdListSideTwo.GetString());
	}
	
}
