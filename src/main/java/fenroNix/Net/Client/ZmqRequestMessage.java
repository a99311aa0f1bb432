/*
 * Bundles an outgoing message with its serialized bytes and the strategies used to frame the
 * request and to read the reply. The one-argument constructor picks single-frame strategies for
 * both. The bytes are built once at construction by Message.BuildByteMessage, and toString gives
 * the text form through Message.BuildStringMessage. Every setter is private, so the properties are
 * set only in the constructor.
 */
package fenroNix.Net.Client;

import fenroNix.Amp.Message;

public final class ZmqRequestMessage
{
	public ZmqRequestMessage(Message message)
    {
        this(message, new SingleFrameStrategy(), new SingleFrameReceiveStrategy());
    }

    public ZmqRequestMessage(Message message, IMessageFramingStrategy framingStrategy, IMessageReceiveStrategy receiveStrategy)
    {
        // A null message or strategy returns before any property is set, so all four getters
        // return null.
        if (message == null)
        {
        	return;
        }
        if (framingStrategy == null)
        {
        	return;
        }
        if (receiveStrategy == null)
        {
        	return;
        }
        this.setMessage(message);
        this.setFramingStrategy(framingStrategy);
        this.setReceiveStrategy(receiveStrategy);
        // Runs last, after all three null checks have passed, so the bytes are built only from a
        // non-null message.
        this.setRequestBytes(Message.BuildByteMessage(message));
    }

    
	private Message privateMessage;
    public final Message getMessage()
    {
        return privateMessage;
    }
    private void setMessage(Message value)
    {
        privateMessage = value;
    }

    
	private byte[] privateRequestBytes;
    public final byte[] getRequestBytes()
    {
        return privateRequestBytes;
    }
    private void setRequestBytes(byte[] value)
    {
        privateRequestBytes = value;
    }

    
	private IMessageFramingStrategy privateFramingStrategy;
    public final IMessageFramingStrategy getFramingStrategy()
    {
        return privateFramingStrategy;
    }
    private void setFramingStrategy(IMessageFramingStrategy value)
    {
        privateFramingStrategy = value;
    }

    
	private IMessageReceiveStrategy privateReceiveStrategy;
    public final IMessageReceiveStrategy getReceiveStrategy()
    {
        return privateReceiveStrategy;
    }
    private void setReceiveStrategy(IMessageReceiveStrategy value)
    {
        privateReceiveStrategy = value;
    }

    @Override
    public String toString()
    {
        // Builds the text from the stored message on each call rather than keeping a copy.
        return Message.BuildStringMessage(getMessage());
    }
}
