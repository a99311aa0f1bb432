package fenroNix.Trading.Trade;

import fenroNix.Eventing.EventArgs;

/**
 * Provides data for account events.
 */
public class AccountEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;

	public AccountEventArgs()
	{
	}

	/**
	 * The account may be null; subclasses that read from it must check first.
	 */
	public AccountEventArgs(IAccount account)
	{
		this.account = account;
	}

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
}
