package fenroNix.Trading.Approval;

/**
 * Arguments for an approval responce
 */
public class ApprovalResponseEventArgs extends ApprovalEventArgs
{
	/**
	 * Stays null when the constructor without an action is used.
	 */
	private ApprovalActionType Action;
	/**
	 * Zero until setRequestId is called; the constructors never set it.
	 */
	private int RequestId;

	/**
	 * Initializes a new instance of the <see cref="T:ApprovalResponseEventArgs"/> class.
	 *
	 * @param request the request
	 */
	public ApprovalResponseEventArgs(ApprovalRequest request)
	{
		super(request);
	}

	/**
	 * Initializes a new instance of the <see cref="T:ApprovalResponseEventArgs"/> class.
	 *
	 * @param request  the request
	 * @param action   the set action
	 */
	public ApprovalResponseEventArgs(ApprovalRequest request, ApprovalActionType action)
	{
		super(request);
		setAction(action);
	}

	/**
	 * Gets the action.
	 *
	 * @value
	 */
	public final ApprovalActionType getAction()
	{
		return Action;
	}

	private void setAction(ApprovalActionType value)
	{
		Action = value;
	}

	/**
	 * Gets and sets the reference os the request.
	 *
	 * @value
	 */
	public final int getRequestId()
	{
		return RequestId;
	}

	public final void setRequestId(int value)
	{
		RequestId = value;
	}
}
