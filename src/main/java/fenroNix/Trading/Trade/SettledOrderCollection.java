/*
 * Keeps settled orders keyed by their settled id, in both the base map and the base's orders-by-id
 * map, and hides them whenever positions may not be shown.
 */
package fenroNix.Trading.Trade;

public class SettledOrderCollection extends OrderCollection<SettledOrder>{
	
	private static final long serialVersionUID = 1L;
	
	public SettledOrderCollection(IAccount account)
	{
		super(account);
	}
	
	/**
	 * Returns an empty array rather than null when positions are hidden.
	 */
	public final SettledOrder[] GetSettledOrders()
	{
		if(getCanShowPositions())
		{
			return super.values().toArray(new SettledOrder[super.values().size()]);
		}
		else
		{
			return new SettledOrder[0];
		}
	}

	/**
	 * An order with a settled id already present replaces the earlier entry in both maps.
	 */
	public void Add(SettledOrder value)
	{
		super.put(value.getSettledId(), value);
		this.getOrdersById().put(value.getSettledId(), value);
	}

	public void Remove(SettledOrder obj)
	{
		super.remove(obj.getSettledId());
		this.getOrdersById().remove(obj.getSettledId());
	}
	
}
