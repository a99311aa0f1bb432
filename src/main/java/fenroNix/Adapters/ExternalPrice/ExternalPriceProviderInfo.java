/*
 * Holds the connection settings for one external price provider: a name, a server address and
 * port, a receive timeout, and the symbol entries it starts with. Every field is set and read
 * through a plain accessor, with no checks.
 */
package fenroNix.Adapters.ExternalPrice;

public class ExternalPriceProviderInfo
{
	private String name;
	private short port;
	private String server;
	/**
	 * The setter stores the array as given and the getter returns that same array, so changes made
	 * through either side are shared.
	 */
	private ExternalProviderInitialSymbolInfo[] symbolInfos;
	
	/**
	 * Starts at 10 unless setRecieveTimeout replaces it.
	 */
	private int recieveTimeout = 10;
	
	/**
	 * the name of the connection
	 */
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}
	
	/**
	 * the server ip or DNS
	 */
	public final String getServer()
	{
		return server;
	}
	public final void setServer(String value)
	{
		server = value;
	}
	
	/**
	 * the server port number
	 */
	public final short getPort()
	{
		return port;
	}
	public final void setPort(short value)
	{
		port = value;
	}
	
	/**
	 * 
	 * @return the receive timeout, default 10
	 */
	public final int getRecieveTimeout()
	{
		return recieveTimeout;
	}
	public final void setRecieveTimeout(int value)
	{
		recieveTimeout = value;
	}
	
	public final ExternalProviderInitialSymbolInfo[] getSymbolInfos()
	{
		return symbolInfos;
	}
	public final void setSymbolInfos(ExternalProviderInitialSymbolInfo[] value)
	{
		symbolInfos = value;
	}
}
