/*
 * Builds the data-service request that fetches financial approvals and hands each reply to the
 * financial approvals parser. When the task state holds an ApprovalRequest, the query is narrowed
 * to that approval request id.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Trading.Approval.ApprovalRequest;

public class GetAllFinancialApprovalsRequest extends AmpServerRequest
{
	protected IAmpResponseParser CreateAmpResponseParser()
	{
		return new AmpFinancialApprovalsParser();
	}

	public Message CreateRequestMessage()
	{
		Message message = new Message(MessageType.DSRequest);

		message.setItem(MessageTagKey.DSReqContext, "getfinancialapprovals");
		// The row count limits how many records the reply may hold, taken from the request's
		// record count.
		message.setItem(MessageTagKey.DSReqRowCount, (new Integer(getNoOfRecords())).toString());

		// A null state sends no id tag; a state of any other type makes this cast throw
		// ClassCastException.
		ApprovalRequest approvalRequest = (ApprovalRequest)getState();

		if (approvalRequest != null)
		{
			message.setItem(MessageTagKey.ApprovalRequestId, approvalRequest.getApprovalRequestId());
		}

		return message;
	}

	public AmpTaskId GetSynchronizationMessageTaskId()
	{
		return AmpTaskId.GetAllFinancialApprovals;
	}

	public boolean NeedsSynchronization()
	{
		return false;
	}
}
