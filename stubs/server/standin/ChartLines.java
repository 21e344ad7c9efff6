package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the quote host's chart endpoints (hq.app-host.example, HomeHttpService), made from
 * the bars of {@link Prices}:
 * getTimeLine answers the time-share line of the current four-hour period (periods start at
 * 00:00, 04:00, ... UTC): one point per minute so far (the minute's last price), with the period's
 * start, length and the symbol's last close;
 * getKLine answers bars of type minutes ("1" to "1440") or "week": without begin the newest count
 * bars, newest first; with begin (the start of the newest bar the app holds) the bars from that
 * one on, oldest first.
 */
class ChartLines {

    private static final long PERIOD_MS = 4 * 3600000L;

    static void register(StandInServer s) {
        s.route(QuoteApi.HOST, "/quotation/getTimeLine", c -> {
            Prices.Quote q = Prices.get().quote(c.param("code"));
            if (q == null) {
                return QuoteApi.reply(0, "没有该品种", null);
            }
            long now = System.currentTimeMillis();
            long open = now / PERIOD_MS * PERIOD_MS;
            List<Map<String, Object>> points = new ArrayList<>();
            for (Prices.Bar b : Prices.get().bars(q.code, 1, (int) ((now - open) / 60000) + 1)) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("current", b.close);
                point.put("time", b.time);
                points.add(point);
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("duration", "PT4H");
            line.put("lastclose", String.valueOf(q.lastclose));
            line.put("openTime", open);
            line.put("timeLineItemList", points);
            return QuoteApi.reply(1, "", Collections.singletonList(line));
        });
        s.route(QuoteApi.HOST, "/quotation/getKLine", c -> {
            String code = c.param("code");
            if (Prices.get().quote(code) == null) {
                return QuoteApi.reply(0, "没有该品种", null);
            }
            String type = c.param("type");
            int minutes = "week".equals(type) ? 10080 : Integer.parseInt(type);
            String begin = c.param("begin");
            if (begin == null || begin.isEmpty()) {
                String count = c.param("count");
                List<Prices.Bar> bars = Prices.get().bars(code, minutes, count == null || count.isEmpty() ? 200 : Integer.parseInt(count));
                Collections.reverse(bars);
                return QuoteApi.reply(1, "", bars);
            }
            long from = Long.parseLong(begin);
            long ms = minutes * 60000L;
            int count = (int) Math.max(1, (System.currentTimeMillis() / ms * ms - from) / ms + 1);
            List<Prices.Bar> bars = new ArrayList<>();
            for (Prices.Bar b : Prices.get().bars(code, minutes, count)) {
                if (b.time >= from) {
                    bars.add(b);
                }
            }
            return QuoteApi.reply(1, "", bars);
        });
    }
}
