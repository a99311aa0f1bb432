package fenroNix.Trading.Approval;

/**
 * Base for the new-approval arguments; INewFinancialApproval adds the account and amount.
 */
public interface INewApproval
{
	/**
	 * Gets or sets the remarks.
	 * 
	 * @value The remarks.
	 */
	String getRemarks();
	
	/**
	 * Gets the request key.
	 * 
	 * @value The request key.
	 */
	Object getRequestKey();
}
