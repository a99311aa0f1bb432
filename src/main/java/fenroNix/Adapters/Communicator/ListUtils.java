/*
 * Adds up order counts across accounts for one order collection type into a
 * NotifyOrderCountEventArgs. Only the counters for the requested type are summed; the other
 * counters keep their initial values.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;

public class ListUtils
{
	public static <TSource> NotifyOrderCountEventArgs getCount(IAccount[] accounts, OrderCollectionType orderType)
	{
		NotifyOrderCountEventArgs e = new NotifyOrderCountEventArgs();
		e.setOrderCollectionType(orderType);
		// An empty accounts array adds nothing, so the result carries only the collection type.
		for (int i = 0; i < accounts.length; i++)
		{
			switch (orderType)
			{
				// Open orders update two totals: every open order, and the subset that needs a
				// delivery note.
				case OpenOrders:
					e.setOpenOrderTotalCount(e.getOpenOrderTotalCount()+ accounts[i].getOpenOrders().GetOpenOrders().length);
					e.setDeliveryNoteTotalCount(e.getDeliveryNoteTotalCount() + getDeliveryNote(accounts[i].getOpenOrders().GetOpenOrders()));
					break;
				case PendingOrders:
					e.setWorkingOrderTotalCount(e.getWorkingOrderTotalCount() + getPendingCount(accounts[i].getPendingOrders().GetPendingOrders()));
					break;
				case SettledOrders:
					e.setSettledOrderTotalCount(e.getSettledOrderTotalCount() + accounts[i].getSettledOrders().GetSettledOrders().length);
					break;
				case CancelledOrders:
					e.setCancelledOrderTotalCount(e.getCancelledOrderTotalCount() + accounts[i].getCancelledOrders().GetCancelledOrders().length);
					break;
				case ExecutedOrders:
					e.setExecutedOrderTotalCount(e.getExecutedOrderTotalCount() + accounts[i].getExecutedOrders().GetExecutedOrders().length);
					break;
			}
		}
		return (e);
	}

	/**
	 * Counts open orders in trading mode B whose account group's settings for the order's symbol
	 * enable the delivery receipt option. For example, three mode-B orders of which two have the
	 * option enabled give 2.
	 */
	private static int getDeliveryNote(OpenOrder[] openorders)
	{
		int count = 0;
		for (int i = 0; i < openorders.length; i++)
		{
			if (openorders[i].getMode() == TradingMode.B)
			{
				if (OrderHelper.CheckAvaiableOrderSetting(openorders[i].getAccount().getGroup().GetGroupSettings(openorders[i].getSymbol().getId()), AvailableOrderSettings.DeliveryReceipt))
				{
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Counts working orders, leaving out market maker quotes and market maker EPL quotes. For
	 * example, four orders of which one is a MarketMakerQuote give 3.
	 */
	public static int getPendingCount(Order[] orders)
	{
		int count = 0;
		for (int i = 0; i < orders.length; i++)
		{
			if (orders[i].getOrderType() != OrderType.MarketMakerEPLQuote && orders[i].getOrderType() != OrderType.MarketMakerQuote)
			{
				count++;
			}
		}
		return count;
	}
}
