package fenroNix.Amp.Trade;

import fenroNix.Amp.Login.GroupDataMode;
import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpGroups extends HashMap<Integer, AmpGroup> {

	private static final long serialVersionUID = 1L;

	public final String GetString(GroupDataMode dataMode) {
		StringBuilder messageData = new StringBuilder();
		for (Map.Entry<Integer, AmpGroup> entry : this.entrySet()) {
			messageData.append(entry.getValue().GetString(dataMode));
		}
		return messageData.toString();
	}

	public final AmpGroups LoadFromString(String target, GroupDataMode dataMode) {
		String[] dataList = StringHelper.SplitRemoveEmptyEntries(target, '\u0006');
		for (int counter = 0; counter < dataList.length; counter++) {
			AmpGroup data = new AmpGroup(dataList[counter], dataMode);
			this.put(data.getGroupId(), data);
		}
		return this;
	}
}
