package fenroNix.Trading.Trade;

import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Helpers.OrderHelper;

/** 
 Class which represnets a position that can be offset by a paren position.
*/
public class OffsetablePosition 
{
	/** 
	 Constructor.
	*/
	public OffsetablePosition()
	{
	}


	/** 
	 Constructor.
	*/
	public OffsetablePosition(OpenOrder  parentOrder, OpenOrder  offsetable, PositionOffsetInfo  parent)
	{
		this.parentOrder = parentOrder;
		this.offsetable = offsetable;
		this.parent = parent;
	}


	/** 
	 Offset info this position belongs to.
	*/
	private PositionOffsetInfo  parent;
	/** 
	 Gets the offset info this position belongs to.
	 * @return 
	*/
	public final PositionOffsetInfo  getParent()
	{
		return parent;
	}


	/** 
	 Parent order which we can offset.
	*/
	private OpenOrder  parentOrder;
	/** 
	 Parent order which we can offset.
	 * @return 
	*/
	public final OpenOrder  getParentOrder()
	{
		return parentOrder;
	}
	/** 
	 Parent order which we can offset.
	 * @param value 
	*/
	public final void setParentOrder(OpenOrder  value)
	{
		parentOrder = value;
	}


	/** 
	 The offsetable position.
	*/
	private OpenOrder  offsetable;
	/** 
	 Gets The offsetable position.
	 * @return 
	*/
	public final OpenOrder  getOffsetable()
	{
		return offsetable;
	}
	/** 
	 Sets The offsetable position.
	 * @param value 
	*/
	public final void setOffsetable(OpenOrder  value)
	{
		offsetable = value;
	}


	/** 
	 The offsetable position id.
	 * @return 
	*/
	public final int getPositionId()
	{
		// This and the other getters that delegate to offsetable throw NullPointerException when
		// it is null; check getvalid first.
		return offsetable.getOrderId();
	}


	/** 
	 The position order price.
	 * @return 
	*/
	public final double getOrderPrice()
	{
		return offsetable.getOrderPrice();
	}


	/** 
	 The offsetable position mode.
	 * @return 
	*/
	public final TradingMode getMode()
	{
		return offsetable.getMode();
	}


	/** 
	 The offsetable position profit and loss.
	 * @return 
	*/
	public final String getUnRealisedPl()
	{
		// If either order is null, the offset quantity is not positive, or the calculation throws
		// a RuntimeException, the P/L is 0. It is written with two decimals.
		double s = 0;
		try
		{
			if (parentOrder != null && offsetable != null)
			{
				// Only a strictly positive offset reaches the calculation; zero or a negative
				// offset keeps the P/L at 0.
				if (!(this.offsetQuantity <= 0))
				{
					s = OrderHelper.CalculateFloatingPL(parentOrder.getSymbol(), parentOrder.getMode(), this.offsetQuantity, parentOrder.getOrderPrice(), offsetable.getOrderPrice());
				}
			}
		}
		catch(RuntimeException ex)
		{
		}
		return String.format(LanguageSetting.getAppLocale(), "%.2f", s);
	}


	/** 
	 The offsetable position amount.
	 * @return 
	*/
	public final double getTotalQuantity()
	{
		return offsetable.getQuantity();
	}


	/** 
	 The offsetable position amount available.
	 * @return 
	*/
	public final double getQuantityAvailable()
	{
		// This is not clamped at zero, because the setter checks the parent's availability rather
		// than this order's own quantity.
		return getTotalQuantity() - this.offsetQuantity;
	}


	/** 
	 The offsetable position offset amount.
	*/
	private double offsetQuantity;
	/** 
	 The offsetable position offset amount.
	 * @return 
	*/
	public final double getOffsetQuantity()
	{
		return offsetQuantity;
	}
	/** 
	 The offsetable position offset amount.
	 * @param value 
	*/
	public final void setOffsetQuantity(double value)
	{
		// The new offset is accepted only if the parent's available quantity, with this position's
		// current offset given back, still covers it. For example, with 5 available and a current
		// offset of 3, a value of 8 gives 5+3-8=0 and is accepted, while 9 gives -1 and is ignored
		// without any error.
		if (parent.getQuantityAvailable() + this.offsetQuantity - value >= 0)
		{
			this.offsetQuantity = value;
		}
	}


	/** 
	 The enabled field allows control of this item in the view
	*/
	private boolean enabled;
	/** 
	 The enabled field allows control of this item in the view
	 * @return 
	*/
	public final boolean getEnabled()
	{
		return enabled;
	}
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}


	/** 
	 Does this item have all the required fields
	 * @return 
	*/
	public final boolean getvalid()
	{
		return parentOrder != null && offsetable != null;
	}
}
