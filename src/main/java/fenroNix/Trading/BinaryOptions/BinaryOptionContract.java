/*
 * Describes one binary option contract tied to a binary option instrument, and derives its names,
 * live price and display strings from that instrument and its symbol. Status, expiry times,
 * payout, the enable flag and a stored current price are plain mutable fields, and the instrument
 * is supplied only through the constructor. getPrice picks the symbol's ask, bid, last or a
 * tick-rounded mid, according to the instrument's expiry price source. Every derived getter other
 * than getPrice dereferences the instrument without a null check, while getPrice returns 0 when
 * there is no instrument.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Amp.TimeSpan;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Utilities.StringConstants;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import java.math.BigDecimal;
import java.util.Date;

public class BinaryOptionContract {
	private Date privateActualExpiryProcessTime;
	private int privateBOContractId;
	private String formatString;
	private double previousPrice, currentPrice;

	public final Date getActualExpiryProcessTime() {
		return privateActualExpiryProcessTime;
	}

	public final void setActualExpiryProcessTime(Date value) {
		privateActualExpiryProcessTime = value;
	}

	public final int getBOContractId() {
		return privateBOContractId;
	}

	public final void setBOContractId(int value) {
		privateBOContractId = value;
	}

	/**
	 * Joins the symbol's item code and the interval label with a dash, using the same label that
	 * BinaryHelper builds from the instrument interval.
	 */
	public final String getBOContractName() {
		return getBinaryOptionInstrument().getSymbol().getItemCode() + "-"
				+ GetContractNameUsingInterval();
	}

	public final int getBOInstrumentId() {
		return getBinaryOptionInstrument().getBinaryOptionInstrumentId();
	}

	private boolean privateEnabled;

	public final boolean getEnabled() {
		return privateEnabled;
	}

	public final void setEnabled(boolean value) {
		privateEnabled = value;
	}

	private double privateExpiryPrice;

	public final double getExpiryPrice() {
		return privateExpiryPrice;
	}

	public final void setExpiryPrice(double value) {
		privateExpiryPrice = value;
	}

	private Date privateExpiryTime;

	public final Date getExpiryTime() {
		return privateExpiryTime;
	}

	public final void setExpiryTime(Date value) {
		privateExpiryTime = value;
	}

	private BinaryOptionContractStatus privateStatus;

	public final BinaryOptionContractStatus getStatus() {
		return privateStatus;
	}

	public final void setStatus(BinaryOptionContractStatus value) {
		privateStatus = value;
	}

	private byte privatePayoutPercentage;

	public final byte getPayoutPercentage() {
		return privatePayoutPercentage;
	}

	public final void setPayoutPercentage(byte value) {
		privatePayoutPercentage = value;
	}

	private BinaryOptionInstrument privateBinaryOptionInstrument;

	public final BinaryOptionInstrument getBinaryOptionInstrument() {
		return privateBinaryOptionInstrument;
	}

	private void setBinaryOptionInstrument(BinaryOptionInstrument value) {
		privateBinaryOptionInstrument = value;
	}

	public final short getLockOutInterval() {
		return getBinaryOptionInstrument().getOrderLockoutPeriod();
	}

	public final Date getPriceLastUpdatedTime() {
		return getBinaryOptionInstrument().getSymbol().getTime();
	}

	/**
	 * This is the only derived getter that tolerates a missing instrument; it reads the symbol's
	 * live quote on each call rather than the stored currentPrice.
	 */
	public final double getPrice() {
		if (getBinaryOptionInstrument() != null) {
			return GetPrice(getBinaryOptionInstrument().getSymbol());
		}
		return 0;
	}

	/**
	 * Any expiry price source other than Ask, Bid, Last or Mid, including null, falls back to the
	 * bid.
	 */
	private double GetPrice(ISymbol symbol) {
		if (getBinaryOptionInstrument().getBOExpiryPriceSource() == BinaryOptionExpiryPriceSource.Ask) {
			return symbol.getAsk();
		} else if (getBinaryOptionInstrument().getBOExpiryPriceSource() == BinaryOptionExpiryPriceSource.Bid) {
			return symbol.getBid();
		} else if (getBinaryOptionInstrument().getBOExpiryPriceSource() == BinaryOptionExpiryPriceSource.Last) {
			return symbol.getLast();
		} else if (getBinaryOptionInstrument().getBOExpiryPriceSource() == BinaryOptionExpiryPriceSource.Mid) {
			// The mid is the plain average of bid and ask before tick rounding; for bid 1.2345 and
			// ask 1.23462 it is 1.23456.
			return DoMidPriceTickCorrection(symbol,
					(symbol.getBid() + symbol.getAsk()) / 2);
		}
		return symbol.getBid();
	}

	// Rounds the mid price to the nearest multiple of the symbol's tick size.
	private static double DoMidPriceTickCorrection(ISymbol symbol,
			double midprice) {
		double tick = symbol.getTick();
		if (tick == 0) {
			return midprice;
		}

		// BigDecimal.valueOf uses the double's shortest decimal form, so the remainder is computed
		// on decimal digits rather than on binary fractions.
		BigDecimal num = BigDecimal.valueOf(midprice);
		BigDecimal b = BigDecimal.valueOf(tick);

		BigDecimal remainder = num.remainder(b);
		double correctedPrice = num.subtract(remainder).doubleValue();
		// Rounds up only when the remainder is strictly over half a tick: with tick 0.0001,
		// 1.23456 leaves 0.00006, which is above 0.00005, so the result is 1.2345 plus 0.0001,
		// giving 1.2346. A remainder of exactly half a tick rounds down.
		if (remainder.compareTo(b.divide(new BigDecimal(2))) > 0) {
			correctedPrice += tick;
		}
		return correctedPrice;
	}

	/**
	 * Formats the expiry time as 24-hour HH:mm, then a dash and the interval label.
	 */
	public final String getContractNameWithExpiryTime() {
		return DateHelper.DateFormatter(getExpiryTime(), "HH:mm") + " - "
				+ GetContractNameUsingInterval();
	}

	/**
	 * Uses the symbol's dot position as the number of decimals, so prices match the precision of
	 * the quotes.
	 */
	public final String getFormattedPrice() {
		return FormatPrice(getPrice(), getBinaryOptionInstrument().getSymbol()
				.getDotPosition());
	}

	private String GetContractNameUsingInterval() {
		return BinaryHelper.GetNameUsingInterval(getBinaryOptionInstrument()
				.getInterval());
	}

	/**
	 * The result is floored, but %s prints the double itself, so a value of five whole minutes is
	 * shown as 5.0 Min.
	 */
	public final String getFormatContractExpiryDisplay() {
		double tM = new TimeSpan(getBinaryOptionInstrument().getInterval())
				.getTotalMinutes();

		tM = Math.floor(tM);
		return String.format("%1$s Min", tM);
	}

	
	private String FormatPrice(double price, byte dp) {
		String fmt = StringConstants.FixedNumberformat(dp);
		return StringHelper.FormatNumber(fmt, price);
	}

	/**
	 * Dates start at the epoch and the status starts at code 0 (Unknown), so the getters never
	 * return null for these fields before the server fills them in.
	 */
	public BinaryOptionContract(
			BinaryOptionInstrument binaryOptionInstrument) {
		formatString="";
		privateActualExpiryProcessTime = new Date(0);
		privateExpiryTime = new Date(0);
		privateStatus = BinaryOptionContractStatus.forValue(0);	
		previousPrice=0.0f;
		currentPrice=0.0f;
		setBinaryOptionInstrument(binaryOptionInstrument);
		
	}

	/**
	 * Stored separately from getPrice and changed only through setCurrentPrice; nothing in this
	 * class links the two values.
	 */
	public double getCurrentPrice() {
		return this.currentPrice;
	}

	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}
}
