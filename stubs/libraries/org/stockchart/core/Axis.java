// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

import java.text.DecimalFormat;

/** One side of an area: its strip size, its range and how its labels are made. */
public class Axis {
    public enum Side { LEFT, TOP, RIGHT, BOTTOM }

    public interface ILabelFormatProvider {
        String getAxisLabel(Axis axis, double value);
    }

    private final Side side;
    private final AxisRange axisRange = new AxisRange();
    private float size;
    private int linesCount;
    private boolean drawMaxMin;
    private String defaultLabelFormat = "#.##";
    private ILabelFormatProvider labelFormatProvider;

    public Axis(Side side) {
        this.side = side;
    }

    public Side getSide() {
        return side;
    }

    public AxisRange getAxisRange() {
        return axisRange;
    }

    /** The width (left, right) or height (top, bottom) of the axis strip in pixels. */
    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /** How many labelled grid lines the axis has inside its view. */
    public int getLinesCount() {
        return linesCount;
    }

    public void setLinesCount(int linesCount) {
        this.linesCount = linesCount;
    }

    /** Whether the ends of the view are labelled too. */
    public boolean isDrawMaxMin() {
        return drawMaxMin;
    }

    public void setDrawMaxMin(boolean drawMaxMin) {
        this.drawMaxMin = drawMaxMin;
    }

    /** A java.text.DecimalFormat pattern, used when there is no label format provider. */
    public void setDefaultLabelFormat(String defaultLabelFormat) {
        this.defaultLabelFormat = defaultLabelFormat;
    }

    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    public String getLabel(double value) {
        if (labelFormatProvider != null)
            return labelFormatProvider.getAxisLabel(this, value);
        return new DecimalFormat(defaultLabelFormat).format(value);
    }
}
