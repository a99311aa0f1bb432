package fenroNix.Amp.Trade.BinaryOptions;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpBinaryOptionExpiredOrders extends HashMap<Integer,AmpBinaryOptionExpiredOrder> {

	/*
	 * Get all Entities in string format
	 */

	public final String GetString(AmpBinaryOptionOrderDataMode dataMode)
	{
		StringBuilder clientSessionsStringBuilder = new StringBuilder();

		for (Map.Entry<Integer,AmpBinaryOptionExpiredOrder> clientsession : this.entrySet()){
			clientSessionsStringBuilder.append(clientsession.getValue().GetString(AmpBinaryOptionOrderDataMode.AllData));
		}

		return clientSessionsStringBuilder.toString();
	}

	/*
	 * Load data from string for all Entities
	 */

	public final AmpBinaryOptionExpiredOrders LoadFromString(String message, AmpBinaryOptionOrderDataMode dataMode)
	{

		String[] messageTokens;
		// items are separated by the \u0006 control character
		messageTokens = StringHelper.SplitRemoveEmptyEntries(message,'\u0006');
		for (int i = 0; i < messageTokens.length; i++) {
			AmpBinaryOptionExpiredOrder clientSession = new AmpBinaryOptionExpiredOrder(messageTokens[i], dataMode);
			this.put(clientSession.getBOOrderId(), clientSession);
		}

		return this;
	}

}
