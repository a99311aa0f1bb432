/*
 * Event arguments for a chat message: the base MessageEventArgs supplies a Message, and the text,
 * sender name and timestamp are read from its tagged items; a Room can be attached alongside.
 */
package fenroNix.Net.Chat;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Settings.ApplicationConstantsBase;

import java.util.Date;

public class ChatMessageEventArgs extends MessageEventArgs {
	private static final long serialVersionUID = 1L;

	public ChatMessageEventArgs() {
	}

	public ChatMessageEventArgs(Message message) {
		super(message);
	}

	private Room room;

	public Room getRoom() {
		return room;
	}

	public void setRoom(Room value) {
		room = value;
	}

	protected ApplicationConstantsBase getConstant() {
		return ApplicationConstantsBase.getCurrent();
	}

	/**
	 * Returns an empty string when no message is attached, but null when the message holds no
	 * String under the Message tag.
	 */
	public String getChatMessage() {
		if (getMessage() != null) {
			Object item = getMessage().getItem(MessageTagKey.Message);
			return (String) ((item instanceof String) ? item : null);
		}

		return "";
	}

	/**
	 * Follows the same rule as getChatMessage, reading the Sender_Name tag instead.
	 */
	public String getSender() {
		if (getMessage() != null) {
			Object item = getMessage().getItem(MessageTagKey.Sender_Name);
			return (String) ((item instanceof String) ? item : null);
		}

		return "";
	}

	public final Date getTimeStamp() {
		Date serverMessageTime = new Date(0);
		String timeStampString = "";

		if (getMessage() != null) {
			Object item = getMessage().getItem(MessageTagKey.TimeStamp);
			timeStampString = (String) ((item instanceof String) ? item : null);
		}
		// When the conversion gives null, the server message time from the current application
		// constants is returned in its place.
		Date tempVar = AmpDateFormatter.ConvertStringToDateFormat(timeStampString);
		serverMessageTime = tempVar != null ? tempVar : getConstant().getServerMessageTime();

		return serverMessageTime;
	}
}
