/*
 * Carries the room, the message text and optional file paths for a send event; Room.SendMessage
 * fills only the room and the text.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

public class SendMessageEventArgs extends fenroNix.Eventing.EventArgs
{
	private Room room;
	private String message;
	private String[] files;

	public final Room getRoom()
	{
		return room;
	}

	public final void setRoom(Room value)
	{
		room = value;
	}

	public final String getMessage()
	{
		return message;
	}

	public final void setMessage(String value)
	{
		message = value;
	}

	public final String[] getFiles()
	{
		return files;
	}

	public final void setFiles(String[] value)
	{
		files = value;
	}

	/**
	 * Both a null array and a zero-length array count as no upload, and any single entry makes
	 * this true.
	 */
	public final boolean getIsFileUpload()
	{
		if (files == null || files.length <= 0)
		{
			return false;
		}
		return true;
	}
}
