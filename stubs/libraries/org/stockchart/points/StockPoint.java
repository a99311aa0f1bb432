// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.points;

/** A bar: open, high, low and close, in that order in getValues(). */
public class StockPoint extends AbstractPoint {
    public enum PointValue { OPEN, HIGH, LOW, CLOSE }

    public StockPoint(double open, double high, double low, double close) {
        super(open, high, low, close);
    }

    /** The index of the value in getValues(). */
    public static int getValueIndex(PointValue value) {
        return value.ordinal();
    }
}
