/*
 * Holds the financial approval being validated, fixed at construction, and exposes that approval's
 * account.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.INewFinancialApproval;
import fenroNix.Trading.Trade.IAccount;

public abstract class FinancialValidationInfo
{
	public FinancialValidationInfo(INewFinancialApproval info)
	{
        setInfo(info);
	}


	private INewFinancialApproval Info;
	public INewFinancialApproval getInfo()
	{
		return Info;
	}
	private void setInfo(INewFinancialApproval value)
	{
		Info = value;
	}


        /**
         * Returns null rather than failing when there is no approval.
         */
        public final IAccount getAccount()
        {
        return getInfo() == null ? null : getInfo().getAccount();
        }


}
