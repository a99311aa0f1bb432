/*
 * Holds the money side of an approval request: the accounts, the requested and approved amounts,
 * the transaction type and, optionally, transfer and bank details. LoadFromString splits the first
 * outer-separated piece of the text at the inner separator and assigns fields by position, and
 * GetString writes them back in that same order. FinancialApprovalDataMode decides how much is
 * involved. AllData covers fourteen fields with message format 14, while ListOnly covers the first
 * seven with message format 7 and leaves the rest untouched.
 */
package fenroNix.Amp.Approval;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;
import java.util.Date;

import tangible.DotNetToJavaStringHelper;

public class AmpFinancialApproval extends AmpObject<Integer, FinancialApprovalDataMode>
{
	public AmpFinancialApproval()
	{
		super();
	}
	
//#region Properties

	@Override
	public Integer getUniqueId(){return getApprovalRequestId();}
	
	private int ApprovalRequestId;
	public final int getApprovalRequestId(){return ApprovalRequestId;}
	public final void setApprovalRequestId(int approvalRequestId){ApprovalRequestId = approvalRequestId;}

	private int ApprovalFinancialId;
	public final int getApprovalFinancialId(){return ApprovalFinancialId;}
	public final void setApprovalFinancialId(int approvalFinancialId){ApprovalFinancialId = approvalFinancialId;}

	/**
	 * Boxed so that GetString can write an absent account as an empty value; the benefactor
	 * account works the same way.
	 */
	private Integer BeneficiaryAccount = null;
	public final Integer getBeneficiaryAccount() {
		return BeneficiaryAccount;
	}	
	public final void setBeneficiaryAccount(Integer beneficiaryAccount) {
		BeneficiaryAccount = beneficiaryAccount;
	}

	private Integer BenefactorAccount = null;
	public final Integer getBenefactorAccount() {
		return BenefactorAccount;
	}	
	public final void setBenefactorAccount(Integer benefactorAccount) {
		BenefactorAccount = benefactorAccount;
	}

	/**
	 * Amounts are plain doubles, so they default to 0 rather than to absent.
	 */
	private double RequestedAmount;
	public final double getRequestedAmount(){return RequestedAmount;}
	public final void setRequestedAmount(double requestedAmount){RequestedAmount = requestedAmount;}

	private double ApprovedAmount;
	public final double getApprovedAmount(){return ApprovedAmount;}
	public final void setApprovedAmount(double approvedAmount){ApprovedAmount = approvedAmount;}

	private boolean IsCollateral;
	public final boolean getIsCollateral(){return IsCollateral;}
	public final void setIsCollateral(boolean isCollateral){IsCollateral = isCollateral;}

	private byte FinancialTransactionTypeId;
	public final byte getFinancialTransactionTypeId(){return FinancialTransactionTypeId;}
	public final void setFinancialTransactionTypeId(byte financialTransactionTypeId){FinancialTransactionTypeId = financialTransactionTypeId;}

	/**
	 * Stays null until set, and is read and written only in AllData mode.
	 */
	private Integer TransferMode  = null;
	public final Integer getTransferMode() {
		return TransferMode;
	}	
	public final void setTransferMode(Integer transferMode) {
		TransferMode = transferMode;
	}
		
	/**
	 * Stays null until set; GetString writes an empty string for it while it is null.
	 */
	private Date DateOfTransaction  = null;
	public final Date getDateOfTransaction() {
		return DateOfTransaction;
	}	
	public final void setDateOfTransaction(Date dateOfTransaction) {
		DateOfTransaction = dateOfTransaction;
	}
		
	private String BankName;
	public final String getBankName() {
		return BankName;
	}	
	public final void setBankName(String bankName) {
		BankName = bankName;
	}
		
	private String Branch;
	public final String getBranch() {
		return Branch;
	}
	public final void setBranch(String branch) {
		Branch = branch;
	}
		
	private String SourceBankAccount ;
	public final String getSourceBankAccount() {
		return SourceBankAccount;
	}
	public final void setSourceBankAccount(String sourceBankAccount) {
		SourceBankAccount = sourceBankAccount;
	}
		
	private String DestinationBankAccount ;
	public final String getDestinationBankAccount() {
		return DestinationBankAccount;
	}
	public final void setDestinationBankAccount(String destinationBankAccount) {
		DestinationBankAccount = destinationBankAccount;
	}
			
//#endregion Properties

	//#region Methods

	public AmpFinancialApproval(String text, FinancialApprovalDataMode dataMode)
	{
		super();
		// Parsing runs during construction, so the chosen mode also fixes which fields the new
		// object gets.
		LoadFromString(text, dataMode);
	}
	/**
	 * Indexes 0 to 6 are read in every mode. From index 7 on, each case checks the mode, so a
	 * ListOnly load ignores extra fields even when the text contains them.
	 */
	@Override
	public void LoadFromString(String text, FinancialApprovalDataMode dataMode)
	{
		String[] separators = { MessageDelimiterType.MessageInnerTagSeperatorthrString };
		String[] spearatedTextOfParent = text.split(separators[0]);

		String[] separator = {MessageDelimiterType.MessageInnerTagSeperatortwString};
		String[] result = spearatedTextOfParent[0].split(separator[0]);
		
		// split drops trailing empty strings, so missing trailing fields leave their properties
		// unchanged. For example, an AllData record whose last four bank fields are empty yields
		// ten values, and BankName through DestinationBankAccount stay null.
		for (int i = 0; i < result.length; i++)		
		{
			switch (i)
			{
				case 0:
					this.setApprovalRequestId(NumberHelper.TryParseIntOrDefault(result[0]));
					break;
				case 1:
					this.setApprovalFinancialId(NumberHelper.TryParseIntOrDefault(result[1]));
					break;
				case 2:
					this.setBeneficiaryAccount(NumberHelper.TryParseIntOrDefault(result[2]));					
					break;
				case 3:
					this.setBenefactorAccount(NumberHelper.TryParseIntOrDefault(result[3]));
					break;
				case 4:
					this.setRequestedAmount(NumberHelper.TryParseDoubleOrDefault(result[4]));
					break;
				case 5:
					this.setApprovedAmount(NumberHelper.TryParseDoubleOrDefault(result[5]));
					break;
				case 6:
					this.setFinancialTransactionTypeId(NumberHelper.TryParseByteOrDefault(result[6]));
					break;
				case 7:
					// The collateral flag is taken only from AllData records, because ListOnly
					// output stops after the transaction type at index 6.
					if (dataMode == FinancialApprovalDataMode.AllData)
					{
						this.setIsCollateral(NumberHelper.TryParseBooleanOrDefault(result[7]));
					}
					break;
				case 8:
					if (dataMode == FinancialApprovalDataMode.AllData)
					{
						this.setTransferMode(NumberHelper.TryParseIntOrDefault(result[8]));
					}
					break;
					
				case 9:
					if (dataMode == FinancialApprovalDataMode.AllData)
					{
						this.setDateOfTransaction(AmpDateFormatter.ConvertStringToDateFormat(result[9]));
					}
					break;
					
				case 10:
					if(dataMode == FinancialApprovalDataMode.AllData)
					{
						// Text fields are stored exactly as they appear, with no parsing.
						this.setBankName(result[10]);
					}					
					break;
				case 11:
					if(dataMode == FinancialApprovalDataMode.AllData)
					{
						this.setBranch(result[11]);
					}
					break;
				case 12:
					if(dataMode == FinancialApprovalDataMode.AllData)
					{
						this.setSourceBankAccount(result[12]);
					}
					break;
				case 13:
					if(dataMode == FinancialApprovalDataMode.AllData)
					{
						this.setDestinationBankAccount(result[13]);
					}
					break;
				default:
					break;
			}

		}
	}
	
	@Override
	public String GetString(FinancialApprovalDataMode dataMode)
	{
		// The argument array's order must match the positions LoadFromString reads, so adding a
		// field means changing both methods and the matching message format.
		if(dataMode == FinancialApprovalDataMode.AllData)
		{
			// isNullSendEmpty turns missing values into empty strings before formatting. The date
			// is converted to the Amp text format, or left empty when it is null.
			Object[] arguments = {String.valueOf(getApprovalRequestId()),
									String.valueOf(getApprovalFinancialId()),
									DotNetToJavaStringHelper.isNullSendEmpty(getBeneficiaryAccount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getBenefactorAccount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getRequestedAmount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getApprovedAmount()),
									String.valueOf(getFinancialTransactionTypeId()),
									this.getIsCollateral(),
									String.valueOf(getTransferMode()),
									(getDateOfTransaction() != null ?AmpDateFormatter.ConvertDateToAmpFormat(getDateOfTransaction()) : ""),
									DotNetToJavaStringHelper.isNullSendEmpty(getBankName()),
									DotNetToJavaStringHelper.isNullSendEmpty(getBranch()),
									DotNetToJavaStringHelper.isNullSendEmpty(getSourceBankAccount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getDestinationBankAccount())};

			// The pattern is built with the application locale, so any number or date subformats
			// in it follow that locale.
			MessageFormat form = new MessageFormat(AmpMessageFormat.GetMessageFormat(14), LanguageSetting.getAppLocale());
			form.setLocale(LanguageSetting.getAppLocale());
			return form.format(arguments);
		}
		else
		{
			// ListOnly sends only the first seven values, which match positions 0 to 6 of format
			// 7.
			Object[] arguments = {String.valueOf(getApprovalRequestId()),
									String.valueOf(getApprovalFinancialId()),
									DotNetToJavaStringHelper.isNullSendEmpty(getBeneficiaryAccount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getBenefactorAccount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getRequestedAmount()),
									DotNetToJavaStringHelper.isNullSendEmpty(getApprovedAmount()),
									String.valueOf(getFinancialTransactionTypeId())};

			MessageFormat form = new MessageFormat(AmpMessageFormat.GetMessageFormat(7), LanguageSetting.getAppLocale());
			form.setLocale(LanguageSetting.getAppLocale());
			return form.format(arguments);
		}
	}
	
	//#endregion

}
