// Local server (stand-in for the app's user-growth service, tuiguang/{v}/...): points rules and awards,
// sign-in, promotion, emoji config, app info, the message dialog and the unread count.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalServer.o;

/**
 * User growth of the local replacement of the app's servers (tuiguang/{v}/..., v = "v2"): points
 * rules, awards counted per user, rule and day (rule 1 is the daily sign-in), points info,
 * promotion, emoji config, app info, message dialog and unread count. These answers carry code and
 * statusCode beside statecode; a stale token gives code/statusCode 20004 (login expired), which the
 * app reads from a successful answer.
 */
final class PointsRoutes {

    private PointsRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("GET", "tuiguang/{v}/points/rules", r -> tg(1, "SUCCESS", o("rules", rules(st),
                "config", o("pointsName", st.seed.getAsJsonObject("points").get("pointsName").getAsString()))));
        s.on("*", "tuiguang/{v}/points/request", r -> award(st, r));
        s.on("GET", "tuiguang/{v}/points/info", r -> withUser(st, r, u -> o("points", u.points, "score", u.score)));
        s.on("GET", "tuiguang/{v}/sign/today", r -> withUser(st, r, u -> o("signed", st.signedToday(u))));
        s.on("GET", "tuiguang/{v}/payment/cloud", r -> withUser(st, r, u -> {
            throw new LocalServer.ApiError(0, "暂未开通支付");
        }));
        s.on("GET", "tuiguang/{v}/tuiguang/info", r -> promote(st, r));
        s.on("GET", "tuiguang/{v}/emoji/config", r -> tg(1, "SUCCESS", st.seed.getAsJsonObject("emoji")));
        s.on("GET", "tuiguang/{v}/app/info", r -> tg(1, "SUCCESS", st.seed.getAsJsonObject("app_info")));
        s.on("GET", "tuiguang/{v}/message/dialog", r -> withUser(st, r, u -> unread(st, u, true)));
        s.on("GET", "tuiguang/{v}/message/unread", r -> withUser(st, r, u -> {
            JsonArray unread = unread(st, u, false);
            return o("unreadNum", unread.size(), "sysMessageTime", unread.isEmpty() ? 0 : unread.get(0).getAsJsonObject().get("time").getAsLong());
        }));
    }

    static JsonObject tg(int code, String message, JsonElement data) {
        JsonObject res = LocalServer.envelope(code == 0 ? 0 : 1, 0, message, data);
        res.addProperty("code", code);
        res.addProperty("statusCode", code);
        return res;
    }

    interface UserJob {
        JsonElement run(Store.User u);
    }

    /** Runs the job for the token's user: no token → failure; stale token → 20004. */
    private static JsonObject withUser(Store st, LocalServer.Req r, UserJob job) {
        String token = r.p("token", "authToken", "accessToken", "access_token", "oauth_token");
        if (token.isEmpty()) {
            token = r.token();
        }
        if (token.isEmpty()) {
            return tg(0, "请先登录", null);
        }
        Store.User u = st.userByToken(token, false);
        if (u == null) {
            return tg(20004, "登录已过期，请重新登录", null);
        }
        return tg(1, "SUCCESS", job.run(u));
    }

    private static JsonArray rules(Store st) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonObject("points").getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject out = o("id", rule.get("id").getAsInt(), "title", rule.get("title").getAsString(),
                    "method", rule.get("method").getAsString(),
                    "points", rule.get("points").getAsInt(), "daily", rule.get("daily").getAsInt());
            // a rule that no request earns (sign-in, share) has no apiPath: the app matches every
            // request against a present one, an empty one included
            if (!rule.get("apiPath").getAsString().isEmpty()) {
                out.addProperty("apiPath", rule.get("apiPath").getAsString());
            }
            a.add(out);
        }
        return a;
    }

    private static JsonObject award(Store st, LocalServer.Req r) {
        JsonObject rule = st.rule(r.p("ruleId", "rule_id", "ruleid", "id"));
        if (rule == null) {
            return tg(0, "没有这条积分规则", null);
        }
        JsonObject[] out = new JsonObject[1];
        JsonObject res = withUser(st, r, u -> {
            int pts = st.award(u, rule);
            if (pts == 0) {
                out[0] = tg(0, "今日" + rule.get("title").getAsString() + "积分已领取", null);
                return null;
            }
            return o("title", rule.get("title").getAsString(), "points", pts);
        });
        return out[0] != null ? out[0] : res;
    }

    /**
     * The user's unread messages; they stay unread until the user opens one (message/read). For
     * the dialog they come in the form of a push message (jump_url, tag_type_id, message_type_id: the
     * message centre's entry, "3" for complaints; app_param: avatar and username of the sender), and
     * only those another user wrote (the desk's notices stay in the lists alone).
     */
    private static JsonArray unread(Store st, Store.User u, boolean dialog) {
        JsonArray a = new JsonArray();
        for (JsonObject m : st.messages) {
            if (m.get("to_uid").getAsString().equals(u.uid) && m.get("status").getAsInt() == 0
                    && !(dialog && m.get("from_uid").getAsString().equals(Store.DESK_UID))) {
                a.add(!dialog ? m : o("jump_url", m.get("url").getAsString(), "tag_type_id", m.get("type").getAsString(),
                        "message_type_id", m.get("category").getAsString(),
                        "app_param", o("avatar", m.get("avatar").getAsString(), "username", m.get("from").getAsString())));
            }
        }
        return a;
    }

    /** TuiGuangBean: records the promoter of a device the first time it is seen. */
    private static JsonObject promote(Store st, LocalServer.Req r) {
        String device = r.p("device_id", "deviceid");
        String code = r.p("user_code");
        boolean had = st.promoted.containsKey(device);
        if (!had && !device.isEmpty() && !code.isEmpty()) {
            st.promoted.put(device, code);
        }
        Store.User promoter = st.users.get(st.promoted.getOrDefault(device, ""));
        return tg(1, "SUCCESS", o("hasPromoted", had, "appName", st.seed.getAsJsonObject("app_config").get("app_name").getAsString(),
                "url", "", "jumpNow", false, "userName", promoter == null ? "" : promoter.nickname));
    }
}
