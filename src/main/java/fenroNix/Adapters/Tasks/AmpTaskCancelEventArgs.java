/*
 * Cancelable event data carrying the server request that a task is about to run. getTaskId reads
 * the id from that request, so the request must be set first.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Net.Client.CancelEventArgs;

public class AmpTaskCancelEventArgs extends CancelEventArgs
{

	private static final long serialVersionUID = 1L;
	private AmpServerRequest request;

	public final AmpServerRequest getRequest()
	{
		return request;
	}
	public final void setRequest(AmpServerRequest value)
	{
		request = value;
	}

	public final AmpTaskId getTaskId()
	{
		return getRequest().getTaskId();
	}

}
