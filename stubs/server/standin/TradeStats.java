/*
 * Computes account statistics over closed orders in a single pass. Order cmd 0 counts as long and
 * any other value as short, lots are volume divided by 100, and holding time is closeTime minus
 * openTime in seconds. Results go into nested insertion-ordered maps. With an empty list, the win
 * rate, the minimums and the averages come out as 0, and profitToLoss is "--".
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The account diagnosis of the trade stand-in ({@link TradeApi}): statistics of a user's closed
 * positions, in the fields of the app's AccountAnalysisInfo.
 */
class TradeStats {

    static Map<String, Object> diagnosis(List<TradeApi.Order> closed) {
        int profitNum = 0, lossNum = 0, longNum = 0, shortNum = 0;
        double total = 0, totalProfit = 0, totalLoss = 0, maxProfit = 0, maxLoss = 0, longPL = 0, shortPL = 0;
        double longLots = 0, shortLots = 0, maxLots = 0, minLots = Double.MAX_VALUE;
        long maxTime = 0, minTime = Long.MAX_VALUE, allTime = 0;
        for (TradeApi.Order o : closed) {
            total += o.profit;
            if (o.profit > 0) {
                profitNum++;
                totalProfit += o.profit;
            } else if (o.profit < 0) {
                lossNum++;
                totalLoss += o.profit;
            }
            maxProfit = Math.max(maxProfit, o.profit);
            maxLoss = Math.min(maxLoss, o.profit);
            double lots = o.volume / 100.0;
            if (o.cmd == 0) {
                longNum++;
                longPL += o.profit;
                longLots += lots;
            } else {
                shortNum++;
                shortPL += o.profit;
                shortLots += lots;
            }
            maxLots = Math.max(maxLots, lots);
            minLots = Math.min(minLots, lots);
            long held = o.closeTime - o.openTime;
            maxTime = Math.max(maxTime, held);
            minTime = Math.min(minTime, held);
            allTime += held;
        }
        int n = closed.size();
        Map<String, Object> profit = new LinkedHashMap<>();
        profit.put("profitNum", String.valueOf(profitNum));
        profit.put("lossNum", String.valueOf(lossNum));
        profit.put("winRate", n == 0 ? 0 : (double) profitNum / n);
        profit.put("maxProfit", maxProfit);
        profit.put("maxLoss", maxLoss);
        profit.put("lastDayPL", TradeApi.round(lastDay(closed), 2));
        profit.put("totalProfit", TradeApi.round(totalProfit, 2));
        profit.put("totalLoss", TradeApi.round(totalLoss, 2));
        profit.put("profitToLoss", totalLoss == 0 ? "--" : String.format(Locale.US, "%.2f", totalProfit / -totalLoss));
        Map<String, Object> longShort = new LinkedHashMap<>();
        longShort.put("longNum", String.valueOf(longNum));
        longShort.put("shortNum", String.valueOf(shortNum));
        longShort.put("longPL", TradeApi.round(longPL, 2));
        longShort.put("shortPL", TradeApi.round(shortPL, 2));
        longShort.put("volumePreference", longLots == shortLots ? "多空均衡" : longLots > shortLots ? "偏好做多" : "偏好做空");
        longShort.put("profitPreference", longPL == shortPL ? "多空持平" : longPL > shortPL ? "做多盈利更多" : "做空盈利更多");
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("maxOpenVolume", maxLots);
        trade.put("minOpenVolume", n == 0 ? 0 : minLots);
        trade.put("avgOpenVolume", n == 0 ? 0 : TradeApi.round((longLots + shortLots) / n, 2));
        trade.put("maxTime", duration(maxTime));
        trade.put("minTime", duration(n == 0 ? 0 : minTime));
        trade.put("avgTime", duration(n == 0 ? 0 : allTime / n));
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("total", n);
        value.put("totalPL", TradeApi.round(total, 2));
        value.put("avgPL", n == 0 ? 0 : TradeApi.round(total / n, 2));
        value.put("profitInfo", profit);
        value.put("longShortInfo", longShort);
        value.put("tradeInfo", trade);
        return value;
    }

    /** Profit of the positions closed on the day of the latest close. */
    private static double lastDay(List<TradeApi.Order> closed) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String last = null;
        double sum = 0;
        for (TradeApi.Order o : closed) {
            String d = day.format(new Date(o.closeTime * 1000));
            if (last == null || d.compareTo(last) > 0) {
                last = d;
                sum = 0;
            }
            if (d.equals(last)) {
                sum += o.profit;
            }
        }
        return sum;
    }

    private static String duration(long seconds) {
        if (seconds >= 86400) {
            return seconds / 86400 + "天" + seconds % 86400 / 3600 + "小时";
        }
        if (seconds >= 3600) {
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分";
        }
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }
}
