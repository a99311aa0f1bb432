/*
 * An event payload carrying a cancel flag that a handler can set. It starts false unless the flag
 * constructor says otherwise.
 */
package fenroNix.Net.Client;

import fenroNix.Eventing.EventArgs;

/**
 * Event data a handler can set to cancel the pending operation; not cancelled by default.
 */
public class CancelEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private boolean cancel;

	public CancelEventArgs()
	{
	}

	public CancelEventArgs(boolean cancel)
	{
		this.cancel = cancel;
	}

	/**
	 * The primitive field is autoboxed, so this never returns null.
	 */
	public Boolean getCancel()
	{
		return cancel;
	}

	public void setCancel(boolean value)
	{
		cancel = value;
	}
}
