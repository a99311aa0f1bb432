/*
 * Forwards chart requests raised through ChartHistory to the communicator adapter: Initialize
 * removes and then re-adds a listener that passes each event's request to SendChartRequest on the
 * adapter given to the constructor.
 */
package com.brilaria.chartfeature;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Chart.ChartHistory;
import fenroNix.Trading.Chart.ChartRequestEventArgs;

public class BusinessLogicalBinder {
	CommunicatorAdapter adapter = null;
	
	private GenericEventListener chartRequestListener = new GenericEventListener() {
		
		@Override
		public void eventTriggered(Object sender, Event e) {
			// The cast assumes every event on this channel carries ChartRequestEventArgs; any
			// other type throws ClassCastException.
			ChartRequestEventArgs args = (ChartRequestEventArgs)e;
			adapter.SendChartRequest(args.getRequest());
		}
	};
	
	public BusinessLogicalBinder(CommunicatorAdapter adapter)
	{
		this.adapter = adapter;
	}
    public void Initialize()
    {
        ChartHistory.removeChartRequest(chartRequestListener, ChartHistory.ChartRequest);
        ChartHistory.addChartRequest   (chartRequestListener, ChartHistory.ChartRequest);
    }
}
