/*
 * Tags a request as a deposit or a withdrawal, with Unknown as code 0; each constant registers its
 * code in a static map that forValue reads, so forValue(2) gives Withdrawal and forValue(3) gives
 * null.
 */
package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum ApprovalSubType
 */
public enum ApprovalSubType
{
	/**
	 * Unknown
	 */
	Unknown(0),
	/**
	 * Deposit
	 */
	Deposit(1),
	/**
	 * Withdrawal
	 */
	Withdrawal(2);

	private static HashMap<Integer, ApprovalSubType> mappings;

	private static HashMap<Integer, ApprovalSubType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ApprovalSubType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ApprovalSubType>();
				}
			}
		}
		return mappings;
	}

	private int value;

	ApprovalSubType(int value)
	{
		this.value = value;
		ApprovalSubType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static ApprovalSubType forValue(int value)
	{
		return getMappings().get(value);
	}
}
