/*
 * Gives each named source a Condition that matches only when the trigger's data argument is this
 * same instance (equals is not overridden), so a listener registered with it reacts only to that
 * source.
 */
package fenroNix.Eventing;

import fenroNix.Eventing.Interfaces.Condition;
import fenroNix.Eventing.Interfaces.Event;

public class EventSource {
	public final Condition Condition;
	private String name;
	public final Class<? extends Event> EventClass;
	
	
	public EventSource(String name, Class<? extends Event> eventClass) {
		Condition = new Condition() {
			@Override
			public boolean matches(Object sender, Event event, Object data) {
				return EventSource.this.equals(data);
			}
		};
		this.name = name;
		this.EventClass = eventClass;
	}
	
}
