package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.LocalizationId;

import tangible.DotNetToJavaStringHelper;

/**
 * Builds NewOrder objects for one account and fills in price and market snapshot fields from the
 * account's symbol list.
 */
public class OrderManager
{
    /**
     * The defaults below match the literal values that the shorter overloads pass, so each
     * overload is equal to the full form with these values.
     */
    private static final double def_Deviation = Double.NaN;
    private static final double def_Price = 0;
    private static final int def_RequestId = -1;
    private static final double def_Spread = 0;
    private static final double def_StopLoss = 0;
    private static final double def_TakeProfit = 0;
    private static final TimeInForce def_TimeInForce = TimeInForce.Unknown;
    private IAccount accField;

    protected OrderManager()
    {
    }

    public OrderManager(IAccount account)
    {
        accField = account;
    }

    /** 
     Trading Account for which Manager is working
     
    */
    public final IAccount getAccount()
    {
        return accField;
    }
    protected final void setAccount(IAccount value)
    {
        accField = value;
    }

    /** 
     Generates the New Order
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required Quantity to be traded
     @param delivery Delivery Mode, Cash or Spot
     @return New Order
    */
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery)
    {
        // Price, stop loss, take profit and spread are 0, the request id is -1 and the deviation
        // is NaN.
        return GenerateOrder(symbol, mode, orderType, quantity, delivery, 0, 0, 0, 0, -1, def_TimeInForce, Double.NaN);
    }
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, int liquidationOrderId)
    {
        NewOrder order = GenerateOrder(symbol, mode, orderType, quantity, delivery, 0, 0, 0, 0, -1, def_TimeInForce, Double.NaN);
        // The inner overload throws rather than returning null, so this check only guards against
        // that changing.
        if (order != null)
        {
            // The liquidation id is set after construction because no full overload takes it as a
            // parameter.
            order.setLiquidationOrderId(liquidationOrderId);
        }
     
        return order;
    }
    
    public NewOrder GenerateOrder(ISymbol symbol, TradingMode mode, OrderType orderType,  double quantity, DeliveryMode delivery, int liquidationOrderId)
    {
        NewOrder order = GenerateOrder(symbol, mode, orderType, quantity, delivery, 0, 0, 0, 0, -1, def_TimeInForce, Double.NaN);
        if (order != null)
        {
            order.setLiquidationOrderId(liquidationOrderId);
        }
      
        return order;
    }
    
    /** 
     Generates New Order
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required quantity to be traded
     @param delivery Delivery Mode, Cash or SPOT
     @param price Re-Quotation Price
     @return New Order
    */
  
    
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, double price)
    {
        return GenerateOrder(symbol, mode, orderType, quantity, delivery, price, 0, 0, 0, -1, def_TimeInForce, Double.NaN);
    }
    /** 
     Generates the New Order
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required Quantity to be traded
     @param delivery Delivery Mode, Cash or Spot
     @param price Re-Quotation Price
     @param stopLoss Stoploss Price to be spedified
     @return New Order
    */
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, double price, double stopLoss, double takeProfit, double spread)
    {
        return GenerateOrder(symbol, mode, orderType, quantity, delivery, price, stopLoss, takeProfit, spread, -1, def_TimeInForce, Double.NaN);
    }
    /** 
     Generates the New Order
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required Quantity to be traded
     @param delivery Delivery Mode, Cash or Spot
     @param price Re-Quotation Price
     @param stopLoss Stoploss Price to be spedified
     @param timeInForce Define timeInForce
     @param deviation Define Ask & Bid deviation 
     
     @return New Order
    */
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, double price, double stopLoss, double takeProfit, double spread, TimeInForce timeInForce, double deviation)
    {
        return GenerateOrder(symbol, mode, orderType, quantity, delivery, price, stopLoss, takeProfit, spread, -1, timeInForce, deviation);
    }
    /** 
     Generates the New Order for Specific Symbol
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required Quantity to be traded
     @param delivery Delivery Mode, Cash or Spot
     @param price Re-Quotation Price
     @param stopLoss Stoploss Price to be spedified
     @param requestId Request ID of the order
     @return New Order
    */
    
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, double price, double stopLoss, double takeProfit, double spread, int requestId)
    {
        return GenerateOrder(symbol, mode, orderType, quantity, delivery, price, stopLoss, takeProfit, spread, requestId, def_TimeInForce, Double.NaN);
    }
    /** 
     Generates the New Order for given symbol
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required Quantity to be traded
     @param delivery Delivery Mode, Cash or Spot
     @param price Re-Quotation Price
     @param stopLoss Stoploss Price to be spedified
     @param deviation Define Ask & Bid deviation
     @return New Order
    */
    public NewOrder GenerateOrder(String symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, double price, double stopLoss, double takeProfit, double spread, int requestId, TimeInForce timeInForce, double deviation)
    {
        // A null or empty symbol is reported as SymbolNotFound, before the account is read.
        if (DotNetToJavaStringHelper.isNullOrEmpty(symbol))
        {
            throw new TraderException(symbol, LocalizationId.SymbolNotFound);
        }
        // The symbol must be present in the account's own symbol list. Otherwise the call fails
        // with an access error instead of building an order.
        if (!(getAccount().getSymbols().isEmpty()) && getAccount().getSymbols().Contains(symbol))
        {
            Object tempVar = getAccount().getSymbols().get(symbol);
            // A stored value that is not an ISymbol becomes null here, and the ISymbol overload
            // would then fail when it reads the item code.
            ISymbol item = (ISymbol)((tempVar instanceof ISymbol) ? tempVar : null);
            NewOrder ord = GenerateOrder(item, mode, orderType, quantity, delivery, price, stopLoss, takeProfit, spread, requestId, timeInForce, deviation);
 
            return ord;
        }
        throw new TraderException(symbol, LocalizationId.AccountDoesNotHaveAccessToThisSymbol);
    }
    /** 
     Generates the new order for given symbol
     
     @param symbol Symbol to be ordered
     @param mode Trading Mode, B=Buy or S=Sell
     @param orderType Available Order Type, not applicable in FOREX
     @param quantity Required Quantity to be traded
     @param delivery Delivery, Cash or Spot
     @param price Re-Quotation Price
     @param stopLoss Stoploss Price to be spedified
     @param deviation Define Ask & Bid deviation
     @return New Order
    */
    protected NewOrder GenerateOrder(ISymbol symbol, TradingMode mode, OrderType orderType, double quantity, DeliveryMode delivery, double price, double stopLoss, double takeProfit, double spread, int requestId, TimeInForce timeInForce, double deviation)
    {
        // Requires a non-null symbol and account. The item code is taken from the symbol, not from
        // the caller's string.
        NewOrder newOrder = new NewOrder(symbol.getItemCode(), symbol, getAccount());
        newOrder.setRequestId(requestId);
        newOrder.setMode(mode);
        newOrder.setOrderType(orderType);
        newOrder.setQuantity(quantity);
        newOrder.setItemTime(symbol.getTime());
        // For Market orders the caller's price is ignored. A buy fills at the ask and a sell at
        // the bid. For example, with bid 1.1000 and ask 1.1002, a buy is priced at 1.1002.
        if (orderType == OrderType.Market)
        {
            if (newOrder.getMode() == fenroNix.Trading.Trade.TradingMode.B)
            {
                newOrder.setOrderPrice(symbol.getAsk());
            }
            else
            {
                newOrder.setOrderPrice(symbol.getBid());
            }
        }
        else
        {
            newOrder.setOrderPrice(price);
        }
        
        newOrder.setSpread(spread);
        newOrder.setDelivery(delivery);
        // Copies a market snapshot from the symbol at creation time. ResetOrderPrice refreshes
        // these same fields later.
        newOrder.setLast(symbol.getLast());
        newOrder.setBid(symbol.getBid());
        newOrder.setAsk(symbol.getAsk());
        newOrder.setHigh(symbol.getHigh());
        newOrder.setLow(symbol.getLow());
        // The stopLoss argument is stored as the limit price and takeProfit as the stop price.
        // Keep this pairing when changing either side.
        newOrder.setLimitPrice(stopLoss);
        newOrder.setStopPrice(takeProfit);
        newOrder.setTimeInForce(timeInForce);
        newOrder.setDeviation(deviation);

        return newOrder;
    }

    /**
     * Brings the order's price and snapshot up to date with the current symbol quote. Only Market
     * orders are repriced; other types keep their price. The same order is changed in place and
     * returned.
     */
    final public Order ResetOrderPrice(Order order)
    {
        ISymbol symbol = order.getSymbol();
        if (order.getOrderType() == OrderType.Market)
        {
            if (order.getMode() == fenroNix.Trading.Trade.TradingMode.B)
            {
                order.setOrderPrice(symbol.getAsk());
            }
            else
            {
                order.setOrderPrice(symbol.getBid());
            }
        }
         
        order.setItemTime(symbol.getTime());
        order.setLast(symbol.getLast());
        order.setBid(symbol.getBid());
        order.setAsk(symbol.getAsk());
        order.setHigh(symbol.getHigh());
        order.setLow(symbol.getLow());
        return order;
    }
}
