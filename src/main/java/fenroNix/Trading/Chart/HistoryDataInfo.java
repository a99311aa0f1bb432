/*
 * Holds one chart history request from creation until its reply is parsed; ChartHistory keys it by
 * RequestId and stores the reply text in RecievedData.
 */
package fenroNix.Trading.Chart;

public class HistoryDataInfo
{
	public String symbol;
	public IChartItemDataSubscriber Subscriber;
	/**
	 * Defaults to the first Periodicity constant, Tick.
	 */
	public Periodicity Interval = Periodicity.values()[0];
	public int BarSize;
	public int BarCount;
	public Action<HistoryRequestAnswer> onComplete;
	public int RequestId;
	public String RecievedData;

	@Override
	public String toString()
	{
		return symbol + " - Request";
	}
}
