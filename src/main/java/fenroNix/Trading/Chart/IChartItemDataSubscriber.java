/*
 * Joins the chart item and data subscriber roles into the type history requests carry.
 */
package fenroNix.Trading.Chart;

public interface IChartItemDataSubscriber extends IChartItem, IDataSubscriber
{
}
