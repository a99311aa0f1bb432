package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpRequestType;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageCracker;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.EncodedPriceEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Extensions.DeliveryModeEx;
import fenroNix.Trading.Extensions.OrderTypeEx;
import fenroNix.Trading.Extensions.TimeInForceEx;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Search.TransationsSearchInfo;
import fenroNix.Trading.Trade.AccountOrderEventArgs;
import fenroNix.Trading.Trade.AddRemoveOrderEventArgs;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.OrderEditInfo;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Validation.CancelOrderValidator;
import fenroNix.Trading.Validation.OffsetPositionValidator;
import fenroNix.Trading.Validation.OrderTypeInfo;
import fenroNix.Trading.Validation.OrderValidationInfo;
import fenroNix.Trading.Validation.OrderValidator;
import fenroNix.Utils.StringHelper;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import tangible.RefObject;

public class CommunicatorAdapter implements IDisposable {
    private boolean isInitializing;
    protected int numberOfHistoryRecords = 1000;
    protected int orderRequestId = 0;
    private volatile boolean orderPlaced = false;
    protected HashMap<Integer, Order> ordersByRequestId = new HashMap<Integer, Order>();
    private AmpFinancialTransactions ampFinancialTransactions = new AmpFinancialTransactions();
    private final InitializingMarker initializeMarker = new InitializingMarker();
    protected CommunicatorConnection connection;

    protected MessageCracker messageCracker = connection.getMessageCracker();
    private GenericEventListener loginFailedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            MessageEventArgs messageEventArgs = (MessageEventArgs) e;
            connection_LoginFailed(sender, messageEventArgs);
        }
    };

    private GenericEventListener loginResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            MessageEventArgs MessageEventArgs = (MessageEventArgs) e;
            connection_LoginResponse(sender, MessageEventArgs);
        }
    };

    private GenericEventListener connectionStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            ConnectionStatusEventArgs connectionStatusEventArgs = (ConnectionStatusEventArgs) e;
            connection_ConnectionStatusChanged(sender, connectionStatusEventArgs);
        }
    };
    private GenericEventListener connectionResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            MessageEventArgs messageEventArgs = (MessageEventArgs) e;
            connection_ConnectionResponse(sender, messageEventArgs);
        }
    };
    private GenericEventListener encodedPriceRecievedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            EncodedPriceEventArgs encodedPriceEventArgs = (EncodedPriceEventArgs) e;
            connection_EncodedPriceRecieved(sender, encodedPriceEventArgs);
        }
    };
    private GenericEventListener forcedLogoutListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            MessageEventArgs MessageEventArgs = (MessageEventArgs) e;
            connection_ForcedLogout(sender, MessageEventArgs);
        }
    };

    private void UnSubscribeAdapterEvents() {
        connection.removeLoginfailed(loginFailedListener, CommunicatorConnection.LoginFailed);
        connection.removeLoginResponse(loginResponseListener, CommunicatorConnection.LoginResponse);
        connection.removeConnectionResponse(connectionResponseListener, CommunicatorConnection.ConnectionResponse);
        connection.removeConnectionStatus(connectionStatusChangedListener, CommunicatorConnection.ConnectionStatusChanged);
        connection.removeEncodedPriceRecieved(encodedPriceRecievedListener, CommunicatorConnection.EncodedPriceRecieved);
        connection.removeForcedLogout(forcedLogoutListener, CommunicatorConnection.ForcedLogout);
    }

    private void UnSubscribeMessageCrackerEvents() {
        messageCracker.removeBinaryOptionContractStatusChange(binaryOptionContractStatusChangeListener, MessageCracker.BinaryOptionContractStatusChange);
        messageCracker.removeBinaryOptionOrderResponse(BinaryOptionOrderResponseListener, MessageCracker.BinaryOptionOrderResponse);
    }

    private void account_OrderAdded(Object sender, AddRemoveOrderEventArgs args) {
        boolean isHistory;
        // While the whole adapter is initializing, every added order is flagged as history
        // whatever its collection; otherwise each collection has its own initializing flag, and
        // any other collection type is never history.
        if (isInitializing) {
            isHistory = true;
        } else if (args.getCollectionType() == OrderCollectionType.PendingOrders) {
            isHistory = initializeMarker.getInitializingPendingOrders();
        } else if (args.getCollectionType() == OrderCollectionType.SettledOrders) {
            isHistory = initializeMarker.getInitializingSettledOrders();
        } else if (args.getCollectionType() == OrderCollectionType.CancelledOrders) {
            isHistory = initializeMarker.getInitializingCancelledOrders();
        } else {
            isHistory = false;
        }
        AccountOrderEventArgs accountOrderArgs = new AccountOrderEventArgs();
        // A sender that is not an IAccount yields a null account rather than a cast failure.
        accountOrderArgs.setAccount(sender instanceof IAccount ? (IAccount) sender : null);
        accountOrderArgs.setOrder(args.getOrder());
        accountOrderArgs.setCollectionType(args.getCollectionType());
        accountOrderArgs.setHistory(isHistory);
        OnOrderAdded(accountOrderArgs);
    }

    private void account_OrderRemoved(Object sender, AddRemoveOrderEventArgs args) {
        // Failures in the removed-order listeners are logged, not passed back to the account that
        // raised the event; account_OrderAdded has no such guard.
        try {

            AccountOrderEventArgs accountOrderArgs = new AccountOrderEventArgs();
            accountOrderArgs.setAccount(sender instanceof IAccount ? (IAccount) sender : null);
            accountOrderArgs.setOrder(args.getOrder());
            accountOrderArgs.setCollectionType(args.getCollectionType());
            OnOrderRemoved(accountOrderArgs);
        } catch (RuntimeException ex) {
            WriteLog(ex, true);
        }
    }

    /**
     * Requests the financial transactions when none are loaded yet.
     * @return true if there are any records for financial transactions
     */
    public boolean EnsureFinancialTransactionCreated() {
        // Returns false both when the request is sent and when it is skipped because the
        // connection is down, so a false result does not prove a request is in flight.
        if (ampFinancialTransactions.size() <= 0) {
            RequestFinancialTransactions();
            return false;
        }
        return true;
    }

    public AmpServerRequest RequestFinancialTransactions() {
        return RequestFinancialTransactions(AmpRequestType.Default, null);
    }

    public AmpServerRequest RequestFinancialTransactions(AmpRequestType type) {
        return RequestFinancialTransactions(type, null);
    }

    public AmpServerRequest RequestFinancialTransactions(TransationsSearchInfo searchInfo) {
        return RequestFinancialTransactions(AmpRequestType.Search, searchInfo);
    }

    protected AmpServerRequest RequestFinancialTransactions(AmpRequestType requestType, TransationsSearchInfo searchInfo) {
        AmpServerRequest ampServerRequest = null;

        // A search request without search criteria is not sent; null is returned, as it is when
        // not connected.
        if (getConnected() && !(requestType == AmpRequestType.Search && searchInfo == null)) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.GetAllFinancialTransactions);
            ampServerRequest.setNoOfRecords(numberOfHistoryRecords);
            ampServerRequest.setRequestType(requestType);
            AmpTask.getFactory().Start(ampServerRequest, searchInfo);
        }
        return ampServerRequest;
    }

    public AmpServerRequest RequestEquityPriceInfos(int accountId) {
        Log.i("TE","RequestEquityPriceInfos--------------------------->accountId:" + accountId);
        AmpServerRequest ampServerRequest;
        // Account ids of zero or below and a lost connection both give null, so callers must check
        // the result.
        if (getConnected() && accountId > 0) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.GetEquityPriceInfos);
            ampServerRequest.setNoOfRecords(numberOfHistoryRecords);
            ampServerRequest.setState(accountId);
            Log.i("TE","RequestEquityPriceInfos--------------------------->Request-" + ampServerRequest);
            // This request is queued, while the other requests here are started at once through
            // Start.
            AmpTask.getFactory().QueueTask(ampServerRequest);

        } else {
            ampServerRequest = null;
        }
        return ampServerRequest;
    }

    public final AmpServerRequest RequestUsersMapWithMyAccount(int accountId) {
        AmpServerRequest ampServerRequest = null;
        // The account id is passed to Start instead of being stored as the request state, unlike
        // RequestEquityPriceInfos.
        if (accountId > 0 && getConnected()) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.GetUsersMapWithMyAccount);
            ampServerRequest.setNoOfRecords(numberOfHistoryRecords);
            AmpTask.getFactory().Start(ampServerRequest, accountId);
        }
        return ampServerRequest;
    }

    public final AmpServerRequest EditUserAccountAccessSetting(AmpUserAccountMaps ampUserAccountMaps) {

        AmpServerRequest ampServerRequest = null;
        if ((ampUserAccountMaps != null) && getConnected()) {
            ampServerRequest = new AmpServerRequest();
            ampServerRequest.setTaskId(AmpTaskId.EditUserAccountAccessByClient);
            AmpTask.getFactory().Start(ampServerRequest, ampUserAccountMaps);

        }
        return ampServerRequest;
    }

    /**
     * Connection and trading checks throw a TraderException; only the validator's own verdict
     * comes back as the boolean.
     */
    protected boolean ValidateOrder(OrderValidationInfo orderValidationInfo) {
        ///Validate the connection
        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        ///Validate the trading settings
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        ///Validate if placing the order is allowed
        return OrderValidator.getDefault().Validate(orderValidationInfo);
    }

    /**
     * Same connection and trading checks as ValidateOrder, followed by the cancel-specific
     * validator.
     */
    protected boolean ValidateCancelOrder(OrderValidationInfo orderValidationInfo) {


        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        ///Validate if cancelling the order is allowed
        return CancelOrderValidator.getDefault().Validate(orderValidationInfo);
    }

    /**
     * Same connection and trading checks as ValidateOrder, followed by the offset-position
     * validator.
     */
    protected boolean ValidateOffsetPosition(OrderValidationInfo orderValidationInfo) {

        if (!getConnected()) {
            throw new TraderException(LocalizationId.NotConnected);
        }
        if (!getTradingEnabled()) {
            throw new TraderException(LocalizationId.TradingNotEnabled);
        }
        ///Validate if offsetting the position is allowed
        return OffsetPositionValidator.getDefault().Validate(orderValidationInfo);
    }

    public final OrderValidationInfo CreateOrderValidationInfo(Order order, boolean validateOverOrderPrice) {
        OrderValidationInfo orderValidationInfo = new OrderValidationInfo();
        orderValidationInfo.setOrder(order);
        orderValidationInfo.setValidateOverOrderPrice(validateOverOrderPrice);
        return orderValidationInfo;
    }

    public final boolean IsValidOrderToPlace(Order order) {
        return IsValidOrderToPlace(order, false);
    }

    /**
     * Always returns true once no exception is thrown; a failing check shows up as a
     * TraderException, not as false.
     */
    public final boolean IsValidOrderToPlace(Order order, boolean required_dealing_validation) {
        OrderValidationInfo orderValidationInfo = CreateOrderValidationInfo(order, false);
        orderValidationInfo.setOrderTypeInfo(GetOrderTypeInfo(order, true));
        orderValidationInfo.setIsRequiredDealingValidation(required_dealing_validation);
        if (ValidateOrder(orderValidationInfo)) {
            // Bracket checks run only when a take-profit or stop-loss price is above zero; the
            // stop/target check is turned off for market orders.
            if ((order.getLimitPrice() > 0) || (order.getStopPrice() > 0)) {
                boolean validateST = (order.getOrderType() != OrderType.Market);
                orderValidationInfo.setValidationPrice(order.getOrderPrice());
                ValidateBracketOrder(order, order.getLimitPrice(), order.getStopPrice(), validateST);
            }
        }
        return true;
    }

    /**
     * When flag is true the order is treated as new, otherwise as an edit; a market order that is
     * being edited gets OrderTypeInfo.None.
     */
    protected final OrderTypeInfo GetOrderTypeInfo(Order order, boolean flag) {
        // A limit or stop price above zero counts as an attached take-profit or stop-loss, so 0
        // means none is set.
        boolean containSLorTP = (order.getLimitPrice() > 0 || order.getStopPrice() > 0);
        OrderTypeInfo orderTypeInfo = OrderTypeInfo.None;
        switch (order.getOrderType()) {
            case Market:
                if (containSLorTP) {
                    if (flag) {
                        orderTypeInfo = OrderTypeInfo.NewMarketTPSl;
                    }
                } else {
                    if (flag) {
                        orderTypeInfo = OrderTypeInfo.NewMarket;
                    }

                }

                break;
            case Limit:
            case Stop:
                if (containSLorTP) {
                    orderTypeInfo = flag ? OrderTypeInfo.NewContingentTpSl : OrderTypeInfo.EditContingentTpSl;
                }
                else {
                    orderTypeInfo = flag ? OrderTypeInfo.NewContingent : OrderTypeInfo.EditContingent;
                }
                break;
            // Both quote types map to the same info whatever the flag is.
            case MarketMakerEPLQuote:
            case MarketMakerQuote:
                orderTypeInfo = OrderTypeInfo.NewMarketMakerQuote;
                break;
        }
        return orderTypeInfo;
    }

    /**
     * Returns null only when the validator rejects the order; a lost connection or disabled
     * trading throws instead.
     */
    public final PendingOrder PlaceOrder(Order order) {
        // validations
        OrderValidationInfo orderValidationInfo = CreateOrderValidationInfo(order, false);
        orderValidationInfo.setOrderTypeInfo(GetOrderTypeInfo(order, true));
        /// validate other order subject to order type
        if (ValidateOrder(orderValidationInfo)) {
            if ((order.getLimitPrice() > 0) || (order.getStopPrice() > 0)) {
                boolean validateST = (order.getOrderType() != OrderType.Market);
                orderValidationInfo.setValidationPrice(order.getOrderPrice());
                ValidateBracketOrder(order, order.getLimitPrice(), order.getStopPrice(), validateST);
            }
            // place the order
            if (order.getRequestId() <= 0) {
                RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                // The counter goes through a RefObject so the pre-incremented value is both
                // assigned to the order and written back; the first order placed gets request id
                // 1, the next 2, and an order that already has a positive id keeps it.
                order.setRequestId(++tempRef_orderRequestId.argvalue);
                orderRequestId = tempRef_orderRequestId.argvalue;
            }

            // Placed time comes from the server message clock, not the device clock, and is sent
            // as TransactionDateTime.
            order.setPlacedTime(getConstants().getServerMessageTime());

            // create the pending order to hide tp and sl

            PendingOrder pendingOrder = CreatePendingOrder(order.getItemCode(), order.getSymbol(), order.getAccount());
            // The pending order is what gets stored and shown, while the message is built from the
            // original order, so the take-profit and stop-loss still reach the server.
            order.Assign(pendingOrder);
            pendingOrder.setStopPrice(0.0);
            // Limit is copied from the stop price just set to 0.0, so both end up zero on the
            // pending order.
            pendingOrder.setLimitPrice(pendingOrder.getStopPrice());
            // Entries are keyed by the request id, so a second order with the same id replaces the
            // earlier one in this map.
            ordersByRequestId.put(pendingOrder.getRequestId(), pendingOrder);
            // The pending order is added to its account before the message is sent, so listeners
            // may see it before the server replies.
            pendingOrder.getAccount().AddOrder(pendingOrder);
            Message message = CreateNewOrderMessage(order);
            Log.i("Check", Message.BuildStringMessage(message));
            SetMessageProperties(message);
            SendMessage(message);
            // Set only after the message has been sent, and volatile so other threads reading it
            // see the change.
            orderPlaced = true;
            LogOrderStatusToJournal(order);
            return pendingOrder;
        }
        return null;
    }

    /**
     * Same steps as PlaceOrder(Order), with the dealing validation flag set and without logging
     * the raw message.
     */
    public final PendingOrder PlaceOrder(Order order, boolean required_dealing_validation) {
        // validations
        OrderValidationInfo orderValidationInfo = CreateOrderValidationInfo(order, false);
        orderValidationInfo.setOrderTypeInfo(GetOrderTypeInfo(order, true));
        orderValidationInfo.setIsRequiredDealingValidation(required_dealing_validation);
        /// validate other order subject to order type
        if (ValidateOrder(orderValidationInfo)) {
            if ((order.getLimitPrice() > 0) || (order.getStopPrice() > 0)) {
                boolean validateST = (order.getOrderType() != OrderType.Market);
                orderValidationInfo.setValidationPrice(order.getOrderPrice());
                ValidateBracketOrder(order, order.getLimitPrice(), order.getStopPrice(), validateST);
            }
            // place the order
            if (order.getRequestId() <= 0) {
                RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                order.setRequestId(++tempRef_orderRequestId.argvalue);
                orderRequestId = tempRef_orderRequestId.argvalue;
            }

            order.setPlacedTime(getConstants().getServerMessageTime());

            // create the pending order to hide tp and sl

            PendingOrder pendingOrder = CreatePendingOrder(order.getItemCode(), order.getSymbol(), order.getAccount());
            order.Assign(pendingOrder);
            pendingOrder.setStopPrice(0.0);
            pendingOrder.setLimitPrice(pendingOrder.getStopPrice());
            ordersByRequestId.put(pendingOrder.getRequestId(), pendingOrder);
            pendingOrder.getAccount().AddOrder(pendingOrder);
            Message message = CreateNewOrderMessage(order);
            SetMessageProperties(message);
            SendMessage(message);
            orderPlaced = true;
            LogOrderStatusToJournal(order);
            return pendingOrder;
        }
        return null;
    }

    protected final Message CreateNewOrderMessage(Order order) {

        Message message = new Message(MessageType.NewOrderRequest);
        message.setItem(MessageTagKey.Account, order.getAccountId());
        message.setItem(MessageTagKey.UserName, connection.getUserName());
        message.setItem(MessageTagKey.cliOrderId, order.getRequestId());
        message.setItem(MessageTagKey.ReferenceId, connection.getReferenceId());
        message.setItem(MessageTagKey.OrderSourceId, order.getOrderSource().getValue());
        message.setItem(MessageTagKey.Item, order.getItemCode());
        message.setItem(MessageTagKey.OrderType, OrderTypeEx.GetOrderTypeTagValue(order.getOrderType()));
        message.setItem(MessageTagKey.DeliveryMode, DeliveryModeEx.GetValidityTagValue(order.getDelivery()));
        // Quantity and the price fields below go out through Double.toString, so 5 is sent as
        // "5.0".
        message.setItem(MessageTagKey.OrderQty, (new Double(order.getQuantity())).toString());
        if (order.getMode() == TradingMode.B) {
            message.setItem(MessageTagKey.OrderSide, MessageTagValue.OrderBuy.getValue());
        } else {
            message.setItem(MessageTagKey.OrderSide, MessageTagValue.OrderSell.getValue());
        }
        // Prices use the order's own format string so they are sent with the symbol's precision.
        message.setItem(MessageTagKey.OrderPrice, StringHelper.FormatNumber(order.getFormatString(), Double.valueOf(order.getOrderPrice())));
        // Limit and stop tags are left out when the price is zero or below, which tells the server
        // no bracket is attached.
        if (order.getLimitPrice() > 0.0) {
            message.setItem(MessageTagKey.OrderLimitPrice, StringHelper.FormatNumber(order.getFormatString(), Double.valueOf(order.getLimitPrice())));
        }
        if (order.getStopPrice() > 0.0) {
            message.setItem(MessageTagKey.OrderStopPrice, StringHelper.FormatNumber(order.getFormatString(), Double.valueOf(order.getStopPrice())));
        }
        message.setItem(MessageTagKey.Spread, order.getSpread());
        // NaN means no deviation; otherwise it is rounded to a whole number using the app locale's
        // symbols, so 2.6 is sent as "3".
        if (!Double.isNaN(order.getDeviation())) {
            NumberFormat numberFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(LanguageSetting.getAppLocale()));
            message.setItem(MessageTagKey.MaxDeviation, numberFormat.format(order.getDeviation()));
        }
        if (order.getTimeInForce() != null && order.getTimeInForce() != TimeInForce.Unknown) {
            int ampValue = TimeInForceEx.GetTimeInForceTagValue(order.getTimeInForce());
            // A negative tag value means the time in force has no wire value, and the tag is then
            // left out.
            if (ampValue >= 0) {
                message.setItem(MessageTagKey.TimeInForce, ampValue);
            }
        }
        message.setItem(MessageTagKey.CurrentStatus, order.getSymbol().getStatus());
        message.setItem(MessageTagKey.Bid, (new Double(order.getBid())).toString());
        message.setItem(MessageTagKey.Ask, (new Double(order.getAsk())).toString());
        message.setItem(MessageTagKey.Last, (new Double(order.getLast())).toString());
        message.setItem(MessageTagKey.High, (new Double(order.getHigh())).toString());
        message.setItem(MessageTagKey.Low, (new Double(order.getLow())).toString());
        message.setItem(MessageTagKey.TimeUpdate, AmpDateFormatter.ConvertDateToAmpFormat(order.getItemTime()));
        message.setItem(MessageTagKey.TransactionDateTime, AmpDateFormatter.ConvertDateToAmpFormat(order.getPlacedTime()));
        // Any other order tag sends no OrderTag field.
        if (order.getOrderTag() == OrderTag.DeliveryFixed) {
            message.setItem(MessageTagKey.OrderTag, MessageTagValue.DeliveryFixed);
        } else if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
            message.setItem(MessageTagKey.OrderTag, MessageTagValue.DeliveryUnFixed);
        }
        return message;
    }

public void CancelOrder(Order order) {
    order.setItemTime(order.getSymbol().getTime());
    // A cancel is an edit with zero price, quantity, take-profit, stop-loss and spread, and the
    // cancel flag set.
    EditOrder(order, 0.0, 0.0, true, 0.0, 0.0, 0.0, false);
}

public void EditOrder(OrderEditInfo orderEditInfo) {
    // Null or invalid edit info is ignored without any error.
    if (orderEditInfo != null && orderEditInfo.getValid()) {
        orderEditInfo.getOrder().setItemTime(orderEditInfo.getOrder().getSymbol().getTime());
        // A disabled take-profit or stop-loss is sent as 0, the same value that means it is not
        // set.
        double takeProfit = orderEditInfo.getTakeProfitEnabled() ? orderEditInfo.getTakeProfit() : 0;
        double stopLoss = orderEditInfo.getStopLossEnabled() ? orderEditInfo.getStopLoss() : 0;
        EditOrder(orderEditInfo.getOrder(), orderEditInfo.getPrice(), orderEditInfo.getQuantity(),
                  false, takeProfit, stopLoss, orderEditInfo.getSpread(), false);
    }
}
}
