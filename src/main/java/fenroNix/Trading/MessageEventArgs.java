/*
 * Event payload that wraps a required Message and an optional tag set by the caller. The
 * constructor rejects null, so getMessageType can read the message's messageType field without a
 * null check.
 */
package fenroNix.Trading;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageType;
import fenroNix.Eventing.EventArgs;

public class MessageEventArgs extends EventArgs
{
	private Message privateMessage;
	public final Message getMessage()
	{
		return privateMessage;
	}
	private void setMessage(Message value)
	{
		privateMessage = value;
	}
	public final MessageType getMessageType()
	{
		return getMessage().messageType;
	}
	private Object privateTag;
	public Object getTag()
	{
		return privateTag;
	}
	public void setTag(Object value)
	{
		privateTag = value;
	}
		

	public MessageEventArgs(Message message)
	{
		if (message == null)
		{
			throw new NullPointerException("message");
		}
		setMessage(message);
	}
}
