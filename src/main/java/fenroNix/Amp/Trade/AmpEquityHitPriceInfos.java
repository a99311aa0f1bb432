package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpEquityHitPriceInfos extends HashMap<Integer, AmpEquityHitPriceInfo> {
	private static final long serialVersionUID = 1L;

	public final String GetString(AmpEquityHitPriceInfoDataMode dataMode) {
		StringBuilder messageData = new StringBuilder();
		for (Map.Entry<Integer, AmpEquityHitPriceInfo> entry : this.entrySet()) {
			messageData.append(entry.getValue().GetString(dataMode));
		}
		return messageData.toString();
	}

	public final AmpEquityHitPriceInfos LoadFromString(String target, AmpEquityHitPriceInfoDataMode dataMode) {
		String[] dataList = StringHelper.SplitRemoveEmptyEntries(target, '\u0006');
		for (int counter = 0; counter < dataList.length; counter++) {
			AmpEquityHitPriceInfo data = new AmpEquityHitPriceInfo(dataList[counter], dataMode);
			this.put(data.getEHOrderHistoryId(), data);
		}
		return this;
	}
}
