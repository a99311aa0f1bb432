/*
 * Holds one chat queue request: ids for the request, queue and account, the requesting user's
 * names, the request and raw message text, when the request was made and whether it was accepted.
 */
package fenroNix.Net.Chat;

import fenroNix.Amp.TimeSpan;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import tangible.DotNetToJavaStringHelper;

public class ChatQueueRequest {
	private long requestId;

	public final long getRequestId() {
		return requestId;
	}

	public final void setRequestId(long value) {
		requestId = value;
	}

	private String userName;

	public final String getUserName() {
		return userName;
	}

	public final void setUserName(String value) {
		userName = value;
	}

	private String displayName;

	public final String getDisplayName() {
		// Falls back to userName when the display name is null or empty; for example, userName u1
		// with displayName null yields u1.
		if (DotNetToJavaStringHelper.isNullOrEmpty(displayName)) {
			return userName;
		}
		return displayName;
	}

	public final void setDisplayName(String value) {
		displayName = value;
	}

	private int queueId;

	public final int getQueueId() {
		return queueId;
	}

	public final void setQueueId(int value) {
		queueId = value;
	}

	private String queueName;

	public final String getQueueName() {
		return queueName;
	}

	public final void setQueueName(String value) {
		queueName = value;
	}

	private int accountId;

	public final int getAccountId() {
		return accountId;
	}

	public final void setAccountId(int value) {
		accountId = value;
	}

	private String requestMessage;

	public final String getRequestMessage() {
		return requestMessage;
	}

	private String rawMessage;

	public final String getRawMessage() {
		return rawMessage;
	}

	public final void setRawMessage(String value) {
		rawMessage = value;
	}

	public final TimeSpan getTime() {

		Date requestTimeUtc = new Date();
		Date requestTime = new Date(0);

		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("GMT"));
		cal.setTime(requestTimeUtc);

		return !(requestedTime.equals(requestTime)) ? TimeSpan.Zero : TimeSpan.Zero;
	}

	/**
	 * Defaults to the epoch, Date(0), until setRequestedTime is called; the setter stores the
	 * given Date reference itself, so later changes the caller makes to that object show here.
	 */
	private Date requestedTime = new Date(0);

	public final Date getRequestedTime() {
		return requestedTime;
	}

	public final void setRequestedTime(Date value) {
		requestedTime = value;
	}

	private boolean accepted;

	public final boolean getAccepted() {
		return accepted;
	}

	public final void setAccepted(boolean value) {
		accepted = value;
	}
}
