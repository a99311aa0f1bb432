// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity that owns a chart view. A new chart is set up in initChart; when the activity is made
 * again after a configuration change, the view takes over the earlier chart and restoreChart runs.
 */
public abstract class StockChartActivity extends Activity {
    private StockChartView stockChartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StockChartView earlier = (StockChartView) getLastNonConfigurationInstance();
        stockChartView = new StockChartView(this);
        if (earlier != null) {
            stockChartView.takeChartFrom(earlier);
            restoreChart();
        } else {
            initChart();
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return stockChartView;
    }

    public StockChartView getStockChartView() {
        return stockChartView;
    }

    protected abstract void initChart();

    protected abstract void restoreChart();
}
