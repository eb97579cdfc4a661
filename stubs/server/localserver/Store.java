// Local server (stand-in for the state of the app's remote servers): users, tokens, SMS codes, news,
// comments, complaints, points, messages and files, in memory.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory state of the local replacement of the app's servers: users, tokens, SMS codes, news,
 * comments, complaints, points, messages and uploaded files. Seeded from stubs/server/seed.json.
 */
final class Store {

    /** The writer uid of the complaints desk's notices, which no user writes. */
    static final String DESK_UID = "0";

    /** A registered user. */
    static final class User {
        String uid;
        String mobile = "";
        String password = "";
        String nickname = "";
        String photo = "";
        long dateline;
        /** Third-party bindings: "wechat"/"qq"/"sina" → openId. */
        final Map<String, String> binds = new LinkedHashMap<>();
        int points;
        int score;
    }

    /** A comment on a news item, a WZ item, a complaint ("xw0") / xiangwen news ("xw1"), or a reply. */
    static final class Comment {
        int id;
        String kind;
        String targetId;
        int parentId;
        String uid;
        String content;
        String type = "0";
        String imgs = "";
        String address = "";
        long time;
        final java.util.Set<String> likes = new java.util.HashSet<>();
        final java.util.Set<String> reports = new java.util.HashSet<>();
    }

    final JsonObject seed;
    private final LocalServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** uid|ruleId|day → times awarded that day. */
    final Map<String, Integer> awards = new HashMap<>();
    final Map<String, Integer> likes = new HashMap<>();
    /** device id → promoter code (promotion is recorded once per device). */
    final Map<String, String> promoted = new HashMap<>();
    private int nextId = 5000;
    int trackingHits;

    Store(LocalServer server) throws IOException {
        this.server = server;
        Path path = Paths.get(System.getProperty("localserver.seed", "stubs/server/seed.json"));
        seed = LocalServer.GSON.fromJson(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.uid = u.get("uid").getAsString();
            user.mobile = u.get("mobile").getAsString();
            user.password = u.get("password").getAsString();
            user.nickname = u.get("nickname").getAsString();
            user.photo = u.get("photo").getAsString();
            user.dateline = System.currentTimeMillis() / 1000;
            users.put(user.uid, user);
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            news.add(e.getAsJsonObject().deepCopy());
        }
    }

    int nextId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    // ---------------------------------------------------------------- users

    User userByToken(String token, boolean required) {
        if (token == null || token.isEmpty()) {
            if (required) {
                throw new LocalServer.ApiError(20000, "请先登录");
            }
            return null;
        }
        User u = users.get(tokens.get(token));
        if (u == null && required) {
            throw new LocalServer.ApiError(20001, "登录已过期，请重新登录");
        }
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByOpenId(String openId) {
        for (User u : users.values()) {
            if (!openId.isEmpty() && u.binds.containsValue(openId)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String mobile, String password, String nickname) {
        User u = new User();
        u.uid = String.valueOf(nextId());
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname.isEmpty() ? "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : u.uid) : nickname;
        u.dateline = now();
        users.put(u.uid, u);
        return u;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        return token;
    }

    /** Ends every session of the user; their tokens then answer 20001. */
    void logoutAll(User u) {
        tokens.values().removeIf(uid -> uid.equals(u.uid));
    }

    String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone + "|" + type, code);
        sms.put(phone, code);
        System.out.println("[localserver] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    String lastSms(String phone) {
        return sms.get(phone);
    }

    /** Checks and uses up the code sent to the phone (for the type, when given). */
    boolean checkSms(String phone, String type, String code) {
        String expected = type.isEmpty() ? sms.get(phone) : sms.getOrDefault(phone + "|" + type, sms.get(phone));
        if (code.isEmpty() || !code.equals(expected)) {
            return false;
        }
        sms.values().removeIf(code::equals);
        return true;
    }

    JsonObject userJson(User u, String token) {
        JsonObject o = LocalServer.o("uid", u.uid, "nickname", u.nickname, "username", u.nickname, "uname", u.nickname,
                "photo", u.photo, "avatar", u.photo, "dateline", String.valueOf(u.dateline), "mobile", u.mobile,
                "wechat", u.binds.containsKey("wechat") ? "1" : "0", "qq", u.binds.containsKey("qq") ? "1" : "0",
                "sina", u.binds.containsKey("sina") ? "1" : "0", "points", u.points, "score", u.score);
        if (token != null) {
            o.addProperty("oauth_token", token);
            o.addProperty("token", token);
        }
        return o;
    }

    // ---------------------------------------------------------------- news

    JsonObject newsById(String id) {
        for (JsonObject n : news) {
            if (n.get("ID").getAsString().equals(id)) {
                return n;
            }
        }
        return null;
    }

    List<JsonObject> newsOfClass(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news) {
            if (classId.isEmpty() || n.get("ClassID").getAsString().equals(classId)) {
                out.add(n);
            }
        }
        return out;
    }

    List<JsonObject> newsByIds(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject n = newsById(id.getAsString());
            if (n != null) {
                out.add(n);
            }
        }
        return out;
    }

    String className(String classId) {
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            if (c.getAsJsonObject().get("classid").getAsString().equals(classId)) {
                return c.getAsJsonObject().get("title").getAsString();
            }
        }
        return "";
    }

    int commentCount(String kind, String targetId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.kind.equals(kind) && c.targetId.equals(targetId) && c.parentId == 0) {
                n++;
            }
        }
        return n;
    }

    /** A list item as News_list.parseNewsItem reads it. */
    JsonObject newsItem(JsonObject n, LocalServer.Req r) {
        String id = n.get("ID").getAsString();
        String classId = n.get("ClassID").getAsString();
        String pic = r.abs(n.get("pic").getAsString());
        int replies = commentCount("news", id);
        JsonObject item = LocalServer.o("ID", id, "DID", id, "tid", id, "title", n.get("title").getAsString(),
                "editor_text", n.has("editor_text") ? n.get("editor_text").getAsString() : "",
                "ClassID", classId, "ClassCn", className(classId), "ClassIcon", "",
                "absContent", n.get("absContent").getAsString(), "PublishTime", n.get("PublishTime").getAsString(),
                "pushtime", n.get("PublishTime").getAsString(), "support", likes.getOrDefault("news" + id, 0),
                "reply", replies, "replynumber", replies, "isreply", 1, "Hits", n.has("hits") ? n.get("hits").getAsInt() : 0,
                "IsPic", pic.isEmpty() ? 0 : 1, "pic", pic, "ypic", pic, "IsBigPic", 0, "BigPic", pic,
                "IsAtlas", n.get("IsAtlas").getAsString(), "Url", newsPage(r, id), "show", 1, "flag", 0,
                "biaoqian", "", "from", 0, "KeyWords", n.get("KeyWords").getAsString(),
                "Checker", "", "location", "", "channel", className(classId), "zt", 0);
        JsonArray tuji = new JsonArray();
        if (n.has("tuji")) {
            for (JsonElement t : n.getAsJsonArray("tuji")) {
                tuji.add(LocalServer.o("ImageUrl", r.abs(t.getAsString()), "ImagePic", r.abs(t.getAsString())));
            }
        }
        item.add("tuji", tuji);
        item.addProperty("tnum", tuji.size());
        if (n.has("video")) {
            item.add("video", LocalServer.o("title", n.get("title").getAsString(), "cover", pic, "mini_url", r.abs(n.get("video").getAsString()),
                    "data", LocalServer.arr(List.of(LocalServer.o("url", r.abs(n.get("video").getAsString()), "definition", 1,
                            "definition_text", "标清", "duration",
                            n.has("duration") ? n.get("duration").getAsInt() : 0, "width", 1280, "height", 720)))));
        }
        return item;
    }

    /** The address of a news item's page (served by NewsRoutes). */
    static String newsPage(LocalServer.Req r, String id) {
        return r.abs("/cloud/news/page/" + id);
    }

    JsonArray newsItems(List<JsonObject> list, LocalServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject n : list) {
            a.add(newsItem(n, r));
        }
        return a;
    }

    // ---------------------------------------------------------------- points

    /**
     * Awards the rule's points to the user unless today's limit for that rule is used up;
     * returns the points given, or 0.
     */
    int award(User u, JsonObject rule) {
        String key = u.uid + "|" + rule.get("id").getAsString() + "|" + today();
        int times = awards.getOrDefault(key, 0);
        if (times >= rule.get("daily").getAsInt()) {
            return 0;
        }
        awards.put(key, times + 1);
        int pts = rule.get("points").getAsInt();
        u.points += pts;
        u.score += pts;
        return pts;
    }

    JsonObject rule(String id) {
        for (JsonElement e : seed.getAsJsonObject("points").getAsJsonArray("rules")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    boolean signedToday(User u) {
        return awards.containsKey(u.uid + "|1|" + today());
    }

    /**
     * Leaves a message for the user (shown in their message/interaction lists): type as the lists ask for
     * it ("2" a reply to a comment, "3" a comment on a complaint, "9" a complaint's notice), category the
     * message centre's entry ("2" comments, "3" xiangwen), relatedId the item it is about, from its writer.
     */
    void message(String uid, String type, String category, String relatedId, String subject, String content, String url,
                 String relatedTitle, String fromName, String fromUid, String avatar) {
        messages.add(0, LocalServer.o("id", nextId(), "to_uid", uid, "type", type, "category", category, "related_id", relatedId,
                "subject", subject, "content", content,
                "url", url, "related_title", relatedTitle, "from", fromName, "from_uid", fromUid, "avatar", avatar,
                "pic", "", "status", 0, "time", now(),
                "send_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }
}
