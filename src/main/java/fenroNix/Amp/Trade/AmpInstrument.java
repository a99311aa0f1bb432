/*
 * Holds one trading instrument's settings, limits, margins and quotes as mutable fields, and
 * converts them to and from a delimited text record. LoadFromString keeps only the text before the
 * first outer separator and splits it on the inner separator. It then lets the InstrumentDataMode
 * pick one of five position-to-field layouts and assigns each field through its setter. GetString
 * does the reverse for the same modes, formatting that mode's values in the same order through a
 * pattern from AmpMessageFormat. Fields a mode does not list keep whatever they held before, so
 * loads in several modes add up on one object. A few getters decode stored numeric ids into enums
 * or enum sets on every call.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.EnumSetHelper;
import fenroNix.Utils.NumberHelper;

import java.util.Date;
import java.util.EnumSet;

/**
 * Every field can be changed through its setter and no method takes a lock, so an instance shared
 * between threads needs coordination by its callers. The no-argument constructor leaves numbers at
 * zero, booleans false, most strings null, Description empty and every Date at the epoch.
 */
public class AmpInstrument {
    /**
     * Position 0 in every load layout and the first value in every GetString branch, so this is
     * the only field all five modes carry.
     */
    private int InstrumentId;
    /**
     * These two have no access modifier, so classes in fenroNix.Amp.Trade can read or write them
     * directly without going through setName or setCode. Code is also the text toString returns.
     */
    String Name, Code;
    private String SourceCode;
    /**
     * Kept apart from the base currency id further down. The two come from different positions: 3
     * and 78 in the full layout, 3 and 47 in the Login layout.
     */
    private int CurrencyID;
    private boolean Enabled;
    /**
     * No load layout and no GetString branch touches this text field, so it changes only through
     * setInstrumentType. The numeric InstrumentTypeId is the one that travels in messages.
     */
    private String InstrumentType;
    private int InstrumentTypeId;
    /**
     * This field and AutoExecutionTolerance appear only in the full layout (positions 6 and 7), so
     * a Login-mode load leaves them as they were.
     */
    private int AutoExecutionModeId;
    private int AutoExecutionTolerance;
    private double TickSize;
    private double OrderQtyStep;
    private double Point;
    private int DecimalPlaces;
    private String ISIN;
    private String MonthCode;
    private double ContractSize;
    private int UnitId;
    /**
     * Raw id kept as an int. getTradingStatus turns it into an InstrumentTradingStatus each time
     * it is read, so the enum never goes stale after setTradingStatusId.
     */
    private int TradingStatusId;
    private boolean IsAvailableForWatchList;
    private boolean IsAvailableForTrading;
    private int MarketId;
    private String ExchangeName;
    private int UnderlyingInstrumentId;
    /**
     * Parsed as a double in both the full and Login layouts.
     */
    private double MaxUpdateFrequency;
    private int SmoothingTicks;
    private int IgnoreWrongTickCount;
    private int CutOffLimitPercentCP;
    /**
     * Both dates start at the epoch instead of null, so reading them before any load gives a
     * usable Date. The setters store whatever they are given, null included.
     */
    private Date FND = new Date(0), LTD = new Date(0);
    private double CircuitLimit;
    private int PLCalcModeId;
    /**
     * Quote fields are filled and emitted only by the Login layout (positions 21 to 27). The full
     * layout carries none of them, so a full-mode load keeps the last quotes.
     */
    private double Bid, Ask, Last, High, Low, DayOpen, PrevClose;
    /**
     * Also only in the Login layout, at position 28, right after the quote values.
     */
    private Date UpdateTime = new Date(0);
    private int TradeSessionSettingId;
    /**
     * Read back as an enum by getHedgeMode, which converts it on each call.
     */
    private int HedgeModeId;
    private int MaxHoldingDays;
    private int HighlightColor;
    /**
     * Bit mask of allowed order types, decoded by getAvailableOrderTypes. A value of zero is
     * treated as the single type None.
     */
    private int AvailableOrderTypesId;
    /**
     * Stored as a byte, so only -128 to 127 fits. Both layouts that carry it read it with
     * TryParseByteOrDefault, not the int parser.
     */
    private byte MaxSpreadLimit;
    private int TradeRouteId;
    private int DefaultRouteId;
    private Date CreationDate = new Date(0);
    private double MaxOrderQty;
    private double MinOrderQty;
    private int SpreadBid;
    private int SpreadAsk;
    private int SpreadTypeId;
    private double BuyInterestRate;
    private double SellInterestRate;
    private int LimitMinPips;
    private int StopMinPips;
    private boolean AllowShortSelling;
    private double Initialmargin;
    private double LimitOrderMargin;
    private double LiquidationMargin;
    private double IntradayOrderMargin;
    private double BTSTOrderMargin;
    private double OverNightMargin;
    private double Commission;
    private int MarginCalcModeId;
    private double MinMarginLeverageLimit;
    private boolean IsNotAvailableForMarginOverride;
    private boolean IsStorageDisabled;
    private double RolloverPip;
    private boolean IsAvailableForRollover;
    /**
     * Mask-like id whose decoding is left to EnumSetHelper.getAvailableOrderSettings.
     */
    private int AvailableOrderSettingsId;
    private int SettlementTimeFrame;
    /**
     * The only String field that starts as empty rather than null. A load that reaches position 65
     * of the full layout or 3 of the AdvancedInfo layout replaces it, even with an empty piece.
     */
    private String Description = "";
    /**
     * Set by four of the five layouts: position 6, 66, 4 and 40 in the IdCode, full, AdvancedInfo
     * and Login layouts. Only the currency-list layout leaves it alone.
     */
    private Date LastEditedTime = new Date(0);
    private int MostSignificantDigitLength;
    private int LeastSignificantDigitLength;
    private double PriceTick;
    private String Carat;
    private String Standard;
    private String ExtraInfo;
    private double CircuitLimitUp;
    private double CircuitLimitDown;
    private double InitialSellMargin;
    /**
     * Set together with PriceUnitValue, at positions 74 and 75 of the full layout and 6 and 7 of
     * the AdvancedInfo layout.
     */
    private int PriceUnitId;

    private double PriceUnitValue;
    private String IconResource;
    private int OrderSettings2Id;
    /**
     * Read and written through getBaseCurrencyId and setBaseCurrencyId. It is the second-to-last
     * value in both the full and Login layouts, just before the margin formula id.
     */
    private int privateBaseCurrencyId;
    private int privateMarginFormulaId;

    public final int getInstrumentId() {
        return InstrumentId;
    }

    public final void setInstrumentId(int value) {
        InstrumentId = value;
    }

    public final String getName() {
        return Name;
    }

    public final void setName(String value) {
        Name = value;
    }

    public final String getCode() {
        return Code;
    }

    public final void setCode(String value) {
        Code = value;
    }

    public final String getSourceCode() {
        return SourceCode;
    }

    public final void setSourceCode(String value) {
        SourceCode = value;
    }

    public final int getCurrencyID() {
        return CurrencyID;
    }

    public final void setCurrencyID(int value) {
        CurrencyID = value;
    }

    public final boolean getEnabled() {
        return Enabled;
    }

    public final void setEnabled(boolean value) {
        Enabled = value;
    }

    public final String getInstrumentType() {
        return InstrumentType;
    }

    public final void setInstrumentType(String value) {
        InstrumentType = value;
    }

    public final int getInstrumentTypeId() {
        return InstrumentTypeId;
    }

    public final void setInstrumentTypeId(int value) {
        InstrumentTypeId = value;
    }

    public final int getAutoExecutionModeId() {
        return AutoExecutionModeId;
    }

    public final void setAutoExecutionModeId(int value) {
        AutoExecutionModeId = value;
    }

    public final int getAutoExecutionTolerance() {
        return AutoExecutionTolerance;
    }

    public final void setAutoExecutionTolerance(int value) {
        AutoExecutionTolerance = value;
    }

    public final double getTickSize() {
        return TickSize;
    }

    public final void setTickSize(double value) {
        TickSize = value;
    }

    public final double getPoint() {
        return Point;
    }

    public final void setPoint(double value) {
        Point = value;
    }

    public final int getDecimalPlaces() {
        return DecimalPlaces;
    }

    public final void setDecimalPlaces(int value) {
        DecimalPlaces = value;
    }

    public final String getISIN() {
        return ISIN;
    }

    public final void setISIN(String value) {
        ISIN = value;
    }

    public final String getMonthCode() {
        return MonthCode;
    }

    public final void setMonthCode(String value) {
        MonthCode = value;
    }

    public final double getContractSize() {
        return ContractSize;
    }

    public final void setContractSize(double value) {
        ContractSize = value;
    }

    public final int getUnitId() {
        return UnitId;
    }

    public final void setUnitId(int value) {
        UnitId = value;
    }

    /**
     * Converts the stored id on every call through InstrumentTradingStatus.forValue, so the enum
     * always matches the current TradingStatusId.
     */
    public final InstrumentTradingStatus getTradingStatus() {
        return InstrumentTradingStatus.forValue(getTradingStatusId());
    }

    public final int getTradingStatusId() {
        return TradingStatusId;
    }

    public final void setTradingStatusId(int value) {
        TradingStatusId = value;
    }

    public final boolean getIsAvailableForWatchList() {
        return IsAvailableForWatchList;
    }

    public final void setIsAvailableForWatchList(boolean value) {
        IsAvailableForWatchList = value;
    }

    public final boolean getIsAvailableForTrading() {
        return IsAvailableForTrading;
    }

    public final void setIsAvailableForTrading(boolean value) {
        IsAvailableForTrading = value;
    }

    public final int getChartModeId() {
        return ChartModeId;
    }

    /**
     * Declared beside its accessors instead of with the other fields. No load layout or GetString
     * branch reads or writes it, so only setChartModeId changes it.
     */
    private int ChartModeId;

    public final void setChartModeId(int value) {
        ChartModeId = value;
    }

    public final int getMarketId() {
        return MarketId;
    }

    public final void setMarketId(int value) {
        MarketId = value;
    }

    public final String getExchangeName() {
        return ExchangeName;
    }

    public final void setExchangeName(String value) {
        ExchangeName = value;
    }

    public final int getUnderlyingInstrumentId() {
        return UnderlyingInstrumentId;
    }

    public final void setUnderlyingInstrumentId(int value) {
        UnderlyingInstrumentId = value;
    }

    public final double getMaxUpdateFrequency() {
        return MaxUpdateFrequency;
    }

    public final void setMaxUpdateFrequency(double value) {
        MaxUpdateFrequency = value;
    }

    public final int getSmoothingTicks() {
        return SmoothingTicks;
    }

    public final void setSmoothingTicks(int value) {
        SmoothingTicks = value;
    }

    public final int getIgnoreWrongTickCount() {
        return IgnoreWrongTickCount;
    }

    public final void setIgnoreWrongTickCount(int value) {
        IgnoreWrongTickCount = value;
    }

    public final int getCutOffLimitPercentCP() {
        return CutOffLimitPercentCP;
    }

    public final void setCutOffLimitPercentCP(int value) {
        CutOffLimitPercentCP = value;
    }

    /**
     * Leaves every field at its declared default. Callers fill the instance through setters or
     * LoadFromString.
     */
    public AmpInstrument() {
    }

    /**
     * Parses straight away, so the same input rules as LoadFromString apply: a null message or
     * null mode fails before the constructor returns.
     */
    public AmpInstrument(String strMessage, InstrumentDataMode dataMode) {
        LoadFromString(strMessage, dataMode);
    }

    public final Date getFND() {
        return FND;
    }

    public final void setFND(Date value) {
        FND = value;
    }

    public final Date getLTD() {
        return LTD;
    }

    public final void setLTD(Date value) {
        LTD = value;
    }

    public final Date getCreationDate() {
        return CreationDate;
    }

    public final void setCreationDate(Date value) {
        CreationDate = value;
    }

    public final double getCircuitLimit() {
        return CircuitLimit;
    }

    public final void setCircuitLimit(double value) {
        CircuitLimit = value;
    }

    public final double getOrderQtyStep() {
    	return OrderQtyStep;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public final void setOrderQtyStep(double OrderQtyStep) {
    	this.OrderQtyStep = OrderQtyStep;
    }
    
    public final double getMaxOrderQty() {
        return MaxOrderQty;
    }

    public final void setMaxOrderQty(double value) {
        MaxOrderQty = value;
    }

    public final double getMinOrderQty() {
        return MinOrderQty;
    }

    public final void setMinOrderQty(double value) {
        MinOrderQty = value;
    }

    public final int getSpreadBid() {
        return SpreadBid;
    }

    public final void setSpreadBid(int value) {
        SpreadBid = value;
    }

    public final int getSpreadAsk() {
        return SpreadAsk;
    }

    public final void setSpreadAsk(int value) {
        SpreadAsk = value;
    }

    public final int getSpreadTypeId() {
        return SpreadTypeId;
    }

    public final void setSpreadTypeId(int value) {
        SpreadTypeId = value;
    }

    public final double getBuyInterestRate() {
        return BuyInterestRate;
    }

    public final void setBuyInterestRate(double value) {
        BuyInterestRate = value;
    }

    public final double getSellInterestRate() {
        return SellInterestRate;
    }

    public final void setSellInterestRate(double value) {
        SellInterestRate = value;
    }

    public final int getLimitMinPips() {
        return LimitMinPips;
    }

    public final void setLimitMinPips(int value) {
        LimitMinPips = value;
    }

    public final int getStopMinPips() {
        return StopMinPips;
    }

    public final void setStopMinPips(int value) {
        StopMinPips = value;
    }

    public final boolean getAllowShortSelling() {
        return AllowShortSelling;
    }

    public final void setAllowShortSelling(boolean value) {
        AllowShortSelling = value;
    }

    public final double getInitialmargin() {
        return Initialmargin;
    }

    public final void setInitialmargin(double value) {
        Initialmargin = value;
    }

    public final double getLimitOrderMargin() {
        return LimitOrderMargin;
    }

    public final void setLimitOrderMargin(double value) {
        LimitOrderMargin = value;
    }

    public final double getLiquidationMargin() {
        return LiquidationMargin;
    }

    public final void setLiquidationMargin(double value) {
        LiquidationMargin = value;
    }

    public final double getIntradayOrderMargin() {
        return IntradayOrderMargin;
    }

    public final void setIntradayOrderMargin(double value) {
        IntradayOrderMargin = value;
    }

    public final double getBTSTOrderMargin() {
        return BTSTOrderMargin;
    }

    public final void setBTSTOrderMargin(double value) {
        BTSTOrderMargin = value;
    }

    public final double getOverNightMargin() {
        return OverNightMargin;
    }

    public final void setOverNightMargin(double value) {
        OverNightMargin = value;
    }

    public final int getMarginCalcModeId() {
        return MarginCalcModeId;
    }

    public final void setMarginCalcModeId(int value) {
        MarginCalcModeId = value;
    }

    public final int getPLCalcModeId() {
        return PLCalcModeId;
    }

    public final void setPLCalcModeId(int value) {
        PLCalcModeId = value;
    }

    public final double getCommission() {
        return Commission;
    }

    public final void setCommission(double value) {
        Commission = value;
    }

    public final int getTradeRouteId() {
        return TradeRouteId;
    }

    public final void setTradeRouteId(int value) {
        TradeRouteId = value;
    }

    public final int getDefaultRouteId() {
        return DefaultRouteId;
    }

    public final void setDefaultRouteId(int value) {
        DefaultRouteId = value;
    }

    public final String getTradeSession() {
        return TradeSession;
    }

    /**
     * Declared beside its accessors. No load layout or GetString branch uses it, and it is
     * independent of TradeSessionSettingId, which the messages do carry.
     */
    private String TradeSession;

    public final void setTradeSession(String value) {
        TradeSession = value;
    }

    public final int getTradeSessionSettingId() {
        return TradeSessionSettingId;
    }

    public final void setTradeSessionSettingId(int value) {
        TradeSessionSettingId = value;
    }

    public final int getHedgeModeId() {
        return HedgeModeId;
    }

    public final void setHedgeModeId(int value) {
        HedgeModeId = value;
    }

    /**
     * Decodes HedgeModeId each time through HedgeMode.forValue, so later calls to setHedgeModeId
     * show up on the next read.
     */
    public final HedgeMode getHedgeMode() {
        return HedgeMode.forValue(HedgeModeId);
    }

    public final int getMaxHoldingDays() {
        return MaxHoldingDays;
    }

    public final void setMaxHoldingDays(int value) {
        MaxHoldingDays = value;
    }

    public final int getHighlightColor() {
        return HighlightColor;
    }

    public final void setHighlightColor(int value) {
        HighlightColor = value;
    }

    public final double getMinMarginLeverageLimit() {
        return MinMarginLeverageLimit;
    }

    public final void setMinMarginLeverageLimit(double value) {
        MinMarginLeverageLimit = value;
    }

    public final boolean getIsNotAvailableForMarginOverride() {
        return IsNotAvailableForMarginOverride;
    }

    public final void setIsNotAvailableForMarginOverride(boolean value) {
        IsNotAvailableForMarginOverride = value;
    }

    public final boolean getIsStorageDisabled() {
        return IsStorageDisabled;
    }

    public final void setIsStorageDisabled(boolean value) {
        IsStorageDisabled = value;
    }

    public final double getRolloverPip() {
        return RolloverPip;
    }

    public final void setRolloverPip(double value) {
        RolloverPip = value;
    }

    public final boolean getIsAvailableForRollover() {
        return IsAvailableForRollover;
    }

    public final void setIsAvailableForRollover(boolean value) {
        IsAvailableForRollover = value;
    }

    public final int getAvailableOrderTypesId() {
        return AvailableOrderTypesId;
    }

    public final void setAvailableOrderTypesId(int value) {
        AvailableOrderTypesId = value;
    }

    /**
     * Builds a fresh set on each call, so a caller can change the returned set without touching
     * the instrument. The stored mask is read but never changed.
     */
    public final EnumSet<AvailableOrderType> getAvailableOrderTypes() {
        EnumSet<AvailableOrderType> orderTypes;

        // Zero means no flags at all, and it is the only case that returns the None marker. A
        // nonzero mask that matches no constant gives an empty set instead.
        if (AvailableOrderTypesId == 0) {
            return EnumSet.of(AvailableOrderType.None);
        }

        orderTypes = EnumSet.noneOf(AvailableOrderType.class);

        // Collect every order type whose bit flag is set in AvailableOrderTypesId
        final EnumSet<AvailableOrderType> orderTypeList = EnumSet.allOf(AvailableOrderType.class);
        for (AvailableOrderType orderType : orderTypeList) {
            // None is skipped so it can only come from the zero case above and never sits
            // alongside real order types.
            if (orderType == AvailableOrderType.None) {
                continue;
            }
            // The flag value comes from EnumHelper.GetValueSafe, not from ordinal(), so the bit
            // tested is the one the enum declares, whatever the declaration order.
            int orderTypeValue = EnumHelper.GetValueSafe(orderType);

            // Every bit of the constant's value must be present in the mask. For example, with
            // constants valued 1, 2 and 4 and a mask of 5 (binary 101), 5 & 1 = 1 and 5 & 4 = 4
            // match, while 5 & 2 = 0 does not, so the set holds the first and third types.
            if ((AvailableOrderTypesId & orderTypeValue) == orderTypeValue) {
                orderTypes.add(orderType);
            }
        }
        return (orderTypes);
    }

    /**
     * Decoding is delegated entirely to EnumSetHelper, so the meaning of each bit in
     * AvailableOrderSettingsId is defined there.
     */
    public final EnumSet<AvailableOrderSettings> getAvailableOrderSettings() {
        return (EnumSetHelper.getAvailableOrderSettings(AvailableOrderSettingsId));
    }

    public final byte getMaxSpreadLimit() {
        return MaxSpreadLimit;
    }

    public final void setMaxSpreadLimit(byte value) {
        MaxSpreadLimit = value;
    }

    public final int getAvailableOrderSettingsId() {
        return AvailableOrderSettingsId;
    }

    public final void setAvailableOrderSettingsId(int value) {
        AvailableOrderSettingsId = value;
    }

    public final int getMostSignificantDigitLength() {
        return MostSignificantDigitLength;
    }

    public final void setMostSignificantDigitLength(int value) {
        MostSignificantDigitLength = value;
    }

    public final int getLeastSignificantDigitLength() {
        return LeastSignificantDigitLength;
    }

    public final void setLeastSignificantDigitLength(int value) {
        LeastSignificantDigitLength = value;
    }

    public final double getPriceTick() {
        return PriceTick;
    }

    public final void setPriceTick(double value) {
        PriceTick = value;
    }

    public final String getDescription() {
        return Description;
    }

    public final void setDescription(String value) {
        Description = value;
    }

    public final int getSettlementTimeFrame() {
        return SettlementTimeFrame;
    }

    public final void setSettlementTimeFrame(int value) {
        SettlementTimeFrame = value;
    }

    public final double getBid() {
        return Bid;
    }

    public final void setBid(double value) {
        Bid = value;
    }

    public final double getAsk() {
        return Ask;
    }

    public final void setAsk(double value) {
        Ask = value;
    }

    public final double getLast() {
        return Last;
    }

    public final void setLast(double value) {
        Last = value;
    }

    public final double getHigh() {
        return High;
    }

    public final void setHigh(double value) {
        High = value;
    }

    public final double getLow() {
        return Low;
    }

    public final void setLow(double value) {
        Low = value;
    }

    public final double getDayOpen() {
        return DayOpen;
    }

    public final void setDayOpen(double value) {
        DayOpen = value;
    }

    public final double getPrevClose() {
        return PrevClose;
    }

    public final void setPrevClose(double value) {
        PrevClose = value;
    }

    public final Date getLastEditedTime() {
        return LastEditedTime;
    }

    public final void setLastEditedTime(Date value) {
        LastEditedTime = value;
    }

    public final Date getUpdateTime() {
        return UpdateTime;
    }

    public final void setUpdateTime(Date value) {
        UpdateTime = value;
    }

    public double getCircuitLimitUp() {
        return CircuitLimitUp;
    }

    public void setCircuitLimitUp(double circuitLimitUp) {
        this.CircuitLimitUp = circuitLimitUp;
    }

    public double getCircuitLimitDown() {
        return CircuitLimitDown;
    }

    public void setCircuitLimitDown(double circuitLimitDown) {
        this.CircuitLimitDown = circuitLimitDown;
    }

    public double getInitialSellMargin() {
        return InitialSellMargin;
    }

    public void setInitialSellMargin(double initialSellMargin) {
        InitialSellMargin = initialSellMargin;
    }

    public String getIconResource() {
        return IconResource;
    }

    public void setIconResource(String iconResource) {
        IconResource = iconResource;
    }

    public int getPriceUnitId() {
        return PriceUnitId;
    }

    public void setPriceUnitId(int priceUnitId) {
        PriceUnitId = priceUnitId;
    }

    public double getPriceUnitValue() {
        return PriceUnitValue;
    }

    public void setPriceUnitValue(double priceUnitValue) {
        PriceUnitValue = priceUnitValue;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    public String getCarat() {
        return Carat;
    }

    public void setCarat(String carat) {
        Carat = carat;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public int getOrderSettings2Id() {
        return OrderSettings2Id;
    }

    public void setOrderSettings2Id(int orderSettings2Id) {
        OrderSettings2Id = orderSettings2Id;
    }

    public final int getBaseCurrencyId() {
        return privateBaseCurrencyId;
    }

    public final void setBaseCurrencyId(int value) {
        privateBaseCurrencyId = value;
    }

    public final int getMarginFormulaId() {
        return privateMarginFormulaId;
    }

    public final void setMarginFormulaId(int value) {
        privateMarginFormulaId = value;
    }

    /**
     * Never returns null: an instrument whose Code was never set shows as an empty string.
     */
    @Override
    public String toString() {
        String strCode = getCode();
        return (strCode == null) ? "" : strCode;
    }

    /**
     * The response must not be null, because split is called on it directly. The mode only chooses
     * which private loader maps positions to fields. Parsing never clears fields, so only
     * positions present in the text are written.
     */
    public final void LoadFromString(String response, InstrumentDataMode dataMode) {
        String InstrumentString;
        // Only the part before the first outer separator is used
        String[] Delimiter = response.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
        // Everything after the first outer separator is dropped, so extra outer sections in one
        // response do not affect this instance.
        InstrumentString = Delimiter[0];

        // Splits string to collection
        String[] Seperator = InstrumentString.split(MessageDelimiterType.MessageInnerTagSeperatortwString);

        // Switching on a null mode throws a NullPointerException. Every mode not named in a case,
        // and not only a specific "full" one, falls through to LoadAllData.
        switch (dataMode) {
            case InstrumentIdCodeList:
                LoadInstrumentIdCodeList(Seperator);
                break;
            case Login:
                LoadLoginMode(Seperator);
                break;
            case AdvancedInfo:
                LoadAdvancedDataMode(Seperator);
                break;
            case CurrenyList:
                LoadCurrencyList(Seperator);
                break;
            default:
                LoadAllData(Seperator);
                break;
        }
    }

    /**
     * Seven-position layout: id, name, code, enabled, type id, decimal places, last edit time.
     * Enabled is at position 3 here but at 4 in the full and Login layouts, so positions must
     * never be shared between layouts.
     */
    private void LoadInstrumentIdCodeList(String[] Seperator) {
        // Looping over the pieces and switching on the index makes a short record safe. With only
        // five pieces, the id, name, code, enabled flag and type id are set, while decimal places
        // and edit time stay as they were. Pieces past position 6 are ignored.
        for (int i = 0; i < Seperator.length; i++) {
            switch (i) {
                case 0:
                    setInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[0]));
                    break;
                case 1:
                    setName(Seperator[1]);
                    break;
                case 2:
                    setCode(Seperator[2]);
                    break;
                case 3:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(Seperator[3]));
                    break;
                case 4:
                    setInstrumentTypeId(NumberHelper.TryParseIntOrDefault(Seperator[4]));
                    break;
                case 5:
                    setDecimalPlaces(NumberHelper.TryParseIntOrDefault(Seperator[5]));
                    break;
                case 6:
                    // The text must match what AmpDateFormatter.ConvertStringToDateFormat expects.
                    // A record round-trips only if GetString's pattern writes dates in that same
                    // form.
                    setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(Seperator[6]));
                    break;
            }
        }
    }

    /**
     * Eighty-position layout, in exactly the order the default branch of GetString writes them.
     * Adding, removing or moving a field here needs the same change there and in the matching
     * 80-value message format.
     */
    private void LoadAllData(String[] Seperator) {
        for (int i = 0; i < Seperator.length; i++) {
            switch (i) {
                case 0:
                    setInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[0]));
                    break;
                case 1:
                    setName(Seperator[1]);
                    break;
                case 2:
                    setCode(Seperator[2]);
                    break;
                case 3:
                    setCurrencyID(NumberHelper.TryParseIntOrDefault(Seperator[3]));
                    break;
                case 4:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(Seperator[4]));
                    break;
                case 5:
                    setInstrumentTypeId(NumberHelper.TryParseIntOrDefault(Seperator[5]));
                    break;
                case 6:
                    setAutoExecutionModeId(NumberHelper.TryParseIntOrDefault(Seperator[6]));
                    break;
                case 7:
                    setAutoExecutionTolerance(NumberHelper.TryParseIntOrDefault(Seperator[7]));
                    break;
                case 8:
                    setTickSize(NumberHelper.TryParseDoubleOrDefault(Seperator[8]));
                    break;
                case 9:
                    setPoint(NumberHelper.TryParseDoubleOrDefault(Seperator[9]));
                    break;
                case 10:
                    setDecimalPlaces(NumberHelper.TryParseIntOrDefault(Seperator[10]));
                    break;
                case 11:
                    setISIN(Seperator[11]);
                    break;
                case 12:
                    setMonthCode(Seperator[12]);
                    break;
                case 13:
                    setContractSize(NumberHelper.TryParseDoubleOrDefault(Seperator[13]));
                    break;
                case 14:
                    setUnitId(NumberHelper.TryParseIntOrDefault(Seperator[14]));
                    break;
                case 15:
                    // Same raw id that getTradingStatus decodes, so a full-mode load changes the
                    // status it reports.
                    setTradingStatusId(NumberHelper.TryParseIntOrDefault(Seperator[15]));
                    break;
                case 16:
                    setIsAvailableForWatchList(NumberHelper.TryParseBooleanOrDefault(Seperator[16]));
                    break;
                case 17:
                    setMarketId(NumberHelper.TryParseIntOrDefault(Seperator[17]));
                    break;
                case 18:
                    // ExchangeName and MarketId (position 17) are also set by the AdvancedInfo
                    // layout, at positions 2 and 1.
                    setExchangeName(Seperator[18]);
                    break;
                case 19:
                    setUnderlyingInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[19]));
                    break;
                case 20:
                    setMaxUpdateFrequency(NumberHelper.TryParseDoubleOrDefault(Seperator[20]));
                    break;
                case 21:
                    setSmoothingTicks(NumberHelper.TryParseIntOrDefault(Seperator[21]));
                    break;
                case 22:
                    setIgnoreWrongTickCount(NumberHelper.TryParseIntOrDefault(Seperator[22]));
                    break;
                case 23:
                    setCutOffLimitPercentCP(NumberHelper.TryParseIntOrDefault(Seperator[23]));
                    break;
                case 24:
                    // The three dates at positions 24 to 26 all go through the same date
                    // converter, so they share one text format.
                    setFND(AmpDateFormatter.ConvertStringToDateFormat(Seperator[24]));
                    break;
                case 25:
                    setLTD(AmpDateFormatter.ConvertStringToDateFormat(Seperator[25]));
                    break;
                case 26:
                    setCreationDate(AmpDateFormatter.ConvertStringToDateFormat(Seperator[26]));
                    break;
                case 27:
                    setCircuitLimit(NumberHelper.TryParseDoubleOrDefault(Seperator[27]));
                    break;
                case 28:
                    setOrderQtyStep(NumberHelper.TryParseDoubleOrDefault(Seperator[28]));
                    break;
                case 29:
                    setMaxOrderQty(NumberHelper.TryParseDoubleOrDefault(Seperator[29]));
                    break;
                case 30:
                    setMinOrderQty(NumberHelper.TryParseDoubleOrDefault(Seperator[30]));
                    break;
                case 31:
                    setSpreadBid(NumberHelper.TryParseIntOrDefault(Seperator[31]));
                    break;
                case 32:
                    setSpreadAsk(NumberHelper.TryParseIntOrDefault(Seperator[32]));
                    break;
                case 33:
                    setSpreadTypeId(NumberHelper.TryParseIntOrDefault(Seperator[33]));
                    break;
                case 34:
                    setBuyInterestRate(NumberHelper.TryParseDoubleOrDefault(Seperator[34]));
                    break;
                case 35:
                    setSellInterestRate(NumberHelper.TryParseDoubleOrDefault(Seperator[35]));
                    break;
                case 36:
                    setLimitMinPips(NumberHelper.TryParseIntOrDefault(Seperator[36]));
                    break;
                case 37:
                    setStopMinPips(NumberHelper.TryParseIntOrDefault(Seperator[37]));
                    break;
                case 38:
                    setAllowShortSelling(NumberHelper.TryParseBooleanOrDefault(Seperator[38]));
                    break;
                case 39:
                    setInitialmargin(NumberHelper.TryParseDoubleOrDefault(Seperator[39]));
                    break;
                case 40:
                    setLimitOrderMargin(NumberHelper.TryParseDoubleOrDefault(Seperator[40]));
                    break;
                case 41:
                    setLiquidationMargin(NumberHelper.TryParseDoubleOrDefault(Seperator[41]));
                    break;
                case 42:
                    setIntradayOrderMargin(NumberHelper.TryParseDoubleOrDefault(Seperator[42]));
                    break;
                case 43:
                    setBTSTOrderMargin(NumberHelper.TryParseDoubleOrDefault(Seperator[43]));
                    break;
                case 44:
                    setOverNightMargin(NumberHelper.TryParseDoubleOrDefault(Seperator[44]));
                    break;
                case 45:
                    setMarginCalcModeId(NumberHelper.TryParseIntOrDefault(Seperator[45]));
                    break;
                case 46:
                    setPLCalcModeId(NumberHelper.TryParseIntOrDefault(Seperator[46]));
                    break;
                case 47:
                    setCommission(NumberHelper.TryParseDoubleOrDefault(Seperator[47]));
                    break;
                case 48:
                    setTradeRouteId(NumberHelper.TryParseIntOrDefault(Seperator[48]));
                    break;
                case 49:
                    setDefaultRouteId(NumberHelper.TryParseIntOrDefault(Seperator[49]));
                    break;
                case 50:
                    // Source code sits between the route ids and the trade session setting id in
                    // this layout. Only this layout sets it.
                    setSourceCode(Seperator[50]);
                    break;
                case 51:
                    setTradeSessionSettingId(NumberHelper.TryParseIntOrDefault(Seperator[51]));
                    break;
                case 52:
                    setHedgeModeId(NumberHelper.TryParseIntOrDefault(Seperator[52]));
                    break;
                case 53:
                    setMaxHoldingDays(NumberHelper.TryParseIntOrDefault(Seperator[53]));
                    break;
                case 54:
                    setHighlightColor(NumberHelper.TryParseIntOrDefault(Seperator[54]));
                    break;
                case 55:
                    setMinMarginLeverageLimit(NumberHelper.TryParseDoubleOrDefault(Seperator[55]));
                    break;
                case 56:
                    setIsNotAvailableForMarginOverride(NumberHelper.TryParseBooleanOrDefault(Seperator[56]));
                    break;
                case 57:
                    setIsStorageDisabled(NumberHelper.TryParseBooleanOrDefault(Seperator[57]));
                    break;
                case 58:
                    setRolloverPip(NumberHelper.TryParseDoubleOrDefault(Seperator[58]));
                    break;
                case 59:
                    setIsAvailableForRollover(NumberHelper.TryParseBooleanOrDefault(Seperator[59]));
                    break;
                case 60:
                    // Feeds the bit mask that getAvailableOrderTypes decodes. A record holding 0
                    // here makes that getter return only None.
                    setAvailableOrderTypesId(NumberHelper.TryParseIntOrDefault(Seperator[60]));
                    break;
                case 61:
                    // Parsed as a byte to match the field, so values outside -128 to 127 cannot be
                    // stored as such.
                    setMaxSpreadLimit(NumberHelper.TryParseByteOrDefault(Seperator[61]));
                    break;
                case 62:
                    setIsAvailableForTrading(NumberHelper.TryParseBooleanOrDefault(Seperator[62]));
                    break;
                case 63:
                    setAvailableOrderSettingsId(NumberHelper.TryParseIntOrDefault(Seperator[63]));
                    break;
                case 64:
                    setSettlementTimeFrame(NumberHelper.TryParseIntOrDefault(Seperator[64]));
                    break;
                case 65:
                    // Overwrites the empty default with whatever text is at position 65, empty
                    // included.
                    setDescription(Seperator[65]);
                    break;
                case 66:
                    setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(Seperator[66]));
                    break;
                case 67:
                    setMostSignificantDigitLength(NumberHelper.TryParseIntOrDefault(Seperator[67]));
                    break;
                case 68:
                    setLeastSignificantDigitLength(NumberHelper.TryParseIntOrDefault(Seperator[68]));
                    break;
                case 69:
                    setPriceTick(NumberHelper.TryParseDoubleOrDefault(Seperator[69]));
                    break;
                case 70:
                    setCircuitLimitUp(NumberHelper.TryParseDoubleOrDefault(Seperator[70]));
                    break;
                case 71:
                    setCircuitLimitDown(NumberHelper.TryParseDoubleOrDefault(Seperator[71]));
                    break;
                case 72:
                    setInitialSellMargin(NumberHelper.TryParseDoubleOrDefault(Seperator[72]));
                    break;
                case 73:
                    setIconResource(Seperator[73]);
                    break;
                case 74:
                    setPriceUnitId(NumberHelper.TryParseIntOrDefault(Seperator[74]));
                    break;
                case 75:
                    setPriceUnitValue(NumberHelper.TryParseDoubleOrDefault(Seperator[75]));
                    break;
                case 76:
                    setExtraInfo(Seperator[76]);
                    break;
                case 77:
                    setOrderSettings2Id(NumberHelper.TryParseIntOrDefault(Seperator[77]));
                    break;
                case 78:
                    setBaseCurrencyId(NumberHelper.TryParseIntOrDefault(Seperator[78]));
                    break;
                case 79:
                    // Position 79 is the last one this layout reads. Any further pieces are
                    // skipped, because no case matches them.
                    setMarginFormulaId(NumberHelper.TryParseIntOrDefault(Seperator[79]));
                    break;
            }
        }
    }

    /**
     * Nine-position layout that adds market, exchange, description, edit time, icon, price unit
     * and extra info to an instrument already identified by its id. It does not touch name, code
     * or any trading limits.
     */
    private void LoadAdvancedDataMode(String[] Seperator) {
        for (int i = 0; i < Seperator.length; i++) {
            switch (i) {
                case 0:
                    setInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[0]));
                    break;
                case 1:
                    setMarketId(NumberHelper.TryParseIntOrDefault(Seperator[1]));
                    break;
                case 2:
                    setExchangeName(Seperator[2]);
                    break;
                case 3:
                    setDescription(Seperator[3]);
                    break;
                case 4:
                    setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(Seperator[4]));
                    break;
                case 5:
                    setIconResource(Seperator[5]);
                    break;
                case 6:
                    setPriceUnitId(NumberHelper.TryParseIntOrDefault(Seperator[6]));
                    break;
                case 7:
                    // Price unit id and value come as a pair at positions 6 and 7, as in the full
                    // layout at 74 and 75.
                    setPriceUnitValue(NumberHelper.TryParseDoubleOrDefault(Seperator[7]));
                    break;
                case 8:
                    setExtraInfo(Seperator[8]);
                    break;
            }
        }
    }

    /**
     * Forty-nine-position layout. It is the only one that carries the live quote values and
     * UpdateTime, and it skips many of the full layout's margin, spread and interest fields. Its
     * order must match the Login branch of GetString value for value.
     */
    private void LoadLoginMode(String[] Seperator) {
        for (int i = 0; i < Seperator.length; i++) {
            switch (i) {
                case 0:
                    setInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[0]));
                    break;
                case 1:
                    setName(Seperator[1]);
                    break;
                case 2:
                    setCode(Seperator[2]);
                    break;
                case 3:
                    setCurrencyID(NumberHelper.TryParseIntOrDefault(Seperator[3]));
                    break;
                case 4:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(Seperator[4]));
                    break;
                case 5:
                    setInstrumentTypeId(NumberHelper.TryParseIntOrDefault(Seperator[5]));
                    break;
                case 6:
                    setTickSize(NumberHelper.TryParseDoubleOrDefault(Seperator[6]));
                    break;
                case 7:
                    setPoint(NumberHelper.TryParseDoubleOrDefault(Seperator[7]));
                    break;
                case 8:
                    setDecimalPlaces(NumberHelper.TryParseIntOrDefault(Seperator[8]));
                    break;
                case 9:
                    setMonthCode(Seperator[9]);
                    break;
                case 10:
                    setContractSize(NumberHelper.TryParseDoubleOrDefault(Seperator[10]));
                    break;
                case 11:
                    setUnitId(NumberHelper.TryParseIntOrDefault(Seperator[11]));
                    break;
                case 12:
                    setTradingStatusId(NumberHelper.TryParseIntOrDefault(Seperator[12]));
                    break;
                case 13:
                    setIsAvailableForWatchList(NumberHelper.TryParseBooleanOrDefault(Seperator[13]));
                    break;
                case 14:
                    setUnderlyingInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[14]));
                    break;
                case 15:
                    setMaxUpdateFrequency(NumberHelper.TryParseDoubleOrDefault(Seperator[15]));
                    break;
                case 16:
                    setCutOffLimitPercentCP(NumberHelper.TryParseIntOrDefault(Seperator[16]));
                    break;
                case 17:
                    setFND(AmpDateFormatter.ConvertStringToDateFormat(Seperator[17]));
                    break;
                case 18:
                    setLTD(AmpDateFormatter.ConvertStringToDateFormat(Seperator[18]));
                    break;
                case 19:
                    setCircuitLimit(NumberHelper.TryParseDoubleOrDefault(Seperator[19]));
                    break;
                case 20:
                    setPLCalcModeId(NumberHelper.TryParseIntOrDefault(Seperator[20]));
                    break;
                case 21:
                    // Positions 21 to 27 are bid, ask, last, high, low, day open and previous
                    // close. No other layout writes these fields.
                    setBid(NumberHelper.TryParseDoubleOrDefault(Seperator[21]));
                    break;
                case 22:
                    setAsk(NumberHelper.TryParseDoubleOrDefault(Seperator[22]));
                    break;
                case 23:
                    setLast(NumberHelper.TryParseDoubleOrDefault(Seperator[23]));
                    break;
                case 24:
                    setHigh(NumberHelper.TryParseDoubleOrDefault(Seperator[24]));
                    break;
                case 25:
                    setLow(NumberHelper.TryParseDoubleOrDefault(Seperator[25]));
                    break;
                case 26:
                    setDayOpen(NumberHelper.TryParseDoubleOrDefault(Seperator[26]));
                    break;
                case 27:
                    setPrevClose(NumberHelper.TryParseDoubleOrDefault(Seperator[27]));
                    break;
                case 28:
                    // Quote time is read with the same date converter as the other dates, so it
                    // shares their text format.
                    setUpdateTime(AmpDateFormatter.ConvertStringToDateFormat(Seperator[28]));
                    break;
                case 29:
                    setTradeSessionSettingId(NumberHelper.TryParseIntOrDefault(Seperator[29]));
                    break;
                case 30:
                    setHedgeModeId(NumberHelper.TryParseIntOrDefault(Seperator[30]));
                    break;
                case 31:
                    setMaxHoldingDays(NumberHelper.TryParseIntOrDefault(Seperator[31]));
                    break;
                case 32:
                    setHighlightColor(NumberHelper.TryParseIntOrDefault(Seperator[32]));
                    break;
                case 33:
                    setAvailableOrderTypesId(NumberHelper.TryParseIntOrDefault(Seperator[33]));
                    break;
                case 34:
                    setMaxSpreadLimit(NumberHelper.TryParseByteOrDefault(Seperator[34]));
                    break;
                case 35:
                    setTradeRouteId(NumberHelper.TryParseIntOrDefault(Seperator[35]));
                    break;
                case 36:
                    setDefaultRouteId(NumberHelper.TryParseIntOrDefault(Seperator[36]));
                    break;
                case 37:
                    setIsAvailableForTrading(NumberHelper.TryParseBooleanOrDefault(Seperator[37]));
                    break;
                case 38:
                    setAvailableOrderSettingsId(NumberHelper.TryParseIntOrDefault(Seperator[38]));
                    break;
                case 39:
                    // In this layout MarketId comes late, at position 39, unlike its early place
                    // in the full and AdvancedInfo layouts.
                    setMarketId(NumberHelper.TryParseIntOrDefault(Seperator[39]));
                    break;
                case 40:
                    setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(Seperator[40]));
                    break;
                case 41:
                    setMostSignificantDigitLength(NumberHelper.TryParseIntOrDefault(Seperator[41]));
                    break;
                case 42:
                    setLeastSignificantDigitLength(NumberHelper.TryParseIntOrDefault(Seperator[42]));
                    break;
                case 43:
                    setPriceTick(NumberHelper.TryParseDoubleOrDefault(Seperator[43]));
                    break;
                case 44:
                    setCircuitLimitUp(NumberHelper.TryParseDoubleOrDefault(Seperator[44]));
                    break;
                case 45:
                    setCircuitLimitDown(NumberHelper.TryParseDoubleOrDefault(Seperator[45]));
                    break;
                case 46:
                    setOrderSettings2Id(NumberHelper.TryParseIntOrDefault(Seperator[46]));
                    break;
                case 47:
                    setBaseCurrencyId(NumberHelper.TryParseIntOrDefault(Seperator[47]));
                    break;
                case 48:
                    // Position 48 is the last one this layout reads, mirroring the last value of
                    // the 49-value Login format.
                    setMarginFormulaId(NumberHelper.TryParseIntOrDefault(Seperator[48]));
                    break;
            }
        }
    }

    /**
     * Two-position layout: only id and code are set. Name and everything else on the instance keep
     * their earlier values.
     */
    private void LoadCurrencyList(String[] Seperator) {
        for (int i = 0; i < Seperator.length; i++) {

            switch (i) {
                case 0:
                    setInstrumentId(NumberHelper.TryParseIntOrDefault(Seperator[0]));
                    break;
                case 1:
                    setCode(Seperator[1]);
                    break;
            }
        }
    }

    /**
     * Inverse of LoadFromString for the same mode. The number passed to
     * AmpMessageFormat.GetMessageFormat equals the number of values that branch formats (7, 49, 9,
     * 2 and 80). It writes only this mode's values, not the outer separator that LoadFromString
     * strips off.
     */
    public final String GetString(InstrumentDataMode dataMode) {
        switch (dataMode) {
            case InstrumentIdCodeList:
                // Seven values in the IdCode layout's order. Formatting with the app locale from
                // LanguageSetting means numbers follow that locale's conventions. The reading side
                // must accept them in that form for a record to round-trip.
                return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(7), getInstrumentId(), getName(), getCode(), getEnabled(), getInstrumentTypeId(), getDecimalPlaces(), getLastEditedTime());
            case Login:
                // Forty-nine values in the Login layout's order, including the quotes and
                // UpdateTime. Dates are passed as Date objects, so their text form depends on the
                // pattern, which must agree with AmpDateFormatter.ConvertStringToDateFormat for
                // the record to load back.
                return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(49), getInstrumentId(), getName(), getCode(), getCurrencyID(), getEnabled(), getInstrumentTypeId(), getTickSize(), getPoint(), getDecimalPlaces(), getMonthCode(), getContractSize(), getUnitId(), getTradingStatusId(), getIsAvailableForWatchList(), getUnderlyingInstrumentId(), getMaxUpdateFrequency(), getCutOffLimitPercentCP(), getFND(), getLTD(), getCircuitLimit(), getPLCalcModeId(), getBid(), getAsk(), getLast(), getHigh(), getLow(), getDayOpen(), getPrevClose(), getUpdateTime(), getTradeSessionSettingId(), getHedgeModeId(), getMaxHoldingDays(), getHighlightColor(), getAvailableOrderTypesId(), getMaxSpreadLimit(), getTradeRouteId(), getDefaultRouteId(), getIsAvailableForTrading(), getAvailableOrderSettingsId(), getMarketId(), getLastEditedTime(), getMostSignificantDigitLength(), getLeastSignificantDigitLength(), getPriceTick(), getCircuitLimitUp(), getCircuitLimitDown(), getOrderSettings2Id(), getBaseCurrencyId(), getMarginFormulaId());
            case AdvancedInfo:
                // Nine values in the AdvancedInfo layout's order, formatted with the app locale.
                return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(9), getInstrumentId(), getMarketId(), getExchangeName(), getDescription(), getLastEditedTime(), getIconResource(), getPriceUnitId(), getPriceUnitValue(), getExtraInfo());
            case CurrenyList:
                // Only id and code are written. This branch calls String.format without a locale
                // argument, so it uses the JVM's default locale instead of LanguageSetting's.
                return String.format(AmpMessageFormat.GetMessageFormat(2), getInstrumentId(), getCode());
            default:
                // Eighty values in the full layout's order, used for every mode without its own
                // case. The quote fields and UpdateTime are not among them.
                return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(80), getInstrumentId(), getName(), getCode(), getCurrencyID(), getEnabled(), getInstrumentTypeId(), getAutoExecutionModeId(), getAutoExecutionTolerance(), getTickSize(), getPoint(), getDecimalPlaces(), getISIN(), getMonthCode(), getContractSize(), getUnitId(), getTradingStatusId(), getIsAvailableForWatchList(), getMarketId(), getExchangeName(), getUnderlyingInstrumentId(), getMaxUpdateFrequency(), getSmoothingTicks(), getIgnoreWrongTickCount(), getCutOffLimitPercentCP(), getFND(), getLTD(), getCreationDate(), getCircuitLimit(), getOrderQtyStep(), getMaxOrderQty(), getMinOrderQty(), getSpreadBid(), getSpreadAsk(), getSpreadTypeId(), getBuyInterestRate(), getSellInterestRate(), getLimitMinPips(), getStopMinPips(), getAllowShortSelling(), getInitialmargin(), getLimitOrderMargin(), getLiquidationMargin(), getIntradayOrderMargin(), getBTSTOrderMargin(), getOverNightMargin(), getMarginCalcModeId(), getPLCalcModeId(), getCommission(), getTradeRouteId(), getDefaultRouteId(), getSourceCode(), getTradeSessionSettingId(), getHedgeModeId(), getMaxHoldingDays(), getHighlightColor(), getMinMarginLeverageLimit(), getIsNotAvailableForMarginOverride(), getIsStorageDisabled(), getRolloverPip(), getIsAvailableForRollover(), getAvailableOrderTypesId(), getMaxSpreadLimit(), getIsAvailableForTrading(), getAvailableOrderSettingsId(), getSettlementTimeFrame(), getDescription(), getLastEditedTime(), getMostSignificantDigitLength(), getLeastSignificantDigitLength(), getPriceTick(), getCircuitLimitUp(), getCircuitLimitDown(), getInitialSellMargin(), getIconResource(), getPriceUnitId(), getPriceUnitValue(), getExtraInfo(), getOrderSettings2Id(), getBaseCurrencyId(), getMarginFormulaId());
        }
    }


}
