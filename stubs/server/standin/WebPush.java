/*
 * Keeps shared state in static concurrent maps: devices by registration id, plus each user's last
 * share date and point total. A share pays points only when the date that the put replaces is not
 * today. The encrypt route returns the user's id, nickname and phone as AES-encrypted JSON along
 * with the fresh random 16-byte key, both in URL-safe Base64. Images are served from resources,
 * with the extension swapped to .png.
 */
package standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Routes of the web pages: push registration of devices (kept in memory), points for sharing (once a
 * day per user), the encrypted customer info of the online service page (the user as JSON,
 * AES-encrypted with a fresh key) and the web pages' images (stubs/data/images).
 */
public class WebPush {

    /** Points a user earns for the first share of a day. */
    static final int SHARE_POINTS = 10;

    /** A device registered for pushes. */
    public static class Device {
        public String appKey;
        public String userId;
    }

    private static final Map<String, Device> devices = new ConcurrentHashMap<>();
    private static final Map<String, LocalDate> lastShare = new ConcurrentHashMap<>();
    private static final Map<String, Integer> points = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(StandInServer s) {
        s.route(Accounts.HOST, "/tw/user/registrationJpush", c -> {
            if (isEmpty(c.param("registrationId"))) {
                return Accounts.fail("registrationId 为空", -1);
            }
            Device device = new Device();
            device.appKey = c.param("appKey");
            device.userId = c.param("userId");
            devices.put(c.param("registrationId"), device);
            return Accounts.ok(null);
        });
        s.route(Accounts.HOST, "/tw/user/deleteRegistrationId", c -> {
            devices.remove(String.valueOf(c.param("registrationId")));
            return Accounts.ok(null);
        });
        s.route(Accounts.HOST, "/tw/user/addExtraAttend", c -> {
            Accounts.User user = Accounts.user(c);
            if (user == null) {
                return Accounts.fail("请先登录", -100);
            }
            if (LocalDate.now().equals(lastShare.put(user.userId, LocalDate.now()))) {
                return Accounts.fail("今日分享积分已领取", -1);
            }
            points.merge(user.userId, SHARE_POINTS, Integer::sum);
            return Accounts.ok(SHARE_POINTS);
        });
        s.route(Accounts.HOST, "/tw/user/encrypt", c -> {
            Accounts.User user = Accounts.user(c);
            if (user == null) {
                return Accounts.fail("请先登录", -100);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", user.userId);
            info.put("nickname", user.nickname);
            info.put("phone", user.phone);
            byte[] key = new byte[16];
            random.nextBytes(key);
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            Map<String, String> value = new LinkedHashMap<>();
            value.put("cinfo", Base64.getUrlEncoder().encodeToString(
                    aes.doFinal(StandInServer.GSON.toJson(info).getBytes(StandardCharsets.UTF_8))));
            value.put("key", Base64.getUrlEncoder().encodeToString(key));
            return Accounts.ok(value);
        });
        s.route("h5.brokerweb.example", "/Public/", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1).replaceAll("\\.[a-z]+$", ".png");
            try (InputStream in = WebPush.class.getResourceAsStream("/stubdata/images/" + name)) {
                if (in == null) {
                    return StandInServer.Reply.status(404, "no image " + c.path);
                }
                StandInServer.Reply reply = new StandInServer.Reply();
                reply.type = "image/png";
                reply.body = StandInServer.readAll(in);
                return reply;
            }
        });
    }

    /** The device registered under this id, or null. */
    public static Device device(String registrationId) {
        return devices.get(registrationId);
    }

    /** Points the user earned by sharing. */
    public static int points(String userId) {
        return points.getOrDefault(userId, 0);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
