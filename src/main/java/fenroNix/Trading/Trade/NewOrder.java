/*
 * Extends Order with a liquidation order id, which stays 0 until it is set; the constructor passes
 * the prefix, symbol and account straight to Order.
 */
package fenroNix.Trading.Trade;

import fenroNix.Trading.Data.ISymbol;

/** 
 New Order
*/
public class NewOrder extends Order
{
	public NewOrder(String systemPrefix, ISymbol symbol, IAccount account)
	{
	  super(systemPrefix, symbol, account);
	}
	private int liquidationOrderId;
	/** 
	 Liquidation Order Id
	*/
	public final int getLiquidationOrderId()
	{
		return liquidationOrderId;
	}
	public final void setLiquidationOrderId(int value)
	{
		liquidationOrderId = value;
	}
}
