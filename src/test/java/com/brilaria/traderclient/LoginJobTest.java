package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;
import java.util.function.Supplier;

import stubserver.TradingData;
import stubserver.TradingServer;

/**
 * The first job through the app's screens against the stand-in trading server. One test: the app logs in once a
 * process (logout ends the process), so the language change and the refused password come first, as a user who
 * picks a language and mistypes the password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private TradingServer server;
    private int sessionPort;

    @Before
    public void startServer() throws Exception {
        // the client keeps its ports in shorts
        sessionPort = freePort(20000 + new Random().nextInt(10000));
        int reqPort = freePort(sessionPort + 1);
        server = new TradingServer(TradingData.load(Paths.get("stubs/server/trading-data.txt")), sessionPort, reqPort, freePort(reqPort + 1));
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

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
        LoginActivity login = (LoginActivity) next(language);
        first.pause().stop().destroy();
        assertEquals("en", login.getResources().getConfiguration().getLocales().get(0).getLanguage());

        login.findViewById(R.id.img_setting).performClick();
        ((EditText) login.findViewById(R.id.ed_domain_name)).setText("127.0.0.1");
        ((EditText) login.findViewById(R.id.ed_domain_port)).setText(String.valueOf(sessionPort));
        login.findViewById(R.id.btn_ok).performClick();

        logIn(login, "trader1", "wrong");
        Dialog refusal = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message_content) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals(login.getString(R.string.R1004), ((TextView) refusal.findViewById(R.id.message_content)).getText().toString());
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
        waitFor(() -> symbols.getChildCount() == 3 ? symbols : null);
        String[] codes = {"EURUSD", "GBPUSD", "XAUUSD"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], ((TextView) symbols.getChildAt(i).findViewById(R.id.tv_row_symbol_name)).getText().toString());
        }
        String bid = bidText(watchList);
        assertTrue(bid, bid.startsWith("1.08"));
        waitFor(() -> bidText(watchList).equals(bid) ? null : bid);

        watchList.findViewById(R.id.tv_bottom_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertEquals(LoginActivity.class.getName(), waitFor(() -> shadowOf(watchList).getNextStartedActivity()).getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static String bidText(Activity watchList) {
        ListView details = watchList.findViewById(R.id.listDetails);
        return ((TextView) details.getChildAt(0).findViewById(R.id.txtFormattedBidValue)).getText().toString();
    }

    private static void logIn(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        // the login button ignores a click within its click interval of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Starts the activity that the given one started, as Android would. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        T value;
        while ((value = found.get()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return value;
    }

    private static int freePort(int from) {
        for (int port = from; ; port++) {
            try (ServerSocket probe = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
                return port;
            } catch (IOException busy) {
                // try the next one
            }
        }
    }
}
