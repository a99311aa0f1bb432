/*
 * Event with no payload; getPayload always returns null, and EMPTY is one shared instance.
 */
package fenroNix.Eventing;

import fenroNix.Eventing.Interfaces.Event;

public class EventArgs implements Event
{
	private static final long serialVersionUID = 1L;

	public static final EventArgs EMPTY = new EventArgs();

	@Override
	public Object getPayload()
	{
		return null;
	}
}
