package fenroNix.Trading.Approval;

/**
 * An editing for financial approvals
 */
public class FinancialApprovalEdit extends ApprovalEdit
{
	/**
	 * Gets the type.
	 *
	 * @value
	 */
	@Override
	public ApprovalEditType getEditType()
	{
		return ApprovalEditType.FinancialApprovalEdit;
	}

	/**
	 * Gets the approval information.
	 *
	 * @value
	 */
	@Override
	public final FinancialApproval getApprovalInformation()
	{
		return (FinancialApproval)((super.getApproval().getInformation() instanceof FinancialApproval) ? super.getApproval().getInformation() : null);
	}

	private double Amount;
	/**
	 * Gets or sets the amount.
	 *
	 * @value
	 */
	public final double getAmount()
	{
		return Amount;
	}

	public final void setAmount(double value)
	{
		Amount = value;
	}

	/**
	 * Null means no request is referenced, unlike ApprovalRequest, where the id defaults to 0.
	 */
	private Integer RefRequestId = null;
	/**
	 * Gets or sets the reference request to approval.
	 *
	 * @value
	 */
	public final Integer getRefRequestId()
	{
		return RefRequestId;
	}

	/**
	 * Sets the reference request to approval.
	 *
	 * @param value
	 */
	public final void setRefRequestId(Integer value)
	{
		RefRequestId = value;
	}

	private FundTransferNarration Narration;
	/**
	 * Gets or sets the bank narration.
	 *
	 * @value
	 */
	public final FundTransferNarration getNarration()
	{
		return Narration;
	}

	public final void setNarration(FundTransferNarration value)
	{
		Narration = value;
	}

	/**
	 * Initializes a new instance of the {@link FinancialApprovalEdit} class.
	 *
	 * @param request the to request
	 * @param action  the set action to approval
	 */
	public FinancialApprovalEdit(ApprovalRequest request, ApprovalActionType action)
	{
		// The base constructor runs first, so a null request fails there with its own message
		// before CheckArgument reads the request.
		super(request, action);
		CheckArgument(request);
	}

	/**
	 * Information must be present and must be a FinancialApproval; otherwise construction fails
	 * with IllegalArgumentException.
	 */
	private void CheckArgument(ApprovalRequest request)
	{
		if (request.getInformation() == null)
		{
			throw new IllegalArgumentException("ApprovalRequest.Information is null");
		}
		if (!(request.getInformation() instanceof FinancialApproval))
		{
			throw new IllegalArgumentException("ApprovalRequest.Information is not a valid type");
		}
	}
}
