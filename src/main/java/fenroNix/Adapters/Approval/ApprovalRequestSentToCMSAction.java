/*
 * Handles a notice that an approval request went to CMS: it looks up the known request named by
 * the message, copies the status flags and reference id onto it, then raises an approval response
 * event of type RequestSentToCMS.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Trading.Approval.ApprovalActionType;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Utils.NumberHelper;

public class ApprovalRequestSentToCMSAction extends ApprovalAction 
{
	/**
	 * Initializes a new instance of ApprovalRequestSentToCMSAction.
	 * 
	 * @param communicatorAdapter CommunicatorAdapter
	 */
	public ApprovalRequestSentToCMSAction(CommunicatorAdapter communicatorAdapter)	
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
		// Messages with no request id, or with an id not yet stored, are dropped without an event.
		if (request == null)	
		{
			return;	
		}
	
		SetApprovalStatus(request, responseMessage);	
	
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.RefRequestId))	
		{
			request.setRefRequestId(NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.RefRequestId)));	
		}
	
		RaiseEventApprovalResponse(responseMessage, request, ApprovalActionType.RequestSentToCMS);	
	}
}
