/*
 * Kinds of collection change, each with an explicit code from 1 to 3 that forValue maps back
 * through a lookup table.
 */
package fenroNix.Trading.Data;

/** 
 Specifies what action caused a <see cref="MarketDepthCollection.CollectionChanged" /> event.
*/
public enum CollectionChangeAction
{
	Add(1),
	Remove(2),
	Refresh(3);

	private static java.util.HashMap<Integer, CollectionChangeAction> mappings;
	private static java.util.HashMap<Integer, CollectionChangeAction> getMappings()
	{
		// Built lazily because constants are constructed before ordinary static initializers run.
		if (mappings == null)
		{
			synchronized (CollectionChangeAction.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, CollectionChangeAction>();
				}
			}
		}
		return mappings;
	}

	private int value;
	private CollectionChangeAction(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static CollectionChangeAction forValue(int value)
	{
		// Returns null for an unregistered code such as 0.
		return getMappings().get(value);
	}
}
