package fenroNix.Trading.Trade;

/**
 * Provides data for account order events.
 */
public class AccountOrderEventArgs extends AddRemoveOrderEventArgs
{
	private static final long serialVersionUID = 1L;

	public AccountOrderEventArgs()
	{
	}

	public AccountOrderEventArgs(Order order)
	{
		super(order);
	}

	/**
	 * Not set by either constructor; stays null until setAccount is called.
	 */
	private IAccount account;
	/**
	 * Gets the account.
	 */
	public final IAccount getAccount()
	{
		return account;
	}
	/**
	 * Sets the account.
	 */
	public final void setAccount(IAccount value)
	{
		account = value;
	}

	/**
	 * Defaults to false.
	 */
	private boolean history;
	/**
	 * Gets whether the order is a history order.
	 */
	public final boolean getHistory()
	{
		return history;
	}
	/**
	 * Sets whether the order is a history order.
	 */
	public final void setHistory(boolean value)
	{
		history = value;
	}
}
