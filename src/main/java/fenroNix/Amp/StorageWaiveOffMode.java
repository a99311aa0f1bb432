/*
 * Maps the integer code for a storage waive-off mode onto its constant, and back. The constructors
 * register codes 0 to 3 in a lazily created static map that forValue reads.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum StorageWaiveOffMode {
	Unknown (0),
	None (1),
	LiquidatePositions (2),
	ApplyStorage (3);
	 
	private static  HashMap<Integer, StorageWaiveOffMode> getMappings() {	            
		 if (mappings == null) {
	        	synchronized (StorageWaiveOffMode.class) {
	        		  if (mappings == null) {
	        			  mappings = new HashMap();
	        		  }
	        	 }
	        }
		    return mappings;
	 }
	
	private static HashMap<Integer, StorageWaiveOffMode> mappings;
	private int value;
	
	StorageWaiveOffMode (int value) {
	    this.value = value;
	    getMappings().put(this.value, this);
	}
	
	public int getValue() {
	    return value;
	}
	
	public static StorageWaiveOffMode forValue(int i) {
		// forValue(2) returns LiquidatePositions, and forValue(4) returns null.
		return getMappings().get(i);
	}
	
}
