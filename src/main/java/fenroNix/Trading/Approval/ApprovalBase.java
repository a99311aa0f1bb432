package fenroNix.Trading.Approval;

/**
 * The Base Class of the other sub classes
 */
public abstract class ApprovalBase
{
	/**
	 * Set once in the constructor and never replaced afterwards.
	 */
	private ApprovalRequest Request;

	/**
	 * Initializes a new instance of the <see cref="T:ApprovalBase"/> class.
	 *
	 * @param request the request
	 */
	public ApprovalBase(ApprovalRequest request)
	{
		setRequest(request);
	}

	/**
	 * Gets the request.
	 *
	 * @value The request.
	 */
	public final ApprovalRequest getRequest()
	{
		return Request;
	}

	private void setRequest(ApprovalRequest value)
	{
		Request = value;
	}

	/**
	 * Gets the approval request id.
	 *
	 * @value The approval request id.
	 */
	public final int getApprovalRequestId()
	{
		return getRequest().getApprovalRequestId();
	}
}
