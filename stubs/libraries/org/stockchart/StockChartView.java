// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.stockchart.core.Appearance;
import org.stockchart.core.Area;
import org.stockchart.core.Axis;
import org.stockchart.core.AxisRange;
import org.stockchart.core.Crosshair;
import org.stockchart.core.Font;
import org.stockchart.core.IndicatorManager;
import org.stockchart.core.Line;
import org.stockchart.core.Theme;
import org.stockchart.points.AbstractPoint;
import org.stockchart.series.AbstractSeries;
import org.stockchart.series.StockSeries;

/**
 * A chart of areas stacked from top to bottom, each an equal share of the height. The horizontal axes
 * count scale indices (a point's place in its series); the vertical axes carry the values.
 */
public class StockChartView extends View {
    /** What lies under a point of the view: the area, and for each of its series the point at that scale index. */
    public static class HitTestInfo {
        public Area element;
        public Map<AbstractSeries, AbstractPoint> points;
    }

    private List<Area> areas = new ArrayList<>();
    private Map<Axis.Side, AxisRange> globalRanges = new EnumMap<>(Axis.Side.class);
    private Crosshair crosshair = new Crosshair();
    private IndicatorManager indicatorManager = new IndicatorManager(areas);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Font labelFont = new Font();
    private float touchX = Float.NaN;
    private float touchY = Float.NaN;

    public StockChartView(Context context) {
        super(context);
        labelFont.setSize(12 * getResources().getDisplayMetrics().density);
    }

    void takeChartFrom(StockChartView other) {
        areas = other.areas;
        globalRanges = other.globalRanges;
        crosshair = other.crosshair;
        indicatorManager = other.indicatorManager;
    }

    public Area addArea() {
        Area area = new Area();
        areas.add(area);
        return area;
    }

    public List<Area> getAreas() {
        return areas;
    }

    /** From now on every area uses range on that side instead of its own axis range. */
    public void enableGlobalAxisRange(Axis.Side side, AxisRange range) {
        globalRanges.put(side, range);
    }

    public AxisRange getGlobalAxisRange(Axis.Side side) {
        return globalRanges.get(side);
    }

    public AbstractSeries findSeriesByName(String name) {
        for (Area area : areas)
            for (AbstractSeries series : area.getSeries())
                if (name.equals(series.getName()))
                    return series;
        return null;
    }

    public Crosshair getCrosshair() {
        return crosshair;
    }

    public IndicatorManager getIndicatorManager() {
        return indicatorManager;
    }

    public void recalcIndicators() {
        indicatorManager.recalc();
    }

    public HitTestInfo getHitTestInfo(int x, int y) {
        HitTestInfo info = new HitTestInfo();
        info.element = findArea(x, y);
        if (info.element != null) {
            RectF r = info.element.getPlot().getBounds();
            int index = (int) Math.rint(fromX(r, getAxisRange(info.element, Axis.Side.BOTTOM), x));
            info.points = new LinkedHashMap<>();
            for (AbstractSeries series : info.element.getSeries())
                if (index >= 0 && index <= series.getLastScaleIndex())
                    info.points.put(series, series.getPointAt(index));
        }
        return info;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The crosshair follows the finger. The event is taken so that the rest of the gesture
        // (and the caller's touch listener with it) keeps coming to this view.
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Theme.getBackgroundColor());
        if (areas.isEmpty())
            return;
        // All areas share the left and right edges of their plots, so their scale indices line up.
        float left = 0;
        float right = 0;
        for (Area area : areas) {
            left = Math.max(left, area.getLeftAxis().getSize());
            right = Math.max(right, area.getRightAxis().getSize());
        }
        float height = getHeight() / (float) areas.size();
        for (int i = 0; i < areas.size(); i++) {
            Area area = areas.get(i);
            area.getPlot().getBounds().set(left, i * height + area.getTopAxis().getSize(),
                    getWidth() - right, (i + 1) * height - area.getBottomAxis().getSize());
            drawArea(canvas, area);
        }
        drawCrosshair(canvas);
    }

    private void drawArea(Canvas canvas, Area area) {
        RectF r = area.getPlot().getBounds();
        AxisRange x = getAxisRange(area, Axis.Side.BOTTOM);
        int last = -1;
        for (AbstractSeries series : area.getSeries())
            last = Math.max(last, series.getLastScaleIndex());
        // One free scale index on either side, so the first and last bars are drawn whole.
        x.setAutoValues(last + 1, -1);
        fitValues(area, Axis.Side.LEFT, x);
        fitValues(area, Axis.Side.RIGHT, x);

        setStroke(Theme.getLineColor(), 1);
        canvas.drawRect(r, paint);
        for (Axis.Side side : Axis.Side.values())
            drawLabels(canvas, area, area.getAxis(side));

        canvas.save();
        canvas.clipRect(r);
        for (AbstractSeries series : area.getSeries())
            drawSeries(canvas, r, series, x, getAxisRange(area, series.getYAxisSide()));
        for (Line line : area.getLines()) {
            float y = toY(r, getAxisRange(area, line.getAxisSide()), line.getValue());
            setStroke(line.getAppearance().getOutlineColor(), line.getAppearance().getOutlineWidth());
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
        canvas.restore();

        for (AbstractSeries series : area.getSeries())
            drawValue(canvas, area, series.getYAxisSide(), series.getLastValue(), series.getAppearance().getFont());
        for (Line line : area.getLines())
            drawValue(canvas, area, line.getAxisSide(), line.getValue(), line.getAppearance().getFont());
    }

    /** Gives the range of a vertical axis the values of the series and lines on that side, within the horizontal view. */
    private void fitValues(Area area, Axis.Side side, AxisRange x) {
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        int from = Math.max(0, (int) Math.ceil(x.getMinViewValue()));
        for (AbstractSeries series : area.getSeries()) {
            if (series.getYAxisSide() != side)
                continue;
            int to = Math.min(series.getLastScaleIndex(), (int) Math.floor(x.getMaxViewValue()));
            for (int i = from; i <= to; i++)
                for (double value : series.getPointAt(i).getValues())
                    if (!Double.isNaN(value)) {
                        max = Math.max(max, value);
                        min = Math.min(min, value);
                    }
        }
        for (Line line : area.getLines())
            if (line.getAxisSide() == side) {
                max = Math.max(max, line.getValue());
                min = Math.min(min, line.getValue());
            }
        if (max < min)
            return;
        if (max == min) {
            max += 1;
            min -= 1;
        }
        AxisRange range = getAxisRange(area, side);
        double margin = (max - min) * range.getMargin();
        range.setAutoValues(max + margin, min - margin);
    }

    private void drawSeries(Canvas canvas, RectF r, AbstractSeries series, AxisRange x, AxisRange y) {
        Appearance appearance = series.getAppearance();
        List<AbstractPoint> points = series.getPoints();
        if (series instanceof StockSeries) {
            boolean bars = ((StockSeries) series).getViewType() == StockSeries.ViewType.BAR;
            float half = (float) (0.3 * r.width() / x.getViewLength());
            for (int i = 0; i < points.size(); i++) {
                double[] v = points.get(i).getValues();
                float px = toX(r, x, i);
                float open = toY(r, y, v[0]);
                float close = toY(r, y, v[3]);
                setStroke(appearance.getOutlineColor(), appearance.getOutlineWidth());
                canvas.drawLine(px, toY(r, y, v[1]), px, toY(r, y, v[2]), paint);
                if (bars) {
                    canvas.drawLine(px - half, open, px, open, paint);
                    canvas.drawLine(px, close, px + half, close, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(v[3] >= v[0] ? appearance.getPrimaryFillColor() : appearance.getSecondaryFillColor());
                    canvas.drawRect(px - half, Math.min(open, close), px + half, Math.max(open, close), paint);
                }
            }
            return;
        }
        Path path = new Path();
        float firstX = Float.NaN;
        float lastX = 0;
        for (int i = 0; i < points.size(); i++) {
            double value = points.get(i).getValues()[0];
            if (Double.isNaN(value))
                continue;
            lastX = toX(r, x, i);
            if (Float.isNaN(firstX)) {
                firstX = lastX;
                path.moveTo(lastX, toY(r, y, value));
            } else {
                path.lineTo(lastX, toY(r, y, value));
            }
        }
        if (Float.isNaN(firstX))
            return;
        if (appearance.getPrimaryFillColor() != Color.TRANSPARENT) {
            Path fill = new Path(path);
            fill.lineTo(lastX, r.bottom);
            fill.lineTo(firstX, r.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(0, r.top, 0, r.bottom, appearance.getPrimaryFillColor(),
                    appearance.getSecondaryFillColor(), Shader.TileMode.CLAMP));
            canvas.drawPath(fill, paint);
            paint.setShader(null);
        }
        setStroke(appearance.getOutlineColor(), appearance.getOutlineWidth());
        canvas.drawPath(path, paint);
    }

    /** Grid lines with labels at the axis's lines count inside the view, and at its ends if it draws max and min. */
    private void drawLabels(Canvas canvas, Area area, Axis axis) {
        AxisRange range = getAxisRange(area, axis.getSide());
        boolean horizontal = axis.getSide() == Axis.Side.TOP || axis.getSide() == Axis.Side.BOTTOM;
        List<Double> values = new ArrayList<>();
        int count = axis.getLinesCount();
        for (int i = 1; i <= count; i++) {
            double value = range.getMinViewValue() + range.getViewLength() * i / (count + 1);
            // Scale indices are whole numbers.
            values.add(horizontal ? Math.rint(value) : value);
        }
        if (axis.isDrawMaxMin()) {
            values.add(range.getMaxViewValue());
            values.add(range.getMinViewValue());
        }
        RectF r = area.getPlot().getBounds();
        float gap = labelFont.getSize() / 3;
        for (double value : values) {
            String text = axis.getLabel(value);
            setStroke(Theme.getLineColor(), 1);
            if (horizontal) {
                float x = toX(r, range, value);
                canvas.drawLine(x, r.top, x, r.bottom, paint);
                float y = axis.getSide() == Axis.Side.TOP ? r.top - gap : r.bottom + labelFont.getSize();
                drawText(canvas, text, x, y, Paint.Align.CENTER, labelFont);
            } else {
                float y = toY(r, range, value);
                canvas.drawLine(r.left, y, r.right, y, paint);
                drawValueText(canvas, text, r, axis.getSide(), y, labelFont);
            }
        }
    }

    /** Marks a value on a vertical axis in the given font. */
    private void drawValue(Canvas canvas, Area area, Axis.Side side, double value, Font font) {
        if (Double.isNaN(value))
            return;
        RectF r = area.getPlot().getBounds();
        drawValueText(canvas, area.getAxis(side).getLabel(value), r, side, toY(r, getAxisRange(area, side), value), font);
    }

    private void drawValueText(Canvas canvas, String text, RectF r, Axis.Side side, float y, Font font) {
        float gap = font.getSize() / 3;
        if (side == Axis.Side.LEFT)
            drawText(canvas, text, r.left - gap, y + gap, Paint.Align.RIGHT, font);
        else
            drawText(canvas, text, r.right + gap, y + gap, Paint.Align.LEFT, font);
    }

    private void drawCrosshair(Canvas canvas) {
        Area area = findArea(touchX, touchY);
        if (!crosshair.isVisible() || area == null)
            return;
        RectF r = area.getPlot().getBounds();
        AxisRange xRange = getAxisRange(area, Axis.Side.BOTTOM);
        double x = fromX(r, xRange, touchX);
        if (crosshair.isAuto())
            x = Math.rint(x);
        float px = toX(r, xRange, x);
        Appearance appearance = crosshair.getAppearance();
        setStroke(appearance.getOutlineColor(), appearance.getOutlineWidth());
        canvas.drawLine(px, r.top, px, r.bottom, paint);
        canvas.drawLine(r.left, touchY, r.right, touchY, paint);
        if (crosshair.getLabelFormatProvider() != null) {
            // The value is read on the right axis, where the price scale is.
            AxisRange yRange = getAxisRange(area, Axis.Side.RIGHT);
            double y = yRange.getMinViewValue() + (r.bottom - touchY) / r.height() * yRange.getViewLength();
            String label = crosshair.getLabelFormatProvider().getLabel(crosshair, area.getPlot(), x, y);
            drawText(canvas, label, r.left + 4, r.top + appearance.getFont().getSize(), Paint.Align.LEFT, appearance.getFont());
        }
    }

    private Area findArea(float x, float y) {
        for (Area area : areas)
            if (area.getPlot().getBounds().contains(x, y))
                return area;
        return null;
    }

    private AxisRange getAxisRange(Area area, Axis.Side side) {
        AxisRange global = globalRanges.get(side);
        return global != null ? global : area.getAxis(side).getAxisRange();
    }

    private void setStroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    private void drawText(Canvas canvas, String text, float x, float y, Paint.Align align, Font font) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(font.getColor());
        paint.setTextSize(font.getSize());
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    private static float toX(RectF r, AxisRange x, double value) {
        return (float) (r.left + (value - x.getMinViewValue()) / x.getViewLength() * r.width());
    }

    private static double fromX(RectF r, AxisRange x, float px) {
        return x.getMinViewValue() + (px - r.left) / r.width() * x.getViewLength();
    }

    private static float toY(RectF r, AxisRange y, double value) {
        return (float) (r.bottom - (value - y.getMinViewValue()) / y.getViewLength() * r.height());
    }
}
