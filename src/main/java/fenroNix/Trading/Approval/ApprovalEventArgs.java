package fenroNix.Trading.Approval;

import fenroNix.Eventing.EventArgs;

/**
 * Event arguments for approval events
 */
public class ApprovalEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	/**
	 * May be null, and setData can replace it at any time.
	 */
	private ApprovalRequest Data = null;

	/**
	 * Initializes a new instance of the {@link ApprovalEventArgs} class.
	 *
	 * @param request The request.
	 */
	public ApprovalEventArgs(ApprovalRequest request)
	{
		Data = request;
	}

	/**
	 * Gets or sets the data.
	 *
	 * @value The data.
	 */
	public ApprovalRequest getData()
	{
		return Data;
	}

	public void setData(ApprovalRequest value)
	{
		Data = value;
	}
}
