// Stand-in for the org.stockchart chart library (written from its callers here).
package org.stockchart.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.stockchart.indicators.AbstractIndicator;
import org.stockchart.indicators.BollingerBandsIndicator;
import org.stockchart.indicators.EmaIndicator;
import org.stockchart.indicators.MacdIndicator;
import org.stockchart.indicators.RsiIndicator;
import org.stockchart.indicators.SmaIndicator;
import org.stockchart.series.AbstractSeries;

/**
 * The indicators of a chart. An indicator's series go into the area of its source series, or into a
 * new area of their own at the bottom of the chart. valueIndex picks the value of each source point.
 */
public class IndicatorManager {
    private final List<Area> areas;
    private final Map<AbstractIndicator, Area> indicators = new LinkedHashMap<>();

    public IndicatorManager(List<Area> areas) {
        this.areas = areas;
    }

    public SmaIndicator addSma(AbstractSeries series, int valueIndex) {
        return add(new SmaIndicator(series, valueIndex));
    }

    public EmaIndicator addEma(AbstractSeries series, int valueIndex) {
        return add(new EmaIndicator(series, valueIndex));
    }

    public BollingerBandsIndicator addBollingerBands(AbstractSeries series, int valueIndex) {
        return add(new BollingerBandsIndicator(series, valueIndex));
    }

    public MacdIndicator addMacd(AbstractSeries series, int valueIndex) {
        return add(new MacdIndicator(series, valueIndex));
    }

    public RsiIndicator addRsi(AbstractSeries series, int valueIndex) {
        return add(new RsiIndicator(series, valueIndex));
    }

    public void removeIndicator(AbstractIndicator indicator) {
        Area area = indicators.remove(indicator);
        if (indicator.hasOwnArea())
            areas.remove(area);
        else
            area.getSeries().removeAll(indicator.getSeries());
    }

    /** Works out the values of every indicator again from its source. */
    public void recalc() {
        for (AbstractIndicator indicator : indicators.keySet())
            indicator.recalc();
    }

    private <T extends AbstractIndicator> T add(T indicator) {
        Area area = null;
        if (indicator.hasOwnArea()) {
            area = new Area();
            areas.add(area);
        } else {
            for (Area a : areas)
                if (a.getSeries().contains(indicator.getSource()))
                    area = a;
        }
        area.getSeries().addAll(indicator.getSeries());
        indicators.put(indicator, area);
        return indicator;
    }
}
