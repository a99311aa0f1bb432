/*
 * Validates a withdrawal request: the base financial checks run first, then the amount is tested
 * against what the account can release after open approvals, margin, leverage and a configured
 * minimum balance. Failures either throw or return false, depending on throwError.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.NewWithdrawal;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Extensions.TimeSpanEx;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Settings.ApplicationConfiguration;
import fenroNix.Trading.Trade.Account;

public final class WithdrawalValidator extends FinancialValidator {
	// Properties
	private static WithdrawalValidator defaultValidator = null;

	public static WithdrawalValidator getDefault() {
		if (defaultValidator == null) {
			defaultValidator = new WithdrawalValidator();
		}

		return defaultValidator;
	}

	// Methods
	@Override
	public boolean Validate(Object obj) {
		WithdrawalValidationInfo validateInfo = null;
		validateInfo = (obj instanceof WithdrawalValidationInfo ? (WithdrawalValidationInfo) obj : null);
		return Validate(validateInfo);
	}

	public boolean Validate(WithdrawalValidationInfo validateInfo) {
		boolean valid = false;
		valid = super.Validate(validateInfo);

		if (!valid) {
			return false;
		}

		return VerifyWithdrawal(validateInfo.getInfo(), validateInfo.getApprovals());
	}

	/**
	 * Checks that the withdrawal has an account and that its amount is positive and
	 * not above what the account can release.
	 */
	private boolean VerifyWithdrawal(NewWithdrawal nwlabel, FinancialApproval[] approvals) {
		if (nwlabel == null) {
			return throwException(new IllegalArgumentException("NewWithdrawal"), getThrowError());
		}

		// Validate account
		Account account = (Account) (nwlabel.getAccount() instanceof Account ? nwlabel.getAccount() : null);

		if (account == null) {
			return throwException(new IllegalArgumentException("NewWithdrawal.Account"), getThrowError());
		}

		// Check amount is not over the allowed amount
		double withdrawalTotal = 0;

		// Null approvals means no earlier withdrawals are deducted.
		if (approvals != null) {
			withdrawalTotal = ExistingWithdrawalAmount(approvals, account);
		}

		// account limit
		double minimumBalance = ApplicationConfiguration.FinancialRequestRules.getMinimumBalance();

		// account available
		double accountAvailable = account.getEquity() - account.getCollateralSecurity() - account.getOneSideMargin()
				- withdrawalTotal;

		// When the account has leverage and floating profit may not be withdrawn, the leverage
		// figure is held back as well.
		if (account.getLeverage() > 0.00 && !ApplicationConfiguration.FinancialRequestRules.isCanWithdrawFloatingPL()) {
			accountAvailable = accountAvailable - account.getLeverage();
		}

		// Example: equity 1000, collateral 100, one-side margin 200 and 100 already requested give
		// 600 available; with balance 900 the free balance is 900 - (100 + 600) = 200, and a
		// minimum balance of 300 cuts available by 100 to 500.
		double accountFreeBalance = (account.getBalance() - (withdrawalTotal + accountAvailable));

		// keep the remaining free balance at the minimum balance
		if (minimumBalance > 0.00 && accountFreeBalance < minimumBalance) {
			accountAvailable = accountAvailable - (minimumBalance - accountFreeBalance);
		}

		// Zero or negative amounts fail, as do amounts above the available figure according to
		// TimeSpanEx.GreaterThan with 0.01 as its third argument.
		if (nwlabel.getAmount() <= 0
				|| TimeSpanEx.GreaterThan(nwlabel.getAmount(), accountAvailable, 0.01)) {
			return throwException(new TraderException(LocalizationId.InvalidWithdrawalAmount), getThrowError());
		}

		return true;
	}

	/**
	 * Sums open requests whose benefactor account id is positive and matches this account, taking
	 * the approved amount when above zero and the requested amount otherwise; approved 0 and
	 * requested 50 adds 50.
	 */
	private static double ExistingWithdrawalAmount(FinancialApproval[] approvals, Account account) {
		double total = 0.00;

		for (int i = 0; i < approvals.length; i++) {
			if (approvals[i].getBenefactorAccount().intValue() > 0
					&& approvals[i].getBenefactorAccount().intValue() == account.getAccountId()
					&& approvals[i].getRequest().getIsOpen()) {
				total += (approvals[i].getApprovedAmount() > 0 ? approvals[i].getApprovedAmount()
						: approvals[i].getRequestedAmount());
			}
		}

		return total;
	}

	@Override
	public boolean throwException(RuntimeException ex, boolean throwError) {
		// Throws the given exception only when it is non-null and throwError is set; otherwise
		// reports failure as false.
		if (ex != null && throwError) {
			throw ex;
		}

		return false;
	}
}
