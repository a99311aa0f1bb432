package fenroNix.Trading.Approval;

/**
 * Implemented by FinancialApproval, which gets the id through ApprovalBase.
 */
public interface IApprovalInformation
{
	/**
	 * Gets the approval request id.
	 * 
	 * @value The approval request id.
	 */
	int getApprovalRequestId();
}
