package fenroNix.Trading.Trade;

import android.util.Log;

import fenroNix.Trading.Collections.SynchronizableCollection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * PendingOrderCollection with reference to particular symbol
 */
public class PendingOrderCollection extends SynchronizableCollection<Order> {

	private static final long serialVersionUID = 1L;
	/**
	 * Last order looked up by ID
	 */
	private Order order;

	/**
	 * Hold order by their respective ID's
	 */

	private HashMap<Integer, Order> ordersById = new HashMap<Integer, Order>();

	protected HashMap<Integer, Order> getOrdersById() {
		return ordersById;
	}

	/**
	 * AccountObj for which orders is creating
	 */
	private IAccount account;

	/**
	 * Constructs Pending Order object based on account specified
	 * 
	 * @param account
	 *            AccountObj
	 */
	public PendingOrderCollection(IAccount account) {
		this.account = account;
	}

	public final IAccount getAccount() {
		return account;
	}

	public boolean ContainsOrder(int pendingId) {
		return getOrdersById().containsKey(pendingId);
	}

	/**
	 * To add the Order into Collection
	 * 
	 */
	public void Add(Order order) {
		Log.e("Checking1", "PendingOrders" + this.getOrdersById().size());
		super.add(order);
		// An order whose pending id already exists replaces it in the index, but both stay in the
		// list.
		this.getOrdersById().put(order.getPendingId(), order);
		Log.e("Checking2", "PendingOrders" + this.getOrdersById().size());
	}

	/**
	 * To Remove the Order from Collection
	 * 
	 */
	public void Remove(Order item) {
		super.remove(item);

		// The index is keyed by the pending id read now. If that id changed after Add, the old key
		// is left behind.
		if (getOrdersById().containsKey(item.getPendingId())) {
			getOrdersById().remove(item.getPendingId());
		}
	}

	/**
	 * Checks Account can show positions
	 * 
	 * @return true, if can be shown
	 */
	public final boolean getCanShowPositions() {
		if (getAccount() == null) {
			return true;
		} else {
			return getAccount().getCanShowPosition();
		}
	}

	/**
	 * Gets an order from this collection by ID
	 * 
	 * @param id
	 *            Order's ID to return
	 * @return Order
	 */
	public Order TryGetOrderById(int id) {
		// Stores the result in the order field as a side effect, so the last lookup is kept.
		order = getOrdersById().get(id);
		if (order != null)
			return order;
		// Falls back to a linear scan for positive ids. This covers orders whose pending id was
		// assigned after indexing.
		if (order == null && id > 0) {
			for (int i = 0; i < size(); i++)
				if (get(i).getPendingId() == id)
					return get(i);

		}
		return null;
	}

	/**
	 * ClearItems Collection
	 */
	@Override
	protected void ClearItems() {
		super.clear();
		getOrdersById().clear();
	}

	/**
	 * Get All Pending Orders
	 * 
	 * @return Pending Orders array
	 */
	public final Order[] GetPendingOrders() {
		// Returns an empty array when the account hides positions. With no account, orders are
		// shown.
		if (getCanShowPositions()) {
			ArrayList<Order> lstOrders = new ArrayList<Order>();
			// Works on an array snapshot, so null entries are skipped instead of causing a
			// failure.
			Order[] orders = (Order[]) this.toArray(new Order[this.size()]);
			for (Order order : orders) {
				if (order != null) {
					Log.i("Pedning Order Collection", "hash Code:"
							+ order.hashCode());
					Log.i("Pending Order Collection", "Market Type:"
							+ order.getOrderType());
					Log.i("Pending Order Collection", "Pending ID:"
							+ order.getPendingId());
					Log.i("Pending Order Collection", "Remaining Qty :"
							+ order.getRemainingQuantity());
					Log.i("Pending Order Collection", "Order Status :"
							+ order.getStatus());
					// An order is pending if quantity remains, or if it is New or
					// WaitingForResponse even with zero remaining.
					if (order.getRemainingQuantity() > 0
							|| order.getStatus() == OrderStatus.New
							|| order.getStatus() == OrderStatus.WaitingForResponse) {
						lstOrders.add(order);
					}
				} else
					Log.i("Pedning Order Collection", "Received Order is Null");

			}

			return lstOrders.toArray(new Order[lstOrders.size()]);
		} else {
			return new Order[0];
		}
	}

	/**
	 * To get all the Pending Orders without validations
	 * 
	 * @return orders Array
	 */
	public final Order[] GetPendingOrdersWithoutValidation() {
		// The same filter as GetPendingOrders, with no account check. A null element would throw.
		ArrayList<Order> lstOrders = new ArrayList<Order>();

		for (Order order : this) {
			if (order.getRemainingQuantity() > 0
					|| order.getStatus() == OrderStatus.New
					|| order.getStatus() == OrderStatus.WaitingForResponse) {
				lstOrders.add(order);
			}
		}

		return lstOrders.toArray(new Order[lstOrders.size()]);
	}

	/**
	 * Get the PendingOrder by Related Position ID
	 * 
	 * @param relatedPositionId
	 *            Related position ID
	 * @return PendingOrder
	 */
	public PendingOrder GetPendingOrderByRelatedPositionId(int relatedPositionId) {
		PendingOrder order = null;
		for (Order o : this) {
			if (o.getReferenceBracketOpenOrderId() == relatedPositionId) {
				// Returns the first match. A match that is not a PendingOrder throws
				// ClassCastException. Returns null when nothing matches.
				order = (PendingOrder) o;
				break;
			} else
				order = null;
		}
		return order;
	}
}
