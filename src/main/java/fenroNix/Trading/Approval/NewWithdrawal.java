/*
 * Holds a withdrawal request as plain mutable properties behind INewFinancialApproval: the
 * account, the amount, free-text remarks and a request key of any type, each stored and returned
 * without checks.
 */
package fenroNix.Trading.Approval;

import fenroNix.Trading.Trade.IAccount;

public class NewWithdrawal implements INewFinancialApproval {
	private IAccount Account;
	private double Amount;
	private String Remarks;
	private Object RequestKey;

	public final Object getRequestKey() {
		return RequestKey;
	}

	public final void setRequestKey(Object value) {
		RequestKey = value;
	}

	public final IAccount getAccount() {
		return Account;
	}

	public final void setAccount(IAccount value) {
		Account = value;
	}

	public final double getAmount() {
		return Amount;
	}

	public final void setAmount(double value) {
		Amount = value;
	}

	public final String getRemarks() {
		return Remarks;
	}

	public final void setRemarks(String value) {
		Remarks = value;
	}
}
