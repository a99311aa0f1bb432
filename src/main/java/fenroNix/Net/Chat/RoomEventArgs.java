/*
 * A mutable event payload holding one Room, set by whoever raises the event before handlers read
 * it.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

/**
 * Carries a newly created room.
 */
public class RoomEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private Room room;

	public final Room getRoom()
	{
		return room;
	}
	public final void setRoom(Room value)
	{
		room = value;
	}
}
