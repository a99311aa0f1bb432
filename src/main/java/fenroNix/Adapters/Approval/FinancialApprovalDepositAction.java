/*
 * Registers a new deposit approval from a message: it checks the message against its parsed
 * financial details, builds the request and its FinancialApproval, stores both under the request
 * id and raises a NewApproval event.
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

public class FinancialApprovalDepositAction extends FinancialApprovalAction 
{
	/**
	 * Initializes a new instance of FinancialApprovalDepositAction.
	 * 
	 * @param communicatorAdapter CommunicatorAdapter
	 */
	public FinancialApprovalDepositAction(CommunicatorAdapter communicatorAdapter)
	{
		super(communicatorAdapter);
	}

	/**
	 * Processes the response.
	 * 
	 * @param responseMessage Message
	 */
	@Override
	public void ProcessResponse(Message responseMessage)	
	{	
		int requestId = 0;	
	
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.ApprovalRequestId))	
		{	
			requestId = NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.ApprovalRequestId));	
		}	
	
		AmpFinancialApproval ampApproval = GetAmpFinancialApproval(responseMessage);	
	
		// Ignored unless the message id is nonzero, matches the id inside the details, the
		// beneficiary account is set and nonzero, and no request is yet stored under that id; e.g.
		// id 42 in both places with beneficiary 1001 and no entry 42 passes, while a repeat of 42
		// is dropped.
		if (requestId == 0 || requestId != ampApproval.getApprovalRequestId() || ampApproval.getBeneficiaryAccount() == null || ampApproval.getBeneficiaryAccount() == 0 || this.adapter.getApprovalRequests().containsKey(requestId))	
		{	
			return;	
		}	
	
		ApprovalRequest request = CreateNewApprovalRequest(responseMessage);	
	
		request.setApprovalSubType(ApprovalSubType.Deposit);	
	
		FinancialApproval info = CreateFinancialApproval(ampApproval, request);	
	
		SetApprovalStatus(request, responseMessage);	
	
		adapter.getApprovalRequests().put(requestId, request);	
		adapter.getFinancialApprovals().put(requestId, info);	
		request.setInformation(info);	
	
		RaiseEventApprovalResponse(responseMessage, request, ApprovalActionType.NewApproval);	
	}
}
