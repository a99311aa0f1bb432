/*
 * Sends a request buffer on the socket given at construction, after a framing strategy has split
 * the buffer into frames.
 */
package fenroNix.Net.Client;

import java.util.List;

import org.zeromq.ZFrame;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

public class ZmqMessageSendHelper
{
	private ZMQ.Socket socket;

    public ZmqMessageSendHelper(ZMQ.Socket socket)
    {
        if (socket == null)
        {
        	return;
        }
        this.socket = socket;
    }

    public final void SendMessage(IMessageFramingStrategy framingStrategy, byte[] requestBuffer)
    {
        // A null strategy or buffer returns without sending anything.
        if (framingStrategy == null)
        {
        	return;
        }
        if (requestBuffer == null)
        {
        	return;
        }
        List<ZFrame> messageChunks = framingStrategy.GetMessageChunks(requestBuffer);
        // More than one chunk is sent as one multi-part ZMsg so the parts travel together, while a
        // single chunk is sent as a lone frame that is destroyed after sending.
        if(messageChunks.size() > 1)
        {
            ZMsg msg = new ZMsg();
            for (ZFrame frame  : messageChunks){
            	// Each chunk is copied into a new frame from its data before it is added.
            	msg.add(new ZFrame(frame.getData()));
            }
            msg.send(socket);
        }
        else {
            for(ZFrame frame  : messageChunks){
            	new ZFrame(frame.getData()).sendAndDestroy(socket);
            }
        }
    }
}
