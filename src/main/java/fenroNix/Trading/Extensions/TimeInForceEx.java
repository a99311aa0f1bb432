/*
 * Maps a TimeInForce to its message tag constant, and GetTimeInForceTagValue returns that
 * constant's integer value.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.Trade.TimeInForce;

public final class TimeInForceEx
{
    public static int GetTimeInForceTagValue(TimeInForce timeInForce)
    {
        return GetMessageTagValue(timeInForce).getValue();
    }

    public static MessageTagValue GetMessageTagValue(TimeInForce timeInForce)
    {
    	MessageTagValue validityTagValue = MessageTagValue.InValid;
        // Day, GTC and GTF have tags; any other value returns InValid, and a null value throws
        // NullPointerException.
        switch (timeInForce)
        {
        	case Day:
        		validityTagValue = MessageTagValue.TimeInForceDayOrder;
        		break;
            case GTC:
                validityTagValue = MessageTagValue.TimeInForceGTC;
                break;
            case GTF:
            	validityTagValue = MessageTagValue.TimeInForceGTF;
        		break;
            default:
            	break;
        }
        
        return validityTagValue;
    }
}
