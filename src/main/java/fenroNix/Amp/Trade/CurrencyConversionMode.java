/*
 * Lists how a currency conversion value is taken (bid, ask, both, fixed or mid), each with an int
 * code from 0 to 5. The constructors record every code in a lazily created static map, which
 * forValue reads.
 */
package fenroNix.Amp.Trade;

public enum CurrencyConversionMode {
	/**
	 * None
	 */
	None(0),

    /**
     * Use Bid
     */
	UseBid(1),

    /**
     * Use Ask
     */
	UseAsk(2),

    /**
     * Use BidAsk
     */
	UseBidAsk(3),


    /**
     * Fixed
     */
	Fixed(4),

    /**
     * Use Mid
     */
	UseMid(5);

    private int value;

	private static java.util.HashMap<Integer, CurrencyConversionMode> mappings;
	private static java.util.HashMap<Integer, CurrencyConversionMode> getMappings() {
		if (mappings == null) {
			synchronized (CurrencyConversionMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, CurrencyConversionMode>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Registers the constant under its code, so the codes must be unique.
	 */
	private CurrencyConversionMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for codes outside 0 to 5, so callers must handle a missing mode; forValue(5),
	 * for example, returns UseMid.
	 */
	public static CurrencyConversionMode forValue(int value) {
		return getMappings().get(value);
	}
	
}
