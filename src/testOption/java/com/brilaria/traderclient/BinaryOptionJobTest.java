/*
 * Drives the binary-option build's login screen and BOTraderActivity against the trading server
 * through JobTest's helpers. The first test covers the licence agreement, the server and user kept
 * separately by the Live and Demo tabs, and the instrument and contract spinners. It also places
 * an Up order, checks its settlement into the expired list with the balance raised by its payout,
 * and makes round trips through the bottom menu. The other tests check that an empty amount and a
 * disabled contract are refused, and that the statement screen switches between active and closed
 * orders. logInToTrader and pickContract are the shared setup.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.boadapter.BOExpandableHistoryInfoAdapter;

import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * The binary-option trader build (-Poption): the licence agreement, the live and demo tabs of the login screen, and
 * binary options against the stand-in.
 */
public class BinaryOptionJobTest extends JobTest {

    @Test
    public void aBinaryTraderLogsInOnTheLiveTabAndAnOrderExpiresWithItsPayout() throws Exception {
        // The first launch is declined, which finishes the login activity.
        LoginActivity declined = launch();
        answerLicenceAgreement(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        // The agreement is shown again on this launch and is accepted.
        LoginActivity login = launch();
        AlertDialog accepted = answerLicenceAgreement(DialogInterface.BUTTON_POSITIVE);
        launch();
        // A third launch creates no new agreement dialog, so the latest one is still the dialog
        // accepted earlier.
        assertEquals("accepted once, not asked again", accepted, ShadowAlertDialog.getLatestAlertDialog());

        // the demo tab keeps the default server, the live tab its own
        TabHost tabs = login.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag("Live");
        // Only the Live tab is pointed at the test server; the Demo tab is checked next to still
        // hold the default port.
        connectToServer(login);
        tabs.setCurrentTabByTag("Demo");
        // The settings button opens the panel with the port field, and the second click below
        // closes it again.
        login.findViewById(R.id.img_setting).performClick();
        assertEquals(login.getString(R.string.default_port_number), ((EditText) login.findViewById(R.id.ed_domain_port)).getText().toString());
        login.findViewById(R.id.img_setting).performClick();
        tabs.setCurrentTabByTag("Live");

        logIn(login, "botrader1", "bosecret1");
        Activity disclaimer = next(login);
        // Accepting the disclaimer starts BOTraderActivity.
        disclaimer.findViewById(R.id.btn_accept).performClick();
        BOTraderActivity trader = (BOTraderActivity) next(disclaimer);
        // the live tab remembers its user, the demo tab has none
        tabs.setCurrentTabByTag("Demo");
        // The Demo tab's user field stays empty, while the Live tab's field shows the user just
        // logged in.
        assertEquals("", ((EditText) login.findViewById(R.id.ed_user_name)).getText().toString());
        tabs.setCurrentTabByTag("Live");
        assertEquals("botrader1", ((EditText) login.findViewById(R.id.ed_user_name)).getText().toString());

        Spinner instruments = trader.findViewById(R.id.sp_bo_instrument);
        Spinner contracts = trader.findViewById(R.id.sp_bo_contract);
        ExpandableListView orders = trader.findViewById(R.id.elv_bo_orders);
        // Three instruments mean the list has arrived from the server.
        waitFor(() -> instruments.getCount() == 3 ? instruments : null);
        // The third instrument already has one order group and a traders' choice of Up 100% Down
        // 0%.
        instruments.setSelection(2);
        waitFor(() -> orders.getExpandableListAdapter().getGroupCount() == 1 ? orders : null);
        TextView choice = trader.findViewById(R.id.tv_bo_traders_choice);
        waitFor(() -> choice.getText().toString().contains("Up 100% Down 0%") ? choice : null);
        tap(trader.findViewById(R.id.txt_bo_expired));
        // Switching to the expired orders keeps that single group.
        assertEquals(1, orders.getExpandableListAdapter().getGroupCount());

        instruments.setSelection(0);
        pickContract(contracts);
        TextView balance = trader.findViewById(R.id.tv_bo_balance);
        // The first instrument's screen shows the starting balance of 1,000.00.
        assertEquals("Balance: 1,000.00", balance.getText().toString());
        ((EditText) trader.findViewById(R.id.ed_bo_amount)).setText("100");
        tap(trader.findViewById(R.id.btn_bo_up));
        // Placing 100 Up takes the amount from the balance at once: 1,000.00 − 100 = 900.00.
        waitFor(() -> balance.getText().toString().equals("Balance: 900.00") ? balance : null);
        waitFor(() -> choice.getText().toString().contains("Up 100% Down 0%") ? choice : null);
        // at the contract's expiry the order is settled: its payout (none, the amount back or the amount and 80%)
        // goes to the balance
        waitFor(() -> orders.getExpandableListAdapter().getGroupCount() == 2 ? orders : null);
        BinaryOptionExpiredOrder expired = (BinaryOptionExpiredOrder) orders.getExpandableListAdapter().getGroup(1);
        assertEquals(100, expired.getAmount(), 0);
        // The payout is picked by the result's value: 0 and 2 pay 0, 1 pays 180 (the 100 plus
        // 80%), and 3 pays 100.
        assertEquals(new double[] {0, 180, 0, 100}[expired.getBOOrderResult().getValue()], expired.getPayoutAmount(), 0.001);
        // Locale.US fixes the comma grouping and dot decimals. For example, a payout of 180 gives
        // "Balance: 1,080.00".
        String expected = String.format(Locale.US, "Balance: %,.2f", 900 + expired.getPayoutAmount());
        waitFor(() -> balance.getText().toString().equals(expected) ? balance : null);

        // the screens of the bottom menu lead back to the binary-option trader
        for (int menu : new int[] {R.id.txt_bo_account_statement, R.id.txt_bo_news, R.id.txt_bo_messages, R.id.txt_bo_chat}) {
            tap(trader.findViewById(menu));
            Activity screen = next(trader);
            screen.onBackPressed();
            // After going back, each screen must start BOTraderActivity again. The failure message
            // names the screen that did not.
            assertEquals(screen.getClass().getSimpleName(), BOTraderActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anEmptyAmountAndADisabledContractAreRefused() throws Exception {
        BOTraderActivity trader = logInToTrader();
        Spinner instruments = trader.findViewById(R.id.sp_bo_instrument);
        Spinner contracts = trader.findViewById(R.id.sp_bo_contract);
        waitFor(() -> instruments.getCount() == 3 ? instruments : null);
        waitFor(() -> contracts.getCount() > 0 ? contracts : null);

        tap(trader.findViewById(R.id.btn_bo_up));
        // The refusal message is read straight after the tap.
        assertEquals(trader.getString(R.string.R1022), dialogMessage());
        // Dismissed before the next attempt.
        ShadowDialog.getLatestDialog().dismiss();

        // The second instrument's contract is refused.
        instruments.setSelection(1);
        pickContract(contracts);
        ((EditText) trader.findViewById(R.id.ed_bo_amount)).setText("100");
        tap(trader.findViewById(R.id.btn_bo_down));
        // Polled because this refusal appears some time after the tap.
        waitFor(() -> trader.getString(R.string.R1100).equals(dialogMessage()) ? dialogMessage() : null);
    }

    @Test
    public void theStatementsOrderButtonsSwitchBetweenTheActiveAndTheClosedOrders() throws Exception {
        BOTraderActivity trader = logInToTrader();
        tap(trader.findViewById(R.id.txt_bo_account_statement));
        Activity statement = next(trader);
        // the details open on the active orders; the Closed orders button shows the closed ones, headed by their P/L
        tap(statement.findViewById(R.id.btn_details));
        tap(statement.findViewById(R.id.btn_closed_orders));
        TextView amount = statement.findViewById(R.id.txt_lbl_amount);
        // The closed view heads the amount column with R168 and fills the list from a
        // BOExpandableHistoryInfoAdapter.
        assertEquals(statement.getString(R.string.R168), amount.getText().toString());
        ExpandableListView orders = statement.findViewById(R.id.expandable_list_active_position);
        assertTrue(orders.getExpandableListAdapter() instanceof BOExpandableHistoryInfoAdapter);
        // with the closed orders picked from the types, the Active orders button shows the active ones again
        ((Spinner) statement.findViewById(R.id.spinner_order_type)).setSelection(1);
        tap(statement.findViewById(R.id.btn_active_orders));
        assertEquals(statement.getString(R.string.R590), amount.getText().toString());
    }

    /** The binary trader's screen, once the licence is accepted and botrader1 has logged in and accepted the disclaimer. */
    private BOTraderActivity logInToTrader() throws Exception {
        LoginActivity login = launch();
        answerLicenceAgreement(DialogInterface.BUTTON_POSITIVE);
        connectToServer(login);
        logIn(login, "botrader1", "bosecret1");
        Activity disclaimer = next(login);
        disclaimer.findViewById(R.id.btn_accept).performClick();
        // The disclaimer starts the trader screen, which the caller then drives.
        return (BOTraderActivity) next(disclaimer);
    }

    /** The soonest contract unless it is about to lock. */
    private static void pickContract(Spinner contracts) throws InterruptedException {
        // At least two contracts must exist, so there is always a later one to fall back on.
        waitFor(() -> contracts.getCount() > 1 ? contracts : null);
        // Milliseconds until the first contract expires.
        long left = ((BinaryOptionContract) contracts.getItemAtPosition(0)).getExpiryTime().getTime() - System.currentTimeMillis();
        // For example, 2500 ms left picks index 1, while 10000 ms picks index 0.
        contracts.setSelection(left > 3000 ? 0 : 1);
    }
}
