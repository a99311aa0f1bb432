/*
 * Event arguments naming a chat queue, with a flag for whether the event concerns chat request
 * status; the queue can be set only through the constructor, because its setter is private.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

public class ChatQueueStatusEventArgs extends EventArgs {
	private static final long serialVersionUID = 1L;

	public ChatQueueStatusEventArgs() {
	}

	public ChatQueueStatusEventArgs(ChatQueue queue) {
		this.queue = queue;
	}

	private ChatQueue queue;

	public final ChatQueue getQueue() {
		return queue;
	}

	private void setQueue(ChatQueue value) {
		queue = value;
	}

	private boolean isChatRequestStatus;

	public boolean getChatRequestStatus() {
		return isChatRequestStatus;
	}

	public void setChatRequestStatus(boolean value) {
		isChatRequestStatus = value;
	}
}
