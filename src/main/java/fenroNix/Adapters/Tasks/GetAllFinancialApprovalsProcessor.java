package fenroNix.Adapters.Tasks;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Approval.AmpFinancialApprovals;
import fenroNix.Amp.Approval.FinancialApprovalDataMode;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialApprovals;

import tangible.RefObject;

/**
 * Merges financial approvals from server responses into the adapter's shared approval map and
 * links each to its approval request.
 */
public class GetAllFinancialApprovalsProcessor
{
	private static final FinancialApprovalDataMode Mode = FinancialApprovalDataMode.AllData;
	CommunicatorAdapter adapterCom;

	public GetAllFinancialApprovalsProcessor(CommunicatorAdapter adapterCom)
	{
		this.adapterCom = adapterCom;
	}

	public AmpTaskId getTaskId()
	{
		return AmpTaskId.GetAllFinancialApprovals;
	}

	protected void ProcessTaskBeforeStartCore(AmpTaskCancelEventArgs args)
	{
		// A default request reloads everything, so previous approvals are dropped first; refresh
		// and search keep them.
		if (args.getRequest().IsDefault())
			adapterCom.getFinancialApprovals().clear();
	}

	protected void ProcessTaskProgressCore(AmpTaskProgressEventArgs args)
	{
		try
		{
			if (args.getRequest().getCurrentResponse() instanceof AmpFinancialApprovals)
			{//making sure that includes data of type financial approvals
				AmpFinancialApprovals ampF = (AmpFinancialApprovals) args.getRequest().getCurrentResponse();
				for (AmpFinancialApproval item : ampF.values())
				{
					// Each item is keyed by its approval request id in both the approval map and
					// the request map.
					FinancialApprovals approvals = adapterCom.getFinancialApprovals();
					boolean flag = approvals.containsKey(item.getApprovalRequestId());
					FinancialApproval approval = approvals.get(item.getApprovalRequestId());
					//logic here will handle the scenario where the financial approval is sent before the Server + User Request packet

                    RefObject<Object> informationObj = new RefObject<Object>(null);
                    boolean flag2 = adapterCom.getApprovalRequests().containsKey(item.getApprovalRequestId());
                    ApprovalRequest approvalRequest = adapterCom.getApprovalRequests().get(item.getApprovalRequestId());
					// First sight of an approval whose request is known: create it, attach it to
					// the request, and store it.
					if (!flag && flag2)
					{
						approval = new FinancialApproval(approvalRequest);
						approvalRequest.setInformation(approval);
						approvals.put(item.getApprovalRequestId(), approval);
					}
					else
					{
						// Already stored approvals get a fresh object only when their request
						// carries no information yet; the new object is not put into the map.
						if (flag2)
						{
							//When the financial approval arrives before the Server + User Request packet
							if (approvalRequest.getInformation() == null)
							{
								approval = new FinancialApproval(approvalRequest);
								approvalRequest.setInformation(approval);
							}
						}
					}
					// When neither map knows the id, approval is still null and the item is
					// skipped so the remaining items are still processed.
					if (approval != null)
						approval.SetAmpInformation(item);
				}
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	protected void ProcessTaskCompleteCore(AmpTaskEventArgs args)
	{
	}
}
