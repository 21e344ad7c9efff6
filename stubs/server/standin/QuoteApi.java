package standin;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the quote host's HTTP quote endpoints (hq.app-host.example, HomeHttpService):
 * getQuotation answers every symbol, or with a code the one symbol, from the moving prices of
 * {@link Prices}; getCategory answers the symbols' trading specifications grouped by exchange,
 * from the category fields of stubs/data/quotes.json (excode, contractUnit, slippage; the decimal
 * count and the price step come from digits). Envelope {"success", "message", "errCode", "value"}.
 */
class QuoteApi {

    static final String HOST = "hq.app-host.example";

    /** The category fields of one symbol in quotes.json. */
    static class Spec {
        String code;
        String name;
        int digits;
        String excode;
        String contractUnit;
        String slippage;
    }

    static void register(StandInServer s) {
        List<Spec> specs = StandInServer.GSON.fromJson(StandInServer.data("quotes.json"),
                new TypeToken<List<Spec>>() { }.getType());
        s.route(HOST, "/quotation/getQuotation", c -> {
            String code = c.param("code");
            if (code == null || code.isEmpty()) {
                return reply(1, "", Prices.get().quotes());
            }
            Prices.Quote q = Prices.get().quote(code);
            if (q == null) {
                return reply(0, "没有该品种", null);
            }
            return reply(1, "", Collections.singletonList(q));
        });
        s.route(HOST, "/quotation/getCategory", c -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Spec spec : specs) {
                Map<String, Object> group = groups.computeIfAbsent(spec.excode, k -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("excode", k);
                    g.put("tradeInfoList", new ArrayList<Map<String, Object>>());
                    return g;
                });
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("code", spec.code);
                info.put("name", spec.name);
                info.put("decimalCount", String.valueOf(spec.digits));
                info.put("contractUnit", spec.contractUnit);
                info.put("slippage", spec.slippage);
                info.put("unit", BigDecimal.ONE.movePointLeft(spec.digits).toPlainString());
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("tradeInfoList");
                list.add(info);
            }
            return reply(1, "", new ArrayList<>(groups.values()));
        });
    }

    static StandInServer.Reply reply(int success, String message, Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", success);
        body.put("message", message);
        body.put("errCode", success == 1 ? 0 : -1);
        body.put("value", value);
        return StandInServer.Reply.json(body);
    }
}
