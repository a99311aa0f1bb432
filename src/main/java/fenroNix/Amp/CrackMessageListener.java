/*
 * Callback that receives a Message through OnMessageReceived.
 */
package fenroNix.Amp;

public interface CrackMessageListener
{
	void OnMessageReceived(Message message);
}
