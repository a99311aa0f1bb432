/*
 * Lists order reject reasons with int codes. The codes run 0 to 10 and then jump to 84, so
 * forValue returns null for 11 through 83 and for any other unmapped number.
 */
package fenroNix.Amp.Trade.BinaryOptions;

public enum BinaryOptionOrderRejectReason {
	Unknown(0),
	InvalidRequest(1),
	InstrumentOrContractDisabled(2),
	ContractNotActive(3),
	ContractExpiredOrLocked(4),
	NotEnoughFreeMargin(5),
	AccessDeniedForAccount(6),
	InstrumentDisabled(7),
	AmountGreaterThanMaxContractAmount(8),
	AmountGreaterThanMaxOrderAmount(9),
	AmountLessThanMinOrderAmount(10),
	NoLivePrice(84);

	private static java.util.HashMap<Integer, BinaryOptionOrderRejectReason> mappings;
	/**
	 * Created lazily on the first constructor call, since the constants are built before any
	 * static field initializer.
	 */
	private static java.util.HashMap<Integer, BinaryOptionOrderRejectReason> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionOrderRejectReason>();
		}
		return mappings;
	}

	private int intValue;
	BinaryOptionOrderRejectReason(int value)
	{
		intValue = value;
		getMappings().put(intValue, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static BinaryOptionOrderRejectReason forValue(int value)
	{
		return getMappings().get(value);
	}
}
