/*
 * Starts a TradingServer on three free loopback ports with the trading data file, then drives a
 * CommunicatorAdapter through login as the app would. Each test gets a fresh server and adapter,
 * and @After logs out, disposes the adapter and stops the server. The adapter's handlers write
 * markers into the shared events set, and waitFor polls that set while running Robolectric's main
 * looper. The ApplicationConstantsBase installed in setup sends its connection and symbol queries
 * back to the adapter.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Login.AmpLoginInfoMessage;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Data.SymbolFilter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Trade.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The client's adapter, driven as LoginActivity drives it, against the stand-in trading server. */
@RunWith(RobolectricTestRunner.class)
public class TradingServerTest {
    private TradingServer server;
    private CommunicatorAdapter adapter;
    /**
     * Holds markers of mixed types: the strings "login" and "refused", AmpTaskId values of
     * finished tasks, and item codes of price updates. Tests only check membership, so order and
     * repeats are lost. It is synchronized because waitFor reads it while handlers add to it.
     */
    private final Set<Object> events = Collections.synchronizedSet(new HashSet<>());

    @Before
    public void startServerAndAdapter() throws Exception {
        // the client keeps its ports in shorts
        int sessionPort = freePort(20000 + new Random().nextInt(10000));
        // Each search starts one above the port just chosen, so the session, request and third
        // port all differ.
        int reqPort = freePort(sessionPort + 1);
        server = new TradingServer(TradingData.load(Paths.get("stubs/server/trading-data.txt")), sessionPort, reqPort, freePort(reqPort + 1));
        server.start();

        // Gives CommunicatorConnection the Robolectric application as its context before any
        // adapter exists.
        CommunicatorConnection.setContextMethod(RuntimeEnvironment.getApplication());
        // Both overrides read the adapter field when they are called, not when this object is
        // made. They must not run before the assignment below, or they would use a null adapter.
        ApplicationConstantsBase constants = new ApplicationConstantsBase() {
            @Override
            public boolean getConnected() {
                return adapter.getConnected();
            }

            @Override
            public ISymbol GetSymbol(String symbolName, SymbolFilter filter) {
                return adapter.GetSymbol(symbolName);
            }
        };
        constants.setWatchlistTemplateManager(new DataTemplatesManager());
        ApplicationConstantsBase.SetCurrentApplicationConstant(constants, true);

        adapter = new CommunicatorAdapter();
        // Answers every subscription request with the adapter's whole watchlist. That is why price
        // updates for EURUSD and XAUUSD can be awaited in the first test.
        adapter.addSubscribeSymbol((s, e) -> ((SubscribeSymbolEventArgs) e).setSymbols(adapter.GetWatchlistSymbols()), CommunicatorAdapter.SubscribeSymbol);
        adapter.addLoginResponse((s, e) -> events.add("login"), CommunicatorAdapter.LoginResponse);
        adapter.addLoginFailed((s, e) -> events.add("refused"), CommunicatorAdapter.LoginFailed);
        // Records each finished task's AmpTaskId; the first test waits on GetAllFinancialApprovals
        // and GetAllIconResources.
        adapter.addTaskComplete((s, e) -> events.add(((AmpTaskEventArgs) e).getTaskId()), CommunicatorAdapter.TaskComplete);
        adapter.addPriceUpdated((s, e) -> events.add(((PriceUpdateEventArgs) e).getPriceUpdate().getItemCode()), CommunicatorAdapter.PriceUpdated);
    }

    @After
    public void stop() throws Exception {
        adapter.Logout();
        adapter.Dispose();
        server.stop();
    }

    private void login(String user, String password) {
        // Ends any earlier session, so every setting below applies to a fresh Login.
        adapter.Logout();
        adapter.setUserName(user);
        adapter.setPassword(password);
        adapter.setServer("127.0.0.1");
        // Narrowed to short as the adapter's port setter needs; the range chosen in setup keeps it
        // positive.
        adapter.setPort((short) server.sessionPort);
        adapter.setProductName("Trader");
        adapter.setProductVersion("1.0");
        adapter.Login();
    }

    @Test
    public void logsInLoadsAccountsAndInstrumentsAndReceivesPrices() throws Exception {
        login("trader1", "secret1");
        waitFor(() -> events.contains("login"));

        assertEquals(2, adapter.getAccounts().length);
        Account account = adapter.GetAccount(1002);
        assertEquals(2500.5, account.getBalance(), 0);
        assertEquals(2500.5, account.getAvailableMargin(), 0);
        assertTrue(account.getCanShowLivePrice());
        assertEquals(4, adapter.GetWatchlistSymbols().length);
        Symbol gold = adapter.GetSymbol("XAUUSD");
        assertNotNull(gold);
        assertEquals(2, gold.getDotPosition());
        assertEquals(2034.5, gold.getLast(), 1);

        // the whole loading chain is answered, the icon search being the last request
        waitFor(() -> events.contains(AmpTaskId.GetAllFinancialApprovals) && events.contains(AmpTaskId.GetAllIconResources));
        // Price updates arrive after login, so they need their own wait.
        waitFor(() -> events.contains("EURUSD") && events.contains("XAUUSD"));
        assertTrue(adapter.getConnected());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        login("trader1", "wrong");
        waitFor(() -> events.contains("refused"));

        AmpLoginInfoMessage info = adapter.getAmpLoginResponse().getLoginInfoMessages().get(0);
        assertEquals(ServerError.LoginFailed.getValue(), info.getErrorCode());
        assertFalse(events.contains("login"));
        assertEquals(0, adapter.getAccounts().length);
    }

    /**
     * Returns the first port at or above from that binds on the loopback address.
     * try-with-resources closes the probe before the port is returned, so the server can bind it
     * next.
     */
    private static int freePort(int from) {
        for (int port = from; ; port++) {
            try (ServerSocket probe = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
                return port;
            } catch (IOException busy) {
                // try the next one
            }
        }
    }

    /**
     * Polls the condition for up to 10 seconds. Each pass fails the test once the deadline passes,
     * printing the events seen so far, then runs the main looper and sleeps 50 ms.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out " + events, System.currentTimeMillis() < deadline);
            // Robolectric runs work queued on the main looper only when the test idles it. Without
            // this, anything the adapter posts there would never run and every wait would time
            // out.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
