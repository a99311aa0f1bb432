/*
 * Turns an interval in seconds into a short label, choosing a display pattern by which of its
 * hour, minute and second parts are non-zero.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Utils.DateHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class BinaryHelper {
	public static String GetNameUsingInterval(int interval) {
		// The seconds argument is normalised by the calendar's default lenient mode, so seconds
		// past 59 carry into minutes and hours: 90 gives minute 1 and second 30. Calendar.HOUR is
		// the 12-hour field, so whole hours wrap at 12.
		GregorianCalendar gc = new GregorianCalendar(0, 0, 0, 0, 0,
				interval);

		int hh = gc.get(Calendar.HOUR);
		int mm = gc.get(Calendar.MINUTE);
		int ss = gc.get(Calendar.SECOND);

		if ((hh > 0) && (mm > 0) && (ss > 0)) {
			return DateHelper.DateFormatter(gc.getTime(), "hh' H 'mm' M 'ss' S'");
		} else if ((hh > 0) && (mm == 0) && (ss == 0)) {
			return DateHelper.DateFormatter(gc.getTime(), "hh' H '");
		} else if ((hh > 0) && (mm > 0) && (ss == 0)) {
			return DateHelper.DateFormatter(gc.getTime(), "hh' H 'mm' M'");
		} else if ((hh == 0) && (mm > 0) && (ss > 0)) {
			return DateHelper.DateFormatter(gc.getTime(), "mm' M 'ss' S'");
		} else if ((hh == 0) && (mm > 0) && (ss == 0)) {
			return DateHelper.DateFormatter(gc.getTime(), "mm' M '");
		} else if ((hh == 0) && (mm == 0) && (ss > 0)) {
			return DateHelper.DateFormatter(gc.getTime(), "ss' S'");
		} else {
			return DateHelper.DateFormatter(gc.getTime(), "hh' H 'mm' M 'ss' S'");
		}
	}
}
