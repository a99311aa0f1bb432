// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

import java.util.ArrayList;
import java.util.List;

import org.stockchart.series.AbstractSeries;

/** A band of the chart with its four axes, its series and its lines. */
public class Area {
    private final Axis leftAxis = new Axis(Axis.Side.LEFT);
    private final Axis topAxis = new Axis(Axis.Side.TOP);
    private final Axis rightAxis = new Axis(Axis.Side.RIGHT);
    private final Axis bottomAxis = new Axis(Axis.Side.BOTTOM);
    private final List<AbstractSeries> series = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final Plot plot = new Plot();

    public Axis getLeftAxis() {
        return leftAxis;
    }

    public Axis getTopAxis() {
        return topAxis;
    }

    public Axis getRightAxis() {
        return rightAxis;
    }

    public Axis getBottomAxis() {
        return bottomAxis;
    }

    public Axis getAxis(Axis.Side side) {
        switch (side) {
            case LEFT:
                return leftAxis;
            case TOP:
                return topAxis;
            case RIGHT:
                return rightAxis;
            default:
                return bottomAxis;
        }
    }

    public List<AbstractSeries> getSeries() {
        return series;
    }

    public List<Line> getLines() {
        return lines;
    }

    public Plot getPlot() {
        return plot;
    }
}
