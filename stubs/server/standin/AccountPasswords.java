package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the password endpoints of the main API: resetting a forgotten login
 * password with an SMS code, changing it with the old one, and setting the trading (MT4) account's
 * password with a code sent to the phone on record. Users, codes and tokens are those of
 * {@link Accounts}; trading passwords are kept here, in memory.
 */
class AccountPasswords {

    /** Trading account → its password. */
    static final Map<String, String> mt4Pwds = new ConcurrentHashMap<>();

    static void register(StandInServer s) {
        s.route(Accounts.HOST, "/tw/user/resetPwd", c -> {
            Accounts.User user = Accounts.byPhone(c.param("phone"));
            if (user == null) {
                return Accounts.fail("该手机号未注册", -5);
            }
            if (isEmpty(c.param("pwd"))) {
                return Accounts.fail("请输入新密码", -1);
            }
            if (!Accounts.useCode(user.phone, c.param("code"))) {
                return Accounts.fail("验证码错误", -3);
            }
            user.pwd = c.param("pwd");
            return Accounts.ok(null);
        });
        s.route(Accounts.HOST, "/tw/user/changePwd", c -> {
            Accounts.User user = Accounts.user(c);
            if (user == null) {
                return Accounts.fail("请先登录", -100);
            }
            if (user.pwd == null || !user.pwd.equals(c.param("oldPwd"))) {
                return Accounts.fail("原密码错误", -4);
            }
            String pwd = c.param("newPwd");
            if (isEmpty(pwd) || !pwd.equals(c.param("confirmPwd"))) {
                return Accounts.fail("两次输入的密码不一致", -1);
            }
            user.pwd = pwd;
            return Accounts.ok(null);
        });
        s.route(Accounts.HOST, "/tw/user/updateMt4Pwd", c -> {
            Accounts.User user = Accounts.user(c);
            if (user == null) {
                return Accounts.fail("请先登录", -100);
            }
            String account = c.param("tranAccount");
            if (account == null || !account.equals(user.tranAccount)) {
                return Accounts.fail("交易账号不存在", -6);
            }
            String pwd = c.param("pwd");
            if (pwd == null || !pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,15}")) {
                return Accounts.fail("交易密码须为6-15位字母和数字组合", -1);
            }
            if (!Accounts.useCode(user.phone, c.param("code"))) {
                return Accounts.fail("验证码错误", -3);
            }
            mt4Pwds.put(account, pwd);
            return Accounts.ok(null);
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
