package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.InstrumentExtraData;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.BooleanEventArgs;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.EncodedPriceEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.OrderSettledEventArgs;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Trading.Utilities.MessageInner;
import fenroNix.Utils.NumberHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import tangible.DotNetToJavaStringHelper;

public class CommunicatorAdapter implements IDisposable
{
    private boolean isInitializing;
    private boolean manualPriceMode;
    private short priceSubscriberPort;

    /**
     * Lower bound a parsed settled quantity must exceed before it replaces the order quantity.
     */
    private double defaultDoubleValue = -1;

    protected CommunicatorConnection connection;

    private GenericEventListener loginFailedListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            MessageEventArgs ev = (MessageEventArgs) e;
            connection_LoginFailed(sender, ev);
        }
    };
    /**
     * <summary cref="connection_LoginFailed">
     * Triggered when the login to the price server fails.
     * </summary>
     * <param name="sender"></param>
     * <param name="ev"></param>
     */
    private void connection_LoginFailed(Object sender, MessageEventArgs ev)
    {
        OnLoginFailed(ev);
    }

    private GenericEventListener loginResponseListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            MessageEventArgs ev = (MessageEventArgs) e;
            connection_LoginResponse(sender, ev);
        }
    };
    /**
     * Triggered when user successfully logged in to amp server.
     */
    private void connection_LoginResponse(Object sender, MessageEventArgs ev)
    {
        try
        {

            // Login resets cached state through Clear() while isInitializing is true; the flag is
            // reset in finally so a throw while processing the login response cannot leave it
            // stuck on.
            isInitializing = true;
            Clear();

            if (connection.getAmpLoginResponse() != null)
            {

                ProcessLoginResponse(connection.getAmpLoginResponse());
            }

            OnLoginResponse(ev);

        }
        finally
        {
            Log.i("LoginResponse", "Manual Price Mode Flag:" + manualPriceMode);
            isInitializing = false;
            // Runs in finally, so price subscription and the start of price flow happen even if
            // login processing throws. The symbol list is set before either start call so the
            // first request carries it.
            SetSymbolsToSubscribeForPrice();

            // Manual price mode publishes prices instead of receiving them; exactly one of the two
            // is started per login response.
            if (!manualPriceMode)
            {

                connection.StartReceivingPrice();
            }

            else
            {

                connection.StartPublishingPrice();
            }
        }
    }


    private GenericEventListener connectionStatusChangedListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            ConnectionStatusEventArgs ev = (ConnectionStatusEventArgs) e;
            connection_ConnectionStatusChanged(sender, ev);
        }
    };


    private GenericEventListener connectionResponseListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            MessageEventArgs ev = (MessageEventArgs) e;
            connection_ConnectionResponse(sender, ev);
        }
    };

    private GenericEventListener encodedPriceRecievedListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            EncodedPriceEventArgs ev = (EncodedPriceEventArgs) e;
            connection_EncodedPriceRecieved(sender, ev);
        }
    };

    private GenericEventListener forcedLogoutListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            MessageEventArgs ev = (MessageEventArgs) e;
            connection_ForcedLogout(sender, ev);
        }
    };

    private GenericEventListener connectionAttemptFailed = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            ConnectionAttemptEventArgs ev = (ConnectionAttemptEventArgs) e;
            OnConnectionAttemptFailed(ev);
        }
    };

    private GenericEventListener networkFailure = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            NetworkFailureEventArgs ev = (NetworkFailureEventArgs) e;
            OnNetworkFailure(ev);
        }
    };


    /**
     * Store extra information about the symbol.
     * @param instrument
     * @param dataMode
     */
    protected final void UpdateSymbolObject(Symbol symbol, AmpInstrument instrument, InstrumentDataMode dataMode)
    {
        // AdvancedInfo only adds descriptive fields on top of an existing symbol; every other data
        // mode rewrites the full trading definition, including order types and settings.
        switch (dataMode)
        {
            case AdvancedInfo:
                symbol.setMarketId(instrument.getMarketId());
                symbol.setExchangeName(instrument.getExchangeName());
                symbol.setDescription(instrument.getDescription());
                symbol.setIconResource(instrument.getIconResource());
                symbol.setPriceUnitId(instrument.getPriceUnitId());
                symbol.setPriceUnitValue(instrument.getPriceUnitValue());
                if (instrument.getExtraInfo() != null)
                {
                    // Extra info is parsed into a map here, and the symbol keeps its previous
                    // extra info when the instrument has none or parsing yields null. The default
                    // branch instead assigns the raw value directly.
                    HashMap extraInfo = MessageInner.CreateMessageInner(instrument.getExtraInfo(), InstrumentExtraData.class);
                    if (extraInfo != null)
                    {
                        symbol.setExtraInfo(extraInfo);
                    }
                }
                break;

            default:
                symbol.setType(GetSymbolType(instrument.getInstrumentTypeId()));
                symbol.setAvailableInWatchlist(instrument.getIsAvailableForWatchList());
                symbol.setContractSize(instrument.getContractSize());
                symbol.setCurrencyId(instrument.getCurrencyID());
                symbol.setCutOffLimitPercentCP(instrument.getCutOffLimitPercentCP());
                symbol.setDotPosition((byte)instrument.getDecimalPlaces());
                symbol.setEnabled(instrument.getEnabled());
                symbol.setTick(instrument.getTickSize());
                // Compute for the tick value base on the Decimal place
                if (symbol.getTick() == 0 && symbol.getDotPosition() > 0)
                {
                    // Fallback tick when the instrument sends none: one unit in the last decimal
                    // place, e.g. 3 decimal places gives 1 / 10^3 = 0.001. Only runs when the dot
                    // position is positive, so a symbol with zero decimals keeps a tick of 0.
                    BigDecimal dividend = BigDecimal.valueOf(Math.pow(10.0, symbol.getDotPosition()));
                    BigDecimal divisor = new BigDecimal(1);
                    // BigDecimal.divide without a scale throws ArithmeticException for
                    // non-terminating results; 1 divided by a power of ten always terminates, so
                    // this is exact here.
                    BigDecimal quotient = divisor.divide(dividend);
                    symbol.setTick(quotient.doubleValue());
                    Log.i("Check", "Temp Tick" + Math.abs(quotient.doubleValue()));
                }

                symbol.setPriceTick(instrument.getPriceTick());
                // A price tick of 0 falls back to the tick computed above, so after this step the
                // price tick is zero only when the tick itself is zero.
                if (symbol.getPriceTick() == 0)
                {
                    symbol.setPriceTick(symbol.getTick());
                }

                symbol.setMaxUpdateFrequency((int)instrument.getMaxUpdateFrequency());
                symbol.setMonthCode(instrument.getMonthCode());
                symbol.setName(instrument.getName());
                symbol.setUnderlyingInstrumentId(instrument.getUnderlyingInstrumentId());
                symbol.setPointValue(instrument.getPoint());
                symbol.setCalculationId(instrument.getPLCalcModeId());
                symbol.setCircuitLimit(instrument.getCircuitLimit());
                symbol.setFirstNoticeDate(instrument.getFND());
                symbol.setLastTradeDate(instrument.getLTD());
                symbol.setSession(GetSessionSetting(instrument.getTradeSessionSettingId()));
                symbol.setTradingStatus(instrument.getTradingStatus());
                symbol.setAvailableForTrading(instrument.getIsAvailableForTrading());
                symbol.setHedgeMode(instrument.getHedgeMode());
                symbol.setMaxHoldingDays(instrument.getMaxHoldingDays());
                symbol.setHighlightColor(instrument.getHighlightColor());

                // The symbol's order type set is cleared and refilled in place rather than
                // replaced, so any holder of this EnumSet sees the new contents and no stale entry
                // from an earlier update remains.
                EnumSet<AvailableOrderType> orderTypes = symbol.getAvailableOrderType();
                orderTypes.clear();
                for (AvailableOrderType orderType : instrument.getAvailableOrderTypes())
                {
                    orderTypes.add(orderType);
                }

                EnumSet<AvailableOrderSettings> orderSettings = symbol.getAvailableOrderSettings();
                orderSettings.clear();
                for (AvailableOrderSettings setting : instrument.getAvailableOrderSettings())
                {
                    orderSettings.add(setting);
                }

                symbol.setTradeRouteId(instrument.getTradeRouteId());
                symbol.setDefaultRouteId(instrument.getDefaultRouteId());
                symbol.setMostSignificantDigitLength(instrument.getMostSignificantDigitLength());
                symbol.setLeastSignificantDigitLength(instrument.getLeastSignificantDigitLength());
                symbol.setCircuitLimitUp(instrument.getCircuitLimitUp());
                symbol.setCircuitLimitDown(instrument.getCircuitLimitDown());
                symbol.setAllowShortSelling(instrument.getAllowShortSelling());
                symbol.setInitialSellMargin(instrument.getInitialSellMargin());
                symbol.setIconResource(instrument.getIconResource());
                symbol.setPriceUnitId(instrument.getPriceUnitId());
                symbol.setPriceUnitValue(instrument.getPriceUnitValue());
                symbol.setExtraInfo(instrument.getExtraInfo());
                symbol.setUnitId(instrument.getUnitId());
                symbol.setOrderSettings2(SymbolHelper.getOrderSettings2(instrument.getOrderSettings2Id()));
                symbol.setBaseCurrencyId(instrument.getBaseCurrencyId());
                symbol.setMarginFormulaId(instrument.getMarginFormulaId());
                break;
        }
    }

    protected OrderStatus ParseOrderStatus(String orderStatus)
    {
        return OrderHelper.ParseOrderStatus(orderStatus);
    }

    /**
     * <summary cref="ParseOrderType">
     * Parse order type of an order.
     * </summary>
     * <param name="orderType"></param>
     */
    protected OrderType ParseOrderType(String orderType)
    {
        return OrderHelper.ParseOrderType(orderType);
    }

    protected final DeliveryMode ParseDeliveryMode(String deliveryMode)
    {
        return OrderHelper.ParseDeliveryMode(deliveryMode);
    }

    protected final TimeInForce ParseTimeInForce(String tif)
    {
        return OrderHelper.ParseTimeInForce(tif);
    }

    protected final double CalculateMargin(OpenOrder order, SymbolSetting setting)
    {
        return OrderHelper.CalculateMargin(order, setting);
    }

    protected final TradingMode ParseOrderSide(String iOrderSide)
    {
        int iValue;
        // Throws NumberFormatException when the value is null or not an integer. Any integer other
        // than the sell code maps to buy.
        iValue = Integer.parseInt(iOrderSide);
        if (MessageTagValue.OrderSell.getValue() == iValue)
        {
            return TradingMode.S;
        }
        else
        {
            return TradingMode.B;
        }
    }

    /**
     * Subscribes to the connection events, removing any earlier subscription first.
     */
    private void SubscribeConnectionEvents()
    {
        // Each listener is removed before it is added so calling this more than once never
        // registers a handler twice and never delivers an event twice.
        connection.removeLoginfailed(loginFailedListener, CommunicatorConnection.LoginFailed);
        connection.addLoginfailed(loginFailedListener, CommunicatorConnection.LoginFailed);

        connection.removeLoginResponse(loginResponseListener, CommunicatorConnection.LoginResponse);
        connection.addLoginResponse(loginResponseListener, CommunicatorConnection.LoginResponse);

        connection.removeConnectionResponse(connectionResponseListener, CommunicatorConnection.ConnectionResponse);
        connection.addConnectionResponse(connectionResponseListener, CommunicatorConnection.ConnectionResponse);

        connection.removeConnectionStatus(connectionStatusChangedListener, CommunicatorConnection.ConnectionStatusChanged);
        connection.addConnectionStatus(connectionStatusChangedListener, CommunicatorConnection.ConnectionStatusChanged);

        connection.removeEncodedPriceRecieved(encodedPriceRecievedListener, CommunicatorConnection.EncodedPriceRecieved);
        connection.addEncodedPriceRecieved(encodedPriceRecievedListener, CommunicatorConnection.EncodedPriceRecieved);

        connection.removeForcedLogout(forcedLogoutListener, CommunicatorConnection.ForcedLogout);
        connection.addForcedLogout(forcedLogoutListener, CommunicatorConnection.ForcedLogout);

        connection.removeConnectionAttemptFailed(connectionAttemptFailed, CommunicatorConnection.ConnectionAttemptFailed);
        connection.addConnectionAttemptFailed(connectionAttemptFailed, CommunicatorConnection.ConnectionAttemptFailed);

        connection.removeNetworkFailure(networkFailure, CommunicatorConnection.NetworkFailure);
        connection.addNetworkFailure(networkFailure, CommunicatorConnection.NetworkFailure);
    }

    private void connection_NetworkFailure(Object sender, NetworkFailureEventArgs ev)
    {
        OnNetworkFailure(ev);
    }

    private void connection_ConnectionProblem()
    {
        Logout();
        OnConnectionProblem(EventArgs.EMPTY);
    }

    private void connection_CheckAllConnection(Object sender, BooleanEventArgs ev)
    {
        Log.i("NETCHECK", "Check All Connection");
    }

    protected boolean CheckConnections()
    {
        // Reports true when not connected, so a false result always comes from a connected check.
        if (getConnected())
        {
            return connection.CheckConnections();
        }

        return true;
    }

    private void connection_ConnectionStatusChanged(Object sender, ConnectionStatusEventArgs ev)
    {
        OnConnectionStatusChanged(ev);

        Log.i("Check", "Connection Changed");
    }

    private void connection_ForcedLogout(Object sender, MessageEventArgs ev)
    {
        Object tag;
        LogoutEventArgs logoutEvent;

        tag = ev.getTag();

        logoutEvent = new LogoutEventArgs();
        // The server name is taken from the tag only when it is a String; otherwise the logout
        // event carries a null server.
        String tempVar = (tag instanceof String ? (String) tag : null);
        logoutEvent.setServer(tempVar);
        logoutEvent.setForceLogout(true);

        OnUserLogout(logoutEvent);
    }


    /**
     * Copies the price of a bracket order to the open order it belongs to, or clears it
     * when the bracket order is no longer active.
     */
    protected void SetOpenOrderBracketPrice(PendingOrder order)
    {
        if (order != null && order.getAccount() != null)
        {
            OpenOrder openOrder = order.getAccount().getOpenOrders().TryGetOrderById(order.getReferenceBracketOpenOrderId());
            if (openOrder != null)
            {
                // A bracket order that still has quantity left and is not filled, executed,
                // cancelled or rejected pushes its price to the open order. Otherwise the matching
                // limit or stop price is reset to 0. Other order types change no price, but the
                // open order is still marked edited and a position event is still raised.
                if (order.getRemainingQuantity() > 0 && order.getStatus() != OrderStatus.FullyFilled
                        && order.getStatus() != OrderStatus.Executed && !IsCancelledOrRejectedOrder(order))
                {
                    if (order.getOrderType() == OrderType.Limit)
                    {
                        openOrder.setLimitPrice(order.getOrderPrice());
                    }
                    else if (order.getOrderType() == OrderType.Stop)
                    {
                        openOrder.setStopPrice(order.getOrderPrice());
                    }
                }
                else if (order.getOrderType() == OrderType.Limit)
                {
                    openOrder.setLimitPrice(0);
                }
                else if (order.getOrderType() == OrderType.Stop)
                {
                    openOrder.setStopPrice(0);
                }

                openOrder.setStatus(OrderStatus.OrderEdited);
                OnPositionStatusChanged(new PositionStatusEventArgs(openOrder));
            }
        }
    }

    /**
     * <summary cref="processSettledOrder">
     * Process the settled orders.
     * </summary>
     * <param name="message"></param>
     * <param name="parsing"></param>
     */
    protected void ProcessSettledOrder(Message message, boolean parsing)
    {


        if (message == null)
        {

            return;
        }

        String accountID;
        String symbolCode;
        String itemCode;
        String qty;
        String openPositionId;
        String closingPositionId;
        String settledPl;
        String settlementId;
        String transTime;
        String storageCharges;
        String otherCharges;
        String currRate;
        String commissionPaid;
        Date validTransTime;
        int instrumentId;
        int accountId;
        int iopenPositionId;
        int iclosingPositionId;
        int iSettlementId;
        Symbol symbolData;
        Account account;
        OpenOrder openSettledOrder;
        OpenOrder closedOrder;
        SettledOrder orderSettled;
        OrderSettledEventArgs orderSettledEventArgs;


        // Every field is read as a String or null; a missing or non-string tag becomes null and is
        // then handled by the TryParse helpers below.
        accountID = message.getItem(MessageTagKey.Account) instanceof String ? (String)message.getItem(MessageTagKey.Account) : null;

        symbolCode = message.getItem(MessageTagKey.Item) instanceof String ? (String)message.getItem(MessageTagKey.Item) : null;

        itemCode = symbolCode;

        qty = message.getItem(MessageTagKey.SettledQty) instanceof String ? (String)message.getItem(MessageTagKey.SettledQty) : null;

        openPositionId = message.getItem(MessageTagKey.OpenPositionId) instanceof String ? (String)message.getItem(MessageTagKey.OpenPositionId) : null;

        closingPositionId = message.getItem(MessageTagKey.ClosingPositionId) instanceof String ? (String)message.getItem(MessageTagKey.ClosingPositionId) : null;

        settledPl = message.getItem(MessageTagKey.SettledPL) instanceof String ? (String)message.getItem(MessageTagKey.SettledPL) : null;

        settlementId = message.getItem(MessageTagKey.SettlementId) instanceof String ? (String)message.getItem(MessageTagKey.SettlementId) : null;

        transTime = message.getItem(MessageTagKey.TransactionDateTime) instanceof String ? (String)message.getItem(MessageTagKey.TransactionDateTime) : null;

        storageCharges = message.getItem(MessageTagKey.Storage) instanceof String ? (String)message.getItem(MessageTagKey.Storage) : null;

        otherCharges = message.getItem(MessageTagKey.OtherCharges) instanceof String ? (String)message.getItem(MessageTagKey.OtherCharges) : null;

        currRate = message.getItem(MessageTagKey.Rate) instanceof String ? (String)message.getItem(MessageTagKey.Rate) : null;

        commissionPaid = message.getItem(MessageTagKey.Commision) instanceof String ? (String)message.getItem(MessageTagKey.Commision) : null;

        // This placeholder is overwritten on the next line, so the result of the date conversion
        // is what gets stored, including whatever it returns for a null transaction time.
        validTransTime = new Date(0);
        validTransTime = AmpDateFormatter.ConvertStringToDateFormat(transTime);
        instrumentId = NumberHelper.TryParseIntOrDefault(itemCode);
        accountId = NumberHelper.TryParseIntOrDefault(accountID);
        iopenPositionId = NumberHelper.TryParseIntOrDefault(openPositionId);
        iclosingPositionId = NumberHelper.TryParseIntOrDefault(closingPositionId);
        iSettlementId = NumberHelper.TryParseIntOrDefault(settlementId);

        symbolData = null;
        account = null;

        symbolData = GetSymbol(instrumentId);
        account = GetAccount(accountId);

        // A settlement whose symbol or account cannot be found is dropped without raising any
        // event.
        if (symbolData == null || account == null)
        {
            return;
        }

        openSettledOrder = null;
        closedOrder = null;
        orderSettled = null;


        openSettledOrder = account.getExecutedOrders().TryGetOrderById(iopenPositionId);

        closedOrder = account.getExecutedOrders().TryGetOrderById(iclosingPositionId);

        // An existing settled order with this settlement id is updated in place; otherwise a new
        // one is created for the symbol.
        orderSettled = GetSettledOrder(account, iSettlementId);

        if (orderSettled == null)
        {

            orderSettled = CreateSettledOrder(symbolData.getItemCode(), symbolData, account);
        }

        if (openSettledOrder != null)
        {

            // The open position's data is copied into the settled order before the fields below
            // override quantities, ids and status.
            openSettledOrder.Assign(orderSettled);
        }


        // Remaining, executed and total quantity all end up 0 through this chain. The total is
        // replaced below only by a settled quantity that parses above defaultDoubleValue (-1).
        orderSettled.setRemainingQuantity(0);
        orderSettled.setExecutedQuantity(orderSettled.getRemainingQuantity());
        orderSettled.setQuantity(orderSettled.getExecutedQuantity());
        orderSettled.setSettledId(iSettlementId);
        orderSettled.setStatus(OrderStatus.Settled);
        orderSettled.setOpenOrderId(iopenPositionId);
        orderSettled.setClosedOrderId(iclosingPositionId);
        orderSettled.setOpenOrder(openSettledOrder);
        orderSettled.setClosedOrder(closedOrder);
        orderSettled.setSettledTime(validTransTime);
        orderSettled.setStorage(NumberHelper.TryParseDoubleOrDefault(storageCharges));
        orderSettled.setOtherCharges(NumberHelper.TryParseDoubleOrDefault(otherCharges));
        orderSettled.setCurrencyRate(NumberHelper.TryParseDoubleOrDefault(currRate));
        orderSettled.setCommissionPaid(NumberHelper.TryParseDoubleOrDefault(commissionPaid));

        double dQty = NumberHelper.TryParseDoubleOrDefault(qty);

        if (dQty > defaultDoubleValue)
        {

            orderSettled.setQuantity(dQty);
        }

        orderSettled.setSettledPl(NumberHelper.TryParseDoubleOrDefault(settledPl));

        // The order is added and the event raised only when the settlement id, open position id
        // and quantity are all positive. An incomplete message still mutates an existing settled
        // order but is not published.
        if (orderSettled.getSettledId() > 0 && orderSettled.getOpenOrderId() > 0 && orderSettled.getQuantity() > 0)
        {

            orderSettled.getAccount().AddOrder(orderSettled);
            orderSettledEventArgs = new OrderSettledEventArgs();
            orderSettledEventArgs.setOrder(orderSettled);

            OnOrderSettled(orderSettledEventArgs);
        }

    }

    private class SubscribeSymbolsInfo
    {
        public String Itemcode;
        public String Marketdepth;
    }

    /**
     * Hands the symbols to subscribe for price to the connection's price subscriber.
     */
    protected void SetSymbolsToSubscribeForPrice()
    {
        SubscribeSymbolEventArgs subscribeEvent = new SubscribeSymbolEventArgs();
        OnSubscribeSymbol(subscribeEvent);
        // Symbols are taken from the subscribe handlers only when they marked the event
        // initialized; otherwise null is passed and nothing is subscribed.
        String[] symbols = GetSymbolsToSubscribe(subscribeEvent.getInitialized() ? subscribeEvent.getSymbols() : null);
        connection.setPriceSubscriberPort(priceSubscriberPort);
        connection.getPriceSubscriberInfo().setDataToSubscribe(symbols);
    }

    /**
     * <summary cref="GetSymbolsToSubscribe">
     * Filter symbols that should be subscribed for price. This method returns array of symbols(itemcode and marketdepth code combination).
     * </summary>
     */
    protected final String[] GetSymbolsToSubscribe(ISymbol[] prevSymbols)
    {
        // Returns null, not an empty array, when live prices cannot be shown or no symbols are
        // given.
        if (getCanShowLivePrice() && prevSymbols != null && prevSymbols.length > 0)
        {


            boolean subscribeLiveMarketData = getSubscribeLiveMarketData();

            List<SubscribeSymbolsInfo> symbolsToBeSubscribed = new ArrayList<SubscribeSymbolsInfo>();

            for (ISymbol symbol : prevSymbols)
            {
                // Null symbols and symbols with an empty item code are skipped. Duplicate item
                // codes are not removed and are subscribed twice.
                if (symbol != null && !DotNetToJavaStringHelper.isNullOrEmpty(symbol.getItemCode()))
                {

                    SubscribeSymbolsInfo symbolsInfo = new SubscribeSymbolsInfo();

                    // Without live market data, the item code is sent as is and depth as
                    // "MD_<code>;", e.g. code 12 gives "12" and "MD_12;". With live data, both get
                    // an "LD_;" prefix: "LD_;12" and "LD_;MD_12;".
                    if (!subscribeLiveMarketData)
                    {

                        symbolsInfo.Itemcode = symbol.getItemCode();
                        symbolsInfo.Marketdepth = "MD_" + symbol.getItemCode() + ";";
                    }
                    else
                    {

                        symbolsInfo.Itemcode = "LD_;" + symbol.getItemCode();
                        symbolsInfo.Marketdepth = "LD_;MD_" + symbol.getItemCode() + ";";
                    }

                    symbolsToBeSubscribed.add(symbolsInfo);
                }
            }

            ArrayList<String> subscribeSymbols = new ArrayList<String>();

            for (SubscribeSymbolsInfo symbol : symbolsToBeSubscribed)
            {
                // The lookup uses the built subscription code, which carries the "LD_;" prefix in
                // live mode. Each code is added to the list whether or not a symbol is found.
                ISymbol subscribeSymbol = GetSymbol(symbol.Itemcode);

                if (subscribeSymbol != null)
                {
                    subscribeSymbol.setIsSubscribed(true);
                }

                subscribeSymbols.add(symbol.Itemcode);
                subscribeSymbols.add(symbol.Marketdepth);

            }

            // These three fixed entries are appended after all symbol entries on every non-null
            // result.
            subscribeSymbols.add("IS;");
            subscribeSymbols.add("EVT_;");
            subscribeSymbols.add("BO_;");


            return subscribeSymbols.toArray(new String[0]);
        }

        return null;
    }
}
