/*
 * Holds one bank account's id, number, branch, holder name, currency and remarks, and turns it
 * into and out of a six-field positional text record. The string constructor runs LoadFromString,
 * and GetString writes the fields back in the order they are read.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

public class AmpBankAccount
{
	private int privateBankAccountId;
	public final int getBankAccountId()
	{
		return privateBankAccountId;
	}
	public final void setBankAccountId(int value)
	{
		privateBankAccountId = value;
	}
	private String privateBankAccountNumber;
	public final String getBankAccountNumber()
	{
		return privateBankAccountNumber;
	}
	public final void setBankAccountNumber(String value)
	{
		privateBankAccountNumber = value;
	}
	private int privateBankBranchId;
	public final int getBankBranchId()
	{
		return privateBankBranchId;
	}
	public final void setBankBranchId(int value)
	{
		privateBankBranchId = value;
	}
	private String privateAccountName;
	public final String getAccountName()
	{
		return privateAccountName;
	}
	public final void setAccountName(String value)
	{
		privateAccountName = value;
	}
	private short privateCurrencyId;
	public final short getCurrencyId()
	{
		return privateCurrencyId;
	}
	public final void setCurrencyId(short value)
	{
		privateCurrencyId = value;
	}
	private String privateRemarks;
	public final String getRemarks()
	{
		return privateRemarks;
	}
	public final void setRemarks(String value)
	{
		privateRemarks = value;
	}
	
	public AmpBankAccount()
	{
		
	}

	public AmpBankAccount(String input, AmpBankAccountDataMode mode)
	{
		this.LoadFromString(input, mode);
	}
	 
	public final void LoadFromString(String input, AmpBankAccountDataMode mode)
	{
		// Only the text before the first outer separator counts, and anything after it is dropped.
		String[] tag = input.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		// A short record sets only its leading fields. With three fields, the name, currency and
		// remarks stay null, 0 and null on a new object. A seventh or later field matches no case
		// and is skipped.
		for (int i = 0; i < tag.length; i++)
		{
			switch (i)
			{
				case 0: // BankAccountId
					this.setBankAccountId(NumberHelper.TryParseIntOrDefault(tag[i]));
					break;
				case 1: // BankAccountNumber
					this.setBankAccountNumber(tag[i]);
					break;
				case 2: // BankBranchId
					this.setBankBranchId(NumberHelper.TryParseIntOrDefault(tag[i]));
					break;
				case 3: // AccountName
					this.setAccountName(tag[i]);
					break;
				case 4: // CurrencyId
					// This field is parsed as a short to match its short type, while the other ids
					// are ints.
					this.setCurrencyId(NumberHelper.TryParseShortOrDefault(tag[i]));
					break;
				case 5: // Remarks
					this.setRemarks(tag[i]);
					break;
			}		
		}
	}
	
	public final String GetString(AmpBankAccountDataMode mode)
	{
		
	    // Passes six values to a six-slot format; mode is not used.
	    return String.format(AmpMessageFormat.GetMessageFormat(6),
                this.getBankAccountId(),
                this.getBankAccountNumber(),
                this.getBankBranchId(),
                this.getAccountName(),
                this.getCurrencyId(),
                this.getRemarks());
	}
}
