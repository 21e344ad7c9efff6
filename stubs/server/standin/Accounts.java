package standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the account and user endpoints of the main API (UserHttpService on host
 * api.app-host.example): users, the SMS codes it "sent" and login tokens, all in memory. A code is
 * random, printed to standard output and good for one use; a login hands out a new token that later
 * calls send in the header X-IDENTIFY-TOKEN. Other routes find the caller with
 * {@link #user(StandInServer.Call)}.
 */
public class Accounts {

    public static final String HOST = "api.app-host.example";

    /** One account; Gson writes it as the app's UserInfo. */
    public static class User {
        public long id;
        public String userId;
        public String userToken;
        public String nickname;
        public String avatar;
        public String email;
        public String realName;
        public String phone;
        public String idCard;
        public int certStatus;
        public String accountLevel = "迷你账户";
        public String bankStatus;
        public String bankName;
        public String bankCard;
        public String tranAccount;
        public int isNew;
        transient String pwd;
    }

    private static final Map<String, User> users = new ConcurrentHashMap<>();
    private static final Map<String, User> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static long lastId = 10000;

    static void register(StandInServer s) {
        s.route(HOST, "/tw/user/sendPhoneCode", c -> {
            String phone = c.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确", -1);
            }
            if ("Register".equals(c.param("type")) && users.containsKey(phone)) {
                return fail("该手机号已注册", -2);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("standin SMS to " + phone + ": " + code);
            return ok(null);
        });
        s.route(HOST, "/tw/user/register", c -> {
            String phone = c.param("phone");
            if (users.containsKey(phone)) {
                return fail("该手机号已注册", -2);
            }
            if (isEmpty(c.param("realName")) || isEmpty(c.param("pwd"))) {
                return fail("请填写姓名和密码", -1);
            }
            if (!useCode(phone, c.param("code"))) {
                return fail("验证码错误", -3);
            }
            User user = create(phone, c.param("realName"), c.param("pwd"));
            return ok(login(user));
        });
        s.route(HOST, "/tw/user/login", c -> {
            User user = users.get(String.valueOf(c.param("phone")));
            if (user == null || user.pwd == null || !user.pwd.equals(c.param("pwd"))) {
                return fail("手机号或密码错误", -4);
            }
            user.isNew = 0;
            return ok(login(user));
        });
        s.route(HOST, "/tw/user/loginByPhone", c -> {
            String phone = c.param("phone");
            if (!useCode(phone, c.param("code"))) {
                return fail("验证码错误", -3);
            }
            User user = users.get(phone);
            if (user == null) {
                user = create(phone, null, null);
            } else {
                user.isNew = 0;
            }
            return ok(login(user));
        });
        s.route(HOST, "/tw/user/findUserDetail", c -> {
            User user = user(c);
            return user == null ? fail("请先登录", -100) : ok(user);
        });
        s.route(HOST, "/tw/user/logout", c -> {
            User user = user(c);
            if (user == null) {
                return fail("请先登录", -100);
            }
            tokens.remove(user.userToken);
            user.userToken = null;
            return ok(null);
        });
    }

    /** The last code sent to this phone and not used yet, or null. */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The user registered with this phone, or null. */
    static User byPhone(String phone) {
        return phone == null ? null : users.get(phone);
    }

    /** Moves the user to a new phone number (the phone is the login name). */
    static void changePhone(User user, String phone) {
        users.remove(user.phone, user);
        user.phone = phone;
        users.put(phone, user);
    }

    /** The user whose token the call carries, or null. */
    public static User user(StandInServer.Call call) {
        String token = call.header("X-IDENTIFY-TOKEN");
        return token == null ? null : tokens.get(token);
    }

    /** Envelope of a successful reply. */
    public static StandInServer.Reply ok(Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", 1);
        body.put("message", "");
        body.put("errCode", 0);
        body.put("value", value);
        return StandInServer.Reply.json(body);
    }

    /** Envelope of a refused request. */
    public static StandInServer.Reply fail(String message, int errCode) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", 0);
        body.put("message", message);
        body.put("errCode", errCode);
        return StandInServer.Reply.json(body);
    }

    /** True when code is the one last sent to phone; a code is used up by the check. */
    static boolean useCode(String phone, String code) {
        return phone != null && code != null && codes.remove(phone, code);
    }

    private static synchronized User create(String phone, String realName, String pwd) {
        User user = new User();
        user.id = ++lastId;
        user.userId = String.valueOf(user.id);
        user.phone = phone;
        user.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
        user.realName = realName;
        user.pwd = pwd;
        user.tranAccount = String.valueOf(80000000 + user.id);
        user.isNew = 1;
        users.put(phone, user);
        return user;
    }

    /** Gives the user a new token; the one before stops working. */
    private static User login(User user) {
        if (user.userToken != null) {
            tokens.remove(user.userToken);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.userToken = token.toString();
        tokens.put(user.userToken, user);
        return user;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
