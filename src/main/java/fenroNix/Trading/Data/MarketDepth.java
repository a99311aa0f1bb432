package fenroNix.Trading.Data;

import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.IAssignable;

/**
 Represents a quantity of a particular security to be purchased or sold at a specified price.
 <seealso cref="MarketDepthCollection" />

*/
public class MarketDepth implements IMarketDepth, IAssignable<MarketDepth>
{

	/**
	 Constructor of market depth object
	*/
	public MarketDepth()
	{
	}

	/**
	 Constructor of market depth object

	 @param itemCode The name of the security of which Market Depth data to be retrieved
	*/
	public MarketDepth(String itemCode)
	{
		this.itemCode = itemCode;
	}

	private String itemCode;
	/**
	 The name of the security of which Market Depth data to be retrieved
	*/
	public final String getItemCode()
	{
		return itemCode;
	}
	public final void setItemCode(String value)
	{
		itemCode = value;
	}

	private MarketDepthSide bidSide;
	/**
	 * Created on first use through the overridable factory, so a subclass can supply its own side
	 * type.
	 */
	public MarketDepthSide getBidSide()
	{
		if (bidSide == null)
		{
			bidSide = CreateBidSide();
		}
		return bidSide;
	}

	private MarketDepthSide offerSide;
	public MarketDepthSide getOfferSide()
	{
		if (offerSide == null)
		{
			offerSide = CreateOfferSide();
		}
		return offerSide;
	}

	/**
	 The current best bid order count
	*/
	public int getBidOrderCount()
	{
		return getBidSide().getOrderCount();
	}

	/**
	 The current best bid quantity
	*/
	public double getBidQuantity()
	{
		return getBidSide().getQuantity();
	}

	/**
	 The current best bid price
	*/
	public double getBidPrice()
	{
		return getBidSide().getPrice();
	}

	/**
	 The current best offer price
	*/
	public double getOfferPrice()
	{
		return getOfferSide().getPrice();
	}

	/**
	 The current best offer quantity
	*/
	public double getOfferQuantity()
	{
		return getOfferSide().getQuantity();
	}

	/**
	 The current best offer order count
	*/
	public int getOfferOrderCount()
	{
		return getOfferSide().getOrderCount();
	}

	/**
	 The current best bid order count in string form
	*/
	public String getFormattedBidOrderCount()
	{
		// Zero or negative counts show as an empty string rather than "0".
		return getBidOrderCount() > 0 ? String.valueOf(getBidOrderCount()) : "";
	}

	/**
	 The string form of current best bid quantity
	*/
	public String getFormattedBidQuantity()
	{
		// An empty quantity shows blank; the format pads to width 10 and adds a line separator.
		return getBidQuantity() > 0 ? String.format(LanguageSetting.getAppLocale(), formatString, getBidQuantity()) : "";
	}

	/**
	 The string form of current best bid price
	*/
	public String getFormattedBidPrice()
	{
		return getBidPrice() > 0 ? String.format(LanguageSetting.getAppLocale(), priceFormatString, getBidPrice()) : "";
	}

	/**
	 The string form of current best offer price
	*/
	public String getFormattedOfferPrice()
	{
		return getOfferPrice() > 0 ? String.format(LanguageSetting.getAppLocale(), priceFormatString, getOfferPrice()) : "";
	}

	/**
	 The string form of current best offer quantity
	*/
	public String getFormattedOfferQuantity()
	{
		return getOfferQuantity() > 0 ? String.format(LanguageSetting.getAppLocale(), formatString, getOfferQuantity()) : "";
	}

	/**
	 The string form of current best offer order count
	*/
	public String getFormattedOfferOrderCount()
	{
		return getOfferOrderCount() > 0 ? String.valueOf(getOfferOrderCount()) : "";
	}

	/**
	 * Quantities use 2 decimals; prices use 4 until setDotPosition replaces the price format, e.g.
	 * 1.5 prints as "    1.5000" plus a newline.
	 */
	private String formatString = "%10.2f%n";
	private String priceFormatString = "%10.4f%n";

	/**
	 * Overridable so subclasses can return a specialised bid side; called lazily from getBidSide.
	 */
	protected MarketDepthSide CreateBidSide()
	{
		return new MarketDepthSide();
	}

	protected MarketDepthSide CreateOfferSide()
	{
		return new MarketDepthSide();
	}

	/**
	 Clears all data of a breadth object
	*/
	public final void Clear()
	{
		getBidSide().Clear();
		getOfferSide().Clear();
	}

	/**
	 Assign all the market depth data to another market depth object

	 @param obj The market depth object to be assigned to
	*/
	public final void Assign(MarketDepth obj)
	{
		// A null target is ignored silently.
		if (obj == null)
		{
			return;
		}
		// Data flows from this object into obj, not the reverse; each side copies itself into the
		// matching side of obj.
		obj.setItemCode(getItemCode());
		getBidSide().Assign(obj.getBidSide());
		getOfferSide().Assign(obj.getOfferSide());
	}

	public final void Dispose()
	{
	}

	private byte dotPosition = 0;
	public byte getDotPosition()
	{
		return dotPosition;
	}
	/**
	 * Zero and negative positions both fall back to a format with no decimals.
	 */
	public void setDotPosition(byte value)
	{
		dotPosition = value;
		if (value > 0)
		{
			priceFormatString = fenroNix.Trading.Utilities.StringConstants.FixedNumberformat(value);
		}
		else
		{
			priceFormatString = fenroNix.Trading.Utilities.StringConstants.FixedNumberformat(Byte.parseByte("0"));
		}
	}
}
