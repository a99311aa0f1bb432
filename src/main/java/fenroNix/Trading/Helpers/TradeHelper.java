/*
 * Turns an account status code into an account trading status, and lists which account types count
 * as client or dealer accounts. ParseAccountStatus resolves the string to a MessageTagValue
 * through EnumHelper, maps the six recognised tags to their status, and returns Unknown for any
 * other tag.
 */
package fenroNix.Trading.Helpers;

import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Utils.EnumHelper;

public class TradeHelper 
{
	private static final MessageTagValue InvalidMessageTagvalue = MessageTagValue.InValid;

	public static AccountTradingStatus ParseAccountStatus(String statusCode)
	{
		AccountTradingStatus status = AccountTradingStatus.Unknown;
		MessageTagValue msgTagStatus = EnumHelper.GetEnum( statusCode, MessageTagValue.class);
		
		switch (msgTagStatus)
		{
			case TradingEnabled:
				status = AccountTradingStatus.Normal;
				break;
			case TradingDisabled:
				status = AccountTradingStatus.ViewOnly;
				break;
			case TemporarySuspended:
				status = AccountTradingStatus.Suspended;
				break;
			case ClosePositionOnly:
				status = AccountTradingStatus.ClosePositionOnly;
				break;
			case EquityHit:
				status = AccountTradingStatus.EquityHit;
				break;
			case Closed:
				status = AccountTradingStatus.Closed;
				break;
			default:
				status = AccountTradingStatus.Unknown;
				break;
		}
		
		return status;
	}
	
	// TradeAccountTypes that represent a client
	public final static TradeAccountType[] ClientAccountTypes = new TradeAccountType[] { TradeAccountType.TradeClient, TradeAccountType.IntroducingBroker, TradeAccountType.MarketMaker, TradeAccountType.ClearingMember, TradeAccountType.Agent, TradeAccountType.NonTrading };
	/**
	 * ClearingMember appears in both arrays, so an account of that type is found in the client
	 * list and the dealer list alike.
	 */
	public final static TradeAccountType[] DealerAccountTypes = new TradeAccountType[] { TradeAccountType.Dealer, TradeAccountType.ChiefDealer, TradeAccountType.SuperDealer, TradeAccountType.Admin, TradeAccountType.ClearingMember, TradeAccountType.ClearingHouse };

}
