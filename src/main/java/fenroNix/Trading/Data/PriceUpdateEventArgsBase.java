package fenroNix.Trading.Data;

import fenroNix.Eventing.EventArgs;

/** 
 Price update event arguments base object.
 
*/
public abstract class PriceUpdateEventArgsBase extends EventArgs
{
	private static final long serialVersionUID = 1L;

	/**
	 * Untyped, so each subclass stores and casts its own update type.
	 */
	private Object updates;

	/** 
	 Gets the price updates.
	 
	*/
	protected final Object getUpdates()
	{
		return updates;
	}
	protected final void setUpdates(Object value)
	{
		updates = value;
	}
}
