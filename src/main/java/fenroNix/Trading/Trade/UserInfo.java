package fenroNix.Trading.Trade;

import fenroNix.Trading.Collections.CollectionUtils;
import fenroNix.Trading.Collections.IPredicate;

import java.util.Date;

/**
  Settings and stats related to the User
*/
public class UserInfo
{
	private int userid = -1;
	/**
	 * Represents the userid of the User
	 * 
	 */
	public final int getUserId()
	{
		return userid;
	}
	public final void setUserId(int value)
	{
		userid = value;
	}

	private int lastRefId;
	public final int getLastRefId()
	{
		return lastRefId;
	}
	public final void setLastRefId(int value)
	{
		lastRefId = value;
	}

	private int refId;
	public final int getRefId()
	{
		return refId;
	}
	public final void setRefId(int value)
	{
		refId = value;
	}

	private int forceLogoutRefId;
	public final int getForceLogoutRefId()
	{
		return forceLogoutRefId;
	}
	public final void setForceLogoutRefId(int value)
	{
		forceLogoutRefId = value;
	}

	private int forceLogoutLoadServerId;
	public final int getForceLogoutLoadServerId()
	{
		return forceLogoutLoadServerId;
	}
	public final void setForceLogoutLoadServerId(int value)
	{
		forceLogoutLoadServerId = value;
	}

	private boolean ddeEnabled;
	public final boolean getDdeEnabled()
	{
		return ddeEnabled;
	}
	public final void setDdeEnabled(boolean value)
	{
		ddeEnabled = value;
	}

	private boolean userEnabled;
	/**
	 * Represents whether the User is enabled or not
	 * 
	 */
	public final boolean getUserEnabled()
	{
		return userEnabled;
	}
	public final void setUserEnabled(boolean value)
	{
		userEnabled = value;
	}

	private int userType;
	/**
	 * Represents the User Type
	 * 
	 */
	public final int getUserType()
	{
		return userType;
	}
	public final void setUserType(int value)
	{
		userType = value;
	}

	private byte appModeId;
	/**
	 * Get Application mode ID
	 * 
	 */
	public final byte getAppModeId()
	{
		return appModeId;
	}
	public final void setAppModeId(byte value)
	{
		appModeId = value;
	}

	/**
	 * Epoch zero stands for no expiry date set; Reset restores the same value.
	 */
	private Date expiryDate = new Date(0);
	/**
	 * Represents the User's expiry date
	 * 
	 */
	public final Date getExpiryDate()
	{
		return expiryDate;
	}
	public final void setExpiryDate(Date value)
	{
		expiryDate = value;
	}

	/**
	 * Minus one stands for no demo day count; Reset restores the same value.
	 */
	private int demoDaysRemaining = -1;
	/**
	 * Represents Number of days remaining for the User
	 * 
	 */
	public final int getDemoDaysRemaining()
	{
		return demoDaysRemaining;
	}
	public final void setDemoDaysRemaining(int value)
	{
		demoDaysRemaining = value;
	}

	/**
	 * Represents if the User is Demo user or not
	 * 
	 */
	public final Boolean getIsDemoUser()
	{
		// We will simply check if any of the accounts are simulation accounts
		Boolean result = null;
		if (accounts.size() > 0)
		{
			result = CollectionUtils.Any(accounts.values(), new IPredicate<Account>()
			{
	
				@Override
				public boolean IsMatch(Account account) {
					return account.getIsSimulation();
				}
			});
		}
		return result;
	}

	private boolean canChangePassword;
	/**
	 * Represents whether User can change Password
	 * 
	 */
	public final boolean getCanChangePassword()
	{
		return canChangePassword;
	}
	public final void setCanChangePassword(boolean value)
	{
		canChangePassword = value;
	}

	private int offlineMesaageCount;
	public final int getOfflineMesaageCount()
	{
		return offlineMesaageCount;
	}
	public final void setOfflineMesaageCount(int value)
	{
		offlineMesaageCount = value;
	}

	private AccountCollection accounts = new AccountCollection();
	/**
	 * Represents the User's collection of accounts
	 * 
	 */
	public final AccountCollection getAccounts()
	{
		return accounts;
	}

	private double availableMargin;
	/**
	 * Represents the User's Available Margin
	 * 
	 */
	public final double getAvailableMargin()
	{
		return availableMargin;
	}
	public final void setAvailableMargin(double value)
	{
		availableMargin = value;
	}

	private double equity;
	/**
	 * Represents the User's Equity
	 * 
	 */
	public final double getEquity()
	{
		return equity;
	}
	public final void setEquity(double value)
	{
		equity = value;
	}

	private String secondLevelPassword;
	/**
	 * Represents the User's second level password
	 * 
	 */
	public final String getSecondLevelPassword()
	{
		return secondLevelPassword;
	}
	public final void setSecondLevelPassword(String value)
	{
		secondLevelPassword = value;
	}

	private int productId;
	/**
	 * Represents the User's Product Id
	 * 
	 */
	public final int getProductId()
	{
		return productId;
	}
	public final void setProductId(int value)
	{
		productId = value;
	}

	private int privateCurrencyId;
	/**
	 * Represents the User's currency Id
	 * 
	 */
	public final int getCurrencyId()
	{
		return privateCurrencyId;
	}
	public final void setCurrencyId(int value)
	{
		privateCurrencyId = value;
	}

	/**
	 * Restores defaults for login and stats fields; accounts, passwords, product and currency ids
	 * are left as they are.
	 */
	public final void Reset()
	{
		this.appModeId = 0;
		this.canChangePassword = false;
		this.ddeEnabled = false;
		this.forceLogoutLoadServerId = 0;
		this.forceLogoutRefId = 0;
		this.lastRefId = 0;
		this.offlineMesaageCount = 0;
		this.refId = 0;
		this.userEnabled = false;
		// Minus one matches the field's initial value for a user with no id.
		this.userid = -1;
		this.userType = 0;

		this.setEquity(0);
		this.setAvailableMargin(0);
		this.expiryDate = new Date(0);
		this.demoDaysRemaining = -1;
	}
}
