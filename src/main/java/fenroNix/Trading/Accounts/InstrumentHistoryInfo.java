/*
 * Holds basic instrument data for history views: ID, name, code, decimal places, the latest bid
 * and ask, and a format string for turning those prices into text. The formatted getters pass the
 * stored format string and the price to StringHelper.FormatNumber, so setFormatString should be
 * called before them. A zero price skips the formatter.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Utils.StringHelper;

/**
 The Trading.Accounts.InstrumentHistoryInfo contains basic Instrument information.

*/

public class InstrumentHistoryInfo {
    private int instrumentId;
    private String name;
    private String code;
    private int decimalPlaces;
    private double bid;
    private double ask;
    /**
     * Format pattern shared by both formatted price getters. The decimalPlaces field is stored
     * separately and is not read when formatting.
     */
    private String privateFormatString;

    /** 
     Unique ID of the Instrument

    */
    public final int getInstrumentId() {
        return instrumentId;
    }

    public final void setInstrumentId(int value) {
        instrumentId = value;
    }

    /** 
     Name of the Instrument

    */
    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /** 
     Code of the Instrument

    */
    public final String getCode() {
        return code;
    }

    public final void setCode(String value) {
        code = value;
    }

    /** 
     Decimal places of the Instrument

    */
    public final int getDecimalPlaces() {
        return decimalPlaces;
    }

    public final void setDecimalPlaces(int value) {
        decimalPlaces = value;
    }

    /** 
     Instrument bid price

    */
    public final double getBid() {
        return bid;
    }

    public final void setBid(double value) {
        bid = value;
    }

    /** 
     Instrument ask price

    */
    public final double getAsk() {
        return ask;
    }

    public final void setAsk(double value) {
        ask = value;
    }

    public final String getFormatString() {
        return privateFormatString;
    }

    public final void setFormatString(String value) {
        privateFormatString = value;
    }

    public final String getFormattedBid() {
        // A price of exactly zero, including an unset bid, returns the literal "0" without reading
        // the format string. So a row with no prices still formats when no format string was set.
        if (getBid() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getBid());
        }
    }

    public final String getFormattedAsk() {
        if (getAsk() == 0) {
            return "0";
        } else {
            // Same zero short-cut as the bid: any nonzero ask, such as 1.2345, goes through
            // FormatNumber with the shared format string.
            return StringHelper.FormatNumber(getFormatString(), getAsk());
        }
    }
}
