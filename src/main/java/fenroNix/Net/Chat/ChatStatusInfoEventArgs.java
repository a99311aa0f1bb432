/*
 * Event arguments carrying a ChatStatusInfo of message counts; the field stays null until
 * setStatusInfo is called.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

public class ChatStatusInfoEventArgs extends EventArgs {
	private static final long serialVersionUID = 1L;
	private ChatStatusInfo pStatusInfo;

	public final ChatStatusInfo getStatusInfo() {
		return pStatusInfo;
	}

	public final void setStatusInfo(ChatStatusInfo value) {
		pStatusInfo = value;
	}
}
