/*
 * The mutable figures for one side of a market depth. Clear resets them to zero, and Assign pushes
 * them into another instance.
 */
package fenroNix.Trading.Data;

/**
 * Best price, quantity and order count of one side (bid or offer) of a market depth.
 */
public class MarketDepthSide
{
	private int orderCount;
	private double quantity;
	private double price;

	public int getOrderCount()
	{
		return orderCount;
	}
	public void setOrderCount(int value)
	{
		orderCount = value;
	}

	public double getQuantity()
	{
		return quantity;
	}
	public void setQuantity(double value)
	{
		quantity = value;
	}

	public double getPrice()
	{
		return price;
	}
	public void setPrice(double value)
	{
		price = value;
	}

	public void Clear()
	{
		orderCount = 0;
		quantity = 0;
		price = 0;
	}

	/**
	 Copies this side's data into obj
	*/
	public void Assign(MarketDepthSide obj)
	{
		// The copy goes from this object into obj, so the argument is the one that changes.
		// Swapping the roles would overwrite the source.
		obj.setOrderCount(orderCount);
		obj.setQuantity(quantity);
		obj.setPrice(price);
	}
}
