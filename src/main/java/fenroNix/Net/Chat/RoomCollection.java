/*
 * Holds chat rooms in a string-keyed synchronizable dictionary, with indexer-style wrappers around
 * put, remove, containsKey and get.
 */
package fenroNix.Net.Chat;

import fenroNix.Trading.Collections.SynchronizableDictionary;

import java.util.Collection;

public class RoomCollection<T> extends SynchronizableDictionary<String, Room>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Any RuntimeException from put is caught and dropped, so the caller gets no sign that the add
	 * failed.
	 */
	public final void Add(String key, Room value)
	{
		try
		{
			super.put(key, value);
		}
		catch (RuntimeException ex)
		{
		}

	}

	public final void Remove(String key)
	{
		try
		{
			super.remove(key);
		}
		catch (RuntimeException ex)
		{
		}
	}

	public final boolean Contains(String key)
	{
		return super.containsKey(key);
	}

	public final Collection getKeys()
	{
		return super.keySet();
	}

	public final Collection getValues()
	{
		return super.values();
	}

	public final Room getItem(String index)
	{
		return super.get(index);
	}

	/**
	 * Unlike Add, this lets a RuntimeException from put reach the caller.
	 */
	public final void setItem(String index, Room value)
	{
		super.put(index, value);
	}

}
