// Stand-in for the trading server's market data: the price history of an instrument (ChartDataRequest 1040, answered
// with 1041 in the text that the client's ChartHistory parses) and its market depth (MarketDepthRequest 691, answered
// with 692, and MD_ updates on the price socket). The data file's history and depth records say which instruments
// have them.
package stubserver;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

class MarketData {
    /** The seeded past has a tick a minute. */
    static final long SeedStepMillis = 60_000;
    /** The client's interval codes (ChartHistory.GetInterval): the calendar field a bar spans, and how many of it. */
    private static final Map<String, int[]> Intervals = Map.of("o", new int[] { Calendar.MINUTE, 1 }, "5", new int[] { Calendar.MINUTE, 5 },
            "1", new int[] { Calendar.MINUTE, 10 }, "15", new int[] { Calendar.MINUTE, 15 }, "3", new int[] { Calendar.MINUTE, 30 },
            "h", new int[] { Calendar.HOUR_OF_DAY, 1 }, "d", new int[] { Calendar.DAY_OF_MONTH, 1 }, "w", new int[] { Calendar.WEEK_OF_YEAR, 1 });

    private final TradingData data;
    private final Queue<String> published;
    /** Per instrument id: its ticks, oldest first, each a time and a price in units of the last decimal. */
    private final Map<Integer, List<long[]>> histories = new HashMap<>();
    /** Per instrument id: how many levels its market depth has on each side. */
    private final Map<Integer, Integer> depthLevels = new HashMap<>();
    /** The instruments whose depth has been asked for: from then on it goes out with each of their prices. */
    private final Set<Integer> depthPublished = new HashSet<>();
    private final Random random = new Random();

    /** Seeds the histories and registers the handlers with the server. */
    MarketData(TradingServer server) {
        data = server.data;
        published = server.published;
        long now = System.currentTimeMillis();
        for (String[] f : data.rows("history")) {
            TradingData.Instrument instrument = data.instruments.get(Integer.parseInt(f[1]));
            // a walk back from the start price, a tick a minute over the given days
            List<long[]> ticks = new ArrayList<>();
            long price = instrument.last;
            for (long time = now - SeedStepMillis; time > now - Long.parseLong(f[2]) * 86_400_000L; time -= SeedStepMillis) {
                price = Math.max(1, price + (random.nextInt(3) + 1) * (random.nextBoolean() ? 1 : -1));
                ticks.add(new long[] { time, price });
            }
            Collections.reverse(ticks);
            histories.put(instrument.id, ticks);
        }
        for (String[] f : data.rows("depth")) depthLevels.put(Integer.parseInt(f[1]), Integer.parseInt(f[2]));
        server.requestHandlers.put(MessageType.ChartDataRequest, this::chart);
        server.requestHandlers.put(MessageType.MarketDepthRequest, this::depth);
        server.tickListeners.add(this::tick);
    }

    /** After a round of prices: keeps each new price in its history, and publishes the depths that have been asked for. */
    synchronized void tick() {
        for (TradingData.Instrument instrument : data.instruments.values()) {
            List<long[]> ticks = histories.get(instrument.id);
            if (ticks != null) ticks.add(new long[] { System.currentTimeMillis(), instrument.last });
            if (depthPublished.contains(instrument.id)) published.add(depth(instrument));
        }
    }

    /** 692: the depth of the requested instrument id, empty for an instrument without one; later changes go out as prices do. */
    private Message depth(Message request) {
        TradingData.Instrument instrument = data.instruments.get(Integer.parseInt((String) request.getItem(MessageTagKey.Instrument)));
        Message response = TradingServer.reply(MessageType.MarketDepthResponse, request);
        synchronized (this) {
            boolean held = instrument != null && depthLevels.containsKey(instrument.id);
            if (held) depthPublished.add(instrument.id);
            response.setItem(MessageTagKey.Message, held ? depth(instrument) : "");
        }
        return response;
    }

    /**
     * MD_code;bids;asks, levels split by |, each price,quantity,orders: the best bid and ask are the ones the client
     * shows, each further level a tick beyond.
     */
    private String depth(TradingData.Instrument instrument) {
        long bid, ask;
        synchronized (data) {
            bid = instrument.bid();
            ask = instrument.ask();
        }
        StringBuilder bids = new StringBuilder(), asks = new StringBuilder();
        for (int level = 0; level < depthLevels.get(instrument.id); level++) {
            String separator = level == 0 ? "" : "|";
            bids.append(separator).append(level(instrument, bid - level));
            asks.append(separator).append(level(instrument, ask + level));
        }
        return "MD_" + instrument.code + ";" + bids + ";" + asks;
    }

    private String level(TradingData.Instrument instrument, long price) {
        return instrument.price(price) + "," + (random.nextInt(20) + 1) + "," + (random.nextInt(5) + 1);
    }

    /**
     * 1041: the newest MaxItemCount bars of the requested item and interval, made from its ticks (a tick a bar for
     * "t"), as ChartHistory reads them: a header up to '>', then dates, times, closes, highs, lows, opens and volumes,
     * each a comma list, split by '#', and &lt;END&gt;. An item without a history has no bars.
     */
    private Message chart(Message request) {
        String code = (String) request.getItem(MessageTagKey.Item);
        String interval = (String) request.getItem(MessageTagKey.Interval);
        int maxCount = Integer.parseInt((String) request.getItem(MessageTagKey.MaxItemCount));
        TradingData.Instrument instrument = null;
        for (TradingData.Instrument i : data.instruments.values()) if (i.code.equals(code)) instrument = i;
        // newest first: time, open, high, low, close, volume
        List<long[]> bars = new ArrayList<>();
        synchronized (this) {
            List<long[]> ticks = instrument == null ? null : histories.get(instrument.id);
            int[] span = Intervals.get(interval);
            boolean held = ticks != null && (span != null || "t".equals(interval));
            for (int t = held ? ticks.size() - 1 : -1; t >= 0; t--) {
                long[] tick = ticks.get(t);
                long start = span == null ? tick[0] : barStart(tick[0], span[0], span[1]);
                long[] bar = bars.isEmpty() ? null : bars.get(bars.size() - 1);
                if (bar == null || bar[0] != start) {
                    if (bars.size() == maxCount) break;
                    bars.add(new long[] { start, tick[1], tick[1], tick[1], tick[1], 1 });
                } else {
                    bar[1] = tick[1];
                    bar[2] = Math.max(bar[2], tick[1]);
                    bar[3] = Math.min(bar[3], tick[1]);
                    bar[5]++;
                }
            }
        }
        Collections.reverse(bars);
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yy", Locale.US), time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        StringBuilder[] columns = new StringBuilder[7];
        for (int c = 0; c < columns.length; c++) columns[c] = new StringBuilder();
        for (long[] bar : bars) {
            Date start = new Date(bar[0]);
            String[] values = { date.format(start), time.format(start), instrument.price(bar[4]), instrument.price(bar[2]),
                    instrument.price(bar[3]), instrument.price(bar[1]), String.valueOf(bar[5]) };
            for (int c = 0; c < columns.length; c++) columns[c].append(columns[c].length() == 0 ? "" : ",").append(values[c]);
        }
        Message response = TradingServer.reply(MessageType.ChartDataResponse, request);
        response.setItem(MessageTagKey.Message, "<H~stand-in^0>" + String.join("#", columns) + "<END>");
        return response;
    }

    /** The local time at which the bar of the given span that holds the time starts. */
    private static long barStart(long time, int field, int size) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        for (int finer : new int[] { Calendar.MILLISECOND, Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY }) {
            if (finer == field) break;
            c.set(finer, 0);
        }
        if (field == Calendar.WEEK_OF_YEAR) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        else c.set(field, c.get(field) / size * size);
        return c.getTimeInMillis();
    }
}
