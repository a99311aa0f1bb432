package fenroNix.Adapters.Communicator;
import android.util.Log;

import fenroNix.Adapters.Approval.ApprovalFactory;
import fenroNix.Adapters.Approval.ApprovalProcessor;
import fenroNix.Adapters.Approval.FinancialTransactionType;
import fenroNix.Adapters.Tasks.AmpRequestType;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Approval.ApprovalType;
import fenroNix.Amp.Approval.FinancialApprovalDataMode;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Net.Client.CancelEventArgs;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Approval.ApprovalRequests;
import fenroNix.Trading.Approval.DualKey;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialApprovals;
import fenroNix.Trading.Approval.FinancialTransferMode;
import fenroNix.Trading.Approval.NewDeposit;
import fenroNix.Trading.Approval.NewWithdrawal;
import fenroNix.Trading.Approval.TripleKey;
import fenroNix.Trading.Connection.ConnectionQualityChangedEventArgs;
import fenroNix.Trading.Connection.ConnectionQualityEventArgs;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Journal.JournalEntry;
import fenroNix.Trading.PayGateSetting;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.PayGateTransaction;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactions;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Search.SearchInfo;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.CurrecyList;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCollectionStatusEventArgs;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.UserInfo;
import fenroNix.Trading.Validation.DepositValidationInfo;
import fenroNix.Trading.Validation.DepositValidator;
import fenroNix.Trading.Validation.Validator;
import fenroNix.Trading.Validation.WithdrawalValidationInfo;
import fenroNix.Trading.Validation.WithdrawalValidator;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.UnitConversion;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

public class CommunicatorAdapter implements IDisposable {

    protected CommunicatorConnection connection;

    public static final EventSource PayGateTransactionResponse = new EventSource("PayGateTransactionResponse ", PayGateTransactionEventArgs.class);
    /**
     * Builds a transaction from a pay-gate master response. isNew is reset to false first, so a
     * caller sees true only when this call stored the transaction. It returns null for a null
     * message or a request id of zero or less, and returns an unstored transaction when the
     * response carries an error id.
     */
    protected PayGateTransaction ParsePayGateTransMasterResponse(Message message, RefObject<Boolean> isNew) {
        isNew.argvalue = false;
        if (message == null) {
            return null;
        }
        // Each id tag that is missing or not a number becomes -1. A request id of -1 later fails
        // the "> 0" check in AddOrUpdatePayGateTransaction, so such a response is never stored.
        int refId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.ReferenceId), -1);
        int requestId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.TransMasterId), -1);
        int payGateId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.PayGateId), -1);
        int userAccountId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.Account), -1);
        // A tag value that is not a String becomes null rather than throwing a ClassCastException.
        // The parse helpers below then fall back to their defaults.
        String status = message.getItem(MessageTagKey.StatusUpdate) instanceof String ? 
                (String)message.getItem(MessageTagKey.StatusUpdate) : null;
        String requestTime = message.getItem(MessageTagKey.RequestedDate) instanceof String ?
                (String) message.getItem(MessageTagKey.RequestedDate) : null;

        String errorMessage = message.getItem(MessageTagKey.ErrorId) instanceof String ?
                (String) message.getItem(MessageTagKey.ErrorId) : null;
        String amount = message.getItem(MessageTagKey.Amount) instanceof String ?
                (String) message.getItem(MessageTagKey.Amount) : null;
        String actionBy = message.getItem(MessageTagKey.ActionBy) instanceof String ?
                (String) message.getItem(MessageTagKey.ActionBy) : null;
        String remarks = message.getItem(MessageTagKey.Remarks) instanceof String ?
                (String) message.getItem(MessageTagKey.Remarks) : null;
        String mailId = message.getItem(MessageTagKey.MailId) instanceof String ?
                (String) message.getItem(MessageTagKey.MailId) : null;
        String key = message.getItem(MessageTagKey.TransactionDetails) instanceof String ?
                (String) message.getItem(MessageTagKey.TransactionDetails) : null;

        PayGateTransaction trans = new PayGateTransaction();
        trans.setRequestId(requestId);
        trans.setClientSessionId(refId);
        trans.setAccountId(userAccountId);
        trans.setPayGateId(payGateId);
        // The setting lookup gives null for a pay-gate id of zero or less, including the -1
        // default above, so the transaction can hold a pay-gate id without a setting.
        trans.setPayGate(GetPayGateSetting(payGateId));
        trans.setRemarks(remarks);
        trans.setEmail(mailId);
        trans.setTransactionKey(key);
        trans.setPayRequestAmount(NumberHelper.TryParseDoubleOrDefault(amount));
        trans.setRequestedByUserId(NumberHelper.TryParseIntOrDefault(actionBy));
        trans.setStatus(EnumHelper.GetEnum(status, PayProcessStatus.class));
        trans.setRequestTime(AmpDateFormatter.ConvertStringToDateFormat(requestTime));
        // A positive error id means the server rejected the request. The transaction is returned
        // so the caller can report it, but it is not put in payGateTransactions.
        if (NumberHelper.TryParseIntOrDefault(errorMessage) > 0) {
            // error
            return trans;
        }
        // The store hands back the same instance it stored, so the identity check below marks
        // every stored response as new.
        PayGateTransaction oldtrans = AddOrUpdatePayGateTransaction(trans);
        if (oldtrans == null) {
            // invalid request id
            return null;
        }
        if (oldtrans == trans) {
            isNew.argvalue = true;
        }
        return oldtrans;
    }
    /**
     * PayGateTransactionResponse is assigned once in a static initializer, so this check only
     * matters if that field is read before class initialization ends.
     */
    protected final void RaiseEventPayGateTransactionResponse(PayGateTransactionEventArgs e) {
        if (PayGateTransactionResponse != null)
            PayGateTransactionResponse(e);
    }
    private void PayGateTransactionResponse(PayGateTransactionEventArgs e) {
        try {
            // Any exception from a listener is printed and swallowed, so one failing handler does
            // not abort the parsing thread.
            eventManager.triggerEvent(this, (PayGateTransactionEventArgs) e, PayGateTransactionResponse);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }



    /**
     * Keyed by request id, so a later response for the same id replaces the earlier entry. Ids of
     * zero or less are rejected with null.
     */
    protected final PayGateTransaction AddOrUpdatePayGateTransaction(PayGateTransaction trans) {
        if (trans == null || trans.getRequestId() <= 0) {
            return null;
        }
        payGateTransactions.put(trans.getRequestId(), trans);
        return trans;
    }



    // SatrtFinancials
    protected final PayGateSetting GetPayGateSetting(int payGateId) {
        // Ids of zero or less, including the -1 parse default, short-circuit to null without
        // touching the map.
        if (payGateId <= 0) {
            return null;
        }
        return payGateSettings.get(payGateId);
    }

    private AmpFinancialApproval CreateAmpFinancialApproval(NewDeposit deposit) {
        AmpFinancialApproval a = new AmpFinancialApproval();
        // Deposits fill only the beneficiary account. Withdrawals fill only the benefactor
        // account, which ExistingWithdrawalAmount relies on to skip deposits.
        a.setFinancialTransactionTypeId((byte) FinancialTransactionType.DEP.getValue());
        a.setBeneficiaryAccount(deposit.getAccount().getAccountId());
        a.setRequestedAmount(deposit.getAmount());
        a.setIsCollateral(false);
        a.setTransferMode(deposit.getMode().getValue());
        a.setDateOfTransaction(deposit.getDepositDate());
        a.setBankName(deposit.getBankName());
        a.setBranch(deposit.getBankBranch());
        a.setSourceBankAccount(deposit.getSourceAccount());
        a.setDestinationBankAccount(deposit.getDepositedAccount());
        return a;
    }

    private AmpFinancialApproval CreateAmpFinancialApproval(NewWithdrawal withdrawal) {
        AmpFinancialApproval a = new AmpFinancialApproval();
        a.setFinancialTransactionTypeId((byte) FinancialTransactionType.WID.getValue());
        a.setBenefactorAccount(withdrawal.getAccount().getAccountId());
        a.setRequestedAmount(withdrawal.getAmount());
        return a;
    }

    /**
     * Validation runs before a request id is taken, so a rejected deposit does not consume an id.
     * When validation fails, nothing is sent and the caller gets no other signal.
     */
    public void SendDepositRequest(NewDeposit deposit) {

        DepositValidationInfo depositValidationInfo = new DepositValidationInfo(deposit);
        depositValidationInfo.setSystemCurrency(getSystemCurrency());
        if (!Validate(CreateDepositValidator(), depositValidationInfo)) {
            return;
        }
        // Post-increment: the first request uses 0 and the counter moves to 1. Deposits and
        // withdrawals share this counter with orders.
        int message_request_id = orderRequestId++;
        Message message = null;
        // Online payments go to the pay gate. Every other transfer mode goes through the approval
        // workflow, and both kinds then get the same common tags below.
        if (deposit.getMode() == FinancialTransferMode.OnlinePayment) {
            message = CreateDepositPayGateRequest(deposit);
        } else {
            message = CreateDepositApprovalRequest(deposit);
        }
        message.setItem(MessageTagKey.Remarks, deposit.getRemarks());
        message.setItem(MessageTagKey.RequestId, message_request_id);
        message.setItem(MessageTagKey.ActionBy, getUserId());
        // Deposit keys pair the request id with the connection's reference id, so ids that restart
        // with a new connection still stay distinct. Here connection must not be null.
        deposit.setRequestKey(CreateKey(message_request_id));
        SetMessageProperties(message);
        // BuildStringMessage writes out the full message, including amounts and account details,
        // to the Android log.
        Log.i("Deposit Message", "" + Message.BuildStringMessage(message).toString());
        SendMessage(message);
    }

    private Message CreateDepositApprovalRequest(NewDeposit deposit) {
        FinancialApprovalDataMode mode = FinancialApprovalDataMode.AllData;
        Message message = new Message(MessageType.ApprovalRequest);
        message.setItem(MessageTagKey.ApprovalType, ApprovalType.FinancialApproval.getValue());
        message.setItem(MessageTagKey.ActionType, MessageTagValue.Deposit.getValue());
        message.setItem(MessageTagKey.ApprovalDetails, CreateAmpFinancialApproval(deposit).GetString(mode));
        message.setItem(MessageTagKey.ApprovalDetailsDataFormat, mode.getValue());
        return message;
    }

    private Message CreateDepositPayGateRequest(NewDeposit deposit) {
        Message message = new Message(MessageType.PayGateMasterRequest);
        // deposit.getPayGate() must be non-null in online mode, otherwise this throws a
        // NullPointerException.
        message.setItem(MessageTagKey.PayGateId, deposit.getPayGate().getPayGateId());
        message.setItem(MessageTagKey.MailId, deposit.getEmail());
        message.setItem(MessageTagKey.Account, deposit.getAccount());
        message.setItem(MessageTagKey.Amount, deposit.getAmount());
        message.setItem(MessageTagKey.Deposit, deposit.getEstimatedAmount());
        return message;
    }

    public void SendWithdrawalRequest(NewWithdrawal withdrawal) {
        WithdrawalValidationInfo vinfo = new WithdrawalValidationInfo(withdrawal);
        // The validator gets the current withdrawal approvals so it can weigh the amounts already
        // pending against the new request.
        vinfo.setApprovals(financialApprovals.GetWithdrawalApprovals());
        if (!Validate(CreateWithdrawalValidator(), vinfo)) {
            return;
        }
        FinancialApprovalDataMode mode = FinancialApprovalDataMode.AllData;
        int message_request_id = orderRequestId++;
        Message message = new Message(MessageType.ApprovalRequest);
        message.setItem(MessageTagKey.ApprovalType, ApprovalType.FinancialApproval.getValue());
        message.setItem(MessageTagKey.ActionType, MessageTagValue.Withdrawal.getValue());
        message.setItem(MessageTagKey.Remarks, withdrawal.getRemarks());
        message.setItem(MessageTagKey.RequestId, message_request_id);
        message.setItem(MessageTagKey.ActionBy, getUserId());
        message.setItem(MessageTagKey.ApprovalDetails, CreateAmpFinancialApproval(withdrawal).GetString(mode));
        message.setItem(MessageTagKey.ApprovalDetailsDataFormat, mode.getValue());
        // Unlike deposits, the withdrawal key is the bare request id, without the connection
        // reference.
        withdrawal.setRequestKey(message_request_id);
        SetMessageProperties(message);
        Log.i("Withdrawal Message", "" + Message.BuildStringMessage(message).toString());
        SendMessage(message);
    }

    protected Validator CreateDepositValidator() {
        return new DepositValidator();
    }

    protected Validator CreateWithdrawalValidator() {
        return new WithdrawalValidator();
    }

    /**
     * Returns false when either argument is null, so a subclass that returns a null validator
     * blocks all sends.
     */
    protected boolean Validate(Validator validator, Object vinfo) {
        if (validator != null && vinfo != null) {
            return validator.Validate(vinfo);
        }
        return false;
    }

    void messageCracker_OnApprovalResponse(Message message, Object sender) {
        OnProcessApprovalMessage(message);
    }

    /**
     * Messages for which the factory builds no processor are dropped silently.
     */
    protected void OnProcessApprovalMessage(Message message) {
        ApprovalFactory af = approvalFactory();
        ApprovalProcessor p = af.CreateProcessor(message);
        if (p != null) {
            p.ProcessResponse(message);
        }
    }

    public final ApprovalRequests getApprovalRequests() {
        return approvalRequests;
    }

    public final FinancialApprovals getFinancialApprovals() {
        return financialApprovals;
    }

    /**
     * Created lazily on first use so that a subclass override of CreateApprovalFactory takes
     * effect. This lazy creation is not synchronized.
     */
    protected ApprovalFactory approvalFactory() {

        if (approvalFactory == null) {
            approvalFactory = CreateApprovalFactory();
        }
        return approvalFactory;
    }

    protected ApprovalFactory CreateApprovalFactory() {
        return new ApprovalFactory(this);
    }

    public final DualKey CreateKey(int request_id) {
        return new DualKey(request_id, connection.getReferenceId());
    }

    public final DualKey CreateKey(int request_id, String name) {
        return new DualKey(request_id, name);
    }

    public final TripleKey CreateKey(int request_id, String name, String marketId) {
        return new TripleKey(request_id, name, marketId);
    }

    /**
     * Sums open withdrawals for the account, preferring the approved amount when it is positive.
     * Example: approved 300 and requested 500 counts 300, while approved 0 and requested 500
     * counts 500. ciAccount must not be null.
     */
    public double ExistingWithdrawalAmount(IAccount ciAccount) {
        double amount = 0;
        for (FinancialApproval a : getFinancialApprovals().GetActiveApprovals()) {
            // The "> 0" check skips approvals with no benefactor, such as deposits, so an account
            // id of 0 never matches them.
            if (a.getBenefactorAccount() > 0 && a.getBenefactorAccount() == ciAccount.getAccountId()) {
                if (a.getRequest().getIsOpen()) {
                    amount += a.getApprovedAmount() > 0 ? a.getApprovedAmount() : a.getRequestedAmount();
                }
            }
        }
        return amount;
    }

    /**
     * Returns null when there is no account or no connection. Otherwise the account is passed as
     * the task state.
     */
    public AmpServerRequest RequestBankAccountBankName(IAccount account) {
        if (account == null || getConnected() == false)
            return null;
        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(AmpTaskId.GetBankAccountBankName);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setState(account);

        AmpTask.getFactory().Start(r);
        return r;
    }


    /**
     * Symbols are checked first, then the currency list. An unknown id yields an empty string,
     * never null.
     */
    public String GetCurrecyName(int currencyId) {
        Symbol symbol = symbolCollection.GetSymbolById(currencyId);
        if (symbol != null) {
            return symbol.getItemCode();
        }

        if (currecnyList.containsKey(currencyId)) {
            return currecnyList.get(currencyId).getCode();
        }
        return "";
    }


    /**
     * Base quantity is the price unit value times the contract size when the price unit value is
     * positive, otherwise the contract size alone. Example: 2 × 10 gives 20.
     */
    public double GetQuantityWithUnitValue(ISymbol s) {
        UnitConversion.Mass fromMode = UnitConversion.Mass.Unkown;
        UnitConversion.Mass toMode = UnitConversion.Mass.Unkown;
        double qty = 0;
        UnitConversion x = new UnitConversion();
        if (UnitsExp.forValue(s.getUnitId()) == UnitsExp.Gram)
            fromMode = UnitConversion.Mass.Grams;
        else if (UnitsExp.forValue(s.getUnitId()) == UnitsExp.Kilogram)
            fromMode = UnitConversion.Mass.KiloGrams;
        if (UnitsExp.forValue(s.getPriceUnitId()) == UnitsExp.Gram)
            toMode = UnitConversion.Mass.Grams;
        else if (UnitsExp.forValue(s.getPriceUnitId()) == UnitsExp.Kilogram)
            toMode = UnitConversion.Mass.KiloGrams;

        if (s.getPriceUnitValue() > 0)
            qty = s.getPriceUnitValue() * s.getContractSize();
        else
            qty = s.getContractSize();
        // Units are converted only when both are grams or kilograms and they differ. Any other
        // unit leaves the quantity unscaled.
        if (toMode != fromMode && fromMode != UnitConversion.Mass.Unkown && toMode != UnitConversion.Mass.Unkown) {
            return x.ConvertUnit(toMode, fromMode, qty);
        }
        return qty;
    }

    // -------- START FILE RESOURCE DOWNLOAD METHODS AND EVENTS ---------------
    private HashMap<String, FileResource> fileResourceMap = new HashMap<String, FileResource>();

    /**
     * Returns true only once the icon task has completed. Otherwise it queues a request and
     * returns false, so callers poll until it turns true.
     */
    public final boolean EnsureIconResourcesCreated()
    {
        if (IsTaskCompleted(AmpTaskId.GetAllIconResources) == true)
            return true;
        RequestIconResources(AmpRequestType.Default);
        return false;
    }

    /**
     * Returns null while disconnected, and nothing is queued then. The request is queued rather
     * than started.
     */
    protected final AmpServerRequest RequestIconResources(AmpRequestType requestType) {
        if (getConnected() == false) {
            return null;
        }
        FileResource s = new FileResource();
        s.setSearchKey("IIC");
        s.setProductId(userInfo.getProductId());

        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(AmpTaskId.GetAllIconResources);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setState(s);
        AmpTask.getFactory().QueueTask(r);
        return r;

    }

    /**
     * A null or empty name, or one not in fileResourceMap, leads to a null result because
     * FileResourceDownloadInternal rejects a null resource.
     */
    public final AmpServerRequest IconResourceDownload(String fileName) {
        FileResource fileResource = GetFileResourceByName(fileResourceMap, fileName);
        return FileResourceDownloadInternal(fileResource, AmpTaskId.IconResourceDownload);
    }

    // if fileName empty --> it returns null
    protected final FileResource GetFileResourceByName(HashMap<String, FileResource> iconsList, String fileName) {
        if (iconsList == null || DotNetToJavaStringHelper.isNullOrEmpty(fileName)) {
            return null;
        }
        return iconsList.get(fileName);
    }

    //NOTE: THIS CODE IS SIMILAR TO RequestIconResources Adjust if necessery
    protected AmpServerRequest FileResourceDownloadInternal(FileResource fileResource, AmpTaskId taskId) {
        if (getConnected() == false || fileResource == null) {
            return null;
        }

        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(taskId);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setState(fileResource);
        AmpTask.getFactory().QueueTask(r);
        return r;
    }

    public final AmpServerRequest RequestCancelledOrders(SearchInfo s) {
        return RequestCancelledOrders(AmpRequestType.Search, s);
    }

    protected final AmpServerRequest RequestCancelledOrders(AmpRequestType requestType, SearchInfo s) {
        // A null SearchInfo is rejected only for Search requests. Other request types may run with
        // no state.
        if (getConnected() == false || (requestType == AmpRequestType.Search && s == null))
            return null;
        AmpServerRequest r = new AmpServerRequest();
        r.setTaskId(AmpTaskId.GetAllCancelledOrders);
        r.setNoOfRecords(numberOfHistoryRecords);
        r.setRequestType(requestType);
        r.setState(s);

        AmpTask.getFactory().Start(r);
        return r;
    }


    // -------- END FILE RESOURCE DOWNLOAD METHODS AND EVENTS ---------------

    // -------- START SYSTEM CURRENCY METHODS AND EVENTS ---------------
    private AccountCurrency systemCurrency;

    /**
     * Can be null until it is set. SendDepositRequest passes it into deposit validation as is.
     */
    public final AccountCurrency getSystemCurrency() {
        return systemCurrency;
    }

    public final void setSystemCurrency(AccountCurrency systemCurrency) {
        this.systemCurrency = systemCurrency;
    }
    // -------- END SYSTEM CURRENCY METHODS AND EVENTS ---------------

    private void ClearPendingRequest() {}

    private void ConnectExternalPriceSource() {}

    private void ProcessPriceMessage(Message message) {}

    private void connection_BeforeLoginAttempt(Object sender, CancelEventArgs e) {}

    private void connection_ConnectionFailed(Object sender, MessageEventArgs e) {}

    private void connection_ConnectionQualityChanged(Object sender, ConnectionQualityEventArgs e) {}

    private void messageCracker_OnTimeAndSaleResponse(Message message, Object sender) {}

    private void messageCracker_OnUnknownMessage(Message message, Object sender) {}

    protected final void AddJournalEntry(JournalEntry entry) {}

    protected final void LogOrderStatusToJournal(Order order) {}

    protected void OnConnectionQualityChanged(ConnectionQualityChangedEventArgs e) {}

    protected void OnOrderCollectionStatusChanged(OrderCollectionStatusEventArgs e) {}

    protected void SetAccessRole() {}

    protected void SubscribeChatClientEvents() {}

    protected final void WriteLog(RuntimeException ex, boolean showMessage) {}

    protected final void WriteLog(String text) {}

    protected final void WriteLog(String text, RuntimeException ex, boolean showMessage) {}

    protected final void WriteLog(String text, boolean showMessage) {}

    /**
     * Fixed encoding. Subclasses cannot override it because the method is final.
     */
    protected final String getStandardEncoding() {
        return "UTF-8";
    }

    protected boolean getSubscribeLiveMarketData() {
        return false;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // -------- START COMMON METHODS AND EVENTS ---------------
    protected int numberOfHistoryRecords = 1000;
    /**
     * Shared by deposits and withdrawals and incremented without synchronization. Concurrent
     * senders could get the same id.
     */
    protected int orderRequestId = 0;

    private final EventManagerInstance eventManager = new EventManagerInstance();

    private SymbolCollection symbolCollection = new SymbolCollection();
    private HashMap<Integer, CurrecyList> currecnyList = new HashMap<Integer, CurrecyList>();

    public class AccountSummaryRunnable implements Runnable {
        public void run() {
            StartCalculatingPL();
        }
    }

    private PayGateSettings payGateSettings = new PayGateSettings();
    private PayGateTransactions payGateTransactions = new PayGateTransactions();

    private UserInfo userInfo = new UserInfo();

    private ApprovalRequests approvalRequests = new ApprovalRequests();
    private FinancialApprovals financialApprovals = new FinancialApprovals();


    private ApprovalFactory approvalFactory = null;

    private class SubscribeSymbolsInfo {
        public String Itemcode;
        public String Marketdepth;

    }

    /**
     * One flag per order list, marking that the list is still being loaded.
     */
    private static class InitializingMarker {

        private boolean initializingPendingOrders;
        private boolean initializingSettledOrders;
        private boolean initializingCancelledOrders;

        public final boolean getInitializingPendingOrders() {
            return initializingPendingOrders;
        }

        public final void setInitializingPendingOrders(boolean initializingPendingOrders) {
            this.initializingPendingOrders = initializingPendingOrders;
        }

        public final boolean getInitializingSettledOrders() {
            return initializingSettledOrders;
        }

        public final void setInitializingSettledOrders(boolean initializingSettledOrders) {
            this.initializingSettledOrders = initializingSettledOrders;
        }

        public final boolean getInitializingCancelledOrders() {
            return initializingCancelledOrders;
        }

        public final void setInitializingCancelledOrders(boolean initializingCancelledOrders) {
            this.initializingCancelledOrders = initializingCancelledOrders;
        }


    }


}
