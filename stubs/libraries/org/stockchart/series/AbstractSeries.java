// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.series;

import java.util.ArrayList;
import java.util.List;

import org.stockchart.core.Appearance;
import org.stockchart.core.Axis;
import org.stockchart.points.AbstractPoint;

/** A named list of points. A point's scale index on the horizontal axis is its place in the list. */
public abstract class AbstractSeries {
    private final List<AbstractPoint> points = new ArrayList<>();
    private final Appearance appearance = new Appearance();
    private String name;
    // The price scale of the chart is on the right.
    private Axis.Side yAxisSide = Axis.Side.RIGHT;
    private double lastValue = Double.NaN;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Axis.Side getYAxisSide() {
        return yAxisSide;
    }

    public void setYAxisSide(Axis.Side yAxisSide) {
        this.yAxisSide = yAxisSide;
    }

    /** The value marked on the vertical axis; NaN marks none. */
    public double getLastValue() {
        return lastValue;
    }

    public void setLastValue(double lastValue) {
        this.lastValue = lastValue;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public List<AbstractPoint> getPoints() {
        return points;
    }

    public AbstractPoint getPointAt(int index) {
        return points.get(index);
    }

    public int getLastScaleIndex() {
        return points.size() - 1;
    }
}
