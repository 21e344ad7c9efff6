package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Stand-in for the profile endpoints of the main API: nickname, avatar, e-mail, phone
 * change, the uploads of the identity check and the bank card (kept in memory, served back under
 * /tw/img/{id}), the real-name check (name, a valid ID number, the caller's own uploads) and the
 * bank card (Luhn-checked number, errCode -5 when it fails). Also the outside place search
 * (api.map.baidu.com) the bank branch picker asks, answered from the branches of stubs/data/profile.json.
 * Users are those of {@link Accounts}. The exclusive service's WeChat id comes from
 * stubs/data/profile.json too.
 */
class Profile {

    static final String MAP_HOST = "api.map.baidu.com";

    /** One uploaded picture: its owner, what it shows (the upload path's kind) and its bytes. */
    static class Image {
        String id;
        String owner;
        String kind;
        byte[] bytes;
    }

    static class Branch {
        String name;
        String address;
        String city;
    }

    static final Map<String, Image> images = new ConcurrentHashMap<>();
    private static final AtomicLong lastImage = new AtomicLong(500);

    static class Data {
        String exclusiveWechat;
        List<Branch> branches;
    }

    static void register(StandInServer s) {
        Data data = StandInServer.GSON.fromJson(StandInServer.data("profile.json"), Data.class);
        s.route(Accounts.HOST, "/tw/user/chat_no", c -> withUser(c, user -> Accounts.ok(data.exclusiveWechat)));
        s.route(Accounts.HOST, "/tw/user/update-nickname", c -> withUser(c, user -> {
            String nickname = c.param("nickname");
            if (nickname == null || nickname.trim().isEmpty() || nickname.length() > 16) {
                return Accounts.fail("昵称须为1-16个字符", -1);
            }
            user.nickname = nickname.trim();
            return Accounts.ok(null);
        }));
        s.route(Accounts.HOST, "/tw/user/avatar/upload-full", c -> withUser(c, user -> {
            Image image = upload(c, user, "avatar");
            if (image == null) {
                return Accounts.fail("请上传JPG或PNG图片", -1);
            }
            user.avatar = "https://" + Accounts.HOST + "/tw/img/" + image.id;
            return Accounts.ok(null);
        }));
        s.route(Accounts.HOST, "/tw/user/upload-img/", c -> withUser(c, user -> {
            String kind = c.path.substring("/tw/user/upload-img/".length()).replace("/upload-full", "");
            if (!Arrays.asList("idcard-front", "idcard-behind", "idcard-hand", "bankcard-front").contains(kind)) {
                return StandInServer.Reply.status(404, "no such upload");
            }
            Image image = upload(c, user, kind);
            if (image == null) {
                return Accounts.fail("请上传JPG或PNG图片", -1);
            }
            Map<String, String> value = new LinkedHashMap<>();
            value.put("id", image.id);
            return Accounts.ok(value);
        }));
        s.route(Accounts.HOST, "/tw/img/", c -> {
            Image image = images.get(c.path.substring("/tw/img/".length()));
            if (image == null) {
                return StandInServer.Reply.status(404, "no such image");
            }
            StandInServer.Reply reply = new StandInServer.Reply();
            reply.type = image.bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
            reply.body = image.bytes;
            return reply;
        });
        s.route(Accounts.HOST, "/tw/user/email/update", c -> withUser(c, user -> {
            String email = c.param("email");
            if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return Accounts.fail("邮箱格式不正确", -1);
            }
            user.email = email;
            return Accounts.ok("验证邮件已发送至" + email);
        }));
        s.route(Accounts.HOST, "/tw/user/updatePhone", c -> withUser(c, user -> {
            String phone = c.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Accounts.fail("手机号格式不正确", -1);
            }
            if (Accounts.byPhone(phone) != null) {
                return Accounts.fail("该手机号已注册", -2);
            }
            if (!Accounts.useCode(phone, c.param("code"))) {
                return Accounts.fail("验证码错误", -3);
            }
            Accounts.changePhone(user, phone);
            return Accounts.ok(null);
        }));
        s.route(Accounts.HOST, "/tw/user/v2/realname", c -> withUser(c, user -> {
            if (user.certStatus == 1) {
                return Accounts.fail("您已完成实名认证", -7);
            }
            if (!own(user, c.param("image"), "idcard-hand")) {
                return Accounts.fail("请完成实人检测", -1);
            }
            if (!own(user, c.param("idFrontImg"), "idcard-front") || !own(user, c.param("idBehindImg"), "idcard-behind")) {
                return Accounts.fail("请上传身份证正反面照片", -1);
            }
            String name = c.param("realName");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                return Accounts.fail("姓名与身份证不符", -8);
            }
            if (!validIdNumber(c.param("idNum"))) {
                return Accounts.fail("身份证号码校验失败，请核对后重新认证", -8);
            }
            user.realName = name;
            user.idCard = c.param("idNum");
            user.email = c.param("email");
            user.certStatus = 1;
            return Accounts.ok(null);
        }));
        s.route(Accounts.HOST, "/tw/user/updateBankInfo", c -> withUser(c, user -> {
            if (user.certStatus != 1) {
                return Accounts.fail("请先完成实名认证", -4);
            }
            if (!own(user, c.param("bankImg"), "bankcard-front")) {
                return Accounts.fail("请上传银行卡照片", -1);
            }
            String branch = c.param("bankBranch");
            if (branch == null || !branch.contains("银行")) {
                return Accounts.fail("请选择开户支行", -1);
            }
            String card = c.param("accountNo");
            if (!validCardNumber(card)) {
                return Accounts.fail("银行卡号有误", -5);
            }
            user.bankCard = card;
            user.bankName = branch.substring(0, branch.indexOf("银行") + 2);
            user.bankStatus = "1";
            return Accounts.ok(null);
        }));
        // Baidu's real Place API v2 search also demands an ak key and gives each place its
        // location and uid. This stub reads no key and lists only each branch's name and address.
        s.route(MAP_HOST, "/place/v2/search", c -> search(data.branches, c.param("query"), c.param("region")));
    }

    /** The place search: branches whose name holds the query's bank name, in a city of the region. */
    private static StandInServer.Reply search(List<Branch> branches, String query, String region) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (query == null || query.isEmpty() || region == null || region.isEmpty()) {
            body.put("status", 2);
            body.put("message", "Parameter Invalid");
            return StandInServer.Reply.json(body);
        }
        String bank = query.endsWith("支行") ? query.substring(0, query.length() - 2) : query;
        List<Map<String, String>> results = new ArrayList<>();
        for (Branch b : branches) {
            if (b.name.contains(bank) && region.contains(b.city)) {
                Map<String, String> r = new LinkedHashMap<>();
                r.put("name", b.name);
                r.put("address", b.address);
                results.add(r);
            }
        }
        body.put("status", 0);
        body.put("message", "ok");
        body.put("results", results);
        return StandInServer.Reply.json(body);
    }

    interface UserHandler {
        StandInServer.Reply handle(Accounts.User user) throws Exception;
    }

    static StandInServer.Reply withUser(StandInServer.Call c, UserHandler handler) throws Exception {
        Accounts.User user = Accounts.user(c);
        return user == null ? Accounts.fail("请先登录", -100) : handler.handle(user);
    }

    private static boolean own(Accounts.User user, String id, String kind) {
        Image image = id == null ? null : images.get(id);
        return image != null && image.owner.equals(user.userId) && image.kind.equals(kind);
    }

    /** Keeps the picture of the multipart body's file part; null when it is not a JPEG or PNG. */
    private static Image upload(StandInServer.Call c, Accounts.User user, String kind) {
        byte[] bytes = filePart(c);
        boolean png = bytes != null && bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        boolean jpeg = bytes != null && bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        if (!png && !jpeg) {
            return null;
        }
        Image image = new Image();
        image.owner = user.userId;
        image.kind = kind;
        image.bytes = bytes;
        image.id = String.valueOf(lastImage.incrementAndGet());
        images.put(image.id, image);
        return image;
    }

    /** The content of the first part with a filename of a multipart/form-data body. */
    static byte[] filePart(StandInServer.Call c) {
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String delimiter = "--" + type.substring(b + 9).replace("\"", "");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("filename=")) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** An 18-character resident ID number with a valid check character (GB 11643). */
    static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A bank card number of 16 to 19 digits passing the Luhn check. */
    static boolean validCardNumber(String card) {
        if (card == null || !card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
