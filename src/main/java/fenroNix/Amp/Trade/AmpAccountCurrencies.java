package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpAccountCurrencies extends HashMap<Integer, AmpAccountCurrency>
{
	private static final long serialVersionUID = 1L;

	public final String GetString(AmpAccountCurrencyDataMode mode)
	{
		StringBuilder result = new StringBuilder();
		for (Map.Entry<Integer, AmpAccountCurrency> item : this.entrySet()) {
			result.append(item.getValue().GetString(AmpAccountCurrencyDataMode.AllData));
		}
		return result.toString();
	}

	public final AmpAccountCurrencies LoadFromString(String input, AmpAccountCurrencyDataMode mode)
	{
		String[] items = StringHelper.SplitRemoveEmptyEntries(input, '\u0006');
		for (int i = 0; i < items.length; i++)
		{
			AmpAccountCurrency item = new AmpAccountCurrency(items[i], mode);
			this.put(item.getCurrencyId(), item);
		}
		return this;
	}
}
