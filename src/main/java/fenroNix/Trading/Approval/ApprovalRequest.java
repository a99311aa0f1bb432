package fenroNix.Trading.Approval;

import fenroNix.Amp.Approval.ApprovalType;

import java.util.Date;

/**
 * Request Form for Approval Information
 */
public class ApprovalRequest
{
	private int ApprovalRequestId;
	/**
	 * Gets or sets the id.
	 *
	 * @value The id.
	 */
	public final int getApprovalRequestId()
	{
		return ApprovalRequestId;
	}

	public final void setApprovalRequestId(int value)
	{
		ApprovalRequestId = value;
	}

	private boolean IsOpen;
	/**
	 * Gets or sets a value indicating whether this instance is open.
	 *
	 * @value <c>true</c> if this instance is open; otherwise, <c>false</c>.
	 */
	public final boolean getIsOpen()
	{
		return IsOpen;
	}

	public final void setIsOpen(boolean value)
	{
		IsOpen = value;
	}

	private boolean IsRequestSentToCMS;
	/**
	 * Gets or sets a value indicating whether this instance is request sent to CMS.
	 *
	 * @value <c>true</c> if this instance is request sent to CMS; otherwise, <c>false</c>.
	 */
	public final boolean getIsRequestSentToCMS()
	{
		return IsRequestSentToCMS;
	}

	public final void setIsRequestSentToCMS(boolean value)
	{
		IsRequestSentToCMS = value;
	}

	private boolean IsReadyToPost;
	/**
	 * Gets or sets a value indicating whether this instance is ready to post.
	 *
	 * @value <c>true</c> if this instance is ready to post; otherwise, <c>false</c>.
	 */
	public final boolean getIsReadyToPost()
	{
		return IsReadyToPost;
	}

	public final void setIsReadyToPost(boolean value)
	{
		IsReadyToPost = value;
	}

	/**
	 * Starts at the epoch time instead of null, so callers get a Date before any value is set.
	 */
	private Date RequestedDateTime = new Date(0);
	/**
	 * Gets or sets the date time.
	 *
	 * @value The date time.
	 */
	public final Date getRequestedDateTime()
	{
		return RequestedDateTime;
	}

	public final void setRequestedDateTime(Date value)
	{
		RequestedDateTime = value;
	}

	/**
	 * Zero when no referenced request has been set.
	 */
	private int RefRequestId;
	/**
	 * Gets and sets the refrance request id.
	 *
	 * @value The request id.
	 */
	public final int getRefRequestId()
	{
		return RefRequestId;
	}

	public final void setRefRequestId(int value)
	{
		RefRequestId = value;
	}

	private int RequestedByUserId;
	/**
	 * Gets or sets the Requested By User.
	 *
	 * @value The user.
	 */
	public final int getRequestedByUserId()
	{
		return RequestedByUserId;
	}

	public final void setRequestedByUserId(int value)
	{
		RequestedByUserId = value;
	}

	private String Remarks;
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

	private ApprovalType ApprovalType;
	/**
	 * Gets or sets the type.
	 *
	 * @value The type.
	 */
	public final ApprovalType getApprovalType()
	{
		return ApprovalType;
	}

	public final void setApprovalType(ApprovalType value)
	{
		ApprovalType = value;
	}

	private ApprovalSubType ApprovalSubType;
	/**
	 * Gets or sets the type.
	 *
	 * @value The type.
	 */
	public final ApprovalSubType getApprovalSubType()
	{
		return ApprovalSubType;
	}

	public final void setApprovalSubType(ApprovalSubType value)
	{
		ApprovalSubType = value;
	}

	/**
	 * Gets the state.
	 *
	 * @value The state.
	 */
	public final ApprovalStatus getState()
	{
		return getIsOpen() ? ApprovalStatus.Pending : ApprovalStatus.History;
	}

	private IApprovalInformation Information;
	/**
	 * Gets or sets the information.
	 *
	 * @value The information.
	 */
	public final IApprovalInformation getInformation()
	{
		return Information;
	}

	public final void setInformation(IApprovalInformation value)
	{
		Information = value;
	}

	/**
	 * Kept apart from Information; the two are set independently and need not refer to the same
	 * object.
	 */
	private FinancialApproval financialApproval;
	public FinancialApproval getAmpInformation()
	{
		return financialApproval;
	}

	/**
	 * A null value is ignored, so the previously stored approval stays in place and this field
	 * cannot be cleared.
	 */
	public void setAmpInformation(FinancialApproval value)
	{
		if (value == null)
		{
			return;
		}

		financialApproval = value;
	}
}
