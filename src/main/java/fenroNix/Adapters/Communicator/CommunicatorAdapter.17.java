package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Adapters.Tasks.ServerErrorEx;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpSessionSchedule;
import fenroNix.Amp.Trade.AmpSessionSchedules;
import fenroNix.Amp.Trade.DayOfWeek;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.BinaryOptions.AccountBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.AddRemoveBinaryOptionOrderEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatusEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrumentCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderRejectReason;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderRejectReasonEx;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatusChangedEventArgs;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.SessionScheduleInfo;
import fenroNix.Trading.Data.SymbolAdvancedInfo;
import fenroNix.Trading.Dealing.MarketSessionSchedules;
import fenroNix.Trading.Errors.GenericResponseEventArgs;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.AccountStatementRequestInfo;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Utilities.LinearInt32Generator;
import fenroNix.Trading.Validation.BinaryOptionOrderValidator;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class CommunicatorAdapter implements IDisposable {

    public final static EventSource BinaryOptionContractStatusChanged = new EventSource("BinaryOptionContractStatusChanged", BinaryOptionContractStatusEventArgs.class);

    public final static EventSource BinaryOptionOrderStatusChanged = new EventSource("BinaryOptionOrderStatusChanged", BinaryOptionOrderStatusChangedEventArgs.class);

    public final static EventSource BoOrderAdded = new EventSource("BoOrderAdded", AccountBinaryOptionOrderEventArgs.class);

    public final static EventSource BOOrderRemoved = new EventSource("BOOrderRemoved", AccountBinaryOptionOrderEventArgs.class);

    public final static EventSource BOOrderCollectionChanged = new EventSource("BOOrderCollectionChanged", AccountBinaryOptionOrderEventArgs.class);

    public final static EventSource GenericResponse = new EventSource("GenericResponse", GenericResponseEventArgs.class);

    public final static EventSource BinaryOptionOrderResponse = new EventSource("BinaryOptionOrderResponse", GenericResponseEventArgs.class);

    protected int numberOfHistoryRecords = 1000;

    protected HashMap<Integer, Order> ordersByRequestId = new HashMap<Integer, Order>();

    private HashMap<Integer, SessionSetting> sessionSettings = new HashMap<Integer, SessionSetting>();

    private AmpInstruments instrumentsAdvancedInfo = new AmpInstruments();

    private MarketSessionSchedules instrumentsMarketSessionSchedules = new MarketSessionSchedules();

    // Binary option data

    private BinaryOptionInstrumentCollection allBinaryOptionInstruments = new BinaryOptionInstrumentCollection();

    private BinaryOptionContractCollection allBinaryOptionContracts = new BinaryOptionContractCollection();

    protected HashMap<Integer, BinaryOptionOrder> binaryOptionOrdersByRequestId = new HashMap<Integer, BinaryOptionOrder>();

    protected LinearInt32Generator boOrdRequestIdGenerator = new LinearInt32Generator();

    private final EventManagerInstance eventManager = new EventManagerInstance();

    protected void ProcessBinaryOptionContractStatusChange(Message message) {
        try {
            int boContractId = NumberHelper.TryParseStringToInt(message.getItem(MessageTagKey.BOContractId).toString());
            String expiryTime = (String)
                    (message.getItem(MessageTagKey.ExpiryTime) instanceof String ? message.getItem(MessageTagKey.ExpiryTime) : null);
            int binaryOptionInstrumentId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.BOInstrumentId));
            int currentStatus = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.CurrentStatus));
            double expiryPrice = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.ExpiryPrice));
            boolean enabled = NumberHelper.TryParseBooleanOrDefault((String) message.getItem(MessageTagKey.Enabled));
            byte payoutPercentage = NumberHelper.TryParseByteOrDefault((String) message.getItem(MessageTagKey.PayoutPercentage));

            // Messages without a positive contract id are ignored entirely: nothing is stored and
            // no event is raised.
            if (boContractId > 0) {
                Date expiryDate = AmpDateFormatter.ConvertStringToDateFormat(expiryTime);

                // An existing contract is updated in place, so listeners holding that object see
                // the new values; an unknown contract is created only when its instrument is
                // already known.
                BinaryOptionContract boContract = GetBinaryOptionContract(boContractId);
                if (boContract != null) {
                    boContract.setStatus(BinaryOptionContractStatus.forValue(currentStatus));
                    boContract.setExpiryTime(expiryDate);
                    boContract.setEnabled(enabled);
                    boContract.setExpiryPrice(expiryPrice);
                    boContract.setPayoutPercentage(payoutPercentage);
                } else if (boContractId > 0 && binaryOptionInstrumentId > 0) {
                    BinaryOptionInstrument instrument = GetBinaryOptionInstrument(binaryOptionInstrumentId);

                    // A contract whose instrument is not loaded is dropped silently, without
                    // storing it or raising an event.
                    if (instrument == null) {
                        return;
                    }

                    boContract = new BinaryOptionContract(instrument);
                    boContract.setBOContractId(boContractId);
                    boContract.setEnabled(enabled);
                    boContract.setExpiryTime(expiryDate);
                    boContract.setExpiryPrice(expiryPrice);
                    boContract.setStatus(BinaryOptionContractStatus.forValue(currentStatus));
                    boContract.setPayoutPercentage(payoutPercentage);
                }

                // Stores the contract in both branches, so a contract created here becomes visible
                // to GetBinaryOptionContract. If the contract is unknown and the instrument id is
                // not positive, boContract is still null here and the resulting exception is
                // caught and logged below.
                allBinaryOptionContracts.put(boContract.getBOContractId(), boContract);

                BinaryOptionContractStatusEventArgs args = new BinaryOptionContractStatusEventArgs();
                args.setBinaryOptionContract(boContract);
                OnBinaryOptionContractStatusChanged(args);
            }
        } catch (RuntimeException err) {
            WriteLog("messageCracker_OnBinaryOptionContractStatusChange", err, true);
        }
    }

    public BinaryOptionInstrument GetBinaryOptionInstrument(int binaryOptionInstrumentId) {
        return allBinaryOptionInstruments.get(binaryOptionInstrumentId);
    }

    public BinaryOptionContract GetBinaryOptionContract(int boContractId) {
        return allBinaryOptionContracts.get(boContractId);
    }

    /**
     * Throws TraderException when not connected or trading is disabled, rather than returning
     * false; only validation failures return false.
     */
    public final boolean ValidateBinaryOptionOrder(BinaryOptionOrder boOrder) {
        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        return BinaryOptionOrderValidator.getDefault().Validate(boOrder);
    }

    /**
     * Returns the same order object on success and null when validation fails; nothing is stored
     * or sent for a failed order.
     */
    public final BinaryOptionOrder PlaceBinaryOptionOrder(BinaryOptionOrder boOrder) {
        if (ValidateBinaryOptionOrder(boOrder)) {
            // A caller-supplied positive request id is kept; otherwise a new one is drawn from the
            // generator.
            if (boOrder.getRequestId() <= 0) {
                boOrder.setRequestId(boOrdRequestIdGenerator.NewId());
            }

            boOrder.setOrderDate(getConstants().getServerMessageTime());

            // The order is registered before sending so a fast server response can already find it
            // by request id.
            binaryOptionOrdersByRequestId.put(boOrder.getRequestId(), boOrder);

            Message message = CreateNewBinaryOptionOrderMessage(boOrder);
            SetMessageProperties(message);
            SendMessage(message);

            return boOrder;
        }

        return null;
    }

    protected final Message CreateNewBinaryOptionOrderMessage(BinaryOptionOrder boOrder) {
        Message message = new Message(MessageType.BinaryOptionOrderRequest);

        message.setItem(MessageTagKey.Account, boOrder.getAccountId());
        // The request id is sent both as the client order id and as the request id; responses are
        // matched back through the request id.
        message.setItem(MessageTagKey.cliOrderId, boOrder.getRequestId());
        message.setItem(MessageTagKey.RequestId, boOrder.getRequestId());
        message.setItem(MessageTagKey.Instrument, boOrder.getSymbol().getId());
        message.setItem(MessageTagKey.BOContractId, boOrder.getBOContractId());
        message.setItem(MessageTagKey.BOInstrumentId, boOrder.getBinaryOptionContract().getBOInstrumentId());
        message.setItem(MessageTagKey.Amount, String.valueOf(boOrder.getAmount()));
        message.setItem(MessageTagKey.OrderSide, boOrder.getOrderSide().getValue());
        message.setItem(MessageTagKey.OrderPrice, StringHelper.FormatNumber(boOrder.getFormatString(), boOrder.getStrikePrice()));
        message.setItem(MessageTagKey.TimeUpdate, AmpDateFormatter.ConvertDateToAmpFormat(boOrder.getPriceLastUpdateAtClient()));
        message.setItem(MessageTagKey.TransactionDateTime, AmpDateFormatter.ConvertDateToAmpFormat(boOrder.getOrderDate()));

        return message;

    }

    /**
     * Listeners run synchronously on this thread; an exception from a listener is logged and not
     * passed back to the caller.
     */
    protected void OnBinaryOptionContractStatusChanged(BinaryOptionContractStatusEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BinaryOptionContractStatusChanged);
        } catch (RuntimeException ex) {
            WriteLog("OnBinaryOptionContractStatusChanged", ex, true);
        }

    }

    private void messageCracker_OnBinaryOptionOrderResponse(AmpMessageEventArgs  args) {
        ProcessBinaryOptionOrderResponse(args);

    }

    protected final void OnBinaryOptionOrderStatusChanged(BinaryOptionOrderStatusChangedEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BinaryOptionOrderStatusChanged);
        } catch (RuntimeException ex) {
            WriteLog("OnBinaryOptionOrderStatusChanged", ex, true);
        }
    }

    private void messageCracker_OnBinaryOptionContractStatusChange(AmpMessageEventArgs args) {
        ProcessBinaryOptionContractStatusChange(args.getMessage());
    }

    private void messageCracker_OnGenericresponseListener(AmpMessageEventArgs args) {
        Message message = args.getMessage();

        String strRequestId = (String)(message.getItem(MessageTagKey.RequestId) instanceof String
                ? message.getItem(MessageTagKey.RequestId) : null);
        String strErrorId = (String)(message.getItem(MessageTagKey.ErrorId) instanceof String
                ? message.getItem(MessageTagKey.ErrorId) : null);
        String userName = (String)(message.getItem(MessageTagKey.UserName) instanceof String
                ? message.getItem(MessageTagKey.UserName) : null);
        int requestId = NumberHelper.TryParseIntOrDefault(strRequestId);
        // A response is handled only when it carries a positive request id, an error id and a user
        // name this session owns; responses meant for other users or without an error are ignored.
        if (requestId > 0 && IsMyUser(userName) && strErrorId != null) {
            // A missing or unparsable error id falls back to ServerError.UnKnownError before the
            // enum lookup, so only an unmapped numeric value can yield null.
            ServerError errorId = ServerError.forValue(NumberHelper.TryParseIntOrDefault(strErrorId, ServerError.UnKnownError.getValue()));

            if (errorId != null) {
                Object tag = GetRequestObject(requestId);
                GenericResponseEventArgs responseArgs = new GenericResponseEventArgs(message);
                // Binary option orders get their reject reason through the binary option mapping;
                // every other request object, including null and regular orders, uses the general
                // server error mapping.
                if (tag instanceof BinaryOptionOrder) {
                    // special error message.
                    BinaryOptionOrderRejectReason reason = GetServerError(errorId);
                    // Only a reason that BinaryOptionOrderRejectReasonEx accepts sets the id;
                    // otherwise the response keeps its default id.
                    if (BinaryOptionOrderRejectReasonEx.IsValid(reason)) {
                        responseArgs.setId(BinaryOptionOrderRejectReasonEx.GetBOOrderRejectReason(reason));
                    }
                } else {
                    responseArgs.setId(ServerErrorEx.TryParseOrDefault(errorId));
                }
                responseArgs.setTag(tag);
                responseArgs.setRequestId(requestId);

                OnGenericResponse(responseArgs);
            }

            // The binary option order is dropped from the pending map even when the error id does
            // not resolve to a ServerError, so a response for a request id always ends its
            // tracking here.
            binaryOptionOrdersByRequestId.remove(requestId);
        }
    }

    /**
     * Maps server errors to binary option reject reasons; any error not listed maps to
     * BinaryOptionOrderRejectReason.None. A null errorId throws on the switch.
     */
    public BinaryOptionOrderRejectReason GetServerError(ServerError errorId) {
        switch (errorId) {
            case InvalidRequest:
                return BinaryOptionOrderRejectReason.InvalidRequest;
            case InstrumentOrContractDisabled:
                return BinaryOptionOrderRejectReason.InstrumentOrContractDisabled;
            case ContractNotActive:
                return BinaryOptionOrderRejectReason.ContractNotActive;
            case ContractExpiredOrLocked:
                return BinaryOptionOrderRejectReason.ContractExpiredOrLocked;
            case NotEnoughFreeMargin:
                return BinaryOptionOrderRejectReason.NotEnoughFreeMargin;
            case AccountAccessDenied:
                return BinaryOptionOrderRejectReason.AccessDeniedForAccount;
            case AmountGreaterThanMaxContractAmount:
                return BinaryOptionOrderRejectReason.AmountGreaterThanMaxContractAmount;
            case AmountGreaterThanMaxOrderAmount:
                return BinaryOptionOrderRejectReason.AmountGreaterThanMaxOrderAmount;
            case AmountLessThanMinOrderAmount:
                return BinaryOptionOrderRejectReason.AmountLessThanMinOrderAmount;
            case NoLivePrice:
                return BinaryOptionOrderRejectReason.NoLivePrice;
            default:
                return BinaryOptionOrderRejectReason.None;
        }
    }

    protected void OnGenericResponse(GenericResponseEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, GenericResponse);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBinaryOptionOrderResponse(GenericResponseEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BinaryOptionOrderResponse);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBOOrderAdded(AccountBinaryOptionOrderEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BoOrderAdded);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBOOrderRemoved(AccountBinaryOptionOrderEventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BOOrderRemoved);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    protected void OnBOOrderCollectionChanged(EventArgs args) {
        try {
            eventManager.triggerEventSynchronously(this, args, BOOrderCollectionChanged);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    private void account_BoOrderRemoved(Object sender, AddRemoveBinaryOptionOrderEventArgs addRemoveEvent) {
        AccountBinaryOptionOrderEventArgs args = new AccountBinaryOptionOrderEventArgs(addRemoveEvent.getBoOrder());
        args.setAccount((IAccount)(!(sender instanceof IAccount) ? null : sender));
        OnBOOrderRemoved(args);
    }

    private void account_BoOrderAdded(Object sender, AddRemoveBinaryOptionOrderEventArgs addRemoveEvent) {
        AccountBinaryOptionOrderEventArgs args = new AccountBinaryOptionOrderEventArgs(addRemoveEvent.getBoOrder());
        args.setAccount((IAccount)(!(sender instanceof IAccount) ? null : sender));
        OnBOOrderAdded(args);
    }

    private void account_BoOrderCollectionChanged(Object sender, EventArgs args) {
        OnBOOrderCollectionChanged(args);
    }

    /*Returns the regular order or, failing that, the binary option order sent with this request id*/
    protected final Object GetRequestObject(int requestId) {
        Order requestOrder = GetRequestOrder(requestId);
        if (requestOrder != null) {
            return requestOrder;
        }
        return GetRequestBOOrder(requestId);
    }

    private Order GetRequestOrder(int requestId) {
        if (ordersByRequestId.containsKey(requestId)) {
            return ordersByRequestId.get(requestId);

        }
        return null;
    }

    private BinaryOptionOrder GetRequestBOOrder(int requestId) {
        if (binaryOptionOrdersByRequestId.containsKey(requestId)) {
            return binaryOptionOrdersByRequestId.get(requestId);
        }
        return null;
    }

    /**
     * Returns true only when advanced info is already loaded; otherwise a load is started and
     * false is returned, so callers must retry after the data arrives. The symbol itself is not
     * used beyond the null check.
     */
    public final boolean EnsureSymbolAdvancedInfoCreated(ISymbol symbol) {
        if (symbol == null) {
            return false;
        }

        return EnsureInstrumentsAdvancedInfoCreated();
    }

    public final boolean EnsureSymbolSessionScheduleCreated(ISymbol symbol) {
        if (symbol == null) {
            return false;
        }

        return EnsureSessionSchedulesCreatedInternal(symbol.getMarketId());
    }

    /**
     * An empty cache triggers a request on every call until data arrives, and returns false while
     * disconnected as well.
     */
    public boolean EnsureInstrumentsAdvancedInfoCreated() {
        if (instrumentsAdvancedInfo.size() == 0) {
            RequestInstrumentsAdvancedInfo();
            return false;
        }
        return true;
    }

    /**
     * Negative market ids are rejected; an absent or empty schedule set starts a request and
     * returns false.
     */
    protected boolean EnsureSessionSchedulesCreatedInternal(int marketId) {
        if (marketId < 0) {
            return false;
        }

        AmpSessionSchedules sessions = getMarketSessionSchedulesInternal().get(marketId);
        if (sessions != null && sessions.size() > 0) {
            return true;
        }

        RequestMarketSessionSchedules(new SessionScheduleInfo(marketId));
        return false;
    }

    /**
     * Returns null without requesting anything when disconnected; otherwise starts the task and
     * returns the request that was started.
     */
    protected AmpServerRequest RequestMarketSessionSchedules(SessionScheduleInfo state) {
        // Make sure we're connected.
        if (!getConnected()) {
            return null;
        }
        Log.i("MyLord","Requested Market Session");
        AmpServerRequest item = new AmpServerRequest();
        item.setTaskId(AmpTaskId.GetAllSessionSchedules);
        item.setNoOfRecords(numberOfHistoryRecords);
        item.setState(state);

        AmpTask.getFactory().Start(item);
        return item;
    }

    /**
     * Returns null when disconnected or when no request is given.
     */
    public final AmpServerRequest RequestAccountStatement(AccountStatementRequestInfo request) {
        if (!getConnected() || request == null) {
            return null;
        }

        AmpServerRequest item = new AmpServerRequest();
        item.setTaskId(AmpTaskId.GetAccountStatment);

        item.setState(request);

        AmpTask.getFactory().Start(item);
        return item;
    }

    protected AmpServerRequest RequestInstrumentsAdvancedInfo() {
        if (!getConnected()) {
            return null;
        }

        AmpServerRequest item = new AmpServerRequest();
        item.setTaskId(AmpTaskId.GetAllInstrumentsAdvancedInfo);
        item.setNoOfRecords(numberOfHistoryRecords);
        item.setState(InstrumentDataMode.AdvancedInfo.getValue());

        AmpTask.getFactory().Start(item);

        return item;
    }

    protected MarketSessionSchedules getMarketSessionSchedulesInternal() {
        return instrumentsMarketSessionSchedules;
    }

    /**
     * Returns one entry for every DayOfWeek value, including days that have no sessions, which get
     * an empty session array. Null means the market id is negative or no schedules are loaded for
     * it.
     */
    private SessionScheduleInfo[] GetSessionSchedules(int marketId) {
        if (marketId < 0) {
            return null;
        }

        AmpSessionSchedules schedules = getMarketSessionSchedulesInternal().get(marketId);
        if (schedules == null) {
            return null;
        }

        Object[] sessions = schedules.values().toArray();

        ArrayList<SessionScheduleInfo> result = new ArrayList<SessionScheduleInfo>();

        for (DayOfWeek day : DayOfWeek.values()) {
            SessionScheduleInfo info = new SessionScheduleInfo(marketId);
            info.setDay(day);

            ArrayList<AmpSessionSchedule> daySessions = new ArrayList<>();
            for (Object x : sessions) {
                AmpSessionSchedule session = (AmpSessionSchedule) x;
                if (session.getDayOfTheWeek() == day) {
                    daySessions.add(session);
                }
            }

            // Order by schedule id.
            Collections.sort(daySessions, new Comparator<AmpSessionSchedule>() {
                @Override
                public int compare(AmpSessionSchedule t, AmpSessionSchedule t1) {
                    // Subtracting the ids gives the sign the sort needs, but it can overflow if
                    // ids are far apart; with small positive ids, 3 - 7 = -4 puts schedule 3
                    // first.
                    return t.getScheduleId() - t1.getScheduleId();
                }
            });

            info.setSessions(daySessions.toArray(new AmpSessionSchedule[daySessions.size()]));
            info.CreateScheduleString(sessionSettings);

            result.add(info);
        }

        return result.toArray(new SessionScheduleInfo[0]);
    }

    protected AmpInstrument GetInstrumentAdvancedInfo(int id) {
        return instrumentsAdvancedInfo.get(id);
    }

    public final SymbolAdvancedInfo GetSymbolAdvancedInfo(ISymbol symbol) {
        // Settings stay null when no account group defines this symbol; the returned info is still
        // built.
        SymbolSetting settings = null;
        // The first group setting found for the symbol wins.
        accountsLoop:
        for (IAccount account : getAccounts()) {
            if (account.getGroups() != null) {
                for (AccountGroup group : account.getGroups()) {
                    if (group.GetGroupSettings(symbol.getId()) != null) {
                        settings = group.GetGroupSettings(symbol.getId());
                        break accountsLoop;
                    }
                }
            }
        }

        SymbolAdvancedInfo info = new SymbolAdvancedInfo();
        info.setSymbol(symbol);
        // Instrument and schedules may be null here if they have not been loaded yet; the Ensure
        // methods start those loads.
        info.setInstrument(GetInstrumentAdvancedInfo(symbol.getId()));
        info.setSessionSchedules(GetSessionSchedules(symbol.getMarketId()));
        info.setSettings(settings);

        return info;
    }

    /**
     * Despite the name, this registers the listener for any given event source, with that source's
     * condition.
     */
    public void addLoginResponse(GenericEventListener listener, EventSource eventSource) {
        eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
    }

    /**
     * Unregistration is by event class only; the source's condition is not used.
     */
    public void removeLoginResponse(GenericEventListener listener, EventSource eventSource) {
        eventManager.unregisterEventListener(listener, eventSource.EventClass);
    }


}
