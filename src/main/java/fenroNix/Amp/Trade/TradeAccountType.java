/*
 * Numbers thirteen account roles with codes 0 to 12 and no gaps, and resolves codes back to
 * constants through a map the constructors fill.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum TradeAccountType {

	Unknown(0), 
	TradeClient(1),
	ClearingMember(2),
	MarketMaker(3),
	IntroducingBroker(4),
	Dealer(5),
	ChiefDealer(6),
	SuperDealer(7),

	NonClearingMember(8),
	ClearingHouse(9),
	Admin(10),
	Agent(11),
	NonTrading(12); 	
	

	
    /**
     * Created on first use by getMappings inside the constructors; an inline initializer would run
     * after the constants and wipe the registered entries.
     */
    static private HashMap<Integer, TradeAccountType> mappings;
    static private HashMap<Integer, TradeAccountType> getMappings() {
        if (mappings == null) {
            synchronized (TradeAccountType.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, TradeAccountType>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private TradeAccountType(int value) {
        this.value = value;
        getMappings().put(this.value, this);
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for codes outside 0 to 12, such as 13.
     */
    static public TradeAccountType forValue(int value) {
        return getMappings().get(value);
    }
}
