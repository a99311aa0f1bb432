/*
 * Shared format strings: short number codes such as N2, printf patterns built from a decimal
 * count, and date-time patterns.
 */
package fenroNix.Trading.Utilities;

public class StringConstants {
	// Number Formatting
	
	public static final String DoublePrecision = "#,0.##########################";
	

	
	public static String Numberformat(byte noOfDigits) {
		// Appends the digit count to the N prefix, so 2 gives N2, the same as NumberFormat2.
		return NumberFormat + (new Byte(noOfDigits)).toString();
	}
	public static final String NumberFormat = "N";
	
	public static String FixedNumberformat(byte noOfDecimals) {
		// Builds a printf pattern from the decimal count, so 3 gives %.3f.
		return "%."+new Byte(noOfDecimals).toString()+"f";
	}
	
    public static final String FixedNumber = "f";
    public static final String FixedNumberF2 = "f2";
    public static final String NumberFormat2 = "N2";
    public static final String MMDDYYYY = "MM-dd-yyyy";
	public static final String MMSS = "mm:ss";
	public static final String HHMMSS = "HH:mm:ss";
	public static final String HHMM = "HH:mm";
    public static final String MMDDYYYYHHMMSS = "MM-dd-yyyy HH:mm:ss";
    
    public static final String AmpDateTimeFormat = "yyyyMMddHHmmss";

    /**
     * Group 1 captures the shortest text between #= and the next #, so #=abc#def# yields abc.
     */
    public static final String NoticeMessagePattern = "#=(.*?)#";	
    
    /**
     * In SimpleDateFormat, the time part uses mm for minutes and ss for seconds.
     */
    public static final String DATE_TIME_FORMAT_IN_MESSAGE = "MM/dd/yyyy HH:mm:ss a";
}
