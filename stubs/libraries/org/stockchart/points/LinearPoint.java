// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.points;

/** A point with one value. */
public class LinearPoint extends AbstractPoint {
    public LinearPoint(double value) {
        super(value);
    }
}
