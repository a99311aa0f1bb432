/*
 * Tests the delivery build's receipts screen, reached from the bottom menu through receipts(),
 * using JobTest's helpers to log in, tap, follow started activities and read row texts. The first
 * test buys gold from the advanced watch list and waits for the three receipt rows. It then opens
 * one receipt's detail screen and follows that row's modify, offset and close actions. The second
 * test checks an account with no receipts. Each waitFor condition yields a view when it is met and
 * null otherwise.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brilaria.ax1traderClient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The delivery receipts job against the stand-in, with trader5's positions of the data file: 5 a buy of 2 XAUUSD at
 * 2025.50 for delivery on 18 December 2026, 6 a buy of 1 at 2031.00, 7 a sell of 1 at 2040.00 and 8 a buy of EURUSD;
 * 9 a buy of gold in the run. The buys of gold, whose group settings allow delivery receipts, are the receipts; one is
 * shown, and its row's actions open the close, modify and offset screens on its position. Then an account with no
 * receipts.
 */
public class DeliveryReceiptsJobTest extends JobTest {

    @Test
    public void theBuysOfADeliverySymbolAreReceiptsShownOneByOneAndTheirRowsActOnTheirPositions() throws Exception {
        AdvancedWatchListActivity advanced = advancedWatchList(logInToWatchList("trader5", "secret5"));
        // Buys from the banner and confirms the order dialog, creating position 9 for the list to
        // show beside 5 and 6.
        banner(advanced, 2, "1").findViewById(R.id.ll_buy_holder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_dialogOk).performClick();
        Activity receipts = receipts(advanced);
        ListView list = receipts.findViewById(R.id.list_view_open);
        // Gold positions 5, 6, 7 and 9 exist, but only the buys 5, 6 and 9 qualify. That gives
        // exactly three rows; the sell 7 and EURUSD's 8 stay out.
        waitFor(() -> list.getChildCount() == 3 && find(list, 9) != null && find(list, 6) != null && find(list, 5) != null ? list : null);
        // the receipt bought now is for delivery in the days of the data file's delivery record of gold
        assertEquals(LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), text(find(list, 9), R.id.tv_value_date));

        View five = find(list, 5);
        // Clicks the row by its index among the visible children, which is the position
        // performItemClick expects here.
        list.performItemClick(five, list.indexOfChild(five), 0);
        Activity receipt = next(receipts);
        View shown = receipt.getWindow().getDecorView();
        // The seven fields are joined with single spaces. The delivery date of 18 December 2026
        // reads 12-18-2026 in MM-dd-yyyy order.
        assertEquals("5001 Trader Five 5 XAUUSD Buy 2.0 TroyOunces 12-18-2026", text(shown, R.id.txt_dr_accountid) + " "
                + text(shown, R.id.txt_dr_accountname) + " " + text(shown, R.id.txt_dr_positionid) + " " + text(shown, R.id.txt_dr_itemcode) + " "
                + text(shown, R.id.txt_dr_buysell) + " " + text(shown, R.id.txt_dr_quantity) + " " + text(shown, R.id.txt_dr_deliverydate));
        // 2025.50 for 2 lots of 100 ounces; the margin is 2000 a lot
        assertEquals("405100 (four hundred five thousand one hundred)", text(shown, R.id.txt_dr_totalcost));
        // The total cost is 2025.50 × 2 × 100 = 405100, and the margin is 2 × 2000 = 4000, both
        // followed by their amount in words.
        assertEquals("4000 (four thousand)", text(shown, R.id.txt_dr_initialmargin));
        // The title's left button returns to the receipts list.
        tap(receipt, R.id.btn_title_left);

        // back on the list, the receipt's row is open with its actions, each on position 5
        follow(list, 5, R.id.txt_modify_order);
        Activity modify = next(receipts);
        assertEquals("5", text(modify.getWindow().getDecorView(), R.id.ed_order_number));
        // Going back is required so the next action starts again from the receipts list.
        modify.onBackPressed();
        follow(list, 5, R.id.txt_offset_position);
        Activity offset = next(receipts);
        // The offset screen is titled with the position and its side, B. It offers 7, the only
        // gold sell, as the first position to offset the buy 5.
        assertEquals("XAUUSD - 5(B) 7", text(offset.getWindow().getDecorView(), R.id.tv_title_content) + " "
                + text(offered(offset).get(0), R.id.txt_position_id));
        offset.onBackPressed();
        follow(list, 5, R.id.txt_close_order);
        Activity close = next(receipts);
        ((EditText) close.findViewById(R.id.ed_quantity)).setText("1");
        assertEquals(receipts.getString(R.string.R19), acknowledge(close, R.id.btn_place_order));
        // After the partial close, the row's quantity drops from 2.0 to 1.0.
        waitFor(() -> "1.0".equals(text(find(list, 5), R.id.tv_quantity)) ? list : null);
    }

    @Test
    public void anAccountWithoutReceiptsShowsAnEmptyListWithNoProfitOrLoss() throws Exception {
        Activity receipts = receipts(logInToWatchList("trader1", "secret1"));
        // Waiting for the 0.00 total makes sure the screen has loaded before the list is counted.
        waitFor(() -> "0.00".equals(text(receipts.getWindow().getDecorView(), R.id.tv_total_value)) ? receipts : null);
        // Counts the adapter's items rather than child views, so an empty list still gives 0.
        assertEquals(0, ((ListView) receipts.findViewById(R.id.list_view_open)).getAdapter().getCount());
    }

    /** The delivery receipts, from the bottom menu. */
    private static Activity receipts(Activity from) throws Exception {
        // The receipts screen is the activity this tap starts.
        tap(from, R.id.tv_bottom_delivery_note);
        return next(from);
    }
}
