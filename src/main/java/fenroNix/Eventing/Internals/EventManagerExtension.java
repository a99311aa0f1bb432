package fenroNix.Eventing.Internals;

import fenroNix.Eventing.Interfaces.Condition;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;

import java.util.Map;

//
//*****************************************************************************
//**
//** Defines the interface for an EventManagerExtension that is used to manage the
//** extensions for an EventManager. The EventManagerExtension offers a way to
//** extend and enhance the registration and triggering of events.
//**
//*****************************************************************************
public interface EventManagerExtension
{
	//
	// *****************************************************************************
	// **
	// ** afterRegisterEventListener is used to notify the system that an event
	// ** listener has been successfully registered to the EventManager.
	// **
	// ** @param listener -     the GenericEventListener registered
	// ** @param eventClass -   the particular class for the event registered
	// ** @param condition -    the condition applied to the event registered
	// ** @param filteredDict - the listeners retrieved to fire with the event
	// *****************************************************************************
	public abstract void afterRegisterEventListener(GenericEventListener listener, Class<? extends Event> eventClass, Condition condition, Map<String, Map<Integer, EventSubscription>> filteredDict);

	//
	// *****************************************************************************
	// **
	// ** afterTriggerEvent is used to notify the system that an event
	// ** has been successfully triggered.
	// **
	// ** @param sender -  the sender of the event triggered
	// ** @param event -  the event triggered
	// ** @param parameter -    the parameter for the event triggered
	// *****************************************************************************
	public abstract void afterTriggerEvent(Object sender, Event event, Object parameter);

	
}
