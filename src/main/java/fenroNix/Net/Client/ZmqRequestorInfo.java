/*
 * Holds the connection settings a ZmqRequestor reads: server host, port, receive timeout and text
 * encoding.
 */
package fenroNix.Net.Client;

import tangible.DotNetToJavaStringHelper;

public class ZmqRequestorInfo {
	private String server;
	/**
	 * Stored as a short, so getValid accepts ports 1 to 32767.
	 */
	private short port;
	/**
	 * Seconds; Integer.MIN_VALUE marks it unset, which ZmqRequestor turns into a 10000 ms default.
	 */
	private int recieveTimeout = Integer.MIN_VALUE;
	private String encoding;    
	public final String getServer() {
        return server;
    }
    public final void setServer(String value){
    	server = value;
    }
	public final short getPort() {
        return port;
    }
	public final void setPort(short value){
		port = value;
	}
    public final boolean getValid() {
        return !DotNetToJavaStringHelper.isNullOrEmpty(server) && port > 0;            
    }
	public final int getRecieveTimeout() {
        return recieveTimeout;
    }
    public final void setRecieveTimeout(int value){
        recieveTimeout = value;
    }
	public final String getEncoding() {
		return encoding;
	}
	public final void setEncoding(String value){
		encoding = value;
	}
}
