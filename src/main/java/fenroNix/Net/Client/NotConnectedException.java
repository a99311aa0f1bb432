/*
 * Unchecked subtype of ConnectionException whose constructors forward an optional message and
 * runtime cause to the parent unchanged.
 */
package fenroNix.Net.Client;

import java.io.Serializable;

public class NotConnectedException extends ConnectionException implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public NotConnectedException()
	{
		
	}

	public NotConnectedException(String message) 
	{
		super(message);
	}

	public NotConnectedException(String message, RuntimeException cause)
	{
	    super(message, cause);
	}
}
