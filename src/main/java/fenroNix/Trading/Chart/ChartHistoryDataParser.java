/*
 * Declares a public class in the chart package with no members.
 */
package fenroNix.Trading.Chart;

public class ChartHistoryDataParser
{

}
