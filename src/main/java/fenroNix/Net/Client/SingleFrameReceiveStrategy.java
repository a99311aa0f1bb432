/*
 * Receives one frame from the socket and returns it in a list, or an empty list when the receive
 * gives null.
 */
package fenroNix.Net.Client;

import java.util.ArrayList;
import java.util.List;

import org.zeromq.ZFrame;
import org.zeromq.ZMQ;

public class SingleFrameReceiveStrategy implements IMessageReceiveStrategy
{
    public final List<ZFrame> ReceiveMessage(ZMQ.Socket socket)
    {
        List<ZFrame> list = new ArrayList<ZFrame>();
        ZFrame frame = ZFrame.recvFrame(socket);
        if (frame != null)
        {
            list.add(frame);
        }
        return list;
    }
}
