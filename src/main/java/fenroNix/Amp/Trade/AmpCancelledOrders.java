package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpCancelledOrders extends HashMap<Integer, AmpCancelledOrder>
{
	private static final long serialVersionUID = 1L;
	
	/**
	*Constructor
	*/
	public AmpCancelledOrders()
	{
		super();
	}
	
	/**
	*GetString
	*@return String
	*@param mode
	*/
	public final String GetString(AmpCancelledOrderDataMode mode)
	{
		StringBuilder builder = new StringBuilder();

		for (Map.Entry<Integer, AmpCancelledOrder> item : entrySet())
		{
			builder.append(item.getValue().GetString(AmpCancelledOrderDataMode.allData));
		}

		return builder.toString();
	}
	
	/**
	*Load From String
	*@return this
	* @param data
	* @param mode
	*/
	public final AmpCancelledOrders LoadFromString(String data, AmpCancelledOrderDataMode mode)
	{
		String[] d = StringHelper.SplitRemoveEmptyEntries(data, '\u0006');
		//Populate Cancelled Order Data
		for (int i = 0; i < d.length; i++)
		{
			AmpCancelledOrder item = new AmpCancelledOrder(d[i], mode);
			this.put(item.getCancelledOrderId(), item);
		}
		return this;
	}
	
}
