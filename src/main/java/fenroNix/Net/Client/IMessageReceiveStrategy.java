/*
 * Reads one incoming message from a ZeroMQ socket and returns its frames as a list.
 */
package fenroNix.Net.Client;

import java.util.List;

import org.zeromq.ZFrame;
import org.zeromq.ZMQ;

public interface IMessageReceiveStrategy {

    List<ZFrame> ReceiveMessage(ZMQ.Socket socket);
}
