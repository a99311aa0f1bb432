/*
 * Holds binary option orders in a concurrent map keyed by integer and offers filtered lists of
 * them. An optional account decides whether active orders may be shown.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.IAccount;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class BinaryOptionOrdersCollection extends ConcurrentHashMap<Integer, BinaryOptionOrder>
{
	private static final long serialVersionUID = 1L;

	private IAccount account;

	public BinaryOptionOrdersCollection()
	{
	}

	public BinaryOptionOrdersCollection(Account account)
	{
		this.account = account;
	}

	public final BinaryOptionOrder[] GetBinaryOptionOrders()
	{
		return this.values().toArray(new BinaryOptionOrder[0]);
	}

	public final ArrayList<BinaryOptionOrder> GetExpiredBinaryOptionOrders()
	{
		ArrayList<BinaryOptionOrder> expired = new ArrayList<BinaryOptionOrder>();

		// Builds a new list on each call, and the account setting does not filter expired orders.
		for (BinaryOptionOrder order : this.values())
		{
			if (order.getStatus() == BinaryOptionOrderStatus.Expired)
			{
				expired.add(order);
			}
		}

		return expired;
	}

	public final ArrayList<BinaryOptionOrder> GetActiveBinaryOptionOrders()
	{
		ArrayList<BinaryOptionOrder> active = new ArrayList<BinaryOptionOrder>();

		// When positions are hidden the list comes back empty, not null.
		if (getCanShowPositions())
		{
			for (BinaryOptionOrder order : this.values())
			{
				if (order.getStatus() == BinaryOptionOrderStatus.Active)
				{
					active.add(order);
				}
			}
		}
		return active;
	}

	public final boolean getCanShowPositions()
	{
		// With the no-argument constructor there is no account, so showing is always allowed.
		return (account == null) ? true : account.getCanShowPosition();
	}
}
