/*
 * Converts between Date and the text forms used in messages: a fourteen-digit yyyyMMddHHmmss
 * stamp, a yyyy-MM-dd'T'HH:mm:ss dataset form, a date-only form and a time-only display. Each call
 * builds its own SimpleDateFormat with the application locale, so no formatter instance is shared
 * between calls or threads.
 */
package fenroNix.Amp;

import fenroNix.LanguageSetting.LanguageSetting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AmpDateFormatter
{


    public static String ConvertDateToAmpFormat(Date aDate)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", LanguageSetting.getAppLocale());
        return sdf.format(aDate);
    }

    /**
     * The colons are literal text and hh is the 12-hour clock, so no AM or PM marker is
     * written.
     */
    public static String ConvertDateToTimeOnlyAmpFormat(Date aDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss", LanguageSetting.getAppLocale());
        return sdf.format(aDate);
    }


    public static Date ConvertStringToDateFormat(String aDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", LanguageSetting.getAppLocale());
        Date convertedDate = null;
        try {
            // A null input or the marker 00010101000000 means no date and yields null. Text that
            // fails to parse also yields null instead of throwing.
            if (aDate != null && !aDate.equalsIgnoreCase("00010101000000"))
                convertedDate = sdf.parse(aDate);
            else
                convertedDate = null;

        } catch (ParseException e) {
            convertedDate = null;
        }
        return convertedDate;
    }

    public static Date ConvertStringToDateFormatDataSet(String aDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LanguageSetting.getAppLocale());
        Date convertedDate = null;
        try {
            // Follows the same null rules as the compact parser, with 0001-01-01T00:00:00 as the
            // no-date marker.
            if (aDate != null && !aDate.equalsIgnoreCase("0001-01-01T00:00:00"))
                convertedDate = sdf.parse(aDate);
            else
                convertedDate = null;

        } catch (ParseException e) {
            convertedDate = null;
        }
        return convertedDate;
    }


    public static Date ConvertStringToDateOnlyFormat(String aDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", LanguageSetting.getAppLocale());
        Date convertedDate = null;
        try {
            // This parser has no no-date marker, so 00010101 is parsed as a real date and does not
            // give null.
            if (aDate != null)
                convertedDate = sdf.parse(aDate);
            else
                convertedDate = null;

        } catch (ParseException e) {
            convertedDate = null;
        }
        return convertedDate;
    }

}
