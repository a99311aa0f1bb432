package fenroNix.Trading.Approval;

/**
 * ApprovalCancel Class
 */
public class ApprovalCancel extends ApprovalEdit
{
	/**
	 * Initializes a new instance of the Class
	 *
	 * @param request the request
	 */
	public ApprovalCancel(ApprovalRequest request)
	{
		super(request, ApprovalActionType.Cancel);
	}

	@Override
	public ApprovalEditType getEditType()
	{
		return ApprovalEditType.Cancel;
	}

	/**
	 * Declared final so subclasses cannot change the action a cancel reports.
	 */
	@Override
	public final ApprovalActionType getAction()
	{
		return super.getAction();
	}
}
