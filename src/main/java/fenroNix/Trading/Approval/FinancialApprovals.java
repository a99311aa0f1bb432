/*
 * Holds financial approvals keyed by integer and offers three filtered views, each returned as a
 * new array: those whose owning request is open, those with a positive beneficiary account, and
 * those with a positive benefactor account. An approval with both accounts positive falls into
 * both account views.
 */
package fenroNix.Trading.Approval;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A group of approval information
 */
public class FinancialApprovals extends HashMap<Integer, FinancialApproval>
{
	/**
	 * Gets the active approvals.
	 *
	 * @return the active Approvals
	 */
	public final FinancialApproval[] GetActiveApprovals()
	{
		// Copies the values into a list first; the array order follows HashMap iteration, not key
		// order.
		ArrayList<FinancialApproval> requests = new ArrayList<FinancialApproval>(values());
		ArrayList<FinancialApproval> rv = new ArrayList<FinancialApproval>();
		for (int i = 0; i < requests.size(); i++)
		{
			if (requests.get(i).getRequest().getIsOpen())
			{
				rv.add(requests.get(i));
			}
		}
		return rv.toArray(new FinancialApproval[rv.size()]);
	}

	/**
	 * Gets the deposit approvals.
	 *
	 * @return the public deposit Approvals
	 */
	public final FinancialApproval[] GetDepositApprovals()
	{
		ArrayList<FinancialApproval> requests = new ArrayList<FinancialApproval>(values());
		ArrayList<FinancialApproval> rv = new ArrayList<FinancialApproval>();
		for(int i = 0; i < requests.size(); i++)
		{
			// Unboxing requires every entry to have a beneficiary account set; an account of 0 or
			// below, such as -5, is left out.
			if (requests.get(i).getBeneficiaryAccount().intValue() > 0)
			{
				rv.add(requests.get(i));
			}
		}
		return rv.toArray(new FinancialApproval[rv.size()]);
	}

	/**
	 * Gets the withdrawal approvals.
	 *
	 * @return the public withdrawal Approvals
	 */
	public final FinancialApproval[] GetWithdrawalApprovals()
	{
		ArrayList<FinancialApproval> requests = new ArrayList<FinancialApproval>(values());
		ArrayList<FinancialApproval> rv = new ArrayList<FinancialApproval>();
		for(int i = 0; i < requests.size(); i++)
		{
			if (requests.get(i).getBenefactorAccount().intValue() > 0)
			{
				rv.add(requests.get(i));
			}
		}
		return rv.toArray(new FinancialApproval[rv.size()]);
	}
}
