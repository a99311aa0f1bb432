// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.indicators;

import java.util.ArrayList;
import java.util.List;

import org.stockchart.points.AbstractPoint;
import org.stockchart.series.AbstractSeries;
import org.stockchart.series.LinearSeries;

/** An indicator worked out from one value (valueIndex) of each point of a source series, drawn as line series. */
public abstract class AbstractIndicator {
    private final AbstractSeries source;
    private final int valueIndex;
    private final List<LinearSeries> series = new ArrayList<>();

    protected AbstractIndicator(AbstractSeries source, int valueIndex) {
        this.source = source;
        this.valueIndex = valueIndex;
    }

    public AbstractSeries getSource() {
        return source;
    }

    /** The series the results are drawn in, one per result of calc. */
    public List<LinearSeries> getSeries() {
        return series;
    }

    /** Whether the indicator is drawn in an area of its own rather than over its source. */
    public boolean hasOwnArea() {
        return false;
    }

    public void recalc() {
        List<AbstractPoint> points = source.getPoints();
        double[] values = new double[points.size()];
        for (int i = 0; i < values.length; i++)
            values[i] = points.get(i).getValues()[valueIndex];
        double[][] results = calc(values);
        for (int k = 0; k < series.size(); k++) {
            LinearSeries s = series.get(k);
            s.getPoints().clear();
            for (double result : results[k])
                s.addPoint(result);
        }
    }

    /** One array of results per series, each as long as values, NaN where there is no result. */
    protected abstract double[][] calc(double[] values);

    protected LinearSeries addSeries(int color) {
        LinearSeries s = new LinearSeries();
        s.setYAxisSide(source.getYAxisSide());
        s.getAppearance().setOutlineColor(color);
        series.add(s);
        return s;
    }

    /** The simple moving average over periods values; NaN until there are that many. */
    static double[] sma(double[] values, int periods) {
        double[] result = new double[values.length];
        double sum = 0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
            if (i >= periods)
                sum -= values[i - periods];
            result[i] = i >= periods - 1 ? sum / periods : Double.NaN;
        }
        return result;
    }

    /** The exponential moving average, started from the average of the first periods values that are not NaN. */
    static double[] ema(double[] values, int periods) {
        double[] result = new double[values.length];
        double k = 2.0 / (periods + 1);
        double ema = 0;
        int count = 0;
        for (int i = 0; i < values.length; i++) {
            result[i] = Double.NaN;
            if (Double.isNaN(values[i]))
                continue;
            count++;
            if (count <= periods) {
                ema += values[i] / periods;
                if (count == periods)
                    result[i] = ema;
            } else {
                ema += (values[i] - ema) * k;
                result[i] = ema;
            }
        }
        return result;
    }
}
