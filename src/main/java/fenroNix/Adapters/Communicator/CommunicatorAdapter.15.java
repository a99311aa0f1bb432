package fenroNix.Adapters.Communicator;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.OrderSource;
import fenroNix.Amp.Trade.AmpClosePositionDetails;
import fenroNix.Amp.Trade.AmpClosePositioninfo;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.ZmqRequestMessage;
import fenroNix.Net.Client.ZmqRequestor;
import fenroNix.Net.Client.ZmqRequestorInfo;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.ChartHistory;
import fenroNix.Trading.Chart.HistoryDataInfo;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.Data.IPriceCache;
import fenroNix.Trading.Data.IPriceUpdate;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceEncoder;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Trade.BracketOrderEditInfo;
import fenroNix.Trading.Trade.OffsetablePosition;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCloseInfo;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionOffsetInfo;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Validation.OrderTypeInfo;
import fenroNix.Trading.Validation.OrderValidationInfo;

import apporLib.Trading.Simulation.DemoUserCreationInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

    public class CommunicatorAdapter implements IDisposable
    {

        private String server;
        private short port;
        
        protected CommunicatorConnection connection;

        private String productVersion = "1.0.0.0";
        private String productName = "Chat";
        protected int orderRequestId = 0;

        private String userName;
        private String password;
        private boolean manualPriceMode;
        private boolean tradingEnabled;
        protected HashMap<Integer, Order> ordersByRequestId = new HashMap<Integer, Order>();

        private volatile boolean orderPlaced = false;

        private SymbolCollection symbolCollection = new SymbolCollection();
        protected ZmqRequestor historyRequestor = new ZmqRequestor(new ZmqRequestorInfo());

        protected void CreateEditBracketOrder(OpenOrder order, RefObject<Order> bracketOrder, RefObject < OrderValidationInfo > bracketOrderValidationInfo)
        {
            bracketOrder.argvalue = new Order(order.getItemCode(), order.getSymbol(), order.getAccount());
            order.Assign(bracketOrder.argvalue);

            bracketOrderValidationInfo.argvalue = CreateOrderValidationInfo(bracketOrder.argvalue,false);
        }

        private AppLocalizer localizer = AppLocalizer.getDefault();

        protected final void EditOrder(Order order, double price, double qtty, boolean isContingentOrderCancellation, double takeProfit, double stopLoss, double spread, boolean isRequiredDealingValidation)
        {
            // The clone carries the new price and quantity for validation only. The message below
            // is still built from the original order, with the new values put into tags.
            Object clonedOrder = order.Clone();
            Order newOrder = clonedOrder instanceof Order ? (Order) clonedOrder : null;
            if (price > 0)
            {
                newOrder.setOrderPrice(price);
            }
            PendingOrder tPendingOrder = order instanceof PendingOrder ? ((PendingOrder) order) : null;
            // Bracket legs of a pending order always keep the remaining quantity
            if (tPendingOrder != null && tPendingOrder.getReferenceBracketOpenOrderId() > 0)
            {
                qtty = tPendingOrder.getRemainingQuantity();
            }
            if (qtty > 0)
            {
                newOrder.setQuantity(qtty);
            }
            // Bracket legs of non-market orders are validated with the stop flag set. For market
            // orders it stays off.
            boolean stopValidation = newOrder.getOrderType() != OrderType.Market;

            OrderValidationInfo validationInfo = CreateOrderValidationInfo(newOrder, false);
            validationInfo.setIsRequiredDealingValidation(isRequiredDealingValidation);
            String actionType; 
            boolean validated;
            // The action type, the validation type info and the validator must match. CXL goes
            // with EditContingent and cancel validation, and EWO with full order and bracket
            // validation.
            if (isContingentOrderCancellation)
            {
                actionType = "CXL";
                validationInfo.setOrderTypeInfo( OrderTypeInfo.EditContingent);
                validationInfo.setIsCancelContingent(true);
                validated = ValidateCancelOrder(validationInfo);
            }
            else
            {
                actionType = "EWO";
                validationInfo.setOrderTypeInfo( GetOrderTypeInfo(newOrder, false));
                validated = ValidateOrder(validationInfo) && ValidateBracketOrder(newOrder, takeProfit, stopLoss, stopValidation);
            }
            if (validated)
            {
                // Only contingent or quote orders go on to produce an edit message. Any other type
                // passes validation but nothing is sent.
                if (!OrderHelper.IsContigentOrder(order.getOrderType()) && !(OrderHelper.IsQuote(order.getOrderType())))
                {
                    return;
                }
                // An edit refers to the server's pending id, so without one there is nothing to
                // address and the edit is dropped silently.
                if (order.getPendingId() <= 0)
                {
                    return;
                }
                if (order.getRequestId() <= 0)
                {
                    // Request ids come from a pre-increment of the shared counter, so the first id
                    // is 1. A value of 0 or less therefore means no id was assigned yet, and an
                    // order that already has an id keeps it.
                    RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                    order.setRequestId(++tempRef_orderRequestId.argvalue);
                    orderRequestId = tempRef_orderRequestId.argvalue;
                }

                // Quantity sent for an edit is the already executed part plus the new remaining
                // quantity. For example, an order of 10 with 4 remaining has 6 executed, so a new
                // qtty of 5 sends 11. For a bracket leg, qtty was reset to its remaining quantity
                // above, so the total stays at the original quantity.
                double requestQttyAfterExecution = order.getQuantity() - order.getRemainingQuantity() + qtty;

                Message message = CreateNewOrderMessage(order);
                message.messageType = MessageType.EditOrderRequest;
                message.setItem(MessageTagKey.ActionType, actionType);
                message.setItem(MessageTagKey.PendingOrderId, order.getPendingId());
                // A non-positive price means "unchanged", so the order's current price is sent
                // rather than 0.
                if (price <= 0)
                {
                    price = order.getOrderPrice();
                }
                message.setItem(MessageTagKey.OrderPrice, price);
                if (isContingentOrderCancellation)
                {
                    // A contingent cancellation is sent as an edit with quantity 0 instead of a
                    // separate cancel message.
                    message.setItem(MessageTagKey.OrderQty, 0.0);
                }
                else
                {
                    message.setItem(MessageTagKey.OrderQty, requestQttyAfterExecution);
                }
                message.setItem(MessageTagKey.Spread, spread);
                message.setItem(MessageTagKey.OrderLimitPrice, takeProfit);
                message.setItem(MessageTagKey.OrderStopPrice, stopLoss);
                SetMessageProperties(message);
                SendMessage(message);
            }
        }

        // Validates the take profit and stop loss legs as opposite-side limit and stop orders
        protected final boolean ValidateBracketOrder(Order mainOrder, double takeProfit, double stopLoss, boolean stopValidation)
        {
            // A copy of the main order is used so the checks below never alter the caller's order.
            Order dummyOrder = new Order(mainOrder.getItemCode(), mainOrder.getSymbol(), mainOrder.getAccount());
            mainOrder.Assign(dummyOrder);

            OrderValidationInfo validationInfo = CreateOrderValidationInfo(dummyOrder,stopValidation);
            // The legs are validated against the main order's price, not the current market price.
            validationInfo.setValidationPrice(mainOrder.getOrderPrice());

            dummyOrder.setItemTime(mainOrder.getSymbol().getTime());
            // Take profit and stop loss close the main position, so both legs are checked on the
            // opposite trading side.
            dummyOrder.setMode(TradingModeEx.Toggle(mainOrder.getMode()));

            // A leg with a value of 0 or less counts as not set and is skipped. With neither set,
            // the result is true.
            if (takeProfit > 0)
            {
                dummyOrder.setOrderPrice (takeProfit );
                dummyOrder.setOrderType( OrderType.Limit);
                validationInfo.setOrderTypeInfo( GetOrderTypeInfo(dummyOrder, false));
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            // The same copy is reused for the stop leg, so it overwrites the limit price and type
            // set above. The take profit result has already been decided by then.
            if (stopLoss > 0)
            {
                dummyOrder.setOrderPrice( stopLoss);
                dummyOrder.setOrderType( OrderType.Stop);
                validationInfo.setOrderTypeInfo(GetOrderTypeInfo(dummyOrder, false));
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            return true;
        }

        private boolean ValidateEditBracketOrder(OpenOrder order, double takeProfit, double stopLoss)
        {
            RefObject<Order> bracketOrder = new RefObject<Order>(null);
            RefObject<OrderValidationInfo> bracketOrderValidationInfo = new RefObject<OrderValidationInfo>(null);
            CreateEditBracketOrder(order, bracketOrder, bracketOrderValidationInfo);
            OrderValidationInfo validationInfo = bracketOrderValidationInfo.argvalue;
            OrderTypeInfo orderTypeInfo = OrderTypeInfo.None;
            // The type info depends on old and new bracket state. Adding a bracket where none
            // existed is NewContingentTpSl. Changing or removing an existing one is
            // EditContingentTpSl. None before and none after stays None.
            boolean newBracketEnabled = takeProfit > 0 || stopLoss > 0;
            boolean originalBracketEnabled = order.getLimitPrice() > 0 || order.getStopPrice() > 0;
            if (newBracketEnabled)
            {
                orderTypeInfo = originalBracketEnabled ? OrderTypeInfo.EditContingentTpSl : OrderTypeInfo.NewContingentTpSl;
            }
            else if (originalBracketEnabled)
            {
                orderTypeInfo = OrderTypeInfo.EditContingentTpSl;
            }
            validationInfo.setOrderTypeInfo(orderTypeInfo);

            bracketOrder.argvalue.setItemTime(order.getSymbol().getTime());
            bracketOrder.argvalue.setMode(TradingModeEx.Toggle(order.getMode()));

            if (takeProfit > 0)
            {
                bracketOrder.argvalue.setOrderPrice(takeProfit);
                bracketOrder.argvalue.setOrderType(OrderType.Limit);
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            if (stopLoss > 0)
            {
                bracketOrder.argvalue.setOrderPrice(stopLoss);
                bracketOrder.argvalue.setOrderType(OrderType.Stop);
                if (!ValidateOrder(validationInfo))
                {
                    return false;
                }
            }
            return true;
        }

        public final void EditBracketOrder(BracketOrderEditInfo editInfo)
        {
            if (editInfo != null && editInfo.getValid())
            {

                OpenOrder order = editInfo.getOrder();
                // A disabled leg is treated as 0, the same value the message sends below to clear
                // that leg.
                double takeProfitValue = editInfo.getTakeProfitEnabled() ? editInfo.getTakeProfit() : 0;
                double stopLossValue = editInfo.getStopLossEnabled() ? editInfo.getStopLoss() : 0;
                if (!ValidateEditBracketOrder(order, takeProfitValue, stopLossValue))
                {
                    return;
                }
                // Bracket edits are sent only for market (open position) orders with a server
                // order id. Other orders pass validation but send nothing.
                if (order.getOrderType() != OrderType.Market)
                {
                    return;
                }
                if (order.getOrderId() <= 0)
                {
                    return;
                }
                if (order.getRequestId() <= 0)
                {
                    RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                    order.setRequestId(++tempRef_orderRequestId.argvalue);
                    orderRequestId = tempRef_orderRequestId.argvalue;
                }
                Message message = CreateNewOrderMessage(order);
                message.messageType = MessageType.EditOrderRequest;
                message.setItem(MessageTagKey.ActionType, "EBO");
                // The server finds the bracket through the position's order id, not through a
                // pending id.
                message.setItem(MessageTagKey.RefPositionIdOfBracket, order.getOrderId());
                if (editInfo.getTakeProfitEnabled())
                {
                    message.setItem(MessageTagKey.OrderLimitPrice, editInfo.getTakeProfit());
                }
                else
                {
                    message.setItem(MessageTagKey.OrderLimitPrice, 0);
                }
                if (editInfo.getStopLossEnabled())
                {
                    message.setItem(MessageTagKey.OrderStopPrice, editInfo.getStopLoss());
                }
                else
                {
                    message.setItem(MessageTagKey.OrderStopPrice, 0);
                }
                SetMessageProperties(message);
                SendMessage(message);
            }
        }

        public final PendingOrder CloseOrder(OrderCloseInfo closeInfo)
        {
            if (closeInfo != null && closeInfo.getValid())
            {
                OpenOrder order = closeInfo.getOrder();
                double quantity = closeInfo.getQuantity();
                double deviation = closeInfo.getDeviation();
                OrderSource orderSource = closeInfo.getOrderSource();
                return CloseOrder(order, quantity, deviation, orderSource);
            }
            else
            {
                return null;
            }
        }

        private PendingOrder CloseOrder(OpenOrder order, double quantity, double deviation, OrderSource orderSource)
        {
            // A close is a market order on the opposite side of the position, linked to it by the
            // position's order id.
            TradingMode mode = order.getMode() == TradingMode.S ? TradingMode.B : TradingMode.S;
            Order closeOrder = order.getAccount().getTradeManager().GenerateOrder(order.getItemCode(), (mode == TradingMode.S ? TradingMode.S : TradingMode.B), OrderType.Market, quantity,order.getDelivery(), order.getOrderId());
            // The generated order's request id is cleared so a fresh id is taken from the counter
            // after validation.
            closeOrder.setRequestId(0);
            closeOrder.setDeviation(deviation);

            OrderValidationInfo validationInfo = CreateOrderValidationInfo(closeOrder, false);
            validationInfo.setIsClosePosition(true);
            // Validation gets the full position quantity so a partial close can be checked against
            // what is open.
            validationInfo.setRemainingQuantity(order.getQuantity());
            validationInfo.setOrderTypeInfo(GetOrderTypeInfo(closeOrder, true));
            if (ValidateOrder(validationInfo))
            {
                if (closeOrder.getRequestId() <= 0)
                {
                    RefObject<Integer> tempRef_orderRequestId = new RefObject<Integer>(orderRequestId);
                    closeOrder.setRequestId(++tempRef_orderRequestId.argvalue);
                    orderRequestId = tempRef_orderRequestId.argvalue;
                }
                closeOrder.setPlacedTime(getConstants().getServerMessageTime());
                closeOrder.setOrderSource(orderSource);

                Message message = CreateNewOrderMessage(closeOrder);
                message.setItem(MessageTagKey.LiqOrderNumber, order.getOrderId());
                SetMessageProperties(message);
                SendMessage(message);

                orderPlaced = true;
                PendingOrder requestedOrder = CreatePendingOrder(closeOrder.getItemCode(), closeOrder.getSymbol(), closeOrder.getAccount());
                closeOrder.Assign(requestedOrder);
                // The pending order is stored under its request id before any answer arrives. The
                // request id was assigned above, so the key is always positive.
                ordersByRequestId.put(requestedOrder.getRequestId(), requestedOrder);
                // It is also added to the account right away, so it shows as pending before the
                // server confirms.
                requestedOrder.getAccount().AddOrder(requestedOrder);

                // The order was generated as Market, so the journal entry is always written here.
                if (closeOrder.getOrderType() != OrderType.None && closeOrder.getOrderType() == OrderType.Market)
                {
                    AddJournalEntry(CreateJournalEntry(String.format(LanguageSetting.getAppLocale(), "%1$s %2$s @ %3$s", GetString(LocalizationId.OrderPlacedFor), closeOrder.getItemCode(), GetString(LocalizationId.MarketRate))));
                }
                return requestedOrder;
            }
            // Null means validation failed and nothing was sent.
            return null;
        }

        protected void CreateOffsetPosition(OpenOrder targetPosition, RefObject<Order> offsetOrder, RefObject<OrderValidationInfo> offsetOrderValidationInfo)
        {
            TradingMode mode = targetPosition.getMode() == TradingMode.S ? TradingMode.B : TradingMode.S;
            // The offset order uses the whole target quantity. It is built only to validate the
            // offset, and CloseHedgedPositions below carries the real quantities.
            offsetOrder.argvalue = targetPosition.getAccount().getTradeManager().GenerateOrder(targetPosition.getItemCode(), (mode == TradingMode.S ? TradingMode.S : TradingMode.B), OrderType.Market, targetPosition.getQuantity(),targetPosition.getDelivery(), targetPosition.getOrderId());
            offsetOrder.argvalue.setRequestId(0);
            offsetOrderValidationInfo.argvalue = CreateOrderValidationInfo(offsetOrder.argvalue, false);
            offsetOrderValidationInfo.argvalue.setIsClosePosition(true);
            offsetOrderValidationInfo.argvalue.setOrderTypeInfo(OrderTypeInfo.OffsetPosition);
        }

        public final boolean OffsetPosition(PositionOffsetInfo offsetInfo)
        {
            if (offsetInfo != null && offsetInfo.getValid())
            {
                OpenOrder targetPosition = offsetInfo.getTargetPosition();

                RefObject<Order> offsetOrder = new RefObject<Order>(null);
                RefObject<OrderValidationInfo> offsetOrderValidationInfo = new RefObject<OrderValidationInfo>(null);
                CreateOffsetPosition(targetPosition, offsetOrder, offsetOrderValidationInfo);
                if (ValidateOffsetPosition(offsetOrderValidationInfo.argvalue))
                {
                    double tACQty = targetPosition.getQuantity();
                    if (tACQty > 0)
                    {
                        List<OffsetablePosition> tOffsetPositions = new ArrayList<OffsetablePosition>();
                        // Only enabled positions with a positive offset quantity are used. Others
                        // are ignored rather than rejected.
                        for (OffsetablePosition tPosition: offsetInfo.getOffsetableOrders())
                        {
                            if (tPosition.getEnabled() && tPosition.getOffsetQuantity() > 0)
                                tOffsetPositions.add(tPosition);
                        }
                        OffsetablePosition[] tOrders = tOffsetPositions.toArray(new OffsetablePosition[tOffsetPositions.size()]);
                        if (tOrders.length > 0)
                        {
                            double tremainingQty = 0;

                            for (OffsetablePosition position : tOrders)
                                tremainingQty += position.getOffsetQuantity();
                            // The hedged positions together must not exceed the target position
                            if (targetPosition.getQuantity() >= tremainingQty)
                            {
                                AmpClosePositionDetails posdetails = new AmpClosePositionDetails();
                                // Side one closes the target by the sum of the offset quantities,
                                // which may be less than its full quantity.
                                posdetails.ClosePositionIdListSideOne.AddClosePositioninfo(new AmpClosePositioninfo(targetPosition.getOrderId(), tremainingQty));
                                for (OffsetablePosition position : tOrders)
                                {
                                    posdetails.ClosePositionIdListSideTwo.AddClosePositioninfo(new AmpClosePositioninfo(position.getPositionId(), position.getOffsetQuantity()));
                                }

                                Message message = new Message(MessageType.CloseHedgedPositions);
                                message.setItem(MessageTagKey.Account, targetPosition.getAccountId());
                                message.setItem(MessageTagKey.Item, targetPosition.getItemCode());
                                message.setItem(MessageTagKey.ClosePositionDetails, posdetails.GetString());
                                SetMessageProperties(message);
                                SendMessage(message);
                            }
                        }
                    }
                }
                // True means the input was valid, not that a message went out. Validation failure,
                // a zero target quantity, no usable positions or an oversized total all return
                // true without sending anything.
                return true;
            }
            else
            {
                return false;
            }
        }

        public String GetString(LocalizationId id)
        {
            return localizer.GetString(id);
        }


        public void SetMessageProperties(Message message)
        {
            connection.SetMessageProperties(message);
        }

        protected void SendHistoryMessage(Message message)
        {
            // A null message is ignored. History requests go through the separate requestor, not
            // the main connection.
            if (message != null)
                historyRequestor.Request(new ZmqRequestMessage( message));
        }

        protected void SendHistoryMessage(ZmqRequestMessage message)
        {
            if (message != null)
                historyRequestor.Request(message);
        }


        protected final void SendMessage(Message message)
        {
            connection.SendMessage(message);
        }


        private void TryLogin()
        {
            connection.Login(userName, password, server, port, productName, productVersion);
        }


        public final void PublishEncodedPriceManual(String priceMessage)
        {
            // Manual prices are queued only in manual price mode and dropped otherwise.
            if (manualPriceMode)
            {
                connection.EnqueueManualPrice(priceMessage);
            }
        }

        protected final void ProcessEncodedPrice(String message)
        {
            if (!DotNetToJavaStringHelper.isNullOrEmpty(message))
            {
                PriceEncoder encoder = PriceEncoder.getDefault();
                // A null or empty string is skipped before decoding. A null decode result is then
                // ignored in UpdatePrice.
                IPriceUpdate priceUpdate = encoder.Decode(message, 0.0);
                UpdatePrice(priceUpdate);
            }
        }

        private void UpdatePrice(IPriceUpdate priceUpdate)
        {
            if (priceUpdate != null)
            {
                Symbol symbol = null;
                // The lock covers only the lookup. The symbol update and event run outside it.
                synchronized (symbolCollection)
                {
                    // Updates for item codes with no known symbol are dropped.
                    symbol = GetSymbol(priceUpdate.getItemCode());
                }
                if (symbol != null)
                {
                    // The spread is applied before the symbol takes the price, so the symbol and
                    // the event see the adjusted price.
                    ApplySpread(symbol, priceUpdate);
                    symbol.UpdatePrice(priceUpdate);
                    PriceUpdateEventArgs args = new PriceUpdateEventArgs();
                    args.setPriceUpdate(priceUpdate);
                    args.setSymbol(symbol);
                    OnPriceUpdated(args);
                }
            }
        }

        protected void ApplySpread(Symbol symbol, IPriceUpdate priceUpdate)
        {
            if (symbol != null && priceUpdate != null)
            {
                symbol.ApplySpread(priceUpdate);
            }
        }

        public final void SubscrbeForSymbols(ISymbol[] symbols)
        {
            if (getCanShowLivePrice() && symbols != null && symbols.length > 0)
            {
                List<Symbol> mtmSymbols = new ArrayList<Symbol>();
                for (ISymbol symbol : symbols)
                {
                    Symbol subscriptionSymbol = GetSymbol(symbol.getItemCode());
                    if (subscriptionSymbol != null)
                    {
                        mtmSymbols.add(subscriptionSymbol);
                    }
                }

                // Also subscribe the calculation symbols of symbols not yet subscribed
                Symbol[] symbolsToSubscribe = mtmSymbols.toArray(new Symbol[mtmSymbols.size()]);
                for (Symbol symbol : symbolsToSubscribe)
                {
                    Symbol calculationSymbol = (Symbol)symbol.getCalculationSymbol();
                    // A calculation symbol is added only for symbols not yet subscribed. Unknown
                    // item codes were already left out above.
                    if (calculationSymbol != null && !symbol.getIsSubscribed() && !mtmSymbols.contains(calculationSymbol))
                    {
                        mtmSymbols.add(calculationSymbol);
                    }
                }

                Symbol[] uniqueSymbols = mtmSymbols.toArray(new Symbol[mtmSymbols.size()]);
                String[] subscriptionSymbols = GetSymbolsToSubscribe(uniqueSymbols);
                // A null result means there is nothing to subscribe, and no request is sent.
                if (subscriptionSymbols != null)
                {
                    connection.SubscribeSymbols(subscriptionSymbols);
                }
            }
        }

        // Answers a mini tick chart request from the local price cache when it holds enough data
        private boolean SendChartDataResponse(HistoryDataInfo historyData)
        {
            boolean handled = false;
            // Only mini tick requests with a symbol, a subscriber and a completion callback can be
            // served locally. Otherwise false makes the caller ask the server.
            if(historyData.Interval == Periodicity.MiniTick && !DotNetToJavaStringHelper.isNullOrEmpty( historyData.symbol) && historyData.Subscriber != null && historyData.onComplete != null)
            {
                IChartItemDataSubscriber subscriber = historyData.Subscriber;
                Symbol data = GetSymbol(historyData.symbol);
                if(data != null)
                {
                    IPriceCache[] tPriceCache = data.GetPriceCache();
                    // The cache is used only when it holds more than 500 entries. With fewer, the
                    // request goes to the server.
                    if(tPriceCache != null && tPriceCache.length > 500)
                    {
                        HistoryRequestAnswer information = new HistoryRequestAnswer();
                        information.Data = new ArrayList<BarData>(1000);
                        for(IPriceCache cache : tPriceCache)
                        {
                            BarData tData = new BarData();
                            // Each tick becomes a bar with the bid as open and the ask as close.
                            // The cached strings must parse as doubles, or parsing throws.
                            tData.setOpenPrice (Double.parseDouble(cache.getBid()));
                            tData.setClosePrice(Double.parseDouble(cache.getAsk()));
                            tData.setTradeDate( cache.getTime());
                            information.Data.add(tData);
                        }
                        if(information.Data != null && information.Data.size() > 0)
                        {
                             // The subscriber's last timestamp is set to the last cached tick, so
                             // later updates continue from there.
                             information.Last = information.Data.get( information.Data.size() - 1);
                             subscriber.setLastTimeStamp(information.Last.getTradeDate());
                        }
                        historyData.onComplete.OnAction(information);
                        handled = true;
                    }
                }
            }
            return handled;
        }
        public final void SendChartRequest(HistoryDataInfo historyData)
        {
            if (historyData == null)
                return;
            if (historyData.Interval == Periodicity.MiniTick)
            {
                // A mini tick request that was served from the cache sends no server request.
                if (SendChartDataResponse(historyData))
                    return;
            }
            Message message = new Message(MessageType.ChartDataRequest);
            message.setItem(MessageTagKey.Item, historyData.symbol);
            message.setItem(MessageTagKey.Interval, ChartHistory.GetInterval(ChartHistory.TranslatePeriodicity(historyData.Interval, historyData.BarSize)));
            // The request id lets the answer be matched to this chart request.
            message.setItem(MessageTagKey.RequestId, historyData.RequestId);
            message.setItem(MessageTagKey.MaxItemCount, historyData.BarCount);

            SetMessageProperties(message);
            SendHistoryMessage(message);
        }

        protected static ApplicationConstantsBase getConstants()
        {
            return ApplicationConstantsBase.getCurrent();
        }

        public final void CreateDemoAccount(DemoUserCreationInfo demoUserCreationInfo)
        {
            if (demoUserCreationInfo != null)
            {
                connection.CreateDemoAccount(demoUserCreationInfo, productName, productVersion);
            }
        }

        public boolean getTradingEnabled()
        {
            return tradingEnabled;
        }
        public final void EnableTrading()
        {
            tradingEnabled = true;
        }

        public final void DisableTrading()
        {
            tradingEnabled = false;
        }


        public final void ChangePassword(String oldPassword, String newPassword)
        {
            // An empty old or new password sends nothing. No error is reported.
            if (DotNetToJavaStringHelper.isNullOrEmpty(oldPassword) || DotNetToJavaStringHelper.isNullOrEmpty(newPassword))
            {
                return;
            }
            Message message = new Message(MessageType.PasswordChangeRequestMessage);
            message.setItem(MessageTagKey.UserName, getUserName());
            message.setItem(MessageTagKey.OldPassword, oldPassword);
            message.setItem(MessageTagKey.NewPassword, newPassword);
            SetMessageProperties(message);

            SendMessage(message);
        }

    }
