/*
 * Wraps one server message and pulls out the values a task needs: the response payload string, the
 * total page count and three timestamps. Create builds an instance from a Message by reading each
 * tag. It converts the date strings through AmpDateFormatter and the page count through
 * NumberHelper. It also keeps the original message so callers can look up further tags.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpMessageResponse
{
	/**
	 * The date fields already default to null; Create fills them from the message afterwards.
	 */
	public AmpMessageResponse()
	{
	    TimeStamp = null;
	    LastUpdatedTime = null;
	    PreviousUpdatedTime = null;

	}
	
	/// <summary>
	/// the amp message that converted from
	/// </summary>
	private Message Message;
	public final Message getMessage()
	{
		return Message;
	}
	public final void setMessage(Message value)
	{
		Message = value;
	}
	
	///<summary>
	/// total pages available in server
	///</summary>
	private int TotalPages;
	public final int getTotalPages()
	{
		return TotalPages;
	}
	public final void setTotalPages(int value)
	{
		TotalPages = value;
	}
	
	/// <summary>
	/// the time stamp of the server response
	/// </summary>
	private Date TimeStamp;
	public final Date getTimeStamp()
	{
		return TimeStamp;
	}
	public final void setTimeStamp(Date value)
	{
		TimeStamp = value;
	}
	
	/// <summary>
	/// the actual response string
	/// </summary>
	private String Response;
	public final String getResponse()
	{
		return Response;
	}
	public final void setResponse(String value)
	{
		Response = value;
	}
	
	/// <summary>
	/// the last update time
	/// </summary>
	private Date LastUpdatedTime;
	public final Date getLastUpdatedTime()
	{
		return LastUpdatedTime;
	}
	public final void setLastUpdatedTime(Date value)
	{
		LastUpdatedTime = value;
	}
	
	/// <summary>
	/// the previous update time
	/// </summary>
	private Date PreviousUpdatedTime;
	public final Date getPreviousUpdatedTime()
	{
		return PreviousUpdatedTime;
	}
	public final void setPreviousUpdatedTime(Date value)
	{
		PreviousUpdatedTime = value;
	}

    /**
     * Each tag is read separately. A missing tag or a non-String value becomes a null string
     * before the date conversion, so one bad tag does not stop the others from being read.
     */
    public static AmpMessageResponse Create(Message message)
    {
        // getItem is called twice per tag, once for the type test and once for the cast.
        String strTimeStamp = message.getItem(MessageTagKey.TimeStamp) instanceof String ? (String) message.getItem(MessageTagKey.TimeStamp) : null;
        String strLastUpdatedTime = message.getItem(MessageTagKey.LastUpdatedTime) instanceof String ? (String) message.getItem(MessageTagKey.LastUpdatedTime) : null;
        String strPreviousUpdatedTime = message.getItem(MessageTagKey.PreviousUpdatedTime) instanceof String ? (String) message.getItem(MessageTagKey.PreviousUpdatedTime) : null;
        
        AmpMessageResponse response = new AmpMessageResponse();
        response.setMessage(message);
        response.setResponse(message.getItem(MessageTagKey.DSResData) instanceof String ? (String) message.getItem(MessageTagKey.DSResData) : null);
        response.setTimeStamp(AmpDateFormatter.ConvertStringToDateFormat(strTimeStamp));

        // Passes the raw item rather than a String cast, so NumberHelper decides the fallback for
        // a missing or non-numeric page count.
        response.setTotalPages(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.DSResTotalPage)));
        response.setLastUpdatedTime(AmpDateFormatter.ConvertStringToDateFormat(strLastUpdatedTime));
        response.setPreviousUpdatedTime(AmpDateFormatter.ConvertStringToDateFormat(strPreviousUpdatedTime));

        return response;
    }
}
