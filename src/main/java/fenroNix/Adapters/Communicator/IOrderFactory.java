package fenroNix.Adapters.Communicator;

/**
 * Creates orders for the adapter; no members are called yet.
 */
public interface IOrderFactory
{
}
