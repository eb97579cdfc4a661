// Local server (stand-in for the app's news services): news lists and their sections, channels, search,
// live, government, app config, welcome, update check and files.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static localserver.LocalServer.arr;
import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;
import static localserver.LocalServer.page;

/**
 * News, channels, search, live, government (zhengwu), app config, welcome, update check and the
 * files of the local replacement of the app's servers.
 */
final class NewsRoutes {

    private static final int PAGE_SIZE = 10;
    private static final int EDITOR_PAGE_SIZE = 3;

    private NewsRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        // ---- CgiApi: one script, the action picks the job
        s.on("*", "cgi/wxhnpush.php", r -> cgi(st, r));
        // ---- XhnapiApi: topic (huati) news, pages from 1
        s.on("GET", "xhnapi/huati/news/{classId}", r -> newsList(st, r, topic(st, r.p("classId")), r.i(1, "page"), 1));
        // ---- ApixhncloudApi news (QxrmtApiInterface, NewsDetailApi), pages from 1
        s.on("GET", "cloud/news/list", r -> channelList(st, r, r.p("channelid", "classid", "channel_id", "cid"), r.i(1, "page"), 1));
        s.on("GET", "cloud/news/push", r -> newsList(st, r, st.newsByIds(st.seed.getAsJsonArray("push")), r.i(1, "page"), 1));
        s.on("GET", "cloud/news/topic", r -> newsList(st, r, topic(st, r.p("topicid", "topic_id", "id", "classid")), r.i(1, "page"), 1));
        s.on("GET", "cloud/news/detail", r -> detail(st, r));
        s.on("GET", "cloud/news/text", r -> detailText(st, r));
        s.on("*", "cloud/news/zan", r -> like(st, "news" + found(st.newsById(r.p("id")), r.p("id")).get("ID").getAsString()));
        s.on("GET", "cloud/news/page/{id}", r -> webPage(st, r));
        s.on("GET", "cloud/app/channeltags", r -> ok(channelTags(st)));
        s.on("GET", "cloud/app/banner", r -> ok(banners(st, r)));
        s.on("GET", "cloud/video/channels", r -> ok(videoChannels(st)));
        // ---- config and welcome
        s.on("GET", "cloud/app/config", r -> ok(urls(st.seed.getAsJsonObject("app_config").deepCopy(), r)));
        s.on("GET", "cloud/app/welcome", r -> ok(urls(st.seed.getAsJsonObject("welcome").deepCopy(), r)));
        // ---- search (CgiApi action get_news_search also lands in search())
        s.on("GET", "cloud/search", r -> search(st, r));
        // ---- live and hot words (XhnLiveApi), pages from 1
        s.on("GET", "live/xhn/live/lists", r -> liveList(st, r, "ing"));
        s.on("GET", "live/xhn/live/preLists", r -> liveList(st, r, "pre"));
        s.on("GET", "live/xhn/live/liveLists", r -> liveHome(st, r));
        s.on("GET", "live/xhn/hotword/lists", r -> ok(st.seed.getAsJsonArray("hotwords")));
        s.on("GET", "live/xhn/live/page/{id}", r -> livePage(st, r));
        // ---- government (ZhengWuApiInterface, GovDeptApi, XiangZhengApi)
        s.on("GET", "cloud/wz/detail", r -> wzDetail(st, r));
        s.on("*", "cloud/wz/zan", r -> like(st, "wz" + found(st.newsById(r.p("id")), r.p("id")).get("ID").getAsString()));
        s.on("GET", "cloud/gov/dept/list", r -> deptList(st, r));
        s.on("GET", "cloud/gov/dept/news", r -> deptNews(st, r));
        s.on("GET", "cloud/gov/dept/type", r -> ok(st.seed.getAsJsonArray("dept_types")));
        s.on("GET", "cloud/gov/page/{id}", r -> deptPage(st, r));
        // ---- update check and files
        s.on("*", "portal/download/checkupdate", r -> update(st, r));
        s.on("GET", "files/{name}", r -> file(st, r, r.p("name")));
        s.on("GET", "files/{dir}/{name}", r -> file(st, r, r.p("dir") + "/" + r.p("name")));
        s.on("*", "matomo.php", r -> {
            st.trackingHits++;
            return new LocalServer.Raw(204, "text/plain", new byte[0]);
        });
    }

    static <T> T found(T value, String id) {
        if (value == null) {
            throw new LocalServer.ApiError(0, "内容不存在: " + id);
        }
        return value;
    }

    // ---------------------------------------------------------------- lists

    private static Object cgi(Store st, LocalServer.Req r) {
        String action = r.p("action");
        switch (action) {
            case "get_news_list":
                return channelList(st, r, r.p("classid"), r.i(0, "page"), 0);
            case "get_news_robot": {
                // AI refresh: news of the channel the user has not read yet
                List<JsonObject> unread = new ArrayList<>();
                List<String> read = List.of(r.p("readdid").split(","));
                for (JsonObject n : st.newsOfClass(r.p("classid"))) {
                    if (!read.contains(n.get("ID").getAsString())) {
                        unread.add(n);
                    }
                }
                return sections(st, r, newsList(st, r, unread, r.i(0, "page"), 0), r.p("classid"), r.i(0, "page") == 0);
            }
            case "get_zhtnews":
                return newsList(st, r, topic(st, r.p("classid")), r.i(0, "page"), 0);
            case "get_leader_list":
                return newsList(st, r, found(leaderNews(st, r.p("ID", "id")), r.p("ID", "id")), r.i(0, "page"), 0);
            case "get_push_list":
                return newsList(st, r, st.newsByIds(st.seed.getAsJsonArray("push")), r.i(0, "page"), 0);
            case "get_index_editor": {
                // the editor picks, a batch a page (the app asks no size), pages from 0 as the app's block
                // comes back to page 0 after the last
                List<JsonObject> picks = editorPicks(st);
                JsonObject res = newsList(st, r, page(picks, r.i(0, "page"), EDITOR_PAGE_SIZE, 0), 0, 0);
                int pages = (picks.size() + EDITOR_PAGE_SIZE - 1) / EDITOR_PAGE_SIZE;
                res.getAsJsonObject("data").addProperty("totalpages", String.valueOf(pages));
                return res;
            }
            case "get_dingyue_list":
                return dingyue(st, r);
            case "get_channel_tag":
                return ok(channelTags(st));
            case "get_news_search":
                return search(st, r);
            case "get_search_service":
                return SearchRoutes.service(st, r);
            case "welcome": {
                // WelcomeBean on top, its images in data
                JsonObject w = (JsonObject) urls(st.seed.getAsJsonObject("welcome").deepCopy(), r);
                JsonObject res = ok(w.remove("pics"));
                w.entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
                return res;
            }
            case "get_xiangyin_main":
                return XiangYingRoutes.main(st, r);
            case "get_xiangyin_class":
                return XiangYingRoutes.type(st, r);
            case "get_xiangyin_list":
                return XiangYingRoutes.list(st, r);
            case "set_xiangyin_zan":
                return XiangYingRoutes.zan(st, r);
            default:
                throw new LocalServer.ApiError(0, "unknown action: " + action);
        }
    }

    private static List<JsonObject> topic(Store st, String id) {
        for (JsonElement t : st.seed.getAsJsonArray("topics")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                return st.newsByIds(t.getAsJsonObject().getAsJsonArray("news"));
            }
        }
        return st.newsOfClass(id);
    }

    /** A NewsListBean page: items in both data.value and data.data, the refresh cursor in lasttime. */
    static JsonObject newsList(Store st, LocalServer.Req r, List<JsonObject> all, int page, int first) {
        return itemList(r, all, page, first, n -> st.newsItem(n, r));
    }

    /** A NewsListBean page of the list items that item makes of all, newest (PublishTime) first. */
    private static JsonObject itemList(LocalServer.Req r, List<JsonObject> all, int page, int first,
                                       Function<JsonObject, JsonObject> item) {
        all = new ArrayList<>(all);
        all.sort((a, b) -> Long.compare(b.get("PublishTime").getAsLong(), a.get("PublishTime").getAsLong()));
        // rtime / lasttime: a later page continues below the cursor of the first page
        long cursor = r.i(0, "rtime", "lasttime", "lastTime");
        if (cursor > 0 && page > first) {
            all.removeIf(n -> n.get("PublishTime").getAsLong() > cursor);
        }
        JsonArray items = new JsonArray();
        for (JsonObject n : page(all, page, PAGE_SIZE, first)) {
            items.add(item.apply(n));
        }
        String lasttime = all.isEmpty() ? "" : all.get(0).get("PublishTime").getAsString();
        JsonObject data = o("total", String.valueOf(all.size()),
                "totalpages", String.valueOf(Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE)),
                "lasttime", lasttime, "flag", 0, "value", items, "data", items, "top_data", new JsonArray(),
                "leader", new JsonArray(), "editor", new JsonArray(), "menu", new JsonArray(), "city", new JsonArray());
        JsonObject res = ok(data);
        res.addProperty("desc", "");
        res.addProperty("rtime", (int) Store.now());
        return res;
    }

    private static JsonObject channel(Store st, String classId) {
        for (JsonElement c : st.seed.getAsJsonArray("channels")) {
            if (c.getAsJsonObject().get("classid").getAsString().equals(classId)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A channel's news with its sections on the first page; the leader page asks for a leader's
     * related news by the leader's id in place of a channel.
     */
    private static JsonObject channelList(Store st, LocalServer.Req r, String classId, int page, int first) {
        List<JsonObject> related = leaderNews(st, classId);
        JsonObject res = newsList(st, r, related != null ? related : st.newsOfClass(classId), page, first);
        return sections(st, r, res, classId, page == first);
    }

    /**
     * The sections of a channel's first page, from its seed channel: "top" (top_data), "leader",
     * "editor" and "city" (news ids) and "menu" (menu entries). Later pages have none.
     */
    private static JsonObject sections(Store st, LocalServer.Req r, JsonObject res, String classId, boolean firstPage) {
        JsonObject ch = channel(st, classId);
        if (ch == null || !firstPage) {
            return res;
        }
        JsonObject data = res.getAsJsonObject("data");
        for (String[] k : new String[][]{{"top", "top_data"}, {"leader", "leader"}, {"editor", "editor"}, {"city", "city"}}) {
            if (ch.has(k[0])) {
                data.add(k[1], st.newsItems(st.newsByIds(ch.getAsJsonArray(k[0])), r));
            }
        }
        if (ch.has("menu")) {
            JsonArray menu = new JsonArray();
            for (JsonElement e : ch.getAsJsonArray("menu")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("Url", r.abs(m.get("Url").getAsString()));
                m.addProperty("pic", r.abs(m.get("pic").getAsString()));
                menu.add(m);
            }
            data.add("menu", menu);
        }
        return res;
    }

    /** The related news of the seed leader with this id (the id of the leader's own article), or null. */
    private static List<JsonObject> leaderNews(Store st, String id) {
        for (JsonElement e : st.seed.getAsJsonArray("leaders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return st.newsByIds(e.getAsJsonObject().getAsJsonArray("news"));
            }
        }
        return null;
    }

    /**
     * The news search by search_type: "" (the composite tab: news, and on its first page the cards of
     * the leaders named), "video" (video news), "direct" (lives), "topic" (topics), "editor" (the
     * channels' editor picks).
     */
    private static JsonObject search(Store st, LocalServer.Req r) {
        String word = r.p("word", "keyword", "kw").toLowerCase();
        boolean titleOnly = !"0".equals(r.p("search_title"));
        String type = r.p("search_type");
        int first = r.path.startsWith("cgi/") ? 0 : 1;
        int page = r.i(first, "page");
        if ("direct".equals(type) || "topic".equals(type)) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject item : "direct".equals(type) ? liveItems(st, r) : topicItems(st, r)) {
                String text = item.get("title").getAsString() + (titleOnly ? "" : " " + item.get("absContent").getAsString());
                if (!word.isEmpty() && text.toLowerCase().contains(word) && SearchRoutes.inDateRange(item, r)) {
                    hits.add(item);
                }
            }
            return itemList(r, hits, page, first, item -> item);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : "editor".equals(type) ? editorPicks(st) : st.news) {
            String text = n.get("title").getAsString() + (titleOnly ? "" : " " + n.get("absContent").getAsString()
                    + " " + n.get("html").getAsString() + " " + n.get("KeyWords").getAsString());
            boolean typeOk = !"video".equals(type) || n.get("IsAtlas").getAsInt() == 4;
            if (!word.isEmpty() && typeOk && text.toLowerCase().contains(word) && SearchRoutes.inDateRange(n, r)) {
                hits.add(n);
            }
        }
        JsonObject res = newsList(st, r, hits, page, first);
        if (type.isEmpty() && page == first) {
            res.getAsJsonObject("data").add("leader", leaderCards(st, r, word));
        }
        return res;
    }

    /** The news that some seed channel has among its editor picks ("editor"). */
    private static List<JsonObject> editorPicks(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.news) {
            for (JsonElement c : st.seed.getAsJsonArray("channels")) {
                JsonObject ch = c.getAsJsonObject();
                if (ch.has("editor") && ch.getAsJsonArray("editor").contains(n.get("ID")) && !out.contains(n)) {
                    out.add(n);
                }
            }
        }
        return out;
    }

    /** The lives as list items: a link (IsAtlas 7) to the live's own page, its cover as the picture. */
    private static List<JsonObject> liveItems(Store st, LocalServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("lives")) {
            JsonObject l = e.getAsJsonObject();
            String id = l.get("id").getAsString();
            JsonObject item = st.newsItem(o("ID", id, "ClassID", "", "title", l.get("title").getAsString(),
                    "absContent", l.get("org_name").getAsString() + " " + l.get("sTime").getAsString(),
                    "PublishTime", epoch(l.get("sTime").getAsString()), "pic", l.get("cover").getAsString(), "IsAtlas", 7,
                    "KeyWords", ""), r);
            item.addProperty("ClassCn", "直播");
            item.addProperty("Url", r.abs("/live/xhn/live/page/" + id));
            out.add(item);
        }
        return out;
    }

    /** The topics as list items (IsAtlas 2): their news titles as the summary, the newest one's time and picture. */
    private static List<JsonObject> topicItems(Store st, LocalServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> news = st.newsByIds(t.getAsJsonArray("news"));
            news.sort((a, b) -> Long.compare(b.get("PublishTime").getAsLong(), a.get("PublishTime").getAsLong()));
            List<String> titles = new ArrayList<>();
            news.forEach(n -> titles.add(n.get("title").getAsString()));
            JsonObject item = st.newsItem(o("ID", t.get("id").getAsString(), "ClassID", "", "title", t.get("title").getAsString(),
                    "absContent", String.join("、", titles), "PublishTime", news.isEmpty() ? 0 : news.get(0).get("PublishTime").getAsLong(),
                    "pic", news.isEmpty() ? "" : news.get(0).get("pic").getAsString(), "IsAtlas", 2, "KeyWords", ""), r);
            item.addProperty("ClassCn", "专题");
            item.addProperty("Url", "");
            out.add(item);
        }
        return out;
    }

    /** The cards of the seed leaders whose name holds the word, as SearchModel reads them. */
    private static JsonArray leaderCards(Store st, LocalServer.Req r, String word) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("leaders")) {
            JsonObject l = e.getAsJsonObject();
            String id = l.get("id").getAsString();
            String name = l.get("name").getAsString();
            String duties = l.get("duties").getAsString();
            if (!word.isEmpty() && name.toLowerCase().contains(word)) {
                JsonArray tags = new JsonArray();
                for (JsonElement d : st.seed.getAsJsonArray("departments")) {
                    if (d.getAsJsonObject().get("gov_id").getAsString().equals(l.get("gov_id").getAsString())) {
                        tags.add(d.getAsJsonObject().get("gov_name").getAsString());
                    }
                }
                a.add(o("ID", id, "DID", id, "tid", id, "title", name, "title_tag", name, "title_tag_color", duties,
                        "title_tag_bgcolor", tags, "absContent", duties, "pic", r.abs(l.get("pic").getAsString()),
                        "ClassID", l.get("gov_id").getAsString(), "KeyWords", name));
            }
        }
        return a;
    }

    /** ChannelListBean data: the seed's video channels. */
    private static JsonArray videoChannels(Store st) {
        JsonArray a = new JsonArray();
        for (JsonElement c : st.seed.getAsJsonArray("video_channels")) {
            JsonObject ch = c.getAsJsonObject();
            a.add(o("classid", ch.get("classid").getAsString(), "title", ch.get("title").getAsString()));
        }
        return a;
    }

    /** ChannelTagListBean data: the seed's channels with sub-channels, each with them. */
    private static JsonArray channelTags(Store st) {
        JsonArray a = new JsonArray();
        for (JsonElement g : st.seed.getAsJsonArray("channel_tags")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray cls = new JsonArray();
            for (JsonElement c : group.getAsJsonArray("class")) {
                JsonObject ch = c.getAsJsonObject();
                cls.add(o("classid", ch.get("classid").getAsString(), "title", ch.get("title").getAsString(),
                        "from", ch.get("from").getAsString(), "lbo", ch.get("lbo").getAsString()));
            }
            a.add(o("classid", group.get("classid").getAsString(), "title", group.get("title").getAsString(), "class", cls));
        }
        return a;
    }

    /** DingyueListBean: the channel list, subscribed ones first (defult=1). */
    private static JsonObject dingyue(Store st, LocalServer.Req r) {
        JsonArray list = new JsonArray();
        int order = 0;
        for (JsonElement c : st.seed.getAsJsonArray("channels")) {
            JsonObject ch = c.getAsJsonObject();
            order++;
            list.add(o("classid", ch.get("classid").getAsInt(), "title", ch.get("title").getAsString(),
                    "defult", ch.get("defult").getAsInt(), "flag", ch.get("flag").getAsInt(), "orders", order,
                    "IsAds", 0, "from", ch.get("from").getAsInt(), "Image", r.abs(ch.has("Image") ? ch.get("Image").getAsString() : ""),
                    "Adsplace", 0, "lbo", ch.get("lbo").getAsInt(), "noLogin", 0, "dingyue_orders", order,
                    "isArea", ch.has("isArea") ? ch.get("isArea").getAsInt() : 0, "url", "", "class_type", 0));
        }
        JsonArray groups = new JsonArray();
        groups.add(o("name", "频道", "data", list));
        JsonObject res = ok(groups);
        res.addProperty("version", st.seed.getAsJsonArray("channels").size());
        return res;
    }

    /** The banner of a channel (News_ad rows): its newest pictured items, matching the keyword when given. */
    private static JsonArray banners(Store st, LocalServer.Req r) {
        String classId = r.p("classid");
        String keyword = r.p("keyword");
        JsonArray a = new JsonArray();
        for (JsonObject n : st.newsOfClass(classId)) {
            if (a.size() < 3 && !n.get("pic").getAsString().isEmpty() && n.get("title").getAsString().contains(keyword)) {
                JsonObject item = st.newsItem(n, r);
                a.add(o("tid", n.get("ID").getAsInt(), "theID", n.get("ID").getAsInt(), "classid", classId,
                        "ADName", item.get("title"), "ImgUrl", item.get("pic"), "LinkUrl", item.get("Url"), "reply", item.get("reply"),
                        "absContent", item.get("absContent"), "ADType", item.get("IsAtlas"), "adID", n.get("ID").getAsInt(),
                        "classCn", item.get("ClassCn"), "publishTime", n.get("PublishTime").getAsLong(), "Statusdirect", "0"));
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- detail

    private static JsonObject detailData(Store st, LocalServer.Req r, JsonObject n) {
        JsonObject item = st.newsItem(n, r);
        String id = n.get("ID").getAsString();
        String html = n.get("html").getAsString();
        JsonObject d = item.deepCopy();
        d.addProperty("ID", n.get("ID").getAsInt());
        d.addProperty("ClassID", n.get("ClassID").getAsInt());
        d.addProperty("Content", Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
        d.addProperty("content_text", html.replaceAll("<[^>]+>", ""));
        d.addProperty("share_desc", n.get("absContent").getAsString());
        d.addProperty("share_img", item.get("pic").getAsString());
        d.addProperty("Editor", n.get("Author").getAsString());
        d.addProperty("Author", n.get("Author").getAsString());
        d.addProperty("Source", n.get("Source").getAsString());
        d.addProperty("ParentID", n.get("ClassID").getAsInt());
        d.addProperty("ParentName", item.get("ClassCn").getAsString());
        d.addProperty("issupport", 1);
        d.addProperty("isindex", 0);
        d.addProperty("css_type", 0);
        d.addProperty("icon_like", "");
        d.addProperty("icon_liked", "");
        d.addProperty("desc", n.get("absContent").getAsString());
        d.addProperty("isStore", 0);
        JsonArray tuji = new JsonArray();
        int k = 0;
        for (JsonElement t : item.getAsJsonArray("tuji")) {
            tuji.add(o("ID", String.valueOf(++k), "Title", n.get("title").getAsString(), "ImageUrl",
                    t.getAsJsonObject().get("ImageUrl").getAsString(), "Content", "", "TujiID", id));
        }
        d.add("tuji", tuji);
        List<JsonObject> related = new ArrayList<>(st.newsOfClass(n.get("ClassID").getAsString()));
        related.remove(n);
        d.add("related", st.newsItems(related, r));
        d.add("comment", new JsonArray());
        d.add("adimg", new JsonArray());
        JsonArray push = new JsonArray();
        for (JsonObject p : st.newsByIds(st.seed.getAsJsonArray("push"))) {
            JsonObject pi = st.newsItem(p, r);
            push.add(o("ID", pi.get("ID"), "ClassID", pi.get("ClassID"), "Url", pi.get("Url"), "pic", pi.get("pic"),
                    "IsAtlas", pi.get("IsAtlas"), "title", pi.get("title"), "biaoqian", "", "classCn", pi.get("ClassCn"),
                    "publishTime", pi.get("PublishTime")));
        }
        d.add("pushlist", push);
        JsonArray huati = new JsonArray();
        for (JsonElement t : st.seed.getAsJsonArray("topics")) {
            JsonObject to = t.getAsJsonObject();
            if (to.getAsJsonArray("news").contains(n.get("ID"))) {
                huati.add(o("id", to.get("id").getAsString(), "title", to.get("title").getAsString()));
            }
        }
        d.add("huati", huati);
        return d;
    }

    /** NewsDetailPackage: the fields in data (cloud), related/comment/adimg/pushlist/huati also on top (xhn). */
    private static JsonObject detail(Store st, LocalServer.Req r) {
        JsonObject n = found(st.newsById(r.p("id", "ID", "newsid")), r.p("id", "ID", "newsid"));
        n.addProperty("hits", n.has("hits") ? n.get("hits").getAsInt() + 1 : 1);
        JsonObject d = detailData(st, r, n);
        JsonObject res = ok(d);
        for (String k : new String[]{"related", "comment", "adimg", "pushlist", "huati"}) {
            res.add(k, d.get(k));
        }
        return res;
    }

    private static JsonObject detailText(Store st, LocalServer.Req r) {
        JsonObject n = found(st.newsById(r.p("id", "ID")), r.p("id", "ID"));
        String html = n.get("html").getAsString();
        return ok(o("ID", n.get("ID").getAsString(), "title", n.get("title").getAsString(),
                "Content", html.replaceAll("<[^>]+>", "")));
    }

    /** The web page of a news item (its Url). */
    private static LocalServer.Raw webPage(Store st, LocalServer.Req r) {
        JsonObject n = found(st.newsById(r.p("id")), r.p("id"));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString() + "</title></head><body><h1>"
                + n.get("title").getAsString() + "</h1>" + n.get("html").getAsString() + "</body></html>";
        return new LocalServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject like(Store st, String key) {
        int n = st.likes.merge(key, 1, Integer::sum);
        return ok("点赞成功", o("support", n));
    }

    // ---------------------------------------------------------------- live

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Live items in one state: "pre" (not started), "ing" (on now), "off" (ended). */
    private static List<JsonObject> lives(Store st, LocalServer.Req r, String state) {
        String now = LocalDateTime.now().format(TIME);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("lives")) {
            JsonObject l = e.getAsJsonObject();
            String s = l.get("sTime").getAsString();
            String end = l.get("eTime").getAsString();
            String at = now.compareTo(s) < 0 ? "pre" : now.compareTo(end) > 0 ? "off" : "ing";
            if (at.equals(state)) {
                out.add(o("id", l.get("id").getAsString(), "title", l.get("title").getAsString(),
                        "cover", r.abs(l.get("cover").getAsString()), "live_url", r.abs(l.get("live_url").getAsString()),
                        "sTime", s, "eTime", end, "org_name", l.get("org_name").getAsString(),
                        "playerPageUrl", r.abs("/live/xhn/live/page/" + l.get("id").getAsString())));
            }
        }
        return out;
    }

    private static long epoch(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The page of one live of the seed (its playerPageUrl): its title, organiser, times and player. */
    private static LocalServer.Raw livePage(Store st, LocalServer.Req r) {
        for (JsonElement e : st.seed.getAsJsonArray("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsString().equals(r.p("id"))) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + l.get("title").getAsString() + "</title></head><body><h1>"
                        + l.get("title").getAsString() + "</h1><p>" + l.get("org_name").getAsString() + " " + l.get("sTime").getAsString()
                        + " - " + l.get("eTime").getAsString() + "</p><video controls src=\"" + r.abs(l.get("live_url").getAsString())
                        + "\" poster=\"" + r.abs(l.get("cover").getAsString()) + "\"></video></body></html>";
                return new LocalServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new LocalServer.ApiError(0, "直播不存在: " + r.p("id"));
    }

    private static JsonObject liveList(Store st, LocalServer.Req r, String state) {
        List<JsonObject> all = lives(st, r, state);
        return ok(o("data", arr(page(all, r.i(1, "page"), PAGE_SIZE, 1)), "total", all.size()));
    }

    private static JsonObject liveHome(Store st, LocalServer.Req r) {
        List<JsonObject> pre = lives(st, r, "pre");
        List<JsonObject> ing = lives(st, r, "ing");
        List<JsonObject> off = lives(st, r, "off");
        return ok(o("pre", o("data", arr(pre), "total", pre.size()), "ing", o("data", arr(ing), "total", ing.size()),
                "off", o("data", arr(page(off, r.i(1, "page"), PAGE_SIZE, 1)), "total", off.size())));
    }

    // ---------------------------------------------------------------- government

    private static JsonObject wzDetail(Store st, LocalServer.Req r) {
        JsonObject n = found(st.newsById(r.p("id")), r.p("id"));
        JsonObject d = detailData(st, r, n);
        d.addProperty("support", st.likes.getOrDefault("wz" + n.get("ID").getAsString(), 0));
        d.addProperty("comment_num", st.commentCount("wz", n.get("ID").getAsString()));
        return ok(d);
    }

    private static JsonObject deptList(Store st, LocalServer.Req r) {
        String type = r.p("type");
        String parent = r.p("parent_id");
        String ids = r.p("gov_ids");
        JsonArray list = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("departments")) {
            JsonObject dp = e.getAsJsonObject();
            String id = dp.get("gov_id").getAsString();
            if ((type.isEmpty() || type.equals(dp.get("type").getAsString()))
                    && (parent.isEmpty() || parent.equals(dp.get("parent_id").getAsString()))
                    && (ids.isEmpty() || List.of(ids.split(",")).contains(id))) {
                list.add(o("gov_id", id, "gov_name", dp.get("gov_name").getAsString(),
                        "gov_pic", r.abs(dp.get("gov_pic").getAsString()), "gov_intro", dp.get("gov_intro").getAsString(),
                        "gov_index_url", r.abs("/cloud/gov/page/" + id)));
            }
        }
        return ok(o("data", list));
    }

    /** A department's page (gov_index_url): its name, introduction and news. */
    private static LocalServer.Raw deptPage(Store st, LocalServer.Req r) {
        for (JsonElement e : st.seed.getAsJsonArray("departments")) {
            JsonObject dp = e.getAsJsonObject();
            if (dp.get("gov_id").getAsString().equals(r.p("id"))) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + dp.get("gov_name").getAsString()
                        + "</title></head><body><h1>" + dp.get("gov_name").getAsString() + "</h1><p>" + dp.get("gov_intro").getAsString() + "</p><ul>");
                for (JsonObject n : st.newsByIds(dp.getAsJsonArray("news"))) {
                    html.append("<li><a href=\"").append(Store.newsPage(r, n.get("ID").getAsString())).append("\">")
                            .append(n.get("title").getAsString()).append("</a></li>");
                }
                html.append("</ul></body></html>");
                return new LocalServer.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new LocalServer.ApiError(0, "部门不存在: " + r.p("id"));
    }

    private static JsonObject deptNews(Store st, LocalServer.Req r) {
        String id = r.p("gov_id", "govId", "id");
        for (JsonElement e : st.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("gov_id").getAsString().equals(id)) {
                return newsList(st, r, st.newsByIds(e.getAsJsonObject().getAsJsonArray("news")), r.i(1, "page"), 1);
            }
        }
        throw new LocalServer.ApiError(0, "部门不存在: " + id);
    }

    // ---------------------------------------------------------------- config, update, files

    /** Turns the server-relative paths ("/files/...") in a config document into absolute URLs. */
    private static JsonElement urls(JsonElement e, LocalServer.Req r) {
        if (e.isJsonObject()) {
            for (String k : new ArrayList<>(e.getAsJsonObject().keySet())) {
                e.getAsJsonObject().add(k, urls(e.getAsJsonObject().get(k), r));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, urls(a.get(i), r));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new com.google.gson.JsonPrimitive(r.abs(e.getAsString()));
        }
        return e;
    }

    /** The current version record; the app compares versionCode with its own. */
    private static JsonObject update(Store st, LocalServer.Req r) {
        JsonObject v = (JsonObject) urls(st.seed.getAsJsonObject("version").deepCopy(), r);
        JsonObject res = ok(v);
        for (String k : v.keySet()) {
            res.add(k, v.get(k));
        }
        return res;
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGOYsGTdfwAGjALiTUz5CQAAAABJRU5ErkJggg==");

    /** An ISO base media box: size, type, content. */
    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) {
            size += p.length;
        }
        ByteBuffer b = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) {
            b.put(p);
        }
        return b.array();
    }

    /** A video file as the app downloads and hands to its player: an MP4 of one empty second (ftyp, moov with mvhd). */
    private static byte[] mp4() {
        byte[] ftyp = ByteBuffer.allocate(16).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array();
        ByteBuffer mvhd = ByteBuffer.allocate(100);
        mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000).putInt(0x00010000).putShort((short) 0x0100);
        mvhd.position(mvhd.position() + 10);
        for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            mvhd.putInt(v);
        }
        mvhd.position(mvhd.position() + 24);
        mvhd.putInt(1);
        return concat(box("ftyp", ftyp), box("moov", box("mvhd", mvhd.array())));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** The seed version's package: a zip (the APK container) whose manifest names the version. */
    private static byte[] apk(Store st) throws IOException {
        JsonObject v = st.seed.getAsJsonObject("version");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nVersion-Code: " + v.get("versionCode").getAsString() + "\r\nVersion-Name: "
                    + v.get("versionName").getAsString() + "\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Uploaded files, the detail CSS/JS, a plain one-colour image for any image path, videos and the update package. */
    private static LocalServer.Raw file(Store st, LocalServer.Req r, String name) throws IOException {
        byte[] up = st.files.get(name);
        if (up != null) {
            return new LocalServer.Raw(200, "application/octet-stream", up);
        }
        if (name.endsWith(".css")) {
            return new LocalServer.Raw(200, "text/css", "body{font-size:16px;line-height:1.6;}".getBytes(StandardCharsets.UTF_8));
        }
        if (name.endsWith(".js")) {
            return new LocalServer.Raw(200, "application/javascript", "/* detail page script */".getBytes(StandardCharsets.UTF_8));
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            return new LocalServer.Raw(200, "image/png", PNG);
        }
        if (name.startsWith("video/") && name.endsWith(".mp4")) {
            return new LocalServer.Raw(200, "video/mp4", mp4());
        }
        if (("/files/" + name).equals(st.seed.getAsJsonObject("version").get("downloadUrl").getAsString())) {
            return new LocalServer.Raw(200, "application/vnd.android.package-archive", apk(st));
        }
        if (name.endsWith(".html")) {
            return new LocalServer.Raw(200, "text/html; charset=utf-8", ("<html><body>" + name + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return new LocalServer.Raw(404, "text/plain", ("Not found: files/" + name).getBytes(StandardCharsets.UTF_8));
    }
}
