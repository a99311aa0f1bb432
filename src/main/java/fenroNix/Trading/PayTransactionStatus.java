/*
 * Five payment status codes, 0 through 4. Constructors register each constant in a shared map
 * created on first use, so forValue(3) returns Success and any code without a constant returns
 * null.
 */
package fenroNix.Trading;

/** 
 The transaction status of a payment.
*/
public enum PayTransactionStatus
{
	Unknown(0),
	Requested(1),
	Pending(2),
	Success(3),
	Failed(4);

	private int intValue;
	private static java.util.HashMap<Integer, PayTransactionStatus> mappings;
	private static java.util.HashMap<Integer, PayTransactionStatus> getMappings()
	{
		if (mappings == null)
		{
			synchronized (PayTransactionStatus.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, PayTransactionStatus>();
				}
			}
		}
		return mappings;
	}

	private PayTransactionStatus(int value)
	{
		intValue = value;
		PayTransactionStatus.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static PayTransactionStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
