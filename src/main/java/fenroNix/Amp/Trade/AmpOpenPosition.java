/*
 * Holds one open trading position of twenty-nine fields. LoadFromString fills the fields by
 * position from a delimited message, and GetString writes them back in the same order through a
 * shared message format. The message constructor simply delegates to LoadFromString. Fields the
 * message does not supply keep their defaults: zero or false for primitives, the epoch for dates,
 * null for strings and the first declared DeliveryMode. Numbers are formatted with the application
 * locale from LanguageSetting.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpOpenPosition {

    /**
     * The position id is field 0 of the message, and AmpOpenPositions stores each position under
     * this id, so two rows with the same id leave only the later one.
     */
    private int privatePositionId;

    public final int getPositionId() {
        return privatePositionId;
    }

    public final void setPositionId(int value) {
        privatePositionId = value;
    }

    private int privateAccountId;

    public final int getAccountId() {
        return privateAccountId;
    }

    public final void setAccountId(int value) {
        privateAccountId = value;
    }

    /**
     * The instrument id is field 2, and it is the same kind of id AmpInstruments uses as its key.
     */
    private int privateInstrumentId;

    public final int getInstrumentId() {
        return privateInstrumentId;
    }

    public final void setInstrumentId(int value) {
        privateInstrumentId = value;
    }

    private boolean privateIsBuy;

    public final boolean getIsBuy() {
        return privateIsBuy;
    }

    public final void setIsBuy(boolean value) {
        privateIsBuy = value;
    }

    private int privateRefOrderTicketId;

    public final int getRefOrderTicketId() {
        return privateRefOrderTicketId;
    }

    public final void setRefOrderTicketId(int value) {
        privateRefOrderTicketId = value;
    }

    private int privateRefPendingOrderId;

    public final int getRefPendingOrderId() {
        return privateRefPendingOrderId;
    }

    public final void setRefPendingOrderId(int value) {
        privateRefPendingOrderId = value;
    }

    private int privateOrderExecutionId;

    public final int getOrderExecutionId() {
        return privateOrderExecutionId;
    }

    public final void setOrderExecutionId(int value) {
        privateOrderExecutionId = value;
    }

    private double privatePositionInitialQty;

    public final double getPositionInitialQty() {
        return privatePositionInitialQty;
    }

    public final void setPositionInitialQty(double value) {
        privatePositionInitialQty = value;
    }

    private double privatePositionQty;

    public final double getPositionQty() {
        return privatePositionQty;
    }

    public final void setPositionQty(double value) {
        privatePositionQty = value;
    }

    private double privateOrderPrice;

    public final double getOrderPrice() {
        return privateOrderPrice;
    }

    public final void setOrderPrice(double value) {
        privateOrderPrice = value;
    }

    private double privateCommisionPaid;

    public final double getCommisionPaid() {
        return privateCommisionPaid;
    }

    public final void setCommisionPaid(double value) {
        privateCommisionPaid = value;
    }

    /**
     * Leaves every field at its declared default until the setters or LoadFromString fill it.
     */
    public AmpOpenPosition() {
    }

    /// <summary>Parses message into object.</summary>
    public AmpOpenPosition(String message, OpenDataMode dataMode) {
        this.LoadFromString(message, dataMode);
    }

    /**
     * Dates start at the epoch rather than null, so a position that never received a date still
     * hands the formatter a Date. The setter stores the caller's reference without copying it, so
     * a later change to that Date object shows up here.
     */
    private Date privatePositionDate = new Date(0L);

    public final Date getPositionDate() {
        return privatePositionDate;
    }

    public final void setPositionDate(Date value) {
        privatePositionDate = value;
    }

    private int privateConfirmationModeId;

    public final int getConfirmationModeId() {
        return privateConfirmationModeId;
    }

    public final void setConfirmationModeId(int value) {
        privateConfirmationModeId = value;
    }

    private int privateConfirmedBy;

    public final int getConfirmedBy() {
        return privateConfirmedBy;
    }

    public final void setConfirmedBy(int value) {
        privateConfirmedBy = value;
    }

    /**
     * The unrealised profit or loss is taken as given from field 14; nothing in this class
     * computes it.
     */
    private double privateUnrealisedPL;

    public final double getUnrealisedPL() {
        return privateUnrealisedPL;
    }

    public final void setUnrealisedPL(double value) {
        privateUnrealisedPL = value;
    }

    private int privateTradeRouteId;

    public final int getTradeRouteId() {
        return privateTradeRouteId;
    }

    public final void setTradeRouteId(int value) {
        privateTradeRouteId = value;
    }

    private int privateRoutePositionId;

    public final int getRoutePositionId() {
        return privateRoutePositionId;
    }

    public final void setRoutePositionId(int value) {
        privateRoutePositionId = value;
    }

    private int privateOrderTypeId;

    public final int getOrderTypeId() {
        return privateOrderTypeId;
    }

    public final void setOrderTypeId(int value) {
        privateOrderTypeId = value;
    }

    /**
     * Defaults to the first declared constant, so GetString can call getValue() on a position
     * whose delivery mode was never parsed.
     */
    private DeliveryMode privateDeliveryMode = DeliveryMode.values()[0];

    public final DeliveryMode getDeliveryMode() {
        return privateDeliveryMode;
    }

    public final void setDeliveryMode(DeliveryMode value) {
        privateDeliveryMode = value;
    }

    private double privateStorage;

    public final double getStorage() {
        return privateStorage;
    }

    public final void setStorage(double value) {
        privateStorage = value;
    }

    /**
     * The value date and expiry date are fields 20 and 21 and go through the same date converter
     * as the position date.
     */
    private Date privateValueDate = new Date(0L);

    public final Date getValueDate() {
        return privateValueDate;
    }

    public final void setValueDate(Date value) {
        privateValueDate = value;
    }

    private Date privateExpiryDate = new Date(0L);

    public final Date getExpiryDate() {
        return privateExpiryDate;
    }

    public final void setExpiryDate(Date value) {
        privateExpiryDate = value;
    }

    private String privateRemarks;

    public final String getRemarks() {
        return privateRemarks;
    }

    public final void setRemarks(String value) {
        privateRemarks = value;
    }

    private String privateFreeText;

    public final String getFreeText() {
        return privateFreeText;
    }

    public final void setFreeText(String value) {
        privateFreeText = value;
    }

    private int OrderTag;

    public int getOrderTag() {
        return OrderTag;
    }

    public void setOrderTag(int orderTag) {
        OrderTag = orderTag;
    }

    /**
     * The last edited time is kept as the raw message text rather than a Date, so it is written
     * back exactly as read, without AmpDateFormatter.
     */
    private String LastEditedTime;

    public String getLastEditedTime() {
        return LastEditedTime;
    }

    public void setLastEditedTime(String lastEditedTime) {
        LastEditedTime = lastEditedTime;
    }

    private String WHReceiptId;

    public String getWHReceiptId() {
        return WHReceiptId;
    }

    public void setWHReceiptId(String whreceiptId) {
        WHReceiptId = whreceiptId;
    }

    private double privateLockedForCS;

    public final double getLockedForCS() {
        return privateLockedForCS;
    }

    public final void setLockedForCS(double value) {
        privateLockedForCS = value;
    }

    private double privateBaseCurrencyRate;

    public final double getBaseCurrencyRate() {
        return privateBaseCurrencyRate;
    }

    public final void setBaseCurrencyRate(double value) {
        privateBaseCurrencyRate = value;
    }

    /**
     * Keeps only the text before the first outer separator and splits it into fields. split takes
     * regular expressions and drops trailing empty fields, so an empty last field leaves its
     * setter uncalled. A null message throws NullPointerException. An empty message still yields
     * one empty field, which is parsed as the position id.
     */
    public final void LoadFromString(String message, OpenDataMode dataMode) {
        String[] rows = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);

        // The index i selects the field. Rows past index 28 are ignored, and a short message
        // leaves the later fields at their current values. The wire order differs from the
        // declaration order: DeliveryMode is field 17 before OrderTypeId at 18, and WHReceiptId at
        // 24 comes before LastEditedTime at 25.
        for (int i = 0; i < rows.length; i++) {
            switch (i) {
                case 0:
                    // Each case reads rows with its own literal index, which equals i, so moving a
                    // field means changing both the case label and that index.
                    this.setPositionId(NumberHelper.TryParseIntOrDefault(rows[0]));

                    break;
                case 1:
                    this.setAccountId(NumberHelper.TryParseIntOrDefault(rows[1]));

                    break;
                case 2:
                    this.setInstrumentId(NumberHelper.TryParseIntOrDefault(rows[2]));

                    break;
                case 3:
                    // The buy flag arrives as text and goes through the boolean helper, while
                    // GetString passes the boolean straight to the format.
                    this.setIsBuy(NumberHelper.TryParseBooleanOrDefault(rows[3]));

                    break;
                case 4:
                    this.setRefOrderTicketId(NumberHelper.TryParseIntOrDefault(rows[4]));

                    break;
                case 5:
                    this.setRefPendingOrderId(NumberHelper.TryParseIntOrDefault(rows[5]));

                    break;
                case 6:
                    this.setOrderExecutionId(NumberHelper.TryParseIntOrDefault(rows[6]));

                    break;
                case 7:
                    this.setPositionInitialQty(NumberHelper.TryParseDoubleOrDefault(rows[7]));

                    break;
                case 8:
                    this.setPositionQty(NumberHelper.TryParseDoubleOrDefault(rows[8]));

                    break;
                case 9:
                    this.setOrderPrice(NumberHelper.TryParseDoubleOrDefault(rows[9]));

                    break;
                case 10:
                    this.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(rows[10]));

                    break;
                case 11:
                    // The position date, field 11, is parsed by AmpDateFormatter and written back
                    // with ConvertDateToAmpFormat, so the two converters must stay inverse to each
                    // other.
                    this.setPositionDate(AmpDateFormatter.ConvertStringToDateFormat(rows[11]));

                    break;
                case 12:
                    this.setConfirmationModeId(NumberHelper.TryParseIntOrDefault(rows[12]));

                    break;
                case 13:
                    this.setConfirmedBy(NumberHelper.TryParseIntOrDefault(rows[13]));

                    break;
                case 14:
                    this.setUnrealisedPL(NumberHelper.TryParseDoubleOrDefault(rows[14]));

                    break;
                case 15:
                    this.setTradeRouteId(NumberHelper.TryParseIntOrDefault(rows[15]));

                    break;
                case 16:
                    this.setRoutePositionId(NumberHelper.TryParseIntOrDefault(rows[16]));

                    break;
                case 17:
                    // The delivery mode is read from its text with EnumHelper but written back as
                    // getValue(), so the two must agree on how a mode appears in the message.
                    this.setDeliveryMode(EnumHelper.GetEnum(rows[17], DeliveryMode.class));

                    break;
                case 18:
                    this.setOrderTypeId(NumberHelper.TryParseIntOrDefault(rows[18]));

                    break;
                case 19:
                    this.setStorage(NumberHelper.TryParseDoubleOrDefault(rows[19]));

                    break;
                case 20:
                    this.setValueDate(AmpDateFormatter.ConvertStringToDateFormat(rows[20]));

                    break;
                case 21:
                    this.setExpiryDate(AmpDateFormatter.ConvertStringToDateFormat(rows[21]));

                    break;
                case 22:
                    // Remarks and free text are stored verbatim. They must not contain the field
                    // separator, because each occurrence would shift every later field by one
                    // position.
                    this.setRemarks(rows[22]);

                    break;
                case 23:
                    this.setFreeText(rows[23]);

                    break;
                case 24:
                    this.setWHReceiptId(rows[24]);

                    break;
                case 25:
                    this.setLastEditedTime(rows[25]);

                    break;
                case 26:
                    this.setOrderTag(NumberHelper.TryParseIntOrDefault(rows[26]));

                    break;
                case 27:
                    this.setLockedForCS(NumberHelper.TryParseDoubleOrDefault(rows[27]));

                    break;
                case 28:
                    // The base currency rate is the last field, 28. A longer message is read only
                    // up to here.
                    this.setBaseCurrencyRate(NumberHelper.TryParseDoubleOrDefault(rows[28]));

                    break;
            }
        }
    }

    /**
     * The argument list must mirror the field order of LoadFromString so the output parses back
     * into the same position. The application locale fixes how the doubles, such as quantities,
     * prices and rates, are written.
     */
    public final String GetString(OpenDataMode dataMode) {
        String exchangeFormat = AmpMessageFormat.GetMessageFormat(29);

        return String.format(LanguageSetting.getAppLocale(), exchangeFormat, this.getPositionId(), this.getAccountId(), this.getInstrumentId(), this.getIsBuy(),
                this.getRefOrderTicketId(), this.getRefPendingOrderId(), this.getOrderExecutionId(), this.getPositionInitialQty(),
                this.getPositionQty(), this.getOrderPrice(), this.getCommisionPaid(),
                AmpDateFormatter.ConvertDateToAmpFormat(this.getPositionDate()), this.getConfirmationModeId(),
                this.getConfirmedBy(), this.getUnrealisedPL(), this.getTradeRouteId(), this.getRoutePositionId(),
                this.getDeliveryMode().getValue(), this.getOrderTypeId(), this.getStorage(),
                AmpDateFormatter.ConvertDateToAmpFormat(this.getValueDate()),
                AmpDateFormatter.ConvertDateToAmpFormat(this.getExpiryDate()), this.getRemarks(), this.getFreeText(),
                this.getWHReceiptId(),
                this.getLastEditedTime(), this.getOrderTag(), this.getLockedForCS(),
                this.getBaseCurrencyRate());

    }
}
