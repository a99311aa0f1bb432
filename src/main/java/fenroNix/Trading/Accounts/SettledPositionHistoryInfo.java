/*
 * Holds one settlement history row that pairs an opening position ID with a closing position ID.
 * It stores the settled quantity, profit or loss, both prices and dates, charges, and two currency
 * rates. Profit or loss and charges are stored as supplied; nothing here recomputes them from
 * prices or quantity. The constructor gives the three date fields a Date at millisecond 0 so they
 * are not null before a setter runs. Two formatted getters turn the open and close prices into
 * text through StringHelper.FormatNumber and the stored format string.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.StringHelper;

import java.util.Date;

public class SettledPositionHistoryInfo {
    private int settlementId;
    private int accountId;
    private int instrumentId;
    private String code;
    private int openPositionId;
    private int closingPositionId;
    /**
     * Quantity settled between the two positions. settledPl is not derived from it or from the two
     * prices.
     */
    private double settledQty;
    private TradingMode mode;
    private double settledPl;
    private Date settlementDate;
    /**
     * Two separate rates are kept, one plain and one for the account currency. Neither is applied
     * to settledPl or any other value in this class.
     */
    private double currencyRate;
    private double accountCurrencyRate;
    private double accumulatingStorage;
    private double commisionPaid;
    private double otherCharges;
    private double openPrice;
    private double closePrice;
    private Date openDate;
    private Date closeDate;
    private DeliveryMode deliveryMode;
    private String privateFormatString;

    /**
     * Only the three date fields get defaults here. Delivery mode and mode start null, and all
     * numbers start at zero.
     */
    public SettledPositionHistoryInfo() {
        settlementDate = new java.util.Date(0L);
        openDate = new java.util.Date(0L);
        closeDate = new java.util.Date(0L);
    }

    public final int getSettlementId() {
        return settlementId;
    }

    public final void setSettlementId(int value) {
        settlementId = value;
    }

    public final int getAccountId() {
        return accountId;
    }

    public final void setAccountId(int value) {
        accountId = value;
    }

    public final int getInstrumentId() {
        return instrumentId;
    }

    public final void setInstrumentId(int value) {
        instrumentId = value;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String value) {
        code = value;
    }

    public final int getOpenPositionId() {
        return openPositionId;
    }

    public final void setOpenPositionId(int value) {
        openPositionId = value;
    }

    public final int getClosingPositionId() {
        return closingPositionId;
    }

    public final void setClosingPositionId(int value) {
        closingPositionId = value;
    }

    public final double getSettledQty() {
        return settledQty;
    }

    public final void setSettledQty(double value) {
        settledQty = value;
    }

    public final TradingMode getMode() {
        return mode;
    }

    public final void setMode(TradingMode value) {
        mode = value;
    }

    public final double getSettledPl() {
        return settledPl;
    }

    public final void setSettledPl(double value) {
        settledPl = value;
    }

    public final Date getSettlementDate() {
        return settlementDate;
    }

    public final void setSettlementDate(Date value) {
        settlementDate = value;
    }

    public final double getCurrencyRate() {
        return currencyRate;
    }

    public final void setCurrencyRate(double value) {
        currencyRate = value;
    }

    public final double getAccumulatingStorage() {
        return accumulatingStorage;
    }

    public final void setAccumulatingStorage(double value) {
        accumulatingStorage = value;
    }

    public final double getCommisionPaid() {
        return commisionPaid;
    }

    public final void setCommisionPaid(double value) {
        commisionPaid = value;
    }

    public final double getOtherCharges() {
        return otherCharges;
    }

    public final void setOtherCharges(double value) {
        otherCharges = value;
    }

    public final double getOpenPrice() {
        return openPrice;
    }

    public final void setOpenPrice(double value) {
        openPrice = value;
    }

    public final double getClosePrice() {
        return closePrice;
    }

    public final void setClosePrice(double value) {
        closePrice = value;
    }

    public final Date getOpenDate() {
        return openDate;
    }

    public final void setOpenDate(Date value) {
        openDate = value;
    }

    public final Date getCloseDate() {
        return closeDate;
    }

    public final void setCloseDate(Date value) {
        closeDate = value;
    }

    public final DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public final void setDeliveryMode(DeliveryMode value) {
        deliveryMode = value;
    }

    public final String getFormatString() {
        return privateFormatString;
    }

    public final void setFormatString(String value) {
        privateFormatString = value;
    }

    /**
     * A zero open price returns "0" without calling the formatter. Any other value, such as
     * 1.1025, is formatted with the stored pattern, which should be set first.
     */
    public final String getFormattedOpenPrice() {
        if (getOpenPrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getOpenPrice());
        }
    }

    /**
     * Same zero short-cut and pattern, applied to the close price.
     */
    public final String getFormattedClosePrice() {
        if (getClosePrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getClosePrice());
        }
    }

    /**
     * Plain accessor for the account currency rate; like currencyRate, it is not used in any
     * calculation here.
     */
    public final double getAccountCurrencyRate() {
        return accountCurrencyRate;
    }

    public final void setAccountCurrencyRate(double value) {
        accountCurrencyRate = value;
    }
}
