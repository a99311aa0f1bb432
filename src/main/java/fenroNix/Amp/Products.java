/*
 * Names the product components by integer code, from All(0) to DataFeed(5). The constructors fill
 * a lazily created static map, which forValue uses to resolve a received code.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum Products {
	All (0),
	Chat(1),
	Manager (2),
	Client (3),
	Admin (4),
	DataFeed (5);
	 
	private static  HashMap<Integer, Products> getMappings() {	            
		 if (mappings == null) {
	        	synchronized (Products.class) {
	        		  if (mappings == null) {
	        			  mappings = new HashMap();
	        		  }
	        	 }
	        }
		    return mappings;
	 }
	
	private static HashMap<Integer, Products> mappings;
	private int value;
	private Products(int value) {
	    this.value = value;
	    getMappings().put(this.value, this);
	}

	public int getValue() {
	    return value;
	}

	/**
	 * Returns null for a code outside 0 to 5, for example 6.
	 */
	public static Products forValue(int i) {
		return getMappings().get(i);
	}
	
}
