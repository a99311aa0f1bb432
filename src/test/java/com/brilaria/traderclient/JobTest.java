package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Amp.Message;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Trading.Chart.ChartHistory;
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
        // the chart requests' listeners, among them an earlier login's, whose stopped client would fail before the new one
        Field chartRequests = ChartHistory.class.getDeclaredField("eventManager");
        chartRequests.setAccessible(true);
        ((EventManagerInstance) chartRequests.get(null)).unregisterAllEventSubscriptions();
    }

    @After
    public void stopServer() throws Exception {
        // runs what the last click posted: ButterKnife takes no click, in the next test either, until its re-enabling has run
        shadowOf(Looper.getMainLooper()).idle();
        // the process ends with the test: its client stops, silently, not trying the stopped stand-in again in the next test
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            ApplicationConstants.getCurrent().getAdapter().Dispose();
        }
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
        WatchListActivity watchList = (WatchListActivity) next(disclaimer);
        // as a user looks at the watch list, the app ends its login: the stand-in's connection response, a second
        // after the login's, sets up the chat client and starts the data requests, which are then answered
        ChatClient chat = ApplicationConstants.getCurrent().getAdapter().getChatClient();
        waitFor(() -> (chat.getUserName() != null || chat.getChatDisabled()) && AmpTask.getFactory().getCurrentTasks().length == 0 ? chat : null);
        return watchList;
    }

    protected static AdvancedWatchListActivity advancedWatchList(WatchListActivity watchList) throws Exception {
        watchList.findViewById(R.id.tv_bottom_wl_advanced).performClick();
        return (AdvancedWatchListActivity) next(watchList);
    }

    /** Taps a symbol of the advanced watch list and types the quantity into its trade popup. */
    protected static Dialog banner(AdvancedWatchListActivity advanced, int symbol, String quantity) throws InterruptedException {
        GridView grid = advanced.findViewById(R.id.listview_advanced_watch_list);
        View tile = waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3 ? grid.getChildAt(symbol) : null);
        // a finger's touch down and up on the tile
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the grid takes the click once the tile's pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        Dialog banner = ShadowDialog.getLatestDialog();
        ((EditText) banner.findViewById(R.id.banner_ed_quantity_value)).setText(quantity);
        return banner;
    }

    /** Starts the activity that the given one started, as Android would. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The option build's licence agreement, shown on the first start, answered with the given button. */
    protected static AlertDialog answerLicenceAgreement(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eula_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** A button that takes one click a frame (ButterKnife's) clicked after the frame. */
    protected static void tap(View button) {
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
    }

    /** The text of the message dialog shown last, or null while none shows. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message_content);
        return message == null ? null : message.getText().toString();
    }

    /** Sends a message to the stand-in's session socket as another device of the user does; gives the stand-in's answer. */
    protected Message fromAnotherDevice(Message message) throws IOException {
        try (Socket device = new Socket(InetAddress.getLoopbackAddress(), sessionPort)) {
            device.getOutputStream().write(Message.BuildByteMessage(message));
            InputStream in = device.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != '\u0002'; ) answer.write(b);
            answer.write('\u0002');
            return new Message(answer.toString(StandardCharsets.UTF_8));
        }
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

    protected static Activity accounts(Activity from) throws Exception {
        from.findViewById(R.id.tv_bottom_account).performClick();
        return next(from);
    }

    protected static Activity statement(Activity accounts) throws Exception {
        accounts.findViewById(R.id.txt_account_statement).performClick();
        return next(accounts);
    }

    /** Picks a date so many days from today in the date field's picker. */
    protected static void pick(Activity statement, int field, int days) {
        // ButterKnife takes the tap once the last one's re-enabling has run
        shadowOf(statement.getMainLooper()).idle();
        statement.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(statement.getMainLooper()).idle();
    }

    /** Asks for the statement and waits for its answer. */
    protected static void getStatement(Activity statement) throws InterruptedException {
        statement.findViewById(R.id.btn_get_statement).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> progress.isShowing() ? null : progress);
    }

    /** The rows of the positions that the offset screen offers. */
    protected static List<View> offered(Activity offset) {
        ViewGroup rows = offset.findViewById(R.id.llRootLayout);
        List<View> offered = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i).findViewById(R.id.cb_offset) != null) offered.add(rows.getChildAt(i));
        return offered;
    }

    /** The row of a position in the open positions' or the delivery receipts' list, once it is there. */
    protected static View row(ListView list, int positionId) throws InterruptedException {
        return waitFor(() -> find(list, positionId));
    }

    /** Taps a link of a position's row (Close, Modify, Offset) once the row shows it, opening the row first when it is shut. */
    protected static void follow(ListView list, int positionId, int link) throws InterruptedException {
        View row = row(list, positionId);
        if (!row.findViewById(link).isShown()) list.performItemClick(row, list.getFirstVisiblePosition() + list.indexOfChild(row), 0);
        waitFor(() -> find(list, positionId) != null && find(list, positionId).findViewById(link).isShown() ? list : null);
        find(list, positionId).findViewById(link).performClick();
    }

    protected static View find(ListView list, int positionId) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_settled_id).equals(String.valueOf(positionId))) return list.getChildAt(i);
        return null;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A tap, a while after the last one: the buttons ignore one within their click interval. */
    protected static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Taps the button and gives the next dialog of that screen (the app of an earlier test may still show its own). */
    protected static Dialog dialogAfter(Activity activity, int button) throws InterruptedException {
        int shown = ShadowDialog.getShownDialogs().size();
        tap(activity, button);
        return waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = shown; i < dialogs.size(); i++) {
                Context owner = dialogs.get(i).getContext();
                while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
                if (owner == activity) return dialogs.get(i);
            }
            return null;
        });
    }

    /** Taps the button, waits for the app's acknowledgement, closes it and gives its message. */
    protected static String acknowledge(Activity activity, int button) throws InterruptedException {
        Dialog shown = dialogAfter(activity, button);
        String message = ((TextView) shown.findViewById(R.id.message_content)).getText().toString();
        shown.findViewById(R.id.yesButton).performClick();
        return message;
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
