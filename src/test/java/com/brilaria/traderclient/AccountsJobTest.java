/*
 * Robolectric tests of the accounts screens, run through JobTest helpers after logging in. The
 * first test buys 2 lots, checks the account summary's margin, profit, equity and free margin,
 * then reads a month-long statement with its open and settled positions. The second shows that an
 * empty range, and a to-date earlier than the from-date, give unchanged balances and the empty
 * details view. Figures are compared as the formatted strings the screens display.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

import fenroNix.Trading.Accounts.OpenPositionHistoryInfo;
import fenroNix.Trading.Accounts.SettledPositionHistoryInfo;
import fenroNix.Utils.StringHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The accounts screen: each account opens its summary, which moves with the fills (1045) and the prices; the account
 * statement of a range of days from the stand-in's history of the account (a deposit, a withdrawal, two settlements,
 * all older than today) and its open positions.
 */
public class AccountsJobTest extends JobTest {

    @Test
    public void anAccountsSummaryMovesWithFillsAndPricesAndItsStatementShowsItsHistory() throws Exception {
        AdvancedWatchListActivity advanced = advancedWatchList(logInToWatchList("trader1", "secret1"));
        // Buys on the first banner and confirms the order dialog, so the account holds an open
        // position before the summary is read.
        banner(advanced, 0, "2").findViewById(R.id.ll_buy_holder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_dialogOk).performClick();

        Activity accounts = accounts(advanced);
        // Each link starts its own screen; deposit and withdrawal requests both open
        // DepositActivity.
        assertEquals(DepositWithdrawalActivity.class.getName(), started(accounts, R.id.txt_deposits_withdrawals));
        assertEquals(DepositActivity.class.getName(), started(accounts, R.id.txt_deposit_request));
        assertEquals(DepositActivity.class.getName(), started(accounts, R.id.txt_withdrawal_request));
        ListView list = accounts.findViewById(R.id.lv_accounts);
        // trader1 has two accounts; tapping the first opens account 1001.
        assertEquals(2, list.getCount());
        list.performItemClick(null, 0, 0);
        Activity summary = next(accounts);
        assertEquals("1001", text(summary, R.id.tv_account_summary_number));
        // the fill's 1045: 2 lots at 1000 a lot; then the floating P/L moves with the prices, and the equity and free margin with it
        waitFor(() -> "2,000.00".equals(text(summary, R.id.tv_account_summary_used_margin)) ? summary : null);
        String pl = text(summary, R.id.tv_account_summary_profit);
        // Waits for the profit text to change, which shows that price updates reach the summary.
        waitFor(() -> pl.equals(text(summary, R.id.tv_account_summary_profit)) ? null : summary);
        // Thousands separators are stripped so that Double.parseDouble accepts the text.
        double floating = Double.parseDouble(text(summary, R.id.tv_account_summary_profit).replace(",", ""));
        // Equity is the 10000 balance plus floating P/L, and free margin is 10000 − 2000 used plus
        // floating. With a floating 12.5, they show "10,012.50" and "8,012.50".
        assertEquals(money(10000 + floating), text(summary, R.id.tv_account_summary_equity));
        assertEquals(money(8000 + floating), text(summary, R.id.tv_account_summary_avl_margin));
        summary.onBackPressed();

        Activity statement = statement(accounts);
        // Moves the from-date 30 days back, so the range covers the account's history.
        pick(statement, R.id.edit_from_date, -30);
        getStatement(statement);
        // 1000 a month ago; 9000 in, 500 out; settled 1000 and -500
        assertEquals("1,000.00 9,000.00 -500.00 500.00 10,000.00 2,000.00", figures(statement, R.id.tv_opening_balance, R.id.tv_deposit,
                R.id.tv_withdrawals, R.id.tv_settled_pl, R.id.tv_closing_balance, R.id.tv_used_margin));
        // Opening 1000 + 9000 − 500 + 500 gives the 10000 closing balance checked above.
        statement.findViewById(R.id.btn_details).performClick();
        ExpandableListView rows = statement.findViewById(R.id.expandable_list_active_position);
        // Group 0 is the single open EURUSD position of 2 lots bought earlier.
        OpenPositionHistoryInfo open = (OpenPositionHistoryInfo) rows.getExpandableListAdapter().getGroup(0);
        assertEquals("EURUSD 2.0 1", open.getCode() + " " + open.getPositionQty() + " " + rows.getExpandableListAdapter().getGroupCount());
        ((Spinner) statement.findViewById(R.id.spinner_order_type)).setSelection(2);
        // Runs the posted selection work so the list switches to settled positions before the
        // adapter is read again.
        shadowOf(statement.getMainLooper()).idle();
        // Fetched afresh, because the adapter is replaced when the list switches to settled
        // positions.
        ExpandableListAdapter settled = rows.getExpandableListAdapter();
        StringBuilder closed = new StringBuilder();
        for (int i = 0; i < settled.getGroupCount(); i++) {
            SettledPositionHistoryInfo s = (SettledPositionHistoryInfo) settled.getGroup(i);
            closed.append(s.getCode()).append(' ').append(s.getSettledPl()).append(' ');
        }
        assertEquals("EURUSD 1000.0 XAUUSD -500.0 ", closed.toString());
    }

    @Test
    public void aRangeWithNoRecordsAndAFromDateAfterTheToDateShowTheEmptyStatement() throws Exception {
        // The default range holds no records, so the opening and closing balances are both 10000.
        Activity statement = statement(accounts(logInToWatchList("trader1", "secret1")));
        getStatement(statement);
        assertEquals("10,000.00 0.00 0.00 10,000.00", figures(statement, R.id.tv_opening_balance, R.id.tv_deposit, R.id.tv_settled_pl,
                R.id.tv_closing_balance));
        statement.findViewById(R.id.btn_details).performClick();
        View empty = statement.findViewById(R.id.txt_empty_closed_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Moves the to-date one day back, before the from-date, and the statement must still be
        // fetched without records.
        pick(statement, R.id.edit_to_date, -1);
        getStatement(statement);
        assertEquals("0.00 0.00 10,000.00", figures(statement, R.id.tv_deposit, R.id.tv_settled_pl, R.id.tv_closing_balance));
        statement.findViewById(R.id.btn_details).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The class of the screen that a tap starts. */
    private static String started(Activity activity, int id) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own tap started.
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Reads the class of the intent's component rather than the intent itself, so callers
        // compare plain class names.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String figures(Activity activity, int... ids) {
        StringBuilder s = new StringBuilder();
        // Joins the fields with single spaces, so the expected strings list them in the order of
        // ids.
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(text(activity, id));
        return s.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String money(double amount) {
        // Uses the screen's own number pattern, so computed amounts compare equal to the displayed
        // text.
        return StringHelper.formatAmountValue(amount, "#,##0.00");
    }
}
