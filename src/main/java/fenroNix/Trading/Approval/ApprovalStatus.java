/*
 * Holds the two values ApprovalRequest.getState picks between, Pending while the request is open
 * and History otherwise; forValue maps an integer code back through a static map, giving null for
 * codes other than 0 and 1.
 */
package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum ApprovalStatus
 */
public enum ApprovalStatus
{
	/**
	 * Pending
	 */
	Pending(0),
	/**
	 * History
	 */
	History(1);

	private static HashMap<Integer, ApprovalStatus> mappings;

	private static HashMap<Integer, ApprovalStatus> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ApprovalStatus.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ApprovalStatus>();
				}
			}
		}
		return mappings;
	}

	private int value;

	ApprovalStatus(int value)
	{
		this.value = value;
		ApprovalStatus.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static ApprovalStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
