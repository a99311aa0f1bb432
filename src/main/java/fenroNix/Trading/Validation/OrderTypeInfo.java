package fenroNix.Trading.Validation;

import java.util.HashMap;

/**
 * Each constant registers its numeric value in a shared map for reverse lookup through forValue.
 */
public enum OrderTypeInfo
{
/** 
 No Info
*/
	None(0),
/** 
 Validate new market order on client
*/
	NewMarket(1),
/** 
 Validate new market order with tp/sl on client
*/
	NewMarketTPSl(2),
/** 
 Validate new contingent order on client
*/
	NewContingent(3),
/** 
 Validate new contingent with tp/sl order on client
*/
	NewContingentTpSl(4),
/** 
 Validate new edit contingent order on client
*/
	EditContingent(5),
/** 
 Validate edit contingent with tp/sl order on client
*/
	EditContingentTpSl(6),
/** 
 Validate new market maker quote order on client
*/
	NewMarketMakerQuote(7),
/** 
 Validate offset position order on client
*/
	OffsetPosition(8);

	private int intValue;
    private static HashMap<Integer, OrderTypeInfo> mappings;
    /**
     * The map is created on first use by a constructor. A static initializer could not do this,
     * because it would run after the enum constants are constructed.
     */
    private static HashMap<Integer, OrderTypeInfo> getMappings()
    {
        if (mappings == null)
        {
            synchronized (OrderTypeInfo.class)
            {
                if (mappings == null)
                {
                    mappings = new HashMap<Integer, OrderTypeInfo>();
                }
            }
        }
        return mappings;
    }

	private OrderTypeInfo(int value)
	{
		intValue = value;
        OrderTypeInfo.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for values that have no constant.
	 */
	public static OrderTypeInfo forValue(int value)
	{
		return getMappings().get(value);
	}
}
