/*
 * Names the ways money can move, Unknown being 0, and maps each integer code back to its constant
 * through forValue, which returns null for codes outside 0 to 3.
 */
package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum FinancialTransferMode
 */
public enum FinancialTransferMode
{
	/**
	 * Unknown
	 */
	Unknown(0),
	/**
	 * Telegraphic Transfer copy
	 */
	TTCopy(1),
	/**
	 * Bank Transfer
	 */
	BankTransfer(2),
	/**
	 * Online Payment
	 */
	OnlinePayment(3);

	private static HashMap<Integer, FinancialTransferMode> mappings;

	/**
	 * Created on first use because the constants register before a field initializer would run.
	 */
	private static HashMap<Integer, FinancialTransferMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (FinancialTransferMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, FinancialTransferMode>();
				}
			}
		}
		return mappings;
	}

	private int value;

	FinancialTransferMode(int value)
	{
		this.value = value;
		FinancialTransferMode.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static FinancialTransferMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
