/*
 * Validates a request to cancel an existing order: shared basic checks, then account and
 * instrument status, then session settings, each delegated to OrderValidationHelper with this
 * validator's throw flag. The first failing stage ends validation.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.Order;

public class CancelOrderValidator extends Validator
{
    private static CancelOrderValidator defaultValidator;

    public static CancelOrderValidator getDefault()
    {
        if (defaultValidator == null)
        {
            defaultValidator = new CancelOrderValidator();
        }

        return defaultValidator;
    }


    @Override
    public boolean Validate(Object target)
    {
        // Objects of any other type become null, and the getOrder call on null then fails inside
        // Validate's try.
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

            // The holder carries the order into both helper checks; its state after them is not
            // read here.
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
            // Helper exceptions are rethrown only when the throw flag is set; otherwise the cancel
            // request is reported invalid.
            if (getThrowError())
            {
                throw exp;
            }
            return false;
        }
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
