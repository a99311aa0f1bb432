/*
 * Tests the market depth and chart screen reached by tapping a watch-list symbol, with native
 * graphics so the chart can measure and draw. The main test waits for five depth levels that
 * change and whose top level matches the shown bid and ask. It then waits for 300 price points
 * whose last close moves, adds and removes five indicators, reads the crosshair readout, and steps
 * through every interval and chart type. Two shorter tests cover a symbol with no history and one
 * with no depth. Each screen comes from open, which logs in and builds the activity from the
 * intent the watch list started, and each is closed by back.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.stockchart.StockChartView;
import org.stockchart.core.Area;
import org.stockchart.series.AbstractSeries;
import org.stockchart.series.StockSeries;

import java.util.ArrayList;
import java.util.List;

import fenroNix.Trading.Chart.BarData;

/**
 * The market depth and chart screen, opened from a watch-list row: the depth and its updates, the chart at each
 * interval and type that it offers and with new prices, its indicators and crosshair; then the error paths. In the
 * stand-in's data EURUSD has a history and a depth, GBPUSD a depth only, XAUUSD a history only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketDepthChartJobTest extends JobTest {

    @Test
    public void theDepthTheChartAtEachIntervalAndTypeItsIndicatorsAndCrosshairFollowThePrices() throws Exception {
        ActivityController<MarketDepthChartActivity> screen = open(0);
        MarketDepthChartActivity chart = screen.get();
        ListView depth = chart.findViewById(R.id.lv_marketdepth);
        // levels snapshots the flattened depth texts. The second wait ends only when they differ,
        // so a depth update has arrived.
        String levels = waitFor(() -> depth.getChildCount() == 5 ? texts(depth) : null);
        waitFor(() -> texts(depth).equals(levels) ? null : depth);
        // a round's depth goes out with its prices: its best bid and offer are the prices shown
        View shown = chart.getWindow().getDecorView();
        // The top depth row's bid and offer are joined by a space and compared with the formatted
        // bid and ask. These are looked up from the window's decor view, so any view in the
        // screen's window is found.
        waitFor(() -> (text(depth.getChildAt(0), R.id.tv_bid_price_item) + " " + text(depth.getChildAt(0), R.id.tv_offer_price_item))
                .equals(text(shown, R.id.txtFormattedBidValue) + " " + text(shown, R.id.txtFormattedAskValue)) ? depth : null);

        StockChartView view = chart.getStockChartView();
        AbstractSeries price = view.findSeriesByName("price");
        // The wait ends once 300 points are loaded and yields the last close. The wait that
        // follows ends only when the close changes, showing that live prices reach the chart.
        double close = waitFor(() -> price.getPoints().size() == 300 ? lastClose(price) : null);
        waitFor(() -> lastClose(price) != close ? price : null);

        // the chart's own options show with the chart made large
        chart.findViewById(R.id.img_chart_expand_option).performClick();
        // each indicator from the menu, with its period from the menu, and the points before its first value
        int[][] indicators = { { R.id.smatoggle, R.id.smaperiod, 5, 4 }, { R.id.ematoggle, R.id.emaperiod, 6, 5 },
                { R.id.bbtoggle, R.id.bbperiod, 7, 6 }, { R.id.macdtoggle, R.id.macdfastperiod, 8, 7 }, { R.id.roctoggle, R.id.rocperiod, 9, 9 } };
        // Each row holds a toggle id, a period field id, a period, and the index of the first
        // non-NaN value. The new indicator is the series at the old count. For SMA with period 5,
        // index 3 must be NaN and index 4 a number; for ROC with period 9, index 8 must be NaN and
        // index 9 a number.
        for (int[] indicator : indicators) {
            int before = series(view).size();
            toggle(chart, indicator[0], indicator[1], indicator[2]);
            List<AbstractSeries> now = series(view);
            assertTrue(now.size() > before);
            double[] first = new double[now.get(before).getPoints().size()];
            for (int i = 0; i < first.length; i++) first[i] = now.get(before).getPoints().get(i).getValues()[0];
            assertTrue(Double.isNaN(first[indicator[3] - 1]) && !Double.isNaN(first[indicator[3]]));
        }
        assertEquals(3, view.getAreas().size());
        // Drawing onto a bitmap of the chart's size runs its draw code with all five indicators
        // on. Any exception there fails the test.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));

        // the crosshair reads out the bar under the finger
        chart.findViewById(R.id.img_chart_crosshair).performClick();
        // A single down event lands at the centre of the first area's plot bounds.
        RectF plot = view.getAreas().get(0).getPlot().getBounds();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, plot.centerX(), plot.centerY(), 0));
        String[] readout = ((TextView) chart.findViewById(R.id.toastdata)).getText().toString().split("\n");
        // The readout must have four lines, each starting with its six-character label.
        assertEquals("Open :,High :,Low  :,Close:", String.join(",", readout[0].substring(0, 6), readout[1].substring(0, 6),
                readout[2].substring(0, 6), readout[3].substring(0, 6)));
        boolean found = false;
        // The joined readout must equal one bar's values formatted to five decimals. This shows
        // the crosshair read an actual bar without the test knowing which one.
        for (BarData bar : chart.getBars())
            found |= String.join(",", readout).equals(String.format("Open :%.5f,High :%.5f,Low  :%.5f,Close:%.5f", bar.getOpenPrice(),
                    bar.getHighPrice(), bar.getLowPrice(), bar.getClosePrice()));
        assertTrue(String.join(",", readout), found);

        // Toggling each indicator again removes it, leaving one area with one series.
        for (int[] indicator : indicators) toggle(chart, indicator[0], indicator[1], indicator[2]);
        assertEquals(1, view.getAreas().size());
        assertEquals(1, series(view).size());

        // each interval, seen in the time between bars; the newest bar may be one that new prices began
        Spinner intervals = chart.findViewById(R.id.sp_time_interval);
        // Seconds per interval, in spinner order: one second, minutes up to half an hour, an hour,
        // a day and a week.
        long[] seconds = { 1, 60, 300, 600, 900, 1800, 3600, 86400, 7 * 86400 };
        assertEquals(seconds.length, intervals.getCount());
        for (int i = 0; i < seconds.length; i++) {
            intervals.setSelection(i);
            waitForBarsApart(chart, seconds[i]);
        }
        // each chart type, seen in the series that the price area draws
        Spinner types = chart.findViewById(R.id.sp_chart_type);
        // describe yields each expected text: the series name, then either the stock view type or
        // line or area depending on whether the fill is transparent.
        String[] drawn = { "sin area", "sin line", "price CANDLESTICK", "price BAR" };
        assertEquals(drawn.length, types.getCount());
        for (int i = 0; i < drawn.length; i++) {
            types.setSelection(i);
            String expected = drawn[i];
            waitFor(() -> view.getAreas().get(0).getSeries().size() == 1 && expected.equals(describe(view.getAreas().get(0).getSeries().get(0)))
                    ? view : null);
        }
        back(screen);
    }

    @Test
    public void aSymbolWithNoHistoryHasNoBars() throws Exception {
        // the screen asks for the depth after the history, on the same socket, so with the depth shown the history's
        // answer is in; the chart has no bars and its loading view stays
        ActivityController<MarketDepthChartActivity> screen = open(1);
        MarketDepthChartActivity noHistory = screen.get();
        ListView depthOfNoHistory = noHistory.findViewById(R.id.lv_marketdepth);
        waitFor(() -> depthOfNoHistory.getChildCount() == 5 ? depthOfNoHistory : null);
        // The history's answer is in, yet neither the bar list nor the price series holds a point.
        assertTrue(noHistory.getBars().isEmpty());
        assertTrue(noHistory.getStockChartView().findSeriesByName("price").getPoints().isEmpty());
        assertEquals(View.VISIBLE, noHistory.findViewById(R.id.loadinglayout).getVisibility());
        back(screen);
    }

    @Test
    public void aSymbolWithNoDepthGetsAnEmptyDepthAndItsChartStillChangesInterval() throws Exception {
        // the new interval is asked for after the depth, on the same socket, so with its bars shown the depth's answer
        // is in
        ActivityController<MarketDepthChartActivity> screen = open(2);
        MarketDepthChartActivity noDepth = screen.get();
        // The first bars must lie 60 s apart. Selection 6 is 3600 s in the interval table.
        waitForBarsApart(noDepth, 60);
        noDepth.findViewById(R.id.img_chart_expand_option).performClick();
        ((Spinner) noDepth.findViewById(R.id.sp_time_interval)).setSelection(6);
        waitForBarsApart(noDepth, 3600);
        // The depth list has no rows at all, not even empty levels.
        assertEquals(0, ((ListView) noDepth.findViewById(R.id.lv_marketdepth)).getChildCount());
        back(screen);
    }

    /** Logs in and taps the symbol of a watch-list row, which opens the market depth and chart screen. */
    private ActivityController<MarketDepthChartActivity> open(int row) throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        // a user who waits until the app has the instruments' details: a screen's requests from before the app's data
        // requests started are dropped
        waitFor(() -> ApplicationConstants.getCurrent().getAdapter().GetSymbol("EURUSD").getDescription() != null ? watchList : null);
        ListView symbols = watchList.findViewById(R.id.listSymbol);
        View symbol = waitFor(() -> symbols.getChildCount() == 3 ? symbols.getChildAt(row) : null);
        View name = symbol.findViewById(R.id.tv_row_symbol_name);
        // The row's left is added to the name view's left, taking the name view as positioned
        // within the row. The tap therefore lands on the symbol name.
        float x = symbol.getLeft() + name.getLeft() + name.getWidth() / 2f;
        float y = symbol.getTop() + symbol.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        symbols.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        symbols.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The intent the watch list started is captured. The screen is then built from it by hand,
        // with setup taking it through create, start and resume.
        Intent intent = waitFor(() -> shadowOf(watchList).getNextStartedActivity());
        return Robolectric.buildActivity(MarketDepthChartActivity.class, intent).setup();
    }

    /** Back to the watch list: the screen ends as Android ends it. */
    private static void back(ActivityController<MarketDepthChartActivity> screen) {
        screen.get().onBackPressed();
        // The controller's pause, stop and destroy follow the screen's own back handling, so the
        // screen's teardown runs before the test ends.
        screen.pause().stop().destroy();
    }

    /** Turns an indicator on or off from the chart's analysis menu, with the given period. */
    private static void toggle(MarketDepthChartActivity chart, int toggle, int period, int periods) {
        // Each call reopens the analysis dialog. The period is typed before the toggle is clicked,
        // including when the toggle turns the indicator off.
        chart.findViewById(R.id.img_chart_analysis).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ((EditText) menu.findViewById(period)).setText(String.valueOf(periods));
        menu.findViewById(toggle).performClick();
    }

    private static void waitForBarsApart(MarketDepthChartActivity chart, long seconds) throws InterruptedException {
        waitFor(() -> {
            List<BarData> bars = chart.getBars();
            // The gap is measured between the second- and third-newest bars, skipping the newest.
            // With fewer than three bars the gap is 0, which passes only for the one-second
            // interval: its tolerance is 1000/24 + 1000 = 1041 ms.
            long apart = bars.size() < 3 ? 0 : bars.get(bars.size() - 2).getTradeDate().getTime() - bars.get(bars.size() - 3).getTradeDate().getTime();
            // a day or a week may hold a change of the clocks
            return Math.abs(apart - seconds * 1000) <= seconds * 1000 / 24 + 1000 ? bars : null;
        });
    }

    private static List<AbstractSeries> series(StockChartView view) {
        List<AbstractSeries> all = new ArrayList<>();
        for (Area area : view.getAreas()) all.addAll(area.getSeries());
        return all;
    }

    private static double lastClose(AbstractSeries price) {
        // Value index 3 is taken as the close, in open, high, low, close order.
        return price.getPoints().get(price.getPoints().size() - 1).getValues()[3];
    }

    private static String describe(AbstractSeries series) {
        return series.getName() + " " + (series instanceof StockSeries ? ((StockSeries) series).getViewType()
                : series.getAppearance().getPrimaryFillColor() == Color.TRANSPARENT ? "line" : "area");
    }

    private static String texts(ViewGroup group) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Walks depth-first, appending each TextView's text with a trailing comma. Other leaf
            // views add nothing, so the result is a snapshot string of every text in the group.
            s.append(child instanceof TextView ? ((TextView) child).getText() + "," : child instanceof ViewGroup ? texts((ViewGroup) child) : "");
        }
        return s.toString();
    }
}
