package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the funds endpoints: preset deposit amounts, payment methods and withdrawal limits
 * (from stubs/data/funds.json), the deposit request on the payment host (a 302 to this stand-in's
 * payment page, where paying credits the trading account), withdrawal requests and their cancel,
 * and the cash-flow records of /tw/account/offset/cashflow. Records are kept in memory per user;
 * the money itself is the balance of TradeApi's trading account.
 */
public class Funds {

    static final String PAY_HOST = "payment.fxbroker.example";

    /** One cash movement; Gson writes it as the app's FinanceInfoNew.Flow. */
    static class Flow {
        String id;
        String type;
        String amount;
        String time;
        /** 1 done, 2 pending, 3 cancelled. */
        String status;
        transient long userId;
        transient double value;
    }

    private static final Map<Long, List<Flow>> flows = new HashMap<>();
    private static final Map<String, Flow> byId = new HashMap<>();
    private static JsonObject settings;
    private static int lastId = 5000;

    static void register(StandInServer s) {
        settings = new JsonParser().parse(StandInServer.data("funds.json")).getAsJsonObject();
        s.route(Accounts.HOST, "/tw/api/getPayMoneySetting", c -> Accounts.ok(settings.get("moneySettings")));
        s.route(Accounts.HOST, "/funds/deposit/get-payments", c -> Accounts.ok(settings.get("payments")));
        s.route(Accounts.HOST, "/funds/withdraw/get-config", c -> Accounts.ok(settings.get("withdrawConfig")));
        s.route(PAY_HOST, "/deposit/v1/apply", Funds::depositApply);
        s.route(PAY_HOST, "/deposit/v1/page", c -> payPage(c, false));
        s.route(PAY_HOST, "/deposit/v1/pay", c -> payPage(c, true));
        s.route(Accounts.HOST, "/funds/withdraw/apply", Funds::withdrawApply);
        s.route(Accounts.HOST, "/funds/withdraw/cancel", Funds::withdrawCancel);
        s.route(Accounts.HOST, "/tw/account/offset/cashflow", Funds::cashFlow);
    }

    /** A valid request gets a pending deposit and a redirect to its payment page; else 400. */
    private static synchronized StandInServer.Reply depositApply(StandInServer.Call c) {
        Accounts.User user = Accounts.user(c);
        JsonObject payment = null;
        for (com.google.gson.JsonElement p : settings.getAsJsonArray("payments")) {
            if (p.getAsJsonObject().get("type").getAsString().equals(c.param("payType"))) {
                payment = p.getAsJsonObject();
            }
        }
        double amount = number(c.param("amount"));
        if (user == null || !String.valueOf(user.tranAccount).equals(c.param("accountNumber")) || payment == null
                || !(amount >= payment.get("inMinimum").getAsDouble() && amount <= payment.get("inMaximum").getAsDouble())) {
            return StandInServer.Reply.status(400, "bad deposit request");
        }
        Flow flow = add(user, "Deposit", amount);
        StandInServer.Reply reply = StandInServer.Reply.status(302, "");
        reply.headers.put("Location", "https://" + PAY_HOST + "/deposit/v1/page?order=" + flow.id);
        return reply;
    }

    /** The payment page of a pending deposit; paying marks it done and credits the account. */
    private static synchronized StandInServer.Reply payPage(StandInServer.Call c, boolean pay) {
        Flow flow = byId.get(c.param("order"));
        if (flow == null || !"Deposit".equals(flow.type)) {
            return StandInServer.Reply.status(404, "no such order");
        }
        if (pay && "2".equals(flow.status)) {
            flow.status = "1";
            credit(flow.userId, flow.value);
        }
        String body = "1".equals(flow.status) ? "<p>支付成功：" + flow.amount + " USD</p>"
                : "<p>订单 " + flow.id + "：" + flow.amount + " USD</p><a href=\"/deposit/v1/pay?order=" + flow.id + "\">确认支付</a>";
        return StandInServer.Reply.text("<html><body>" + body + "</body></html>");
    }

    private static synchronized StandInServer.Reply withdrawApply(StandInServer.Call c) {
        Accounts.User user = Accounts.user(c);
        if (user == null) {
            return Accounts.fail("请先登录", -100);
        }
        JsonObject config = settings.getAsJsonObject("withdrawConfig");
        double amount = number(c.param("amount"));
        if (!String.valueOf(user.tranAccount).equals(c.param("accountNumber"))) {
            return Accounts.fail("交易账号不符", -1);
        } else if (user.bankCard == null || user.bankCard.isEmpty()) {
            return Accounts.fail("请先绑定银行卡", -2);
        } else if (!(amount >= config.get("outMinimum").getAsDouble() && amount <= config.get("outMaximum").getAsDouble())) {
            return Accounts.fail("出金金额超出限额", -3);
        } else if (amount > available(user.id)) {
            return Accounts.fail("可出金额不足", -4);
        }
        credit(user.id, -amount);
        return Accounts.ok(add(user, "Withdraw", amount).id);
    }

    /** Cancels the caller's own pending withdrawal and gives the money back. */
    private static synchronized StandInServer.Reply withdrawCancel(StandInServer.Call c) {
        Accounts.User user = Accounts.user(c);
        Flow flow = byId.get(c.param("agentOrderNo"));
        if (user == null || flow == null || flow.userId != user.id || !"Withdraw".equals(flow.type)) {
            return Accounts.fail("出金申请不存在", -1);
        } else if (!"2".equals(flow.status)) {
            return Accounts.fail("出金申请已处理，无法撤销", -2);
        }
        flow.status = "3";
        credit(user.id, flow.value);
        return Accounts.ok("出金申请已撤销");
    }

    /** One page (offset, size) of the account's records of one type within from..to, newest first. */
    private static synchronized StandInServer.Reply cashFlow(StandInServer.Call c) {
        Accounts.User user = Accounts.user(c);
        if (user == null || !String.valueOf(user.tranAccount).equals(c.param("login"))) {
            return Accounts.fail("请先登录", -100);
        }
        String from = c.param("from") == null ? "" : c.param("from");
        String to = c.param("to") == null ? "9999" : c.param("to");
        List<Flow> rows = new ArrayList<>();
        for (Flow f : flows.getOrDefault(user.id, new ArrayList<>())) {
            String day = f.time.substring(0, 10);
            if (type(f.type).equals(type(c.param("type"))) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0
                    && ("0".equals(c.param("status")) || f.status.equals(c.param("status")))) {
                rows.add(0, f);
            }
        }
        int offset = Math.max(0, (int) number(c.param("offset")));
        int size = Math.max(1, (int) number(c.param("size")));
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("list", rows.subList(Math.min(offset, rows.size()), Math.min(offset + size, rows.size())));
        return Accounts.ok(value);
    }

    /** Deposit and Withdraw are themselves; every other type is a reward. */
    private static String type(String type) {
        return "Deposit".equals(type) || "Withdraw".equals(type) ? type : "Credit";
    }

    private static Flow add(Accounts.User user, String type, double amount) {
        Flow flow = new Flow();
        flow.id = "W" + (++lastId);
        flow.type = type;
        flow.value = amount;
        flow.amount = String.format(Locale.US, "%.2f", amount);
        flow.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        flow.status = "2";
        flow.userId = user.id;
        flows.computeIfAbsent(user.id, id -> new ArrayList<>()).add(flow);
        byId.put(flow.id, flow);
        return flow;
    }

    /** Money in or out of the user's trading account (the trade stand-in's). */
    private static void credit(long userId, double amount) {
        TradeApi.deposit(userId, amount);
    }

    private static double available(long userId) {
        return TradeApi.withdrawable(userId);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return Double.NaN;
        }
    }
}
