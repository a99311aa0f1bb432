/*
 * Unchecked subtype of ConnectionException whose constructors forward an optional message and
 * runtime cause to the parent unchanged.
 */
package fenroNix.Net.Client;

import java.io.Serializable;

public class CouldNotConnectException extends ConnectionException implements Serializable
{
	private static final long serialVersionUID = 1L;

	public CouldNotConnectException()
	{
		
	}

	public CouldNotConnectException(String message) 
	{
		super(message);
	}

	public CouldNotConnectException(String message, RuntimeException cause)
	{
	    super(message, cause);
	}
}
