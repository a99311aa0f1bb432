package fenroNix.Eventing.Interfaces;

//
//*****************************************************************************
//**
//** Defines the interface for an Condition that is used to test the processing
//** of an EventManager. An Condition offers the Eventing system the potential
//** to control firing of an event based on values of an incoming parameter set.
//**
//*****************************************************************************
public interface Condition
{
	//
	//*****************************************************************************
	//**
	//** matches is used to verify whether the associated event will fire
	//** or not, given a set of incoming parameters
	//**
	//** @param sender -    The sender incoming to the EventManager
	//** @param event-   The event incoming to the EventManager
	//** @param parameter       The defined parameter incoming to the EventManager
	//*****************************************************************************
	public abstract boolean matches(Object sender, Event event, Object parameter);
}
