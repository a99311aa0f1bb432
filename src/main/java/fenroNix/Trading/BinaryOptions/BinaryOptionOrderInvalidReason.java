/*
 * Lists the reasons an order can be judged invalid, each with an int code, where None (0) means no
 * problem. Constructors fill a lazily created static map that forValue reads, returning null for
 * unknown codes.
 */
package fenroNix.Trading.BinaryOptions;

public enum BinaryOptionOrderInvalidReason
{
	None(0),
	InvalidPrice(1),
	NotEnoughFreeMargin(2),
	EquityHit(3),
	AccountSuspended(4),
	NoTradeAccess(5),
	SymbolNotTradable(6),
	SymbolCannotBeTradedInThisSession(7),
	InvalidTick(8),
	ContractAlreadyExpired(9),
	ContractNotTradable(10),
	BinaryOptionOrderNotAllowedInThisSession(11),
	InvalidAmount(12),
	InvalidContract(13);
	
	
	private int intValue;
	/**
	 * Has no initializer because enum constants are built before other static fields are
	 * initialized, so an initializer here would replace the map the constructors had filled.
	 */
	private static java.util.HashMap<Integer, BinaryOptionOrderInvalidReason> mappings;
	private static synchronized java.util.HashMap<Integer, BinaryOptionOrderInvalidReason> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionOrderInvalidReason>();
		}
		return mappings;
	}
	
	private BinaryOptionOrderInvalidReason(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}
	
	public int getValue()
	{
		return intValue;
	}
	
	public static BinaryOptionOrderInvalidReason forValue(int value)
	{
		return getMappings().get(value);
	}
}
