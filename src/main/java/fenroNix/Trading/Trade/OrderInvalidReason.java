package fenroNix.Trading.Trade;

import java.util.HashMap;

/**
 * Internal use only
 * 
 *  
 */

public enum OrderInvalidReason
{
    /**
     * Valid Order
     */
     None(0),

    /**
     * Order Quantity Greater than maximum allowed quantity
     */
    QuantityGreaterThanMaxQuantity(1),

    /**
     * Order Quantity lesser than minimum allowed quantity
     */
    QuantityLesserThanMinQuantity(2),

    /**
     * Order Quantity not in multiples of step
     */
    QuantityNotInStep(3),

    /**
     * Order Limit price Should be greater or equal to
     */
    LimitPriceShouldBeGreaterThanOrEqualTo(4),

    /**
     * Order Stop price Should be greater or equal to
     */
    StopPriceShouldBeGreaterThanOrEqualTo(5),

    /**
     * Order Limit Price should be less than this
     */
    LimitPriceShouldBeLessThanOrEqualTo(6),

    /**
     * Order Stop price order should be less than this
     */
    StopPriceShouldBeLessThanOrEqualTo(7),

    /**
     * Invalid order price
     */
    InvalidPrice(8),

    /**
     * Not enough free margin to place the order
     */
    NotEnoughFreeMargin(9),

    /**
     * The account is on equity hit
     */
    EquityHit(10),

    /**
     * The account is suspended
     */
    AccountSuspended(11),

    /**
     * No trade access in the account
     */
    NoTradeAccess(12),

    /**
     * No trade access for the specific symbol
     */
    SymbolNotTradable(13),

    /**
     * The symbol cannot be traded in this session
     */
    SymbolCannotBeTradedInThisSession(14),

    /**
     * New Market order not allowed in this symbol in this session
     */
    NewMarketOrderNotAllowedInThisSession(15),

    /**
     * New Bracket order not allowed in this symbol in this session
     */
    NewBracketOrderNotAllowedInThisSession(16),

    /**
     * New Contingent order not allowed in this symbol in this session
     */
    NewContingentOrderNotAllowedInThisSession(17),

    /**
     * Edit Contingent order not allowed in this symbol in this session
     */
    EditContingentOrderNotAllowedInThisSession(18),

    /**
     * New Market Maker Quote not allowed in this symbol in this session
     */
    NewMarketMakerQuoteNotAllowedInThisSession(19),

    /**
     * OffSet Position not allowed in this account
     */
    OffsetPositionNotAllowedInthisSession(20),

    /**
     * OffSet Position not allowed in this account because the account is not in Hedge
     */
    OffsetPositionNotAllowedAccountNotInHedge(21),

    /**
     * The price is invalid with respect to the symbol tick
     */
    InvalidTick(22),

    /**
     * The price is invalid with respect to the symbol daily limits
     */
    ContingentPriceShouldBeInDailyLimits(23);

    private static HashMap<Integer, OrderInvalidReason> mappings;
  	
    private int value;
  	/**
  	 * Codes are fixed integers passed across boundaries, so keep each value stable when constants
  	 * are added or reordered.
  	 */
  	private OrderInvalidReason(int value)
  	{
  		this.value = value;
  		// Registers during enum initialisation; the lazy getter is needed because the static map
  		// field is still null when the constructors run.
  		getMappings().put(this.value, this);
  	}
  	
   private static HashMap<Integer, OrderInvalidReason> getMappings() 
   {
     	if (mappings == null) 
     {
  			synchronized (OrderInvalidReason.class) 
    {
  				// Second null check inside the lock stops two threads from each creating a map.
  				if (mappings == null) 
       {
  					mappings = new HashMap<Integer, OrderInvalidReason>();
  				}
  			}
  		}
  		return mappings;
  	 }
  	
  	public int getValue()
  	{
  		return value;
  	}  	
  	/**
  	 * Returns null for an unknown code; None, code 0, is the value for a valid order.
  	 */
  	public static OrderInvalidReason forValue(int value) 
     {
  		return getMappings().get(value);
  	 }
}
