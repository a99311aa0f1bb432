/*
 * Exercises the Accounts screen's deposit and withdrawal forms end to end against the test server,
 * which approves each request straight away. The tests share private helpers: accounts() logs
 * trader1 in and opens Accounts, request() opens a form for account 1001 and types the amount,
 * type() also lets the send button's click interval pass, and approval() taps send and picks out
 * the approval dialog that appeared after the tap. Every test starts a fresh server, so request
 * ids count from 1 within each test.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.services.PayGateService;
import com.brilaria.utils.ApplicationConstants;

import fenroNix.Amp.Trade.AmpFinancialTransaction;
import fenroNix.Trading.Trade.Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Deposits and withdrawals from the Accounts screen against the stand-in, which approves and posts each request at
 * once: a deposit and a withdrawal by TT change the balance and are listed with the account's transactions; an online
 * deposit opens the pay gate's page in the browser and is posted once paid. Then the form's own check of the amount,
 * and the refusal of a withdrawal above what the rules allow.
 */
public class DepositsJobTest extends JobTest {

    @Test
    public void aDepositAndAWithdrawalArePostedToTheBalanceAndListedWithTheTransactions() throws Exception {
        Activity accounts = accounts();
        Activity deposit = request(accounts, R.id.txt_deposit_request, "500");
        // The approval dialog reports the request id, the account, the amount with two decimals
        // and the mode; TTCopy is the mode the form shows when none was picked.
        Dialog approved = approval(deposit);
        assertEquals("1 1001 500.00 TTCopy", text(approved, R.id.txt_approval_request_id) + " " + text(approved, R.id.txt_account) + " "
                + text(approved, R.id.txt_amount) + " " + text(approved, R.id.txt_deposit_mode));
        // The 500 deposit lifts account 1001's 10,000.00 to 10,500.00; the wait covers the balance
        // update arriving after the dialog.
        waitFor(() -> text(deposit, R.id.ed_balance).equals("10,500.00") ? deposit : null);
        approved.findViewById(R.id.txt_ok).performClick();

        Activity withdrawal = request(accounts, R.id.txt_withdrawal_request, "200");
        assertTrue(withdrawal.findViewById(R.id.ed_amount).isShown());
        // The withdrawable fund is the current balance, and the resulting balance subtracts the
        // typed amount before anything is sent: 10,500.00 - 200 = 10,300.00.
        assertEquals("10,500.00 10,300.00", text(withdrawal, R.id.ed_withdrawable_fund) + " " + text(withdrawal, R.id.ed_resulting_balance));
        approved = approval(withdrawal);
        assertEquals("2 1001", text(approved, R.id.txt_approval_request_id) + " " + text(approved, R.id.txt_account));
        waitFor(() -> text(withdrawal, R.id.ed_balance).equals("10,300.00") ? withdrawal : null);
        // Pending withdrawals stay at zero because the server posts the withdrawal at once instead
        // of holding it.
        assertEquals("0.00", text(withdrawal, R.id.ed_pedning_withdrawals));

        accounts.findViewById(R.id.txt_deposits_withdrawals).performClick();
        Activity history = next(accounts);
        // The request button loads the transaction list; the wait lasts until both of this test's
        // transactions are grouped in the adapter.
        history.findViewById(R.id.imb_request_dw).performClick();
        ExpandableListView list = history.findViewById(R.id.expandable_list_dw);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2 ? list : null);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            // Each group is the transaction object itself, so its fields are checked instead of
            // formatted text: DEP credits and WID debits, with post-transaction balances of 10000
            // + 500 and 10500 - 200.
            AmpFinancialTransaction t = (AmpFinancialTransaction) list.getExpandableListAdapter().getGroup(i);
            listed.append(t.getAccountId()).append(' ').append(t.getTransactionCode()).append(' ').append(t.getCrAmount()).append(' ')
                    .append(t.getDrAmount()).append(' ').append(t.getBalAmountPostTransaction()).append(';');
        }
        assertEquals("1001 DEP 500.0 0.0 10500.0;1001 WID 0.0 200.0 10300.0;", listed.toString());
    }

    @Test
    public void anOnlineDepositOpensThePayGatesPageAndIsPostedOncePaid() throws Exception {
        Activity accounts = accounts();
        // the device's browser
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity that handles http views, so that the pay page's view intent
        // resolves to an activity.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(accounts.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(accounts.getPackageManager()).addIntentFilterForActivity(browser, web);

        Activity deposit = request(accounts, R.id.txt_deposit_request, "");
        deposit.findViewById(R.id.ed_deposit_mode).performClick();
        // Item 2 of the deposit mode list is the one the form names Card payments; the wait covers
        // the gateway field being filled in.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> text(deposit, R.id.ed_payment_gateway).equals("Card payments") ? deposit : null);
        ((EditText) deposit.findViewById(R.id.ed_user_email)).setText("one@example.org");
        type(deposit, "300");
        assertEquals("300 USD", text(deposit, R.id.ed_amount_deposit) + " " + text(deposit, R.id.txt_amount_currency));
        deposit.findViewById(R.id.btn_send_request).performClick();
        // Sending an online deposit closes the form and starts PayGateService, which Robolectric
        // only records; the next lines build it and start it by hand with the recorded intent.
        assertTrue(deposit.isFinishing());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PayGateService.class, service).create().startCommand(0, 1);

        Intent page = waitFor(() -> shadowOf(accounts).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link's p3 holds 36 hex digits and dashes, the shape of a UUID, so only its shape is
        // checked.
        assertTrue(page.getDataString(), page.getDataString().matches("http://127\\.0\\.0\\.1/paygate/pay\\.aspx\\?p1=1&p2=1&p3=[0-9a-f-]{36}"));
        NotificationManager notifications = (NotificationManager) accounts.getSystemService(Context.NOTIFICATION_SERVICE);
        // The payment outcome arrives as a notification, picked out by its title among any others
        // the app posted.
        Notification paid = waitFor(() -> shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> accounts.getString(R.string.R20299).equals(n.extras.getCharSequence(Notification.EXTRA_TITLE))).findFirst().orElse(null));
        assertEquals("Payment successful. Transaction ID: PT1", paid.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Account account = ApplicationConstants.getCurrent().getAdapter().GetAccount(1001);
        // The 300 deposit lifts the 10,000 balance to 10,300; the account object is polled because
        // no screen shows it here.
        waitFor(() -> account.getBalance() == 10300 ? account : null);
    }

    @Test
    public void anEmptyAmountShowsTheFormsMessageAndSendsNothing() throws Exception {
        // An empty amount is refused with the form's message, and then 50 goes through as request
        // 1.
        refusedThenSent(request(accounts(), R.id.txt_deposit_request, ""), R.string.R1118, "50");
    }

    @Test
    public void aWithdrawalAboveWhatTheRulesAllowIsRefusedAndNotSent() throws Exception {
        // the whole equity can be withdrawn, not a cent more
        Activity withdrawal = request(accounts(), R.id.txt_withdrawal_request, "10000.02");
        // 10000.02 exceeds the 10,000.00 equity by two cents and is refused, and 10000 is then
        // accepted.
        refusedThenSent(withdrawal, R.string.R1117, "10000");
        // Withdrawing the whole 10,000 leaves a balance of 0.00.
        waitFor(() -> text(withdrawal, R.id.ed_balance).equals("0.00") ? withdrawal : null);
    }

    /** The form refuses its amount with the message; the next amount is sent, the stand-in's first request. */
    private static void refusedThenSent(Activity form, int message, String amount) throws InterruptedException {
        form.findViewById(R.id.btn_send_request).performClick();
        // The refusal is read from the latest dialog straight after the tap, with no count of
        // earlier dialogs.
        assertEquals(form.getString(message), text(ShadowDialog.getLatestDialog(), R.id.message_content));
        type(form, amount);
        assertEquals("1", text(approval(form), R.id.txt_approval_request_id));
    }

    /** The Accounts screen of trader1, from the watch list's bottom menu. */
    private Activity accounts() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        watchList.findViewById(R.id.tv_bottom_account).performClick();
        return next(watchList);
    }

    /** The deposit or withdrawal form opened from the Accounts screen, for account 1001, with the amount typed. */
    private static Activity request(Activity accounts, int item, String amount) throws Exception {
        accounts.findViewById(item).performClick();
        Activity form = next(accounts);
        assertEquals("1001", text(form, R.id.ed_account));
        type(form, amount);
        return form;
    }

    private static void type(Activity form, String amount) {
        ((EditText) form.findViewById(R.id.ed_amount)).setText(amount);
        // the send button ignores a tap within its click interval of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Sends the form and gives the dialog of the approval that the stand-in made of it. */
    private static Dialog approval(Activity form) throws InterruptedException {
        // Counting the dialogs already shown lets the search skip earlier ones, such as a previous
        // request's approval, so only a new approval is waited for.
        int shown = ShadowDialog.getShownDialogs().size();
        form.findViewById(R.id.btn_send_request).performClick();
        // Only dialogs holding an approval id field count, which passes over any other dialog
        // shown after the tap.
        return waitFor(() -> ShadowDialog.getShownDialogs().stream().skip(shown).filter(d -> d.findViewById(R.id.txt_approval_request_id) != null)
                .findFirst().orElse(null));
    }

    private static String text(Activity activity, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
