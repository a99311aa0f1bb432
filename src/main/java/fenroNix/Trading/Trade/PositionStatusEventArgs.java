package fenroNix.Trading.Trade;

/**
	 EvenArgs's for PositionStatus related Events
*/
public class PositionStatusEventArgs extends OrderEventArgsBase
{

	private static final long serialVersionUID = 1L;

	/**
		Initializes a new instance of the PositionStatusEventArgs class.
	*/
	public PositionStatusEventArgs()
	{
		super();
	}

	/**
		Initializes a new instance of the PositionStatusEventArgs class.
	 
		@param openOrder The requested order.
	*/
	public PositionStatusEventArgs(OpenOrder openOrder)
	{
		super(openOrder);
	}

	public OpenOrder getOrder()
	{
		IOrder tempVar = super.getOrderCore();
		// Returns null when the stored order is not an OpenOrder.
		return (OpenOrder)((tempVar instanceof OpenOrder) ? tempVar : null);
	}
	public void setOrder(OpenOrder value)
	{
		super.setOrderCore(value);
	}
}
