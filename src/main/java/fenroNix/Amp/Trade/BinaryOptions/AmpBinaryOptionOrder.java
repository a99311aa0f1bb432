/*
 * Holds one binary-option order and converts it to and from a delimited text record of fifteen
 * positional fields. LoadFromString keeps the text before the outer inner-tag separator, splits it
 * and passes field N to the Nth setter through the number, enum and date helpers. GetString writes
 * the same fifteen values back in matching order, with enums as their int values and dates through
 * the date formatter. The order id is the unique key that the orders collection uses.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

public class AmpBinaryOptionOrder extends AmpObject<Integer, AmpBinaryOptionOrderDataMode> {

	private int privateBOOrderId;
	public final int getBOOrderId() {
		return privateBOOrderId;
	}
	public final void setBOOrderId(int value) {
		privateBOOrderId = value;
	}

	private int privateAccountId;
	public final int getAccountId() {
		return privateAccountId;
	}
	public final void setAccountId(int value) {
		privateAccountId = value;
	}

	private int privateBOContractId;
	public final int getBOContractId() {
		return privateBOContractId;
	}
	public final void setBOContractId(int value) {
		privateBOContractId = value;
	}

	private double privateStrikePrice;
	public final double getStrikePrice() {
		return privateStrikePrice;
	}
	public final void setStrikePrice(double value) {
		privateStrikePrice = value;
	}

	/**
	 * Starts as Unknown, the constant mapped to 0, so GetString can call getValue even when the
	 * record has no fifth field.
	 */
	private BinaryOptionOrderSide privateOrderType = BinaryOptionOrderSide.forValue(0);
	public final BinaryOptionOrderSide getOrderType() {
		return privateOrderType;
	}
	public final void setOrderType(BinaryOptionOrderSide value) {
		privateOrderType = value;
	}

	private double privateAmount;
	public final double getAmount() {
		return privateAmount;
	}
	public final void setAmount(double value) {
		privateAmount = value;
	}

	private double privatePayoutAmount;
	public final double getPayoutAmount() {
		return privatePayoutAmount;
	}
	public final void setPayoutAmount(double value) {
		privatePayoutAmount = value;
	}

	/**
	 * Starts as Unknown through forValue(0), so a record without an eighth field still has a
	 * non-null status for GetString.
	 */
	private BinaryOptionOrderStatus privateStatus = BinaryOptionOrderStatus.forValue(0);
	public final BinaryOptionOrderStatus getStatus() {
		return privateStatus;
	}
	public final void setStatus(BinaryOptionOrderStatus value) {
		privateStatus = value;
	}

	/**
	 * Both dates start at the epoch instant instead of null.
	 */
	private java.util.Date privateOrderDate = new java.util.Date(0);
	public final java.util.Date getOrderDate() {
		return privateOrderDate;
	}
	public final void setOrderDate(java.util.Date value) {
		privateOrderDate = value;
	}

	private int privateClientSessionId;
	public final int getClientSessionId() {
		return privateClientSessionId;
	}
	public final void setClientSessionId(int value) {
		privateClientSessionId = value;
	}

	private java.util.Date privatePriceLastUpdateAtClient = new java.util.Date(0);
	public final java.util.Date getPriceLastUpdateAtClient() {
		return privatePriceLastUpdateAtClient;
	}
	public final void setPriceLastUpdateAtClient(java.util.Date value) {
		privatePriceLastUpdateAtClient = value;
	}

	private int privateRequestedByUserid;
	public final int getRequestedByUserid() {
		return privateRequestedByUserid;
	}
	public final void setRequestedByUserid(int value) {
		privateRequestedByUserid = value;
	}

	/**
	 * Set directly to UnKnown, the same constant forValue(0) would return.
	 */
	private BinaryOptionOrderResult privateOrderResult = BinaryOptionOrderResult.UnKnown;
	public final BinaryOptionOrderResult getOrderResult() {
		return privateOrderResult;
	}
	public final void setOrderResult(BinaryOptionOrderResult value) {
		privateOrderResult = value;
	}

	private double privateCommisionPaid;
	public final double getCommisionPaid() {
		return privateCommisionPaid;
	}
	public final void setCommisionPaid(double value) {
		privateCommisionPaid = value;
	}

	private double privateOtherCharges;
	public final double getOtherCharges() {
		return privateOtherCharges;
	}
	public final void setOtherCharges(double value) {
		privateOtherCharges = value;
	}

	public AmpBinaryOptionOrder() {
	}

	/**
	 * Fields absent from the message keep these initial values.
	 */
	public AmpBinaryOptionOrder(String message, AmpBinaryOptionOrderDataMode dataMode) {
		LoadFromString(message, dataMode);
	}

	public Integer getUniqueId() {
		return getBOOrderId();
	}

	/**
	 * dataMode is not read, and only positions present in the message are overwritten.
	 */
	public void LoadFromString(String message, AmpBinaryOptionOrderDataMode dataMode) {
		String binaryOptionOrder = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
		// Without a negative limit, split drops trailing empty strings. A record whose last two
		// fields are empty yields 13 elements, so cases 13 and 14 never run and the commission and
		// other charges keep their current values.
		String[] fields = binaryOptionOrder.split(MessageDelimiterType.MessageInnerTagSeperatortwString);

		// The loop index is the field position: position 4 is the side, 7 the status and 12 the
		// result, each resolved through EnumHelper.
		for (int count = 0; count < fields.length ; count++) {
			String field = fields[count];

			switch (count) {

			case 0:
				setBOOrderId(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 1:
				setAccountId(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 2:
				setBOContractId(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 3:
				setStrikePrice(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 4:
				setOrderType(EnumHelper.GetEnum(field, BinaryOptionOrderSide.class));
				break;

			case 5:
				setAmount(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 6:
				setPayoutAmount(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 7:
				setStatus(EnumHelper.GetEnum(field, BinaryOptionOrderStatus.class));
				break;

			case 8:
				setOrderDate(AmpDateFormatter.ConvertStringToDateFormat(field));
				break;

			case 9:
				setClientSessionId(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 10:
				setPriceLastUpdateAtClient(AmpDateFormatter.ConvertStringToDateFormat(field));
				break;

			case 11:
				setRequestedByUserid(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 12:
				setOrderResult(EnumHelper.GetEnum(field, BinaryOptionOrderResult.class));
				break;

			case 13:
				setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 14:
				setOtherCharges(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			// Positions past 14 are ignored.
			default:
			}
		}
	}

	public String GetString(AmpBinaryOptionOrderDataMode dataMode) {
		// The format is fetched with 15 and fifteen values follow in the order LoadFromString
		// reads them.
		String messageFormat = AmpMessageFormat.GetMessageFormat(15);
		return String.format(
				messageFormat,
				getBOOrderId(),
				getAccountId(),
				getBOContractId(),
				getStrikePrice(),
				getOrderType().getValue(),
				getAmount(),
				getPayoutAmount(),
				getStatus().getValue(),
				AmpDateFormatter.ConvertDateToAmpFormat(getOrderDate()),
				getClientSessionId(),
				AmpDateFormatter.ConvertDateToAmpFormat(getPriceLastUpdateAtClient()),
				getRequestedByUserid(),
				getOrderResult().getValue(),
				getCommisionPaid(),
				getOtherCharges()
		);

	}
}
