/*
 * Payload for order count notifications. The sender sets which collection changed, the mode and
 * the order concerned, plus a total for each of six order collections, and handlers read them
 * back. Nothing here keeps the totals consistent with each other or with the mode. Every field
 * starts at zero, false or null until it is set.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Eventing.EventArgs;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCollectionType;

/**
 * Order totals of one collection across all accounts, with the order that changed, if any.
 */
public class NotifyOrderCountEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private OrderCollectionType orderCollectionType;
	private NotifyOrderCountMode notifyMode;
	/**
	 * Read through canShowNewCount, which has no get prefix; false until set.
	 */
	private boolean canShowNewCount;
	/**
	 * Stays null unless setOrder is called; nothing ties it to notifyMode.
	 */
	private Order order;
	/**
	 * Each total starts at 0, so a sender that sets only the changed collection's total reports 0
	 * for the other five.
	 */
	private int openOrderTotalCount;
	private int deliveryNoteTotalCount;
	private int workingOrderTotalCount;
	private int settledOrderTotalCount;
	private int cancelledOrderTotalCount;
	private int executedOrderTotalCount;

	public final OrderCollectionType getOrderCollectionType()
	{
		return orderCollectionType;
	}
	public final void setOrderCollectionType(OrderCollectionType value)
	{
		orderCollectionType = value;
	}

	public final NotifyOrderCountMode getNotifyMode()
	{
		return notifyMode;
	}
	public final void setNotifyMode(NotifyOrderCountMode value)
	{
		notifyMode = value;
	}

	public final boolean canShowNewCount()
	{
		return canShowNewCount;
	}
	public final void setCanShowNewCount(boolean value)
	{
		canShowNewCount = value;
	}

	public final Order getOrder()
	{
		return order;
	}
	public final void setOrder(Order value)
	{
		order = value;
	}

	public final int getOpenOrderTotalCount()
	{
		return openOrderTotalCount;
	}
	public final void setOpenOrderTotalCount(int value)
	{
		openOrderTotalCount = value;
	}

	public final int getDeliveryNoteTotalCount()
	{
		return deliveryNoteTotalCount;
	}
	public final void setDeliveryNoteTotalCount(int value)
	{
		deliveryNoteTotalCount = value;
	}

	public final int getWorkingOrderTotalCount()
	{
		return workingOrderTotalCount;
	}
	public final void setWorkingOrderTotalCount(int value)
	{
		workingOrderTotalCount = value;
	}

	public final int getSettledOrderTotalCount()
	{
		return settledOrderTotalCount;
	}
	public final void setSettledOrderTotalCount(int value)
	{
		settledOrderTotalCount = value;
	}

	public final int getCancelledOrderTotalCount()
	{
		return cancelledOrderTotalCount;
	}
	public final void setCancelledOrderTotalCount(int value)
	{
		cancelledOrderTotalCount = value;
	}

	public final int getExecutedOrderTotalCount()
	{
		return executedOrderTotalCount;
	}
	public final void setExecutedOrderTotalCount(int value)
	{
		executedOrderTotalCount = value;
	}
}
