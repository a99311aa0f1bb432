/*
 * Event argument type with no fields of its own, whose constructors only run the EventArgs base
 * constructor.
 */
package fenroNix.Net.Client;

import fenroNix.Eventing.EventArgs;

public class BooleanEventArgs extends EventArgs {

	private static final long serialVersionUID = 1L;

	public BooleanEventArgs()
	{
	}
	
	public BooleanEventArgs(boolean value)
	{
	}
}
