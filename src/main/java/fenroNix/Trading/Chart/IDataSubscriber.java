/*
 * Receives bar updates, with a flag for new bars, and price ticks for a symbol.
 */
package fenroNix.Trading.Chart;

import java.util.Date;

public interface IDataSubscriber
{
	void BarUpdate(String symbol, Periodicity interval, int intervalPeriod, BarData bar, boolean newBar);
	void PriceUpdate(String symbol, Date dt, double dblbid, long longask);
}
