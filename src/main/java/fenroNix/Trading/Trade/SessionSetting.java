/*
 * Holds the settings of one trading session: an integer id, a display name and colour, permission
 * flags for creating and editing contingent, market, take-profit/stop-loss and market-maker
 * orders, flags for executing and matching orders and for publishing market and trade data, and a
 * market trading status. Every value is written and read through plain setters and getters with no
 * validation or derived state, and toString returns the name.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.MarketTradingStatus;

public class SessionSetting {
	
	/**
	 * Leaves every field at its Java default: id 0, every flag false, name and trading status
	 * null.
	 */
	public SessionSetting()
	{
		
	}
	
	/**
	 * Sets only the session id; the name, colour, flags and trading status keep their defaults
	 * until their setters are called.
	 */
	public SessionSetting(int sessionId)
	{
		setSessionId(sessionId);
	}
	
	private int color;
	public final int getColor()
	{
		return color;
	}
	public final void setColor(int value)
	{
		color = value;
	}
	
	private int sessionId;
	public final int getSessionId()
	{
		return sessionId;
	}
	public final void setSessionId(int value)
	{
		sessionId = value;
	}
	
	private String name;
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}
	
	private boolean allowNewContigent;
	public final boolean getAllowNewContigent()
	{
		return allowNewContigent;
	}
	public final void setAllowNewContigent(boolean value)
	{
		allowNewContigent = value;
	}
	
	private boolean allowNewMarket;
	public final boolean getAllowNewMarket()
	{
		return allowNewMarket;
	}
	public final void setAllowNewMarket(boolean value)
	{
		allowNewMarket = value;
	}
	
	private boolean allowEditContigent;
	public final boolean getAllowEditContigent()
	{
		return allowEditContigent;
	}
	public final void setAllowEditContigent(boolean value)
	{
		allowEditContigent = value;
	}
	
	private boolean allowEditMarket;
	public final boolean getAllowEditMarket()
	{
		return allowEditMarket;
	}
	public final void setAllowEditMarket(boolean value)
	{
		allowEditMarket = value;
	}
	
	private boolean allowNewTpSl;
	public final boolean getAllowNewTpSl()
	{
		return allowNewTpSl;
	}
	public final void setAllowNewTpSl(boolean value)
	{
		allowNewTpSl = value;
	}
	
	private boolean allowEditTpSl;
	public final boolean getAllowEditTpSl()
	{
		return allowEditTpSl;
	}
	public final void setAllowEditTpSl(boolean value)
	{
		allowEditTpSl = value;
	}
	
	private boolean executeOrders;
	public final boolean getExecuteOrders()
	{
		return executeOrders;
	}
	public final void setExecuteOrders(boolean value)
	{
		executeOrders = value;
	}
	
	/**
	 * A plain stored flag like the others; nothing in this class checks it against the
	 * market-maker order flag.
	 */
	private boolean matchMMwithMMOrders;
	public final boolean getMatchMMwithMMOrders()
	{
		return matchMMwithMMOrders;
	}
	public final void setMatchMMwithMMOrders(boolean value)
	{
		matchMMwithMMOrders = value;
	}
	
	private boolean publishMarketData;
	public final boolean getPublishMarketData()
	{
		return publishMarketData;
	}
	public final void setPublishMarketData(boolean value)
	{
		publishMarketData = value;
	}
	
	private boolean publishTradeData;
	public final boolean getPublishTradeData()
	{
		return publishTradeData;
	}
	public final void setPublishTradeData(boolean value)
	{
		publishTradeData = value;
	}
	
	private boolean allowNewMarketMakerOrder;
	public final boolean getAllowNewMarketMakerOrder()
	{
		return allowNewMarketMakerOrder;
	}
	public final void setAllowNewMarketMakerOrder(boolean value)
	{
		allowNewMarketMakerOrder = value;
	}
	
	private boolean allowManualOrders;
	public final boolean getAllowManualOrders()
	{
		return allowManualOrders;
	}
	public final void setAllowManualOrders(boolean value)
	{
		allowManualOrders = value;
	}
	
	/**
	 * Stays null until setMarketTradingStatus is called, so callers that read it must allow for
	 * null.
	 */
	private MarketTradingStatus marketTradingStatus;
	public final MarketTradingStatus getMarketTradingStatus()
	{
		return marketTradingStatus;
	}
	public final void setMarketTradingStatus(MarketTradingStatus value)
	{
		marketTradingStatus = value;
	}
	
	/**
	 * Returns the stored name, so a list or log that prints this object shows the session's name.
	 */
	@Override
	public String toString()
	{
		return getName();
	}

}
