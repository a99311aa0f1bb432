/*
 * Holds subscriptions in a two-level map keyed by event class name and then by subscription hash,
 * and optionally records each subscription under the sender that registered it so the whole group
 * can be removed at once. Triggering looks up the event's runtime class name, keeps subscriptions
 * whose class is identical and whose condition passes, and then calls each listener either on a
 * cached thread pool or on the caller's thread. An optional extension is notified after each
 * registration and each trigger. Every mutating public method synchronizes on the instance, so
 * registration and triggering never interleave.
 */
package fenroNix.Eventing;

import fenroNix.Eventing.Interfaces.Condition;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.EventExceptionHandler;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Eventing.Internals.EventManagerExtension;
import fenroNix.Eventing.Internals.EventSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Registers event listeners per event class and dispatches events to them,
 * either asynchronously or synchronously. A subscription may carry a
 * condition; such subscriptions are only notified if the condition matches.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class EventManagerInstance {

    // Null by default; when set, it is handed the live subscription map after each registration
    // and the trigger arguments after each trigger.
    private EventManagerExtension eventManagerExtension;
    // A cached pool creates threads on demand, so asynchronous listeners do not wait for one
    // another.
    private ExecutorService scheduler = Executors.newCachedThreadPool();
    // Used only by asynchronous dispatch; synchronous listeners are not routed through it.
    private EventExceptionHandler exceptionHandler = new EventExceptionHandler() {
		@Override
		public void handleException(Exception e) {
			e.printStackTrace(System.err);	
		}
	};
	
	// The inner key is the subscription's hashCode, so two subscriptions with the same hash share
	// one slot and the first one registered is kept.
	protected Map<String, Map<Integer, EventSubscription>> eventSubscriptionLists = new HashMap<>();
	// Keyed by the sender's equals and hashCode; a null sender is never stored.
	private Map<Object, List<EventSubscription>> contextSubscriptionsMap = new HashMap<>();
	
	
	public synchronized void registerEventListener(GenericEventListener receiver, Class<? extends Event> eventClass) {
		registerEventListener(null, receiver, eventClass, null);
	}
	
	public synchronized void registerEventListener(Object sender, GenericEventListener receiver, Class<? extends Event> eventClass){
		registerEventListener(sender, receiver, eventClass, null);
	}
	
	// Replaces both maps instead of clearing them; tasks already submitted to the pool still run.
	public synchronized void unregisterAllEventSubscriptions() {
		eventSubscriptionLists = new HashMap<>();
		contextSubscriptionsMap = new HashMap<>();
	}
	
	public synchronized void registerEventListener(GenericEventListener receiver, Class<? extends Event> eventClass, Condition condition) {
		registerEventListener(null, receiver, eventClass, condition);
	}
	
	public synchronized void registerEventListener(Object sender, GenericEventListener receiver, Class<? extends Event> eventClass, Condition condition) {
		// The inner map is created on first registration for a class and is never removed, even
		// when it becomes empty.
		Map<Integer, EventSubscription> map = eventSubscriptionLists.get(eventClass.getName());
		if(map == null) {
			map = new HashMap<>();
			eventSubscriptionLists.put(eventClass.getName(), map);
		}
		EventSubscription subscription = new EventSubscription(receiver, eventClass, condition);
		if(map != null && !map.containsKey(subscription.hashCode())) {
			map.put(subscription.hashCode(), subscription);
		}
		// The sender is recorded even when an equal-hash subscription already existed and this one
		// was not stored.
		manageContext(sender, subscription);
		
		if(eventManagerExtension != null) {
			eventManagerExtension.afterRegisterEventListener(receiver, eventClass, condition, eventSubscriptionLists);
		}
	}

	private void manageContext(Object sender, EventSubscription subscription) {
		if(sender != null) {
			List<EventSubscription> list = contextSubscriptionsMap.get(sender);
			if(list == null) {
				list = new ArrayList<>();
				contextSubscriptionsMap.put(sender, list);
			}
			list.add(subscription);
		}
	}

	
	public synchronized void unregisterEventListener(GenericEventListener receiver, Class<? extends Event> eventClass) {
		// Removal works through a probe with a null condition that removes whatever entry shares
		// its hash; the sender map is left untouched.
		EventSubscription subscription = new EventSubscription(receiver, eventClass, null);
		Map<Integer, EventSubscription> map = eventSubscriptionLists.get(eventClass.getName());
		if(map != null && map.containsKey(subscription.hashCode())) {
			map.remove(subscription.hashCode());
		}
	}
	
	public synchronized void unregisterAllEventListenersForContext(Object sender) {
		// Removing the list first makes a second call for the same sender return at once.
		List<EventSubscription> list = contextSubscriptionsMap.remove(sender);
		if(list == null) {
			return;
		}
		// Each entry is removed by receiver and event class only; the context list itself is
		// removed from the sender mapping.
		for (EventSubscription subscription : list) {
			unregisterEventListener(subscription.getReceiver(), subscription.getEventClass());
		}
	}
	
	// Not synchronized, so the caller does not hold this manager's lock while EventWatcher waits.
	public boolean waitUntilTriggered(Class<? extends Event> eventClass, long maxWaitIntervalMsec) 
	{
		return new EventWatcher(this, eventClass).waitUntilTriggeredThenUnregister(maxWaitIntervalMsec);
	}


	public boolean waitUntilTriggered(Class<? extends Event> eventClass, long maxWaitIntervalMsec, Condition condition)
	{
		return new EventWatcher(this, eventClass, condition).waitUntilTriggeredThenUnregister(maxWaitIntervalMsec);
	}
	
	public synchronized void triggerEvent(Object sender, Event event) {
		triggerEvent(sender, event, null);
	}
	
	public synchronized void triggerEvent(Object sender, Event event, Object data) {
		// Lookup uses the runtime class name, so a listener registered for a superclass or
		// interface of the event is not reached.
		Map<Integer, EventSubscription> map = eventSubscriptionLists.get(event.getClass().getName());
		if(map != null && !map.isEmpty()) {
			for (EventSubscription subscription : map.values()) {
				// only subscriptions for exactly this event class are notified
					if(subscription.getEventClass() == event.getClass()) {
						// Because && binds tighter than ||, a conditional subscription fires only
						// if data is non-null and matches; with data null, only unconditional
						// subscriptions fire.
						if(subscription.getCondition() == null || data != null && subscription.getCondition().matches(sender, event, data)) {
						// This returns without waiting for the listener, so afterTriggerEvent may
						// run before any listener does.
						invokeHandlerMethodAsynchronously(sender, event, subscription.getReceiver());
					}
				}
			}
		}
		
		if(eventManagerExtension != null) {
			eventManagerExtension.afterTriggerEvent(sender, event, data);
		}
	}
	
	public synchronized void triggerEventSynchronously(Object sender, Event event) {
		triggerEventSynchronously(sender, event, null);
	}
	
	// Listeners run on the caller's thread while it holds this manager's lock.
	public synchronized void triggerEventSynchronously(Object sender, Event event, Object data) {
		Map<Integer, EventSubscription> map = eventSubscriptionLists.get(event.getClass().getName());
		if(map != null && !map.isEmpty()) {
			// Iterating a copy lets a listener register or unregister during its callback (the
			// lock is reentrant) without a ConcurrentModificationException from the HashMap.
			for (EventSubscription subscription : new ArrayList<>(map.values())) {
				// only subscriptions for exactly this event class are notified
					if(subscription.getEventClass() == event.getClass()) {
						if(subscription.getCondition() == null || data != null && subscription.getCondition().matches(sender, event, data)) {
						// Exceptions are not caught here: they reach the caller, and the remaining
						// listeners and afterTriggerEvent are skipped.
						invokeHandlerMethodSynchronously(sender, event, subscription.getReceiver());
					}
				}
			}
		}
		
		if(eventManagerExtension != null) {
			eventManagerExtension.afterTriggerEvent(sender, event, data);
		}
	}

	public synchronized void triggerFutureEvent(Object sender, Event event, long delay, TimeUnit unit) {
		triggerFutureEvent(sender, event, null, delay, unit);
	}
	
	// Not supported; does nothing.
	public synchronized void triggerFutureEvent(Object sender, Event event, Object data, long delay, TimeUnit unit) {
	}
	
	public synchronized void triggerPeriodicEvent(Object sender, Event event, long delay, long period, TimeUnit unit) {
		triggerPeriodicEvent(sender, event, null, delay, period, unit);
		
	}
	
	// Not supported; the converted values are not used.
	public synchronized void triggerPeriodicEvent(Object sender, Event event, Object data, long delay, long period, TimeUnit unit) {
		TimeUnit.MILLISECONDS.convert(delay, unit);
		TimeUnit.MILLISECONDS.convert(period, unit);
	}
	
	private void invokeHandlerMethodAsynchronously(final Object sender, final Event event, final GenericEventListener receiver) {
		// After shutdown, submit throws RejectedExecutionException back to the triggering caller.
		scheduler.submit(new Runnable() {
			@Override
			public void run() {
				try {
					receiver.eventTriggered(sender, event);
				} catch (Exception e) {
					// The handler field is read when the task runs, so a handler set later also
					// applies to tasks still pending; Errors are not caught.
					exceptionHandler.handleException(e);
				}
			}
		});
	}
	
	private void invokeHandlerMethodSynchronously(final Object sender, final Event event, final GenericEventListener receiver) {
		receiver.eventTriggered(sender, event);
	}

	public EventManagerExtension getEventManagerExtension() {
		return eventManagerExtension;
	}

	public void setEventManagerExtension(EventManagerExtension eventManagerExtension) {
		this.eventManagerExtension = eventManagerExtension;
	}

	public void setEventExceptionHandler(EventExceptionHandler exceptionHandler) {
		this.exceptionHandler = exceptionHandler;
	}
	
	public EventExceptionHandler getEventExceptionHandler() {
		return exceptionHandler;
	}
	
	public void shutdown() {
		// shutdownNow interrupts running listener tasks and drops queued ones, while the
		// subscription maps remain.
		scheduler.shutdownNow();
	}
	
	
}
