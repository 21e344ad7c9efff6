package standin;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app stores' pages that AppMarket reads, built for the apps of stubs/data/market.json: each
 * store's detail page by its own id and its search page by name, in the markup that store's
 * method looks for. An app the catalogue lacks gets a page with no version in it.
 */
class MarketPages {

    static class App {
        String name;
        String version;
        String huaweiId;
        String baiduId;
        String m360Id;
        @com.google.gson.annotations.SerializedName("package")
        String packageName;
    }

    static void register(StandInServer s) {
        // Only the apps in market.json exist here, unlike the real stores, whose detail and search
        // pages cover their whole catalogues.
        List<App> apps = StandInServer.GSON.fromJson(StandInServer.data("market.json"),
                new TypeToken<List<App>>() { }.getType());
        s.route("sj.qq.com", "/myapp/detail.htm", c -> page(find(apps, c.param("apkName")),
                a -> "<div class=\"det-othinfo-data\">V" + a.version + "</div>"));
        s.route("app.mi.com", "/details", c -> page(find(apps, c.param("id")),
                a -> "<ul class=\"cf\"><li>版本号：</li><li>" + a.version + "</li><li>更新时间：</li></ul>"));
        s.route("app.hicloud.com", "/app/", c -> page(find(apps, last(c.path)),
                a -> "<li class=\"ul-li-detail\">版本：<span>" + a.version + "</span></li>"));
        s.route("app.hicloud.com", "/search/", c -> search(apps, last(c.path),
                a -> "<div class=\"game-info\"><h4 class=\"title\">" + a.name + "</h4>"
                        + "<a onclick=\"zhytools.downloadApp('" + a.packageName + "','" + a.version + "');\">安装</a></div>"));
        s.route("shouji.baidu.com", "/software/", c -> page(find(apps, last(c.path).replace(".html", "")),
                a -> "<span class=\"version\">版本: " + a.version + "</span>"));
        s.route("shouji.baidu.com", "/s", c -> search(apps, c.param("wd"),
                a -> "<li><a class=\"app-name\">" + a.name + "</a><div class=\"app-box\" data_name=\""
                        + a.packageName + "\" data_versionname=\"" + a.version + "\"></div></li>"));
        s.route("zhushou.360.cn", "/detail/index/soft_id/", c -> page(find(apps, last(c.path)),
                a -> "<div class=\"base-info\"><table><tr><td><strong>版本：</strong>" + a.version
                        + "<!--version--></td></tr></table></div>"));
        s.route("zhushou.360.cn", "/search/index/", c -> search(apps, c.param("kw"),
                a -> "<li><dl><dd><h3><a href=\"/detail/index/soft_id/" + a.m360Id + "\" title=\"" + a.name
                        + "\">" + a.name + "</a></h3></dd></dl></li>"));
        s.route("app.meizu.com", "/apps/public/detail", c -> page(find(apps, c.param("package_name")),
                a -> "<div class=\"app_content ellipsis noPointer\">" + a.version + "</div>"));
        s.route("search.appstore.vivo.com.cn", "/port/packages/", c -> {
            List<Map<String, String>> value = new ArrayList<>();
            for (App a : apps) {
                if (c.param("key") != null && a.name.contains(c.param("key"))) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("package_name", a.packageName);
                    item.put("title_zh", a.name);
                    item.put("version_name", a.version);
                    value.add(item);
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("value", value);
            return StandInServer.Reply.json(body);
        });
    }

    interface Markup {
        String of(App app);
    }

    /** Finds an app by any of its keys: package, name or a store id. */
    static App find(List<App> apps, String key) {
        for (App a : apps) {
            if (key != null && (key.equals(a.packageName) || key.equals(a.name) || key.equals(a.huaweiId)
                    || key.equals(a.baiduId) || key.equals(a.m360Id))) {
                return a;
            }
        }
        return null;
    }

    static StandInServer.Reply page(App app, Markup markup) {
        String content = app == null ? "<p>没有找到该应用</p>" : "<h1>" + app.name + "</h1>" + markup.of(app);
        return StandInServer.Reply.text("<html><body>" + content + "</body></html>");
    }

    static StandInServer.Reply search(List<App> apps, String name, Markup markup) {
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (App a : apps) {
            if (name != null && !name.isEmpty() && a.name.contains(name)) {
                html.append(markup.of(a));
            }
        }
        return StandInServer.Reply.text(html.append("</ul></body></html>").toString());
    }

    static String last(String path) {
        return java.net.URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), java.nio.charset.StandardCharsets.UTF_8);
    }
}
