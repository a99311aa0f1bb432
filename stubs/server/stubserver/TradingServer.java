// Stand-in for the trading server: the session socket (AMP over TCP), the ZeroMQ REP socket of the
// data requests and the ZeroMQ PUB socket of the prices, all on 127.0.0.1.
package stubserver;

import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Trading.Utilities.CompressionWithLevel;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import tangible.RefObject;

/**
 * Start: TradingServer [sessionPort reqPort pubPort [dataFile]], by default 16001 16002 16003
 * stubs/server/trading-data.txt. The REQ and PUB ports reach the client in the login payload.
 * A new message is one more entry in sessionHandlers, requestHandlers or dataHandlers.
 */
public class TradingServer {
    interface SessionHandler {
        void handle(Session session, Message request) throws IOException;
    }

    /** One client on the session socket; writes are whole framed messages. */
    static class Session {
        final Socket socket;
        /** The user that logged in on this session, null before. */
        volatile String userName;

        Session(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(Message message) throws IOException {
            socket.getOutputStream().write(Message.BuildByteMessage(message));
        }
    }

    static final int TickMillis = 1000;
    static final int ConnectionPushDelayMillis = 1000;

    final TradingData data;
    final int sessionPort, reqPort, pubPort;
    final Map<MessageType, SessionHandler> sessionHandlers = new HashMap<>();
    final Map<MessageType, Function<Message, Message>> requestHandlers = new HashMap<>();
    /** DSReqContext to DSResData; a context without an entry, or with nothing held, answers empty: "no data". */
    final Map<String, Function<Message, String>> dataHandlers = new HashMap<>();
    /** The open sessions, and what the price socket is to publish besides the prices. */
    final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    final Queue<String> published = new ConcurrentLinkedQueue<>();
    public final SessionEvents events = new SessionEvents(this);
    final Orders orders;
    final Chat chat;
    /** Run after each round of prices, on the price thread; what they add to published goes out with that round. */
    final List<Runnable> tickListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger referenceIds = new AtomicInteger(1000);
    private final ZContext zmq = new ZContext();
    private ServerSocket listener;
    private volatile boolean running = true;
    private Thread[] zmqThreads;

    public TradingServer(TradingData data, int sessionPort, int reqPort, int pubPort) {
        this.data = data;
        this.sessionPort = sessionPort;
        this.reqPort = reqPort;
        this.pubPort = pubPort;
        sessionHandlers.put(MessageType.LoginRequestMessage, this::login);
        sessionHandlers.put(MessageType.PasswordChangeRequestMessage, new Passwords(data)::change);
        sessionHandlers.put(MessageType.PingConnectionRequestMessage, (s, m) -> s.send(reply(MessageType.PingConnectionResponseMessage, m)));
        orders = new Orders(data);
        sessionHandlers.put(MessageType.NewOrderRequest, orders::newOrder);
        sessionHandlers.put(MessageType.EditOrderRequest, orders::editOrder);
        sessionHandlers.put(MessageType.CloseHedgedPositions, orders::offset);
        dataHandlers.put("getopenpositions", orders::openPositions);
        Approvals approvals = new Approvals(data, orders);
        sessionHandlers.put(MessageType.ApprovalRequest, approvals::request);
        sessionHandlers.put(MessageType.PayGateMasterRequest, approvals::payGate);
        dataHandlers.put("getfinancialapprovals", approvals::financialApprovals);
        dataHandlers.put("getfinancialtransactions", approvals::transactions);
        dataHandlers.put("paygategetsettings", approvals::payGates);
        requestHandlers.put(MessageType.DSRequest, this::dataRequest);
        requestHandlers.put(MessageType.ControlClientConnectRequestMessage, m -> new Message(MessageType.ControlClientConnectResponseMessage));
        // format 3 asks for the instruments' advanced info, format 1 for the disabled ones: the data holds none
        dataHandlers.put("getinstruments", m -> "3".equals(m.getItem(MessageTagKey.DSResDataFormat)) ? data.advancedInfo() : "");
        dataHandlers.put("getsessionschedule", m -> data.sessionSchedules(m.getItem(MessageTagKey.MarketId)));
        dataHandlers.put("getbankaccounts", m -> data.bankAccounts(m.getItem(MessageTagKey.Account)));
        dataHandlers.put("getdsaccountstatement", new Statements(data)::statement);
        chat = new Chat(this);
        new BinaryOptions(this);
        new DemoUsers(this);
        dataHandlers.put("getpendingorders", orders::pendingOrders);
        new History(this);
        new MarketData(this);
    }

    public static void main(String[] args) throws Exception {
        TradingServer server = new TradingServer(TradingData.load(Paths.get(args.length > 3 ? args[3] : "stubs/server/trading-data.txt")),
                args.length > 0 ? Integer.parseInt(args[0]) : 16001, args.length > 1 ? Integer.parseInt(args[1]) : 16002,
                args.length > 2 ? Integer.parseInt(args[2]) : 16003);
        server.start();
        System.out.println("Stand-in trading server on 127.0.0.1: session " + server.sessionPort + ", data requests " + server.reqPort
                + ", prices " + server.pubPort);
        server.events.readConsole(System.in);
    }

    public void start() throws IOException {
        listen();
        ZMQ.Socket rep = zmq.createSocket(SocketType.REP);
        rep.bind("tcp://127.0.0.1:" + reqPort);
        ZMQ.Socket pub = zmq.createSocket(SocketType.PUB);
        pub.bind("tcp://127.0.0.1:" + pubPort);
        rep.setReceiveTimeOut(200);
        zmqThreads = new Thread[] { thread("data requests", () -> serveRequests(rep)), thread("prices", () -> publishPrices(pub)) };
    }

    /** Stops listening; each ZeroMQ socket is closed by its own thread before the context ends. */
    public void stop() throws IOException, InterruptedException {
        running = false;
        listener.close();
        for (Thread t : zmqThreads) t.join();
        zmq.close();
    }

    /** Opens the session socket, also again after SessionEvents closed it, unless the stand-in has stopped. */
    void listen() throws IOException {
        if (!running) return;
        listener = new ServerSocket(sessionPort, 50, InetAddress.getLoopbackAddress());
        thread("session listener", this::accept);
    }

    /** Closes the session socket and every session on it. */
    void closeSessions() throws IOException {
        listener.close();
        for (Session session : sessions) session.socket.close();
    }

    static Thread thread(String name, Runnable body) {
        Thread t = new Thread(body, "stand-in " + name);
        t.start();
        return t;
    }

    private void accept() {
        ServerSocket listener = this.listener;
        while (running) {
            try {
                Session session = new Session(listener.accept());
                thread("session", () -> serve(session));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Session session) {
        RefObject<String> leftOver = new RefObject<>(null);
        byte[] buffer = new byte[8192];
        sessions.add(session);
        try (Socket socket = session.socket) {
            InputStream in = socket.getInputStream();
            for (int n; running && (n = in.read(buffer)) > 0; ) {
                for (String frame : Message.ParseToStringMessages(new String(buffer, 0, n, StandardCharsets.UTF_8), leftOver))
                    if (!frame.isEmpty()) dispatch(session, new Message(frame));
            }
        } catch (IOException e) {
            // the client has gone
        } finally {
            sessions.remove(session);
            chat.agent(session.userName);
        }
    }

    /** Sends to each session of the user, or to every logged-in session when userName is null. */
    void sendToUser(String userName, Message message) {
        for (Session session : sessions) {
            if (session.userName != null && (userName == null || userName.equalsIgnoreCase(session.userName))) {
                try {
                    session.send(message);
                } catch (IOException e) {
                    // the client has gone
                }
            }
        }
    }

    private void dispatch(Session session, Message request) throws IOException {
        // the client wraps a message longer than 1024 bytes as CompressedData of a CompressedMessage
        if (request.messageType == MessageType.CompressedMessage) {
            String inner = CompressionWithLevel.Decompress((String) request.getItem(MessageTagKey.CompressedData));
            for (String frame : Message.ParseToStringMessages(inner, new RefObject<>(null)))
                if (!frame.isEmpty()) dispatch(session, new Message(frame));
            return;
        }
        SessionHandler handler = sessionHandlers.get(request.messageType);
        if (handler != null) handler.handle(session, request);
    }

    static Message reply(MessageType type, Message request) {
        Message reply = new Message(type);
        Object requestId = request.getItem(MessageTagKey.RequestId);
        if (requestId != null) reply.setItem(MessageTagKey.RequestId, requestId);
        return reply;
    }

    /** Login: the payload and then Con_Estabilished, or the refusal that the client shows as a wrong user name or password. */
    private void login(Session session, Message request) throws IOException {
        Object userName = request.getItem(MessageTagKey.UserName);
        String[] user = data.users.get(userName);
        if (user == null || !user[2].equals(request.getItem(MessageTagKey.Password))) {
            Message refusal = reply(MessageType.LoginFailMessage, request);
            refusal.setItem(MessageTagKey.LoginReport, "Login Failed");
            refusal.setItem(MessageTagKey.CompressedData,
                    CompressionWithLevel.Compress(TradingData.refusalPayload(ServerError.LoginFailed, "Invalid user name or password")));
            session.send(refusal);
            return;
        }
        session.userName = user[1];
        String referenceId = String.valueOf(referenceIds.incrementAndGet());
        Message response = reply(MessageType.LoginResponseMessage, request);
        response.setItem(MessageTagKey.LoginReport, "Login Success");
        response.setItem(MessageTagKey.ReferenceId, referenceId);
        response.setItem(MessageTagKey.CompressedData, CompressionWithLevel.Compress(data.loginPayload(user[1], pubPort, reqPort)));
        session.send(response);
        session.userName = user[1];
        chat.agent(session.userName);

        // a separate, later write: the client's first read after its login request takes the login reply alone
        Message established = new Message(MessageType.ConnectionResponseMessage);
        established.setItem(MessageTagKey.ConnectionReport, "Con_Estabilished");
        established.setItem(MessageTagKey.ReferenceId, referenceId);
        thread("connection push", () -> {
            try {
                Thread.sleep(ConnectionPushDelayMillis);
                session.send(established);
            } catch (InterruptedException | IOException e) {
                // the client has gone
            }
        });
    }

    /** The REP socket: exactly one reply to each request, as the client's REQ socket needs. */
    private void serveRequests(ZMQ.Socket rep) {
        try {
            while (running) {
                String frame = rep.recvStr();
                if (frame == null) continue;
                Message request = new Message(frame);
                Message answer = requestHandlers.getOrDefault(request.messageType, requestHandlers.get(MessageType.ControlClientConnectRequestMessage))
                        .apply(request);
                rep.send(Message.BuildStringMessage(answer));
            }
        } catch (RuntimeException e) {
            if (running) e.printStackTrace();
        } finally {
            zmq.destroySocket(rep);
        }
    }

    private Message dataRequest(Message request) {
        Message response = reply(MessageType.DSResponse, request);
        response.setItem(MessageTagKey.DSResTotalPage, "1");
        response.setItem(MessageTagKey.TimeStamp, TradingData.now());
        response.setItem(MessageTagKey.DSResData, dataHandlers.getOrDefault((String) request.getItem(MessageTagKey.DSReqContext), m -> "").apply(request));
        return response;
    }

    private void publishPrices(ZMQ.Socket pub) {
        try {
            while (running) {
                for (TradingData.Instrument instrument : data.instruments.values()) pub.send(data.tick(instrument));
                for (Runnable listener : tickListeners) listener.run();
                for (String line; (line = published.poll()) != null; ) pub.send(line);
                Thread.sleep(TickMillis);
            }
        } catch (InterruptedException | RuntimeException e) {
            if (running) e.printStackTrace();
        } finally {
            zmq.destroySocket(pub);
        }
    }
}
