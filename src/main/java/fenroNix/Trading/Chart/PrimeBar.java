/*
 * Records the last parsed bar of a history reply with its symbol, period and size.
 */
package fenroNix.Trading.Chart;

public class PrimeBar
{
	public String Symbol;
	public Periodicity BarType = Periodicity.values()[0];
	public int BarSize;
	public BarData Bar;
}
