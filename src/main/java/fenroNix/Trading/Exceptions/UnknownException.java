/*
 * Runtime exception wrapping an UnknownError; its message stays null because no message reaches
 * RuntimeException.
 */
package fenroNix.Trading.Exceptions;

import fenroNix.Trading.UnknownError;

public class UnknownException extends RuntimeException
{
    private UnknownError error;

    public UnknownException(UnknownError e)
    {
    	setError(e);
    }

	public final int getErrorCode()
    {
        // Throws NullPointerException when the wrapped error is null.
        return getError().getValue();
    }

	public final UnknownError getError()
	{
		return this.error;
	}

	public final void setError(UnknownError value)
	{
		this.error = value;
	}
}
