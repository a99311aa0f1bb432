/*
 * Adds a localization id and a request id to a message event; getIsValid requires message, tag and
 * id all non-null.
 */
package fenroNix.Trading.Errors;

import fenroNix.Amp.Message;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.MessageEventArgs;

public class GenericResponseEventArgs extends MessageEventArgs
{
    private LocalizationId id;
    
	public final LocalizationId getId()
	{
		return this.id;
	}

	public final void setId(LocalizationId value)
	{
		this.id = value;
	}

    private int requestId;
    
	public final int getRequestId()
	{
		return this.requestId;
	}

	public final void setRequestId(int value)
	{
		this.requestId = value;
	}

    public final boolean getIsValid()
    {
        // Id is null after construction, so this is false until setId is called; getMessage and
        // getTag come from the base class.
        return getMessage() != null && getTag() != null && getId() != null;
    }

	public GenericResponseEventArgs(Message message)
	{
		super(message);
	}
}
