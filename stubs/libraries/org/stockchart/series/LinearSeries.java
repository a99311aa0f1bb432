// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.series;

import org.stockchart.points.LinearPoint;

/** A series drawn as a line through its values, filled below when its appearance has fill colours. */
public class LinearSeries extends AbstractSeries {
    public LinearPoint addPoint(double value) {
        LinearPoint point = new LinearPoint(value);
        getPoints().add(point);
        return point;
    }
}
