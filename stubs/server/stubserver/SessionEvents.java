// Stand-in for the trading server's operators and events: what the server tells a logged-in app of its own accord
// (a forced logout, a relogin request, a margin call, an instrument's session change, the server going away),
// each sent when a line naming it is typed on the stand-in's console or handed to command().
package stubserver;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.AccountMarginStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Console lines:
 * forcelogout USER: ForceLogoutMessage to each session of the user, with the stand-in's address as the IP;
 * relogin USER: UserReloginRequest with the user's id;
 * margincall ACCOUNT: AccountSummary with the account's balance and margin status MarginCall, to its user;
 * status CODE SESSION: the instrument moves to that session of the data file, and the price socket says so (IS;);
 * away SECONDS: the session socket and its sessions close, and the socket opens again after that many seconds.
 */
public class SessionEvents {
    static final String USAGE = "forcelogout USER | relogin USER | margincall ACCOUNT | status CODE SESSION | away SECONDS";
    private final TradingServer server;

    SessionEvents(TradingServer server) {
        this.server = server;
    }

    void readConsole(InputStream in) throws IOException {
        BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = lines.readLine()) != null; ) {
            try {
                System.out.println(command(line));
            } catch (RuntimeException e) {
                System.out.println(USAGE);
            }
        }
    }

    /** Does what the line says, and tells what was done. */
    public String command(String line) throws IOException {
        String[] w = line.trim().split("\\s+");
        TradingData data = server.data;
        Message m;
        switch (w[0]) {
            case "forcelogout":
                m = new Message(MessageType.ForceLogoutMessage);
                m.setItem(MessageTagKey.IP, InetAddress.getLoopbackAddress().getHostAddress());
                return sendTo(w[1], m);
            case "relogin":
                String[] user = data.users.get(w[1]);
                if (user == null) return "no user " + w[1];
                m = new Message(MessageType.UserReloginRequest);
                m.setItem(MessageTagKey.UserId, user[3]);
                return sendTo(w[1], m);
            case "margincall":
                TradingData.Account account = data.accounts.get(Integer.valueOf(w[1]));
                if (account == null) return "no account " + w[1];
                m = new Message(MessageType.AccountSummary);
                m.setItem(MessageTagKey.Account, account.id);
                m.setItem(MessageTagKey.AccountBalance, account.balance);
                m.setItem(MessageTagKey.UsedMargin, account.usedMargin);
                m.setItem(MessageTagKey.MarginStatus, AccountMarginStatus.MarginCall.getValue());
                return sendTo(account.userName, m);
            case "status":
                if (!data.changeSession(w[1], w[2])) return "no instrument " + w[1] + " or no session " + w[2];
                m = new Message(MessageType.InstrumentStatusChange);
                m.setItem(MessageTagKey.Item, w[1]);
                m.setItem(MessageTagKey.InstrumentSessionSettingId, w[2]);
                m.setItem(MessageTagKey.StatusUpdate, "True");
                server.published.add("IS;" + Message.BuildStringMessage(m));
                return w[1] + " in session " + w[2];
            case "away":
                long millis = Long.parseLong(w[1]) * 1000;
                server.closeSessions();
                TradingServer.thread("return", () -> {
                    try {
                        Thread.sleep(millis);
                        server.listen();
                    } catch (InterruptedException | IOException e) {
                        e.printStackTrace();
                    }
                });
                return "away for " + w[1] + " s";
            default:
                return USAGE;
        }
    }

    private String sendTo(String userName, Message message) throws IOException {
        int sent = 0;
        for (TradingServer.Session session : server.sessions) {
            if (userName.equals(session.userName)) {
                session.send(message);
                sent++;
            }
        }
        return message.messageType + " sent to " + sent + " session(s) of " + userName;
    }
}
