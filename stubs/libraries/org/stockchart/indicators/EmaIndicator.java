// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.indicators;

import android.graphics.Color;

import org.stockchart.series.AbstractSeries;

public class EmaIndicator extends AbstractIndicator {
    private int periodsCount = 14;

    public EmaIndicator(AbstractSeries source, int valueIndex) {
        super(source, valueIndex);
        addSeries(Color.MAGENTA);
    }

    public void setPeriodsCount(int periodsCount) {
        this.periodsCount = periodsCount;
    }

    @Override
    protected double[][] calc(double[] values) {
        return new double[][] { ema(values, periodsCount) };
    }
}
