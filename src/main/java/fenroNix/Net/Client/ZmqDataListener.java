/*
 * Declares one callback that takes the sending object and a DataEventArgs.
 */
package fenroNix.Net.Client;

public interface ZmqDataListener {
	 public void OnZmqDataReceived(Object sender, DataEventArgs args);
}
