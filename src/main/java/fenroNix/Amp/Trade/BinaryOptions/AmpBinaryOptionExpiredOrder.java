/*
 * Holds one expired binary option order and converts it to and from a delimited text record of 24
 * positional fields. LoadFromString keeps the text before the first outer separator, splits it
 * into tokens and routes tokens 0 to 23 to the setters. Numbers go through NumberHelper, enum
 * codes through EnumHelper and dates through AmpDateFormatter, while Code is kept as raw text.
 * GetString emits the same 24 fields in the same order, writing enums by their getValue number and
 * dates through ConvertDateToAmpFormat, so the field order in both methods has to stay aligned.
 * The order id is the unique id, and AmpBinaryOptionExpiredOrders keys orders by it.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

/**
 * Unlike the contract, this order carries three enum fields that start null and are set only when
 * their tokens are read, which matters when GetString formats them.
 */
public class AmpBinaryOptionExpiredOrder extends
        AmpObject<Integer, AmpBinaryOptionOrderDataMode> {
    private int privateBOOrderId; // BOOrderId
    private int privateAccountId; // AccountId
    private int privateBOContractId; // BOContractId
    private double privateStrikePrice; // StrikePrice
    /**
     * Null until token 4 is parsed. GetString calls getValue on it, as it does on Status and
     * OrderResult, so all three must be set before formatting.
     */
    private BinaryOptionOrderSide privateOrderType; // Binary Option Order Side
    private double privateAmount; // Amount
    private double privatePayoutAmount; // PayoutAmount
    /**
     * Status is token 7. Like the other two enums, it is looked up with EnumHelper.GetEnum by its
     * enum class and stays null until that token is read.
     */
    private BinaryOptionOrderStatus privateStatus; // Binary Option order
    // Status
    private Date privateOrderDate = new Date(0); // OrderDate
    private int privateClientSessionId; // ClientSessionId
    /**
     * Set from token 10 and written back through ConvertDateToAmpFormat. Like the other dates, it
     * starts at the epoch rather than null.
     */
    private Date privatePriceLastUpdateAtClient = new Date(0); // LastPriceUpdateAtClient
    private int privateRequestedByUserid; // RequestedByUserId
    private BinaryOptionOrderResult privateOrderResult; // Binary option order
    // result
    private double privateCommisionPaid; // Commision Paid
    private double privateOtherCharges; // Other Charges
    /**
     * Stays null on a default-built order and is set to the raw token 15 without any conversion.
     */
    private String privateCode; // Code
    private int privateInterval; // Interval
    private int privateInstrumentId; // Instrument Id
    private int privateBOInstrumentId; // Binary Option Instrument Id
    /**
     * Held as an int here, whereas AmpBinaryOptionContract stores the payout percentage as a byte.
     */
    private int privatePayoutPercentage; // Payout Percentage
    private double privateExpiryPrice; // Expiry Price
    /**
     * Kept from token 21 and written back as is; the prices in this class are stored as parsed
     * doubles and are not rounded to this count.
     */
    private int privateDecimalPlaces; // Decimal places in Instrument
    private Date privateExpiryTime = new Date(0); // Expiry Date
    /**
     * Both expiry dates come last, as tokens 22 and 23, so they are the first fields lost when a
     * record is shortened.
     */
    private Date privateActualExpiryProcessTime = new Date(0);// Actual Expiry Process Time

    /*
     * Properties
     */
    public final int getBOOrderId() {
        return privateBOOrderId;
    }

    public final void setBOOrderId(int value) {
        privateBOOrderId = value;
    }

    public final int getAccountId() {
        return privateAccountId;
    }

    public final void setAccountId(int value) {
        privateAccountId = value;
    }

    public final int getBOContractId() {
        return privateBOContractId;
    }

    public final void setBOContractId(int value) {
        privateBOContractId = value;
    }

    public final double getStrikePrice() {
        return privateStrikePrice;
    }

    public final void setStrikePrice(double value) {
        privateStrikePrice = value;
    }

    public final BinaryOptionOrderSide getOrderType() {
        return privateOrderType;
    }

    public final void setOrderType(BinaryOptionOrderSide value) {
        privateOrderType = value;
    }

    public final double getAmount() {
        return privateAmount;
    }

    public final void setAmount(double value) {
        privateAmount = value;
    }

    public final double getPayoutAmount() {
        return privatePayoutAmount;
    }

    public final void setPayoutAmount(double value) {
        privatePayoutAmount = value;
    }

    public final BinaryOptionOrderStatus getStatus() {
        return privateStatus;
    }

    public final void setStatus(BinaryOptionOrderStatus value) {
        privateStatus = value;
    }

    public final Date getOrderDate() {
        return privateOrderDate;
    }

    public final void setOrderDate(Date value) {
        privateOrderDate = value;
    }

    public final int getClientSessionId() {
        return privateClientSessionId;
    }

    public final void setClientSessionId(int value) {
        privateClientSessionId = value;
    }

    public final Date getPriceLastUpdateAtClient() {
        return privatePriceLastUpdateAtClient;
    }

    public final void setPriceLastUpdateAtClient(Date value) {
        privatePriceLastUpdateAtClient = value;
    }

    public final int getRequestedByUserid() {
        return privateRequestedByUserid;
    }

    public final void setRequestedByUserid(int value) {
        privateRequestedByUserid = value;
    }

    public final BinaryOptionOrderResult getOrderResult() {
        return privateOrderResult;
    }

    public final void setOrderResult(BinaryOptionOrderResult value) {
        privateOrderResult = value;
    }

    public final double getCommisionPaid() {
        return privateCommisionPaid;
    }

    public final void setCommisionPaid(double value) {
        privateCommisionPaid = value;
    }

    public final double getOtherCharges() {
        return privateOtherCharges;
    }

    public final void setOtherCharges(double value) {
        privateOtherCharges = value;
    }

    public final String getCode() {
        return privateCode;
    }

    public final void setCode(String value) {
        privateCode = value;
    }

    public final int getInterval() {
        return privateInterval;
    }

    public final void setInterval(int value) {
        privateInterval = value;
    }

    public final int getInstrumentId() {
        return privateInstrumentId;
    }

    public final void setInstrumentId(int value) {
        privateInstrumentId = value;
    }

    public final int getBOInstrumentId() {
        return privateBOInstrumentId;
    }

    public final void setBOInstrumentId(int value) {
        privateBOInstrumentId = value;
    }

    public final int getPayoutPercentage() {
        return privatePayoutPercentage;
    }

    public final void setPayoutPercentage(int value) {
        privatePayoutPercentage = value;
    }

    public final double getExpiryPrice() {
        return privateExpiryPrice;
    }

    public final void setExpiryPrice(double value) {
        privateExpiryPrice = value;
    }

    public final int getDecimalPlaces() {
        return privateDecimalPlaces;
    }

    public final void setDecimalPlaces(int value) {
        privateDecimalPlaces = value;
    }

    public final Date getExpiryTime() {
        return privateExpiryTime;
    }

    public final void setExpiryTime(Date value) {
        privateExpiryTime = value;
    }

    public final Date getActualExpiryProcessTime() {
        return privateActualExpiryProcessTime;
    }

    public final void setActualExpiryProcessTime(Date value) {
        privateActualExpiryProcessTime = value;
    }

    /**
     * The order id is the unique id and the key under which AmpBinaryOptionExpiredOrders stores
     * each parsed order, so a repeated id replaces the earlier order.
     */
    @Override
    public Integer getUniqueId() {
        return getBOOrderId();
    }

    /**
     * Initializes a new instance of the AmpBinaryOptionExpiredOrder class.
     */
    public AmpBinaryOptionExpiredOrder() {

    }

    /**
     * @param message
     * @param dataMode
     *            Initializes a new instance of the
     *            AmpBinaryOptionExpiredOrder class from string
     */
    public AmpBinaryOptionExpiredOrder(String message,
                                       AmpBinaryOptionOrderDataMode dataMode) {
        // Fields missing from the message keep their initial values. A three-token message sets
        // the order, account and contract ids, leaves the three enums and Code null, the numbers
        // at zero and the dates at the epoch.
        LoadFromString(message, dataMode);
    }

    /**
     * @param message
     * @param dataMode
     *            Load data from string
     */
    @Override
    public void LoadFromString(String message,
                               AmpBinaryOptionOrderDataMode dataMode) {
        String[] messageTokens;
        // Unlike the contract parser, this split has no -1 limit, so trailing empty fields are
        // dropped. A record whose last four fields are empty yields 20 tokens, and ExpiryPrice,
        // DecimalPlaces and both expiry dates keep their current values. Empty fields in the
        // middle still produce tokens, so later positions stay aligned.
        messageTokens = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0]
                .split(MessageDelimiterType.MessageInnerTagSeperatortwString);

        int tokenIndex;
        String token;

        // Each index maps to one field; indexes beyond 23 match no case and are ignored.
        for (tokenIndex = 0; tokenIndex < messageTokens.length; tokenIndex++) {
            token = messageTokens[tokenIndex];

            switch (tokenIndex) {

                case 0:
                    this.setBOOrderId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 1:
                    this.setAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 2:
                    this.setBOContractId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 3:
                    this.setStrikePrice(NumberHelper
                            .TryParseDoubleOrDefault(token));
                    break;
                case 4:
                    // The side comes from EnumHelper.GetEnum with the target enum class, and
                    // GetString writes it back with getValue, so the token and the value it is
                    // written as must correspond.
                    this.setOrderType(EnumHelper.GetEnum(token,
                            BinaryOptionOrderSide.class));
                    break;
                case 5:
                    this.setAmount(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 6:
                    this.setPayoutAmount(NumberHelper
                            .TryParseDoubleOrDefault(token));
                    break;
                case 7:
                    this.setStatus(EnumHelper.GetEnum(token,
                            BinaryOptionOrderStatus.class));
                    break;
                case 8:
                    // Dates are parsed here by ConvertStringToDateFormat and formatted in
                    // GetString by ConvertDateToAmpFormat, so these two must agree on the text
                    // format for a record to read back the same.
                    this.setOrderDate(AmpDateFormatter
                            .ConvertStringToDateFormat(token));
                    break;
                case 9:
                    this.setClientSessionId(NumberHelper
                            .TryParseIntOrDefault(token));
                    break;
                case 10:
                    this.setPriceLastUpdateAtClient(AmpDateFormatter
                            .ConvertStringToDateFormat(token));
                    break;
                case 11:
                    this.setRequestedByUserid(NumberHelper
                            .TryParseIntOrDefault(token));
                    break;
                case 12:
                    this.setOrderResult(EnumHelper.GetEnum(token,
                            BinaryOptionOrderResult.class));
                    break;
                case 13:
                    this.setCommisionPaid(NumberHelper
                            .TryParseDoubleOrDefault(token));
                    break;
                case 14:
                    this.setOtherCharges(NumberHelper
                            .TryParseDoubleOrDefault(token));
                    break;
                case 15:
                    // Code is the only field stored as the raw token, so an empty middle token
                    // stores an empty string rather than null.
                    this.setCode(token);
                    break;
                case 16:
                    this.setInterval(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 17:
                    this.setInstrumentId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 18:
                    this.setBOInstrumentId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 19:
                    this.setPayoutPercentage(NumberHelper
                            .TryParseIntOrDefault(token));
                    break;
                case 20:
                    this.setExpiryPrice(NumberHelper
                            .TryParseDoubleOrDefault(token));
                    break;
                case 21:
                    this.setDecimalPlaces(NumberHelper
                            .TryParseIntOrDefault(token));
                    break;
                case 22:
                    this.setExpiryTime(AmpDateFormatter
                            .ConvertStringToDateFormat(token));
                    break;
                case 23:
                    this.setActualExpiryProcessTime(AmpDateFormatter
                            .ConvertStringToDateFormat(token));
                    break;
            }

        }

    }

    @Override
    public String GetString(AmpBinaryOptionOrderDataMode dataMode) {
        // Arguments 0 to 23 mirror the token order of LoadFromString. Enum fields are written as
        // getValue numbers, so a default-built order with a null OrderType, Status or OrderResult
        // throws NullPointerException here. Dates go through ConvertDateToAmpFormat rather than
        // being passed as Date objects.
        return String.format(AmpMessageFormat.GetMessageFormat(21),
                this.getBOOrderId(), // 0
                this.getAccountId(), // 1
                this.getBOContractId(), // 2
                this.getStrikePrice(), // 3
                this.getOrderType().getValue(), // 4
                this.getAmount(), // 5
                this.getPayoutAmount(), // 6
                this.getStatus().getValue(), // 7
                AmpDateFormatter.ConvertDateToAmpFormat(this.getOrderDate()), // 8
                this.getClientSessionId(), // 9
                AmpDateFormatter
                        .ConvertDateToAmpFormat(this.getPriceLastUpdateAtClient()), // 10
                this.getRequestedByUserid(), // 11
                this.getOrderResult().getValue(), // 12
                this.getCommisionPaid(), // 13
                this.getOtherCharges(), // 14
                this.getCode(), // 15
                this.getInterval(), // 16
                this.getInstrumentId(), // 17
                this.getBOInstrumentId(), // 18
                this.getPayoutPercentage(), // 19
                this.getExpiryPrice(), // 20
                this.getDecimalPlaces(), // 21
                AmpDateFormatter.ConvertDateToAmpFormat(this.getExpiryTime()), // 22
                AmpDateFormatter.ConvertDateToAmpFormat(this.getActualExpiryProcessTime()) // 23
        );
    }
}
/*
 * Field order of the Binary Option Order message:
 * <BOOrderId> <AccountId> <BOContractId> <StrikePrice> <OrderType-
 * Binary Option Order Side> <Amount> <PayoutAmount> <Status -Binary Option
 * order Status > <OrderDate> <ClientSessionId> <PriceLastUpdateAtClient>
 * <RequestedByUserId> <OrderResult-Binary option order result>
 * <CommisionPaid> <OtherCharges> <Code> <Interval> <InstrumentId>
 * <BOInstrumentId> <PayoutPercent> <ExpiryPrice> <DecimalPlaces>
 * <ExpiryTime> <ActualExpiryProcessTime>
 */
