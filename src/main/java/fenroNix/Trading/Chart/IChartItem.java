/*
 * Describes a chart's symbol, bar period and size, loaded bars, subscriber and latest bar time;
 * ChartHistory sets that time to the last parsed bar.
 */
package fenroNix.Trading.Chart;

import java.util.ArrayList;
import java.util.Date;

public interface IChartItem
{
	String getSymbol();
	void setSymbol(String value);

	Periodicity getInterval();
	void setInterval(Periodicity value);
	int getBarSize();
	void setBarSize(int value);
	Date getLastTimeStamp();
	void setLastTimeStamp(Date value);
	ArrayList<BarData> getBars();
	IDataSubscriber getSubscriber();
}
