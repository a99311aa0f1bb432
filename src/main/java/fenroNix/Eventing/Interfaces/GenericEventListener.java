package fenroNix.Eventing.Interfaces;

import java.util.EventListener;

// ********************************************************************************
// **
// ** The generic eventTriggered method will be called for all registered listeners on
// ** the eventTriggered event that this listener is registered to.
// **
// ** @param sender the sender that triggered the call 
// *********************************************************************************
public interface GenericEventListener extends EventListener {
	/**
	 * Called once per listener when an event it is registered for fires; sender is the object that
	 * raised it and event carries the payload.
	 */
	public abstract void eventTriggered(Object sender, Event event);
}
