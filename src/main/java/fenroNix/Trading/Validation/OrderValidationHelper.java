/*
 * Static checks that decide whether an order may be placed, each reading the order, its account
 * and its symbol from an OrderValidationInfo. Most checks stop at the first rule that fails. They
 * write validOrder=false and an OrderInvalidReason, sometimes with limit values, into the caller's
 * InvalidOrderInfo. They then either throw or return false, depending on throwOnInvalid, through
 * the two throwIfInvalid overloads. The checks cover required fields, account and symbol access,
 * session permissions, tick size, quantity limits, stop/limit distance from the market, free
 * margin, price deviation and short selling. Only ValidateBasics tests the account for null; the
 * other checks dereference the account and symbol directly, so callers must pass orders that
 * already have both.
 */
package fenroNix.Trading.Validation;

import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Extensions.HedgeModeEx;
import fenroNix.Trading.Extensions.OrderInvalidReasonEx;
import fenroNix.Trading.Extensions.OrderValidationInfoEx;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderInvalidReason;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;

import java.math.BigDecimal;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

/**
 * Holds no state; every member is static, so the checks can be called in any order and from any
 * thread that owns its own InvalidOrderInfo.
 */
public class OrderValidationHelper
{
    /**
     * Runs the field checks in a fixed order and returns at the first one that fails. Failures
     * here are plain exceptions, not InvalidOrderInfo reasons, so nothing is recorded for the
     * caller. With throwOnInvalid false a failing order just yields false.
     */
    public static boolean ValidateBasics(OrderValidationInfo orderValidationInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        IAccount account = order.getAccount();
        ISymbol symbol = order.getSymbol();




            // The item code is tested before the account, so an order missing both reports only
            // the item code.
            if (DotNetToJavaStringHelper.isNullOrEmpty(order.getItemCode()))
            {
                return throwIfInvalid(new IllegalArgumentException("order.ItemCode"), throwOnInvalid);
            }
            else if (order.getAccount() == null)
            {
                return throwIfInvalid(new IllegalArgumentException("order.Account not valid"), throwOnInvalid);
            }
            else if (!(order.getQuantity() > 0))
            {
                return throwIfInvalid((new TraderException(LocalizationId.InvalidQuantity)), throwOnInvalid);
            }
            else if (order.getOrderType() == OrderType.None)
            {
                return throwIfInvalid(new TraderException(LocalizationId.InvalidOrderType), throwOnInvalid);
            }
            else if (!(order.getOrderPrice() > 0) && !IsQuote(order))  //Quote prices can be -ve
            {
                return throwIfInvalid(new TraderException("order.OrderPrice not valid", LocalizationId.InvalidPrice), throwOnInvalid);
            }
            else if (!DateHelper.DateIsValid(order.getItemTime()) && !IsQuote(order))
            {
                return throwIfInvalid(new IllegalArgumentException("Inavalid Time" + order.getItemTime()), throwOnInvalid);
            }
            return true;
    }


    /**
     * Access rules split on getIsRequiredDealingValidation. When it is set, only a Closed status
     * blocks the order. Otherwise the equity-hit, Suspended and ViewOnly statuses are tested, in
     * that order. Offset-position, trading-enabled and symbol checks follow, and the first failure
     * sets the reason.
     */
    public static  boolean CheckAccountAcccessAndInstrumentStatus(OrderValidationInfo orderValidationInfo, InvalidOrderInfo invalidOrderInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        IAccount account = order.getAccount();
        ISymbol symbol = order.getSymbol();

        OrderTypeInfo orderTypeInfo = orderValidationInfo.getOrderTypeInfo();
        if (orderValidationInfo.getIsRequiredDealingValidation())
        {
            // dealing rule has permissions only if trading status is not closed
            if (account.getTradingStatus() == AccountTradingStatus.Closed)
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.NoTradeAccess);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }
        else
        {
            // The equity-hit test comes first, so when AccountHelper reports it, EquityHit is the
            // recorded reason rather than AccountSuspended or NoTradeAccess.
            if (AccountHelper.IsEquityHit(account.getTradingStatus()))
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.EquityHit);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
            // check for account status
            if (account.getTradingStatus() == AccountTradingStatus.Suspended)
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.AccountSuspended);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
            //check account status
            if (account.getTradingStatus() == AccountTradingStatus.ViewOnly)
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.NoTradeAccess);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        //check for offsetposition
        if (orderTypeInfo == OrderTypeInfo.OffsetPosition)
        {
            // Offset-position orders need a hedging account unless dealing validation is
            // requested; with dealing validation the hedge mode is not consulted at all.
            if (!HedgeModeEx.IsHedge(account.getHedgeMode()) && !orderValidationInfo.getIsRequiredDealingValidation())
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.OffsetPositionNotAllowedAccountNotInHedge);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        //check for account trading enabled
        if (!orderValidationInfo.getIsRequiredDealingValidation())
        {
            // A trading-disabled account can still act if it may close positions. Even then the
            // order must be a close, a cancel of a contingent order or a position modify. For
            // example, a new market order on such an account fails with NoTradeAccess, while a
            // close order passes on to the symbol checks.
            if (!account.getTradingEnabled())
            {
                if (!account.getCanClosePosition())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NoTradeAccess);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                if (!orderValidationInfo.getIsClosePosition() && !orderValidationInfo.getIsCancelContingent() && !OrderValidationInfoEx.IsModifyPosition(orderValidationInfo))
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NoTradeAccess);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
            }
        }

        // check if symbol is enabled.
        if (!symbol.getEnabled())
        {
            // A disabled symbol rejects every order type, close orders included, with
            // SymbolNotTradable.
            invalidOrderInfo.setValidOrder(false);
            invalidOrderInfo.setReason(OrderInvalidReason.SymbolNotTradable);
            return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
        }

        // A symbol that is enabled but not tradable still accepts close orders when getCanClose is
        // true. Any other order, or a close on a symbol without close permission, gets
        // SymbolNotTradable.
        if (!symbol.getTradable())
        {
            // if a close order check that the symbol is enabled for closeonly
            if (!orderValidationInfo.getIsClosePosition() || !symbol.getCanClose())
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.SymbolNotTradable);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        return true;
    }


    /**
     * Checks the symbol's session permissions for the kind of order in getOrderTypeInfo.
     */
    public static boolean CheckSymbolSessionSettings( OrderValidationInfo orderValidationInfo, InvalidOrderInfo invalidOrderInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        ISymbol symbol = order.getSymbol();

        SessionSetting sessionSetting = symbol.getSession();
        // A missing session rejects every kind of order, even OrderTypeInfo.None, before the
        // switch is reached.
        if (sessionSetting == null)
        {
            invalidOrderInfo.setValidOrder(false);
            invalidOrderInfo.setReason(OrderInvalidReason.SymbolCannotBeTradedInThisSession);
            return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
        }

        // Each kind tests its own permission flag; the TpSl variants test the base flag first and
        // then getAllowNewTpSl, so when both are off the reported reason is the base one.
        switch (orderValidationInfo.getOrderTypeInfo())
        {
            case None:
                break;
            case NewMarket:
                if (!sessionSetting.getAllowNewMarket())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewMarketOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            // New market orders with attached take-profit/stop-loss need both new-market and
            // new-TpSl permission.
            case NewMarketTPSl:
                if (!sessionSetting.getAllowNewMarket())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewMarketOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }

                if (!sessionSetting.getAllowNewTpSl())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewBracketOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            case NewContingent:
                if (!sessionSetting.getAllowNewContigent())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewContingentOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            case NewContingentTpSl:
                if (!sessionSetting.getAllowNewContigent())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewContingentOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }

                if (!sessionSetting.getAllowNewTpSl())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewBracketOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            case EditContingent:
                if (!sessionSetting.getAllowEditContigent())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.EditContingentOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            // Editing a contingent order that carries TpSl legs is gated by getAllowEditContigent
            // and then by the same getAllowNewTpSl flag used for new brackets.
            case EditContingentTpSl:
                if (!sessionSetting.getAllowEditContigent())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.EditContingentOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }

                if (!sessionSetting.getAllowNewTpSl())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewBracketOrderNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            case NewMarketMakerQuote:
                if (!sessionSetting.getAllowNewMarketMakerOrder())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.NewMarketMakerQuoteNotAllowedInThisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;

            // Offset positions use the new-market permission, and dealing validation bypasses it,
            // matching the hedge-mode bypass in CheckAccountAcccessAndInstrumentStatus.
            case OffsetPosition:
                if (!sessionSetting.getAllowNewMarket() && !orderValidationInfo.getIsRequiredDealingValidation())
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.OffsetPositionNotAllowedInthisSession);
                    return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                }
                break;
            // None and any kind without a case, such as a close, pass without a session check.
            default:
                break;
        }

        return true;
    }


    /**
     * Tick validation applies only to the four contingent kinds; every other kind returns true
     * whatever the price. This method never throws: it records InvalidTick and returns false. The
     * price is passed in separately, so it need not be the order's own price.
     */
    public static boolean VerifyPrice(OrderValidationInfo orderValidationInfo, InvalidOrderInfo invalidOrderInfo, double price)
    {
        Order order = orderValidationInfo.getOrder();
        ISymbol symbol = order.getSymbol();

        switch (orderValidationInfo.getOrderTypeInfo())
        {
            case NewContingent:
            case NewContingentTpSl:
            case EditContingent:
            case EditContingentTpSl:
            {
                // price validation for order
                if (!VerifyPriceTick(symbol, price))
                {
                    invalidOrderInfo.setValidOrder(false);
                    invalidOrderInfo.setReason(OrderInvalidReason.InvalidTick);
                    return false;
                }
            }
            break;
            default:
                break;
        }

        return true;
    }


    /**
     * Applies the group's per-symbol quantity rules: maximum, then minimum, then step. Close
     * orders get relief in each rule so that an odd remaining position can still be closed in
     * full.
     */
    public static boolean VerifyOrderQuantity(OrderValidationInfo orderValidationInfo, InvalidOrderInfo invalidOrderInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        IAccount account = order.getAccount();
        ISymbol symbol = order.getSymbol();

        double orderPrice = order.getOrderPrice();
        double orderQuantity = order.getQuantity();
        // Settings come from the account's group keyed by symbol id, so two accounts in different
        // groups can see different limits for the same symbol.
        SymbolSetting setting = account.getGroup().GetGroupSettings(symbol.getId());

        // order quantity checks against group settings
        if ((orderQuantity > setting.getMaxOrderQuantity()))
        {
            // A close may exceed the maximum only up to the remaining quantity. With max 100 and
            // remaining 200, a close of 150 passes; with remaining 120 it fails.
            if (!orderValidationInfo.getIsClosePosition() || (orderQuantity > orderValidationInfo.getRemainingQuantity()))
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.QuantityGreaterThanMaxQuantity);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        if ((orderQuantity < setting.getMinOrderQuantity()))
        {
            // Below the minimum, a close passes only when it takes exactly the remaining quantity.
            // With min 1 and remaining 0.3, a close of 0.3 passes but 0.2 fails.
            if (!orderValidationInfo.getIsClosePosition() || (orderValidationInfo.getRemainingQuantity() != orderQuantity))
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.QuantityLesserThanMinQuantity);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        // BigDecimal.valueOf goes through Double.toString, so 0.3 and 0.1 become exactly 0.3 and
        // 0.1. Their remainder is 0.0, whereas the double expression 0.3 % 0.1 gives about 0.0999.
        BigDecimal orderQuantityDecimal = BigDecimal.valueOf(orderQuantity);
        BigDecimal orderQuantityStepDecimal = BigDecimal.valueOf(setting.getOrderQuantityStep());

        // if orderquantitystep is not zero the order qty has to be a multiple of the order qty step
        if (setting.getOrderQuantityStep() > 0 && orderQuantityDecimal.remainder(orderQuantityStepDecimal).compareTo(BigDecimal.ZERO) != 0)
        {

            //if qty step is defined, for close orders where remaining qty > 0, check if order qty is same as remaining qty.
            if (!orderValidationInfo.getIsClosePosition() || (orderValidationInfo.getRemainingQuantity() != orderQuantity))
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.QuantityNotInStep);
                // The step is stored as the value so the caller can show which multiple was
                // expected.
                invalidOrderInfo.setValue(setting.getOrderQuantityStep());
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        return true;
    }


    /**
     * Checks a stop or limit price against the daily fluctuation limits and against a minimum
     * distance from the market. The market price is the bid or ask unless
     * getValidateOverOrderPrice supplies a validation price instead. Thresholds are rounded to the
     * symbol's decimal places before comparison, and the rounded threshold is reported in the
     * value field.
     */
    public static boolean VerifyContigentPrice(OrderValidationInfo orderValidationInfo, InvalidOrderInfo invalidOrderInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        IAccount account = order.getAccount();
        ISymbol symbol = order.getSymbol();
        double contingentPrice = order.getOrderPrice();
        OrderType orderType = order.getOrderType();
        TradingMode tradingMode = order.getMode();

        SymbolSetting setting = account.getGroup().GetGroupSettings(symbol.getId());

        //set it here and check further in stop/limit order settings
        double ask = symbol.getAsk();
        double bid = symbol.getBid();
        // A missing (zero or negative) bid or ask falls back to the last traded price, so a symbol
        // with only trades still has a reference.
        if (bid <= 0)
            bid = symbol.getLast();

        if (ask <= 0)
            ask = symbol.getLast();

        // The minimum distance is min pips times the price tick. Only Limit and Stop set it, so
        // for other types it stays 0 and the price may sit at the reference itself. For example,
        // stopMinPips 10 with priceTick 0.0001 gives 0.0010.
        double stopOrderPips = 0;
        if (orderType == OrderType.Limit)
            stopOrderPips = setting.getLimitMinPips() * symbol.getPriceTick();
        else if (orderType == OrderType.Stop)
            stopOrderPips = setting.getStopMinPips() * symbol.getPriceTick();

        // The fluctuation check runs first, so a price outside the daily band is reported even if
        // it would also fail the distance rule.
        if (OrderHelper.IsContigentOrder(orderType) && OrderHelper.CanValidateCircuitLimit(symbol))
        {
            double upLimit = SymbolHelper.GetFluctuationLimitUpPrice(symbol);
            double downLimit = SymbolHelper.GetFluctuationLimitDownPrice(symbol);
            if (!VerifyFluctuationLimit(symbol, contingentPrice, upLimit, downLimit))
            {
                invalidOrderInfo.setValidOrder(false);
                invalidOrderInfo.setReason(OrderInvalidReason.ContingentPriceShouldBeInDailyLimits);
                // Both band edges are returned, up in value and down in value2, for the error
                // message.
                invalidOrderInfo.setValue(upLimit);
                invalidOrderInfo.setValue2(downLimit);
                return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
            }
        }

        // When OrderHelper says pip checking can be ignored for this symbol, only the fluctuation
        // check above applies.
        if (!(OrderHelper.CanIgnoreContingentPipChecking(symbol)))
        {
            if (orderType == OrderType.Stop)
            {
                // A TradingMode.B stop measures from the ask and must be at or above reference
                // plus distance; the other side measures from the bid and must be at or below
                // reference minus distance.
                if (tradingMode == TradingMode.B)
                {
                    double difference = orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : ask;
                    difference += stopOrderPips;

                    //floating point addition can leave small errors (e.g. 3.2 + 0.1 gives 3.3000000000000003)
                    //so round it to the symbol's decimal places before comparing
                    if (contingentPrice < Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()))
                    {
                        invalidOrderInfo.setValidOrder(false);
                        invalidOrderInfo.setReason(OrderInvalidReason.StopPriceShouldBeGreaterThanOrEqualTo);
                        // Example: ask 1.2345, distance 0.0010 and dot position 4 give a threshold
                        // of 1.2355. A stop at 1.2350 fails and 1.2355 is reported as the least
                        // allowed price.
                        invalidOrderInfo.setValue(Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()));
                        return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                    }
                }
                else
                {
                    double difference = orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : bid;
                    difference -= stopOrderPips;

                    // For the other side, bid 1.2340 with distance 0.0010 gives 1.2330, so a stop
                    // at 1.2335 fails and 1.2330 is reported.
                    if (contingentPrice > Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()))
                    {
                        invalidOrderInfo.setValidOrder(false);
                        invalidOrderInfo.setReason(OrderInvalidReason.StopPriceShouldBeLessThanOrEqualTo);
                        invalidOrderInfo.setValue(Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()));
                        return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                    }
                }
            }
            else if (orderType == OrderType.Limit)
            {
                // Limits mirror stops: a TradingMode.B limit must be at or below the ask minus
                // distance, and the other side at or above the bid plus distance.
                if (tradingMode == TradingMode.B)
                {
                    double difference = orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : ask;
                    difference -= stopOrderPips;

                    if (contingentPrice > Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()))
                    {
                        invalidOrderInfo.setValidOrder(false);
                        invalidOrderInfo.setReason(OrderInvalidReason.LimitPriceShouldBeLessThanOrEqualTo);
                        invalidOrderInfo.setValue(Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()));
                        return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                    }
                }
                else
                {
                    double difference = orderValidationInfo.getValidateOverOrderPrice() ? orderValidationInfo.getValidationPrice() : bid;
                    difference += stopOrderPips;

                    // Example: bid 1.2340 with distance 0.0010 requires a limit of at least
                    // 1.2350, so 1.2345 fails with LimitPriceShouldBeGreaterThanOrEqualTo.
                    if (contingentPrice < Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()))
                    {
                        invalidOrderInfo.setValidOrder(false);
                        invalidOrderInfo.setReason(OrderInvalidReason.LimitPriceShouldBeGreaterThanOrEqualTo);
                        invalidOrderInfo.setValue(Math.round((difference) * Math.pow(10, symbol.getDotPosition())) / Math.pow(10, symbol.getDotPosition()));
                        return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
                    }
                }
            }
        }

        return true;
    }


    /**
     * The detailed margin test runs only when available margin is below the simple requirement;
     * otherwise the order passes at once. In the detailed test, an order that only reduces the
     * opposite net position passes. Otherwise used margin is recomputed as if the order were
     * filled, and the order passes when the result stays below equity.
     */
    public static boolean CheckMargin(OrderValidationInfo orderValidationInfo, InvalidOrderInfo invalidOrderInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        IAccount account1 = order.getAccount();
        // The account is narrowed to Account, which provides GetTotalLots, the margin figures and
        // equity; another IAccount implementation leaves it null.
        Account account = account1 instanceof Account ? (Account) account1 : null;
        ISymbol symbol = order.getSymbol();
        DeliveryMode deliveryMode = order.getDelivery();
        // margin checks.
        SymbolSetting settings = OrderHelper.GetSymbolSetting(account, symbol);

        // choose margin depending on account and symbol settings
        double marginForSingleLot = OrderHelper.GetMarginForSingleLot(settings, order);
        // Example: 2 lots at a single-lot margin of 500 require 1000; with available margin 1200
        // the method returns true without looking at positions.
        double margineRequired = order.getQuantity() * marginForSingleLot;

        if ((account.getAvailableMargin() < margineRequired))
        {
            double netBuy = 0;
            double netSell = 0;
            double buyAveragePrice = 0;
            double sellAveragePrice = 0;
            double pendingBuys = 0;
            double pendingSells = 0;

            // RefObject wrappers act as out parameters: GetTotalLots writes into argvalue and the
            // locals are copied back after the call.
            RefObject<Double> tempRef_netBuy = new RefObject<Double>(netBuy);
            RefObject<Double> tempRef_netSell = new RefObject<Double>(netSell);
            RefObject<Double> tempRef_buyAveragePrice = new RefObject<Double>(buyAveragePrice);
            RefObject<Double> tempRef_sellAveragePrice = new RefObject<Double>(sellAveragePrice);
            RefObject<Double> tempRef_pendingBuys = new RefObject<Double>(pendingBuys);
            RefObject<Double> tempRef_pendingSells = new RefObject<Double>(pendingSells);
            account. GetTotalLots(symbol.getItemCode(), deliveryMode, tempRef_netBuy, tempRef_netSell, tempRef_buyAveragePrice, tempRef_sellAveragePrice, tempRef_pendingBuys, tempRef_pendingSells);
            netBuy = tempRef_netBuy.argvalue;
            netSell = tempRef_netSell.argvalue;
            buyAveragePrice = tempRef_buyAveragePrice.argvalue;
            sellAveragePrice = tempRef_sellAveragePrice.argvalue;
            pendingBuys = tempRef_pendingBuys.argvalue;
            pendingSells = tempRef_pendingSells.argvalue;

            // it is always preferred to use the net position, compute current used margine with the current
            // position and under the instrument margin rate and compare the computed value with used margine.
            double totalPending = pendingBuys + pendingSells;
            // This is the margin the symbol's current positions and pending total are taken to
            // use, so it can be swapped out of the account's used margin below.
            double currentUsedMargin = OrderHelper.CalculateMargin(netBuy, netSell, marginForSingleLot, settings.getMarginCalculationMode(),
                    settings.getOverNightMargin(), symbol.getContractSize(), buyAveragePrice, false, settings.getLiquidationOrderMargin(),sellAveragePrice, settings.getInitialSellMargin(), false, symbol.getMarginFormulaId(), totalPending);

            if (order.getMode() == TradingMode.B)
            {
                double testNetBuy = netBuy + order.getQuantity();
                // Example: net sell 5 and net buy 2; buying 3 gives a test net buy of 5, which is
                // not above 5, so the order passes without a margin test.
                if (testNetBuy <= netSell) //it is easy case as you are buying and rev the sold position
                {
                    return true;
                }

                //compute the current used margin under the existing position
                double testAverageBuyPrice = buyAveragePrice + order.getOrderPrice() * order.getQuantity();

                //if all is going to executed add all the pending to calculate the used margin
                double totalPending1 = totalPending + OrderHelper.GetBaseCurrencyRate(symbol) * order.getQuantity();
                // The hypothetical margin adds the order to the buy side, adds price times
                // quantity to the buy average argument, and adds the base currency rate times
                // quantity to the pending total.
                double testUsedMargin = OrderHelper.CalculateMargin(testNetBuy, netSell, marginForSingleLot, settings.getMarginCalculationMode(),
                        settings.getOverNightMargin(), symbol.getContractSize(), testAverageBuyPrice, false, settings.getLiquidationOrderMargin(),
                        sellAveragePrice,settings.getInitialSellMargin(), false, symbol.getMarginFormulaId(), totalPending1);


                //compare the margins if it is less allow any way
                if (account.getUsedMargin() - currentUsedMargin + testUsedMargin < account.getEquity())
                {
                    // Accepted when account used margin minus the current figure plus the
                    // hypothetical one is below equity. For example, used 800, current 300 and
                    // test 450 give 950, which passes against equity 1000.
                    return true;
                }
            }
            else
            {
                // The sell side mirrors the buy side, adding the order to the net sell and the
                // sell average instead.
                double testNetSell = netSell + order.getQuantity();
                if (testNetSell <= netBuy) //it is easy case as you are selling and rev the buy position
                {
                    return true;
                }

                //compute the current used margin under the existing position
                double testAverageSellPrice = sellAveragePrice + order.getOrderPrice() * order.getQuantity();

                //if all is going to executed add all the pending to calculate the used margin
                double totalPending1 = totalPending + OrderHelper.GetBaseCurrencyRate(symbol) * order.getQuantity();
                double testUsedMargin = OrderHelper.CalculateMargin(netBuy, testNetSell, marginForSingleLot, settings.getMarginCalculationMode(),
                        settings.getOverNightMargin(), symbol.getContractSize(), buyAveragePrice, false, settings.getLiquidationOrderMargin(),
                        testAverageSellPrice,settings.getInitialSellMargin(), false, symbol.getMarginFormulaId(), totalPending1);

                //compare the margins if it is less allow any way
                if (account.getUsedMargin() - currentUsedMargin + testUsedMargin < account.getEquity())
                {
                    return true;
                }
            }

            // Reached only when neither the reducing shortcut nor the equity comparison accepted
            // the order.
            invalidOrderInfo.setValidOrder(false);
            invalidOrderInfo.setReason(OrderInvalidReason.NotEnoughFreeMargin);
            return throwIfInvalid(invalidOrderInfo,throwOnInvalid);
        }

        return true;
    }


    /**
     * A NaN deviation turns the check off. Otherwise a TradingMode.B price may not exceed order
     * price plus deviation times tick, and the other side may not fall below order price minus it.
     * Example: order price 100, deviation 5 and tick 0.01 give a limit of 100.05, so 100.06 fails
     * for TradingMode.B.
     */
    public static boolean VerifyDeviation(Order order, double price)
    {
        // verify deviation
        if ((!Double.isNaN(order.getDeviation())))
        {
            // buy checks deviation using ask price, sell with bid price
            if (order.getMode() == TradingMode.B)
            {
                if ((price > order.getOrderPrice() + (order.getDeviation() * order.getSymbol().getTick())))
                {
                    return false;
                }
            }
            else
            {
                if ((price < order.getOrderPrice() - (order.getDeviation() * order.getSymbol().getTick())))
                {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Same rule as the two-argument overload, but it also reports the computed limit through
     * deviationLimit on every path. The limit is NaN when the deviation is NaN.
     */
    public static boolean VerifyDeviation(Order order, double price, RefObject<Double> deviationLimit)
    {
        // NaN stays in place when the deviation check is off, so callers can tell that no limit
        // applied.
        double limitPrice = Double.NaN;
        // verify deviation
        if ((!Double.isNaN(order.getDeviation())))
        {

            // buy checks deviation using ask price, sell with bid price
            if (order.getMode() == TradingMode.B)
            {
                //round limit price
                limitPrice = Math.round((order.getOrderPrice() + (order.getDeviation() * order.getSymbol().getTick())) * Math.pow(10, order.getSymbol().getDotPosition())) / ((Math.pow(10, order.getSymbol().getDotPosition())));

                // The TradingMode.B limit is rounded to the symbol's dot position before
                // comparing. For example, with dot position 2, 100 + 5 × 0.01 becomes 100.05
                // rather than a value with a long binary tail.
                if ((price > limitPrice))
                {
                    deviationLimit.argvalue = limitPrice;
                    return false;
                }
            }
            else
            {
                // The other side takes the absolute value of deviation times tick, so even a
                // negative deviation moves the limit below the order price. This limit is not
                // rounded.
                limitPrice = order.getOrderPrice() - Math.abs(order.getDeviation() * order.getSymbol().getTick());

                if ((price < limitPrice))
                {
                    deviationLimit.argvalue = limitPrice;
                    return false;
                }
            }
        }
        // Written on the passing path as well, so the caller always receives the limit that was
        // tested against.
        deviationLimit.argvalue = limitPrice;
        return true;
    }

    /**
     * Thin wrapper so the checks above can test the order's type against OrderHelper's quote rule.
     */
    protected static boolean IsQuote(Order order)
    {
        return OrderHelper.IsQuote(order.getOrderType());
    }

    // verifies the price for tick size.
    public static  boolean VerifyPriceTick(ISymbol symbol, double price)
    {
        // BigDecimal avoids double remainder error, and a tick of zero or less disables the check
        // before remainder could divide by zero. Example: tick 0.05 accepts 1.25 and rejects 1.27.
        BigDecimal priceDecimal = BigDecimal.valueOf(price);
        BigDecimal tickDecimal = BigDecimal.valueOf(symbol.getTick());
        if ((symbol.getTick() > 0))
        {
            if ((priceDecimal.remainder(tickDecimal).compareTo(BigDecimal.ZERO) != 0))
            {
                return false;
            }
        }
        return true;
    }


    /**
     * Maps the recorded reason to a localized message id and throws it together with the
     * InvalidOrderInfo. Callers set validOrder to false first, so when not throwing this returns
     * false.
     */
    private static boolean throwIfInvalid(InvalidOrderInfo invalidOrderInfo, boolean throwOnInvalid)
    {
        if (!invalidOrderInfo.getValidOrder() && throwOnInvalid)
        {
            LocalizationId errorId = OrderInvalidReasonEx.GetLocalizationId(invalidOrderInfo.getReason());
            throw new OrderValidationException(errorId, invalidOrderInfo);
        }
        return invalidOrderInfo.getValidOrder();
    }

    /**
     * Used only on failure paths: it either throws the given exception or returns false. A null
     * exception never throws.
     */
    private static  boolean throwIfInvalid(RuntimeException ex, boolean throwOnInvalid)
    {
        if (ex != null && throwOnInvalid)
            throw ex;
        return false;
    }



    /**
     * Applies only to orders off the TradingMode.B side, on symbols whose group setting forbids
     * short selling, and not new orders with TpSl. Such an order passes only if its quantity fits
     * within the account's allowed sell lots for that item and delivery. Failure throws
     * TraderException directly and records nothing in an InvalidOrderInfo.
     */
    public static boolean VerifyShorSellAllowed(OrderValidationInfo orderValidationInfo, boolean throwOnInvalid)
    {
        Order order = orderValidationInfo.getOrder();
        // A direct cast: an IAccount that is not an Account throws ClassCastException here.
        Account account = (Account)order.getAccount();
        ISymbol symbol = order.getSymbol();
        SymbolSetting symbolSetting = account.getGroup().GetGroupSettings(symbol.getId());
        if (order.getMode() != TradingMode.B && !symbolSetting.getAllowShortSell() && !IsOrderAlongWithTPSL(orderValidationInfo.getOrderTypeInfo()))
        {
            double allowedLots = account.GetAllowedSellLots(order.getItemCode(), order.getDelivery());
            // When a pending order is edited, its remaining quantity raises the allowance, or
            // replaces an allowance of zero or less. Allowed 3 with remaining 2 gives 5; allowed
            // -1 with remaining 2 gives 2.
            if (orderValidationInfo.getOrderTypeInfo() == OrderTypeInfo.EditContingent)
            {
                Order pendingOrder = account.getPendingOrders().TryGetOrderById(order.getPendingId());
                if (pendingOrder != null)
                {
                    PendingOrder pendingOrder1 = (PendingOrder)pendingOrder;
                    if (allowedLots > 0)
                    {
                        //get the lots against the order which is edited
                        allowedLots += pendingOrder1.getRemainingQuantity();
                    }
                    else
                    {
                        allowedLots = pendingOrder1.getRemainingQuantity();
                    }
                }
            }

            // For a TpSl edit, the position is found by pending id, then the pending order tied to
            // that position; its remaining quantity becomes the whole allowance.
            if (orderValidationInfo.getOrderTypeInfo() == OrderTypeInfo.EditContingentTpSl)
            {
                // find the original position order
                OpenOrder openOrder = account.getOpenOrders().GetOpenOrderByPendingid(order.getPendingId());
                if (openOrder != null)
                {
                    // find the pending order related to the position
                    Order pendingOrder = account.getPendingOrders().GetPendingOrderByRelatedPositionId(openOrder.getOrderId());
                    if (pendingOrder != null)
                    {
                        allowedLots = pendingOrder.getRemainingQuantity();
                    }
                }
            }

            // Example: allowance 5 accepts a sell of 5 but rejects 5.5.
            boolean canAllowSellOrderForNetPos = order.getQuantity() <= allowedLots;
            if (!symbolSetting.getAllowShortSell() && !canAllowSellOrderForNetPos)
            {
                if (throwOnInvalid)
                    throw new TraderException(LocalizationId.ShortSellingNotAllowedForThisSymbol);

                return false;
            }
        }

        return true;
    }

    /**
     * Only new market or contingent orders with TpSl count here; the edit variants do not, so they
     * still get the short-sell check.
     */
    private static boolean IsOrderAlongWithTPSL(OrderTypeInfo orderTypeInfo)
    {
        return orderTypeInfo == OrderTypeInfo.NewMarketTPSl || orderTypeInfo == OrderTypeInfo.NewContingentTpSl;
    }


    /**
     * Moves a reference price up or down by a distance; a zero delta returns the reference
     * unchanged. Example: reference 1.2000, delta 0.0010 and up true give 1.2010.
     */
    public static double CalculateContingentPrice(double referencePrice, double delta, boolean up)
    {
        // if the minpips is zero, it meant that the check should be ignored so return the reference price.
        if (delta == 0)
            return referencePrice;
        return up ? (referencePrice + delta) : referencePrice - delta;
    }

    /**
     * A limit of zero or less counts as unset, and set limits are inclusive. With up 110 and down
     * 90, both 110 and 90 pass but 111 fails. With only down 90 set, any price of 90 or more
     * passes, and with neither set every price passes.
     */
    public static boolean VerifyFluctuationLimit(ISymbol symbol,double price, double upLimitPrice, double downLimitPrice)
    {
        boolean isValid = false;
        if (upLimitPrice > 0 && downLimitPrice > 0)
        {
            isValid = upLimitPrice >= price && downLimitPrice <= price;
        }
        else if (upLimitPrice > 0)
        {
            isValid = upLimitPrice >= price;
        }
        else if (downLimitPrice > 0)
        {
            isValid = downLimitPrice <= price;
        }
        else //limits are not set, so it is valid as per limits
        {
            isValid = true;
        }

        return isValid;
    }
}
