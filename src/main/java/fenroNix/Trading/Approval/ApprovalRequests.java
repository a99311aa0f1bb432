package fenroNix.Trading.Approval;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A map of ApprovalRequest instances.
 */
public class ApprovalRequests extends HashMap<Integer, ApprovalRequest>
{
	/**
	 * Gets the active approvals.
	 *
	 * @return the active Approvals
	 */
	public final ApprovalRequest[] GetActiveApprovals()
	{
		// Copies the values first, so the result is a snapshot that later map changes do not
		// touch.
		ArrayList<ApprovalRequest> rv = new ArrayList<ApprovalRequest>();
		ArrayList<ApprovalRequest> requests = new ArrayList<ApprovalRequest>(values());
		for (int i = 0; i < requests.size(); i++)
		{
			if (requests.get(i).getIsOpen())
			{
				rv.add(requests.get(i));
			}
		}
		// Returns an empty array, never null, when no request is open.
		return rv.toArray(new ApprovalRequest[rv.size()]);
	}

	/**
	 * Gets the History approvals.
	 *
	 * @return the History Approvals
	 */
	public final ApprovalRequest[] GetHistoryApprovals()
	{
		ArrayList<ApprovalRequest> rv = new ArrayList<ApprovalRequest>();
		ArrayList<ApprovalRequest> requests = new ArrayList<ApprovalRequest>(values());
		for (int i = 0; i < requests.size(); i++)
		{
			if (!requests.get(i).getIsOpen())
			{
				rv.add(requests.get(i));
			}
		}
		return rv.toArray(new ApprovalRequest[rv.size()]);
	}
}
