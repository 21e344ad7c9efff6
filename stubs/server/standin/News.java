package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the CMS content of the news screens, from stubs/data/news.json: news
 * lists by category (paged, 10 to a page, announcements "79" 20), article details, the
 * trading-strategy categories and their strategies, and the flash news paged by id
 * (maxId "0" = newest, otherwise the items older than that id). Ids are the articles' places in
 * the file; creation times count back from the server's start.
 */
public class News {

    static final String ANNOUNCEMENTS = "79";
    static final int FLASH_PAGE = 15;

    private static final long START = System.currentTimeMillis();
    private static final Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
    private static final Map<String, String> categories = new LinkedHashMap<>();

    static void register(StandInServer s) {
        JsonObject data = StandInServer.GSON.fromJson(StandInServer.data("news.json"), JsonObject.class);
        load(data);
        s.route(null, "/api/getnewslist", c -> newsList(c.param("catid"), page(c.param("page")), limit(c)));
        s.route(null, "/api/getnewdetail", c -> {
            Map<String, Object> a = articles.get(c.param("id"));
            return a == null ? fail("文章不存在") : ok(a);
        });
        s.route(null, "/api/getstrategycategory", c -> {
            JsonArray names = data.getAsJsonObject("strategyCategories").getAsJsonArray(c.param("catid"));
            if (names == null) {
                return fail("分类不存在");
            }
            List<Map<String, Object>> value = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("id", Integer.parseInt(c.param("catid")) * 100 + i + 1);
                category.put("title", names.get(i).getAsString());
                value.add(category);
            }
            return ok(value);
        });
        s.route(null, "/api/getstrategylist", c -> strategies(data, c.param("catid")));
        s.route("hq.app-host.example", "/economic/getFlash", c -> flash(data.getAsJsonArray("flash"), c.param("maxId")));
    }

    private static void load(JsonObject data) {
        int id = 1000;
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> a = article(++id, o);
            a.put("tags", o.get("tags").getAsString());
            categories.put(String.valueOf(id), o.getAsJsonArray("cats").toString());
            articles.put(String.valueOf(id), a);
        }
        for (JsonElement e : data.getAsJsonArray("announcements")) {
            Map<String, Object> a = article(++id, e.getAsJsonObject());
            a.put("headlineType", "公告");
            categories.put(String.valueOf(id), "[\"" + ANNOUNCEMENTS + "\"]");
            articles.put(String.valueOf(id), a);
        }
    }

    /** An article as the app's New reads it; the n-th of the file is n hours old. */
    private static Map<String, Object> article(int id, JsonObject o) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(id));
        a.put("title", o.get("title").getAsString());
        a.put("description", o.get("description").getAsString());
        a.put("created", time(START - (id - 1000) * 3600_000L, "yyyy-MM-dd HH:mm:ss"));
        a.put("imgurl", "");
        a.put("hits", String.valueOf(100 + id * 37 % 900));
        return a;
    }

    private static StandInServer.Reply newsList(String catid, int page, int limit) {
        if (catid == null || page < 1) {
            return fail("参数错误");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : articles.values()) {
            if (categories.get(a.get("id")).contains("\"" + catid + "\"")) {
                all.add(a);
            }
        }
        return ok(slice(all, (page - 1) * limit, limit));
    }

    private static StandInServer.Reply strategies(JsonObject data, String categoryId) {
        int id;
        try {
            id = Integer.parseInt(categoryId);
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        JsonArray names = data.getAsJsonObject("strategyCategories").getAsJsonArray(String.valueOf(id / 100));
        if (names == null || id % 100 < 1 || id % 100 > names.size()) {
            return ok(new ArrayList<>());
        }
        String name = names.get(id % 100 - 1).getAsString();
        JsonArray views = data.getAsJsonArray("strategyViews");
        List<Map<String, Object>> value = new ArrayList<>();
        for (int day = 0; day < 3; day++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", String.valueOf(id * 10 + day));
            s.put("title", name + "交易策略 " + time(START - day * 86_400_000L, "MM月dd日"));
            s.put("description", name + views.get((id + day) % views.size()).getAsString());
            s.put("created", time(START - day * 86_400_000L, "yyyy-MM-dd 08:00:00"));
            s.put("imgurl", "");
            value.add(s);
        }
        return ok(value);
    }

    /** Flash items, newest first: the i-th of the file has id 5000 - i and is i * 10 minutes old. */
    private static StandInServer.Reply flash(JsonArray flash, String maxId) {
        long max;
        try {
            max = Long.parseLong(maxId);
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        List<Map<String, Object>> value = new ArrayList<>();
        for (int i = 0; i < flash.size() && value.size() < FLASH_PAGE; i++) {
            long id = 5000 - i;
            if (max == 0 || id < max) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(id));
                item.put("title_content", flash.get(i).getAsString());
                item.put("created_at", time(START - i * 600_000L, "yyyy-MM-dd HH:mm:ss"));
                value.add(item);
            }
        }
        return ok(value);
    }

    private static int page(String page) {
        try {
            return Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int limit(StandInServer.Call c) {
        int limit = page(c.param("limit"));
        return limit > 0 ? limit : ANNOUNCEMENTS.equals(c.param("catid")) ? 20 : 10;
    }

    static <T> List<T> slice(List<T> all, int from, int count) {
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + count, all.size())));
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    static StandInServer.Reply ok(Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", 1);
        r.put("message", "");
        r.put("errCode", 0);
        r.put("value", value);
        return StandInServer.Reply.json(r);
    }

    static StandInServer.Reply fail(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", 0);
        r.put("message", message);
        r.put("errCode", -1);
        return StandInServer.Reply.json(r);
    }
}
