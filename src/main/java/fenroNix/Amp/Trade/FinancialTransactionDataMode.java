/*
 * Holds a single mode, allData with code 0, plus a code-to-constant lookup. The constructor adds
 * the code to a lazily built static map, and forValue reads it back.
 */
package fenroNix.Amp.Trade;

/**
 * Eg. SubscribeTransactions. These modes do not filter data.
 */
public enum FinancialTransactionDataMode {
	/**
	 * Bring all the treansactions
	 */
	allData(0);
	
	private int value;
	private static java.util.HashMap<Integer, FinancialTransactionDataMode> mappings;
	/**
	 * The lazy creation lets the constructor reach the map before static initialisers would have
	 * run.
	 */
	private static java.util.HashMap<Integer, FinancialTransactionDataMode> getMappings() {
		if (mappings == null) {
			synchronized (FinancialTransactionDataMode.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, FinancialTransactionDataMode>();
				}
			}
		}
		return mappings;
	}

	private FinancialTransactionDataMode(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Only 0 maps to a constant; every other code returns null.
	 */
	public static FinancialTransactionDataMode forValue(int value) {
		return getMappings().get(value);
	}
}
