/*
 * Walks trader1 through the bottom menu's history screens after creating fresh history: a market
 * buy from the advanced watch list, a partial close from Open positions and the cancellation of
 * the one working order. Each screen is reached by screen(), which taps a bottom menu button and
 * starts the activity it launched, and is read by rows(), which waits for a row count and joins
 * chosen fields. searchCancelledOrders() asks the statement screen for its data, waits on the
 * adapter for the cancelled-orders task to complete, then filters the screen's list to cancelled
 * orders. The account object from the adapter is polled to learn the ids and P/L made during the
 * run.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Utils.StringHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The history screens of the bottom menu against the stand-in. trader1's account 1001 holds two settlements of the data
 * file (EURUSD +1000, XAUUSD -500) and two cancelled orders (401 cancelled eight days ago, 402 two days ago); in the run,
 * 2 EURUSD are bought (an execution), 1 lot of them is closed (an execution and a settlement) and the pending order 503
 * of account 1002 is cancelled. The journal lists its own five rows. The statement's search of cancelled orders takes
 * the account and the days; a search of days with none, or from a date after its to date, lists none; a user with no
 * history, nothing.
 */
public class HistoryJobTest extends JobTest {

    @Test
    public void theHistoryScreensListTheAccountsRecordsAndThisRunsSettlementCancellationAndExecution() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(1001);
        AdvancedWatchListActivity advanced = advancedWatchList(watchList);
        // Tile 0 of the grid is EURUSD, as the executed rows show; a quantity of 2 and the
        // dialog's OK place the buy.
        banner(advanced, 0, "2").findViewById(R.id.ll_buy_holder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_dialogOk).performClick();
        // The account has no open order before this, so a length of one means the buy is in and
        // its id can be read.
        OpenOrder bought = waitFor(() -> account.GetOpenOrders().length == 1 ? account.GetOpenOrders()[0] : null);

        Activity open = screen(advanced, R.id.tv_bottom_open);
        // Opens the bought position's row and taps its Close link; the close form then closes 1 of
        // the 2 lots.
        follow(open.findViewById(R.id.list_view_open), bought.getOrderId(), R.id.txt_close_order);
        Activity close = next(open);
        ((EditText) close.findViewById(R.id.ed_quantity)).setText("1");
        acknowledge(close, R.id.btn_place_order);
        // The data file holds settlements 1 and 2, so this close makes settlement 3; its P/L
        // depends on the run's prices, so it is read rather than fixed.
        SettledOrder closed = waitFor(() -> Arrays.stream(account.getSettledOrders().GetSettledOrders()).filter(s -> s.getSettledId() == 3).findFirst().orElse(null));

        Activity working = screen(open, R.id.tv_bottom_working);
        ListView orders = working.findViewById(R.id.list_view_working);
        waitFor(() -> orders.getChildCount() == 1 ? orders : null);
        // The one working order's Cancel link shows only after its row is tapped and the looper
        // has run.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        orders.getChildAt(0).findViewById(R.id.txt_cancel_order).performClick();
        // The cancel form opens as a new activity; its place button sends the cancellation, and
        // the acknowledgement is closed.
        acknowledge(next(working), R.id.btn_place_order);

        // newest first, each with the P/L its settlement carried, and their total
        Activity settled = screen(working, R.id.tv_bottom_settled);
        ListView settlements = settled.findViewById(R.id.list_view_settled_position);
        assertEquals("3 EURUSD Buy 1.0 " + money(closed.getSettledPl()) + " | 2 XAUUSD Sell 1.0 -500.00 | 1 EURUSD Buy 2.0 1,000.00 | ",
                rows(settlements, 3, R.id.tv_settled_id, R.id.tv_item_code, R.id.tv_trading_mode, R.id.tv_quantity, R.id.tv_settled_pl));
        // The oldest row, the data file's settlement 1, also has its account and its open and
        // settled prices checked.
        assertEquals("1001 1.08000 1.08500", text(settlements.getChildAt(2), R.id.tv_account_id) + " " + text(settlements.getChildAt(2), R.id.tv_open_price)
                + " " + text(settlements.getChildAt(2), R.id.tv_settled_price));
        // this run's at the price that its P/L was made at, 1 lot of 100000
        assertEquals(StringHelper.FormatNumber(bought.getFormatString(), bought.getOrderPrice() + closed.getSettledPl() / 100000),
                text(settlements.getChildAt(0), R.id.tv_settled_price));
        // The footer sums the P/Ls: 1000 - 500 plus this run's settlement, that is 500 plus the
        // new amount.
        assertEquals(money(500 + closed.getSettledPl()), text(settled.getWindow().getDecorView(), R.id.tv_settled_position_total_value));

        Activity cancelled = screen(settled, R.id.tv_bottom_cancelled);
        // Newest cancellation first: 503 from this run, then 402 two days ago and 401 eight days
        // ago; account 1002's order is listed for trader1 too.
        assertEquals("503 GBPUSD 1002 Sell 0.5 Limit 1.28000 | 402 GBPUSD 1001 Sell 0.5 Stop 1.25500 | 401 EURUSD 1001 Buy 1.0 Limit 1.07000 | ",
                rows(cancelled.findViewById(R.id.list_view_cancelled_order), 3, R.id.tv_pending_id, R.id.tv_item_code, R.id.tv_account_id,
                        R.id.tv_trading_mode, R.id.tv_quantity, R.id.tv_order_type, R.id.tv_price));

        Activity executed = screen(cancelled, R.id.tv_bottom_executed);
        // the buy and the close's sell, which opened the closing position
        assertEquals(closed.getClosedOrderId() + " EURUSD 1001 Sell 1.0 Market | " + bought.getOrderId() + " EURUSD 1001 Buy 2.0 Market | ",
                rows(executed.findViewById(R.id.list_view_executed_position), 2,
                R.id.tv_position_id, R.id.tv_item_code, R.id.tv_account_id, R.id.tv_trading_mode, R.id.tv_quantity, R.id.tv_order_type));

        Activity journal = screen(executed, R.id.tv_bottom_journal);
        // Only the journal's row count of five is checked, not its content.
        assertEquals(5, ((ListView) journal.findViewById(R.id.list_view_journal)).getCount());

        // account 1001's orders cancelled in the last seven days
        Activity statement = statement(accounts(journal));
        // Seven days back reaches 402's day but not 401's; 503, cancelled today, belongs to
        // account 1002 and falls outside the search by account 1001.
        pick(statement, R.id.edit_from_date, -7);
        assertEquals("[402]", searchCancelledOrders(statement).toString());
    }

    @Test
    public void aSearchOfDaysWithoutCancellationsOrFromADateAfterItsToDateListsNoCancelledOrders() throws Exception {
        Activity statement = statement(accounts(logInToWatchList("trader1", "secret1")));
        // today's
        assertEquals("[]", searchCancelledOrders(statement).toString());
        // from 402's day back to 401's
        pick(statement, R.id.edit_from_date, -2);
        pick(statement, R.id.edit_to_date, -8);
        // The range runs backwards, so even with both cancellations at its ends none is listed.
        assertEquals("[]", searchCancelledOrders(statement).toString());
    }

    @Test
    public void aUserWithoutHistoryGetsEmptyLists() throws Exception {
        // trader2 has no records, so each list is empty, the total reads 0.00 and each screen
        // shows its empty view.
        Activity settled = screen(logInToWatchList("trader2", "secret2"), R.id.tv_bottom_settled);
        assertEquals(0, ((ListView) settled.findViewById(R.id.list_view_settled_position)).getCount());
        assertEquals("0.00", text(settled.getWindow().getDecorView(), R.id.tv_settled_position_total_value));
        assertEquals(View.VISIBLE, settled.findViewById(R.id.emptyElement).getVisibility());
        Activity cancelled = screen(settled, R.id.tv_bottom_cancelled);
        assertEquals(0, ((ListView) cancelled.findViewById(R.id.list_view_cancelled_order)).getCount());
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.emptyElement).getVisibility());
        Activity executed = screen(cancelled, R.id.tv_bottom_executed);
        assertEquals(0, ((ListView) executed.findViewById(R.id.list_view_executed_position)).getCount());
        assertEquals(View.VISIBLE, executed.findViewById(R.id.emptyElement).getVisibility());
    }

    /** The screen that a button of the bottom menu opens. */
    private static Activity screen(Activity from, int button) throws Exception {
        // tap() first lets a second pass, so the menu button does not ignore this click as too
        // soon after the previous one.
        tap(from, button);
        return next(from);
    }

    /** The given fields of each row, once the list shows so many rows. */
    private static String rows(ListView list, int count, int... ids) throws InterruptedException {
        // The wait compares the child views, the rows laid out, not the adapter's count.
        waitFor(() -> list.getChildCount() == count ? list : null);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            for (int id : ids) s.append(text(list.getChildAt(i), id)).append(' ');
            s.append("| ");
        }
        return s.toString();
    }

    /** Asks for the statement of the screen's account and days, and gives the pending ids of the cancelled orders it then lists. */
    private static List<Integer> searchCancelledOrders(Activity statement) throws Exception {
        CommunicatorAdapter adapter = ApplicationConstants.getCurrent().getAdapter();
        AtomicBoolean answered = new AtomicBoolean();
        // The flag turns true on the first completed task whose id is GetAllCancelledOrders;
        // compareAndSet from false keeps it true once set, so later tasks cannot reset it.
        GenericEventListener search = (sender, e) -> answered.compareAndSet(false, ((AmpTaskEventArgs) e).getTaskId() == AmpTaskId.GetAllCancelledOrders);
        // The listener is registered before the request is sent, so the completion cannot be
        // missed.
        adapter.addTaskComplete(search, CommunicatorAdapter.TaskComplete);
        getStatement(statement);
        waitFor(() -> answered.get() ? answered : null);
        // It is removed after use so that it does not stay on the adapter into a later search in
        // the same test.
        adapter.removeTaskComplete(search, CommunicatorAdapter.TaskComplete);
        // Runs what the main looper holds, such as the screen's handling of the answer, before the
        // details view is opened.
        shadowOf(Looper.getMainLooper()).idle();
        statement.findViewById(R.id.btn_details).performClick();
        ((Spinner) statement.findViewById(R.id.spinner_order_type)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListAdapter rows = ((ExpandableListView) statement.findViewById(R.id.expandable_list_active_position)).getExpandableListAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rows.getGroupCount(); i++) ids.add(((PendingOrder) rows.getGroup(i)).getPendingId());
        return ids;
    }

    private static String money(double amount) {
        // Formats amounts as the screens do, with thousands separators and two decimals: 1000 as
        // 1,000.00 and -500 as -500.00.
        return StringHelper.formatAmountValue(amount, "#,##0.00");
    }
}
