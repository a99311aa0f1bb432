/*
 * Wraps a new deposit for validation and adds the system currency, which DepositValidator compares
 * with the account and gateway currencies for online payments.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.NewDeposit;
import fenroNix.Trading.Trade.AccountCurrency;

public class DepositValidationInfo extends FinancialValidationInfo
{
    public DepositValidationInfo(NewDeposit info)
    {
        super(info);
    }

    @Override
    public final NewDeposit getInfo()
    {
        // Narrows the stored approval to NewDeposit, returning null for any other kind.
        return super.getInfo() instanceof NewDeposit ? (NewDeposit)super.getInfo() : null;
    }

    private AccountCurrency privateSystemCurrency;
    public final AccountCurrency getSystemCurrency()
    {
        return privateSystemCurrency;
    }
    public final void setSystemCurrency(AccountCurrency value)
    {
        privateSystemCurrency = value;
    }
}
