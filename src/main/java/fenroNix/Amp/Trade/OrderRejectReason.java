package fenroNix.Amp.Trade;

/**
 * Enumeration of available order reject reasons
 */
public enum OrderRejectReason {
	/**
	 * Unknown Reject Reason
	 */
	Unknown(0),
	
    /**
     * Invalid or wrong order 
     */
	InvalidOrder(1),
	
    /**
     * Invalid or expired instrument 
     */
	InvalidOrExpiredInstrument(2),
	
    /**
     * The group has exceeded the predefined Loss level so no further order execution will be done till the end of the day. 
     */
	AlreadyLiquidated(5),

	/**
	 * Group has exceeded the predefined risk level so no further order execution will be done till deposits are added
	 */
	ItemFNDReached(8),

	/**
	 * There was a pending Quote for the contingent order that was already Done
	 */
	ContAlreadyDone(9),

    /**
     * Contingent order price not touched or not inside the Differential Trading Range(DTR)
     */
	ContNotTouchOrNotInDTR(10),

    /**
     * An open order already exists in our system 
     */
	OpenOrderAlreadyExists(11),
	
    /**
     * The Open order ID is less than or equal the current order ID, duplicate order 
     */
	OpenOrderIdLessThanCurrentOrderID(12),

	/**
	 * The group doesn't have enough free margin to open the new order
	 */
	NotEnoughFreeMargin(13),

	/**
	 * AlreadyPartiallyDone
	 */
	AlreadyPartiallyDone(15),

	/**
	 * The server is having EOD or it is completed for the day
	 */
	EODInProgressOrFinishedForTheDay(16),

    /**
     * Access denied for account
     */
	AccessDeniedForAccount(50),

    /**
     * Invalid item market data at client end
     */
	InvalidItemMarketDataAtClientEnd(51),

    /// <summary>
    /// Trading session inactive for the CFD
    /// </summary>
    TradingSessionInactive(80),
    
    /// <summary>
    /// Stock is Disabled for Trading
    /// </summary>
    InstrumentDisabled(81),

    /// <summary>
    /// Quote Changed during order place
    /// </summary>
    QuoteChanged(82),

    /// <summary>
    /// Trading Session Restriction Order Type that a stock cannot be traded by OrderType.
    /// </summary>
    TradingSessionRestrictionOrderTypeBlock(83),

    /// <summary>
    /// Group has no live price configured for the stock
    /// </summary>
    NoLivePrice(84),

    /// <summary>
    /// No quote available 
    /// </summary>
    NoQuoteAvailable(85),

    /// <summary>
    /// Deviation not fully filled
    /// </summary>
    DeviationNotFullyFilled(86),

	// BROKER ERRORS
	/**
	 * Invalid trade route
	 */
	InvalidTradeRoute(101),
	
	/**
	 * Trade route isn't enabled for the group 
	 */
	TradeRouteNotEnabled(102),
	
	/**
	 * Trade route trading isn't enabled for the group
	 */
	TradeRouteTradingNotEnabled(103),
	
	/**
	 * Trade route not connected at the time of order placement
	 */
	TradeRouteNotConnected(104),
	
	/**
	 * Trade route didn't found the instrument mapping
	 */
	TradeRouteInstrumentNotFound(105);
	
	private int value;
	private static java.util.HashMap<Integer, OrderRejectReason> mappings;
	/**
	 * Created lazily because each constant registers itself from its constructor, before static
	 * initializers would assign a map.
	 */
	private static java.util.HashMap<Integer, OrderRejectReason> getMappings() {
		if (mappings == null) {
			synchronized (OrderRejectReason.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderRejectReason>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Codes are sparse: 0 to 16 with gaps, 50 and 51, 80 to 86, then 101 to 105 for trade route
	 * errors. Any new code must be unused, because a repeated key would replace the earlier
	 * constant in the map.
	 */
	private OrderRejectReason(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for unlisted codes, including the gaps such as 3, 4, 6, 7 and 14, rather than
	 * Unknown; callers must treat null as an unrecognised reason.
	 */
	public static OrderRejectReason forValue(int value) {
		return getMappings().get(value);
	}
}
