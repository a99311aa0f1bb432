/*
 * A value object the event manager keeps for each listener registration: the receiver, its event
 * class and a condition that may be null. Equality and hashing come from the receiver and class
 * alone, so one receiver holds at most one entry per class in a hash-based set.
 */
package fenroNix.Eventing.Internals;

import fenroNix.Eventing.Interfaces.Condition;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;

/**
 * A listener registered for an event class, with an optional condition. Equality and hash
 * ignore the condition, so unregistering can find the entry with a condition-less instance.
 */
public class EventSubscription
{
	private final GenericEventListener receiver;
	private final Class<? extends Event> eventClass;
	private final Condition condition;

	public EventSubscription(GenericEventListener receiver, Class<? extends Event> eventClass, Condition condition)
	{
		this.receiver = receiver;
		this.eventClass = eventClass;
		this.condition = condition;
	}

	public GenericEventListener getReceiver()
	{
		return receiver;
	}

	public Class<? extends Event> getEventClass()
	{
		return eventClass;
	}

	public Condition getCondition()
	{
		return condition;
	}

	@Override
	public int hashCode()
	{
		// Combines the same two fields that equals compares, so equal subscriptions always hash
		// alike.
		return 31 * receiver.hashCode() + eventClass.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		// Compares the receiver and the class by identity rather than with equals, so two
		// listeners that are equal but distinct objects stay separate entries.
		return obj instanceof EventSubscription && ((EventSubscription) obj).receiver == receiver
				&& ((EventSubscription) obj).eventClass == eventClass;
	}
}
