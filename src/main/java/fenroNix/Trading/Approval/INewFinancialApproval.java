package fenroNix.Trading.Approval;

import fenroNix.Trading.Trade.IAccount;

/**
 * Arguments for a new financial approval
 */
public abstract interface INewFinancialApproval extends INewApproval
{
	/**
	 * Gets the account.
	 * 
	 * @value
	 */
	IAccount getAccount();

	/**
	 * Gets the amount.
	 * 
	 * @value
	 */
	double getAmount();
}
