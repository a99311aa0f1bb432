/*
 * Holds one trading instrument's live quote (bid, ask, last, high, low, open, previous close,
 * time) along with its static trading settings, most of them exposed as plain getters and setters.
 * Incoming IPriceUpdate objects flow through UpdatePrice. It merges only positive prices and valid
 * times, derives separate bid and ask trends from the old and new values, then raises PriceUpdated
 * through this instance's own event manager to listeners added with addPriceUpdated. ApplySpread
 * works the other way: it stamps this symbol's spread settings onto an update before SymbolHelper
 * adjusts it. Per-route copies of the symbol live in a dictionary keyed by route id, and parceling
 * carries only the item code.
 */
package fenroNix.Trading.Data;

import android.os.Parcel;
import android.os.Parcelable;

import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.HedgeMode;
import fenroNix.Amp.Trade.InstrumentTradingStatus;
import fenroNix.Amp.Trade.OrderSettings2;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Collections.SynchronizableDictionary;
import fenroNix.Trading.Collections.SynchronizableList;
import fenroNix.Trading.Collections.SynchronizableQueue;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SpreadType;
import fenroNix.Trading.Utilities.StringConstants;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

public class Symbol implements ISymbol, Parcelable{

    /**
     * Two decimals followed by a literal percent sign, so 5.0 renders as "5.00%"; the decimal
     * separator comes from the app locale passed in getFormattedChangePercentage.
     */
    private static final String ChangePercentageFormatString = "%.2f%%";
    /**
     * One event source shared by every Symbol; listeners still register on a particular instance,
     * because each instance dispatches through its own eventManager.
     */
    public static final EventSource PriceUpdated = new EventSource("PriceUpdated", PriceUpdateEventArgs.class);

    private double tick;
    private double pointValue;

    private ISymbolType type;

    private double circuitLimit;
    private double CircuitLimitUp;
    private double CircuitLimitDown;

    private String Description;
    public String getDescription()
    {
        return Description;
    }
    public void setDescription(String value)
    {
        Description = value;
    }

    /**
     * Date fields in this class start at the epoch (new Date(0)) rather than null, so readers can
     * call methods on them before any value is set.
     */
    private Date updatedMachineTime = new Date(0);
    public Date getUpdatedMachineTime()
    {
        return updatedMachineTime;
    }
    public void setUpdatedMachineTime(Date value)
    {
        updatedMachineTime = value;
    }
    /**
     * Delegates to Object.clone; if that throws CloneNotSupportedException, a plain Object is
     * returned instead of a Symbol, so callers should check the type before casting.
     */
    public Object Clone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            return new Object();
        }
    }

    private byte dotPosition;
    private int calculationId;
    private boolean enabled;
    private boolean availableInWatchlist;
    private String itemCode;
    private String provider;
    private Date lastAnimatedTime = new Date(0);
    private boolean AllowShortSelling;

    private String ExchangeName;
    private Object ExtraInfo;
    private double PriceUnitValue;
    private int PriceUnitId;
    private String IconResource;
    private double InitialSellMargin;
    private int MarketId;
    private int MostSignificantDigitLength;
    private int LeastSignificantDigitLength;
    private boolean AvailableForTrading;
    private int UnitId;
    private double PriceTick;
    public int getUnitId() {
        return UnitId;
    }
    public void setUnitId(int value) {
        UnitId = value;
    }
    public String getExchangeName() {
        return ExchangeName;
    }
    public void setExchangeName(String value) {
        ExchangeName = value;
    }
    public Object getExtraInfo() {
        return ExtraInfo;
    }
    public void setExtraInfo(Object value) {
        ExtraInfo = value;
    }
    public double getPriceUnitValue() {
        return PriceUnitValue;
    }
    public void setPriceUnitValue(double value) {
        PriceUnitValue = value;
    }
    public int getPriceUnitId() {
        return PriceUnitId;
    }
    public void setPriceUnitId(int value) {
        PriceUnitId = value;
    }
    public String getIconResource() {
        return IconResource;
    }
    public void setIconResource(String value) {
        IconResource = value;
    }
    public double getInitialSellMargin() {
        return InitialSellMargin;
    }
    public void setInitialSellMargin(double value) {
        InitialSellMargin = value;
    }
    public int getMarketId() {
        return MarketId;
    }
    public void setMarketId(int value) {
        MarketId = value;
    }
    public final boolean getAllowShortSelling()
    {
        return AllowShortSelling;
    }
    public final void setAllowShortSelling(boolean value)
    {
        AllowShortSelling = value;
    }
    /**
     * A zero last price is treated as "no trade yet" and falls back to the bid; for example last 0
     * with bid 1.25 returns 1.25.
     */
    public double getLastOrBid() {
        if (last == 0) {
            return bid;
        }

        return last;
    }
    public double getPriceTick() {
        return PriceTick;
    }
    public void setPriceTick(double value) {
        PriceTick = value;
    }
    public final int getMostSignificantDigitLength()
    {
        return MostSignificantDigitLength;
    }
    public final void setMostSignificantDigitLength(int value)
    {
        MostSignificantDigitLength = value;
    }
    public int getLeastSignificantDigitLength() {
        return LeastSignificantDigitLength;
    }
    public void setLeastSignificantDigitLength(int value) {
        LeastSignificantDigitLength = value;
    }
    public boolean isAvailableForTrading() {
        return AvailableForTrading;
    }
    public void setAvailableForTrading(boolean value) {
        AvailableForTrading = value;
    }
    public Date getLastAnimatedTime() {
        return lastAnimatedTime;
    }
    public void setLastAnimatedTime(Date value) {
        lastAnimatedTime = value;
    }
    private EnumSet<AvailableOrderSettings> availableOrderSettings;
    public EnumSet<AvailableOrderSettings> getAvailableOrderSettings() {
        return availableOrderSettings;
    }
    public void setAvailableOrderSettings(EnumSet<AvailableOrderSettings> value) {
        availableOrderSettings = value;
    }

    private EnumSet<OrderSettings2> orderSettings2EnumSet;

    private String name;
    private int id = -1;
    private int currencyId = -1;
    private String monthCode;
    private double contractSize;
    private int underlyingInstrumentId = -1;
    private int maxUpdateFrequency;
    private String formatString = "%10.4f%n";
    private double volume;

    private double last;
    private double high;
    private double low;
    private double open;
    private double previousClose;
    private double ask;
    public double getAsk() {
        return ask;
    }
    public void setAsk(double value) {
        ask = value;
    }

    private double previousAsk;
    public double getPreviousAsk() {
        return previousAsk;
    }
    private double previousBid;
    public double getPreviousBid() {
        return previousBid;
    }
    private double bid;
    public double getBid() {
        return bid;
    }
    public void setBid(double value) {
        bid = value;
    }

    /**
     * Spread expressed in price ticks rather than in price units, computed with BigDecimal so
     * binary rounding of the doubles does not leak into the result.
     */
    public final double getSpread() {
        // BigDecimal.divide throws ArithmeticException on a zero divisor, so an unset tick reports
        // a spread of 0 instead.
        if(getPriceTick() == 0)
        {
            return 0;
        }

        //(Ask - Bid)
        // PriceTick
        final BigDecimal calcAsk = BigDecimal.valueOf(getAsk());
        final BigDecimal calcBid = BigDecimal.valueOf(getBid());
        final BigDecimal calcPriceTick = BigDecimal.valueOf(PriceTick);
        // Example: ask 1.2345, bid 1.2340, PriceTick 0.0001 gives 0.0005 / 0.0001 = 5, scaled to
        // 5.00. Math.abs keeps the result positive when bid is above ask, and RoundingMode.UP
        // pushes any third decimal away from zero.
        return Math.abs(calcAsk.subtract(calcBid).divide(calcPriceTick).setScale(2, RoundingMode.UP).doubleValue());
    }

    /**
     * All the formatted getters share formatString. It defaults to four decimals until
     * setDotPosition replaces it with a pattern for the symbol's precision.
     */
    public String getFormattedTick()
    {
        return StringHelper.FormatNumber(formatString, getTick());
    }
    public String getFormattedBid()
    {
        return StringHelper.FormatNumber(formatString, getBid());
    }
    public String getFormattedAsk()
    {
        return StringHelper.FormatNumber(formatString, getAsk());
    }
    public String getFormattedLast()
    {
        return StringHelper.FormatNumber(formatString, getLast());
    }
    public String getFormattedHigh()
    {
        return StringHelper.FormatNumber(formatString, getHigh());
    }
    public String getFormattedLow()
    {
        return StringHelper.FormatNumber(formatString, getLow());
    }
    public String getFormattedPreviousClose()
    {
        return StringHelper.FormatNumber(formatString, getPreviousClose());
    }
    public final double getPreviousClose()
    {
        return previousClose;
    }
    public final void setPreviousClose(double value)
    {
        previousClose = value;
    }
    public Date getTime() {
        return time;
    }
    public void setTime(Date value) {
        time = value;
    }
    public double getVolume() {
        return volume;
    }
    public void setVolume(double value) {
        volume = value;
    }
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }
    public final int getId()
    {
        return id;
    }
    public final void setId(int value)
    {
        id = value;
    }
    /**
     * Returns -1 when no type has been assigned; getItemType returns an empty string in the same
     * case.
     */
    public final int getTypeId()
    {
        return getType() != null ? getType().getTypeId() : -1;
    }
    public final String getItemType()
    {
        return getType() != null ? getType().getTypeName() : "";
    }

    /**
     * The type id as text, so a symbol with no type yields "-1".
     */
    public final String getItemTypeForImage()
    {
        return new Integer(getTypeId()).toString();
    }
    public final int getCurrencyId()
    {
        return currencyId;
    }
    public final void setCurrencyId(int value)
    {
        currencyId = value;
    }
    public final boolean getEnabled()
    {
        return enabled;
    }
    public final void setEnabled(boolean value)
    {
        enabled = value;
    }
    public final boolean getAvailableInWatchlist()
    {
        return availableInWatchlist;
    }
    public final void setAvailableInWatchlist(boolean value)
    {
        availableInWatchlist = value;
    }
    public final String getMonthCode()
    {
        return monthCode;
    }
    public final void setMonthCode(String value)
    {
        monthCode = value;
    }
    public final double getContractSize()
    {
        return contractSize;
    }
    public final void setContractSize(double value)
    {
        contractSize = value;
    }
    public final int getUnderlyingInstrumentId()
    {
        return underlyingInstrumentId;
    }
    public final void setUnderlyingInstrumentId(int value)
    {
        underlyingInstrumentId = value;
    }
    public final int getMaxUpdateFrequency()
    {
        return maxUpdateFrequency;
    }
    public final void setMaxUpdateFrequency(int value)
    {
        maxUpdateFrequency = value;
    }
    public final int getMaxPriceCacheCount()
    {
        return maxPriceCacheCount;
    }
    public final void setMaxPriceCacheCount(int value)
    {
        maxPriceCacheCount = value;
    }
    private int maxPriceCacheCount;
    /**
     * Status is the current session's name, or an empty string while no session is set.
     */
    public String getStatus() {
        return session != null ? session.getName() : "";
    }

    private Date time = new Date(0);

    /**
     * Thread-safe queue; GetPriceCache takes its snapshot under the queue's sync root.
     */
    private SynchronizableQueue<IPriceCache> priceCache = new SynchronizableQueue<IPriceCache>();
    private int privateCutOffLimitPercentCP;
    public final int getCutOffLimitPercentCP()
    {
        return privateCutOffLimitPercentCP;
    }
    public final void setCutOffLimitPercentCP(int value)
    {
        privateCutOffLimitPercentCP = value;
    }
    protected void OnPriceCacheUpdated(PriceCacheUpdateEventArgs e)
    {
    }

    /**
     * Constructor
     */
    public Symbol()
    {
        // All three option sets start empty rather than null, so their getters can be used right
        // after construction.
        availableOrderType = EnumSet.noneOf(AvailableOrderType.class);
        availableOrderSettings = EnumSet.noneOf(AvailableOrderSettings.class);
        orderSettings2EnumSet = EnumSet.noneOf(OrderSettings2.class);
    }

    /**
     * Create Symbol from IPriceUpdate
     * @param priceUpdate pricing information
     */
    public Symbol(IPriceUpdate priceUpdate)
    {
        // The item code is copied first because UpdatePrice ignores any update whose item code
        // differs from the symbol's own; this makes the initial update always apply.
        this();
        setItemCode(priceUpdate.getItemCode());
        UpdatePrice(priceUpdate);
    }

    /**
     * Exposed only through GetPriceTrend, as a read-only view.
     */
    private List<Double> trendList = new SynchronizableList<Double>();
    private int maxTrendCache = 50;

    private ISymbol calculationSymbol;

    private Date firstNoticeDate = new Date(0);
    private Date lastTradeDate = new Date(0);
    private Object tag;

    private boolean isSubscribed;

    private int bidSpread;
    private int askSpread;
    /**
     * The default spread type is the first constant declared by SpreadType.
     */
    private SpreadType spreadType = SpreadType.values()[0];

    private SessionSetting session;

    private InstrumentTradingStatus tradingStatus;
    private HedgeMode hedgeModeId;

    private int maxHoldingDays;
    private int highlightColor;
    private EnumSet<AvailableOrderType> availableOrderType;

    private int tradeRouteId;
    private int defaultRouteId;

    private int privateBaseCurrencyId;
    private Symbol privateBaseCurrency;
    private int privateMarginFormulaId;

    /**
     * Both trends read Equal until the first update with a positive bid or ask arrives.
     */
    private PriceTrend priceTrend = PriceTrend.Equal;
    private PriceTrend priceTrendAsk = PriceTrend.Equal;

    public PriceTrend getPriceTrend()
    {
        return priceTrend;
    }
    public PriceTrend getPriceTrendAsk()
    {
        return priceTrendAsk;
    }
    /**
     * Collections.unmodifiableList wraps the live list, so later changes to trendList show
     * through, but callers cannot change it.
     */
    public final List<Double> GetPriceTrend()
    {
        return Collections.unmodifiableList(trendList);
    }

    private IPriceUpdate lastPriceUpdate = null;



    public void UpdatePrice(IPriceUpdate priceUpdate)
    {
        // A null update is ignored silently, with no event raised.
        if (priceUpdate == null) {
            return;
        }

        // The comparison ignores case, so an update for "eurusd" applies to a symbol whose item
        // code is "EURUSD".
        if (!getItemCode().equalsIgnoreCase(priceUpdate.getItemCode())) {
            return;
        }

            // remember the old price so the trend can be derived
            if(priceUpdate.getAsk() > 0)
            {
                // previousAsk only moves when a new positive ask arrives, so it always holds the
                // ask that was replaced most recently.
                previousAsk = getAsk();
                
                setAsk(priceUpdate.getAsk());
                // Example: previous ask 1.10 and new ask 1.12 give Increased; equal values give
                // Equal.
                if (previousAsk > ask) {
                    priceTrendAsk = PriceTrend.Decreased;
                } else if (previousAsk < ask) {
                    priceTrendAsk = PriceTrend.Increased;
                } else {
                    priceTrendAsk = PriceTrend.Equal;
                }
            }

            if(priceUpdate.getBid() > 0)
            {
                // Bid is handled the same way as ask, but its result goes into priceTrend, the
                // trend returned by getPriceTrend.
                previousBid = getBid();

                setBid(priceUpdate.getBid());
                if (previousBid > bid) {
                    priceTrend = PriceTrend.Decreased;
                } else if (previousBid < bid) {
                    priceTrend = PriceTrend.Increased;
                } else {
                    priceTrend = PriceTrend.Equal;
                }
            }

            priceUpdate.getChange();

            // A zero or negative field means "not supplied" and leaves the stored value unchanged,
            // so partial updates don't wipe out earlier quotes.
            if(priceUpdate.getHigh() > 0){
                setHigh(priceUpdate.getHigh());
            }

            if(priceUpdate.getLast() > 0){
                setLast(priceUpdate.getLast());
            }

            if(priceUpdate.getLow() > 0){
                setLow(priceUpdate.getLow());
            }

                if(priceUpdate.getOpen() > 0){
                    open = priceUpdate.getOpen();
                }

            if(priceUpdate.getPreviousClose() > 0){
                previousClose = priceUpdate.getPreviousClose();
            }

            // The time is taken only when DateHelper accepts it; otherwise the previous time is
            // kept.
            if(DateHelper.DateIsValid(priceUpdate.getTime())){

                setTime(priceUpdate.getTime());
            }

            // The event is raised for every accepted update, even if every field was skipped. It
            // carries both this symbol and the raw update, so listeners can see exactly which
            // fields arrived.
            PriceUpdateEventArgs priceEvent;
            priceEvent = new PriceUpdateEventArgs();
            priceEvent.setSymbol(this);
            priceEvent.setPriceUpdate(priceUpdate);
            OnPriceUpdated(priceEvent);
    }


    /**
     * Returns a copied array, so callers can iterate it while the queue keeps changing.
     */
    public final IPriceCache[] GetPriceCache()
    {
        synchronized(priceCache.getSyncRoot())
        {
            return priceCache.toArray(new IPriceCache[0]);
        }
    }

    /**
     * Listeners run through triggerEventSynchronously. A RuntimeException from any of them is
     * swallowed, so it never reaches the caller of UpdatePrice.
     */
    protected void OnPriceUpdated(PriceUpdateEventArgs e)
    {
        try {
            eventManager.triggerEventSynchronously(this, e, PriceUpdated);
        } catch (RuntimeException ex) {
        }
    }

    public final void ApplySpread(IPriceUpdate priceUpdate)
    {
        // Unlike UpdatePrice, this check is case-sensitive; an update whose item code differs only
        // in case is left untouched.
        if (!priceUpdate.getItemCode().equals(itemCode)) {
            return;
        }

        // The spread type, both spreads and both tick sizes must be set on the update before
        // SymbolHelper.ApplySpread runs, because the helper works only from the update.
        priceUpdate.setSpreadType(spreadType);
        priceUpdate.setBidSpread(bidSpread);
        priceUpdate.setAskSpread(askSpread);
        priceUpdate.setTick(tick);
        priceUpdate.setPriceTick(PriceTick);

        SymbolHelper.ApplySpread(priceUpdate);
    }

    private boolean autoTradeRouteSubscription = false;
    public final boolean getAutoTradeRouteSubscription()
    {
        return autoTradeRouteSubscription;
    }
    public final void setAutoTradeRouteSubscription(boolean value)
    {
        autoTradeRouteSubscription = value;
    }

    private SynchronizableDictionary<Integer,Symbol> tradeRouteSymbols = new SynchronizableDictionary<Integer,Symbol>();
    /**
     * Returns null, not an empty array, when no route symbols exist, so callers must check for
     * null.
     */
    public final ISymbol[] getTradeRouteSymbols()
    {
        if(tradeRouteSymbols.size() > 0)
        {
            return tradeRouteSymbols.values().toArray(new ISymbol[0]);
        }
        else
        {
            return null;
        }
    }
    public final boolean ContainsTradeRoute(int tradeRoute)
    {
        return tradeRouteSymbols.containsKey(tradeRoute);
    }
    public final ISymbol GetTradeRouteSymbol(int tradeRoute)
    {
        return tradeRouteSymbols.get(tradeRoute);
    }
    /**
     * Registers a copy of this symbol for the given route id and replaces any copy already stored
     * under that id. The copy is disabled and has auto route subscription turned off, whatever the
     * values on this symbol.
     */
    public final ISymbol AddRouteSymbol(int TradeRouteId)
    {
        Symbol cloneSymbol;
        cloneSymbol = SymbolHelper.Clone(this);
        cloneSymbol.setEnabled(false);
        cloneSymbol.setAutoTradeRouteSubscription(false);
        tradeRouteSymbols.put(TradeRouteId, cloneSymbol);
        return cloneSymbol;
    }

    private int tradeRouteSymbolId;

    /**
     * Zero means the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Only the item code is written; the read in CREATOR must stay in the same order, and every
     * other field comes back at its constructor default.
     */
    public void writeToParcel(Parcel dest, int flags) {
    	
        dest.writeString(itemCode);
    }

    /**
     * Reads back what writeToParcel writes: a symbol holding only the item code.
     */
    public static final Parcelable.Creator<Symbol> CREATOR = new Parcelable.Creator<Symbol>() {
        public Symbol createFromParcel(Parcel source) {
            Symbol symbol = new Symbol();
            symbol.setItemCode(source.readString());
            return symbol;
        }

        public Symbol[] newArray(int size) {
            return new Symbol[size];
        }
    };

    /**
     * Per-instance manager: addPriceUpdated, removePriceUpdated and OnPriceUpdated all go through
     * it, so registrations never cross between symbols.
     */
    private final EventManagerInstance eventManager = new EventManagerInstance();

    @Override
    public void addPriceUpdated(GenericEventListener listener, EventSource eventSource) {
        // Registration keys on both the event class and the source's Condition.
        eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
    }

    @Override
    public void removePriceUpdated(GenericEventListener listener, EventSource eventSource) {
        // Removal passes only the event class, not the Condition used at registration.
        eventManager.unregisterEventListener(listener, eventSource.EventClass);
    }

    public List<Double> GetPriceTrendList() {
        return null;
    }

    protected void OnSymbolAdded(SymbolEventArgs e) {
    }

    @Override
    public String toString() {
        // Never returns null: a symbol without an item code prints as an empty string.
        return itemCode == null ? "" : itemCode;
    }


    /**
     * Change from previous close, in percent, using last or else bid. Example: last 0, bid 105,
     * previous close 100 gives (105 - 100) / 100 * 100 = 5.0. With no previous close the method
     * returns 100 rather than dividing by zero.
     */
    public double getChangePercentage()
    {
        return previousClose != 0 ?
                ((getLastOrBid() - previousClose) / previousClose * 100)
                : 100;
    }

     public String getFormattedChangePercentage()
     {
         return String.format(LanguageSetting.getAppLocale(), ChangePercentageFormatString, this.getChangePercentage());
     }
 	public byte getDotPosition()
     {
         return dotPosition;
     }
     /**
      * Rebuilds formatString whenever the precision changes. A positive value, such as 2, asks
      * StringConstants for a two-decimal pattern; zero or a negative byte falls back to the
      * zero-decimal pattern.
      */
     public void setDotPosition(byte value)
     {
         dotPosition = value;
         if (dotPosition > 0)
         {
             formatString = StringConstants.FixedNumberformat(value);
         }
         else
         {
             formatString = StringConstants.FixedNumberformat(Byte.parseByte("0"));
         }
     }
     public final String getProvider()
     {
         return provider;
     }
     public final void setProvider(String value)
     {
         provider = value;
     }
     public String getItemCode()
     {
         return itemCode;
     }
     public void setItemCode(String value)
     {
         itemCode = value;
     }
     public final ISymbolType getType()
     {
         return type;
     }
     public final void setType(ISymbolType value)
     {
         type = value;
     }

     public double getLast()
     {
         return last;
     }
     public void setLast(double value)
     {
         last = value;
     }
     public double getHigh()
     {
         return high;
     }
     public void setHigh(double value)
     {
         high = value;
     }
     public double getLow()
     {
         return low;
     }
     public void setLow(double value)
     {
         low = value;
     }
     public double getOpen()
     {
         return open;
     }
     public void setOpen(double value)
     {
         open = value;
     }

    public final double getTick()
    {
        return tick;
    }
    public final void setTick(double value) {
        tick = value;
    }
    public final double getPointValue() {
        return pointValue;
    }
    public final void setPointValue(double value) {
        pointValue = value;
    }
    public final double getCircuitLimit() {
        return circuitLimit;
    }
    public final void setCircuitLimit(double value) {
        circuitLimit = value;
    }
    public final int getCalculationId()
    {
        return calculationId;
    }
    public final void setCalculationId(int value)
    {
        calculationId = value;
    }
    public String getFormatString()
    {
        return formatString;
    }
    public final ISymbol getCalculationSymbol()
    {
        return calculationSymbol;
    }
    public final void setCalculationSymbol(ISymbol value)
    {
        calculationSymbol = value;
    }
    public final Date getFirstNoticeDate()
    {
        return firstNoticeDate;
    }
    public final void setFirstNoticeDate(Date value)
    {
        firstNoticeDate = value;
    }
    public final Date getLastTradeDate()
    {
        return lastTradeDate;
    }
    public final void setLastTradeDate(Date value)
    {
        lastTradeDate = value;
    }
    public final Object getTag()
    {
        return tag;
    }
    public final void setTag(Object value)
    {
        tag = value;
    }
    public final boolean getIsSubscribed()
    {
        return isSubscribed;
    }
    public final void setIsSubscribed(boolean value)
    {
        isSubscribed = value;
    }
    public final int getBidSpread()
    {
        return bidSpread;
    }
    public final void setBidSpread(int value)
    {
        bidSpread = value;
    }
    public final int getAskSpread()
    {
        return askSpread;
    }
    public final void setAskSpread(int value)
    {
        askSpread = value;
    }
    public final SpreadType getSpreadType()
    {
        return spreadType;
    }
    public final void setSpreadType(SpreadType value)
    {
        spreadType = value;
    }

    public final SessionSetting getSession()
    {
        return session;
    }
    public final void setSession(SessionSetting value)
    {
        session = value;
    }

    public final InstrumentTradingStatus getTradingStatus()
    {
        return tradingStatus;
    }
    public final void setTradingStatus(InstrumentTradingStatus value)
    {
        tradingStatus = value;
    }

    /**
     * Only Active counts as tradable; a null status gives false.
     */
    public final boolean getTradable()
    {
    	return (tradingStatus == InstrumentTradingStatus.Active);
    }
    /**
     * Closing is allowed in Active or CloseOnly status, so a CloseOnly symbol can close but not
     * trade. A null status gives false.
     */
    public final boolean getCanClose()
    {
         return (tradingStatus == InstrumentTradingStatus.Active || tradingStatus == InstrumentTradingStatus.CloseOnly);
    }

    public final HedgeMode getHedgeMode()
    {
        return hedgeModeId;
    }
    public final void setHedgeMode(HedgeMode value)
    {
        hedgeModeId = value;
    }

    public final int getMaxHoldingDays()
    {
        return maxHoldingDays;
    }
    public final void setMaxHoldingDays(int value)
    {
        maxHoldingDays = value;
    }

    public final int getHighlightColor()
    {
        return highlightColor;
    }
    public final void setHighlightColor(int value)
    {
        highlightColor = value;
    }

    /**
     * Returns the symbol's own set, with no setter; callers change the allowed order types by
     * editing this set in place.
     */
    public final EnumSet<AvailableOrderType> getAvailableOrderType()
    {
    	return availableOrderType;
    }

    public final int getTradeRouteId()
    {
        return tradeRouteId;
    }
    public final void setTradeRouteId(int value)
    {
        tradeRouteId = value;
    }

    public final int getDefaultRouteId()
    {
        return defaultRouteId;
    }
    public final void setDefaultRouteId(int value)
    {
        defaultRouteId = value;
    }

    /**
     * The up and down limits are stored separately from circuitLimit; none of these setters
     * derives one value from another.
     */
    public double getCircuitLimitUp()
    {
        return CircuitLimitUp;
    }

    public void setCircuitLimitUp(double lCircuitLimitUp)
    {
        CircuitLimitUp = lCircuitLimitUp;
    }

    public double getCircuitLimitDown()
    {
        return CircuitLimitDown;
    }

    public void setCircuitLimitDown(double lCircuitLimitDown)
    {
        CircuitLimitDown = lCircuitLimitDown;
    }

    public EnumSet<OrderSettings2> getOrderSettings2()
    {
        return orderSettings2EnumSet;
    }

    public void setOrderSettings2(EnumSet<OrderSettings2> arg)
    {
        orderSettings2EnumSet = arg;
    }

    /**
     * The base currency id and the base currency symbol are set independently, and neither setter
     * updates the other.
     */
    public int getBaseCurrencyId()
    {
        return privateBaseCurrencyId;
    }

    public void setBaseCurrencyId(int baseCurrId)
    {
        privateBaseCurrencyId = baseCurrId;
    }

    public Symbol getBaseCurrency()
    {
        return this.privateBaseCurrency;
    }
    public void setBaseCurrency(Symbol val)
    {
        this.privateBaseCurrency = val;
    }

    /**
     * The margin formula id is only stored here; nothing in this class reads it.
     */
    public int getMarginFormulaId() {
        return privateMarginFormulaId;
    }

    public void setMarginFormulaId(int val)
    {
        this.privateMarginFormulaId = val;
    }
}
