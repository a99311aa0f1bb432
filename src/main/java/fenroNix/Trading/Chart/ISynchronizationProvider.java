/*
 * Declares an interface in the chart package with no methods.
 */
package fenroNix.Trading.Chart;

public interface ISynchronizationProvider
{
}
