/*
 * Builds the DS request message that asks the server for session schedules, and names the parser
 * for the reply. The row count comes from getNoOfRecords, and a SessionScheduleInfo state narrows
 * the request to one market.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Adapters.AmpSessionSchedulesParser;
import fenroNix.Adapters.Approval.IAmpResponseParser;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Trading.Data.SessionScheduleInfo;

public class GetAllSessionSchedulesRequest extends AmpServerRequest
{
    protected IAmpResponseParser CreateAmpResponseParser()
    {
        return new AmpSessionSchedulesParser();
    }

    
    public Message CreateRequestMessage()
    {
        Message message = new Message(MessageType.DSRequest);
        message.setItem(MessageTagKey.DSReqContext, "getsessionschedule");

        // The count is sent as a string, for example 50 becomes "50".
        message.setItem(MessageTagKey.DSReqRowCount, String.valueOf(getNoOfRecords()));

        SessionScheduleInfo info = getState() instanceof SessionScheduleInfo ? (SessionScheduleInfo) getState() : null;
        
        if (info != null)
        {
            // The MarketId tag is sent only for ids of 0 or more; -1 leaves it out, while 0
            // includes it.
            if (info.getMarketId() >= 0 )
                message.setItem(MessageTagKey.MarketId, info.getMarketId());
        }
        
        return message;
    }

    @Override
    public AmpTaskId GetSynchronizationMessageTaskId()
    {
        return AmpTaskId.GetAllSessionSchedules;
    }

    @Override
    public boolean NeedsSynchronization()
    {
        // This request opts out of synchronization, whatever task id the method above returns.
        return false;
    }
}
