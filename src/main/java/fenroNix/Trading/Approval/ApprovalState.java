/*
 * Pairs each state with a fixed integer code; every constructor registers its constant in a static
 * map, so forValue turns a stored code back into the constant and returns null for any other code,
 * such as 2.
 */
package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum ApprovalState
 */
public enum ApprovalState
{
	/**
	 * Pending
	 */
	Pending(0),
	/**
	 * History
	 */
	History(1);

	private static HashMap<Integer, ApprovalState> mappings;

	private static HashMap<Integer, ApprovalState> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ApprovalState.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ApprovalState>();
				}
			}
		}
		return mappings;
	}

	private int value;

	ApprovalState(int value)
	{
		this.value = value;
		ApprovalState.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static ApprovalState forValue(int value)
	{
		return getMappings().get(value);
	}
}
