package fenroNix.Trading.BinaryOptions;

/**
 * Wraps an order for placement; it is valid only when an order is present.
 */
public class BinaryOptionOrderPlaceInfo extends PlacingInfoBase
{
	private BinaryOptionOrder privateBinaryOptionOrder;
	public final BinaryOptionOrder getBinaryOptionOrder()
	{
		return privateBinaryOptionOrder;
	}
	public final void setBinaryOptionOrder(BinaryOptionOrder value)
	{
		privateBinaryOptionOrder = value;
	}
	
	public BinaryOptionOrderPlaceInfo(BinaryOptionOrder binaryOrder)
	{
		setBinaryOptionOrder(binaryOrder);
	}
	
	@Override
	public boolean getValid()
	{
		return (getBinaryOptionOrder() != null);
	}
}
