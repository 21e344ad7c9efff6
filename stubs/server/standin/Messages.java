package standin;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the message centre of the main API: the messages of
 * stubs/data/messages.json by message type (activity, sysYouhui, trade, quo, today, sys), newest
 * first, whole or by page; one message by msgId or id; and each user's read marks (updateHit).
 */
class Messages {

    static class Msg {
        int id;
        String msgId;
        String msgType;
        String type;
        String title;
        String ex_link;
        String family;
        String createTime;
    }

    /** User id → ids of the messages that user has read. */
    static final Map<String, Set<String>> read = new ConcurrentHashMap<>();

    static void register(StandInServer s) {
        List<Msg> all = StandInServer.GSON.fromJson(StandInServer.data("messages.json"),
                new TypeToken<List<Msg>>() { }.getType());
        all.sort(Comparator.comparingInt((Msg m) -> m.id).reversed());
        s.route(Accounts.HOST, "/tw/user/findMessages", c -> Accounts.ok(ofTypes(all, c.param("msgType"))));
        s.route(Accounts.HOST, "/tw/user/findMessages2", c -> {
            List<Msg> list = ofTypes(all, c.param("msgType"));
            int size = Math.max(1, parse(c.param("pageSize"), 10));
            int page = Math.max(1, parse(c.param("currentPage"), 1));
            int from = Math.min(list.size(), (page - 1) * size);
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("total", list.size());
            value.put("list", list.subList(from, Math.min(list.size(), from + size)));
            return Accounts.ok(value);
        });
        s.route(Accounts.HOST, "/tw/user/findMessage", c -> one(all, m -> m.msgId.equals(c.param("msgId"))));
        s.route(Accounts.HOST, "/tw/user/findMessageById", c -> one(all, m -> String.valueOf(m.id).equals(c.param("id"))));
        s.route(Accounts.HOST, "/tw/user/updateHit", c -> Profile.withUser(c, user -> {
            for (Msg m : all) {
                if (m.msgId.equals(c.param("msgId"))) {
                    read.computeIfAbsent(user.userId, k -> ConcurrentHashMap.newKeySet()).add(String.valueOf(m.id));
                    return Accounts.ok("");
                }
            }
            return Accounts.fail("消息不存在", -1);
        }));
    }

    /** The messages of the types named (comma-separated), newest first. */
    private static List<Msg> ofTypes(List<Msg> all, String types) {
        List<String> wanted = types == null ? new ArrayList<>() : Arrays.asList(types.split(","));
        List<Msg> list = new ArrayList<>();
        for (Msg m : all) {
            if (wanted.contains(m.msgType)) {
                list.add(m);
            }
        }
        return list;
    }

    private static StandInServer.Reply one(List<Msg> all, java.util.function.Predicate<Msg> which) {
        for (Msg m : all) {
            if (which.test(m)) {
                return Accounts.ok(m);
            }
        }
        return Accounts.fail("消息不存在", -1);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
