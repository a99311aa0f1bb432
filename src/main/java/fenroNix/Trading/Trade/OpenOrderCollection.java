package fenroNix.Trading.Trade;

import java.util.ArrayList;

/** 
 Collection of open orders for a given trading account.
*/
public class OpenOrderCollection extends OrderCollection<OpenOrder>
{

	public OpenOrderCollection(IAccount parent)
	{
		super(parent);
	}

	/** 
	 Serialization id
	*/
	private static final long serialVersionUID = 1L;

	  /** 
	 Adds the specified item.

	 @param item The item.
	*/
	public void Add(OpenOrder item)
		{
			// Both maps are keyed by order id, so adding an order with an id already present
			// replaces the earlier one. Orders still carrying the default id of -1 all share one
			// key.
			super.put(item.getOrderId(), item);
			this.getOrdersById().put(item.getOrderId(), item);
		}

	/** 
	 Removes the specified item.

	 @param item The item.
	*/
	public void Remove(OpenOrder item)
		{
			super.remove(item.getOrderId());
			if (this.getOrdersById().containsKey(item.getOrderId()))
			{
				this.getOrdersById().remove(Integer.valueOf(item.getOrderId()));
			}
		}

	protected void ClearItems() {
		
		super.clear();
		this.getOrdersById().clear();
	}

	/** 
	 Gets the open orders.

	 @return 
	*/
	public final OpenOrder[] GetOpenOrders()
	{
		// When positions can't be shown, an empty array is returned, never null.
		if (this.getCanShowPositions())
		{
			ArrayList<OpenOrder> positions = new ArrayList<OpenOrder>();
			
			// The values are copied to an array first, so the loop does not iterate the live
			// collection.
			OpenOrder[] orders = this.values().toArray(new OpenOrder[this.size()]);
			for ( OpenOrder order : orders)
			{
				// Only orders with a strictly positive quantity count as open positions.
				if (order.getQuantity() > 0)
				{
					positions.add(order);
				}
			}
			
			return positions.toArray(new OpenOrder[positions.size()]);
		}
		else
		{
			return new OpenOrder[0];
		}
	}

	/** 
	 Gets the OpenOrder with the pendingid specified

	 @param pendingId The pending id.
	*/
	public OpenOrder GetOpenOrderByPendingid(int pendingId)
	{
		// This is a linear scan that returns the first match in iteration order, or null if
		// nothing matches.
		for (OpenOrder order : this.values())
		{
			if (order.getPendingId() == pendingId)
			{
				return order;
			}
		}
		return null;
	}
}
