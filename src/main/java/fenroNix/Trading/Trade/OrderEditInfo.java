/*
 * Bundles the new values for editing an order: price, quantity, spread, and take-profit and
 * stop-loss levels, each with its own enabled flag.
 */
package fenroNix.Trading.Trade;

public class OrderEditInfo
{
    private Order order;
    public final Order getOrder()
    {
    	return order;
    }
    public final void setOrder(Order value)
    {
        order = value;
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

    private double quantity;
    public final double getQuantity()
    {
        return quantity;
    }
    public final void setQuantity(double value)
    {
        quantity = value;
    }

    /**
     * Nothing in this class links the enabled flags to the takeProfit and stopLoss values, so a
     * level may be set while its flag is false.
     */
    private boolean takeProfitEnabled;
    public final boolean getTakeProfitEnabled()
    {
        return takeProfitEnabled;
    }
    public final void setTakeProfitEnabled(boolean value)
    {
        takeProfitEnabled = value;
    }

    private boolean stopLossEnabled;
    public final boolean getStopLossEnabled()
    {
        return stopLossEnabled;
    }
    public final void setStopLossEnabled(boolean value)
    {
        stopLossEnabled = value;
    }
    
    private double takeProfit;
    public final double getTakeProfit()
    {
        return takeProfit;
    }
    public final void setTakeProfit(double value)
    {
        takeProfit = value;
    }
    
    private double stopLoss;
    public final double getStopLoss()
    {
        return stopLoss;
    }
    public final void setStopLoss(double value)
    {
        stopLoss = value;
    }
    
    
    private double privateSpread;
    /**
     * The difference between Bid and Ask Price
     */
    public final double getSpread()
    {
        return privateSpread;
    }
    public final void setSpread(double value)
    {
         privateSpread = value;
    }

    /**
     * Checks only the order, price and quantity. A price of 1.25 with quantity 0 is invalid, and a
     * NaN price or quantity fails because comparisons with NaN are false. Take-profit, stop-loss,
     * their flags and spread are never checked, so a stop loss of -5 still passes.
     */
    public final boolean getValid()
    {
        return (order != null) && price > 0 && quantity > 0;
    }

}
