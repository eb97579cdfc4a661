// Local server (stand-in for the app's xiangwen complaint service, ts/xw/...): dictionaries, complaints,
// their lists, interactions and the user's messages.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static localserver.LocalServer.arr;
import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Xiangwen (citizen complaints) of the local replacement of the app's servers (ts/xw/...):
 * dictionaries (cities, realms, regions, consumer-protection categories), submitting complaints,
 * my / latest / consumer-protection / searched lists, interactions and messages. A new complaint
 * waits for review (status "0"); lists other than the user's own show reviewed ones, the featured
 * list (type 2) those the seed marks "featured".
 */
final class ComplaintRoutes {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());

    private ComplaintRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        for (JsonElement e : st.seed.getAsJsonArray("complaints")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("time", Store.now());
            st.complaints.add(c);
        }
        s.on("GET", "ts/xw/city/list", r -> ok(st.seed.getAsJsonArray("cities")));
        s.on("GET", "ts/xw/realm/list", r -> ok(realms(st, r.p("cid", "area_id"))));
        s.on("GET", "ts/xw/region/list", r -> ok(st.seed.getAsJsonArray("regions")));
        s.on("GET", "ts/xw/protection/type", r -> ok(st.seed.getAsJsonArray("consumer_types")));
        s.on("POST", "ts/xw/complaint/add", r -> add(st, r));
        s.on("GET", "ts/xw/complaint/my", r -> {
            Store.User u = r.user();
            return home(st, r, "complaints", c -> c.get("uid").getAsString().equals(u.uid));
        });
        s.on("GET", "ts/xw/complaint/latest", r -> home(st, r, "complaints", c -> c.has("reply")));
        s.on("GET", "ts/xw/complaint/list", r -> home(st, r, "complaints", c -> reviewed(c)
                && (!"2".equals(r.p("type")) || c.has("featured") && c.get("featured").getAsBoolean())
                && (!"3".equals(r.p("type")) || c.has("reply")) && matches(c, "areaId", r.p("areaId", "area_id", "cid")) && matches(c, "realmId", r.p("realmId", "realm_id", "realm"))
                && matches(c, "region", r.p("region"))));
        s.on("GET", "ts/xw/protection/list", r -> home(st, r, "complaintList", c -> reviewed(c)
                && matches(c, "realmId", r.p("categoryId", "category_id", "cid")) && matches(c, "region", r.p("region"))));
        s.on("GET", "ts/xw/complaint/search", r -> search(st, r));
        s.on("GET", "ts/xw/complaint/page/{id}", r -> page(st, r.p("id")));
        s.on("GET", "ts/xw/interact/reply", r -> interact(st, r, true));
        s.on("GET", "ts/xw/interact/message", r -> interact(st, r, false));
        s.on("GET", "tuiguang/{v}/message/list", r -> messages(st, r));
    }

    private static boolean reviewed(JsonObject c) {
        return !"0".equals(c.get("status").getAsString());
    }

    private static boolean matches(JsonObject c, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals("0") || wanted.equals(c.has(key) ? c.get(key).getAsString() : "");
    }

    private static JsonArray realms(Store st, String cid) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("realms")) {
            JsonObject realm = e.getAsJsonObject();
            if (cid.isEmpty() || cid.equals(realm.get("cid").getAsString())) {
                a.add(o("id", realm.get("id").getAsString(), "name", realm.get("name").getAsString()));
            }
        }
        return a;
    }

    private static String realmName(Store st, String id) {
        for (JsonElement e : st.seed.getAsJsonArray("realms")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        for (JsonElement e : st.seed.getAsJsonArray("consumer_types")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A Complaint as the app reads it. */
    private static JsonObject json(Store st, LocalServer.Req r, JsonObject c) {
        String id = c.get("id").getAsString();
        int comments = st.commentCount("xw0", id);
        JsonArray info = new JsonArray();
        info.add(TIME.format(Instant.ofEpochSecond(c.get("time").getAsLong())));
        info.add(c.get("author").getAsString());
        info.add(realmName(st, c.get("realmId").getAsString()));
        JsonObject o = o("id", id, "url", pageUrl(r, id), "type", "complaint",
                "title", c.get("title").getAsString(), "content", c.get("content").getAsString(),
                "status", c.get("status").getAsString(), "replyCount", String.valueOf(comments),
                "complaintType", realmName(st, c.get("realmId").getAsString()), "discussionCount", String.valueOf(comments),
                "reason", c.has("reason") ? c.get("reason").getAsString() : "", "infoList", info);
        if (c.has("reply")) {
            o.add("reply", c.get("reply"));
        }
        return o;
    }

    /** XiangWenHome: the matching complaints, newest first, paged from 1 or below the lastId cursor. */
    private static JsonObject home(Store st, LocalServer.Req r, String key, Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : st.complaints) {
            if (filter.test(c)) {
                all.add(json(st, r, c));
            }
        }
        if ("1".equals(r.p("sortType", "sort"))) {
            all.sort((a, b) -> Integer.parseInt(b.get("replyCount").getAsString()) - Integer.parseInt(a.get("replyCount").getAsString()));
        }
        int cursor = r.i(0, "lastId", "last_id", "cursor");
        List<JsonObject> page;
        if (cursor > 0) {
            List<JsonObject> below = new ArrayList<>();
            for (JsonObject c : all) {
                if (c.get("id").getAsInt() < cursor) {
                    below.add(c);
                }
            }
            page = LocalServer.page(below, 0, PAGE_SIZE, 0);
        } else {
            page = LocalServer.page(all, r.i(1, "page"), PAGE_SIZE, 1);
        }
        return ok(o(key, arr(page), "lastId", page.isEmpty() ? "" : page.get(page.size() - 1).get("id").getAsString()));
    }

    private static JsonObject search(Store st, LocalServer.Req r) {
        String word = r.p("keyword", "word", "kw");
        JsonObject res = home(st, r, "complaints", c -> reviewed(c) && !word.isEmpty()
                && (c.get("title").getAsString().contains(word) || c.get("content").getAsString().contains(word)));
        String mark = "<font color=\"#e70012\">" + word + "</font>";
        for (JsonElement e : res.getAsJsonObject("data").getAsJsonArray("complaints")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("title", c.get("title").getAsString().replace(word, mark));
            c.addProperty("content", c.get("content").getAsString().replace(word, mark));
        }
        return res;
    }

    /** Stores a complaint: cid (city), title, content, name, mobile, realmId, areaId, allowContact, unit, photo, video. */
    private static JsonObject add(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        if (u.mobile.isEmpty()) {
            throw new LocalServer.ApiError(20002, "请先绑定手机号");
        }
        String title = r.p("title").trim();
        String content = r.p("content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            throw new LocalServer.ApiError(0, "请填写标题和内容");
        }
        int id = st.nextId();
        JsonObject c = o("id", id, "uid", u.uid, "author", r.p("name").isEmpty() ? u.nickname : r.p("name"),
                "cid", r.p("cid"), "title", title, "content", content, "name", r.p("name"), "mobile", r.p("mobile"),
                "realmId", r.p("realmId", "realm_id"), "areaId", r.p("areaId", "area_id"), "region", r.p("region", "areaId", "area_id"),
                "allowContact", r.p("allowContact", "allow_contact"), "unit", r.p("unit"), "photo", r.p("photo"),
                "video", r.p("video"), "status", "0", "time", Store.now());
        st.complaints.add(0, c);
        st.message(u.uid, "9", "3", String.valueOf(id), "投诉已提交", "您的投诉《" + title + "》已提交，等待审核。",
                pageUrl(r, id), title, "湘问", Store.DESK_UID, "");
        return ok("提交成功，等待审核", o("id", String.valueOf(id)));
    }

    /** The address of a complaint's page (the route ts/xw/complaint/page/{id}). */
    private static String pageUrl(LocalServer.Req r, Object id) {
        return r.abs("/ts/xw/complaint/page/" + id);
    }

    /** Called when someone comments on a complaint: its author gets an interaction message that opens the complaint. */
    static void discussed(Store st, LocalServer.Req r, String complaintId, Store.User by, String content) {
        for (JsonObject c : st.complaints) {
            if (c.get("id").getAsString().equals(complaintId) && !c.get("uid").getAsString().equals(by.uid)) {
                st.message(c.get("uid").getAsString(), "3", "3", complaintId, "评论了您的投诉", content,
                        pageUrl(r, complaintId), c.get("title").getAsString(), by.nickname, by.uid, r.abs(by.photo));
            }
        }
    }

    private static LocalServer.Raw page(Store st, String id) {
        for (JsonObject c : st.complaints) {
            if (c.get("id").getAsString().equals(id)) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h1>" + c.get("title").getAsString() + "</h1><p>"
                        + c.get("content").getAsString() + "</p>" + (c.has("reply") ? "<p>" + c.getAsJsonObject("reply").get("content").getAsString() + "</p>" : "")
                        + "</body></html>";
                return new LocalServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new LocalServer.Raw(404, "text/plain", new byte[0]);
    }

    private static List<JsonObject> messagesOf(Store st, Store.User u, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.messages) {
            if (m.get("to_uid").getAsString().equals(u.uid) && filter.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * XiangWenInteractBean data.list: the user's xiangwen messages, the comments on their complaints or
     * the others; each under the id of the complaint it is about, which a tapped one opens.
     */
    private static JsonObject interact(Store st, LocalServer.Req r, boolean replies) {
        Store.User u = r.user();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : messagesOf(st, u, m -> m.get("category").getAsString().equals("3")
                && replies == m.get("type").getAsString().equals("3"))) {
            JsonObject item = m.deepCopy();
            item.add("id", m.get("related_id"));
            all.add(item);
        }
        return ok(o("list", arr(LocalServer.page(all, r.i(1, "page"), PAGE_SIZE, 1)), "total", all.size()));
    }

    /** My messages (TuiGuangApi): the user's messages of the type (and category) asked for, newest first. */
    private static JsonObject messages(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        String type = r.p("type");
        String category = r.p("category");
        return ok(arr(LocalServer.page(messagesOf(st, u, m -> (type.isEmpty() || type.equals(m.get("type").getAsString()))
                && (category.isEmpty() || category.equals(m.get("category").getAsString()))), r.i(1, "page"), 20, 1)));
    }
}
