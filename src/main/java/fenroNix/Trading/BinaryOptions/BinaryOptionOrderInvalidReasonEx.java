/*
 * Helpers over BinaryOptionOrderInvalidReason: IsValid tells whether a reason is set, and
 * GetLocalizationId picks the localized message id for a reason.
 */
package fenroNix.Trading.BinaryOptions;

public final class BinaryOptionOrderInvalidReasonEx
{
	/**
	 * Returns true for every reason except None, so true means a reason is present.
	 */
	public static boolean IsValid(BinaryOptionOrderInvalidReason reason)
	{
		return (reason != BinaryOptionOrderInvalidReason.None);
	}
	
	/**
	 * Each non-None reason maps to its own LocalizationId, some under different names, such as
	 * EquityHit to EquityStopReached. None reaches the default branch and yields
	 * LocalizationId.None. A null reason throws a NullPointerException from the switch.
	 */
	public static fenroNix.Trading.Localization.LocalizationId GetLocalizationId(BinaryOptionOrderInvalidReason reason)
	{
		fenroNix.Trading.Localization.LocalizationId localizationId = fenroNix.Trading.Localization.LocalizationId.None;
		
		switch (reason)
		{
			case InvalidPrice:
				localizationId = fenroNix.Trading.Localization.LocalizationId.InvalidPrice;
				break;
				
			case InvalidTick:
				localizationId = fenroNix.Trading.Localization.LocalizationId.InvalidTick;
				break;
				
			case NotEnoughFreeMargin:
				localizationId = fenroNix.Trading.Localization.LocalizationId.NotEnoughFreeMarginUnableToTrade;
				break;
				
			case EquityHit:
				localizationId = fenroNix.Trading.Localization.LocalizationId.EquityStopReached;
				break;
				
			case AccountSuspended:
				localizationId = fenroNix.Trading.Localization.LocalizationId.AccountSuspended;
				break;
				
			case NoTradeAccess:
				localizationId = fenroNix.Trading.Localization.LocalizationId.AccountDoesNotHaveTradeAccess;
				break;
				
			case SymbolNotTradable:
				localizationId = fenroNix.Trading.Localization.LocalizationId.SymbolNotTradable;
				break;
				
			case SymbolCannotBeTradedInThisSession:
				localizationId = fenroNix.Trading.Localization.LocalizationId.SymbolCannotBeTradedInThisSession;
				break;
				
			case BinaryOptionOrderNotAllowedInThisSession:
				localizationId = fenroNix.Trading.Localization.LocalizationId.OptionOrderNotAllowedInThisSession;
				break;
				
			case InvalidAmount:
				localizationId = fenroNix.Trading.Localization.LocalizationId.InvalidAmount;
				break;
				
			case InvalidContract:
				localizationId = fenroNix.Trading.Localization.LocalizationId.InvalidContract;
				break;
				
			case ContractAlreadyExpired:
				localizationId = fenroNix.Trading.Localization.LocalizationId.ContractAlreadyExpired;
				break;
				
			case ContractNotTradable:
				localizationId = fenroNix.Trading.Localization.LocalizationId.ContractNotTradable;
				break;
				
			// Of the current constants only None lands here; a constant added later without its
			// own case would also get LocalizationId.None.
			default:
				break;
		}
		
		return localizationId;
	}
	
}
