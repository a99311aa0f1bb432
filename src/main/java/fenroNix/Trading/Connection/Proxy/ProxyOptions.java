/*
 * Holds proxy connection settings as plain mutable properties and derives two checks from them.
 * getValid tests that the settings are complete, and getCanUseProxy also requires the enabled
 * flag, so disabling the proxy never alters validity. Username and password take no part in either
 * check.
 */
package fenroNix.Trading.Connection.Proxy;

public class ProxyOptions
{
	public ProxyOptions()
	{
		getProxyType();
		// Defaults the type to the first constant, None, so a new instance fails getValid until a
		// real type is set.
		privateProxyType = ProxyType.values()[0];
	}
private boolean privateProxyEnabled;
	public final boolean getProxyEnabled()
	{
		return privateProxyEnabled;
	}
	public final void setProxyEnabled(boolean value)
	{
		privateProxyEnabled = value;
	}
private String privateProxyServer;
	public final String getProxyServer()
	{
		return privateProxyServer;
	}
	public final void setProxyServer(String value)
	{
		privateProxyServer = value;
	}
private short privateProxyPort;
	public final short getProxyPort()
	{
		return privateProxyPort;
	}
	public final void setProxyPort(short value)
	{
		privateProxyPort = value;
	}
private String privateProxyUsername;
	public final String getProxyUsername()
	{
		return privateProxyUsername;
	}
	public final void setProxyUsername(String value)
	{
		privateProxyUsername = value;
	}
private String privateProxyPassword;
	public final String getProxyPassword()
	{
		return privateProxyPassword;
	}
	public final void setProxyPassword(String value)
	{
		privateProxyPassword = value;
	}
private ProxyType privateProxyType;
	public final ProxyType getProxyType()
	{
		return privateProxyType;
	}
	public final void setProxyType(ProxyType value)
	{
		privateProxyType = value;
	}

	public final boolean getCanUseProxy()
	{
		// Both conditions must hold; an enabled proxy with an empty server still returns false.
		return (getProxyEnabled() && getValid());
	}

	public final boolean getValid()
	{
		// Valid needs a type other than None, a non-null non-empty server and a port above zero;
		// the port is a signed short, so only 1 to 32767 pass.
		return (getProxyType() != ProxyType.None && !tangible.DotNetToJavaStringHelper.isNullOrEmpty(getProxyServer()) && getProxyPort() > 0);
	}
}
