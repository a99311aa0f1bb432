/*
 * Carries the server's reply to a chart data request, matched by request id; id and response are
 * fixed at construction, while an error may be attached afterwards through setError.
 */
package fenroNix.Trading.Chart;

import fenroNix.Amp.Errors.ServerError;

public class ChartDataResponseEventArgs extends fenroNix.Eventing.EventArgs {

	public ChartDataResponseEventArgs(int requestIdIn, String responseIn) 
	{
	    setRequestId(requestIdIn);
	    setResponse(responseIn);
	}

    private int requestId;

    public final int getRequestId()
    {
        return requestId;
    }

    private void setRequestId(int value)
    {
        requestId = value;
    }
    
    private String response;

    public final String getResponse()
    {
        return response;
    }

    private void setResponse(String value)
    {
        response = value;
    }

    /**
     * Stays null unless setError is called.
     */
    private ServerError error;

    public final ServerError getError()
    {
        return error;
    }

    public final void setError(ServerError value)
    {
        error = value;
    }
}
