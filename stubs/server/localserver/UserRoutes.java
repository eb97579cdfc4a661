// Local server (stand-in for the app's account service, cloud/user/...): SMS codes, register, login,
// third-party login and binding, passwords, user info, logout and log-off.
package localserver;

import com.google.gson.JsonObject;

import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Accounts of the local replacement of the app's servers (cloud/user/...): SMS codes, register,
 * password login, third-party login and binding, password find/modify, user info, logout, log-off.
 * SMS code types as the app sends them: 1 register, 2 find password, 3 bind phone, 4 log off.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("*", "cloud/user/sms", r -> sms(st, r));
        s.on("POST", "cloud/user/register", r -> register(st, r));
        s.on("POST", "cloud/user/login", r -> login(st, r));
        s.on("POST", "cloud/user/social_login", r -> socialLogin(st, r));
        s.on("POST", "cloud/user/find_password", r -> findPassword(st, r));
        s.on("POST", "cloud/user/modify_password", r -> modifyPassword(st, r));
        s.on("*", "cloud/user/info", r -> ok(st.userJson(r.user(), r.token())));
        s.on("*", "cloud/user/logout", r -> logout(st, r));
        s.on("POST", "cloud/user/logoff", r -> logOff(st, r));
        s.on("*", "cloud/user/bind/info", r -> ok(bindInfo(r.user())));
        s.on("POST", "cloud/user/bind/check", r -> checkBind(st, r));
        s.on("POST", "cloud/user/bind", r -> bind(st, r));
    }

    private static String phone(LocalServer.Req r) {
        return r.p("phone", "mobile", "username", "tel");
    }

    private static String code(LocalServer.Req r) {
        return r.p("code", "verifyCode", "verify_code", "smscode", "sms_code", "captcha");
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new LocalServer.ApiError(0, "请输入正确的手机号");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new LocalServer.ApiError(0, "密码至少6位");
        }
    }

    private static JsonObject sms(Store st, LocalServer.Req r) {
        String phone = phone(r);
        String type = r.p("type");
        checkPhone(phone);
        Store.User u = st.userByMobile(phone);
        if ("1".equals(type) && u != null && r.userOrNull() == null) {
            throw new LocalServer.ApiError(0, "该手机号已注册");
        }
        if (("2".equals(type) || "4".equals(type)) && u == null) {
            throw new LocalServer.ApiError(0, "该手机号未注册");
        }
        st.sendSms(phone, type);
        return ok("验证码已发送", o("phone", phone));
    }

    /** A successful login: a new token and the user as the login models store it. */
    private static JsonObject loggedIn(Store st, Store.User u, String message) {
        String token = st.login(u);
        JsonObject res = ok(message, st.userJson(u, token));
        res.addProperty("mobile", u.mobile);
        res.addProperty("uname", u.nickname);
        return res;
    }

    private static JsonObject register(Store st, LocalServer.Req r) {
        String phone = phone(r);
        String password = r.p("password", "pwd");
        checkPhone(phone);
        checkPassword(password);
        if (st.userByMobile(phone) != null) {
            throw new LocalServer.ApiError(0, "该手机号已注册");
        }
        if (!st.checkSms(phone, "1", code(r))) {
            throw new LocalServer.ApiError(0, "验证码错误");
        }
        return loggedIn(st, st.newUser(phone, password, r.p("nickname")), "注册成功");
    }

    private static JsonObject login(Store st, LocalServer.Req r) {
        Store.User u = st.userByMobile(phone(r));
        if (u == null || !u.password.equals(r.p("password", "pwd"))) {
            throw new LocalServer.ApiError(0, "手机号或密码错误");
        }
        return loggedIn(st, u, "登录成功");
    }

    /** The platform by name or by the app's code (UmengThirdLogins): "3" WeChat, "2" QQ, "4" Weibo. */
    private static String media(LocalServer.Req r) {
        String m = r.p("media", "type", "platform").toLowerCase();
        return m.equals("2") || m.contains("qq") ? "qq" : m.equals("4") || m.contains("sina") || m.contains("weibo") ? "sina" : "wechat";
    }

    /**
     * Login with a third-party account: a bound account logs in; an unbound one needs a phone
     * (20003 asks the app to bind one), which then gets the account bound (made if new).
     */
    private static JsonObject socialLogin(Store st, LocalServer.Req r) {
        String openId = r.p("openid", "openId", "open_id", "unionid");
        if (openId.isEmpty()) {
            throw new LocalServer.ApiError(0, "缺少第三方账号");
        }
        Store.User u = st.userByOpenId(openId);
        if (u == null) {
            String phone = phone(r);
            if (phone.isEmpty()) {
                throw new LocalServer.ApiError(20003, "请先绑定手机号");
            }
            checkPhone(phone);
            if (!code(r).isEmpty() && !st.checkSms(phone, "3", code(r))) {
                throw new LocalServer.ApiError(0, "验证码错误");
            }
            u = st.userByMobile(phone);
            if (u == null) {
                u = st.newUser(phone, "", r.p("nickname", "nickName"));
                u.photo = r.p("avatar", "icon");
            }
            u.binds.put(media(r), openId);
        }
        return loggedIn(st, u, "登录成功");
    }

    private static JsonObject findPassword(Store st, LocalServer.Req r) {
        String phone = phone(r);
        Store.User u = st.userByMobile(phone);
        if (u == null) {
            throw new LocalServer.ApiError(0, "该手机号未注册");
        }
        String password = r.p("password", "pwd");
        checkPassword(password);
        if (!st.checkSms(phone, "2", code(r))) {
            throw new LocalServer.ApiError(0, "验证码错误");
        }
        u.password = password;
        st.logoutAll(u);
        return ok("密码已重置，请重新登录", null);
    }

    /** key = the old password. Other sessions end; the calling one stays. */
    private static JsonObject modifyPassword(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        if (!u.password.equals(r.p("key", "oldpassword", "old_password"))) {
            throw new LocalServer.ApiError(0, "原密码错误");
        }
        String password = r.p("password", "newpassword", "new_password");
        checkPassword(password);
        u.password = password;
        st.tokens.entrySet().removeIf(e -> e.getValue().equals(u.uid) && !e.getKey().equals(r.token()));
        return ok("密码修改成功", null);
    }

    private static JsonObject logout(Store st, LocalServer.Req r) {
        st.tokens.remove(r.token());
        return ok("已退出登录", null);
    }

    /** Deletes the account after the SMS code of type 4 (or 1) sent to its phone is checked. */
    private static JsonObject logOff(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        String code = code(r);
        if (!code.isEmpty() && !st.checkSms(u.mobile, "4", code)) {
            throw new LocalServer.ApiError(0, "验证码错误");
        }
        st.logoutAll(u);
        st.users.remove(u.uid);
        return ok("账号已注销", null);
    }

    private static JsonObject bindInfo(Store.User u) {
        JsonObject o = new JsonObject();
        for (String m : new String[]{"wechat", "qq", "sina"}) {
            o.addProperty(m, u.binds.containsKey(m) ? "1" : "0");
            o.addProperty(m + "_openid", u.binds.getOrDefault(m, ""));
        }
        o.addProperty("mobile", u.mobile);
        return o;
    }

    /** errorcode 1000: the third-party account is bound to another user (the app offers to rebind). */
    private static JsonObject checkBind(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        Store.User other = st.userByOpenId(r.p("openid", "openId", "open_id"));
        if (other != null && !other.uid.equals(u.uid)) {
            JsonObject res = LocalServer.fail(0, "该账号已绑定其他用户，是否解除原绑定并绑定到当前账号？");
            res.addProperty("errorcode", 1000);
            return res;
        }
        return ok(bindInfo(u));
    }

    private static JsonObject bind(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        String openId = r.p("openid", "openId", "open_id");
        if (openId.isEmpty()) {
            throw new LocalServer.ApiError(0, "缺少第三方账号");
        }
        for (Store.User other : st.users.values()) {
            other.binds.values().remove(openId);
        }
        u.binds.put(media(r), openId);
        return ok("绑定成功", bindInfo(u));
    }
}
