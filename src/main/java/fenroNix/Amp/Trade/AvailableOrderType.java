/*
 * Gives each order type a power-of-two int code, from 0 up to 1024, and maps codes back to
 * constants through a static map. Each constructor puts its code into the map, and forValue reads
 * from it. Both of these steps hold the enum's class lock.
 */
package fenroNix.Amp.Trade;

/**
 * Enumerates the available Order Types
 */
public enum AvailableOrderType {
	/**
	 * None (default)
	 */
	None(0),
	
    /**
     * Market
     */
	Market(1),
	
    /**
     * Limit
     */
	Limit(2),
	
    /**
     * Stop
     */
	Stop(4),
	
    /**
     * OCO
     */
	OCO(8),
	
    /**
     * Quote
     */
	Quote(16),
	
    /**
     * Close New
     */
	CloseNew(32),
	
    /**
     * Entry Limit
     */
	EntryLimit(64),
	
    /**
     * EntryStop
     */
	EntryStop(128),
	
    /// <summary>
    /// MarketMaker Quote
    /// </summary>
	MarketMakerQuote(256),
	
    /**
     * MarketMaker EPLQuote
     */
	MarketMakerEPLQuote(512),
	
    /**
     * BinaryOptions
     */
	BinaryOptions(1024)

    ;
    
	private int value;
	private static java.util.HashMap<Integer, AvailableOrderType> mappings;
	/**
	 * The map is built lazily because the constructors run before the enum's other static
	 * initialisers, so a field initialiser could not supply the map in time.
	 */
	private static java.util.HashMap<Integer, AvailableOrderType> getMappings() {
		if (mappings == null) {
			synchronized (AvailableOrderType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, AvailableOrderType>();
				}
			}
		}
		return mappings;
	}

	private AvailableOrderType(int value) {
		this.value = value;
		// Codes must stay unique, or a later put would replace an earlier constant.
		synchronized (AvailableOrderType.class) {
			getMappings().put(value, this);
		}
	}
	public int getValue() {
		return value;
	}
	/**
	 * Only the single listed codes are keys, so a combined code such as 3, or any unlisted number,
	 * returns null.
	 */
	public static AvailableOrderType forValue(int value) {
		synchronized (AvailableOrderType.class) {
			return getMappings().get(value);
		}
	}
}
