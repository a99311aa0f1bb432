/*
 * Translates order-invalid reasons into localization ids for user-facing messages and tests
 * whether a reason is set. GetLocalizationId is a one-to-one switch for the listed reasons; any
 * reason it does not list, including None, yields LocalizationId.None.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.OrderInvalidReason;

public final class OrderInvalidReasonEx
{
    public static boolean IsValid(OrderInvalidReason reason)
    {
        // Returns true for any value other than OrderInvalidReason.None, null included, since this
        // is an identity comparison.
        return reason != OrderInvalidReason.None;
    }

    /** 
     Gets the Id for the localized message translation.
    */
    public static LocalizationId GetLocalizationId(OrderInvalidReason reason)
    {
        LocalizationId id = LocalizationId.None;

        // A null reason throws NullPointerException here, because switching on an enum
        // dereferences it.
        switch (reason)
        {
            case QuantityGreaterThanMaxQuantity:

                // Several ids differ in name from their reasons, as here where
                // QuantityGreaterThanMaxQuantity maps to QuantityGreaterThanMaxOrderQuantity; a
                // change to either enum must keep each pair aligned.
                id = LocalizationId.QuantityGreaterThanMaxOrderQuantity;
                break;
            case QuantityLesserThanMinQuantity:

                // Min-quantity failures map to QuantityLessThanMinOrderQuantity, spelled Less
                // rather than Lesser.
                id = LocalizationId.QuantityLessThanMinOrderQuantity;
                break;
            case LimitPriceShouldBeGreaterThanOrEqualTo:

                id = LocalizationId.LimitPriceShouldBeGreaterThanOrEqualTo;
                break;
            case LimitPriceShouldBeLessThanOrEqualTo:

                id = LocalizationId.LimitPriceShouldBeLessThanOrEqualTo;
                break;
            case StopPriceShouldBeGreaterThanOrEqualTo:

                id = LocalizationId.StopPriceShouldBeGreaterThanOrEqualTo;
                break;
            case StopPriceShouldBeLessThanOrEqualTo:

                id = LocalizationId.StopPriceShouldBeLessThanOrEqualTo;
                break;
            case InvalidPrice:
                id = LocalizationId.InvalidPrice;
                break;
            case InvalidTick:
                id = LocalizationId.InvalidTick;
                break;
            case NotEnoughFreeMargin:

                // A free-margin failure maps to the longer NotEnoughFreeMarginUnableToTrade
                // message id.
                id = LocalizationId.NotEnoughFreeMarginUnableToTrade;
                break;
            case EquityHit:

                // An equity hit is reported with the EquityStopReached message id.
                id = LocalizationId.EquityStopReached;
                break;
            case AccountSuspended:
                id = LocalizationId.AccountSuspended;
                break;
            case NoTradeAccess:
                // Missing trade access maps to AccountDoesNotHaveTradeAccess.
                id = LocalizationId.AccountDoesNotHaveTradeAccess;
                break;
            case SymbolNotTradable:
                id = LocalizationId.SymbolNotTradable;
                break;
            case SymbolCannotBeTradedInThisSession:

                id = LocalizationId.SymbolCannotBeTradedInThisSession;
                break;
            case NewMarketOrderNotAllowedInThisSession:

                id = LocalizationId.NewMarketOrderNotAllowedInThisSession;
                break;
            case NewContingentOrderNotAllowedInThisSession:

                id = LocalizationId.NewContingentOrderNotAllowedInThisSession;
                break;
            case NewMarketMakerQuoteNotAllowedInThisSession:

                id = LocalizationId.NewMarketMakerQuoteNotAllowedInThisSession;
                break;
            case NewBracketOrderNotAllowedInThisSession:

                id = LocalizationId.NewBracketOrderNotAllowedInThisSession;
                break;
            case EditContingentOrderNotAllowedInThisSession:

                id = LocalizationId.EditContingentOrderNotAllowedInThisSession;
                break;
            case OffsetPositionNotAllowedInthisSession:

                id = LocalizationId.OffsetPositionNotAllowedInthisSession;
                break;
            case OffsetPositionNotAllowedAccountNotInHedge:

                id = LocalizationId.OffsetPositionNotAllowedAccountNotInHedge;
                break;
            case ContingentPriceShouldBeInDailyLimits:
            	
                // This is the last listed case; a new OrderInvalidReason without a case here falls
                // through to default and returns None.
                id = LocalizationId.ContingentPriceShouldBeInDailyLimits;
                break;
            default:
            	break;
        }
        
        return id;
    }
}
