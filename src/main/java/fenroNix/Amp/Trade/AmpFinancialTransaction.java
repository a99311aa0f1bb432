/*
 * Holds one financial-transaction record and converts it to and from a delimited string.
 * LoadFromString walks the split tokens and assigns each position to a field. GetString builds an
 * argument array in the same order and formats it with MessageFormat. Both constructors start the
 * transaction date at the epoch, so it has a value even when a record leaves it out.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;
import java.util.Date;

import tangible.DotNetToJavaStringHelper;

/**
 * One financial-transaction record. Its field positions in LoadFromString must line up with the
 * ten-argument message format used by GetString.
 */
public class AmpFinancialTransaction {

	private int privateTransactionId;

	public final int getTransactionId() {
		return privateTransactionId;
	}

	public final void setTransactionId(int value) {
		privateTransactionId = value;
	}

	private String privateTransactionCode;

	public final String getTransactionCode() {
		return privateTransactionCode;
	}

	public final void setTransactionCode(String value) {
		privateTransactionCode = value;
	}

	private int privateAccountId;

	public final int getAccountId() {
		return privateAccountId;
	}

	public final void setAccountId(int value) {
		privateAccountId = value;
	}

	private int privateSubTransactionId;

	public final int getSubTransactionId() {
		return privateSubTransactionId;
	}

	public final void setSubTransactionId(int value) {
		privateSubTransactionId = value;
	}

	private double privateCrAmount;

	public final double getCrAmount() {
		return privateCrAmount;
	}

	public final void setCrAmount(double value) {
		privateCrAmount = value;
	}

	private double privateDrAmount;

	public final double getDrAmount() {
		return privateDrAmount;
	}

	public final void setDrAmount(double value) {
		privateDrAmount = value;
	}

	private double privateBalAmountPostTransaction;

	public final double getBalAmountPostTransaction() {
		return privateBalAmountPostTransaction;
	}

	public final void setBalAmountPostTransaction(double value) {
		privateBalAmountPostTransaction = value;
	}

	private String privateSubTransactionCode;

	public final String getSubTransactionCode() {
		return privateSubTransactionCode;
	}

	public final void setSubTransactionCode(String value) {
		privateSubTransactionCode = value;
	}

	private String privateNarration;

	public final String getNarration() {
		return privateNarration;
	}

	public final void setNarration(String value) {
		privateNarration = value;
	}

	private Date privateTransactionDate;

	public final Date getTransactionDate() {
		return privateTransactionDate;
	}

	public final void setTransactionDate(Date value) {
		privateTransactionDate = value;
	}

	public AmpFinancialTransaction() {
		// The epoch, Date(0), is what getTransactionDate returns until a date is loaded or set.
		privateTransactionDate = new Date(0);
	}

	public AmpFinancialTransaction(String target, FinancialTransactionDataMode dataMode) {
		// The default date is set before loading, so a date at position 9 replaces it and is not
		// overwritten afterwards.
		privateTransactionDate = new Date(0);
		LoadFromString(target, dataMode);
	}

	/**
	 * The loop only touches positions present in the string. A record with four tokens sets the
	 * id, code, account and sub-transaction id, and leaves the amounts at 0.0, the codes and
	 * narration null and the date at the epoch. Tokens past index 9 are ignored. The three text
	 * fields are stored as received, with no trimming or parsing.
	 */
	public final void LoadFromString(String target, FinancialTransactionDataMode dataMode) {
		String dataToSplit = target;
		// Only the text before the first outer separator is kept; split treats the separator
		// constants as regular expressions.
		dataToSplit = dataToSplit.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
		String[] splittedData = dataToSplit.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		for (int counter = 0; counter < splittedData.length; counter++) {
			switch (counter) {
			case 0:
				setTransactionId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 1:
				setTransactionCode(splittedData[counter]);
				break;
			case 2:
				setAccountId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 3:
				setSubTransactionId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 4:
				setCrAmount(NumberHelper.TryParseDoubleOrDefault(splittedData[counter]));
				break;
			case 5:
				setDrAmount(NumberHelper.TryParseDoubleOrDefault(splittedData[counter]));
				break;
			case 6:
				setBalAmountPostTransaction(NumberHelper.TryParseDoubleOrDefault(splittedData[counter]));
				break;
			case 7:
				setSubTransactionCode(splittedData[counter]);
				break;
			case 8:
				setNarration(splittedData[counter]);
				break;
			case 9:
				setTransactionDate(AmpDateFormatter.ConvertStringToDateFormat(splittedData[counter]));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Writes the ten fields in LoadFromString's order. Every value is passed as a string, so
	 * MessageFormat adds no number grouping. The dataMode argument is not used.
	 */
	public final String GetString(FinancialTransactionDataMode dataMode) {
		Object[] arguments = {getTransactionId(), getTransactionCode(), getAccountId(), getSubTransactionId(), getCrAmount(),
				getDrAmount(), getBalAmountPostTransaction(), getSubTransactionCode(), getNarration(),
				AmpDateFormatter.ConvertDateToAmpFormat(getTransactionDate())};
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = DotNetToJavaStringHelper.isNullSendEmpty(arguments[i]);
		}
		// The format is looked up by the argument count, ten here, so adding a field means
		// extending both this array and the positions in LoadFromString. The static
		// MessageFormat.format uses the default locale.
		return MessageFormat.format(AmpMessageFormat.GetMessageFormat(arguments.length), arguments);
	}
}
