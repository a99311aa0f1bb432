package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import fenroNix.Trading.Connection.ConnectionStatus;

/**
 * What reaches a logged-in app without its asking: push messages through the push service's stand-in, and the
 * stand-in trading server's events, each sent as a line typed on its console would send it.
 */
public class SessionEventsJobTest extends JobTest {

    @Test
    public void pushesAndServerEventsReachTheOpenScreen() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        ListView symbols = watchList.findViewById(R.id.listSymbol);
        waitFor(() -> symbols.getChildCount() == 3 ? symbols : null);

        push(new Intent().putExtra(RemoteMessage.TITLE, "Gold").putExtra(RemoteMessage.BODY, "Gold is up").putExtra("link", "news"));
        assertEquals(AboutActivity.class.getName(), tap("Gold", "Gold is up"));

        server.events.command("margincall 1001");
        String marginCall = "#1001 " + watchList.getString(R.string.R20217);
        assertEquals(AccountsActivity.class.getName(), tap(watchList.getString(R.string.R476), marginCall));
        assertEquals(marginCall, ShadowToast.getTextOfLatestToast());

        // the symbol takes the colour of its new session
        server.events.command("status XAUUSD 2");
        TextView gold = symbols.getChildAt(2).findViewById(R.id.tv_row_symbol_name);
        waitFor(() -> gold.getBackground() instanceof ColorDrawable && ((ColorDrawable) gold.getBackground()).getColor() == 0xFFC62828 ? gold : null);

        // a relogin: "Logging in" until the new login is answered
        server.events.command("relogin trader1");
        Dialog progress = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        waitFor(() -> progress.isShowing() ? null : progress);
        waitFor(() -> CommonEventsClass.connectionStatus == ConnectionStatus.Connected ? watchList : null);

        // the server goes away: the connection problem; it comes back: the app logs in again and says no more
        server.events.command("away 1");
        Dialog problem = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && watchList.getString(R.string.R1074).equals(messageOf(ShadowDialog.getLatestDialog())) ? ShadowDialog.getLatestDialog() : null);
        waitFor(() -> CommonEventsClass.connectionStatus == ConnectionStatus.Connected && !problem.isShowing() ? watchList : null);
    }

    @Test
    public void aPushMessageWithNoFieldsShowsTheDefaultTexts() throws Exception {
        push(new Intent());
        assertEquals(AboutActivity.class.getName(), tap("default Title", "default body"));
    }

    @Test
    public void aForcedLogoutWhileADialogIsOpenEndsAtTheLoginScreen() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        watchList.findViewById(R.id.tv_bottom_logout).performClick();
        server.events.command("forcelogout trader1");
        // the dialog on top tells of the forced logout
        Dialog forced = waitFor(() -> ShadowDialog.getShownDialogs().contains(CommonEventsClass.forceLogoutDialog) ? ShadowDialog.getLatestDialog() : null);
        assertEquals(watchList.getString(R.string.R8) + "127.0.0.1", messageOf(forced));
        forced.findViewById(R.id.yesButton).performClick();
        assertEquals(LoginActivity.class.getName(), waitFor(() -> shadowOf(watchList).getNextStartedActivity()).getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Delivers a push message as the push service does: to the service that the manifest names for it. */
    private static void push(Intent message) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String service = app.getPackageManager().resolveService(message.setAction("com.google.firebase.MESSAGING_EVENT")
                .setPackage(app.getPackageName()), 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), message).create().startCommand(0, 1);
    }

    /** Taps the status-bar notification that shows the title and text; the screen that it starts. */
    private static String tap(String title, String text) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE)) && text.equals(n.extras.getString(Notification.EXTRA_TEXT)))
                .findFirst().orElse(null));
        // a notification without a channel is not shown
        assertTrue(manager.getNotificationChannel(shown.getChannelId()) != null);
        shown.contentIntent.send();
        return waitFor(() -> shadowOf((Application) app).getNextStartedActivity()).getComponent().getClassName();
    }

    private static String messageOf(Dialog dialog) {
        TextView message = dialog.findViewById(R.id.message_content);
        return message == null ? null : message.getText().toString();
    }
}
