/*
 * Builds a chat history record from a split message array, taking only the text, time, room id,
 * room name and title. Parts 0, 2 and 6 are ignored. A short array leaves the missing fields at
 * null or 0 instead of failing, and isValid tells whether enough arrived to name the room.
 */
package fenroNix.Net.Chat;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

import tangible.DotNetToJavaStringHelper;

/**
 * A stored chat message built from its parts: 0 sender name, 1 message (RTF), 2 room users,
 * 3 AMP time stamp, 4 room id, 5 room name, 6 "1", 7 room title (see ChatClient.CreateMessageData).
 */
public class HistoryMessage
{
	private final String rtf;
	private final int roomId;
	private final String roomName;
	private Date time;
	private String title;

	public HistoryMessage(String[] parts)
	{
		// Each field is read only when its index exists. For example, a 4-part array yields the
		// text and time, a room id of 0, and null room name and title.
		rtf = parts.length > 1 ? parts[1] : null;
		time = parts.length > 3 ? AmpDateFormatter.ConvertStringToDateFormat(parts[3]) : null;
		// Parsing is left to the helper, so a non-numeric id does not throw here.
		roomId = parts.length > 4 ? NumberHelper.TryParseIntOrDefault(parts[4]) : 0;
		roomName = parts.length > 5 ? parts[5] : null;
		title = parts.length > 7 ? parts[7] : null;
	}

	public String getRtf()
	{
		return rtf;
	}

	public int getRoomId()
	{
		return roomId;
	}

	public String getRoomName()
	{
		return roomName;
	}

	public Date getTime()
	{
		return time;
	}
	public void setTime(Date value)
	{
		time = value;
	}

	public String getTitle()
	{
		return title;
	}
	public void setTitle(String value)
	{
		title = value;
	}

	/**
	 * Valid when the parts reached the room name and it is not empty.
	 */
	public boolean isValid()
	{
		// At least 6 parts are needed for the room name to be set at all.
		return !DotNetToJavaStringHelper.isNullOrEmpty(roomName);
	}
}
