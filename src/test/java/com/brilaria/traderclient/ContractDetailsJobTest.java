/*
 * Drives the app from login through the watch list to the contract details screen and checks what
 * it shows for the third symbol. The steps run through JobTest's helpers: logInToWatchList gives
 * the list, next() starts whatever activity the last tap launched, and waitFor polls while
 * advancing the main looper until the rows or the session views have been built.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

import org.junit.Test;

/**
 * The contract details job against the stand-in: a watch list row's type icon opens its symbol's details, with the
 * data file's values for XAUUSD and its group's settings, and its market sessions.
 */
public class ContractDetailsJobTest extends JobTest {

    @Test
    public void aRowsTypeIconOpensItsSymbolsValuesAndMarketSessions() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        ListView symbols = watchList.findViewById(R.id.listSymbol);
        // Rows are built asynchronously, so the test waits until all three symbols are laid out
        // and takes index 2, which the assertions below show to be XAUUSD.
        View gold = waitFor(() -> symbols.getChildCount() == 3 ? symbols.getChildAt(2) : null);
        gold.findViewById(R.id.img_row_symbol_type).performClick();
        Activity details = next(watchList);
        View shown = details.getWindow().getDecorView();
        // the plain wording, not the delivery build's
        assertEquals(details.getString(R.string.R11), text(shown, R.id.txt_label_symbol));
        // The six field texts are joined with '|' in layout order, so one assertion shows every
        // mismatch at once.
        StringBuilder values = new StringBuilder();
        for (int id : new int[] { R.id.tv_contract_details_symbol, R.id.tv_contract_details_name, R.id.tv_contract_details_type,
                R.id.tv_contract_details_tick, R.id.tv_contract_details_conctract_size, R.id.tv_contract_details_initial_margin })
            values.append(text(shown, id)).append('|');
        // 100 ounces a lot, 2000 margin a lot
        assertEquals("XAUUSD|Gold vs US Dollar|Metal|0.01|100.00|2000.00|", values.toString());

        // the data file's schedules: Monday to Thursday all day, Friday until 21:00, the weekend closed
        ViewGroup sessions = waitFor(() -> ((ViewGroup) details.findViewById(R.id.ll_market_session_content_holder)).getChildCount() > 0
                ? details.findViewById(R.id.ll_market_session_content_holder) : null);
        StringBuilder week = new StringBuilder();
        // Each day row holds the day name in its first child and the hours or Closed in its
        // second, read in the holder's order, Sunday first.
        for (int i = 0; i < sessions.getChildCount(); i++) {
            ViewGroup day = (ViewGroup) sessions.getChildAt(i);
            week.append(((TextView) day.getChildAt(0)).getText()).append(' ').append(((TextView) day.getChildAt(1)).getText()).append('|');
        }
        assertEquals("Sunday Closed|Monday 00:00-23:59|Tuesday 00:00-23:59|Wednesday 00:00-23:59|Thursday 00:00-23:59|Friday 00:00-21:00|"
                + "Saturday Closed|", week.toString());
        // The session block must be visible as well as filled.
        assertTrue(details.findViewById(R.id.ll_market_session_root_holder).isShown());
    }
}
