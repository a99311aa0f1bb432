/*
 * A mutable payload reporting a password change: the user name, the password and whether it
 * succeeded. Succeeded is false until set.
 */
package fenroNix.Trading.Settings;

import fenroNix.Eventing.EventArgs;

/**
 * The result of a password change request.
 */
public class PasswordChangedEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private String userName;
	private String password;
	private boolean succeeded;

	public final String getUserName()
	{
		return userName;
	}
	public final void setUserName(String value)
	{
		userName = value;
	}

	public final String getPassword()
	{
		return password;
	}
	public final void setPassword(String value)
	{
		password = value;
	}

	public final boolean getSucceeded()
	{
		return succeeded;
	}
	public final void setSucceeded(boolean value)
	{
		succeeded = value;
	}
}
