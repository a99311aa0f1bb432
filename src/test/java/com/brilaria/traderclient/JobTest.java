package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brilaria.ax1traderClient.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;
import java.util.function.Supplier;

import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import stubserver.TradingData;
import stubserver.TradingServer;

/**
 * The steps that every job takes through the app's screens: the stand-in trading server started for each test, the
 * app started from its launcher, pointed at the stand-in and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected TradingServer server;
    protected int sessionPort;

    @Before
    public void startServer() throws Exception {
        // the client keeps its ports in shorts
        sessionPort = freePort(20000 + new Random().nextInt(10000));
        int reqPort = freePort(sessionPort + 1);
        server = new TradingServer(TradingData.load(Paths.get("stubs/server/trading-data.txt")), sessionPort, reqPort, freePort(reqPort + 1));
        server.start();
    }

    /** Each test starts the app as a new process would, without the application state of an earlier test. */
    @Before
    public void newProcess() throws Exception {
        Field current = ApplicationConstantsBase.class.getDeclaredField("current");
        current.setAccessible(true);
        current.set(null, null);
        // the data requests' queue, which a request that an earlier test's stand-in never answered would hold up
        Field tasks = AmpTask.class.getDeclaredField("factory");
        tasks.setAccessible(true);
        tasks.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        // runs what the last click posted: ButterKnife takes no click, in the next test either, until its re-enabling has run
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The login screen, as the launcher starts it. */
    protected static LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Points the login screen's connection settings at the stand-in. */
    protected void connectToServer(LoginActivity login) {
        login.findViewById(R.id.img_setting).performClick();
        ((EditText) login.findViewById(R.id.ed_domain_name)).setText("127.0.0.1");
        ((EditText) login.findViewById(R.id.ed_domain_port)).setText(String.valueOf(sessionPort));
        login.findViewById(R.id.btn_ok).performClick();
    }

    protected static void logIn(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        // the login button ignores a click within its click interval of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.btn_login).performClick();
    }

    /** From the launcher to the watch list: a login and the disclaimer accepted. */
    protected WatchListActivity logInToWatchList(String userName, String password) throws Exception {
        LoginActivity login = launch();
        connectToServer(login);
        logIn(login, userName, password);
        Activity disclaimer = next(login);
        assertEquals(DisclaimerActivity.class, disclaimer.getClass());
        disclaimer.findViewById(R.id.btn_accept).performClick();
        return (WatchListActivity) next(disclaimer);
    }

    /** Starts the activity that the given one started, as Android would. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    protected static <T> T waitFor(Supplier<T> found) throws InterruptedException {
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
