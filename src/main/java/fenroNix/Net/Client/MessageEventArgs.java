/*
 * Event argument carrying a Message, a state object and a free tag. The message and tag can be
 * replaced, while the state can only be set through a constructor because its setter is private.
 */
package fenroNix.Net.Client;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageType;
import fenroNix.Eventing.EventArgs;

public class MessageEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
    private Object tag;
    private Message message;
	private Object state;

	public MessageEventArgs()
	{
		
	}

    public MessageEventArgs(Message message)
    {
        this.message = message;
    }

	public MessageEventArgs(Object state)
	{
		this.message = null;
		this.state = state;
	}

    public MessageEventArgs(Message message, Object state)
    {
        this.message = message;
        this.state = state;
    }

	public Message getMessage()
    {
        return message;
    }
	
	public void setMessage(Message message)
    {
        this.message = message;
    }
		
	public Object getState()
	{
		return state;	
	}
	
	private void setState(Object value)
    {
        state = value;
    }

    /**
     * Reads the type straight from the message, so it throws NullPointerException on an instance
     * built without one, as the state-only constructor builds it.
     */
    public MessageType getMessageType()
    {
        return message.messageType;
    }
    
	public Object getTag()
	{
		return tag;	
	}
	
	public void setTag(Object value)
    {
        tag = value;
    }
}
