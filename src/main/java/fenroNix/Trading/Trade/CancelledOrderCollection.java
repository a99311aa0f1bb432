/*
 * Holds an account's cancelled orders and hands them out as an array, but only when the account
 * allows positions to be shown.
 */
package fenroNix.Trading.Trade;

import fenroNix.Trading.Collections.SynchronizableCollection;

import java.util.List;

/** 
 Cancelled Order Collection
*/
public class CancelledOrderCollection extends SynchronizableCollection<Order>
{
	private static final long serialVersionUID = 1L;
	private IAccount account;
	public CancelledOrderCollection(IAccount account)
	{
		super();
		this.account = account;
	}
	
	public CancelledOrderCollection(List<Order> internalList, IAccount account)
	{
		super(internalList);
		this.account = account;
	}
	
	
	public void Add(Order order)
	{
		super.add(order);
	}
	public void Remove(Order order)
	{
		super.remove(order);
	}
	
	/** 
	 Cancelled Orders
	*/
	public final Order[] GetCancelledOrders()
	{
		// When positions may not be shown, the caller gets an empty array rather than null, so
		// loops over the result need no null check.
		if (getCanShowPositions())
		{
			return super.toArray(new Order[super.size()]);
		}
		return new Order[0];
	}
	
	/** 
	 The account that order belongs to.
	*/
	public final IAccount getAccount()
	{
		return account;
	}
	
	/** 
	 Can show positions
	*/
	public final boolean getCanShowPositions()
	{
		// A collection with no account has no restriction.
		if (getAccount() == null)
		{
			return true;
		}
		return getAccount().getCanShowPosition();
	}
}
