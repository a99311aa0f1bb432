// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

/** A horizontal line across an area at a value of one of its vertical axes. */
public class Line {
    private final double value;
    private final Axis.Side axisSide;
    private final Appearance appearance = new Appearance();

    public Line(double value, Axis.Side axisSide) {
        this.value = value;
        this.axisSide = axisSide;
    }

    public double getValue() {
        return value;
    }

    public Axis.Side getAxisSide() {
        return axisSide;
    }

    public Appearance getAppearance() {
        return appearance;
    }
}
