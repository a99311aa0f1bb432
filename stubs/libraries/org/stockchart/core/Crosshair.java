// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

/** Lines through the touched point of the chart, with a label from its provider. */
public class Crosshair {
    public interface ILabelFormatProvider {
        String getLabel(Crosshair sender, Plot p, double x, double y);
    }

    private final Appearance appearance = new Appearance();
    private ILabelFormatProvider labelFormatProvider;
    private boolean auto;
    private boolean visible;

    public Appearance getAppearance() {
        return appearance;
    }

    public ILabelFormatProvider getLabelFormatProvider() {
        return labelFormatProvider;
    }

    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    /** An auto crosshair sits on the nearest scale index. */
    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
