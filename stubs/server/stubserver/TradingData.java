// Stand-in for the trading server: the data it serves, read from stubs/server/trading-data.txt.
package stubserver;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Trade.FinancialTransactionType;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Users, groups, accounts and instruments of the data file; prices and balances change in memory
 * only. Records are built here in the field order of the client's LoadFromString methods, as the
 * core's GetString methods leave their values out: fields split by \u0005, each record ended by
 * \u0006, login segments split by \u0007.
 */
public class TradingData {
    static class Account {
        final int id, groupId;
        final String userName, name, currencyId, orderTypes, settings;
        double balance, usedMargin;
        // what the account trades: the stand-in's order desk (Orders) keeps them
        final List<Orders.Order> pending = new ArrayList<>();
        final List<Orders.Position> positions = new ArrayList<>();
        final List<Orders.Settlement> settlements = new ArrayList<>();
        // deposits, withdrawals and other bookings, each already in the balance
        final List<Transaction> transactions = new ArrayList<>();
        /** Pending orders cancelled, for the history of cancelled orders. */
        final List<Orders.Order> cancelled = new ArrayList<>();

        Account(String[] f) {
            id = Integer.parseInt(f[1]);
            userName = f[2];
            groupId = Integer.parseInt(f[3]);
            name = f[4];
            balance = Double.parseDouble(f[5]);
            usedMargin = Double.parseDouble(f[6]);
            currencyId = f[7];
            orderTypes = f[8];
            settings = f[9];
        }
    }

    /**
     * A financial transaction of an account: its id, what it added to the balance (a debit is negative), the balance
     * after it, its narration and when.
     */
    static class Transaction {
        int id;
        FinancialTransactionType type;
        BigDecimal amount, balance = BigDecimal.ZERO;
        String time, narration = "";
    }

    static class Instrument {
        final String[] f;
        final int id, decimals;
        final String code;
        // prices in units of the last decimal place, as the price feed sends them
        long open, last, high, low, volume;

        Instrument(String[] f) {
            this.f = f;
            id = Integer.parseInt(f[1]);
            code = f[2];
            decimals = Integer.parseInt(f[6]);
            open = last = high = low = new BigDecimal(f[8]).movePointRight(decimals).longValueExact();
        }

        // the prices that the client shows, with the spread of the instrument's group settings in ticks
        long bid() {
            return last - Long.parseLong(f[10]);
        }

        long ask() {
            return last + Long.parseLong(f[11]);
        }

        String price(long units) {
            return BigDecimal.valueOf(units, decimals).toPlainString();
        }
    }

    private final Map<String, List<String[]>> rows = new HashMap<>();
    final Map<String, String[]> users = new HashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Instrument> instruments = new LinkedHashMap<>();
    /** The last ids given to a financial transaction and to a settlement, of any account. */
    int lastTransactionId, lastSettlementId;
    private final Random random = new Random();

    public static TradingData load(Path file) throws IOException {
        TradingData data = new TradingData();
        for (String line : Files.readAllLines(file)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] f = line.split("\\|", -1);
                data.rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
            }
        }
        for (String[] f : data.rows("user")) data.users.put(f[1], f);
        for (String[] f : data.rows("account")) data.accounts.put(Integer.parseInt(f[1]), new Account(f));
        for (String[] f : data.rows("instrument")) data.instruments.put(Integer.parseInt(f[1]), new Instrument(f));
        return data;
    }

    List<String[]> rows(String kind) {
        return rows.getOrDefault(kind, List.of());
    }

    Instrument instrument(String code) {
        for (Instrument i : instruments.values()) if (i.code.equals(code)) return i;
        return null;
    }

    String[] group(int id) {
        for (String[] g : rows("group")) if (Integer.parseInt(g[1]) == id) return g;
        return null;
    }

    static String record(Object... fields) {
        StringBuilder s = new StringBuilder();
        for (Object field : fields) s.append(s.length() == 0 ? "" : "\u0005").append(field);
        return s.append('\u0006').toString();
    }

    static String now() {
        return AmpDateFormatter.ConvertDateToAmpFormat(new Date());
    }

    /** The login payload of a user, at the segment positions AmpLoginResponse.LoadFromString reads. */
    synchronized String loginPayload(String userName, int pubPort, int reqPort) {
        String[] user = users.get(userName);
        String now = now();
        StringBuilder[] s = new StringBuilder[22];
        Arrays.setAll(s, i -> new StringBuilder());
        // AmpUserInfo: prices come from MarketdepthPort (11), data requests go to HdServerPort (12)
        s[0].append(record(user[3], 0, 0, false, true, 1, 0, 0, 0, true, 0, pubPort, reqPort, "", "", user[4]));
        for (String[] t : rows("type")) s[2].append(record(t[1], t[2]));
        // AmpSessionSetting: all order entry and editing allowed, no market-maker orders
        for (String[] t : rows("session"))
            s[3].append(record(t[1], t[2], true, true, true, true, true, true, true, false, false, false, (int) Long.parseLong(t[4], 16), false, true, t[3]));
        // the large-text prices emphasise two digits, the pips, and set a fifth or third decimal apart
        for (Instrument i : instruments.values()) {
            String[] f = i.f;
            String last = i.price(i.last);
            s[4].append(record(i.id, f[3], i.code, 0, true, f[4], BigDecimal.ONE.movePointLeft(i.decimals).toPlainString(), 1,
                    i.decimals, "", f[7], f[16], 1, true, 0, 0, 0, "", "", 0, 0, last, last, last, i.price(i.high), i.price(i.low),
                    i.price(i.open), i.price(i.open), now, f[5], 1, 0, 0, f[9], 0, 0, 0, true, 3, 0, now, 2, i.decimals % 2, 0, 0, 0, 0, 0, 0));
        }
        int groupDetailsId = 0;
        for (String[] g : rows("group")) {
            s[5].append(record(g[1], g[2], g[3], 1, g[9], false, g[4], false, false, 100, 100, g[5], g[6], g[7], g[8], 100, 100, 30,
                    false, false, 0));
            // S_AmpGroupInstrument: each instrument's settings apply in every group; margins are fixed per lot; the order
            // settings say whether its buy positions make delivery receipts
            for (Instrument i : instruments.values()) {
                String[] f = i.f;
                s[6].append(record(++groupDetailsId, g[1], i.id, f[14], f[13], f[12], f[10], f[11], 1, 0, 0, 0, 0, true,
                        f[15], f[15], f[15], f[15], f[15], f[15], 0, 1, 1, 0, now, f[15], f[17], true));
            }
        }
        // TradingAccount, Login layout: a trade client with trade access and normal trading status; the used margin is
        // each open position's margin per lot times its quantity, as in the account's figures (Orders.accountSummary)
        for (Account a : accounts.values()) {
            double usedMargin = a.positions.stream().mapToDouble(p -> Double.parseDouble(p.instrument.f[15]) * p.quantity.doubleValue()).sum();
            if (a.userName.equals(userName))
                s[8].append(record(a.id, a.groupId, 1, 1, a.balance, 0, 0, 0, usedMargin, a.balance, a.balance - usedMargin, "", 1, 0,
                        1, a.name, true, 0, 0, 1, 1, false, 0, user[3], a.orderTypes, 0, 0, 0, a.settings, "", "", "", 0, a.currencyId, "", 0, ""));
        }
        int templateInfoId = 0;
        for (String[] w : rows("watchlist")) {
            s[17].append(record(w[1], w[2], 1, true, now));
            for (String id : w[3].split(",")) s[18].append(record(++templateInfoId, w[1], id, now));
        }
        for (String[] c : rows("currency")) s[21].append(record(c[1], c[2], 0, 1, 1, 4, true, 1));
        return String.join("\u0007", s);
    }

    /** A login refusal: only segment 16, the login info message with the error code the client shows. */
    static String refusalPayload(ServerError error, String text) {
        return "\u0007".repeat(16) + record(0, text, error.getValue());
    }

    /** Moves the instrument to another session of the data file; false when either is unknown. */
    synchronized boolean changeSession(String code, String sessionId) {
        for (Instrument i : instruments.values()) {
            if (i.code.equals(code) && rows("session").stream().anyMatch(r -> r[1].equals(sessionId))) {
                i.f[5] = sessionId;
                return true;
            }
        }
        return false;
    }

    /** AmpInstrument AdvancedInfo rows (DS getinstruments, format 3). */
    synchronized String advancedInfo() {
        StringBuilder s = new StringBuilder();
        for (Instrument i : instruments.values()) s.append(record(i.id, 0, "", i.f[3], now(), "", 0, 0, ""));
        return s.toString();
    }

    /** AmpSessionSchedule rows of one market (DS getsessionschedule), or of every market when none is asked. */
    String sessionSchedules(Object marketId) {
        StringBuilder s = new StringBuilder();
        for (String[] r : rows("schedule"))
            if (marketId == null || r[2].equals(marketId)) s.append(record(r[1], r[2], r[3], r[4], r[5], r[6], now()));
        return s.toString();
    }

    /** AmpBankAccount rows of one account (DS getbankaccounts), with no bank branch and no remarks. */
    String bankAccounts(Object accountId) {
        StringBuilder s = new StringBuilder();
        for (String[] b : rows("bankaccount")) if (b[2].equals(accountId)) s.append(record(b[1], b[3], 0, b[4], b[5], ""));
        return s.toString();
    }

    /**
     * Moves the last price by one to three ticks up or down and gives the price line that the
     * client's PriceEncoder reads: Code, Time, Offset, Last, Bid, Ask, High, Low, Open, PrevClose,
     * Volume, StpCode, StpId, decimals, split by \u0004, prices in units of the last decimal.
     */
    synchronized String tick(Instrument i) {
        i.last = Math.max(1, i.last + (random.nextInt(3) + 1) * (random.nextBoolean() ? 1 : -1));
        i.high = Math.max(i.high, i.last);
        i.low = Math.min(i.low, i.last);
        i.volume++;
        String last = String.valueOf(i.last);
        return String.join("\u0004", i.code, now(), "0", last, last, last, String.valueOf(i.high), String.valueOf(i.low),
                String.valueOf(i.open), String.valueOf(i.open), String.valueOf(i.volume), "", "", String.valueOf(i.decimals));
    }
}
