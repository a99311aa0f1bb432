package fenroNix.Adapters.Approval;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Utils.NumberHelper;

/**
 * Wraps a response message and records which approval kind it belongs to, fixed once at
 * construction.
 */
public class ApprovalMessageRequest 
{
	private ApprovalRequestId RequestTaskId;
	private Message ResponseMessage;

	/**
	 * Initializes a new instance of ApprovalMessageRequest.
	 * 
	 * @param ampMessage Message
	 */
	
	public ApprovalMessageRequest(Message ampMessage)
	
	{
		setResponseMessage(ampMessage);
		// The task id is derived once here, so later changes to the message are not reflected.
		setRequestTaskId(GetTaskId(ampMessage));
	}

	/**
	 * Gets the response message.
	 * 
	 * @return Message
	 */
	public final Message getResponseMessage()
	{
		return ResponseMessage;
	}
	private void setResponseMessage(Message value)
	{
		ResponseMessage = value;
	}

	/**
	 * Gets the request task id.
	 * 
	 * @return ApprovalRequestId
	 */
	private ApprovalRequestId getRequestTaskId()
	{
		return RequestTaskId;
	}
	private void setRequestTaskId(ApprovalRequestId value)
	{
		RequestTaskId = value;
	}

	/**
	 * Gets the task id.
	 * 
	 * @return ApprovalRequestId
	 */
	public ApprovalRequestId getTaskId()
	{
		return getRequestTaskId();
	}

	/**
	 * Gets the task id from the message's approval type.
	 * 
	 * @param ampMessage Message
	 * @return ApprovalRequestId
	 */
	
	public static ApprovalRequestId GetTaskId(Message ampMessage)	
	{	
		int approvalTypeInt = NumberHelper.TryParseIntOrDefault(ampMessage.getItem(MessageTagKey.ApprovalType));
		ApprovalRequestId approvalRequestId;
	
		if(approvalTypeInt == 0) 
		 {	
			 approvalRequestId = ApprovalRequestId.None;	
		 }	
		 else	
		 {	
			// A non-zero value with no matching constant yields whatever forValue returns for an
			// unmapped key.
			approvalRequestId = ApprovalRequestId.forValue(approvalTypeInt);	
		 }	
			return approvalRequestId;	
	
	}
}
