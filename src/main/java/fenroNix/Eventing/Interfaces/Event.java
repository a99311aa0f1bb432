package fenroNix.Eventing.Interfaces;

import java.io.Serializable;

/** 
 An implementation of this class contains all direct parameters associated
 with an event. To promote type-safe and simplified architecture, within this
 class should be Getters and Setters which allow direct access to the
 parameters of the Event. By promoting this model, an Event offers a
 flexible way to package event data into an "attachable" parameter systems.
*/

public interface Event extends Serializable
{
	//
	//*******************************************************************************
	//**
	//** getPayload is used to retrieve the instanced parameter set associated 
	//** with the event
	//**
	//** @return parameter (of Event type)
	//*******************************************************************************
	public abstract Object getPayload();
}
