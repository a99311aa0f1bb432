/*
 * A journal line holding a message and its log time. Both are write-only here.
 */
package fenroNix.Trading.Journal;

import java.util.Date;

/**
 * One line of the trading journal: a message and the time it was logged.
 */
public class JournalEntry
{
	private String privateMessage;
	public final void setMessage(String value)
	{
		privateMessage = value;
	}

	private Date privateTime;
	public final void setTime(Date value)
	{
		privateTime = value;
	}
}
