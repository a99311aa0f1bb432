package fenroNix.Trading.Connection;

/**
 * String constants shared by the messaging code. Some values end with a semicolon and others do
 * not, so code that matches or strips them must use the exact constant and not assume a separator.
 */
public class ZmqMessageConstants {
	
	public static final String LiveDataPrefix = "LD_;";
	public static final String TradeDataPrefix = "TD_";
	public static final String EventMessagePrefix = "EVT_;";
	public static final String BroadcastMessage = "*#bm#*";
	public static final String BinaryOptionsPrefix = "BO_;";
	public static final String BinaryOptionsTradeDataPrefix = "BOTD_";
	public static final String InstrumentStatusPrefix = "IS;";

	public static final String AccountSummaryDataPrefix = "AS_";
}
