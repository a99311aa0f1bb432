package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;

/**
 * Settings, About and the password change from the bottom menu. The app checks the old password against the one it
 * logged in with before it sends anything, so the stand-in refuses an old password only when another device has
 * changed it since.
 */
public class SettingsJobTest extends JobTest {

    @Test
    public void settingsTakeEffectAboutShowsTheVersionAndTheNewPasswordLogsInAfterALogout() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        Activity settings = settings(watchList);
        settings.findViewById(R.id.txt_edit_fields).performClick();
        // Edit Fields is only checked as the next started activity and is never built; idling the
        // main looper afterwards lets queued work run before the next click.
        assertEquals(EditFieldsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.txt_about).performClick();
        Activity about = next(settings);
        assertEquals(about.getString(R.string.app_name), text(about.findViewById(R.id.txt_app_name)));
        // The version line is string R230 and the version name, separated by one space.
        assertEquals(about.getString(R.string.R230) + " 1.0.0", text(about.findViewById(R.id.txt_version)));

        // large text, off after the first login, sets the pips of the watch list's prices apart
        waitFor(() -> sizeSpans(watchList) == 1 ? watchList : null);
        // Once the box is ticked and settings are closed, the first row's bid must carry three
        // size spans.
        settings.findViewById(R.id.ch_large_text).performClick();
        back(settings);
        waitFor(() -> sizeSpans(watchList) == 3 ? watchList : null);

        // A new settings activity is opened because back left the earlier one.
        settings = settings(watchList);
        Activity change = changePassword(settings);
        // The old password matches the one used at login and the two new fields agree, so the form
        // sends the change and the answer dialog carries R369.
        Dialog done = update(change, "secret1", "changed1", "changed1");
        assertEquals(change.getString(R.string.R369), text(done.findViewById(R.id.message_content)));
        done.findViewById(R.id.yesButton).performClick();
        assertTrue(change.isFinishing());
        back(settings);

        watchList.findViewById(R.id.tv_bottom_logout).performClick();
        // The latest dialog is the logout confirmation just shown; its yes button leads to the
        // login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertEquals(LoginActivity.class, next(watchList).getClass());
        // the logout ended the app's process: it starts anew
        newProcess();
        LoginActivity login = launch();
        connectToServer(login);
        logIn(login, "trader1", "changed1");
        assertEquals(WatchListActivity.class, next(login).getClass());
    }

    @Test
    public void anOldPasswordChangedElsewhereIsRefusedByTheStandIn() throws Exception {
        Activity change = changePassword(settings(logInToWatchList("trader1", "secret1")));
        assertEquals("Success", changeOnStandIn("secret1", "elsewhere1"));
        assertEquals(change.getString(R.string.R370), text(update(change, "secret1", "new1", "new1").findViewById(R.id.message_content)));
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        Activity change = changePassword(settings(logInToWatchList("trader1", "secret1")));
        // Empty new and confirmation fields give R20248 before anything is sent.
        assertEquals(change.getString(R.string.R20248), text(update(change, "secret1", "", "").findViewById(R.id.message_content)));
        assertOldPasswordHolds();
    }

    @Test
    public void aConfirmationThatDiffersShowsItsMessageAndSendsNothing() throws Exception {
        Activity change = changePassword(settings(logInToWatchList("trader1", "secret1")));
        // new1 and new2 differ, so the form stops with R20244.
        assertEquals(change.getString(R.string.R20244), text(update(change, "secret1", "new1", "new2").findViewById(R.id.message_content)));
        assertOldPasswordHolds();
    }

    private static Activity settings(Activity menuScreen) throws Exception {
        menuScreen.findViewById(R.id.tv_bottom_setting).performClick();
        return next(menuScreen);
    }

    /** Back from settings to the watch list, which is still there. */
    private static void back(Activity settings) {
        settings.onBackPressed();
        // Back must start the watch list again; the watchList reference kept by the caller is
        // still used for later clicks.
        assertEquals(WatchListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity changePassword(Activity settings) throws Exception {
        // Idling first lets work queued on the main thread run before the change-password row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.txt_change_password).performClick();
        return next(settings);
    }

    /** Fills the form, taps update and gives the dialog that answers. */
    private static Dialog update(Activity change, String oldPassword, String newPassword, String confirmation) throws Exception {
        ((EditText) change.findViewById(R.id.ed_old_password)).setText(oldPassword);
        ((EditText) change.findViewById(R.id.ed_new_password)).setText(newPassword);
        ((EditText) change.findViewById(R.id.ed_confirm_new_password)).setText(confirmation);
        // the button ignores a click within its click interval of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog shown before the click is remembered, so that an earlier dialog still showing
        // is not mistaken for the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        change.findViewById(R.id.btn_change_password_update).performClick();
        return waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    /** What the form would have sent has reached the stand-in by now: it still holds the old password. */
    private void assertOldPasswordHolds() throws Exception {
        Thread.sleep(500);
        assertEquals("Success", changeOnStandIn("secret1", "secret1"));
    }

    /** A password change of trader1 from another device; gives the stand-in's answer. */
    private String changeOnStandIn(String oldPassword, String newPassword) throws Exception {
        Message change = new Message(MessageType.PasswordChangeRequestMessage);
        change.setItem(MessageTagKey.UserName, "trader1");
        change.setItem(MessageTagKey.OldPassword, oldPassword);
        change.setItem(MessageTagKey.NewPassword, newPassword);
        return (String) fromAnotherDevice(change).getItem(MessageTagKey.Message);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** How many size spans the first row's bid price has: one for a plain price, three for one with its pips apart. */
    private static int sizeSpans(Activity watchList) {
        ListView details = watchList.findViewById(R.id.listDetails);
        // An empty list gives an empty bid, and text that is not Spanned counts as zero spans, so
        // callers' waits keep polling until rows exist.
        CharSequence bid = details.getChildCount() == 0 ? "" : ((TextView) details.getChildAt(0).findViewById(R.id.txtFormattedBidValue)).getText();
        return bid instanceof Spanned ? ((Spanned) bid).getSpans(0, bid.length(), RelativeSizeSpan.class).length : 0;
    }
}
