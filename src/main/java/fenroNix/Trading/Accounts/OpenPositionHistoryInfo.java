/*
 * Holds one history row of an open position. It stores IDs that link the row to an account,
 * instrument, pending order, order ticket and trade route, along with quantities, entry and
 * current prices, charges, and fixed-income values such as maturity, total value and interest
 * rate. Each field is set on its own through its setter with no validation, so values are only as
 * consistent as the code that fills them. Two getters derive interest from total value and rate on
 * each call. The formatted price getters send prices through StringHelper.FormatNumber with the
 * stored format string.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.StringHelper;

import java.util.Date;

public class OpenPositionHistoryInfo {
    /**
     * ID of this history row, separate from positionId, which names the position the row
     * describes. The constructor sets it to 0, which is also the Java default.
     */
    private int tOPHId;
    private Date tOPDate;
    private Date tOPEntryDateTime;
    private int pendingOrderId;
    private int positionId;
    private int accountId;
    private int instrumentId;
    private TradingMode mode;
    private int refOrderTicketId;
    /**
     * Quantity the position started with; positionQty below holds the active amount. Nothing here
     * keeps positionQty at or below this value.
     */
    private double positionInitialQty;
    private double positionQty;
    private double orderPrice;
    private double currentPrice;
    private double commisionPaid;
    private Date positionDate;
    private int confirmationModeId;
    private String confirmedBy;
    /**
     * Stored as supplied. It is not computed from orderPrice, currentPrice or quantity in this
     * class.
     */
    private double unRealisedPL;
    private String code;
    private int tradeRouteId;
    private int routePositionId;
    private DeliveryMode deliveryMode;
    private double accumulatingStorage;
    private Date valueDate;
    private Date expiryDate;
    private double unRealisedCharges;
    /**
     * Fixed-income data: the maturity date plus the unit value, total value and interest rate
     * fields below. Only total value and interest rate feed getInterestAmount.
     */
    private Date privateMaturity;
    private String privateFormatString;
    private double privateUnitValue;
    private double privateTotalValue;
    private double privateInterestRate;

    /**
     * Five of the six date fields are set to a Date at millisecond 0, so their getters return
     * non-null before any setter runs. expiryDate is not set here and starts as null. Numeric
     * fields start at zero and enum fields at null, by Java defaults.
     */
    public OpenPositionHistoryInfo() {
        tOPHId = 0;
        tOPDate = new java.util.Date(0L);
        tOPEntryDateTime = new java.util.Date(0L);
        positionDate = new java.util.Date(0L);
        valueDate = new java.util.Date(0L);
        privateMaturity = new java.util.Date(0L);
    }

    /** 
     Unique Open history ID

    */
    public final int getTOPHId() {
        return tOPHId;
    }

    public final void setTOPHId(int value) {
        tOPHId = value;
    }

    /** 
     TOP history Date

    */
    public final Date getTOPDate() {
        return tOPDate;
    }

    public final void setTOPDate(Date value) {
        tOPDate = value;
    }

    /** 
     Open position history entry time

    */
    public final Date getTOPEntryDateTime() {
        return tOPEntryDateTime;
    }

    public final void setTOPEntryDateTime(Date value) {
        tOPEntryDateTime = value;
    }

    /** 
     Unique Position ID

    */
    public final int getPositionId() {
        return positionId;
    }

    public final void setPositionId(int value) {
        positionId = value;
    }

    /** 
     Account ID

    */
    public final int getAccountId() {
        return accountId;
    }

    public final void setAccountId(int value) {
        accountId = value;
    }

    /** 
     Instrument ID

    */
    public final int getInstrumentId() {
        return instrumentId;
    }

    public final void setInstrumentId(int value) {
        instrumentId = value;
    }

    /** 
     Instrument code

    */
    public final String getCode() {
        return code;
    }

    public final void setCode(String value) {
        code = value;
    }

    /** 
     Trading Mode

    */
    public final TradingMode getMode() {
        return mode;
    }

    public final void setMode(TradingMode value) {
        mode = value;
    }

    /** 
     Reference order ticket ID

    */
    public final int getRefOrderTicketId() {
        return refOrderTicketId;
    }

    public final void setRefOrderTicketId(int value) {
        refOrderTicketId = value;
    }

    /** 
     Original Pending Order ID

    */
    public final int getPendingOrderId() {
        return pendingOrderId;
    }

    public final void setPendingOrderId(int value) {
        pendingOrderId = value;
    }

    /** 
     Position initial quantity

    */
    public final double getPositionInitialQty() {
        return positionInitialQty;
    }

    public final void setPositionInitialQty(double value) {
        positionInitialQty = value;
    }

    /** 
     Position active quantity

    */
    public final double getPositionQty() {
        return positionQty;
    }

    public final void setPositionQty(double value) {
        positionQty = value;
    }

    /** 
     Position price

    */
    public final double getOrderPrice() {
        return orderPrice;
    }

    public final void setOrderPrice(double value) {
        orderPrice = value;
    }

    /** 
     Position current price

    */
    public final double getCurrentPrice() {
        return currentPrice;
    }

    public final void setCurrentPrice(double value) {
        currentPrice = value;
    }

    /** 
     Commission paid

    */
    public final double getCommisionPaid() {
        return commisionPaid;
    }

    public final void setCommisionPaid(double value) {
        commisionPaid = value;
    }

    /** 
     Position entry date

    */
    public final Date getPositionDate() {
        return positionDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through this
     * row. The same holds for the other Date setters here.
     */
    public final void setPositionDate(Date value) {
        positionDate = value;
    }

    /** 
     Position confirmation mode ID

    */
    public final int getConfirmationModeId() {
        return confirmationModeId;
    }

    public final void setConfirmationModeId(int value) {
        confirmationModeId = value;
    }

    /** 
     Position was confirmed by

    */
    public final String getConfirmedBy() {
        return confirmedBy;
    }

    public final void setConfirmedBy(String value) {
        confirmedBy = value;
    }

    /** 
     Unrealised profit or loss

    */
    public final double getUnRealisedPL() {
        return unRealisedPL;
    }

    public final void setUnRealisedPL(double value) {
        unRealisedPL = value;
    }

    /** 
     Trade Route ID

    */
    public final int getTradeRouteId() {
        return tradeRouteId;
    }

    public final void setTradeRouteId(int value) {
        tradeRouteId = value;
    }

    /** 
     Route Position ID

    */
    public final int getRoutePositionId() {
        return routePositionId;
    }

    public final void setRoutePositionId(int value) {
        routePositionId = value;
    }

    /** 
     Delivery mode

    */
    public final DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public final void setDeliveryMode(DeliveryMode value) {
        deliveryMode = value;
    }

    /** 
     Accumulating Storage

    */
    public final double getAccumulatingStorage() {
        return accumulatingStorage;
    }

    public final void setAccumulatingStorage(double value) {
        accumulatingStorage = value;
    }

    /** 
     Value Date

    */
    public final Date getValueDate() {
        return valueDate;
    }

    public final void setValueDate(Date value) {
        valueDate = value;
    }

    /** 
     Expiry Date

    */
    public final Date getExpiryDate() {
        return expiryDate;
    }

    public final void setExpiryDate(Date value) {
        expiryDate = value;
    }

    /** 
     Unrealised Charges

    */
    public final double getUnRealisedCharges() {
        return unRealisedCharges;
    }

    public final void setUnRealisedCharges(double value) {
        unRealisedCharges = value;
    }

    // fixed income
    /** 
     Maturity of this position

    */
    public final Date getMaturity() {
        return privateMaturity;
    }

    /**
     * Replaces the millisecond-0 default set in the constructor. Passing null makes getMaturity
     * return null.
     */
    public final void setMaturity(Date value) {
        privateMaturity = value;
    }

    /** 
     Unit value of a instrument for the position

    */
    public final double getUnitValue() {
        return privateUnitValue;
    }

    public final void setUnitValue(double value) {
        privateUnitValue = value;
    }

    /** 
     Total value of instrument for the position

    */
    public final double getTotalValue() {
        return privateTotalValue;
    }

    public final void setTotalValue(double value) {
        privateTotalValue = value;
    }

    /** 
     Interest rate of a bond for this position

    */
    public final double getInterestRate() {
        return privateInterestRate;
    }

    public final void setInterestRate(double value) {
        privateInterestRate = value;
    }

    /** 
     Interest amount: total value times the interest rate in percent

    */
    public final double getInterestAmount() {
        // Treats the interest rate as a yearly percentage of total value, recomputed on each call.
        // A total value of 10000 at a rate of 6 gives 10000 * 6 / 100 = 600; a zero rate or zero
        // total value gives 0.
        return (getTotalValue() * getInterestRate()) / 100;
    }

    public final double getMonthlyInterestRate() {
        // Divides the yearly interest amount by 12, so the result is an amount per month, not a
        // rate. The 600 from the example above gives 50.
        return getInterestAmount() / 12;
    }

    public final String getFormatString() {
        return privateFormatString;
    }

    public final void setFormatString(String value) {
        privateFormatString = value;
    }

    /**
     * Exactly zero, including an unset price, returns "0" without calling the formatter. Any other
     * price, for instance 101.5, is formatted with the stored format string, so that string should
     * be set first.
     */
    public final String getFormattedOrderPrice() {
        if (getOrderPrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getOrderPrice());
        }
    }

    /**
     * Same zero short-cut and shared format string as the order price, applied to the current
     * price.
     */
    public final String getFormattedCurrentPrice() {
        if (getCurrentPrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getCurrentPrice());
        }
    }
}
