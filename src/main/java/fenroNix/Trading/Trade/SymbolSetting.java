/*
 * Holds one instrument's trading settings within an AccountGroup: quantity step and limits,
 * margins, bid and ask spreads with their spread type, interest rates, minimum limit and stop
 * pips, commission, permissions and the allowed order settings. The group is fixed when the object
 * is constructed, while the symbol and instrument id are set separately and nothing links them.
 * All values are stored as given, without validation, and most start at zero, false or null.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.MarginType;
import fenroNix.Trading.Data.Symbol;

import java.util.EnumSet;

public class SymbolSetting {

	/**
	 * The group has no setter, so a setting stays with the group it was built for.
	 */
	public SymbolSetting(AccountGroup group)
	{
		this.group = group;
	}
	/**
	 * Runs the group constructor first, then records the instrument id; the symbol stays null.
	 */
	public SymbolSetting(AccountGroup group,int instrumentId)
	{
		this(group);
		setInstrumentId(instrumentId);
	}
	
	private AccountGroup group ;
	public final AccountGroup getGroup()
	{
	    return group;
	}
	
	/**
	 * Independent of instrumentId; nothing here checks that the two refer to the same instrument.
	 */
	private Symbol symbol;
	public final Symbol getSymbol()
	{
	    return symbol;
	}
	public final void setSymbol(Symbol value)
	{
	    symbol = value;
	}
	
	private int instrumentId;
	public final int getInstrumentId()
	{
	    return instrumentId;
	}
	public final void setInstrumentId(int value)
	{
	    instrumentId = value;
	}
	
	/**
	 * The step, maximum and minimum quantities are stored as given; nothing here checks that the
	 * minimum is at most the maximum or that the step is positive.
	 */
	private double orderQuantityStep;
	public final double getOrderQuantityStep()
	{
	    return orderQuantityStep;
	}
	public final void setOrderQuantityStep(double value)
	{
	    orderQuantityStep = value;
	}
	
	private double maxOrderQuantity;
	public final double getMaxOrderQuantity()
	{
	    return maxOrderQuantity;
	}
	public final void setMaxOrderQuantity(double value)
	{
	    maxOrderQuantity = value;
	}
	
	private double minOrderQuantity;
	public final double getMinOrderQuantity()
	{
	    return minOrderQuantity;
	}
	public final void setMinOrderQuantity(double value)
	{
	    minOrderQuantity = value;
	}
	
	private double initialMargin;
	public final double getInitialMargin()
	{
	    return initialMargin;
	}
	public final void setInitialMargin(double value)
	{
	    initialMargin = value;
	}
	
	private double limitOrderMargin;
	public final double getLimitOrderMargin()
	{
	    return limitOrderMargin;
	}
	public final void setLimitOrderMargin(double value)
	{
	    limitOrderMargin = value;
	}
	
	
	private double liquidationOrderMargin;
	public final double getLiquidationOrderMargin()
	{
	    return liquidationOrderMargin;
	}
	public final void setLiquidationOrderMargin(double value)
	{
	    liquidationOrderMargin = value;
	}
	
	private int bidSpread;
	public final int getBidSpread()
	{
	    return bidSpread;
	}
	public final void setBidSpread(int value)
	{
	    bidSpread = value;
	}
	
	private int askSpread;
	public final int getAskSpread()
	{
	    return askSpread;
	}
	public final void setAskSpread(int value)
	{
	    askSpread = value;
	}
	
	/**
	 * Defaults to the first declared constant, UnKnown, for which HasSpread returns false.
	 */
	private SpreadType spreadType = SpreadType.values()[0];
	public final SpreadType getSpreadType()
	{
	    return spreadType;
	}
	public final void setSpreadType(SpreadType value)
	{
	    spreadType = value;
	}
	
	/**
	 * Null until set, as is autoExecutionMode below.
	 */
	private MarginType marginCalculationMode;
	public final MarginType getMarginCalculationMode()
	{
	    return marginCalculationMode;
	}
	public final void setMarginCalculationMode(MarginType value)
	{
	    marginCalculationMode = value;
	}
	
	private AutoExecutionMode autoExecutionMode;
	public final AutoExecutionMode getAutoExecutionMode()
	{
	    return autoExecutionMode;
	}
	public final void setAutoExecutionMode(AutoExecutionMode value)
	{
	    autoExecutionMode = value;
	}
	
	private double buyInterestRate;
	public final double getBuyInterestRate()
	{
	    return buyInterestRate;
	}
	public final void setBuyInterestRate(double value)
	{
	    buyInterestRate = value;
	}
	
	private double sellInterestRate;
	public final double getSellInterestRate()
	{
	    return sellInterestRate;
	}
	public final void setSellInterestRate(double value)
	{
	    sellInterestRate = value;
	}
	
	/**
	 * Defaults to 0, as does stopMinPips.
	 */
	private int limitMinPips;
	public final int getLimitMinPips()
	{
	    return limitMinPips;
	}
	public final void setLimitMinPips(int value)
	{
	    limitMinPips = value;
	}
	
	private int stopMinPips;
	public final int getStopMinPips()
	{
	    return stopMinPips;
	}
	public final void setStopMinPips(int value)
	{
	    stopMinPips = value;
	}
	
	private boolean allowShortSell;
	public final boolean getAllowShortSell()
	{
	    return allowShortSell;
	}
	public final void setAllowShortSell(boolean value)
	{
	    allowShortSell = value;
	}
	
	private double intradayMargin;
	public final double getIntradayMargin()
	{
	    return intradayMargin;
	}
	public final void setIntradayMargin(double value)
	{
	    intradayMargin = value;
	}
	
	private double btstMargin;
	public final double getBtstMargin()
	{
	    return btstMargin;
	}
	public final void setBtstMargin(double value)
	{
	    btstMargin = value;
	}
	
	private double overNightMargin;
	public final double getOverNightMargin()
	{
	    return overNightMargin;
	}
	public final void setOverNightMargin(double value)
	{
	    overNightMargin = value;
	}
	
	private double commission;
	public final double getCommission()
	{
	    return commission;
	}
	public final void setCommission(double value)
	{
	    commission = value;
	}
	
	/**
	 * The explicit 0d is the same value Java would give by default.
	 */
	private double initialSellMargin = 0d;
	public final double getInitialSellMargin()
	{
	    return initialSellMargin;
	}
	public final void setInitialSellMargin(double value)
	{
	    initialSellMargin = value;
	}
	
	/**
	 * Public, so callers can read or write it without the accessors below; it defaults to false.
	 */
	public boolean AvailableForTrading;
	public final boolean isAvailableForTrading()
	{
	    return AvailableForTrading;
	}
	public final void setAvailableForTrading(boolean value)
	{
	    AvailableForTrading = value;
	}
	/**
	 * The field shares its name with its enum type. It is null until set, and the setter stores
	 * the caller's set itself rather than a copy, so later changes to that set show here.
	 */
	private EnumSet<AvailableOrderSettings> AvailableOrderSettings;
	public final EnumSet<AvailableOrderSettings> getAvailableOrderSettings()
	{
	    return AvailableOrderSettings;
	}
	public final void setAvailableOrderSettings(EnumSet<AvailableOrderSettings> value)
	{
	    AvailableOrderSettings = value;
	}
}
