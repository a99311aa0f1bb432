package fenroNix.Trading.Approval;

import fenroNix.Amp.Approval.AmpFinancialApproval;

import java.util.Date;

/**
 * Approval for financial trxs
 */
public class FinancialApproval extends ApprovalBase implements IApprovalInformation
{
	private int ApprovalFinancialId;
	/**
	 * Gets or sets the public id.
	 *
	 * @value The public id.
	 */
	public final int getApprovalFinancialId()
	{
		return ApprovalFinancialId;
	}

	public final void setApprovalFinancialId(int value)
	{
		ApprovalFinancialId = value;
	}

	/**
	 * Null until it is set; FinancialApprovals.GetDepositApprovals unboxes it, so every entry in
	 * that map needs a value.
	 */
	private Integer BeneficiaryAccount = null;
	/**
	 * Gets the beneficiary account.
	 *
	 * @value The beneficiary account.
	 */
	public final Integer getBeneficiaryAccount()
	{
		return BeneficiaryAccount;
	}

	public final void setBeneficiaryAccount(Integer value)
	{
		BeneficiaryAccount = value;
	}

	/**
	 * Null until it is set; FinancialApprovals.GetWithdrawalApprovals unboxes it, so every entry
	 * in that map needs a value.
	 */
	private Integer BenefactorAccount = null;
	/**
	 * Gets the benefactor account.
	 *
	 * @value The benefactor account.
	 */
	public final Integer getBenefactorAccount()
	{
		return BenefactorAccount;
	}

	public final void setBenefactorAccount(Integer value)
	{
		BenefactorAccount = value;
	}

	/**
	 * Stored as a double, so amounts are binary floating point and values such as 0.1 are not
	 * exact.
	 */
	private double RequestedAmount;
	/**
	 * Gets or sets the requested amount.
	 *
	 * @value The requested amount.
	 */
	public final double getRequestedAmount()
	{
		return RequestedAmount;
	}

	public final void setRequestedAmount(double value)
	{
		RequestedAmount = value;
	}

	private double ApprovedAmount;
	/**
	 * Gets or sets the approved amount.
	 *
	 * @value The approved amount.
	 */
	public final double getApprovedAmount()
	{
		return ApprovedAmount;
	}

	public final void setApprovedAmount(double value)
	{
		ApprovedAmount = value;
	}

	private boolean IsCollateral;
	/**
	 * Gets or sets a value indicating whether this instance is collateral.
	 *
	 * @value <c>true</c> if this instance is collateral; otherwise, <c>false</c>.
	 */
	public final boolean getIsCollateral()
	{
		return IsCollateral;
	}

	public final void setIsCollateral(boolean value)
	{
		IsCollateral = value;
	}

	/**
	 * A byte, so only ids from -128 to 127 fit.
	 */
	private byte FinancialTransactionTypeId;
	/**
	 * Gets or sets the financial TrxId.
	 *
	 * @value The financial TrxId.
	 */
	public final byte getFinancialTransactionTypeId()
	{
		return FinancialTransactionTypeId;
	}

	public final void setFinancialTransactionTypeId(byte value)
	{
		FinancialTransactionTypeId = value;
	}

	/**
	 * Kept as a nullable integer, not as FinancialTransferMode; FinancialTransferMode.forValue
	 * converts it when needed.
	 */
	private Integer TransferMode = null;
	/**
	 * Gets or sets the transfer mode.
	 *
	 * @value The transfer mode.
	 */
	public final Integer getTransferMode()
	{
		return TransferMode;
	}

	public final void setTransferMode(Integer value)
	{
		TransferMode = value;
	}

	private Date DateOfTransaction = null;
	/**
	 * Gets or sets the date of transaction.
	 *
	 * @value The date of transaction.
	 */
	public final Date getDateOfTransaction()
	{
		return DateOfTransaction;
	}

	public final void setDateOfTransaction(Date value)
	{
		DateOfTransaction = value;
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

	private String Branch;
	/**
	 * Gets or sets the branch.
	 *
	 * @value The branch.
	 */
	public final String getBranch()
	{
		return Branch;
	}

	public final void setBranch(String value)
	{
		Branch = value;
	}

	private String SourceBankAccount;
	/**
	 * Gets or sets the source bank account.
	 *
	 * @value The source bank account.
	 */
	public final String getSourceBankAccount()
	{
		return SourceBankAccount;
	}

	public final void setSourceBankAccount(String value)
	{
		SourceBankAccount = value;
	}

	private String DestinationBankAccount;
	/**
	 * Gets or sets the destination bank account.
	 *
	 * @value The destination bank account.
	 */
	public final String getDestinationBankAccount()
	{
		return DestinationBankAccount;
	}

	public final void setDestinationBankAccount(String value)
	{
		DestinationBankAccount = value;
	}

	/**
	 * Initializes a new instance of the {@link FinancialApproval} class.
	 *
	 * @param request The request.
	 */
	public FinancialApproval(ApprovalRequest request)
	{
		super(request);
	}

	/**
	 * Sets the public financial data information.
	 *
	 * @param data the financial data to copy; ignored when null
	 */
	public void SetAmpInformation(AmpFinancialApproval data)
	{
		if (data == null)
		{
			return;
		}

		// Copies every field; nullable values such as the accounts, the transfer mode and the date
		// keep their null state.
		setApprovalFinancialId(data.getApprovalFinancialId());
		setBeneficiaryAccount(data.getBeneficiaryAccount());
		setBenefactorAccount(data.getBenefactorAccount());
		setRequestedAmount(data.getRequestedAmount());
		setApprovedAmount(data.getApprovedAmount());
		setIsCollateral(data.getIsCollateral());
		setTransferMode(data.getTransferMode());
		setDateOfTransaction(data.getDateOfTransaction());
		// Copied as a byte; values outside -128 to 127 cannot be held.
		setFinancialTransactionTypeId(data.getFinancialTransactionTypeId());
		setBankName(data.getBankName());
		setBranch(data.getBranch());
		setSourceBankAccount(data.getSourceBankAccount());
		setDestinationBankAccount(data.getDestinationBankAccount());
	}
}
