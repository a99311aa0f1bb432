// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

/** The size (in pixels) and colour of a text. */
public class Font {
    private float size = 12;
    private int color = Theme.getLineColor();

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
