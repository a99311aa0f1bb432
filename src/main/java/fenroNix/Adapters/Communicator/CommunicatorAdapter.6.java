package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfo;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.DataEventArgs;
import fenroNix.Net.Client.EncodedMessageType;
import fenroNix.Net.Client.EncodedPriceEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Net.Client.ZmqRequestor;
import fenroNix.Net.Client.ZmqRequestorInfo;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepth;
import fenroNix.Trading.Data.MarketDepthAction;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.MarketDepthEventArgs;
import fenroNix.Trading.Data.MarketDepthSide;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolFilter;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Threading.SafeThread;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountEventArgs;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.OpenOrderEventArgs;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.UserInfo;
import fenroNix.Trading.Trade.UserInfoEventArgs;
import fenroNix.Utils.NumberHelper;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.regex.Pattern;

import tangible.DotNetToJavaStringHelper;

public class CommunicatorAdapter implements IDisposable
{
    protected int numberOfHistoryRecords = 1000;
    protected int numberOfBORecords = 100;

    public WatchListSymbolManager symbolManager = new WatchListSymbolManager();

    private String server;
    private short hdServerPort;

    private String userName;
    private String password;

    private SymbolCollection symbolCollection = new SymbolCollection();
    private SymbolCollection disbaledSymbols = new SymbolCollection();
    private HashMap<String, MarketDepthCollection> marketDepthCollection = new HashMap<String, MarketDepthCollection>();
    private HashMap<Integer, SessionSetting> sessionSettings = new HashMap<Integer, SessionSetting>();

    protected ZmqRequestor historyRequestor = new ZmqRequestor(new ZmqRequestorInfo());

    protected SafeThread plCalculatorThread = null;

    private UserInfo userInfo = new UserInfo();

    private double defaultDoubleValue = -1;

    private void processMarketDepthMessage(EncodedPriceEventArgs e)
    {
        // Index 0 of the price data is not read here; index 1 holds the bid levels and index 2 the
        // ask levels, so fewer than three entries means there is nothing to apply.
        if (DotNetToJavaStringHelper.isNullOrEmpty(e.getItemCode()) || e.getPriceData() == null || e.getPriceData().length < 3)
        {
            return;
        }

        MarketDepthCollection marketDepths = null;

        if (marketDepthCollection.containsKey(e.getItemCode()))
        {
            marketDepths = marketDepthCollection.get(e.getItemCode());
        }
        else
        {
            // The first depth message for an item code builds a fixed set of five levels and
            // caches it. Later messages reuse those same instances, so listeners can keep
            // references to them.
            Symbol symbol = GetSymbol(e.getItemCode());

            marketDepths = new MarketDepthCollection(e.getItemCode());
            for (int i = 0; i < 5; i++)
            {
                MarketDepth marketDepth = new MarketDepth(e.getItemCode());
                marketDepth.setDotPosition(symbol.getDotPosition());
                marketDepths.Add(marketDepth);
            }

            marketDepthCollection.put(e.getItemCode(), marketDepths);
        }

        //Clear the existing price
        for (int i = 0; i < 5; i++)
        {
            if (i >= marketDepths.size())
            {
                continue;
            }

            marketDepths.getItem(i).Clear();
        }

        //Clear the existings
        MarketDepthEventArgs clearArgs = new MarketDepthEventArgs();
        // Listeners get a Clear event with no depth before any Updated events, so they can drop
        // the rows they show before the fresh levels arrive.
        clearArgs.setAction(MarketDepthAction.Clear);
        clearArgs.setItemCode(e.getItemCode());
        clearArgs.setMarketDepth(null);
        OnMarketDepthRecieved(clearArgs);

        // The separator is quoted because '|' is a regex metacharacter. The -1 limit keeps
        // trailing empty entries so positions stay aligned with depth levels; for example
        // "1.1,5,2||" gives three entries, the last two empty.
        String[] bids = e.getPriceData()[1].split(Pattern.quote(String.valueOf('|')), -1);
        String[] asks = e.getPriceData()[2].split(Pattern.quote(String.valueOf('|')), -1);

        // Bids and asks may hold different numbers of levels, so the longer list drives the loop.
        // Anything past the five cached levels is ignored.
        int maxCount = Math.max(bids.length, asks.length);
        for (int i = 0; i < maxCount; i++)
        {
            if (i >= marketDepths.size())
            {
                break;
            }

            MarketDepth marketDepth = marketDepths.getItem(i);

            // An empty entry leaves that side as cleared above.
            if (i < bids.length && !DotNetToJavaStringHelper.isNullOrEmpty(bids[i]))
            {
                // Each level is "price,quantity,orderCount"; a comma is not a regex metacharacter,
                // so a plain split works.
                String[] values = bids[i].split(String.valueOf(','));
                SetMarketDepthDetails(marketDepth.getBidSide(), values);
            }

            if (i < asks.length && !DotNetToJavaStringHelper.isNullOrEmpty(asks[i]))
            {
                String[] values = asks[i].split(String.valueOf(','));
                SetMarketDepthDetails(marketDepth.getOfferSide(), values);
            }

            // An Updated event is raised for every level in range, even when both sides were empty
            // and stayed cleared.
            MarketDepthEventArgs updateArgs = new MarketDepthEventArgs();
            updateArgs.setAction(MarketDepthAction.Updated);
            updateArgs.setItemCode(e.getItemCode());
            updateArgs.setMarketDepth(marketDepth);
            OnMarketDepthRecieved(updateArgs);
        }
    }

    private void SetMarketDepthDetails(MarketDepthSide depthSide, String[] values)
    {
        // A level with fewer than three fields is ignored entirely, so a partial level never sets
        // only some of its values.
        if (depthSide == null || values == null || values.length < 3)
        {
            return;
        }

        for (int i = 0; i < values.length; i++)
        {
            if (i == 0)
            {
                // defaultDoubleValue (-1) marks an unparsable field. Only values above -1 are
                // applied, so "0" is accepted while "abc" or "-5" leave the cleared value in
                // place.
                double price = NumberHelper.TryParseDoubleOrDefault(values[i], defaultDoubleValue);
                if (price > defaultDoubleValue)
                {
                    depthSide.setPrice(price);
                }
            }
            else if (i == 1)
            {
                double quantity = NumberHelper.TryParseDoubleOrDefault(values[i], defaultDoubleValue);
                if (quantity > defaultDoubleValue)
                {
                    depthSide.setQuantity(quantity);
                }
            }
            else if (i == 2)
            {
                int orderCount = NumberHelper.TryParseIntOrDefault(values[i]);
                // The cast gives -1, so an order count is applied only when it is zero or more.
                if (orderCount > (int)defaultDoubleValue)
                {
                    depthSide.setOrderCount(orderCount);
                }
            }
        }
    }

    /**
     * The order matters: the chat client is configured or unbound first, then pending requests are
     * cleared, and only then do the history requestor and the initial data requests start.
     * Connection and completion events come before the watch list is rebuilt.
     */
    private void connection_ConnectionResponse(Object sender, MessageEventArgs args)
    {
        if (getChatEnabled())
        {
            chatClient.setUserName(userName);
            chatClient.setPassword(password);
            chatClient.setServer(server);
            chatClient.Initialize();
            SubscribeChatClientEvents();

            chatClient.ConnectionResponse(args.getMessage());
        }
        else
        {
            chatClient.setUserName(null);
            chatClient.setPassword(null);
            chatClient.setServer(null);

            chatClient.UnbindChat();
        }

        ClearPendingRequest();

        StartHistoryRequestor();
        RequestInitialData();
        EnsureIconResourcesCreated();

        OnConnectionResponse(args);

        // A new PL calculator thread is created on each connection response.
        plCalculatorThread = new SafeThread(new AccountSummaryRunnable());
        plCalculatorThread.Start();
        OnConnectionComplete(EventArgs.EMPTY);

        RepopulateWatchListSymbols();
    }

    /**
     * Symbol change notifications are held back while the list is rebuilt and are resumed in
     * finally, even if a lookup throws. Each entry is looked up again by item code so the watch
     * list holds the instances now in the symbol collection.
     */
    private void RepopulateWatchListSymbols()
    {
        symbolManager.SuspendSymbolsChanged();

        try
        {
            Symbol[] symbols = symbolManager.getCurrentWatchListSymbols();

            symbolManager.ClearWatchlistSymbols();

            for (int i = 0; i < symbols.length; i++)
            {
                Symbol symbol = this.GetSymbol(symbols[i].getItemCode());
                symbolManager.addSymbol(symbol);
            }
        }
        finally
        {
            symbolManager.ResumeSymbolsChanged();
        }
    }

    /**
     * This runs on the PL calculator thread and repeats about once per second. A RuntimeException
     * inside one pass is logged and the loop goes on; an interrupt or an exception outside a pass
     * ends the loop.
     */
    protected void StartCalculatingPL()
    {
        try
        {
            while (true)
            {
                if (plCalculatorThread.getAbortRequested())
                {
                    plCalculatorThread.Abort();
                }

                Account[] accounts = userInfo.getAccounts().GetAccounts();
                if (accounts != null)
                {
                    try
                    {
                        double available = 0d;
                        double equity = 0d;
                        for (Account account : accounts)
                        {
                            // Disposed and equity-hit accounts are left out of the user totals.
                            // Equity-hit positions get their price and PL from
                            // SetEquityHitPriceInOrders instead.
                            if (account.getIsDisposed())
                            {
                                continue;
                            }

                            if (AccountHelper.IsEquityHit(account.getTradingStatus()))
                            {
                                continue;
                            }

                            double unrealisedPL = 0d;
                            AccountGroup group = account.getGroup();
                            for (OpenOrder value : account.GetOpenOrders())
                            {
                                // Only positions with a positive quantity add to the floating PL
                                // and raise an update.
                                if (value.getQuantity() > 0)
                                {
                                    value.CalculateFloatingPL();
                                    unrealisedPL += value.getUnrealisedPl();
                                    this.OnUnrealisedPlUpdated(new OpenOrderEventArgs(value));
                                }
                            }
                            account.setUnRealisedPl(unrealisedPL);

                            double leverage = 0d;
                            // Leverage applies only to accounts with a group id above zero;
                            // otherwise it is zero.
                            if (group != null && group.getGroupId() > 0)
                            {
                                // The profit rate is used when PL is positive, and the loss rate
                                // when it is zero or negative. The result is rounded to two
                                // decimals; for example PL 150.456 at rate 50 gives 75.228, which
                                // becomes 75.23.
                                leverage = (double)Math.round(unrealisedPL * (unrealisedPL > 0 ? group.getLeverageOnFProfit() : group.getRevLeverageOnFLoss()) / 100 * Math.pow(10, 2)) / Math.pow(10, 2);
                            }
                            account.setLeverage(leverage);

                            // Balance + Storage + Leverage + Collateral_Security = Total Equity
                            account.setEquity(account.getBalance() + account.getStorage() + account.getCollateralSecurity() + leverage);
                            // Total_Equity – Used_Margin = Total Free_Margin
                            account.setAvailableMargin(account.getEquity() - account.getUsedMargin());
                            equity += account.getEquity();
                            available += account.getAvailableMargin();

                            OnAccountSummaryUpdated(new AccountEventArgs(account));
                        }

                        // User totals sum only the accounts processed in this pass.
                        userInfo.setAvailableMargin(available);
                        userInfo.setEquity(equity);

                        OnUserSummaryUpdated(new UserInfoEventArgs(userInfo));
                    }
                    catch (RuntimeException ex)
                    {
                        WriteLog("StartCalculatingPL Processing :", ex, true);
                    }
                }

                Thread.sleep(1000);
            }
        }
        catch (InterruptedException ex)
        {
            WriteLog("StartCalculatingPL :", true);
        }
        catch (RuntimeException ex)
        {
            WriteLog("StartCalculatingPL :", ex, true);
        }
    }

    private void StartHistoryRequestor()
    {
        historyRequestor.getInfo().setPort(hdServerPort);
        // The history requestor takes its server from the main connection, with a separate port.
        historyRequestor.getInfo().setRecieveTimeout(30);
        historyRequestor.getInfo().setServer(server);

        // The listener is removed before it is added, so repeated connection responses never
        // register it twice and never deliver the same data twice.
        historyRequestor.removeDataRecieved(DataRecievedListener, ZmqRequestor.DataRecieved);

        historyRequestor.addDataRecieved(DataRecievedListener, ZmqRequestor.DataRecieved);

        // Start is called only when the requestor info reports itself valid; otherwise history
        // data is never received.
        if (historyRequestor.getInfo().getValid())
        {
            historyRequestor.Start();
        }
    }

    /**
     * The disabled-instrument request is started directly and every later request is queued behind
     * it. Binary option requests are added only for binary traders.
     */
    protected void RequestInitialData()
    {
        AmpServerRequest request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllDisabledInstruments);
        request.setNoOfRecords(numberOfHistoryRecords);
        // The numeric value of the data mode travels as the request state.
        request.setState(InstrumentDataMode.InstrumentIdCodeList.getValue());
        AmpTask.getFactory().Start(request);

        getConstants();
        if (ApplicationConstantsBase.isBinaryTrader())
        {
            AmpServerRequest allBinaryOptionInstrumentsRequest = new AmpServerRequest();
            allBinaryOptionInstrumentsRequest.setTaskId(AmpTaskId.GetAllBinaryOptionInstruments);
            allBinaryOptionInstrumentsRequest.setNoOfRecords(numberOfHistoryRecords);
            AmpTask.getFactory().QueueTask(allBinaryOptionInstrumentsRequest);

            AmpServerRequest allContractsRequest = new AmpServerRequest();
            allContractsRequest.setTaskId(AmpTaskId.GetAllBinaryOptionContracts);
            allContractsRequest.setNoOfRecords(numberOfBORecords);
            AmpTask.getFactory().QueueTask(allContractsRequest);

            AmpServerRequest allOrdersRequest = new AmpServerRequest();
            allOrdersRequest.setTaskId(AmpTaskId.GetAllBinaryOptionOrders);
            allOrdersRequest.setNoOfRecords(numberOfBORecords);
            AmpTask.getFactory().QueueTask(allOrdersRequest);

            AmpServerRequest allExpiredOrdersRequest = new AmpServerRequest();
            allExpiredOrdersRequest.setTaskId(AmpTaskId.GetAllBinaryOptionExpiredOrders);
            allExpiredOrdersRequest.setNoOfRecords(numberOfBORecords);
            AmpTask.getFactory().QueueTask(allExpiredOrdersRequest);
        }

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllInstrumentsAdvancedInfo);
        request.setNoOfRecords(numberOfHistoryRecords);
        request.setState(InstrumentDataMode.AdvancedInfo.getValue());
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllOpenPositions);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllSettledPositions);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllPendingOrders);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllCancelledOrders);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllApprovalRequests);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);

        // Equity price info is requested only for accounts that are already equity-hit.
        IAccount[] accounts = getAccounts();
        for (IAccount account : accounts)
        {
            if (account.IsEquityHit())
            {
                RequestEquityPriceInfos(account.getAccountId());
            }
        }

        request = new AmpServerRequest();
        request.setTaskId(AmpTaskId.GetAllFinancialApprovals);
        request.setNoOfRecords(numberOfHistoryRecords);
        AmpTask.getFactory().QueueTask(request);
    }

    /**
     * History responses go through the same message parsing as the main connection; empty data is
     * dropped.
     */
    private void historyRequestor_DataRecieved(Object sender, DataEventArgs e)
    {
        if (DotNetToJavaStringHelper.isNullOrEmpty(e.getData()))
        {
            return;
        }

        connection.CrackMessage(e.getData());
    }

    public final MarketDepthCollection GetMarketDepthCollection(String itemCode)
    {
        if (!DotNetToJavaStringHelper.isNullOrEmpty(itemCode) && marketDepthCollection.containsKey(itemCode))
        {
            return marketDepthCollection.get(itemCode);
        }

        return null;
    }

    public void RequestMarketDepth(ISymbol symbol)
    {
        if (symbol == null)
        {
            return;
        }

        // Depth is requested only while no collection is cached for the item code. The cache is
        // filled by the first depth message, so repeat calls after that send nothing.
        if (!marketDepthCollection.containsKey(symbol.getItemCode()))
        {
            Message message = new Message(MessageType.MarketDepthRequest);
            message.setItem(MessageTagKey.Instrument, String.valueOf(symbol.getId()));
            SetMessageProperties(message);

            SendHistoryMessage(message);
        }
    }

    public void RequestBinaryOptionTraderChoice(BinaryOptionInstrument instrument)
    {
        if (instrument == null)
        {
            return;
        }

        Message message = new Message(MessageType.BinaryOptionTraderChoiceRequest);
        message.setItem(MessageTagKey.Instrument, String.valueOf(instrument.getInstrumentId()));
        SetMessageProperties(message);
        Log.i("BinaryTraderChoice", "Request:" + message.rawData);
        SendHistoryMessage(message);
    }

    public final SessionSetting GetSessionSetting(int orderType)
    {
        // Returns null when no setting is stored for the order type.
        return sessionSettings.get(orderType);
    }

    public final SessionSetting[] GetSessionSettings()
    {
        return sessionSettings.values().toArray(new SessionSetting[0]);
    }

    public final Symbol GetSymbol(String itemCode)
    {
        return GetSymbol(itemCode, false);
    }

    /**
     * The second lookup in the disbaledSymbols collection runs only when includeDisabled is false.
     */
    public final Symbol GetSymbol(String itemCode, boolean includeDisabled)
    {
        Symbol symbol = symbolCollection.GetSymbol(itemCode);
        if (symbol == null && !includeDisabled)
        {
            symbol = disbaledSymbols.GetSymbol(itemCode);
        }

        return symbol;
    }

    public final Symbol GetWatchlistSymbol(String itemCode)
    {
        Symbol symbol = symbolCollection.GetSymbol(itemCode);
        if (symbol != null && symbol.getEnabled() && symbol.getAvailableInWatchlist())
        {
            return symbol;
        }

        return null;
    }

    public final boolean IsSymbolAllowedForWatchlist(Symbol symbol)
    {
        return symbol != null && symbol.getEnabled() && symbol.getAvailableInWatchlist();
    }

    /**
     * A symbol counts as mapped only when the account has a group id above zero and that group
     * contains the symbol id.
     */
    public final boolean IsSymbolMapped(ISymbol symbol, IAccount account)
    {
        if (symbol == null || account == null)
        {
            return false;
        }

        if (account.getGroupId() > 0)
        {
            AccountGroup accountGroup = CreateOrGetAccountGroup(account.getGroupId());
            if (accountGroup != null)
            {
                return accountGroup.Contains(symbol.getId());
            }
        }

        return false;
    }

    public final Symbol GetSymbol(int instrumentId)
    {
        Symbol symbol = symbolCollection.GetSymbolById(instrumentId);
        if (symbol == null)
        {
            symbol = disbaledSymbols.GetSymbolById(instrumentId);
        }

        return symbol;
    }

    public final Symbol[] GetSymbols()
    {
        // An empty filter set and -1 are passed as the arguments to the filtering overload.
        return GetSymbols(EnumSet.noneOf(SymbolFilter.class), -1);
    }

    public class AccountSummaryRunnable implements Runnable
    {
        @Override
        public void run()
        {
            CommunicatorAdapter.this.StartCalculatingPL();
        }
    }

    /**
     * The hit price is written as both the current calculation price and the equity-hit price, and
     * the unrealised PL is taken as given in the info rather than computed.
     */
    private void SetEquityHitPriceInOrders(Account account, AmpEquityHitPriceInfo info)
    {
        if (account == null || info == null)
        {
            return;
        }

        // Positions not found on the account are skipped silently.
        OpenOrder order = account.getOpenOrders().TryGetOrderById(info.getPositionId());
        if (order == null)
        {
            return;
        }

        order.setCurrentPriceCalc(info.getHitPrice());
        order.setEquityHitPrice(info.getHitPrice());
        order.setUnrealisedPl(info.getUnrealisedPL());
        OnRefreshPosition(new PositionStatusEventArgs(order));
    }

    private void connection_EncodedPriceRecieved(Object sender, EncodedPriceEventArgs e)
    {
        if (e.getMessageType() == EncodedMessageType.Price)
        {
            this.ProcessEncodedPrice(e.getMessage());
        }
        else if (e.getMessageType() == EncodedMessageType.MarketDepth)
        {
            processMarketDepthMessage(e);
        }
        else if (e.getMessageType() == EncodedMessageType.StatusChanged ||
                e.getMessageType() == EncodedMessageType.EventMessages ||
                e.getMessageType() == EncodedMessageType.BinaryOptions)
        {
            // Status, event and binary option messages go to the general message parser; empty
            // messages are skipped.
            if (!DotNetToJavaStringHelper.isNullOrEmpty(e.getMessage()))
            {
                connection.CrackMessage(e.getMessage());
            }
        }
    }

    protected CommunicatorConnection connection;

    /**
     * The connection is assigned inside the argument, so it is set before CreateChatClient runs.
     */
    protected ChatClient chatClient = CreateChatClient(connection = CreateConnection());

    /**
     * The listener is kept in a field so that the same instance can be removed and added again in
     * StartHistoryRequestor.
     */
    private GenericEventListener DataRecievedListener = new GenericEventListener()
    {
        public void eventTriggered(Object sender, Event e)
        {
            DataEventArgs args = (DataEventArgs)e;
            historyRequestor_DataRecieved(sender, args);
        }
    };

}
