/*
 * Keeps chat users keyed by numeric id in the inherited dictionary, with a second table from user
 * name to id so users can also be found by name. Add and setItem write both tables and Remove
 * clears both, while Update and the inherited methods touch only the id table. A counter starting
 * at 1000 hands out temporary ids, and OnClear empties both tables and restarts that counter.
 */
package fenroNix.Net.Chat;

import fenroNix.Trading.Collections.SynchronizableDictionary;
import fenroNix.Utils.NumberHelper;

import java.util.Collection;
import java.util.Hashtable;

import tangible.DotNetToJavaStringHelper;

public class UserCollection extends SynchronizableDictionary<Integer, User> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the last temporary id handed out, so the first call to GetNextTempUserid returns 1001.
	 */
	private int tempUserid = 1000;
	private Hashtable<String, Integer> usersByNames = new Hashtable<String, Integer>();
	
    public UserCollection()
    {
    	this.usersByNames = new Hashtable<String, Integer>();
    }
    
    /**
     * Resets the counter along with both tables, so after a clear the next temporary id is 1001
     * again.
     */
    protected void OnClear()
    {
        super.clear();
        tempUserid = 1000;
        usersByNames.clear();
    }
    
    public final int GetNextTempUserid()
    {
        tempUserid++;
        return tempUserid;
    }


	/**
	 * If the name is already in the name table, its entry now points to this user's id.
	 */
	public final void Add(int userId, User user)
    {
        super.put(userId, user);
        usersByNames.put(user.getUserName(), userId);
    }

	public final void Remove(int userId)
    {
        // The user is fetched before removal because its name is needed to drop the name-table
        // entry.
        User user = getItem(userId);
        if (user != null)
            usersByNames.remove(user.getUserName());
        super.remove(userId);
    }

	public final void Update(int userId, Object key, Object value)
    {
        // Casts the value to User and stores it under userId without touching the name table.
        User user = (User)value;
        super.put(userId, user);
    }

	public final boolean Contains(int userId)
    {
        return super.containsKey(userId);
    }


	public final boolean ContainsUsername(String username)
    {
    	return usersByNames.containsKey(username);
    }
	
	public final User GetUserByUsername(String username)
    {
        try
        {
            if (DotNetToJavaStringHelper.isNullOrEmpty(username))
                return null;

            // Only a positive id is looked up, and any runtime exception is swallowed so the
            // method returns null.
            int userId = NumberHelper.TryParseIntOrDefault(usersByNames.get(username));
            if (userId > 0)
                return getItem(userId);
        }
        catch (RuntimeException ex)
        {
        }
		return null;
    }
	
	public final User[] GetUsersByUsername(String username)
    {
        try
        {
            if (DotNetToJavaStringHelper.isNullOrEmpty(username))
                return null;

            NumberHelper.TryParseIntOrDefault(usersByNames.get(username));
        }
        catch (RuntimeException ex)
        {
        }
		return null;
    }
	
	public final Collection getKeys()
	{
		return super.keySet();
	}
	
	public final Collection getValues()
	{
		return super.values();
	}

	public final User getItem(int userId)
	{
		try
		{
			return super.get(userId);
		}
		catch (RuntimeException ex)
		{
			return null;
		}
	}

	public final void setItem(int userId, User user)
	{
		super.put(userId, user);
		usersByNames.put(user.getUserName(), userId);
	}
}
