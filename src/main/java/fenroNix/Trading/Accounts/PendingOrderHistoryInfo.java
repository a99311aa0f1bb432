/*
 * Holds one history row of a pending order. It stores links to the account, instrument, order
 * ticket and trade route, the order type, mode, status and time in force, several quantity and
 * price fields including OCO legs and a trailing stop, and touch and execution details. All fields
 * are plain storage filled through setters, with no checks between them. The constructor gives
 * every date field, the order type, the delivery mode and the time in force non-null defaults,
 * while mode and status start as null. Three formatted getters turn the order, limit and stop
 * prices into text through StringHelper.FormatNumber and the stored format string.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.StringHelper;

import java.util.Date;

/**
 The Trading.Accounts.PendingOrderHistoryInfo contains basic Pending Order History data

*/

public class PendingOrderHistoryInfo {
    /**
     * ID of this history row, separate from pendingOrderId, which names the order the row
     * describes.
     */
    private int tPOH;
    private Date tPOHDate;
    private Date tPOHEntryDateTime;
    private int pendingOrderId;
    private int refTicketId;
    private int accountId;
    private int instrumentId;
    private TradingMode mode;
    private OrderType orderType;
    /**
     * The quantity fields are stored independently. Nothing here derives remainingQty from
     * orderQty and executedQty, or keeps minQty and disclosedQty within orderQty.
     */
    private double orderQty;
    private double minQty;
    private double disclosedQty;
    private double remainingQty;
    private double orderPrice;
    private double limitPrice;
    private double stopPrice;
    /**
     * Trailing stop value kept alongside the plain stop price. Only stopPrice has a formatted
     * getter.
     */
    private double tralingStopPrice;
    private double spread;
    private DeliveryMode deliveryMode;
    private TimeInForce timeInForce;
    private Date expiryDateTime;
    /**
     * Prices for the OCO legs, held as four independent values with no formatted getters. They
     * stay at zero until set.
     */
    private double oCOLLimitPrice;
    private double oCOLStopPrice;
    private double oCOSLimit;
    private double oCOSStop;
    private String code;
    private int tradeRouteId;
    private int routePendingOrderId;
    private double executedQty;
    private OrderStatus status;
    private Date orderTime;
    private int posIdOfBracket;
    /**
     * Touch quantity, price and time form one group. The time defaults to millisecond 0, while
     * quantity and price default to zero.
     */
    private double touchQty;
    private double touchPrice;
    private Date touchTime;
    /**
     * Format pattern passed to FormatNumber by all three formatted price getters. It is null until
     * setFormatString is called.
     */
    private String privateFormatString;

    /**
     * Each Date field gets a Date at millisecond 0, so date getters do not return null before a
     * setter runs. Order type, delivery mode and time in force start at their None or Unknown
     * constants. Mode and status keep the Java default null, and all numeric fields start at zero.
     */
    public PendingOrderHistoryInfo() {
        tPOH = 0;
        tPOHDate = new java.util.Date(0L);
        tPOHEntryDateTime = new java.util.Date(0L);
        orderType = OrderType.None;
        deliveryMode = DeliveryMode.None;
        timeInForce = TimeInForce.Unknown;
        expiryDateTime = new java.util.Date(0L);
        orderTime = new java.util.Date(0L);
        touchTime = new java.util.Date(0L);
    }

    /** 
     Unique Pending Order history ID

    */
    public final int getTPOH() {
        return tPOH;
    }

    public final void setTPOH(int value) {
        tPOH = value;
    }

    /** 
     Pending Order history Date

    */
    public final Date getTPOHDate() {
        return tPOHDate;
    }

    public final void setTPOHDate(Date value) {
        tPOHDate = value;
    }

    /** 
     Pending Order history entry time

    */
    public final Date getTPOHEntryDateTime() {
        return tPOHEntryDateTime;
    }

    public final void setTPOHEntryDateTime(Date value) {
        tPOHEntryDateTime = value;
    }

    /** 
     Unique Pending Order ID

    */
    public final int getPendingOrderId() {
        return pendingOrderId;
    }

    public final void setPendingOrderId(int value) {
        pendingOrderId = value;
    }

    /** 
     Reference Order Ticket ID

    */
    public final int getRefTicketId() {
        return refTicketId;
    }

    public final void setRefTicketId(int value) {
        refTicketId = value;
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

    /**
     * Mode has no constructor default and stays null until set here.
     */
    public final void setMode(TradingMode value) {
        mode = value;
    }

    /** 
     Order Type

    */
    public final OrderType getOrderType() {
        return orderType;
    }

    public final void setOrderType(OrderType value) {
        orderType = value;
    }

    /** 
     Order Quantity

    */
    public final double getOrderQty() {
        return orderQty;
    }

    public final void setOrderQty(double value) {
        orderQty = value;
    }

    /** 
     Minimum Quantity 

    */
    public final double getMinQty() {
        return minQty;
    }

    public final void setMinQty(double value) {
        minQty = value;
    }

    /** 
     Disclosed Quantity

    */
    public final double getDisclosedQty() {
        return disclosedQty;
    }

    public final void setDisclosedQty(double value) {
        disclosedQty = value;
    }

    /** 
     Remaining Quantity

    */
    public final double getRemainingQty() {
        return remainingQty;
    }

    public final void setRemainingQty(double value) {
        remainingQty = value;
    }

    /** 
     Order price

    */
    public final double getOrderPrice() {
        return orderPrice;
    }

    public final void setOrderPrice(double value) {
        orderPrice = value;
    }

    /** 
     Limit price

    */
    public final double getLimitPrice() {
        return limitPrice;
    }

    public final void setLimitPrice(double value) {
        limitPrice = value;
    }

    /** 
     Stop price

    */
    public final double getStopPrice() {
        return stopPrice;
    }

    public final void setStopPrice(double value) {
        stopPrice = value;
    }

    /** 
     Trailing Stop Price

    */
    public final double getTralingStopPrice() {
        return tralingStopPrice;
    }

    public final void setTralingStopPrice(double value) {
        tralingStopPrice = value;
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
     Time in force

    */
    public final TimeInForce getTimeInForce() {
        return timeInForce;
    }

    /**
     * Time in force starts at TimeInForce.Unknown; passing null here replaces that default with
     * null.
     */
    public final void setTimeInForce(TimeInForce value) {
        timeInForce = value;
    }

    /** 
     Order expiry time

    */
    public final Date getExpiryDateTime() {
        return expiryDateTime;
    }

    /**
     * Replaces the millisecond-0 default. The Date object is stored as passed, so later changes to
     * it show through this row.
     */
    public final void setExpiryDateTime(Date value) {
        expiryDateTime = value;
    }

    /** 
     OCO Limit price

    */
    public final double getOCOLLimitPrice() {
        return oCOLLimitPrice;
    }

    public final void setOCOLLimitPrice(double value) {
        oCOLLimitPrice = value;
    }

    /** 
     OCO Stop price

    */
    public final double getOCOLStopPrice() {
        return oCOLStopPrice;
    }

    public final void setOCOLStopPrice(double value) {
        oCOLStopPrice = value;
    }

    /** 
     OCO Sell Limit price

    */
    public final double getOCOSLimit() {
        return oCOSLimit;
    }

    public final void setOCOSLimit(double value) {
        oCOSLimit = value;
    }

    /** 
     OCO Sell Stop price

    */
    public final double getOCOSStop() {
        return oCOSStop;
    }

    public final void setOCOSStop(double value) {
        oCOSStop = value;
    }

    /** 
     Spread

    */
    public final double getSpread() {
        return spread;
    }

    public final void setSpread(double value) {
        spread = value;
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
     Route Pending Order ID

    */
    public final int getRoutePendingOrderId() {
        return routePendingOrderId;
    }

    public final void setRoutePendingOrderId(int value) {
        routePendingOrderId = value;
    }

    /** 
     Executed Quantity

    */
    public final double getExecutedQty() {
        return executedQty;
    }

    public final void setExecutedQty(double value) {
        executedQty = value;
    }

    /** 
     Pending Order Status

    */
    public final OrderStatus getStatus() {
        return status;
    }

    /**
     * Status gets no default in the constructor, so readers should expect null until this setter
     * runs.
     */
    public final void setStatus(OrderStatus value) {
        status = value;
    }

    /** 
     Pending Order Entry time

    */
    public final Date getOrderTime() {
        return orderTime;
    }

    public final void setOrderTime(Date value) {
        orderTime = value;
    }

    /** 
     Position ID of bracket order

    */
    public final int getPosIdOfBracket() {
        return posIdOfBracket;
    }

    public final void setPosIdOfBracket(int value) {
        posIdOfBracket = value;
    }

    /** 
     Touch Quantity

    */
    public final double getTouchQty() {
        return touchQty;
    }

    public final void setTouchQty(double value) {
        touchQty = value;
    }

    /** 
     Touch Price

    */
    public final double getTouchPrice() {
        return touchPrice;
    }

    public final void setTouchPrice(double value) {
        touchPrice = value;
    }

    /** 
     Touch Time

    */
    public final Date getTouchTime() {
        return touchTime;
    }

    public final void setTouchTime(Date value) {
        touchTime = value;
    }

    public final String getFormatString() {
        return privateFormatString;
    }

    public final void setFormatString(String value) {
        privateFormatString = value;
    }

    /**
     * A price of exactly zero returns "0" without reading the format string. Any other value, for
     * example 250.75, goes to FormatNumber with the stored pattern, so setFormatString should come
     * before this call for nonzero prices.
     */
    public final String getFormattedOrderPrice() {
        if (getOrderPrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getOrderPrice());
        }
    }

    /**
     * Same rule for the limit price: zero, the default when no limit was set, gives "0", and
     * anything else is formatted.
     */
    public final String getFormattedLimitPrice() {
        if (getLimitPrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getLimitPrice());
        }
    }

    /**
     * Same rule for the stop price. The trailing stop and OCO prices have no formatted
     * counterpart.
     */
    public final String getFormattedStopPrice() {
        if (getStopPrice() == 0) {
            return "0";
        } else {
            return StringHelper.FormatNumber(getFormatString(), getStopPrice());
        }
    }
}
