/*
 * Encodes whether a currency conversion multiplies or divides as int code 1 or 2. forValue turns a
 * code back into its constant using a map that each constant fills while it is constructed.
 */
package fenroNix.Amp.Trade;

/**
 * ExchangeRateDirection
 */
public enum CurrencyConversionFactor {
	/**
	 * Multiply
	 */
	Multiply(1),
	
	/**
	 * Divide
	 */
	Divide(2);
	
	private int value;
	private static java.util.HashMap<Integer, CurrencyConversionFactor> mappings;
	/**
	 * Created on first call, since the constructors need the map before static field initialisers
	 * would run.
	 */
	private static java.util.HashMap<Integer, CurrencyConversionFactor> getMappings() {
		if (mappings == null) {
			synchronized (CurrencyConversionFactor.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, CurrencyConversionFactor>();
				}
			}
		}
		return mappings;
	}

	private CurrencyConversionFactor(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Any code other than 1 or 2, including 0, yields null.
	 */
	public static CurrencyConversionFactor forValue(int value) {
		return getMappings().get(value);
	}
}
