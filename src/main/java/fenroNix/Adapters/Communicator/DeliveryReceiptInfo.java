/*
 * Wraps one open order and reads the customer name and total from it on every call, so they follow
 * later changes to the order; only the bank fields are stored here.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Trading.Trade.OpenOrder;

/**
 * What a delivery receipt shows for an open order; the bank details arrive later and are set
 * separately.
 */
public class DeliveryReceiptInfo
{
	private final OpenOrder order;
	private String bankName;
	private String bankAccountNumber;

	public DeliveryReceiptInfo(OpenOrder order)
	{
		this.order = order;
	}

	public final OpenOrder getOrder()
	{
		return order;
	}

	public final String getCustomerName()
	{
		return order.getAccount().getAccountName();
	}

	public final String getBankName()
	{
		return bankName;
	}
	public final void setBankName(String value)
	{
		bankName = value;
	}

	public final String getBankAccountNumber()
	{
		return bankAccountNumber;
	}
	public final void setBankAccountNumber(String value)
	{
		bankAccountNumber = value;
	}

	/**
	 * Price times quantity times contract size, like the order amount on the order screen.
	 */
	public final double getTotalCost()
	{
		// For example, price 1.25, quantity 4 and contract size 100 give 1.25 × 4 × 100 = 500.
		return order.getOrderPrice() * order.getOrderQuantity() * order.getSymbol().getContractSize();
	}
}
