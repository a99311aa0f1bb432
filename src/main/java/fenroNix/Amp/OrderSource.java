/*
 * Tags an order with the screen, device or server process that created it, and maps each tag to
 * and from an integer code. The codes are grouped by origin, for example 41 to 42 for iPhone, 61
 * to 68 for server actions and 81 to 83 for Android. Each constructor registers its code in a
 * lazily created static map that forValue reads.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum OrderSource {
	UnKnown(0),
	TradeTicket(1),
	TradeTicketBulkOrders(2),
	DealingRatesSingleClick(3),
	DealingRatesDoubleClick(4),
	ChartSingleClick(5),
	ChartDoubleClick(6),
	ChartTakeProfitAment(7),
	ChartCloseOrder(8),
	OpenOrderSingleClick(9),
	OpenOrderDoubleClick(10),
	CloseOrderTicket(11),
	ModifyPositionTicket(12),
	Algo(13),
	IPhoneTradeTicket(41),
	IPhoneCloseOrderTicket(42),
	IPadTradeTicket(51),
	IPadCloseOrderTicket(52),
	Server(61),
	ServerErrorAccount(62),
	ServerCounterParty(63),
	ServerIntraDayBTSTLiquidation(64),
	ServerRolloverNew(65),
	ServerRolloverLiquidation(66),
	ServerEquityHitHedge(67),
	ServerExpiryLiquidation(68),
	AndroidTradeTicket(81),
	AndroidAdvanceWatchlist(82),
	AndroidCloseOrderTicket(83);
	 
	private static  HashMap<Integer, OrderSource> getMappings() {	            
		 if (mappings == null) {
	        	// Locks on MessageType's class object rather than this enum's own, so both enums
	        	// share a single lock for this check.
	        	synchronized (MessageType.class) {
	        		  if (mappings == null) {
	        			  mappings = new HashMap();
	        		  }
	        	 }
	        }
		    return mappings;
	 }
	
	private static HashMap<Integer, OrderSource> mappings;
	private int value;
	OrderSource(int value) {
	    this.value = value;
	    getMappings().put(this.value, this);
	}
	
	public int getValue() {
	    return value;
	}
	
	public String getStringValue(){
		return Integer.toString(value);
	}
	
	public static OrderSource forValue(int i) {
		
		// Returns null for an unregistered code such as 14, not UnKnown; only code 0 maps to
		// UnKnown.
		return getMappings().get(i);
	}
}
