/*
 * Tests editing of the watch list after logging in to a main list of three symbols. Symbols and
 * fields are moved between paired drag-and-drop lists by synthetic touch gestures. Changes are
 * saved through confirm dialogs that store them as a new symbol list. Afterwards the watch list's
 * rows, column headers and symbol-list spinner are checked. One watch-list activity object is kept
 * throughout: screens opened from its menu are reached with next, and fromMenu and backTo push it
 * through pause and stop, then restart, start and resume, by hand, so its return path runs as a
 * covered and uncovered screen's would. Reads idle the main looper first so posted list updates
 * are on screen.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brilaria.ax1traderClient.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch list's symbols, fields and symbol lists, edited on their screens' drag-and-drop lists: a swipe moves a row
 * between the two lists, a held drag moves it within the list.
 */
public class ManageWatchListJobTest extends JobTest {
    /**
     * Set before each test by logInToTheMainList. rows is this activity's listSymbol view, which
     * every test reads after its edits.
     */
    private WatchListActivity watchList;
    private ListView rows;

    @Before
    public void logInToTheMainList() throws Exception {
        watchList = logInToWatchList("trader1", "secret1");
        rows = watchList.findViewById(R.id.listSymbol);
        // Every test starts from the three laid-out rows of the main list.
        waitFor(() -> rows.getChildCount() == 3 ? rows : null);
    }

    @Test
    public void editedSymbolsAndFieldsReachTheWatchlistAndItsSymbolListsSwitch() throws Exception {
        Activity manage = fromMenu(R.id.txtEdit);
        ListView listed = manage.findViewById(R.id.lv_my_list_of_symbols);
        ListView offered = manage.findViewById(R.id.lv_full_list_of_symbols);
        // With the three watched symbols listed, USDJPY is the only symbol offered.
        assertEquals(List.of("USDJPY"), texts(offered, R.id.label));
        // USDJPY is swiped in and lands at the top: USDJPY, EURUSD, GBPUSD, XAUUSD. Dragging row 3
        // onto row 0 gives XAUUSD, USDJPY, EURUSD, GBPUSD, and swiping row 3 out drops GBPUSD.
        // That is the order the next assertion expects.
        swipe(offered, 0);
        drag(listed, 3, 0);
        swipe(listed, 3);
        assertEquals(List.of("XAUUSD", "USDJPY", "EURUSD"), texts(listed, R.id.label));
        saveAsNewList(manage);
        assertEquals(List.of("XAUUSD", "USDJPY", "EURUSD"), texts(rows, R.id.tv_row_symbol_name));
        // Row 1 now carries USDJPY. Its bid must match USDJPY's prefix and then change, showing
        // that the new list subscribes to live prices.
        String bid = bidText(watchList, 1);
        assertTrue(bid, bid.startsWith("151."));
        waitFor(() -> bidText(watchList, 1).equals(bid) ? null : bid);

        Activity fields = fromMenu(R.id.txtEditFields);
        ListView shown = fields.findViewById(R.id.lv_my_list_of_visible);
        ListView hidden = fields.findViewById(R.id.lv_full_list_of_invisible);
        // retainAll leaves only the fields present in both lists. The result must be empty, so no
        // field is both shown and hidden.
        List<String> shownAndHidden = texts(hidden, R.id.label);
        shownAndHidden.retainAll(texts(shown, R.id.label));
        assertEquals(List.of(), shownAndHidden);
        // The field labelled R21 is located by its text rather than by position, then swiped from
        // hidden to shown.
        swipe(hidden, texts(hidden, R.id.label).indexOf(fields.getString(R.string.R21)));
        drag(shown, 0, 2);
        swipe(shown, 1);
        // btn_title_right saves and finishes the fields screen. backTo then replays its result and
        // resumes the watch list before the header is read.
        fields.findViewById(R.id.btn_title_right).performClick();
        backTo(fields);
        assertEquals(List.of(watchList.lblBid, watchList.lblName, watchList.lblOpenPrice, watchList.lblHigh, watchList.lblLow),
                children(watchList.findViewById(R.id.ll_detail_title_holder)));

        Spinner lists = watchList.findViewById(R.id.sp_symbol_list);
        // The spinner switches the rows between the main list and the saved Symbol list1.
        select(lists, "Main");
        assertEquals(List.of("EURUSD", "GBPUSD", "XAUUSD"), texts(rows, R.id.tv_row_symbol_name));
        select(lists, "Symbol list1");
        assertEquals(List.of("XAUUSD", "USDJPY", "EURUSD"), texts(rows, R.id.tv_row_symbol_name));
    }

    @Test
    public void removingTheLastSymbolSavesAnEmptyList() throws Exception {
        Activity manage = fromMenu(R.id.txtEdit);
        ListView listed = manage.findViewById(R.id.lv_my_list_of_symbols);
        // Each swipe at row 0 removes the current top row, so three swipes empty the list.
        for (int i = 0; i < 3; i++) swipe(listed, 0);
        assertEquals(List.of(), texts(listed, R.id.label));
        saveAsNewList(manage);
        // getCount is used rather than getChildCount, so the adapter itself must be empty, not
        // just have no rows laid out.
        assertEquals(0, rows.getCount());
        // The empty list is still saved and selected under the offered name.
        assertEquals("Symbol list1", ((Spinner) watchList.findViewById(R.id.sp_symbol_list)).getSelectedItem().toString());
    }

    @Test
    public void removingTheShownSymbolListTakesItOffTheSpinner() throws Exception {
        Activity manage = fromMenu(R.id.txtEdit);
        swipe(manage.findViewById(R.id.lv_my_list_of_symbols), 0);
        saveAsNewList(manage);
        Spinner lists = watchList.findViewById(R.id.sp_symbol_list);
        // Selecting R738 while Symbol list1 is shown opens a confirm dialog. After yes, the
        // spinner holds only Main and the R737 and R738 entries, and the rows fall back to Main's
        // symbols.
        select(lists, watchList.getString(R.string.R738));
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lists.getCount(); i++) names.add(lists.getItemAtPosition(i).toString());
        assertEquals(List.of("Main", watchList.getString(R.string.R737), watchList.getString(R.string.R738)), names);
        assertEquals(List.of("EURUSD", "GBPUSD", "XAUUSD"), texts(rows, R.id.tv_row_symbol_name));
    }

    @Test
    public void theNameOfferedAfterTenSymbolListsIsTheEleventh() throws Exception {
        Spinner lists = watchList.findViewById(R.id.sp_symbol_list);
        // Each R737 selection opens a naming dialog, and txt_ok saves a list under the offered
        // name. Ten rounds save Symbol list1 to Symbol list10, so the eleventh offer must read
        // Symbol list11.
        for (int i = 0; i < 10; i++) {
            select(lists, watchList.getString(R.string.R737));
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        }
        select(lists, watchList.getString(R.string.R737));
        assertEquals("Symbol list11", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_symbol_list_name)).getText().toString());
    }

    @Test
    public void savingWithNoFieldChosenLeavesTheWatchlistWithoutColumns() throws Exception {
        // The fields screen is reached through settings here, not the menu. The watch list is not
        // paused by hand, and a fresh watch list is read later.
        watchList.findViewById(R.id.tv_bottom_setting).performClick();
        Activity settings = next(watchList);
        settings.findViewById(R.id.txt_edit_fields).performClick();
        Activity fields = next(settings);
        ListView shown = fields.findViewById(R.id.lv_my_list_of_visible);
        while (shown.getChildCount() > 0) swipe(shown, 0);
        fields.findViewById(R.id.btn_title_right).performClick();
        // Saving with no field shown must still finish the screen.
        assertTrue(fields.isFinishing());
        settings.onBackPressed();
        // Back from settings starts a new watch list, read through again rather than the field
        // watchList.
        Activity again = next(settings);
        ListView details = again.findViewById(R.id.listDetails);
        // Three detail rows must be in before the empty header and the empty first row are
        // checked, so an unloaded list cannot pass.
        waitFor(() -> details.getChildCount() == 3 ? details : null);
        assertEquals(List.of(), children(again.findViewById(R.id.ll_detail_title_holder)));
        assertEquals(List.of(), children(details.getChildAt(0).findViewById(R.id.ll_details_row_holder)));
    }

    @Test
    public void aListedSymbolIsNotOfferedAgain() throws Exception {
        Activity manage = fromMenu(R.id.txtEdit);
        SearchView search = manage.findViewById(R.id.sv_full_list_symbols);
        ListView offered = manage.findViewById(R.id.lv_full_list_of_symbols);
        search.setQuery("usd", false);
        assertEquals(List.of("USDJPY"), texts(offered, R.id.label));
        swipe(offered, 0);
        search.setQuery("usd", false);
        assertEquals(List.of(), texts(offered, R.id.label));
        saveAsNewList(manage);
        assertEquals(List.of("USDJPY", "EURUSD", "GBPUSD", "XAUUSD"), texts(rows, R.id.tv_row_symbol_name));
    }

    /** Opens a screen from the watch list's menu; the watch list goes to the background. */
    private Activity fromMenu(int item) throws Exception {
        // menuBtn opens a popup window, and the item is looked up in that window's content view.
        watchList.findViewById(R.id.menuBtn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        // The test holds the activity object directly rather than a controller. The watch list's
        // pause and stop are therefore called by hand, as when another screen covers it.
        lifecycle.callActivityOnPause(watchList);
        lifecycle.callActivityOnStop(watchList);
        return next(watchList);
    }

    /** The finished screen's result, if it gave one, and the watch list in front again. */
    private void backTo(Activity screen) {
        assertTrue(screen.isFinishing());
        // The result is delivered to the watch list only when the screen set a result intent. The
        // screen's own intent stands in the request position.
        if (shadowOf(screen).getResultIntent() != null) {
            shadowOf(watchList).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        // Restart, start and resume mirror the pause and stop in fromMenu, so the watch list's
        // return path runs before the assertions.
        lifecycle.callActivityOnRestart(watchList);
        lifecycle.callActivityOnStart(watchList);
        lifecycle.callActivityOnResume(watchList);
    }

    /** Back with the changes saved: the server's list is not overwritten, so they go into a new one under the name offered. */
    private void saveAsNewList(Activity manage) {
        // Back asks whether to save, and yes opens a naming dialog. In every test here this is the
        // first list saved after login, so the offered name must be Symbol list1. txt_ok accepts
        // it.
        manage.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertEquals("Symbol list1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_symbol_list_name)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        backTo(manage);
    }

    private static void select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every match is selected, so with duplicate names the last one wins. No match leaves
            // the selection unchanged. The idle afterwards runs the posted selection callback.
            if (spinner.getItemAtPosition(i).toString().equals(name)) spinner.setSelection(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out child views are read, not the adapter's items. Each row must hold a
        // TextView under id.
        for (View row : children(list)) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }

    private static List<View> children(ViewGroup group) {
        // Idles first so changes posted to the list are laid out before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        return children;
    }

    private static String bidText(Activity watchList, int row) {
        ListView details = watchList.findViewById(R.id.listDetails);
        return ((TextView) details.getChildAt(row).findViewById(R.id.txtFormattedBidValue)).getText().toString();
    }

    /** A sideways swipe across the row. */
    private static void swipe(ListView list, int position) {
        View row = list.getChildAt(position);
        // The swipe runs along the row's vertical centre from 10 px inside the left edge to 10 px
        // inside the right edge, with no hold. For a list 480 px wide, it runs from 10 to 470.
        float y = row.getTop() + row.getHeight() / 2f;
        gesture(list, 10, y, list.getWidth() - 10, y, 0);
    }

    /** The row held for a second, then moved onto another one. */
    private static void drag(ListView list, int from, int to) {
        View row = list.getChildAt(from), target = list.getChildAt(to);
        // Both ends sit at mid-width, so the movement is purely vertical, from the centre of row
        // from to the centre of row to.
        float x = list.getWidth() / 2f;
        gesture(list, x, row.getTop() + row.getHeight() / 2f, x, target.getTop() + target.getHeight() / 2f, 1000);
    }

    private static void gesture(View view, float x0, float y0, float x1, float y1, long hold) {
        // All three events share the down time, and the hold exists only in their timestamps; no
        // real time passes. The move comes at the midpoint hold+10 ms after down, and the up comes
        // 10 ms later at the end. For a drag with hold 1000, the move is stamped at 1010 ms; for a
        // swipe, at 10 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + hold + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + hold + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs whatever the list posted in answer to the gesture before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
