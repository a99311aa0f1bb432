/*
 * Receives a whole multi-part ZeroMQ message and keeps only its non-empty frames.
 */
package fenroNix.Net.Client;

import java.util.ArrayList;
import java.util.List;

import org.zeromq.ZFrame;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

public class MultiPartMessageReceiveStrategy implements IMessageReceiveStrategy
{
    public final List<ZFrame> ReceiveMessage(ZMQ.Socket socket)
    {
        ZMsg msg = ZMsg.recvMsg(socket);
        List<ZFrame> list = new ArrayList<ZFrame>();
        // If the receive returns null, the method returns an empty list, not null.
        if (msg == null)
        {
            return list;
        }
        for (ZFrame current : msg)
        {
            // Zero-length frames are dropped, so a message with frames of 0 and 5 bytes gives a
            // one-item list.
            if ((current).size() > 0)
            {
                list.add(current);
            }
        }
        return list;
    }
}
