package fenroNix.Trading.Data;

/** 
 Symbol filter
 
*/
public enum SymbolFilter
{
	/** 
	 No filter.
	 
	*/
	None(0),
	/** 
	 Enabled symbols.
	 
	*/
	Enabled(0x00000001),
	/** 
	 Symbol is in watchlist.
	 
	*/
	Watchlist(0x00000002),
	/** 
	 Symbol is in group.
	 
	*/
	Group(0x00000004),
	/** 
	 Symbol is subscribed.
	 
	*/
	Subscribed(0x00000008),
	/** 
	 Symbol is considered Tradable Trading Tool.
	 
	*/
	Tradable(0x00000010);

	/**
	 * These values are bit flags, so a combined value such as 3 has no entry in the map.
	 */
	private static java.util.HashMap<Integer, SymbolFilter> mappings;
	  private static java.util.HashMap<Integer, SymbolFilter> getMappings() {
	    // Unlike PriceTrend, this locks on every call, with no check before taking the lock.
	    synchronized (SymbolFilter.class) {
	      if (mappings == null) {
	        mappings = new java.util.HashMap<Integer, SymbolFilter>();
	      }
	    }
	    return mappings;
	  }

	private int intValue;
	private SymbolFilter(int value) {
	  intValue = value;
	  getMappings().put(value, this);
	}

	public int getValue() {
	  return intValue;
	}

	  @SuppressWarnings("all")
	public static SymbolFilter forValue(int value) {
	  return getMappings().get(value);
	}
}
