package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Message;

/**
 * Chooses the processor for a message from its approval type. It requires a non-null adapter.
 */
public class ApprovalProcessorFactory 
{
	private CommunicatorAdapter Adapter;

	/**
	 * Initializes a new instance of ApprovalProcessorFactory.
	 * 
	 * @param adapter CommunicatorAdapter
	 */
	
	public ApprovalProcessorFactory(CommunicatorAdapter adapter)	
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
	 * Creates the processor.
	 * 
	 * @param ampMessage Message
	 * @return ApprovalProcessor
	 */
	public final ApprovalProcessor CreateProcessor(Message ampMessage)
	{
		return CreateProcessorCore(ApprovalMessageRequest.GetTaskId(ampMessage));
	}
	
	/**
	 * Creates processor as core; only financial approvals have a processor.
	 * 
	 * @param approvalRequestId ApprovalRequestId
	 * @return ApprovalProcessor
	 */
	
	protected ApprovalProcessor CreateProcessorCore(ApprovalRequestId approvalRequestId)
	{
		// GetTaskId yields null if it could not map the tag; there is no processor then.
		if (approvalRequestId == null)
		{
			return null;
		}
		switch (approvalRequestId)	
		{
			case FinancialApproval:
				return new FinancialApprovalProcessor(getAdapter());

			case AddAccountApproval:
			case EditAccountApproval:
			case AddCommissionApproval:
			case EditCommissionApproval:
			case None:
			default:
				break;
		}	
			return null;	
	}
}
