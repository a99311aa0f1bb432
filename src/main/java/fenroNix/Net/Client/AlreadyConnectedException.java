/*
 * Unchecked subtype of ConnectionException whose constructors pass an optional message and runtime
 * cause straight to the parent, so callers can catch it on its own or as any ConnectionException.
 */
package fenroNix.Net.Client;

import java.io.Serializable;

public class AlreadyConnectedException extends ConnectionException implements Serializable
{
	private static final long serialVersionUID = 1L;

    public AlreadyConnectedException()
    {
    }

    public AlreadyConnectedException(String message) 
    {
	    super(message);
    }

	public AlreadyConnectedException(String message, RuntimeException cause)
	{
	    super(message, cause);
	}
}
