/*
 * Holds one process-wide ZContext, created when the class loads and shared by any code that reads
 * the static field.
 */
package fenroNix.Net.Client;

import org.zeromq.ZContext;

public final class ZeroMqContext {
	public static ZContext ZMQContext = new ZContext();
}
