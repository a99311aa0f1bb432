/*
 * Event arguments that pair a HistoryMessage with its MessageState; both can be replaced after
 * construction.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;

public class ChatMessageStateEventArgs extends EventArgs {
	private static final long serialVersionUID = 1L;

	public ChatMessageStateEventArgs(HistoryMessage message) {
		this.message = message;
	}

	public ChatMessageStateEventArgs(HistoryMessage message, MessageState messageState) {
		this.message = message;
		this.messageState = messageState;
	}

	private HistoryMessage message;

	public final HistoryMessage getMessage() {
		return message;
	}

	public final void setMessage(HistoryMessage value) {
		message = value;
	}

	/**
	 * values()[0] is the first declared constant, None, so the one-argument constructor yields
	 * None; reordering MessageState would change this default.
	 */
	private MessageState messageState = MessageState.values()[0];

	public final MessageState getMessageState() {
		return messageState;
	}

	public final void setMessageState(MessageState value) {
		messageState = value;
	}
}
