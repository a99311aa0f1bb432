package fenroNix.Trading.Trade;

/** 
 Executed Order Collection
*/
public class ExecutedOrderCollection extends OrderCollection<OpenOrder>
{
	private static final long serialVersionUID = 1L;

	public ExecutedOrderCollection(IAccount account)
	{
		super(account);
	}
	
	public void Add(OpenOrder order)
	{
		// The order is stored under its id both in this map and in the id index, so the two must
		// be kept together.
		super.put(order.getOrderId(), order);
		getOrdersById().put(order.getOrderId(), order);
	}
	
	public void Remove(OpenOrder order)
	{
		// This removes by key through the inherited call, with the order id passed as the key.
		super.remove(order.getOrderId());
		getOrdersById().remove(order.getOrderId());
	}
	
	 protected void ClearItems()
     {
         // Both the main map and the id index are cleared, so neither keeps stale entries.
         super.clear();
         super.getOrdersById().clear();
     }
	
	/** 
	 Executed Orders
	*/
	public final OpenOrder[] GetExecutedOrders()
	{
		// When positions may not be shown an empty array is returned instead.
		if (getCanShowPositions())
		{
			return  super.values().toArray(new OpenOrder[super.values().size()]);
		}
		return new OpenOrder[0];
	}
}
