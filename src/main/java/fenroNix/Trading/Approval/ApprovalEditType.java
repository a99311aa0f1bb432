package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum ApprovalEditType
 */
public enum ApprovalEditType
{
	/**
	 * Unknown
	 */
	Unknown(0),
	/**
	 * Cancel
	 */
	Cancel(1),
	/**
	 * An editing for financial approvals
	 */
	FinancialApprovalEdit(2),
	/**
	 * An editing for Account approvals
	 */
	AccountApprovalEdit(3),
	/**
	 * An editing for Commission approvals
	 */
	CommissionApprovalEdit(4);

	/**
	 * Created lazily because the constants are built before static field initializers run.
	 */
	private static HashMap<Integer, ApprovalEditType> mappings;

	private static HashMap<Integer, ApprovalEditType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ApprovalEditType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ApprovalEditType>();
				}
			}
		}
		return mappings;
	}

	private int value;

	/**
	 * Registers each constant by its number, so the numbers must not repeat.
	 */
	ApprovalEditType(int value)
	{
		this.value = value;
		ApprovalEditType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Returns null for numbers without a constant, such as 5.
	 */
	public static ApprovalEditType forValue(int value)
	{
		return getMappings().get(value);
	}
}
