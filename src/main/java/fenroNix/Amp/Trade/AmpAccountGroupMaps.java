package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpAccountGroupMaps extends HashMap<Integer, AmpAccountGroupMap>
{
	private static final long serialVersionUID = 1L;

	public final String GetString(AccountGroupMapDataMode mode)
	{
        StringBuilder result = new StringBuilder();
		for (Map.Entry<Integer, AmpAccountGroupMap> item : this.entrySet()) {
			result.append(item.getValue().GetString(AccountGroupMapDataMode.allData));
		}
		return result.toString();
	}

	public final AmpAccountGroupMaps LoadFromString(String input, AccountGroupMapDataMode mode)
	{
		String[] items = StringHelper.SplitRemoveEmptyEntries(input, '\u0006');
		for (int i = 0; i < items.length; i++)
		{
			AmpAccountGroupMap item = new AmpAccountGroupMap(items[i], mode);
			this.put(i, item);
		}
		return this;
	}
}
