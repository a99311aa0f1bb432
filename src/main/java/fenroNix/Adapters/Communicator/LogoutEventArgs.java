/*
 * Event payload filled through setters before the event is raised; the user name has only a
 * setter, while handlers can read back server, port and the two force flags.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Eventing.EventArgs;

/**
 * Describes a logout: the user and server it concerns and whether it was forced or should be
 * followed by a new login.
 */
public class LogoutEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private String userName;
	private String server;
	/**
	 * Signed 16-bit, as in LoginInfo, so a port above 32767 cannot be held as a positive value.
	 */
	private short port;
	private boolean forceLogout;
	private boolean forceRelogin;

	public final void setUserName(String value)
	{
		userName = value;
	}

	public final String getServer()
	{
		return server;
	}
	public final void setServer(String value)
	{
		server = value;
	}

	public final short getPort()
	{
		return port;
	}
	public final void setPort(short value)
	{
		port = value;
	}

	public final boolean getForceLogout()
	{
		return forceLogout;
	}
	public final void setForceLogout(boolean value)
	{
		forceLogout = value;
	}

	public final boolean getForceRelogin()
	{
		return forceRelogin;
	}
	public final void setForceRelogin(boolean value)
	{
		forceRelogin = value;
	}
}
