// Local server (stand-in for the app's watch-TV service, WatchTvApi on the cloud server): entrance icons
// and the index of replays and previews.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Watch-TV tab (WatchTvApi on the cloud server): the entrance icons of one sign (the seed's
 * "tv_entrances") and the index, whose replays (huigu) are the seed's lives already ended and whose
 * previews (yugao) are the lives not started yet, each with its live's page, as WatchTvListBean reads them.
 */
final class SideRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private SideRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("GET", "cloud/tv/entrance", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("tv_entrances")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("sign").getAsString().equals(r.p("sign"))) {
                    list.add(o("picurl", r.abs(t.get("pic").getAsString()), "url", r.abs(t.get("url").getAsString())));
                }
            }
            return ok(o("data", list));
        });
        s.on("GET", "cloud/tv/index", r -> {
            String now = LocalDateTime.now().format(TIME);
            JsonArray huigu = new JsonArray();
            JsonArray yugao = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("lives")) {
                JsonObject l = e.getAsJsonObject();
                String start = l.get("sTime").getAsString();
                long millis = LocalDateTime.parse(start, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                JsonObject item = o("title", l.get("title").getAsString(), "picurl", r.abs(l.get("cover").getAsString()),
                        "abscontent", l.get("org_name").getAsString(), "url", r.abs("/live/xhn/live/page/" + l.get("id").getAsString()),
                        "livestarts", String.valueOf(millis), "livestartime", start);
                if (now.compareTo(l.get("eTime").getAsString()) > 0) {
                    huigu.add(item);
                } else if (now.compareTo(start) < 0) {
                    yugao.add(item);
                }
            }
            return ok(o("huigu", huigu, "yugao", yugao));
        });
    }
}
