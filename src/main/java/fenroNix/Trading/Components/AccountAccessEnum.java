package fenroNix.Trading.Components;

/**
 * Access levels for an account, each with an integer code looked up through forValue.
 */
public enum AccountAccessEnum
{
    Unknown(0),


    
    Trade(1),

    CloseOnly(2),// Trade and Close only open positions
    ViewTrade(3),//Client has been given access to view his orders/transactions and send new transactions
    ViewMarket(4),//Client has been given access to view only the market showing no any orders/transactions list
    /**
     * Code 10 leaves a gap after 4, so codes 5 to 9 map to null.
     */
    None(10);//Client doesnot have any privilege to trade and view any info, the most cautious

    private static java.util.HashMap<Integer, AccountAccessEnum> mappings;
    /**
     * Lazy creation is needed because constants register from the constructor before static fields
     * are initialised.
     */
    private static java.util.HashMap<Integer, AccountAccessEnum> getMappings()
    {
        if (mappings == null)
        {
            synchronized (AccountAccessEnum.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, AccountAccessEnum>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private AccountAccessEnum(int value)
    {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns null for an unknown code.
     */
    public static AccountAccessEnum forValue(int value)
    {
        return getMappings().get(value);
    }
}
