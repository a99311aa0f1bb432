package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

@SuppressWarnings("serial")
public class AmpBankAccounts extends HashMap<Integer, AmpBankAccount>
{
	public final String GetString(AmpBankAccountDataMode mode)
	{
        StringBuilder result = new StringBuilder();
		for (AmpBankAccount item : this.values())
		{
			result.append(item.GetString(mode));
		}
		return result.toString();
	}

	public final AmpBankAccounts LoadFromString(String input, AmpBankAccountDataMode mode)
	{
		String[] items = StringHelper.SplitRemoveEmptyEntries(input, '\u0006');
		for (int i = 0; i < items.length; i++)
		{
			AmpBankAccount item = new AmpBankAccount(items[i], mode);
			this.put(item.getBankAccountId(), item);
		}
		return this;
	}
}
