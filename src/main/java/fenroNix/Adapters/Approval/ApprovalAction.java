package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Approval.ApprovalType;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Trading.Approval.ApprovalActionType;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.ApprovalRequests;
import fenroNix.Trading.Approval.ApprovalResponseEventArgs;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

/**
 * Base for handlers of one approval action type. Subclasses read tags from a message and update
 * the adapter's shared approval requests.
 */
public abstract class ApprovalAction 
{
	private CommunicatorAdapter adapter;

	/**
	 * Initializes a new instance of ApprovalAction.
	 * 
	 * @param communicatorAdapter CommunicatorAdapter
	 */
	
	public ApprovalAction(CommunicatorAdapter communicatorAdapter)
	
	{
		this.adapter = communicatorAdapter;
	}

	/**
	 * Gets the adapter.
	 * 
	 * @return CommunicatorAdapter
	 */
	protected final CommunicatorAdapter getAdapter()
	{
		return adapter;
	}

	/**
	 * Gets the approval requests.
	 * 
	 * @return ApprovalRequests
	 */
	protected final ApprovalRequests getApprovalRequests()
	{
		return getAdapter().getApprovalRequests();
	}

	/**
	 * Creates the new approval request.
	 * 
	 * @param responseMessage Message
	 * @return ApprovalRequest
	 */
	protected ApprovalRequest CreateNewApprovalRequest(Message responseMessage)
	{
		ApprovalRequest result = new ApprovalRequest();

		// Each tag is copied only when present, so a missing tag leaves the request field at its
		// constructor default.
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.ApprovalRequestId))
		{
			// A value that fails to parse becomes the helper's default instead of throwing.
			result.setApprovalRequestId(NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.ApprovalRequestId)));
		}
		
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.ApprovalType))
		{
			// The tag value is passed to the enum lookup as its string form.
			result.setApprovalType(EnumHelper.GetEnum(responseMessage.getItem(MessageTagKey.ApprovalType).toString(), ApprovalType.class));
		}
			
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.ActionBy))
		{
			result.setRequestedByUserId(NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.ActionBy)));
		}

		if (responseMessage.MessageDetails.containsKey(MessageTagKey.RequestedDate))
		{
			// The date string is converted by the shared date formatter.
			result.setRequestedDateTime(AmpDateFormatter.ConvertStringToDateFormat(responseMessage.getItem(MessageTagKey.RequestedDate).toString()));
		}		
		
		if (responseMessage.MessageDetails.containsKey(MessageTagKey.Remarks))
		{
			result.setRemarks(responseMessage.getItem(MessageTagKey.Remarks).toString());
		}		

		return result;
	}

	/**
	 * Sets the approval status.
	 * 
	 * @param request ApprovalRequest
	 * @param ampMessage Message
	 */
	protected final void SetApprovalStatus(ApprovalRequest request, Message ampMessage)
	{
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.IsOpen))
		{
			request.setIsOpen(NumberHelper.TryParseBooleanOrDefault(ampMessage.getItem(MessageTagKey.IsOpen).toString()));
		}
		
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.IsReadyToPost))
		{
			request.setIsReadyToPost(NumberHelper.TryParseBooleanOrDefault(ampMessage.getItem(MessageTagKey.IsReadyToPost).toString()));
		}
		
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.IsRequestSentToCMS))
		{
			request.setIsRequestSentToCMS(NumberHelper.TryParseBooleanOrDefault(ampMessage.getItem(MessageTagKey.IsRequestSentToCMS).toString()));
		}

		if (ampMessage.MessageDetails.containsKey(MessageTagKey.RefRequestId))
		{
			request.setRefRequestId(NumberHelper.TryParseIntOrDefault(ampMessage.getItem(MessageTagKey.RefRequestId)));
		}
	}
	
	/**
	 * Gets the known approval request referenced by the message.
	 * 
	 * @param ampMessage Message
	 * @return ApprovalRequest, or null if the message has no request id
	 */
	protected final ApprovalRequest GetApproval(Message ampMessage)
	{
		int requestId = 0;

		// Zero stands for "no id": it is used both when the tag is missing and when it fails to
		// parse.
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.ApprovalRequestId))
		{
			requestId = NumberHelper.TryParseIntOrDefault(ampMessage.getItem(MessageTagKey.ApprovalRequestId).toString());
		}

		if (requestId == 0)
		{
			return null;
		}

		// Only requests already in the adapter's map are returned; an unknown id yields whatever
		// the map gives for a missing key.
		return adapter.getApprovalRequests().get(requestId);
	}
	
	
	/**
	 * Gets the approval request id.
	 * 
	 * @param ampMessage Message
	 * @return Integer
	 */
	private int GetApprovalRequestId(Message ampMessage)
	{		
		int result = 0;
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.RequestId))
		{
			result = NumberHelper.TryParseIntOrDefault(ampMessage.getItem(MessageTagKey.RequestId).toString());
		}

		return result;
	}

	/**
	 * Raises the event approval response.
	 * 
	 * @param ampMessage Message
	 * @param request ApprovalRequest
	 * @param actionType ApprovalActionType
	 */
	protected final void RaiseEventApprovalResponse(Message ampMessage, ApprovalRequest request, ApprovalActionType actionType) 
	{
		ApprovalResponseEventArgs approvalEventArgs = new ApprovalResponseEventArgs(request, actionType);
		int requestId = GetApprovalRequestId(ampMessage);
		approvalEventArgs.setRequestId(requestId);
		getAdapter().OnApprovalResponse(approvalEventArgs);
	}
	/**
	 * Processes the response.
	 * 
	 * @param responseMessage Message
	 */
	public abstract void ProcessResponse(Message responseMessage);
}
