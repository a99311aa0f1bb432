/*
 * Wraps one ApprovalEdit for ApprovalValidator; the setter is private, so the edit is fixed by the
 * constructor.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.ApprovalEdit;

public class ApprovalValidationInfo
{
	public ApprovalValidationInfo(ApprovalEdit info)
	{
		setInfo(info);
	}

	private ApprovalEdit Info;
	public final ApprovalEdit getInfo()
	{
		return Info;
	}
	private void setInfo(ApprovalEdit value)
	{
		Info = value;
	}
}
