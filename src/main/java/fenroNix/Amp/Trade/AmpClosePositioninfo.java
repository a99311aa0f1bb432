package fenroNix.Amp.Trade;

import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

public class AmpClosePositioninfo
{
	
	public int PositionToCloseId = 0;
	public double PositionToCloseQty = 0;

	/**
	*Constructor
	*/
	public AmpClosePositioninfo()
	{
	}

	/**
	*Constructor
	*@param positionId
	*@param qty
	*/
	public AmpClosePositioninfo(int positionId, double qty)
	{
		this.PositionToCloseId = positionId;
		this.PositionToCloseQty = qty;
	}

	/**
	*Constructor
	*@param data
	*/
	public AmpClosePositioninfo(String data)
	{
		LoadFromString(data);
	}

	/**
	*LoadFromString
	* @param data
	*/
	public final void LoadFromString(String data)
	{
		data = data.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
		String[] d = data.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		PositionToCloseId = (int)NumberHelper.TryParseIntOrDefault(d[0]);
		PositionToCloseQty = NumberHelper.TryParseDoubleOrDefault(d[1]);
	}

	/**
	* GetString
	* @return String
	*/
	public final String GetString()
	{
		return String.format(LanguageSetting.getAppLocale(),"%s\u0005%s\u0006",PositionToCloseId,PositionToCloseQty);
	}
	
}
