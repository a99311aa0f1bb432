/*
 * Runs one background thread that owns a ZeroMQ REQ socket, takes queued request messages and
 * sends each one, then waits for its reply and raises the DataRecieved event with the decoded
 * text. Request puts a message on a concurrent queue and sets a reset event that wakes the thread.
 * The thread drains the queue one request at a time, because a REQ socket must alternate send and
 * receive. When no request arrives for about a minute, the thread sends a connect-request control
 * message and forwards any reply. Stop clears the thread reference, and a thread that finds it is
 * no longer receivingThread interrupts itself and ends.
 */
package fenroNix.Net.Client;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageType;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Connection.NetworkMonitor;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Threading.ManualResetEvent;
import fenroNix.Trading.Threading.ThreadHelper;
import fenroNix.Utils.StringHelper;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.zeromq.ZFrame;
import org.zeromq.ZMQ;

import tangible.DotNetToJavaStringHelper;

public class ZmqRequestor implements IDisposable {
	/**
	 * Event key for replies; listeners register through addDataRecieved with this source and are
	 * called on the receiving thread.
	 */
	public final static EventSource DataRecieved = new EventSource("DataRecieved",DataEventArgs.class);
    private ZMQ.Socket currentRequestor;
    private Thread receivingThread;
    /**
     * Set by Request to wake the receiving thread early; it is reset after each wait so the next
     * wait blocks again.
     */
    private ManualResetEvent dataSignal = new ManualResetEvent(false);
    /**
     * Holds ZmqRequestMessage objects, typed as Object and cast on poll; Start clears it, so
     * requests queued before Start are discarded.
     */
    private ConcurrentLinkedQueue<Object> dataQueue = new ConcurrentLinkedQueue<Object>();
    private boolean tryAgainEnabled = false;
    private final EventManagerInstance eventManager;
    private ZmqRequestorInfo info;
    private ILog logger;
    
	public ZmqRequestor(ZmqRequestorInfo info2) {
		eventManager = new EventManagerInstance();
		info = info2;
		logger = new ILog("ZmqRequestor");
	}
    public final ZmqRequestorInfo getInfo() {
        return info;
    }

    /**
     * Falls back to UTF-8 when info or its encoding is null; the same charset encodes requests and
     * decodes replies.
     */
    private String getCurrentEncoding(){
		if (info != null && info.getEncoding() != null) {
			return info.getEncoding();
		}
		return "UTF-8";
    }
    /**
     * Returns the socket most recently created by the receiving thread, which the finally block
     * may already have closed; null before the first connect.
     */
    public final ZMQ.Socket getCurrentRequestor() {
        return currentRequestor;
    }
    
	/**
	 * Runs listeners synchronously on the receiving thread; a RuntimeException from a listener is
	 * logged instead of ending the receive loop.
	 */
	protected void OnDataRecieved(DataEventArgs eventArgs ) { 
        try	{			
			eventManager.triggerEventSynchronously(this, eventArgs, DataRecieved);
		}
		catch(RuntimeException ex)
		{
			WriteError("OnDataRecieved :",ex);
		} 
    } 
	/**
	 * Throws IllegalArgumentException when info is null or getValid fails; otherwise starts a
	 * thread only if none is alive, so repeated calls while running do nothing. A thread is named
	 * like fenroNix.Net.Client.ZmqRequestor_host:5555.
	 */
	public final void Start() {
        if (info == null || info.getValid() == false)
            throw new java.lang.IllegalArgumentException("Invalid SubscriberInfo");
        if (receivingThread == null || receivingThread.isAlive() == false) {
            dataQueue.clear();
            receivingThread = new Thread(new Runnable(){
				@Override
				public void run() {
					RecieveData();					
				}            
            });
            receivingThread.setName(String.format(LanguageSetting.getAppLocale(), "%1$s_%2$s:%3$s", this.getClass().getName(), info.getServer(), info.getPort()));
            receivingThread.start();
            WriteDebug( "New ZmqThread Started :" + info.getServer() + " Port " + info.getPort());
            
        }
    }    
    /**
     * Null messages are ignored; the offer comes before set so the woken thread finds the message
     * already in the queue.
     */
    public final void Request(ZmqRequestMessage message) {
        if (message != null)
        {
            dataQueue.offer(message);
            dataSignal.set();
        }
    }  
    private void RecieveData() {
        // A thread that Stop() has replaced interrupts itself (CheckAbortRequested), takes no more requests from the
        // queue and ends.
        while (!Thread.currentThread().isInterrupted()){
        	// A runtime error inside the socket loop is logged and breaks the inner loop, and this
        	// loop then runs it again with a new socket and a null strCurrentSend; only an error
        	// escaping that handler or an interrupt ends the thread.
        	try{
                ZmqRequestMessage strCurrentSend = null;
                while (!Thread.currentThread().isInterrupted()){
                	try{
		                // Each pass creates a fresh REQ socket from the shared context; the
		                // finally block closes it on every exit, including interrupt and
		                // exceptions.
		                ZMQ.Socket socket = ZeroMqContext.ZMQContext.createSocket(zmq.ZMQ.ZMQ_REQ);
				        try
				        {
				            this.currentRequestor = socket;
				
				            WriteDebug("New Subscriber Created Server :" + info.getServer() + " Port " + info.getPort());			   
				            // Polls in 2000 ms steps until NetworkMonitor reports the server
				            // reachable, before connecting.
				            while(NetworkMonitor.IsInternetAvailable(info.getServer()) == false){
				            	WriteDebug(String.format(LanguageSetting.getAppLocale(),"Internet Not available Waiting for %1$sms Server :%2$s Port %3$s",2000,info.getServer(), info.getPort()));
				            	ThreadHelper.sleep(2000);
				            }
				            // The info timeout is in seconds and Integer.MIN_VALUE means unset;
				            // for example 5 becomes a 5000 ms receive timeout, and unset gives
				            // 10000 ms.
				            if (info.getRecieveTimeout() != Integer.MIN_VALUE){
				            	socket.setReceiveTimeOut(info.getRecieveTimeout() * 1000);
				            }
				            else{
				                socket.setReceiveTimeOut(10000);
				            }    
				            socket.connect("tcp://" + info.getServer() + ":" + new Short(info.getPort()).toString());
				            WriteDebug("Requester Connected Server :" + info.getServer() + " Port " + info.getPort());    
				            // Counts consecutive 5-second waits with no signal and an empty queue;
				            // a reply to a request or to the idle probe resets it.
				            int noOfTimes = 0;
				            while (Thread.currentThread().isInterrupted() == false){
				                try {
				                	// waitOne gives up after 5000 ms; an interrupt during the wait
				                	// restores the interrupt flag so the loops below exit.
				                	if (!dataSignal.waitOne(5000, TimeUnit.MILLISECONDS) && dataQueue.size() <= 0){
				                		noOfTimes++;
				                	}
				                } catch (InterruptedException ex) {
				                	ex.printStackTrace();
				                	Thread.currentThread().interrupt();
				                }
				                // Reset comes after the wait, and the drain loop checks the queue
				                // size directly, so a request offered between wait and reset is
				                // still handled.
				                dataSignal.reset();
				                // Interrupts this thread if Stop or a new Start has replaced it,
				                // so it ends before polling further.
				                CheckAbortRequested();                          
				                // Sends one request and reads its reply before polling the next,
				                // since a REQ socket accepts sends and receives only in strict
				                // alternation.
				                while (!Thread.currentThread().isInterrupted() && (dataQueue.size() > 0 || strCurrentSend != null)){
				                    if (strCurrentSend == null)
				                        strCurrentSend = (ZmqRequestMessage) dataQueue.poll();
				                    if (strCurrentSend != null)
				                    {
				                        SendRequestWithRetry(strCurrentSend); 
				                        if (ReceiveWithRetry(strCurrentSend)){
				                            noOfTimes = 0;
				                        }
				                        strCurrentSend = null;
				                    }
				                    CheckAbortRequested();      
				                }    
				                // After 12 idle waits of 5000 ms (about 60 seconds) a
				                // connect-request control message is sent and its reply awaited;
				                // if the reply is empty or missing the counter stays at 12 or
				                // more, so the probe repeats on every later pass until a reply
				                // arrives.
				                if (noOfTimes >= 12){ //Every 60 seconds
				                    Message msg = new Message(MessageType.ControlClientConnectRequestMessage);
				                    ZFrame zFrame = new ZFrame(StringHelper.ConvertStringToBytes(Message.BuildStringMessage(msg),getCurrentEncoding()));
				                    zFrame.sendAndDestroy(socket);
				                    // recvFrame is bounded by the receive timeout set above and
				                    // may return null, which is treated as no reply.
				                    ZFrame reply = ZFrame.recvFrame(socket);
				                    String strData = reply == null ? null : StringHelper.ConvertBytesToString(reply.getData(),getCurrentEncoding());
				                    if (!DotNetToJavaStringHelper.isNullOrEmpty(strData)){
				                        DataEventArgs eDataRecieved = new DataEventArgs();
				                        eDataRecieved.setData(strData);
				                        OnDataRecieved(eDataRecieved);
				                        noOfTimes = 0;
				                    }
				                }
				            }
				        } 
				        finally
				        {
				        	socket.close();
				        }   
                	}
			        catch(java.lang.RuntimeException ex)
			        {
			            WriteError("RecieveData Socket Loop :",ex);
			            break;
			        } 
                }
        	}
        	catch (RuntimeException e) {
        		WriteError("RecieveData Context Loop :", e);
        		break;
			}
        	
        }  
    }  
    
    /**
     * Reads the reply with the request's own receive strategy and joins its frames; a non-empty
     * result raises DataRecieved with the reply and the request text and returns true so the idle
     * counter resets.
     */
    private boolean ReceiveWithRetry(ZmqRequestMessage strCurrentSend)  {
        boolean bRecieved = false;
        String strData = MessageToString(strCurrentSend.getReceiveStrategy().ReceiveMessage(currentRequestor));
        if (!DotNetToJavaStringHelper.isNullOrEmpty(strData)){
            bRecieved = true;
            DataEventArgs eDataRecieved = new DataEventArgs();
            eDataRecieved.setData(strData);  
            eDataRecieved.setRequestString(strCurrentSend.toString());
            OnDataRecieved(eDataRecieved);
        }
        return bRecieved;
    }

	/**
	 * Decodes each frame with the current encoding and concatenates them in order; an empty list
	 * gives an empty string, which ReceiveWithRetry treats as no reply.
	 */
	private String MessageToString(List<ZFrame> receiveMessage) {
		StringBuilder dataToDisplay = new StringBuilder();
        for (ZFrame zFrame : receiveMessage)
        {
            dataToDisplay.append(StringHelper.ConvertBytesToString(zFrame.getData(),getCurrentEncoding()));
        }
		return dataToDisplay.toString();
	}
	/**
	 * Encodes the request's toString text and sends it framed by the request's framing strategy;
	 * any exception is printed and swallowed, so the caller still goes on to the receive step.
	 */
	private void SendRequestWithRetry(ZmqRequestMessage requestString) {
        try
        {
            WriteDebug(String.format(LanguageSetting.getAppLocale(),"ZmqRequestor-Server:%1$s Port:%2$s ", info.getServer(),info.getPort()));            
            new ZmqMessageSendHelper(currentRequestor).SendMessage(requestString.getFramingStrategy(), StringHelper.ConvertStringToBytes(requestString.toString(),getCurrentEncoding()));
			WriteDebug(String.format(LanguageSetting.getAppLocale(),"ZmqRequestor-Server:%1$s Port:%2$s Sent:%3$s",info.getServer(),info.getPort(),requestString.toString()));
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}
	/**
	 * Compares the running thread with receivingThread; once Stop has nulled that field or Start
	 * has replaced it, the old thread interrupts itself.
	 */
	private void CheckAbortRequested() {
		if (Thread.currentThread() != receivingThread)
        {
			Thread.currentThread().interrupt();
        }
	}
	/**
	 * Interrupts the calling thread unless it is the current receiving thread; it never interrupts
	 * the receiving thread from another thread.
	 */
	public void AbortRequested() {
		if (Thread.currentThread() != receivingThread)
        {
            Thread.currentThread().interrupt();
        }
	}
	/**
	 * Called from the receiving thread itself, it interrupts that thread directly; called from
	 * elsewhere it only clears receivingThread, and the running thread stops at its next
	 * CheckAbortRequested, after the current wait or exchange finishes.
	 */
	public final void Stop() {
        if (receivingThread != null && receivingThread.isAlive()){
    		if(receivingThread == Thread.currentThread()){
				Thread threadToInterrupt = receivingThread;
				receivingThread = null;
				threadToInterrupt.interrupt();
    		}
             
        }
        receivingThread = null; 
	}
    @Override
    public final void Dispose(){
        Stop();
    }
	private void WriteError(String errorString, RuntimeException ex) {
		LogWriter.WriteError(logger, errorString, ex);		
	}
	private void WriteDebug(String dbgString) {
		LogWriter.WriteDebug(logger, dbgString);		
	}	
	private void WriteFatal(String fatalString) {
		LogWriter.WriteFatal(logger, fatalString);		
	}	
    /**
     * Registers with the source's event class and condition; removeDataRecieved unregisters by
     * event class only.
     */
    public void addDataRecieved(GenericEventListener l, EventSource eventSource){
    	eventManager.registerEventListener(l, eventSource.EventClass, eventSource.Condition);
   	}	   	
   	public void removeDataRecieved(GenericEventListener l, EventSource eventSource){   	
   		eventManager.unregisterEventListener(l, eventSource.EventClass);
   	}
}
