/*
 * Models a manually reset signal with a CountDownLatch: a latch at count zero means signalled, so
 * waiters pass straight through until reset swaps in a fresh latch of count one.
 */
package fenroNix.Trading.Threading;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Provides a thread-safe implementation of the ManualResetEvent.
 */
public class ManualResetEvent implements IResetEvent
{

	public ManualResetEvent(boolean initialState)
	{
		if(initialState)
			event = new CountDownLatch(0);
		else
			event = new CountDownLatch(1);
	}

	@Override
	public void set()
	{
		event.countDown();
	}

	@Override
	public void reset()
	{
		// Only a signalled, zero-count latch is replaced, so resetting an unsignalled event keeps
		// threads already waiting on it.
		synchronized (mutex) {
			if(event.getCount() == 0)
				event = new CountDownLatch(1);
		}
	}

	@Override
	public void waitOne() throws InterruptedException
	{
		event.await();		
	}

	@Override
	public boolean waitOne(int milliseconds, TimeUnit timeUnit) throws InterruptedException
	{
		return event.await(milliseconds, timeUnit);
	}

	@Override
	public boolean isSignalled()
	{
		return event.getCount() == 0;
	}
	
	private final Integer mutex = new Integer(-1);
	private volatile CountDownLatch event;

}
