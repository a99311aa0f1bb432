/*
 * A signal built on a semaphore holding zero or one permit, optionally set from the start.
 */
package fenroNix.Trading.Threading;

import java.util.concurrent.Semaphore;

/**
 * Like ManualResetEvent, but each set releases one wait and the event then resets itself. Only
 * set is needed so far; nothing waits on it yet.
 */
public class AutoResetEvent
{
	private final Semaphore event = new Semaphore(0);

	public AutoResetEvent(boolean initialState)
	{
		if (initialState)
			set();
	}

	/**
	 * Synchronized so that the permit check and the release act as one step. Without it, two
	 * concurrent calls could both see zero and leave two permits.
	 */
	public synchronized void set()
	{
		// Keeps at most one permit, so repeated set calls are not counted.
		if (event.availablePermits() == 0)
			event.release();
	}
}
