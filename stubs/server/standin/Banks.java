package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the investment banks' views (part of {@link Economics}): every bank of
 * stubs/data/calendar.json trades one of the file's pairs on two days of three, the trade fixed by
 * bank and date (direction, entry near the pair's last close in Prices, so that it stays put as
 * prices move, result -60…+90 pips, a few hours long). Today's trades are still open (getEfxNews); closed ones make the history
 * (getBanksHistory) and the per-bank statistics (getBankerCount) of a range of epoch seconds
 * [start_time, end_time + 1 day).
 */
class Banks {

    private static final long DAY = 86_400_000L;
    private static final long HOUR = 3_600_000L;

    static class Trade {
        String bankName;
        String symbol;
        String direction;
        String openPrice;
        String closePrice;
        String openTime;
        String closeTime;
        int pips;
        transient long open;
        transient long close;
    }

    static void register(StandInServer s, String host, JsonObject data) {
        JsonArray banks = data.getAsJsonArray("banks");
        JsonArray pairs = data.getAsJsonArray("pairs");
        s.route(host, "/economic/getEfxNews", c -> {
            List<Trade> list = new ArrayList<>();
            for (int b = 0; b < banks.size(); b++) {
                list.add(trade(banks, pairs, b, Economics.today(), false));
            }
            return News.ok(Economics.map("time", News.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "list", list));
        });
        s.route(host, "/economic/getBanksHistory", c -> {
            List<Trade> list = closed(banks, pairs, c);
            if (list == null) {
                return News.fail("时间格式错误");
            }
            list.sort((a, b) -> Long.compare(b.close, a.close));
            return News.ok(list);
        });
        s.route(host, "/economic/getBankerCount", c -> {
            List<Trade> list = closed(banks, pairs, c);
            if (list == null) {
                return News.fail("时间格式错误");
            }
            list.sort((a, b) -> Long.compare(a.close, b.close));
            List<Map<String, Object>> value = new ArrayList<>();
            for (int b = 0; b < banks.size(); b++) {
                List<Trade> own = new ArrayList<>();
                for (Trade t : list) {
                    if (t.bankName.equals(banks.get(b).getAsString())) {
                        own.add(t);
                    }
                }
                if (!own.isEmpty()) {
                    value.add(statistic(own));
                }
            }
            return News.ok(value);
        });
    }

    /** Closed trades of the range in the call, or null when its stamps cannot be read. */
    private static List<Trade> closed(JsonArray banks, JsonArray pairs, StandInServer.Call c) {
        long start;
        long end;
        try {
            start = Long.parseLong(c.param("start_time")) * 1000;
            end = Long.parseLong(c.param("end_time")) * 1000 + DAY;
        } catch (NumberFormatException e) {
            return null;
        }
        List<Trade> list = new ArrayList<>();
        for (long d = Economics.today() - DAY; d >= start - DAY && d > Economics.today() - 400 * DAY; d -= DAY) {
            for (int b = 0; b < banks.size(); b++) {
                Trade t = trade(banks, pairs, b, d, true);
                if (t != null && t.close >= start && t.close < end) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** The trade of bank b on day d (null on a day it does not trade, unless it must). */
    private static Trade trade(JsonArray banks, JsonArray pairs, int b, long d, boolean closed) {
        double n = Economics.noise(b + 700, d);
        int h = (int) ((n + 1) * 10000);
        if (closed && h % 3 == 0) {
            return null;
        }
        JsonObject pair = pairs.get(h % pairs.size()).getAsJsonObject();
        Prices.Quote quote = Prices.get().quote(pair.get("code").getAsString());
        double pip = pair.get("pip").getAsDouble();
        Trade t = new Trade();
        t.bankName = banks.get(b).getAsString();
        t.symbol = pair.get("name").getAsString();
        boolean buy = h / 3 % 2 == 0;
        t.direction = buy ? "多" : "空";
        double open = Economics.round(quote.lastclose * (1 + 0.01 * Economics.noise(b + 900, d)), quote.digits);
        t.open = d + (8 + h % 6) * HOUR;
        t.openPrice = String.valueOf(open);
        t.openTime = News.time(t.open, "yyyy-MM-dd HH:mm");
        if (closed) {
            t.pips = h % 151 - 60;
            t.close = t.open + (1 + h % 20) * HOUR;
            t.closePrice = String.valueOf(Economics.round(open + (buy ? 1 : -1) * t.pips * pip, quote.digits));
            t.closeTime = News.time(t.close, "yyyy-MM-dd HH:mm");
        }
        return t;
    }

    /** One bank's figures, as the app's TouhangStatistic reads them; trades oldest first. */
    private static Map<String, Object> statistic(List<Trade> trades) {
        int win = 0;
        int winStreak = 0;
        int loseStreak = 0;
        int maxWinStreak = 0;
        int maxLoseStreak = 0;
        int maxWin = 0;
        int maxLose = 0;
        int total = 0;
        long hours = 0;
        Map<String, Integer> pairs = new LinkedHashMap<>();
        for (Trade t : trades) {
            boolean won = t.pips > 0;
            win += won ? 1 : 0;
            winStreak = won ? winStreak + 1 : 0;
            loseStreak = won ? 0 : loseStreak + 1;
            maxWinStreak = Math.max(maxWinStreak, winStreak);
            maxLoseStreak = Math.max(maxLoseStreak, loseStreak);
            maxWin = Math.max(maxWin, t.pips);
            maxLose = Math.min(maxLose, t.pips);
            total += t.pips;
            hours += (t.close - t.open) / HOUR;
            pairs.merge(t.symbol, 1, Integer::sum);
        }
        return Economics.map("bankName", trades.get(0).bankName,
                "tradeNums", Economics.map("num", trades.size(), "winNum", win, "loseNum", trades.size() - win),
                "maxWinStreak", String.valueOf(maxWinStreak), "maxLoseStreak", String.valueOf(maxLoseStreak),
                "maxWinEarn", String.valueOf(maxWin), "maxLoseEarn", String.valueOf(maxLose),
                "lastEarn", String.valueOf(trades.get(trades.size() - 1).pips), "totalPips", String.valueOf(total),
                "avgTradeLength", hours / trades.size() + "小时", "currencyPair", pairs,
                "currencyPairNum", String.valueOf(pairs.size()), "tradeTotalTime", (int) hours,
                "tradeTotalTimeInfo", hours / 24 + "天" + hours % 24 + "小时");
    }
}
