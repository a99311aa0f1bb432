// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

import android.graphics.RectF;

/** The part of an area that its series are drawn in, inside the axis strips. */
public class Plot {
    private final RectF bounds = new RectF();

    public RectF getBounds() {
        return bounds;
    }
}
