/*
 * Base validator for financial requests. It rejects a missing target, approval or account, or an
 * account id of zero or less, before subclasses add their own checks.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.INewFinancialApproval;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.IAccount;

public abstract class FinancialValidator extends Validator
{
	@Override
	public boolean Validate(Object target)
	{
	return Validate(target instanceof FinancialValidationInfo ? (FinancialValidationInfo)target : (FinancialValidationInfo)null);
	}

	public boolean Validate(FinancialValidationInfo target)
	{
	if (!ValidateBasic(target))
	{
		return false;
	}
	return true;
	}

	/**
	 * Info is checked before account, so a missing approval reports target.Info, even though
	 * getAccount would also be null in that case.
	 */
	protected boolean ValidateBasic(FinancialValidationInfo target)
	{
	if (target == null)
	{
	return throwException(new IllegalArgumentException("target"), getThrowError());
	}

	INewFinancialApproval info = target.getInfo();
	IAccount account = target.getAccount();
	if (info == null)
	{
	return throwException(new IllegalArgumentException("target.Info"), getThrowError());
	}
	if (account == null)
	{
	return throwException(new IllegalArgumentException("target.Account"), getThrowError());
	}
	if (account.getAccountId() <= 0)
	{
	return throwException(new TraderException(LocalizationId.InvalidAccount), getThrowError());
	}


	return true;
	}

	/**
	 * Throws the given exception when throwError is set and otherwise returns false; a null
	 * exception yields false.
	 */
	public boolean throwException(RuntimeException ex, boolean throwError)
	{
		if (ex != null && throwError)
			throw ex;

		return false;
	}
}
