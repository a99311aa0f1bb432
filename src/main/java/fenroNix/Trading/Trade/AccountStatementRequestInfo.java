/*
 * Holds a statement request's account id and options, and turns the chosen DateTimePeriod into a
 * concrete TimePeriod: exact times are copied from the options, while Today, Yesterday and
 * ThisWeek are computed from the current clock.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.DayOfWeek;
import fenroNix.Trading.ComponentModel.TimePeriod;

import java.util.Calendar;
import java.util.Date;

/**
 * Represents a request to send an account statement to a client.
 */
public class AccountStatementRequestInfo
{
	private int accountId;
	/**
	 * Gets or sets the account identifier.
	 */
	public final int getAccountId()
	{
		return accountId;
	}
	public final void setAccountId(int value)
	{
		accountId = value;
	}

	private AccountStatementRequestInfoOptions options;
	/**
	 * Gets the request options.
	 */
	public final AccountStatementRequestInfoOptions getOptions()
	{
		return options;
	}
	
	/**
	 * Initializes a new instance of AccountStatementRequestInfo.
	 */
	public AccountStatementRequestInfo()
	{
		options = new AccountStatementRequestInfoOptions();
	}
	
	/**
	 * Gets the time period for the request.
	 */
	public final TimePeriod GetTimePeriod()
	{
		TimePeriod period = new TimePeriod();
		
		switch (options.getPeriod())
		{
			case ExactTime:
				period.setStart(options.getFromTime());
				period.setEnd(options.getToTime());
				break;

			// Today and Yesterday give a zero-length period at a single instant; the time of day
			// is not trimmed to midnight.
			case Today:
				Date now = new Date();
				period.setStart(now);
				period.setEnd(now);
				break;

			case Yesterday:
				Calendar c = Calendar.getInstance();				
				c.add(Calendar.DATE, -1);
				Date yesterday = c.getTime();
				period.setStart(yesterday);
				period.setEnd(yesterday);
				break;

			case ThisWeek:
				period.setStart(StartOfWeek(new Date(), DayOfWeek.Monday));
				period.setEnd(new Date());
				break;

			// Any other period returns the TimePeriod as newly constructed.
			default:
				break;
		}
		
		return period;
	}

	private Date StartOfWeek(Date dt, DayOfWeek startOfWeek)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		// Steps back diff days, adding 7 to a negative diff so the result is never in the future;
		// for example, a current day number of 1 and a start value of 2 give -1 + 7 = 6 days back.
		int diff = cal.get(Calendar.DAY_OF_WEEK) - startOfWeek.getValue();
		if (diff < 0)
		{
			diff += 7;
		}
		cal.add(Calendar.DAY_OF_WEEK, diff * -1);
		return cal.getTime();
	}	
}
