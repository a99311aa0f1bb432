// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.indicators;

import android.graphics.Color;

import org.stockchart.series.AbstractSeries;

/** The short EMA less the long EMA, with its signal line (an EMA of it), in an area of its own. */
public class MacdIndicator extends AbstractIndicator {
    private int longMacdPeriod = 26;
    private int shortMacdPeriod = 12;
    private int signalPeriod = 9;

    public MacdIndicator(AbstractSeries source, int valueIndex) {
        super(source, valueIndex);
        addSeries(Color.CYAN);
        addSeries(Color.RED);
    }

    public void setLongMacdPeriod(int longMacdPeriod) {
        this.longMacdPeriod = longMacdPeriod;
    }

    public void setShortMacdPeriod(int shortMacdPeriod) {
        this.shortMacdPeriod = shortMacdPeriod;
    }

    public void setSignalPeriod(int signalPeriod) {
        this.signalPeriod = signalPeriod;
    }

    @Override
    public boolean hasOwnArea() {
        return true;
    }

    @Override
    protected double[][] calc(double[] values) {
        double[] longEma = ema(values, longMacdPeriod);
        double[] macd = ema(values, shortMacdPeriod);
        for (int i = 0; i < values.length; i++)
            macd[i] -= longEma[i];
        return new double[][] { macd, ema(macd, signalPeriod) };
    }
}
