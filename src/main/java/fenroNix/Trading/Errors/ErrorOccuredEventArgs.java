/*
 * Event payload describing an error: code, message, exception, logger, a log flag and a free-form
 * tag. Constructors chain from the no-argument one, each adding one more field, so every instance
 * starts with logError true and errorCode -1.
 */
package fenroNix.Trading.Errors;

import fenroNix.Eventing.EventArgs;

public class ErrorOccuredEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private long errorCode;
	
	public final long getErrorCode()
	{
		return this.errorCode;
	}
	public final void setErrorCode(long value)
	{
		this.errorCode = value;
	}
	
	private String message;
	public String getMessage()
	{
		return this.message;
	}
	public void setMessage(String value)
	{
		this.message = value;
	}	
	
	private RuntimeException error;
	public RuntimeException getError()
	{
		return this.error;
	}
	public void setError(RuntimeException value)
	{
		this.error = value;
	}	
	
	private Object logger;
	public final Object getLogger()
	{
		return logger;
	}
	public final void setLogger(Object value)
	{
		logger = value;
	}
	
	private boolean logError;
	public final boolean getLogError()
	{
		return this.logError;
	}
	public final void setLogError(boolean value)
	{
		this.logError = value;
	}	
	
	private Object tag;
	public final Object getTag()
	{
		return this.tag;
	}
	public final void setTag(Object value)
	{
		this.tag = value;
	}
	
	public ErrorOccuredEventArgs()
	{
		// These defaults reach every constructor through this() chaining; callers turn logging off
		// or set a real code through the setters afterwards.
		this.logError = true;
		this.errorCode = -1;
	}
	
	public ErrorOccuredEventArgs(String errorMessage)
	{
		this();
		
		this.message = errorMessage;
	}
	
	public ErrorOccuredEventArgs(String errorMessage, RuntimeException e)
	{
		this(errorMessage);
		this.error = e;
	}
	
	public ErrorOccuredEventArgs(String errorMessage, RuntimeException e, Object data)
	{
		this(errorMessage, e);
		// The extra data is stored as the tag and is read back through getTag.
		this.tag = data;
	}
}
