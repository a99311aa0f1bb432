package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpFinancialTransactions extends HashMap<Integer, AmpFinancialTransaction> {
	private static final long serialVersionUID = 1L;

	public final String GetString(FinancialTransactionDataMode dataMode) {
		StringBuilder messageData = new StringBuilder();
		for (Map.Entry<Integer, AmpFinancialTransaction> entry : this.entrySet()) {
			messageData.append(entry.getValue().GetString(FinancialTransactionDataMode.allData));
		}
		return messageData.toString();
	}

	public final AmpFinancialTransactions LoadFromString(String target, FinancialTransactionDataMode dataMode) {
		String[] dataList = StringHelper.SplitRemoveEmptyEntries(target, '\u0006');
		for (int counter = 0; counter < dataList.length; counter++) {
			AmpFinancialTransaction data = new AmpFinancialTransaction(dataList[counter], dataMode);
			this.put(data.getSubTransactionId(), data);
		}
		return this;
	}
}
