package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpGroupInstruments extends HashMap<Integer, S_AmpGroupInstrument> {
	private static final long serialVersionUID = 1L;

	public final String GetString(GroupInstrumentDataMode dataMode) {
		StringBuilder messageData = new StringBuilder();
		for (Map.Entry<Integer, S_AmpGroupInstrument> entry : this.entrySet()) {
			messageData.append(entry.getValue().GetString(GroupInstrumentDataMode.allData));
		}
		return messageData.toString();
	}

	public final AmpGroupInstruments LoadFromString(String target, GroupInstrumentDataMode dataMode) {
		String[] dataList = StringHelper.SplitRemoveEmptyEntries(target, '\u0006');
		for (int counter = 0; counter < dataList.length; counter++) {
			S_AmpGroupInstrument data = new S_AmpGroupInstrument(dataList[counter], dataMode);
			this.put(data.getGroupDetailsId(), data);
		}
		return this;
	}
}
