/*
 * Holds one binary-option instrument's settings and converts them to and from a delimited text
 * record. LoadFromString keeps the text before the outer inner-tag separator, splits it into
 * positional fields and hands field N to the Nth setter through the number, enum and date helpers.
 * GetString writes the same thirteen values back in the same order through a shared message
 * format. The instrument id is also the unique key that the instruments collection indexes entries
 * by.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

/**
 * The type arguments make the unique key an Integer and the serialization mode an
 * AmpBinaryOptionInstrumentDataMode.
 */
public class AmpBinaryOptionInstrument extends AmpObject<Integer, AmpBinaryOptionInstrumentDataMode> {

	private int privateBinaryOptionInstrumentId;
	public final int getBinaryOptionInstrumentId() {
		return privateBinaryOptionInstrumentId;
	}
	public final void setBinaryOptionInstrumentId(int value) {
		privateBinaryOptionInstrumentId = value;
	}

	private int privateInstrumentId;
	public final int getInstrumentId() {
		return privateInstrumentId;
	}
	public final void setInstrumentId(int value) {
		privateInstrumentId = value;
	}

	private int privateInterval;
	public final int getInterval() {
		return privateInterval;
	}
	public final void setInterval(int value) {
		privateInterval = value;
	}

	private double privateMaxAmountPerOrder;
	public final double getMaxAmountPerOrder() {
		return privateMaxAmountPerOrder;
	}
	public final void setMaxAmountPerOrder(double value) {
		privateMaxAmountPerOrder = value;
	}

	private double privateMinAmountPerOrder;
	public final double getMinAmountPerOrder() {
		return privateMinAmountPerOrder;
	}
	public final void setMinAmountPerOrder(double value) {
		privateMinAmountPerOrder = value;
	}

	private double privateMaxAmountPerContract;
	public final double getMaxAmountPerContract() {
		return privateMaxAmountPerContract;
	}
	public final void setMaxAmountPerContract(double value) {
		privateMaxAmountPerContract = value;
	}

	/**
	 * Stored as a byte, so only values from -128 to 127 fit.
	 */
	private byte privatePayoutPercentage;
	public final byte getPayoutPercentage() {
		return privatePayoutPercentage;
	}
	public final void setPayoutPercentage(byte value) {
		privatePayoutPercentage = value;
	}

	/**
	 * Stored as a short, so only values from -32768 to 32767 fit.
	 */
	private short privateOrderLockoutPeriod;
	public final short getOrderLockoutPeriod() {
		return privateOrderLockoutPeriod;
	}
	public final void setOrderLockoutPeriod(short value) {
		privateOrderLockoutPeriod = value;
	}

	private byte privateMarketId;
	public final byte getMarketId() {
		return privateMarketId;
	}
	public final void setMarketId(byte value) {
		privateMarketId = value;
	}

	private boolean privatePublishStatistics;
	public final boolean getPublishStatistics() {
		return privatePublishStatistics;
	}
	public final void setPublishStatistics(boolean value) {
		privatePublishStatistics = value;
	}

	/**
	 * Starts as Unknown, the constant mapped to 0. A record with fewer than eleven fields
	 * therefore still leaves a non-null source for GetString to call getValue on.
	 */
	private BOInstrumentExpiryPriceSource privateExpiryPriceSource = BOInstrumentExpiryPriceSource.forValue(0);
	public final BOInstrumentExpiryPriceSource getExpiryPriceSource() {
		return privateExpiryPriceSource;
	}
	public final void setExpiryPriceSource(BOInstrumentExpiryPriceSource value) {
		privateExpiryPriceSource = value;
	}

	private boolean privateEnabled;
	public final boolean getEnabled() {
		return privateEnabled;
	}
	public final void setEnabled(boolean value) {
		privateEnabled = value;
	}

	/**
	 * Starts at the epoch instant instead of null, and keeps that value when the record has no
	 * thirteenth field.
	 */
	private java.util.Date privateFirstContractTime = new java.util.Date(0);
	public final java.util.Date getFirstContractTime() {
		return privateFirstContractTime;
	}
	public final void setFirstContractTime(java.util.Date value) {
		privateFirstContractTime = value;
	}

	public AmpBinaryOptionInstrument() {
	}

	/**
	 * Fields missing from the message keep the values set by the field initializers.
	 */
	public AmpBinaryOptionInstrument(String message, AmpBinaryOptionInstrumentDataMode dataMode) {
		LoadFromString(message, dataMode);
	}

	public Integer getUniqueId() {
		return getBinaryOptionInstrumentId();
	}

	/**
	 * Only properties whose positions occur in the message are overwritten. The dataMode argument
	 * is not read.
	 */
	public void LoadFromString(String message, AmpBinaryOptionInstrumentDataMode dataMode) {
		// Everything after the first outer separator is dropped. String.split reads the separator
		// strings as regular expressions.
		String instrument = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
		// The limit of -1 keeps trailing empty fields. A record ending in an empty thirteenth
		// field still has 13 elements, so case 12 runs with an empty string instead of being
		// skipped.
		String[] fields = instrument.split(MessageDelimiterType.MessageInnerTagSeperatortwString, -1);

		// The loop index is the field position; for example, field 3 is the maximum amount per
		// order and field 6 the payout percentage.
		for (int count = 0; count < fields.length ; count++) {
			String field = fields[count];
			switch (count) {

			case 0:
				setBinaryOptionInstrumentId(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 1:
				setInstrumentId(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 2:
				setInterval(NumberHelper.TryParseIntOrDefault(field));
				break;

			case 3:
				setMaxAmountPerOrder(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 4:
				setMinAmountPerOrder(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 5:
				setMaxAmountPerContract(NumberHelper.TryParseDoubleOrDefault(field));
				break;

			case 6:
				setPayoutPercentage(NumberHelper.TryParseByteOrDefault(field));
				break;

			case 7:
				setOrderLockoutPeriod(NumberHelper.TryParseShortOrDefault(field));
				break;

			case 8:
				setMarketId(NumberHelper.TryParseByteOrDefault(field));
				break;

			case 9:
				setPublishStatistics(NumberHelper.TryParseBooleanOrDefault(field));
				break;

			case 10:
				setExpiryPriceSource(EnumHelper.GetEnum(field, BOInstrumentExpiryPriceSource.class));
				break;

			case 11:
				setEnabled(NumberHelper.TryParseBooleanOrDefault(field));
				break;

			case 12:
				setFirstContractTime(AmpDateFormatter.ConvertStringToDateFormat(field));
				break;

			// Positions past 12 are ignored, so extra trailing fields are harmless.
			default:
			}
		}
	}

	/**
	 * All thirteen values are always written whatever dataMode is passed.
	 */
	public String GetString(AmpBinaryOptionInstrumentDataMode dataMode) {
		// The format is fetched with 13 and thirteen values follow in the order LoadFromString
		// reads them. The price source is written as its int value and the date goes through the
		// date formatter.
		String messageFormat = AmpMessageFormat.GetMessageFormat(13);
		return String.format(
				messageFormat,
				getBinaryOptionInstrumentId(),
				getInstrumentId(),
				getInterval(),
				getMaxAmountPerOrder(),
				getMinAmountPerOrder(),
				getMaxAmountPerContract(),
				getPayoutPercentage(),
				getOrderLockoutPeriod(),
				getMarketId(),
				getPublishStatistics(),
				getExpiryPriceSource().getValue(),
				getEnabled(),
				AmpDateFormatter.ConvertDateToAmpFormat(getFirstContractTime())
		);
	}
}
