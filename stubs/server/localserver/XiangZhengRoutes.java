// Local server (stand-in for the app's local-leader service, XiangZhengApi on the cloud server): leaders,
// governments and the leaders of one government.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Local leaders (乡政, XiangZhengApi on the cloud server): every leader of the seed's "leaders" with
 * the news related to him or her, the governments (the seed's departments), and the leaders of one
 * government. A leader's related news are list items as News_list reads them.
 */
final class XiangZhengRoutes {

    private XiangZhengRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("GET", "cloud/xiangzheng/leaders", r -> ok(leaders(st, r, null, false)));
        s.on("GET", "cloud/xiangzheng/govs", r -> {
            JsonArray govs = new JsonArray();
            for (JsonElement d : st.seed.getAsJsonArray("departments")) {
                govs.add(o("id", d.getAsJsonObject().get("gov_id").getAsString(), "title", d.getAsJsonObject().get("gov_name").getAsString()));
            }
            return ok(govs);
        });
        s.on("GET", "cloud/xiangzheng/gov/leaders", r -> ok(leaders(st, r, r.p("gov_id"), true)));
    }

    /** XZ_leader rows (Title, PicUrl...) or, for the cloud form, XhnCloud_XZ_leader rows (title, portrait, duties). */
    private static JsonArray leaders(Store st, LocalServer.Req r, String govId, boolean cloud) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("leaders")) {
            JsonObject l = e.getAsJsonObject();
            if (govId != null && !govId.equals(l.get("gov_id").getAsString())) {
                continue;
            }
            JsonArray related = st.newsItems(st.newsByIds(l.getAsJsonArray("news")), r);
            String pic = r.abs(l.get("pic").getAsString());
            if (cloud) {
                out.add(o("title", l.get("name").getAsString(), "duties", l.get("duties").getAsString(), "portrait", pic,
                        "ClassID", l.get("gov_id").getAsString(), "class_status", "1", "show_resume", "1", "related", related));
            } else {
                out.add(o("Title", l.get("name").getAsString(), "absContent", l.get("duties").getAsString(), "PicUrl", pic,
                        "KeyWords", l.get("name").getAsString(), "ClassID", l.get("gov_id").getAsString(),
                        "class_status", "1", "show_resume", "1", "related", related));
            }
        }
        return out;
    }
}
