/*
 * Maps integer keys to session schedules; Clear empties each stored schedule before removing all
 * map entries.
 */
package fenroNix.Trading.Dealing;

import fenroNix.Amp.Trade.AmpSessionSchedules;

import java.util.HashMap;

public class MarketSessionSchedules extends HashMap<Integer, AmpSessionSchedules>
{
	public final void Clear()
	{
		for (AmpSessionSchedules sched : values())
		{
			sched.clear();
		}

		super.clear();
	}
}
