/*
 * Turns a request byte buffer into the ZeroMQ frames to send, which ZmqMessageSendHelper asks for
 * before sending.
 */
package fenroNix.Net.Client;

import java.util.List;

import org.zeromq.ZFrame;

public interface IMessageFramingStrategy {
    List<ZFrame> GetMessageChunks(byte[] buffer);
}
