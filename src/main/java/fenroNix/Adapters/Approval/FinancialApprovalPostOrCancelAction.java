/*
 * Applies a post or cancel message to a known approval request: it updates the status flags,
 * attaches or refreshes its financial details, and raises an event whose action type comes from
 * the message's ActionType tag.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Extensions.TimeSpanEx;
import fenroNix.Utils.NumberHelper;

public class FinancialApprovalPostOrCancelAction extends FinancialApprovalAction 
{
	/**
	 * Initializes a new instance of FinancialApprovalPostOrCancelAction.
	 * 
	 * @param communicatorAdapter CommunicatorAdapter
	 */
	public FinancialApprovalPostOrCancelAction(CommunicatorAdapter communicatorAdapter)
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
		ApprovalRequest request = GetApproval(responseMessage);	
	
		if (request == null)	
		{	
			// Requests not already stored are ignored.
			return;	
		}	
	
		// Stays Unknown if the message has no ActionType tag.
		MessageTagValue actionTypeValue = MessageTagValue.Unknown;	
	
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.ActionType))	
		{	
			actionTypeValue = MessageTagValue.forValue(NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.ActionType)));	
		}	
	
		SetApprovalStatus(request, responseMessage);	
	
		// A request with no information yet gets a FinancialApproval built from the message and
		// stored under its request id; otherwise the stored one for that id is refreshed with the
		// newly parsed details.
		if (request.getInformation() == null)	
		{	
			AmpFinancialApproval ampApproval = GetAmpFinancialApproval(responseMessage);	
			FinancialApproval info = CreateFinancialApproval(ampApproval, request);	
	
			adapter.getFinancialApprovals().put(request.getApprovalRequestId(),info);	
			request.setInformation(info);	
		}	
		else	
		{	
			AmpFinancialApproval ampApproval = GetAmpFinancialApproval(responseMessage);	
	
			FinancialApproval info = adapter.getFinancialApprovals().get(request.getApprovalRequestId());	
	
			info.SetAmpInformation(ampApproval);	
	
			request.setInformation(info);	
		}	
	
		RaiseEventApprovalResponse(responseMessage, request, TimeSpanEx.ToFinancialApprovalActionType(actionTypeValue));	
	}
}
