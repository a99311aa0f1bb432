/*
 * An event payload for received socket data. Only the data can be read back; the request string is
 * write-only here.
 */
package fenroNix.Net.Client;

import fenroNix.Eventing.EventArgs;

/**
 * Carries data received from a socket and the request string it answers.
 */
public class DataEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private String data;
	private String requestString;

	public String getData()
	{
		return data;
	}

	public void setData(String value)
	{
		data = value;
	}

	public void setRequestString(String value)
	{
		requestString = value;
	}
}
