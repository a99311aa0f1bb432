package fenroNix.Trading.Approval;

import fenroNix.Trading.PayGateSetting;
import fenroNix.Trading.Trade.IAccount;

import java.util.Date;

/**
 * Arguments for a new financial Deposit
 */
public class NewDeposit implements INewFinancialApproval
{
	private Object RequestKey;
	/**
	 * Gets the request key.
	 * 
	 * @value
	 */
	@Override
	public final Object getRequestKey()
	{
		return RequestKey;
	}

	public final void setRequestKey(Object value)
	{
		RequestKey = value;
	}

	private IAccount Account;
	/**
	 * Gets the account.
	 * 
	 * @value
	 */
	@Override
	public final IAccount getAccount()
	{
		return Account;
	}

	public final void setAccount(IAccount value)
	{
		Account = value;
	}

	/**
	 * Starts at the epoch time instead of null until a real deposit date is set.
	 */
	private Date DepositDate = new Date(0);
	/**
	 * Gets the deposit date.
	 * 
	 * @value
	 */
	public final Date getDepositDate()
	{
		return DepositDate;
	}

	public final void setDepositDate(Date value)
	{
		DepositDate = value;
	}

	private String SourceAccount;
	/**
	 * Gets or sets the source account.
	 * 
	 * @value
	 */
	public final String getSourceAccount()
	{
		return SourceAccount;
	}

	public final void setSourceAccount(String value)
	{
		SourceAccount = value;
	}

	private String DepositedAccount;
	/**
	 * Gets or sets the deposited account.
	 * 
	 * @value
	 */
	public final String getDepositedAccount()
	{
		return DepositedAccount;
	}

	public final void setDepositedAccount(String value)
	{
		DepositedAccount = value;
	}

	/**
	 * Null until it is set; it is never defaulted to Unknown.
	 */
	private FinancialTransferMode Mode;
	/**
	 * Gets or sets the mode.
	 * 
	 * @value
	 */
	public final FinancialTransferMode getMode()
	{
		return Mode;
	}

	public final void setMode(FinancialTransferMode value)
	{
		Mode = value;
	}

	private String BankName;
	/**
	 * Gets or sets the name of the bank.
	 * 
	 * @value The name of the bank.
	 */
	public final String getBankName()
	{
		return BankName;
	}

	public final void setBankName(String value)
	{
		BankName = value;
	}

	private String BankBranch;
	/**
	 * Gets or sets the bank branch.
	 * 
	 * @value The bank branch.
	 */
	public final String getBankBranch()
	{
		return BankBranch;
	}

	public final void setBankBranch(String value)
	{
		BankBranch = value;
	}

	/**
	 * The amount requested; the estimated amount is a separate value set on its own.
	 */
	private double Amount;
	/**
	 * Gets the amount.
	 * 
	 * @value
	 */
	@Override
	public final double getAmount()
	{
		return Amount;
	}

	public final void setAmount(double value)
	{
		Amount = value;
	}

	private String Remarks;
	/**
	 * Gets the remarks.
	 * 
	 * @value
	 */
	@Override
	public final String getRemarks()
	{
		return Remarks;
	}

	public final void setRemarks(String value)
	{
		Remarks = value;
	}

	private String Email;
	public String getEmail()
	{
		return Email;
	}

	public void setEmail(String value)
	{
		Email = value;
	}

	private PayGateSetting PayGate;
	public PayGateSetting getPayGate()
	{
		return PayGate;
	}

	public void setPayGate(PayGateSetting value)
	{
		PayGate = value;
	}

    /**
     * Independent of Amount; nothing here derives one value from the other.
     */
    private double privateEstimatedAmount;
	/**
	 * Gets the Estimated Amount.
	 * 
	 * @value The Estimated Amount.
	 */
	public final double getEstimatedAmount()
	{
		return privateEstimatedAmount;
	}

    public final void setEstimatedAmount(double value)
    {
    	privateEstimatedAmount = value;
    }
}
