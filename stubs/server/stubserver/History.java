// Stand-in for the trading server's history of settled positions and cancelled orders: the data service's
// getsettledpositions and getcancelledorders, answered from each account's settlements and cancelled orders
// (TradingData.Account). The data file's cancelled records are orders cancelled before the stand-in started.
package stubserver;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Trading.Helpers.OrderHelper;

import java.math.BigDecimal;

class History {
    private final TradingData data;

    /** The data file's cancelled|pendingOrderId|accountId|symbol|Buy or Sell|orderType|quantity|price|placedDaysAgo|cancelledDaysAgo. */
    History(TradingServer server) {
        data = server.data;
        server.dataHandlers.put("getsettledpositions", this::settledPositions);
        server.dataHandlers.put("getcancelledorders", this::cancelledOrders);
        for (String[] f : data.rows("cancelled")) {
            Orders.Order o = new Orders.Order();
            o.id = Integer.parseInt(f[1]);
            o.instrument = data.instrument(f[3]);
            o.buy = f[4].equals("Buy");
            o.type = Integer.parseInt(f[5]);
            o.quantity = o.remaining = new BigDecimal(f[6]);
            o.price = new BigDecimal(f[7]);
            o.deliveryMode = String.valueOf(MessageTagValue.DeliveryModeRegular.getValue());
            o.placed = Statements.daysAgo(f[8]);
            o.cancelled = Statements.daysAgo(f[9]);
            data.accounts.get(Integer.valueOf(f[2])).cancelled.add(o);
        }
    }

    /** getsettledpositions: an AmpSettledPosition row for each settlement of the user's accounts, with the P/L it carried. */
    String settledPositions(Message request) {
        StringBuilder rows = new StringBuilder();
        synchronized (data) {
            for (TradingData.Account a : data.accounts.values()) {
                if (!a.userName.equals(request.getItem(MessageTagKey.UserName))) continue;
                for (Orders.Settlement s : a.settlements) {
                    Orders.Position p = s.position;
                    rows.append(TradingData.record(s.id, a.id, p.instrument.id, p.id, s.closingPositionId, s.quantity, s.pl.toPlainString(),
                            s.settled, 1, 0, 0, 0, p.buy, p.openPrice, s.closePrice, p.opened, s.settled,
                            OrderHelper.ParseDeliveryMode(p.deliveryMode).ordinal(), TradingData.now(), 1));
                }
            }
        }
        return rows.toString();
    }

    /**
     * getcancelledorders: an AmpCancelledOrder row for each cancelled order of the user's accounts; a search names the
     * account and the days from FromDate to ToDate in which the orders were cancelled.
     */
    String cancelledOrders(Message request) {
        Object account = request.getItem(MessageTagKey.Account), from = request.getItem(MessageTagKey.FromDate), to = request.getItem(MessageTagKey.ToDate);
        StringBuilder rows = new StringBuilder();
        synchronized (data) {
            for (TradingData.Account a : data.accounts.values()) {
                if (!a.userName.equals(request.getItem(MessageTagKey.UserName)) || account != null && !account.equals(String.valueOf(a.id))) continue;
                for (Orders.Order o : a.cancelled) {
                    String day = o.cancelled.substring(0, 8);
                    if (from != null && day.compareTo(((String) from).substring(0, 8)) < 0 || to != null && day.compareTo(((String) to).substring(0, 8)) > 0) continue;
                    rows.append(TradingData.record(o.id, o.remaining, 0, o.id, o.instrument.id, a.id, 0, o.cancelled, 0, o.buy,
                            Integer.parseInt(o.deliveryMode) - MessageTagValue.DeliveryModeRegular.getValue() + 1, 0, 0, 0, 0,
                            o.type - MessageTagValue.MarketOrderType.getValue() + 1, o.price, o.placed));
                }
            }
        }
        return rows.toString();
    }
}
