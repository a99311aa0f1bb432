/*
 * Logs trader4 into the watch list and opens the open-positions screen, which lists three rows
 * without position 4. It then goes through the bottom menu to the unfixed screen and closes
 * position 4 from its row. Once the unfixed list empties, account 4001 still holds three open
 * orders, so only the unfixed position was closed.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import org.junit.Test;

/**
 * The unfixed orders job of the delivery build against the stand-in: trader4's position 4 of the data file, an
 * unfixed buy of 1 XAUUSD, is listed on the unfixed orders' screen, not among the open positions, and is closed there.
 */
public class UnfixedOrdersJobTest extends JobTest {

    @Test
    public void anUnfixedPositionIsListedOnItsOwnScreenAndClosedThere() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader4", "secret4");
        tap(watchList, R.id.tv_bottom_open);
        Activity open = next(watchList);
        ListView openList = open.findViewById(R.id.list_view_open);
        // Three rows show the list has loaded, so position 4's absence is meaningful.
        waitFor(() -> openList.getChildCount() == 3 ? openList : null);
        assertNull(find(openList, 4));

        tap(open, R.id.tv_bottom_unfixed);
        Activity unfixed = next(open);
        ListView list = unfixed.findViewById(R.id.list_view_open);
        follow(list, 4, R.id.txt_close_order);
        Activity close = next(unfixed);
        assertEquals(unfixed.getString(R.string.R19), acknowledge(close, R.id.btn_place_order));
        waitFor(() -> list.getChildCount() == 0 ? list : null);
        assertEquals(3, ApplicationConstants.getCurrent().getAdapter().GetAccount(4001).GetOpenOrders().length);
    }
}
