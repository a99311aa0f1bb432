/*
 * Wraps a NewWithdrawal for validation together with the FinancialApproval list that
 * WithdrawalValidator uses to total withdrawals already requested from the same account.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.NewWithdrawal;

public class WithdrawalValidationInfo extends FinancialValidationInfo {
	// Properties
	private FinancialApproval[] Approvals;

	// Computed Properties
	@Override
	public final NewWithdrawal getInfo() {
		// Returns the request held by the base class typed as NewWithdrawal, or null when none is
		// set.
		NewWithdrawal value = (NewWithdrawal) super.getInfo();
		return (value instanceof NewWithdrawal ? (NewWithdrawal) value : null);
	}

	public final FinancialApproval[] getApprovals() {
		return Approvals;
	}

	public final void setApprovals(FinancialApproval[] value) {
		Approvals = value;
	}

	// Constructors
	public WithdrawalValidationInfo(NewWithdrawal newWithdrawal) {
		super(newWithdrawal);
	}
}
