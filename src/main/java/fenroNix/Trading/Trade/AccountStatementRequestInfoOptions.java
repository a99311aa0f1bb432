package fenroNix.Trading.Trade;

import java.util.Date;

/**
 * The options used for account statement requests.
 */
public class AccountStatementRequestInfoOptions
{
	public AccountStatementRequestInfoOptions()
	{
		// Both ends start at the epoch, with ExactTime as the period, until they are set.
		fromTime = new Date(0);
		toTime = new Date(0);
		period = DateTimePeriod.ExactTime;
	}

	private Date fromTime;
	/**
	 * Gets the start date/time.
	 */
	public final Date getFromTime()
	{
		return fromTime;
	}
	/**
	 * Sets the start date/time.
	 */
	public final void setFromTime(Date value)
	{
		fromTime = value;
	}

	private Date toTime;
	/**
	 * Gets the end date/time.
	 */
	public final Date getToTime()
	{
		return toTime;
	}
	/**
	 * Sets the end date/time.
	 */
	public final void setToTime(Date value)
	{
		toTime = value;
	}

	private DateTimePeriod period;
	/**
	 * Gets the time period.
	 */
	public final DateTimePeriod getPeriod()
	{
		return period;
	}
	/**
	 * Sets the time period.
	 */
	public final void setPeriod(DateTimePeriod value)
	{
		period = value;
	}
}
