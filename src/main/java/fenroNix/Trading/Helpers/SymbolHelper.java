/*
 * Static helpers for symbol data: grouping symbols under their type names, trimming a price cache,
 * widening a quote by a spread setting, snapping prices to a tick grid, copying a Symbol field by
 * field, checking a price against circuit limits, and decoding an order-settings bit mask.
 * ApplySpread picks a spread mode and hands off to the fixed or top-up routine; the fixed routine
 * first snaps the mid price to the tick. The fluctuation check calls the up and down limit
 * getters, which can derive a limit from the previous close and round it toward that close with
 * DoPriceTickCorrection.
 */
package fenroNix.Trading.Helpers;

import android.util.Log;

import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.OrderSettings2;
import fenroNix.Trading.Data.ConsolidatedSymbolType;
import fenroNix.Trading.Data.IPriceCache;
import fenroNix.Trading.Data.IPriceUpdate;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.ISymbolType;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Utils.EnumHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import tangible.RefObject;

public class SymbolHelper
{
	static boolean setFlag;

	// @param types: The symbol types
	// @param symbols: The symbols
	// @returns: The consolidated symbol types
	public static ConsolidatedSymbolType[] GetAllSymbolTypes(ISymbolType[] types, ISymbol[] symbols)
	{
		// Keyed by type name, so the first type with a given name wins and later types sharing
		// that name are skipped. When types is null or empty the symbols are ignored and an empty
		// array is returned.
		HashMap<String, ConsolidatedSymbolType> allTypes = new HashMap<String, ConsolidatedSymbolType>();
		if (types != null && types.length > 0)
		{
			for (ISymbolType type : types)
			{
				if (!allTypes.containsKey(type.getTypeName()))
				{
					ISymbolType[] symbolTypes = new ISymbolType[]{type};
					
					ConsolidatedSymbolType consolidatedSymbolType = new ConsolidatedSymbolType(type.getTypeName(), symbolTypes);
					allTypes.put(type.getTypeName(), consolidatedSymbolType);
				}
			}
			
			// symbols is iterated without a null check, so it must be non-null whenever types is
			// non-empty; a symbol whose type name has no entry is dropped.
			for (ISymbol symbol : symbols)
			{
				if (allTypes.containsKey(symbol.getType().getTypeName()))
				{
					ConsolidatedSymbolType consolidatedSymbolType = allTypes.get(symbol.getType().getTypeName());
					ISymbol[] consolidatedSymbol = consolidatedSymbolType.getSymbols();
					// The first symbol of a type makes a one-element array; each later one copies
					// the current array into a list and appends, so symbols keep their input order
					// within a type.
					if (consolidatedSymbol == null)
					{
						ISymbol[] s = new ISymbol[]{symbol};
						consolidatedSymbolType.setSymbols(s);
					}
					else
					{
						List<ISymbol> symolsCol = new ArrayList<ISymbol>();
						for (ISymbol consolidatedS : consolidatedSymbol)
						{
							symolsCol.add(consolidatedS);
						}
						symolsCol.add(symbol); // Add symbol
						
						ISymbol[] s = new ISymbol[symolsCol.size()];
						symolsCol.toArray(s);
						
						consolidatedSymbolType.setSymbols(s);
					}
				}
			}
		}
		
		// The order of the returned types follows HashMap iteration, not the order of the input
		// types.
		ConsolidatedSymbolType[] values = new ConsolidatedSymbolType[allTypes.values().size()];
		return allTypes.values().toArray(values);
	}
	
	public static IPriceCache[] GetReducedPriceCache(IPriceCache[] priceCaches, int newSize)
	{
		// Keeps only the last newSize entries: with 10 entries and newSize 4, fromIndex is 6 and
		// indices 6 to 9 are copied. A null array, or one no longer than newSize, is returned as
		// the same reference.
		if (priceCaches != null && priceCaches.length > newSize)
		{
			int fromIndex = priceCaches.length - newSize;
			IPriceCache[] results = new IPriceCache[newSize];
			System.arraycopy(priceCaches, fromIndex, results, 0, newSize);
			return results;
		}
		
		return priceCaches;
	}

	public static void ApplySpread(IPriceUpdate priceUpdate)
	{
		// With an invalid bid/ask the quote is left untouched whatever the spread type.
		if (priceUpdate.IsBidAskValid() == false)
		{
			return;
		}

		// Spread types without a case here leave bid and ask unchanged.
		switch (priceUpdate.getSpreadType())
		{
			case Fixed:
				ApplyFixedSpread(priceUpdate, priceUpdate.getBidSpread(), priceUpdate.getAskSpread());
				break;
			case Minimum:
				// Minimum mode does nothing when either the tick or the price tick is zero.
				if (priceUpdate.getTick() == 0 || priceUpdate.getPriceTick() == 0)
				{
					break;
				}
				
				// The fixed spread is applied only when the spread GetSpread reports for the price
				// tick is below the sum of the bid and ask spread settings; otherwise the quote
				// stays as it is.
				double minimumSpread = priceUpdate.getBidSpread() + priceUpdate.getAskSpread();
				if (priceUpdate.GetSpread(priceUpdate.getPriceTick()) < minimumSpread)
				{
					ApplyFixedSpread(priceUpdate, priceUpdate.getBidSpread(), priceUpdate.getAskSpread());
				}
				
				break;
			case Topup:
				ApplyTopupSpread(priceUpdate, priceUpdate.getBidSpread(), priceUpdate.getAskSpread());
				break;
		}
	}
	
	private static void ApplyFixedSpread(IPriceUpdate priceUpdate, double bidSpread, double askSpread)
	{
		// Re-centres the quote: the mid is snapped with getTick, then widened by spread counts
		// times getPriceTick. Bid 1.2000 and ask 1.2004 give mid 1.2002; with price tick 0.0001
		// and spreads 2 and 3, bid becomes 1.2000 and ask 1.2005.
		double midPrice = (priceUpdate.getBid() + priceUpdate.getAsk()) / 2;
		midPrice = DoMidPriceTickCorrection(priceUpdate, midPrice);
	
		// Apply spread
		priceUpdate.setBid(midPrice - (bidSpread * priceUpdate.getPriceTick()));
		priceUpdate.setAsk(midPrice + (askSpread * priceUpdate.getPriceTick()));
	}

	/**
	 * Widens the existing quote without re-centring: bid 100, ask 101, price tick 0.5 and spreads
	 * 1 and 2 give bid 99.5 and ask 102.
	 */
	private static void ApplyTopupSpread(IPriceUpdate priceUpdate, double bidSpread, double askSpread)
	{
		// Apply spread
		priceUpdate.setBid(priceUpdate.getBid() - (bidSpread * priceUpdate.getPriceTick()));
		priceUpdate.setAsk(priceUpdate.getAsk() + (askSpread * priceUpdate.getPriceTick()));
	}

	/**
	 * Rounds to the nearest multiple of the tick using decimal remainders, and an excess of
	 * exactly half a tick rounds down. With tick 0.05, 10.37 has excess 0.02 and becomes 10.35,
	 * while 10.38 has excess 0.03, above 0.025, and becomes 10.40. A zero tick returns the price
	 * unchanged.
	 */
	private static double DoMidPriceTickCorrection(IPriceUpdate priceUpdate, double midPrice)
	{
		double dPriceTick = priceUpdate.getTick();
		if (dPriceTick == 0)
		{
			return midPrice;
		}

		BigDecimal priceValue = BigDecimal.valueOf(midPrice);
		BigDecimal tickValue = BigDecimal.valueOf(dPriceTick);
		BigDecimal tickExcess = priceValue.remainder(tickValue);
		double correctedPrice = priceValue.subtract(tickExcess).doubleValue();
		if (tickExcess.compareTo(tickValue.divide(new BigDecimal(2))) > 0)
		{
			// The round-up step adds in double, so the result can carry a small binary rounding
			// error.
			correctedPrice += dPriceTick;
		}
   		return correctedPrice;
	}
	
	// Do price tick correction
	public static double DoMidPriceTickCorrection(ISymbol symbol, double midPrice)
	{
		double dPriceTick = symbol.getTick();
		if (dPriceTick == 0)
		{
			return midPrice;
		}

		BigDecimal priceValue = BigDecimal.valueOf(midPrice);
		BigDecimal tickValue = BigDecimal.valueOf(dPriceTick);
		BigDecimal tickExcess = priceValue.remainder(tickValue);
		double correctedPrice = priceValue.subtract(tickExcess).doubleValue();
		if (tickExcess.compareTo(tickValue.divide(new BigDecimal(2))) > 0)
		{
			correctedPrice += dPriceTick;
		}
   		return correctedPrice;
	}
	
	// Rounds the price down to the tick; when isUp is set, a price off the tick is rounded up instead
	public static double DoPriceTickCorrection(double dPriceTick, double midPrice, boolean isUp)
	{
	    // A tick of zero or less returns the price unchanged. With tick 0.25, 10.6 has excess 0.1
	    // and becomes 10.5, or 10.75 when isUp is set. A price already on the tick has zero excess
	    // and stays put either way.
	    if (dPriceTick > 0)
	    {
	        BigDecimal priceValue = BigDecimal.valueOf(midPrice);
	        BigDecimal tickValue = BigDecimal.valueOf(dPriceTick);
	        BigDecimal tickExcess = BigDecimal.valueOf(midPrice).remainder(BigDecimal.valueOf(dPriceTick));
	        midPrice -= tickExcess.doubleValue();
	        // Writes to the Android log under the tag Compare on every call with a positive tick.
	        Log.i("Compare", "Check:" + (tickExcess.compareTo(new BigDecimal(0)) > 0));
	        if (tickExcess.compareTo(new BigDecimal(0)) > 0 && isUp)
	        {
	        	Log.i("Compare", "True");
	        	midPrice += dPriceTick;
	        }
	        else {
	        	Log.i("Compare", "False");
	        }
	    }
	    return midPrice;
	}
	
	/**
	 * A null input yields null; otherwise a new Symbol is built and each listed property is copied
	 * through its getter and setter.
	 */
	public static Symbol Clone(Symbol symbol) {
		if (symbol == null)
		{
			return null;
		}
		
		Symbol clonedSymbol = new Symbol();
		clonedSymbol.setName(symbol.getName());
		clonedSymbol.setItemCode( symbol.getItemCode());
		clonedSymbol.setProvider(symbol.getProvider());
		clonedSymbol.setType(symbol.getType());
		clonedSymbol.setTime(symbol.getTime());
		clonedSymbol.setId(symbol.getId());
		clonedSymbol.setTick(symbol.getTick());
		clonedSymbol.setDotPosition(symbol.getDotPosition());
		clonedSymbol.setContractSize(symbol.getContractSize());
		clonedSymbol.setEnabled(symbol.getEnabled());
		clonedSymbol.setCurrencyId(symbol.getCurrencyId());
		clonedSymbol.setUnderlyingInstrumentId(symbol.getUnderlyingInstrumentId());
		clonedSymbol.setAvailableInWatchlist( symbol.getAvailableInWatchlist());
		clonedSymbol.setMonthCode( symbol.getMonthCode());
		clonedSymbol.setMaxPriceCacheCount( symbol.getMaxPriceCacheCount());
		clonedSymbol.setAvailableForTrading( symbol.isAvailableForTrading());
		clonedSymbol.setPointValue( symbol.getPointValue());
		clonedSymbol.setCircuitLimit( symbol.getCircuitLimit());
		clonedSymbol.setCalculationId( symbol.getCalculationId());
		clonedSymbol.setCalculationSymbol( symbol.getCalculationSymbol());
		clonedSymbol.setFirstNoticeDate( symbol.getFirstNoticeDate());
		clonedSymbol.setLastTradeDate( symbol.getLastTradeDate());
		clonedSymbol.setIsSubscribed( symbol.getIsSubscribed());
		clonedSymbol.setBidSpread( symbol.getBidSpread());
		clonedSymbol.setAskSpread( symbol.getAskSpread());
		clonedSymbol.setSpreadType( symbol.getSpreadType());
		clonedSymbol.setSession( symbol.getSession());
		clonedSymbol.setTradingStatus( symbol.getTradingStatus());
		clonedSymbol.setHedgeMode( symbol.getHedgeMode());
		clonedSymbol.setMaxHoldingDays( symbol.getMaxHoldingDays());
		clonedSymbol.setHighlightColor( symbol.getHighlightColor());
		
		// The order-type set is filled in place through the getter rather than set, so this relies
		// on getAvailableOrderType returning the set the clone keeps. It is cleared first so any
		// default entries are dropped before the source's entries are added.
		EnumSet<AvailableOrderType> clonedValue = clonedSymbol.getAvailableOrderType();
		clonedValue.clear();
		for (AvailableOrderType enumSetItem : symbol.getAvailableOrderType())
		{
			clonedValue.add(enumSetItem);
		}
		
		clonedSymbol.setTradeRouteId( symbol.getTradeRouteId());
		clonedSymbol.setDefaultRouteId( symbol.getDefaultRouteId());
		
		return clonedSymbol;
	}
	
	/**
	 * Both limits are written to the RefObjects as outputs, even when the result is true. A limit
	 * of zero or less counts as absent, and bounds are inclusive: with up 110 and down 90, a price
	 * of 95 passes and 111 fails; with only up 110, any price up to 110 passes.
	 */
	public static boolean VerifyFluctuationLimit(ISymbol symbol, double priceValue, RefObject<Double> upFluctuationLimit, RefObject<Double> downFluctuationLimit)
	{
		upFluctuationLimit.argvalue = GetFluctuationLimitUpPrice(symbol);
		downFluctuationLimit.argvalue = GetFluctuationLimitDownPrice(symbol);
	
		if (upFluctuationLimit.argvalue > 0 && downFluctuationLimit.argvalue > 0)
		{
			return (upFluctuationLimit.argvalue >= priceValue && downFluctuationLimit.argvalue <= priceValue);
		}
		else if (upFluctuationLimit.argvalue > 0)
		{
			return (upFluctuationLimit.argvalue >= priceValue);
		}
		else if (downFluctuationLimit.argvalue > 0)
		{
			return (downFluctuationLimit.argvalue <= priceValue);
		}
	
		return true;
	}
	
	/**
	 * An explicit circuitLimitUp wins; otherwise circuitLimit is taken as a percentage of the
	 * previous close. With close 50, a limit of 10 and tick 0.3, the raw 55 is rounded down to
	 * 54.9. The result is 0 when the symbol is null or neither limit is set.
	 */
	public static double GetFluctuationLimitUpPrice(ISymbol symbol)
	{
		if (symbol == null)
		{
			return 0;
		}

		double upFluctuationLimit = 0;
		if (symbol.getCircuitLimitUp() > 0)
		{
			upFluctuationLimit = symbol.getCircuitLimitUp();
		}
		else if (symbol.getCircuitLimit() > 0)
		{
			double reminder = symbol.getPreviousClose() * symbol.getCircuitLimit() / 100;
			upFluctuationLimit = symbol.getPreviousClose() + reminder;
			upFluctuationLimit = DoPriceTickCorrection(symbol.getTick(), upFluctuationLimit, false);
		}
		
		return upFluctuationLimit;
	}
	
	
	/**
	 * This mirrors the up limit but rounds up, toward the close. With close 50, a limit of 10 and
	 * tick 0.7, the raw 45 has excess 0.2, so it becomes 44.8 and then 45.5.
	 */
	public static double GetFluctuationLimitDownPrice(ISymbol symbol)
	{
		if (symbol == null)
		{
			return 0;
		}
	
		double downFluctuationLimit = 0;
		if (symbol.getCircuitLimitDown() > 0)
		{
			downFluctuationLimit = symbol.getCircuitLimitDown();
		}
		else if (symbol.getCircuitLimit() > 0)
		{
			double reminder = symbol.getPreviousClose() * symbol.getCircuitLimit() / 100;
			downFluctuationLimit = symbol.getPreviousClose() - reminder;
			downFluctuationLimit = DoPriceTickCorrection(symbol.getTick(), downFluctuationLimit, true);
		}
		
		return downFluctuationLimit;
	}
	
	/**
	 * A zero mask maps to the set holding only None. Otherwise each non-None constant is added
	 * when all bits of its EnumHelper value are present in the mask: a constant valued 6 needs
	 * both bits 2 and 4 set. A non-zero mask that matches nothing yields an empty set, not None.
	 */
	public static final EnumSet<OrderSettings2> getOrderSettings2(int orderSettings2Value)
	{
		if (orderSettings2Value == 0 )
		{
			return EnumSet.of(OrderSettings2.None);
		}

		EnumSet<OrderSettings2> setValues = EnumSet.noneOf( OrderSettings2.class);
		 
		if (orderSettings2Value != 0)
		{			
			EnumSet<OrderSettings2> orderSettings2Values = EnumSet.allOf(OrderSettings2.class);
			for(OrderSettings2 e : orderSettings2Values)
			{
				if ( e == OrderSettings2.None)
				{
					continue;
				}
				int enumItemValue = EnumHelper.GetValueSafe(e);
				if ( (orderSettings2Value & enumItemValue) == enumItemValue)
				{
					setValues.add(e);
				}
			}
		}

		return setValues;
	}
}
