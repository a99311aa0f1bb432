/*
 * Keyed collection of session schedules whose anonymous Creator returns a fresh, empty
 * AmpSessionSchedule on each create() call, giving the base collection a way to build elements.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.Creator;
import fenroNix.Amp.KeyedAmpObjectCollection;

public class AmpSessionSchedules extends KeyedAmpObjectCollection<AmpSessionSchedule, Integer, AmpSessionScheduleDataMode> 
{ 			
	public AmpSessionSchedules()
	{			
                        super(new Creator<AmpSessionSchedule>() {
                            @Override
                            public AmpSessionSchedule create() {
                                return new AmpSessionSchedule();
                            }
                        });
	}

}
