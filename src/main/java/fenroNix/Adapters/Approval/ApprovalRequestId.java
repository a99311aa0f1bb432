/*
 * Maps the integer approval type carried in a message to one of six request kinds, each constant
 * registering its value in a shared lookup as it is built.
 */
package fenroNix.Adapters.Approval;

import java.util.HashMap;

public enum ApprovalRequestId
	{
	 	None(0),

	 	FinancialApproval(1),

	 	AddAccountApproval(2),

	 	EditAccountApproval(3),

	 	AddCommissionApproval(4),

	 	EditCommissionApproval(5);
	 	
	private int intValue;
	private static HashMap<Integer, ApprovalRequestId> mappings;
	private static HashMap<Integer, ApprovalRequestId> getMappings()
	{
		if (mappings == null)
	 	{
			 synchronized (ApprovalRequestId.class)
			 {
				 if (mappings == null)
				 {
					 mappings = new HashMap<Integer, ApprovalRequestId>();
				 }
			 }
	 	}
		return mappings;
	}

	private ApprovalRequestId(int value)
	{
	intValue = value;
	getMappings().put(value, this);
	}

	public int getValue()
	{
			return intValue;
	}

	/**
	 * Returns null for any value with no constant, such as 9.
	 */
	public static ApprovalRequestId forValue(int value)
	{
	return getMappings().get(value);
	}}
