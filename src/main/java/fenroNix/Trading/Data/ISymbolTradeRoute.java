package fenroNix.Trading.Data;

/** 
 Interface for an instrument to have multiple trade routes.
 <seealso cref="Symbol" />
 <seealso cref="TickerSymbol" />
 <seealso cref="TradeRouteSymbolLinker" />
*/
public interface ISymbolTradeRoute
{
	/** 
	 Indicates whether the symbol should automatically subscribe to all its routes
	*/
	boolean getAutoTradeRouteSubscription();

	/** 
	 A collection that contains all trade route Symbol
	*/
	ISymbol[] getTradeRouteSymbols();

	/** 
	 Returns a value indicating whether the symbol contains the particular trade route or not
	 
	 @param tradeRouteId The ID of the particular trade route
	*/
	boolean ContainsTradeRoute(int tradeRouteId);

	/** 
	 Returns the symbol of a particular trade route
	 
	 @param tradeRouteId The ID of the particular trade route
	*/
	ISymbol GetTradeRouteSymbol(int tradeRouteId);
}
