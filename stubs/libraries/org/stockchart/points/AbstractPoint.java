// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.points;

/** A point of a series: its values and an ID the caller tags it with. */
public abstract class AbstractPoint {
    private final double[] values;
    private Object id;

    protected AbstractPoint(double... values) {
        this.values = values;
    }

    public double[] getValues() {
        return values;
    }

    public Object getID() {
        return id;
    }

    public void setID(Object id) {
        this.id = id;
    }
}
