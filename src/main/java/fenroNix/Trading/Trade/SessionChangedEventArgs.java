package fenroNix.Trading.Trade;

import fenroNix.Trading.Data.SymbolEventArgs;

/**
	 EventArgs for session change Events
*/
public class SessionChangedEventArgs extends SymbolEventArgs
{

	/**
	 * Adds a success flag to the symbol event data for a session change.
	 */
	private static final long serialVersionUID = 1L;

	private boolean isSuccess;
	/**
		Whether the session change succeeded.
	*/
	public final boolean getIsSuccess()
	{
		return isSuccess;
	}
	public final void setIsSuccess(boolean value)
	{
		isSuccess = value;
	}
}
