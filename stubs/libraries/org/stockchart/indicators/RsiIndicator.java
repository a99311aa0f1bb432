// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.indicators;

import android.graphics.Color;

import java.util.Arrays;

import org.stockchart.series.AbstractSeries;

/** The relative strength index (0 to 100) with smoothed average gains and losses, in an area of its own. */
public class RsiIndicator extends AbstractIndicator {
    private int periodsCount = 14;

    public RsiIndicator(AbstractSeries source, int valueIndex) {
        super(source, valueIndex);
        addSeries(Color.CYAN);
    }

    public void setPeriodsCount(int periodsCount) {
        this.periodsCount = periodsCount;
    }

    @Override
    public boolean hasOwnArea() {
        return true;
    }

    @Override
    protected double[][] calc(double[] values) {
        double[] rsi = new double[values.length];
        Arrays.fill(rsi, Double.NaN);
        double gain = 0;
        double loss = 0;
        for (int i = 1; i < values.length; i++) {
            double change = values[i] - values[i - 1];
            double up = Math.max(change, 0);
            double down = Math.max(-change, 0);
            if (i <= periodsCount) {
                gain += up / periodsCount;
                loss += down / periodsCount;
            } else {
                gain = (gain * (periodsCount - 1) + up) / periodsCount;
                loss = (loss * (periodsCount - 1) + down) / periodsCount;
            }
            if (i >= periodsCount)
                rsi[i] = loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
        }
        return new double[][] { rsi };
    }
}
