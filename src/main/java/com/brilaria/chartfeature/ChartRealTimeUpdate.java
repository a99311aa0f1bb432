/*
 * Turns a stream of price updates into OHLC bars held in a list and hands the list to the calling
 * Activity when it implements IRealTimeChartUpdate. The longer UpdateRealTimeChart overloads store
 * the period, bar size, bar list and, optionally, a binary option instrument and adapter in
 * fields, then pass the update on to the one-argument overload. That overload picks a price by
 * update mode and either appends a bar dated by NextBarTime or folds the price into the last bar.
 * Since settings live in fields, the one-argument overload relies on an earlier call to a longer
 * one.
 */
package com.brilaria.chartfeature;

import android.app.Activity;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiryPriceSource;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.Chart.BarData;
import fenroNix.Trading.Chart.ChartUpdateMode;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.Data.IPriceUpdate;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Helpers.SymbolHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChartRealTimeUpdate
{
    /**
     * Notified after each change only if it implements IRealTimeChartUpdate.
     */
    private Activity boActivuty;

    private Periodicity               DefaultPeriod;
    /**
     * Period units per bar; used as an integer divisor for Secondly through Weekly charts, so it
     * must be positive there or ArithmeticException is thrown.
     */
    private int                       defaultBarSize;
    private String                    symbol;
    /**
     * Shallow copy of the caller's list: appended bars exist only here, but existing BarData
     * objects are shared, so changes to the last one show in the caller's list too.
     */
    private ArrayList<BarData>        chartBars;
    /**
     * Changes only when a binary instrument is set, otherwise keeping its last value between
     * calls.
     */
    private ChartUpdateMode           updateMode               = ChartUpdateMode.Last; // Default
    private CommunicatorAdapter communicatorAdapter      = null;
    /**
     * Set, with communicatorAdapter, only by the eight-argument overload and kept by the shorter
     * ones, so it steers the price mode until that overload runs again.
     */
    private BinaryOptionInstrument    currentBinaryInstrument  = null;
    
    public void UpdateRealTimeChart (Activity caller, IPriceUpdate priceupdate, Periodicity period, int defaultSize, String defaultSymbol, ArrayList<BarData> defaultChartBars, BinaryOptionInstrument binInstrument, CommunicatorAdapter adapter)
    {
        boActivuty              = caller;
        currentBinaryInstrument = binInstrument;
        communicatorAdapter     = adapter;

        UpdateRealTimeChart (caller, priceupdate, period, defaultSize, defaultSymbol, defaultChartBars);
    }

    public void UpdateRealTimeChart (Activity caller, IPriceUpdate priceupdate, Periodicity period, int defaultSize, String defaultSymbol, ArrayList<BarData> defaultChartBars)
    {
        boActivuty        = caller;
        DefaultPeriod     = period;
        defaultBarSize    = defaultSize;
        symbol            = defaultSymbol;
        // Each call of this overload starts over from a fresh copy of defaultChartBars, dropping
        // bars appended earlier.
        chartBars         = new ArrayList<BarData>(defaultChartBars);
        UpdateRealTimeChart (priceupdate);
    }

    public void UpdateRealTimeChart (IPriceUpdate priceupdate)
    {
        String          itemCode          = priceupdate.getItemCode();
        Date            time              = priceupdate.getTime();
        double          volume            = priceupdate.getVolume();
        double          bid               = priceupdate.getBid();
        double          ask               = priceupdate.getAsk();
        
        String          sourceId          = priceupdate.getSTPCode();
        double priceupdLast;
        if (currentBinaryInstrument != null)
        {
            // Sources other than Ask, Bid, Last and Mid give None, which reaches the default
            // branch and charts the last price.
            updateMode = GetUpdateMode(currentBinaryInstrument.getBOExpiryPriceSource());
        }
        switch (updateMode)
        {
            case Last: priceupdLast  		         = priceupdate.getLast();                             break; // Normal;
            case Bid:  priceupdLast  		    	 = priceupdate.getBid();                              break; // For binary option Bid expiry path 
            case Ask:  priceupdLast  		         = priceupdate.getAsk();                              break; // For binary option Ask expiry path
            case Mid:  
                if (currentBinaryInstrument != null)
                {
                    // Example: bid 1.2000 and ask 1.2003 give 1.20015 before tick correction; the
                    // last price is used if the adapter knows no such symbol, and the adapter must
                    // be non-null here.
                    double DefaultMidPrice = (bid + ask) / 2d;
                    Symbol symb = communicatorAdapter.GetSymbol(itemCode);
					if (symb != null)
							priceupdLast = SymbolHelper.DoMidPriceTickCorrection(symb, DefaultMidPrice); 
					else 
						priceupdLast = priceupdate.getLast();
                }
                else
                {
                     priceupdLast = priceupdate.getLast();
                }
                break;
            default: priceupdLast = priceupdate.getLast(); // Normal;
                   break;
         }
        final double         priceupdBid  = bid;
        final double         priceupdAsk  = ask;
        if (!itemCode.equals(itemCode))                return;                // Do nothing...
        // Non-positive prices are dropped except on MiniTick charts, whose bars take open and
        // close from bid and ask.
        if (DefaultPeriod != Periodicity.MiniTick && priceupdLast <= 0)                                  return;    // Do nothing...
        
        if (chartBars == null) return;

        int noBars = chartBars.size();
        double newBarsRequired       = 0;

        if (noBars > 0)
        {
            Date mostRecentDate         = chartBars.get(chartBars.size()-1).getTradeDate();

            switch (DefaultPeriod)
            {
                case Secondly:
                    // Whole elapsed units over bar size by long division: 12 seconds after a
                    // 5-second bar gives 2, 4 seconds gives 0, and an update older than the last
                    // bar gives 0 or less, so it merges into the last bar.
                    long seconds = TimeUnit.MILLISECONDS.toSeconds ((time.getTime() - mostRecentDate.getTime()));
                    newBarsRequired = seconds / defaultBarSize;
                    break;

                case Minutely:
                    long minutes = TimeUnit.MILLISECONDS.toMinutes((time.getTime() - mostRecentDate.getTime()));
                    newBarsRequired = minutes / defaultBarSize;
                    break;

                case  Hourly :
                    long hours = TimeUnit.MILLISECONDS.toHours((time.getTime() - mostRecentDate.getTime()));
                    newBarsRequired = hours / defaultBarSize;
                    break;

                case  Daily:
                    long days = TimeUnit.MILLISECONDS.toDays((time.getTime() - mostRecentDate.getTime()));
                    newBarsRequired = days / defaultBarSize;
                    break;

                case  Weekly:
                    days = TimeUnit.MILLISECONDS.toDays((time.getTime() - mostRecentDate.getTime()));
                    // Weekly counts 7 days per bar and ignores defaultBarSize.
                    newBarsRequired = days / 7;
                    break;

                case  Tick:
                   // Whole seconds truncated toward zero, so an update starts a new bar unless it
                   // is at least a full second older than the last bar.
                   long millis = TimeUnit.MILLISECONDS.toSeconds((time.getTime() - mostRecentDate.getTime()));

                    if (millis >= 0)
                    {
                        newBarsRequired = 1;

                    }
                    break;

                case  MiniTick:
                        newBarsRequired = 1;
                        break;
             }
        }
        else // First time init
        {
            // First update on an empty list: the date is aligned with a bar size of 1, so 10:37:42
            // on a Minutely chart gives 10:37:00, while an epoch time stays as is.
            Date newDate   = new Date(0);
            if (time.compareTo(new Date(0)) != 0) // Align the first bar to its period unless the timestamp is the epoch
                newDate = NextBarTime(time, 1,  DefaultPeriod, time);

            BarData barData       = new BarData();

            barData.setTradeDate ( newDate); 
            barData.setOpenPrice ( priceupdLast); 
            barData.setHighPrice ( priceupdLast); 
            barData.setLowPrice  ( priceupdLast ); 
            barData.setClosePrice( priceupdLast) ; 
            // Volume starts at 0 because newBarsRequired is still 0, so control falls into the
            // update branch below, which adds this volume, applies the Daily or Weekly high and
            // low where they apply, and notifies the listener again.
            barData.Volume = 0.0;
            
            barData.setSourceCode(sourceId);
            chartBars.add(barData);
            
            if (boActivuty instanceof IRealTimeChartUpdate)
                ((IRealTimeChartUpdate)boActivuty).realTimeChartUpdate(chartBars);                        
        }

        if (newBarsRequired >= 1)
        {
            // Start a new bar after the most recent one
            Date newBarDate2                      = NextBarTime (chartBars.get(chartBars.size()-1).getTradeDate(), defaultBarSize, DefaultPeriod, time);

             BarData barDataTemp             = new BarData();
            barDataTemp.setTradeDate ( newBarDate2); 
            barDataTemp.setOpenPrice ( priceupdLast); 
            barDataTemp.setHighPrice ( priceupdLast); 
            barDataTemp.setLowPrice  ( priceupdLast); 
            barDataTemp.setClosePrice( priceupdLast); 
            barDataTemp.Volume = volume;
            
            barDataTemp.setSourceCode(sourceId); // Set on new bars only

            // MiniTick bars carry the bid as open and the ask as close
            if (DefaultPeriod == Periodicity.MiniTick)
            {
            	barDataTemp.setOpenPrice(priceupdBid);
            	barDataTemp.setClosePrice(priceupdAsk);
            }

            chartBars.add(barDataTemp);
            
            if (boActivuty instanceof IRealTimeChartUpdate)
                ((IRealTimeChartUpdate)boActivuty).realTimeChartUpdate(chartBars);
            
            // Set only after the listener returns, so the callback sees the bar before this method
            // marks it new; the next merged price clears it.
            barDataTemp.IsNewBar = (true);
        }
        else if (chartBars.size() > 0)
        {
        	BarData barData = chartBars.get(chartBars.size() - 1);
            barData.setClosePrice(priceupdLast);		// Directly update bar with last price
            // Close follows the price while high and low only widen: a bar with high 10, low 8
            // taking 11 becomes high 11, low 8, close 11.
            if (priceupdLast > barData.getHighPrice()) barData.setHighPrice(priceupdLast);
            if (priceupdLast < barData.getLowPrice ())  barData.setLowPrice (priceupdLast);

            if (DefaultPeriod == Periodicity.Daily)
            {
                // Daily and Weekly bars also widen to the update's own high and low, which other
                // periods ignore.
                if (priceupdate.getHigh() > barData.getHighPrice())
                    barData.setHighPrice(priceupdate.getHigh());
                if (priceupdate.getLow()  < barData.getLowPrice())
                    barData.setLowPrice(priceupdate.getLow());
            }
            else if (DefaultPeriod == Periodicity.Weekly)
            {
                if (priceupdate.getHigh() > barData.getHighPrice())
                    barData.setHighPrice(priceupdate.getHigh());
                if (priceupdate.getLow() < barData.getLowPrice())
                    barData.setLowPrice(priceupdate.getLow());
            }

            barData.Volume  = barData.Volume + volume; // increment volume
            barData.IsNewBar = (false);
            chartBars.set(chartBars.size() - 1, barData);
            
            if (boActivuty instanceof IRealTimeChartUpdate)
                ((IRealTimeChartUpdate)boActivuty).realTimeChartUpdate(chartBars);                        
        }
   }

    /**
     * Null or any source besides the four compared gives None.
     */
    private ChartUpdateMode GetUpdateMode(BinaryOptionExpiryPriceSource boEPS)
    {
        ChartUpdateMode type = ChartUpdateMode.None;

        if      (boEPS == BinaryOptionExpiryPriceSource.Ask)  type = ChartUpdateMode.Ask;
        else if (boEPS == BinaryOptionExpiryPriceSource.Bid )  type = ChartUpdateMode.Bid;
        else if (boEPS == BinaryOptionExpiryPriceSource.Last)  type = ChartUpdateMode.Last;
        else if (boEPS == BinaryOptionExpiryPriceSource.Mid)   type = ChartUpdateMode.Mid;

        return type;
    }

    /* Computes the start time of the next bar for the given period */
    private static Date NextBarTime(Date newChartBarDate, int defaultBarSize, Periodicity DefaultPeriod, Date currDateTime)
    {
        Date newDate    = newChartBarDate;


        // For Secondly bars, a bar date lagging the current time by a day or more jumps straight to the current time
        if (! newDate.equals(new Date(0)))
        {
            if   (!newDate.equals( new Date())        && 
                   !currDateTime.equals(new Date(0)) && 
                   !currDateTime.equals( new Date()))
            {
                long diff = currDateTime.getTime() - newDate.getTime();

                // For Secondly bars a gap of one day or more returns the update time; other periods
                // align the update time below.
                if (TimeUnit.MILLISECONDS.toDays(diff) > 0 && DefaultPeriod == Periodicity.Secondly) return currDateTime;
            }
        }

        switch (DefaultPeriod)
        {
            case Secondly: 
            	// Steps from the previous bar date, not the update time: 10:00:05 with size 5
            	// gives 10:00:10.
            	newDate = AddTimeWithDate(newDate, defaultBarSize, Periodicity.Secondly);
                break;

            case Minutely:

                // Row Calendar with row Date
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(currDateTime);

                // clear the seconds and milliseconds
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MILLISECOND, 0);

                // recompute the calendar fields
                calendar1.setTime(calendar1.getTime());

                // Rounds the minute down to a multiple of the bar size: 10:37:42 with size 5 gives
                // 37/5 = 7, 7*5 = 35, added = -2, so 10:35:00.
                int minutes = calendar1.get(Calendar.MINUTE);
                minutes     = minutes / defaultBarSize;
                int added   = (minutes )* defaultBarSize;
                added      -= calendar1.get(Calendar.MINUTE);

                newDate = AddTimeWithDate(calendar1.getTime(), added, Periodicity.Minutely);
                break;

            case  Hourly:

                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(currDateTime);

                // clear the seconds and milliseconds
                calendar2.set(Calendar.SECOND, 0);
                calendar2.set(Calendar.MILLISECOND, 0);

                // clear the minutes
                calendar2.set(Calendar.MINUTE, 0);

                // Same rounding on the hour of day in the default time zone: 14:25 with size 4
                // gives 3*4 - 14 = -2, so 12:00.
                int hours  = calendar2.get(Calendar.HOUR_OF_DAY);
                    hours  = hours / defaultBarSize;
                    added  = (hours) * defaultBarSize;
                    added -= calendar2.get(Calendar.HOUR_OF_DAY);

                newDate = AddTimeWithDate(calendar2.getTime(), added, Periodicity.Hourly);
                break;

            case Daily:

                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(currDateTime);

                // clear milliseconds, seconds, minutes and hours
                calendar3.set(Calendar.SECOND, 0);
                calendar3.set(Calendar.MILLISECOND, 0);

                calendar3.set(Calendar.MINUTE, 0); 
                calendar3.set(Calendar.HOUR_OF_DAY, 0);

                 // Blocks count from day 0 of each month: the 17th with size 5 gives 15 - 17 = -2,
                 // midnight on the 15th; the 1st gives -1, the previous month's last day.
                 int days2  = calendar3.get(Calendar.DAY_OF_MONTH);
                     days2  = days2 / defaultBarSize;
                     added  = (days2) * defaultBarSize;
                     added -= calendar3.get(Calendar.DAY_OF_MONTH);

                newDate = AddTimeWithDate(calendar3.getTime(), added, Periodicity.Daily);
                break;

            case  Weekly:

                Calendar calendar4 = Calendar.getInstance();
                calendar4.setTime(currDateTime);

                // clear milliseconds, seconds, minutes and hours
                calendar4.set(Calendar.SECOND, 0);
                calendar4.set(Calendar.MILLISECOND, 0);

                calendar4.set(Calendar.MINUTE, 0);

                calendar4.set(Calendar.HOUR_OF_DAY, 0);

                int days     = calendar4.get(Calendar.DAY_OF_MONTH);
                    days     = days / defaultBarSize;

                // A Wednesday with Sunday as first day gives (4 - 1 + 7) % 7 = 3, so midnight on
                // the Sunday before; the first day follows the default locale.
                int dayWeek  = calendar4.get(Calendar.DAY_OF_WEEK);
                    // Steps back to the first day of the calendar's week.
                    added  = -((dayWeek - calendar4.getFirstDayOfWeek() + 7) % 7);

                newDate = AddTimeWithDate(calendar4.getTime(), added, Periodicity.Daily);
                break;

            default:
                // Tick, MiniTick and other periods keep the update time.
                newDate = currDateTime;
                break;
         }

        return newDate;
    }

    /**
     * Adds the amount, negative ones included, in the period's unit; Calendar carries into larger
     * fields, and periods without a case return the date unchanged.
     */
    private static Date AddTimeWithDate(Date date, int added, Periodicity period)
    {
        // Row Calendar with row Date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Increment the quantity of second minute and hour on the calendar.
        switch (period)
        {
            case Secondly:
            	calendar.add(Calendar.SECOND, added);
                break;

            case Minutely:
            	calendar.add(Calendar.MINUTE, added);
                break;

            case  Hourly :
            	calendar.add(Calendar.HOUR_OF_DAY, added);
                break;

            case  Daily:
            	calendar.add(Calendar.DATE, added);
                break;

            default: break;
         }

        // return the resulting date time on the calendar.
        date = calendar.getTime();
        return date;
    }
    
    
    /**
     * The callback receives the class's own chartBars list, which later updates keep modifying.
     */
    public interface IRealTimeChartUpdate
	{
    	void realTimeChartUpdate(ArrayList<BarData> realTimeBars);
	}

}
