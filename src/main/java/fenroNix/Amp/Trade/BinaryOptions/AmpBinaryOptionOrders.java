/*
 * Keeps binary-option orders keyed by order id. They are loaded from records split on character 6
 * and written back by concatenating each order's string.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import java.util.HashMap;

public class AmpBinaryOptionOrders extends HashMap<Integer, AmpBinaryOptionOrder> {
	private static final long serialVersionUID = 1L;

	/**
	 * Existing entries stay, and a repeated order id replaces the earlier order.
	 */
	public final AmpBinaryOptionOrders LoadFromString(String orderList, AmpBinaryOptionOrderDataMode dataMode) {
		String[] splittedMessage = fenroNix.Utils.StringHelper.SplitRemoveEmptyEntries(orderList, (char) 6);
		for (int counter = 0; counter < splittedMessage.length ; counter++) {
			AmpBinaryOptionOrder binaryOptionOrder = new AmpBinaryOptionOrder(splittedMessage[counter], dataMode);
			put(binaryOptionOrder.getBOOrderId(), binaryOptionOrder);
		}
		return this;
	}

	public final String GetString(AmpBinaryOptionOrderDataMode dataMode) {
		StringBuilder orderList = new StringBuilder();
        if(!isEmpty() ) {
        	for (Entry<Integer, AmpBinaryOptionOrder> binaryOptionOrder :entrySet()) {
				// Each order is written with AllData whatever dataMode was passed. Orders come out
				// in HashMap iteration order with no separator between them.
				orderList.append(binaryOptionOrder.getValue().GetString(AmpBinaryOptionOrderDataMode.AllData));
			}
        }
		return orderList.toString();
	}
}
