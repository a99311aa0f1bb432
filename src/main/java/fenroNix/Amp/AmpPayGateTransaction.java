/*
 * Payment gateway transaction record that loads from and writes to a positional, delimited string
 * in one of two shapes. The AllData shape carries sixteen fields. The Sync shape carries three:
 * the reference request id, the gateway transaction id and the approved amount. LoadFromString and
 * GetString both pick a shape by mode, but they choose their default branch differently.
 * Collections key each transaction by its reference request id, not its own id, so two records
 * with the same reference replace each other.
 */
package fenroNix.Amp;

import fenroNix.Utils.NumberHelper;

import java.util.Date;

public class AmpPayGateTransaction extends AmpObject<Integer, AmpPayGateTransactionDataMode> {
    private int privateId;

    public final int getId() {
        return privateId;
    }

    public final void setId(int value) {
        privateId = value;
    }

    private int privateRefRequestId;

    public final int getRefRequestId() {
        return privateRefRequestId;
    }

    public final void setRefRequestId(int value) {
        privateRefRequestId = value;
    }

    private String privatePayRequestId;

    public final String getPayRequestId() {
        return privatePayRequestId;
    }

    public final void setPayRequestId(String value) {
        privatePayRequestId = value;
    }

    /**
     * Parsed as a double, both in the AllData and in the Sync shape.
     */
    private double privatePayApprovedAmount;

    public final double getPayApprovedAmount() {
        return privatePayApprovedAmount;
    }

    public final void setPayApprovedAmount(double value) {
        privatePayApprovedAmount = value;
    }

    /**
     * Starts at the epoch instead of null. LoadAll can still set it to null for the no-date marker
     * or for a stamp that fails to parse.
     */
    private Date privateTransactionDate = new Date((long) 0);

    public final Date getTransactionDate() {
        return privateTransactionDate;
    }

    public final void setTransactionDate(Date value) {
        privateTransactionDate = value;
    }

    /**
     * Parsed as a byte, so the status code must fit in -128 to 127.
     */
    private byte privatePayStatus;

    public final byte getPayStatus() {
        return privatePayStatus;
    }

    public final void setPayStatus(byte value) {
        privatePayStatus = value;
    }

    private long privateResultCode;

    public final long getResultCode() {
        return privateResultCode;
    }

    public final void setResultCode(long value) {
        privateResultCode = value;
    }

    private String privateAuthCode;

    public final String getAuthCode() {
        return privateAuthCode;
    }

    public final void setAuthCode(String value) {
        privateAuthCode = value;
    }

    private String privateCurrency;

    public final String getCurrency() {
        return privateCurrency;
    }

    public final void setCurrency(String value) {
        privateCurrency = value;
    }

    private String privateResultDesc;

    public final String getResultDesc() {
        return privateResultDesc;
    }

    public final void setResultDesc(String value) {
        privateResultDesc = value;
    }

    private String privatePayTransactionId;

    public final String getPayTransactionId() {
        return privatePayTransactionId;
    }

    public final void setPayTransactionId(String value) {
        privatePayTransactionId = value;
    }

    private String privateRiskIndicator;

    public final String getRiskIndicator() {
        return privateRiskIndicator;
    }

    public final void setRiskIndicator(String value) {
        privateRiskIndicator = value;
    }

    private String privatePayMethod;

    public final String getPayMethod() {
        return privatePayMethod;
    }

    public final void setPayMethod(String value) {
        privatePayMethod = value;
    }

    private String privatePayMethodDetail;

    public final String getPayMethodDetail() {
        return privatePayMethodDetail;
    }

    public final void setPayMethodDetail(String value) {
        privatePayMethodDetail = value;
    }

    private int privateApprovalRequestId;

    public final int getApprovalRequestId() {
        return privateApprovalRequestId;
    }

    public final void setApprovalRequestId(int value) {
        privateApprovalRequestId = value;
    }

    private int privateTransStatus;

    public final int getTransStatus() {
        return privateTransStatus;
    }

    public final void setTransStatus(int value) {
        privateTransStatus = value;
    }

    public AmpPayGateTransaction() {
    }

    /**
     * Fields missing from the string keep their initial values, for example the epoch transaction
     * date.
     */
    public AmpPayGateTransaction(String LoadStr, AmpPayGateTransactionDataMode dataMode) {
        LoadFromString(LoadStr, dataMode);
    }

    /**
     * Returns RefRequestId, not Id. This is the key AmpPayGateTransactions uses.
     */
    public Integer getUniqueId() {
        return getRefRequestId();
    }

    @Override
    public void LoadFromString(String loadString, AmpPayGateTransactionDataMode DataMode) {
        // Only Sync selects the short form. AllData and null both go to LoadAll.
        if (DataMode == AmpPayGateTransactionDataMode.Sync)
            LoadSync(loadString);
        else
            LoadAll(loadString);
    }

    private void LoadAll(String str) {
        // Keeps only the first record, up to the first outer separator. String.split reads the
        // separator as a regular expression.
        str = str.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];

        String[] splitedLoadString = str.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        String subStr;
        // Fields are assigned by position, 0 through 15, and any further fields are ignored.
        // Missing fields leave earlier values untouched, and split drops empty trailing fields
        // before the loop sees them.
        for (int i = 0; i < splitedLoadString.length; i++) {
            subStr = splitedLoadString[i];
            switch (i) {
                case 0:
                    setId(NumberHelper.TryParseIntOrDefault(subStr));
                    break;
                case 1:
                    setRefRequestId(NumberHelper.TryParseIntOrDefault(subStr));
                    break;
                case 2:
                    setPayRequestId(subStr);
                    break;
                case 3:
                    setPayApprovedAmount(NumberHelper.TryParseDoubleOrDefault(subStr));
                    break;
                case 4:
                    // The stamp 00010101000000, or text that fails to parse, replaces the epoch
                    // default with null.
                    setTransactionDate(AmpDateFormatter.ConvertStringToDateFormat(subStr));
                    break;
                case 5:
                    setPayStatus(NumberHelper.TryParseByteOrDefault(subStr));
                    break;
                case 6:
                    setResultCode(NumberHelper.TryParseLongOrDefault(subStr));
                    break;
                case 7:
                    setAuthCode(subStr);
                    break;
                case 8:
                    setCurrency(subStr);
                    break;
                case 9:
                    setResultDesc(subStr);
                    break;
                case 10:
                    setPayTransactionId(subStr);
                    break;
                case 11:
                    setRiskIndicator(subStr);
                    break;
                case 12:
                    setPayMethod(subStr);
                    break;
                case 13:
                    setPayMethodDetail(subStr);
                    break;
                case 14:
                    setApprovalRequestId(NumberHelper.TryParseIntOrDefault(subStr));
                    break;
                case 15:
                    setTransStatus(NumberHelper.TryParseIntOrDefault(subStr));
                    break;
            }
        }

    }

    private void LoadSync(String str) {
        // Trims the record the same way as LoadAll, but here the positions mean different fields.
        str = str.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
        String[] splitedLoadString = str.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        String sstr;
        for (int i = 0; i < splitedLoadString.length; i++) {
            sstr = splitedLoadString[i];
            // Sync order differs from AllData. A three-field record of 12, a gateway id string and
            // 250.5 sets RefRequestId to 12, PayTransactionId to that string and PayApprovedAmount
            // to 250.5, and touches nothing else.
            switch (i) {
                case 0:
                    setRefRequestId(NumberHelper.TryParseIntOrDefault(sstr));
                    break;
                case 1:
                    setPayTransactionId(sstr);
                    break;
                case 2:
                    setPayApprovedAmount(NumberHelper.TryParseDoubleOrDefault(sstr));
                    break;
                default:
                    break;
            }

        }


    }

    @Override
    public String GetString(AmpPayGateTransactionDataMode aPayGateTransactionDataMode) {
        // Only AllData takes the long form. Sync and null both take the short form, which is the
        // reverse of LoadFromString's default.
        if (aPayGateTransactionDataMode == AmpPayGateTransactionDataMode.AllData) {
            // Arguments are passed in the order LoadAll reads positions 0 to 15.
            String formatString = AmpMessageFormat.GetMessageFormat(16);
            return String.format(formatString,
                    getId(),
                    getRefRequestId(),
                    getPayRequestId(),
                    getPayApprovedAmount(),
                    getTransactionDate(),
                    getPayStatus(),
                    getResultCode(),
                    getAuthCode(),
                    getCurrency(),
                    getResultDesc(),
                    getPayTransactionId(),
                    getRiskIndicator(),
                    getPayMethod(),
                    getPayMethodDetail(),
                    getApprovalRequestId(),
                    getTransStatus());
        } else {
            // Arguments follow LoadSync's order: reference request id, gateway transaction id,
            // then amount.
            String formatString = AmpMessageFormat.GetMessageFormat(3);
            return String.format(formatString, getRefRequestId(), getPayTransactionId(), getPayApprovedAmount());
        }
    }
}
