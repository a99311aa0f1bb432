package fenroNix.Adapters.Communicator;

/**
 * The adapter's default order factory.
 */
public class OrderFactory implements IOrderFactory
{
}
