/*
 * Covers both account-opening paths on the login screen. register launches the login screen,
 * connects to the server, opens the demo entry, fills in name, email and deposit, and taps submit.
 * The demo tests then read the resulting dialog. One logs in with the credentials it lists, one
 * checks the form's field errors, and one registers the same email twice. The live-account test
 * registers a browser for the view intent and checks that the tap starts it.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.brilaria.ax1traderClient.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening an account from the login screen: a demo account made by the stand-in, whose credentials then log in, and a
 * live account, which is the broker's page in the browser.
 */
public class OpenAccountJobTest extends JobTest {

    @Test
    public void aDemoAccountIsCreatedAndItsCredentialsLogIn() throws Exception {
        Activity registration = register("Demo Trader", "demo@example.com", "5000");
        String[] credentials = waitFor(() -> dialogMessage() != null && dialogMessage().contains("demo@example.com") ? dialogMessage().split("\n") : null);
        assertEquals(registration.getString(R.string.R65) + ": demo@example.com", credentials[2]);
        // The password is whatever follows the R78 label and ": ", so the label's length is taken
        // from the same resource the app uses.
        String password = credentials[3].substring((registration.getString(R.string.R78) + ": ").length());

        // Logging in with the issued credentials shows that the server kept the new account.
        assertEquals(WatchListActivity.class, logInToWatchList("demo@example.com", password).getClass());
    }

    @Test
    public void anEmptyRequiredFieldAndAnInvalidEmailShowTheirMessages() throws Exception {
        Activity registration = register("", "demo.example.com", "5000");
        EditText name = registration.findViewById(R.id.ed_name);
        // Only the name field carries an error here, so the email check is reached only after the
        // name is filled and submit is tapped again.
        assertEquals(registration.getString(R.string.R1046), String.valueOf(name.getError()));
        name.setText("Demo Trader");
        tap(registration.findViewById(R.id.btn_submit));
        EditText email = registration.findViewById(R.id.ed_email);
        assertEquals(registration.getString(R.string.R1047), String.valueOf(email.getError()));
        // No dialog appeared, so the form sent nothing.
        assertNull(dialogMessage());
    }

    @Test
    public void aDemoUserThatExistsIsRefused() throws Exception {
        Activity first = register("Demo Trader", "demo@example.com", "5000");
        waitFor(() -> dialogMessage() != null && dialogMessage().contains("demo@example.com") ? dialogMessage() : null);
        // The first registration finishes before the second one reuses its email. Going back
        // leaves the registration form so register can launch the login screen again.
        first.onBackPressed();
        register("Other Trader", "demo@example.com", "100");
        // equals is called on the expected string, so a null message just keeps the wait going.
        waitFor(() -> first.getString(R.string.R314).equals(dialogMessage()) ? dialogMessage() : null);
    }

    @Test
    public void theLiveAccountEntryOpensTheBrokersPageInTheBrowser() throws Exception {
        LoginActivity login = launch();
        // a browser on the host
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(login.getString(R.string.web_url)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a resolve entry for exactly this VIEW intent, so the package manager reports
        // an activity that can handle the broker's URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);

        assertTrue(login.findViewById(R.id.linear_layout_open_live_account_holder).isShown());
        login.findViewById(R.id.linear_layout_open_live_account_holder).performClick();
        // getNextStartedActivity returns the intent the login screen started, without any browser
        // actually running.
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(login.getString(R.string.web_url), opened.getDataString());
    }

    /** From the login screen's demo-account entry, the registration form filled in and sent. */
    private Activity register(String name, String email, String deposit) throws Exception {
        LoginActivity login = launch();
        // Connects before the demo entry is used, so a submit in these tests can reach the server.
        connectToServer(login);
        assertTrue(login.findViewById(R.id.ll_demo_account_holder).isShown());
        login.findViewById(R.id.ll_demo_account_holder).performClick();
        Activity registration = next(login);
        ((EditText) registration.findViewById(R.id.ed_name)).setText(name);
        ((EditText) registration.findViewById(R.id.ed_email)).setText(email);
        ((EditText) registration.findViewById(R.id.ed_deposit)).setText(deposit);
        tap(registration.findViewById(R.id.btn_submit));
        return registration;
    }
}
