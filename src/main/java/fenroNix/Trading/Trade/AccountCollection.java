package fenroNix.Trading.Trade;

import java.util.HashMap;

/**
 * Represent a collection of accounts.
 */
public class AccountCollection extends HashMap<Integer, Account>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new instance of the AccountCollection class.
	 */
	public AccountCollection()
	{
	}

	/**
	 * Instantiates a new instance of the AccountCollection class.
	 *
	 * @param parentGroup The account group that this collection belongs to.
	 */
	public AccountCollection(AccountGroup parentGroup)
	{
		// The no-argument constructor leaves the group null.
		this.group = parentGroup;
	}
	
	private AccountGroup group;
	/**
	 * Gets the account group that this collection belongs to.
	 */
	public final AccountGroup getGroup()
	{
		return group;
	}

	private final Object syncRoot = new Object();
	/**
	 * Gets the object used to synchronize access to this object.
	 */
	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/**
	 * Adds or overwrites an account in the collection.
	 *
	 * @param key - The accountId.
	 * @param value - This account to add.
	 */
	public final void Add(int key, Account value)
	{
		// Add and setItem replace an existing account with the same id without warning.
		super.put(key, value);
	}

	/**
	 * Clears all the accounts within the collection.
	 */
	public final void Clear()
	{
		super.clear();
	}

	/**
	 * Constructs an account array containing all the accounts within
	 * this collection.
	 * @return A new array containing all the accounts in this collection.
	 */
	public final Account[] GetAccounts()
	{
		// Only this snapshot takes syncRoot; Add, Remove and Clear do not, so callers must lock it
		// themselves around writes.
		synchronized (syncRoot)
		{
			return values().toArray(new Account[super.size()]);
		}
	}

	/**
	 * Removes the account from the collection.
	 *
	 * @param index - The accountId of the account to remove.
	 */
	public final void Remove(int index)
	{
		super.remove(index);
	}

	public final Account getItem(int index)
	{
		// Returns null both for a missing id and for an id stored with a null account.
		return (super.get(index) instanceof Account) ? super.get(index) : null;
	}
	
	public final void setItem(int index, Account value)
	{
		super.put(index, value);
	}
}
