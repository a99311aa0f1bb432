/*
 * Validates a binary option order in three stages that stop at the first failure: field and limit
 * checks, then account and instrument status, then session, strike tick and margin. Every stage
 * reads the account, symbol and contract straight from the order, so the first stage's null checks
 * are what let the later stages use them without checks of their own. The inherited throw flag
 * decides whether a failure comes out as an exception or as a false result.
 */
package fenroNix.Trading.Validation;

import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderInvalidReason;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderInvalidReasonEx;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Utils.DateHelper;

import java.math.BigDecimal;

import tangible.DotNetToJavaStringHelper;

public class BinaryOptionOrderValidator extends Validator
{
    private static BinaryOptionOrderValidator defaultValidator;

    protected ApplicationConstantsBase getConstants()
    {
        return ApplicationConstantsBase.getCurrent();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static BinaryOptionOrderValidator getDefault()
    {
        if (defaultValidator == null)
        {
            defaultValidator = new BinaryOptionOrderValidator();
        }

        return defaultValidator;
    }

    @Override
    public boolean Validate(Object target)
    {
        // Any object that is not a BinaryOptionOrder, null included, is passed on as null and so
        // yields false.
        return Validate(target instanceof BinaryOptionOrder ? (BinaryOptionOrder)target : (BinaryOptionOrder)null);
    }

    public boolean Validate(BinaryOptionOrder target)
    {
        if (target == null)
        {
            return false;
        }
        // ValidateBasics must run first, because it rejects a missing account, symbol or contract,
        // which the later steps dereference directly.
        try
        {
            if (!ValidateBasics(target, getThrowError()))
            {
                return false;
            }
            if (!CheckAccountAcccessAndInstrumentStatus(target))
            {
                return false;
            }
            if (!VerifyOrder(target))
            {
                return false;
            }
            return true;

        }
        catch (RuntimeException exp)
        {
            // VerifyPrice and CheckMargin throw without consulting the flag, so this catch is what
            // turns their errors into false when the flag is off.
            if (getThrowError())
            {
                throw exp;
            }
            return false;
        }
    }

    /**
     * The first failing check decides the exception, which is thrown when throwError is set and
     * otherwise replaced by a false return.
     */
    protected final boolean ValidateBasics(BinaryOptionOrder target, boolean throwError)
    {
        IAccount account = target.getAccount();
        ISymbol symbol = target.getSymbol();
        BinaryOptionContract contract = target.getBinaryOptionContract();

        if (DotNetToJavaStringHelper.isNullOrEmpty(target.getBOContractcode()))
        {
            return throwIfInvalid(new TraderException(LocalizationId.InvalidInstrument), throwError);
        }
        if (account == null)
        {
            return throwIfInvalid(new TraderException(LocalizationId.InvalidAccount), throwError);
        }
        if (symbol == null)
        {
            return throwIfInvalid(new TraderException(LocalizationId.InvalidInstrument), throwError);
        }
        if (contract == null)
        {
            return throwIfInvalid(new TraderException(LocalizationId.InvalidContract), throwError);
        }
        if (!(target.getAmount() > 0))
        {
            return throwIfInvalid(new TraderException(LocalizationId.InvalidAmount), throwError);
        }
        if (!(target.getStrikePrice() > 0))
        {
            return throwIfInvalid(new TraderException(LocalizationId.InvalidPrice), throwError);
        }
        if (!DateHelper.DateIsValid(target.getPriceLastUpdateAtClient()))
        {
            return throwIfInvalid(new IllegalArgumentException("Invalid ItemTimeBinary Option Contract.LastUpdateTime"), throwError);
        }
        if (!DateHelper.DateIsValid(target.getOrderDate()))
        {
            return throwIfInvalid(new IllegalArgumentException("Invalid OrderTimeBinary Option Order.PlacedTime"), throwError);
        }

        // Milliseconds from the server's latest message time to the contract's expiry. For
        // example, 90000 ms gives 90 seconds, which passes a lock-out of 60, while 60999 ms
        // truncates to 60 seconds and is rejected as expired or locked.
        long diff = target.getBinaryOptionContract().getExpiryTime().getTime() - ApplicationConstantsBase.getCurrent().getServerMessageTime().getTime();

        // seconds left until expiry must exceed the contract's lock-out interval
        if (((int)(diff / 1000)) <= target.getBinaryOptionContract().getLockOutInterval())
        {
            return throwIfInvalid(new TraderException(LocalizationId.ContractExpiredOrLocked), throwError);
        }

        // The amount is tested against the instrument's per-order maximum, then its per-contract
        // maximum, then its per-order minimum, and the first limit crossed decides the error.
        if (target.getAmount() > contract.getBinaryOptionInstrument().getMaxAmountPerOrder())
        {
            return throwIfInvalid(new TraderException(LocalizationId.AmountShouldNotBeMoreThanMaxAmountPerContract), throwError);
        }
        if (target.getAmount() > contract.getBinaryOptionInstrument().getMaxAmountPerContract())
        {
            return throwIfInvalid(new TraderException(LocalizationId.AmountShouldNotBeMoreThanMaxAmountPerOrder), throwError);
        }
        if (target.getAmount() < contract.getBinaryOptionInstrument().getMinAmountPerOrder())
        {
            return throwIfInvalid(new TraderException(LocalizationId.AmountShouldBeGreaterThanMinAmountPerOrder), throwError);
        }

        return true;
    }

    /**
     * Throws the given exception when throwError is set and otherwise returns false, so a caller
     * can write return throwIfInvalid(...) for any failed check.
     */
    private static boolean throwIfInvalid(RuntimeException exception, boolean throwError)
    {
        if(exception != null && throwError)
            throw exception;

        return  false;
    }

    /**
     * Checks run in a fixed order: equity limit, suspended, view-only, trading disabled, symbol
     * disabled, symbol not tradable, contract not active. The first match decides the reported
     * reason, so an equity-hit account with trading disabled reports EquityHit.
     */
    protected boolean CheckAccountAcccessAndInstrumentStatus(BinaryOptionOrder order)
    {
        IAccount account = order.getAccount();
        ISymbol symbol = order.getSymbol();
        BinaryOptionContract contract = order.getBinaryOptionContract();
        BinaryOptionOrderInvalidReason invalidReason = BinaryOptionOrderInvalidReason.None;

        if (AccountHelper.IsEquityHit(account.getTradingStatus()))
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.EquityHit, false);
        }

        if (account.getTradingStatus() == AccountTradingStatus.Suspended)
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.AccountSuspended, false);
        }

        if (account.getTradingStatus() == AccountTradingStatus.ViewOnly)
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.NoTradeAccess, false);
        }

        // account has trading access
        if (!account.getTradingEnabled())
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.NoTradeAccess, false);
        }
        if (!symbol.getEnabled())
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.SymbolNotTradable, false);
        }
        if (!symbol.getTradable())
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.SymbolNotTradable, false);
        }
        if (contract.getStatus() != BinaryOptionContractStatus.Active)
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.ContractAlreadyExpired, false);

        }

        return true;
    }

    /**
     * Maps the reason to its localization id and throws a TraderException when isValid is false
     * and the throw flag is set; otherwise returns isValid unchanged.
     */
    private boolean throwIfInvalid(BinaryOptionOrderInvalidReason invalidReason, boolean isValid)
    {
        if(!isValid && getThrowError()) {
            LocalizationId lid = BinaryOptionOrderInvalidReasonEx.GetLocalizationId(invalidReason);
            throw new TraderException(lid);
        }

        return isValid;
    }

    /**
     * Runs the session, strike tick and margin checks in that order. A sub-check only returns
     * false when the throw flag is off, so the calls below simply return false.
     */
    protected boolean VerifyOrder(BinaryOptionOrder order)
    {
        IAccount account = order.getAccount();
        ISymbol symbol = order.getSymbol();
        double strikePrice = order.getStrikePrice();
        double amount = order.getAmount();
        order.getOrderSide();
        BinaryOptionOrderInvalidReason invalidReason = BinaryOptionOrderInvalidReason.None;

        symbol.getSession();

        if (!CheckSymbolSessionSettings(order))
        {
            return throwIfInvalid(invalidReason, false);
        }
        if (!VerifyPrice(order))
        {
            return throwIfInvalid(invalidReason, false);
        }

        if (!CheckMargin(order))
        {
            return throwIfInvalid(invalidReason, false);
        }

        return true;
    }

    /**
     * Available margin must be strictly above the amount: margin 100 against amount 100 fails,
     * with NotEnoughFreeMargin thrown whatever the throw flag says.
     */
    protected boolean CheckMargin(BinaryOptionOrder order)
    {
        IAccount account = order.getAccount();
        BinaryOptionOrderInvalidReason invalidReason = BinaryOptionOrderInvalidReason.None;

        if (!(account.getAvailableMargin() > order.getAmount()))
        {
            invalidReason = BinaryOptionOrderInvalidReason.NotEnoughFreeMargin;
            throw new TraderException(BinaryOptionOrderInvalidReasonEx.GetLocalizationId(invalidReason));
        }

        return true;
    }


    /**
     * Throws InvalidTick, independent of the throw flag, when the strike price is not on the
     * symbol's tick grid.
     */
    protected boolean VerifyPrice(BinaryOptionOrder order)
    {
        ISymbol symbol = order.getSymbol();
        BinaryOptionOrderInvalidReason invalidReason = BinaryOptionOrderInvalidReason.None;

        if (!VerifyPriceTick(symbol, order.getStrikePrice()))
        {
            invalidReason = BinaryOptionOrderInvalidReason.InvalidTick;
            throw new TraderException(BinaryOptionOrderInvalidReasonEx.GetLocalizationId(invalidReason));
        }

        return true;
    }

    /**
     * BigDecimal gives an exact remainder on the decimal form of each double: with tick 0.0005,
     * price 1.2345 leaves 0 and passes, while 1.2347 leaves 0.0002 and fails. compareTo is used
     * because a remainder such as 0.0000 differs in scale from ZERO. A tick of zero or less lets
     * any price pass.
     */
    public static boolean VerifyPriceTick(ISymbol symbol, double price)
    {
        BigDecimal contractPrice = BigDecimal.valueOf(price);
        BigDecimal tick = BigDecimal.valueOf(symbol.getTick());

        // the price must be a whole multiple of a positive tick
        if (symbol.getTick() > 0 && contractPrice.remainder(tick).compareTo(BigDecimal.ZERO) != 0)
        {
            return false;
        }
        return true;
    }

    /**
     * A symbol with no session, or with a session that disallows new market orders, fails with its
     * own reason; both go through the reason-based throwIfInvalid.
     */
    protected boolean CheckSymbolSessionSettings(BinaryOptionOrder order)
    {
        SessionSetting session = order.getSymbol().getSession();
        BinaryOptionOrderInvalidReason invalidReason = BinaryOptionOrderInvalidReason.None;

        if (session == null)
        {
            return throwIfInvalid(BinaryOptionOrderInvalidReason.SymbolCannotBeTradedInThisSession, false);
        }

        // new orders must be allowed in the current session
        if (!session.getAllowNewMarket()){
            return throwIfInvalid(BinaryOptionOrderInvalidReason.BinaryOptionOrderNotAllowedInThisSession, false);
        }

        return true;
    }

}
