package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Trading.Trade.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The working orders job against the stand-in: the two pending orders that the data file holds for trader6's account
 * are listed right after the login, one is edited, the other cancelled. Then the edit form's own checks, and an edit and
 * a cancel of an order that another device has cancelled meanwhile, which the stand-in rejects.
 */
public class WorkingOrdersJobTest extends JobTest {
    /**
     * Expected rows as rows builds them, each field followed by a space; Gold is listed before
     * Euro.
     */
    private static final String Gold = "502 XAUUSD S Stop 1.0 2010.00 | ", Euro = "501 EURUSD B Limit 2.0 1.07500 | ";

    @Test
    public void theAccountsPendingOrdersAreListedEditedAndCancelled() throws Exception {
        ListView list = workingOrders();
        assertEquals(Gold + Euro, rows(list));

        // Row 1 is the EURUSD order; the edit keeps its pending id 501 and changes its price and
        // quantity in place.
        Activity edit = open(list, 1, R.id.txt_modify_order);
        modify(edit, "1.07000", "3");
        assertEquals(Gold + "501 EURUSD B Limit 3.0 1.07000 | ", rows(list));

        // Row 0 is still XAUUSD; its cancel is acknowledged with R1144 and the row then leaves the
        // list.
        Activity cancel = open(list, 0, R.id.txt_cancel_order);
        Dialog cancelled = tap(cancel);
        assertEquals(cancel.getString(R.string.R1144), text(cancelled, R.id.message_content));
        cancelled.findViewById(R.id.yesButton).performClick();
        assertEquals("501 EURUSD B Limit 3.0 1.07000 | ", rows(list));

        // Only the EURUSD order remains, now at row 0; cancelling it empties the list.
        tap(open(list, 0, R.id.txt_cancel_order)).findViewById(R.id.yesButton).performClick();
        assertEquals("", rows(list));
    }

    @Test
    public void anEditWithoutPriceOrQuantityShowsTheFormsMessageAndSendsNothing() throws Exception {
        ListView list = workingOrders();
        Activity edit = open(list, 1, R.id.txt_modify_order);
        // Without a price the form shows R1002 and stays open; the dialog is dismissed before the
        // next attempt.
        Dialog noPrice = modify(edit, "", "3");
        assertEquals(edit.getString(R.string.R1002), text(noPrice, R.id.message_content));
        noPrice.findViewById(R.id.yesButton).performClick();
        // With a price but no quantity the form shows R1003 instead.
        assertEquals(edit.getString(R.string.R1003), text(modify(edit, "1.07000", ""), R.id.message_content));
        // the stand-in's answer to an edit closes the form
        Thread.sleep(500);
        assertEquals(Gold + Euro, rows(list));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void anEditOfAnOrderThatTheStandInNoLongerHoldsIsRejectedWithItsReason() throws Exception {
        ListView list = workingOrders();
        Activity edit = open(list, 1, R.id.txt_modify_order);
        // The order is cancelled on the server after the form has opened, so the app edits an
        // order that no longer exists there.
        cancelElsewhere();
        Dialog rejected = modify(edit, "1.07000", "3");
        // The rejection dialog is titled with the reason InvalidOrder, and its text is R1017.
        assertEquals("InvalidOrder", text(rejected, R.id.message_title));
        assertEquals(edit.getString(R.string.R1017), text(rejected, R.id.message_content));
        // The app then drops the order from its list, leaving only Gold.
        assertEquals(Gold, rows(list));
    }

    @Test
    public void aCancelOfAnOrderThatTheStandInNoLongerHoldsIsRejectedWithItsReason() throws Exception {
        ListView list = workingOrders();
        Activity cancel = open(list, 1, R.id.txt_cancel_order);
        cancelElsewhere();
        // the cancel form acknowledges a rejection as it does a cancellation: the order has gone either way
        assertEquals(cancel.getString(R.string.R1144), text(tap(cancel), R.id.message_content));
        assertEquals(Gold, rows(list));
        // The app files the rejected order under account 6001's cancelled orders; get throws if no
        // order with pending id 501 is there.
        Order rejected = Arrays.stream(ApplicationConstants.getCurrent().getAdapter().GetAccount(6001).getCancelledOrders().GetCancelledOrders())
                .filter(o -> o.getPendingId() == 501).findFirst().get();
        assertEquals("Rejected InvalidOrder", rejected.getStatus() + " " + rejected.getRejectReason());
    }

    /** From the watch list of trader6 to the working orders screen, once it lists the account's two orders. */
    private ListView workingOrders() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader6", "secret6");
        watchList.findViewById(R.id.tv_bottom_working).performClick();
        ListView list = next(watchList).findViewById(R.id.list_view_working);
        // Both orders must be drawn before the tests begin, since the rows may be missing right
        // after the screen opens.
        return waitFor(() -> list.getChildCount() == 2 ? list : null);
    }

    /** Pending id, symbol, side, type, quantity and price of each row, after the screen's next refresh. */
    private static String rows(ListView list) {
        // Advancing the main looper by a second lets the screen's timed refresh run before its
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] { R.id.tv_pending_id, R.id.tv_item_code, R.id.tv_trademode, R.id.tv_order_type, R.id.tv_order_qty, R.id.tv_order_price })
                s.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(' ');
            s.append("| ");
        }
        return s.toString();
    }

    /** Expands a row and taps its modify or cancel action. */
    private static Activity open(ListView list, int row, int action) throws Exception {
        // Clicking the row at its position expands it; the idle lets the expansion finish before
        // the action is looked up in that same child.
        list.performItemClick(list.getChildAt(row), row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View expanded = list.getChildAt(row);
        expanded.findViewById(action).performClick();
        // The form is started from the activity that the list's context belongs to.
        return next((Activity) list.getContext());
    }

    private static Dialog modify(Activity edit, String price, String quantity) throws InterruptedException {
        ((EditText) edit.findViewById(R.id.ed_order_price)).setText(price);
        ((EditText) edit.findViewById(R.id.ed_quantity)).setText(quantity);
        return tap(edit);
    }

    /** Taps the form's button and gives the dialog that the form shows next, if it shows one before it closes. */
    private static Dialog tap(Activity form) throws InterruptedException {
        // the button ignores a tap within its click interval of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The number of dialogs shown before the click marks where this tap's dialogs begin in the
        // shadow's list.
        int shown = ShadowDialog.getShownDialogs().size();
        form.findViewById(R.id.btn_place_order).performClick();
        // The wait ends when the form closes, as after a successful edit, or when it has shown a
        // dialog; the result is null when the form closed without showing one.
        waitFor(() -> form.isFinishing() || shownBy(form, shown) != null ? form : null);
        return shownBy(form, shown);
    }

    /** The last dialog that the activity has shown since the given count of dialogs: an earlier test's screens may show theirs. */
    private static Dialog shownBy(Activity activity, int since) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searching back from the newest dialog down to the starting count gives the most recent
        // one owned by this activity.
        for (int i = dialogs.size() - 1; i >= since; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && owner != activity) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == activity) return dialogs.get(i);
        }
        return null;
    }

    /** Another device of trader6 cancels the EURUSD order: the app still lists it. */
    private void cancelElsewhere() throws Exception {
        Message cancel = new Message(MessageType.EditOrderRequest);
        cancel.setItem(MessageTagKey.ActionType, "CXL");
        cancel.setItem(MessageTagKey.Account, "6001");
        cancel.setItem(MessageTagKey.Item, "EURUSD");
        cancel.setItem(MessageTagKey.PendingOrderId, "501");
        assertEquals("24", fromAnotherDevice(cancel).getItem(MessageTagKey.OrderStatus));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
