// Local server (stand-in for the app's cloud audio service): today's news read aloud, in batches.
package localserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.arr;
import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;
import static localserver.LocalServer.page;

/**
 * Today's news for the audio list (AudioApi on the cloud server): the newest news in batches of 5,
 * each with the plain text that is read aloud; a page past the last batch starts again from the
 * first (换一批 goes round).
 */
final class AudioRoutes {

    private static final int BATCH = 5;

    private AudioRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("GET", "cloud/audio/todaynews", r -> {
            List<JsonObject> all = new ArrayList<>(st.news);
            all.sort((a, b) -> Long.compare(b.get("PublishTime").getAsLong(), a.get("PublishTime").getAsLong()));
            int batches = Math.max(1, (all.size() + BATCH - 1) / BATCH);
            int batch = (Math.max(1, r.i(1, "page")) - 1) % batches + 1;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : page(all, batch, BATCH, 1)) {
                items.add(o("ID", n.get("ID").getAsString(), "Title", n.get("title").getAsString(),
                        "pic", r.abs(n.get("pic").getAsString()),
                        "Content", n.get("html").getAsString().replaceAll("<[^>]+>", "")));
            }
            return ok(arr(items));
        });
    }
}
