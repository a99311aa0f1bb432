/*
 * Represents one trading-session schedule entry, keyed by its schedule id through getUniqueId, and
 * converts it to and from a delimited record for the AmpObject base type. LoadFromString assigns
 * seven positional tokens to the schedule id, market id, session setting id, weekday id, start and
 * stop time text and last-edited time. GetString writes those seven values back in the same order.
 * getDayOfTheWeek turns the stored weekday id into a DayOfWeek value on each call.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpSessionSchedule extends AmpObject<Integer, AmpSessionScheduleDataMode>{
	
	private int ScheduleId;
	public final int getScheduleId() {
		return ScheduleId;
	}
	public final void setScheduleId(int value) {
		ScheduleId = value;
	}

	private int MarketId;
	public final int getMarketId() {
		return MarketId;
	}
	public final void setMarketId(int value) {
		MarketId = value;
	}
        
        private String Market;
	public final String getMarket() {
		return Market;
	}
	public final void setMarket(String value) {
		Market = value;
	}

	private int TradeSessionSettingId;
	public final int getTradeSessionSettingId() {
		return TradeSessionSettingId;
	}
	public final void setTradeSessionSettingId(int value) {
		TradeSessionSettingId = value;
	}

	private int DayOfTheWeekId;
	public final int getDayOfTheWeekId() {
		return DayOfTheWeekId;
	}
	/**
	 * Unlike the other setters, it returns the value just stored.
	 */
	public final int setDayOfTheWeekId(int value) {
		return DayOfTheWeekId = value;
	}
	
	/**
	 * Nothing is cached; the lookup runs on every call, so the result follows the last
	 * setDayOfTheWeekId.
	 */
	public final DayOfWeek getDayOfTheWeek() 
	{		
		return DayOfWeek.forValue(getDayOfTheWeekId());
	}

	private String StartTime;
	public final String getStartTime() {
		return StartTime;
	}
	public final void setStartTime(String value) {
		StartTime = value;
	}

	private String StopTime;
	public final String getStopTime() {
		return StopTime;
	}
	public final void setStopTime(String value) {
		StopTime = value;
	}
	
	public AmpSessionSchedule()
	{
	}
	
	public AmpSessionSchedule(String stringFormat, AmpSessionScheduleDataMode dataMode)
	{
		LoadFromString(stringFormat, dataMode);
	}
        
        /**
         * The epoch default keeps the getter non-null until a record supplies token 6.
         */
        private Date LastEditedTime = new Date(0);
	@Override
	public Date getLastEditedTime() {
		return LastEditedTime;
	}
	@Override
	public void setLastEditedTime(Date pLastEditedTime) {
		LastEditedTime=pLastEditedTime;
	}
	
	@Override
	public Integer getUniqueId() {
		return getScheduleId();
	}
	/**
	 * Same positional scheme as the pending order parser: only the first outer piece is used,
	 * missing trailing tokens leave fields unchanged, and tokens after index 6 are ignored. No
	 * position sets Market, so it keeps whatever value it already had.
	 */
	@Override
	public void LoadFromString(String stringFormat, AmpSessionScheduleDataMode dataMode)
	{
		// Only the first record is parsed; its fields are positional
		String[] stringSplitFormat=stringFormat.split( MessageDelimiterType.MessageInnerTagSeperatorthrString)[0]
				.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		String item;
		
		for(int j=0; j<stringSplitFormat.length; j++)
		{
			item=stringSplitFormat[j];
			switch(j)
			{
				case 0:
					setScheduleId(NumberHelper.TryParseIntOrDefault(item));
					break;									 				
				case 1:										
					setMarketId(NumberHelper.TryParseIntOrDefault(item));																
					break;
				case 2:										
					setTradeSessionSettingId(NumberHelper.TryParseIntOrDefault(item));																
					break;
				case 3:				
					setDayOfTheWeekId(NumberHelper.TryParseIntOrDefault(item));
					break;
				case 4:				
					// Start and stop times stay as the raw token text; no time parsing happens
					// here.
					setStartTime(item);							
					break;
				case 5:				
					setStopTime(item);							
					break;
                                case 6:				
					setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(item));							
					break;
			}			
		}
		
	}
	
	@Override
	public String GetString(AmpSessionScheduleDataMode dataMode)
	{
		// Uses the JVM default locale because no locale is passed; the seven arguments follow
		// token order 0 to 6.
		return String.format(AmpMessageFormat.GetMessageFormat(7), getScheduleId(), getMarketId(), getTradeSessionSettingId(), getDayOfTheWeekId(), getStartTime(), getStopTime(),AmpDateFormatter.ConvertDateToAmpFormat(getLastEditedTime()));
	}
}
