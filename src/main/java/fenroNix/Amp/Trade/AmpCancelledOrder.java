/*
 * Holds one cancelled order as a mutable record and converts it to and from a delimited text line.
 * LoadFromString fills the fields by position from the split text, and GetString writes them back
 * in the same positions through message format 18, so the two must change together when a field is
 * added or moved. A record is created empty or straight from a text line; AmpCancelledOrders
 * builds one per entry and keys it by its cancelled-order id. Dates start at the epoch and the
 * delivery mode at the first enum constant until they are set.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpCancelledOrder
{
	
	private int privateCancelledOrderId;
	public final int getCancelledOrderId()
	{
		return privateCancelledOrderId;
	}
	public final void setCancelledOrderId(int value)
	{
		privateCancelledOrderId = value;
	}
	private double privateCancelledQty;
	public final double getCancelledQty()
	{
		return privateCancelledQty;
	}
	public final void setCancelledQty(double value)
	{
		privateCancelledQty = value;
	}
	private int privateRefTicketId;
	public final int getRefTicketId()
	{
		return privateRefTicketId;
	}
	public final void setRefTicketId(int value)
	{
		privateRefTicketId = value;
	}
	private int privateRefPendingOrderId;
	public final int getRefPendingOrderId()
	{
		return privateRefPendingOrderId;
	}
	public final void setRefPendingOrderId(int value)
	{
		privateRefPendingOrderId = value;
	}
	private int privateInstrumentId;
	public final int getInstrumentId()
	{
		return privateInstrumentId;
	}
	public final void setInstrumentId(int value)
	{
		privateInstrumentId = value;
	}
	/**
	 * InstrumentCode is neither read by LoadFromString nor written by GetString, so it changes
	 * only through its setter and stays null on a parsed record.
	 */
	private String privateInstrumentCode;
	public final String getInstrumentCode()
	{
		return privateInstrumentCode;
	}
	public final void setInstrumentCode(String value)
	{
		privateInstrumentCode = value;
	}
	private int privateAccountId;
	public final int getAccountId()
	{
		return privateAccountId;
	}
	public final void setAccountId(int value)
	{
		privateAccountId = value;
	}
	private int privateCancelReasonId;
	public final int getCancelReasonId()
	{
		return privateCancelReasonId;
	}
	public final void setCancelReasonId(int value)
	{
		privateCancelReasonId = value;
	}
	/**
	 * Looks the enum up from the stored id on every call instead of keeping a second field, so
	 * setting CancelReasonId is enough to change the result.
	 */
	public final OrderRejectReason getCancelReason()
	{
		return OrderRejectReason.forValue(getCancelReasonId());
	}
	/**
	 * Starts at new Date(0), the epoch, so the date is non-null before loading; the getter returns
	 * this same Date object, so mutating it changes the record.
	 */
	private Date privateCancelDateTime = new Date(0);
	public final Date getCancelDateTime()
	{
		return privateCancelDateTime;
	}
	public final void setCancelDateTime(Date value)
	{
		privateCancelDateTime = value;
	}
	/**
	 * Stays at the epoch when the parsed line has only 17 fields, because LoadFromString reads
	 * field 17 only if it is present.
	 */
	private Date privateOrderTime = new Date(0);
	public final Date getOrderTime()
	{
		return privateOrderTime;
	}
	public final void setOrderTime(Date value)
	{
		privateOrderTime = value;
	}
	private int privateActionByUserId;
	public final int getActionByUserId()
	{
		return privateActionByUserId;
	}
	public final void setActionByUserId(int value)
	{
		privateActionByUserId = value;
	}
	private boolean privateIsBuy;
	public final boolean getIsBuy()
	{
		return privateIsBuy;
	}
	public final void setIsBuy(boolean value)
	{
		privateIsBuy = value;
	}
	/**
	 * Defaults to the first declared DeliveryMode constant rather than null.
	 */
	private DeliveryMode privateDeliveryMode = DeliveryMode.values()[0];
	public final DeliveryMode getDeliveryMode()
	{
		return privateDeliveryMode;
	}
	public final void setDeliveryMode(DeliveryMode value)
	{
		privateDeliveryMode = value;
	}
	private double privateOrderAsk;
	public final double getOrderAsk()
	{
		return privateOrderAsk;
	}
	public final void setOrderAsk(double value)
	{
		privateOrderAsk = value;
	}
	private double privateOrderBid;
	public final double getOrderBid()
	{
		return privateOrderBid;
	}
	public final void setOrderBid(double value)
	{
		privateOrderBid = value;
	}
	private double privateOrderHigh;
	public final double getOrderHigh()
	{
		return privateOrderHigh;
	}
	public final void setOrderHigh(double value)
	{
		privateOrderHigh = value;
	}
	private double privateOrderLow;
	public final double getOrderLow()
	{
		return privateOrderLow;
	}
	public final void setOrderLow(double value)
	{
		privateOrderLow = value;
	}
	private double privateOrderPrice;
	public final double getOrderPrice()
	{
		return privateOrderPrice;
	}
	public final void setOrderPrice(double value)
	{
		privateOrderPrice = value;
	}
	private int privateOrderTypeId;
	public final int getOrderTypeId()
	{
		return privateOrderTypeId;
	}
	public final void setOrderTypeId(int value)
	{
		privateOrderTypeId = value;
	}
	
/**
*Constructor
*/
public AmpCancelledOrder()
{
}

/**
*Constructor
*@param data
*@param mode
*/
public AmpCancelledOrder(String data, AmpCancelledOrderDataMode mode)
{
	// Every field comes from the text, so this constructor has the same field-count requirement as
	// LoadFromString.
	LoadFromString(data, mode);
}

/**
 * The line must hold at least 17 fields after splitting; with fewer, reading a missing index
 * throws ArrayIndexOutOfBoundsException. The mode argument does not affect the parse.
 */
public final void LoadFromString(String data, AmpCancelledOrderDataMode mode)
{
	// String.split reads both separators as regular expressions. Only the text before the first
	// MessageInnerTagSeperatorthrString is kept, so anything after it is ignored.
	data = data.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
	String[] d = data.split(MessageDelimiterType.MessageInnerTagSeperatortwString);

                   Date temDate = new Date(0);
                    
                    // Fields are positional: 0 id, 1 quantity, 2 ticket, 3 pending order, 4
                    // instrument, 5 account, 6 reason, 7 cancel date, 8 user, 9 side, 10 delivery
                    // mode, 11-14 ask, bid, high and low. The int casts narrow each helper result.
                    setCancelledOrderId((int)NumberHelper.TryParseIntOrDefault(d[0]));
                    setCancelledQty(NumberHelper.TryParseDoubleOrDefault(d[1]));
                    setRefTicketId((int)NumberHelper.TryParseIntOrDefault(d[2]));
                    setRefPendingOrderId((int)NumberHelper.TryParseIntOrDefault(d[3]));
                    setInstrumentId((int)NumberHelper.TryParseIntOrDefault(d[4]));
                    setAccountId((int)NumberHelper.TryParseIntOrDefault(d[5]));
                    setCancelReasonId((int)NumberHelper.TryParseIntOrDefault(d[6]));
                    setCancelDateTime(AmpDateFormatter.ConvertStringToDateFormat(d[7]));
                    setActionByUserId((int)NumberHelper.TryParseIntOrDefault(d[8]));
                    setIsBuy(NumberHelper.TryParseBooleanOrDefault(d[9]));
                    setDeliveryMode(EnumHelper.GetEnum(d[10], DeliveryMode.class));
                    setOrderAsk(NumberHelper.TryParseDoubleOrDefault(d[11]));
                    setOrderBid(NumberHelper.TryParseDoubleOrDefault(d[12]));
                    setOrderHigh(NumberHelper.TryParseDoubleOrDefault(d[13]));
                    setOrderLow(NumberHelper.TryParseDoubleOrDefault(d[14]));
                    // Order type is read before price, here and in GetString. Keeping both orders
                    // equal is what lets GetString output load back correctly.
                    setOrderTypeId((int)NumberHelper.TryParseIntOrDefault(d[15]));
                    setOrderPrice(NumberHelper.TryParseDoubleOrDefault(d[16]));
                    // For example, a 17-field line leaves OrderTime at the epoch, while an
                    // 18-field line parses d[17] the same way as the cancel date.
                    if (d.length > 17)
                    {
                        setOrderTime(AmpDateFormatter.ConvertStringToDateFormat( d[17]));
                    }
}

/**
*Get String
*@return String
*@param mode
*/
public final String GetString(AmpCancelledOrderDataMode mode)
{
	// Passes 18 values in the positions LoadFromString reads, with both dates converted by
	// AmpDateFormatter. OrderTime is always written, so a record loaded from 17 fields is written
	// back with 18. The app locale is passed so any locale-sensitive conversions in the pattern
	// follow the app setting.
	return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(18), getCancelledOrderId(), getCancelledQty(), getRefTicketId(), getRefPendingOrderId(), getInstrumentId(), getAccountId(), getCancelReasonId(), AmpDateFormatter.ConvertDateToAmpFormat( getCancelDateTime()), getActionByUserId(), getIsBuy(), getDeliveryMode(), getOrderAsk(), getOrderBid(), getOrderHigh(), getOrderLow(), getOrderTypeId(), getOrderPrice(), AmpDateFormatter.ConvertDateToAmpFormat( getOrderTime()));
}

}
