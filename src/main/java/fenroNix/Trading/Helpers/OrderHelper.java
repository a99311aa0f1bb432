/*
 * Static helpers for trading orders, with no fields or shared state between calls. They map
 * incoming message tag text to order enums through MessageTagValue, test symbol and account
 * permission flags, work out floating profit or loss and convert it to the account currency, and
 * derive contingent limit and stop prices and margin requirements. They also build new orders,
 * either through the account's trade manager or locally from a symbol's live quotes. Public
 * overloads funnel into a few workers: the four-argument GetContigentPrice, the twelve-argument
 * private GenerateOrder, and CalculateFloatingPL with five arguments, whose result
 * CurrencyConversion then converts.
 */
package fenroNix.Trading.Helpers;

import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.CurrencyConversionMode;
import fenroNix.Amp.Trade.MarginType;
import fenroNix.Amp.Trade.OrderSettings2;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Amp.Trade.TradingAccount;
import fenroNix.Trading.Collections.CollectionUtils;
import fenroNix.Trading.Collections.IPredicate;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.NewOrder;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.EnumHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

public class OrderHelper {

	/**
	 * Looks the text up as a MessageTagValue and maps it to an OrderStatus. When the lookup yields
	 * null, or a tag not listed below, the result stays WaitingForResponse, so unknown input never
	 * throws here.
	 */
	public static OrderStatus ParseOrderStatus(String orderStatus) {
        OrderStatus orderStatus2 = OrderStatus.WaitingForResponse;
        MessageTagValue tempEnum = EnumHelper.<MessageTagValue> GetEnum(orderStatus, MessageTagValue.class);
        if (tempEnum != null) {
            if (tempEnum == MessageTagValue.OrderStatusNew) {
                orderStatus2 = OrderStatus.New;
            } else if (tempEnum == MessageTagValue.OrderRejected) {
                orderStatus2 = OrderStatus.Rejected;
            } else if (tempEnum == MessageTagValue.OrderPartlyFilled) {
                orderStatus2 = OrderStatus.PartiallyFilled;
            } else if (tempEnum == MessageTagValue.OrderFullyFilled) {
                orderStatus2 = OrderStatus.FullyFilled;
            } else if (tempEnum == MessageTagValue.OrderPending) {
                orderStatus2 = OrderStatus.Pending;
            } else if (tempEnum == MessageTagValue.OrderCancelled) {
                orderStatus2 = OrderStatus.Cancelled;
            } else if (tempEnum == MessageTagValue.OrderExecuted) {
                orderStatus2 = OrderStatus.Executed;
            } else if (tempEnum == MessageTagValue.StatusUpdate) {
                orderStatus2 = OrderStatus.PositionStatusUpdate;
            } else if (tempEnum == MessageTagValue.OrderEdited) {
                orderStatus2 = OrderStatus.OrderEdited;
            } else if (tempEnum == MessageTagValue.OrderTouched) {
                orderStatus2 = OrderStatus.Touched;
            } else if (tempEnum == MessageTagValue.OrderExchangeRejected) {
                orderStatus2 = OrderStatus.ExchangeRejected;
            }
        }
        return orderStatus2;
    }

    /**
     * Maps a message tag to an OrderType in the same way as ParseOrderStatus. Unrecognised or null
     * lookups give OrderType.None, which GenerateOrder treats as "cannot build".
     */
    public static OrderType ParseOrderType(String orderType) {
        OrderType orderType2 = OrderType.None;
        MessageTagValue tempEnum = EnumHelper.<MessageTagValue> GetEnum(orderType, MessageTagValue.class);
        if (tempEnum != null) {
            if (tempEnum == MessageTagValue.MarketOrderType) {
                orderType2 = OrderType.Market;
            } else if (tempEnum == MessageTagValue.OCOOrderType) {
                orderType2 = OrderType.OCO;
            } else if (tempEnum == MessageTagValue.LimitOrderType) {
                orderType2 = OrderType.Limit;
            } else if (tempEnum == MessageTagValue.CloseNewOrderType) {
                orderType2 = OrderType.CloseNew;
            } else if (tempEnum == MessageTagValue.StopOrderType) {
                orderType2 = OrderType.Stop;
            } else if (tempEnum == MessageTagValue.MarketMakerEPLQuote) {
                orderType2 = OrderType.MarketMakerEPLQuote;
            } else if (tempEnum == MessageTagValue.MarketMakerQuote) {
                orderType2 = OrderType.MarketMakerQuote;
            }
        }
        return orderType2;
    }

    /**
     * Maps a delivery tag to DeliveryMode, defaulting to None. GenerateOrder rejects non-market
     * orders with that default.
     */
    public static DeliveryMode ParseDeliveryMode(String deliveryMode) {
        DeliveryMode deliveryMode2 = DeliveryMode.None;
        MessageTagValue tempEnum = EnumHelper.<MessageTagValue> GetEnum(deliveryMode, MessageTagValue.class);
        if (tempEnum != null) {
            if (tempEnum == MessageTagValue.DeliveryModeBTST) {
                deliveryMode2 = DeliveryMode.Btst;
            } else if (tempEnum == MessageTagValue.DeliveryModeIntraday) {
                deliveryMode2 = DeliveryMode.Intraday;
            } else if (tempEnum == MessageTagValue.DeliveryModeRegular) {
                deliveryMode2 = DeliveryMode.Regular;
            }
        }
        return deliveryMode2;
    }

    /**
     * Maps a time-in-force tag to Day, GTC or GTF. Anything else stays Unknown, the same value
     * GenerateOrder forces for market and quote orders.
     */
    public static TimeInForce ParseTimeInForce(String timeInForce) {
        TimeInForce timeinforce = TimeInForce.Unknown;
        MessageTagValue tempEnum = EnumHelper.<MessageTagValue> GetEnum(timeInForce, MessageTagValue.class);
        if (tempEnum != null) {
            if (tempEnum == MessageTagValue.TimeInForceDayOrder) {
                timeinforce = TimeInForce.Day;
            } else if (tempEnum == MessageTagValue.TimeInForceGTC) {
                timeinforce = TimeInForce.GTC;
            } else if (tempEnum == MessageTagValue.TimeInForceGTF) {
                timeinforce = TimeInForce.GTF;
            }
        }
        return timeinforce;
    }

    /**
     * Unlike the other parsers, this one looks the tag up from an int rather than text. Only the
     * two delivery tags are mapped; every other value gives Unknown.
     */
    public static OrderTag ParseOrderTag(int orderTag) {
        OrderTag orderTag2 = OrderTag.Unknown;
        MessageTagValue tempEnum = EnumHelper.<MessageTagValue> GetEnum(orderTag, MessageTagValue.class);
        if (tempEnum != null) {
            if (tempEnum == MessageTagValue.DeliveryFixed) {
                orderTag2 = OrderTag.DeliveryFixed;
            } else if (tempEnum == MessageTagValue.DeliveryUnFixed) {
                orderTag2 = OrderTag.DeliveryUnFixed;
            }
        }
        return orderTag2;
    }

    /**
     * True only when the symbol allows both Buy and Sell. A null symbol gives false, but a
     * non-null symbol with a null settings set would throw here.
     */
    public static boolean CanPlaceBuyAndSellOrder(ISymbol symbol) {
        return ((symbol != null) && (symbol.getAvailableOrderSettings().contains(AvailableOrderSettings.Buy) && symbol.getAvailableOrderSettings().contains(AvailableOrderSettings.Sell)));
    }

    /**
     * Same Buy-and-Sell test for per-group symbol settings. As with the ISymbol overload, the
     * settings set itself is not null-checked.
     */
    public static boolean CanPlaceBuyAndSellOrder(SymbolSetting symbolSetting) {
        return ((symbolSetting != null) && (symbolSetting.getAvailableOrderSettings().contains(AvailableOrderSettings.Buy) && symbolSetting.getAvailableOrderSettings().contains(AvailableOrderSettings.Sell)));
    }

    /**
     * True when either DeliveryFixed or DeliveryUnFixed is allowed, so one of the two is enough.
     * The settings set is not null-checked here, unlike the SymbolSetting overload below.
     */
    public static boolean CanShowDeliveryInstrumentDetails(ISymbol symbol) {
        return ((symbol != null) && (symbol.getAvailableOrderSettings().contains(AvailableOrderSettings.DeliveryFixed) || symbol.getAvailableOrderSettings().contains(AvailableOrderSettings.DeliveryUnFixed)));
    }

    public static boolean CanShowDeliveryInstrumentDetails(SymbolSetting symbolSetting) {
        return ((symbolSetting != null) && (symbolSetting.getAvailableOrderSettings() != null) && (symbolSetting.getAvailableOrderSettings().contains(AvailableOrderSettings.DeliveryFixed) || symbolSetting.getAvailableOrderSettings().contains(AvailableOrderSettings.DeliveryUnFixed)));
    }

    /**
     * Null-tolerant test for a single flag: a null symbol or a null settings set both give false
     * rather than throwing.
     */
    public static boolean CheckAvaiableOrderSetting(ISymbol symbol, AvailableOrderSettings setting) {
        return (((symbol != null) && (symbol.getAvailableOrderSettings() != null)) && symbol.getAvailableOrderSettings().contains(setting));
    }

    public static boolean CheckAvaiableOrderSetting(SymbolSetting symSetting, AvailableOrderSettings setting) {
        return (((symSetting != null) && (symSetting.getAvailableOrderSettings() != null)) && symSetting.getAvailableOrderSettings().contains(setting));
    }

    /**
     * Floating P/L from the order's live current price. The order must be non-null, since its
     * getters are read before any check.
     */
    public static double CalculateFloatingPL(OpenOrder order) {
        return CalculateFloatingPL(order.getSymbol(), order.getMode(), order.getQuantity(), order.getOrderPrice(), order.getCurrentPrice());
    }

    /**
     * Computes P/L from the calculation price, not the live price, and only then converts it into
     * the account currency. That order matters because the conversion mode picks bid or ask from
     * the sign of the P/L.
     */
    public static double CalculateFloatingPLWithCurrencyConversionMode(OpenOrder order) {
    	double pl =  CalculateFloatingPLWithOrderPriceCalc(order);
    	return CurrencyConversion(order.getAccount(), pl);
    }

    /**
     * Converts a P/L figure using the account currency's conversion mode. Direct pairs divide by
     * the rate and indirect ones multiply, through GetPLBasedCurrencyConversion. The account must
     * be non-null. Zero P/L, no account currency, or mode None all return the input unchanged.
     */
    public static double CurrencyConversion(IAccount account, double profitLoss) {
        // Default is Profit Loss
        AccountCurrency accCurrency = account.getAccountCurrency();
        Symbol calcSymbol;
        if (profitLoss == 0D || accCurrency == null || accCurrency.getConversionMode() == CurrencyConversionMode.None) {
            return profitLoss;
        }

        calcSymbol = accCurrency.getSymbol();
        // Every mode except Fixed reads prices from the conversion symbol, so without one the P/L
        // passes through unconverted. Fixed uses the stored bid and ask rates instead.
        if (calcSymbol == null && accCurrency.getConversionMode() != CurrencyConversionMode.Fixed) {
            return profitLoss;
        }

        switch (accCurrency.getConversionMode()) {
        case UseBid: {
            return GetPLBasedCurrencyConversion(profitLoss, calcSymbol.getBid(), accCurrency.getIsDirect());
        }
        case UseAsk: {
            return GetPLBasedCurrencyConversion(profitLoss, calcSymbol.getAsk(), accCurrency.getIsDirect());
        }
        case UseBidAsk: {
            // Losses use the ask and profits use the bid. Example, direct pair with bid 1.25 and
            // ask 1.26: a profit of 200 becomes 200 / 1.25 = 160, while a loss of -200 becomes
            // about -158.73.
            if (profitLoss < 0) {
                return GetPLBasedCurrencyConversion(profitLoss, calcSymbol.getAsk(), accCurrency.getIsDirect());
            } else {
                return GetPLBasedCurrencyConversion(profitLoss, calcSymbol.getBid(), accCurrency.getIsDirect());
            }
        }
        case Fixed: {
            // Same sign rule as UseBidAsk, but with the account currency's configured rates
            // instead of live quotes.
            if (profitLoss < 0) {
                return GetPLBasedCurrencyConversion(profitLoss, accCurrency.getAskRate(), accCurrency.getIsDirect());
            } else {
                return GetPLBasedCurrencyConversion(profitLoss, accCurrency.getBidRate(), accCurrency.getIsDirect());
            }
        }
        case UseMid: {
            // Mid of bid and ask, passed through SymbolHelper tick correction for the conversion
            // symbol before it is used as the rate.
            double calcPrice = SymbolHelper.DoMidPriceTickCorrection(calcSymbol, (calcSymbol.getBid() + calcSymbol.getAsk()) / 2D);
            return GetPLBasedCurrencyConversion(profitLoss, calcPrice, accCurrency.getIsDirect());
        }
        default: {
            return profitLoss;
        }
        }
    }

    /**
     * Same as CalculateFloatingPL(OpenOrder), but priced against getCurrentPriceCalc instead of
     * getCurrentPrice.
     */
    public static double CalculateFloatingPLWithOrderPriceCalc(OpenOrder order) {
        return CalculateFloatingPL(order.getSymbol(), order.getMode(), order.getQuantity(), order.getOrderPrice(), order.getCurrentPriceCalc());
    }

    /**
     * Prorates the paid commission from the full order quantity to the current quantity, in place
     * on the order. Example: commission 10, order quantity 100 and quantity 40 give 10 / 100 * 40
     * = 4. The stored value is rescaled on every call, so a second call on the same order turns 4
     * into 1.6. Zero commission or zero order quantity leaves the order untouched.
     */
    public static void CalculateCommission(OpenOrder iOrder) {
        if (iOrder != null) {
            double orderQuantity = iOrder.getOrderQuantity();
            double quantity = iOrder.getQuantity();
            double commission = iOrder.getCommisionPaid();
            if (commission > 0D && orderQuantity > 0D) {
                iOrder.setCommisionPaid((commission / orderQuantity) * quantity);
            }
        }
    }

    /**
     * Computes raw P/L in the symbol's quote terms, choosing a formula by the symbol's calculation
     * id. Each formula is written as a sell (orderPrice - currentPrice), and the sign is flipped
     * at the end for buys. A null symbol or a non-positive quantity gives 0.
     */
    public static double CalculateFloatingPL(ISymbol symbol, TradingMode mode, double quantity, double orderPrice, double currentPrice) {
        ISymbol calculationSymbol;
        int calculationId;
        double contractSize;
        byte dotPosition;
        double pointValue;
        double profitLoss = 0D;
        double decimalValue = 0D;
        if ((symbol == null) || (quantity <= 0.0D)) {
            return profitLoss;
        }
        calculationSymbol = symbol.getCalculationSymbol();
        calculationId = symbol.getCalculationId();
        contractSize = symbol.getContractSize();
        dotPosition = symbol.getDotPosition();
        pointValue = symbol.getPointValue();
        // Ids of zero or less fall back to formula 1. Ids above 6 hit the default case and leave
        // the P/L at 0.
        switch (calculationId <= 0 ? 1 : calculationId) {
        case 1: {
            // Linear P/L. Example, buy at 100 with current 105, quantity 2 and contract size 10:
            // (100 - 105) * 2 * 10 = -100, which the buy flip below turns into +100.
            profitLoss = ((orderPrice - currentPrice) * quantity) * contractSize;
            break;
        }
        case 2: {
            if ((orderPrice > 0D) && (currentPrice > 0D)) {
                // Inverse-quoted instruments: the difference of reciprocal prices, skipped (P/L 0)
                // when either price is not positive to avoid division by zero.
                profitLoss = (((1D / orderPrice) - (1D / currentPrice)) * quantity) * contractSize;
            }
            break;
        }
        case 3: {
            if ((orderPrice > 0D) && (currentPrice > 0D)) {
                // Point-based P/L. The price difference is scaled by 10^dotPosition and rounded to
                // whole points before pointValue applies; decimalValue is always 0 here, so its
                // powers are 1. Example: 1.2345 - 1.2340 at dotPosition 4 is about 4.9999, which
                // rounds to 5 points, times pointValue times quantity.
                profitLoss = ((Math.round((((orderPrice - currentPrice) * Math.pow(10, dotPosition)) * Math.pow(10, decimalValue)) / Math.pow(10, decimalValue)) * pointValue) * quantity);
            }
            break;
        }
        case 4: {
            if ((orderPrice > 0D) && (currentPrice > 0D)) {
                // Linear P/L divided by the current price, which expresses it in the base unit; it
                // needs a positive current price.
                profitLoss = (((orderPrice - currentPrice) * contractSize) * quantity) / currentPrice;
            }
            break;
        }
        case 5:
        case 6: {
            profitLoss = (orderPrice - currentPrice) * quantity * contractSize;
            double tempCalcAskBid = 0;
            // Ids 5 and 6 convert through a cross symbol's mid price, dividing for 6 and
            // multiplying for 5. A missing cross symbol, or a mid of 0, falls back to a factor of
            // 1 so the raw linear P/L is kept.
            if (calculationSymbol != null) {
                // Mid price of the calculation symbol
                tempCalcAskBid = ((calculationSymbol.getBid() + calculationSymbol.getAsk()) / 2D);
            }
            if (tempCalcAskBid == 0) {
                tempCalcAskBid = 1;
            }
            if (calculationId == 6) {
                profitLoss = profitLoss / tempCalcAskBid;
            } else {
                profitLoss = profitLoss * tempCalcAskBid;
            }
            break;
        }
        default: {
            break;
        }
        }
        profitLoss = BigDecimal.valueOf(profitLoss).doubleValue();
        // Only B orders flip the sign. Every other mode keeps the sell-side orientation computed
        // above.
        if (mode == TradingMode.B) {
            profitLoss = -profitLoss;
        }
        return profitLoss;
    }

    /**
     * Contingent price with no minimum distance, only the one extra tick the worker adds. The
     * symbol is not null-checked on this path.
     */
    public static double GetContigentPrice(ISymbol iSymbol, OrderType orderType, TradingMode tradingMode) {
        return GetContigentPrice(iSymbol, orderType, tradingMode, 0D);
    }

    /**
     * Looks up the account group's settings for the symbol and turns its minimum pip distance into
     * a price offset (pips times tick) for limit or stop orders. It returns 0 when the account,
     * symbol, group or group setting is missing. Order types other than Limit and Stop get offset
     * 0, and the worker then returns 0 for them anyway.
     */
    public static double GetContigentPrice(IAccount account, ISymbol iSymbol, OrderType orderType, TradingMode tradingMode) {
        SymbolSetting symSett = null;
        double offset = 0D;
        if (account == null || iSymbol == null || account.getGroup() == null) {
            return 0D;
        }
        if (account.getGroup().Contains(iSymbol.getId())) {
            symSett = account.getGroup().GetGroupSettings(iSymbol.getId());
        }
        if (symSett == null) {
            return 0D;
        }
        if (orderType == OrderType.Limit) {
            offset = symSett.getLimitMinPips() * iSymbol.getTick();
        } else if (orderType == OrderType.Stop) {
            offset = symSett.getStopMinPips() * iSymbol.getTick();
        }
        return GetContigentPrice(iSymbol, orderType, tradingMode, offset);
    }

    /**
     * Same as the IAccount overload, but the caller supplies the symbol setting directly instead
     * of it being looked up from the account group.
     */
    public static double GetContigentPrice(TradingAccount account, SymbolSetting symSett, ISymbol iSymbol, OrderType orderType, TradingMode tradingMode) {
        double offset = 0D;
        if (account == null || iSymbol == null || symSett == null) {
            return 0D;
        }
        if (orderType == OrderType.Limit) {
            offset = iSymbol.getTick() * (symSett.getLimitMinPips());
        } else if (orderType == OrderType.Stop) {
            offset = iSymbol.getTick() * (symSett.getStopMinPips());
        }
        return GetContigentPrice(iSymbol, orderType, tradingMode, offset);
    }

    /**
     * Nearest allowed contingent price. Buy stops and sell limits sit above the market, buy limits
     * and sell stops below it. Each is the tick-corrected market price plus or minus the offset,
     * then one more tick away from the market. Example: ask 100.00, tick 0.05 and StopMinPips 4
     * give offset 0.20, so a buy stop is the tick-corrected 100.20 plus 0.05. Types other than
     * Limit and Stop give 0.
     */
    private static double GetContigentPrice(ISymbol iSymbol, OrderType orderType, TradingMode tradingMode, double offset) {
        double price;
        double pendingAsk = iSymbol.getAsk();
        double pendingBid = iSymbol.getBid();
        double tickSize = 1 * iSymbol.getTick();
        if (orderType == OrderType.Stop) {
            if (tradingMode == TradingMode.B) {
                // The correction flag is true when the price moves up from the market and false
                // when it moves down. Each branch passes the flag that matches its direction.
                price = SymbolHelper.DoPriceTickCorrection(iSymbol.getTick(), (pendingAsk + offset), true) + tickSize;
            } else {
                price = SymbolHelper.DoPriceTickCorrection(iSymbol.getTick(), (pendingBid - offset), false) - tickSize;
            }
        } else if (orderType == OrderType.Limit) {
            if (tradingMode == TradingMode.B) {
                price = SymbolHelper.DoPriceTickCorrection(iSymbol.getTick(), (pendingAsk - offset), false) - tickSize;
            } else {
                price = SymbolHelper.DoPriceTickCorrection(iSymbol.getTick(), (pendingBid + offset), true) + tickSize;
            }
        } else {
            price = 0D;
        }
        return price;
    }

    /** Calculates margin utilised by an order */
    public static double CalculateMargin(Order order, SymbolSetting symSett) {
        if (order == null || symSett == null) {
            return 0D;
        }
        // Uses the order's own quantity. The null check is repeated in the three-argument
        // overload, which can also be called directly.
        return CalculateMargin(order, symSett, order.getQuantity());
    }

    /**
     * Margin for a given quantity of the order. It picks a margin percentage by delivery mode
     * first, then by side, and applies it either as a percentage of notional or as a fixed amount
     * per unit.
     */
    public static double CalculateMargin(Order order, SymbolSetting symSett, double quantity) {
        double marginPercent;
		if (order == null || symSett == null) {
            return 0D;
        }
        if (order.getDelivery() == DeliveryMode.Btst) {
            marginPercent = symSett.getBtstMargin();
        } else if (order.getDelivery() == DeliveryMode.Intraday) {
            marginPercent = symSett.getIntradayMargin();
        } else if (order.getMode() == TradingMode.S) {
            // Sell orders use the dedicated sell margin only when it is positive; zero or negative
            // falls back to the general initial margin. Btst and intraday delivery take precedence
            // over this side check.
            marginPercent = symSett.getInitialSellMargin() > 0 ? symSett.getInitialSellMargin() : symSett.getInitialMargin();
        } else {
            marginPercent = symSett.getInitialMargin();
        }

        double marginValue;

        if (symSett.getMarginCalculationMode() == MarginType.Percent) {
            int marginFormulaId = order.getSymbol().getMarginFormulaId();

            // Percentage notional before price: quantity times percent times contract size,
            // divided by 100. Example: quantity 10, 5 percent and contract size 100 give 50, and
            // formula 1 with order price 20 makes it 1000.
            marginValue = quantity * marginPercent;
            marginValue = marginValue * order.getSymbol().getContractSize() / 100D;

            switch (marginFormulaId) {
            case 0:
            case 1:
                // Formula ids 0 and 1 price the margin by the order price. Id 3 multiplies and id
                // 4 divides by the order's base currency rate. Any other id leaves the unpriced
                // figure.
                marginValue = marginValue * order.getOrderPrice();
                break;
            case 3:
                marginValue = marginValue * order.getBaseCurrencyRate();
                break;
            case 4:
                // A non-positive base rate skips the division, so the margin stays unconverted
                // instead of becoming infinite.
                if (order.getBaseCurrencyRate() > 0) {
                    marginValue = marginValue / order.getBaseCurrencyRate();
                }
                break;
            default:
                break;
            }
        } else {
            // In non-percent modes the chosen margin value is a fixed amount per unit of quantity.
            marginValue = quantity * marginPercent;
        }
        return marginValue;
    }

    /**
     * Margin for one unit of quantity, with the same percentage choice as CalculateMargin.
     * Base-rate formulas read the live mid from the symbol's base currency instead of the order's
     * stored rate. The order is not null-checked, unlike symSett.
     */
    public static double GetMarginForSingleLot(SymbolSetting symSett, Order order) {
        if (symSett == null) {
            return 0D;
        }
        double marginPercent;
        if (order.getDelivery() == DeliveryMode.Btst) {
            marginPercent = symSett.getBtstMargin();
        } else if (order.getDelivery() == DeliveryMode.Intraday) {
            marginPercent = symSett.getIntradayMargin();
        } else if (order.getMode() == TradingMode.S) {
            marginPercent = symSett.getInitialSellMargin() > 0 ? symSett.getInitialSellMargin() : symSett.getInitialMargin();
        } else {
            marginPercent = symSett.getInitialMargin();
        }
        double marginValue;
        if (symSett.getMarginCalculationMode() == MarginType.Percent) {
            int marginFormulaId = order.getSymbol().getMarginFormulaId();

            marginValue = marginPercent;
            marginValue = marginValue * order.getSymbol().getContractSize() / 100D;

            switch (marginFormulaId) {
            case 0:
            case 1:
                marginValue = marginValue * order.getOrderPrice();
                break;
            case 3:
                marginValue = marginValue * GetBaseCurrencyRate(order.getSymbol());
                break;
            case 4:
                // GetBaseCurrencyRate returns 0 when there is no base currency, so this guard also
                // leaves the margin unconverted in that case.
                if (GetBaseCurrencyRate(order.getSymbol()) > 0) {
                    marginValue = marginValue / GetBaseCurrencyRate(order.getSymbol());
                }
                break;
            default:
                break;
            }
        } else {
            marginValue = marginPercent;
        }
        return marginValue;
    }

    /** This function is used for calculating the required margin when an order is placed. */
    public static double CalculateMargin(double totalBuyQuantity, double totalSellQuantity, double buyMarginAmount, MarginType marginType, double btstMarginPercentage, double mtmMargin, double totalDepthBid, boolean isSingleOrder, double hedgePercentage,
            double totalDepthAsk, double sellMarginAmount, boolean isCombinedMargin, int marginFormulaId, double averageDepthRate) {
        // Returns 0 unless the combined quantity is strictly positive; written as !(x > 0) so a
        // NaN total also returns 0.
        double totalQuantity = totalBuyQuantity + totalSellQuantity;
        if (!(totalQuantity > 0D)) {
            return 0D;
        }
        double marginPerUnit = 0D;
        double btstMargin = 0D;
        // For a single order with a positive BTST percentage, the buy margin amount is scaled down
        // to that percentage. Otherwise it is used as is.
        if (isSingleOrder && btstMarginPercentage > 0) {
            btstMargin = buyMarginAmount * btstMarginPercentage / 100D;
        } else {
            btstMargin = buyMarginAmount;
        }

        // Formula 0 is treated as 1, the order-price-based formula.
        if (marginFormulaId == 0) {
            marginFormulaId = 1;
        }
        // A non-zero sell margin that differs from the buy margin charges each side at its own
        // rate, summed with no hedge offset. Outside Percent mode the sell rate here stays 0, so
        // only buy quantity counts in that path.
        if (sellMarginAmount != 0 && sellMarginAmount != buyMarginAmount) {
            double sellMargin = 0D;
            if (marginType == MarginType.Percent) {
                btstMargin = btstMargin * mtmMargin / 100D;
                sellMargin = mtmMargin * sellMarginAmount / 100;
                switch (marginFormulaId) {
                case 3:
                    // Formulas 3 and 4 take averageDepthRate / totalQuantity as the average rate.
                    // Example: depth rate 2500 over 10 units gives 250, which multiplies (3) or
                    // divides (4) both side margins.
                    double buyBaseRate = averageDepthRate / totalQuantity;
                    btstMargin = btstMargin * buyBaseRate;
                    sellMargin = sellMargin * buyBaseRate;
                    break;
                case 1:
                    if (totalBuyQuantity > 0.0) {
                        // Formula 1 prices each side by its own average depth price: bid depth per
                        // bought unit and ask depth per sold unit. A side with no quantity keeps
                        // its unpriced margin, which is then multiplied by zero quantity anyway.
                        btstMargin = btstMargin * (totalDepthBid / totalBuyQuantity);
                    }
                    if (totalSellQuantity > 0.0) {
                        sellMargin = sellMargin * (totalDepthAsk / totalSellQuantity);
                    }
                    break;
                case 4:
                    double avgRate = averageDepthRate / totalQuantity;
                    btstMargin = btstMargin / avgRate;
                    sellMargin = sellMargin / avgRate;
                    break;
                default:
                    break;
                }
            }
            marginPerUnit = (totalBuyQuantity * btstMargin) + (totalSellQuantity * sellMargin);
        } else {
            if (marginType == MarginType.Percent) {
                // Same margin on both sides. Formula 1 prices by the combined depth average.
                // Example: margin 5, mtm 100, bid depth 1000, ask depth 0 and 10 units give 5 *
                // 100 / 100 * 1000 / 10 = 500 per unit. Formulas outside 1, 3 and 4 leave
                // btstMargin as it was, without the mtm scaling.
                double mtmValue = mtmMargin * btstMargin / 100D;
                switch (marginFormulaId) {
                case 3:
                    double buyRate = averageDepthRate / totalQuantity;
                    btstMargin = mtmValue * buyRate;
                    break;
                case 1:
                    btstMargin = mtmValue * ((totalDepthBid + totalDepthAsk) / totalQuantity);
                    break;
                case 4:
                    double baseRate = averageDepthRate / totalQuantity;
                    btstMargin = mtmValue / baseRate;
                    break;
                default:
                    break;
                }
            }
            // Non-combined margin nets the two sides with a hedge discount. Combined margin
            // charges only the larger side, so the example above with 10 bought and 0 sold gives
            // 10 * 500 = 5000.
            if (!isCombinedMargin) {
                return CalculateHedgeMargin(totalBuyQuantity, totalSellQuantity, btstMargin, hedgePercentage);
            } else {
                if (totalBuyQuantity > totalSellQuantity) {
                    marginPerUnit = totalBuyQuantity * btstMargin;
                } else {
                    marginPerUnit = totalSellQuantity * btstMargin;
                }
            }
        }
        return marginPerUnit;
    }

    /**
     * Charges the net exposure at full margin and the matched, smaller side at hedgePercentage
     * percent of margin. Example: buy 10, sell 4, margin 50 and hedge 20 give 6 * 50 + 4 * 50 * 20
     * / 100 = 340. Equal sides of 5 leave only the hedge part, 5 * 50 * 0.2 = 50. The absolute
     * value keeps the result non-negative when the margin input is negative.
     */
    private static double CalculateHedgeMargin(double totalBuyQuantity, double totalSellQuantity, double btstMargin, double hedgePercentageDecimal) {
        double margin = 0D;
        double tempMargin = 0D;
        if (totalBuyQuantity < totalSellQuantity) {
            tempMargin = (totalSellQuantity - totalBuyQuantity) * btstMargin + (totalBuyQuantity * btstMargin * hedgePercentageDecimal / 100D);
            margin = Math.abs(tempMargin);
        } else if (totalBuyQuantity > totalSellQuantity) {
            tempMargin = (totalBuyQuantity - totalSellQuantity) * btstMargin + (totalSellQuantity * btstMargin * hedgePercentageDecimal / 100D);
            margin = Math.abs(tempMargin);
        } else {
            tempMargin = (totalBuyQuantity - totalSellQuantity) * btstMargin + (totalBuyQuantity * btstMargin * hedgePercentageDecimal / 100D);
            margin = Math.abs(tempMargin);
        }
        return margin;
    }

    /**
     * Mid price of the symbol's base currency symbol. A null symbol or a missing base currency
     * gives 0, which callers treat as "no rate".
     */
    public static double GetBaseCurrencyRate(ISymbol symbol) {
        if (symbol != null && symbol.getBaseCurrency() != null) {
            Symbol baseCurrency = symbol.getBaseCurrency();
            return ((baseCurrency.getBid() + baseCurrency.getAsk()) / 2D);
        }
        return 0.0;
    }

    /**
     * Null when the account group does not list the symbol. The account, its group and the symbol
     * must all be non-null, since nothing here checks them.
     */
    public static SymbolSetting GetSymbolSetting(IAccount account, ISymbol symbol) {
        SymbolSetting symSett = null;
        if (account.getGroup().Contains(symbol.getId())) {
            symSett = account.getGroup().GetGroupSettings(symbol.getId());
        }
        return symSett;
    }

    /**
     * Non-market order with no prices, pips or deviation. It therefore builds nothing for a None
     * type or delivery, and limit and stop orders get a zero peg price.
     */
    public static Order GenerateOrder(final IAccount account, String symbolCode, TradingMode tradingMode, OrderType orderType, DeliveryMode deliveryMode, double orderQuantity) {
        return GenerateOrder(account, symbolCode, tradingMode, orderType, deliveryMode, orderQuantity, 0d, 0d, 0, 0, 0d, false);
    }

    /**
     * Adds limit and stop prices but still no pips, deviation or market override.
     */
    public static Order GenerateOrder(final IAccount account, String symbolCode, TradingMode tradingMode, OrderType orderType, DeliveryMode deliveryMode, double orderQuantity, double limitPrice, double stopPrice) {
        return GenerateOrder(account, symbolCode, tradingMode, orderType, deliveryMode, orderQuantity, limitPrice, stopPrice, 0, 0, 0d, false);
    }

    /**
     * Builds an order through the account's trade manager and returns null when it cannot. That
     * happens when the account or trade manager is missing, when a non-market request has type or
     * delivery None, or when the type is not handled below (for example OCO or CloseNew).
     */
    public static Order GenerateOrder(final IAccount account, String symbolCode, TradingMode tradingMode, OrderType orderType, DeliveryMode deliveryMode, double orderQuantity, double limitPrice, double stopPrice, double limitPips, double stopPips, double marketDeviation,
            boolean isMarketOrder) {
        NewOrder newOrder = null;

        OrderType tempOrderType = orderType;
        DeliveryMode tempDeliveryMode = deliveryMode;

        if (account == null || account.getTradeManager() == null) {
            return newOrder;
        }
        if (!isMarketOrder && (tempOrderType == OrderType.None || tempDeliveryMode == DeliveryMode.None)) {
            return newOrder;
        }
        // The market override replaces both type and delivery, so None values in a market request
        // are ignored.
        if (isMarketOrder) {
            tempOrderType = OrderType.Market;
            tempDeliveryMode = DeliveryMode.Regular;
        }
        try {
            if (tempOrderType == OrderType.Market) {
                // Market orders are sent with a zero price and only carry the pip distances.
                newOrder = account.getTradeManager().GenerateOrder(symbolCode, tradingMode, tempOrderType, orderQuantity, tempDeliveryMode, 0, limitPips, stopPips, 0);
            } else if ((tempOrderType == OrderType.Limit) || (tempOrderType == OrderType.Stop)) {
                double pegPrice = 0;
                // Limit and stop orders send a single peg price: the limit price for Limit, the
                // stop price for Stop. The other price argument is dropped.
                if (tempOrderType == OrderType.Limit) {
                    pegPrice = limitPrice;
                } else if (tempOrderType == OrderType.Stop) {
                    pegPrice = stopPrice;
                }
                newOrder = account.getTradeManager().GenerateOrder(symbolCode, tradingMode, tempOrderType, orderQuantity, tempDeliveryMode, pegPrice, limitPips, stopPips, 0);
            } else if (IsMarketMakerOrClearingMember(account) && (tempOrderType == OrderType.MarketMakerEPLQuote || tempOrderType == OrderType.MarketMakerQuote)) {
                newOrder = account.getTradeManager().GenerateOrder(symbolCode, tradingMode, tempOrderType, orderQuantity, tempDeliveryMode, limitPrice, 0, 0, marketDeviation);
            }
        } catch (RuntimeException ex) {
            throw ex;
        }
        return newOrder;
    }
    
    /**
     * Variant that also forwards time in force and a client request id. It has no market override,
     * so the type and delivery must already be set and not None.
     */
    public static Order GenerateOrder(final IAccount account, String symbolCode, TradingMode tradingMode, OrderType orderType, DeliveryMode deliveryMode, double orderQuantity, double limitPrice, double stopPrice, double limitPips, double stopPips, double marketDeviation,
            boolean isMarketOrder, TimeInForce timeInForce, double clientReqId) {
        NewOrder newOrder = null;
        OrderType tempOrderType = orderType;
        DeliveryMode tempDeliveryMode = deliveryMode;
        if (account == null || account.getTradeManager() == null) {
            return newOrder;
        }
        if (tempOrderType == OrderType.None || tempDeliveryMode == DeliveryMode.None) {
            return newOrder;
        }

        try {
            if (tempOrderType == OrderType.Market) {
            	// Market orders and quotes always go out with TimeInForce.Unknown, whatever the
            	// caller passed. Only limit and stop orders keep the caller's time in force.
            	timeInForce = TimeInForce.Unknown;
                newOrder = account.getTradeManager().GenerateOrder(symbolCode, tradingMode, tempOrderType, orderQuantity, tempDeliveryMode, 0, limitPips, stopPips, 0, timeInForce, clientReqId);
            } else if ((tempOrderType == OrderType.Limit) || (tempOrderType == OrderType.Stop)) {
                double pegPrice = 0;
                if (tempOrderType == OrderType.Limit) {
                    pegPrice = limitPrice;
                } else if (tempOrderType == OrderType.Stop) {
                    pegPrice = stopPrice;
                }
                newOrder = account.getTradeManager().GenerateOrder(symbolCode, tradingMode, tempOrderType, orderQuantity, tempDeliveryMode, pegPrice, limitPips, stopPips, 0, timeInForce, clientReqId);
            } else if (IsMarketMakerOrClearingMember(account) && IsQuote(tempOrderType)) {
            	timeInForce = TimeInForce.Unknown;
                newOrder = account.getTradeManager().GenerateOrder(symbolCode, tradingMode, tempOrderType, orderQuantity, tempDeliveryMode, limitPrice, 0, 0, marketDeviation, timeInForce, clientReqId);
            }
        } catch (RuntimeException ex) {
            throw ex;
        }
        return newOrder;
    }

    /**
     * Builds an order locally from the symbol's own quotes, with no account or trade manager
     * involved. A null symbol, a None type or delivery after the market override, or any type
     * other than Market, Limit or Stop gives null.
     */
    public static Order GenerateOrder(ISymbol symbol, TradingMode mode, OrderType orderType, DeliveryMode deliveryMode, double quantity, double limitPrice, double stopPrice, double limitPips, double stopPips, double userPrice, boolean isMarketOrder, TimeInForce timeInForce,
            double deviation) {
        OrderType tempOrderType = orderType;
        DeliveryMode tempDeliveryMode = deliveryMode;
        Order order = null;
        if (symbol == null) {
            return order;
        }
        if (isMarketOrder) {
            tempOrderType = OrderType.Market;
            tempDeliveryMode = DeliveryMode.Regular;
        }
        if (tempOrderType == OrderType.None || tempDeliveryMode == DeliveryMode.None) {
            return order;
        }
        try {
            if (tempOrderType == OrderType.Market) {
                // Market orders get price 0 here; the private builder replaces it with the ask or
                // bid. Time in force is forced to Unknown, and the request id is -1 on both paths.
                order = GenerateOrder(symbol, mode, tempOrderType, tempDeliveryMode, quantity, 0.0D, limitPips, stopPips, 0.0D, -1, TimeInForce.Unknown, deviation);
            } else if ((tempOrderType == OrderType.Limit) || (tempOrderType == OrderType.Stop)) {
                userPrice = 0.0D;
                if (tempOrderType == OrderType.Limit) {
                    userPrice = limitPrice;
                } else if (tempOrderType == OrderType.Stop) {
                    userPrice = stopPrice;
                }
                order = GenerateOrder(symbol, mode, tempOrderType, tempDeliveryMode, quantity, userPrice, limitPips, stopPips, 0.0D, -1, timeInForce, deviation);
            }
        } catch (RuntimeException ex) {
            throw ex;
        }
        return order;
    }

    /**
     * Fills a NewOrder with no account from the symbol's current snapshot: time, last, bid, ask,
     * high and low. The pip distances go into the limit and stop price fields, and span becomes
     * the spread.
     */
    private static Order GenerateOrder(final ISymbol symbol, TradingMode mode, OrderType orderType, DeliveryMode deliveryMode, double quantity, double limitPrice, double limitPips, double stopPips, double span, int orderRequestID, TimeInForce timeInForce, double deviation) {
        NewOrder newOrder = new NewOrder(symbol.getItemCode(), symbol, null);
        newOrder.setRequestId(orderRequestID);
        newOrder.setMode(mode);
        newOrder.setOrderType(orderType);
        newOrder.setQuantity(quantity);
        newOrder.setItemTime(symbol.getTime());
        if (orderType == OrderType.Market) {
            // Market buys are priced at the ask and market sells at the bid. Any other type keeps
            // the price it was given.
            if (newOrder.getMode() == TradingMode.B) {
                newOrder.setOrderPrice(symbol.getAsk());
            } else {
                newOrder.setOrderPrice(symbol.getBid());
            }
        } else {
            newOrder.setOrderPrice(limitPrice);
        }
        newOrder.setSpread(span);
        newOrder.setDelivery(deliveryMode);
        newOrder.setLast(symbol.getLast());
        newOrder.setBid(symbol.getBid());
        newOrder.setAsk(symbol.getAsk());
        newOrder.setHigh(symbol.getHigh());
        newOrder.setLow(symbol.getLow());
        newOrder.setLimitPrice(limitPips);
        newOrder.setStopPrice(stopPips);
        newOrder.setTimeInForce(timeInForce);
        newOrder.setDeviation(deviation);
        return newOrder;
    }

    /**
     * Delegates to the trade manager of the order's own account; the order, its account and the
     * trade manager must all be non-null.
     */
    public static Order ResetOrderPrice(Order order) {
        return (order.getAccount().getTradeManager().ResetOrderPrice(order));
    }

    /**
     * The account must be non-null. GenerateOrder calls this only after checking for a null
     * account.
     */
    public static boolean IsMarketMakerOrClearingMember(IAccount account) {
        return account.getAccountType() == TradeAccountType.MarketMaker || account.getAccountType() == TradeAccountType.ClearingMember;
    }

    /**
     * Copies state field by field from source onto dest, including commission, margin, ids,
     * unrealised P/L, calculation price and storage, and returns dest. When either argument is
     * null, dest is returned unchanged.
     */
    private static OpenOrder CloneOpenOrder(OpenOrder source, OpenOrder dest) {
        if (source == null || dest == null) {
            return dest;
        }
        dest.setAsk(source.getAsk());
        dest.setBid(source.getBid());
        dest.setCommisionPaid(source.getCommisionPaid());
        dest.setConfirmedTime(source.getConfirmedTime());
        dest.setDelivery(source.getDelivery());
        dest.setExecutedQuantity(source.getExecutedQuantity());
        dest.setExecutionId(source.getExecutionId());
        dest.setHigh(source.getHigh());
        dest.setItemTime(source.getItemTime());
        dest.setLast(source.getLast());
        dest.setLimitPrice(source.getLimitPrice());
        dest.setLow(source.getLow());
        dest.setMargin(source.getMargin());
        dest.setMode(source.getMode());
        dest.setOrderId(source.getOrderId());
        dest.setOrderPrice(source.getOrderPrice());
        dest.setOrderQuantity(source.getOrderQuantity());
        dest.setOrderTicketId(source.getOrderTicketId());
        dest.setOrderType(source.getOrderType());
        dest.setPendingId(source.getPendingId());
        dest.setPlacedTime(source.getPlacedTime());
        dest.setQuantity(source.getQuantity());
        dest.setRemainingQuantity(source.getRemainingQuantity());
        dest.setRequestId(source.getRequestId());
        dest.setRouteId(source.getRouteId());
        dest.setSpread(source.getSpread());
        dest.setStatus(source.getStatus());
        dest.setRejectReason(source.getRejectReason());
        dest.setStopPrice(source.getStopPrice());
        dest.setUnrealisedPl(source.getUnrealisedPl());
        dest.setEquityHitPrice(source.getEquityHitPrice());

        dest.setCurrentPriceCalc(source.getCurrentPriceCalc());
        dest.setStorage(source.getStorage());

        return dest;
    }

    /**
     * Pending-order counterpart of CloneOpenOrder. It also copies the bracket reference,
     * liquidation number and acting user, but not commission, margin or the order and execution
     * ids.
     */
    private static PendingOrder ClonePendingOrder(PendingOrder source, PendingOrder dest) {
        if (source == null || dest == null) {
            return dest;
        }
        dest.setAsk(source.getAsk());
        dest.setBid(source.getBid());
        dest.setDelivery(source.getDelivery());
        dest.setExecutedQuantity(source.getExecutedQuantity());
        dest.setHigh(source.getHigh());
        dest.setItemTime(source.getItemTime());
        dest.setLast(source.getLast());
        dest.setLimitPrice(source.getLimitPrice());
        dest.setLow(source.getLow());
        dest.setMode(source.getMode());
        dest.setOrderPrice(source.getOrderPrice());
        dest.setOrderType(source.getOrderType());
        dest.setPendingId(source.getPendingId());
        dest.setPlacedTime(source.getPlacedTime());
        dest.setQuantity(source.getQuantity());
        dest.setRemainingQuantity(source.getRemainingQuantity());
        dest.setRequestId(source.getRequestId());
        dest.setSpread(source.getSpread());
        dest.setStatus(source.getStatus());
        dest.setRejectReason(source.getRejectReason());
        dest.setStopPrice(source.getStopPrice());
        dest.setReferenceBracketOpenOrderId(source.getReferenceBracketOpenOrderId());
        dest.setLiquidationOrderNo(source.getLiquidationOrderNo());
        dest.setEquityHitPrice(source.getEquityHitPrice());
        dest.setActionByUserId(source.getActionByUserId());
        return dest;
    }

    /**
     * True only when both the account and the symbol allow the order type. A null account or
     * symbol gives false straight away.
     */
    public static boolean HasOrderTypeRights(IAccount account, ISymbol symbol, AvailableOrderType orderType) {
        boolean isAccountType = false;
        boolean result = false;

        if (account == null || symbol == null) {
            return result;
        }
        if (account != null) {
            if (account.getAvailableOrderTypes().contains(orderType)) {
                isAccountType = true;
            }
        } else {
            isAccountType = true;
        }
        // ISymbol Use Case
        if (symbol != null) {
            if (isAccountType && symbol.getAvailableOrderType().contains(orderType)) {
                result = true;
            }
        } else {
            result = isAccountType;
        }

        return result;
    }

    /**
     * Account-only check, false for a null account.
     */
    public static boolean HasOrderTypeRights(IAccount account, AvailableOrderType orderType) {
        if (account != null) {
            return account.getAvailableOrderTypes().contains(orderType);
        }
        return false;
    }

    /**
     * True as soon as any account allows binary options. A null array gives false, but a null
     * element inside it would throw.
     */
    public static boolean HasBinaryOptionOrderTypeAccess(IAccount[] accounts) {
        if (accounts != null) {
            for (IAccount account : accounts) {
                if (account.getAvailableOrderTypes().contains(AvailableOrderType.BinaryOptions)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean HasOrderTypeRights(ISymbol symbol, AvailableOrderType orderType) {
        if (symbol != null) {
            return symbol.getAvailableOrderType().contains(orderType);
        }
        return false;
    }

    /**
     * True when at least one account allows every type in the set; a null or empty array gives
     * false.
     */
    public static boolean HasOrderTypeRights(IAccount[] accounts, final EnumSet<AvailableOrderType> availableOrderType) {
        if (accounts != null && accounts.length > 0) {
            return CollectionUtils.Any(new ArrayList<IAccount>(Arrays.asList(accounts)), new IPredicate<IAccount>() {
                @Override
                public boolean IsMatch(IAccount account) {
                    return account.getAvailableOrderTypes().containsAll(availableOrderType);
                }
            });
        }
        return false;
    }

    /**
     * Only the two market-maker quote types count. GenerateOrder uses this to route quote orders.
     */
    public static boolean IsQuote(OrderType orderType) {
        return (orderType == OrderType.MarketMakerEPLQuote || orderType == OrderType.MarketMakerQuote);
    }
    
    /**
     * OCO counts as contingent along with Limit and Stop, even though GetContigentPrice only
     * prices Limit and Stop.
     */
    public static boolean IsContigentOrder(OrderType orderType){
    	return (orderType == OrderType.Limit || orderType == OrderType.Stop || orderType == OrderType.OCO);
    }

    /**
     * Reads the IgnoreContingentMinPips flag from the symbol's second settings set; a null symbol
     * gives false.
     */
    public static boolean CanIgnoreContingentPipChecking(ISymbol symbol) {
        if (symbol == null) {
        	return false;
        }

        return symbol.getOrderSettings2().contains(OrderSettings2.IgnoreContingentMinPips);
	}

    /**
     * Reads the EnableCircuitLimitClientValidation flag in the same way; a null symbol gives
     * false.
     */
    public static boolean CanValidateCircuitLimit(ISymbol symbol) {
        if (symbol == null) {
        	return false;
        }

        return symbol.getOrderSettings2().contains(OrderSettings2.EnableCircuitLimitClientValidation);
	}

    /**
     * Direct rates divide and indirect rates multiply. Example: value 200 at rate 1.25 gives 160
     * direct and 250 indirect. A zero or NaN rate leaves a direct value unchanged, while an
     * indirect value at rate 0 becomes 0.
     */
    public static double CurrencyConversion(double value, double rate, boolean isDirect) {
    	double result = 0D;

    	if (isDirect) {
        	result = value;

        	if (!Double.isNaN(rate) && rate != 0D) {
        		result = value / rate;
        	}
        } else {
            result = value * rate;
        }

        return result;
	}

    /**
     * Same arithmetic as CurrencyConversion(double, double, boolean), but only a zero rate is
     * guarded. A NaN direct rate therefore gives NaN, and CurrencyConversion(IAccount, double)
     * routes every mode through here.
     */
    public static double GetPLBasedCurrencyConversion(double value, double rate, boolean isDirect) {
    	double result = 0D;

    	if (isDirect) {
        	result = value;

        	if (rate != 0D) {
        		result = value / rate;
        	}
        } else {
            result = value * rate;
        }

        return result;
	}
}
