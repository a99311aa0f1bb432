/*
 * Trader exception for a failed order check that can also carry InvalidOrderInfo; every
 * constructor delegates to TraderException for message and localization id.
 */
package fenroNix.Trading.Exceptions;

import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.InvalidOrderInfo;

public class OrderValidationException extends TraderException
{
	private static final long serialVersionUID = 1L;

	private InvalidOrderInfo info;
    
	public final InvalidOrderInfo getInfo()
	{
		return this.info;
	}

	public final void setInfo(InvalidOrderInfo value)
	{
		this.info = value;
	}

    protected OrderValidationException() { }

    public OrderValidationException(LocalizationId id)
    {
    	super(id);
    }

    public OrderValidationException(String message, LocalizationId id)
    {
        super(message, id);
    }

    public OrderValidationException(LocalizationId id, InvalidOrderInfo info)
    {
        super(id);
        // Info is attached after super(id) has set the message to id.toString(); the other
        // constructors leave info null.
        setInfo(info);
    }
}
