/*
 * Keyed collection of approval requests whose creator callback supplies a fresh empty
 * AmpApprovalRequest whenever the base collection needs a new item.
 */
package fenroNix.Amp.Approval;

import fenroNix.Amp.Creator;
import fenroNix.Amp.KeyedAmpObjectCollection;

public class AmpApprovalRequests extends KeyedAmpObjectCollection<AmpApprovalRequest, Integer, ApprovalDataMode>{

	public AmpApprovalRequests()
	{
		super(new Creator<AmpApprovalRequest>() {
			
			@Override
			public AmpApprovalRequest create() {
				AmpApprovalRequest t = new AmpApprovalRequest();
				return t;
			}
		});
	}
}
