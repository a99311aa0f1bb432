/*
 * Turns one XML account statement string into an AccountStatementInfo by walking it once with a
 * pull parser. Each table start tag (Table, then Table1 to Table11) either opens a row builder or
 * changes a flag. TEXT events keep the latest characters. Each field end tag writes those
 * characters into whichever builder or flag is active, checked in a fixed priority order. The
 * table's own end tag then files the finished row into the result. Some tables depend on earlier
 * ones: Table6 rates and the Table10 and Table11 binary orders look up instruments that Table5
 * rows have already added, so document order matters.
 */
package fenroNix.Trading.Accounts;

import android.util.Log;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Trade.AccountMarginStatus;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.FinancialTransactionType;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderResult;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Utilities.StringConstants;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static members and no fields, so each call to ParseAccountStatement builds its own
 * result and locals and separate calls share no parsing state.
 */
public class AccountStatementParser {
    //#region Common
    private static ApplicationConstantsBase getConstants() {
        return (ApplicationConstantsBase.getCurrent());
    }

    /**
     * Returns a new AccountStatementInfo for the given statement text. A row reaches the result
     * only when its closing table tag is processed, so if parsing stops part way, the rows already
     * closed are kept and any row still open is lost. Only the two checked parser exceptions are
     * caught. Any runtime exception from the helpers or setters propagates to the caller.
     */
    public static AccountStatementInfo ParseAccountStatement(String xmlStatment) {
        // Receives every finished row and is also read during parsing: the Table6, Table10 and
        // Table11 handling calls asum.GetInstrument to find instruments that earlier Table5 rows
        // added.
        AccountStatementInfo asum = new AccountStatementInfo();
        XmlPullParserFactory factory = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            // With namespaces enabled, getName() reports the local element name without any
            // prefix. That is why every comparison below can use bare names such as Table1 or
            // InstrumentId.
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(xmlStatment));
            // Right after setInput the parser sits on START_DOCUMENT. The loop handles the current
            // event first and only then calls next(), so every event passes through the switch
            // exactly once.
            int eventType = xmlPullParser.getEventType();


            // Each builder is non-null only between its table's start and end tags. The END_TAG
            // chain routes a field to the first non-null builder, so resetting a builder to null
            // after filing is what stops later fields from landing on a finished row.
            AccountHistoryInfo accountHistoryInfo = null;
            OpenPositionHistoryInfo openPositionHistoryInfo = null;
            SettledPositionHistoryInfo settledPositionHistoryInfo = null;
            PendingOrderHistoryInfo pendingOrderHistoryInfo = null;
            FinancialTransactionHistoryInfo financialTransactionHistoryInfo = null;
            // Zero-based position handed to AddFinancialTransactionInfo with each finished Table4
            // row. The post-increment at the Table4 close gives the first row 0, the second 1, the
            // third 2.
            int ftRowCount = 0;
            // Table10 and Table11 rows share one builder type and the same field set. They are
            // held in separate variables and filed through different add methods, so the two lists
            // stay apart.
            BinaryOrderHistoryInfo binaryOrderHistoryInfo = null;
            BinaryOrderHistoryInfo binaryActiveOrderHistoryInfo = null;
            // Characters of the most recent TEXT event. This value is never reset, so a field
            // reads whatever text came last before its END_TAG. An element with no text of its
            // own, such as an empty Remarks, therefore receives the text of an earlier event.
            String text = null;
            // True while no Table6 element is open. Its false state sends InstrumentId, Bid and
            // Ask to the rate lookup below, and it outranks every row builder except instInfo.
            boolean isaccInfoTable2ndRow = true;
            // These three tables write straight into asum rather than into a row object, so a
            // boolean marking whether their element is open is all they need.
            boolean isInsideMarginCallAccountInfoTable = false;
            boolean isInsideClientOrCompanyTable = false;
            boolean isInsideCompanyAddressTable = false;

            // Holds whatever asum.GetInstrument returned for the latest Table6 InstrumentId. The
            // Bid and Ask that follow in the same row are written onto that object.
            InstrumentHistoryInfo instRate = null;
            // The instrument being built from the current Table5 row. While it is non-null it has
            // first claim on every field end tag, including shared names such as InstrumentId and
            // Name.
            InstrumentHistoryInfo instInfo = null;

            // A single forward pass with no look-ahead. Every decision uses only the current event
            // plus the builders, flags and text left by earlier events.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName() gives a name only for START_TAG and END_TAG and null for TEXT and
                // document events. tagname is read only in the two tag cases, so the null is never
                // dereferenced.
                String tagname = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.i("ASum", "Start Document");
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        Log.i("ASum", "End Document");
                        break;

                    case XmlPullParser.START_TAG:
                        // Names are compared exactly and case-sensitively, so Table does not also
                        // match Table1 to Table11. A second start tag for a table whose builder is
                        // still open replaces that builder, and the unfinished row is not filed.
                        if (tagname.equals("Table")) {
                            accountHistoryInfo = new AccountHistoryInfo();
                        } else if (tagname.equals("Table1")) {
                            openPositionHistoryInfo = new OpenPositionHistoryInfo();
                        } else if (tagname.equals("Table2")) {
                            pendingOrderHistoryInfo = new PendingOrderHistoryInfo();
                        } else if (tagname.equals("Table5")) {
                            // Starts a new instrument. It is filed at the Table5 close and only
                            // then becomes findable through asum.GetInstrument.
                            instInfo = new InstrumentHistoryInfo();
                        } else if (tagname.equals("Table6")) {
                            // Cleared here and set back to true when the Table6 row closes.
                            isaccInfoTable2ndRow = false;
                        } else if (tagname.equals("Table8")) {
                            // Table8 and Table9 only set flags. Their values go into asum as each
                            // field closes, not at the table close.
                            isInsideClientOrCompanyTable = true;
                        } else if (tagname.equals("Table9")) {
                            isInsideCompanyAddressTable = true;
                        } else if (tagname.equals("Table3")) {
                            settledPositionHistoryInfo = new SettledPositionHistoryInfo();
                        } else if (tagname.equals("Table4")) {
                            financialTransactionHistoryInfo = new FinancialTransactionHistoryInfo();
                        } else if (tagname.equals("Table7")) {
                            // Table7 likewise only raises a flag. MarginCallCount is written to
                            // asum directly when it closes.
                            isInsideMarginCallAccountInfoTable = true;
                        } else if (tagname.equals("Table10")) {
                            binaryOrderHistoryInfo = new BinaryOrderHistoryInfo();
                        } else if (tagname.equals("Table11")) {
                            binaryActiveOrderHistoryInfo = new BinaryOrderHistoryInfo();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Stored for the next END_TAG to consume. Typed conversion happens only at
                        // the end tag, once the element name is known.
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Exactly one branch of this chain runs per END_TAG, in this priority: an
                        // open Table5 instrument, then an open Table6, then the builders for
                        // Table, Table1, Table2, Table3 and Table4, then the Table7, Table8 and
                        // Table9 flags, then Table10 and Table11. A field name shared by several
                        // tables, such as AccountId, goes only to the highest-priority open one.
                        if (instInfo != null) {

                            switch (tagname) {
                                case "InstrumentId":
                                    instInfo.setInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "Name":
                                    instInfo.setName(text);
                                    break;
                                case "Code":
                                    instInfo.setCode(text);
                                    break;
                                case "DecimalPlaces":
                                    instInfo.setDecimalPlaces(NumberHelper.TryParseIntOrDefault(text));
                                    // The format string is derived from the value just stored, so
                                    // it always matches this row's DecimalPlaces whatever order
                                    // the row's elements come in. The (byte) cast keeps only the
                                    // low 8 bits: a count of 5 passes as 5, while a value above
                                    // 127 would wrap.
                                    instInfo.setFormatString(StringConstants.FixedNumberformat((byte) instInfo.getDecimalPlaces()));
                                    break;
                            }
                        } else if (isaccInfoTable2ndRow == false) {

                            switch (tagname) {
                                case "InstrumentId":
                                    // The lookup runs at this end tag and Bid and Ask only write
                                    // to its result, so InstrumentId must come before Bid and Ask
                                    // inside a Table6 row. An instrument can be found only if its
                                    // Table5 row closed earlier in the document.
                                    instRate = asum.GetInstrument(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "Bid":
                                    // When the lookup gave null, this row's Bid is dropped. The
                                    // same holds for Ask below.
                                    if (instRate != null) {
                                        instRate.setBid(NumberHelper.TryParseDoubleOrDefault(text));
                                    }
                                    break;
                                case "Ask":
                                    if (instRate != null) {
                                        instRate.setAsk(NumberHelper.TryParseDoubleOrDefault(text));
                                    }
                                    break;
                            }
                        } else if (accountHistoryInfo != null) {
                            switch (tagname) {
                                case "TAHId":
                                    accountHistoryInfo.setTAHId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "TAHDate":
                                    // Date elements in every table go through
                                    // AmpDateFormatter.ConvertStringToDateFormatDataSet. Its
                                    // result is stored as returned, without further checks here.
                                    Date parseDate = AmpDateFormatter.ConvertStringToDateFormatDataSet(text);
                                    accountHistoryInfo.setTAHDate(parseDate);
                                    break;
                                case "TAHEntryDateTime":
                                    Date parseDate1 = AmpDateFormatter.ConvertStringToDateFormatDataSet(text);
                                    accountHistoryInfo.setTAHEntryDateTime(parseDate1);
                                    break;
                                case "AccountId":
                                    accountHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccountTypeId":
                                    // Elements that carry an enum id, such as AccountTypeId, are
                                    // converted from the raw text by EnumHelper.GetEnum into the
                                    // named enum type. Plain numeric ids such as GroupId stay
                                    // ints.
                                    accountHistoryInfo.setAccountType(EnumHelper.GetEnum(text, TradeAccountType.class));
                                    break;
                                case "AccountName":
                                    accountHistoryInfo.setAccountName(text);
                                    break;
                                case "TradingEnabled":
                                    // Flags go through NumberHelper.TryParseBooleanOrDefault. The
                                    // same helper decides the IsBuy direction in the position and
                                    // order tables.
                                    accountHistoryInfo.setTradingEnabled(NumberHelper.TryParseBooleanOrDefault(text));
                                    break;
                                case "Enabled":
                                    accountHistoryInfo.setEnabled(NumberHelper.TryParseBooleanOrDefault(text));
                                    break;
                                case "GroupId":
                                    accountHistoryInfo.setGroupId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "OrganizationId":
                                    accountHistoryInfo.setOrganizationId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "OpeningBalanceOfDay":
                                    accountHistoryInfo.setOpeningBalanceOfDay(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Balance":
                                    accountHistoryInfo.setBalance(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "UnrealisedPL":
                                    accountHistoryInfo.setUnRealisedPL(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "LeverageOnPositions":
                                    accountHistoryInfo.setLeverageOnPositions(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "CollateralSecurity":
                                    accountHistoryInfo.setCollateralSecurity(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "UsedMargin":
                                    accountHistoryInfo.setUsedMargin(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Equity":
                                    accountHistoryInfo.setEquity(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "AvailableMargin":
                                    accountHistoryInfo.setAvailableMargin(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Remarks":
                                    accountHistoryInfo.setRemarks(text);
                                    break;
                                case "InterestWaiveoffExpiryDate":
                                    Date date = AmpDateFormatter.ConvertStringToDateFormatDataSet(text);
                                    accountHistoryInfo.setInterestWaiveoffExpiryDate(date);
                                    break;
                                case "HedgeModeId":
                                    // HedgeModeId is kept as a plain int through setHedgeMode,
                                    // while AutoExecutionModeId below is converted to an enum.
                                    accountHistoryInfo.setHedgeMode(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AutoExecutionModeId":
                                    accountHistoryInfo.setAutoExecutionMode(EnumHelper.GetEnum(text, AutoExecutionMode.class));
                                    break;
                                case "CurrencyID":
                                    accountHistoryInfo.setCurrencyID(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "StorageWaiveoffDays":
                                    accountHistoryInfo.setStorageWaiveoffDays(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccumulatingStorage":
                                    accountHistoryInfo.setAccumulatingStorage(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "StorageWaiveOffModeId":
                                    accountHistoryInfo.setStorageWaiveOffModeId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "TradingStatusId":
                                    accountHistoryInfo.setTradingStatus(EnumHelper.GetEnum(text, AccountTradingStatus.class));
                                    break;
                                case "UnrealisedCharges":
                                    accountHistoryInfo.setUnrealisedCharges(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "AgentAccountId":
                                    accountHistoryInfo.setAgentAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "MarginStatusId":
                                    accountHistoryInfo.setMarginStatus(EnumHelper.GetEnum(text, AccountMarginStatus.class));
                                    break;
                                case "CreditRating":
                                    accountHistoryInfo.setCreditRating(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "TradingPatternId":
                                    accountHistoryInfo.setTradingPatternId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                // Elements not listed here, including the Table closing tag itself
                                // when it passes through this chain, are ignored.
                                default:
                                    break;
                            }
                        } else if (openPositionHistoryInfo != null) {
                            switch (tagname) {
                                case "TOPHId":
                                    openPositionHistoryInfo.setTOPHId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "TOPDate":
                                    openPositionHistoryInfo.setTOPDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "TOPEntryDateTime":
                                    openPositionHistoryInfo.setTOPEntryDateTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "PositionId":
                                    openPositionHistoryInfo.setPositionId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccountId":
                                    openPositionHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "InstrumentId":
                                    openPositionHistoryInfo.setInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "IsBuy":
                                    // A true result maps to TradingMode.B and a false one to
                                    // TradingMode.S. The same mapping is used for pending orders
                                    // and settled positions.
                                    openPositionHistoryInfo.setMode(NumberHelper.TryParseBooleanOrDefault(text) ? TradingMode.B : TradingMode.S);
                                    break;
                                case "RefOrderTicketId":
                                    openPositionHistoryInfo.setRefOrderTicketId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "RefPendingOrderId":
                                    // The element name and setter differ: RefPendingOrderId is
                                    // stored through setPendingOrderId.
                                    openPositionHistoryInfo.setPendingOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "PositionInitialQty":
                                    openPositionHistoryInfo.setPositionInitialQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "PositionQty":
                                    openPositionHistoryInfo.setPositionQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OrderPrice":
                                    openPositionHistoryInfo.setOrderPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "CommisionPaid":
                                    openPositionHistoryInfo.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "PositionDate":
                                    openPositionHistoryInfo.setPositionDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "ConfirmationModeId":
                                    openPositionHistoryInfo.setConfirmationModeId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "ConfirmedBy":
                                    openPositionHistoryInfo.setConfirmedBy(text);
                                    break;
                                case "UnrealisedPL":
                                    openPositionHistoryInfo.setUnRealisedPL(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "TradeRouteId":
                                    openPositionHistoryInfo.setTradeRouteId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "RoutePositionId":
                                    openPositionHistoryInfo.setRoutePositionId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "DeliveryModeId":
                                    // DeliveryModeId is converted to the DeliveryMode enum, as it
                                    // is in the pending order and settled position rows.
                                    openPositionHistoryInfo.setDeliveryMode(EnumHelper.GetEnum(text, DeliveryMode.class));
                                    break;
                                case "AccumulatingStorage":
                                    openPositionHistoryInfo.setAccumulatingStorage(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "ValueDate":
                                    openPositionHistoryInfo.setValueDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "ExpiryDate":
                                    openPositionHistoryInfo.setExpiryDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "UnrealisedCharges":
                                    openPositionHistoryInfo.setUnRealisedCharges(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                default:
                                    break;
                            }
                        } else if (pendingOrderHistoryInfo != null) {
                            switch (tagname) {
                                case "TPOH":
                                    // TPOH is matched as an element name exactly as written and
                                    // stored as an int.
                                    pendingOrderHistoryInfo.setTPOH(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "TPOHDate":
                                    pendingOrderHistoryInfo.setTPOHDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "TPOHEntryDateTime":
                                    pendingOrderHistoryInfo.setTPOHEntryDateTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "PendingOrderId":
                                    pendingOrderHistoryInfo.setPendingOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "RefTicketId":
                                    pendingOrderHistoryInfo.setRefTicketId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccountId":
                                    pendingOrderHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "InstrumentId":
                                    pendingOrderHistoryInfo.setInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "IsBuy":
                                    pendingOrderHistoryInfo.setMode(NumberHelper.TryParseBooleanOrDefault(text) ? TradingMode.B : TradingMode.S);
                                    break;
                                case "OrderTypeId":
                                    // OrderTypeId becomes an OrderType enum value, and
                                    // OrderStatusId below becomes an OrderStatus through
                                    // setStatus.
                                    pendingOrderHistoryInfo.setOrderType(EnumHelper.GetEnum(text, OrderType.class));
                                    break;
                                case "OrderQty":
                                    pendingOrderHistoryInfo.setOrderQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "MinQty":
                                    pendingOrderHistoryInfo.setMinQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "DisclosedQty":
                                    pendingOrderHistoryInfo.setDisclosedQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "RemainingQty":
                                    pendingOrderHistoryInfo.setRemainingQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OrderPrice":
                                    pendingOrderHistoryInfo.setOrderPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "LimitPrice":
                                    pendingOrderHistoryInfo.setLimitPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "StopPrice":
                                    pendingOrderHistoryInfo.setStopPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "TralingStopPrice":
                                    pendingOrderHistoryInfo.setTralingStopPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "DeliveryModeId":
                                    pendingOrderHistoryInfo.setDeliveryMode(EnumHelper.GetEnum(text, DeliveryMode.class));
                                    break;
                                case "TimeInForceId":
                                    pendingOrderHistoryInfo.setTimeInForce(EnumHelper.GetEnum(text, TimeInForce.class));
                                    break;
                                case "ExpiryDateTime":
                                    pendingOrderHistoryInfo.setExpiryDateTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "OCOLLimitPrice":
                                    pendingOrderHistoryInfo.setOCOLLimitPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OCOLStopPrice":
                                    pendingOrderHistoryInfo.setOCOLStopPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OCOSLimit":
                                    pendingOrderHistoryInfo.setOCOSLimit(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OCOSStop":
                                    pendingOrderHistoryInfo.setOCOSStop(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Spread":
                                    pendingOrderHistoryInfo.setSpread(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "TradeRouteId":
                                    pendingOrderHistoryInfo.setTradeRouteId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "RoutePendingOrderId":
                                    pendingOrderHistoryInfo.setRoutePendingOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "ExecutedQty":
                                    pendingOrderHistoryInfo.setExecutedQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OrderStatusId":
                                    pendingOrderHistoryInfo.setStatus(EnumHelper.GetEnum(text, OrderStatus.class));
                                    break;
                                case "OrderTime":
                                    pendingOrderHistoryInfo.setOrderTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "RefPosIdOfBracket":
                                    // RefPosIdOfBracket is stored through setPosIdOfBracket.
                                    // Renaming either side breaks the link between the element and
                                    // its field.
                                    pendingOrderHistoryInfo.setPosIdOfBracket(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "TouchQty":
                                    pendingOrderHistoryInfo.setTouchQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "TouchPrice":
                                    pendingOrderHistoryInfo.setTouchPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "TouchTime":
                                    pendingOrderHistoryInfo.setTouchTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                default:
                                    break;
                            }
                        } else if (settledPositionHistoryInfo != null) {
                            switch (tagname) {
                                case "SettlementId":
                                    settledPositionHistoryInfo.setSettlementId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccountId":
                                    settledPositionHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "InstrumentId":
                                    settledPositionHistoryInfo.setInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "RefPositionId":
                                    // RefPositionId fills the open-position id, and
                                    // RefClosingPositionId below fills the closing-position id.
                                    settledPositionHistoryInfo.setOpenPositionId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "RefClosingPositionId":
                                    settledPositionHistoryInfo.setClosingPositionId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "SettledQty":
                                    settledPositionHistoryInfo.setSettledQty(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "IsBuy":
                                    settledPositionHistoryInfo.setMode(NumberHelper.TryParseBooleanOrDefault(text) ? TradingMode.B : TradingMode.S);
                                    break;
                                case "SettledPL":
                                    // SettledPL is stored through setSettledPl. The element name's
                                    // case is matched exactly as written here.
                                    settledPositionHistoryInfo.setSettledPl(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "SettlementDate":
                                    settledPositionHistoryInfo.setSettlementDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "CurrencyRate":
                                    settledPositionHistoryInfo.setCurrencyRate(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "AccumulatingStorage":
                                    settledPositionHistoryInfo.setAccumulatingStorage(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "CommisionPaid":
                                    settledPositionHistoryInfo.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OtherCharges":
                                    settledPositionHistoryInfo.setOtherCharges(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OpenPrice":
                                    settledPositionHistoryInfo.setOpenPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "ClosePrice":
                                    settledPositionHistoryInfo.setClosePrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OpenDate":
                                    settledPositionHistoryInfo.setOpenDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "CloseDate":
                                    settledPositionHistoryInfo.setCloseDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "DeliveryModeId":
                                    settledPositionHistoryInfo.setDeliveryMode(EnumHelper.GetEnum(text, DeliveryMode.class));
                                    break;
                                case "AccountCurrencyRate":
                                    settledPositionHistoryInfo.setAccountCurrencyRate(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                default:
                                    break;
                            }

                        } else if (financialTransactionHistoryInfo != null) {
                            // Only these five elements are read from a Table4 row and any other
                            // child is ignored. Unlike Table1 to Table3, the row is filed at its
                            // close with no id check.
                            switch (tagname) {
                                case "DrAmount":
                                    financialTransactionHistoryInfo.setDrAmount(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "CrAmount":
                                    financialTransactionHistoryInfo.setCrAmount(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "FinancialTransactionTypeId":
                                    // The main type and the sub type are both converted into the
                                    // same FinancialTransactionType enum, just through different
                                    // setters.
                                    financialTransactionHistoryInfo.setTransactionType(EnumHelper.GetEnum(text, FinancialTransactionType.class));
                                    break;
                                case "SubFinancialTransactionTypeId":
                                    financialTransactionHistoryInfo.setSubTransactionType(EnumHelper.GetEnum(text, FinancialTransactionType.class));
                                    break;
                                case "AccountId":
                                    financialTransactionHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                            }
                        } else if (isInsideMarginCallAccountInfoTable == true) {
                            // AccountId is matched only to be skipped. MarginCallCount is the one
                            // value taken, and a second occurrence would overwrite the first on
                            // asum.
                            switch (tagname) {
                                case "AccountId":
                                    break;
                                case "MarginCallCount":
                                    asum.setMarginCallCount(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                            }
                        } else if (isInsideClientOrCompanyTable == true) {
                            String clientAddressLine;
                            switch (tagname) {
                                case "AccountId":
                                    break;
                                case "ClientId":
                                    break;
                                case "Address1":
                                    clientAddressLine = text;
                                    // Each Address1 replaces the whole client address with a
                                    // one-element array. If Table8 holds several Address1 values,
                                    // only the last one remains.
                                    asum.setClientAddress(new String[]{clientAddressLine});
                                    break;
                            }
                        } else if (isInsideCompanyAddressTable == true) {
                            switch (tagname) {
                                case "AccountId":
                                    break;
                                case "CompanyAddress":
                                    // Written directly onto asum, so a later CompanyAddress
                                    // overwrites an earlier one.
                                    asum.setCompanyAddress(text);
                                    break;
                            }
                        } else if (binaryOrderHistoryInfo != null) {
                            switch (tagname) {
                                case "BOOrderId":
                                    binaryOrderHistoryInfo.setBOOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccountId":
                                    binaryOrderHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "BOContractId":
                                    binaryOrderHistoryInfo.setBOContractId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "StrikePrice":
                                    binaryOrderHistoryInfo.setStrikePrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OrderType":
                                    // The OrderType element is converted to
                                    // BinaryOptionTradingMode and stored as the order side.
                                    binaryOrderHistoryInfo.setOrderSide(EnumHelper.GetEnum(text, BinaryOptionTradingMode.class));
                                    break;
                                case "Amount":
                                    binaryOrderHistoryInfo.setAmount(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "PayoutAmount":
                                    binaryOrderHistoryInfo.setPayoutAmount(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Status":
                                    binaryOrderHistoryInfo.setStatus(EnumHelper.GetEnum(text, BinaryOptionOrderStatus.class));
                                    break;
                                case "OrderDate":
                                    binaryOrderHistoryInfo.setOrderDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "ClientOrderId":
                                    binaryOrderHistoryInfo.setClientOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "ClientSessionId":
                                    binaryOrderHistoryInfo.setClientSessionId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "PriceLastUpdateAtClient":
                                    binaryOrderHistoryInfo.setPriceLastUpdateAtClient(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "RequestedByUserid":
                                    binaryOrderHistoryInfo.setRequestedByUserid(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "OrderResult":
                                    binaryOrderHistoryInfo.setBOOrderResult(EnumHelper.GetEnum(text, BinaryOptionOrderResult.class));
                                    break;
                                case "LastUpdateTime":
                                    binaryOrderHistoryInfo.setLastUpdateTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "CommisionPaid":
                                    binaryOrderHistoryInfo.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OtherCharges":
                                    binaryOrderHistoryInfo.setOtherCharges(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Interval":
                                    binaryOrderHistoryInfo.setInterval(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "InstrumentId":
                                    binaryOrderHistoryInfo.setInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "BOInstrumentId":
                                    binaryOrderHistoryInfo.setBOInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "PayoutPercentage":
                                    // PayoutPercentage is parsed as an int, while the amounts and
                                    // prices around it are parsed as doubles.
                                    binaryOrderHistoryInfo.setPayoutPercentage(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "ExpiryPrice":
                                    binaryOrderHistoryInfo.setExpiryPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "ExpiryTime":
                                    binaryOrderHistoryInfo.setExpiryTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                default:
                                    break;
                            }

                        } else if (binaryActiveOrderHistoryInfo != null) {
                            // Same element-to-setter mapping as the Table10 switch above. A field
                            // added to one switch has to be added to the other for both tables to
                            // carry it.
                            switch (tagname) {
                                case "BOOrderId":
                                    binaryActiveOrderHistoryInfo.setBOOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "AccountId":
                                    binaryActiveOrderHistoryInfo.setAccountId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "BOContractId":
                                    binaryActiveOrderHistoryInfo.setBOContractId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "StrikePrice":
                                    binaryActiveOrderHistoryInfo.setStrikePrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OrderType":
                                    binaryActiveOrderHistoryInfo.setOrderSide(EnumHelper.GetEnum(text, BinaryOptionTradingMode.class));
                                    break;
                                case "Amount":
                                    binaryActiveOrderHistoryInfo.setAmount(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "PayoutAmount":
                                    binaryActiveOrderHistoryInfo.setPayoutAmount(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Status":
                                    binaryActiveOrderHistoryInfo.setStatus(EnumHelper.GetEnum(text, BinaryOptionOrderStatus.class));
                                    break;
                                case "OrderDate":
                                    binaryActiveOrderHistoryInfo.setOrderDate(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "ClientOrderId":
                                    binaryActiveOrderHistoryInfo.setClientOrderId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "ClientSessionId":
                                    binaryActiveOrderHistoryInfo.setClientSessionId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "PriceLastUpdateAtClient":
                                    binaryActiveOrderHistoryInfo.setPriceLastUpdateAtClient(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "RequestedByUserid":
                                    binaryActiveOrderHistoryInfo.setRequestedByUserid(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "OrderResult":
                                    binaryActiveOrderHistoryInfo.setBOOrderResult(EnumHelper.GetEnum(text, BinaryOptionOrderResult.class));
                                    break;
                                case "LastUpdateTime":
                                    binaryActiveOrderHistoryInfo.setLastUpdateTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                case "CommisionPaid":
                                    binaryActiveOrderHistoryInfo.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "OtherCharges":
                                    binaryActiveOrderHistoryInfo.setOtherCharges(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "Interval":
                                    binaryActiveOrderHistoryInfo.setInterval(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "InstrumentId":
                                    binaryActiveOrderHistoryInfo.setInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "BOInstrumentId":
                                    binaryActiveOrderHistoryInfo.setBOInstrumentId(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "PayoutPercentage":
                                    binaryActiveOrderHistoryInfo.setPayoutPercentage(NumberHelper.TryParseIntOrDefault(text));
                                    break;
                                case "ExpiryPrice":
                                    binaryActiveOrderHistoryInfo.setExpiryPrice(NumberHelper.TryParseDoubleOrDefault(text));
                                    break;
                                case "ExpiryTime":
                                    binaryActiveOrderHistoryInfo.setExpiryTime(AmpDateFormatter.ConvertStringToDateFormatDataSet(text));
                                    break;
                                default:
                                    break;
                            }

                        }

                        // Runs after the field chain on every END_TAG, and only table names match
                        // here. This is where a finished row is filed into asum and its builder
                        // reset, or where a flag is cleared. The closing tag was first offered to
                        // its row's own field switch, where it matched nothing.
                        switch (tagname) {
                            case "Table":
                                if (accountHistoryInfo != null) {
                                    // The first Table row becomes the start and the second the
                                    // end. From the third row on both slots are already filled, so
                                    // that row is stored nowhere, although the ordering below
                                    // still runs.
                                    AccountHistoryInfo startInfo = asum.getStartInfo();
                                    if (startInfo == null)
                                        asum.setStartInfo(accountHistoryInfo);
                                    else if (asum.getEndInfo() == null)
                                        asum.setEndInfo(accountHistoryInfo);
                                    startInfo = asum.getStartInfo();
                                    AccountHistoryInfo endInfo = asum.getEndInfo();
                                    // Example: rows dated the 10th and then the 5th give
                                    // start=10th, end=5th. compareTo is positive, so the else
                                    // branch swaps them to start=5th, end=10th. Equal dates also
                                    // take the else branch. compareTo is called on the start row's
                                    // TAHDate, so that date must be set.
                                    if (startInfo != null && endInfo != null) {
                                        Date start = startInfo.getTAHDate();
                                        Date end = endInfo.getTAHDate();
                                        if (start.compareTo(end) < 0) {
                                            //already sorted correctly
                                            asum.setStartInfo(startInfo);
                                            asum.setEndInfo(endInfo);
                                        } else {
                                            //reverse set
                                            asum.setStartInfo(endInfo);
                                            asum.setEndInfo(startInfo);
                                        }
                                    }
                                    // Reset whether or not the row was kept, so fields that follow
                                    // go to the next builder in the chain and not to this row.
                                    accountHistoryInfo = null;
                                }
                                break;
                            case "Table1":
                                // Only rows with a positive PositionId are added. A row without
                                // one is not added, and its builder is closed all the same.
                                if (openPositionHistoryInfo != null && openPositionHistoryInfo.getPositionId() > 0) {
                                    // Filed only at the close, so every field of the row,
                                    // including PositionId, has been read before the id check
                                    // above runs.
                                    asum.AddOpenPositionInfo(openPositionHistoryInfo);
                                }
                                openPositionHistoryInfo = null;
                                break;
                            case "Table2":
                                // Only rows with a positive PendingOrderId are added. A row
                                // without one is not added, and its builder is closed all the same.
                                if (pendingOrderHistoryInfo != null && pendingOrderHistoryInfo.getPendingOrderId() > 0) {
                                    asum.AddPendingOrderInfo(pendingOrderHistoryInfo);
                                }
                                pendingOrderHistoryInfo = null;
                                break;
                            case "Table5":
                                // Adding each instrument as soon as its row closes is what lets
                                // later Table6, Table10 and Table11 rows find it by id.
                                if (instInfo != null) {
                                    asum.AddInstrumentInfo(instInfo);
                                    instInfo = null;
                                }
                                break;
                            case "Table6":
                                // Adds the instrument that received the rates, if one was
                                // found, and re-arms the flag. instRate is never cleared, so it
                                // keeps pointing at the last instrument looked up.
                                if (isaccInfoTable2ndRow == false) {
                                    if (instRate != null) {
                                        asum.AddInstrumentInfo(instRate);
                                    }
                                    // Back to true, so later InstrumentId, Bid and Ask elements
                                    // are no longer routed to the rate lookup.
                                    isaccInfoTable2ndRow = true;
                                }
                                break;
                            case "Table3":
                                // Only rows with a positive SettlementId are added. A row without
                                // one is not added, and its builder is closed all the same.
                                if (settledPositionHistoryInfo != null && settledPositionHistoryInfo.getSettlementId() > 0) {
                                    asum.AddSettledPositionInfo(settledPositionHistoryInfo);
                                }
                                settledPositionHistoryInfo = null;
                                break;
                            case "Table4":
                                if (financialTransactionHistoryInfo != null) {
                                    // The post-increment passes the current count and then raises
                                    // it. With rows A, B and C, A is filed with 0, B with 1 and C
                                    // with 2.
                                    asum.AddFinancialTransactionInfo(financialTransactionHistoryInfo, ftRowCount++);
                                    financialTransactionHistoryInfo = null;
                                }
                                break;
                            case "Table7":
                                // Clearing the flag stops MarginCallCount elements outside Table7
                                // from being taken.
                                isInsideMarginCallAccountInfoTable = false;
                                break;
                            case "Table8":
                                // Clearing the flag ends Address1 handling for the client table.
                                isInsideClientOrCompanyTable = false;
                                break;
                            case "Table9":
                                // Clearing the flag ends CompanyAddress handling.
                                isInsideCompanyAddressTable = false;
                                break;
                            case "Table10":
                                if (binaryOrderHistoryInfo != null) {
                                    // Looks up the order's InstrumentId among instruments already
                                    // in asum. If one is found it is attached. Otherwise the order
                                    // is still filed, just without an instrument, which is what
                                    // happens when the matching Table5 row comes later in the
                                    // document or not at all.
                                    InstrumentHistoryInfo ihiFound = asum.GetInstrument(binaryOrderHistoryInfo.getInstrumentId());
                                    if (ihiFound != null) binaryOrderHistoryInfo.setBinaryOptionInstrument(ihiFound);

                                    asum.AddBinaryOrderHistoryInfo(binaryOrderHistoryInfo);
                                    binaryOrderHistoryInfo = null;
                                }
                                break;
                            case "Table11":
                                if (binaryActiveOrderHistoryInfo != null) {
                                    // Same linking as for Table10. Only instruments filed before
                                    // this row closed can be found.
                                    InstrumentHistoryInfo ihiFound = asum.GetInstrument(binaryActiveOrderHistoryInfo.getInstrumentId());
                                    if (ihiFound != null)
                                        binaryActiveOrderHistoryInfo.setBinaryOptionInstrument(ihiFound);

                                    asum.AddBinaryActiveOrderHistoryInfo(binaryActiveOrderHistoryInfo);
                                    binaryActiveOrderHistoryInfo = null;
                                }
                                break;
                        }
                        // Ends the END_TAG case after both the field chain and the table-close
                        // switch have run for this tag.
                        break;
                }
                // Advancing only here keeps one event per loop turn. A malformed document makes
                // next() throw, which leaves the loop through the catch blocks below.
                eventType = xmlPullParser.next();
            }

        } catch (XmlPullParserException e2) {
            // Parser and reader errors are only printed. Control falls through to the return, and
            // the caller gets the partly filled asum with no error value.
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        // Returned on success and after a caught parser or reader error alike. Rows left open at
        // that moment are not included.
        return asum;
    }
}
