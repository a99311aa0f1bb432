/*
 * Approval action for the ready-to-post case; its ProcessResponse ignores every message it
 * receives.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Message;

public class FinancialApprovalReadyToPostAction extends FinancialApprovalAction
{
	public FinancialApprovalReadyToPostAction(CommunicatorAdapter adapter)
	{
		super(adapter);
	}

	public void ProcessResponse(Message message)
	{
	}
}
