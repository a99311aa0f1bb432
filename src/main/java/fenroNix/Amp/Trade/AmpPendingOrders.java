package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpPendingOrders extends HashMap<Integer,AmpPendingOrder>{

	private static final long serialVersionUID = 1L;

	public final String GetString(PendingDataMode dataMode)
	{
		StringBuilder stringBuilder=new StringBuilder();		
		for(Map.Entry<Integer, AmpPendingOrder> pendingOrder : entrySet()) 	
		{	
                        stringBuilder.append(pendingOrder.getValue().GetString(PendingDataMode.allData));
		}		
		return stringBuilder.toString();
	}	

	public final AmpPendingOrders LoadFromString(String stringFormat, PendingDataMode dataMode)
	{
		AmpPendingOrder pendingOrder;
		// Records are separated by the \u0006 control character
                String[] values = StringHelper.SplitRemoveEmptyEntries(stringFormat, '\u0006');
		for(int i=0; i<values.length; i++)
		{
                        pendingOrder=new AmpPendingOrder(values[i], dataMode);
			put(pendingOrder.getPendingOrderId(), pendingOrder);
		}	
		return this ;
	}
}
