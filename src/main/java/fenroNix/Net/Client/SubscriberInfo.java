/*
 * Settings for a subscription: server, port, topics to subscribe to or a flag to take everything,
 * receive timeout and text encoding. Every field is a plain read-write property, and getValid is
 * the only derived value.
 */
package fenroNix.Net.Client;

import tangible.DotNetToJavaStringHelper;

public class SubscriberInfo
{
    private String server;
    private short port;
    private String[] dataToSubscribe;
    private boolean subscribeAll;
    /**
     * Starts at Integer.MIN_VALUE until a timeout is set.
     */
    private int receiveTimeout = Integer.MIN_VALUE;
    private String encoding;

    public final String getServer()
    {
        return server;
    }

    public final void setServer(String value)
    {
        server = value;
    }
    
    public final short getPort()
    {
        return port;
    }
    public final void setPort(short value)
    {
        port = value;
    }
    
    public final String[] getDataToSubscribe()
    {
        return dataToSubscribe;
    }
    public final void setDataToSubscribe(String[] value)
    {
        dataToSubscribe = value;
    }
    
    public final boolean getSubscribeAll()
    {
        return subscribeAll;
    }
    public final void setSubscribeAll(boolean value)
    {
        subscribeAll = value;
    }
    
    public final boolean getValid()
    {
        // Needs a non-empty server and a positive port, so server "host" with port 5556 passes and
        // port 0 fails. Because port is a signed short, it cannot hold values above 32767.
        return (!DotNetToJavaStringHelper.isNullOrEmpty(server) && port > 0);
    }
    
    public final int getReceiveTimeout()
    {
        return receiveTimeout;
    }
    public final void setReceiveTimeout(int value)
    {
        receiveTimeout = value;
    }
    
    public final String getEncoding()
    {
        return encoding;
    }
    public final void setEncoding(String value)
    {
        encoding = value;
    }
}
