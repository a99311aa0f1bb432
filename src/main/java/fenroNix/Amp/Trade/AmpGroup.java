/*
 * Converts a trade group record between its delimited text form and typed fields. LoadFromString
 * keeps only the first record, splits it into fields and assigns each by position, parsing numbers
 * and booleans through NumberHelper. GetString collects the same fields in the same order and
 * formats them into one record. getUniqueId returns the group id as the key. The data mode is
 * passed to both methods but changes neither, so the field index and argument order are the whole
 * contract between them.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.Login.GroupDataMode;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;

import tangible.DotNetToJavaStringHelper;

/**
 * One trade group, keyed by group id. Both data modes use the same 21 positional fields, in the
 * order the adapter copies them into AccountGroup: 0 GroupId, 1 Name, 2 TradingEnabled,
 * 3 CompanyId, 4 IsNewsEnabled, 5 IsMailEnabled, 6 IsChatEnabled, 7 IsEAEnabled,
 * 8 IsTrailingStopEnabled, 9 InstrumentLimit, 10 WatchListItemLimit, 11 MaxOrderQty,
 * 12 OrderQtyStep, 13 MarginCallLevel, 14 StopOutLevel, 15 LeverageOnFProfit,
 * 16 RevLeverageOnFLoss, 17 ReportHistoryDaysLimit, 18 SendMailReports, 19 SendExecutionSMS,
 * 20 CreditRating.
 */
public class AmpGroup extends AmpObject<Integer, GroupDataMode> {
    /**
     * Each field keeps its Java default of 0, false or null until LoadFromString reaches its
     * index.
     */
    private int groupId;
    private String name;
    private boolean tradingEnabled;
    private int companyId;
    private boolean isNewsEnabled;
    private boolean isMailEnabled;
    private boolean isChatEnabled;
    private boolean isEAEnabled;
    private boolean isTrailingStopEnabled;
    private int instrumentLimit;
    private int watchListItemLimit;
    private double maxOrderQty;
    private double orderQtyStep;
    private double marginCallLevel;
    private double stopOutLevel;
    private double leverageOnFProfit;
    private double revLeverageOnFLoss;
    private int reportHistoryDaysLimit;
    private boolean sendMailReports;
    private boolean sendExecutionSMS;
    private int creditRating;

    /**
     * There are no setters and only LoadFromString assigns the fields, so a group's values change
     * only by loading a record.
     */
    public final int getGroupId() { return groupId; }
    public final String getName() { return name; }
    public final boolean getTradingEnabled() { return tradingEnabled; }
    public final int getCompanyId() { return companyId; }
    public final boolean getIsNewsEnabled() { return isNewsEnabled; }
    public final boolean getIsMailEnabled() { return isMailEnabled; }
    public final boolean getIsChatEnabled() { return isChatEnabled; }
    public final boolean getIsEAEnabled() { return isEAEnabled; }
    public final boolean getIsTrailingStopEnabled() { return isTrailingStopEnabled; }
    public final int getInstrumentLimit() { return instrumentLimit; }
    public final int getWatchListItemLimit() { return watchListItemLimit; }
    public final double getMaxOrderQty() { return maxOrderQty; }
    public final double getOrderQtyStep() { return orderQtyStep; }
    public final double getMarginCallLevel() { return marginCallLevel; }
    public final double getStopOutLevel() { return stopOutLevel; }
    public final double getLeverageOnFProfit() { return leverageOnFProfit; }
    public final double getRevLeverageOnFLoss() { return revLeverageOnFLoss; }
    public final int getReportHistoryDaysLimit() { return reportHistoryDaysLimit; }
    public final boolean getSendMailReports() { return sendMailReports; }
    public final boolean getSendExecutionSMS() { return sendExecutionSMS; }
    public final int getCreditRating() { return creditRating; }

    /// <summary>Parses message into object.</summary>
    public AmpGroup(String message, GroupDataMode dataMode) {
        super(message, dataMode);
    }

    @Override
    public Integer getUniqueId() {
        // The group id, field 0, is the key, so two records with the same id share one key.
        return this.getGroupId();
    }

    /**
     * Reads the fields of the first record; missing trailing fields keep their defaults.
     */
    @Override
    public void LoadFromString(String message, GroupDataMode dataMode) {
        // The outer split keeps only the text before the first record separator, so a message with
        // several records loads just the first; the inner split gives that record's fields.
        // String.split drops trailing empty strings, so a record ending in empty fields gives a
        // shorter array and those fields are never assigned.
        String[] rows = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        // Looping over the fields that are present, rather than over indices 0 to 20, avoids
        // reading past a short record; a record with 3 fields sets only groupId, name and
        // tradingEnabled.
        for (int i = 0; i < rows.length; i++) {
            String row = rows[i];
            // Indices above 20 match no case and are skipped, so extra trailing fields in a record
            // are ignored.
            switch (i) {
                case 0: groupId = NumberHelper.TryParseIntOrDefault(row); break;
                // The name is kept exactly as received, without parsing or trimming.
                case 1: name = row; break;
                case 2: tradingEnabled = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 3: companyId = NumberHelper.TryParseIntOrDefault(row); break;
                case 4: isNewsEnabled = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 5: isMailEnabled = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 6: isChatEnabled = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 7: isEAEnabled = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 8: isTrailingStopEnabled = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 9: instrumentLimit = NumberHelper.TryParseIntOrDefault(row); break;
                case 10: watchListItemLimit = NumberHelper.TryParseIntOrDefault(row); break;
                case 11: maxOrderQty = NumberHelper.TryParseDoubleOrDefault(row); break;
                case 12: orderQtyStep = NumberHelper.TryParseDoubleOrDefault(row); break;
                case 13: marginCallLevel = NumberHelper.TryParseDoubleOrDefault(row); break;
                case 14: stopOutLevel = NumberHelper.TryParseDoubleOrDefault(row); break;
                case 15: leverageOnFProfit = NumberHelper.TryParseDoubleOrDefault(row); break;
                case 16: revLeverageOnFLoss = NumberHelper.TryParseDoubleOrDefault(row); break;
                case 17: reportHistoryDaysLimit = NumberHelper.TryParseIntOrDefault(row); break;
                case 18: sendMailReports = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 19: sendExecutionSMS = NumberHelper.TryParseBooleanOrDefault(row); break;
                case 20: creditRating = NumberHelper.TryParseIntOrDefault(row); break;
            }
        }
    }

    /**
     * Writes the fields in LoadFromString's order. Every value is passed as a string, so
     * MessageFormat adds no number grouping.
     */
    @Override
    public String GetString(GroupDataMode dataMode) {
        // The array order must mirror the case numbers in LoadFromString; moving a field in one
        // place without the other shifts every later value on the next read. Only name can be null
        // here, after a record with fewer than two fields, because the other values are boxed
        // primitives.
        Object[] arguments = {groupId, name, tradingEnabled, companyId, isNewsEnabled, isMailEnabled, isChatEnabled,
                isEAEnabled, isTrailingStopEnabled, instrumentLimit, watchListItemLimit, maxOrderQty, orderQtyStep,
                marginCallLevel, stopOutLevel, leverageOnFProfit, revLeverageOnFLoss, reportHistoryDaysLimit,
                sendMailReports, sendExecutionSMS, creditRating};
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = DotNetToJavaStringHelper.isNullSendEmpty(arguments[i]);
        }
        // The pattern is looked up by argument count, 21 here, so the count always follows the
        // array's length.
        return MessageFormat.format(AmpMessageFormat.GetMessageFormat(arguments.length), arguments);
    }
}
