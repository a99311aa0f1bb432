package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Trading.Helpers.AccountHelper;

/**
 * Provides data for account status events.
 */
public class AccountStatusEventArgs extends AccountEventArgs
{
	private static final long serialVersionUID = 1L;

	public AccountStatusEventArgs(IAccount account)
	{
		super(account);
		// Unknown stands in until the caller records the real earlier status.
		previousStatus = AccountTradingStatus.Unknown;
		previousAccountAccess = AccountAccessType.Unknown;
	}

	private AccountTradingStatus previousStatus;
	/**
	 * Gets the previous account status.
	 */
	public final AccountTradingStatus getPreviousStatus()
	{
		return previousStatus;
	}
	/**
	 * Sets the previous account status.
	 */
	public final void setPreviousStatus(AccountTradingStatus value)
	{
		previousStatus = value;
	}

	/**
	 * Gets the current account status.
	 */
	public final AccountTradingStatus getCurrentStatus()
	{
		// With no account, the current status is Unknown, not an exception.
		if (getAccount() == null)
			return AccountTradingStatus.Unknown;

		return getAccount().getTradingStatus();
	}

	private AccountAccessType previousAccountAccess;
	/**
	 * Gets the previous account access.
	 */
	public final AccountAccessType getPreviousAccountAccess()
	{
		return previousAccountAccess;
	}
	/**
	 * Sets the previous account access.
	 */
	public final void setPreviousAccountAccess(AccountAccessType value)
	{
		previousAccountAccess = value;
	}

	/**
	 * Gets the current account access.
	 */
	public final AccountAccessType getCurrentAccountAccess()
	{
		if (getAccount() == null)
			return AccountAccessType.Unknown;

		return getAccount().getAccess();
	}
	
	/**
	 * Gets whether the changed status is a conflict.
	 */
	public final boolean getChangedStatusHasConflict()
	{
		// Compares the stored previous value with the live value read from the account at the time
		// of the call.
		return AccountHelper.ChangedAccountStatusHasConflict
			(previousStatus, getCurrentStatus());
	}
	
	/**
	 * Gets whether the changed access is a conflict.
	 */
	public final boolean getChangedAccessHasConflict()
	{
		return AccountHelper.ChangedAccountAccessHasConflict
			(previousAccountAccess, getCurrentAccountAccess());
	}
}
