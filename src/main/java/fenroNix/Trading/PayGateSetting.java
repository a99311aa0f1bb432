/*
 * Mutable settings record for one payment gateway: id, name, enabled flag, web address, currency
 * as both an id and an object, organization id and last update time. Setters store values without
 * checks, and nothing keeps CurrencyId and Currency in agreement. toString returns the name, so it
 * can yield null.
 */
package fenroNix.Trading;

import fenroNix.Trading.Trade.AccountCurrency;

public class PayGateSetting
{
	private int privatePayGateId;
	public final int getPayGateId()
	{
		return privatePayGateId;
	}
	public final void setPayGateId(int value)
	{
		privatePayGateId = value;
	}
	private String privateName;
	public final String getName()
	{
		return privateName;
	}
	public final void setName(String value)
	{
		privateName = value;
	}
	private boolean privateEnabled;
	public final boolean getEnabled()
	{
		return privateEnabled;
	}
	public final void setEnabled(boolean value)
	{
		privateEnabled = value;
	}
	private String privateSystemWebURL;
	public final String getSystemWebURL()
	{
		return privateSystemWebURL;
	}
	public final void setSystemWebURL(String value)
	{
		privateSystemWebURL = value;
	}
	private int privateCurrencyId;
	public final int getCurrencyId()
	{
		return privateCurrencyId;
	}
	public final void setCurrencyId(int value)
	{
		privateCurrencyId = value;
	}
	private AccountCurrency privateCurrency;
	public final AccountCurrency getCurrency()
	{
		return privateCurrency;
	}
	public final void setCurrency(AccountCurrency value)
	{
		privateCurrency = value;
	}
	private int privateOrganizationId;
	public final int getOrganizationId()
	{
		return privateOrganizationId;
	}
	public final void setOrganizationId(int value)
	{
		privateOrganizationId = value;
	}
	/**
	 * Starts at the epoch (0 milliseconds) rather than null. The getter returns this same Date
	 * object, so a caller that changes it changes the setting.
	 */
	private java.util.Date privateLastUpdateTime = new java.util.Date(0);
	public final java.util.Date getLastUpdateTime()
	{
		return privateLastUpdateTime;
	}
	public final void setLastUpdateTime(java.util.Date value)
	{
		privateLastUpdateTime = value;
	}
		
	@Override
	public String toString()
	{
		return getName();
	}
}
