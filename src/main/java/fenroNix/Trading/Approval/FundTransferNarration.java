/*
 * Lists the narrations a financial edit can carry, from None at 0 to MarginCallDeposit at 10. Each
 * constructor registers its code in a static map, so forValue(8) gives DepositMoney and any code
 * outside 0 to 10 gives null.
 */
package fenroNix.Trading.Approval;

import java.util.HashMap;

/**
 * The enum FundTransferNarration
 */
public enum FundTransferNarration
{
	/**
	 * None
	 */
	None(0),
	/**
	 * Adjustment
	 */
	Adjustment(1),
	/**
	 * Waiver
	 */
	Waiver(2),
	/**
	 * Credit
	 */
	Credit(3),
	/**
	 * Bank Charge
	 */
	BankCharge(4),
	/**
	 * Commission
	 */
	Commission(5),
	/**
	 * Opening Deposit
	 */
	OpeningDeposit(6),
	/**
	 * Closing Withdrawal
	 */
	ClosingWithdrawal(7),
	/**
	 * Deposit Money
	 */
	DepositMoney(8),
	/**
	 * WithdrawMoney
	 */
	WithdrawMoney(9),
	/**
	 * MarginCallDeposit
	 */
	MarginCallDeposit(10);

	private static HashMap<Integer, FundTransferNarration> mappings;

	private static HashMap<Integer, FundTransferNarration> getMappings()
	{
		if (mappings == null)
		{
			synchronized (FundTransferNarration.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, FundTransferNarration>();
				}
			}
		}
		return mappings;
	}

	private int value;

	/**
	 * Codes must stay distinct; a repeated code would overwrite the earlier map entry.
	 */
	FundTransferNarration(int value)
	{
		this.value = value;
		FundTransferNarration.getMappings().put(value, this);
	}

	public int getValue()
	{
		return value;
	}

	public static FundTransferNarration forValue(int value)
	{
		return getMappings().get(value);
	}
}
