/*
 * Holds expired binary option orders keyed by integer and bound to an account. GetValuesList
 * copies the non-null orders into a new list only when that account allows positions to be shown,
 * and otherwise returns an empty list.
 */
package fenroNix.Trading.BinaryOptions;

import android.util.Log;

import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.IAccount;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;

public class BinaryOptionExpiredOrdersCollection extends HashMap<Integer, BinaryOptionExpiredOrder>
{	
	
	private IAccount account;
	/**
	 * Leaves the account null, and GetValuesList reads the account first, so use the account
	 * constructor before calling it.
	 */
	public BinaryOptionExpiredOrdersCollection()
	{
		super();
	}
	
	public BinaryOptionExpiredOrdersCollection(Account account)
	{
		super();		
		this.account=account;
	}
public final ArrayList<BinaryOptionExpiredOrder> GetValuesList()
{
	ArrayList<BinaryOptionExpiredOrder> values = new ArrayList<BinaryOptionExpiredOrder>();
	if(account.getCanShowPosition())
	{
		Collection<BinaryOptionExpiredOrder> collection = values();
		try
		{
			synchronized (collection) {
					for (BinaryOptionExpiredOrder osOrder : collection) {
					if (osOrder != null) {
						values.add(osOrder);
					}
				}
			}
		}
		catch(ConcurrentModificationException e)
		{
			// A concurrent change stops the copy, and the orders gathered before it are returned.
			Log.i("MYSTACK","Exception occuered");
		}
	}

	
	return values;
}
}
