// Stand-in for the trading server's binary options: the bo* data requests, orders (79, answered with 80), the expiry
// of each contract at its time with the price published then (80 with the result, 81, 1045), and the traders' choice
// (87, answered with 88).
package stubserver;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instruments, contracts and orders come from the boinstrument, bocontract, boorder and boexpiredorder records of the
 * data file. A contract's expiry is given in seconds after the stand-in starts; when a contract expires, its orders are
 * settled and one more contract of its instrument opens, an interval after the instrument's last one. An order's amount
 * leaves the balance when it is placed; the payout comes back at expiry.
 */
class BinaryOptions {
    static final int Up = 1, Active = 1, Expired = 3, Won = 1, Lost = 2, Tie = 3;

    static class Contract {
        final int id;
        final String[] instrument;
        final long expiry;
        final boolean enabled;
        int status = Active;
        String expiryPrice = "0";

        Contract(int id, String[] instrument, long expiry, boolean enabled) {
            this.id = id;
            this.instrument = instrument;
            this.expiry = expiry;
            this.enabled = enabled;
        }

        String record() {
            String time = AmpDateFormatter.ConvertDateToAmpFormat(new Date(expiry));
            return TradingData.record(id, instrument[1], expiryPrice, time, time, enabled, status, instrument[7]);
        }
    }

    static class Order {
        final int id, accountId, side;
        final Contract contract;
        final double amount;
        final String strike, date;
        int result;
        double payout;

        Order(int id, int accountId, Contract contract, int side, double amount, String strike) {
            this.id = id;
            this.accountId = accountId;
            this.contract = contract;
            this.side = side;
            this.amount = amount;
            this.strike = strike;
            date = TradingData.now();
        }

        /** The order's fields, in the order AmpBinaryOptionOrder reads them. */
        Object[] fields() {
            return new Object[] { id, accountId, contract.id, strike, side, amount, payout, contract.status, date, 0, date, 0, result, 0, 0 };
        }

        /** Won when the expiry price is on the chosen side of the strike price: the payout is the amount and its share. */
        void settle(String expiryPrice) {
            int cmp = Double.compare(Double.parseDouble(expiryPrice), Double.parseDouble(strike));
            result = cmp == 0 ? Tie : (cmp > 0) == (side == Up) ? Won : Lost;
            payout = result == Tie ? amount : result == Won ? amount * (100 + Integer.parseInt(contract.instrument[7])) / 100 : 0;
        }
    }

    private final TradingServer server;
    private final TradingData data;
    private final long start = System.currentTimeMillis();
    private final Map<Integer, String[]> instruments = new LinkedHashMap<>();
    private final Map<Integer, Contract> contracts = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<Order> expiredOrders = new ArrayList<>();
    private int lastOrderId, lastContractId;

    BinaryOptions(TradingServer server) {
        this.server = server;
        data = server.data;
        for (String[] f : data.rows("boinstrument")) instruments.put(Integer.parseInt(f[1]), f);
        for (String[] f : data.rows("bocontract"))
            open(Integer.parseInt(f[1]), instruments.get(Integer.parseInt(f[2])), start + Long.parseLong(f[3]) * 1000, Boolean.parseBoolean(f[4]));
        for (String[] f : data.rows("boorder")) place(Integer.parseInt(f[1]), Integer.parseInt(f[2]), contracts.get(Integer.parseInt(f[3])), Integer.parseInt(f[4]),
                Double.parseDouble(f[5]), f[6]);
        for (String[] f : data.rows("boexpiredorder")) {
            String[] instrument = instruments.get(Integer.parseInt(f[4]));
            Contract contract = new Contract(Integer.parseInt(f[3]), instrument, start, true);
            contract.status = Expired;
            contract.expiryPrice = f[8];
            Order order = new Order(Integer.parseInt(f[1]), Integer.parseInt(f[2]), contract, Integer.parseInt(f[5]), Double.parseDouble(f[6]), f[7]);
            order.settle(f[8]);
            expiredOrders.add(order);
            lastOrderId = Math.max(lastOrderId, order.id);
        }
        server.dataHandlers.put("bogetinstruments", m -> instrumentRecords());
        server.dataHandlers.put("bogetcontracts", m -> contractRecords());
        server.dataHandlers.put("bogetorders", this::orderRecords);
        server.dataHandlers.put("bogetexpiredorders", this::expiredOrderRecords);
        server.sessionHandlers.put(MessageType.BinaryOptionOrderRequest, this::order);
        server.requestHandlers.put(MessageType.BinaryOptionTraderChoiceRequest, this::tradersChoice);
        server.tickListeners.add(this::expire);
    }

    private Contract open(int id, String[] instrument, long expiry, boolean enabled) {
        Contract contract = new Contract(id, instrument, expiry, enabled);
        contracts.put(id, contract);
        lastContractId = Math.max(lastContractId, id);
        return contract;
    }

    private Order place(int id, int accountId, Contract contract, int side, double amount, String strike) {
        Order order = new Order(id, accountId, contract, side, amount, strike);
        orders.put(id, order);
        lastOrderId = Math.max(lastOrderId, id);
        return order;
    }

    /** AmpBinaryOptionInstrument: the expiry price is the last price (source 1); statistics are published. */
    private String instrumentRecords() {
        StringBuilder s = new StringBuilder();
        for (String[] f : instruments.values())
            s.append(TradingData.record(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], 0, true, 1, true, AmpDateFormatter.ConvertDateToAmpFormat(new Date(start))));
        return s.toString();
    }

    private String contractRecords() {
        synchronized (data) {
            StringBuilder s = new StringBuilder();
            for (Contract c : contracts.values()) s.append(c.record());
            return s.toString();
        }
    }

    private boolean ownedBy(int accountId, Object userName) {
        TradingData.Account account = data.accounts.get(accountId);
        return account != null && account.userName.equals(userName);
    }

    private String orderRecords(Message request) {
        synchronized (data) {
            StringBuilder s = new StringBuilder();
            for (Order o : orders.values()) if (ownedBy(o.accountId, request.getItem(MessageTagKey.UserName))) s.append(TradingData.record(o.fields()));
            return s.toString();
        }
    }

    /** AmpBinaryOptionExpiredOrder: the order's fields, then its contract's and instrument's. */
    private String expiredOrderRecords(Message request) {
        synchronized (data) {
            StringBuilder s = new StringBuilder();
            for (Order o : expiredOrders) {
                if (!ownedBy(o.accountId, request.getItem(MessageTagKey.UserName))) continue;
                String[] f = o.contract.instrument;
                TradingData.Instrument instrument = data.instruments.get(Integer.parseInt(f[2]));
                String time = AmpDateFormatter.ConvertDateToAmpFormat(new Date(o.contract.expiry));
                List<Object> fields = new ArrayList<>(List.of(o.fields()));
                fields.addAll(List.of(instrument.code, f[3], instrument.id, f[1], f[7], o.contract.expiryPrice, instrument.decimals, time, time));
                s.append(TradingData.record(fields.toArray()));
            }
            return s.toString();
        }
    }

    /** 79: refused with 80 and its error for a contract that is disabled or no longer active; else placed at the price published last. */
    private void order(TradingServer.Session session, Message request) throws IOException {
        Message reply = TradingServer.reply(MessageType.BinaryOptionOrderResponse, request);
        synchronized (data) {
            Contract contract = contracts.get(Integer.parseInt((String) request.getItem(MessageTagKey.BOContractId)));
            int accountId = Integer.parseInt((String) request.getItem(MessageTagKey.Account));
            if (contract == null || contract.status != Active || !contract.enabled) {
                reply.setItem(MessageTagKey.ErrorId, (contract == null || contract.status != Active ? ServerError.ContractNotActive
                        : ServerError.InstrumentOrContractDisabled).getValue());
                reply.setItem(MessageTagKey.UserName, request.getItem(MessageTagKey.UserName));
                session.send(reply);
                return;
            }
            TradingData.Instrument instrument = data.instruments.get(Integer.parseInt(contract.instrument[2]));
            Order order = place(lastOrderId + 1, accountId, contract, Integer.parseInt((String) request.getItem(MessageTagKey.OrderSide)),
                    Double.parseDouble((String) request.getItem(MessageTagKey.Amount)), instrument.price(instrument.last));
            data.accounts.get(accountId).balance -= order.amount;
            reply.setItem(MessageTagKey.cliOrderId, request.getItem(MessageTagKey.cliOrderId));
            session.send(orderResponse(reply, order));
            session.send(accountSummary(data.accounts.get(accountId)));
        }
    }

    private static Message orderResponse(Message response, Order order) {
        response.setItem(MessageTagKey.OrderId, order.id);
        response.setItem(MessageTagKey.Account, order.accountId);
        response.setItem(MessageTagKey.BOContractId, order.contract.id);
        response.setItem(MessageTagKey.OrderStatus, order.contract.status);
        response.setItem(MessageTagKey.OrderPrice, order.strike);
        response.setItem(MessageTagKey.Amount, order.amount);
        response.setItem(MessageTagKey.OrderSide, order.side);
        response.setItem(MessageTagKey.TransactionDateTime, order.date);
        response.setItem(MessageTagKey.PayoutAmount, order.payout);
        response.setItem(MessageTagKey.Result, order.result);
        response.setItem(MessageTagKey.ExpiryPrice, order.contract.expiryPrice);
        return response;
    }

    /** 1045: binary options hold no margin, so the equity is the balance. */
    static Message accountSummary(TradingData.Account account) {
        Message summary = new Message(MessageType.AccountSummary);
        summary.setItem(MessageTagKey.Account, account.id);
        summary.setItem(MessageTagKey.AccountBalance, account.balance);
        summary.setItem(MessageTagKey.Equity, account.balance);
        summary.setItem(MessageTagKey.UsedMargin, account.usedMargin);
        summary.setItem(MessageTagKey.AvailableMargin, account.balance - account.usedMargin);
        return summary;
    }

    private static Message contractStatus(Contract contract) {
        Message change = new Message(MessageType.BinaryOptionContractStatusChange);
        change.setItem(MessageTagKey.BOContractId, contract.id);
        change.setItem(MessageTagKey.BOInstrumentId, contract.instrument[1]);
        change.setItem(MessageTagKey.ExpiryTime, AmpDateFormatter.ConvertDateToAmpFormat(new Date(contract.expiry)));
        change.setItem(MessageTagKey.CurrentStatus, contract.status);
        change.setItem(MessageTagKey.ExpiryPrice, contract.expiryPrice);
        change.setItem(MessageTagKey.Enabled, contract.enabled);
        change.setItem(MessageTagKey.PayoutPercentage, contract.instrument[7]);
        return change;
    }

    /** After each round of prices: each contract past its expiry time expires with its instrument's price of that round. */
    private void expire() {
        synchronized (data) {
            for (Contract contract : new ArrayList<>(contracts.values())) {
                if (contract.expiry > System.currentTimeMillis()) continue;
                TradingData.Instrument instrument = data.instruments.get(Integer.parseInt(contract.instrument[2]));
                contract.status = Expired;
                contract.expiryPrice = instrument.price(instrument.last);
                contracts.remove(contract.id);
                for (Order order : new ArrayList<>(orders.values())) {
                    if (order.contract != contract) continue;
                    order.settle(contract.expiryPrice);
                    orders.remove(order.id);
                    expiredOrders.add(order);
                    TradingData.Account account = data.accounts.get(order.accountId);
                    account.balance += order.payout;
                    server.sendToUser(account.userName, orderResponse(new Message(MessageType.BinaryOptionOrderResponse), order));
                    server.sendToUser(account.userName, accountSummary(account));
                }
                server.sendToUser(null, contractStatus(contract));
                long last = contract.expiry;
                for (Contract c : contracts.values()) if (c.instrument == contract.instrument) last = Math.max(last, c.expiry);
                Contract next = open(lastContractId + 1, contract.instrument, last + Long.parseLong(contract.instrument[3]) * 1000, contract.enabled);
                server.sendToUser(null, contractStatus(next));
            }
        }
    }

    /** 87: the shares of up and down among the active orders on the instrument, in percent. */
    private Message tradersChoice(Message request) {
        Message reply = TradingServer.reply(MessageType.BinaryOptionTraderChoiceResponse, request);
        Object instrumentId = request.getItem(MessageTagKey.Instrument);
        int up = 0, all = 0;
        synchronized (data) {
            for (Order o : orders.values()) {
                if (!o.contract.instrument[2].equals(instrumentId)) continue;
                all++;
                if (o.side == Up) up++;
            }
        }
        reply.setItem(MessageTagKey.Instrument, instrumentId);
        reply.setItem(MessageTagKey.Message, all == 0 ? "0;0" : (100 * up / all) + ";" + (100 - 100 * up / all));
        return reply;
    }
}
