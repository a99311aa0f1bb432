/*
 * Models a chat contact, built either from separate fields or from a positional string array.
 * Status changes go through setStatus, which passes the old and new values to the protected
 * OnStatusChanged hook. The hook is empty here, so a subclass must override it to react.
 */
package fenroNix.Net.Chat;

import fenroNix.Utils.NumberHelper;

import tangible.DotNetToJavaStringHelper;

public class User
{
	private String userAddress;
	private int userId;
	/**
	 * Kept apart from groupId, and nothing in this class copies one into the other.
	 */
	private int newGroupId;
	private int groupId;
	private Group group;
	/**
	 * When true, Room.AddUsersDisplayName leaves this user's display name unchanged.
	 */
	private boolean isUserInMyContactList;
	private String username;
	private int uniqueId;
	/**
	 * Starts empty, so the first non-empty status passed to setStatus counts as a change.
	 */
	private String status = "";
	private String displayName;
	public String idleTime;

	public User()
	{
	}

	/**
	 * Assigns the fields directly, so no status event fires and a null status is stored as it is.
	 */
	public User(int userId, String username, String status, String displayName, int groupId)
	{
		this.userId = userId;
		this.username = username;
		this.status = status;
		this.displayName = displayName;
		this.groupId = groupId;
	}

	/**
	 * Reads entries by position: 0 is the id, 1 the user name, 2 the status, 3 the display name
	 * and 4 the group id. Entries 5 and 6 are skipped, and a null array leaves every field at its
	 * default.
	 */
	public User(String[] contact)
	{
		if (contact != null)
		{

			if (contact.length > 0)
			{
				setUserID(NumberHelper.TryParseIntOrDefault(contact[0]));
			}

			if (contact.length > 1)
			{
				setUserName(contact[1]);
			}

			// An empty or null entry becomes "Offline". Because this goes through setStatus, the
			// constructor itself can fire OnStatusChanged.
			if (contact.length > 2)
			{
				if (DotNetToJavaStringHelper.isNullOrEmpty(contact[2]))
				{
					this.setStatus("Offline");
				}
				else
				{
					this.setStatus(contact[2]);
				}
			}

			if (contact.length > 3)
			{
				setDisplayName(contact[3]);
			}

			if (contact.length > 4)
			{
				setGroupId(NumberHelper.TryParseIntOrDefault(contact[4]));
			}

			// A non-empty entry 7 replaces the display name from entry 3. For example, {.., "Ann",
			// .., .., .., "A. N."} ends up with the display name "A. N.".
			if (contact.length >= 8)
			{
				if (!DotNetToJavaStringHelper.isNullOrEmpty(contact[7]))
				{
					setDisplayName(contact[7]);
				}
			}

		}
	}

	public final int getUniqueId()
	{
		return uniqueId;
	}

	public final void setUniqueId(int value)
	{
		uniqueId = value;
	}

	/**
	 * Gets/Sets the user unique id
	 */
	public final int getUserID()
	{
		return userId;
	}

	public final void setUserID(int value)
	{
		userId = value;
	}

	/**
	 * Gets/Sets the user name
	 */
	public final String getUserName()
	{
		return username;
	}

	public final void setUserName(String value)
	{
		username = value;
	}

	public final String getUserAddress()
	{
		return userAddress;
	}

	public final void setUserAddress(String value)
	{
		userAddress = value;
	}

	/**
	 * Gets/Sets the user display name
	 */
	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 * Gets/Sets the user new group id.
	 */
	public final int getNewGroupId()
	{
		return newGroupId;
	}

	public final void setNewGroupId(int value)
	{
		newGroupId = value;
	}

	public final Group getGroup()
	{
		return this.group;
	}

	public final void setGroup(Group value)
	{
		this.group = value;
	}

	public final int getGroupId()
	{
		return this.groupId;
	}

	public final void setGroupId(int value)
	{
		this.groupId = value;
	}

	/**
	 * Gets the group name of the user
	 */
	public final String getGroupName()
	{
		// A user with no group gives an empty name rather than null.
		if (group == null)
		{
			return "";
		}
		return group.getGroupName();
	}

	/**
	 * Gets/Sets the status if the user
	 */
	public final String getStatus()
	{
		return this.status;
	}

	public final void setStatus(String value)
	{

		// Keeps the old value so the change test and the event can report both the old and the new
		// status.
		String temValue = status;
		// The value must not be null, because the test below calls equals on it.
		status = value;
		//raising the Status Change event

		if (!status.equals(temValue))
		{

			// Fires only on a real change, so setting "Online" twice in a row raises the event
			// once.
			StatusChangedEventArgs args = new StatusChangedEventArgs();
			args.setCurrentStatus(status);
			args.setOldStatus(temValue);

			OnStatusChanged(args);
		}

	}

	/**
	 * Status Change event trigger
	 *
	 * @param args
	 */
	protected void OnStatusChanged(StatusChangedEventArgs args)
	{
	}

	/**
	 * Gets/Sets that the user present in the user contact list of the contact
	 * list
	 */
	public final boolean getIsUserInMyContactList()
	{
		return isUserInMyContactList;
	}

	public final void setIsUserInMyContactList(boolean value)
	{
		isUserInMyContactList = value;
	}
}
