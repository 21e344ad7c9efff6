package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the learning videos of the CMS on the main API, from stubs/data/videos.json:
 * /api/getvideocategory (the categories, in the file's order), /api/getvideolist (page "page",
 * from 1, of ten videos of category "catid"; an unknown category has none) and /api/getvideo (one
 * video by "id"; an unknown id fails). Envelope of Accounts.
 */
class Videos {
    static final int PAGE_SIZE = 10;

    static class Content {
        List<Map<String, Object>> categories;
        List<Map<String, String>> videos;
    }

    static void register(StandInServer s) {
        Content data = StandInServer.GSON.fromJson(StandInServer.data("videos.json"), Content.class);
        s.route(null, "/api/getvideocategory", c -> Accounts.ok(data.categories));
        s.route(null, "/api/getvideolist", c -> {
            List<Map<String, String>> inCategory = new ArrayList<>();
            for (Map<String, String> v : data.videos) {
                if (v.get("menu_id").equals(c.param("catid"))) {
                    inCategory.add(v);
                }
            }
            int page = c.param("page") == null ? 1 : Math.max(1, Integer.parseInt(c.param("page")));
            int from = Math.min(inCategory.size(), (page - 1) * PAGE_SIZE);
            return Accounts.ok(inCategory.subList(from, Math.min(inCategory.size(), from + PAGE_SIZE)));
        });
        s.route(null, "/api/getvideo", c -> {
            for (Map<String, String> v : data.videos) {
                if (v.get("id").equals(c.param("id"))) {
                    return Accounts.ok(v);
                }
            }
            return Accounts.fail("视频不存在", 404);
        });
    }
}
