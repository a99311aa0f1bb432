/*
 * Declares four callbacks, each given the sending object: one takes ConnectionStatusEventArgs and
 * the other three take MessageEventArgs.
 */
package fenroNix.Net.Client;

import fenroNix.Trading.Connection.ConnectionStatusEventArgs;

public interface ConnectionStatusListener {

	public void OnConnectionStatusChanged(Object sender, ConnectionStatusEventArgs args);
	public void OnConnectionResponse(Object sender, MessageEventArgs args);
	public void OnLoginResponse(Object sender, MessageEventArgs args);
	public void OnLoginFailed(Object sender, MessageEventArgs args);
		
}
