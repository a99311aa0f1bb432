package fenroNix.Trading.Trade;

/**
 * Provides balance data for an account.
 */
public class BalanceEventArgs extends AccountEventArgs
{
	private static final long serialVersionUID = 1L;

	public BalanceEventArgs()
	{
	}

	public BalanceEventArgs(IAccount account)
	{
		super(account);
	}

	/**
	 * Gets the account's balance.
	 */
	public final double getBalance()
	{
		// These getters throw NullPointerException when the event was made with no account.
		return getAccount().getBalance();
	}
	/**
	 * Gets the account's available margin.
	 */
	public final double getAvailableMargin()
	{
		return getAccount().getAvailableMargin();
	}

	/**
	 * Gets the account's used margin.
	 */
	public final double getUsedMargin()
	{
		return getAccount().getUsedMargin();
	}
}
