package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Utils.NumberHelper;

/**
 * Base for processors that route one approval message to an action chosen by its ActionType tag.
 */
public abstract class ApprovalProcessor 
{
	private CommunicatorAdapter Adapter;
	
	/**
	 * Initializes a new instance of ApprovalProcessor.
	 * 
	 * @param adapter CommunicatorAdapter
	 */
	
	public ApprovalProcessor(CommunicatorAdapter adapter)	
	{	
		if (adapter == null)	
		{	
			throw new IllegalArgumentException("adapter");	
		}	
		setAdapter(adapter);	
	}	
	/**
	 * Gets the adapter.
	 * 
	 * @return CommunicatorAdapter
	 */
	protected final CommunicatorAdapter getAdapter()
	{
		return Adapter;
	}
	private void setAdapter(CommunicatorAdapter value)
	{
		Adapter = value;
	}	
	
	/**
	 * Processes the response.
	 * 
	 * @param responseMessage Message
	 */
	public final void ProcessResponse(Message responseMessage)
	{
		ProcessResponseCore(responseMessage);
	}
	
	/**
	 * Validates the response.
	 * 
	 * @param responseMessage Message
	 * @return Boolean
	 */
	protected final boolean ValidateResponse(Message responseMessage)
	{	
		if (!responseMessage.MessageDetails.containsKey(MessageTagKey.ApprovalType))
		{
			return false;
		}

		if (!responseMessage.MessageDetails.containsKey(MessageTagKey.ActionType))
		{
			return false;
		}

		return true;
	}
	
	/**
	 * Processes processor response as core
	 * 
	 * @param responseMessage Message
	 */
	protected void ProcessResponseCore(Message responseMessage)
	{
			// Invalid messages are dropped silently and no action runs.
			if (ValidateResponse(responseMessage) == false)
			{
				return;
			}

			// Unparsable action types fall back to the parse helper's default before the enum
			// lookup.
			int at = NumberHelper.TryParseIntOrDefault(responseMessage.getItem(MessageTagKey.ActionType));
			MessageTagValue ACT = MessageTagValue.forValue(at);
			ApprovalAction action = CreateApprovalAction(ACT);

			// A null action means this processor has no handler for the type, and the message is
			// ignored.
			if (action != null)
			{
				action.ProcessResponse(responseMessage);
			}
		}
		/**
		 * Creates the approval action.
		 * 
		 * @param actionType MessageTagValue
		 * @return ApprovalAction
		 */
	protected abstract ApprovalAction CreateApprovalAction(MessageTagValue actionType);
}
