// Stand-in for the trading server's order desk: new orders and closes (NewOrderRequest 60), edits and cancels of
// pending orders and a position's take profit and stop loss (EditOrderRequest 72 EWO, CXL, EBO), offsets
// (CloseHedgedPositions 1052), the pending orders and open positions of the data service (getpendingorders,
// getopenpositions) and what it pushes for them (OrderStatusResponse 62, PositionStatus 67, OrderSettled 66,
// AccountSummary 1045). Each account's pending orders, open positions, settlements and cancelled orders are held in
// TradingData.Account; accountSummary works out the account's figures from them.
package stubserver;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.AmpClosePositionDetails;
import fenroNix.Amp.Trade.AmpClosePositioninfo;
import fenroNix.Amp.Trade.OrderRejectReason;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A Market order is filled at once at the price the client shows for its side (the published price with the
 * group's spread): 62 New, 67 Executed, 62 FullyFilled, the take profit and stop loss as pending Limit and Stop
 * orders on the new position (62 Pending with RefPositionIdOfBracket), then 1045. A Limit or Stop order gets 62
 * Pending and stays pending with its take profit and stop loss. An order above the group's maximum quantity, or
 * for an account or symbol that the stand-in doesn't hold, gets 62 Rejected with its reason.
 */
class Orders {
    /** A pending order: a Limit or Stop order, or a take profit (Limit) or stop loss (Stop) of a position. */
    static class Order {
        int id, type, refPositionId;
        TradingData.Instrument instrument;
        boolean buy;
        BigDecimal quantity, remaining, price, limitPrice, stopPrice;
        String deliveryMode, timeInForce, orderTag, placed;
        /** When it was cancelled, once it is in Account.cancelled. */
        String cancelled;
    }

    /** An open position, as one execution made it. */
    static class Position {
        int id, pendingOrderId, executionId;
        TradingData.Instrument instrument;
        boolean buy;
        BigDecimal quantity, openPrice;
        String deliveryMode, orderTag, opened, valueDate;
    }

    private final TradingData data;
    private int lastOrderId, lastPositionId, lastExecutionId;

    Orders(TradingData data) {
        this.data = data;
        for (String[] f : data.rows("pending")) hold(f);
        holdPositions();
    }

    void newOrder(TradingServer.Session session, Message request) throws IOException {
        List<Message> answers = new ArrayList<>();
        synchronized (data) {
            if (request.getItem(MessageTagKey.LiqOrderNumber) != null) close(request, answers);
            else place(request, answers);
        }
        for (Message answer : answers) session.send(answer);
    }

    private void place(Message request, List<Message> answers) {
        TradingData.Account account = data.accounts.get(Integer.valueOf(text(request, MessageTagKey.Account, "0")));
        Order order = order(request);
        TradingData.Instrument instrument = order.instrument;
        Message status = orderStatus(request);
        if (account == null || instrument == null || order.quantity.compareTo(new BigDecimal(data.group(account.groupId)[5])) > 0) {
            status.setItem(MessageTagKey.OrderRejectReason, String.valueOf(OrderRejectReason.InvalidOrder.getValue()));
            answers.add(withStatus(status, MessageTagValue.OrderRejected, BigDecimal.ZERO, BigDecimal.ZERO));
            return;
        }
        order.id = ++lastOrderId;
        if (order.type != MessageTagValue.MarketOrderType.getValue()) {
            account.pending.add(order);
            answers.add(pending(status, order));
            return;
        }
        Position position = fill(account, request, order, BigDecimal.valueOf(order.buy ? instrument.ask() : instrument.bid(), instrument.decimals),
                order.quantity, answers);
        account.positions.add(position);

        // the take profit and the stop loss close the position: pending orders on the other side
        if (order.limitPrice.signum() > 0) answers.add(bracket(account, position, MessageTagValue.LimitOrderType, order.limitPrice));
        if (order.stopPrice.signum() > 0) answers.add(bracket(account, position, MessageTagValue.StopOrderType, order.stopPrice));
        answers.add(accountSummary(account));
    }

    /** The order that a 60 asks for. */
    private Order order(Message request) {
        Order order = new Order();
        order.instrument = data.instrument(text(request, MessageTagKey.Item, ""));
        order.type = Integer.parseInt(text(request, MessageTagKey.OrderType, "0"));
        order.buy = String.valueOf(MessageTagValue.OrderBuy.getValue()).equals(request.getItem(MessageTagKey.OrderSide));
        order.quantity = order.remaining = new BigDecimal(text(request, MessageTagKey.OrderQty, "0"));
        order.price = new BigDecimal(text(request, MessageTagKey.OrderPrice, "0"));
        order.limitPrice = new BigDecimal(text(request, MessageTagKey.OrderLimitPrice, "0"));
        order.stopPrice = new BigDecimal(text(request, MessageTagKey.OrderStopPrice, "0"));
        order.deliveryMode = text(request, MessageTagKey.DeliveryMode, String.valueOf(MessageTagValue.DeliveryModeRegular.getValue()));
        order.timeInForce = (String) request.getItem(MessageTagKey.TimeInForce);
        // the client names the tag (DeliveryFixed, DeliveryUnFixed) and reads it back as its number
        Object tag = request.getItem(MessageTagKey.OrderTag);
        order.orderTag = tag == null ? null : String.valueOf(MessageTagValue.valueOf((String) tag).getValue());
        order.placed = TradingData.now();
        return order;
    }

    /**
     * A Market order filled at the price: 62 New, 67 Executed for the position that it opens, with the quantity of it
     * that is left open, and 62 FullyFilled.
     */
    private Position fill(TradingData.Account account, Message request, Order order, BigDecimal price, BigDecimal open, List<Message> answers) {
        Message status = orderStatus(request);
        status.setItem(MessageTagKey.PendingOrderId, String.valueOf(order.id));
        answers.add(withStatus(status, MessageTagValue.OrderStatusNew, order.quantity, BigDecimal.ZERO));

        Position position = new Position();
        position.id = ++lastPositionId;
        position.executionId = ++lastExecutionId;
        position.pendingOrderId = order.id;
        position.instrument = order.instrument;
        position.buy = order.buy;
        position.quantity = open;
        position.openPrice = price;
        position.deliveryMode = order.deliveryMode;
        position.orderTag = order.orderTag;
        position.opened = order.placed;
        position.valueDate = valueDate(order.instrument);
        Message executed = positionStatus(account, position, MessageTagValue.OrderExecuted);
        executed.setItem(MessageTagKey.OrderQty, order.quantity.toPlainString());
        answers.add(executed);
        Message filled = orderStatus(request);
        filled.setItem(MessageTagKey.PendingOrderId, String.valueOf(order.id));
        filled.setItem(MessageTagKey.OrderPrice, price.toPlainString());
        answers.add(withStatus(filled, MessageTagValue.OrderFullyFilled, BigDecimal.ZERO, order.quantity));
        return position;
    }

    /** A position of the instrument opened today is delivered so many days on as its delivery record says; none without one. */
    private String valueDate(TradingData.Instrument instrument) {
        for (String[] f : data.rows("delivery"))
            if (Integer.parseInt(f[1]) == instrument.id)
                return LocalDate.now().plusDays(Long.parseLong(f[2])).format(DateTimeFormatter.BASIC_ISO_DATE) + "000000";
        return null;
    }

    private Message bracket(TradingData.Account account, Position position, MessageTagValue type, BigDecimal price) {
        Order order = new Order();
        order.id = ++lastOrderId;
        order.type = type.getValue();
        order.refPositionId = position.id;
        order.instrument = position.instrument;
        order.buy = !position.buy;
        order.quantity = order.remaining = position.quantity;
        order.price = price;
        order.limitPrice = order.stopPrice = BigDecimal.ZERO;
        order.deliveryMode = position.deliveryMode;
        order.timeInForce = String.valueOf(MessageTagValue.TimeInForceGTC.getValue());
        order.orderTag = position.orderTag;
        order.placed = TradingData.now();
        account.pending.add(order);
        return pending(bracketStatus(account, order), order);
    }

    /** A 62 for a take profit or stop loss of a position. */
    private static Message bracketStatus(TradingData.Account account, Order order) {
        Message status = new Message(MessageType.OrderStatusResponse);
        status.setItem(MessageTagKey.Account, String.valueOf(account.id));
        status.setItem(MessageTagKey.Item, order.instrument.code);
        status.setItem(MessageTagKey.RefPositionIdOfBracket, String.valueOf(order.refPositionId));
        return status;
    }

    /** 62 Pending with all that the order holds. */
    private static Message pending(Message status, Order order) {
        status.setItem(MessageTagKey.PendingOrderId, String.valueOf(order.id));
        status.setItem(MessageTagKey.OrderQty, order.quantity.toPlainString());
        status.setItem(MessageTagKey.OrderType, String.valueOf(order.type));
        status.setItem(MessageTagKey.OrderSide, String.valueOf((order.buy ? MessageTagValue.OrderBuy : MessageTagValue.OrderSell).getValue()));
        status.setItem(MessageTagKey.OrderPrice, order.price.toPlainString());
        if (order.limitPrice.signum() > 0) status.setItem(MessageTagKey.OrderLimitPrice, order.limitPrice.toPlainString());
        if (order.stopPrice.signum() > 0) status.setItem(MessageTagKey.OrderStopPrice, order.stopPrice.toPlainString());
        status.setItem(MessageTagKey.DeliveryMode, order.deliveryMode);
        if (order.timeInForce != null) status.setItem(MessageTagKey.TimeInForce, order.timeInForce);
        if (order.orderTag != null) status.setItem(MessageTagKey.OrderTag, order.orderTag);
        status.setItem(MessageTagKey.TransactionDateTime, order.placed);
        return withStatus(status, MessageTagValue.OrderPending, order.remaining, order.quantity.subtract(order.remaining));
    }

    /** A pending order of the data file: pending|id|account|symbol|Buy or Sell|orderType|quantity|price|timeInForce. */
    private void hold(String[] f) {
        Order order = new Order();
        order.id = Integer.parseInt(f[1]);
        order.instrument = data.instrument(f[3]);
        order.buy = f[4].equals("Buy");
        order.type = Integer.parseInt(f[5]);
        order.quantity = order.remaining = new BigDecimal(f[6]);
        order.price = new BigDecimal(f[7]);
        order.limitPrice = order.stopPrice = BigDecimal.ZERO;
        order.deliveryMode = String.valueOf(MessageTagValue.DeliveryModeRegular.getValue());
        order.timeInForce = f[8];
        order.placed = TradingData.now();
        data.accounts.get(Integer.valueOf(f[2])).pending.add(order);
        lastOrderId = Math.max(lastOrderId, order.id);
    }

    /**
     * 72: ActionType EBO sets a position's take profit and stop loss (editBrackets); EWO gives a pending order the request's price, quantity (the executed part included), take profit
     * and stop loss, answered 62 Edited with its new values; CXL cancels it, answered 62 Cancelled, and keeps it among
     * the account's cancelled orders. An order that the account doesn't hold (any more) gets 62 Rejected.
     */
    void editOrder(TradingServer.Session session, Message request) throws IOException {
        if ("EBO".equals(request.getItem(MessageTagKey.ActionType))) {
            editBrackets(session, request);
            return;
        }
        Message answer;
        synchronized (data) {
            answer = edit(request);
        }
        if (answer != null) session.send(answer);
    }

    private Message edit(Message request) {
        String action = text(request, MessageTagKey.ActionType, "");
        if (!action.equals("EWO") && !action.equals("CXL")) return null;
        TradingData.Account account = data.accounts.get(Integer.valueOf(text(request, MessageTagKey.Account, "0")));
        String id = text(request, MessageTagKey.PendingOrderId, "0");
        Order order = account == null ? null : account.pending.stream().filter(o -> String.valueOf(o.id).equals(id)).findFirst().orElse(null);
        Message status = orderStatus(request);
        if (order == null) {
            status.setItem(MessageTagKey.PendingOrderId, id);
            status.setItem(MessageTagKey.OrderRejectReason, String.valueOf(OrderRejectReason.InvalidOrder.getValue()));
            return withStatus(status, MessageTagValue.OrderRejected, BigDecimal.ZERO, BigDecimal.ZERO);
        }
        if (action.equals("CXL")) {
            account.pending.remove(order);
            order.cancelled = TradingData.now();
            account.cancelled.add(order);
            pending(status, order);
            status.setItem(MessageTagKey.CancelQty, order.remaining.toPlainString());
            status.setItem(MessageTagKey.TransactionDateTime, order.cancelled);
        } else {
            BigDecimal executed = order.quantity.subtract(order.remaining);
            order.quantity = new BigDecimal(text(request, MessageTagKey.OrderQty, "0"));
            order.remaining = order.quantity.subtract(executed);
            order.price = new BigDecimal(text(request, MessageTagKey.OrderPrice, "0"));
            order.limitPrice = new BigDecimal(text(request, MessageTagKey.OrderLimitPrice, "0"));
            order.stopPrice = new BigDecimal(text(request, MessageTagKey.OrderStopPrice, "0"));
            pending(status, order);
        }
        status.setItem(MessageTagKey.OrderStatus, String.valueOf((action.equals("CXL") ? MessageTagValue.OrderCancelled : MessageTagValue.OrderEdited).getValue()));
        return status;
    }

    /**
     * getpendingorders: an AmpPendingOrder row for each pending order of the user's accounts. The rows number order
     * types, delivery modes, times in force and order tags from 1, where 62 gives them as message values.
     */
    String pendingOrders(Message request) {
        StringBuilder rows = new StringBuilder();
        String none = "00010101000000";
        synchronized (data) {
            for (TradingData.Account account : data.accounts.values()) {
                if (!account.userName.equals(request.getItem(MessageTagKey.UserName))) continue;
                for (Order o : account.pending)
                    rows.append(TradingData.record(o.id, 0, account.id, o.instrument.id, o.buy, o.type - MessageTagValue.MarketOrderType.getValue() + 1,
                            o.quantity, 0, 0, o.remaining, o.price, o.limitPrice, o.stopPrice, 0,
                            Integer.parseInt(o.deliveryMode) - MessageTagValue.DeliveryModeRegular.getValue() + 1,
                            Map.of("47", 1, "48", 2, "54", 5).getOrDefault(o.timeInForce, 0), none, 0, 0, 0, 0, 0, 0, 0, o.placed,
                            o.refPositionId, 0, 0, none, 0, 0, 0, 0, o.quantity.subtract(o.remaining), o.placed,
                            o.orderTag == null ? 0 : Integer.parseInt(o.orderTag) - MessageTagValue.DeliveryFixed.getValue() + 1));
            }
        }
        return rows.toString();
    }

    /** 67 for a position: its quantity open is RemainingQty. */
    static Message positionStatus(TradingData.Account account, Position position, MessageTagValue status) {
        Message message = new Message(MessageType.PositionStatus);
        message.setItem(MessageTagKey.OrderStatus, String.valueOf(status.getValue()));
        message.setItem(MessageTagKey.Account, String.valueOf(account.id));
        message.setItem(MessageTagKey.Item, position.instrument.code);
        message.setItem(MessageTagKey.PendingOrderId, String.valueOf(position.pendingOrderId));
        message.setItem(MessageTagKey.OpenPositionId, String.valueOf(position.id));
        message.setItem(MessageTagKey.ExecutionId, String.valueOf(position.executionId));
        message.setItem(MessageTagKey.OrderQty, position.quantity.toPlainString());
        message.setItem(MessageTagKey.RemainingQty, position.quantity.toPlainString());
        message.setItem(MessageTagKey.OrderPrice, position.openPrice.toPlainString());
        message.setItem(MessageTagKey.DeliveryMode, position.deliveryMode);
        if (position.orderTag != null) message.setItem(MessageTagKey.OrderTag, position.orderTag);
        if (position.valueDate != null) message.setItem(MessageTagKey.ValueDate, position.valueDate);
        message.setItem(MessageTagKey.TransactionDateTime, position.opened);
        return message;
    }

    /** A settled quantity of a position, as a close or an offset made it; the account keeps it for its history. */
    static class Settlement {
        int id, closingPositionId;
        Position position;
        BigDecimal quantity, closePrice, pl;
        String settled;
    }

    /** The data file's position records: positions opened before the stand-in started, each by an order of its own. */
    private void holdPositions() {
        for (String[] f : data.rows("position")) {
            Position p = new Position();
            p.id = Integer.parseInt(f[1]);
            p.instrument = data.instrument(f[3]);
            p.buy = "B".equals(f[4]);
            p.quantity = new BigDecimal(f[5]);
            p.openPrice = new BigDecimal(f[6]);
            p.deliveryMode = f[7];
            p.orderTag = f[8].isEmpty() ? null : f[8];
            p.valueDate = f[9];
            p.pendingOrderId = ++lastOrderId;
            p.executionId = ++lastExecutionId;
            p.opened = TradingData.now();
            lastPositionId = Math.max(lastPositionId, p.id);
            data.accounts.get(Integer.valueOf(f[2])).positions.add(p);
        }
    }

    /**
     * DS getopenpositions: AmpOpenPosition rows of the open positions of the user's accounts. The rows give the
     * delivery mode and the order tag in the core's own numbering (Regular 1, DeliveryFixed 1), not the messages'.
     */
    String openPositions(Message request) {
        StringBuilder s = new StringBuilder();
        synchronized (data) {
            for (TradingData.Account a : data.accounts.values()) {
                if (!a.userName.equals(request.getItem(MessageTagKey.UserName))) continue;
                for (Position p : a.positions) {
                    int tag = p.orderTag == null ? 0 : Integer.parseInt(p.orderTag) - MessageTagValue.DeliveryFixed.getValue() + 1;
                    s.append(TradingData.record(p.id, a.id, p.instrument.id, p.buy, 0, p.pendingOrderId, p.executionId, p.quantity, p.quantity,
                            p.openPrice, 0, p.opened, 0, 0, money(pl(p, p.quantity, closePrice(p))), 0, 0,
                            Integer.parseInt(p.deliveryMode) - MessageTagValue.DeliveryModeRegular.getValue() + 1, 1, 0,
                            p.valueDate == null ? "" : p.valueDate, "", "", "", "", TradingData.now(), tag, 0, 1));
                }
            }
        }
        return s.toString();
    }

    /**
     * 60 with LiqOrderNumber: a Market order that closes all or part of that position at the price that closes it.
     * Its fill opens the closing position (62 New, 67 Executed with nothing left open, 62 FullyFilled), which the client
     * keeps among its executed orders and takes the settlement's close price from; then 67 with the quantity left of the
     * position (0: the position is gone, and its take profit and stop loss are cancelled), 66 with the P/L and the
     * closing position, 1045 with the P/L in the balance. More than the open quantity is rejected.
     */
    private void close(Message request, List<Message> answers) {
        TradingData.Account account = data.accounts.get(Integer.valueOf(text(request, MessageTagKey.Account, "0")));
        Position position = account == null ? null : position(account, text(request, MessageTagKey.LiqOrderNumber, "0"));
        Order order = order(request);
        Message status = orderStatus(request);
        if (position == null || order.quantity.signum() <= 0 || order.quantity.compareTo(position.quantity) > 0) {
            status.setItem(MessageTagKey.OrderRejectReason, String.valueOf(OrderRejectReason.InvalidOrder.getValue()));
            answers.add(withStatus(status, MessageTagValue.OrderRejected, BigDecimal.ZERO, BigDecimal.ZERO));
            return;
        }
        order.id = ++lastOrderId;
        Position closing = fill(account, request, order, closePrice(position), BigDecimal.ZERO, answers);
        settle(account, position, order.quantity, closing.openPrice, closing.id, answers);
        answers.add(accountSummary(account));
    }

    /**
     * 1052: each position of the second list closes its quantity against the first list's position (the same
     * symbol, the other side) at that position's open price: 67 for every position, 66 for each pair, 1045.
     */
    void offset(TradingServer.Session session, Message request) throws IOException {
        List<Message> answers = new ArrayList<>();
        synchronized (data) {
            TradingData.Account account = data.accounts.get(Integer.valueOf(text(request, MessageTagKey.Account, "0")));
            AmpClosePositionDetails details = new AmpClosePositionDetails(text(request, MessageTagKey.ClosePositionDetails, ""));
            for (AmpClosePositioninfo target : details.ClosePositionIdListSideOne.values()) {
                Position position = position(account, String.valueOf(target.PositionToCloseId));
                for (AmpClosePositioninfo other : details.ClosePositionIdListSideTwo.values()) {
                    Position hedge = position(account, String.valueOf(other.PositionToCloseId));
                    BigDecimal quantity = BigDecimal.valueOf(other.PositionToCloseQty);
                    if (position == null || hedge == null || hedge.buy == position.buy || hedge.instrument != position.instrument
                            || quantity.compareTo(position.quantity.min(hedge.quantity)) > 0) continue;
                    settle(account, position, quantity, hedge.openPrice, hedge.id, answers);
                    reduce(account, hedge, quantity, answers);
                }
            }
            answers.add(accountSummary(account));
        }
        for (Message answer : answers) session.send(answer);
    }

    /** Takes the quantity off the position at the close price: 67 with what is left, and 66 with the P/L, which the account keeps. */
    private void settle(TradingData.Account account, Position position, BigDecimal quantity, BigDecimal price, int closingPositionId,
            List<Message> answers) {
        Settlement settlement = new Settlement();
        settlement.id = ++data.lastSettlementId;
        settlement.position = position;
        settlement.closingPositionId = closingPositionId;
        settlement.quantity = quantity;
        settlement.closePrice = price;
        settlement.pl = pl(position, quantity, price).setScale(2, RoundingMode.HALF_UP);
        settlement.settled = TradingData.now();
        account.settlements.add(settlement);
        account.balance += settlement.pl.doubleValue();
        reduce(account, position, quantity, answers);
        Message settled = new Message(MessageType.OrderSettled);
        settled.setItem(MessageTagKey.Account, String.valueOf(account.id));
        // the client looks the symbol of a settlement up by its id
        settled.setItem(MessageTagKey.Item, String.valueOf(position.instrument.id));
        settled.setItem(MessageTagKey.SettlementId, String.valueOf(settlement.id));
        settled.setItem(MessageTagKey.OpenPositionId, String.valueOf(position.id));
        settled.setItem(MessageTagKey.ClosingPositionId, String.valueOf(closingPositionId));
        settled.setItem(MessageTagKey.SettledQty, quantity.toPlainString());
        settled.setItem(MessageTagKey.SettledPL, settlement.pl.toPlainString());
        settled.setItem(MessageTagKey.TransactionDateTime, settlement.settled);
        answers.add(settled);
    }

    /** 67 with the quantity left; a position closed whole goes, and its take profit and stop loss are cancelled. */
    private static void reduce(TradingData.Account account, Position position, BigDecimal quantity, List<Message> answers) {
        position.quantity = position.quantity.subtract(quantity);
        if (position.quantity.signum() == 0) {
            account.positions.remove(position);
            for (Order bracket : new ArrayList<>(account.pending))
                if (bracket.refPositionId == position.id) answers.add(cancel(account, bracket));
        }
        answers.add(positionStatus(account, position, MessageTagValue.StatusUpdate));
    }

    /**
     * 72 EBO: the take profit (a Limit) and the stop loss (a Stop) of the position RefPositionIdOfBracket. A new level
     * places its pending order, a changed one moves it (62 Pending each), 0 cancels it (62 Cancelled).
     */
    void editBrackets(TradingServer.Session session, Message request) throws IOException {
        List<Message> answers = new ArrayList<>();
        synchronized (data) {
            TradingData.Account account = data.accounts.get(Integer.valueOf(text(request, MessageTagKey.Account, "0")));
            Position position = account == null ? null : position(account, text(request, MessageTagKey.RefPositionIdOfBracket, "0"));
            if (position == null || !"EBO".equals(request.getItem(MessageTagKey.ActionType))) return;
            bracketLevel(account, position, MessageTagValue.LimitOrderType, new BigDecimal(text(request, MessageTagKey.OrderLimitPrice, "0")), answers);
            bracketLevel(account, position, MessageTagValue.StopOrderType, new BigDecimal(text(request, MessageTagKey.OrderStopPrice, "0")), answers);
        }
        for (Message answer : answers) session.send(answer);
    }

    private void bracketLevel(TradingData.Account account, Position position, MessageTagValue type, BigDecimal price, List<Message> answers) {
        Order held = null;
        for (Order o : account.pending) if (o.refPositionId == position.id && o.type == type.getValue()) held = o;
        if (held == null) {
            if (price.signum() > 0) answers.add(bracket(account, position, type, price));
        } else if (price.signum() == 0) {
            answers.add(cancel(account, held));
        } else if (price.compareTo(held.price) != 0) {
            held.price = price;
            answers.add(pending(bracketStatus(account, held), held));
        }
    }

    /** 62 Cancelled for a take profit or stop loss, which leaves the account's pending orders. */
    private static Message cancel(TradingData.Account account, Order order) {
        account.pending.remove(order);
        Message status = bracketStatus(account, order);
        status.setItem(MessageTagKey.PendingOrderId, String.valueOf(order.id));
        status.setItem(MessageTagKey.CancelQty, order.remaining.toPlainString());
        return withStatus(status, MessageTagValue.OrderCancelled, BigDecimal.ZERO, BigDecimal.ZERO);
    }

    private static Position position(TradingData.Account account, String id) {
        for (Position p : account.positions) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    /** The price that closes the position: the bid for a buy, the ask for a sell. */
    static BigDecimal closePrice(Position p) {
        return BigDecimal.valueOf(p.buy ? p.instrument.bid() : p.instrument.ask(), p.instrument.decimals);
    }

    /** The P/L of a quantity of the position closed at the price: the move times the contract size. */
    static BigDecimal pl(Position p, BigDecimal quantity, BigDecimal price) {
        BigDecimal move = price.subtract(p.openPrice);
        return (p.buy ? move : move.negate()).multiply(quantity).multiply(new BigDecimal(p.instrument.f[7]));
    }

    /**
     * 1045: the balance; the used margin, each position's margin per lot times its quantity; the floating P/L,
     * each position valued at the price that would close it (the other side's) times the contract size; the
     * equity (balance and floating P/L) and the free margin (equity less used margin).
     */
    Message accountSummary(TradingData.Account account) {
        BigDecimal usedMargin = BigDecimal.ZERO, floating = BigDecimal.ZERO;
        synchronized (data) {
            for (Position p : account.positions) {
                usedMargin = usedMargin.add(new BigDecimal(p.instrument.f[15]).multiply(p.quantity));
                floating = floating.add(pl(p, p.quantity, closePrice(p)));
            }
        }
        BigDecimal balance = BigDecimal.valueOf(account.balance), equity = balance.add(floating);
        Message summary = new Message(MessageType.AccountSummary);
        summary.setItem(MessageTagKey.Account, String.valueOf(account.id));
        summary.setItem(MessageTagKey.AccountBalance, money(balance));
        summary.setItem(MessageTagKey.UsedMargin, money(usedMargin));
        summary.setItem(MessageTagKey.UnrealisedPL, money(floating));
        summary.setItem(MessageTagKey.Equity, money(equity));
        summary.setItem(MessageTagKey.AvailableMargin, money(equity.subtract(usedMargin)));
        return summary;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A 62 for the request's order, known to the client by its cliOrderId. */
    private static Message orderStatus(Message request) {
        Message status = new Message(MessageType.OrderStatusResponse);
        for (MessageTagKey key : new MessageTagKey[] { MessageTagKey.cliOrderId, MessageTagKey.Account, MessageTagKey.Item, MessageTagKey.OrderQty,
                MessageTagKey.OrderSide, MessageTagKey.OrderType, MessageTagKey.DeliveryMode })
            if (request.getItem(key) != null) status.setItem(key, request.getItem(key));
        return status;
    }

    private static Message withStatus(Message status, MessageTagValue value, BigDecimal remaining, BigDecimal executed) {
        status.setItem(MessageTagKey.OrderStatus, String.valueOf(value.getValue()));
        status.setItem(MessageTagKey.RemainingQty, remaining.toPlainString());
        status.setItem(MessageTagKey.ExecutedQty, executed.toPlainString());
        return status;
    }

    private static String text(Message message, MessageTagKey key, String otherwise) {
        Object value = message.getItem(key);
        return value == null ? otherwise : value.toString();
    }
}
