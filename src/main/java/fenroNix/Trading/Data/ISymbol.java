package fenroNix.Trading.Data;

import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.HedgeMode;
import fenroNix.Amp.Trade.InstrumentTradingStatus;
import fenroNix.Amp.Trade.OrderSettings2;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Trade.SessionSetting;

import java.util.EnumSet;
import java.util.List;

/** 
 Interface providing symbol properties.
 <remarks>It is recommended to use this interface instead of Symbol class if no implementation details are needed.</remarks>
 <seealso cref="ISymbolType" />
 <seealso cref="Symbol" />
*/
public interface ISymbol
{

	/** 
	 Unique id that identifies the instrument
	*/
	int getId();
	void setId(int value);

	/** 
	 Name
	*/
	String getName();
	void setName(String value);

	/** 
	 Description
	*/
	String getDescription();
	void setDescription(String value);

	/** 
	 Ask price
	*/
	double getAsk();
	void setAsk(double value);

	/** 
	 Bid price
	*/
	double getBid();
	void setBid(double value);

	/** 
	 Symbol of item
	*/
	String getItemCode();
	void setItemCode(String value);

	/** 
	 The market trading status
	*/
	String getStatus();

	/** 
	 The original quote time
	*/
	java.util.Date getTime();
	void setTime(java.util.Date value);

	/** 
	 The time the quote is received
	*/
	java.util.Date getUpdatedMachineTime();
	void setUpdatedMachineTime(java.util.Date value);

	/** 
	 Last done price when the price is in the range of day low and high
	*/
	double getLast();
	void setLast(double value);

	/** 
	 The highest price for the instrument since trading opened for the day
	*/
	double getHigh();
	void setHigh(double value);

	/** 
	 The lowest price for the instrument since trading opened for the day
	*/
	double getLow();
	void setLow(double value);

	/** 
	 The initial price of the instrument when trading opened for the day
	*/
	double getOpen();
	void setOpen(double value);

	/** 
	 The final price of the instrument before trading closed for the day
	*/
	double getPreviousClose();
	void setPreviousClose(double value);

	/** 
	 The total number of shares or contracts traded for the instrument
	*/
	double getVolume();
	void setVolume(double value);

	/** 
	 The minimum increment by which an instrument price can change
	*/
	double getPriceTick();
	void setPriceTick(double value);

	/** 
	 The minimum increment by which an instrument price can change relative to the previous price
	*/
	double getTick();
	void setTick(double value);

	/** 
	 The position of the decimal point
	*/
	byte getDotPosition();
	void setDotPosition(byte value);

	/**
	 * Read-only properties such as this have no setter and are derived by the implementation.
	 */
	double getPointValue();

	/** 
	 The difference between bid and ask
	*/
	double getSpread();

	/** 
	 Indicates whether the instrument can be subscribed in the Subscription Manager
	*/
	boolean getIsSubscribed();
	void setIsSubscribed(boolean value);

	boolean getEnabled();
	void setEnabled(boolean value);

	/** 
	 Custom object that can be used to store additional information
	*/
	Object getExtraInfo();
	void setExtraInfo(Object value);

	/** 
	 The user defined file containing the picture that represents the instrument
	*/
	String getIconResource();
	void setIconResource(String value);

	/** 
	 Maximum update frequency of the instrument
	*/
	int getMaxUpdateFrequency();
	void setMaxUpdateFrequency(int value);

	/** 
	 The instrument type (for example, stocks, futures, or options)
	*/
	ISymbolType getType();

	/** 
	 The type id
	*/
	int getTypeId();

	/** 
	 The item type of the instrument (for example, instrument or underlying instrument)
	*/
	String getItemType();

	/** 
	 The item type of the instrument used for retrieving image (for example, futures, bonds, or options)
	*/
	String getItemTypeForImage();

	/** 
	 The currency in which the transactions are transacted and settled
	*/
	int getCurrencyId();
	void setCurrencyId(int value);

	/** 
	 The exchange where the instrument is traded
	*/
	int getMarketId();
	void setMarketId(int value);

	int getMaxHoldingDays();
	void setMaxHoldingDays(int value);

	double getContractSize();
	void setContractSize(double value);

	/** 
	 The formula used to calculate the total margin amount for the instrument
	*/
	int getMarginFormulaId();
	void setMarginFormulaId(int value);

	boolean getAllowShortSelling();
	void setAllowShortSelling(boolean value);

	/** 
	 The initial margin of the instrument
	*/
	double getInitialSellMargin();
	void setInitialSellMargin(double value);

	/** 
	 The calculation symbol ID for margin calculation
	*/
	int getCalculationId();
	void setCalculationId(int value);

	/** 
	 The instrument for this conversion symbol
	*/
	ISymbol getCalculationSymbol();
	void setCalculationSymbol(ISymbol value);

	/** 
	 The default route of this instrument
	*/
	int getDefaultRouteId();
	void setDefaultRouteId(int value);

	int getTradeRouteId();
	void setTradeRouteId(int value);

	int getMaxPriceCacheCount();
	void setMaxPriceCacheCount(int value);

	int getUnitId();
	void setUnitId(int value);

	/** 
	 The settlement currency ID
	*/
	int getBaseCurrencyId();
	void setBaseCurrencyId(int value);

	/** 
	 Maximum difference between the last price and the ask price to show ask spread instead of bullish/bearish
	*/
	int getCutOffLimitPercentCP();
	void setCutOffLimitPercentCP(int value);

	java.util.Date getLastAnimatedTime();
	void setLastAnimatedTime(java.util.Date value);

	double getPriceUnitValue();
	void setPriceUnitValue(double value);

	int getPriceUnitId();
	void setPriceUnitId(int value);

	String getMonthCode();
	void setMonthCode(String value);

	String getExchangeName();
	void setExchangeName(String value);

	/**
	 * Session, trading status and provider are read-only through this interface.
	 */
	SessionSetting getSession();

	/** 
	 The market provider
	*/
	String getProvider();

	InstrumentTradingStatus getTradingStatus();

	int getHighlightColor();
	void setHighlightColor(int value);

	java.util.Date getLastTradeDate();
	void setLastTradeDate(java.util.Date value);

	int getLeastSignificantDigitLength();
	void setLeastSignificantDigitLength(int value);

	int getMostSignificantDigitLength();
	void setMostSignificantDigitLength(int value);

	int getUnderlyingInstrumentId();
	void setUnderlyingInstrumentId(int value);

	String getFormatString();

	/**
	 * Available order settings and types are exposed as EnumSets, so several flags can hold at
	 * once.
	 */
	EnumSet<AvailableOrderSettings> getAvailableOrderSettings();

	boolean isAvailableForTrading();
	void setAvailableForTrading(boolean value);

	EnumSet<AvailableOrderType> getAvailableOrderType();

	boolean getTradable();

	HedgeMode getHedgeMode();
	void setHedgeMode(HedgeMode value);

	PriceTrend getPriceTrend();

	double getChangePercentage();

	String getFormattedTick();

	String getFormattedPreviousClose();

	String getFormattedHigh();

	String getFormattedLow();

	String getFormattedLast();

	String getFormattedBid();

	String getFormattedAsk();

	String getFormattedChangePercentage();

	java.util.Date getFirstNoticeDate();
	void setFirstNoticeDate(java.util.Date value);

	boolean getAvailableInWatchlist();
	void setAvailableInWatchlist(boolean value);

	double getPreviousAsk();

	double getPreviousBid();

	/**
	 * Unlike getAvailableOrderSettings, this set is writable through the interface.
	 */
	EnumSet<OrderSettings2> getOrderSettings2();
	void setOrderSettings2(EnumSet<OrderSettings2> value);

	double getCircuitLimitUp();
	void setCircuitLimitUp(double value);

	double getCircuitLimitDown();
	void setCircuitLimitDown(double value);

	double getCircuitLimit();
	void setCircuitLimit(double value);

	/**
	 * Whether a position in the symbol can be closed; there is no setter.
	 */
	boolean getCanClose();

	Symbol getBaseCurrency();
	void setBaseCurrency(Symbol value);

	PriceTrend getPriceTrendAsk();

	/** 
	 Custom object for internal use
	*/
	Object getTag();
	void setTag(Object value);

	/**
	 * Feeds a new quote into the symbol; listeners added with addPriceUpdated are told of the
	 * change.
	 */
	void UpdatePrice(IPriceUpdate price);

	/**
	 * Returns the recent quotes as an array of cache entries, each holding preformatted bid, ask
	 * and last strings.
	 */
	IPriceCache[] GetPriceCache();
	List<Double> GetPriceTrendList();

	/**
	 * The EventSource picks which event the listener is attached to; removal must pass the same
	 * listener.
	 */
	void addPriceUpdated(GenericEventListener eventSink, EventSource eventSource);
	void removePriceUpdated(GenericEventListener eventSink, EventSource eventSource);
}
