/*
 * Turns an event subscription into a blocking wait. Construction subscribes at once, the callback
 * counts down a one-shot latch, and the wait blocks on that latch and then always unsubscribes. A
 * watcher is single use: once the latch is at zero, every later wait returns true immediately.
 */
package fenroNix.Eventing;

import fenroNix.Eventing.Interfaces.Condition;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself for an event class and lets a caller wait until that event fires.
 */
class EventWatcher implements GenericEventListener
{
	private final EventManagerInstance manager;
	private final Class<? extends Event> eventClass;
	private final CountDownLatch triggered = new CountDownLatch(1);

	EventWatcher(EventManagerInstance manager, Class<? extends Event> eventClass)
	{
		this(manager, eventClass, null);
	}

	EventWatcher(EventManagerInstance manager, Class<? extends Event> eventClass, Condition condition)
	{
		this.manager = manager;
		this.eventClass = eventClass;
		// Registering in the constructor means an event that fires before the wait begins is still
		// counted, because the latch keeps its zero count.
		manager.registerEventListener(this, eventClass, condition);
	}

	@Override
	public void eventTriggered(Object sender, Event event)
	{
		triggered.countDown();
	}

	/**
	 * Returns whether the event fired within maxWaitMsec; the watcher is unregistered either way.
	 */
	public boolean waitUntilTriggeredThenUnregister(long maxWaitMsec)
	{
		try
		{
			return triggered.await(maxWaitMsec, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag that await cleared, so callers further up can still see
			// the interruption.
			Thread.currentThread().interrupt();
			return false;
		}
		finally
		{
			// Runs on success, timeout and interrupt alike, so the listener never outlives the
			// wait.
			manager.unregisterEventListener(this, eventClass);
		}
	}
}
