package fenroNix.Trading.Trade;

import fenroNix.Trading.Data.ISymbol;

/**
 * Represents The Pending Order Which is not yet executed
 */
public class PendingOrder extends Order {
	/**
	 * ActionByUserId
	 */
	private int actionByUserId;

	/**
	 * LiquidationOrderNo
	 */
	private int liquidationOrderNo;

	/**
	 * RefAssociatedPendingOrderId
	 */
	private int refAssociatedPendingOrderId;

	/**
	 * RouteId
	 */
	private int routeId;

	/**
	 * ReferenceBracketOpenOrderId
	 */
	private int referenceBracketOpenOrderId;

	protected PendingOrder() {
	}

	/**
	 * Constructs Pending Order with itemcode, Symbol only
	 * 
	 * @param itemCode
	 *            Item Code
	 * @param symbol
	 *            Symbol
	 */
	public PendingOrder(String itemCode, ISymbol symbol) {
		super(itemCode, symbol);
	}

	/**
	 * Constructs Pending Order with itemcode, Symbol, Account
	 * 
	 * @param itemCode
	 *            Item Code
	 * @param symbol
	 *            Symbol
	 * @param account
	 *            Account
	 */
	public PendingOrder(String itemCode, ISymbol symbol, IAccount account) {
		super(itemCode, symbol, account);
	}

	/**
	 * Used to Clone the Order
	 * 
	 * @param order
	 *            Order that receives this order's fields
	 */
	public final void Assign(PendingOrder order) {
		if (order == null) {
			return;
		}

		// Copies the base Order fields first, then the fields private to PendingOrder.
		super.Assign(order);

		// Private variables Assignment
		order.actionByUserId = this.actionByUserId;
		order.routeId = this.routeId;
		order.liquidationOrderNo = this.liquidationOrderNo;
		order.setRefAssociatedPendingOrderId(this.refAssociatedPendingOrderId);
		order.setReferenceBracketOpenOrderId(this.referenceBracketOpenOrderId);
	}

	/**
	 * Open order ID of the bracket this order refers to
	 */
	public int getReferenceBracketOpenOrderId() {
		return referenceBracketOpenOrderId;
	}

	public void setReferenceBracketOpenOrderId(
			int referenceBracketOpenOrderId) {
		this.referenceBracketOpenOrderId = referenceBracketOpenOrderId;
	}

	/**
	 * Gets or sets the associated pending order ID.
	 */
	public final int getRefAssociatedPendingOrderId() {
		return refAssociatedPendingOrderId;
	}

	public final void setRefAssociatedPendingOrderId(int value) {
		refAssociatedPendingOrderId = value;
	}

	/**
	 * Provides the order no of Liquidation Order
	 */
	public final int getLiquidationOrderNo() {
		return liquidationOrderNo;
	}

	public final void setLiquidationOrderNo(int value) {
		liquidationOrderNo = value;
	}

	/**
	 * RouteID for this Order
	 */
	public final int getRouteId() {
		return routeId;
	}

	public final void setRouteId(int value) {
		routeId = value;
	}

	/**
	 * Gets or Sets the Limit Price of this Order including Pips. If Either of
	 * these are set to Double.NaN, those are not considered as a part of this
	 * order
	 */
	public double getLimitPrice() {
		return super.getLimitPrice();
	}

	public void setLimitPrice(double value) {
		super.setLimitPrice(value);
	}

	/**
	 * Gets or Sets the Stop Price of this Order. If Either of these are set to
	 * Double.NaN, those are not considered as a part of this order
	 */
	public double getStopPrice() {
		return super.getStopPrice();
	}

	public void setStopPrice(double value) {
		super.setStopPrice(value);
	}

	/**
	 * ActionByUserId
	 */
	public final int getActionByUserId() {
		return actionByUserId;
	}

	public final void setActionByUserId(int value) {
		actionByUserId = value;
	}

	/**
	 * RequestId for this order
	 */
	public int getRequestId() {
		return super.getRequestId();
	}

	public void setRequestId(int value) {
		super.setRequestId(value);
	}

	/**
	 * Returns a new empty array on each call.
	 */
	private final PendingOrder[] CreateZeroSizedArray() {
		return new PendingOrder[0];
	}
}
