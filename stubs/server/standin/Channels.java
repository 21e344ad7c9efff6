package standin;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The remote channel switch read at launch (https://www.app-host.example/other/profit.json): one
 * entry per distribution channel, status 0 hides forex and trading. Seeded from
 * stubs/data/channels.json; {@link #set} flips one channel's switch.
 */
public class Channels {

    private static List<Map<String, Object>> channels;

    static void register(StandInServer s) {
        channels = StandInServer.GSON.fromJson(StandInServer.data("channels.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        s.route("www.app-host.example", "/other/profit.json", c -> {
            synchronized (Channels.class) {
                return Accounts.ok(java.util.Collections.singletonMap("channels", channels));
            }
        });
    }

    /** Sets the switch of channel id (1 shows trading, 0 hides it), adding the channel if new. */
    public static synchronized void set(String id, int status) {
        for (Map<String, Object> channel : channels) {
            if (id.equals(channel.get("id"))) {
                channel.put("status", status);
                return;
            }
        }
        channels.add(new java.util.HashMap<>(Map.of("id", id, "status", status)));
    }
}
