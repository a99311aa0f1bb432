/*
 * Immutable pair of an item code and its symbol, fixed in the constructor and only read
 * afterwards.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Eventing.EventArgs;
import fenroNix.Trading.Data.Symbol;

/**
 * Carries a symbol added by a price provider and its item code.
 */
public class SymbolAddedEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private final String itemCode;
	private final Symbol symbol;

	public SymbolAddedEventArgs(String itemCode, Symbol symbol)
	{
		this.itemCode = itemCode;
		this.symbol = symbol;
	}

	public final String getItemCode()
	{
		return itemCode;
	}

	public final Symbol getSymbol()
	{
		return symbol;
	}
}
