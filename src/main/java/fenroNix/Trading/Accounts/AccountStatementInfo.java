/*
 * Collects the data for one account statement: start and end snapshots, plus separate maps of open
 * positions, pending orders, settled positions, financial transactions, instruments, binary
 * orders, active binary orders and cancelled orders, each keyed by an integer id. Add methods
 * ignore null and keep the first entry stored for a key. Remove methods ignore null and absent
 * keys. The position and order array getters first copy display fields from the instrument map
 * into each item, so instruments should be added before those getters are called. The money totals
 * scan the transaction map by subtype: some sum every match, others return only the first match in
 * HashMap iteration order.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.FinancialTransactionType;
import fenroNix.Trading.Trade.OrderCollection;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.TradingMode;

import java.util.HashMap;

public class AccountStatementInfo
{

    public final AccountHistoryInfo getStartInfo()
    {
        return startInfo;
    }
    public final void setStartInfo(AccountHistoryInfo value)
    {
        startInfo = value;
    }
    /**
     * Start and end snapshots are only stored and returned; none of the totals below read them.
     */
    private AccountHistoryInfo startInfo;

    public final AccountHistoryInfo getEndInfo()
    {
        return endInfo;
    }
    public final void setEndInfo(AccountHistoryInfo value)
    {
        endInfo = value;
    }
    private AccountHistoryInfo endInfo;

    /**
     * Each map is keyed by an id read from the item when it is added, so changing that id on a
     * stored item afterwards leaves it under its old key, where the Remove methods will not find
     * it.
     */
    private HashMap<Integer,OpenPositionHistoryInfo> openPositions = new HashMap<Integer,OpenPositionHistoryInfo>();
    private HashMap<Integer,PendingOrderHistoryInfo> pendingOrders = new HashMap<Integer,PendingOrderHistoryInfo>();
    private HashMap<Integer,SettledPositionHistoryInfo> settledPositions = new HashMap<Integer,SettledPositionHistoryInfo>();
    /**
     * Unlike the other maps, this one is keyed by an id the caller passes in, not by a field of
     * the transaction.
     */
    private HashMap<Integer,FinancialTransactionHistoryInfo> financialTransaction = new HashMap<Integer,FinancialTransactionHistoryInfo>();
    private HashMap<Integer,InstrumentHistoryInfo> instruments = new HashMap<Integer,InstrumentHistoryInfo>();
    private HashMap<Integer,BinaryOrderHistoryInfo> binaryOrderInfos = new HashMap<Integer,BinaryOrderHistoryInfo>();
    private HashMap<Integer,BinaryOrderHistoryInfo> binaryActiveOrderInfos = new HashMap<Integer,BinaryOrderHistoryInfo>();
    /**
     * Set from outside and returned unchanged by GetMarginSummary; nothing here counts margin
     * calls.
     */
    private int privateMarginCallCount;

    public final int getMarginCallCount() {
        return privateMarginCallCount;
    }

    public final void setMarginCallCount(int value) {
        privateMarginCallCount = value;
    }

    private String privateCompanyAddress;

    public final String getCompanyAddress()
    {
        return privateCompanyAddress;
    }

    public final void setCompanyAddress(String value)
    {
        privateCompanyAddress = value;
    }

    private String[] privateClientAddress;

    public final String[] getClientAddress()
    {
        return privateClientAddress;
    }

    public final void setClientAddress(String[] value)
    {
        privateClientAddress = value;
    }

    /**
     * Writes into the stored items before returning them: for each position with a positive id
     * whose instrument is in the instrument map, it sets current price, format string and code.
     * Items with id zero or below, or with an unknown instrument, come back unchanged. The array
     * is new, but its elements are the same objects held in the map.
     */
    public final OpenPositionHistoryInfo[] GetOpenPositions()
    {
        for (OpenPositionHistoryInfo item : openPositions.values())
        {
            if (item.getPositionId() > 0)
            {
                InstrumentHistoryInfo instrumentHistoryInfo = GetInstrument(item.getInstrumentId());
                if (instrumentHistoryInfo != null)
                {
                // Mode B takes the bid and any other mode takes the ask. For example, with bid
                // 1.1000 and ask 1.1002, a B position gets 1.1000 and any other position gets
                // 1.1002.
                item.setCurrentPrice(item.getMode() == TradingMode.B ? instrumentHistoryInfo.getBid() : instrumentHistoryInfo.getAsk());
                item.setFormatString(instrumentHistoryInfo.getFormatString());
                item.setCode(instrumentHistoryInfo.getCode() );
                }
            }
        }
        // Array order follows HashMap iteration, not the order in which positions were added.
        return openPositions.values().toArray(new OpenPositionHistoryInfo[openPositions.values().size()]);
    }

    /**
     * A second position with an id already present is dropped silently; to replace an entry,
     * remove it first.
     */
    public final void AddOpenPositionInfo(OpenPositionHistoryInfo openPositionInfo)
    {
        if ((openPositionInfo == null) || openPositions.containsKey(openPositionInfo.getPositionId()))
        {
            return;
        }
        openPositions.put(openPositionInfo.getPositionId(), openPositionInfo);
    }

    /**
     * Removal goes by position id alone, so any object carrying the same id removes the stored
     * one, even if it is a different instance.
     */
    public final void RemoveOpenPositionInfo(OpenPositionHistoryInfo openPositionInfo)
    {
        if ((openPositionInfo == null) || !openPositions.containsKey(openPositionInfo.getPositionId()))
        {
            return;
        }
        openPositions.remove(openPositionInfo.getPositionId());
    }

    /**
     * Same enrichment as GetOpenPositions, but only format string and code are filled; pending
     * orders get no current price.
     */
    public final PendingOrderHistoryInfo[] GetPendingOrders()
    {
        for (PendingOrderHistoryInfo item : pendingOrders.values())
        {
            if (item.getPendingOrderId() > 0)
            {
                var instrumentHistoryInfo = GetInstrument(item.getInstrumentId());
                if (instrumentHistoryInfo != null)
                {
                    item.setFormatString(instrumentHistoryInfo.getFormatString());
                    item.setCode(instrumentHistoryInfo.getCode() );
                }
            }
        }
        return pendingOrders.values().toArray(new PendingOrderHistoryInfo[pendingOrders.values().size()]) ;
    }

    public final void AddPendingOrderInfo(PendingOrderHistoryInfo pendingOrderInfo)
    {
        if ((pendingOrderInfo == null) || pendingOrders.containsKey(pendingOrderInfo.getPendingOrderId()))
        {
            return;
        }
        pendingOrders.put(pendingOrderInfo.getPendingOrderId(), pendingOrderInfo);
    }


    public final void RemovePendingOrderInfo(PendingOrderHistoryInfo pendingOrderInfo)
    {
        if ((pendingOrderInfo == null) || !pendingOrders.containsKey(pendingOrderInfo.getPendingOrderId()))
        {
            return;
        }
        pendingOrders.remove(pendingOrderInfo.getPendingOrderId());
    }

    /**
     * Settled positions are keyed and filtered by settlement id; only format string and code are
     * copied from the instrument.
     */
    public final SettledPositionHistoryInfo[] GetSettledPositions()
    {
        for (SettledPositionHistoryInfo item : settledPositions.values())
        {
            if (item.getSettlementId() > 0)
            {
                var instrumentHistoryInfo = GetInstrument(item.getInstrumentId());
                if (instrumentHistoryInfo != null)
                {
                    item.setFormatString(instrumentHistoryInfo.getFormatString());
                    item.setCode(instrumentHistoryInfo.getCode());
                }
            }
        }
        return settledPositions.values().toArray( new SettledPositionHistoryInfo[settledPositions.values().size()]);
    }

    public final void AddSettledPositionInfo(SettledPositionHistoryInfo settledPositionInfo)
    {
        if ((settledPositionInfo == null) || settledPositions.containsKey(settledPositionInfo.getSettlementId()))
        {
            return;
        }
        settledPositions.put(settledPositionInfo.getSettlementId(), settledPositionInfo);
    }

    public final void RemoveSettledPositionInfo(SettledPositionHistoryInfo settledPositionInfo)
    {
        if ((settledPositionInfo == null) || !settledPositions.containsKey(settledPositionInfo.getSettlementId()))
        {
            return;
        }
        settledPositions.remove(settledPositionInfo.getSettlementId());
    }

    public final FinancialTransactionHistoryInfo[] GetFinancialTransactions()
    {
        return financialTransaction.values().toArray( new FinancialTransactionHistoryInfo[financialTransaction.values().size()]);
    }

    /**
     * A null transaction or an Id already used is ignored, so the first transaction stored for an
     * Id is kept.
     */
    public final void AddFinancialTransactionInfo(FinancialTransactionHistoryInfo financialTransactionInfo, int Id)
    {
        if ((financialTransactionInfo == null) || financialTransaction.containsKey(Id))
        {
            return;
        }
        financialTransaction.put(Id, financialTransactionInfo);
    }

    /**
     * Only the Id decides what is removed; the passed transaction is checked for null but not
     * compared with the stored one.
     */
    public final void RemoveFinancialTransactionInfo(FinancialTransactionHistoryInfo financialTransactionInfo, int Id)
    {
        if ((financialTransactionInfo == null) || !financialTransaction.containsKey(Id))
        {
            return;
        }
        financialTransaction.remove(Id);
    }

    public final InstrumentHistoryInfo[] GetInstruments()
    {
        return instruments.values().toArray( new InstrumentHistoryInfo[instruments.values().size()]);
    }

    /**
     * Returns null for an unknown id; the three enrich loops above rely on this to skip items
     * whose instrument is missing.
     */
    public final InstrumentHistoryInfo GetInstrument(int instrumentId)
    {
        return instruments.get(instrumentId);
    }

    public final void AddInstrumentInfo(InstrumentHistoryInfo instrumentInfo)
    {
        if ((instrumentInfo == null) || instruments.containsKey(instrumentInfo.getInstrumentId()))
        {
            return;
        }
        instruments.put(instrumentInfo.getInstrumentId(), instrumentInfo);
    }

    public final void RemoveInstrumentInfo(InstrumentHistoryInfo instrumentInfo)
    {
        if ((instrumentInfo == null) || !instruments.containsKey(instrumentInfo.getInstrumentId()))
        {
            return;
        }
        instruments.remove(instrumentInfo.getInstrumentId());
    }

    /**
     * Binary orders and active binary orders live in two independent maps, both keyed by
     * getBOOrderId. The same order may sit in both, and removing it from one leaves it in the
     * other.
     */
    public final BinaryOrderHistoryInfo[] GetBinayrOrders()
    {
        return binaryOrderInfos.values().toArray( new BinaryOrderHistoryInfo[binaryOrderInfos.values().size()]);
    }

    public final void AddBinaryOrderHistoryInfo(BinaryOrderHistoryInfo binaryOrderDetails)
    {
        if ((binaryOrderDetails == null) || binaryOrderInfos.containsKey(binaryOrderDetails.getBOOrderId()))
        {
            return;
        }
        binaryOrderInfos.put(binaryOrderDetails.getBOOrderId(), binaryOrderDetails);
    }

    public final void RemoveBinaryOrderHistoryInfo(BinaryOrderHistoryInfo binaryOrderDetails)
    {
        if ((binaryOrderDetails == null) || !binaryOrderInfos.containsKey(binaryOrderDetails.getBOOrderId()))
        {
            return;
        }
        binaryOrderInfos.remove(binaryOrderDetails.getBOOrderId());
    }


    public final BinaryOrderHistoryInfo[] GetBinayrActiveOrders()
    {
        return binaryActiveOrderInfos.values().toArray(new BinaryOrderHistoryInfo[binaryActiveOrderInfos.values().size()]);
    }

    public final void AddBinaryActiveOrderHistoryInfo(BinaryOrderHistoryInfo binaryOrderDetails)
    {
        if ((binaryOrderDetails == null) || binaryActiveOrderInfos.containsKey(binaryOrderDetails.getBOOrderId()))
        {
            return;
        }
        binaryActiveOrderInfos.put(binaryOrderDetails.getBOOrderId(), binaryOrderDetails);
    }

    public final void RemoveBinaryActiveOrderHistoryInfo(BinaryOrderHistoryInfo binaryOrderDetails)
    {
        if ((binaryOrderDetails == null) || !binaryActiveOrderInfos.containsKey(binaryOrderDetails.getBOOrderId()))
        {
            return;
        }
        binaryActiveOrderInfos.remove(binaryOrderDetails.getBOOrderId());
    }

    /**
     * Every total builds a fresh array from the transaction map through this call, so it always
     * reflects the map's current contents.
     */
    private FinancialTransactionHistoryInfo[] getTransactions()
    {
        return GetFinancialTransactions();
    }

    /**
     * DEP, ODE and MCD all count as deposits in GetDeposit.
     */
    private boolean IsDeposit(FinancialTransactionType subTransactionType)
    {
        return subTransactionType == FinancialTransactionType.DEP || subTransactionType == FinancialTransactionType.ODE || subTransactionType == FinancialTransactionType.MCD;
    }

    /**
     * WID and CWI both count as withdrawals in GetWithdrawal.
     */
    private boolean IsWithdrawal(FinancialTransactionType subTransactionType)
    {
        return subTransactionType == FinancialTransactionType.WID || subTransactionType == FinancialTransactionType.CWI;
    }

    /**
     * Sums the amounts of every transaction whose subtype is not in the case list. For example,
     * COM 2.0, VAT 5.0 and YLD 3.0 give 8.0, because VAT and YLD are not listed. A transaction
     * with a null subtype makes the switch throw NullPointerException.
     */
    public final double GetMiscellaneousTransactions()
    {
        var transactions = getTransactions(); // financial transactions
        double retVal = 0d;
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            switch (item.getSubTransactionType())
            {
                case UDF:
                case DEP:
                case WID:
                case OEX:
                case COM: // commission
                case TAX: // TDS
                case SWP: // swap
                case RPR: // closed P/L
                case RLO: // closed P/L
                case ADJ: // adjustments
                case ODE:
                case CWI:
                case MCD: // Margin Deposit
                case TRD:
                case TRM:
                case BOO:
                case BOI:
                case BIC:
                case BID:
                {
                    break;
                }
                default:
                {
                    retVal += item.getAmount();
                    break;
                }
            }
        }
        return retVal;
    }


    /**
     * Keeps the last BIC and the last BID met during iteration and adds their amounts, counting a
     * missing one as zero. For example, BIC -10 and BID -5 give -15, and BIC alone gives -10. When
     * several BIC entries exist, only the one iterated last counts.
     */
    public double GetOptionInvestment()
    {
        double investment = 0.0;

        FinancialTransactionHistoryInfo[] transactions = getTransactions(); // financial transactions

        FinancialTransactionHistoryInfo BIC = null;
        FinancialTransactionHistoryInfo BID = null;

        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.BIC)
            {
                BIC = item;
            }
            else if (item.getSubTransactionType() == FinancialTransactionType.BID)
            {
                BID = item;
            }
        }
        if (BIC != null && BID != null)
        {
            investment = BIC.getAmount() + BID.getAmount();
        }
        else if (BIC != null)
        {
            investment = BIC.getAmount();
        }
        else if (BID != null)
        {
            investment = BID.getAmount();
        }
        else
        {
            investment = 0D;
        }

        return investment;
    }



    /**
     * Same pattern as GetOptionInvestment for BOI and BOO. For example, BOI 30 and BOO -12 give
     * 18, and neither present gives 0.
     */
    public double GetPayInPayOut()
    {
        double returns = 0.0;

        FinancialTransactionHistoryInfo[] transactions = getTransactions(); // financial transactions

        FinancialTransactionHistoryInfo BOI = null;
        FinancialTransactionHistoryInfo BOO = null;

        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.BOI)
            {
                BOI = item;
            }
            else if (item.getSubTransactionType() == FinancialTransactionType.BOO)
            {
                BOO = item;
            }
        }
        if (BOI != null && BOO != null)
        {
            returns = BOI.getAmount() + BOO.getAmount();
        }
        else if (BOI != null)
        {
            returns = BOI.getAmount();
        }
        else if (BOO != null)
        {
            returns = BOO.getAmount();
        }
        else
        {
            returns = 0D;
        }

        return returns;
    }

    /**
     * Sums every deposit-type entry. For example, DEP 100, ODE 50 and MCD 25 give 175, and an
     * empty map gives 0.
     */
    public final double GetDeposit()
    {
        double retVal = 0D;
        FinancialTransactionHistoryInfo[] transactions = getTransactions(); // financial transactions
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (IsDeposit(item.getSubTransactionType()))
            {
                retVal += item.getAmount();
            }
        }
        return retVal;
    }

    public final double GetWithdrawal()
    {
        double retVal = 0D;
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (IsWithdrawal(item.getSubTransactionType()))
            {
                retVal += item.getAmount();
            }
        }
        return retVal;
    }

    /**
     * Returns the amount of the first ADJ entry met in iteration order, not the sum of all ADJ
     * entries.
     */
    public final double GetAdjustments()
    {
        double retVal = 0D;
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.ADJ)
            {
                retVal = item.getAmount();
                break;
            }
        }
        return retVal;
    }

    /**
     * This method and the six below each return the amount of the first transaction with one
     * subtype, in HashMap order, or 0 if none exists: COM here, then VAT, TAX, TRD, TRM, SWP and
     * YLD.
     */
    public final double GetCommission()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.COM)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    public final double GetVAT()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.VAT)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    public final double GetTDS()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.TAX)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    public final double GetTDSDailyAdjustment()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.TRD)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    public final double GetTDSMonthlyAdjustment()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.TRM)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    public final double GetSettledStorage()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.SWP)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    public final double GetRealizedYield()
    {
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.YLD)
            {
                return item.getAmount();
            }
        }
        return 0D;
    }

    /**
     * Takes the first RLO and the first RPR found and adds their amounts, treating a missing one
     * as zero. For example, RPR 120 and RLO -45 give 75, and RLO alone gives -45.
     */
    public final double GetSettledPl()
    {
        FinancialTransactionHistoryInfo rlo = null;
        FinancialTransactionHistoryInfo[] transactions = getTransactions();
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.RLO)
            {
                rlo = item;
                break;
            }
        }
        transactions = getTransactions();
        FinancialTransactionHistoryInfo rpr = null;
        for (FinancialTransactionHistoryInfo item : transactions)
        {
            if (item.getSubTransactionType() == FinancialTransactionType.RPR)
            {
                rpr = item;
                break;
            }
        }

        if (rpr != null && rlo != null)
        {
            return rpr.getAmount() + rlo.getAmount();
        }
        if (rpr != null)
        {
            return rpr.getAmount();
        }
        if (rlo != null)
        {
            return rlo.getAmount();
        }

        return 0.0;
    }

    /**
     * Adds settled quantity across all settled positions regardless of instrument or side; an
     * empty map gives 0.
     */
    public final double GetClosedTransactionsSummary()
    {
        // get the sum of SettledPositions Quantity
        double retVal = 0D;
        for (SettledPositionHistoryInfo item : settledPositions.values())
        {
            retVal += item.getSettledQty();
        }
        return retVal;
    }

    /**
     * Adds position quantity over every stored open position, including ones with an id of zero or
     * below that GetOpenPositions leaves unenriched.
     */
    public final double GetOpenPositionsSummary()
    {
        // get the sum of OpenPositions Quantity
        double retVal = 0D;
        for (OpenPositionHistoryInfo item : openPositions.values())
        {
            retVal += item.getPositionQty();
        }
        return retVal;
    }

    /**
     * Adds remaining quantity, not original quantity, of each pending order.
     */
    public final double GetWorkingOrdersSummary()
    {
        // get the sum of PendingOrders Remaining Quantity
        double retVal = 0D;
        for (PendingOrderHistoryInfo item : pendingOrders.values())
        {
            retVal += item.getRemainingQty();
        }
        return retVal;
    }

    /**
     * Reads the cancelledOrders collection declared further down, summing getQuantity of each
     * PendingOrder in it.
     */
    public final double GetCancelledOrdersSummary()
    {
        // get the sum of CancelledOrders Quantity
        double retVal = 0D;
        for (PendingOrder item : cancelledOrders.values())
        {
            retVal += item.getQuantity();
        }
        return retVal;
    }

    public final int GetMarginSummary()
    {
        return this.getMarginCallCount();
    }

    /**
     * Only stored and returned; no method in this class reads it.
     */
    public final AmpFinancialTransactions getFinancialTransactionsSearch()
    {
        return privateFinancialTransactionsSearch;
    }
    public final void setFinancialTransactionsSearch(AmpFinancialTransactions value)
    {
        privateFinancialTransactionsSearch = value;
    }
    private AmpFinancialTransactions privateFinancialTransactionsSearch;

    /**
     * Holds PendingOrder objects, not PendingOrderHistoryInfo, keyed by getPendingId.
     */
    private OrderCollection<PendingOrder> cancelledOrders = new OrderCollection<PendingOrder>(null);


    public final PendingOrder[] GetCancelledOrders()
    {
        return cancelledOrders.values().toArray( new PendingOrder[cancelledOrders.values().size()]);
    }

    /**
     * A null order is ignored, and an order whose pending id is already present is not added
     * again, so the first one stays.
     */
    public final void AddCancelledOrders(PendingOrder pendingOrderInfo)
    {
        if (pendingOrderInfo == null)
        {
            return;
        }

        if (!cancelledOrders.ContainsOrder(pendingOrderInfo.getPendingId()))
        {
            cancelledOrders.put(pendingOrderInfo.getPendingId(), pendingOrderInfo);
        }
    }

    /**
     * A null array is ignored; each element goes through the single-order overload, so null
     * elements and duplicate ids are skipped.
     */
    public final void AddCancelledOrders(PendingOrder[] pendingOrderInfos)
    {
        if (pendingOrderInfos == null)
        {
            return;
        }

        for (var item : pendingOrderInfos)
        {
            AddCancelledOrders(item);
        }


    }


    /**
     * Removes by pending id only; does nothing for null or an id not present.
     */
    public final void RemoveCancelledOrders(PendingOrder pendingOrderInfo)
    {
        if (pendingOrderInfo == null)
        {
            return;
        }

        if (cancelledOrders.ContainsOrder(pendingOrderInfo.getPendingId()))
        {
            cancelledOrders.remove(pendingOrderInfo.getPendingId());
        }
    }

    public final String GetClientAddress(){
        return "";
    }
}
