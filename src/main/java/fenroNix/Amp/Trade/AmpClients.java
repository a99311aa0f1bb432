package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpClients extends HashMap<Integer, AmpClient>
{

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	/**
	*GetString
	*@return String
	*@param mode
	*/
	public final String GetString(AmpClientDataMode mode)
	{
		StringBuilder builder = new StringBuilder();

		for (Map.Entry<Integer, AmpClient> item :  entrySet())
		{
			builder.append(item.getValue().GetString(AmpClientDataMode.AllData));
		}

		return builder.toString();
	}
	
	/**
	*LoadFromString
	*@return this
	* @param data
	* @param mode
	*/
	public final AmpClients LoadFromString(String data,  AmpClientDataMode mode)
	{
		String[] d = StringHelper.SplitRemoveEmptyEntries(data, '\u0006');
		//Populate Client Data
		for (int i=0;i<d.length; i++)
		{
			AmpClient item = new AmpClient(d[i], mode);
			this.put(item.getClientId(),item);
		}
		return this;
	}
	
	
}
