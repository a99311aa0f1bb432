/*
 * Tells handlers whether a count change came from an added order, a removed order, or neither.
 */
package fenroNix.Adapters.Communicator;

/**
 * Why an order count notification was raised.
 */
public enum NotifyOrderCountMode
{
	None,
	OrderAdded,
	OrderRemoved
}
