/*
 * Proxy protocol choices whose numeric value is the declaration position.
 */
package fenroNix.Trading.Connection.Proxy;

public enum ProxyType
{
	None,
	Http,
	Socks4,
	Socks4a,
	Socks5;

	public int getValue()
	{
		return this.ordinal();
	}

	public static ProxyType forValue(int value)
	{
		return values()[value];
	}
}
