package fenroNix.Trading.Approval;

/**
 * The editing state of an approval
 */
public abstract class ApprovalEdit
{
	/**
	 * Set only in the constructor; a null action passes through and makes IsValid fail.
	 */
	private ApprovalActionType Action;
	private ApprovalRequest Approval;
	private String Remarks;
	private Object RequestKey;

	/**
	 * Gets the type.
	 *
	 * @value The type.
	 */
	public ApprovalEditType getEditType()
	{
		return ApprovalEditType.Unknown;
	}

	/**
	 * Gets the approval.
	 *
	 * @value The approval.
	 */
	public final ApprovalRequest getApproval()
	{
		return Approval;
	}

	private void setApproval(ApprovalRequest value)
	{
		Approval = value;
	}

	/**
	 * Gets the action.
	 *
	 * @value The action.
	 */
	public ApprovalActionType getAction()
	{
		return Action;
	}

	private void setAction(ApprovalActionType value)
	{
		Action = value;
	}

	/**
	 * Gets or sets the remarks.
	 *
	 * @value The remarks.
	 */
	public final String getRemarks()
	{
		return Remarks;
	}

	public final void setRemarks(String value)
	{
		Remarks = value;
	}

	/**
	 * Gets or sets the request key.
	 *
	 * @value The request key.
	 */
	public final Object getRequestKey()
	{
		return RequestKey;
	}

	public final void setRequestKey(Object value)
	{
		RequestKey = value;
	}

	/**
	 * Gets the approval information.
	 *
	 * @value The approval information.
	 */
	public IApprovalInformation getApprovalInformation()
	{
		return getApproval().getInformation();
	}

	/**
	 * Initializes a new instance of the Class
	 *
	 * @param request the request
	 * @param action  the set Action
	 */
	public ApprovalEdit(ApprovalRequest request, ApprovalActionType action)
	{
		if (request == null)
		{
			throw new IllegalArgumentException("ApprovalRequest is Null");
		}
		setApproval(request);
		setAction(action);
	}

	/**
	 * Determines whether the specified EditType is valid.
	 *
	 * @return true if the specified EditType is valid; otherwise, false.
	 */
	public boolean IsValid()
	{
		return getEditType() != ApprovalEditType.Unknown && getAction() != ApprovalActionType.None;
	}
}
