/*
 * Event payload pairing a price cache entry with the action performed on it; both can be filled
 * after construction.
 */
package fenroNix.Trading.Data;

import fenroNix.Eventing.EventArgs;
import fenroNix.Trading.ComponentModel.CommonAction;

public class PriceCacheUpdateEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private IPriceCache cache;
	public IPriceCache getCache()
	{
		return cache;
	}
	public void setCache(IPriceCache value)
	{
		cache = value;
	}

	private CommonAction action;
	public CommonAction getAction()
	{
		return action;
	}
	public void setAction(CommonAction value)
	{
		action = value;
	}

	public PriceCacheUpdateEventArgs()
	{
		// Defaults the action to the first CommonAction constant; the cache stays null until set.
		action = CommonAction.values()[0];
	}
}
