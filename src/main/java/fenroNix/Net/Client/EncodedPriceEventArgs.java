/*
 * Event argument holding one price update: the item code, its price fields as separate strings,
 * the raw message text and the kind of encoded message. All four are plain read-write properties,
 * and the no-argument constructor leaves the kind at None with the other three null.
 */
package fenroNix.Net.Client;

import fenroNix.Eventing.EventArgs;

public class EncodedPriceEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
    /**
     * values()[0] is None, the constant whose code is 0.
     */
    private EncodedMessageType messageType = EncodedMessageType.values()[0];
    private String itemCode;
    private String[] priceData;
    private String message;

    public EncodedPriceEventArgs()
    {
    }

    public EncodedPriceEventArgs(String itemCode, String[] priceData, String message, EncodedMessageType messageType)
    {
        this.itemCode = itemCode;
        this.priceData = priceData;
        this.message = message;
        this.messageType = messageType;
    }

    public final String getMessage()
    {
        return message;
    }
    public final void setMessage(String value)
    {
        message = value;
    }

    
    public final String[] getPriceData()
    {
        return priceData;
    }
    public final void setPriceData(String[] value)
    {
        priceData = value;
    }
    
    public final String getItemCode()
    {
        return itemCode;
    }
    public final void setItemCode(String value)
    {
        itemCode = value;
    }

    public final EncodedMessageType getMessageType()
    {
        return messageType;
    }
    public final void setMessageType(EncodedMessageType value)
    {
        messageType = value;
    }
}
