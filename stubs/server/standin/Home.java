package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the home tab's CMS answers on the main API, from stubs/data/home.json:
 * /api/getapptopbanner (the banners of a category, highest ordering first: home banner "10",
 * floating ad "11", login ad "12", activities "13", trade-result ads "15"/"16"/"17", hot news
 * "70"; another category has none), /api/getheadline (the headlines) and /api/gethomestrategy (today's
 * strategy, created at the file's hour of today). Envelope of Accounts.
 */
class Home {

    static class Content {
        List<Map<String, String>> banners;
        List<Map<String, String>> headlines;
        Map<String, String> strategy;
    }

    static void register(StandInServer s) {
        Content home = StandInServer.GSON.fromJson(StandInServer.data("home.json"), Content.class);
        s.route(null, "/api/getapptopbanner", c -> {
            List<Map<String, String>> value = new ArrayList<>();
            for (Map<String, String> b : home.banners) {
                if (b.get("catid").equals(c.param("catid"))) {
                    value.add(b);
                }
            }
            value.sort((a, b) -> Integer.parseInt(b.get("ordering")) - Integer.parseInt(a.get("ordering")));
            return Accounts.ok(value);
        });
        s.route(null, "/api/getheadline", c -> Accounts.ok(home.headlines));
        s.route(null, "/api/gethomestrategy", c -> {
            Map<String, String> strategy = new LinkedHashMap<>(home.strategy);
            strategy.put("created", new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(new Date())
                    + strategy.remove("hour"));
            return Accounts.ok(strategy);
        });
    }
}
