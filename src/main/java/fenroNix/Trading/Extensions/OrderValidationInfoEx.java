/*
 * True only for a non-null order whose OrderTypeInfo is EditContingentTpSl or NewContingentTpSl;
 * null gives false.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Trading.Validation.OrderTypeInfo;
import fenroNix.Trading.Validation.OrderValidationInfo;

public final class OrderValidationInfoEx
{
    public static boolean IsModifyPosition(OrderValidationInfo order)
    {
        return order != null && (order.getOrderTypeInfo() == OrderTypeInfo.EditContingentTpSl || order.getOrderTypeInfo() == OrderTypeInfo.NewContingentTpSl);
    }
}
