/*
 * Carries one market depth notification: the item code, the depth data and the kind of change. All
 * three can be set after construction. The depth constructor fills only the depth, so the item
 * code stays null until it is set.
 */
package fenroNix.Trading.Data;

import fenroNix.Eventing.EventArgs;

/** 
 Provides data for market depth events.
 <seealso cref="MarketDepthManager" />

*/
public class MarketDepthEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;

	public MarketDepthEventArgs()
	{
	}

	private String itemCode;
	/** 
	 Symbol of the updated item.
	*/
	public final String getItemCode()
	{
		return itemCode;
	}
	public final void setItemCode(String value)
	{
		itemCode = value;
	}

	/** 
	 <see cref="MarketDepth" />
	*/
	public MarketDepthEventArgs(MarketDepth depth)
	{
		marketDepth = depth;
	}
	private MarketDepth marketDepth;
	public final MarketDepth getMarketDepth()
	{
		return marketDepth;
	}
	public final void setMarketDepth(MarketDepth value)
	{
		marketDepth = value;
	}

	/**
	 * Starts as None, the first constant, until a caller assigns an action.
	 */
	private MarketDepthAction action = MarketDepthAction.values()[0];
	/** 
	 <see cref="MarketDepthAction" />
	*/
	public final MarketDepthAction getAction()
	{
		return action;
	}
	public final void setAction(MarketDepthAction value)
	{
		action = value;
	}
}
