/*
 * Runtime exception tagged with a LocalizationId; the id-only constructor also uses the id's text
 * as the message.
 */
package fenroNix.Trading.Exceptions;

import fenroNix.Trading.Localization.LocalizationId;

import tangible.DotNetToJavaStringHelper;

public class TraderException extends RuntimeException
{
	private static final long serialVersionUID = 1L;	
	private String message = "";
	
    @Override
	public String getMessage()
	{
		// Prefers the own message field unless the helper's isNullOrEmpty check passes on it; then
		// it falls back to the constructor message.
		return !DotNetToJavaStringHelper.isNullOrEmpty(this.message) ? this.message : super.getMessage();
	}

    private LocalizationId id;
    
	public LocalizationId getId()
	{
		return this.id;
	}

	public void setId(LocalizationId value)
	{
		this.id = value;
	}    
    
	{
        // Runs after super(...) and before each constructor body; constructors taking no id keep
        // this first constant.
        id = LocalizationId.values()[0];	
	}
	
	protected TraderException()
	{
	}
	
	public TraderException(LocalizationId id)
	{
		super(id.toString());
		setId(id);
	}
	
	public TraderException(String message, LocalizationId id)
	{
		super(message);
		setId(id);
	}
	
	public TraderException(String message, RuntimeException e)
	{
		super(message, e);
	}
}
