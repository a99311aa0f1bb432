/*
 * Handles the GetAllSessionSchedules task on top of the shared per-market schedule map in its base
 * class. Before the task starts, it empties the stored schedules for the market given as request
 * state. During progress, the base class calls PreProcessSchedules, which empties that market's
 * collection again before the new batch is stored.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AmpMarket;
import fenroNix.Amp.Trade.AmpSessionSchedules;
import fenroNix.Trading.Data.SessionScheduleInfo;

import java.util.HashMap;

public class GetAllSessionSchedulesAmpTaskProcessor extends SessionSchedulesAmpTaskProcessor
{
    
    public GetAllSessionSchedulesAmpTaskProcessor(CommunicatorAdapter adapter,HashMap<Integer, AmpSessionSchedules> ampSessionSchedules) 
    {
        super(adapter,ampSessionSchedules);
    }

    public AmpTaskId getTaskId()
    {
        return AmpTaskId.GetAllSessionSchedules;
    }

    /**
     * Only an AmpMarket state selects a market here, while the base class's progress step expects
     * a SessionScheduleInfo state. Any other state, or a market id not yet in the map, leaves the
     * map unchanged.
     */
    protected void ProcessTaskBeforeStartCore(AmpTaskCancelEventArgs args)
    {
        AmpMarket market = args.getRequest().getState() instanceof AmpMarket ? (AmpMarket) args.getRequest().getState() : null;
        if (market != null)
        {
            AmpSessionSchedules schedules = ampSessionSchedules.get(market.getMarketId());
            if (schedules !=  null)
                schedules.clear();
        }
    }

    protected void ProcessTaskCompleteCore(AmpTaskEventArgs args)
    {
        
    }

    /**
     * Clears the whole collection, so after each progress batch only that batch's schedules remain
     * for the market.
     */
    @Override
	protected void PreProcessSchedules(AmpSessionSchedules schedules,SessionScheduleInfo info) 
    {
        ClearSchedules(schedules);
    }
    
}
