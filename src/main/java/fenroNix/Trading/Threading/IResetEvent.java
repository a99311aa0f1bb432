package fenroNix.Trading.Threading;

import java.util.concurrent.TimeUnit;

/**
 * An event used for synchronisation between threads
 */
public interface IResetEvent
{
	/**
	 * Sets the event object to the signalled state
	 */
	void set();
	/**
	 * Sets the state of the event to non-signalled
	 */
	void reset();

	/**
	 * Blocks the current thread until the signalled event is set
	 */
	void waitOne() throws InterruptedException;
	/**
	 * Blocks the current thread until the event receives a signal or the given time elapses.
	 * @param milliseconds The amount of time to wait, in units of {@code timeUnit}.
	 * @param timeUnit The {@code TimeUnit} to use 
	 * @return true if the current instance receives a signal; otherwise, false.
	 */
	boolean waitOne(int milliseconds, TimeUnit timeUnit) throws InterruptedException;
	/**
	 * Indicates whether state of the wait handle is signalled
	 * @return True if the state of the wait handle is signalled, otherwise false.
	 */
	boolean isSignalled();
}
