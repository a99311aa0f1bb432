/*
 * Holds one binary option contract and converts it to and from a delimited text record.
 * LoadFromString cuts the message at the outer separator and splits the first part into positional
 * tokens. It hands tokens 0 to 7 to the matching setters, converting each through NumberHelper or
 * AmpDateFormatter. GetString writes the same eight fields back in that order through the pattern
 * from AmpMessageFormat, so the two methods must change together. The message constructor simply
 * runs LoadFromString, and getUniqueId reports the contract id.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpBinaryOptionContract extends
        AmpObject<Integer, AmpBinaryOptionContractDataMode> {

    private int privateBOContractId; // Binary Option Contract Id
    private int privateBOInstrumentId; // Binary Option Instrument Id
    private double privateExpiryPrice; // Expiry Price
    /**
     * Both dates start at the epoch rather than null, so a message that stops before token 3 or 4
     * still leaves a usable Date here.
     */
    private Date privateExpiryTime = new Date(0); // Expiry Date
    private Date privateActualExpiryProcessTime = new Date(0);// Actual Expiry Process Time
    private boolean privateEnabled; // Is Enabled
    /**
     * Status and payout are stored as bytes, so they can only hold values from -128 to 127.
     */
    private byte privateStatus; // Status
    private byte privatePayoutPercentage; // Payout Percentage

    public final int getBOContractId() {
        return privateBOContractId;
    }

    public final void setBOContractId(int value) {
        privateBOContractId = value;
    }

    public final int getBOInstrumentId() {
        return privateBOInstrumentId;
    }

    public final void setBOInstrumentId(int value) {
        privateBOInstrumentId = value;
    }

    public final double getExpiryPrice() {
        return privateExpiryPrice;
    }

    public final void setExpiryPrice(double value) {
        privateExpiryPrice = value;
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

    public final boolean getEnabled() {
        return privateEnabled;
    }

    public final void setEnabled(boolean value) {
        privateEnabled = value;
    }

    public final byte getStatus() {
        return privateStatus;
    }

    public final void setStatus(byte value) {
        privateStatus = value;
    }

    public final byte getPayoutPercentage() {
        return privatePayoutPercentage;
    }

    public final void setPayoutPercentage(byte value) {
        privatePayoutPercentage = value;
    }

    /**
     * The contract id doubles as the unique id, and AmpBinaryOptionContracts keys its map by the
     * same value, so a later record with a repeated id replaces the earlier one.
     */
    @Override
    public Integer getUniqueId() {
        return getBOContractId();
    }

    /**
     * Initializes a new instance of the AmpBinaryOptionContract class.
     */
    public AmpBinaryOptionContract() {

    }

    /**
     * @param message
     * @param dataMode
     *            Initializes a new instance of the AmpBinaryOptionContract
     *            class from string
     */
    public AmpBinaryOptionContract(String message, AmpBinaryOptionContractDataMode dataMode) {
        LoadFromString(message, dataMode);
    }

    /**
     * @param message
     * @param dataMode
     *            Load data from string
     */
    @Override
    public void LoadFromString(String message,
                               AmpBinaryOptionContractDataMode dataMode) {
        String[] messageTokens;
        // Only the text before the first outer separator is parsed. The -1 limit keeps trailing
        // empty fields, so a record ending in two empty fields still yields eight tokens in their
        // positions. String.split treats both separators as regular expressions, and a message
        // made only of outer separators gives an empty array, so [0] throws.
        messageTokens = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0]
                .split(MessageDelimiterType.MessageInnerTagSeperatortwString, -1);

        int tokenIndex;
        String token;

        // Token position alone decides the field: with five tokens only the ids, price and both
        // times are set, Enabled stays false and Status and PayoutPercentage stay 0. Tokens past
        // index 7 are ignored.
        for (tokenIndex = 0; tokenIndex < messageTokens.length; tokenIndex++) {
            token = messageTokens[tokenIndex];

            switch (tokenIndex) {

                case 0:
                    this.setBOContractId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 1:
                    this.setBOInstrumentId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 2:
                    this.setExpiryPrice(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 3:
                    this.setExpiryTime(AmpDateFormatter.ConvertStringToDateFormat(token));
                    break;
                case 4:
                    this.setActualExpiryProcessTime(AmpDateFormatter.ConvertStringToDateFormat(token));
                    break;
                case 5:
                    this.setEnabled(NumberHelper.TryParseBooleanOrDefault(token));
                    break;
                case 6:
                    this.setStatus(NumberHelper.TryParseByteOrDefault(token));
                    break;
                case 7:
                    this.setPayoutPercentage(NumberHelper.TryParseByteOrDefault(token));
                    break;
            }

        }

    }

    @Override
    public String GetString(AmpBinaryOptionContractDataMode dataMode) {
        // Arguments follow the same token order that LoadFromString reads.
        return String.format(AmpMessageFormat.GetMessageFormat(7),
                this.getBOContractId(), // 0
                this.getBOInstrumentId(), // 1
                this.getExpiryPrice(), // 2
                this.getExpiryTime(), // 3
                this.getActualExpiryProcessTime(), // 4
                this.getEnabled(), // 5
                this.getStatus(), // 6
                this.getPayoutPercentage() // 7
        );
    }

}

/*
 * Field order of the Binary Option Contract message:
 * BOContractId, BOInstrumentId, ExpiryPrice, ExpiryTime, ActualExpiryProcessTime,
 * Enabled, Status, PayoutPercentage
 */
