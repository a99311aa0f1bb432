/*
 * Holds four chat message counters (total, offline and notice messages, and unread notices), each
 * set independently; no setter checks for negative values or whether the counts agree with one
 * another.
 */
package fenroNix.Net.Chat;

public class ChatStatusInfo {
	private int privateTotalMessages;

	public final int getTotalMessages() {
		return privateTotalMessages;
	}

	public final void setTotalMessages(int value) {
		privateTotalMessages = value;
	}

	private int privateOfflineMessages;

	public final int getOfflineMessages() {
		return privateOfflineMessages;
	}

	public final void setOfflineMessages(int value) {
		privateOfflineMessages = value;
	}

	private int privateNoticeMessages;

	public final int getNoticeMessages() {
		return privateNoticeMessages;
	}

	public final void setNoticeMessages(int value) {
		privateNoticeMessages = value;
	}

	private int privateUnReadNotices;

	public final int getUnReadNotices() {
		return privateUnReadNotices;
	}

	public final void setUnReadNotices(int value) {
		privateUnReadNotices = value;
	}
}
