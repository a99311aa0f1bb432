/*
 * Derives what an account may see and do from its access type alone, and works out hedged margin.
 * The rights are nested: CanShowPosition covers Trade, CloseOnly and ViewTrade, and
 * CanShowLivePrice adds ViewMarket. The close, chat and news rights reuse the live-price check,
 * and the summary right reuses the position check, so changing one base check moves all the rights
 * built on it. The conflict checks count any change of status or access as a conflict.
 */
package fenroNix.Trading.Helpers;

import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Trading.Trade.IAccount;

/**
 * Account rights by access type. Account's own getters call these helpers, so they read only
 * getAccess() and never those getters.
 */
public class AccountHelper
{
	public static boolean CanTrade(IAccount account)
	{
		// Only Trade passes; CloseOnly and the view types do not.
		return account.getAccess() == AccountAccessType.Trade;
	}

	// Trade, CloseOnly, ViewTrade and ViewMarket may all close positions.
	public static boolean CanClosePosition(IAccount account)
	{
		return CanShowLivePrice(account);
	}

	public static boolean CanShowPosition(IAccount account)
	{
		AccountAccessType access = account.getAccess();
		return access == AccountAccessType.Trade || access == AccountAccessType.CloseOnly || access == AccountAccessType.ViewTrade;
	}

	public static boolean CanShowSummary(IAccount account)
	{
		return CanShowPosition(account);
	}

	// Unknown and None allow nothing.
	public static boolean CanShowLivePrice(IAccount account)
	{
		return CanShowPosition(account) || account.getAccess() == AccountAccessType.ViewMarket;
	}

	public static boolean CanShowChat(IAccount account)
	{
		return CanShowLivePrice(account);
	}

	public static boolean CanShowNews(IAccount account)
	{
		return CanShowLivePrice(account);
	}

	/**
	 * Margin for x and y lots: the netted difference, else the larger side (one-sided), else both
	 * sides, divided by the account's leverage when it has one.
	 */
	public static double Hedge(IAccount account, double xLots, double yLots, double xPrice, double yPrice, boolean oneSided, boolean netted)
	{
		double xValue = xLots * xPrice;
		double yValue = yLots * yPrice;
		// Netted takes precedence over oneSided. Example: 2 lots at 1000 give 2000 and 1 lot at
		// 1500 gives 1500, so netted is 500, one-sided is 2000 and both is 3500.
		double margin = netted ? Math.abs(xValue - yValue) : oneSided ? Math.max(xValue, yValue) : xValue + yValue;
		// A leverage of zero or below returns the raw margin, which avoids dividing by zero. With
		// leverage 10, the figures above become 50, 200 and 350.
		return account.getLeverage() > 0 ? margin / account.getLeverage() : margin;
	}

	public static boolean IsEquityHit(AccountTradingStatus status)
	{
		return status == AccountTradingStatus.EquityHit;
	}

	public static boolean ChangedAccountStatusHasConflict(AccountTradingStatus previous, AccountTradingStatus current)
	{
		// Any difference counts, including to or from null; two nulls are equal.
		return previous != current;
	}

	public static boolean ChangedAccountAccessHasConflict(AccountAccessType previous, AccountAccessType current)
	{
		return previous != current;
	}
}
