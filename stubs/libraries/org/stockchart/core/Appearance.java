// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

import android.graphics.Color;

/** The colours, outline width and font an element is drawn with. */
public class Appearance {
    private final Font font = new Font();
    private int outlineColor = Theme.getLineColor();
    private float outlineWidth = 1;
    private int primaryFillColor = Color.TRANSPARENT;
    private int secondaryFillColor = Color.TRANSPARENT;

    public Font getFont() {
        return font;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public int getPrimaryFillColor() {
        return primaryFillColor;
    }

    public void setPrimaryFillColor(int primaryFillColor) {
        this.primaryFillColor = primaryFillColor;
    }

    public int getSecondaryFillColor() {
        return secondaryFillColor;
    }

    public void setSecondaryFillColor(int secondaryFillColor) {
        this.secondaryFillColor = secondaryFillColor;
    }

    public void setFillColors(int color) {
        primaryFillColor = color;
        secondaryFillColor = color;
    }

    /** Sets the outline, both fills and the font to one colour. */
    public void setAllColors(int color) {
        outlineColor = color;
        setFillColors(color);
        font.setColor(color);
    }
}
