// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.indicators;

import android.graphics.Color;

import org.stockchart.series.AbstractSeries;

/** The moving average with bands a number of standard deviations above and below it. */
public class BollingerBandsIndicator extends AbstractIndicator {
    private static final double UPPER_COEFF = 2;

    private int periodsCount = 20;
    private double lowerCoeff = 2;

    public BollingerBandsIndicator(AbstractSeries source, int valueIndex) {
        super(source, valueIndex);
        addSeries(Color.WHITE);
        addSeries(Color.WHITE);
        addSeries(Color.WHITE);
    }

    public void setPeriodsCount(int periodsCount) {
        this.periodsCount = periodsCount;
    }

    public void setLowerCoeff(double lowerCoeff) {
        this.lowerCoeff = lowerCoeff;
    }

    @Override
    protected double[][] calc(double[] values) {
        double[] middle = sma(values, periodsCount);
        double[] upper = new double[values.length];
        double[] lower = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            double sum = 0;
            for (int j = Math.max(0, i - periodsCount + 1); j <= i; j++)
                sum += (values[j] - middle[i]) * (values[j] - middle[i]);
            double deviation = Math.sqrt(sum / periodsCount);
            upper[i] = middle[i] + UPPER_COEFF * deviation;
            lower[i] = middle[i] - lowerCoeff * deviation;
        }
        return new double[][] { middle, upper, lower };
    }
}
