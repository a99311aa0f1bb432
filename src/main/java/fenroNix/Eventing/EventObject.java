package fenroNix.Eventing;

import fenroNix.Eventing.Interfaces.Event;

/**
 * Event that carries an optional payload given at construction; the no-argument constructor leaves
 * it null.
 */
public class EventObject implements Event
{
	private static final long serialVersionUID = 1L;
	private Object payload;

	public EventObject()
	{
	}

	public EventObject(Object payload)
	{
		this.payload = payload;
	}

	@Override
	public Object getPayload()
	{
		return payload;
	}
}
