// Local server (stand-in for the app's publisher-account service, XhnhApi on the xhnapi service): accounts, feed,
// following and recommending.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Publisher accounts (xhnh, XhnhApi on the xhnapi service): the accounts are the sources of the seed's news
 * (ids from 1 in name order); the feed is every news item, an account's page its own items. Which
 * accounts are followed is kept in memory per server.
 */
final class XhnhRoutes {

    private static final Map<Store, Set<String>> FOLLOWED = Collections.synchronizedMap(new WeakHashMap<>());

    private XhnhRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("GET", "xhnapi/xhnh/main", r -> NewsRoutes.newsList(st, r, st.newsOfClass(""), r.i(0, "page"), 0));
        s.on("GET", "xhnapi/xhnh/detail", r -> {
            String name = NewsRoutes.found(account(st, r.p("id")), r.p("id"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : st.newsOfClass("")) {
                if (n.get("Source").getAsString().equals(name)) {
                    mine.add(n);
                }
            }
            JsonObject res = NewsRoutes.newsList(st, r, mine, r.i(0, "page"), 0);
            res.addProperty("absid", r.p("id"));
            return res;
        });
        s.on("GET", "xhnapi/xhnh/follow", r -> ok(accounts(st, r, true)));
        s.on("GET", "xhnapi/xhnh/nofollow", r -> ok(accounts(st, r, false)));
        s.on("GET", "xhnapi/xhnh/type", r -> {
            JsonArray types = new JsonArray();
            types.add(o("id", "0", "name", "全部"));
            return ok(types);
        });
        s.on("POST", "xhnapi/xhnh/subscribe", r -> {
            String id = r.p("id");
            NewsRoutes.found(account(st, id), id);
            Set<String> followed = followed(st);
            if ("1".equals(r.p("state"))) {
                followed.add(id);
                return ok("关注成功", new JsonObject());
            }
            followed.remove(id);
            return ok("已取消关注", new JsonObject());
        });
        s.on("POST", "xhnapi/xhnh/recommend", r -> {
            if (r.p("title").isEmpty() || r.p("url").isEmpty()) {
                throw new LocalServer.ApiError(0, "请填写标题和链接");
            }
            return ok("推荐成功", new JsonObject());
        });
    }

    private static Set<String> followed(Store st) {
        return FOLLOWED.computeIfAbsent(st, k -> Collections.synchronizedSet(new TreeSet<>()));
    }

    private static List<String> names(Store st) {
        TreeSet<String> names = new TreeSet<>();
        for (JsonObject n : st.newsOfClass("")) {
            names.add(n.get("Source").getAsString());
        }
        return new ArrayList<>(names);
    }

    private static String account(Store st, String id) {
        List<String> names = names(st);
        try {
            int i = Integer.parseInt(id);
            return i >= 1 && i <= names.size() ? names.get(i - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray accounts(Store st, LocalServer.Req r, boolean follow) {
        JsonArray out = new JsonArray();
        List<String> names = names(st);
        Set<String> followed = followed(st);
        for (int i = 0; i < names.size(); i++) {
            String id = String.valueOf(i + 1);
            if (followed.contains(id) == follow) {
                out.add(o("id", id, "name", names.get(i), "pic", "", "follow", follow ? 1 : 0));
            }
        }
        return out;
    }
}
