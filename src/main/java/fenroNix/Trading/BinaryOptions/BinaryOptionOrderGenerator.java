/*
 * Builds binary option orders for the account fixed at construction. GenerateBinaryOptionOrder
 * returns null instead of an order when the account, the contract's instrument or that
 * instrument's symbol is null. A null contract throws a NullPointerException.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Trade.IAccount;

public class BinaryOptionOrderGenerator
{
	private IAccount privateAccount;
	public final IAccount getAccount()
	{
		return privateAccount;
	}
	private void setAccount(IAccount value)
	{
		privateAccount = value;
	}
	
	public BinaryOptionOrderGenerator(IAccount account)
	{
		setAccount(account);
	}
	
	public final BinaryOptionOrder GenerateBinaryOptionOrder(BinaryOptionContract binaryOptionContract, double amount, double strikePrice, java.util.Date expiryTime, BinaryOptionTradingMode orderSide, java.util.Date clientOrderTime)
	{
		BinaryOptionOrder binaryOptionOrder = null;
		
		BinaryOptionInstrument binaryOptionInstrument = binaryOptionContract.getBinaryOptionInstrument();
		// The instrument is null-checked here before its symbol is read, so a contract without an
		// instrument yields a null order rather than an exception.
		fenroNix.Trading.Data.ISymbol symbol = binaryOptionInstrument != null ? binaryOptionInstrument.getSymbol() : null;
		
		if (getAccount() != null && symbol != null && binaryOptionInstrument != null)
		{
			binaryOptionOrder = new BinaryOptionOrder(getAccount(), binaryOptionContract);
			binaryOptionOrder.setOrderSide(orderSide);
			binaryOptionOrder.setAmount(amount);
			binaryOptionOrder.setStrikePrice(strikePrice);
			binaryOptionOrder.setRequestId(-1);
			binaryOptionOrder.setOrderDate(clientOrderTime);
			// Copies the contract's last price update time onto the order; status is left at
			// Unknown and the order id at 0.
			binaryOptionOrder.setPriceLastUpdateAtClient(binaryOptionContract.getPriceLastUpdatedTime());
		}
		return binaryOptionOrder;
	}
	

}
