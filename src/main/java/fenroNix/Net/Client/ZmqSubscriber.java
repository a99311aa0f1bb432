/*
 * Runs one background thread that owns a ZeroMQ SUB socket, subscribes it to topics and raises the
 * DataRecieved event for every non-empty message it receives. Topics sent to the socket are
 * recorded in subscribedata. Each reconnect subscribes the new socket to that list again, or to
 * the info's configured topics when the list is empty. Stop sets an abort flag naming the running
 * thread, which that thread checks after each receive before it returns. Failures inside the
 * socket loop are logged and the thread reconnects with a new socket.
 */
package fenroNix.Net.Client;

import android.util.Log;

import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Connection.NetworkMonitor;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Threading.ThreadHelper;
import fenroNix.Utils.StringHelper;

import java.util.ArrayList;
import java.util.Date;

import org.zeromq.ZMQ;

import tangible.DotNetToJavaStringHelper;

public class ZmqSubscriber implements IDisposable {
	/**
	 * Event key for messages; listeners are called on the receiving thread and their runtime
	 * exceptions are logged by OnDataRecieved.
	 */
	public final static EventSource DataRecieved = new EventSource("DataRecieved",DataEventArgs.class);
	    
    private Thread recievingThread;
    /**
     * Stop sets this and abortRequested; only the thread named here returns on seeing the flag, so
     * a thread started afterwards keeps running.
     */
    private volatile Thread threadToAbort = null;
    private volatile boolean abortRequested;
    /**
     * Date(0) means no message since creation or the last Stop; each non-empty message sets it to
     * the current time.
     */
    private Date lastMessageReceivedTime = new Date(0);
    /**
     * Topics already sent to the socket, without duplicates; getSubscribedata returns this live
     * list.
     */
    private ArrayList<String> subscribedata = new ArrayList<>();
    private ZMQ.Socket currentSubscriber;
    private final EventManagerInstance eventManager;
    private SubscriberInfo info;
	private ILog logger;
    
	public ZmqSubscriber(SubscriberInfo info2) {
		eventManager = new EventManagerInstance();
		info = info2;
		logger = new ILog("ZmqSubscriber");
	}
    public final ArrayList<String> getSubscribedata() {
        return subscribedata;
    }    
    public final Date getLastMessageReceivedTime() {
		return lastMessageReceivedTime;
	}    
	public final void setLastMessageReceivedTime(Date value) {
		lastMessageReceivedTime = value;
	}
	public final SubscriberInfo getInfo() {
        return info;
    }

    private String getCurrentEncoding(){
		if (info != null && info.getEncoding() != null) {
			return info.getEncoding();
		}
		return "UTF-8";
    }    
    public final Object getCurrentSubscriber() {
        return currentSubscriber;
    }
    
    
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
	 * Throws IllegalArgumentException when info is null or invalid; starts a thread only if none
	 * is alive and clears the recorded topics first, so the first connect subscribes to
	 * info.getDataToSubscribe().
	 */
	public final void Start() {
        
        if (info == null || info.getValid() == false)
            throw new IllegalArgumentException("Invalid SubscriberInfo");
        
        if (recievingThread == null || recievingThread.isAlive() == false) {
	        subscribedata.clear();
            recievingThread = new Thread(new Runnable() {
				@Override
				public void run() {
					Log.e("PRICE","Thread Receive Data");
					RecieveData();
				}
            });
            recievingThread.setName(String.format(LanguageSetting.getAppLocale(), "%1$s_%2$s:%3$s",this.getClass().getName(), info.getServer(), info.getPort()));
            recievingThread.start();
            Log.e("New ZmqThread Started ", "Server: " + info.getServer() + " Port: " + info.getPort());
            WriteDebug( "New ZmqThread Started :" + info.getServer() + " Port " + info.getPort());
        }
        else {
        	Log.e("PRICE","Thread is not null and its alive");
		}
    }    
    
    /**
     * The outer loop has no normal exit of its own: an exception in the socket code is logged by
     * the inner catch and the loop builds a new socket, so the abort check is the usual way out.
     */
    private void RecieveData() {
    	while (true){
	    	try {
	    		try {
		            // Creates a new SUB socket on each pass; finally closes it on every exit,
		            // including the abort return.
		            ZMQ.Socket socket = ZeroMqContext.ZMQContext.createSocket(zmq.ZMQ.ZMQ_SUB);
			        try
			        {		        	
			            currentSubscriber = socket;
			            while(NetworkMonitor.IsInternetAvailable(info.getServer()) == false){
			            	WriteDebug(String.format(LanguageSetting.getAppLocale(),"Internet Not available Waiting for %1$sms Server :%2$s Port %3$s",2000,info.getServer(), info.getPort()));
			            	ThreadHelper.sleep(2000);
			            }
			            
			            WriteDebug("New Subscriber Created Server :" + info.getServer() + " Port " + info.getPort());
			            Log.e("New Subscriber Created Server :", info.getServer() + " Port " + info.getPort());
	
			            // Timeout is in seconds with Integer.MIN_VALUE meaning unset; 3 gives 3000
			            // ms and unset gives 10000 ms, which bounds how long a silent publisher
			            // can delay the abort check.
			            if (info.getReceiveTimeout() != Integer.MIN_VALUE){
			            	socket.setReceiveTimeOut(info.getReceiveTimeout() * 1000);
			            }
			            else{
			                socket.setReceiveTimeOut(10000);   
			            }    
			            socket.connect("tcp://" + info.getServer() + ":" + new Short(info.getPort()).toString());
			            WriteDebug("Subscriber Connected Server :" + info.getServer() + " Port " + info.getPort());
			            Log.e("Suscriber Connected Server:",info.getServer() + " Port " + info.getPort());
			            //Subscibe for all
			            if (info.getSubscribeAll()){
				            byte[] data = new byte[]{0};
				            socket.subscribe(data);
			            }
			            else {
			            	// A new socket holds no subscriptions, so the recorded topics are sent
			            	// again with resubscribe true; with none recorded the configured list
			            	// is used.
			            	Subscribe(subscribedata.size() > 0 ? subscribedata.toArray(new String[0]) : info.getDataToSubscribe(),true);
			            }
			            
			            while(true){
			                // Blocks until a message arrives or the receive timeout passes.
			                byte[] strData = socket.recv(0);
			                // Checked after every receive: when Stop has flagged this very thread,
			                // it clears the flags and returns, closing the socket in finally.
			                if (abortRequested && threadToAbort != null && threadToAbort.isAlive() == true ) //Parent Thread is equal to the one we want to abort 
			        			if (Thread.currentThread() ==  threadToAbort)
			        			{
			        				abortRequested = false;
			        				threadToAbort = null;
			        				return;
			        			}
			                // Empty decoded messages are skipped and do not update
			                // lastMessageReceivedTime.
			                if (!DotNetToJavaStringHelper.isNullOrEmpty(StringHelper.ConvertBytesToString(strData,getCurrentEncoding()))){
			                    lastMessageReceivedTime = new Date();
			                    DataEventArgs eDataRecieved = new DataEventArgs();
			                    eDataRecieved.setData(StringHelper.ConvertBytesToString(strData,getCurrentEncoding()));
			                    OnDataRecieved(eDataRecieved);
			                }
			            }
			        } 
			        finally
			        {
			        	socket.close();
			        }   
	    		}
		        catch(Exception ex)
		        {
		            WriteError("RecieveData Socket Loop :",ex);
		        } 
	    	}
	    	catch (Exception e) {
	    		WriteError("RecieveData Context Loop :", e);
	    		break;
			}
    	}
    }  
    
    
    /**
     * Does not wait for the thread: it only flags it, then clears the topic list, drops the thread
     * reference and resets the receive time to Date(0). The flagged thread exits after its next
     * receive returns.
     */
    public final void Stop() {
        if (recievingThread != null && recievingThread.isAlive()){
	    	abortRequested = true;
	    	threadToAbort = recievingThread;
        }
        subscribedata.clear();
        recievingThread = null;
        lastMessageReceivedTime = new Date(0);
	}
    @Override
    public final void Dispose(){
        Stop();
    }
    public final void Subscribe(String[] items){
        Subscribe(items, false);
    }

    /**
     * Does nothing before the receive thread has created a socket; null or empty items are
     * skipped. Every call with a socket also subscribes a fixed extra topic with resubscribe true,
     * which is recorded only the first time.
     */
    public final void Subscribe(String[] items, boolean resubscribe){
        try {
            ZMQ.Socket subscribeSocket = currentSubscriber;
            if (items != null && subscribeSocket != null) {
                for (String item : items) {
                    if (!DotNetToJavaStringHelper.isNullOrEmpty(item))
                    	SubscribeItem(subscribeSocket, item,resubscribe);
                }
            }
            if (subscribeSocket != null)
            	SubscribeItem(subscribeSocket, "*#bm#*",true);
        } 
        catch (RuntimeException ex) {
            WriteError("Subscribe :" ,ex);
        }
    }    

    public final void UnSubscribe(String[] items) {
        try{
        	
		    ZMQ.Socket subscriber = currentSubscriber;
            if (items != null && subscriber != null) {
                for (String item : items) {
                    DotNetToJavaStringHelper.isNullOrEmpty(item);
                }
            }      
        } 
        catch (RuntimeException ex) {
        	WriteError("Subscribe :" ,ex);
         }
    }
    
    /**
     * Sends the subscription when the topic is new or resubscribe is set, but records it only when
     * new; for example Subscribe of A twice sends A once, while the reconnect path sends it again.
     */
    private void SubscribeItem(ZMQ.Socket subscriber, String itemName, boolean resubscribe) {
        try {
			boolean found = subscribedata.contains(itemName);
			if (!found || resubscribe) {
				synchronized (subscribedata) {
					subscriber.subscribe(StringHelper.ConvertStringToBytes(itemName,getCurrentEncoding()));
				}
				if (!found) // Prevent Double Addition of Symbols
					subscribedata.add(itemName);
			}
		} catch (RuntimeException ex) {
			WriteError("SubscribeItem :" , ex);
		} 
	}

    @SuppressWarnings("unused")
	private void UnSubscribeItem(ZMQ.Socket zSocket, String item){
    	try {
			if (subscribedata.contains(item)) {
				zSocket.unsubscribe(StringHelper.ConvertStringToBytes(item,getCurrentEncoding()));
				subscribedata.remove(item);
			}
		} catch (RuntimeException ex) {
			WriteError("SubscribeItem :" , ex);
		} 
    }

	private void WriteError(String errorString, Exception ex) {
		LogWriter.WriteError(logger, errorString, ex);		
	}
	private void WriteDebug(String dbgString) {
		LogWriter.WriteDebug(logger, dbgString);		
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
