package standin;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The stand-in's price source, standing in for the market behind the quote servers: the symbols of
 * stubs/data/quotes.json (code, name, price, digits, spread). From the file's price, which is also
 * the last close and the day's open, each bid takes a small random walk (a few symbols move every
 * TICK_MS), ask = bid + spread, high and low follow, and one-minute bars are kept. QuotePushServer
 * pushes every move; HTTP routes answering quote, time-line or K-line requests read the same state
 * through quotes(), quote(code) and bars(code, minutes, count), so pushed and polled prices agree.
 */
public class Prices {

    /** One symbol's quote, in the fields of the app's QuotationInfo and QuotationData. */
    public static class Quote {
        public String code;
        public String name;
        public int digits;
        public double buy, sell, last, high, low, open, lastclose;
        /** Epoch seconds. */
        public long quoteTime;
        /** 1 = trading. */
        public int status = 1;
        double price, spread;
    }

    /** One candle; time is its start in epoch ms. */
    public static class Bar {
        public long time;
        public double open, high, low, close;
    }

    static final long TICK_MS = 500;
    /** Relative standard deviation of one move. */
    private static final double STEP = 0.0001;
    private static Prices instance;

    private final Map<String, Quote> quotes = new LinkedHashMap<>();
    private final Map<String, List<Bar>> minutes = new HashMap<>();
    private final List<Consumer<Quote>> listeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    /** The one price source; its prices start moving on first use. */
    public static synchronized Prices get() {
        if (instance == null) {
            instance = new Prices();
            ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "standin-prices");
                t.setDaemon(true);
                return t;
            });
            ticker.scheduleAtFixedRate(instance::tick, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
        }
        return instance;
    }

    private Prices() {
        List<Quote> list = StandInServer.GSON.fromJson(StandInServer.data("quotes.json"),
                new TypeToken<List<Quote>>() { }.getType());
        long now = System.currentTimeMillis();
        for (Quote q : list) {
            q.buy = q.last = q.high = q.low = q.open = q.lastclose = q.price;
            q.sell = round(q.price + q.spread, q.digits);
            q.quoteTime = now / 1000;
            quotes.put(q.code, q);
            minutes.put(q.code, new ArrayList<>());
            record(q, now);
        }
    }

    /** Called with a copy of each quote that moved. */
    public void listen(Consumer<Quote> listener) {
        listeners.add(listener);
    }

    public synchronized List<Quote> quotes() {
        List<Quote> all = new ArrayList<>();
        for (Quote q : quotes.values()) {
            all.add(copy(q));
        }
        return all;
    }

    /** The symbol's quote, or null for a code the data file lacks. */
    public synchronized Quote quote(String code) {
        Quote q = quotes.get(code);
        return q == null ? null : copy(q);
    }

    /**
     * The last count bars of the given length in minutes (1440 a day, 10080 a week), oldest first.
     * Bars since the source started are made from its moves; older ones continue a walk backwards
     * from the first open that is the same on every call.
     */
    public synchronized List<Bar> bars(String code, int period, int count) {
        Quote q = quotes.get(code);
        LinkedList<Bar> out = new LinkedList<>();
        if (q == null) {
            return out;
        }
        long ms = period * 60000L;
        for (Bar m : minutes.get(code)) {
            Bar b = out.peekLast();
            if (b == null || b.time != m.time / ms * ms) {
                b = new Bar();
                b.time = m.time / ms * ms;
                b.open = b.high = b.low = m.open;
                out.add(b);
            }
            b.high = Math.max(b.high, m.high);
            b.low = Math.min(b.low, m.low);
            b.close = m.close;
        }
        Random walk = new Random(code.hashCode() * 31L + period);
        double sd = STEP * Math.sqrt(ms / (double) TICK_MS / 3);
        while (out.size() < count) {
            Bar next = out.getFirst();
            Bar b = new Bar();
            b.time = next.time - ms;
            b.close = next.open;
            b.open = round(b.close * (1 + sd * walk.nextGaussian()), q.digits);
            b.high = round(Math.max(b.open, b.close) * (1 + sd * Math.abs(walk.nextGaussian()) / 2), q.digits);
            b.low = round(Math.min(b.open, b.close) * (1 - sd * Math.abs(walk.nextGaussian()) / 2), q.digits);
            out.addFirst(b);
        }
        while (out.size() > count) {
            out.removeFirst();
        }
        return out;
    }

    private void tick() {
        long now = System.currentTimeMillis();
        List<Quote> moved = new ArrayList<>();
        synchronized (this) {
            for (Quote q : quotes.values()) {
                if (random.nextInt(3) != 0) {
                    continue;
                }
                double sd = Math.max(Math.pow(10, -q.digits), q.buy * STEP);
                q.buy = q.last = round(q.buy + sd * random.nextGaussian(), q.digits);
                q.sell = round(q.buy + q.spread, q.digits);
                q.high = Math.max(q.high, q.buy);
                q.low = Math.min(q.low, q.buy);
                q.quoteTime = now / 1000;
                record(q, now);
                moved.add(copy(q));
            }
        }
        for (Quote q : moved) {
            for (Consumer<Quote> listener : listeners) {
                listener.accept(q);
            }
        }
    }

    private void record(Quote q, long now) {
        List<Bar> list = minutes.get(q.code);
        long time = now / 60000 * 60000;
        Bar b = list.isEmpty() ? null : list.get(list.size() - 1);
        if (b == null || b.time != time) {
            b = new Bar();
            b.time = time;
            b.open = b.high = b.low = q.last;
            list.add(b);
        }
        b.high = Math.max(b.high, q.last);
        b.low = Math.min(b.low, q.last);
        b.close = q.last;
    }

    private static Quote copy(Quote q) {
        return StandInServer.GSON.fromJson(StandInServer.GSON.toJson(q), Quote.class);
    }

    private static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }
}
