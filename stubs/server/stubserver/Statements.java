// Stand-in for the trading server's account statements: DS getdsaccountstatement, answered with the .NET DataSet XML
// that the client's AccountStatementParser reads, worked out from what TradingData.Account holds: the balance, the open
// positions, the settlements and the financial transactions. The data file's settlement and transaction records
// are the accounts' history from before the stand-in started.
package stubserver;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.Trade.FinancialTransactionType;
import fenroNix.Trading.Helpers.OrderHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class Statements {
    private final TradingData data;

    Statements(TradingData data) {
        this.data = data;
        for (String[] f : data.rows("settlement")) {
            Orders.Position p = new Orders.Position();
            p.id = Integer.parseInt(f[2]);
            p.instrument = data.instrument(f[4]);
            p.buy = "B".equals(f[5]);
            p.quantity = new BigDecimal(f[6]);
            p.openPrice = new BigDecimal(f[7]);
            p.deliveryMode = f[9];
            p.opened = daysAgo(f[10]);
            Orders.Settlement s = new Orders.Settlement();
            TradingData.Account account = data.accounts.get(Integer.valueOf(f[1]));
            s.id = ++data.lastSettlementId;
            s.position = p;
            s.closingPositionId = Integer.parseInt(f[3]);
            s.quantity = p.quantity;
            s.closePrice = new BigDecimal(f[8]);
            s.pl = Orders.pl(p, s.quantity, s.closePrice);
            s.settled = daysAgo(f[11]);
            account.settlements.add(s);
        }
        for (String[] f : data.rows("transaction")) {
            TradingData.Transaction t = new TradingData.Transaction();
            t.id = ++data.lastTransactionId;
            t.type = FinancialTransactionType.valueOf(f[2]);
            t.amount = new BigDecimal(f[3]);
            t.time = daysAgo(f[4]);
            t.narration = t.type + " transaction " + t.id;
            data.accounts.get(Integer.valueOf(f[1])).transactions.add(t);
        }
        // the balance after each: today's less what was booked after it
        for (TradingData.Account account : data.accounts.values()) {
            for (TradingData.Transaction t : account.transactions) {
                t.balance = BigDecimal.valueOf(account.balance);
                for (TradingData.Transaction later : account.transactions) if (later.time.compareTo(t.time) > 0) t.balance = t.balance.subtract(later.amount);
                for (Orders.Settlement s : account.settlements) if (s.settled.compareTo(t.time) > 0) t.balance = t.balance.subtract(s.pl);
            }
        }
    }

    static String daysAgo(String days) {
        return AmpDateFormatter.ConvertDateToAmpFormat(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(Long.parseLong(days))));
    }

    /**
     * The statement from the day of FromDate to the day of ToDate: the account at the start (Table) and at the end
     * (Table), the positions open by then (Table1), the settlements (Table3) and the financial transactions booked in
     * those days (Table4, one row a type: a settlement's P/L is booked as RPR or RLO), and the instruments with their
     * prices (Table5, Table6). The balance at a time is today's less what was booked after it.
     */
    String statement(Message request) {
        TradingData.Account account = data.accounts.get(Integer.valueOf(String.valueOf(request.getItem(MessageTagKey.Account))));
        if (account == null) return "";
        String from = ((String) request.getItem(MessageTagKey.FromDate)).substring(0, 8), to = ((String) request.getItem(MessageTagKey.ToDate)).substring(0, 8);
        StringBuilder rows = new StringBuilder();
        Map<FinancialTransactionType, BigDecimal> booked = new EnumMap<>(FinancialTransactionType.class);
        BigDecimal start = BigDecimal.valueOf(account.balance), end = start, floating = BigDecimal.ZERO, usedMargin = BigDecimal.ZERO;
        synchronized (data) {
            for (Orders.Settlement s : account.settlements) {
                String day = s.settled.substring(0, 8);
                if (day.compareTo(from) >= 0) start = start.subtract(s.pl);
                if (day.compareTo(to) > 0) end = end.subtract(s.pl);
                else if (day.compareTo(from) >= 0) {
                    booked.merge(s.pl.signum() < 0 ? FinancialTransactionType.RLO : FinancialTransactionType.RPR, s.pl, BigDecimal::add);
                    Orders.Position p = s.position;
                    table(rows, "Table3", "SettlementId", s.id, "AccountId", account.id, "InstrumentId", p.instrument.id, "RefPositionId", p.id,
                            "RefClosingPositionId", s.closingPositionId, "SettledQty", s.quantity, "IsBuy", p.buy, "SettledPL", s.pl,
                            "SettlementDate", date(s.settled), "OpenPrice", p.openPrice, "ClosePrice", s.closePrice, "OpenDate", date(p.opened),
                            "CloseDate", date(s.settled), "DeliveryModeId", OrderHelper.ParseDeliveryMode(p.deliveryMode).ordinal());
                }
            }
            for (TradingData.Transaction t : account.transactions) {
                String day = t.time.substring(0, 8);
                if (day.compareTo(from) >= 0) start = start.subtract(t.amount);
                if (day.compareTo(to) > 0) end = end.subtract(t.amount);
                else if (day.compareTo(from) >= 0) booked.merge(t.type, t.amount, BigDecimal::add);
            }
            for (Map.Entry<FinancialTransactionType, BigDecimal> b : booked.entrySet()) {
                BigDecimal amount = b.getValue();
                table(rows, "Table4", "AccountId", account.id, "FinancialTransactionTypeId", b.getKey().getValue(),
                        "SubFinancialTransactionTypeId", b.getKey().getValue(), "CrAmount", amount.max(BigDecimal.ZERO), "DrAmount", amount.min(BigDecimal.ZERO).negate());
            }
            for (Orders.Position p : account.positions) {
                if (p.opened.substring(0, 8).compareTo(to) > 0) continue;
                BigDecimal pl = Orders.pl(p, p.quantity, Orders.closePrice(p));
                floating = floating.add(pl);
                usedMargin = usedMargin.add(new BigDecimal(p.instrument.f[15]).multiply(p.quantity));
                table(rows, "Table1", "PositionId", p.id, "AccountId", account.id, "InstrumentId", p.instrument.id, "IsBuy", p.buy,
                        "RefPendingOrderId", p.pendingOrderId, "PositionInitialQty", p.quantity, "PositionQty", p.quantity, "OrderPrice", p.openPrice,
                        "PositionDate", date(p.opened), "UnrealisedPL", pl, "DeliveryModeId", OrderHelper.ParseDeliveryMode(p.deliveryMode).ordinal());
            }
            for (TradingData.Instrument i : data.instruments.values())
                table(rows, "Table5", "InstrumentId", i.id, "Name", i.f[3], "Code", i.code, "DecimalPlaces", i.decimals);
            for (TradingData.Instrument i : data.instruments.values())
                table(rows, "Table6", "InstrumentId", i.id, "Bid", i.price(i.bid()), "Ask", i.price(i.ask()));
        }
        StringBuilder s = new StringBuilder("<NewDataSet>");
        table(s, "Table", "TAHDate", date(from + "000000"), "AccountId", account.id, "AccountName", account.name, "OpeningBalanceOfDay", start,
                "Balance", start, "TradingStatusId", 1);
        BigDecimal equity = end.add(floating);
        table(s, "Table", "TAHDate", date(to + "235959"), "AccountId", account.id, "AccountName", account.name, "Balance", end,
                "UnrealisedPL", floating, "UsedMargin", usedMargin, "Equity", equity, "AvailableMargin", equity.subtract(usedMargin), "TradingStatusId", 1);
        return s.append(rows).append("</NewDataSet>").toString();
    }

    /** One row: its fields as name, value pairs, each element with text (the parser takes a field's value from its text). */
    private static void table(StringBuilder s, String name, Object... fields) {
        s.append('<').append(name).append('>');
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1] instanceof BigDecimal ? ((BigDecimal) fields[i + 1]).toPlainString() : fields[i + 1];
            String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;");
            s.append('<').append(fields[i]).append('>').append(text).append("</").append(fields[i]).append('>');
        }
        s.append("</").append(name).append('>');
    }

    /** yyyyMMddHHmmss as the DataSet writes a date: yyyy-MM-ddTHH:mm:ss. */
    private static String date(String amp) {
        return amp.substring(0, 4) + "-" + amp.substring(4, 6) + "-" + amp.substring(6, 8) + "T" + amp.substring(8, 10) + ":" + amp.substring(10, 12) + ":"
                + amp.substring(12, 14);
    }
}
