package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Message;

/**
 * Entry point that picks an approval processor for a message. It requires a non-null adapter.
 */
public class ApprovalFactory 
{
	private CommunicatorAdapter Adapter;
	private ApprovalProcessorFactory approvalProcessorFactory;

	/**
	 * Initializes a new instance of ApprovalFactory.
	 * 
	 * @param adapter CommunicatorAdapter
	 */
	
	public ApprovalFactory(CommunicatorAdapter adapter)	
	{	
		// Rejecting null here stops the lazily built processor factory from receiving a null
		// adapter later.
		if (adapter == null)
		{
			throw new IllegalArgumentException("adapter");
		}
	
		this.setAdapter(adapter);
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
	 * Gets the approval processor factory.
	 * 
	 * @return ApprovalProcessorFactory
	 */
	public final ApprovalProcessorFactory getApprovalProcessorFactory()
	{
		// The processor factory is built on first use and then reused; this check is not
		// synchronized.
		if (approvalProcessorFactory == null)
		{
			approvalProcessorFactory = CreateApprovalProcessorFactory();
		}

		return approvalProcessorFactory;
	}

	/**
	 * Creates the approval processor factory.
	 * 
	 * @return ApprovalProcessorFactory
	 */
	protected ApprovalProcessorFactory CreateApprovalProcessorFactory()
	{
		return new ApprovalProcessorFactory(getAdapter());
	}


	/**
	 * Creates the processor.
	 * 
	 * @param ampMessage Message
	 * @return ApprovalProcessor
	 */
	public ApprovalProcessor CreateProcessor(Message ampMessage)
	{
		return getApprovalProcessorFactory().CreateProcessor(ampMessage);
	}
}
