/*
 * Event data carrying the server request behind a task event. getTaskId delegates to that request,
 * which must be set before it is called.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Eventing.EventArgs;

public class AmpTaskEventArgs extends EventArgs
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
