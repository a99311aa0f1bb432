/*
 * Wraps the whole request buffer in a single ZeroMQ frame, so ZmqMessageSendHelper sends it as a
 * one-part message.
 */
package fenroNix.Net.Client;

import java.util.ArrayList;
import java.util.List;

import org.zeromq.ZFrame;

public class SingleFrameStrategy implements IMessageFramingStrategy
{
    public List<ZFrame> GetMessageChunks(byte[] requestBuffer)
    {
        List<ZFrame> list = new ArrayList<ZFrame>();
        list.add(new ZFrame(requestBuffer));
        return list;
    }
}
