/*
 * Turns an approval response message into a new withdrawal approval, stores it with the adapter
 * and raises a new-approval event. The message is handled only when all of these hold: its request
 * id matches the id inside the parsed financial approval, the benefactor account is set and
 * nonzero, and the id is not already tracked. Any other message is ignored.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Trading.Approval.ApprovalActionType;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.ApprovalSubType;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Utils.NumberHelper;

public class FinancialApprovalWithdrawalAction extends FinancialApprovalAction
{
	public FinancialApprovalWithdrawalAction(CommunicatorAdapter adapter)
	{
		super(adapter);
	}

	public void ProcessResponse(Message message)
	{
		// Zero means there is no usable id, and the check below then skips the message.
		int requestId = 0;
		if (message.MessageDetails.containsKey(MessageTagKey.ApprovalRequestId))
		{
			requestId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.ApprovalRequestId));

		}

		// Get finanacial approval
		AmpFinancialApproval ampApproval = GetAmpFinancialApproval(message);

		// The containsKey test makes a repeated id do nothing, so a second message never replaces
		// an approval that is already stored.
		if ((requestId != 0) && (requestId == ampApproval.getApprovalRequestId()) && ampApproval.getBenefactorAccount() != null && ampApproval.getBenefactorAccount().intValue() != 0 && !adapter.getApprovalRequests().containsKey(requestId))
		{
			ApprovalRequest approvalRequest = CreateNewApprovalRequest(message);
			// map sub type
			approvalRequest.setApprovalSubType(ApprovalSubType.Withdrawal);
			FinancialApproval financialApproval = CreateFinancialApproval(ampApproval, approvalRequest);
			SetApprovalStatus(approvalRequest, message);
			// Both adapter maps are keyed by the same request id, so each stored request has a
			// matching financial approval.
			adapter.getApprovalRequests().put(requestId, approvalRequest);
			adapter.getFinancialApprovals().put(requestId, financialApproval);

			// The financial approval is attached as the request's information before the event
			// fires, so listeners can read it.
			approvalRequest.setInformation(financialApproval);
			RaiseEventApprovalResponse(message, approvalRequest, ApprovalActionType.NewApproval);
		}
	}
}
