/*
 * Base class for task processors that merge server-sent session schedules into a map of per-market
 * schedule collections shared with the caller. On each progress event, it takes the response batch
 * and the request's SessionScheduleInfo, then finds or creates the collection for that market. An
 * existing collection first passes through the subclass hook PreProcessSchedules, and then every
 * schedule with a positive id is stored. RemoveSchedules and ClearSchedules are ready-made
 * preparations that subclasses can call from that hook.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AmpSessionSchedule;
import fenroNix.Amp.Trade.AmpSessionScheduleDataMode;
import fenroNix.Amp.Trade.AmpSessionSchedules;
import fenroNix.Trading.Data.SessionScheduleInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class SessionSchedulesAmpTaskProcessor 
{
	/**
	 * The mode used when an incoming schedule is written to and reloaded from its string form
	 * during the merge.
	 */
	private static final AmpSessionScheduleDataMode Mode = AmpSessionScheduleDataMode.AllData;
	CommunicatorAdapter adapterCom;
	/**
	 * Keyed by market id. The map passed to the constructor is kept by reference, so collections
	 * added here are visible to its owner.
	 */
	protected HashMap<Integer, AmpSessionSchedules> ampSessionSchedules;

	public SessionSchedulesAmpTaskProcessor(CommunicatorAdapter adapterCom, HashMap<Integer, AmpSessionSchedules> ampSessionSchedules)
	{
		this.adapterCom = adapterCom;
		this.ampSessionSchedules = ampSessionSchedules;
	}


	protected void ProcessTaskProgressCore(AmpTaskProgressEventArgs args)
	{
		// The event is ignored unless the response is an AmpSessionSchedules and the state is a
		// SessionScheduleInfo.
		AmpSessionSchedules sessionSchedules = args.getRequest().getCurrentResponse() instanceof AmpSessionSchedules ? (AmpSessionSchedules) args.getRequest().getCurrentResponse() : null;
		SessionScheduleInfo defaultSessionScheduleinfo = args.getRequest().getState() instanceof SessionScheduleInfo ? (SessionScheduleInfo) args.getRequest().getState() : null;
		if(sessionSchedules != null && defaultSessionScheduleinfo != null)
		{
			// A negative market id skips the batch, matching the request, which sends MarketId
			// only when it is 0 or more.
			if (defaultSessionScheduleinfo.getMarketId()  < 0)
				return;

			AmpSessionSchedules schedules = ampSessionSchedules.get(defaultSessionScheduleinfo.getMarketId());
			if( schedules != null)
			{
				// Only a collection that already existed goes through the hook; a newly created
				// one is empty and has nothing to prepare.
				PreProcessSchedules(schedules,defaultSessionScheduleinfo);
			}
			else if(schedules == null)
			{	
				schedules = new AmpSessionSchedules();
				ampSessionSchedules.put(defaultSessionScheduleinfo.getMarketId(), schedules);
				
			}



			// Schedules with id 0 or below are dropped; a batch with ids 3, 0 and 7 stores only 3
			// and 7.
			ArrayList<AmpSessionSchedule> list = new ArrayList<AmpSessionSchedule>();
			for (AmpSessionSchedule sessionSchedule : sessionSchedules.values())
			{
				if (sessionSchedule.getScheduleId() > 0)
					list.add(sessionSchedule);
			}

			for (AmpSessionSchedule sessionSchedule : list)
			{

				// A new id is inserted as it is, while a known id is replaced by the incoming
				// object.
				if(schedules.containsKey(sessionSchedule.getScheduleId()) == false)
				{
					schedules.put(sessionSchedule.getScheduleId(), sessionSchedule);
				}
				else
				{
					// The incoming schedule is reloaded from its own AllData string before it
					// takes the place of the stored entry.
					sessionSchedule.LoadFromString(sessionSchedule.GetString(Mode), Mode);
					schedules.put(sessionSchedule.getScheduleId(), sessionSchedule);
				}
			}
		}
	}

	protected abstract void PreProcessSchedules(AmpSessionSchedules schedules,SessionScheduleInfo defaultSessionScheduleinfo) ;

	/**
	 * Removes the entries whose market id and day of the week both match the given info; all other
	 * entries stay.
	 */
	protected final void RemoveSchedules(AmpSessionSchedules schedules,SessionScheduleInfo defaultSessionScheduleinfo)
	{
		// iterate over a copy so entries can be removed from the map
		for(AmpSessionSchedule schedule:new ArrayList<AmpSessionSchedule>(schedules.values()))
		{
			if(schedule.getMarketId()==defaultSessionScheduleinfo.getMarketId() && schedule.getDayOfTheWeek()==defaultSessionScheduleinfo.getDay())
			{
				schedules.remove(schedule.getScheduleId());
			}
		}

	}

	protected final void ClearSchedules(AmpSessionSchedules schedules)
	{
		schedules.clear();
	}


	/**
	 * Returns null in this class.
	 */
	protected Date getLastUpdatedTime() 
	{
		return null;
	}

}
