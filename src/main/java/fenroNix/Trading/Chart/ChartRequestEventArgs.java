package fenroNix.Trading.Chart;

import fenroNix.Eventing.EventArgs;

/**  
 Carries the chart data request to anyone listening for a ChartRequest event.
*/
public class ChartRequestEventArgs extends EventArgs
{

	private static final long serialVersionUID = 1L;
	private HistoryDataInfo privateRequest;
	public final HistoryDataInfo getRequest()
	{
		return privateRequest;
	}
	public final void setRequest(HistoryDataInfo value)
	{
		privateRequest = value;
	}
}
