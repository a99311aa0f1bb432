/*
 * Drives the open-positions screen for trader4 against the trading server. Each test goes through
 * openPositions, which waits until all four positions are listed. The tests then reach the close,
 * modify, offset and receipt screens through follow and next, and read both the rows and the
 * Account object from the adapter. The long test chains its steps so that each one works on what
 * the previous one left. The notification test hooks the adapter's order-count response to watch
 * the order in which totals arrive.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.NotifyOrderCountEventArgs;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.SettledOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * The open-positions job against the stand-in, with trader4's positions of the data file: 1 a buy of 2 EURUSD at
 * 1.08400, 2 a sell of 1 at 1.08600, 3 a buy of 1 at 1.08500 and 4 an unfixed buy of 1 XAUUSD, which the open positions
 * list here and the delivery build's unfixed orders' screen lists instead; the receipt of 4 shows the bank account of
 * 4001. Their floating P/L moves with the prices; position 1 is closed in part, position 2 gets a take profit and a
 * stop loss and loses the take profit again, and the rest of 1 is offset against 2; a new login then shows the used
 * margin of the positions left. Then the close screen's quantity check, the offset screen's choice of positions and an
 * offset against two of them.
 */
public class OpenPositionsJobTest extends JobTest {

    @Test
    public void positionsFloatAndAreClosedPartlyBracketedAndOffset() throws Exception {
        Activity open = openPositions();
        // The adapter's Account object is updated as the server's replies arrive, so the later
        // waits read balance and orders from it directly.
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(4001);
        ListView list = open.findViewById(R.id.list_view_open);
        assertEquals(4, list.getChildCount());
        assertEquals("XAUUSD", text(row(list, 4), R.id.tv_openListSymbolName));
        // the gold buy's receipt shows the bank account of 4001
        follow(list, 4, R.id.txt_delivery_receipt);
        Activity receipt = next(open);
        View shown = receipt.getWindow().getDecorView();
        // The bank name and account number are filled in after the receipt screen opens, so both
        // are joined and polled rather than read once.
        waitFor(() -> "Crescent National Bank 2205-7719-4001".equals(text(shown, R.id.txt_dr_bankname) + " "
                + text(shown, R.id.txt_dr_bankaccountnumber)) ? receipt : null);
        receipt.onBackPressed();
        String firstPl = text(row(list, 1), R.id.tv_price);
        // find is called inside the lambda, so each poll reads the row anew. The wait ends when a
        // price update changes the floating P/L captured just above.
        waitFor(() -> !text(find(list, 1), R.id.tv_price).equals(firstPl) ? list : null);

        follow(list, 1, R.id.txt_close_order);
        Activity close = next(open);
        // The close screen fills in the whole open quantity of 2.0, which is then lowered to 1 for
        // a partial close.
        assertEquals("2.0", text(close.getWindow().getDecorView(), R.id.ed_quantity));
        ((EditText) close.findViewById(R.id.ed_quantity)).setText("1");
        assertEquals(open.getString(R.string.R19), acknowledge(close, R.id.btn_place_order));
        // A single settled order appears for the closed lot, and its quantity must be the 1 typed.
        SettledOrder settled = waitFor(() -> account.getSettledOrders().GetSettledOrders().length == 1 ? account.getSettledOrders().GetSettledOrders()[0] : null);
        assertEquals(1.0, settled.getQuantity(), 0);
        // Taking 20000 as the starting balance, the balance must move by exactly the settled P/L.
        waitFor(() -> account.getBalance() == 20000 + settled.getSettledPl() ? account : null);
        waitFor(() -> "1.0".equals(text(find(list, 1), R.id.tv_quantity)) ? list : null);

        // take profit and stop loss on the sell, then its take profit removed
        Activity modify = modify(open, list);
        // Tapping the holders ticks the take-profit and stop-loss boxes, so the two fields typed
        // below are sent.
        tap(modify, R.id.ll_takeprofit_checkbox_holder);
        tap(modify, R.id.ll_stoploss_checkbox_holder);
        ((EditText) modify.findViewById(R.id.ed_take_profit_value)).setText("1.08000");
        ((EditText) modify.findViewById(R.id.ed_stop_loss_value)).setText("1.09000");
        assertEquals(open.getString(R.string.R1137), acknowledge(modify, R.id.btn_modify));
        waitFor(() -> levels(list).equals("1.08000 1.09000") ? list : null);
        modify = modify(open, list);
        // Tapping only the take-profit holder unticks it while the stop loss stays. The row then
        // shows 0.00 for the removed level.
        tap(modify, R.id.ll_takeprofit_checkbox_holder);
        assertEquals(open.getString(R.string.R1137), acknowledge(modify, R.id.btn_modify));
        waitFor(() -> levels(list).equals("0.00 1.09000") ? list : null);

        // the lot left of position 1 against the sell: 2 lots' worth of 0.00200, and the stop loss goes with the sell
        follow(list, 1, R.id.txt_offset_position);
        Activity offset = next(open);
        // The sell, position 2, is the only position offered, as positions 3 and 4 are buys like
        // position 1.
        View hedge = offered(offset).get(0);
        hedge.findViewById(R.id.cb_offset).performClick();
        EditText quantity = hedge.findViewById(R.id.ed_offset_qty);
        // The quantity is focused, typed and confirmed with Done, so the screen's editor-action
        // handling takes the value as it would from a keyboard.
        quantity.requestFocus();
        quantity.setText("1");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        double balance = account.getBalance();
        tap(offset, R.id.btn_offset_position);
        // For 1 lot, the buy at 1.08400 against the sell at 1.08600 gives 200, which arrives as a
        // change in the balance.
        waitFor(() -> account.getBalance() == balance + 200 ? account : null);
        // Position 1's last lot and the sell both close, leaving position 3 and the gold buy.
        waitFor(() -> list.getChildCount() == 2 ? list : null);
        // The sell's stop loss was a pending order, and it is gone together with the sell.
        assertEquals(0, account.getPendingOrders().GetPendingOrders().length);

        // a new login's figures: the used margin of the positions left, 1 lot of EURUSD at 1000 and 1 of XAUUSD at 2000
        open.findViewById(R.id.tv_bottom_logout).performClick();
        // Confirms the logout dialog. The login that follows starts with a new process, so its
        // figures come from the new login's replies.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        next(open);
        newProcess();
        LoginActivity login = launch();
        connectToServer(login);
        logIn(login, "trader4", "secret4");
        next(login);
        // The account appears only after the login's replies are processed, so the margin is read
        // after this wait.
        waitFor(() -> ApplicationConstants.getCurrent().getAdapter().GetAccount(4001) != null ? login : null);
        // 1000 for the EURUSD lot plus 2000 for the XAUUSD lot gives 3000.
        assertEquals(3000, ApplicationConstants.getCurrent().getAdapter().GetAccount(4001).getUsedMargin(), 0);
    }

    /** A whole close counts the open positions twice, for the closing order and for the position; the last total is the list's. */
    @Test
    public void theOpenTotalsOfAWholeCloseArriveInTheOrderTheyWereCounted() throws Exception {
        Activity open = openPositions();
        ListView list = open.findViewById(R.id.list_view_open);
        // A synchronized list, because the notification handler adds to it while the test's waits
        // read it.
        List<Integer> totals = new Vector<>();
        AtomicInteger calls = new AtomicInteger();
        // the first total is held a moment, as a busy screen may hold it
        ApplicationConstants.getCurrent().getAdapter().addNotifyOrderCountResponse((sender, event) -> {
            NotifyOrderCountEventArgs count = (NotifyOrderCountEventArgs) event;
            // Only OpenOrders totals are recorded; other collection types pass through untouched.
            if (count.getOrderCollectionType() != OrderCollectionType.OpenOrders) return;
            // Parks only the first OpenOrders call for half a second. If the notifications were
            // delivered concurrently, the second could then be recorded first, and the final
            // assertion would catch that.
            if (calls.getAndIncrement() == 0) LockSupport.parkNanos(500_000_000L);
            totals.add(count.getOpenOrderTotalCount());
        }, CommunicatorAdapter.NotifyOrderCountResponse);
        follow(list, 3, R.id.txt_close_order);
        acknowledge(next(open), R.id.btn_place_order);
        // Waits for both totals and for the list to drop to three rows, since either may come
        // last.
        waitFor(() -> list.getChildCount() == 3 && totals.size() == 2 ? list : null);
        // Closing position 3 out of four leaves 3, and the later total must be that one.
        assertEquals(3, (int) totals.get(1));
    }

    @Test
    public void aCloseOfMoreThanTheOpenQuantityOrOfNoQuantityIsRefusedAndSendsNothing() throws Exception {
        Activity open = openPositions();
        follow(open.findViewById(R.id.list_view_open), 1, R.id.txt_close_order);
        Activity close = next(open);
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(4001);
        // "3" is more than the open 2.0, and "" gives no quantity; both must get the same refusal.
        for (String quantity : new String[] { "3", "" }) {
            ((EditText) close.findViewById(R.id.ed_quantity)).setText(quantity);
            Dialog refused = dialogAfter(close, R.id.btn_place_order);
            assertEquals(open.getString(R.string.R1003), ((TextView) refused.findViewById(R.id.message_content)).getText().toString());
            refused.findViewById(R.id.yesButton).performClick();
            // Still no pending order after each refusal, so nothing was sent to the server.
            assertEquals(0, account.getPendingOrders().GetPendingOrders().length);
        }
    }

    @Test
    public void theOffsetScreenOffersOnlyPositionsOnTheOtherSide() throws Exception {
        Activity open = openPositions();
        follow(open.findViewById(R.id.list_view_open), 3, R.id.txt_offset_position);
        List<View> offered = offered(next(open));
        // position 1 is a buy, as 3 is
        assertEquals(1, offered.size());
        // Of the positions, only the sell, position 2, is on the other side from position 3, which
        // is a buy.
        assertEquals("2", text(offered.get(0), R.id.txt_position_id));
    }

    /** The sell against both buys: half a lot of 1, and a lot of 3 that the screen turns down to 0.00, offsets only the half lot. */
    @Test
    public void aQuantityTurnedDownOnTheOffsetScreenIsNotOffset() throws Exception {
        Activity open = openPositions();
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(4001);
        ListView list = open.findViewById(R.id.list_view_open);
        follow(list, 2, R.id.txt_offset_position);
        Activity offset = next(open);
        List<View> offered = offered(offset);
        // Position 1 is offered first and position 3 second, which the loop below depends on.
        assertEquals("1", text(offered.get(0), R.id.txt_position_id));
        for (int i = 0; i < 2; i++) {
            offered.get(i).findViewById(R.id.cb_offset).performClick();
            EditText quantity = offered.get(i).findViewById(R.id.ed_offset_qty);
            quantity.requestFocus();
            // Asks 0.5 of position 1 and 1 of position 3; the assertion below shows the screen
            // keeps 0.00 for position 3.
            quantity.setText(i == 0 ? "0.5" : "1");
            quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals("0.00", text(offered.get(1), R.id.ed_offset_qty));
        double balance = account.getBalance();
        tap(offset, R.id.btn_offset_position);
        // Waits for any change and then asserts the exact amount, so a credit for position 3 as
        // well would fail the check.
        waitFor(() -> account.getBalance() != balance ? account : null);
        // half a lot's worth of 0.00200
        assertEquals(balance + 100, account.getBalance(), 0);
        // The sell keeps the half lot that was not offset.
        waitFor(() -> find(list, 2) != null && "0.5".equals(text(find(list, 2), R.id.tv_quantity)) ? list : null);
    }

    /** trader4's open positions screen, from the watch list's bottom menu, once the positions are listed. */
    private Activity openPositions() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader4", "secret4");
        watchList.findViewById(R.id.tv_bottom_open).performClick();
        Activity open = next(watchList);
        ListView list = open.findViewById(R.id.list_view_open);
        // Waits until all four positions from the data file are drawn, so the tests can index rows
        // by position.
        waitFor(() -> list.getChildCount() == 4 ? list : null);
        return open;
    }

    private static Activity modify(Activity open, ListView list) throws Exception {
        // Always position 2, the sell, which is the one that gets the take profit and stop loss.
        follow(list, 2, R.id.txt_modify_order);
        return next(open);
    }

    /** The take profit and stop loss that the row of position 2 shows. */
    private static String levels(ListView list) {
        View row = find(list, 2);
        // Returns an empty string when the row is missing, so the waits compare unequal and keep
        // polling rather than throw.
        return row == null ? "" : text(row, R.id.tv_take_profit) + " " + text(row, R.id.tv_stop_loss);
    }
}
