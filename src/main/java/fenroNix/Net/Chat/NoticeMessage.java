/*
 * HistoryMessage variant for notices, built from the same string array as its base class, adding a
 * status flag that starts false; the time and title overrides only delegate to the base class.
 */
package fenroNix.Net.Chat;

import java.util.Date;

public class NoticeMessage extends HistoryMessage {
	public NoticeMessage(String[] args) {
		super(args);
	}

	@Override
	public Date getTime() {
		return super.getTime();
	}

	@Override
	public void setTime(Date value) {
		super.setTime(value);
	}

	@Override
	public String getTitle() {
		return super.getTitle();
	}

	@Override
	public void setTitle(String value) {
		super.setTitle(value);
	}

	private boolean status;

	public final boolean getStatus() {
		return status;
	}

	public final void setStatus(boolean value) {
		status = value;
	}
}
