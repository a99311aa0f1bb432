/*
 * Defines string constants naming twelve tables and their columns, one nested class per table,
 * each with a TableName and one constant per column. The TableName values run from "Table" through
 * "Table11", one per nested class, and every column constant's value equals its own identifier.
 * The classes hold no state and no methods, and their constants can be read by qualified name
 * without any instance, for example AccountStatementCoulmns.AS_OpenPositionColumns.PositionQty.
 * Because each value is a compile-time constant, Java copies it into any class that reads it, so a
 * changed value needs those classes recompiled.
 */
package fenroNix.Trading.Accounts;

/**
 * The outer class has no members of its own and acts only as a namespace for the nested classes;
 * its name is spelled Coulmns and must be written that way in imports.
 */
public class AccountStatementCoulmns
{
    /**
     * Though this class is inner, not static, its fields are static final constants, so they are
     * read as AS_AccountInfoColumns.AccountId with no instance of either class.
     */
    public class AS_AccountInfoColumns
    {
        /**
         * Named plain "Table" with no number, while every later class uses "Table1" up to
         * "Table11".
         */
        public static final String TableName = "Table";
        /**
         * TAHDate, TAHId and TAHEntryDateTime follow the same pattern as the TOPH columns of open
         * positions and the TPOH columns of pending orders: an id, a date and an entry date-time
         * per table, each under its own prefix.
         */
        public static final String TAHDate = "TAHDate";
        public static final String TAHId = "TAHId";
        public static final String AccountId = "AccountId";
        /**
         * AccountTypeId, AutoExecutionModeId, TradingStatusId and MarginStatusId name id columns,
         * while AccountHistoryInfo holds the matching values as the enums TradeAccountType,
         * AutoExecutionMode, AccountTradingStatus and AccountMarginStatus, so moving data between
         * them involves a conversion.
         */
        public static final String AccountTypeId = "AccountTypeId";
        public static final String AccountName = "AccountName";
        public static final String TradingEnabled = "TradingEnabled";
        public static final String Enabled = "Enabled";
        public static final String GroupId = "GroupId";
        public static final String Remarks = "Remarks";
        /**
         * Only OrganizationId appears here; AccountHistoryInfo also has an organization string
         * with no column of that name in this class.
         */
        public static final String OrganizationId = "OrganizationId";
        public static final String OpeningBalanceOfDay = "OpeningBalanceOfDay";
        public static final String Balance = "Balance";
        public static final String UnrealisedPL = "UnrealisedPL";
        public static final String LeverageOnPositions = "LeverageOnPositions";
        public static final String CollateralSecurity = "CollateralSecurity";
        public static final String UsedMargin = "UsedMargin";
        public static final String InterestWaiveoffExpiryDate = "InterestWaiveoffExpiryDate";
        public static final String Equity = "Equity";
        public static final String AvailableMargin = "AvailableMargin";
        public static final String TradingPatternId = "TradingPatternId";
        public static final String StorageWaiveoffDays = "StorageWaiveoffDays";
        public static final String AutoExecutionModeId = "AutoExecutionModeId";
        /**
         * HedgeModeId is the column whose bean counterpart is the int hedgeMode, so the column and
         * field names differ by the Id suffix.
         */
        public static final String HedgeModeId = "HedgeModeId";
        public static final String CreditRating = "CreditRating";
        public static final String CurrencyID = "CurrencyID";
        public static final String AccumulatingStorage = "AccumulatingStorage";
        public static final String StorageWaiveOffModeId = "StorageWaiveOffModeId";
        public static final String TradingStatusId = "TradingStatusId";
        public static final String MarginStatusId = "MarginStatusId";
        public static final String UnrealisedCharges = "UnrealisedCharges";
        public static final String AgentAccountId = "AgentAccountId";
        public static final String TAHEntryDateTime = "TAHEntryDateTime";
    }

    /**
     * Shares several column names with other classes, such as AccountId, InstrumentId, IsBuy and
     * DeliveryModeId; the values are identical strings, so only the enclosing class tells which
     * table a reference is meant for.
     */
    public class AS_OpenPositionColumns
    {
        public static final String TableName = "Table1";
        public static final String PositionId = "PositionId";
        public static final String OrderPrice = "OrderPrice";
        public static final String IsBuy = "IsBuy";
        public static final String ExpiryDate = "ExpiryDate";
        public static final String PositionDate = "PositionDate";
        public static final String InstrumentId = "InstrumentId";
        public static final String PositionInitialQty = "PositionInitialQty";
        public static final String PositionQty = "PositionQty";
        public static final String RefOrderTicketId = "RefOrderTicketId";
        public static final String RefPendingOrderId = "RefPendingOrderId";
        public static final String DeliveryModeId = "DeliveryModeId";
        public static final String ConfirmationModeId = "ConfirmationModeId";
        public static final String ConfirmedBy = "ConfirmedBy";
        public static final String UnrealisedPL = "UnrealisedPL";
        /**
         * CommisionPaid is spelled this way here and in the settled position and binary order
         * classes; since the value is that exact string, changing the spelling changes the string
         * every reader receives.
         */
        public static final String CommisionPaid = "CommisionPaid";
        public static final String AccountId = "AccountId";
        public static final String UnrealisedCharges = "UnrealisedCharges";
        public static final String RoutePositionId = "RoutePositionId";
        public static final String TradeRouteId = "TradeRouteId";
        public static final String AccumulatingStorage = "AccumulatingStorage";
        public static final String TOPHId = "TOPHId";
        public static final String TOPDate = "TOPDate";
        public static final String TOPEntryDateTime = "TOPEntryDateTime";
        /**
         * ValueDate sits beside ExpiryDate and PositionDate, giving open positions three date
         * columns besides TOPDate and TOPEntryDateTime.
         */
        public static final String ValueDate = "ValueDate";
    }

    public class AS_PendingOrderColumns
    {
        public static final String TableName = "Table2";
        public static final String OrderTime = "OrderTime";
        public static final String PendingOrderId = "PendingOrderId";
        public static final String RoutePendingOrderId = "RoutePendingOrderId";
        public static final String InstrumentId = "InstrumentId";
        public static final String IsBuy = "IsBuy";
        public static final String OrderTypeId = "OrderTypeId";
        public static final String OrderQty = "OrderQty";
        public static final String DeliveryModeId = "DeliveryModeId";
        public static final String OrderPrice = "OrderPrice";
        public static final String OrderStatusId = "OrderStatusId";
        public static final String ExecutedQty = "ExecutedQty";
        public static final String RemainingQty = "RemainingQty";
        public static final String AccountId = "AccountId";
        public static final String TradeRouteId = "TradeRouteId";
        public static final String OCOSStop = "OCOSStop";
        public static final String OCOSLimit = "OCOSLimit";
        public static final String Spread = "Spread";
        /**
         * TralingStopPrice keeps this spelling as both identifier and value.
         */
        public static final String TralingStopPrice = "TralingStopPrice";
        public static final String LimitPrice = "LimitPrice";
        public static final String StopPrice = "StopPrice";
        public static final String RefTicketId = "RefTicketId";
        public static final String TouchQty = "TouchQty";
        public static final String TouchPrice = "TouchPrice";
        public static final String TouchTime = "TouchTime";
        public static final String DisclosedQty = "DisclosedQty";
        public static final String ExpiryDateTime = "ExpiryDateTime";
        public static final String MinQty = "MinQty";
        public static final String RefPosIdOfBracket = "RefPosIdOfBracket";
        public static final String OCOLStopPrice = "OCOLStopPrice";
        public static final String OCOLLimitPrice = "OCOLLimitPrice";
        /**
         * TPOH has no Id suffix, unlike TAHId and TOPHId in the other two tables of this pattern.
         */
        public static final String TPOH = "TPOH";
        public static final String TPOHDate = "TPOHDate";
        public static final String TimeInForceId = "TimeInForceId";
        public static final String TPOHEntryDateTime = "TPOHEntryDateTime";
    }

    public class AS_SettledPositionColumns
    {
        public static final String TableName = "Table3";
        public static final String InstrumentId = "InstrumentId";
        public static final String IsBuy = "IsBuy";
        public static final String CloseDate = "CloseDate";
        public static final String OpenDate = "OpenDate";
        public static final String RefPositionId = "RefPositionId";
        public static final String SettlementDate = "SettlementDate";
        public static final String RefClosingPositionId = "RefClosingPositionId";
        public static final String SettledQty = "SettledQty";
        public static final String DeliveryModeId = "DeliveryModeId";
        public static final String OpenPrice = "OpenPrice";
        public static final String ClosePrice = "ClosePrice";
        public static final String CurrencyRate = "CurrencyRate";
        public static final String AccountCurrencyRate = "AccountCurrencyRate";
        public static final String SettledPL = "SettledPL";
        public static final String CommisionPaid = "CommisionPaid";
        public static final String OtherCharges = "OtherCharges";
        public static final String AccountId = "AccountId";
        public static final String AccumulatingStorage = "AccumulatingStorage";
        /**
         * SettlementId is the last column; settled positions have no id, date and entry date-time
         * trio of the TAH, TOPH or TPOH kind.
         */
        public static final String SettlementId = "SettlementId";
    }

    /**
     * Amounts come as two columns, DrAmount and CrAmount, rather than one signed amount.
     */
    public class AS_FinancialTransactionColumns
    {
        public static final String TableName = "Table4";
        public static final String DrAmount = "DrAmount";
        public static final String FinancialTransactionTypeId = "FinancialTransactionTypeId";
        public static final String SubFinancialTransactionTypeId = "SubFinancialTransactionTypeId";
        public static final String AccountId = "AccountId";
        public static final String CrAmount = "CrAmount";
    }

    public class AS_InstrumentColumns
    {
        public static final String TableName = "Table5";
        public static final String InstrumentId = "InstrumentId";
        public static final String Bid = "Bid";
        public static final String Ask = "Ask";
        public static final String Name = "Name";
        public static final String Code = "Code";
        public static final String DecimalPlaces = "DecimalPlaces";
    }

    /**
     * Repeats InstrumentId, Bid, Ask and Code from AS_InstrumentColumns under "Table6" but lacks
     * Name and DecimalPlaces.
     */
    public class AS_ClosePriceColumns
    {
        public static final String TableName = "Table6";
        public static final String InstrumentId = "InstrumentId";
        public static final String Bid = "Bid";
        public static final String Ask = "Ask";
        public static final String Code = "Code";
    }

    public class AS_MarginCallSummaryColumns
    {
        public static final String TableName = "Table7";
        /**
         * AccountId appears in every class here except AS_InstrumentColumns and
         * AS_ClosePriceColumns.
         */
        public static final String AccountId = "AccountId";
        public static final String MarginCallCount = "MarginCallCount";
    }

    public class AS_ClientAddressColumns
    {
        public static final String TableName = "Table8";
        public static final String Address1 = "Address1";
        public static final String ClientId = "ClientId";
        public static final String AccountId = "AccountId";
    }

    public class AS_OrganizationColumns
    {
        public static final String TableName = "Table9";
        public static final String CompanyAddress = "CompanyAddress";
        public static final String AccountId = "AccountId";
    }

    /**
     * Its name uses As_ and the singular Column, unlike the AS_ classes above, and references must
     * use it exactly so.
     */
    public class As_BinaryOrdersColumn
    {
        public static final String TableName = "Table10";
        /**
         * BOOrderId and BOInstrumentId sit alongside a plain InstrumentId, so binary order rows
         * carry two instrument id columns.
         */
        public static final String BOOrderId = "BOOrderId";
        public static final String BOInstrumentId = "BOInstrumentId";
        public static final String ClientSessionId = "ClientSessionId";
        public static final String RequestedByUserid = "RequestedByUserid";
        public static final String OrderDate = "OrderDate";
        public static final String ExpiryTime = "ExpiryTime";
        public static final String Amount = "Amount";
        public static final String InstrumentId = "InstrumentId";
        public static final String BOContractId = "BOContractId";
        public static final String PayoutPercentage = "PayoutPercentage";
        public static final String PayoutAmount = "PayoutAmount";
        public static final String OrderType = "OrderType";
        public static final String Interval = "Interval";
        public static final String CommisionPaid = "CommisionPaid";
        public static final String OtherCharges = "OtherCharges";
        public static final String AccountId = "AccountId";
        public static final String ExpiryPrice = "ExpiryPrice";
        public static final String StrikePrice = "StrikePrice";
        public static final String Status = "Status";
        public static final String OrderResult = "OrderResult";
        public static final String ClientOrderId = "ClientOrderId";
        public static final String ProcessedBy = "ProcessedBy";
        public static final String LastUpdateTime = "LastUpdateTime";
        public static final String PriceLastUpdateAtClient = "PriceLastUpdateAtClient";
    }

    /**
     * Has the same twenty-four column constants as As_BinaryOrdersColumn in the same order; only
     * TableName differs, "Table11" against "Table10", so a column added to one is not added to the
     * other unless written twice.
     */
    public class As_BinaryActiveOrdersColumn
    {
        public static final String TableName = "Table11";
        public static final String BOOrderId = "BOOrderId";
        public static final String BOInstrumentId = "BOInstrumentId";
        public static final String ClientSessionId = "ClientSessionId";
        public static final String RequestedByUserid = "RequestedByUserid";
        public static final String OrderDate = "OrderDate";
        public static final String ExpiryTime = "ExpiryTime";
        public static final String Amount = "Amount";
        public static final String InstrumentId = "InstrumentId";
        public static final String BOContractId = "BOContractId";
        public static final String PayoutPercentage = "PayoutPercentage";
        public static final String PayoutAmount = "PayoutAmount";
        public static final String OrderType = "OrderType";
        public static final String Interval = "Interval";
        public static final String CommisionPaid = "CommisionPaid";
        public static final String OtherCharges = "OtherCharges";
        public static final String AccountId = "AccountId";
        public static final String ExpiryPrice = "ExpiryPrice";
        public static final String StrikePrice = "StrikePrice";
        public static final String Status = "Status";
        public static final String OrderResult = "OrderResult";
        public static final String ClientOrderId = "ClientOrderId";
        public static final String ProcessedBy = "ProcessedBy";
        public static final String LastUpdateTime = "LastUpdateTime";
        public static final String PriceLastUpdateAtClient = "PriceLastUpdateAtClient";
    }
}
