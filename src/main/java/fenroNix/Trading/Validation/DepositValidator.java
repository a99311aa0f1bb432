/*
 * Validates a new deposit: the inherited checks on approval and account, a positive amount, and,
 * for online payments only, a payment gateway, an email and compatible currencies. Validation
 * stops at the first failure. Missing info and a non-positive amount honour the throw flag, while
 * the gateway, email and currency checks throw directly, and no catch here converts them to false.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Approval.FinancialTransferMode;
import fenroNix.Trading.Approval.NewDeposit;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Exceptions.UnknownException;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.UnknownError;

import tangible.DotNetToJavaStringHelper;

public final class DepositValidator extends FinancialValidator
{
    private static DepositValidator defaultValidator;

    public static DepositValidator getDefault()
    {
        if (defaultValidator == null)
        {
            defaultValidator = new DepositValidator();
        }

        return defaultValidator;
    }

    @Override
    public boolean Validate(Object target)
    {
        return Validate(target instanceof DepositValidationInfo ? (DepositValidationInfo)target : (DepositValidationInfo)null);
    }

    public boolean Validate(DepositValidationInfo target)
    {
        if (!super.Validate(target))
        {
            return false;
        }
        if (!VerifyDepositInformation(target.getInfo()))
        {
            return false;
        }
        // Gateway and currency checks apply only to online payments; other transfer modes pass
        // once the amount is valid.
        if (target.getInfo().getMode() == FinancialTransferMode.OnlinePayment)
        {
            if (!VerifyPayGate(target.getInfo()))
            {
                return false;
            }
            if (!ValidateCurrency(target.getSystemCurrency(), target.getInfo().getAccount().getAccountCurrency(), target.getInfo().getPayGate().getCurrency()))
            {
                return false;
            }
        }
        return true;
    }

    private boolean VerifyDepositInformation(NewDeposit newDeposit)
    {
        if (newDeposit == null)
        {
            IllegalArgumentException ex = new IllegalArgumentException("NewDeposit");
            if (getThrowError())
            {
                throw ex;
            }

            return false;
        }

        // Zero is rejected along with negative amounts.
        if (newDeposit.getAmount() <= 0)
        {
            TraderException ex = new TraderException(LocalizationId.InvalidDepositAmountShouldBeGreaterThanZero);
            if (getThrowError())
            {
                throw ex;
            }

            return false;
        }

        return true;
    }

    private boolean VerifyPayGate(NewDeposit newDeposit)
    {
        // A gateway id of zero or less counts as missing.
        if (newDeposit.getPayGate() == null || newDeposit.getPayGate().getPayGateId() <= 0)
        {
            throw new TraderException(LocalizationId.InvalidPaymentGateway);
        }
        if (DotNetToJavaStringHelper.isNullOrEmpty(newDeposit.getEmail()))
        {
            throw new TraderException(LocalizationId.InvalidEmail);
        }

        return true;
    }

    /**
     * Both account and gateway currencies must be set. When their ids differ, the system currency
     * must be set and match one of them: account 1, gateway 2 and system 1 passes, while system 3
     * throws CurrencyNotMatchingWithSystemCurrency. Equal ids pass without the system currency
     * being read.
     */
    private boolean ValidateCurrency(AccountCurrency systemCurrency, AccountCurrency accountCurrency, AccountCurrency payGateCurrency)
    {
        if (accountCurrency == null)
        {
            throw new UnknownException(UnknownError.AccountCurrencyNotSet);
        }

        if (payGateCurrency == null)
        {
            throw new UnknownException(UnknownError.PayGateCurrencyNotSet);
        }

        // differing currencies are only allowed when the system currency matches one of them
        if (accountCurrency.getCurrencyId() != payGateCurrency.getCurrencyId())
        {
            if (systemCurrency == null)
            {
                throw new UnknownException(UnknownError.SystemCurrencyNotSet);
            }
            else if (systemCurrency.getCurrencyId() != payGateCurrency.getCurrencyId() && systemCurrency.getCurrencyId() != accountCurrency.getCurrencyId())
            {
                throw new UnknownException(UnknownError.CurrencyNotMatchingWithSystemCurrency);
            }
        }

        return true;
    }
}
