/*
 * Unchecked root of the client's exception types, extending RuntimeException, with constructors
 * that forward an optional message and runtime cause.
 */
package fenroNix.Net.Client;

import java.io.Serializable;

public class SmartIrc4netException extends RuntimeException implements Serializable
{
	private static final long serialVersionUID = 1L;

	public SmartIrc4netException()
	{
	}

	public SmartIrc4netException(String message) 
	{
		super(message);
	}

	public SmartIrc4netException(String message, RuntimeException cause)
	{
	    super(message, cause);
	}
}
