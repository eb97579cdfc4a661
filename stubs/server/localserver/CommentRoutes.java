// Local server (stand-in for the app's comment services): comments, replies, likes and reports on news,
// government items and complaints, and uploaded comment images.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static localserver.LocalServer.arr;
import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Comments of the local replacement of the app's servers: news comments and replies (XhnapiApi and
 * ApixhncloudApi use the same paths), government (wz) comments, the xiangwen (xw) comment lists
 * and image upload.
 */
final class CommentRoutes {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    private CommentRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        for (String svc : new String[]{"xhnapi", "cloud"}) {
            s.on("GET", svc + "/comment/my", r -> ok(mine(st, r, "news")));
            s.on("GET", svc + "/wzcomment/my", r -> ok(mine(st, r, "wz")));
            s.on("GET", svc + "/comment/reply", r -> replies(st, r));
            s.on("POST", svc + "/comment/reply", r -> add(st, r, "news", true));
            s.on("POST", svc + "/news/reply", r -> add(st, r, "news", true));
            s.on("POST", svc + "/comment/save", r -> add(st, r, "news", false));
            s.on("POST", svc + "/newscomment", r -> add(st, r, "news", false));
            s.on("PUT", svc + "/comment/update", r -> like(st, r, r.p("cid", "id")));
            s.on("PUT", svc + "/wzcomment/comment_thumb", r -> like(st, r, r.p("cid", "id")));
            s.on("GET", svc + "/comment/{newsid}", r -> list(st, r, "news", r.p("newsid")));
            s.on("PUT", svc + "/comment/{newsid}", r -> like(st, r, r.p("cid")));
            s.on("DELETE", svc + "/comment/{commentid}", r -> delete(st, r, r.p("commentid")));
            s.on("POST", svc + "/comment/report", r -> {
                byId(st, r.i(0, "cid")).reports.add(r.user().uid);
                return ok("举报成功", null);
            });
            s.on("GET", svc + "/wzcomment/{newsid}", r -> list(st, r, "wz", r.p("newsid")));
            s.on("POST", svc + "/wzcomment/save", r -> add(st, r, "wz", false));
            s.on("DELETE", svc + "/wzcomment/{commentid}", r -> delete(st, r, r.p("commentid")));
            s.on("POST", svc + "/upload2", r -> upload(st, r));
            s.on("POST", svc + "/upload", r -> upload(st, r));
        }
        // xiangwen comments: "question" = on a complaint, "news" = on a xiangwen news item
        for (String svc : new String[]{"ts", "xhnapi", "cloud"}) {
            for (String kind : new String[]{"question", "news"}) {
                String k = kind.equals("question") ? "xw0" : "xw1";
                s.on("GET", svc + "/xw/" + kind + "/commentList", r -> xwList(st, r, k, 0));
                s.on("POST", svc + "/xw/" + kind + "/addComment", r -> xwAdd(st, r, k, false));
                s.on("GET", svc + "/xw/" + kind + "/replyList", r -> xwList(st, r, k, r.i(0, "cid", "comment_id")));
                s.on("POST", svc + "/xw/" + kind + "/addReply", r -> xwAdd(st, r, k, true));
            }
        }
    }

    static Store.Comment byId(Store st, int id) {
        for (Store.Comment c : st.comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new LocalServer.ApiError(0, "评论不存在");
    }

    private static List<Store.Comment> children(Store st, int parent) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.parentId == parent) {
                out.add(c);
            }
        }
        return out;
    }

    /** A Comment as the app's Comment class reads it (keys = its field names). */
    static JsonObject json(Store st, LocalServer.Req r, Store.Comment c, boolean withReplies) {
        Store.User u = st.users.get(c.uid);
        JsonObject n = c.kind.equals("news") || c.kind.equals("wz") ? st.newsById(c.targetId) : null;
        JsonArray imgs = new JsonArray();
        for (String img : c.imgs.split(",")) {
            if (!img.isEmpty()) {
                imgs.add(r.abs(img));
            }
        }
        JsonObject o = o("ID", String.valueOf(c.id), "UserID", c.uid, "Content", c.content,
                "UserName", u == null ? "" : u.nickname, "avatar", u == null ? "" : r.abs(u.photo), "upvote", c.likes.size(),
                "reply_num", children(st, c.id).size(), "type", Integer.parseInt(c.type.isEmpty() ? "0" : c.type.replaceAll("\\D", "0")),
                "AddTime", c.time, "digest", 0, "address", c.address, "imgs", imgs, "NewsID", c.targetId, "DID", c.targetId,
                "Url", n == null ? "" : Store.newsPage(r, c.targetId), "Title", n == null ? "" : n.get("title").getAsString(),
                "IsAtlas", n == null ? 0 : n.get("IsAtlas").getAsInt(), "ClassID", n == null ? "" : n.get("ClassID").getAsString());
        JsonArray reply = new JsonArray();
        if (withReplies) {
            for (Store.Comment child : children(st, c.id)) {
                reply.add(json(st, r, child, false));
            }
        }
        o.add("reply", reply);
        return o;
    }

    private static List<JsonObject> jsons(Store st, LocalServer.Req r, List<Store.Comment> list, boolean withReplies) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Comment c : list) {
            out.add(json(st, r, c, withReplies));
        }
        return out;
    }

    /** CommentBean data: hot (most liked), list (newest first, paged from 1). */
    private static JsonObject list(Store st, LocalServer.Req r, String kind, String targetId) {
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.kind.equals(kind) && c.targetId.equals(targetId) && c.parentId == 0) {
                all.add(0, c);
            }
        }
        List<Store.Comment> hot = new ArrayList<>();
        for (Store.Comment c : all) {
            if (c.likes.size() >= 3) {
                hot.add(c);
            }
        }
        hot.sort((a, b) -> b.likes.size() - a.likes.size());
        int page = r.i(1, "page");
        int size = r.i(PAGE_SIZE, "limit", "per_page");
        return ok(o("hot", arr(page == 1 ? jsons(st, r, hot.subList(0, Math.min(3, hot.size())), true) : new ArrayList<>()),
                "list", LocalServer.paged(jsons(st, r, all, true), page, size)));
    }

    private static JsonObject mine(Store st, LocalServer.Req r, String kind) {
        Store.User u = r.user();
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.kind.equals(kind) && c.uid.equals(u.uid)) {
                all.add(0, c);
            }
        }
        return LocalServer.paged(jsons(st, r, all, false), r.i(1, "page"), PAGE_SIZE);
    }

    private static JsonObject replies(Store st, LocalServer.Req r) {
        Store.Comment origin = byId(st, r.i(0, "id", "cid"));
        List<Store.Comment> all = children(st, origin.id);
        JsonObject data = LocalServer.paged(jsons(st, r, all, false), r.i(1, "page"), PAGE_SIZE);
        data.add("origial", json(st, r, origin, false));
        JsonObject n = st.newsById(origin.targetId);
        data.add("news", o("commentCount", st.commentCount(origin.kind, origin.targetId),
                "content", n == null ? "" : n.get("title").getAsString()));
        return ok(data);
    }

    /** Posts a comment (or a reply when reply is set: cid names the comment answered). */
    private static JsonObject add(Store st, LocalServer.Req r, String kind, boolean reply) {
        Store.User u = r.user();
        if (u.mobile.isEmpty()) {
            throw new LocalServer.ApiError(20002, "请先绑定手机号");
        }
        String content = r.p("content").trim();
        if (content.isEmpty() && r.p("imgs").isEmpty()) {
            throw new LocalServer.ApiError(0, "评论内容不能为空");
        }
        Store.Comment c = new Store.Comment();
        c.id = st.nextId();
        c.kind = kind;
        c.uid = u.uid;
        c.content = content;
        c.type = r.p("type");
        c.imgs = r.p("imgs");
        c.address = r.p("address", "location");
        c.time = Store.now();
        if (reply) {
            Store.Comment parent = byId(st, r.i(0, "cid"));
            c.parentId = parent.id;
            c.kind = parent.kind;
            c.targetId = parent.targetId;
            if (!parent.uid.equals(u.uid)) {
                String page = parent.kind.equals("news") ? Store.newsPage(r, parent.targetId) : "";
                st.message(parent.uid, "2", "2", parent.targetId, "评论回复", content, page, parent.content, u.nickname, u.uid, r.abs(u.photo));
            }
        } else {
            c.targetId = r.p("id", "newsid", "news_id");
            if (c.targetId.isEmpty()) {
                throw new LocalServer.ApiError(0, "缺少内容编号");
            }
        }
        st.comments.add(c);
        return ok("评论成功", json(st, r, c, false));
    }

    /** Likes a comment, or takes the like back when the user has already liked it. */
    private static JsonObject like(Store st, LocalServer.Req r, String cid) {
        Store.User u = r.user();
        Store.Comment c = byId(st, Integer.parseInt(cid.isEmpty() ? "0" : cid));
        boolean liked = c.likes.add(u.uid) || !c.likes.remove(u.uid);
        return ok(liked ? "点赞成功" : "已取消点赞", o("upvote", c.likes.size()));
    }

    private static JsonObject delete(Store st, LocalServer.Req r, String cid) {
        Store.User u = r.user();
        Store.Comment c = byId(st, Integer.parseInt(cid));
        if (!c.uid.equals(u.uid)) {
            throw new LocalServer.ApiError(0, "只能删除自己的评论");
        }
        st.comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
        return ok("删除成功", null);
    }

    private static JsonObject upload(Store st, LocalServer.Req r) {
        r.user();
        if (r.files.isEmpty()) {
            throw new LocalServer.ApiError(0, "没有上传文件");
        }
        Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
        String name = "upload/" + st.nextId() + ".png";
        st.files.put(name, f.getValue());
        return ok("上传成功", o("imgPath", "/files/" + name, "url", r.abs("/files/" + name)));
    }

    // ---------------------------------------------------------------- xiangwen comments

    private static JsonObject xwList(Store st, LocalServer.Req r, String kind, int parent) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.kind.equals(kind) && c.targetId.equals(r.p("id")) && c.parentId == parent) {
                Store.User u = st.users.get(c.uid);
                list.add(0, o("id", String.valueOf(c.id), "user_id", c.uid, "user_name", u == null ? "" : u.nickname,
                        "content", c.content, "create_time", TIME.format(Instant.ofEpochSecond(c.time)),
                        "avatar", u == null ? "" : r.abs(u.photo), "reply_num", children(st, c.id).size()));
            }
        }
        List<JsonObject> page = LocalServer.page(list, r.i(1, "page"), PAGE_SIZE, 1);
        return ok(o("list", arr(page), "total", list.size()));
    }

    private static JsonObject xwAdd(Store st, LocalServer.Req r, String kind, boolean reply) {
        Store.User u = r.user();
        String content = r.p("content").trim();
        if (content.isEmpty()) {
            throw new LocalServer.ApiError(0, "评论内容不能为空");
        }
        Store.Comment c = new Store.Comment();
        c.id = st.nextId();
        c.kind = kind;
        c.uid = u.uid;
        c.content = content;
        c.time = Store.now();
        c.targetId = r.p("id");
        if (reply) {
            c.parentId = byId(st, r.i(0, "cid", "comment_id")).id;
        }
        if (kind.equals("xw0")) {
            ComplaintRoutes.discussed(st, r, c.targetId, u, content);
        }
        st.comments.add(c);
        return ok("评论成功", o("id", String.valueOf(c.id)));
    }
}
