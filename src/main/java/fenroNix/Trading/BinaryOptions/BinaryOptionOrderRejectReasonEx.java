/*
 * Helpers over BinaryOptionOrderRejectReason: IsValid tells whether a reason is set, and
 * GetBOOrderRejectReason turns a reason into a localized message id, falling back to a default id.
 */
package fenroNix.Trading.BinaryOptions;

public final class BinaryOptionOrderRejectReasonEx
{
	/**
	 * True for every reason except None.
	 */
	public static boolean IsValid(BinaryOptionOrderRejectReason reason)
	{
		return (reason != BinaryOptionOrderRejectReason.None);
	}
	
	/**
	 * Reasons without their own message fall back to OrderCannotBeProcessedPleaseTryAgain.
	 */
	public static fenroNix.Trading.Localization.LocalizationId GetBOOrderRejectReason(BinaryOptionOrderRejectReason reason)
	{
		return GetBOOrderRejectReason(reason, fenroNix.Trading.Localization.LocalizationId.OrderCannotBeProcessedPleaseTryAgain);
	}
	
	/**
	 * None and NoLivePrice have no case and so return defaulltId, as does any reason whose case
	 * yields LocalizationId.None; a null reason throws from the switch. Example:
	 * AccessDeniedForAccount gives InvalidAccountAccess, while InvalidRequest gives
	 * PriceChangedPleaseTryAgain rather than an id of the same name.
	 */
	public static fenroNix.Trading.Localization.LocalizationId GetBOOrderRejectReason(BinaryOptionOrderRejectReason reason, fenroNix.Trading.Localization.LocalizationId defaulltId)
	{
		fenroNix.Trading.Localization.LocalizationId localizationId = fenroNix.Trading.Localization.LocalizationId.None;
		
		switch (reason)
		{
			case InvalidRequest:
				localizationId = fenroNix.Trading.Localization.LocalizationId.PriceChangedPleaseTryAgain;
				break;
				
			case InstrumentOrContractDisabled:
				localizationId = fenroNix.Trading.Localization.LocalizationId.InstrumentOrContractDisabled;
				break;
				
			case ContractNotActive:
				localizationId = fenroNix.Trading.Localization.LocalizationId.ContractNotActive;
				break;
				
			case ContractExpiredOrLocked:
				localizationId = fenroNix.Trading.Localization.LocalizationId.ContractExpiredOrLocked;
				break;
				
			case NotEnoughFreeMargin:
				localizationId = fenroNix.Trading.Localization.LocalizationId.NotEnoughFreeMargin;
				break;
				
			case AccessDeniedForAccount:
				localizationId = fenroNix.Trading.Localization.LocalizationId.InvalidAccountAccess;
				break;
				
			case InstrumentDisabled:
				localizationId = fenroNix.Trading.Localization.LocalizationId.SymbolDisabled;
				break;
				
			case AmountGreaterThanMaxContractAmount:
				localizationId = fenroNix.Trading.Localization.LocalizationId.AmountShouldNotBeMoreThanMaxAmountPerContract;
				break;
				
			case AmountGreaterThanMaxOrderAmount:
				localizationId = fenroNix.Trading.Localization.LocalizationId.AmountShouldNotBeMoreThanMaxAmountPerOrder;
				break;
				
			case AmountLessThanMinOrderAmount:
				localizationId = fenroNix.Trading.Localization.LocalizationId.AmountShouldBeGreaterThanMinAmountPerOrder;
				break;
			default:
				break;
				
				
		}
		
		// LocalizationId.None serves as the no-match marker, so the default id is returned only
		// when no case assigned an id.
		if (localizationId != fenroNix.Trading.Localization.LocalizationId.None)
			return localizationId;
		
		return defaulltId;
	}
	
}
