// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.series;

import android.graphics.Color;

import org.stockchart.points.StockPoint;

/** A series of bars, drawn as OHLC bars or candlesticks. Candles that rise take the primary fill colour, falling ones the secondary. */
public class StockSeries extends AbstractSeries {
    public enum ViewType { BAR, CANDLESTICK }

    private ViewType viewType = ViewType.CANDLESTICK;

    public StockSeries() {
        getAppearance().setPrimaryFillColor(Color.GREEN);
        getAppearance().setSecondaryFillColor(Color.RED);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public StockPoint addPoint(double open, double high, double low, double close) {
        StockPoint point = new StockPoint(open, high, low, close);
        getPoints().add(point);
        return point;
    }
}
