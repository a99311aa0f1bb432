/*
 * Shared base for financial approval actions: it reads the financial details carried in a message
 * into an AmpFinancialApproval and links them to an ApprovalRequest through a new
 * FinancialApproval. Subclasses decide when to create or refresh these objects and store them in
 * the adapter's request and financial approval maps, keyed by the approval request id.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Approval.FinancialApprovalDataMode;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialApprovals;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

public class FinancialApprovalAction extends ApprovalAction 
{
	/**
	 * Package-visible copy of the constructor's adapter, used by subclasses to reach the request
	 * and financial approval maps.
	 */
	CommunicatorAdapter adapter;
	/**
	 * Initializes a new instance of FinancialApprovalAction.
	 * 
	 * @param communicatorAdapter CommunicatorAdapter
	 */
	
	public FinancialApprovalAction(CommunicatorAdapter communicatorAdapter)	
	{	
		super(communicatorAdapter);
		this.adapter = communicatorAdapter;
	}	
	
	/**
	 * Processes the response.
	 * 
	 * @param responseMessage Message
	 */
	@Override
	
	public void ProcessResponse(Message responseMessage)
	{	
	
	}	
	
	/**
	 * Gets the financial approvals.
	 * 
	 * @return FinancialApprovals
	 */
	
	protected final FinancialApprovals getFinancialApprovals()	
	{
		return adapter.getFinancialApprovals();	
	}
	/**
	 * Creates the financial approval.
	 * 
	 * @param ampFinancialApproval AmpFinancialApproval
	 * @param request ApprovalRequest
	 * @return FinancialApproval
	 */
	protected final FinancialApproval CreateFinancialApproval(AmpFinancialApproval ampFinancialApproval, ApprovalRequest request)
	{
		// The new info is set on the request as both information and amp information before it
		// receives the parsed amp data.
		FinancialApproval info = new FinancialApproval(request);	
	
		request.setInformation(info);	
		request.setAmpInformation(info);	
		info.SetAmpInformation(ampFinancialApproval);	
	
		return info;	
	}
	
	/**
	 * Gets the amp financial approval from the message.
	 * 
	 * @param ampMessage Message
	 * @return AmpFinancialApproval
	 */
	protected final AmpFinancialApproval GetAmpFinancialApproval(Message ampMessage)
	{		
		// Used when the message has no ApprovalDetailsDataFormat tag; when present the tag is
		// parsed as an integer and mapped to a FinancialApprovalDataMode.
		FinancialApprovalDataMode format = FinancialApprovalDataMode.AllData;
	
		AmpFinancialApproval ampApproval = new AmpFinancialApproval();	
	
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.ApprovalDetailsDataFormat))	
		{	
			
			format = EnumHelper.GetEnum(NumberHelper.TryParseIntOrDefault(ampMessage.getItem(MessageTagKey.ApprovalDetailsDataFormat)),FinancialApprovalDataMode.class);	
		}	
	
		if (ampMessage.MessageDetails.containsKey(MessageTagKey.ApprovalDetails))	
		{	
			ampApproval.LoadFromString(ampMessage.getItem(MessageTagKey.ApprovalDetails).toString(), format);	
		}	
	
		// Without an ApprovalDetails tag the result is a new, unloaded AmpFinancialApproval.
		return ampApproval;	
	}
	
	
}
