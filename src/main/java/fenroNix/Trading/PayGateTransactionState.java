/*
 * Six transaction state codes, 0 through 5. Each constructor registers its constant in a lazily
 * built map, so forValue(3) gives TransactionAdded and any code outside 0 to 5 gives null.
 */
package fenroNix.Trading;

/** 
The state of a PayGate transaction.
*/
public enum PayGateTransactionState
{
	Unknown(0),
	MasterAdded(1),
	MasterUpdated(2),
	TransactionAdded(3),
	TransactionSync(4),
	TransactionSyncApproval(5);

	private int intValue;
	private static java.util.HashMap<Integer, PayGateTransactionState> mappings;
	private static java.util.HashMap<Integer, PayGateTransactionState> getMappings()
	{
		if (mappings == null)
		{
			synchronized (PayGateTransactionState.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, PayGateTransactionState>();
				}
			}
		}
		return mappings;
	}

	private PayGateTransactionState(int value)
	{
		intValue = value;
		PayGateTransactionState.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static PayGateTransactionState forValue(int value)
	{
		return getMappings().get(value);
	}
}
