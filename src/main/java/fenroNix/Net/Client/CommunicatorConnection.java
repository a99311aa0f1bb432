package fenroNix.Net.Client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.ClientCapMktMsgBuilder;
import fenroNix.Amp.Login.AmpLoginResponse;
import fenroNix.Amp.Login.AmpLoginResponseDataMode;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageCracker;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.TimeSpan;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Security.SecurityEncryptionType;
import fenroNix.Net.Security.SecurityHelper;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionQualityEventArgs;
import fenroNix.Trading.Connection.ConnectionStatus;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Connection.NetworkMonitor;
import fenroNix.Trading.Connection.NetworkStatusEventArgs;
import fenroNix.Trading.Connection.Proxy.ProxyOptions;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Threading.ManualResetEvent;
import fenroNix.Trading.Threading.ThreadHelper;
import fenroNix.Trading.Utilities.CompressionWithLevel;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import apporLib.Trading.Simulation.DemoUserCreationInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

public class CommunicatorConnection implements IDisposable,ZmqDataListener{

    public static final String StandardEncoding = "UTF-8";
    protected String requestId;
    protected String timeStamp;

    public static final String CompressedMessageStart = "<##MSGSTART##>";
    public static final String CompressedMessageEnd = "<##MSGEND##>";

    private static final String LoginResponseMode = "AMP";

    private final static int MessageMaxLengthToCompress = 1024;
    private final static int MaxCompressedChatMessageLength = 10000;

    public static final String MarketDepthPrefix = "MD_";
    private String productName;
    private String productVersion;
    private short priceSubscriberPort;

    public final SubscriberInfo getPriceSubscriberInfo() {

        return priceSubscriber.getInfo();
    }
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    public static int getConnectivityStatus(Context context) {
        int conn = TYPE_NOT_CONNECTED;
        if(context == null){
            Log.i("TEST1", "Application Context is NULL");
            return TYPE_NOT_CONNECTED;
        }
        Log.i("TEST1", "Application Context is NOT NULL");
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        return conn;
    }


    private static Context context;

    public static Context getContextMethod() {
        return context;
    }


    public static void setContextMethod(Context contextMethod) {
        context = contextMethod;
    }


    /**
     * Network monitor to measure the network traffic and find elapsed time
     * between server response
     */
    private final NetworkSpeedMonitor networkMonitor = new NetworkSpeedMonitor();

    private final NetworkMonitorStateInfo internetState = new NetworkMonitorStateInfo();
    /**
     * Server ip address or the dns name to which the client will connect to
     */
    private String server;
    /**
     * The port in cm to which the client will connect to
     */
    private short port;
    /**
     * The user name of the connecting user.
     */
    private String userName;

    public final short getPort() {
        return port;
    }
    public final void setPort(short value) {

        port = value;
    }
    /**
     * The password of the connecting user.
     */
    private String password;

    private ZmqSubscriber priceSubscriber = new ZmqSubscriber(new SubscriberInfo());

    private Socket serversocket = null;
    private Socket demoUserCreationSocket = null;

    private Message LoginResponseMessageFromWeb = null;
    /**
     * The status of the connection
     */
    private ConnectionStatus _connectionStatus = ConnectionStatus.Unknown;

    public final ConnectionStatus getConnectionStatus()  {

        return _connectionStatus;
    }
    protected final void setConnectionStatus(ConnectionStatus value) {

        ConnectionStatus prevStatus = _connectionStatus;
        _connectionStatus = value;
        // only a change is raised: the reader, the watchdog and a failed send each set Disconnected again
        if (prevStatus == value) {
            return;
        }

        ConnectionStatusEventArgs csea = new ConnectionStatusEventArgs();
        csea.setPreviousStatus(prevStatus);
        csea.setStatus(_connectionStatus);

        OnConnectionStatusChanged(csea);
    }

    private ConcurrentLinkedQueue<Object> priceQueue = new ConcurrentLinkedQueue();
    private ManualResetEvent priceSignal = new ManualResetEvent(false);
    private String referenceId;
    private ConcurrentLinkedQueue<Object> messageQueue = new ConcurrentLinkedQueue();
    private ManualResetEvent messageSignal = new ManualResetEvent(false);
    private String dataBuffer;
    private String messageBuffer;

    private final ProxyOptions proxyOptions = new ProxyOptions ();

    private boolean remainConnected = false;

    private AmpLoginResponse ampLoginResponse;

    //CM
    private String serverCMIp = null;
    private int serverCMPort = 0 ;

    private int waitForHeartBeat = 0;

    private byte[] buffer = new byte[2024];

    private Thread pricePublisherThread ;

    private Thread connectionThread = null;

    private Thread messageDispatcherThread = null;

    private Thread socketReadThread = null;

    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

    private int anyConnectionProblemCounter = 0;

    private final EventManagerInstance eventManager = new EventManagerInstance();


    private GenericEventListener zmqDataRecievedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object source, Event aEvent) {
            DataEventArgs eventArgs = (DataEventArgs)aEvent;
            EnqueuePrice(eventArgs.getData());


        }
    };


    public static final EventSource LoginResponse =  new EventSource("LoginResponse",MessageEventArgs.class);

    public static final EventSource LoginFailed =  new EventSource("LoginFailed",MessageEventArgs.class);

    public static final EventSource ConnectionStatusChanged =  new EventSource("ConnectionStatusChanged",ConnectionStatusEventArgs.class);

    public static final EventSource ConnectionResponse =  new EventSource("ConnectionResponse",MessageEventArgs.class);

    public static final EventSource EncodedPriceRecieved =  new EventSource("EncodedPriceRecieved",EncodedPriceEventArgs.class);

    public static final EventSource ForcedLogout =  new EventSource("ForcedLogout",MessageEventArgs.class);

    public static final EventSource NetworkFailure =  new EventSource("NetworkFailure",NetworkFailureEventArgs.class);

    public static final EventSource ConnectionAttemptFailed =  new EventSource("ConnectionAttemptFailed",ConnectionAttemptEventArgs.class);




    private MessageCracker _messageCracker = new MessageCracker();

    public final String getFullUserName() {

        return userName;
    }


    public final AmpLoginResponse getAmpLoginResponse() {

        return ampLoginResponse;
    }


    public final MessageCracker getMessageCracker() {

        return _messageCracker;
    }


    public final String getReferenceId() {

        return referenceId;
    }


    public final String getPassword() {

        return password;
    }

    public final String getUserName() {

        return userName;
    }


    public final short getPriceSubscriberPort() {

        return priceSubscriberPort;
    }
    public final void setPriceSubscriberPort(short value) {

        priceSubscriberPort = value;
    }

    private ILog logger;

    public CommunicatorConnection() {


        logger = new ILog("CommunicatorConnection");
    }

    public final TimeSpan getLastNetworkIntervalElapsed() {

        return networkMonitor.getLastElapsed();
    }

    public void SetMessageProperties(Message msg) {
        if (msg != null) {
            msg.setItem(MessageTagKey.TimeStamp, getAmpTimeStamp());

            msg.setItem(MessageTagKey.ReferenceId, getReferenceId());
            msg.setItem(MessageTagKey.UserName, getUserName());


        }
    }



    public String getAmpTimeStamp() {


        return AmpDateFormatter.ConvertDateToAmpFormat(getConstants().getServerMessageTime());
    }

    private Socket CreateSocket( String ip, short port) {

        Socket socket = null;
        try {
            socket = new Socket(ip, port);
        } catch (IOException e) {
            e.printStackTrace();
            WriteLog(e, true);
        }

        return socket;
    }

    /**
     * Validates user name and password and establishes connection.
     */
    protected void DoServerConnection() {
        // a thread that Stop aborted ends here, also when a new login has set remainConnected again
        while (remainConnected && Thread.currentThread() == connectionThread) {

            try {


                CancelEventArgs cancel = new CancelEventArgs(false);
                OnBeforeLoginAttempt(cancel);
                if (cancel.getCancel()) {
                    remainConnected = false;
                    return;
                }
            } catch ( RuntimeException  ex) {
                WriteLog(ex, true);

            } finally {
                setConnectionStatus(ConnectionStatus.TryingLogin);
                Log.e("Connection Status ", _connectionStatus.toString());


                WriteLog("Connection Status : " + _connectionStatus.toString());
            }

            if (messageDispatcherThread == null || messageDispatcherThread.isAlive() == false) {
                messageDispatcherThread = new Thread(new Runnable() {
                    public void run() {
                        DispatchMessages();
                    }
                });
                messageDispatcherThread.setName("Message Dispatcher");
                messageDispatcherThread.start();
            }


            // Reset security before logging in
            SecurityHelper.ResetSecurity();


            TryLoginToCM();


            if (this.getConnectionStatus() == ConnectionStatus.LoginSuccess || this.getConnectionStatus() == ConnectionStatus.Connected) {

                setConnectionStatus(ConnectionStatus.Connecting);
                Log.e("Connection Status", _connectionStatus.toString());
                WriteLog("Connection Status : " + _connectionStatus.toString());
                TryConnect(false);

                while ((_connectionStatus == ConnectionStatus.Connected) || (_connectionStatus == ConnectionStatus.Connecting)
                        || (_connectionStatus == ConnectionStatus.Reconnecting)) {
                    Log.e("Connection Status Before Watch Connection : ", _connectionStatus.toString());
                    WriteLog("Connection Status Before Watch Connection : " + _connectionStatus.toString());
                    WatchConnection();

                    Log.e("Connection Status After Watch Connection : ", _connectionStatus.toString());
                    WriteLog("Connection Status After Watch Connection : " + _connectionStatus.toString());

                    if (remainConnected &&
                            _connectionStatus == ConnectionStatus.Disconnected) {
                        setConnectionStatus(ConnectionStatus.Reconnecting);
                        int iCount = 0;
                        while (_connectionStatus == ConnectionStatus.Reconnecting && iCount < 3) {
                            TryConnect(true);
                            ThreadHelper.sleep(2000);
                            iCount++;
                            Log.e("Trying to Reconnect to CM [Reconnecting Attempt Count is ", new Integer(iCount).toString() + "]");
                            WriteLog("Trying to Reconnect to CM [Reconnecting Attempt Count is " + new Integer(iCount).toString() + "]");
                        }
                        Log.e("Finished Trying Reconnecting [Connection status : ", _connectionStatus.toString() + "]");
                        WriteLog("Finished Trying Reconnecting [Connection status : " + _connectionStatus.toString() + "]");
                    }
                    ThreadHelper.sleep(1000);
                }


            }
            ThreadHelper.sleep(1000);

        }
    }

    private void TryLoginToCM() {
        internetState.ResetInterval();
        int iAttemplLoginCount = 0;

        while (_connectionStatus == ConnectionStatus.TryingLogin) {
            if (getConnectivityStatus(this.getContextMethod()) == TYPE_NOT_CONNECTED) {
                //internet is not avaiable

                internetState.UpdateInternetCheckInteval();
                Log.e("Checking", "Internet not available will try to connect in " + (internetState.CheckInterval));
                WriteLog("Internet not available will try to connect in " + (internetState.CheckInterval / 1000) + " Seconds");

                NetworkFailureEventArgs networkFailureArgs = new NetworkFailureEventArgs();
                networkFailureArgs.setEstimatedReConnect(TimeSpan.FromMilliseconds(internetState.CheckInterval));
                networkFailureArgs.setInternetAvailable(false);
                networkFailureArgs.setLanAvailable(NetworkMonitor.getLanAvailable());

                OnNetworkFailure(networkFailureArgs);


                try {
                    Thread.sleep(internetState.CheckInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else {
                //internet is avaiable
                try {

                    if (serversocket != null && serversocket.isConnected()) {
                        serversocket.close();
                    }
                    serversocket = CreateSocket(server, port);
                    iAttemplLoginCount++;
                    serversocket.setSoTimeout(30 * 1000);
                    Message loginMessage = new Message(MessageType.LoginRequestMessage);
                    Log.e("Checking", "Setting messages to MessageTagKey");
                    loginMessage.setItem(MessageTagKey.UserName, userName);
                    loginMessage.setItem(MessageTagKey.Password, password);
                    loginMessage.setItem(MessageTagKey.RequestId, "1");
                    loginMessage.setItem(MessageTagKey.ReferenceId, "1");
                    loginMessage.setItem(MessageTagKey.Portfolio, productName);
                    loginMessage.setItem(MessageTagKey.VersionReport, productVersion);
                    loginMessage.setItem(MessageTagKey.IP, GetLocalIP());
                    loginMessage.setItem(MessageTagKey.MachineName, GetMachineName());
                    loginMessage.setItem(MessageTagKey.Sender_Name, GetSenderName());
                    loginMessage.setItem(MessageTagKey.DSResDataFormat, LoginResponseMode);
                    SendMessageWithMode(loginMessage);
                    byte[] buffer = new byte[5000 * 3];
                    InputStream response = serversocket.getInputStream();

                    int msgLength = 0;
                    if (response != null) {
                        msgLength = response.read(buffer);
                        Log.e("SocketInputStream", "Recieved Data");
                    }

                    WriteLog("LoginResponseBlocking Received Length : " + Integer.toString(msgLength) + " Data : " +
                            StringHelper.ConvertBytesToString(buffer, 0, msgLength, StandardEncoding));

                    if (msgLength > 0) {
                        Log.e("Recieved Data", "Recieved Data to ProcessReceivedMessage");
                        ProcessReceivedMessageImmediately(buffer, msgLength);
                    }

                    int threadCount = 0;
                    while (_connectionStatus == ConnectionStatus.TryingLogin) {

                        if ((threadCount >= 10)) {
                            break;
                        } else {

                            threadCount++;
                            ThreadHelper.sleep(2000);
                            while (response.available() > 0) {
                                byte[] buffer2 = new byte[5000];
                                int msgLength1 = response.read(buffer2);
                                if (msgLength1 > 0) {
                                    Log.e("SocketInputStream", "Recieved Data to ProcessReceivedImmediately");
                                    ProcessReceivedMessageImmediately(buffer2, msgLength1);
                                }
                            }
                        }

                    }

                    Log.e("LoginResponseBlocking Finished Successfully Connection status is ", _connectionStatus.toString());

                    WriteLog("LoginResponseBlocking Finished Successfully Connection status is " + _connectionStatus.toString());

                } catch (Exception e) {
                    WriteLog(e, true);

                    ConnectionAttemptEventArgs cAttempt = new ConnectionAttemptEventArgs();
                    cAttempt.setAttempt(iAttemplLoginCount);

                    OnConnectionAttemptFailed(cAttempt);

                    Log.e("Debug Info", "Inside Login exception");

                } finally {
                    if (_connectionStatus == ConnectionStatus.TryingLogin) {
                        Log.e("Exception finally", "Inside sleep");

                        ThreadHelper.sleep(2000);

                    }
                }
            }

        }

    }


    private void InternetMonitor_NetworkStatus( Object sender, NetworkStatusEventArgs e) {
        try {

            if (getConnected()) {
                //connected to server
                if(!(e.getLanAvailable()&&e.getInternetAvailable()))
                {
                    setConnectionStatus(ConnectionStatus.Disconnected);
                    WriteLog("InternetMonitor_NetworkStatus No Internet Available ConnectionStatus :"+getConnectionStatus().toString());
                }
            }
            else {
                if(e.getLanAvailable()&&e.getInternetAvailable()&&remainConnected)
                {
                    internetState.Signal();
                }
            }
            OnNetworkStatusChanged(e);
        } catch (RuntimeException ex) {

            WriteLog("InternetMonitor_NetworkStatus :", ex, true);
        }


    }
    public final boolean getConnected() {
        return _connectionStatus == ConnectionStatus.Connected;
    }


    public final String GetMachineName()
    {
        return  Build.MANUFACTURER+"/"+ Build.BRAND+"/"+ Build.VERSION.RELEASE+"/"+Build.VERSION.SDK_INT+"";
    }

    public final String GetSenderName() {

        return  Build.BRAND+" "+Build.MODEL;
    }

    public final String GetLocalIP()
    {


        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface)en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress)enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {


                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {

        }

        return "";
    }

    /**
     * Tries the connection.
     *
     * @param Reconnect
     */
    private void TryConnect(boolean Reconnect) {
        String sRec = "[Reconnection] ";
        try {


            waitForHeartBeat = 0;
            if (!Reconnect) {
                setConnectionStatus(ConnectionStatus.Connected);
                if (socketReadThread == null || socketReadThread.isAlive() == false) {

                    socketReadThread = new Thread(new Runnable() {
                        public void run() {
                            ReadFromSocket();
                        }
                    });

                    socketReadThread.start();
                }

            } else {
                //connection failed
                setConnectionStatus(ConnectionStatus.ConnectionFailed);

            }

        } catch (RuntimeException ex) {

            setConnectionStatus(ConnectionStatus.ConnectionFailed);
            WriteLog(ex, true);
        } finally {
            Log.e("Connection Status : ", (Reconnect ? sRec : "[Connection] ") + _connectionStatus.toString());

            WriteLog("Connection Status : " + (Reconnect ? sRec : "[Connection] ") + _connectionStatus.toString());

        }

    }


    private void ReadFromSocket() {

        InputStream response = null;

        try {
            response = serversocket.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }


        while (true) {
            try {
                while (serversocket != null && _connectionStatus == ConnectionStatus.Connected) {

                    byte[] buffer = new byte[2000];
                    int bytesRead = response.read(buffer);
                    if (bytesRead < 0) {
                        setConnectionStatus(ConnectionStatus.Disconnected);
                        break;
                    }
                    waitForHeartBeat = 0;

                    ProcessReceivedMessage(buffer, bytesRead);
                }
            } catch (IOException e) {

                setConnectionStatus(ConnectionStatus.Disconnected);
            } catch (Exception e) {
                // Keep reading after any other failure, unless there is no stream to read
                WriteLog(e, true);
                if (response != null) {
                    continue;
                }
                setConnectionStatus(ConnectionStatus.Disconnected);
            }
            return;
        }
    }


    private void WatchConnection() {
        try {
            while ((_connectionStatus == ConnectionStatus.Connected
                    || _connectionStatus == ConnectionStatus.Connecting)) {

                {
                    if (_connectionStatus == ConnectionStatus.Connected) {
                        if (networkMonitor.getCounter() % 5 == 0) {
                            SendPingRequestMessage();
                        }

                        if (waitForHeartBeat > 10) {
                            setConnectionStatus(ConnectionStatus.Disconnected);
                            WriteLog("Connection Status : " + _connectionStatus.toString());
                        }
                        networkMonitor.setCounter (networkMonitor.getCounter() + 1);
                    }

                    waitForHeartBeat++;

                    ThreadHelper.sleep(1000);


                }
            }
        } catch (RuntimeException e) {
            WriteLog(e, true);
        }
    }

    private void SendPingRequestMessage() {

        Message msg = new Message(MessageType.PingConnectionRequestMessage);
        networkMonitor.setRequestId (networkMonitor.getRequestId() + 1);
        msg.MessageDetails.put(MessageTagKey.RequestId, networkMonitor.getRequestId());

        SetMessageProperties(msg);

        SendMessage(msg);

        // Mark the time.
        networkMonitor.Restart();

        WriteLog("Last ping Sent : " + ( new Date()).toString());

    }




    /// <summary>
    /// Sends the connection request to communicator.
    /// </summary>
    /// <param name="confMessage">The conf message.</param>
    public final void SendConnectionRequestToCommunicator(Message confMessage) {
        WriteLog("connecting with "+ confMessage.MessageDetails.get(MessageTagKey.ReferenceId).toString());
        SendMessage(ClientCapMktMsgBuilder.ConnectionRequestMessage(confMessage.MessageDetails.get(MessageTagKey.RequestId).toString(), confMessage.MessageDetails.get(MessageTagKey.UserType).toString(),confMessage.MessageDetails.get(MessageTagKey.ReferenceId).toString()));
    }


    /// <summary>
    /// Logs the reconnection request; nothing is sent.
    /// </summary>
    /// <param name="confMessage">The conf message.</param>
    public final void SendReConnectionRequestToCommunicator(Message confMessage) {
        WriteLog("reconnecting with "+ confMessage.MessageDetails.get(MessageTagKey.ReferenceId).toString());
    }

    /// <summary>
    /// Sends message to server on the calling thread.
    /// </summary>
    /// <param name="msg">The MSG.</param>
    public final void SendMessageWithMode( Message msg) {
        MessageType msgType = msg.messageType;
        LogMessage(msg, true);

        SendMessage(Message.BuildByteMessage(msg), (msgType == MessageType.NewChatMessage));
    }

    public final void SendMessage(Message msg) {
        LogMessage(msg, true);
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageType msgType = msg.messageType;

                    SendMessage(Message.BuildByteMessage(msg), (msgType == MessageType.NewChatMessage));
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }
        });


    }

    public final void SendMessage( byte[] msgBytes, boolean isChatMessage) {

        try {

            if (msgBytes != null && msgBytes.length > MessageMaxLengthToCompress) {
                Message msg = new Message(MessageType.CompressedMessage);

                String compressed = CompressionWithLevel.Compress(new String( msgBytes, StandardEncoding));

                if (!DotNetToJavaStringHelper.isNullOrEmpty(compressed)) {
                    if (compressed.contains(MessageDelimiterType.MessageStartString)) {
                        compressed =  compressed.replace(MessageDelimiterType.MessageStartString, CompressedMessageStart);
                    }

                    if (compressed.contains(MessageDelimiterType.MessageEndString)) {
                        compressed = compressed.replace(MessageDelimiterType.MessageEndString, CompressedMessageEnd);
                    }
                }
                msg.MessageDetails.put(MessageTagKey.CompressedData, compressed);

                try {
                    SetMessageProperties(msg);
                    msgBytes = Message.BuildByteMessage(msg);
                } catch (Exception ex1) {

                }
            }

            if (serversocket != null ) {
                if (isChatMessage && msgBytes.length > MaxCompressedChatMessageLength) {
                    OnChatMessageLengthExceeded(EventArgs.EMPTY);
                } else {
                    OutputStream outputStream = serversocket.getOutputStream();
                    synchronized (sendExecutor) {
                        outputStream.write(msgBytes);
                    }
                }
            }
        } catch (IOException ex) {
            WriteLog(ex, true);
            setConnectionStatus(ConnectionStatus.Disconnected);
            WriteLog("Connection Status SendMessage after exception : " + _connectionStatus.toString());
        }

    }


    ///<summary>
    ///To process single message defined in AMP format
    ///</summary>
    public final void CrackMessage(String msg) {


        if (!DotNetToJavaStringHelper.isNullOrEmpty(msg)) {
            ProcessSingleNewMessageFromServer(msg, false);
        }
    }

    public void OnConnectionResponse( MessageEventArgs e) {

        try {
             eventManager.triggerEventSynchronously(this, e, ConnectionResponse);
        } catch (RuntimeException ex) {

            Log.e("Exception","OnConnectionResponse");
            WriteLog(ex, true);
        }
    }

    protected void OnConnectionFailed( MessageEventArgs e) {

    }



    protected  void OnConnectionStatusChanged( ConnectionStatusEventArgs e) {

        try {

            WriteLog("Connection Status : "+getConnectionStatus().toString());

            if (e.getStatus() == ConnectionStatus.Connected) {
                NetworkMonitor.Start();
            }
            eventManager.triggerEventSynchronously(this, e,ConnectionStatusChanged);
        } catch (RuntimeException ex) {

            Log.e("Exception","OnConnectionStatusChanged");
            WriteLog(ex, true);
        }
    }



    protected void OnChatMessageLengthExceeded( EventArgs e)
    {
    }




    protected void OnReConnectionResponse( MessageEventArgs e) {

    }

    protected void OnCheckAllConnection( BooleanEventArgs e) {

    }


    protected void OnEncodedPriceRecieved( EncodedPriceEventArgs e) {
         try {
             eventManager.triggerEventSynchronously(this, e,EncodedPriceRecieved);

         } catch (RuntimeException ex) {

             Log.e("Exception","OnEncodedPriceRecieved");
             WriteLog(ex, true);
         }
    }

    protected void OnForcedLogout( MessageEventArgs  e) {

        try {
            eventManager.triggerEventSynchronously(this, e,ForcedLogout);

        } catch (RuntimeException ex) {

            Log.e("Exception","OnForcedLogout");
            WriteLog(ex, true);
        }
    }

    protected void OnConnectionProblem() {

    }

    protected void  OnLoginFailed( MessageEventArgs e) {
        try {
            eventManager.triggerEventSynchronously(this, e,LoginFailed);

        } catch (RuntimeException ex) {

            Log.e("Exception","OnLoginFailed");
            WriteLog(ex, true);
        }
    }

    protected void OnLoginResponse( MessageEventArgs e) {
        try {
            eventManager.triggerEventSynchronously(this, e,LoginResponse);

        } catch (RuntimeException ex) {

            Log.e("Exception","OnLoginResponse");
            WriteLog(ex, true);
        }

    }

    protected void  OnConnectionAttemptFailed( ConnectionAttemptEventArgs e) {

        try {
            Log.i("TEST1","OnConnectionAttemptFailed");
            eventManager.triggerEventSynchronously(this, e,ConnectionAttemptFailed);

        } catch (RuntimeException ex) {

            Log.e("Exception","OnConnectionAttemptFailed");
            WriteLog("OnConnectionAttemptFailed :",ex, true);
        }
    }

    protected void  OnNetworkStatusChanged( NetworkStatusEventArgs e) {



    }

    protected void  OnNetworkFailure( NetworkFailureEventArgs e) {

        try {

            Log.i("TEST1","OnNetworkFailure");
            eventManager.triggerEventSynchronously(this, e,NetworkFailure);


        } catch (RuntimeException ex) {

            Log.e("Exception","OnNetworkFailure");
            WriteLog("OnNetworkFailure :",ex, true);
        }
    }

    protected void  OnConnectionQualityChanged( ConnectionQualityEventArgs e) {

    }

    protected void OnBeforeLoginAttempt( CancelEventArgs e) {

    }



    private void ProcessReceivedMessage(byte[] bytes, int length) {

        //convert message to string and parse to individual messages
        String messageString;
        String[] messagesfromserver;
        messageString = StringHelper.ConvertBytesToString(bytes, 0, length, StandardEncoding);
        if (!DotNetToJavaStringHelper.isNullOrEmpty(messageString)) {

            RefObject<String> refmessagebuffer = new RefObject<>(messageBuffer);

            messagesfromserver = Message.ParseToStringMessages(messageString, refmessagebuffer);
            messageBuffer = refmessagebuffer.argvalue;
            for (int i = 0; i < messagesfromserver.length; i++) {
                if (!DotNetToJavaStringHelper.isNullOrEmpty( messagesfromserver[i])) {
                    synchronized (messageQueue) {
                        messageQueue.offer( messagesfromserver[i]);
                    }
                    messageSignal.set();
                }

            }
        }


    }

    private void ProcessReceivedMessageImmediately(byte[] bytes, int length) {

        //convert message to string and parse to individual messages
        String messageString;
        String[] messagesfromserver;
        messageString = StringHelper.ConvertBytesToString(bytes, 0, length, StandardEncoding);
        if (!DotNetToJavaStringHelper.isNullOrEmpty(messageString)) {

            RefObject<String> refmessagebuffer = new RefObject<>(messageBuffer);

            messagesfromserver = Message.ParseToStringMessages(messageString, refmessagebuffer);
            messageBuffer = refmessagebuffer.argvalue;
            for (int i = 0; i < messagesfromserver.length; i++) {
                if (!DotNetToJavaStringHelper.isNullOrEmpty( messagesfromserver[i])) {

                    ProcessSingleNewMessageFromServer(messagesfromserver[i]);
                }

            }
        }


    }




    private void DispatchMessages() {
        try {
            while (true) {
                try {
                    messageSignal.waitOne(5000,TimeUnit.MILLISECONDS);
                    messageSignal.reset();
                    if (messageQueue.size() > 0) {
                        while (messageQueue.size() > 0) {
                            String aMSG = null;
                            synchronized (messageQueue) {

                                Object obj = messageQueue.poll();
                                aMSG = (String) (obj instanceof String ? obj : null);
                            }
                            if (!DotNetToJavaStringHelper.isNullOrEmpty(aMSG)) {
                                ProcessSingleNewMessageFromServer(aMSG);
                            }
                        }
                    }

                } catch (Exception ex) {
                    WriteLog(ex, true);
                }
            }
        }

        catch (Exception ex) {
            WriteLog(ex, true);
        }
    }

    private void Login() {

        remainConnected = true;
        anyConnectionProblemCounter = 0;

        connectionThread = new Thread(new Runnable() {
            public void run() {
                DoServerConnection();
            }
        });
        connectionThread.setName("Server Connection");
        connectionThread.start();

    }


    public final void Logout() {

        remainConnected = false;
        NetworkMonitor.Stop();
        Message msg = ClientCapMktMsgBuilder.LogoutRequestMessage(userName, referenceId);

        SetMessageProperties(msg);

        // no message when no user is logged in yet (the login screen logs out before each login)
        if (msg != null) {
            SendMessage(msg);
        }


        CommunicatorConnection.this.Stop();


    }



    public void LogoutUserForRelogin() {
        NetworkMonitor.Stop();
        Message msg = ClientCapMktMsgBuilder.LogoutRequestMessage(userName, referenceId);

        SetMessageProperties(msg);

        SendMessage(msg);


        try {

            setConnectionStatus(ConnectionStatus.Disconnected);
            internetState.ResetInterval();
            internetState.Signal();
        }
        catch(RuntimeException ex)
        {

        }

    }


    public final void Relogin() {
        try {
            Logout();
        } finally {
            Login();
        }

    }

    public final void Login( String name, String pass, String serve, short por, String prodName, String prodVersion) {


        if (remainConnected) {
            return;
        }

        if (DotNetToJavaStringHelper.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("User name cannot be null or empty");
        }
        if (DotNetToJavaStringHelper.isNullOrEmpty(pass)) {
            throw new IllegalArgumentException("Password cannot be null or empty");
        }
        if (DotNetToJavaStringHelper.isNullOrEmpty(serve)) {
            throw new IllegalArgumentException("Server name cannot be null or empty");
        }
        userName = name;
        password = pass;
        server = serve;

        productName = prodName;
        productVersion = prodVersion;

        port = por;

        if (!DotNetToJavaStringHelper.isNullOrEmpty(prodName)) {

            productName = prodName;
        }
        if (!DotNetToJavaStringHelper.isNullOrEmpty(prodVersion)) {

            productVersion = prodVersion;
        }

        NetworkMonitor.setIpOrDomainToCheck(server);
        NetworkMonitor.setInterval(5000);
        Log.i(CommunicatorConnection.class.getSimpleName(), "Adapter Status :"+this.getConnected());
        Login();
    }


    /**
     * Splits the buffered data plus the new data into messages.
     *
     * @param messageString newly received data
     * @return the split messages, or null on failure
     */
    private String[] parseMessages(String messageString, RefObject<String> refmessagebuffer) {
        try {
            String[] msgArr;
            messageString = refmessagebuffer.argvalue + messageString;
            refmessagebuffer.argvalue = "";
            msgArr =
                    StringHelper.SplitRemoveEmptyEntries(messageString,'\u0002');
            if (!messageString.endsWith(String.valueOf('\u0002'))) {
                refmessagebuffer.argvalue= msgArr[msgArr.length - 1].toString();

            }
            return msgArr;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Processes the single message form server.
     *
     * @param msg
     */
    public final void ProcessSingleNewMessageFromServer(String msg) {
        ProcessSingleNewMessageFromServer(msg, true);
    }

    public final void ProcessSingleNewMessageFromServer(String msg, boolean dispatchToUIThread) {
        try {
            //message may be in any form
            Message message = new Message(msg);

            if (message.messageType == MessageType.CompressedMessage) {
                String compressed = message.rawData;

                int endIndex = compressed.indexOf((Character.valueOf('\u0003')).toString() +
                        MessageTagKey.CompressedData.getStringValue()) + 6;
                compressed = compressed.substring(endIndex);


                // Remove the last character
                compressed = compressed.substring(0, compressed.length() - 1);
                if (compressed.contains(CompressedMessageStart)) {
                    compressed =  compressed.replace(CompressedMessageStart, MessageDelimiterType.MessageStartString);
                }

                if (compressed.contains(CompressedMessageEnd)) {
                    compressed = compressed.replace(CompressedMessageEnd, MessageDelimiterType.MessageEndString);
                }

                compressed = CompressionWithLevel.Decompress(compressed);

                // Now pass on the decompressed data to parser to create individual messages
                // If there is combination of messages, they should be passed
                // to the client in separate calls. That is the reason they are
                //first parsed to individual messages here, then ProcessSingleNewMessageFromServer
                // is called on each of them.


                try {
                    RefObject<String> databuffer = new RefObject<>(dataBuffer);
                    String[] messages = Message.ParseToStringMessages(compressed, databuffer);
                    dataBuffer = databuffer.argvalue;

                    for (int i = 0; i < messages.length; i++) {
                        if (!DotNetToJavaStringHelper.isNullOrEmpty(messages[i]))
                            ProcessSingleNewMessageFromServer( messages[i], dispatchToUIThread);

                    }
                } catch (RuntimeException ex2) {

                    WriteLog(ex2, true);

                }


            } else if (message.messageType == MessageType.EncryptedMessage) {
                String encryptedMsg = (String) (message.getItem(MessageTagKey.EncryptedData) instanceof String ? message.getItem(MessageTagKey.EncryptedData) : null);

                if (!DotNetToJavaStringHelper.isNullOrEmpty( encryptedMsg)) {

                    ProcessSingleNewMessageFromServer(SecurityHelper.Decrypt(encryptedMsg),  dispatchToUIThread);
                }

            } else {

                if (dispatchToUIThread == false || message.messageType != MessageType.ATSModeChanged || DotNetToJavaStringHelper.isNullOrEmpty((String) (message.getItem(MessageTagKey.UserName) instanceof String ? message.getItem(MessageTagKey.UserName) : null)))
                    SendMessageFromServer(message);
            }
        } catch (Exception ex) {

            WriteLog(ex, true);
        }
    }

    /**
     * Raises events to subscribed delegates / handles connection
     *
     * @param message
     */

    private void SendMessageFromServer(Message message) {
        LogMessage(message, false);

        //We are raising an event for the kind of messsage received
        //to any subscribed delegate.
        System.out.println("Message : "+message.messageType.toString());

        if (message.messageType == MessageType.ConnectionResponseMessage) {
            Log.e("Debug use", "Inside ConnectionResponseMessage");
            if (message.MessageDetails.get(MessageTagKey.ConnectionReport).toString().equals("Con_Estabilished")) {
                Log.e("Debug use", "Inside ConnectionResponse connected");
                setConnectionStatus(ConnectionStatus.Connected);
                Log.e("Connection Status : [Con_Estabilished] ",_connectionStatus.toString());
                WriteLog("Connection Status : [Con_Estabilished] " + _connectionStatus.toString());

                MessageEventArgs me = new MessageEventArgs();
                me.setMessage(message);

                OnConnectionResponse(me);
            }
            else if (message.MessageDetails.get(MessageTagKey.ConnectionReport).toString().equals("Connection Failed")) {

                setConnectionStatus(ConnectionStatus.ConnectionFailed);

                WriteLog("Connection Status : "+_connectionStatus.toString());

                MessageEventArgs me = new MessageEventArgs();
                me.setMessage(message);
                OnConnectionFailed(me);
            }

        }
        else if(message.messageType==MessageType.LoginResponseMessage) {
            Log.e("Debug use","Inside LoginResponseMessage");
            {
                if (message.MessageDetails.get(MessageTagKey.LoginReport).toString().equals(MessageTagValue.LoginSuccess.toString())||message.MessageDetails.get(MessageTagKey.LoginReport).toString().equals("Login Success")) {

                    setConnectionStatus(ConnectionStatus.LoginSuccess);

                    // Getting Server Time
                    UpdateServerTimeZone(message);

                    LoginResponseMessageFromWeb = message;

                    //Set Reference ID
                    if(message.getItem(MessageTagKey.ReferenceId)!=null)
                    {
                        referenceId = message.MessageDetails.get(MessageTagKey.ReferenceId).toString();
                    }

                    if(message.getItem(MessageTagKey.IP)!=null) {
                            serverCMIp = message.MessageDetails.get(MessageTagKey.IP).toString();

                    }
                    if (message.getItem(MessageTagKey.Port) != null) {
                        serverCMPort = NumberHelper.TryParseIntOrDefault(message.MessageDetails.get(MessageTagKey.Port).toString());
                    }
                    if(message.getItem(MessageTagKey.TimeStamp)!=null) {
                        timeStamp = message.MessageDetails.get(MessageTagKey.TimeStamp).toString();
                    }
                    if(message.getItem(MessageTagKey.RequestId)!=null)
                    {
                        requestId = message.MessageDetails.get(MessageTagKey.RequestId).toString();
                    }
                    if(message.getItem(MessageTagKey.CompressedData)!=null)
                    {
                        ampLoginResponse = null;
                        ampLoginResponse  = new AmpLoginResponse(CompressionWithLevel.Decompress(message.getItem(MessageTagKey.CompressedData).toString()), AmpLoginResponseDataMode.AllData);
                    }

                    //Set password for securing futher communication
                    SecurityHelper.SetPassword(new String[]{userName, password, referenceId, timeStamp});

                    MessageEventArgs me = new MessageEventArgs();
                    me.setMessage( message);
                    OnLoginResponse(me);
                }

            }
        }
        else if (message.messageType == MessageType.LoginFailMessage) {

            Log.e("Debug use","Inside LoginFailMessage");
            if ("Login Failed".equalsIgnoreCase(message.MessageDetails.get(MessageTagKey.LoginReport).toString())) {
                setConnectionStatus(ConnectionStatus.LoginFail);
                remainConnected = false;// stop connecting in loop
                if(message.getItem(MessageTagKey.CompressedData)!=null)
                {
                    ampLoginResponse = null;
                    ampLoginResponse  = new AmpLoginResponse(CompressionWithLevel.Decompress(message.getItem(MessageTagKey.CompressedData).toString()), AmpLoginResponseDataMode.AllData);
                }

                Log.e("Connection Status : ",_connectionStatus.toString());
                WriteLog("Connection Status : "+_connectionStatus.toString());


                MessageEventArgs me = new MessageEventArgs();
                me.setMessage(message);

                OnLoginFailed(me);
            }


        }

        else if (message.messageType == MessageType.ReConnectionResponseMessage) {
            Log.e("Debug use","Inside ReConnectionResponseMessage");
            if(message.MessageDetails.get(MessageTagKey.ConnectionReport).toString().equals("ReCon_Estabilished"))
            {
                setConnectionStatus(ConnectionStatus.Connected);
                Log.e("Connection Status : [ReCon_Estabilished] ",_connectionStatus.toString());

                WriteLog("Connection Status : [ReCon_Estabilished] "+_connectionStatus.toString());

                MessageEventArgs me = new MessageEventArgs();
                me.setMessage(message);

                OnReConnectionResponse(me);
            }

        }
        else if (message.messageType == MessageType.ForceLogoutMessage)
        {
            Log.e("Debug use","Inside ForceLogoutMessage");

            String ip = (String) (message.MessageDetails.get(MessageTagKey.IP) instanceof String ? message.MessageDetails.get(MessageTagKey.IP) : null);

            if(!DotNetToJavaStringHelper.isNullOrEmpty(ip))
            {
                setConnectionStatus(ConnectionStatus.Disconnected);
                remainConnected = false;
                this.networkMonitor.Stop();
                try{
                    this.Stop();
                }
                finally {
                    MessageEventArgs me = new MessageEventArgs();
                    me.setMessage(message);
                    me.setTag( ip);

                    OnForcedLogout(me);
                }


            }


        }
        else if(message.messageType == MessageType.PingConnectionResponseMessage)
        {
            this.networkMonitor.Stop();
            int requessId = NumberHelper.TryParseIntOrDefault((String) (message.getItem(MessageTagKey.RequestId) instanceof String ? message.getItem(MessageTagKey.RequestId) : null), -1);
            if (requessId >=0  ) {
                ConnectionQualityEventArgs connectionQuality = new ConnectionQualityEventArgs();
                if (this.networkMonitor.getRequestId() > requessId) {
                    networkMonitor.setLastElapsed( new TimeSpan(5));
                    if (this.networkMonitor.getLastElapsed() != null) {
                        Log.i("PlaceOrder", "Request Id not is Equal-----PingConnectionResponse----------" + this.networkMonitor.getLastElapsed().getMillsec());
                    }

                    OnConnectionQualityChanged(connectionQuality);
                } else if (this.networkMonitor.getRequestId() == requessId) {
                    networkMonitor.setLastElapsed(networkMonitor.getElapsed());

                    if (this.networkMonitor.getLastElapsed() != null) {
                        Log.i("PlaceOrder", "Request Id is Equal------PingConnectionResponse---------" + this.networkMonitor.getLastElapsed().getMillsec());
                    }

                    OnConnectionQualityChanged(connectionQuality);
                }
            }

            UpdateServerTimeZone(message);
        }

        else
        {

           this._messageCracker.crackMessage(message);
        }

    }


    public final void StartReceivingPrice()  {

        Log.e("PRICE","Start Receiving Price");
        priceSubscriber.getInfo().setServer( server);
        priceSubscriber.getInfo().setPort( priceSubscriberPort);
        priceSubscriber.getInfo().setReceiveTimeout( 10000);

        priceSubscriber.removeDataRecieved(zmqDataRecievedListener,ZmqSubscriber.DataRecieved);
        priceSubscriber.addDataRecieved(zmqDataRecievedListener,ZmqSubscriber.DataRecieved);
        priceSubscriber.Start();


        StartPublishingPrice();
    }

    @Override
    public void OnZmqDataReceived(Object sender, DataEventArgs e) {
        EnqueuePrice(e.getData());
    }


    public final void StartPublishingPrice() {
        if (pricePublisherThread == null) {

            pricePublisherThread = new Thread(new Runnable() {
                public void run() {
                    PublishPrice();
                }
            });
            pricePublisherThread.start();

        }
    }


    public final void EnqueueManualPrice( String aMsg) {
        EnqueuePrice(aMsg);

    }


    private void PublishPrice() {
        try {

            while (true) {
                try {
                    Log.i("PRICE", "Start publishing price");
                    priceSignal.waitOne(5000, TimeUnit.MILLISECONDS);
                    priceSignal.reset();
                    Log.i("PRICE", "Price Queue Size"+priceQueue.size());
                    if (priceQueue.size() > 0) {

                        while (priceQueue.size() > 0) {
                            String aMSG = null;
                            synchronized (priceQueue) {

                                Object obj = priceQueue.poll();

                                aMSG = (String) (obj instanceof String ? obj : null);
                            }


                            String symbol ="";
                            EncodedMessageType messageType = EncodedMessageType.None;
                            String[] parts = null;
                            if (!DotNetToJavaStringHelper.isNullOrEmpty(aMSG)) {
                                if (aMSG.startsWith("LD_;")) {
                                    aMSG = aMSG.substring(0, 0) + aMSG.substring(0 + "LD_;".length());

                                }

                                if (aMSG.startsWith(MarketDepthPrefix)) {
                                    messageType = EncodedMessageType.MarketDepth;
                                    aMSG = aMSG.substring(0, 0) + aMSG.substring(0 + MarketDepthPrefix.length());
                                    parts =  aMSG.split("[" + ";" + "]", -1);

                                    symbol = parts[0];


                                } else if (aMSG.startsWith("IS;")) {
                                    String[] isSubParts =  aMSG.split("[" + ";" + "]", -1);

                                    messageType = EncodedMessageType.StatusChanged;
                                    if(isSubParts.length>1) {

                                        aMSG = isSubParts[1];
                                    }

                                } else if (aMSG.startsWith("EVT_;")) {
                                    String[] events  =  aMSG.split("[" + ";" + "]", -1);


                                    messageType = EncodedMessageType.EventMessages;
                                    if(events.length>1) {

                                        aMSG = events[1];
                                    }

                                } else if (aMSG.startsWith("*#bm#*")) {

                                } else if (aMSG.startsWith("BO_;")) {
                                    aMSG = aMSG.substring(0, 0) + aMSG.substring(0 + "BO_;".length());
                                    if(new Message(aMSG).messageType!= MessageType.BinaryOptionTraderChoiceResponse) {
                                        String[] isSubParts =  aMSG.split("[" + ";" + "]", -1);
                                        if (isSubParts.length > 1) {

                                            aMSG = isSubParts[1];
                                        }
                                    }
                                    messageType = EncodedMessageType.BinaryOptions;

                                }


                                else {
                                    parts = aMSG.split(MessageDelimiterType.MessageInnerTagSeperatorString);
                                    messageType = EncodedMessageType.Price;


                                }


                                EncodedPriceEventArgs encodedPrice = new EncodedPriceEventArgs();


                                encodedPrice.setPriceData(parts);
                                encodedPrice.setMessage(aMSG);
                                encodedPrice.setItemCode( symbol);
                                encodedPrice.setMessageType( messageType);

                                this.OnEncodedPriceRecieved(encodedPrice);


                            }
                        }
                    }
                } catch (Exception ex) {

                    WriteLog(ex, true);
                }
            }
        }

        catch (Exception ex) {

            WriteLog(ex, true);
        }
    }




    private void EnqueuePrice( String price) {

        if (!DotNetToJavaStringHelper.isNullOrEmpty( price)) {
            synchronized (priceQueue) {
                priceQueue.offer( price);
            }

            priceSignal.set();
        }
    }


    private void Stop() {
        try {
            setConnectionStatus(ConnectionStatus.Disconnected);
            internetState.ResetInterval();
            internetState.Signal();
            final Socket socketToClose = serversocket;
            // the socket is closed after the messages already queued, such as a logout, are written
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ShutDownSocket(socketToClose);
                }
            });
            priceSubscriber.Stop();

            RefObject<Thread> tempRef_connectionThread = new RefObject<Thread>(connectionThread);
            ThreadHelper.ThreadSafeAbort(tempRef_connectionThread);
            connectionThread = tempRef_connectionThread.argvalue;
            RefObject<Thread> tempRef_pricePublisherThread = new RefObject<Thread>(pricePublisherThread);
            ThreadHelper.ThreadSafeAbort(tempRef_pricePublisherThread);
            pricePublisherThread = tempRef_pricePublisherThread.argvalue;
            RefObject<Thread> tempRef_messageDispatcherThread = new RefObject<Thread>(messageDispatcherThread);
            ThreadHelper.ThreadSafeAbort(tempRef_messageDispatcherThread);
            messageDispatcherThread = tempRef_messageDispatcherThread.argvalue;
        } catch (RuntimeException ex) {

        }


    }



    private void ShutDownSocket( Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            try {
                if (!socket.isClosed()) {
                    socket.shutdownInput();
                }
            } catch ( IOException ex) {
                ex.printStackTrace();
            }
            try {
                if (!socket.isClosed()) {
                    socket.shutdownOutput();
                }
            } catch ( IOException ex1) {

                ex1.printStackTrace();
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ex2) {
                    WriteLog(ex2, true);
                }
            }
        } catch (RuntimeException ex3) {

            WriteLog(ex3, true);
        }
    }




    // <summary>
    // Dispose all objects used by client
    // </summary>
    @Override
    public final void Dispose() {
        this.Logout();
    }

    public final void Initialize() {
    }



    public final boolean CheckConnections() {
        boolean allAlive = true;
        return allAlive;
    }



    public final void SubscribeSymbols( String[] symbolsArr) {
        priceSubscriber.Subscribe(symbolsArr);
    }



    public final void UnSubscribeSymbols( String[] symbolsArr) {

        priceSubscriber.UnSubscribe(symbolsArr);
    }

    private void LogMessage( Message msg, boolean sent) {
        if (msg != null) {
            if (!DotNetToJavaStringHelper.isNullOrEmpty( msg.rawData)) {
                if (sent) {
                    Log.d("SentToServer",""+ msg.rawData);
                } else {
                    WriteLog("ReceivedFromServer " + msg.rawData);
                }
            } else if (msg.MessageDetails != null) {

                StringBuilder sb = new StringBuilder();

                sb.append(String.format(LanguageSetting.getAppLocale(), "%1$s : %2$s ,", "MessageType", msg.messageType));

                for (MessageTagKey childKey : msg.MessageDetails.keySet()) {
                    if (childKey == MessageTagKey.Password) {
                        sb.append(String.format(LanguageSetting.getAppLocale(), "%1$s : %2$s ,", childKey, "****"));
                    } else {
                        sb.append(String.format(LanguageSetting.getAppLocale(), "%1$s : %2$s ,", childKey, msg.MessageDetails.get(childKey)));
                    }
                }

                if (sent) {
                    WriteLog("SentToServer " + sb.toString());
                } else {
                    WriteLog("ReceivedFromServer " + sb.toString());
                }
            }
        }
    }

    private void WriteLog( String message) {
    }

    private void WriteLog(Exception ex, boolean isError) {
    }

    private void WriteLog( String message, RuntimeException ex, boolean isError) {
        try {
            if (isError) {
                LogWriter.WriteError(logger, message, ex);
            } else {
                LogWriter.WriteError(logger, message, ex);
            }
        } catch (Exception eexc) {

        }
    }

    /**
     * Create demo account
     * @param demoInfo contains user details
     */



    public final void CreateDemoAccount( DemoUserCreationInfo demoInfo, String aProdName, String aProdVersion) {
        try {
            demoInfo.setSuccess(false);

            productName = aProdName;
            productVersion = aProdVersion;

            if(demoUserCreationSocket!=null&&demoUserCreationSocket.isConnected())
            {
                demoUserCreationSocket.close();
            }

            //First create the socket

            demoUserCreationSocket = CreateSocket(demoInfo.getServer(), demoInfo.getPort());

            demoUserCreationSocket.setSoTimeout(50 * 2000);

            Message msg = new Message(MessageType.DemoUserCreationRequest);

            // Setting values to Message Tag Key for Creating Demo id
            msg.setItem(MessageTagKey.MailId, demoInfo.getEmailId());
            msg.setItem(MessageTagKey.Context, "Trade");
            msg.setItem(MessageTagKey.Deposit,  (int)demoInfo.getDeposit() +"");
            msg.setItem(MessageTagKey.Parameter1, demoInfo.getCountry());     //Country
            msg.setItem(MessageTagKey.Parameter2, demoInfo.getState());       //State
            msg.setItem(MessageTagKey.Parameter3, demoInfo.getCity());        //City
            msg.setItem(MessageTagKey.Parameter4, demoInfo.getZip());         //Zip code
            msg.setItem(MessageTagKey.Parameter5, demoInfo.getAddress() != null ? demoInfo.getAddress() : "");     //Address
            msg.setItem(MessageTagKey.Parameter6, demoInfo.getPhone());       //Phone
            msg.setItem(MessageTagKey.Parameter7, demoInfo.getSubscribeNewsLetters()+"");  //NewsLetter Subscription
            msg.setItem(MessageTagKey.Parameter8, demoInfo.getName());        //Name
            msg.setItem(MessageTagKey.Parameter9, getConstants().GetProductName());      //Platform

            // Setting values to Message Tag Key for AMP Login
            msg.setItem(MessageTagKey.RequestId, "1");
            msg.setItem(MessageTagKey.ReferenceId, "1");
            msg.setItem(MessageTagKey.Portfolio, productName);
            msg.setItem(MessageTagKey.VersionReport, productVersion);
            msg.setItem(MessageTagKey.IP, GetLocalIP());
            msg.setItem(MessageTagKey.MachineName, GetMachineName());
            msg.setItem(MessageTagKey.Sender_Name, GetSenderName());
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.MailId));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Context));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Deposit));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter1));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter2));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter3));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter4));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter5));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter6));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter7));

            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter8));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Parameter9));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.RequestId));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.ReferenceId));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.Portfolio));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.VersionReport));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.IP));
            Log.i("Get Message value",""+ msg.getItem(MessageTagKey.MachineName));



            Log.i("Build Messaghe",""+ Message.BuildStringMessage(msg));

            SendMessageDemoCreation(demoUserCreationSocket, msg);

            byte[] bytes = new byte[5000];
            Log.i("Test",""+  demoUserCreationSocket.getReceiveBufferSize());



            InputStream inputStream = demoUserCreationSocket.getInputStream();
            int msgLength = inputStream.read(bytes);

            //Checking for Success
            ProcessDemoUserCreationResponse(bytes, msgLength, demoInfo);

        } catch (Exception ex) {
            ex.printStackTrace();

            WriteLog(ex, true);

            Log.e("Debug Info","Inside CreateDemoAccount exception");



        }

        finally {

            ShutDownSocket(demoUserCreationSocket);
        }
    }

    private void SendMessageDemoCreation(Socket socket, Message msg) {
        LogMessage(msg, true);

        Message msgCrypt = new Message(MessageType.EncryptedMessage);
        msgCrypt.setItem(MessageTagKey.EncryptedData,  SecurityHelper.DefaultSecurityEncrypt (Message.BuildStringMessage(msg)));

        msgCrypt.setItem(MessageTagKey.ModeId,SecurityEncryptionType.Rijndael.getValue());

        try {
            socket.getOutputStream().write(Message.BuildByteMessage(msgCrypt));
        } catch(IOException e){
            e.printStackTrace();
            WriteLog("Inside CreateDemoAccount");
        }
    }

    private void ProcessDemoUserCreationResponse( byte[] demoUserCreationResponse, int length, DemoUserCreationInfo demoInfo) {

        if (length > 0) {




            String messageString = "";
            messageString = StringHelper.ConvertBytesToString(demoUserCreationResponse, 0, length, StandardEncoding);
            if (!DotNetToJavaStringHelper.isNullOrEmpty(messageString)) {

                String[] messagesfromserver = null;
                RefObject<String> refmessagebuffer = new RefObject<>(messageBuffer);

                messagesfromserver = Message.ParseToStringMessages(messageString, refmessagebuffer);
                messageBuffer = refmessagebuffer.argvalue;
                if(messagesfromserver!=null&&messagesfromserver.length>0) {
                    Message message = Message.ParseSingleMessage( messagesfromserver[0]);
                    if (message != null) {
                        if (message.messageType == MessageType.EncryptedMessage) {
                            String encryptedMsg = (String) (message.getItem(MessageTagKey.EncryptedData) instanceof String ? message.getItem(MessageTagKey.EncryptedData) : null);


                            message = new Message(SecurityHelper.DefaultSecurityDecrypt( encryptedMsg));
                        }

                        if (message.messageType == MessageType.DemoUserCreationResponse) {
                            Log.i("Get User Name:",""+message.getItem(MessageTagKey.UserName));
                            Log.i("Get Password:","****");

                            demoInfo.setUserName(  (String) (message.getItem(MessageTagKey.UserName) instanceof String ? message.getItem(MessageTagKey.UserName) : null));
                            demoInfo.setPassword( (String) (message.getItem(MessageTagKey.Password) instanceof String ? message.getItem(MessageTagKey.Password) : null));

                            if(!DotNetToJavaStringHelper.isNullOrEmpty(demoInfo.getUserName())&&!DotNetToJavaStringHelper.isNullOrEmpty(demoInfo.getPassword()))
                            {
                                demoInfo.setSuccess(true);
                            }
                        }
                    }
                }




            }

        }
    }

    private void UpdateServerTimeZone(Message message)
    {
        try
        {
            String serverTime = (String) (message.getItem(MessageTagKey.TimeStamp) instanceof String ? message.getItem(MessageTagKey.TimeStamp) : null);
            int offset =0;
            if (!DotNetToJavaStringHelper.isNullOrEmpty(serverTime))
            {
                //Get current time
                Date sysDate = new Date();


                Calendar c = Calendar.getInstance();
                c.setTimeZone(TimeZone.getTimeZone("GMT"));
                c.setTime(sysDate);
                Log.i("PlaceOrder","Local Time:"+c.getTime());

                Date  serDate = AmpDateFormatter.ConvertStringToDateFormat(serverTime);
                if(serDate!=null) {
                    c =  Calendar.getInstance();
                    c.setTimeZone(TimeZone.getTimeZone("GMT"));
                    c.setTime(serDate);

                Log.i("PlaceOrder","Server Time:"+c.getTime());

                }
                offset = (int)(c.getTimeInMillis()-sysDate.getTime());
                Log.i("PlaceOrder","Offset value in MilliSeconds:"+offset);
                if(networkMonitor.getLastElapsed().getMillsec()!=0) {
                    int Elabsed = networkMonitor.getLastElapsed().getMillsec() / 2;
                    Log.i("PlaceOrder","Elabsed time MS-------"+Elabsed);
                    offset-=Elabsed;
                }
                Log.i("PlaceOrder","After Elabsed Time Offset value in MilliSeconds:"+offset);
                getConstants().setServerMessageOffset( new TimeSpan(offset) );
            }
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();

            WriteLog(ex, true);
        }
    }

    private static ApplicationConstantsBase getConstants() {
        return ApplicationConstantsBase.getCurrent();
    }


    public void addLoginResponse(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeLoginResponse(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addLoginfailed(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeLoginfailed(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addConnectionStatus(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeConnectionStatus(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addConnectionResponse(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeConnectionResponse(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addEncodedPriceRecieved(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeEncodedPriceRecieved(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addForcedLogout(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeForcedLogout(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addNetworkFailure(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeNetworkFailure(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

    public void addConnectionAttemptFailed(GenericEventListener aEvent,EventSource e) {

        eventManager.registerEventListener(aEvent, e.EventClass, e.Condition);
    }
    public void removeConnectionAttemptFailed(GenericEventListener aEvent,EventSource e) {

        eventManager.unregisterEventListener(aEvent,e.EventClass);
    }

}
