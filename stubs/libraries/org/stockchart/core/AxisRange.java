// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

/**
 * The values of an axis and the part of them in view. An auto range takes its values from the data
 * each time the chart is drawn (see setAutoValues); otherwise the view stays where it was set.
 * Values are given max first.
 */
public class AxisRange {
    private boolean auto = true;
    // Kept for the callers; this stand-in has no panning or zooming by touch.
    private boolean movable;
    private boolean zoomable;
    private float margin;
    private double maxValue = Double.NaN;
    private double minValue = Double.NaN;
    private double maxViewValue = Double.NaN;
    private double minViewValue = Double.NaN;
    private double maxViewLength = Double.NaN;
    private double minViewLength = Double.NaN;

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    /** The share of the span of the values left free above and below them on a value axis. */
    public float getMargin() {
        return margin;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setMaxMinValues(double max, double min) {
        maxValue = max;
        minValue = min;
    }

    /** Widens the values so that they take in max and min. */
    public void expandAutoValues(double max, double min) {
        if (!(maxValue >= max))
            maxValue = max;
        if (!(minValue <= min))
            minValue = min;
    }

    public void setViewValues(double max, double min) {
        maxViewValue = max;
        minViewValue = min;
    }

    public void moveViewValues(double offset) {
        maxViewValue += offset;
        minViewValue += offset;
    }

    /** The longest and shortest view; NaN leaves that end free. */
    public void setMaxMinViewLength(double max, double min) {
        maxViewLength = max;
        minViewLength = min;
    }

    public double getMaxViewValue() {
        return maxViewValue;
    }

    public double getMinViewValue() {
        return minViewValue;
    }

    public double getViewLength() {
        return maxViewValue - minViewValue;
    }

    /**
     * Used by the chart when it draws: an auto range takes max and min as its values and views their
     * newest part, as long as the view lengths allow.
     */
    public void setAutoValues(double max, double min) {
        if (!auto)
            return;
        setMaxMinValues(max, min);
        double length = max - min;
        if (length > maxViewLength)
            length = maxViewLength;
        if (length < minViewLength)
            length = minViewLength;
        setViewValues(max, max - length);
    }
}
