package fenroNix.Trading.Data;

/** 
 The price update event arguments object.
 
*/
public class PriceUpdateEventArgs extends PriceUpdateEventArgsBase
{
	private static final long serialVersionUID = 1L;

	/** 
	 Gets the price update.
	 
	*/
	public final IPriceUpdate getPriceUpdate()
	{
		// Returns null when the stored updates object is not an IPriceUpdate.
		Object tempVar = super.getUpdates();
		return (IPriceUpdate)((tempVar instanceof IPriceUpdate) ? tempVar : null);
	}
	public final void setPriceUpdate(IPriceUpdate value)
	{
 		super.setUpdates(value);
	}

	private ISymbol symbol;


	/** 
	 Gets or sets the symbol.
	 
	*/
	public final ISymbol getSymbol()
	{
		return symbol;
	}
	public final void setSymbol(ISymbol value)
	{
		symbol = value;
	}

	/**
	 * Throws NullPointerException when no symbol has been set.
	 */
	public final String getItemCode()
	{
		return getSymbol().getItemCode();
	}

}
