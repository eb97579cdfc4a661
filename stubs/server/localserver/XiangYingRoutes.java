// Local server (stand-in for the app's 象影 service, CgiApi actions get_xiangyin_*): home, categories,
// items and likes.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;
import static localserver.LocalServer.page;

/**
 * 象影 (the photo/video community of column 2736, CgiApi actions get_xiangyin_*): the home's banners
 * and categories, one category, a category's items page by page, and likes. Everything comes from
 * the seed's "xiangying" (banners, classes, items); likes are counted in memory. The cgi script is one
 * route: NewsRoutes hands these actions over.
 */
final class XiangYingRoutes {

    /** The column the xiangying home stands for (IntentUtil opens it for columnId 2736). */
    private static final int COLUMN_ID = 2736;
    /** Router type of a category list (IntentUtil: isAtlas 17 opens /xhnnews/xiangying/show). */
    private static final int SHOW_LIST = 17;

    private XiangYingRoutes() {
    }

    /** XiangYingPackage: banners in "arr", categories in "data", each with the router a tap opens. */
    static JsonObject main(Store st, LocalServer.Req r) {
        JsonArray heads = new JsonArray();
        for (JsonElement e : xy(st).getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            heads.add(entry(b.get("title").getAsString(), r.abs(b.get("pic").getAsString()), b.get("classid").getAsString()));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : xy(st).getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            items.add(entry(c.get("title").getAsString(), r.abs(c.get("pic").getAsString()), c.get("classid").getAsString()));
        }
        JsonObject res = ok(items);
        res.add("arr", heads);
        return res;
    }

    /** One category by its id (cid). */
    static JsonObject type(Store st, LocalServer.Req r) {
        JsonObject c = NewsRoutes.found(category(st, r.p("cid")), r.p("cid"));
        return ok(o("classid", c.get("classid").getAsString(), "title", c.get("title").getAsString()));
    }

    /**
     * XiangYingShowBean: the items of a category (classid), newest first, "size" a page, pages from 0.
     * lasttime is the newest item's time; a later page sent with rtime leaves out what came after it.
     */
    static JsonObject list(Store st, LocalServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : xy(st).getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("classid").getAsString().equals(r.p("classid"))) {
                all.add(e.getAsJsonObject());
            }
        }
        all.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        String lasttime = all.isEmpty() ? "" : all.get(0).get("time").getAsString();
        int pageNo = r.i(0, "page");
        long cursor = r.i(0, "rtime");
        if (cursor > 0 && pageNo > 0) {
            all.removeIf(n -> n.get("time").getAsLong() > cursor);
        }
        JsonArray value = new JsonArray();
        for (JsonObject n : page(all, pageNo, r.i(10, "size"), 0)) {
            String id = n.get("id").getAsString();
            value.add(o("id", id, "title", n.get("title").getAsString(), "pic", r.abs(n.get("pic").getAsString()),
                    "support", String.valueOf(n.get("support").getAsInt() + st.likes.getOrDefault("xy" + id, 0))));
        }
        return ok(o("lasttime", lasttime, "value", value));
    }

    /** Likes an item (id); an unknown id is refused. */
    static JsonObject zan(Store st, LocalServer.Req r) {
        String id = r.p("id");
        JsonObject item = null;
        for (JsonElement e : xy(st).getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                item = e.getAsJsonObject();
            }
        }
        NewsRoutes.found(item, id);
        int n = st.likes.merge("xy" + id, 1, Integer::sum);
        return ok("点赞成功", o("support", item.get("support").getAsInt() + n));
    }

    private static JsonObject xy(Store st) {
        return st.seed.getAsJsonObject("xiangying");
    }

    private static JsonObject category(Store st, String classId) {
        for (JsonElement e : xy(st).getAsJsonArray("classes")) {
            if (e.getAsJsonObject().get("classid").getAsString().equals(classId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An XY_home_head / XY_home_item: title, imageUrl and the router of the category's list. */
    private static JsonObject entry(String title, String pic, String classId) {
        JsonObject router = o("isAtlas", SHOW_LIST, "title", title, "classId", classId, "columnId", COLUMN_ID);
        return o("title", title, "imageUrl", pic, "router", router);
    }
}
