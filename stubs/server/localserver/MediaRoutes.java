// Local server (stand-in for the app's witness video service, WitnessApi on the cloud server): channels,
// video lists, likes, comments and deleting one's own video.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static localserver.LocalServer.arr;
import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Witness videos (我是证人, WitnessApi on the cloud server): the channels of the seed's
 * "witness_classes" and the videos of its "witnesses", listed by channel (latest or most liked
 * first), by author, by the logged-in author's review status, beside a news video, or by keyword.
 * Pages of 10 from 1; a list answers with the refresh time (rTime) its later pages are asked with,
 * so videos published after the first page don't shift them; an author's lists also answer the
 * author's counts (allTotal, passedTotal, failedTotal). Logged-in users like videos and
 * comments and comment and reply on them, and delete their own videos.
 */
final class MediaRoutes {

    private static final int PAGE_SIZE = 10;

    private MediaRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("witnesses")) {
            videos.add(e.getAsJsonObject().deepCopy());
        }
        s.on("GET", "cloud/witness/channels", r -> {
            List<JsonObject> channels = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("witness_classes")) {
                JsonObject c = e.getAsJsonObject();
                channels.add(o("id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "kind", "1", "url", ""));
            }
            return ok(arr(channels));
        });
        s.on("GET", "cloud/witness/list", r -> {
            String classId = r.p("classid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : published(videos)) {
                if (classId.isEmpty() || "0".equals(classId) || classId.equals(v.get("classid").getAsString())) {
                    out.add(v);
                }
            }
            if ("1".equals(r.p("order"))) {
                out.sort(Comparator.comparingInt((JsonObject v) -> v.get("upvote").getAsInt()).reversed());
            }
            return list(st, r, out);
        });
        s.on("GET", "cloud/witness/personal", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : published(videos)) {
                if (v.get("userid").getAsString().equals(r.p("uid"))) {
                    out.add(v);
                }
            }
            return totals(list(st, r, out), out, out.size());
        });
        s.on("GET", "cloud/witness/manage", r -> {
            Store.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : videos) {
                if (v.get("userid").getAsString().equals(u.uid) && v.get("status").getAsString().equals(r.p("status"))) {
                    out.add(v);
                }
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject v : videos) {
                if (v.get("userid").getAsString().equals(u.uid)) {
                    own.add(v);
                }
            }
            return totals(list(st, r, out), own, published(own).size());
        });
        s.on("GET", "cloud/witness/news", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : published(videos)) {
                if (!v.get("id").getAsString().equals(r.p("id"))) {
                    out.add(v);
                }
            }
            return list(st, r, out);
        });
        s.on("GET", "cloud/witness/search", r -> {
            String word = r.p("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : published(videos)) {
                if (!word.isEmpty() && (v.get("title").getAsString().contains(word) || v.get("content").getAsString().contains(word))) {
                    out.add(v);
                }
            }
            return list(st, r, out);
        });
        registerDetail(s, videos);
    }

    /** Likes of the videos and their comments (a like counts once per user), comments and replies. */
    private static void registerDetail(LocalServer s, List<JsonObject> videos) {
        Store st = s.store;
        List<JsonObject> comments = new ArrayList<>();
        java.util.Set<String> liked = new java.util.HashSet<>();
        LocalServer.Handler zan = r -> {
            Store.User u = r.user();
            JsonObject v = video(videos, r.p("id"));
            if (liked.add(u.uid + "|" + v.get("id").getAsString())) {
                v.addProperty("upvote", v.get("upvote").getAsInt() + 1);
            }
            return ok("点赞成功", o("upvote", String.valueOf(v.get("upvote").getAsInt())));
        };
        s.on("POST", "cloud/witness/zan", zan);
        s.on("POST", "cloud/witness/upvote", zan);
        s.on("POST", "cloud/witness/delete", r -> {
            Store.User u = r.user();
            JsonObject v = video(videos, r.p("id"));
            if (!v.get("userid").getAsString().equals(u.uid)) {
                throw new LocalServer.ApiError(0, "只能删除自己的视频");
            }
            videos.remove(v);
            return ok("删除成功", null);
        });
        s.on("POST", "cloud/witness/comment/add", r -> addComment(st, r, videos, comments, "0"));
        s.on("POST", "cloud/witness/comment/reply", r -> addComment(st, r, videos, comments, r.p("cid")));
        s.on("POST", "cloud/witness/comment/zan", r -> {
            Store.User u = r.user();
            JsonObject c = comment(comments, r.p("cid"));
            if (liked.add(u.uid + "|c" + c.get("ID").getAsString())) {
                c.addProperty("upvote", String.valueOf(Integer.parseInt(c.get("upvote").getAsString()) + 1));
            }
            return ok("点赞成功", o("upvote", c.get("upvote").getAsString()));
        });
        s.on("GET", "cloud/witness/comment/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : comments) {
                if (c.get("NewsID").getAsString().equals(r.p("id")) && "0".equals(c.get("parent").getAsString())) {
                    out.add(0, withReplies(c, comments));
                }
            }
            return ok(o("list", LocalServer.paged(out, r.i(1, "page"), PAGE_SIZE)));
        });
        s.on("GET", "cloud/witness/comment/replies", r -> {
            JsonObject c = comment(comments, r.p("id"));
            List<JsonObject> replies = replies(c, comments);
            JsonObject data = LocalServer.paged(replies, r.i(1, "page"), PAGE_SIZE);
            data.add("origial", withReplies(c, comments));
            return ok(data);
        });
    }

    private static JsonObject addComment(Store st, LocalServer.Req r, List<JsonObject> videos, List<JsonObject> comments,
                                         String parent) {
        Store.User u = r.user();
        JsonObject v = video(videos, r.p("id"));
        String content = r.p("content");
        if (content.isEmpty()) {
            throw new LocalServer.ApiError(400, "评论内容不能为空");
        }
        if (!"0".equals(parent)) {
            comment(comments, parent);
        }
        comments.add(o("ID", String.valueOf(st.nextId()), "NewsID", v.get("id").getAsString(), "UserID", u.uid,
                "upvote", "0", "UserName", u.nickname, "Content", content, "AddTime", String.valueOf(Store.now()),
                "avatar", r.abs(u.photo), "parent", parent));
        v.addProperty("comment", String.valueOf(Integer.parseInt(v.get("comment").getAsString()) + 1));
        return ok("评论成功", null);
    }

    private static List<JsonObject> replies(JsonObject c, List<JsonObject> comments) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reply : comments) {
            if (reply.get("parent").getAsString().equals(c.get("ID").getAsString())) {
                out.add(reply);
            }
        }
        return out;
    }

    private static JsonObject withReplies(JsonObject c, List<JsonObject> comments) {
        JsonObject out = c.deepCopy();
        List<JsonObject> replies = replies(c, comments);
        out.addProperty("reply_num", String.valueOf(replies.size()));
        out.add("reply", arr(replies));
        return out;
    }

    private static JsonObject video(List<JsonObject> videos, String id) {
        for (JsonObject v : videos) {
            if (v.get("id").getAsString().equals(id)) {
                return v;
            }
        }
        throw new LocalServer.ApiError(404, "视频不存在");
    }

    private static JsonObject comment(List<JsonObject> comments, String id) {
        for (JsonObject c : comments) {
            if (c.get("ID").getAsString().equals(id)) {
                return c;
            }
        }
        throw new LocalServer.ApiError(404, "评论不存在");
    }

    /** The videos that passed review (status "1"), latest first. */
    private static List<JsonObject> published(List<JsonObject> videos) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if ("1".equals(v.get("status").getAsString())) {
                out.add(v);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject v) -> v.get("PublishTime").getAsLong()).reversed());
        return out;
    }

    /** The author's counts beside a page of their videos: all their works, the published ones, the others. */
    private static JsonObject totals(JsonObject page, List<JsonObject> works, int passed) {
        JsonObject data = page.getAsJsonObject("data");
        data.addProperty("allTotal", works.size());
        data.addProperty("passedTotal", passed);
        data.addProperty("failedTotal", works.size() - passed);
        return page;
    }

    /** One page of the videos published up to rTime (now on a first page), as the app reads them. */
    private static JsonObject list(Store st, LocalServer.Req r, List<JsonObject> videos) {
        String rTime = r.p("rTime");
        long until = rTime.isEmpty() ? Store.now() : Long.parseLong(rTime);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject v : videos) {
            if (v.get("PublishTime").getAsLong() <= until) {
                shown.add(item(st, r, v));
            }
        }
        return ok(o("list", arr(LocalServer.page(shown, r.i(1, "page"), PAGE_SIZE, 1)), "rTime", String.valueOf(until)));
    }

    /** A video as Witness reads it: absolute file URLs, the author's name and avatar, counts as text. */
    private static JsonObject item(Store st, LocalServer.Req r, JsonObject v) {
        JsonObject w = v.deepCopy();
        Store.User author = st.users.get(v.get("userid").getAsString());
        w.addProperty("username", author == null ? "" : author.nickname);
        w.addProperty("avator", author == null ? "" : r.abs(author.photo));
        w.addProperty("picture", r.abs(v.get("picture").getAsString()));
        w.addProperty("video", r.abs(v.get("video").getAsString()));
        w.addProperty("upvote", String.valueOf(v.get("upvote").getAsInt()));
        return w;
    }
}
