/*
 * Builds the localized error text for an InvalidOrderInfo: the invalid reason picks a
 * LocalizationId string from the given AppLocalizer, and reasons that name a limit add the number
 * held in the info. A null info, a valid order or a reason with no case all give an empty string.
 */
package fenroNix.Trading.Trade;

import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;

/** 
 Invalid Order Information Extension
*/
public final class InvalidOrderInfoEx
{
	/** 
	 Get Error Message
	*/
	public static String GetErrorMessage(InvalidOrderInfo info, AppLocalizer localizer)
	{
		String ret = "";
		// The localizer is only used inside this branch, so it may be null when the info is null
		// or valid.
		if (info != null && !info.getValidOrder())
		{
			// Most reasons map to one fixed localized string with no number.
			switch (info.getReason())
			{
				case QuantityGreaterThanMaxQuantity:
					ret = localizer.GetString(LocalizationId.QuantityGreaterThanMaxOrderQuantity);
					break;
				case QuantityLesserThanMinQuantity:
					ret = localizer.GetString(LocalizationId.QuantityLessThanMinOrderQuantity);
					break;
				case QuantityNotInStep:
					// The step is printed through %s as a boxed double, not with the order's
					// format string, so a step of 10 shows as "10.0" after the text.
					ret = String.format(LanguageSetting.getAppLocale(), "%1$s %2$s", localizer.GetString(LocalizationId.QuantityShouldBeInMultiplesOf), info.getValue());
					break;
				case LimitPriceShouldBeGreaterThanOrEqualTo:
					// Price bounds use getFormattedValue, so the number follows the order's format
					// string, or an empty format when the order is null. Text and number are
					// joined by one space.
					ret = String.format(LanguageSetting.getAppLocale(), "%1$s %2$s", localizer.GetString(LocalizationId.LimitPriceShouldBeGreaterThanOrEqualTo), info.getFormattedValue());
					break;
				case LimitPriceShouldBeLessThanOrEqualTo:
					ret = String.format(LanguageSetting.getAppLocale(), "%1$s %2$s", localizer.GetString(LocalizationId.LimitPriceShouldBeLessThanOrEqualTo), info.getFormattedValue());
					break;
				case StopPriceShouldBeGreaterThanOrEqualTo:
					ret = String.format(LanguageSetting.getAppLocale(), "%1$s %2$s", localizer.GetString(LocalizationId.StopPriceShouldBeGreaterThanOrEqualTo), info.getFormattedValue());
					break;
				case StopPriceShouldBeLessThanOrEqualTo:
					ret = String.format(LanguageSetting.getAppLocale(), "%1$s %2$s", localizer.GetString(LocalizationId.StopPriceShouldBeLessThanOrEqualTo), info.getFormattedValue());
					break;
				case InvalidPrice:
					ret = localizer.GetString(LocalizationId.InvalidPrice);
					break;
				case InvalidTick:
					ret = localizer.GetString(LocalizationId.InvalidTick);
					break;
				case NotEnoughFreeMargin:
					ret = localizer.GetString(LocalizationId.NotEnoughFreeMarginUnableToTrade);
					break;
				case EquityHit:
					ret = localizer.GetString(LocalizationId.EquityStopReached);
					break;
				case AccountSuspended:
					ret = localizer.GetString(LocalizationId.AccountSuspended);
					break;
				case NoTradeAccess:
					ret = localizer.GetString(LocalizationId.AccountDoesNotHaveTradeAccess);
					break;
				case SymbolNotTradable:
					ret = localizer.GetString(LocalizationId.SymbolNotTradable);
					break;
				case SymbolCannotBeTradedInThisSession:
					ret = localizer.GetString(LocalizationId.SymbolCannotBeTradedInThisSession);
					break;
				case NewMarketOrderNotAllowedInThisSession:
					ret = localizer.GetString(LocalizationId.NewMarketOrderNotAllowedInThisSession);
					break;
				case NewContingentOrderNotAllowedInThisSession:
					ret = localizer.GetString(LocalizationId.NewContingentOrderNotAllowedInThisSession);
					break;
				case NewMarketMakerQuoteNotAllowedInThisSession:
					ret = localizer.GetString(LocalizationId.NewMarketMakerQuoteNotAllowedInThisSession);
					break;
				case NewBracketOrderNotAllowedInThisSession:
					ret = localizer.GetString(LocalizationId.NewBracketOrderNotAllowedInThisSession);
					break;
				case EditContingentOrderNotAllowedInThisSession:
					ret = localizer.GetString(LocalizationId.EditContingentOrderNotAllowedInThisSession);
					break;
				case OffsetPositionNotAllowedInthisSession:
					ret = localizer.GetString(LocalizationId.OffsetPositionNotAllowedInthisSession);
					break;
				case OffsetPositionNotAllowedAccountNotInHedge:
					ret = localizer.GetString(LocalizationId.OffsetPositionNotAllowedAccountNotInHedge);
					break;
				case ContingentPriceShouldBeInDailyLimits:
					// Daily limits carry both bounds, value as the down limit and value2 as the up
					// limit. With 1.10 and 1.30 the result is the text, a newline, then the down
					// label with 1.10, a tab, and the up label with 1.30.
					ret = String.format(LanguageSetting.getAppLocale(), "%1$s \n %2$s:%3$s \t%4$s:%5$s", localizer.GetString(LocalizationId.ContingentPriceShouldBeInDailyLimits),
						localizer.GetString(LocalizationId.DownLimit), info.getFormattedValue(), localizer.GetString(LocalizationId.UpLimit),
						info.getFormattedValue2());
					break;
				// Reasons without a case leave ret empty.
				default:
					break;
			}
		}
		return ret;
	}
}
