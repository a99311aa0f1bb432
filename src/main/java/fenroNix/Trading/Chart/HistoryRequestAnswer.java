/*
 * Result handed to a request's completion action: either parsed bars or an error.
 */
package fenroNix.Trading.Chart;

import java.util.ArrayList;

public class HistoryRequestAnswer
{
	public boolean HasError;
	public String ErrorMessage;

	public ArrayList<BarData> Data;
	public BarData Last;
}
