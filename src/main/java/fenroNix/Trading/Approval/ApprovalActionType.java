package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum ApprovalActionType
 */
public enum ApprovalActionType
{
	/**
	 * None
	 */
	None(0),
	/**
	 * A new request
	 */
	NewApproval(1),
	/**
	 * When an editing action be used and then must be sent to CMS
	 */
	RequestToCMS(2),
	/**
	 * When a request have been sent to CMS
	 */
	RequestSentToCMS(3),
	/**
	 * When approval ready to be sent to trade system
	 */
	ReadyToPost(4),
	/**
	 * PostToTradeSystem
	 */
	PostToTradeSystem(5),
	/**
	 * Cancel
	 */
	Cancel(6);

	/**
	 * Created lazily rather than with an initializer, because enum constants are built before
	 * static fields are set, so each constructor call needs the map to exist already.
	 */
	private static HashMap<Integer, ApprovalActionType> mappings;

	private static HashMap<Integer, ApprovalActionType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ApprovalActionType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ApprovalActionType>();
				}
			}
		}
		return mappings;
	}

	private int value;

	/**
	 * Each constant adds itself to the lookup map, so the integer values must stay unique or a
	 * later constant replaces an earlier one.
	 */
	ApprovalActionType(int value)
	{
		this.value = value;
		ApprovalActionType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Returns null for any number that no constant carries, for example 7.
	 */
	public static ApprovalActionType forValue(int value)
	{
		return getMappings().get(value);
	}
}
