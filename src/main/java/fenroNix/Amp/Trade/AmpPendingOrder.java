/*
 * Holds one pending trade order as plain fields and converts it to and from a delimited text
 * record. LoadFromString splits the first record into positional tokens and hands each to the
 * matching setter, parsing numbers, flags and dates on the way. GetString formats the same fields,
 * in the same positional order, through a shared message format. getRequestPriceAtServer is the
 * only derived value, choosing between the stored server bid and ask by order side. Instances have
 * no synchronization of their own.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpPendingOrder {

	/**
	 * LoadFromString fills every field from one token position and GetString writes it back at
	 * that same position, so a new field needs both a matching case and a matching format
	 * argument.
	 */
	private int privitePendingOrderId;
	private int privateRefTicketId;
	private int privateAccountId;
	private int privateInstrumentId;
	/**
	 * Decides which server quote getRequestPriceAtServer returns; parsed from token 4 with the
	 * boolean helper.
	 */
	private boolean privateIsBuy;
	private int privateOrderTypeId;
	private double privateOrderQty;
	private double privateMinQty;
	private double privateDisclosedQty;
	private double privateRemainingQty;
	private double privateTouchQty;
	private double privateOrderPrice;
	private double privateTouchPrice;
	private double privateLimitPrice;
	
	public final int getPendingOrderId() {
		return privitePendingOrderId;
	}
	public final void setPendingOrderId(int value) {
		privitePendingOrderId = value;		
	}
	
	
	public final int getRefTicketId() {
		return privateRefTicketId;
	}
	public final void setRefTicketId(int value) {
		privateRefTicketId = value;		
	}
	
	
	public final int getAccountId() {
		return privateAccountId;
	}
	public final void setAccountId(int value) {
		privateAccountId = value;
	}
	
	
	public final int getInstrumentId() {
		return privateInstrumentId;
	}
	public final void setInstrumentId(int value) {
		privateInstrumentId = value;
	}
	
	
	public final boolean getIsBuy() {
		return privateIsBuy;
	}
	public final void setIsBuy(boolean value) {
		privateIsBuy = value;
	}
	
	
	public final int getOrderTypeId() {
		return privateOrderTypeId;
	}
	public final void setOrderTypeId(int value) {
		privateOrderTypeId = value;
	}
	
	
	public final double getOrderQty() {
		return privateOrderQty;
	}
	public final void setOrderQty(double value) {
		privateOrderQty = value;
	}
	
	
	public final double getMinQty() {
		return privateMinQty;
	}
	public final void setMinQty(double value) {
		privateMinQty = value;
	}
	
	
	public final double getDisclosedQty() {
		return privateDisclosedQty;
	}
	public final void setDisclosedQty(double value) {
		privateDisclosedQty = value;
	}
	
	
	public final double getRemainingQty() {
		return privateRemainingQty;
	}
	public final void setRemainingQty(double value) {
		privateRemainingQty = value;
	}
	
	
	
	public final double getTouchQty() {
		return privateTouchQty;
	}
	public final void setTouchQty(double value) {
		privateTouchQty = value;
	}
	
	
	
	public final double getOrderPrice() {
		return privateOrderPrice;
	}
	public final void setOrderPrice(double value) {
		privateOrderPrice = value;
	}
	
	
	
	public final double getTouchPrice() {
		return privateTouchPrice;
	}
	public final void setTouchPrice(double value) {
		privateTouchPrice = value;
	}
	
	
	
	/**
	 * Limit, stop and trailing-stop prices are tokens 11, 12 and 13; touch quantity, price and
	 * time come later, at tokens 26 to 28.
	 */
	public final double getLimitPrice() {
		return privateLimitPrice;
	}
	public final void setLimitPrice(double value) {
		privateLimitPrice = value;
	}
	
	
	
	public final double getStopPrice() {
		return privateStopPrice;
	}
	public final void setStopPrice(double value) {
		privateStopPrice = value;
	}
	
	
	
	public final double getTralingStopPrice() {
		return privateTralingStopPrice;
	}
	public final void setTralingStopPrice(double value) {
		privateTralingStopPrice = value;
	}
	
	
	
	public final int getDeliveryModeId() {
		return privateDeliveryModeId;
	}
	public final void setDeliveryModeId(int value) {
		privateDeliveryModeId = value;
	}
	
	
	
	public final int getTimeInForceId() {
		return privateTimeInForceId;
	}
	public final void setTimeInForceId(int value) {
		privateTimeInForceId = value;
	}
	
	/**
	 * Leaves numeric fields at zero, the side flag false, the three text fields null and the three
	 * dates at the epoch.
	 */
	public AmpPendingOrder()
	{		
	}
	
	/**
	 * Parses immediately, so a record missing trailing tokens yields an order whose later fields
	 * keep those same defaults.
	 */
	public AmpPendingOrder(String stringFormat, PendingDataMode dataMode)
	{		
		LoadFromString(stringFormat, dataMode);
	}	
	
	
	/**
	 * These four fields sit below their accessors, which Java allows, and they map to tokens 12 to
	 * 15.
	 */
	private double privateStopPrice;
	private double privateTralingStopPrice;
	private int privateDeliveryModeId;
	private int privateTimeInForceId;
	
	

	/**
	 * Starts at the epoch rather than null, so the getter returns a Date before any record sets
	 * one; the expiry and server-time fields start the same way.
	 */
	private Date privateTouchDateTime = new Date(0);
	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this order.
	 */
	public final Date getTouchDateTime() {
		return privateTouchDateTime;
	}
	public final void setTouchDateTime(Date value) {
		privateTouchDateTime = value;
	}
	
	
	private Date privateExpiryDateTime = new Date(0);
	public final Date getExpiryDateTime() {
		return privateExpiryDateTime;
	}
	public final void setExpiryDateTime(Date value) {
		privateExpiryDateTime = value;
	}
	
	
	private Date privateOrderAtServerDateTime = new Date(0);
	public final Date getOrderAtServerDateTime() {
		return privateOrderAtServerDateTime;
	}
	public final void setOrderAtServerDateTime(Date value) {
		privateOrderAtServerDateTime = value;
	}
	
	
	
	private double privateOCOLLimitPrice;
	public final double getOCOLLimitPrice() {
		return privateOCOLLimitPrice;
	}
	public final void setOCOLLimitPrice(double value) {
		privateOCOLLimitPrice = value;
	}
	
	
	
	private double privateOCOLStopPrice;
	public final double getOCOLStopPrice() {
		return privateOCOLStopPrice;
	}
	public final void setOCOLStopPrice(double value) {
		privateOCOLStopPrice = value;
	}	
	
	
	private double privateOCOSLimit;
	public final double getOCOSLimit() {
		return privateOCOSLimit;
	}
	public final void setOCOSLimit(double value) {
		privateOCOSLimit = value;
	}	
	
	
	private double privateOCOSStop;
	public final double getOCOSStop() {
		return privateOCOSStop;
	}
	public final void setOCOSStop(double value) {
		privateOCOSStop = value;
	}	
	
	
	private int privateSpread;
	public final int getSpread() {
		return privateSpread;
	}
	public final void setSpread(int value) {
		privateSpread = value;
	}
	
	
	
	private int privateTradeRouteId;
	public final int getTradeRouteId() {
		return privateTradeRouteId;
	}
	public final void setTradeRouteId(int value) {
		privateTradeRouteId = value;
	}
	
	
	
	private int privateRoutePendingOrderId;
	public final int getRoutePendingOrderId() {
		return privateRoutePendingOrderId;
	}
	public final void setRoutePendingOrderId(int value) {
		privateRoutePendingOrderId = value;
	}
	
	
	

	private int privateRefPositionIdOfBracket;
	public final int getRefPositionIdOfBracket() {
		return privateRefPositionIdOfBracket;
	}
	public final void setRefPositionIdOfBracket(int value) {
		privateRefPositionIdOfBracket = value;
	}
	
	
	
	private int privateRefAssociatedPendingOrderId;
	public final int getRefAssociatedPendingOrderId() {
		return privateRefAssociatedPendingOrderId;
	}
	public final void setRefAssociatedPendingOrderId(int value) {
		privateRefAssociatedPendingOrderId = value;
	}
	
	
	
	private int privateOrderStatusId;
	public final int getOrderStatusId() {
		return privateOrderStatusId;
	}
	public final void setOrderStatusId(int value) {
		privateOrderStatusId = value;
	}
	
	
	
	/**
	 * Paired with ServerAsk: getRequestPriceAtServer returns this value for buy orders; loaded
	 * from token 31.
	 */
	private double privateServerBid;
	public final double getServerBid() {
		return privateServerBid;
	}
	public final void setServerBid(double value) {
		privateServerBid = value;
	}
	
	
	

	private double privateServerAsk;
	public final double getServerAsk() {
		return privateServerAsk;
	}
	public final void setServerAsk(double value) {
		privateServerAsk = value;
	}
	
	
	
	private int orderTag;
	public int getOrderTag() {
		return orderTag;
	}
	public void setOrderTag(int pOrderTag) {
		orderTag = pOrderTag;
	}
	
	
	
	/**
	 * Kept as the raw token 33 text, not parsed as a number, and passed unchanged to GetString;
	 * LastEditedTime below is handled the same way with token 34.
	 */
	private String ExecutedQty;
	public String getExecutedQty() {
		return ExecutedQty;
	}
	public void setExecutedQty(String pExecutedQty) {
		ExecutedQty = pExecutedQty;
	}
	
	
	private String LastEditedTime;
	public String getLastEditedTime() {
		return LastEditedTime;
	}
	public void setLastEditedTime(String pLastEditedTime) {
		LastEditedTime = pLastEditedTime;
	}
	
	

	
	
	
	/**
	 * Picks the stored quote by side without fetching anything: with IsBuy true, ServerBid 1.10
	 * and ServerAsk 1.12 it returns 1.10; with IsBuy false it returns 1.12.
	 */
	public final double getRequestPriceAtServer()
	{
		if (getIsBuy())
		{
			return getServerBid();
		}
		else
		{
			return getServerAsk();
		}
	}
	
	
	
	/**
	 * Reads one record into this existing object, overwriting only the fields whose tokens are
	 * present. The input is first cut at the outer separator and everything after the first piece
	 * is dropped, then that piece is cut at the inner separator; String.split treats both
	 * separators as regular expressions. A null input throws NullPointerException from split.
	 */
	public final void LoadFromString(String stringFormat, PendingDataMode dataMode)
	{		
		// Only the first record is parsed; its fields are positional
		String[] stringSplitFormat = stringFormat.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0]
				.split(MessageDelimiterType.MessageInnerTagSeperatortwString);

		// The switch maps each token index to one setter. String.split discards trailing empty
		// tokens, so a record of five tokens sets only PendingOrderId through IsBuy and leaves
		// every later field as it was; tokens past index 35 match no case and are ignored.
		for(int j=0; j<stringSplitFormat.length; j++)
		{
			switch(j)
			{
			case 0:
				// NumberHelper's OrDefault parsers convert the text; what a malformed token
				// becomes is decided there, not here.
				setPendingOrderId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[0]));
				break;
			case 1:
				setRefTicketId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[1]));
				break;
			case 2:
				setAccountId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[2]));
				break;
			case 3:
				setInstrumentId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[3]));
				break;
			case 4:
				setIsBuy(NumberHelper.TryParseBooleanOrDefault(stringSplitFormat[4]));
				break;
			case 5:
				setOrderTypeId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[5]));
				break;
			case 6:
				setOrderQty(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[6]));
				break;
			case 7:
				setMinQty(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[7]));
				break;
			case 8:
				setDisclosedQty(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[8]));
				break;
			case 9:
				setRemainingQty(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[9]));
				break;
			case 10:
				setOrderPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[10]));
				break;
			case 11:
				setLimitPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[11]));
				break;
			case 12:
				setStopPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[12]));
				break;
			case 13:
				setTralingStopPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[13]));
				break;
			case 14:
				setDeliveryModeId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[14]));
				break;
			case 15:
				setTimeInForceId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[15]));
				break;
			case 16:
				// Dates at indices 16, 24 and 28 are converted by AmpDateFormatter, and GetString
				// turns them back into text with its ConvertDateToAmpFormat counterpart.
				setExpiryDateTime(AmpDateFormatter.ConvertStringToDateFormat(stringSplitFormat[16]));
				break;
			case 17:
				setOCOLLimitPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[17]));
				break;
			case 18:
				setOCOLStopPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[18]));
				break;
			case 19:
				setOCOSLimit(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[19]));
				break;
			case 20:
				setOCOSStop(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[20]));
				break;
			case 21:
				setSpread(NumberHelper.TryParseIntOrDefault(stringSplitFormat[21]));
				break;
			case 22:
				setTradeRouteId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[22]));
				break;
			case 23:
				setRoutePendingOrderId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[23]));
				break;
			case 24:
				setOrderAtServerDateTime(AmpDateFormatter.ConvertStringToDateFormat(stringSplitFormat[24]));
				break;
			case 25:
				setRefPositionIdOfBracket(NumberHelper.TryParseIntOrDefault(stringSplitFormat[25]));
				break;
			case 26:
				setTouchQty(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[26]));
				break;
			case 27:
				setTouchPrice(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[27]));
				break;
			case 28:
				setTouchDateTime(AmpDateFormatter.ConvertStringToDateFormat(stringSplitFormat[28]));
				break;
			case 29:
				setRefAssociatedPendingOrderId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[29]));
				break;
			case 30:
				setOrderStatusId(NumberHelper.TryParseIntOrDefault(stringSplitFormat[30]));
				break;
			case 31:
				setServerBid(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[31]));
				break;
			case 32:
				setServerAsk(NumberHelper.TryParseDoubleOrDefault(stringSplitFormat[32]));
				break;	

			case 33:
				setExecutedQty(stringSplitFormat[33]);
				break;
			case 34:
				setLastEditedTime(stringSplitFormat[34]);
				break;
			case 35:
				// Token 35 is the last position read, matching OrderTag as the last argument
				// GetString writes.
				setOrderTag(NumberHelper.TryParseIntOrDefault(stringSplitFormat[35]));
				break;
			}			
		}
	
	}
	
	
	/**
	 * Builds one record from all 36 fields by passing them as format arguments in exactly the
	 * token order LoadFromString reads, with the three dates converted to text first. The dataMode
	 * parameter does not alter the output. AmpPendingOrders concatenates these strings with
	 * nothing placed between them.
	 */
	public final String GetString(PendingDataMode dataMode)
	{		
		
		// Formats with the application locale from LanguageSetting, which can affect how the
		// doubles are written; AmpSessionSchedule formats without a locale argument.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(36), getPendingOrderId(), getRefTicketId(), getAccountId(), 
			getInstrumentId(), getIsBuy(), getOrderTypeId(), getOrderQty(), getMinQty(), getDisclosedQty(), getRemainingQty(), getOrderPrice(), getLimitPrice(), getStopPrice(), getTralingStopPrice(), 
			getDeliveryModeId(), getTimeInForceId(), AmpDateFormatter.ConvertDateToAmpFormat(getExpiryDateTime()), getOCOLLimitPrice(), getOCOLStopPrice(), getOCOSLimit(), getOCOSStop(), 
			getSpread(), getTradeRouteId(), getRoutePendingOrderId(), AmpDateFormatter.ConvertDateToAmpFormat(getOrderAtServerDateTime()), getRefPositionIdOfBracket(), 
			getTouchQty(), getTouchPrice(), AmpDateFormatter.ConvertDateToAmpFormat(getTouchDateTime()), getRefAssociatedPendingOrderId(), getOrderStatusId(), getServerBid(), getServerAsk(), getExecutedQty(),getLastEditedTime(),getOrderTag()); 
	}
}
