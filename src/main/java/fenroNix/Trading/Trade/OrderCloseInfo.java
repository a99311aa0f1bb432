/*
 * Bundles a request to close all or part of an open order: the order, quantity, deviation, price
 * and source. getValid checks the quantity against the order.
 */
package fenroNix.Trading.Trade;

import fenroNix.Amp.OrderSource;

public class OrderCloseInfo
{

    private OpenOrder order;
    public final OpenOrder getOrder()
    {
        return order;
    }
    public final void setOrder(OpenOrder value)
    {
        order = value;
    }

    private double quantity;
    public final double getQuantity()
    {
        return quantity;
    }
    public final void setQuantity(double value)
    {
        quantity = value;
    }

    private double deviation;
    public final double getDeviation()
    {
        return deviation;
    }
    public final void setDeviation(double value)
    {
        deviation = value;
    }

    private double price;
    public final double getPrice()
    {
        return price;
    }
    public final void setPrice(double value)
    {
        price = value;
    }

    /**
     * Valid only with an order and 0 < quantity ≤ the order's quantity. For an order of 10,
     * closing 4 or 10 passes, while 0 or 12 fails; NaN also fails because its comparisons are
     * false.
     */
    public final boolean getValid()
    {
        if (order == null)
            return false;

        if (!(quantity > 0 && quantity <= order.getQuantity()))
            return false;

        return true;
    }

    private OrderSource orderSource = OrderSource.UnKnown;

    public OrderSource getOrderSource()
    {
        return orderSource;
    }
    public void setOrderSource(OrderSource value)
    {
        orderSource = value;
    }

}
