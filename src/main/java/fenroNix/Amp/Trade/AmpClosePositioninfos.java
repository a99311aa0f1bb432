package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * AmpClosePositioninfo List
 *
 */
public class AmpClosePositioninfos extends HashMap<Integer, AmpClosePositioninfo>
{

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	* Constructor
	*/
	public AmpClosePositioninfos()
	{
	}

	/**
	*Constructor
	*@param data
	*/
	public AmpClosePositioninfos(String data)
	{
		LoadFromString(data);
	}

	/**
	*Get String
	*@return String
	*/
	public final String GetString()
	{

		StringBuilder builder = new StringBuilder();
		for (Map.Entry<Integer, AmpClosePositioninfo> item : this.entrySet()) 
		{
			builder.append(item.getValue().GetString());
		}

		return builder.toString();
	}

	/**
	*AddClosePositioninfo
	* @param position
	*/
	public final void AddClosePositioninfo(AmpClosePositioninfo position)
	{
		put(position.PositionToCloseId, position);
	}

	/**
	*LoadFromString
	*@return this
	*@param data
	*/
	public final AmpClosePositioninfos LoadFromString(String data)
	{
		String[] d = StringHelper.SplitRemoveEmptyEntries(data, '\u0006');
		//Populate Data
		for (int i = 0; i < d.length; i++)
		{
			AmpClosePositioninfo tempVar = new AmpClosePositioninfo(d[i]);
			this.put(tempVar.PositionToCloseId,tempVar);
		}
		return this;
	}
	
}
