/*
 * Validates an offset-position request through OrderValidationHelper: basic checks, then account
 * and instrument status, then session settings, each given this validator's throw flag. Exceptions
 * from these steps are rethrown or turned into false according to the flag.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.Order;

public class OffsetPositionValidator extends Validator
{
	private static OffsetPositionValidator defaultValidator;

	public static OffsetPositionValidator getDefault()
	{
		if (defaultValidator == null)
		{
			defaultValidator = new OffsetPositionValidator();
		}

		return defaultValidator;
	}


	@Override
	public boolean Validate(Object target)
	{
	// Objects of any other type become null, which then fails inside Validate's try.
	return Validate(target instanceof OrderValidationInfo ? (OrderValidationInfo)target : (OrderValidationInfo)null);
	}

	public boolean Validate(OrderValidationInfo target)
	{
	try
	{
	Order order = target.getOrder();
	if (!OrderValidationHelper.ValidateBasics(target, getThrowError()))
	{
	return false;
	}

	// The holder carries the order into the helper's status and session checks.
	InvalidOrderInfo invalidOrder = new InvalidOrderInfo();
	invalidOrder.setOrder(order);
	if (!CheckAccountAcccessAndInstrumentStatus(target, invalidOrder))
	{
	return false;
	}
	if (!CheckSymbolSessionSettings(target, invalidOrder))
	{
	return false;
	}
	return true;
	}
	catch (RuntimeException exp)
	{
	if (getThrowError())
	{
		throw exp;
	}
	return false;
	}
	}

	/**
	 * True when the helper's quantity check passes, or when the holder reports the order as valid
	 * after that check.
	 */
	protected boolean VerifyOrder(OrderValidationInfo target, InvalidOrderInfo invalidOrder)
	{
	return OrderValidationHelper.VerifyOrderQuantity(target, invalidOrder, true) || invalidOrder.getValidOrder();
	}

	protected boolean CheckAccountAcccessAndInstrumentStatus(OrderValidationInfo target, InvalidOrderInfo invalidOrder)
	{
	return OrderValidationHelper.CheckAccountAcccessAndInstrumentStatus(target, invalidOrder, getThrowError());
	}

	protected boolean CheckSymbolSessionSettings(OrderValidationInfo target, InvalidOrderInfo invalidOrder)
	{
	return OrderValidationHelper.CheckSymbolSessionSettings(target, invalidOrder, getThrowError());
	}
}
