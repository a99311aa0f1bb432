/*
 * Event data that carries a set of symbols. getInitialized reports true only when that array is
 * set and has at least one element.
 */
package fenroNix.Trading.Data;

import fenroNix.Eventing.EventArgs;

public class SubscribeSymbolEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;

	private ISymbol[] symbols;

	public final ISymbol[] getSymbols()
	{
		return symbols;
	}

	public final void setSymbols(ISymbol[] value)
	{
		symbols = value;
	}

	public final boolean getInitialized()
	{
		return symbols != null && symbols.length > 0;
	}
}
