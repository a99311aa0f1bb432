package fenroNix.Amp.Trade;

public enum FinancialTransactionType {
	/**
	 * Undefined
	 */
	UDF(0),

	/**
	 * Deposit
	 */
	DEP(1),

	/**
	 * Withdraw
	 */
	WID(2),

	/**
	 * Out Transfer
	 */
	OEX(3),

	/**
	 * Commission 
	 */
	COM(4),

	/**
	 * Tax 
	 */
	TAX(5),

	/**
	 * Carry
	 */
	SWP(6),

	/**
	 * Regularisation
	 */
	RPR(7),

	/**
	 * Roll over
	 */
	RLO(8),

	/**
	 * Adjustment
	 */
	ADJ(9),

	/**
	 * Profit Charge
	 */
	PCH(10),

	/**
	 * OrderExecution
	 */
	ODE(11),

	/**
	 * SwapInterest
	 */
	CWI(12),


	/**
	 * TradingActivity
	 */
	WAV(13),

	/**
	 * Monetary Charge
	 */
	MCD(14),


	/**
	 * Trading Commission
	 */
	TRD(15),


	/**
	 * Transfer Commission
	 */
	TRM(16),

	/**
	 * YieldDistribution
	 */
	YLD(17),

	/**
	 * Buy Option Incoming
	 */
	BOI(18),

	/**
	 * Buy Option Outgoing
	 */
	BOO(19),

	/**
	 * Covered Put Incoming
	 */
	CPI(20),

	/**
	 * Covered Put Outgoing
	 */
	CPO(21),

	/**
	 * Buy Incoming Cash
	 */
	BIC(22),
	
	/**
	 * Buy Incoming Delivery
	 */
	BID(23),

	/**
	 * VAT (Value Added Tax)
	 */
	VAT(24);

	private int value;
	private static java.util.HashMap<Integer, FinancialTransactionType> mappings;
	/**
	 * Lazily built because each constant registers itself from its constructor, ahead of static
	 * field initializers.
	 */
	private static java.util.HashMap<Integer, FinancialTransactionType> getMappings() {
		if (mappings == null) {
			synchronized (FinancialTransactionType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, FinancialTransactionType>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Codes 0 to 24 are contiguous and each maps to one three-letter constant; adding a constant
	 * with a used code would replace the earlier entry in the map.
	 */
	private FinancialTransactionType(int value) {
		this.value = value;
		getMappings().put(value, this);
	}
	public int getValue() {
		return value;
	}
	/**
	 * Returns null for codes outside 0 to 24 rather than UDF, so callers must handle null
	 * themselves.
	 */
	public static FinancialTransactionType forValue(int value) {
		return getMappings().get(value);
	}
}
