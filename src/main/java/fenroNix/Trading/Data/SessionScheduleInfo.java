package fenroNix.Trading.Data;

import fenroNix.Amp.Trade.AmpSessionSchedule;
import fenroNix.Amp.Trade.DayOfWeek;
import fenroNix.Amp.Trade.MarketTradingStatus;
import fenroNix.Trading.Trade.SessionSetting;

import java.util.HashMap;

/** 
 This object holds information about a symbol trade session day.
 
*/
public class SessionScheduleInfo
{
	private int MarketId;

	/** 
	 Gets or sets the market id.
	 
	*/
	public int getMarketId()
	{
		return MarketId;
	}
	/**
	 * The market id can only be set through the constructor.
	 */
	private void setMarketId(int value)
	{
		MarketId = value;
	}

	private AmpSessionSchedule[] Sessions;

	/** 
	 Gets or sets the sessions.
	 
	*/
	public final AmpSessionSchedule[] getSessions()
	{
		return Sessions;
	}
	public final void setSessions(AmpSessionSchedule[] value)
	{
		Sessions = value;
	}

	private DayOfWeek Day;

	/** 
	 Gets or sets the day.
	 
	*/
	public final DayOfWeek getDay()
	{
		return Day;
	}
	public final void setDay(DayOfWeek value)
	{
		Day = value;
	}

	private String Schedules;

	/** 
	 Gets or sets the schedule string.
	 
	*/
	public final String getSchedules()
	{
		return Schedules;
	}
	public final void setSchedules(String value)
	{
		Schedules = value;
	}

	/** 
	 Gets if the object is valid.
	 
	*/
	public boolean getValid()
	{
		// The object counts as valid only when its market id is positive.
		return getMarketId() > 0;
	}

	/** 
	 Instantiate an instance of SessionScheduleInfo object.
	 
	 @param marketId The market id.
	*/
	public SessionScheduleInfo(int marketId)
	{
		setMarketId(marketId);
	}


	/** 
	 Create the schedule string by the session settings.
	 
	 @param sessionSettings The session settings dictionary.
	*/
	public void CreateScheduleString(HashMap<Integer, SessionSetting> sessionSettings)
	{
		// A missing sessions array or settings map leaves the schedule as an empty string, never
		// null.
		if (getSessions() == null || sessionSettings == null)
		{
			setSchedules("");
			return;
		}

		StringBuilder builder = new StringBuilder();

		for (AmpSessionSchedule session : getSessions())
		{
			// Sessions whose setting id is not in the map are skipped.
			SessionSetting ss = sessionSettings.get(session.getTradeSessionSettingId());

			if (ss != null)
			{
				MarketTradingStatus marketTradingStatus = ss.getMarketTradingStatus();

				// Only Open and PreOpening sessions go into the string. For example, two open
				// sessions produce "start1-stop1\nstart2-stop2".
				if (MarketTradingStatus.Open.equals(marketTradingStatus) || MarketTradingStatus.PreOpening.equals(marketTradingStatus))
				{
					// A newline goes in only between entries, so the string never starts with one.
					if (builder.toString().trim().length() > 0)
					{
						builder.append("\n");
					}
					builder.append(String.format("%1$s-%2$s", session.getStartTime(), session.getStopTime()));
				}
			}
		}

		setSchedules(builder.toString());
	}
}
