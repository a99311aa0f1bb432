package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Extensions.OrderStatusEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderCollectionStatusEventArgs;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.OrderRejectReason;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import java.util.Date;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;

/**
* Used as layer for receiving and sending the data to the communicator
*/
public class CommunicatorAdapter implements IDisposable {

    protected HashMap<Integer, Order> ordersByRequestId = new HashMap<>();

    private double defaultDoubleValue = -1.0;

    /**
    * Process the open order in the pusher data from the server
    * @param message
    */
    protected void ProcessOpenOrder(Message message)
    {
        try {

            String orderStatus = null;
            if (message.getItem(MessageTagKey.OrderStatus) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.OrderStatus)); orderStatus = temp;
            }
            String symbolTicker = null;
            if (message.getItem(MessageTagKey.Item) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.Item)); symbolTicker = temp;
            }
            String orderQuantity = null;
            if (message.getItem(MessageTagKey.OrderQty) instanceof String) {
                orderQuantity = (String)message.getItem(MessageTagKey.OrderQty);
            }
            String pendingOrderId = null;
            if (message.getItem(MessageTagKey.PendingOrderId) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.PendingOrderId)); pendingOrderId = temp;
            }
            String executionId = null;
            if (message.getItem(MessageTagKey.ExecutionId) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.ExecutionId)); executionId = temp;
            }
            String positionId = null;
            if (message.getItem(MessageTagKey.OpenPositionId) instanceof String) {
                String temp = ((String)message.getItem(MessageTagKey.OpenPositionId)); positionId = temp;
            }
            String executedQuantity = null;
            if (message.getItem(MessageTagKey.ExecutedQty) instanceof String) {
                executedQuantity = (String)message.getItem(MessageTagKey.ExecutedQty);
            }
            String remaingingQuantity = null;
            if (message.getItem(MessageTagKey.RemainingQty) instanceof String) {
                remaingingQuantity = (String)message.getItem(MessageTagKey.RemainingQty);
            }
            String orderPriceString = null;
            if (message.getItem(MessageTagKey.OrderPrice) instanceof String) {
                orderPriceString = (String)message.getItem(MessageTagKey.OrderPrice);
            }
            String accountIdString = null;
            if (message.getItem(MessageTagKey.Account) instanceof String) {
                accountIdString = (String)message.getItem(MessageTagKey.Account);
            }
            String orderQuantityString = null;
            if (message.getItem(MessageTagKey.OrderQty) instanceof String) {
                orderQuantityString = (String)message.getItem(MessageTagKey.OrderQty);
            }
            String executionTimeString = null;
            if (message.getItem(MessageTagKey.TransactionDateTime) instanceof String) {
                executionTimeString = (String)message.getItem(MessageTagKey.TransactionDateTime);
            }
            String netCommissionString = null;
            if (message.getItem(MessageTagKey.Commision) instanceof String) {
                netCommissionString = (String)message.getItem(MessageTagKey.Commision);
            }
            String storageString = null;
            if (message.getItem(MessageTagKey.Storage) instanceof String) {
                storageString = (String)message.getItem(MessageTagKey.Storage);
            }
            String valueDate = null;
            if (message.getItem(MessageTagKey.ValueDate) instanceof String) {
                valueDate = (String)message.getItem(MessageTagKey.ValueDate);
            }
            String orderExpiry = null;
            if (message.getItem(MessageTagKey.OrderExpiryDateTime) instanceof String) {
                orderExpiry = (String)message.getItem(MessageTagKey.OrderExpiryDateTime);
            }
            String deliveryModeString = null;
            if (message.getItem(MessageTagKey.DeliveryMode) instanceof String) {
            deliveryModeString = (String)message.getItem(MessageTagKey.DeliveryMode);
            }
            String orderTagString = null;
            if (message.getItem(MessageTagKey.OrderTag) instanceof String) {
            orderTagString = (String)message.getItem(MessageTagKey.OrderTag);
            }
            String baseCurrencyRateString = null;
            if (message.getItem(MessageTagKey.BaseCurrencyRate) instanceof String) {
            baseCurrencyRateString = (String)message.getItem(MessageTagKey.BaseCurrencyRate);
            }

            // An open-order message without a ticker or status is dropped before any account
            // lookup.
            if (DotNetToJavaStringHelper.isNullOrEmpty(symbolTicker) || DotNetToJavaStringHelper.isNullOrEmpty(orderStatus))
                return;

            OrderStatus status = ParseOrderStatus(orderStatus);

            // Account ids of zero or below, including an unparsable string mapped to -1, end
            // processing.
            int accountId = NumberHelper.TryParseIntOrDefault(accountIdString, -1);
            if (accountId <= 0)
                return;
            Account account = GetAccount(accountId);

            int pendingId = NumberHelper.TryParseIntOrDefault(pendingOrderId);
            if (pendingId <= 0)
                return;

            PendingOrder pendingOrder = null;
            pendingOrder = GetPendingOrder(account, pendingId);

            int positiondId = NumberHelper.TryParseIntOrDefault(positionId);

            OpenOrder openOrder = GetOpenOrder(account, positiondId);
            boolean newOpenOrder = false;
            // The message needs either a pending order for the same ticker, or an already known
            // open order under the position id; otherwise it is ignored.
            if ((pendingOrder == null || !(symbolTicker.equalsIgnoreCase(pendingOrder.getItemCode()))) && (openOrder == null))
                return;

            // Only executions and position updates reach the order. Other statuses, such as
            // rejections, are handled by ProcessReceivedOrder.
            if (status != OrderStatus.Executed && status != OrderStatus.PositionStatusUpdate) //only accept executed orders and update requests
                return;

            // On the first execution for a position a new open order is built from the pending
            // order. pendingOrder is non-null here because the check above required it when no
            // open order exists.
            if (status == OrderStatus.Executed && openOrder == null) {
                openOrder = CreateOpenOrder(pendingOrder.getItemCode(), pendingOrder.getSymbol(), account);

                //copy some properties from the pending order
                pendingOrder.Assign(openOrder);
                openOrder.setBaseOrderType(pendingOrder.getOrderType());
                // Stop and limit are both cleared to 0; bracket prices from the pending order are
                // not carried over.
                openOrder.setStopPrice(0);
                openOrder.setLimitPrice(openOrder.getStopPrice());

                openOrder.setOrderId(positiondId);
                openOrder.setExecutionId(NumberHelper.TryParseIntOrDefault(executionId));
                openOrder.setOrderQuantity(NumberHelper.TryParseDoubleOrDefault(orderQuantityString));
                openOrder.setConfirmedTime(AmpDateFormatter.ConvertStringToDateFormat(executionTimeString));
                openOrder.setValueDate(AmpDateFormatter.ConvertStringToDateFormat(valueDate));
                openOrder.setExpiryDate(AmpDateFormatter.ConvertStringToDateFormat(orderExpiry));

                newOpenOrder = true;
            }
            if (openOrder == null)
                return;

            openOrder.setStatus(status);

            double valueHelper = NumberHelper.TryParseDoubleOrDefault(orderPriceString, defaultDoubleValue);
            // An order price of 0 is accepted, while a missing one keeps the copied or previous
            // price.
            if (valueHelper > defaultDoubleValue)
                openOrder.setOrderPrice(valueHelper);

            if(NumberHelper.TryParseIntOrDefault(deliveryModeString) > 0)
                openOrder.setDelivery(ParseDeliveryMode(deliveryModeString));

            // Quantity is the remaining quantity, not the original order quantity, so a partially
            // closed position shows what is still open.
            openOrder.setQuantity(NumberHelper.TryParseDoubleOrDefault(remaingingQuantity));

            openOrder.setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(netCommissionString));
            openOrder.setStorage(NumberHelper.TryParseDoubleOrDefault(storageString));
            // Commission is recalculated after both the paid commission and storage are set, since
            // it reads them.
            OrderHelper.CalculateCommission(openOrder);

            openOrder.setBaseCurrencyRate(NumberHelper.TryParseDoubleOrDefault(baseCurrencyRateString));

            // Margin uses the symbol settings of the account's group, so the account must already
            // be set on the order.
            double value = CalculateMargin(openOrder, GetSymbolSetting(openOrder.getSymbol().getId(),
                openOrder.getAccount().getGroupId()));
            openOrder.setMargin(value);

            // Marks the profit and loss for recalculation after price, quantity and rate have
            // changed.
            openOrder.SetPlDirty();

            if(orderTagString != null)
                openOrder.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            AddOpenOrder(openOrder, false);

            // A new position is announced only by the position event below; existing ones also
            // raise a collection change.
            if (!newOpenOrder) {
                OrderCollectionStatusEventArgs args_collection = new OrderCollectionStatusEventArgs();
                args_collection.setCollectionType(OrderCollectionType.OpenOrders);
                args_collection.setOrder(openOrder);

                OnOrderCollectionStatusChanged(args_collection);
            }

            PositionStatusEventArgs args_position = new PositionStatusEventArgs();
            args_position.setOrder(openOrder);
            OnPositionStatusChanged(args_position);
        }
        catch (RuntimeException e)
        {
            // Runtime failures are logged and swallowed, so one bad message does not stop
            // processing of the rest.
            WriteLog("ProcessOpenOrder :", e, true);
        }

    }

    /**
    * Process the pending order in the pusher data from the server
    * @param message
    * @param enrolledToReport
    */
    protected void ProcessReceivedOrder(Message message, boolean enrolledToReport) {
        if (message == null)
            return;

        //#region Read Arguments

        int clientOrderId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.cliOrderId));
        int pendingOrderId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.PendingOrderId));
        if (clientOrderId <= 0 && pendingOrderId <= 0)
            return;

        String orderStatus = null;
        if (message.getItem(MessageTagKey.OrderStatus) instanceof String) {
            String temp = ((String)message.getItem(MessageTagKey.OrderStatus)); orderStatus = temp;
        }
        String symbolTicker = null;
        if (message.getItem(MessageTagKey.Item) instanceof String) {
            String temp = ((String)message.getItem(MessageTagKey.Item)); symbolTicker = temp;
        }
        String orderQuantityString = null;
        if (message.getItem(MessageTagKey.OrderQty) instanceof String) {
            orderQuantityString = ((String)message.getItem(MessageTagKey.OrderQty));

        }
        String executedQuantity = null;
        if (message.getItem(MessageTagKey.ExecutedQty) instanceof String) {
            executedQuantity = ((String)message.getItem(MessageTagKey.ExecutedQty));
        }
        String remaingingQuantity = null;
        if (message.getItem(MessageTagKey.RemainingQty) instanceof String) {
            remaingingQuantity = ((String)message.getItem(MessageTagKey.RemainingQty));
        }

        String orderPriceString = null;
        if (message.getItem(MessageTagKey.OrderPrice) instanceof String) {
            orderPriceString = ((String)message.getItem(MessageTagKey.OrderPrice));
        }
        String accountIdString = null;
        if (message.getItem(MessageTagKey.Account) instanceof String) {
            accountIdString = ((String)message.getItem(MessageTagKey.Account));
        }
        String placedTimeString = null;
        if (message.getItem(MessageTagKey.TransactionDateTime) instanceof String) {
            placedTimeString = ((String)message.getItem(MessageTagKey.TransactionDateTime));
        }
        String orderSideString = null;
        if (message.getItem(MessageTagKey.OrderSide) instanceof String) {
            orderSideString = ((String)message.getItem(MessageTagKey.OrderSide));
        }
        String deliveryModeString = null;
        if (message.getItem(MessageTagKey.DeliveryMode) instanceof String) {
            deliveryModeString = ((String)message.getItem(MessageTagKey.DeliveryMode));
        }
        String orderTypeString = null;
        if (message.getItem(MessageTagKey.OrderType) instanceof String) {
            orderTypeString = ((String)message.getItem(MessageTagKey.OrderType));
        }
        String limitPriceString = null;
        if (message.getItem(MessageTagKey.OrderLimitPrice) instanceof String) {
            limitPriceString = ((String)message.getItem(MessageTagKey.OrderLimitPrice));
        }
        String stopLossPriceString = null;
        if (message.getItem(MessageTagKey.OrderStopPrice) instanceof String) {
            stopLossPriceString = ((String)message.getItem(MessageTagKey.OrderStopPrice));
        }
        String referenceOpenOrderIdString = null;
        if (message.getItem(MessageTagKey.RefPositionIdOfBracket) instanceof String) {
            referenceOpenOrderIdString = ((String)message.getItem(MessageTagKey.RefPositionIdOfBracket));
        }
        String timeInForceString = null;
        if (message.getItem(MessageTagKey.TimeInForce) instanceof String) {
            timeInForceString = ((String)message.getItem(MessageTagKey.TimeInForce));
        }
        String liquidationOrderNoString = null;
        if (message.getItem(MessageTagKey.LiqOrderNumber) instanceof String) {
            liquidationOrderNoString = ((String)message.getItem(MessageTagKey.LiqOrderNumber));
        }
        String rejectReasonString = null;
        if (message.getItem(MessageTagKey.OrderRejectReason) instanceof String) {
            rejectReasonString = ((String)message.getItem(MessageTagKey.OrderRejectReason));
        }
        String spreadString = null;
        if (message.getItem(MessageTagKey.Spread) instanceof String) {
            spreadString = ((String)message.getItem(MessageTagKey.Spread));
        }
        String cancelQuantityString = null;
        if (message.getItem(MessageTagKey.CancelQty) instanceof String) {
            cancelQuantityString = ((String)message.getItem(MessageTagKey.CancelQty));
        }
        String refAssociatedPendingOrderId = null;
        if (message.getItem(MessageTagKey.RefAssociatedPendingOrderId) instanceof String) {
            refAssociatedPendingOrderId = ((String)message.getItem(MessageTagKey.RefAssociatedPendingOrderId));
        }
        String orderTagString = null;
        if (message.getItem(MessageTagKey.OrderTag) instanceof String) {
            orderTagString = ((String)message.getItem(MessageTagKey.OrderTag));
        }
        Date placedTime = new Date(0);

        //#endregion Read Arguments
        //#region Verify Args

        if (DotNetToJavaStringHelper.isNullOrEmpty(symbolTicker) || DotNetToJavaStringHelper.isNullOrEmpty(orderStatus))
            return;

        OrderStatus status = ParseOrderStatus(orderStatus);

        //#endregion Verify Args
        //#region Get Pending Order
        Log.i("Process Recived Order","Request Id:"+clientOrderId);
        Log.i("Process Recived Order","Pending Id:"+pendingOrderId);
        // Logs the whole request map on every received order, so log size grows with the number of
        // outstanding requests.
        Log.i("Process recived Oder","Request Object"+ordersByRequestId);
        Order orderRequest = null;
        // A known client request id wins: the order comes from the local request map and the
        // account and pending-list lookups are skipped. Only when the id is zero or unknown does
        // the server pending id lead the lookup.
        if (clientOrderId > 0 && (ordersByRequestId.containsKey(clientOrderId))) {
            if (ordersByRequestId.get(clientOrderId) instanceof Order) {
                Order temp = (ordersByRequestId.get(clientOrderId)); orderRequest = temp;
            }
        }
        else {
            int accountId = NumberHelper.TryParseIntOrDefault(accountIdString);
            if (accountId <= 0)
                return;
            Account account = GetAccount(accountId);
            if (account == null)
                return;

            // orderRequest is always null at this point; the check keeps the lookup order if an
            // earlier source is ever added.
            if (orderRequest == null)
                orderRequest = account.getPendingOrders().TryGetOrderById(pendingOrderId);

            if (orderRequest == null) {
                Symbol symbol = GetSymbol(symbolTicker);
                if (symbol == null)
                    return;

                //Order not known locally: create it
                PendingOrder pending = CreatePendingOrder(symbolTicker, symbol, account);
                orderRequest = pending;
                pending.setMode(ParseOrderSide(orderSideString));
                pending.setOrderType(ParseOrderType(orderTypeString));
                pending.setDelivery(ParseDeliveryMode(deliveryModeString));

                int openOrderId = NumberHelper.TryParseIntOrDefault(referenceOpenOrderIdString);
                // The reference id is an int compared with -1.0, so any parsed id of zero or more
                // is stored, including the zero default from a missing or bad string.
                if (openOrderId > defaultDoubleValue)
                    pending.setReferenceBracketOpenOrderId(openOrderId);

                double valueHelper = NumberHelper.TryParseDoubleOrDefault(orderPriceString);
                if (valueHelper > defaultDoubleValue){
                    pending.setOrderPrice(valueHelper);
                }
                if (pendingOrderId > defaultDoubleValue)
                    orderRequest.setPendingId(pendingOrderId);

                if(orderTagString != null)
                    pending.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

                // An order first seen as already filled is added to its account here, so that the
                // fill branch further down can find it there and mark it removed.
                if (status == OrderStatus.PartiallyFilled || status == OrderStatus.FullyFilled) {
                    pending.getAccount().AddOrder(orderRequest);
                }
            }
        }

        //#endregion Get Pending Order
        if (orderRequest == null || !(symbolTicker.equalsIgnoreCase(orderRequest.getItemCode())))
            return;

        // WaitingForResponse leaves the order untouched; nothing is changed and no event is raised
        // until a later status arrives.
        if (status == OrderStatus.WaitingForResponse)
            return;

        //#region Rejeted or Cancelled

        if (OrderStatusEx.IsCancelledOrRejected(status)) {
            IAccount account = orderRequest.getAccount();
            account.RemoveOrder(orderRequest);
            orderRequest.setStatus(status);
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));
            orderRequest.setRejectReason(EnumHelper.GetEnum(rejectReasonString, OrderRejectReason.class));

            Date temp = AmpDateFormatter.ConvertStringToDateFormat(placedTimeString);
            if (temp != null)
                orderRequest.setCancelledTime(temp);

            PendingOrder pendingOrder = CreatePendingOrder(orderRequest.getItemCode(), orderRequest.getSymbol(), orderRequest.getAccount());
            orderRequest.Assign(pendingOrder);

            // The -1.0 default is the "not sent" marker. A cancel quantity of 0 is still greater
            // than it and is applied, while a missing or unparsable value keeps the copied
            // quantity.
            double cancelQuantity = NumberHelper.TryParseDoubleOrDefault(cancelQuantityString, defaultDoubleValue);
            if (cancelQuantity > defaultDoubleValue)
                pendingOrder.setQuantity(cancelQuantity);

            account.AddOrder(pendingOrder);

            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);

            return;
        }

        // Storing the server pending id before the status branches lets later messages for the
        // same order be matched through the account's pending list.
        if (pendingOrderId > defaultDoubleValue)
            orderRequest.setPendingId(pendingOrderId);

        if(orderTagString != null)
            orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

        //#endregion Rejeted or Cancelled
        //#region read some values

        double valueHelper = NumberHelper.TryParseDoubleOrDefault(orderQuantityString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setQuantity(valueHelper);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(executedQuantity, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setExecutedQuantity(valueHelper);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(remaingingQuantity, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setRemainingQuantity(valueHelper);

        // Unlike quantity and spread, an absent limit or stop price resets to 0 rather than
        // keeping the previous value.
        valueHelper = NumberHelper.TryParseDoubleOrDefault(limitPriceString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setLimitPrice(valueHelper);
        else
            orderRequest.setLimitPrice(0);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(stopLossPriceString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setStopPrice(valueHelper);
        else
            orderRequest.setStopPrice(0);

        valueHelper = NumberHelper.TryParseDoubleOrDefault(spreadString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setSpread(valueHelper);

        //#endregion read some values
        //#region Set Bracket

        boolean isPending = orderRequest instanceof PendingOrder;
        PendingOrder pendingOrder = null;
        // Non-pending orders pass null to SetOpenOrderBracketPrice.
        pendingOrder = isPending ? ((PendingOrder)(orderRequest)) : null;
        SetOpenOrderBracketPrice(pendingOrder);

        //#endregion Set Bracket
        //#region Time and Prices

        Date time = AmpDateFormatter.ConvertStringToDateFormat(placedTimeString);
        if (time != null) {
            orderRequest.setPlacedTime(time);
        }
        valueHelper = NumberHelper.TryParseDoubleOrDefault(orderPriceString, defaultDoubleValue);
        if (valueHelper > defaultDoubleValue)
            orderRequest.setOrderPrice(valueHelper);
        //#endregion Time and Prices
        //#region Account assignation and status

        PendingOrder pio = null;

        if (status == OrderStatus.OrderEdited) {
            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);
            return;
        } else if (status == OrderStatus.PartiallyFilled || status == OrderStatus.FullyFilled) {
            // A fill with no remaining quantity marks the order removed before its status is set.
            // For example, quantity 10, executed 10, remaining 0 leads to removal and no
            // collection event.
            if (orderRequest.getRemainingQuantity() <= 0)
                orderRequest.getAccount().MarkAsRemoved(orderRequest);

            orderRequest.setStatus(status);
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            if (orderRequest.getRemainingQuantity() > 0) {
                //we only update if it has quantity to be updated
                OrderCollectionStatusEventArgs collectionStatus = new OrderCollectionStatusEventArgs();
                collectionStatus.setCollectionType(OrderCollectionType.PendingOrders);
                collectionStatus.setOrder(orderRequest);
                OnOrderCollectionStatusChanged(collectionStatus);
            }

            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);

            // Once filled, the request id no longer routes later messages through the request map;
            // they fall back to the account lookup by pending id.
            ordersByRequestId.remove(orderRequest.getRequestId());
            return;
        } else if (status == OrderStatus.New || status == OrderStatus.Pending) {
            boolean created = false;

            //a non-pending order is replaced by a pending order copy
            if (isPending)
                pio = (isPending ? ((PendingOrder)(orderRequest)) : null);
            else {
                created = true;
                pio = (PendingOrder)CreatePendingOrder(orderRequest.getItemCode(), orderRequest.getSymbol(), orderRequest.getAccount());

                orderRequest.Assign(pio);

                //remove from old account
                orderRequest.getAccount().RemoveOrder(orderRequest);
            }
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            orderRequest.setStatus(status);
            // The copy mirrors the status of the original, so in the created case both objects
            // carry the same status.
            pio.setStatus(orderRequest.getStatus());

            // Only Pending, not New, fills in side, time in force and liquidation number and files
            // the order in its account. The request-map entry is dropped only here, so a New order
            // can still be matched by client id.
            if (pio.getStatus() == OrderStatus.Pending) {
                pio.setMode(ParseOrderSide(orderSideString));
                pio.setTimeInForce(ParseTimeInForce(timeInForceString));
                pio.setLiquidationOrderNo(NumberHelper.TryParseIntOrDefault(liquidationOrderNoString));


                int associatedPendingOrderId = NumberHelper.TryParseIntOrDefault(refAssociatedPendingOrderId);
                if (associatedPendingOrderId > 0)
                    pio.setRefAssociatedPendingOrderId(associatedPendingOrderId);

                // A pending order with nothing left is removed instead of added. A remaining
                // quantity never sent defaults to whatever the order already held.
                if (pio.getRemainingQuantity() <= 0)
                    pio.getAccount().RemoveOrder(pio);
                else
                    pio.getAccount().AddOrder(pio);

                ordersByRequestId.remove(orderRequest.getRequestId());
            }


            // A newly created copy raises only the status event and no collection event, mirroring
            // ProcessOpenOrder, which raises the collection event only for existing open orders.
            if (!created) {
                OrderCollectionStatusEventArgs collectionStatus = new OrderCollectionStatusEventArgs();
                collectionStatus.setCollectionType(OrderCollectionType.PendingOrders);
                collectionStatus.setOrder(pio);
                OnOrderCollectionStatusChanged(collectionStatus);
            }

            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(pio);
            OnOrderStatusChanged(args);

            return;
        } else {
            //any other status: update the order in its account
            orderRequest.setStatus(status);
            if(orderTagString != null)
                orderRequest.setOrderTag(OrderHelper.ParseOrderTag(NumberHelper.TryParseIntOrDefault(orderTagString)));

            // Any other status, for example an expired order, re-adds the order to its account and
            // raises a status event; the request-map entry is kept.
            orderRequest.getAccount().AddOrder(orderRequest);


            OrderStatusEventArgs args = new OrderStatusEventArgs();
            args.setOrder(orderRequest);
            OnOrderStatusChanged(args);
        }
        //#endregion Account assignation and status
    }
}
