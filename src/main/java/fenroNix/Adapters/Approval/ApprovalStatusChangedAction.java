/*
 * Updates a known approval request from a status-change message and raises an approval response
 * event whose action type is derived from the message's ActionType tag.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Extensions.TimeSpanEx;
import fenroNix.Utils.NumberHelper;

public class ApprovalStatusChangedAction extends ApprovalAction 
{
	/**
	 * Initializes a new instance of ApprovalStatusChangedAction.
	 * 
	 * @param communicatorAdapter CommunicatorAdapter
	 */
	public ApprovalStatusChangedAction(CommunicatorAdapter communicatorAdapter)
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
	
		// An unknown or missing request id ends processing, so no event is raised.
		if (request == null)	
		{	
			return;	
		}	
		
		// Stays Unknown when the message carries no ActionType tag; otherwise the tag is parsed as
		// an integer and mapped through MessageTagValue.
		MessageTagValue actionTypeValue = MessageTagValue.Unknown;
	
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.ActionType))	
		{	
			int at = NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.ActionType));	
			actionTypeValue = MessageTagValue.forValue(at);
		}	
		
		SetApprovalStatus(request, responseMessage);	
	
		RaiseEventApprovalResponse(responseMessage, request, TimeSpanEx.ToFinancialApprovalActionType(actionTypeValue));	
	}
}
