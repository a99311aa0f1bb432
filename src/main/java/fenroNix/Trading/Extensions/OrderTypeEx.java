/*
 * Classifies order types and maps each to its message tag constant, the tag's integer value and an
 * AvailableOrderType. GetOrderTypeTagValue reads getValue() from GetMessageTagValue, so both share
 * one mapping. Unmapped types fall back to MessageTagValue.InValid or AvailableOrderType.None.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Amp.MessageTagValue;
import fenroNix.Trading.Trade.AvailableOrderType;
import fenroNix.Trading.Trade.OrderType;

public final class OrderTypeEx
{
    public static boolean IsContigentOrder(OrderType orderType)
    {
        // Limit, Stop and OCO only; Market, CloseNew and the two quote types return false.
        return orderType == OrderType.Limit || orderType == OrderType.Stop || orderType == OrderType.OCO;
    }

    public static boolean IsQuote(OrderType orderType)
    {
        // Both market-maker quote kinds; each also maps to its own tag and available type below.
        return orderType == OrderType.MarketMakerEPLQuote || orderType == OrderType.MarketMakerQuote;
    }

    public static int GetOrderTypeTagValue(OrderType orderType)
    {
        // For a type without a case, this is InValid's integer value.
        return GetMessageTagValue(orderType).getValue();
    }

    public static MessageTagValue GetMessageTagValue(OrderType orderType)
    {
        MessageTagValue messageTypeValue = MessageTagValue.InValid;
        
        // A null orderType throws NullPointerException; each of the seven listed types gets its
        // own tag constant.
        switch (orderType)
        {
            case Market:
            	messageTypeValue = MessageTagValue.MarketOrderType;
                break;
            case Limit:
            	messageTypeValue = MessageTagValue.LimitOrderType;
                break;
            case Stop:
            	messageTypeValue = MessageTagValue.StopOrderType;
                break;
            case OCO:
            	messageTypeValue = MessageTagValue.OCOOrderType;
                break;
            case CloseNew:
            	messageTypeValue = MessageTagValue.CloseNewOrderType;
                break;
            case MarketMakerEPLQuote:
            	messageTypeValue = MessageTagValue.MarketMakerEPLQuote;
        		break;
            case MarketMakerQuote:
            	messageTypeValue = MessageTagValue.MarketMakerQuote;
        		break;
            default:
            	break;
        }
        
        return messageTypeValue;
    }

    public static AvailableOrderType GetAvailableOrderType(OrderType orderType)
    {
        AvailableOrderType none = AvailableOrderType.None;
        
        // Limit and Stop become the entry variants EntryLimit and EntryStop; the rest keep
        // matching names, and a null type throws NullPointerException.
        switch (orderType)
        {
            case Market:
            	none = AvailableOrderType.Market;
                break;
            case Limit:
            	none = AvailableOrderType.EntryLimit;
                break;
            case Stop:
            	none = AvailableOrderType.EntryStop;
                break;
            case OCO:
            	none = AvailableOrderType.OCO;
            	break;
            case CloseNew:
            	none = AvailableOrderType.CloseNew;
                break;
            case MarketMakerEPLQuote:
            	none = AvailableOrderType.MarketMakerEPLQuote;
                break;
            case MarketMakerQuote:
            	none = AvailableOrderType.MarketMakerQuote;
            	break;
            default:
                break;
        }

        return none;
    }
}
