package fenroNix.Trading.Utilities;

import fenroNix.Amp.TimeSpan;

import java.util.Date;

public final class TimeZoneOffset
{
	// No offset is applied; the value is returned unchanged
	public static String GetTimeZone(String dt, TimeSpan timeZoneOffset, int productId)
	{
		return dt;

	}
	// No offset is applied; the value is returned unchanged
	public static Date GetTimeZone(Date dt, TimeSpan timeZoneOffset, int productId)
	{
		return dt;
	}
	
	// No offset is applied; the value is returned unchanged
	public static Date GetTimeInGMT(Date dt, TimeSpan timeZoneOffset)
	{
		return dt;
	}
}
