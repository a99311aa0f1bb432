/*
 * An event payload with a settable User field; nothing here reads it back.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

/**
 * Carries the user added to or removed from a room.
 */
public class UserEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private User user;

	public final void setUser(User value)
	{
		user = value;
	}
}
