/*
 * Thirteen process status codes run without gaps from 0 to 12, with timeout values placed between
 * step values, as InitiateTimeout(2) sits between Requested(1) and Initiated(3). Each constructor
 * registers its constant in a lazily built map, so forValue returns a constant for 0 to 12 and
 * null otherwise.
 */
package fenroNix.Trading;

/** 
 The statuses for a PayGate transaction, following the steps of a
 typical transaction.
*/
public enum PayProcessStatus
{
	Unknown(0),
	Requested(1),
	InitiateTimeout(2),
	Initiated(3),
	RedirectTimeout(4),
	Redirected(5),
	NotifiyTimeout(6),
	Notified(7),
	ApprovalPending(8),
	ApprovalCancelled(9),
	Completed(10),
	Cancelled(11),
	Error(12);

	private int intValue;
	private static java.util.HashMap<Integer, PayProcessStatus> mappings;
	private static java.util.HashMap<Integer, PayProcessStatus> getMappings()
	{
		if (mappings == null)
		{
			synchronized (PayProcessStatus.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, PayProcessStatus>();
				}
			}
		}
		return mappings;
	}

	private PayProcessStatus(int value)
	{
		intValue = value;
		PayProcessStatus.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static PayProcessStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
