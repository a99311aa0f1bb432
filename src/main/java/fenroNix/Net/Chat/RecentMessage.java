/*
 * Passes the history fields to HistoryMessage unchanged and adds nothing of its own.
 */
package fenroNix.Net.Chat;

public class RecentMessage extends HistoryMessage
{

	public RecentMessage(String[] historyInfo)
	{
		super(historyInfo);
	}
}
