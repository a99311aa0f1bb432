/*
 * Keyed collection of financial approvals whose creator callback makes an empty
 * AmpFinancialApproval for the base collection to fill.
 */
package fenroNix.Amp.Approval;

import fenroNix.Amp.Creator;
import fenroNix.Amp.KeyedAmpObjectCollection;

public class AmpFinancialApprovals extends KeyedAmpObjectCollection<AmpFinancialApproval, Integer, FinancialApprovalDataMode>
{
	public AmpFinancialApprovals()
	{
		super( new Creator<AmpFinancialApproval>(){

			@Override
			public AmpFinancialApproval create() {
				AmpFinancialApproval t = new AmpFinancialApproval();
				return t;
			}
		});
	}
}
