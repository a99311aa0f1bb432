/*
 * Maps a DeliveryMode to its message tag constant and that constant's integer value;
 * GetValidityTagValue delegates to GetMessageTagValue.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Amp.MessageTagValue;
import fenroNix.Trading.Trade.DeliveryMode;

public final class DeliveryModeEx
{
    public static int GetValidityTagValue(DeliveryMode mode)
    {
        return GetMessageTagValue(mode).getValue();
    }

    public static MessageTagValue GetMessageTagValue(DeliveryMode mode)
    {
        MessageTagValue validityTagValue = MessageTagValue.InValid;

        // Switching on a null mode throws NullPointerException; None, Regular and any unlisted
        // constant all map to DeliveryModeRegular, so only Btst and Intraday differ.
        switch (mode)
        {
			case None:
				validityTagValue = MessageTagValue.DeliveryModeRegular;
				break;
			case Btst:
				validityTagValue = MessageTagValue.DeliveryModeBTST;
				break;
			case Intraday:
				validityTagValue = MessageTagValue.DeliveryModeIntraday;
				break;
			case Regular:
				validityTagValue = MessageTagValue.DeliveryModeRegular;
				break;
            default:
            	validityTagValue = MessageTagValue.DeliveryModeRegular;
            	break;
        }
    
        return validityTagValue;
    }
}
