/*
 * Base for the client's connection exceptions, extending SmartIrc4netException and so unchecked,
 * with constructors that forward an optional message and runtime cause to the parent.
 */
package fenroNix.Net.Client;

import java.io.Serializable;

public class ConnectionException extends SmartIrc4netException implements Serializable
{
	private static final long serialVersionUID = 1L;

	public ConnectionException()
	{
	}

	public ConnectionException(String message) 
	{
		super(message);
	}

	public ConnectionException(String message, RuntimeException cause)
	{
	    super(message, cause);
	}
}
