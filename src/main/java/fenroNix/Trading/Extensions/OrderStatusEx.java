/*
 * Groups OrderStatus values into yes/no checks by identity comparison, so a null status returns
 * false from each.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Trading.Trade.OrderStatus;

public final class OrderStatusEx
{
    public static boolean IsCancelledOrRejected(OrderStatus status)
    {
        // ExchangeRejected is excluded; IsExchangeRejected tests it on its own.
        return (status == OrderStatus.Rejected) || (status == OrderStatus.Cancelled);
    }

    public static boolean IsExchangeRejected(OrderStatus status)
    {
        return status == OrderStatus.ExchangeRejected;
    }

    public static boolean IsPending(OrderStatus status)
    {
        return status == OrderStatus.Pending;
    }

    public static boolean IsStillPending(OrderStatus status)
    {
        // PartiallyFilled counts as still pending, unlike IsPending, which matches Pending only.
        return (status == OrderStatus.Pending) || (status == OrderStatus.PartiallyFilled);
    }

    public static boolean IsRejected(OrderStatus status)
    {
        return status == OrderStatus.Rejected;
    }
}
