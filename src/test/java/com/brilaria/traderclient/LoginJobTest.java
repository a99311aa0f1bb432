/*
 * Drives one end-to-end run through login, disclaimer and watch list. The language picker comes
 * first, then a wrong password whose refusal dialog is checked and dismissed, then the right one;
 * after that the test accepts the disclaimer, checks the three watch-list symbols and a bid that
 * changes, and logs out. Each screen is reached by handing the previous activity to next. Results
 * that arrive later are awaited through waitFor, which is given a supplier that yields null until
 * its condition holds and hands back the non-null value.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The first job through the app's screens against the stand-in trading server. One test: logout ends the app's
 * process, so the language change and the refused password come first, as a user who picks a language and mistypes
 * the password.
 */
public class LoginJobTest extends JobTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneReachesTheWatchlistWithLivePrices() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        // the language screen returns to a new login screen, which then does the login
        first.get().findViewById(R.id.ll_language_holder).performClick();
        Activity language = next(first.get());
        ListView languages = language.findViewById(R.id.lv_language);
        languages.performItemClick(languages.getChildAt(0), 0, 0);
        // The language screen hands back a new LoginActivity instance. The first controller is
        // therefore ended by hand, and every later step uses login.
        LoginActivity login = (LoginActivity) next(language);
        first.pause().stop().destroy();
        // Picking item 0 of the language list must leave English as the first locale of the new
        // screen's resources.
        assertEquals("en", login.getResources().getConfiguration().getLocales().get(0).getLanguage());

        connectToServer(login);

        logIn(login, "trader1", "wrong");
        // The latest dialog counts only once it has a message_content view, so a dialog without
        // that view is passed over until the refusal appears.
        Dialog refusal = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message_content) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals(login.getString(R.string.R1004), ((TextView) refusal.findViewById(R.id.message_content)).getText().toString());
        // The refusal must leave the user on the login screen, with no activity started.
        assertNull(shadowOf(login).getNextStartedActivity());
        // the new login screen hears the answer itself: its progress dialog is gone
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == refusal || !shown.isShowing());
        }
        refusal.findViewById(R.id.yesButton).performClick();

        logIn(login, "trader1", "secret1");
        Activity disclaimer = next(login);
        assertEquals(DisclaimerActivity.class, disclaimer.getClass());
        disclaimer.findViewById(R.id.btn_accept).performClick();
        Activity watchList = next(disclaimer);
        assertEquals(WatchListActivity.class, watchList.getClass());

        ListView symbols = watchList.findViewById(R.id.listSymbol);
        // Three rows must be laid out before their names are read by position.
        waitFor(() -> symbols.getChildCount() == 3 ? symbols : null);
        String[] codes = {"EURUSD", "GBPUSD", "XAUUSD"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], ((TextView) symbols.getChildAt(i).findViewById(R.id.tv_row_symbol_name)).getText().toString());
        }
        String bid = bidText(watchList);
        assertTrue(bid, bid.startsWith("1.08"));
        // The supplier yields bid only after the displayed text differs from it. The wait
        // therefore ends on the first price update that reaches the screen.
        waitFor(() -> bidText(watchList).equals(bid) ? null : bid);

        watchList.findViewById(R.id.tv_bottom_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        // Confirming logout must start LoginActivity and kill the process. ShadowProcess records
        // the kill rather than ending the test run.
        assertEquals(LoginActivity.class.getName(), waitFor(() -> shadowOf(watchList).getNextStartedActivity()).getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // a logout that the user asked for is no connection problem
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(R.id.message_content);
            // A dialog may still be showing after logout, but only if its message is not R1074.
            assertTrue(!shown.isShowing() || !message.getText().toString().equals(watchList.getString(R.string.R1074)));
        }
    }

    /**
     * Reads the formatted bid text of the top row of listDetails. Because the value is compared as
     * a string, the wait for a new price ends on any change in its displayed text.
     */
    private static String bidText(Activity watchList) {
        ListView details = watchList.findViewById(R.id.listDetails);
        return ((TextView) details.getChildAt(0).findViewById(R.id.txtFormattedBidValue)).getText().toString();
    }
}
