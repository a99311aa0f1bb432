package fenroNix.Trading.Data;

import fenroNix.Eventing.EventArgs;

/** 
 Symbol event arguments object.
 
*/
public class SymbolEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;

	/** 
	 Instantiate an instance of SymbolEventArgs.
	 
	*/
	public SymbolEventArgs()
	{
	}

	/** 
	 Instantiate an instance of SymbolEventArgs.
	 
	 @param symbol The symbol related to the signal.
	*/
	public SymbolEventArgs(ISymbol symbol)
	{
		this.symbol = symbol;
	}

	/** 
	 Gets the item code of symbol related to the signal.
	 
	*/
	public final String getItemCode()
	{
		return getSymbol().getItemCode();
	}

	private ISymbol symbol;


	/** 
	 Gets or sets the symbol related to the signal.
	 
	*/
	public final ISymbol getSymbol()
	{
		return symbol;
	}
	public final void setSymbol(ISymbol value)
	{
		symbol = value;
	}
}
