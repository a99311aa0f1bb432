package fenroNix.Net.Chat;

// Wrapper class for offline messages.
public class OfflineMessage extends HistoryMessage {
	/// <summary>
	/// Instantiates a new offline message.
	/// </summary>
	/// <param name="messageParts">The parts that make up the message.</param>
	public OfflineMessage(String[] messageParts) {
		// The parts are passed to the base history message unchanged.
		super(messageParts);
	}

	/**
	 * Starts false until set.
	 */
	private boolean requested;

	public final boolean getRequested() {
		return requested;
	}

	public final void setRequested(boolean value) {
		requested = value;
	}
}
