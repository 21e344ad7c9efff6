package standin;

import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the trade endpoints of the main API (/trades/..., /funds/history): the trading
 * account of each logged-in user (found by its token, see {@link Accounts#user}), kept in memory.
 * Market orders fill at the current prices of {@link Prices} (a buy at the ask, a sell at the
 * bid); pending orders fill when those prices reach them; stop loss and take profit close
 * positions as prices move. Contract sizes and decimals come from the category fields of
 * stubs/data/quotes.json, the list QuoteApi answers as the symbols' specifications. Profit is in
 * USD: contract size x lots x price difference, converted from the quote currency at the current
 * price of the matching USD pair. Margin follows the app's rule (the estimate of its order
 * screens): USD 1000 a lot for oil, metals and indices, 400 for other USD symbols, 600 for the rest.
 * A new account holds nothing; {@link #deposit} moves money in (the funds stand-in and tests call
 * it).
 */
public class TradeApi {

    static final String HOST = Accounts.HOST;
    private static final double MIN_LOTS = 0.01;
    private static final double MAX_LOTS = 10;
    /** The symbols that take 1000 a lot of margin (oil, metals, indices). */
    private static final List<String> MARGIN_1000 = Arrays.asList("USOil", "UKOil", "XAGUSD", "XAUUSD",
            "CHINA300", "HK50", "SP500", "DJ30", "NGAS", "JPN225", "UK100");

    /** One symbol's specification; Gson reads it from quotes.json. */
    static class Spec {
        String code;
        int digits;
        String contractUnit;
    }

    /** An order in the fields of the app's QueryOrder.OrderData; volume in hundredths of a lot. */
    static class Order {
        int ticket;
        int cmd;
        String symbol;
        double openPrice;
        long openTime;
        double closePrice;
        long closeTime;
        double sl;
        double tp;
        int volume;
        double swaps;
        double commission;
        double profit;
        String comment = "";
    }

    /** A user's trading account. */
    static class Book {
        double balance;
        double credit;
        final List<Order> open = new ArrayList<>();
        final List<Order> pending = new ArrayList<>();
        /** Closed positions, newest first. */
        final List<Order> history = new ArrayList<>();
    }

    private static final Map<String, Spec> specs = new LinkedHashMap<>();
    private static final Map<Long, Book> books = new HashMap<>();
    private static int lastTicket = 1000000;

    static void register(StandInServer s) {
        for (Spec spec : StandInServer.GSON.<List<Spec>>fromJson(StandInServer.data("quotes.json"),
                new TypeToken<List<Spec>>() { }.getType())) {
            specs.put(spec.code, spec);
        }
        Prices.get().listen(q -> onQuote(q.code));
        s.route(HOST, "/trades/v2/queryTradingAccount", c -> withBook(c, TradeApi::account));
        s.route(HOST, "/trades/v2/queryOpenOrder", c -> withBook(c, b -> page(c, b.open, "openTime")));
        s.route(HOST, "/trades/v2/queryLimitOrder", c -> withBook(c, b -> page(c, b.pending, "openTime")));
        s.route(HOST, "/trades/v2/queryHistoryOrder", c -> withBook(c, b -> page(c, b.history, "closeTime")));
        s.route(HOST, "/trades/v2/order", c -> withBook(c, b -> order(b, c)));
        s.route(HOST, "/trades/v2/close", c -> withBook(c, b -> close(b, c)));
        s.route(HOST, "/trades/v2/cancel", c -> withBook(c, b -> cancel(b, c)));
        s.route(HOST, "/trades/v2/modify", c -> withBook(c, b -> modify(b, c)));
        s.route(HOST, "/trades/queryAccountDiagnosis", c -> withBook(c, b -> Accounts.ok(TradeStats.diagnosis(
                within(b.history, c.param("starttime"), c.param("endtime"), "closeTime")))));
        s.route(HOST, "/funds/history", c -> withBook(c, b -> fundsHistory(b, c)));
    }

    /** Adds amount (negative: takes it) to the balance of the trading account of the user with this id. */
    public static synchronized void deposit(long userId, double amount) {
        Book book = books.computeIfAbsent(userId, id -> new Book());
        book.balance = round(book.balance + amount, 2);
    }

    /** What a withdrawal may take (the app's rule): balance and floating P/L less 1.4 times the margin. */
    public static synchronized double withdrawable(long userId) {
        Book b = books.computeIfAbsent(userId, id -> new Book());
        double value = b.balance;
        for (Order o : b.open) {
            value += o.profit + o.swaps + o.commission - 1.4 * margin(o.symbol, o.volume);
        }
        return value;
    }

    private interface BookCall {
        StandInServer.Reply handle(Book book) throws Exception;
    }

    private static synchronized StandInServer.Reply withBook(StandInServer.Call call, BookCall handler) throws Exception {
        Accounts.User user = Accounts.user(call);
        if (user == null) {
            return Accounts.fail("请先登录", -100);
        }
        Book book = books.computeIfAbsent(user.id, id -> new Book());
        for (String code : specs.keySet()) {
            settle(book, code);
        }
        return handler.handle(book);
    }



    private static StandInServer.Reply account(Book b) {
        Map<String, Object> a = new LinkedHashMap<>();
        double fl = 0;
        double margin = 0;
        for (Order o : b.open) {
            fl += o.profit + o.swaps + o.commission;
            margin += margin(o.symbol, o.volume);
        }
        double equity = round(b.balance + b.credit + fl, 2);
        a.put("balance", b.balance);
        a.put("credit", b.credit);
        a.put("fL", round(fl, 2));
        a.put("equity", equity);
        a.put("margin", round(margin, 2));
        a.put("marginFree", round(equity - margin, 2));
        a.put("marginLevel", margin == 0 ? 0 : round(equity / margin * 100, 2));
        return Accounts.ok(a);
    }

    private static StandInServer.Reply order(Book b, StandInServer.Call c) {
        Spec spec = specs.get(c.param("putSymbol"));
        Prices.Quote q = spec == null ? null : Prices.get().quote(spec.code);
        int cmd = (int) number(c.param("cmd"), -1);
        double lots = number(c.param("volume"), 0);
        double price = number(c.param("price"), 0);
        double sl = number(c.param("sl"), 0);
        double tp = number(c.param("tp"), 0);
        if (q == null) {
            return Accounts.fail("该品种不可交易", 1001);
        }
        if (q.status != 1) {
            return Accounts.fail("该品种休市中", 1002);
        }
        if (cmd < 0 || cmd > 5) {
            return Accounts.fail("交易类型错误", 1003);
        }
        String volumeError = checkLots(lots, MAX_LOTS);
        if (volumeError != null) {
            return Accounts.fail(volumeError, 1004);
        }
        double buy = q.sell;
        double sell = q.buy;
        double at = cmd == 0 ? buy : cmd == 1 ? sell : price;
        if (cmd <= 1 && Math.abs(price - at) > number(c.param("deviation"), 0) + 1e-9) {
            return Accounts.fail("价格已变动，请重新下单", 1005);
        }
        // A limit lies on the better side of the market, a stop on the worse.
        if ((cmd == 2 && price >= buy) || (cmd == 4 && price <= buy) || (cmd == 3 && price <= sell) || (cmd == 5 && price >= sell)) {
            return Accounts.fail("挂单价格不符合要求", 1006);
        }
        String stopError = checkStops(cmd % 2 == 0, at, sl, tp);
        if (stopError != null) {
            return Accounts.fail(stopError, 1007);
        }
        int volume = (int) Math.round(lots * 100);
        if (freeMargin(b) < margin(spec.code, volume)) {
            return Accounts.fail("可用保证金不足，请及时入金", 1008);
        }
        Order o = new Order();
        o.ticket = ++lastTicket;
        o.cmd = cmd;
        o.symbol = spec.code;
        o.openPrice = round(at, spec.digits);
        o.openTime = System.currentTimeMillis() / 1000;
        o.volume = volume;
        o.sl = sl;
        o.tp = tp;
        o.comment = c.param("comment") == null ? "" : c.param("comment");
        (cmd <= 1 ? b.open : b.pending).add(o);
        settle(b, o.symbol);
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("order", o.ticket);
        value.put("bid", (float) q.buy);
        value.put("ask", (float) q.sell);
        return Accounts.ok(value);
    }

    private static StandInServer.Reply close(Book b, StandInServer.Call c) {
        Order o = find(b.open, c.param("ticket"));
        if (o == null) {
            return Accounts.fail("持仓不存在", 1101);
        }
        Prices.Quote q = Prices.get().quote(o.symbol);
        if (q.status != 1) {
            return Accounts.fail("该品种休市中", 1002);
        }
        String volumeError = checkLots(number(c.param("volume"), 0), o.volume / 100.0);
        if (volumeError != null) {
            return Accounts.fail(volumeError, 1004);
        }
        closePart(b, o, (int) Math.round(number(c.param("volume"), 0) * 100), "");
        return Accounts.ok(null);
    }

    private static StandInServer.Reply cancel(Book b, StandInServer.Call c) {
        Order o = find(b.pending, c.param("ticket"));
        if (o == null) {
            return Accounts.fail("挂单不存在", 1201);
        }
        b.pending.remove(o);
        return Accounts.ok(null);
    }

    private static StandInServer.Reply modify(Book b, StandInServer.Call c) {
        double sl = number(c.param("sl"), 0);
        double tp = number(c.param("tp"), 0);
        Order o = find(b.open, c.param("ticket"));
        Order p = find(b.pending, c.param("ticket"));
        if (o == null && p == null) {
            return Accounts.fail("订单不存在", 1301);
        }
        String error = o != null ? checkStops(o.cmd == 0, o.closePrice, sl, tp) : checkStops(p.cmd % 2 == 0, p.openPrice, sl, tp);
        if (error != null) {
            return Accounts.fail(error, 1007);
        }
        Order target = o != null ? o : p;
        target.sl = sl;
        target.tp = tp;
        settle(b, target.symbol);
        return Accounts.ok(null);
    }

    private static StandInServer.Reply fundsHistory(Book b, StandInServer.Call c) {
        String codes = c.param("codes") == null ? "" : c.param("codes");
        List<Order> rows = within(b.history, c.param("beginTime"), c.param("endTime"), "closeTime");
        rows.removeIf(o -> !codes.isEmpty() && !("," + codes + ",").contains("," + o.symbol + ","));
        double volume = 0;
        double profit = 0;
        for (Order o : rows) {
            volume += o.volume / 100.0;
            profit += o.profit;
        }
        int size = (int) number(c.param("pageSize"), 20);
        int from = Math.max(0, ((int) number(c.param("currentPage"), 1) - 1) * size);
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("total", rows.size());
        value.put("totalVolume", round(volume, 2));
        value.put("totalProfit", round(profit, 2));
        value.put("list", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        return Accounts.ok(value);
    }

    /** One page (offSet, len) of the orders whose time field lies within startTime..endTime. */
    private static StandInServer.Reply page(StandInServer.Call c, List<Order> orders, String timeField) {
        List<Order> rows = within(orders, c.param("startTime"), c.param("endTime"), timeField);
        int from = Math.min(rows.size(), Math.max(0, (int) number(c.param("offSet"), 0)));
        int len = (int) number(c.param("len"), rows.size());
        return Accounts.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + Math.max(0, len)))));
    }

    /** Orders whose openTime or closeTime falls between the days start and end ("yyyy-MM-dd", empty: open). */
    static List<Order> within(List<Order> orders, String start, String end, String timeField) {
        long from = day(start, 0);
        long to = day(end, Long.MAX_VALUE);
        List<Order> rows = new ArrayList<>();
        for (Order o : orders) {
            long t = "closeTime".equals(timeField) ? o.closeTime : o.openTime;
            if (t >= from && t < to) {
                rows.add(o);
            }
        }
        return rows;
    }

    private static long day(String text, long none) {
        if (text == null || text.isEmpty()) {
            return none;
        }
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text).getTime() / 1000;
            return none == 0 ? start : start + 86400;
        } catch (ParseException e) {
            return none;
        }
    }

    /** Fills pending orders the prices reached and closes positions at their stop loss or take profit. */
    private static synchronized void onQuote(String code) {
        for (Book b : books.values()) {
            settle(b, code);
        }
    }

    private static void settle(Book b, String code) {
        Spec spec = specs.get(code);
        Prices.Quote q = spec == null ? null : Prices.get().quote(code);
        if (q == null) {
            return;
        }
        // A buy trades at the ask (the quote's sell), a sell at the bid (its buy).
        double buy = q.sell;
        double sell = q.buy;
        for (Order p : new ArrayList<>(b.pending)) {
            if (!p.symbol.equals(code)) {
                continue;
            }
            boolean reached = p.cmd == 2 ? buy <= p.openPrice : p.cmd == 4 ? buy >= p.openPrice
                    : p.cmd == 3 ? sell >= p.openPrice : sell <= p.openPrice;
            p.closePrice = p.cmd % 2 == 0 ? buy : sell;
            if (reached) {
                b.pending.remove(p);
                p.cmd = p.cmd % 2;
                p.openTime = System.currentTimeMillis() / 1000;
                b.open.add(p);
            }
        }
        for (Order o : new ArrayList<>(b.open)) {
            if (!o.symbol.equals(code)) {
                continue;
            }
            o.closePrice = o.cmd == 0 ? sell : buy;
            o.profit = profit(o, o.closePrice);
            boolean up = o.cmd == 0;
            if (o.sl > 0 && (up ? o.closePrice <= o.sl : o.closePrice >= o.sl)) {
                closePart(b, o, o.volume, "[sl]");
            } else if (o.tp > 0 && (up ? o.closePrice >= o.tp : o.closePrice <= o.tp)) {
                closePart(b, o, o.volume, "[tp]");
            }
        }
    }

    /**
     * Closes volume of o at its current price: the closed part keeps the ticket and goes to the
     * history, a remainder stays open under a new ticket.
     */
    private static void closePart(Book b, Order o, int volume, String reason) {
        b.open.remove(o);
        if (volume < o.volume) {
            Order rest = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(o), Order.class);
            rest.ticket = ++lastTicket;
            rest.volume = o.volume - volume;
            rest.profit = profit(rest, rest.closePrice);
            rest.comment = "from #" + o.ticket;
            b.open.add(rest);
            o.volume = volume;
        }
        o.profit = profit(o, o.closePrice);
        o.closeTime = System.currentTimeMillis() / 1000;
        o.comment = o.comment + reason;
        b.balance = round(b.balance + o.profit + o.swaps + o.commission, 2);
        b.history.add(0, o);
    }

    /** Profit in USD of o if closed at price. */
    private static double profit(Order o, double price) {
        double diff = o.cmd == 0 ? price - o.openPrice : o.openPrice - price;
        Spec spec = specs.get(o.symbol);
        return round(diff * o.volume / 100.0 * Double.parseDouble(spec.contractUnit) * toUsd(o.symbol, price), 2);
    }

    /** Margin in USD of volume (hundredths of a lot). */
    private static double margin(String code, int volume) {
        return volume / 100.0 * (MARGIN_1000.contains(code) ? 1000 : code.contains("USD") ? 400 : 600);
    }

    /** USD value of one unit of the symbol's quote currency (the last three letters of a currency pair, else USD). */
    private static double toUsd(String code, double price) {
        String ccy = code.matches("[A-Z]{6}") ? code.substring(3) : "USD";
        if (ccy.equals("USD")) {
            return 1;
        }
        if (code.startsWith("USD")) {
            return 1 / price;
        }
        Prices.Quote direct = Prices.get().quote(ccy + "USD");
        Prices.Quote inverse = Prices.get().quote("USD" + ccy);
        return direct != null ? direct.buy : inverse != null ? 1 / inverse.buy : 1;
    }

    private static double freeMargin(Book b) {
        double equity = b.balance + b.credit;
        for (Order o : b.open) {
            equity += o.profit + o.swaps + o.commission - margin(o.symbol, o.volume);
        }
        return equity;
    }

    private static String checkLots(double lots, double max) {
        if (lots < MIN_LOTS - 1e-9 || lots > max + 1e-9) {
            return "交易手数须在" + MIN_LOTS + "至" + max + "手之间";
        }
        if (Math.abs(lots * 100 - Math.round(lots * 100)) > 1e-6) {
            return "交易手数须为0.01的整数倍";
        }
        return null;
    }

    /** A buy's stop loss lies below price and its take profit above; a sell's the other way. 0 = none. */
    private static String checkStops(boolean buy, double price, double sl, double tp) {
        if (sl < 0 || tp < 0) {
            return "止损止盈价格错误";
        }
        if (sl > 0 && (buy ? sl >= price : sl <= price)) {
            return buy ? "止损价格须低于" + price : "止损价格须高于" + price;
        }
        if (tp > 0 && (buy ? tp <= price : tp >= price)) {
            return buy ? "止盈价格须高于" + price : "止盈价格须低于" + price;
        }
        return null;
    }

    private static Order find(List<Order> orders, String ticket) {
        Predicate<Order> match = o -> String.valueOf(o.ticket).equals(ticket);
        for (Order o : orders) {
            if (match.test(o)) {
                return o;
            }
        }
        return null;
    }

    private static double number(String text, double none) {
        try {
            return text == null || text.isEmpty() ? none : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return none;
        }
    }

    static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }
}
