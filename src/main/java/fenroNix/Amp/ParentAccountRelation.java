/*
 * Maps the integer code for how an account relates to its parent account onto a constant, and
 * back. Each constructor registers its code in a static map that getMappings creates on first use,
 * and forValue reads that map.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum ParentAccountRelation {
	Unknown (0),
	SettlementGuaranteeFundAccount (1),
	TDSAccount (2),
	CommissionAccount (3),
	SegregatedAccount (4),
	BankTradingAccount (5),
	MemberDepositAccount (6);
	 
	private static  HashMap<Integer, ParentAccountRelation> getMappings() {	            
		 if (mappings == null) {
	        	synchronized (ParentAccountRelation.class) {
	        		  if (mappings == null) {
	        			  mappings = new HashMap();
	        		  }
	        	 }
	        }
		    return mappings;
	 }
	
	private static HashMap<Integer, ParentAccountRelation> mappings;
	private int value;
	private ParentAccountRelation(int value) {
	    this.value = value;
	    getMappings().put(this.value, this);
	}
	
	public int getValue() {
	    return value;
	}
	/**
	 * Returns null for any code outside 0 to 6, so callers cannot rely on getting Unknown.
	 */
	public static ParentAccountRelation forValue(int i) {
		
		return getMappings().get(i);
	}
}
