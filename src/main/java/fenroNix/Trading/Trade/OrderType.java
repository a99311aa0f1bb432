package fenroNix.Trading.Trade;

/**
 * An enum represents different order types
 */
public enum OrderType{
	/**
	 * OrderType is unknown
	 */
	None(fenroNix.Amp.Trade.OrderType.Unknown),

	/**
	 * Real Time Data
	 */
	Market(fenroNix.Amp.Trade.OrderType.Market),

	/**
	 * Re-Quotation
	 */
	Limit(fenroNix.Amp.Trade.OrderType.Limit),

	/**
	 * Stop Order - N / A in forex
	 */
	Stop(fenroNix.Amp.Trade.OrderType.Stop), 
	
	/**
	 * One Cancels Other
	 */
	OCO(fenroNix.Amp.Trade.OrderType.OCO),
	
	/**
	 * MarketClose Order Type
	 */
	CloseNew(fenroNix.Amp.Trade.OrderType.CloseNew),

	/**
	 * EntryLimit Order Type
	 */
	EntryLimit(fenroNix.Amp.Trade.OrderType.EntryLimit),
	
	/**
	 * EntryStop Order Type
	 */
	EntryStop(fenroNix.Amp.Trade.OrderType.EntryStop),
	
	/**
	 * EPL quote order type
	 */
	MarketMakerEPLQuote(fenroNix.Amp.Trade.OrderType.MarketMakerEPLQuote),
	
	/**
	 * RM quote order type
	 */
	MarketMakerQuote(fenroNix.Amp.Trade.OrderType.MarketMakerQuote);

	/**
	 * Filled while each constant is constructed. It has to be created on demand because the
	 * constructors run before static initializers.
	 */
	private static java.util.HashMap<Integer, OrderType> mappings;

	private static java.util.HashMap<Integer, OrderType> getMappings() {
		if (mappings == null) {
			synchronized (OrderType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderType>();
				}
			}
		}
		return mappings;
	}

	private int value;

	OrderType(int value) {
		this.value = value;
		getMappings().put(this.value, this);
	}

	OrderType(fenroNix.Amp.Trade.OrderType value) {
		// The value is taken from the Amp OrderType, so forValue accepts the Amp numbering.
		this.value = fenroNix.Utils.EnumHelper.GetValueSafe(value);
		getMappings().put(this.value, this);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for values that do not match any constant.
	 */
	public static OrderType forValue(int value) {
		return getMappings().get(value);
	}
}
