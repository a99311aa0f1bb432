package fenroNix.Eventing.Interfaces;

//
//****************************************************************************
//**
//** Defines the interface for an EventExceptionHandler that is used to handle any
//** exceptions that are triggered during the processing of an
//** EventManager.
//**
//****************************************************************************
public interface EventExceptionHandler
{
	//
	//*****************************************************************************
	//**
	//** handleException is used to notify the system that an exception was raised
	//** during processing of an event. The exception that was raised will be passed
	//** to the method.
	//**
	//** @param exception -    The exception
	//*****************************************************************************
	public abstract void handleException(Exception exception);
}
