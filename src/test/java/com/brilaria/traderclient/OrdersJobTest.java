/*
 * Places orders through two paths against the trading server and checks what the account holds
 * afterwards. Market orders go through the advanced watch list's banner dialog; Market, Limit and
 * Stop orders go through a symbol's order ticket. The ticket's fields are stepped by the swipe
 * helper, which sends a touch gesture, and values are typed with type. answer taps a dialog button
 * and returns the confirmation text that follows. The pending orders are then reduced to strings
 * and compared as a set, and further tests cover the form's own checks and a rejection from the
 * server.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Utils.StringHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The order job against the stand-in: a Market order from the advanced watch list; then, on a symbol's order ticket
 * (the chart screen: the advanced watch list places Market orders only), a Market order with take profit and stop
 * loss, a Limit and a Stop order. Then the order form's own checks, and the stand-in's refusal of a quantity above
 * the group's maximum.
 */
public class OrdersJobTest extends JobTest {

    @Test
    public void marketOrdersAreFilledAndLimitAndStopOrdersStayPendingEachWithItsOwnIds() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(1001);

        AdvancedWatchListActivity advanced = advancedWatchList(watchList);
        // The banner for row 0 with a quantity of 2; its buy holder opens the confirmation dialog.
        banner(advanced, 0, "2").findViewById(R.id.ll_buy_holder).performClick();
        // OK on the confirmation sends the order, and answer returns the text of the result dialog
        // that follows.
        String bought = answer(ShadowDialog.getLatestDialog(), R.id.order_dialogOk);
        OpenOrder eurusd = position(account, "EURUSD");
        // The expected text uses the filled price, formatted with the order's own format string.
        assertEquals("Bought 2.0 EURUSD @ " + price(eurusd, eurusd.getOrderPrice()), bought);
        // 1045: the margin per lot times the quantity
        waitFor(() -> account.getUsedMargin() == 2000 ? account : null);

        advanced.onBackPressed();
        // Row 1 of the watch list is GBPUSD, as the positions asserted below show.
        Activity ticket = ticket((WatchListActivity) next(advanced), 1);
        ticket.findViewById(R.id.tv_toggle_sell_option).performClick();
        // Each swipe steps the holder under the field to its next entry, here the delivery mode.
        swipe(ticket, R.id.tv_delivery_mode_value);
        type(ticket, R.id.ed_quantity_value, "1");
        // the Advanced view shows the take profit and the stop loss
        swipe(ticket, R.id.tv_ordertype);
        assertTrue(ticket.findViewById(R.id.linear_layout_take_profit_checkbok).isShown() && ticket.findViewById(R.id.linear_layout_stop_loss_checkbok).isShown());
        ticket.findViewById(R.id.linear_layout_take_profit_checkbok).performClick();
        ticket.findViewById(R.id.linear_layout_stop_loss_checkbok).performClick();
        type(ticket, R.id.ed_take_profit_value, "1.20000");
        type(ticket, R.id.ed_stop_loss_value, "1.35000");
        String sold = answer(placeOrder(ticket), R.id.order_dialogOk);
        OpenOrder gbpusd = position(account, "GBPUSD");
        assertEquals("Sold 1.0 GBPUSD @ " + price(gbpusd, gbpusd.getOrderPrice()), sold);
        // 3000 is the earlier 2000 for EURUSD plus 1000 for one lot of GBPUSD.
        waitFor(() -> account.getUsedMargin() == 3000 ? account : null);
        // The stop price is set after the fill, so it is awaited before both levels are read.
        waitFor(() -> gbpusd.getStopPrice() > 0 ? gbpusd : null);
        assertEquals("1.20000 1.35000", price(gbpusd, gbpusd.getLimitPrice()) + " " + price(gbpusd, gbpusd.getStopPrice()));

        // the ticket's next order types: Limit with take profit and stop loss, then Stop without them
        swipe(ticket, R.id.tv_order_type_value);
        type(ticket, R.id.ed_price_value, "1.30000");
        type(ticket, R.id.ed_take_profit_value, "1.20000");
        type(ticket, R.id.ed_stop_loss_value, "1.35000");
        // A Limit order is not filled, so the result is the pending message, not a Sold line.
        assertEquals("Order pending for GBPUSD\nSell quantity: 1.0", answer(placeOrder(ticket), R.id.order_dialogOk));
        swipe(ticket, R.id.tv_order_type_value);
        // Unticks both boxes, so the Stop order goes without take profit or stop loss.
        ticket.findViewById(R.id.linear_layout_take_profit_checkbok).performClick();
        ticket.findViewById(R.id.linear_layout_stop_loss_checkbok).performClick();
        type(ticket, R.id.ed_price_value, "1.20000");
        answer(placeOrder(ticket), R.id.order_dialogOk);

        // the position's take profit and stop loss are pending orders on it, beside the Limit and the Stop order
        Order[] pending = waitFor(() -> account.getPendingOrders().GetPendingOrders().length == 4 ? account.getPendingOrders().GetPendingOrders() : null);
        Set<String> held = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Order order : pending) {
            ids.add(order.getPendingId());
            // Each order is reduced to its type, three prices, delivery, bracket parent and
            // quantity, so the set comparison does not depend on the order of arrival.
            held.add(order.getOrderType() + " " + price(order, order.getOrderPrice()) + " " + price(order, order.getLimitPrice()) + " "
                    + price(order, order.getStopPrice()) + " " + order.getDelivery() + " " + order.getReferenceBracketOpenOrderId() + " " + order.getQuantity());
        }
        // the take profit and stop loss of the lot's position, each for the lot
        int position = gbpusd.getOrderId();
        assertEquals(new HashSet<>(Arrays.asList("Limit 1.20000 0 0 Intraday " + position + " 1.0", "Stop 1.35000 0 0 Intraday " + position + " 1.0",
                "Limit 1.30000 1.20000 1.35000 Intraday 0 1.0", "Stop 1.20000 0 0 Intraday 0 1.0")), held);
        // Four distinct pending ids: none of the four orders shares an id with another.
        assertEquals(4, ids.size());
        assertNotEquals(eurusd.getOrderId(), position);
    }

    /** A filled market order is no longer working: the bottom menu's Working total counts the account's two pending orders. */
    @Test
    public void theWorkingTotalLeavesOutAFilledMarketOrder() throws Exception {
        AdvancedWatchListActivity advanced = advancedWatchList(logInToWatchList("trader6", "secret6"));
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(6001);
        banner(advanced, 0, "1").findViewById(R.id.ll_buy_holder).performClick();
        answer(ShadowDialog.getLatestDialog(), R.id.order_dialogOk);
        position(account, "EURUSD");
        TextView working = advanced.findViewById(R.id.txt_working_count);
        // Both conditions must hold in the same poll, so the label is checked once the account
        // already lists two pending orders.
        waitFor(() -> account.getPendingOrders().GetPendingOrders().length == 2 && working.getText().toString().equals("(2)") ? working : null);
    }

    @Test
    public void theOrderFormsOwnChecksSendNothing() throws Exception {
        AdvancedWatchListActivity advanced = advancedWatchList(logInToWatchList("trader1", "secret1"));
        Dialog banner = banner(advanced, 0, "");
        banner.findViewById(R.id.ll_buy_holder).performClick();
        // An empty quantity gets the R1003 message before anything is sent.
        assertEquals(advanced.getString(R.string.R1003), message(ShadowDialog.getLatestDialog()));
        ((EditText) banner.findViewById(R.id.banner_ed_quantity_value)).setText("500");
        banner.findViewById(R.id.ll_buy_holder).performClick();
        // A quantity of 500 gets the R1023 message instead, also from the form itself.
        assertEquals(advanced.getString(R.string.R1023), message(ShadowDialog.getLatestDialog()));

        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(1001);
        // Neither open nor pending orders exist, so neither tap sent an order.
        assertEquals(0, account.getPendingOrders().GetPendingOrders().length + account.GetOpenOrders().length);
    }

    @Test
    public void aQuantityAboveTheGroupsMaximumIsRejectedWithItsReason() throws Exception {
        // the group of trader3's account allows 10 lots, the symbol 100
        AdvancedWatchListActivity advanced = advancedWatchList(logInToWatchList("trader3", "secret3"));
        banner(advanced, 0, "20").findViewById(R.id.ll_buy_holder).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.order_dialogOk).performClick();
        // The rejection comes in a new dialog, so the wait ends at the first dialog other than the
        // confirmation.
        Dialog rejected = waitFor(() -> ShadowDialog.getLatestDialog() != confirmation ? ShadowDialog.getLatestDialog() : null);
        assertEquals("InvalidOrder", ((TextView) rejected.findViewById(R.id.message_title)).getText().toString());
        // The message begins with -1 as the order number and the symbol, followed by the R1141
        // text.
        assertEquals("#-1 EURUSD " + advanced.getString(R.string.R1141), message(rejected));
        assertEquals(0, ApplicationConstants.getCurrent().getAdapter().GetAccount(3001).GetOpenOrders().length);
    }

    /** The chart screen of a watch list row, with its order ticket. */
    private static Activity ticket(WatchListActivity watchList, int row) throws Exception {
        ListView symbols = watchList.findViewById(R.id.listSymbol);
        // The ticket is opened only after all three symbol rows are drawn.
        waitFor(() -> symbols.getChildCount() == 3 ? symbols : null);
        // the list that took the touch is the one whose click opens the chart; the touch is on a name, not on a type icon
        long now = SystemClock.uptimeMillis();
        // The touch lands at the list's right edge, in its first pixel row, and the same list then
        // receives the item click.
        symbols.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, symbols.getWidth() - 1, 1, 0));
        symbols.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, symbols.getWidth() - 1, 1, 0));
        symbols.performItemClick(symbols.getChildAt(row), row, 0);
        return next(watchList);
    }

    private static Dialog placeOrder(Activity ticket) {
        // the button ignores a tap within its click interval of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ticket.findViewById(R.id.tv_trade_ticket_place_order).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Right to left across a field, as a finger swipes on the screen: the holder that takes the touch steps to its next entry. */
    private static void swipe(Activity activity, int field) {
        View over = activity.findViewById(field);
        int[] at = new int[2];
        over.getLocationInWindow(at);
        // The gesture runs along the field's vertical middle, in window coordinates.
        float y = at[1] + over.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Down one pixel inside the right edge and up one pixel inside the left edge 50 ms later,
        // so the move spans the field's width from right to left.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + over.getWidth() - 1, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 1, y, 0));
    }

    /** Taps the button of a dialog and gives the message of the order confirmation that the app shows next, then closes it. */
    private static String answer(Dialog dialog, int button) throws InterruptedException {
        dialog.findViewById(button).performClick();
        // Waits for a newer dialog that holds txt_order_confirmation, skipping any other dialog
        // shown in between.
        Dialog shown = waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.txt_order_confirmation) != null
                ? ShadowDialog.getLatestDialog() : null);
        String text = ((TextView) shown.findViewById(R.id.txt_order_confirmation)).getText().toString();
        // Closing the confirmation keeps it from being taken as the latest dialog by the next
        // step.
        shown.findViewById(R.id.okButton).performClick();
        return text;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message_content)).getText().toString().trim();
    }

    private static OpenOrder position(Account account, String code) throws InterruptedException {
        // Polls until an open order with this symbol exists and returns the first match.
        return waitFor(() -> Arrays.stream(account.GetOpenOrders()).filter(o -> o.getItemCode().equals(code)).findFirst().orElse(null));
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String price(Order order, double price) {
        // A zero price prints as "0" rather than through the format string, which is how unset
        // levels appear in the keys above.
        return price == 0 ? "0" : StringHelper.FormatNumber(order.getFormatString(), price);
    }
}
