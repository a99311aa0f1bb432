/*
 * Chooses the financial approval action for a message's action type; ApprovalProcessor calls
 * CreateApprovalAction after validating the message and runs the returned action.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.MessageTagValue;

public class FinancialApprovalProcessor extends ApprovalProcessor 
{
		/**
		 * Kept so each created action receives the same adapter.
		 */
		CommunicatorAdapter adapter;
	
	/**
	 * Initializes a new instance of FinancialApprovalProcessor.
	 * 
	 * @param adapter CommunicatorAdapter
	 */
	
	public FinancialApprovalProcessor(CommunicatorAdapter adapter)
	{
		super(adapter);
		this.adapter = adapter;
	}

	/**
	 * Creates the approval action.
	 * 
	 * @param actionType MessageTagValue
	 * @return ApprovalAction
	 */
	@Override
	protected ApprovalAction CreateApprovalAction(MessageTagValue actionType)
	{
		switch (actionType)
		{ 
			case Deposit: 
				return new FinancialApprovalDepositAction(this.adapter);
			case Withdrawal: 
				return new FinancialApprovalWithdrawalAction(this.adapter);
			case RequestSentToCMS: 
				return new ApprovalRequestSentToCMSAction(this.adapter);
			case ReadyToPost: 
				return new FinancialApprovalReadyToPostAction(this.adapter);
			case RequestToCMS: 
				return new ApprovalStatusChangedAction(this.adapter);
			case PostToTradeSystem: 
			// Post and cancel are both handled by one action.
			case CancelApproval: 
				return new FinancialApprovalPostOrCancelAction(this.adapter);
		}

		// Any other action type yields null, and the base processor then does nothing with the
		// message.
		return null;
	}
}
