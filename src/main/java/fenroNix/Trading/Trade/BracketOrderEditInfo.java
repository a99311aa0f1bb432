package fenroNix.Trading.Trade;

/**
 * Holds the take profit and stop loss values for editing an open order.
 */
public class BracketOrderEditInfo {
	private OpenOrder order;
	/**
	 * Gets or sets the order to edit.
	 */
	public final OpenOrder getOrder()
	{
		return order;
	}

	public final void setOrder(OpenOrder value)
	{
		order = value;
	}

	/**
	 * Gets an indicator as to whether the object is valid.
	 */
	public final boolean getValid()
	{
		// Only the order is checked; the enabled flags and price values are not.
		return order != null;
	}

	private boolean takeProfitEnabled;
	/**
	 * Gets or sets an indicator that take profit is enabled.
	 */
	public final boolean getTakeProfitEnabled()
	{
		return takeProfitEnabled;
	}

	public final void setTakeProfitEnabled(boolean value)
	{
		takeProfitEnabled = value;
	}

	private boolean stopLossEnabled;

	/**
	 * Gets or sets an indicator that the stop loss is enabled.
	 */
	public final boolean getStopLossEnabled()
	{
		return stopLossEnabled;
	}

	public final void setStopLossEnabled(boolean value)
	{
		stopLossEnabled = value;
	}

	/**
	 * Defaults to zero; read it only when the matching enabled flag is set.
	 */
	private double takeProfit;

	/**
	 * Gets or sets the take profit value.
	 */
	public final double getTakeProfit()
	{
		return takeProfit;
	}

	public final void setTakeProfit(double value)
	{
		takeProfit = value;
	}

	private double stopLoss;

	/**
	 * Gets or sets the stop loss value.
	 */
	public final double getStopLoss()
	{
		return stopLoss;
	}

	public final void setStopLoss(double value)
	{
		stopLoss = value;
	}
}
