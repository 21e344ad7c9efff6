package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop server of the vest app (RetrofitUtil's host shop.vest.example): answers
 * /interport.php?port=flash, hotgoods, articles, goodscat, catdetail, goodsdetail and
 * articledetail in the envelope {status, data} from stubs/data/shop.json. An id the catalogue
 * lacks, or an unknown port, gets status 404 and no data.
 */
class Shop {

    static final String HOST = "shop.vest.example";

    static class Catalogue {
        List<Map<String, String>> banners;
        List<Map<String, String>> categories;
        List<Good> goods;
        List<Map<String, String>> articles;
    }

    static class Good {
        String id;
        String cat_id;
        boolean hot;
        String name;
        String short_name;
        String market_price;
        String shop_price;
        String thumb;
        String img;
        String desc;
    }

    static void register(StandInServer s) {
        Catalogue shop = StandInServer.GSON.fromJson(StandInServer.data("shop.json"), Catalogue.class);
        s.route(HOST, "/interport.php", c -> StandInServer.Reply.json(answer(shop, c.param("port"), c.param("id"))));
    }

    static Map<String, Object> answer(Catalogue shop, String port, String id) {
        Object data = null;
        if ("flash".equals(port)) {
            data = shop.banners;
        } else if ("hotgoods".equals(port)) {
            List<Map<String, String>> hot = new ArrayList<>();
            for (Good g : shop.goods) {
                if (g.hot) {
                    hot.add(row(g));
                }
            }
            data = hot;
        } else if ("articles".equals(port)) {
            Map<String, Map<String, String>> articles = new LinkedHashMap<>();
            for (Map<String, String> a : shop.articles) {
                articles.put(a.get("id"), pick(a, "id", "title", "add_time", "url"));
            }
            data = articles;
        } else if ("goodscat".equals(port)) {
            Map<String, Map<String, String>> categories = new LinkedHashMap<>();
            for (Map<String, String> cat : shop.categories) {
                categories.put(cat.get("id"), cat);
            }
            data = categories;
        } else if ("catdetail".equals(port) && find(shop.categories, id) != null) {
            List<Map<String, String>> goods = new ArrayList<>();
            for (Good g : shop.goods) {
                if (g.cat_id.equals(id)) {
                    goods.add(row(g));
                }
            }
            data = Map.of("goods", goods);
        } else if ("goodsdetail".equals(port)) {
            for (Good g : shop.goods) {
                if (g.id.equals(id)) {
                    Map<String, String> detail = new LinkedHashMap<>();
                    detail.put("goods_name", g.name);
                    detail.put("shop_price_formated", "¥" + g.shop_price);
                    detail.put("market_price", g.market_price);
                    detail.put("goods_desc", g.desc);
                    detail.put("goods_img", g.img);
                    data = detail;
                }
            }
        } else if ("articledetail".equals(port)) {
            Map<String, String> a = find(shop.articles, id);
            data = a == null ? null : pick(a, "title", "add_time", "content");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", data == null ? 404 : 200);
        reply.put("data", data);
        return reply;
    }

    static Map<String, String> row(Good g) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", g.id);
        row.put("thumb", g.thumb);
        row.put("name", g.name);
        row.put("short_name", g.short_name);
        row.put("market_price", g.market_price);
        row.put("shop_price", g.shop_price);
        return row;
    }

    static Map<String, String> find(List<Map<String, String>> items, String id) {
        for (Map<String, String> item : items) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    static Map<String, String> pick(Map<String, String> item, String... keys) {
        Map<String, String> picked = new LinkedHashMap<>();
        for (String k : keys) {
            picked.put(k, item.get(k));
        }
        return picked;
    }
}
