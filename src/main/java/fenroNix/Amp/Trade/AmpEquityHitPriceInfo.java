/*
 * Holds one equity hit-price record and converts it to and from a delimited text form.
 * LoadFromString keeps the text before the first outer separator, splits it into fields and
 * assigns them by fixed position. GetString writes the same fields in the same order through a
 * shared message format, so the two methods must stay in step. The data mode picks either a
 * seven-field price-only layout or the full fourteen-field layout, and the first seven positions
 * are the same in both.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

public class AmpEquityHitPriceInfo {

	/**
	 * Key of the record: AmpEquityHitPriceInfos stores each loaded record under this id, so when
	 * two records share an id only the last one loaded is kept.
	 */
	private int privateEHOrderHistoryId;

	public final int getEHOrderHistoryId() {
		return privateEHOrderHistoryId;
	}

	public final void setEHOrderHistoryId(int value) {
		privateEHOrderHistoryId = value;
	}

	/**
	 * On the wire this sits at position 6, after the hit price, not beside the other ids.
	 */
	private int privateAccountId;

	public final int getAccountId() {
		return privateAccountId;
	}

	public final void setAccountId(int value) {
		privateAccountId = value;
	}

	private int privateRefEHMCId;

	public final int getRefEHMCId() {
		return privateRefEHMCId;
	}

	public final void setRefEHMCId(int value) {
		privateRefEHMCId = value;
	}

	private int privatePositionId;

	public final int getPositionId() {
		return privatePositionId;
	}

	public final void setPositionId(int value) {
		privatePositionId = value;
	}

	private int privateInstrumentId;

	public final int getInstrumentId() {
		return privateInstrumentId;
	}

	public final void setInstrumentId(int value) {
		privateInstrumentId = value;
	}

	private double privateOrderPrice;

	public final double getOrderPrice() {
		return privateOrderPrice;
	}

	public final void setOrderPrice(double value) {
		privateOrderPrice = value;
	}

	private double privateHitPrice;

	public final double getHitPrice() {
		return privateHitPrice;
	}

	public final void setHitPrice(double value) {
		privateHitPrice = value;
	}

	private double privateUnrealisedPL;

	public final double getUnrealisedPL() {
		return privateUnrealisedPL;
	}

	public final void setUnrealisedPL(double value) {
		privateUnrealisedPL = value;
	}

	private double privateUnrealisedCharges;

	public final double getUnrealisedCharges() {
		return privateUnrealisedCharges;
	}

	public final void setUnrealisedCharges(double value) {
		privateUnrealisedCharges = value;
	}

	private double privateAccumulatingStorage;

	public final double getAccumulatingStorage() {
		return privateAccumulatingStorage;
	}

	public final void setAccumulatingStorage(double value) {
		privateAccumulatingStorage = value;
	}

	private boolean privateIsBuy;

	public final boolean getIsBuy() {
		return privateIsBuy;
	}

	public final void setIsBuy(boolean value) {
		privateIsBuy = value;
	}

	private double privatePositionQty;

	public final double getPositionQty() {
		return privatePositionQty;
	}

	public final void setPositionQty(double value) {
		privatePositionQty = value;
	}

	private double privateCurrencyRate;

	public final double getCurrencyRate() {
		return privateCurrencyRate;
	}

	public final void setCurrencyRate(double value) {
		privateCurrencyRate = value;
	}

	private double privateContractSize;

	public final double getContractSize() {
		return privateContractSize;
	}

	public final void setContractSize(double value) {
		privateContractSize = value;
	}

	/**
	 * Leaves every field at its Java default (0, 0.0, false) for callers that fill it through
	 * setters.
	 */
	public AmpEquityHitPriceInfo() {
	}

	/**
	 * Parses at once; see LoadFromString for how many fields the string must carry.
	 */
	public AmpEquityHitPriceInfo(String target, AmpEquityHitPriceInfoDataMode dataMode) {
		LoadFromString(target, dataMode);
	}

	/**
	 * Fields are read at fixed indices with no length check, so a record needs at least 7 fields
	 * in PriceInfoOnly mode and 14 otherwise, or an ArrayIndexOutOfBoundsException is thrown.
	 * String.split also drops trailing empty fields, so a record whose last fields are empty
	 * counts as shorter. A null dataMode throws NullPointerException at the switch. How an
	 * unparsable number is treated is left to NumberHelper.
	 */
	public final void LoadFromString(String target, AmpEquityHitPriceInfoDataMode dataMode) {
		// Both separators are given to String.split as regular expressions. Only the text before
		// the first outer separator is kept, and an input with no outer separator is used whole.
		String[] dataList = target.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0]
				.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		switch (dataMode) {
		// Price-only records fill indices 0 to 6; PL, charges, storage, side, quantity, rate and
		// contract size keep whatever values they already had.
		case PriceInfoOnly:
			setEHOrderHistoryId(NumberHelper.TryParseIntOrDefault(dataList[0]));
			setRefEHMCId(NumberHelper.TryParseIntOrDefault(dataList[1]));
			setPositionId(NumberHelper.TryParseIntOrDefault(dataList[2]));
			setInstrumentId(NumberHelper.TryParseIntOrDefault(dataList[3]));
			setOrderPrice(NumberHelper.TryParseDoubleOrDefault(dataList[4]));
			setHitPrice(NumberHelper.TryParseDoubleOrDefault(dataList[5]));
			setAccountId(NumberHelper.TryParseIntOrDefault(dataList[6]));
			break;
		// Any mode other than PriceInfoOnly, AllData included, reads all fourteen fields.
		case AllData:
		default:
			setEHOrderHistoryId(NumberHelper.TryParseIntOrDefault(dataList[0]));
			setRefEHMCId(NumberHelper.TryParseIntOrDefault(dataList[1]));
			setPositionId(NumberHelper.TryParseIntOrDefault(dataList[2]));
			setInstrumentId(NumberHelper.TryParseIntOrDefault(dataList[3]));
			setOrderPrice(NumberHelper.TryParseDoubleOrDefault(dataList[4]));
			setHitPrice(NumberHelper.TryParseDoubleOrDefault(dataList[5]));
			setAccountId(NumberHelper.TryParseIntOrDefault(dataList[6]));
			setUnrealisedPL(NumberHelper.TryParseDoubleOrDefault(dataList[7]));
			setUnrealisedCharges(NumberHelper.TryParseDoubleOrDefault(dataList[8]));
			setAccumulatingStorage(NumberHelper.TryParseDoubleOrDefault(dataList[9]));
			setIsBuy(NumberHelper.TryParseBooleanOrDefault(dataList[10]));
			setPositionQty(NumberHelper.TryParseDoubleOrDefault(dataList[11]));
			setCurrencyRate(NumberHelper.TryParseDoubleOrDefault(dataList[12]));
			setContractSize(NumberHelper.TryParseDoubleOrDefault(dataList[13]));
			break;
		}
	}

	/**
	 * Writes the fields in the order LoadFromString reads them. The format is fetched by argument
	 * count, so the count must match the number of values passed.
	 */
	public final String GetString(AmpEquityHitPriceInfoDataMode dataMode) {
		String messageFormat;
		switch (dataMode) {
		case PriceInfoOnly:
			messageFormat = AmpMessageFormat.GetMessageFormat(7);
			// Formats with the application locale from LanguageSetting, so the decimal separator
			// in the two prices depends on that locale.
			return String.format(LanguageSetting.getAppLocale(), messageFormat, getEHOrderHistoryId(), getRefEHMCId(),
					getPositionId(), getInstrumentId(), getOrderPrice(), getHitPrice(), getAccountId());
		case AllData:
		default:
			// Fourteen values: the seven price fields first, then the full-data fields that
			// LoadFromString reads from indices 7 to 13.
			messageFormat = AmpMessageFormat.GetMessageFormat(14);
			return String.format(LanguageSetting.getAppLocale(), messageFormat, getEHOrderHistoryId(), getRefEHMCId(),
					getPositionId(), getInstrumentId(), getOrderPrice(), getHitPrice(), getAccountId(),
					getUnrealisedPL(), getUnrealisedCharges(), getAccumulatingStorage(), getIsBuy(), getPositionQty(),
					getCurrencyRate(), getContractSize());
		}
	}
}
