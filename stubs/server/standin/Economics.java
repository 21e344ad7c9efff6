package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the economic endpoints of hq.app-host.example, from
 * stubs/data/calendar.json: the economic calendar (each indicator is released every week on its
 * weekday and time; a release's value is fixed by indicator and date, and shown once its time has
 * passed), financial events by weekday, holidays by day of the year, the indicator interpretation
 * (detail, published/expected history, values by month, price history of the related symbol from
 * Prices), the investment banks' trades (one a day per bank on most days, fixed by bank and date;
 * today's are still open) with their statistics, and the market's long share (share of symbols
 * above their open).
 */
public class Economics {

    private static final String HOST = "hq.app-host.example";
    private static final long DAY = 86_400_000L;

    static void register(StandInServer s) {
        JsonObject data = StandInServer.GSON.fromJson(StandInServer.data("calendar.json"), JsonObject.class);
        JsonArray indicators = data.getAsJsonArray("indicators");
        s.route(HOST, "/economic/getEconomics", c -> {
            long day = day(c.param("date"));
            List<Map<String, Object>> value = new ArrayList<>();
            for (JsonElement e : indicators) {
                JsonObject i = e.getAsJsonObject();
                if (weekday(day) == i.get("weekday").getAsInt()) {
                    value.add(release(i, day));
                }
            }
            value.sort((a, b) -> ((String) a.get("publictime")).compareTo((String) b.get("publictime")));
            return News.ok(value);
        });
        s.route(HOST, "/economic/getFinancialEvents", c -> {
            long day = day(c.param("date"));
            List<Map<String, Object>> value = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                if (weekday(day) == o.get("weekday").getAsInt()) {
                    value.add(map("publictime", News.time(day, "yyyy-MM-dd ") + o.get("time").getAsString(),
                            "country", o.get("country").getAsString(), "title", o.get("title").getAsString(),
                            "star", o.get("star").getAsInt()));
                }
            }
            return News.ok(value);
        });
        s.route(HOST, "/economic/getHolidayInfo", c -> {
            String monthDay = News.time(day(c.param("date")), "MM-dd");
            List<JsonElement> value = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("holidays")) {
                if (e.getAsJsonObject().get("date").getAsString().equals(monthDay)) {
                    value.add(e);
                }
            }
            return News.ok(value);
        });
        s.route(HOST, "/economic/jiedu/getInterpretationEconomic", c -> {
            JsonObject i = indicator(indicators, c.param("id"));
            if (i == null) {
                return News.fail("指标不存在");
            }
            Map<String, Object> value = new LinkedHashMap<>();
            for (String key : new String[]{"institution", "frequency", "method", "impact", "definition", "interpretation", "code", "codeName"}) {
                value.put(key, i.get(key).getAsString());
            }
            value.put("title", name(i));
            long next = today();
            while (releaseTime(i, next) <= System.currentTimeMillis() || weekday(next) != i.get("weekday").getAsInt()) {
                next += DAY;
            }
            value.put("nextTime", News.time(releaseTime(i, next), "yyyy-MM-dd HH:mm"));
            return News.ok(value);
        });
        s.route(HOST, "/economic/jiedu/getPubPrediction", c -> {
            JsonObject i = indicator(indicators, c.param("id"));
            if (i == null) {
                return News.fail("指标不存在");
            }
            List<Map<String, Object>> value = new ArrayList<>();
            for (long d = day(c.param("end")); d >= day(c.param("start")) && value.size() < 30; d -= DAY) {
                if (weekday(d) == i.get("weekday").getAsInt() && releaseTime(i, d) <= System.currentTimeMillis()) {
                    value.add(0, map("time", News.time(d, "yyyy-MM-dd"), "actual", actual(i, d), "consensus", consensus(i, d)));
                }
            }
            return News.ok(value);
        });
        s.route(HOST, "/economic/jiedu/getSiteChartInfoByDataId", c -> {
            JsonObject i = indicator(indicators, c.param("id"));
            if (i == null) {
                return News.fail("指标不存在");
            }
            int year = Integer.parseInt(c.param("year"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                Calendar cal = Calendar.getInstance();
                cal.clear();
                cal.set(year, month, 1);
                long d = cal.getTimeInMillis() - DAY;
                while (weekday(d) != i.get("weekday").getAsInt()) {
                    d -= DAY;
                }
                if (releaseTime(i, d) <= System.currentTimeMillis()) {
                    list.add(map("time", News.time(d, "yyyy-MM"), "value", actual(i, d)));
                }
            }
            return News.ok(map("title", name(i) + year + "年走势", "list", list));
        });
        s.route(HOST, "/economic/jiedu/getHistoryData", c -> {
            Prices.Quote quote = Prices.get().quote(c.param("code"));
            if (quote == null) {
                return News.fail("品种不存在");
            }
            int type = Integer.parseInt(c.param("timeType"));
            long step = type == 3 ? 30 * DAY : type == 2 ? 7 * DAY : DAY;
            List<Object[]> value = new ArrayList<>();
            for (long d = day(c.param("filterTime")); d >= day(c.param("searchTime")) && value.size() < 200; d -= step) {
                // The history here is not recorded prices: each point is a sine wave over the days
                // back from today, phased by the symbol's code and scaled from the symbol's
                // current last price, so past values move whenever that price moves.
                double wave = Math.sin((today() - d) / (double) DAY / 9 + quote.code.hashCode() % 7);
                double price = quote.last * (1 + 0.03 * wave - 0.03 * Math.sin(quote.code.hashCode() % 7));
                value.add(0, new Object[]{d / 1000, round(price, quote.digits)});
            }
            return News.ok(value);
        });
        s.route(HOST, "/economic/dc/getSecondData", c -> {
            List<Prices.Quote> quotes = Prices.get().quotes();
            int up = 0;
            for (Prices.Quote q : quotes) {
                up += q.last >= q.open ? 1 : 0;
            }
            return News.ok(map("data", map("average", Math.round(100.0 * up / quotes.size()))));
        });
        Banks.register(s, HOST, data);
    }

    /** A calendar entry as the app's Cjrl reads it. */
    private static Map<String, Object> release(JsonObject i, long day) {
        boolean out = releaseTime(i, day) <= System.currentTimeMillis();
        String unit = i.get("unit").getAsString();
        return map("id", i.get("id").getAsInt(), "publictime", News.time(releaseTime(i, day), "yyyy-MM-dd HH:mm"),
                "title", name(i), "star", i.get("star").getAsInt(),
                "previous", actual(i, day - 7 * DAY) + unit, "consensus", consensus(i, day) + unit,
                "actual", out ? actual(i, day) + unit : null);
    }

    private static String name(JsonObject i) {
        return i.get("country").getAsString() + i.get("title").getAsString();
    }

    static double actual(JsonObject i, long day) {
        return value(i, day, 1);
    }

    static double consensus(JsonObject i, long day) {
        return value(i, day, 2);
    }

    private static double value(JsonObject i, long day, int salt) {
        double n = noise(i.get("id").getAsInt() * 31 + salt, day);
        double spread = i.get("spread").getAsDouble() * (salt == 2 ? 0.6 : 1);
        return round(i.get("base").getAsDouble() + spread * n, i.get("decimals").getAsInt());
    }

    /** A number in [-1, 1] fixed by key and day. */
    static double noise(long key, long day) {
        long h = (key * 0x9E3779B97F4A7C15L) ^ (day / DAY * 0xC2B2AE3D27D4EB4FL);
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 32;
        return (h & 0xFFFF) / 32767.5 - 1;
    }

    private static long releaseTime(JsonObject i, long day) {
        String[] hm = i.get("time").getAsString().split(":");
        return day + Integer.parseInt(hm[0]) * 3_600_000L + Integer.parseInt(hm[1]) * 60_000L;
    }

    private static JsonObject indicator(JsonArray indicators, String id) {
        for (JsonElement e : indicators) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Start of a "yyyy-MM-dd" day, or of today when it cannot be read. */
    static long day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return today();
        }
    }

    static long today() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** 1 Monday … 7 Sunday. */
    static int weekday(long day) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(day);
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
